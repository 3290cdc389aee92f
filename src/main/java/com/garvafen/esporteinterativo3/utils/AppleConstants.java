/*
 * Values for the Apple sign-in request. AUTHURL and REDIRECT_URI are read from string resources
 * when the class first loads, so the static context must exist by then. SCOPE already holds the
 * URL-encoded space.
 */
package com.garvafen.esporteinterativo3.utils;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;

public class AppleConstants {

    public static final String AUTHURL =
            EsporteInterativoApplication.getStaticContext().getString(R.string.apple_auth_endpoint);

    public static final String REDIRECT_URI =
            EsporteInterativoApplication.getStaticContext().getString(R.string.apple_redirect_uri);

    public static final String CLIENT_ID = "CLIENT_ID";

    public static final String SCOPE = "name%20email";
}
