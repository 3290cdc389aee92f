// Stand-in for Google's InstanceID. Tokens come from the Google Play services app, which is not on
// this host, so getToken fails as it does without that service.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class InstanceID {
    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private static InstanceID instance;

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        throw new IOException(ERROR_SERVICE_NOT_AVAILABLE);
    }
}
