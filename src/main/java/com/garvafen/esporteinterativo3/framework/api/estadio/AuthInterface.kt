/*
 * Declares the Retrofit endpoints for sign-up, email and social sign-in, user lookup, logout,
 * password reset and the list of partners. Each returns an RxJava Single that emits one parsed
 * response or an error. Only getUser and logout take the Authorization and X-Profile header values
 * from the caller; the other calls send a body or nothing.
 */
package com.garvafen.esporteinterativo3.framework.api.estadio

import com.gardelio.core.domain.estadio.auth.AppleLoginModel
import com.gardelio.core.domain.estadio.auth.AuthResponseModel
import com.gardelio.core.domain.estadio.auth.GoogleLoginModel
import com.gardelio.core.domain.estadio.auth.PartnerModel
import com.gardelio.core.domain.estadio.auth.SignInModel
import com.gardelio.core.domain.estadio.auth.SingUpPostModel
import com.gardelio.core.domain.estadio.auth.UserAuthModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthInterface {
    @POST(REGISTER_URL)
    fun signUp(@Body body: SingUpPostModel): Single<AuthResponseModel>

    @GET(USER_URL)
    fun getUser(@Header("Authorization") authToken: String, @Header("X-Profile") xProfile: String): Single<UserAuthModel>

    @POST(LOGIN_URL)
    fun signIn(@Body body: SignInModel): Single<AuthResponseModel>

    /**
     * Returns the raw Response instead of a parsed model, so callers can read the HTTP status and
     * headers of the logout.
     */
    @DELETE(LOGOUT_URL)
    fun logout(@Header("Authorization") authToken: String, @Header("X-Profile") xProfile: String): Single<Response<Any>>

    @POST(RESET_URLS)
    fun resetPassword(@Body email: String): Single<String>

    @GET(PARTNERS_URL)
    fun getPartners(): Single<ArrayList<PartnerModel>>

    /**
     * Apple and Google sign-in post to the same path and differ only in the body they send.
     */
    @POST(LOGIN_SOCIAL)
    fun signInWithApple(@Body appleLoginModel: AppleLoginModel): Single<AuthResponseModel>

    @POST(LOGIN_SOCIAL)
    fun signInWithGoogle(@Body googleLoginModel: GoogleLoginModel): Single<AuthResponseModel>

    companion object {

        const val PARTNERS_URL = "/social/mobile/providers/"
        const val USER_URL = "/users/"
        const val LOGIN_URL = "/users/login/"

        const val LOGIN_SOCIAL = "/social/mobile/auth/"

        const val LOGOUT_URL = "/users/logout/"
        const val RESET_URLS = "/users/magic-token/"

        const val REGISTER_URL = "/users/register/"
    }
}
