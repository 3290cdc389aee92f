/*
 * Builds the Cast framework's options when the framework asks for them. It first builds media
 * options that name an expanded controller activity and a media intent receiver. It then builds
 * cast options that select the default media receiver application and attach those media options.
 * Nothing is cached, so every call returns newly built objects.
 */
package com.garvafen.esporteinterativo3.cast;

import android.content.Context;

import com.garvafen.esporteinterativo3.utils.castController.ExpandedMediaIntentReceiver;
import com.garvafen.esporteinterativo3.view.activity.video.ExpandedControlsActivity;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * Cast options named in the manifest: the default media receiver, with this app's expanded
 * controls screen and media intent receiver.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // The classes are given as name strings from getName(), so renaming or moving either class
        // still yields the matching name.
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .setMediaIntentReceiverClassName(ExpandedMediaIntentReceiver.class.getName())
                .build();
        // The default media receiver ID selects the stock receiver, so no custom receiver
        // application is needed on the cast device.
        return new CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .setCastMediaOptions(mediaOptions)
                .build();
    }
}
