/*
 * Exposes the sign-up, sign-in, social login, logout, password reset, partner and user calls of
 * the AuthInterface service as RxJava Singles that subscribe on the IO scheduler. Construction
 * builds its own Gson, OkHttpClient and Retrofit from the same resources and settings as the
 * general API repository, so the two keep separate clients and connection pools. Each override
 * hands its arguments straight to the service. The only reshaping is wrapping the Google login
 * into a body object and widening the logout result to Any.
 */
package com.garvafen.esporteinterativo3.framework.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.framework.api.estadio.AuthInterface
import com.gardelio.core.data.IAuthRepository
import com.gardelio.core.domain.estadio.auth.AppleLoginModel
import com.gardelio.core.domain.estadio.auth.AuthResponseModel
import com.gardelio.core.domain.estadio.auth.GoogleLoginModel
import com.gardelio.core.domain.estadio.auth.SignInModel
import com.gardelio.core.domain.estadio.auth.SingUpPostModel
import com.gardelio.core.domain.estadio.auth.UserAuthModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Singleton scope means this client stack is built once per component.
 */
@Singleton
class AuthRepository
@Inject
constructor(

) : IAuthRepository {

    private val authInterface: AuthInterface

    init {
        // The application's static context must already be available at construction, because
        // resources are read immediately.
        val CONTEXT: Context = EsporteInterativoApplication.getStaticContext()

        val gson: Gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
                .create()

        // Uses the same api_tnt_endpoint base URL, so auth paths resolve against the same host as
        // the content API. The URL must end with '/'.
        val retrofit = Retrofit.Builder()
                .baseUrl(CONTEXT.getString(R.string.api_tnt_endpoint))
                .client(getClient(CONTEXT))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        // Every override below calls through this generated proxy.
        authInterface = retrofit.create(AuthInterface::class.java)
    }

    // Uses the same client recipe, with the User-Agent interceptor, a 60 s write timeout, a 40 s
    // read timeout and the proxy taken from resources. Change it together with the one in
    // APIRepository to keep both clients alike.
    private fun getClient(context: Context): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        val interceptors = getInterceptors()
        builder.interceptors().addAll(interceptors)

        builder.writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)

        // A true use_proxy routes through the configured HTTP proxy, and otherwise NO_PROXY forces
        // direct connections.
        builder.proxy(
            if (context.resources.getBoolean(R.bool.use_proxy)) Proxy(
                Proxy.Type.HTTP,
                InetSocketAddress(
                    context.getString(R.string.proxy),
                    context.resources.getInteger(R.integer.proxy_port)
                )
            ) else Proxy.NO_PROXY
        )

        return builder.build()
    }

    private fun getInterceptors(): ArrayList<Interceptor> {

        val interceptors = ArrayList<Interceptor>()
        // Adds the header to every request before it is sent. Because addHeader appends, an
        // existing User-Agent is not replaced.
        interceptors.add(Interceptor {
            val originalRequest: Request = it.request()

            val builder = originalRequest.newBuilder()
            builder.addHeader("User-Agent", "android mobile app-android 7.12.1")

            val requestWithUserAgent: Request = builder.build()
            it.proceed(requestWithUserAgent)
        })

        return interceptors
    }

    // Accepts every certificate and host name; not applied to the client.
    private fun installTrustManager(builder: OkHttpClient.Builder) {
        try {
            val trustAllCerts: Array<TrustManager> = arrayOf(TrustEveryoneManager())

            val sc = SSLContext.getInstance("SSL")
            sc.init(null, trustAllCerts, java.security.SecureRandom());

            builder.sslSocketFactory(sc.socketFactory, TrustEveryoneManager())

            builder.hostnameVerifier(object : HostnameVerifier {
                override fun verify(s: String?, sslSession: SSLSession?): Boolean {
                    return true
                }
            })
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException(e)
        }
    }

    // Moves the subscription and the network call onto the IO pool, and results arrive on that
    // thread unless the caller uses observeOn.
    private fun <T> defaultSchedule(single: Single<T>): Single<T> {
        return single
            .subscribeOn(Schedulers.io())
    }

    // The body model is serialized by the Gson converter configured above, including its date
    // format.
    override fun signUp(body: SingUpPostModel): Single<AuthResponseModel> {
        return defaultSchedule(authInterface.signUp(body))
    }

    override fun signIn(body: SignInModel): Single<AuthResponseModel> {
        return defaultSchedule(authInterface.signIn(body))
    }


    override fun logout(
        authToken: String,
        xProfile: String
    ): Single<Any> {
        // cast widens the service result to Single<Any> to match IAuthRepository. It cannot fail,
        // since every value is an Any, so errors can only come from the request itself.
        return defaultSchedule(authInterface.logout(authToken, xProfile).cast(Any::class.java))
    }

    // The email is forwarded unchecked, so an empty string is sent as is.
    override fun resetPassword(email : String): Single<String> {
        return defaultSchedule(
            authInterface.resetPassword(email)
        )
    }

    // The return type is inferred from AuthInterface.getPartners, so it follows any change to that
    // method.
    override fun getPartners() = defaultSchedule(authInterface.getPartners())

    override fun getUser(
        authToken: String,
        xProfile: String
    ): Single<UserAuthModel> {
        return defaultSchedule(authInterface.getUser(authToken, xProfile))
    }

    // Packs the Google id and access token, in that order, into a GoogleLoginModel request body.
    override fun signInWithGoogle(gp_id: String, gp_access_token: String): Single<AuthResponseModel> {
        return defaultSchedule(authInterface.signInWithGoogle(GoogleLoginModel(gp_id, gp_access_token)))
    }

    // Unlike the Google login, the caller builds the AppleLoginModel body itself.
    override fun signInWithApple(appleLoginModel: AppleLoginModel): Single<AuthResponseModel> {
        return defaultSchedule(authInterface.signInWithApple(appleLoginModel))
    }

    private class TrustEveryoneManager : X509TrustManager {
        @Throws(CertificateException::class)
        override fun checkClientTrusted(
            chain: Array<X509Certificate>,
            authType: String
        ) {
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(
            chain: Array<X509Certificate>,
            authType: String
        ) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    // Values are in seconds and are converted with toLong in getClient.
    companion object {
        private const val WRITE_TIMEOUT = 60
        private const val READ_TIMEOUT = 40
    }
}
