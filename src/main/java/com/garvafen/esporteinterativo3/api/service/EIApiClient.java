/*
 * Builds Retrofit instances over OkHttp for a given base URL, choosing either a Simple XML or a
 * Gson converter and adding header interceptors picked by int flags. getRetrofit asks getClient
 * for a client; getClient takes its interceptor list from getInterceptors, then applies fixed
 * timeouts and an optional HTTP proxy read from app resources. Both helpers read resources through
 * EsporteInterativoApplication.getStaticContext(). setupCertificate separately completes a
 * caller's builder into a client that trusts one bundled CA certificate.
 */
package com.garvafen.esporteinterativo3.api.service;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import timber.log.Timber;

public class EIApiClient {

    private static final String TAG = EIApiClient.class.getSimpleName();

    /**
     * Converter selectors for getRetrofit's second argument; any other value adds no converter.
     */
    public static final int CONVERTER_TYPE_XML = 0;
    public static final int CONVERTER_TYPE_JSON = 1;
    /**
     * Header flags passed as getRetrofit varargs; each occurrence adds one interceptor, so
     * repeating a flag adds the header twice.
     */
    public static final int HEADER_BASIC_AUTH = 10;
    public static final int HEADER_TOKEN_AUTH = 11;
    /**
     * In seconds, and applied only to writes and reads, so the connect timeout keeps OkHttp's
     * default.
     */
    private static final int WRITE_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 40;

    /**
     * Each call builds a new OkHttpClient and a new Retrofit, and nothing is cached. With no
     * header flags, only the User-Agent interceptor is added. Retrofit rejects a base URL whose
     * path does not end in a slash.
     */
    public static Retrofit getRetrofit(String endPoint, int gsonType, int...HEADER_TYPE  ) {

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(endPoint)
                .client(getClient(HEADER_TYPE))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                ;

        // An unknown gsonType matches no case and adds no converter, so the Retrofit instance can
        // only produce its built-in types such as ResponseBody.
        switch (gsonType){
            case CONVERTER_TYPE_XML:
                retrofitBuilder.addConverterFactory(SimpleXmlConverterFactory.create());
                break;

            case CONVERTER_TYPE_JSON:
                // Date fields must carry milliseconds and a zone offset in this pattern, or Gson
                // fails to parse them.
                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
                        // The TIM calls answer, and the cheer call sends, an org.json JSONObject, which
                        // Gson can neither fill nor write by reflection.
                        .registerTypeAdapter(JSONObject.class, new TypeAdapter<JSONObject>() {
                            // jsonValue writes the object's text into the output unchanged, so a
                            // null value becomes the literal null instead of being skipped.
                            @Override public void write(JsonWriter out, JSONObject value) throws IOException {
                                out.jsonValue(value == null ? "null" : value.toString());
                            }
                            // A JSON null token is consumed and mapped to null. Anything else is
                            // read as a whole tree, printed back to text and parsed again by
                            // org.json; parse or IO failures are rethrown as JsonParseException,
                            // so Gson reports them as conversion errors.
                            @Override public JSONObject read(JsonReader in) {
                                try { if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; } return new JSONObject(JsonParser.parseReader(in).toString()); } catch (JSONException | IOException e) { throw new JsonParseException(e); }
                            }
                        })
                        .create();
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                break;
        }

        return retrofitBuilder.build();
    }

    /**
     * Interceptors are added in the order getInterceptors returns them, so the User-Agent
     * interceptor runs before any auth interceptor.
     */
    private static OkHttpClient getClient(int[] headers) {

        Context context = EsporteInterativoApplication.getStaticContext();
        Resources resources = context.getResources();
        ArrayList<Interceptor> interceptors = getInterceptors(headers);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for(Interceptor interceptor : interceptors){
            builder.interceptors().add(interceptor);
        }

        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        // A boolean resource switches the proxy on. When it is on, host and port also come from
        // resources, and every request of this client goes through that HTTP proxy.
        boolean useProxy = resources.getBoolean(R.bool.use_proxy);
        Proxy proxy = useProxy
                ? new Proxy(
                Proxy.Type.HTTP,
                new InetSocketAddress(
                        context.getString(R.string.proxy),
                        context.getResources().getInteger(R.integer.proxy_port))
        ) : Proxy.NO_PROXY;

        builder.proxy(proxy);

        return builder.build();
    }

    /**
     * The interceptor lambdas keep the resources and the preference helper, and read the header
     * values only when each request is sent. A token saved after the client is built is therefore
     * still used.
     */
    private static ArrayList<Interceptor> getInterceptors(int[] headers) {

        Context context = EsporteInterativoApplication.getStaticContext();
        Resources resources = context.getResources();
        EiPreferenceHelper preferenceHelper = EiPreferenceHelper.getInstance(context);
        ArrayList<Interceptor> interceptors = new ArrayList<>();

        //Normal Header Options
        Interceptor requestInterceptor = chain -> {

            Request newRequest = chain.request().newBuilder()
                    .addHeader("User-Agent", "android mobile app-android 7.12.1")
                    .build();

            return chain.proceed(newRequest);
        };
        interceptors.add(requestInterceptor);

        //Auth Header Options
        for(int headerType : headers)
            switch (headerType) {
                case HEADER_BASIC_AUTH:

                    Interceptor basicInterceptor = chain -> {
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        requestBuilder.addHeader(
                                resources.getString(R.string.user_auth_token),
                                resources.getString(R.string.basic_auth_token)
                        );
                        return chain.proceed(requestBuilder.build());
                    };
                    interceptors.add(basicInterceptor);
                    break;

                case HEADER_TOKEN_AUTH:
                    Interceptor tokenInterceptor = chain -> {
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        String token = preferenceHelper.getToken();
                        // When no token is stored, the request goes on without the auth header
                        // instead of failing; otherwise the value has the form "Token " followed
                        // by the stored token.
                        if (token != null) requestBuilder.addHeader(
                                resources.getString(R.string.user_auth_token),
                                String.format("Token %s", token));
                        return chain.proceed(requestBuilder.build());
                    };
                    interceptors.add(tokenInterceptor);
                    break;
            }

        return interceptors;
    }

    /**
     * Loads one X.509 certificate from a raw resource, stores it as the only entry of an empty
     * KeyStore and builds a trust manager from that store, so the returned client accepts only
     * server chains that lead to that certificate. Any failure, such as a missing resource or an
     * unreadable certificate, is printed and null is returned, so callers must check the result.
     * Unlike the other methods, it is an instance method.
     */
    public OkHttpClient setupCertificate(OkHttpClient.Builder httpBuilder) {

        Context context = EsporteInterativoApplication.getStaticContext();
        final Resources resources = EsporteInterativoApplication.getStaticContext().getResources();

        try {
            // Load CAs from an InputStream
            // (could be from a resource or ByteArrayInputStream or ...)
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // From res/raw directory
            String apiKeyFileName = "eiplusca3";
            // getIdentifier returns 0 when no such resource exists; openRawResource then throws,
            // and the catch below handles it.
            int resourceId = resources.getIdentifier(apiKeyFileName, "raw", context.getPackageName());
            InputStream caInput = resources.openRawResource(resourceId);

            Certificate ca;
            InputStream in = new BufferedInputStream(caInput);
            try {
                ca = cf.generateCertificate(in);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                // Closing the buffered stream also closes the raw resource stream it wraps,
                // whether or not parsing succeeded.
                in.close();
            }

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty store instead of reading one.
            keyStore.load(null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Only the first trust manager is used; the cast needs it to be an X509 one, which is
            // what the default factory yields for a KeyStore.
            X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];

            // Create an SSLContext that uses our TrustManager
            SSLContext context1 = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is presented; null randomness lets the
            // platform pick its default source.
            context1.init(null, new TrustManager[]{defaultTrustManager}, null);

            return httpBuilder.sslSocketFactory(context1.getSocketFactory(), defaultTrustManager).build();

        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    private static void installTrustManager(OkHttpClient.Builder builder) {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");

            sslContext.init(null, new TrustManager[]{new TrustEveryoneManager()}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), new TrustEveryoneManager());
            builder.hostnameVerifier((hostname, session) -> true);
        } catch (Exception e) {
            Timber.d(e);
            throw new RuntimeException(e);
        }
    }

    private static class TrustEveryoneManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

}
