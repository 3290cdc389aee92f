/*
 * Declares the account contract: sign-up, email, Apple and Google sign-in, logout, the user
 * profile, password reset and the partner list, each as an RxJava Single. Sign-in variants all
 * emit an AuthResponseModel.
 */
package com.gardelio.core.data

import com.gardelio.core.domain.estadio.auth.AppleLoginModel
import com.gardelio.core.domain.estadio.auth.AuthResponseModel
import com.gardelio.core.domain.estadio.auth.PartnerModel
import com.gardelio.core.domain.estadio.auth.SignInModel
import com.gardelio.core.domain.estadio.auth.SingUpPostModel
import com.gardelio.core.domain.estadio.auth.UserAuthModel

import io.reactivex.Single

import java.util.ArrayList

interface IAuthRepository {

    fun signUp(body: SingUpPostModel): Single<AuthResponseModel>

    fun signIn(body: SignInModel): Single<AuthResponseModel>

    fun signInWithApple(appleLoginModel: AppleLoginModel): Single<AuthResponseModel>

    /**
     * The emitted value is typed as Any, so callers can only rely on success or error, not on its
     * content.
     */
    fun logout(authToken: String, xProfile: String): Single<Any>

    fun getUser(authToken: String, xProfile: String): Single<UserAuthModel>

    fun resetPassword(email: String): Single<String>

    fun getPartners(): Single<ArrayList<PartnerModel>>

    /**
     * Google sign-in takes raw id and access-token strings rather than a body model like the other
     * sign-in calls.
     */
    fun signInWithGoogle(gp_id: String, gp_access_token: String): Single<AuthResponseModel>
}
