package com.garvafen.esporteinterativo3.framework.player

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.gardelio.core.utils.Optional
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

/**
 * Manages the fetching of location using the Android Fused Location API.
 *
 * @param context
 */
class LocationAdapter(
    var context: Context?
) {

    /**
     * Stays null if no context was given at construction; both location Singles then fail with
     * "Location client is null".
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var locationCallback: LocationCallback? = null

    /**
     * Location Requests.
     */
    private var locationRequestField: LocationRequest? = null

    /**
     * Location in Pair<Latitude, Longitude>
     */
    private var location: Pair<Double, Double>? = null

    /**
     * The client is created only here, so assigning a context later does not create one.
     */
    init {
        context?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }
    }

    /**
     * Returns if Location permission's status.
     *
     * @param activityContext
     * @return Pair<Boolean, Boolean> : <Permission granted, View rationale>
     */
    fun isLocationPermissionEnabled(activityContext: Activity?): Pair<Boolean, Boolean> {
        // With no context, both flags are reported as false.
        context?.let {
            return Pair(
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED,
                when (activityContext) {
                    // Without an Activity the rationale cannot be queried, so it is reported as
                    // not needed.
                    null -> false
                    else -> ActivityCompat.shouldShowRequestPermissionRationale(
                        activityContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
            )
        }
        return Pair(false, false)
    }

    /**
     * Returns if Location provider is enabled.
     *
     * @return true if the provider is enabled
     */
    fun isLocationProviderEnabled(): Boolean {
        // Both start false, so a null context or a provider check that throws counts as disabled.
        var gpsEnabled = false
        var networkEnabled = false
        context?.let {
            val locationManager = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                Timber.e(e)
            }

            try {
                networkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // If any location method (GPS or Network) is on, we consider the location is ready
        return gpsEnabled || networkEnabled
    }

    /**
     * Retrieves user last location and returns it in a Single stream.
     *
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation(): Single<Optional<Location?>> {
        // A successful lookup with no known location is wrapped in an Optional rather than treated
        // as an error, so getLocation can fall back to a fresh fix.
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<Optional<Location?>> ->

            fusedLocationClient?.lastLocation
                ?.addOnSuccessListener { location: Location? -> emitter.onSuccess(Optional(location)) }
                ?.addOnFailureListener(object : OnFailureListener {

                    override fun onFailure(ex: Exception) {
                        emitter.onError(ex)
                    }
                })
                ?: emitter.onError(Throwable("Location client is null"))
        })
    }

    /**
     * Retrieves user current location and returns it in a Single stream. This is used when the last location is null.
     *
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation(): Single<Pair<Double, Double>> {
        return Single.create { emitter: SingleEmitter<Pair<Double, Double>> ->
            val locationClient = fusedLocationClient

            if (locationClient == null) {
                emitter.onError(Throwable("Location client is null"))
                return@create
            }

            /**
             * Location callback when new data becomes available.
             */
            val callback = object : LocationCallback() {

                // Null results are ignored, so the Single stays pending until a non-null result
                // arrives.
                override fun onLocationResult(locationResult: LocationResult?) {
                    if (locationResult == null) {
                        return
                    }
                    // Remove listener on first valid result
                    // Stopping updates after the first result means the emitter receives only
                    // one success.
                    fusedLocationClient?.removeLocationUpdates(this)
                    // Only the first entry of the delivered batch is used.
                    val location =
                        locationResult.locations[0] // get our location from the first phone location item

                    emitter.onSuccess(
                        Pair(
                            location.latitude,
                            location.longitude
                        )
                    )
                }
            }

            locationCallback = callback
            locationClient.requestLocationUpdates(locationRequest, callback, null)
        }
    }

    /**
     * Location Request specifications.
     *
     */
    val locationRequest: LocationRequest
        get() {
            // The request is built lazily and cached. onDestroy clears it, so the next access
            // builds a new one.
            var lr = locationRequestField

            if (lr == null) {
                lr = LocationRequest.create()
                // Updates are asked for every 60 s, but may arrive as often as every 5 s.
                lr.interval = 60_000 // 60 seconds
                lr.fastestInterval = 5_000 // 5 seconds
                lr.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

                locationRequestField = lr
            }

            return lr
        }

    /**
     * Location getter controller. Retrieves user location in the following order:
     * + saved location
     * + last location
     * + current location from Google Play Services Updates
     *
     */
    @SuppressLint("MissingPermission")
    fun getLocation(): Single<Pair<Double, Double>> {
        // A cached location is returned without querying again. Only onDestroy clears it, so later
        // calls reuse the first fix.
        val priorLocation = location

        if (priorLocation != null) {
            return Single.just(priorLocation)
        }

        // The last known location is tried first because it needs no new fix. A null value falls
        // back to requesting updates.
        return getLastLocation().flatMap { optional: Optional<Location?> ->
            val loc = optional.value

            return@flatMap if (loc != null) {
                Single.just(Pair(loc.latitude, loc.longitude))
            } else {
                getCurrentLocation()
            }
        }.doOnSuccess { doWith: Pair<Double, Double> ->
            this@LocationAdapter.location = doWith
        }
    }

    /**
     * If a current-location request is still pending, its callback is removed, so that Single
     * never emits.
     */
    fun onDestroy() {
        context = null

        // Verify if onDestroy is being called without a location callback being initialized
        locationCallback?.let {

            fusedLocationClient?.removeLocationUpdates(it)
            locationCallback = null
        }
        locationRequestField = null
        location = null
    }
}
