/*
 * Loads all categories, or a single category by id, through the API repository. Each call first
 * reads a token and chains the API request after it with flatMap. A failed token step therefore
 * ends the Single with that error.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.data.ITokenRepository
import com.gardelio.core.domain.CategoriesModel
import com.gardelio.core.domain.HomeModel

import io.reactivex.Single

class CategoriesUseCase(private val tokenRepository: ITokenRepository, private val apiRepository: IAPIRepository) {

    /**
     * Obtener categorias
     */
    fun getCategories() : Single<CategoriesModel>{
        return tokenRepository.getToken()
            .flatMap { it ->
                val token : String = it.value as String
                apiRepository.getCategories(token = token)
            }
    }

    fun getCategory(id: Int) : Single<HomeModel>{
        return tokenRepository.getToken()
            .flatMap { it ->
                val token : String = it.value as String
                apiRepository.getCategory(token = token, id = id)
            }
    }

}
