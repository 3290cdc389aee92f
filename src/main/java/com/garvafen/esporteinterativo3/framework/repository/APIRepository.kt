/*
 * Wraps a Retrofit service built once at construction behind the app's repository interface, so
 * each call becomes an RxJava Single that subscribes on the IO scheduler. The init block reads the
 * base URL and the proxy settings from Android resources through the application's static context.
 * It builds an OkHttpClient with a User-Agent interceptor and fixed timeouts, then creates the
 * IAPI proxy that every override uses. Most overrides pass their arguments straight through, while
 * the checkout and token methods reduce the response to one field. Nothing is observed on another
 * thread here, so callers choose where results are delivered.
 */
package com.garvafen.esporteinterativo3.framework.repository

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.framework.api.IAPI
import com.garvafen.esporteinterativo3.framework.dto.OfferIdPostDTO
import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.domain.AuthURLModel
import com.gardelio.core.domain.CanalModel
import com.gardelio.core.domain.CategoriesModel
import com.gardelio.core.domain.CheckoutPlanModel
import com.gardelio.core.domain.HomeModel
import com.gardelio.core.domain.PlanModel
import com.gardelio.core.domain.StreamValidationModel
import com.gardelio.core.domain.SubscriptionResultModel
import com.gardelio.core.domain.UserModel
import com.gardelio.core.domain.VideoModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel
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
 * Singleton scope means the HTTP client and the Retrofit service are built once per component, not
 * once per injection.
 */
@Singleton
class APIRepository
@Inject
constructor(
) : IAPIRepository {

    // Assigned only in init, and every request method goes through it.
    private val apiInterface: IAPI

    init {
        // The application's static context must be ready when this class is constructed, because
        // resources are read right away.
        val CONTEXT: Context = EsporteInterativoApplication.getStaticContext()

        // Date fields in request and response JSON are formatted and parsed with this
        // SimpleDateFormat pattern, which has milliseconds and a zone offset.
        val gson: Gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
                .create()

        // The base URL comes from a string resource, and Retrofit throws at build time unless it
        // ends with '/'.
        val retrofit = Retrofit.Builder()
                .baseUrl(CONTEXT.getString(R.string.api_tnt_endpoint))
                .client(getClient(CONTEXT))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        // Retrofit creates a dynamic proxy that implements IAPI, and the Gson converter and
        // RxJava2 adapter above let its methods return Singles of parsed models.
        apiInterface = retrofit.create(IAPI::class.java)
    }

    // Builds the one client used for all calls, with the User-Agent interceptor, a 60 s write
    // timeout, a 40 s read timeout and an explicit proxy choice. The connect timeout stays at
    // OkHttp's default.
    private fun getClient(context: Context): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        val interceptors = getInterceptors()
        // These are application interceptors, so each runs once per call, before retries and
        // redirects.
        builder.interceptors().addAll(interceptors)

        builder.writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)

        // When use_proxy is true, all traffic goes through an HTTP proxy at the proxy host and
        // proxy_port resources. Otherwise NO_PROXY forces direct connections and ignores any
        // system proxy.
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
        // addHeader appends rather than replaces, so a request that already carries a User-Agent
        // ends up with two.
        interceptors.add(Interceptor {
            val originalRequest: Request = it.request()

            val builder = originalRequest.newBuilder()
            builder.addHeader("User-Agent", "android mobile app-android 7.12.1")

            val requestWithUserAgent: Request = builder.build()
            // proceed sends the rebuilt request down the chain, and its response is returned
            // unchanged.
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

    // subscribeOn moves the subscription, and with it the network call, onto the IO pool. Results
    // are emitted on that thread unless the caller adds observeOn.
    private fun <T> defaultSchedule(single: Single<T>): Single<T> {
        return single
            .subscribeOn(Schedulers.io())
    }

    // Emits a pair of the authorization and xProfile values read from the response's headers
    // object, and the second may be null.
    override fun getNewToken(
        token: String?
    ): Single<Pair<String, String?>> {
        return defaultSchedule(
            apiInterface
                .newToken(token)
                .flatMap {
                    Single.just(Pair(it.headers.authorization, it.headers.xProfile))
                }
        )
    }

    // Returns only the offers of the first entry in results. An empty results list throws inside
    // flatMap, and the Single delivers that as an error instead of a value.
    override fun getCheckoutPlans(
        token: String?,
        xProfile: String?
    ): Single<ArrayList<CheckoutPlanModel>> {
        return defaultSchedule(
            apiInterface
                .getCheckoutPlans(token, xProfile)
                .flatMap {
                    Single.just(it.results[0].offers)
                }
        )
    }

    // Posts the offer wrapped in OfferIdPostDTO as the request body and emits only the id from the
    // response. That String is the kind of id that getCheckoutUrl takes.
    override fun getCheckoutId(
        token: String?,
        xProfile: String?,
        offer: String
    ): Single<String> {
        return defaultSchedule(
            apiInterface
                .getCheckoutId(token, xProfile, OfferIdPostDTO(offer))
                .flatMap {
                    Single.just(it.id)
                }
        )
    }

    // Emits only the paymentUrl field of the response for the given checkout id.
    override fun getCheckoutUrl(
        token: String?,
        xProfile: String?,
        id: String
    ): Single<String> {
        return defaultSchedule(
            apiInterface
                .getCheckoutUrl(token, xProfile, id)
                .flatMap {
                    Single.just(it.paymentUrl)
                }
        )
    }

    override fun getHome(token: String?,): Single<com.gardelio.core.domain.HomeModel> {
        return defaultSchedule(
            apiInterface.getHome(token)
        )
    }

    override fun getHomeCategories(token: String?): Single<CategoriesModel> {
        return defaultSchedule(
            apiInterface.getHomeCategories(token)
        )
    }

    override fun getChannel(
        token: String?,
        channelId: Int
    ): Single<CanalModel> {
        return defaultSchedule(
            apiInterface.getChannel(
                token,
                channelId
            )
        )
    }

    // Takes the same arguments and returns the same CanalModel type as getChannel, but calls a
    // separate IAPI method.
    override fun getChannelStreamingInfoLinks(
        token: String?,
        channelId: Int
    ): Single<CanalModel> {
        return defaultSchedule(
            apiInterface.getChannelStreamingInfoLinks(
                token,
                channelId
            )
        )
    }

    override fun getFeaturedPlans(token: String?): Single<ArrayList<PlanModel>> {
        return defaultSchedule(
            apiInterface.getFeaturedPlans(token)
        )
    }

    override fun getCategories(token: String?): Single<CategoriesModel> {
        return defaultSchedule(
            apiInterface.getCategories(token)
        )
    }

    override fun getCategory(
        token: String?,
        id: Int
    ): Single<HomeModel> {
        return defaultSchedule(
            apiInterface.getCategory(token, id)
        )
    }

    // coordinates is forwarded as a preformatted String, and no parsing or checking happens here.
    override fun validateStreaming(
        token: String?,
        id: Int,
        coordinates: String
    ): Single<StreamValidationModel> {
        return defaultSchedule(
            apiInterface.validateStreaming(token, id, coordinates)
        )
    }

    override fun getAuthList(
        token: String?
    ): Single<ArrayList<AuthURLModel>> {
        return defaultSchedule(
            apiInterface.getAuthList(token)
        )
    }

    override fun getVideo(
        token: String?,
        id: String?
    ): Single<VideoModel> {
        return defaultSchedule(
            apiInterface.getVideo(token, id)
        )
    }


    // id is nullable and is forwarded as is, null included.
    override fun getUser(token: String?, id: Int?): Single<UserModel> {
        return defaultSchedule(apiInterface.getUser(token, id))
    }

    // The token parameter is not forwarded, because the IAPI call takes no arguments.
    @SuppressLint("CheckResult")
    override fun getNextScheduledGames(token: String?): Single<ArrayList<ExhibitionModel>> {
        return defaultSchedule(apiInterface.getNextScheduledGames())
    }

    // The return type is inferred from IAPI.getPartner, so changing that method changes this
    // override's signature too.
    override fun getPartner(
        token: String?,
        xProfile: String
    ) = defaultSchedule(apiInterface.getPartner(token, xProfile))

    override fun getActiveSubscription(
        token: String?,
        xProfile: String?
    ): Single<SubscriptionResultModel> {
        return defaultSchedule(apiInterface.getActiveSubscription(token, xProfile))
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
