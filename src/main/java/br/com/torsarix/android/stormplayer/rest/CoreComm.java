/*
 * Sends an authenticated HTTP request to the user's URL and reports the outcome through an
 * ICallback. enviar checks connectivity and then calls startComm. startComm builds a JSON response
 * handler, validates the user, url and token, and dispatches get or post according to type. Each
 * request gets a fresh client, a synchronous one on threads without a Looper, with the token
 * header added. Response paths with a body end in checkUserUnauthorized, which parses it into an
 * AuthStreamingModel and calls onSuccess or onFailure.
 */
package br.com.torsarix.android.stormplayer.rest;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import br.com.torsarix.android.stormplayer.model.AuthStreamingModel;
import br.com.torsarix.android.stormplayer.model.UserAuthModel;
import br.com.torsarix.android.stormplayer.utils.StormUtils;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import javax.net.ssl.HttpsURLConnection;

public class CoreComm {
    private Context ctx;

    private RequestType type;
    protected RequestParams params;
    private ICallback iCallback;
    /**
     * Created anew by each startComm call; get and post hand it to the client, so it must be set
     * before either of them runs.
     */
    protected AsyncHttpResponseHandler responseHandler = null;
    protected UserAuthModel user;

    public enum RequestType {
        GET, POST
    }

    public CoreComm(Context ctx, UserAuthModel user, ICallback iCallback) {
        this.ctx = ctx;
        // Starts as GET; startComm reaches post() only when type is POST.
        type = RequestType.GET;
        this.iCallback = iCallback;
        this.user = user;
    }

    public void get() {
        getClient().get(getAbsoluteUrl(), null, responseHandler);
    }

    public void post() {
        getClient().post(getAbsoluteUrl(), params, responseHandler);
    }

    private String getAbsoluteUrl() {
        // The device id is joined with '&', so the user's URL must already carry a query string;
        // for example, base?a=1 becomes base?a=1&udid=<id>.
        return user.getUrl() + "&udid=" + getDeviceId();
    }


    /**
     * Returns true whenever the device is online, even if startComm then fails validation and
     * reports an error. When offline it reports code -1003 and returns false.
     */
    public boolean enviar() {
        boolean isConnected = false;
        if (StormUtils.isDeviceOnline(ctx)) {
            isConnected = true;
            startComm();
        } else {
            iCallback.onFailure("Sem conexão com a internet.", false, -1003);
        }
        return isConnected;
    }


    private AsyncHttpClient getClient() {
        // Threads without a Looper cannot receive async callbacks
        if(Looper.myLooper() == null) {
            // SyncHttpClient runs the request and its handler on the calling thread.
            return configureClient(new SyncHttpClient());
        } else {
            return configureClient(new AsyncHttpClient());
        }
    }

    /**
     * Every call configures a new client, so headers never carry over between requests. The
     * Authorization header is sent as 'Token <token>' only when a token exists.
     */
    private AsyncHttpClient configureClient(AsyncHttpClient client) {
        client.setUserAgent("android mobile");
        if (user.getToken() != null) {
            client.addHeader("Authorization", "Token "+user.getToken());
        }

        return client;
    }

    public void startComm() {
        responseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                // Turns the array body into a string so it goes through the same parsing as the
                // other bodies.
                checkUserUnauthorized(!(response instanceof JSONArray)?response.toString():JSONArrayInstrumentation.toString((JSONArray) response), statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                checkUserUnauthorized(!(response instanceof JSONObject)?response.toString():JSONObjectInstrumentation.toString((JSONObject) response), statusCode);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                checkUserUnauthorized(responseString, statusCode);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // With no JSON body, the status alone decides the outcome. A 401 or 403 gives
                // 'Usuário não autenticado' with the unauthorized flag set, and any other status
                // gives 'Erro de Conexão '.
                if (errorResponse == null) {
                    boolean unauthorized = checkUserUnauthorized(statusCode);
                    iCallback.onFailure(unauthorized ? "Usuário não autenticado" : "Erro de Conexão ", unauthorized, statusCode);
                } else {
                    checkUserUnauthorized(!(errorResponse instanceof JSONObject)?errorResponse.toString():JSONObjectInstrumentation.toString((JSONObject) errorResponse), statusCode);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // An array error body is not parsed; only the status decides the unauthorized
                // flag.
                iCallback.onFailure("Erro de Conexão ", checkUserUnauthorized(statusCode), statusCode);
            }
        };

        // The checks run in order, so a null user is reported before its url or token is read.
        // Each check reports code 400 and sends nothing.
        if (user == null)
            iCallback.onFailure("Token e Host vazio", false, 400);
        else if (user.getUrl() == null)
            iCallback.onFailure("Url vazia", false, 400);
        else if (user.getToken() == null)
            iCallback.onFailure("Token vazio.", false, 400);
        else {
            switch (type) {
                case POST:
                    post();
                    break;
                case GET:
                    get();
                    break;
            }
        }
    }

    /**
     * The body, not the status, decides the outcome. A model whose isAutorizado is true triggers
     * onSuccess; otherwise its detail is passed on with the 401/403 flag.
     */
    private void checkUserUnauthorized(String response, int statusCode) {
        if (response == null) {
            iCallback.onFailure("Erro desconhecido", checkUserUnauthorized(statusCode), statusCode);
            return;
        }
        Gson gson = new Gson();
        AuthStreamingModel obj = null;
        try {
            String o = response.toString();
            obj = (AuthStreamingModel) (!(gson instanceof Gson) ? gson.fromJson(o, AuthStreamingModel.class) : GsonInstrumentation.fromJson((Gson) gson, o, AuthStreamingModel.class));
        }catch(Exception e) {}

        if (obj == null) {
            iCallback.onFailure("Erro desconhecido", checkUserUnauthorized(statusCode), statusCode);
        } else {
            if (obj.isAutorizado()) {
                iCallback.onSuccess();
            } else {
                iCallback.onFailure(obj.getDetail(), checkUserUnauthorized(statusCode), statusCode);
            }
        }
    }

    /**
     * True only for 401 and 403; for example, 403 gives true and 500 gives false.
     */
    private boolean checkUserUnauthorized(int statusCode) {
        return (statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpsURLConnection.HTTP_FORBIDDEN);
    }

    private String getDeviceId() {
        // ANDROID_ID from secure settings, sent as the udid parameter.
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
