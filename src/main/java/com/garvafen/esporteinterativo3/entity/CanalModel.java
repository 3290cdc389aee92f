/*
 * Carries one channel's data from a response: nome, slug, logo and placeholder images, the
 * publicado and no_ar flags, stream arrays for normal, low and chromecast playback with a chosen
 * best entry for each, programacao, related canais and videos, and the category both as an int id
 * and as a CategoriaObj. It extends DefaultRest, so the same object also carries error, sucesso
 * and mensagem fields. Every accessor stores or returns values as they are, except
 * getBestCastStreaming, which falls back to the first chromecast entry when no cast stream was
 * set. toString lists the channel fields but not the inherited ones.
 */
package com.garvafen.esporteinterativo3.entity;

import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.garvafen.esporteinterativo3.obj.CategoriaObj;
import com.garvafen.esporteinterativo3.obj.Programacao;
import com.garvafen.esporteinterativo3.obj.Streamings;
import com.garvafen.esporteinterativo3.obj.VideoObj;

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
     * Array getters and setters hand over the same array reference, so a caller that changes an
     * element changes this model too.
     */
    private Streamings[] streamings;
    private Streamings[] streamings_low;
    /**
     * The three best* fields are filled only through their setters and are never derived from the
     * arrays, except for the read-side fallback in getBestCastStreaming.
     */
    private Streamings bestStreamingLow;
    private Streamings[] chromecast;
    private Streamings bestStreaming;
    private Streamings bestCastStreaming;
    private Programacao programacao;
    private CanalObj[] canais;
    private VideoObj[] videos_relacionados;
    private String url;
    private String url_facebook;
    private int categoria;// id da categoria
    private CategoriaObj category;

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

    public VideoObj[] getVideos_relacionados() {
        return videos_relacionados;
    }

    public void setVideos_relacionados(VideoObj[] videos_relacionados) {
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

    public void setBestStreaming(Streamings bestStreming) {
        this.bestStreaming = bestStreming;
    }


    public Streamings getBestCastStreaming() {
        // A stored bestCastStreaming always wins; otherwise the first chromecast entry is used, or
        // null when chromecast is null or empty. Example: bestCastStreaming null and chromecast
        // holding two entries returns chromecast[0]; chromecast of length 0 returns null. The null
        // check must come before the length check, or a null array would throw
        // NullPointerException.
        return bestCastStreaming == null ? getChromecast() == null || getChromecast().length <= 0 ? null : getChromecast()[0] : bestCastStreaming;
    }

    public void setBestCastStreaming(Streamings bestCastStreaming) {
        this.bestCastStreaming = bestCastStreaming;
    }

    public CanalObj[] getCanais() {
        return canais;
    }

    public void setCanais(CanalObj[] canais) {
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

    public CategoriaObj getCategory() {
        return category;
    }

    public void setCategory(CategoriaObj category) {
        this.category = category;
    }

    /**
     * A boxed Boolean that starts as false, so getLow returns false rather than null until setLow
     * is called; setLow(null) does store null, and unboxing that to boolean would then throw
     * NullPointerException.
     */
    private Boolean low = false;

    public Boolean getLow() {
        return low;
    }

    public void setLow(Boolean low) {
        this.low = low;
    }

    @Override
    public String toString() {
        // Arrays go through Arrays.toString so their elements are printed, and a null array prints
        // as null. bestCastStreaming prints the stored field, not the chromecast fallback that its
        // getter returns.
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
}
