/*
 * Builds a Retrofit client for the content API and exposes its calls as RxJava Singles. The init
 * block reads the base URL and proxy settings from app resources through the static application
 * context. It then builds an OkHttp client with a header interceptor, timeouts and an optional
 * proxy, and creates the ContentInterface implementation that every method forwards to. All
 * methods except search go through defaultSchedule, so their requests subscribe on the IO
 * scheduler.
 */
package com.garvafen.esporteinterativo3.framework.repository

import android.content.Context
import com.google.gson.GsonBuilder
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.framework.api.estadio.ContentInterface
import com.gardelio.core.data.IContentRepository
import com.gardelio.core.domain.estadio.content.CategoryNewModel
import com.gardelio.core.domain.estadio.content.CategoryTracksModel
import com.gardelio.core.domain.estadio.content.ExhibitionJWTModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.PlayoutModel
import com.gardelio.core.domain.estadio.content.SearchModel
import com.gardelio.core.domain.estadio.content.VODModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Singleton
class ContentRepository @Inject constructor(): IContentRepository {

    private val apiRepository: ContentInterface

    init {
        // The application context must already exist when the injector first builds this class,
        // because every setting below is read from its resources.
        val context = EsporteInterativoApplication.getStaticContext()
        // Gson applies this pattern when reading and writing Date fields of the response models.
        val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
                .create()
        val builder = Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_tnt_endpoint))
        // client() returns the same builder, so the converter and call adapter chained here are
        // part of the Retrofit built below.
        builder.client(getClient(context))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        val repository = builder.build()
        // Retrofit generates the ContentInterface implementation at runtime, and the rest of the
        // class keeps that single instance.
        apiRepository = repository.create(ContentInterface::class.java)
    }


    /**
     * Combines the interceptors, the timeouts and the proxy choice into one client that every API
     * call shares.
     */
    private fun getClient(context: Context): OkHttpClient {
        val interceptors = this.getInterceptors()
        val httpClient = OkHttpClient.Builder()
        httpClient.interceptors().addAll(interceptors)
        // The Int constants are widened to Long for OkHttp, giving a 60-second write timeout and a
        // 40-second read timeout.
        httpClient.writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        httpClient.readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)

        val useProxy = context.resources.getBoolean(R.bool.use_proxy)
        // When use_proxy is true, all traffic goes through an HTTP proxy at the host and port from
        // resources; otherwise it connects directly.
        val proxy = if (useProxy)
            Proxy(
                    Proxy.Type.HTTP, InetSocketAddress(context.getString(R.string.proxy)
                    , context.resources.getInteger(R.integer.proxy_port)))
        else
            Proxy.NO_PROXY

        httpClient.proxy(proxy)





        return httpClient.build()
    }


    private fun getInterceptors(): ArrayList<Interceptor> {
        val interceptors = ArrayList<Interceptor>()
        // Each request is copied with the extra header and passed down the chain, because OkHttp
        // requests are immutable.
        interceptors.add(Interceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            // addHeader appends rather than replaces, so any User-Agent already on the request
            // stays as well.
            builder.addHeader("User-Agent", "android mobile app-android 7.12.1")
            chain.proceed(builder.build())
        })
        return interceptors
    }

    /**
     * Puts an SSL socket factory backed by PlatformTrustManager on the given builder. Any setup
     * error is logged and rethrown unchecked.
     */
    private fun installTrustManager(builder: OkHttpClient.Builder) {
        try {
            val sslContext = SSLContext.getInstance("SSL")
            val tm = arrayOf<TrustManager>(PlatformTrustManager())
            sslContext.init(
                null,
                tm,
                SecureRandom()
            )
            // OkHttp needs the trust manager separately from the socket factory. This second
            // instance delegates to the same default store as the one in the SSL context.
            builder.sslSocketFactory(sslContext.socketFactory, PlatformTrustManager())
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException(e)
        }

    }

    override fun getCategory(): Single<ArrayList<CategoryNewModel>> = defaultSchedule(apiRepository.getCategory())

    override fun getCategoryContent(uuid: String): Single<ArrayList<CategoryTracksModel>> = defaultSchedule(apiRepository.getCategoryContent(uuid))

    override fun getPlayoutsContent(): Single<ArrayList<PlayoutModel>> = defaultSchedule(apiRepository.getPlayoutsContent())

    override fun getExhibitionContent(): Single<ArrayList<ExhibitionModel>> = defaultSchedule(apiRepository.getExhibitionContent())

    /**
     * The location, token and profile values are passed through to the interface unchanged.
     */
    override fun getExhibitionJWT(uuid: String, lat: Float, lon: Float, authToken: String, xProfile: String): Single<ExhibitionJWTModel> = defaultSchedule(apiRepository.getExhibitionJWT(uuid, lat, lon, authToken, xProfile))

    override fun getSubCategoryContent(uuid: String): Single<ArrayList<CategoryTracksModel>> = defaultSchedule(apiRepository.getSubCategoryContent(uuid))

    override fun getVideo(id: String): Single<VODModel> = defaultSchedule(apiRepository.getVideo(id))

    /**
     * The Single is returned as is, so the request runs on whichever thread subscribes unless the
     * caller picks a scheduler.
     */
    override fun search(query: String, page: Int): Single<SearchModel> = apiRepository.search(query, page)

    /**
     * Only subscribeOn is applied, so results are also delivered on an IO thread unless the caller
     * adds observeOn.
     */
    private fun <T> defaultSchedule(source: Single<T>): Single<T> {
        return source
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    companion object {
        private const val READ_TIMEOUT = 40
        private const val WRITE_TIMEOUT = 60
    }

    // Delegates certificate checks to the platform's default trust store
    private class PlatformTrustManager : X509TrustManager {

        /**
         * Passing a null KeyStore loads the system's default trust anchors. first() throws if the
         * factory offers no X509TrustManager.
         */
        private val defaultTrustManager: X509TrustManager = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }

    }

}
