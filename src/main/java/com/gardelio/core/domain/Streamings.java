/*
 * Serializable description of one stream source: an id, a URL, a channel number, a CDN object, and
 * MediaStream identifiers with an access token plus a flag saying whether those apply. Values are
 * only stored and read back. No check ties is_mediastream to the presence of mediastream_id or the
 * token, so callers must check each field themselves.
 */
package com.gardelio.core.domain;

import java.io.Serializable;

public class Streamings implements Serializable {

    private int id;
    private String url;
    private int canal;
    private CDN cdn;
    private String mediastream_id;
    private boolean is_mediastream;
    private String mediastream_access_token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCanal() {
        return canal;
    }

    public void setCanal(int canal) {
        this.canal = canal;
    }

    public CDN getCdn() {
        return cdn;
    }

    public void setCdn(CDN cdn) {
        this.cdn = cdn;
    }

    public String getMediastream_id() {
        return mediastream_id;
    }

    public void setMediastream_id(String mediastream_id) {
        this.mediastream_id = mediastream_id;
    }

    /**
     * The getter takes the field's own name instead of the isX pattern; setIs_mediastream is its
     * matching setter.
     */
    public boolean is_mediastream() {
        return is_mediastream;
    }

    public String getMediastream_access_token() {
        return mediastream_access_token;
    }

    public void setMediastream_access_token(String mediastream_access_token) {
        this.mediastream_access_token = mediastream_access_token;
    }

    public void setIs_mediastream(boolean is_mediastream) {
        this.is_mediastream = is_mediastream;
    }

    @Override
    public String toString() {
        // Prints every field except cdn, including the access token in full.
        return "Streamings{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", canal=" + canal +
                ", mediastream_id=" + mediastream_id +
                ", is_mediastream=" + is_mediastream +
                ", mediastream_access_token=" + mediastream_access_token +
                '}';
    }
}
