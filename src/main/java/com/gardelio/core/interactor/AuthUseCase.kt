/*
 * Fetches the authentication list in two steps. It first reads a token from the token repository,
 * then uses that token for the API call. The API request is chained with flatMap, so it is never
 * made if the token step fails, and that failure becomes the error of the returned Single.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.data.ITokenRepository
import com.gardelio.core.domain.AuthURLModel

import io.reactivex.Single

import java.util.ArrayList

class AuthUseCase (private val tokenRepository: ITokenRepository, private val apiRepository: IAPIRepository){

    /**
     * Obtener lista de autenticación
     */
    fun getAuthList() : Single<ArrayList<AuthURLModel>>{
        return tokenRepository.getToken()
            .flatMap { it ->
                val token : String = it.value as String
                apiRepository.getAuthList(token = token)
            }
    }
}
