// Stand-in for Google Play services' LocationSettingsResponse: the settings met the request.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
