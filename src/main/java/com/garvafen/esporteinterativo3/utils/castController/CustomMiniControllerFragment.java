/*
 * Builds the standard Cast mini controller view, then turns its first button into a stop control
 * that ends the current cast session, shown with the stop icon tinted black. The Cast context is
 * fetched only when Utils.isGPSAvailable reports true.
 */
package com.garvafen.esporteinterativo3.utils.castController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.Utils;

import timber.log.Timber;

public class CustomMiniControllerFragment extends MiniControllerFragment {

    /**
     * Stays null when the availability check fails or there is no context, and the stop handler
     * then does nothing.
     */
    private CastContext mCastContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Any exception thrown during this setup is recorded to Crashlytics and logged, and the
        // root view built by the superclass is still returned.
        try {

            if (getContext() != null && Utils.isGPSAvailable(getContext())) {
                mCastContext = CastContext.getSharedInstance(getContext());
            }

            ImageView btnStop = getButtonImageViewAt(0);
            // This replaces the button's listener, so the click only ends the session.
            btnStop.setOnClickListener(view -> {

                // The true argument asks the receiver to stop casting as well as ending the
                // session.
                if (mCastContext != null)
                    mCastContext.getSessionManager().endCurrentSession(true);
            });

            btnStop.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cast_ic_mini_controller_stop));
            btnStop.setColorFilter(getResources().getColor(R.color.black));


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e(e);
        }

        return rootView;
    }


}
