/*
 * Serializable model of one channel: display metadata, three arrays of streams (normal,
 * low-quality and Chromecast), a list of streams marked as bad, and an optional explicit "best"
 * pick for each array. Each best getter returns the explicit pick when one is set, otherwise the
 * first element of the matching array, otherwise null. setBestStreaming and checkBetStreaming
 * create a HostManager around this object and call it for its side effects. castStreamingModel
 * copies the three arrays from a CanalModel. Its Streamings type is the one imported from
 * com.gardelio.core.domain, not the same-named class in this package.
 */
package com.garvafen.esporteinterativo3.obj;

import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.Programacao;
import com.gardelio.core.domain.Streamings;
import com.garvafen.esporteinterativo3.helpers.HostManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CanalObj implements Serializable {

    private int id;
    private String nome;
    private String slug;
    private String logo;
    private String logo_web;
    private String placeholder;
    private String placeholder_web;
    private boolean publicado;
    private boolean no_ar;
    private Streamings streamings[];
    private Streamings streamings_low[];
    /**
     * Created only by the no-arg constructor. After the full constructor it stays null until
     * setBadStreamings is called, so addBadStreaming would throw.
     */
    private List<String> badStreamings;
    private Streamings chromecast[];
    /**
     * A null value in any of the three best fields means "use the first element of the matching
     * array".
     */
    private Streamings bestStreaming;
    private Streamings bestStreamingLow;
    private Streamings bestCastStreaming;
    private Programacao programacao;
    private int categoria;
    /**
     * The initializer runs for both constructors, so low starts as false rather than null.
     */
    private Boolean low = false;

    public CanalObj() {
        badStreamings = new ArrayList<>();
    }

    /**
     * Leaves streamings_low, chromecast, categoria and badStreamings at their defaults.
     */
    public CanalObj(int id, String nome, String slug, String logo, String logo_web, String placeholder, String placeholder_web, boolean publicado, boolean no_ar, Streamings[] streamings, Streamings bestStreaming, Programacao programacao) {
        this.id = id;
        this.nome = nome;
        this.slug = slug;
        this.logo = logo;
        this.logo_web = logo_web;
        this.placeholder = placeholder;
        this.placeholder_web = placeholder_web;
        this.publicado = publicado;
        this.no_ar = no_ar;
        this.streamings = streamings;
        this.bestStreaming = bestStreaming;
        this.programacao = programacao;
    }

    public Streamings[] getStreamings_low() {
        return streamings_low;
    }

    public void setStreamings_low(Streamings[] streamings_low) {
        this.streamings_low = streamings_low;
    }

    public Streamings getBestStreamingLow() {
        // Example: with no explicit pick and streamings_low holding [s1, s2], this returns s1.
        // With a null or empty array it returns null.
        return bestStreamingLow==null?getStreamings_low()!=null && getStreamings_low().length>0?getStreamings_low()[0]:null:bestStreamingLow;
    }

    public void setBestStreamingLow(Streamings bestStreamingLow) {
        this.bestStreamingLow = bestStreamingLow;
    }

    public void removeStreamings() {
        // The array is replaced with an empty one rather than null. getBestStreaming then returns
        // null unless an explicit bestStreaming is set, which still wins.
        this.streamings = new Streamings[0];
    }

    public int getCategoria() {
        return categoria;
    }

    public void setCategoria(int categoria) {
        this.categoria = categoria;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Streamings[] getChromecast() {
        return chromecast;
    }

    public void setChromecast(Streamings[] chromecast) {
        this.chromecast = chromecast;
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
        // Same fallback as getBestStreamingLow: the explicit pick, else streamings[0], else null.
        return bestStreaming==null?getStreamings()!=null && getStreamings().length>0?getStreamings()[0]:null:bestStreaming;
    }

    public void setBestStreaming(Streamings bestStreaming) {
        this.bestStreaming = bestStreaming;
        // The HostManager is built around this object after the new value is stored.
        // getBestCastHost's return value is discarded.
        HostManager hostManager = new HostManager(this);
        hostManager.getBestCastHost();
    }

    public Streamings getBestCastStreaming() {
        // An explicit cast pick wins; otherwise chromecast[0], or null when the array is null or
        // empty.
        return bestCastStreaming==null?getChromecast()!=null && getChromecast().length>0?getChromecast()[0]:null:bestCastStreaming;
    }

    public void setBestCastStreaming(Streamings bestStreaming) {
        this.bestCastStreaming = bestStreaming;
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

    public List<String> getBadStreamings() {
        return badStreamings;
    }

    public void addBadStreaming(String streaming) {
        // Duplicates are detected with equals, so adding "x" twice keeps one entry. Insertion
        // order is preserved.
        if(!this.badStreamings.contains(streaming)) {
            this.badStreamings.add(streaming);
        }
    }

    public void setBadStreamings(List<String> badStreamings) {
        this.badStreamings = badStreamings;
    }

    public boolean isNo_ar() {
        return no_ar;
    }

    public void setNo_ar(boolean no_ar) {
        this.no_ar = no_ar;
    }

    /**
     * Calls getBestHost only for its effect, discarding the return value.
     */
    public void checkBetStreaming() {
        HostManager hostManager = new HostManager(this);
        hostManager.getBestHost();
    }

    public Boolean getLow() {
        return low;
    }

    public void setLow(Boolean low) {
        this.low = low;
    }

    /**
     * Overwrites only the three arrays. Any explicit best picks stay set and keep taking priority
     * over the new arrays' first elements.
     */
    public void castStreamingModel(CanalModel canal) {
        setStreamings(canal.getStreamings());
        setStreamings_low(canal.getStreamings_low());
        setChromecast(canal.getChromecast());
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array and "[]" for an empty one.
        return "CanalObj{" +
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
                ", badStreamings=" + badStreamings +
                ", chromecast=" + Arrays.toString(chromecast) +
                ", bestStreaming=" + bestStreaming +
                ", bestStreamingLow=" + bestStreamingLow +
                ", bestCastStreaming=" + bestCastStreaming +
                ", programacao=" + programacao +
                ", categoria=" + categoria +
                ", low=" + low +
                '}';
    }
}
