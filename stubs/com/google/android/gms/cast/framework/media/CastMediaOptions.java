// Stand-in for Google Cast's CastMediaOptions: the app's expanded controls activity and media
// intent receiver, which the cast media controls open and notify.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private String expandedControllerActivityClassName;
    private String mediaIntentReceiverClassName;

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    public static class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        public Builder setMediaIntentReceiverClassName(String className) {
            options.mediaIntentReceiverClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
