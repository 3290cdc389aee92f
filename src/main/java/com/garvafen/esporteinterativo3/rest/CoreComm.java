/*
 * Base for REST calls: enviar() checks connectivity, then startComm() builds a JSON response
 * handler and sends the protected params as a GET, POST or PUT to the URL given at construction.
 * getClient() builds a fresh client for each request. That client is synchronous on a thread that
 * had no Looper and asynchronous otherwise, and configureClient() adds the user agent, version and
 * token headers. Each overridden handler method ends in one ICallback call, and a 401 or 403 also
 * logs the user out through the shared UserPreferences.
 */
package com.garvafen.esporteinterativo3.rest;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CoreComm {

	public enum RequestType {
		GET, POST, PUT
	};

	private Context ctx;
	private RequestType type;
	private String url;

	private AsyncHttpClient client = new AsyncHttpClient();
	protected RequestParams params;

	/**
	 * When false, url is used as given; when true, getAbsoluteUrl joins it to the legacy API
	 * endpoint and appends ?format=json.
	 */
	private boolean useBaseUrl=true;
	/**
	 * Per-thread flag set by startComm on a thread that had no Looper. Once true it stays true for
	 * that thread, so later requests from it also use SyncHttpClient.
	 */
	private static final ThreadLocal<Boolean> BLOCKING = new ThreadLocal<>();

	private ICallback iCallback;
	protected UserPreferences user;

	/**
	 * Replaced on every startComm call before the request is sent. get, post and put pass whatever
	 * handler is current, so calling them before any startComm passes null.
	 */
	protected AsyncHttpResponseHandler responseHandler = null;

	/**
	 * pathComBase becomes useBaseUrl. UserPreferences is created once here and later read for the
	 * token and used for logout.
	 */
	public CoreComm(Context ctx, RequestType type, String url,boolean pathComBase, ICallback iCall) {
		super();
		this.ctx = ctx;
		this.type = type;
		this.url = url;
		this.useBaseUrl=pathComBase;
		this.iCallback = iCall;
		this.user = new UserPreferences(ctx);
	}

	public CoreComm(Context ctx, RequestType type, String url,  ICallback iCall) {
		this(ctx,type,url,true,iCall);
	}

	public void get() {
		getClient().get(getAbsoluteUrl(url), params, responseHandler);
	}

	public void post() {
		Utils.dLog("Post Params ===> "+ params.toString());
		getClient().post(getAbsoluteUrl(url), params, responseHandler);
	}

	public void put() {
		Utils.dLog("Params ===> "+ params.toString());
		getClient().put(getAbsoluteUrl(url), params, responseHandler);
	}


	/**
	 * Example: relativeUrl "/noticias/" gives the suffix "/noticias//?format=json", which the
	 * replace turns into "/noticias/?format=json" before the endpoint is prefixed. The replace
	 * runs on the suffix only, so the endpoint's own double slash after the scheme is kept, and
	 * "noticias" becomes "noticias/?format=json".
	 */
	private String getAbsoluteUrl(String relativeUrl) {
		String url_final = relativeUrl;
		if (useBaseUrl){
			String sufixo_url = (relativeUrl+"/?format=json");

			url_final = EsporteInterativoApplication.getStaticContext().getString(R.string.legacy_api_endpoint) + sufixo_url.replace("//", "/");
		}
		Utils.dLog("URL ===> "+ url_final);
		return url_final;
	}

	public abstract boolean enviar(DefaultRest objRequest);


	/**
	 * Returns true when the request was started, not when it succeeded. When offline, the callback
	 * gets "sem internet" with the logout flag false and nothing is sent.
	 */
	public boolean enviar() {
		boolean send = false;
		if (Utils.isDeviceOnline(this.ctx)) {
			startComm();
			send = true;
		} else {
			iCallback.onFailure("sem internet", false);
		}
		return send;
	}

	/**
	 * A new client is built on every request, so headers added in configureClient never pile up
	 * across calls.
	 */
	private AsyncHttpClient getClient() {
		AsyncHttpClient currentClient;
		if (Boolean.TRUE.equals(BLOCKING.get())) {
			currentClient = new SyncHttpClient();
		} else {
			currentClient = new AsyncHttpClient();
		}

		return configureClient(currentClient);
	}

	private AsyncHttpClient configureClient(AsyncHttpClient client) {
			client.setUserAgent("android mobile app-android");
		try {
			// A failure while reading the package version is only logged, and the request still
			// goes out without the versao header.
			String versao = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
			client.addHeader("versao", versao);
			Utils.dLog("Versao =====>" + versao);
		} catch (Exception e) {
			Utils.dLog("Error"+e.getMessage());
		}
		Utils.dLog("Token ===>  " + (user.getToken() != null));
		// The token is read again on each request; with no token the request is sent without an
		// Authorization header.
		if (user.getToken() != null) {
			client.addHeader("Authorization", "Token " + user.getToken());
		}
		// setTimeout takes milliseconds, so this is 40 seconds.
		client.setTimeout(40000);

		return client;
	}

	public void startComm() {
		// loopj 1.4.11 handlers need a Looper even when they run blocking: such a thread gets one here.
		if (Looper.myLooper() == null) {
			Looper.prepare();
			// Only a thread that had no Looper is marked blocking, so getClient switches to
			// SyncHttpClient and the request runs on this thread.
			BLOCKING.set(true);
		}
		responseHandler = new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

				super.onSuccess(statusCode, headers, response);

				Utils.dLog("response sucess " + statusCode + " ==> " + response);
				iCallback.onSuccess(response);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

				super.onSuccess(statusCode, headers, response);
				try {

					Utils.dLog("response sucess" + statusCode + " ==> " + JSONObjectInstrumentation.toString(response));
				} catch(Exception ex){ Utils.dLog("ErroRestClient"+ex.getMessage()); }
				iCallback.onSuccess(response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Utils.dLog("response falha 1 " + statusCode + " ==>  - url: " + getRequestURI() + responseString + " - " + throwable);
				iCallback.onFailure("Erro desconhecido", checkUserUnauthorized(statusCode));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

				super.onFailure(statusCode, headers, throwable, errorResponse);
				Utils.dLog("response falha 2 " + statusCode + " ==>  - url: " + getRequestURI() + errorResponse);

				// With no JSON body the callback gets a generic message; otherwise the body is
				// mapped to DefaultRest by Gson.
				if (errorResponse == null) {
					iCallback.onFailure("Erro de conexão.", checkUserUnauthorized(statusCode));
				} else {
					Gson gson = new Gson();
					DefaultRest obj = gson.fromJson(errorResponse.toString(), DefaultRest.class);


					checkUserUnauthorized(statusCode);

					// The first entry of the errors list is preferred; when the list is missing or
					// empty, or its first entry is null, the single erro field is used instead.
					if (obj.getErrors() != null && !obj.getErrors().isEmpty() && obj.getErrors().get(0) != null)
						iCallback.onFailure(obj.getErrors().get(0).getMessage(), checkUserUnauthorized(statusCode));
					else
						iCallback.onFailure(obj.getErro(), checkUserUnauthorized(statusCode));

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

				super.onFailure(statusCode, headers, throwable, errorResponse);
				Utils.dLog("response falha 3 " + statusCode + " ==>  - url: " + getRequestURI() + errorResponse);
				iCallback.onFailure("Erro de Conexão. ", checkUserUnauthorized(statusCode));
			}
		};

		// The request goes out only after responseHandler is assigned above, because get, post and
		// put read that field.
		switch (type) {

			case POST:
				post();
				break;

			case GET:
				get();
				break;
			case PUT:
				put();
				break;
		}

	}

	/**
	 * Example: 401 or 403 logs the user out and returns true, which the failure handlers pass as
	 * the second onFailure argument; 500 returns false and keeps the login.
	 */
	private boolean checkUserUnauthorized(int statusCode){
		boolean unauthorized=false;
		if (statusCode == 401 || statusCode == 403 ) {
			user.logout();
			unauthorized = true;
		}
		return unauthorized;
	}



}
