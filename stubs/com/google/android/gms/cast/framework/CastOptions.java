// Stand-in for Google Cast's CastOptions: the receiver application and media options of CastContext.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * Stores the receiver application id but has no getReceiverApplicationId, which the Cast class
 * offers.
 */
public class CastOptions {
    private String receiverApplicationId;
    private CastMediaOptions castMediaOptions;

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public static class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            options.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            options.castMediaOptions = castMediaOptions;
            return this;
        }

        public CastOptions build() {
            return options;
        }
    }
}
