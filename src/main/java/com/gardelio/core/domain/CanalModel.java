/*
 * Channel payload that extends DefaultRest, so one object carries both the channel fields and the
 * response status and error fields. It keeps three stream arrays (streamings, streamings_low,
 * chromecast) beside explicit best-stream picks, plus a programme, nested channels, related videos
 * and category data. Most methods are plain accessors. getBestCastStreaming falls back to the
 * chromecast array. asChannelModel turns the payload into a ChannelModel, which implements
 * PlayableItem, by copying a subset of the fields.
 */
package com.gardelio.core.domain;

import java.util.Arrays;

public class CanalModel extends DefaultRest {

    private int id;
    private String nome;
    private String slug;
    private String logo;
    private String logo_web;
    private String placeholder;
    private String placeholder_web;
    private boolean publicado;
    private boolean no_ar;
    /**
     * Regular stream list; asChannelModel hands this same array reference to the new ChannelModel,
     * so both objects share it.
     */
    private Streamings streamings[];
    private Streamings streamings_low[];
    private Streamings chromecast[];
    /**
     * Set only through setBestStreaming; unlike ChannelModel's getter, getBestStreaming here never
     * falls back to the streamings array, so it stays null until set.
     */
    private Streamings bestStreaming;
    private Streamings bestStreamingLow;
    private Streamings bestCastStreaming;
    private Programacao programacao;
    /**
     * Nested channels of this payload; asChannelModel does not copy them.
     */
    private ChannelModel canais[];
    private VODVideoModel[] videos_relacionados;
    private String url;
    private String url_facebook;
    /**
     * Plain category id; the CategoryModel in category is a separate field, and asChannelModel
     * copies neither.
     */
    private int categoria;
    private CategoryModel category;
    /**
     * Boxed flag defaulting to false; setLow(null) makes getLow return null.
     */
    private Boolean low = false;

    public Streamings[] getStreamings_low() {
        return streamings_low;
    }

    public void setStreamings_low(Streamings[] streamings_low) {
        this.streamings_low = streamings_low;
    }

    public Streamings getBestStreamingLow() {
        return bestStreamingLow;
    }

    public void setBestStreamingLow(Streamings bestStreamingLow) {
        this.bestStreamingLow = bestStreamingLow;
    }

    public VODVideoModel[] getVideos_relacionados() {
        return videos_relacionados;
    }

    public void setVideos_relacionados(VODVideoModel[] videos_relacionados) {
        this.videos_relacionados = videos_relacionados;
    }

    public boolean isNo_ar() {
        return no_ar;
    }

    public void setNo_ar(boolean no_ar) {
        this.no_ar = no_ar;
    }

    public String getUrl_facebook() {
        return url_facebook;
    }

    public void setUrl_facebook(String url_facebook) {
        this.url_facebook = url_facebook;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isPublicado() {
        return publicado;
    }

    public void setPublicado(boolean publicado) {
        this.publicado = publicado;
    }

    public Streamings[] getStreamings() {
        return streamings;
    }

    public void setStreamings(Streamings[] streamings) {
        this.streamings = streamings;
    }

    public Programacao getProgramacao() {
        return programacao;
    }

    public void setProgramacao(Programacao programacao) {
        this.programacao = programacao;
    }

    public Streamings getBestStreaming() {
        return bestStreaming;
    }

    public void setBestStreaming(Streamings bestStreaming) {
        this.bestStreaming = bestStreaming;
    }

    /**
     * Returns the explicit cast pick when set, else the first chromecast entry, else null.
     * Example: with bestCastStreaming null and chromecast [a, b] it returns a; a null or empty
     * chromecast gives null. The fallback is not stored, so a later setChromecast shows up on the
     * next call.
     */
    public Streamings getBestCastStreaming() {
        if (bestCastStreaming == null) {
            if (getChromecast() != null && getChromecast().length > 0)
                return getChromecast()[0];
            else
                return null;
        } else
            return bestCastStreaming;
    }

    public void setBestCastStreaming(Streamings bestStreaming) {
        this.bestCastStreaming = bestStreaming;
    }

    public ChannelModel[] getCanais() {
        return canais;
    }

    public void setCanais(ChannelModel[] canais) {
        this.canais = canais;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo_web() {
        return logo_web;
    }

    public void setLogo_web(String logo_web) {
        this.logo_web = logo_web;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceholder_web() {
        return placeholder_web;
    }

    public void setPlaceholder_web(String placeholder_web) {
        this.placeholder_web = placeholder_web;
    }

    public Streamings[] getChromecast() {
        return chromecast;
    }

    public void setChromecast(Streamings[] chromecast) {
        this.chromecast = chromecast;
    }

    public int getCategoria() {
        return categoria;
    }

    public void setCategoria(int categoria) {
        this.categoria = categoria;
    }

    public CategoryModel getCategory() {
        return category;
    }

    public void setCategory(CategoryModel category) {
        this.category = category;
    }

    public Boolean getLow() {
        return low;
    }

    public void setLow(Boolean low) {
        this.low = low;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null array as null; nested models use their own toString, so
        // canais and videos_relacionados can make this string long.
        return "CanalModel{" +
                "id=" + id +
                ", nome='" + nome + '\'' +
                ", slug='" + slug + '\'' +
                ", logo='" + logo + '\'' +
                ", logo_web='" + logo_web + '\'' +
                ", placeholder='" + placeholder + '\'' +
                ", placeholder_web='" + placeholder_web + '\'' +
                ", publicado=" + publicado +
                ", no_ar=" + no_ar +
                ", streamings=" + Arrays.toString(streamings) +
                ", streamings_low=" + Arrays.toString(streamings_low) +
                ", chromecast=" + Arrays.toString(chromecast) +
                ", bestStreaming=" + bestStreaming +
                ", bestStreamingLow=" + bestStreamingLow +
                ", bestCastStreaming=" + bestCastStreaming +
                ", programacao=" + programacao +
                ", canais=" + Arrays.toString(canais) +
                ", videos_relacionados=" + Arrays.toString(videos_relacionados) +
                ", url='" + url + '\'' +
                ", url_facebook='" + url_facebook + '\'' +
                ", categoria=" + categoria +
                ", category=" + category +
                ", low=" + low +
                '}';
    }

    /**
     * Builds a new ChannelModel from twelve fields only. streamings_low, chromecast,
     * bestStreamingLow, bestCastStreaming, categoria and low keep ChannelModel's defaults, so the
     * result's getChromecastURLForUser falls through to bestStreaming or streamings[0]. The arrays
     * and objects are passed by reference, not copied.
     */
    public ChannelModel asChannelModel() {
        return new ChannelModel(id, nome, slug, logo, logo_web, placeholder, placeholder_web, publicado, no_ar, streamings, bestStreaming, programacao);
    }
}
