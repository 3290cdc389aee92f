/*
 * Handles user calls. getNewToken and getUser first get the stored token from the token repository
 * and pass its value to the API repository. getPartner instead uses the token and xProfile given
 * by the caller.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.data.ITokenRepository
import com.gardelio.core.domain.PartnerResponseModel
import com.gardelio.core.domain.UserModel
import io.reactivex.Single

class UserUseCase(
    private val tokenRepository: ITokenRepository,
    private val apiRepository: IAPIRepository
) {

    fun getNewToken(): Single<Pair<String, String?>> {
        return tokenRepository.getToken()
            .flatMap {
                // The current token value is sent to getNewToken, and the Pair it returns is
                // passed on unchanged.
                apiRepository.getNewToken(it.value)
            }
    }

    fun getUser(id: Int?): Single<UserModel> {
        return tokenRepository.getToken().flatMap { token ->
            apiRepository.getUser(token.value, id)
        }
    }

    fun getPartner(token: String, xProfile: String): Single<PartnerResponseModel> {
        return apiRepository.getPartner(token, xProfile)
    }

}
