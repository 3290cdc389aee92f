/*
 * Holds one stream source in an immutable, serializable object built through the nested Builder.
 * getUrl either builds a URL from the media-stream parts plus the customer id or returns the
 * legacy URL. isValid accepts the object when either source has content.
 */
package br.com.torsarix.android.stormplayer.player.custommediaplayerstream;

import android.text.TextUtils;

import java.io.Serializable;

public class CustomMediaStreamModel implements Serializable {

    /**
     * Equals the simple class name, "CustomMediaStreamModel".
     */
    public static final String KEY = CustomMediaStreamModel.class.getSimpleName();

    private String customerId;
    private String mediaStreamBaseUrl;
    private String mediaStreamAccessTokenParamUrl;
    private String legacyUrl;
    private String mediaStreamId;
    private String accessToken;
    private boolean isMediaStream;
    private boolean isAutoPlay;

    /**
     * Each setter returns the same builder so calls can be chained; fields not set stay null or
     * false.
     */
    public static final class Builder {

        private String customerId;
        private String mediaStreamBaseUrl;
        private String mediaStreamAccessTokenParamUrl;
        private String legacyUrl;
        private String mediaStreamId;
        private String accessToken;
        private boolean isMediaStream;
        private boolean isAutoPlay;

        public Builder() {

        }

        public Builder customerId(String val) {
            customerId = val;
            return this;
        }

        public Builder mediaStreamBaseUrl(String val) {
            mediaStreamBaseUrl = val;
            return this;
        }

        public Builder mediaStreamAccessTokenParamUrl(String val) {
            mediaStreamAccessTokenParamUrl = val;
            return this;
        }

        public Builder legacyUrl(String val) {
            legacyUrl = val;
            return this;
        }

        public Builder mediaStreamId(String val) {
            mediaStreamId = val;
            return this;
        }

        public Builder isMediaStream(boolean val) {
            isMediaStream = val;
            return this;
        }

        public Builder isAutoPlay(boolean val) {
            isAutoPlay = val;
            return this;
        }

        public Builder accessToken(String val) {
            accessToken = val;
            return this;
        }

        public CustomMediaStreamModel build() {
            return new CustomMediaStreamModel(this);
        }
    }


    /**
     * Copies every builder field, so the builder can be changed or reused without affecting this
     * object.
     */
    private CustomMediaStreamModel(Builder builder) {
        customerId = builder.customerId;
        mediaStreamBaseUrl = builder.mediaStreamBaseUrl;
        mediaStreamAccessTokenParamUrl = builder.mediaStreamAccessTokenParamUrl;
        legacyUrl = builder.legacyUrl;
        mediaStreamId = builder.mediaStreamId;
        isMediaStream = builder.isMediaStream;
        isAutoPlay = builder.isAutoPlay;
        accessToken = builder.accessToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    private String getCustomerIdWithAndroidPrefix() {
        // Appends a fixed suffix, so "c1" becomes "c1-android".
        return customerId + "-android";
    }

    public String getMediaStreamBaseUrl() {
        return mediaStreamBaseUrl;
    }

    public String getMediaStreamAccessTokenParamUrl() {
        return mediaStreamAccessTokenParamUrl;
    }

    public String getLegacyUrl() {
        return legacyUrl;
    }

    public String getMediaStreamId() {
        return mediaStreamId;
    }

    public boolean isMediaStream() {
        return isMediaStream;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUrl() {
        // Composes the URL when isMediaStream is set and any media-stream part is non-empty,
        // joining the parts in a fixed order: base "B", id "42", param "P", token "T" and customer
        // "c1" give "B42PT&c=c1-android". Otherwise it returns legacyUrl.
        return isMediaStream && !mediaStreamUrlIsEmpty()
                ? (mediaStreamBaseUrl + mediaStreamId + mediaStreamAccessTokenParamUrl
                + accessToken + "&c=" + getCustomerIdWithAndroidPrefix())
                : legacyUrl;
    }

    public boolean isValid() {
        // A non-empty legacy URL makes the object valid even when isMediaStream is false and every
        // media-stream part is empty.
        return !legacyUrlIsEmpty() || !mediaStreamUrlIsEmpty();
    }

    private boolean legacyUrlIsEmpty() {
        return TextUtils.isEmpty(legacyUrl);
    }

    private boolean mediaStreamUrlIsEmpty() {
        // Counts as empty only when all four parts are empty; one filled part is enough to make
        // the composed URL used.
        return TextUtils.isEmpty(mediaStreamBaseUrl) && TextUtils.isEmpty(mediaStreamId)
                && TextUtils.isEmpty(mediaStreamAccessTokenParamUrl) && TextUtils.isEmpty(accessToken);
    }

}
