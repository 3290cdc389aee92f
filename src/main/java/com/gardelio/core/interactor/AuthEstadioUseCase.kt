/*
 * Passes authentication requests straight through to the injected auth repository and returns its
 * Singles unchanged. Sign-up, sign-in by credentials, Google or Apple, logout, password reset,
 * partner lookup and user fetch each map to one repository call with the same arguments. Error
 * handling and scheduling are therefore left to the repository and the subscriber. Logout and user
 * fetch need the caller to supply the auth token and xProfile values, since nothing is stored here
 * between calls.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IAuthRepository
import com.gardelio.core.domain.estadio.auth.AppleLoginModel
import com.gardelio.core.domain.estadio.auth.AuthResponseModel
import com.gardelio.core.domain.estadio.auth.PartnerModel
import com.gardelio.core.domain.estadio.auth.SignInModel
import com.gardelio.core.domain.estadio.auth.SingUpPostModel
import com.gardelio.core.domain.estadio.auth.UserAuthModel

import io.reactivex.Single

import java.util.ArrayList

class AuthEstadioUseCase(private val authRepository: IAuthRepository) {

    fun signUp(body : SingUpPostModel) : Single<AuthResponseModel>{
        return authRepository.signUp(body)
    }

    fun signIn(body : SignInModel): Single<AuthResponseModel>{
        return authRepository.signIn(body)
    }

    fun signInWithGoogle(gp_id:String, gp_access_token:String): Single<AuthResponseModel>{
        return authRepository.signInWithGoogle(gp_id, gp_access_token)
    }

    fun signInWithApple(appleLoginModel: AppleLoginModel): Single<AuthResponseModel>{
        return authRepository.signInWithApple(appleLoginModel)
    }

    fun logout(authToken : String, xProfile : String) : Single<Any>{
        return authRepository.logout(authToken = authToken, xProfile = xProfile)
    }

    fun resetPassword(email : String): Single<String>{
        return authRepository.resetPassword(email)
    }

    fun getPartners() : Single<ArrayList<PartnerModel>> {
        return authRepository.getPartners()
    }

    fun getUser(authToken: String, xProfile: String) : Single<UserAuthModel> {
        return authRepository.getUser(authToken = authToken, xProfile = xProfile)
    }
}
