/*
 * Builds one Retrofit client for the subscription API and exposes each backend call as an RxJava
 * Single. The init block reads the base URL and proxy settings from the context returned by
 * EsporteInterativoApplication.getStaticContext(). getClient then assembles an OkHttp client from
 * the header interceptor in getInterceptors, fixed timeouts and an optional proxy. Every
 * ISubscriptionRepository method forwards its auth token, profile value and payload unchanged to
 * the generated SubscriptionInterface and applies defaultSchedule. defaultSchedule sets only
 * subscribeOn, so results arrive on an IO thread and UI callers must switch threads themselves.
 */
package com.garvafen.esporteinterativo3.framework.repository

import android.content.Context

import com.google.gson.GsonBuilder
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.framework.api.estadio.SubscriptionInterface
import com.gardelio.core.data.ISubscriptionRepository
import com.gardelio.core.domain.estadio.auth.StatusModel
import com.gardelio.core.domain.estadio.subscription.AppleReceiptModel
import com.gardelio.core.domain.estadio.subscription.GoogleReceiptModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionsResponse

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.net.InetSocketAddress
import java.net.Proxy
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import timber.log.Timber

@Singleton
class SubscriptionRepository @Inject constructor() : ISubscriptionRepository {
    /**
     * Assigned once in init; every repository call goes through this generated implementation.
     */
    private var apiInterface: SubscriptionInterface

    /**
     * Gson parses dates with the given pattern, where SimpleDateFormat reads the Z letters as an
     * RFC 822 offset, e.g. 2020-01-31T12:00:00.000-0300. The RxJava 2 adapter is what lets the
     * interface methods return Single.
     */
    init {
        // The constructor takes no parameters, so resources come from the application-wide context
        // instead of an injected one.
        val context = EsporteInterativoApplication.getStaticContext()

        //GSON Builder
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ").create()
        
        // Retrofit Builder
        val retrofit = Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_tnt_endpoint))
                .client(getClient(context))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        
        apiInterface = retrofit.create(SubscriptionInterface::class.java)
    }

    /**
     * Returns a new client on each call; init calls it once, so the singleton keeps a single
     * client.
     */
    private fun getClient(context: Context): OkHttpClient {
        val interceptors = getInterceptors()
        val builder = OkHttpClient.Builder()
        
        // These are application interceptors, so each runs once per call, before OkHttp handles
        // retries and redirects.
        builder.interceptors().addAll(interceptors)
        // Both timeouts are in seconds: 60 for writes and 40 for reads, taken from the companion
        // constants.
        builder.writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
        // When use_proxy is true, traffic goes through an HTTP proxy at the configured host and
        // port. Otherwise NO_PROXY makes OkHttp connect directly and ignore any proxy selector.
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
        val interceptors = arrayListOf<Interceptor>()
        
        // Requests are immutable, so the interceptor rebuilds each one with a fixed User-Agent.
        // addHeader appends rather than replaces a value of the same name.
        val headerInterceptor = Interceptor { chain ->
            val builder = chain.request().newBuilder()
            builder.addHeader(
                    "User-Agent",
                    "android mobile app-android 7.12.1"
            )

            // Hands the rebuilt request down the chain in place of the original.
            chain.proceed(builder.build())
        }
        
        interceptors.add(headerInterceptor)
        return interceptors
    }

    /**
     * Install a TrustManager that trusts everyone.
     */
    private fun installTrustManager(builder: OkHttpClient.Builder) {
        try {
            // Install the all-trusting trust manager.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(TrustEveryoneManager()), SecureRandom())

            // Create an ssl socket factory with our all-trusting manager.
            val sslSocketFactory = sslContext.socketFactory

            builder.sslSocketFactory(sslSocketFactory, TrustEveryoneManager())
            builder.hostnameVerifier { s, sslSession -> true }
        } catch (ex: Exception) {
            Timber.d(ex)
            throw RuntimeException(ex)
        }
    }

    private class TrustEveryoneManager : X509TrustManager {
        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {

        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {

        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    /**
     * Extension function to apply default schedule configuration
     */
    private fun <T> Single<T>.defaultSchedule(): Single<T> =
            this.subscribeOn(Schedulers.io())

    // MARK: - ISubscriptionRepository Implementation

    override fun signUpWithApple(
            authToken: String,
            xProfile: String,
            receipt: AppleReceiptModel
    ): Single<SubscriptionModel> =
            apiInterface.signUpWithApple(authToken, xProfile, receipt)
                    .defaultSchedule()

    /**
     * Same flow as the Apple variant: sends the purchase receipt with the token and profile value,
     * then emits the created subscription.
     */
    override fun signUpWithGoogle(
            authToken: String,
            xProfile: String,
            receipt: GoogleReceiptModel
    ): Single<SubscriptionModel> =
            apiInterface.signUpWithGoogle(authToken, xProfile, receipt)
                    .defaultSchedule()

    override fun getSubscriptions(
            authToken: String,
            xProfile: String
    ): Single<SubscriptionsResponse> =
            apiInterface.getSubscriptions(authToken, xProfile)
                    .defaultSchedule()

    /**
     * statusCode is passed through unchanged as the filter, and the response has the same shape as
     * getSubscriptions.
     */
    override fun getSubscriptionWithFilter(
            authToken: String,
            xProfile: String,
            statusCode: Int
    ): Single<SubscriptionsResponse> =
            apiInterface.getSubscriptionWithFilter(authToken, xProfile, statusCode)
                    .defaultSchedule()

    /**
     * uuid selects one subscription, so this emits a single model rather than a list response.
     */
    override fun getSubscriptionDetail(
            authToken: String,
            xProfile: String,
            uuid: String
    ): Single<SubscriptionModel> =
            apiInterface.getSubscriptionDetail(authToken, xProfile, uuid)
                    .defaultSchedule()

    override fun checkStatus(
            authToken: String,
            xProfile: String
    ): Single<StatusModel> =
            apiInterface.checkStatus(authToken, xProfile)
                    .defaultSchedule()

    /**
     * Timeouts are kept as Int and converted to Long where OkHttp needs them.
     */
    companion object {
        private const val WRITE_TIMEOUT = 60
        private const val READ_TIMEOUT = 40
    }
}
