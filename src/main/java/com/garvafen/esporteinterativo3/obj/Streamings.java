package com.garvafen.esporteinterativo3.obj;

import com.garvafen.esporteinterativo3.entity.CDN;

import java.io.Serializable;

/**
 * Serializable model of one stream entry: an id, a url, the id of its channel, mediastream id,
 * token and flag, and a CDN object. Java serialization of an instance succeeds only if its cdn is
 * null or itself Serializable, because the CDN field is not transient.
 */
public class Streamings implements Serializable {

    private int id;
    private String url;
    /**
     * Holds a channel id as an int, not a reference to a channel object.
     */
    private int canal;
    private String mediastream_id;
    private String mediastream_access_token;
    private boolean is_mediastream;
    private CDN cdn;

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
     * The getter is named is_mediastream, while its setter is named setIs_mediastream.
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
