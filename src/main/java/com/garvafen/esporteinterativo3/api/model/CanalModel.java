/*
 * Carries a channel as received from the API: its stream lists for normal, low and Chromecast
 * playback, its schedule, related videos and category, plus the response fields inherited from
 * DefaultRest. Almost all members are plain accessors. getBestCastStreaming falls back to the
 * first Chromecast entry when no cast stream was set. asChannelModel turns the object into a
 * ChannelModel that carries only part of these fields.
 */
package com.garvafen.esporteinterativo3.api.model;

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
     * Stream arrays may be null or empty; toString prints a null array as "null" through
     * Arrays.toString.
     */
    private Streamings[] streamings;
    private Streamings[] streamings_low;
    private Streamings[] chromecast;
    /**
     * Chosen streams are kept apart from the arrays. Only bestCastStreaming has a fallback here;
     * the other two getters return the field as set, possibly null.
     */
    private Streamings bestStreaming;
    private Streamings bestStreamingLow;
    private Streamings bestCastStreaming;
    private Programacao programacao;
    private ChannelModel[] canais;
    private VODVideoModel[] videos_relacionados;
    private String url;
    private String url_facebook;
    /**
     * categoria holds a number while category holds a CategoryModel; the two are set independently
     * and nothing here keeps them in step.
     */
    private int categoria;
    private CategoryModel category;
    /**
     * Boxed Boolean starting at false; setLow accepts null, so callers that unbox getLow must
     * allow for it.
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
     * Returns the explicitly set cast stream. Only when that is null does it take element 0 of
     * chromecast, and it returns null when chromecast is null or empty. Example: bestCastStreaming
     * null and chromecast [A, B] gives A.
     */
    public Streamings getBestCastStreaming() {
        Streamings s = bestCastStreaming;

        if (s == null) {

            if (getChromecast() != null && getChromecast().length > 0) {
                s = getChromecast()[0];
            }
        }

        return s;
    }

    public void setBestCastStreaming(Streamings bestCastStreaming) {
        this.bestCastStreaming = bestCastStreaming;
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
     * Copies id, names, images, flags, the streamings array reference, bestStreaming and
     * programacao into a new ChannelModel. streamings_low, chromecast, bestStreamingLow,
     * bestCastStreaming, canais, related videos, categoria and low are not carried over. The array
     * is shared rather than copied, so changing its elements affects both objects. The constructor
     * used leaves the result's badStreamings null and its low false.
     */
    public ChannelModel asChannelModel() {
        // Arguments are positional and several adjacent ones are Strings, so swapping two would
        // still compile; keep this order in step with ChannelModel's twelve-parameter constructor.
        return new ChannelModel(id, nome, slug, logo, logo_web, placeholder, placeholder_web, publicado, no_ar, streamings, bestStreaming, programacao);
    }
}
