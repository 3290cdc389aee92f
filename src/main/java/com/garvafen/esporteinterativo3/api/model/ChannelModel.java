/*
 * Represents a playable live channel for the PlayableItem interface. It stores normal, low-quality
 * and Chromecast stream lists, an optionally chosen stream for each, and a list of hosts marked
 * bad, and builds playback URLs from them. Each best-stream getter returns the chosen stream when
 * set and otherwise the first element of the matching array. Stream choice goes through
 * BestStreamingHelper, which receives this object via setBestStreaming and checkBetStreaming.
 * Channels come from the API, from CanalModel.asChannelModel, or from a VideoModel, which yields a
 * single bestStreaming and no arrays.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.garvafen.esporteinterativo3.utils.BestStreamingHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Same fields as CanalModel except canais, related videos, the two URLs and category, and with
 * badStreamings added.
 */
public class ChannelModel implements Serializable, PlayableItem {
    private int id;
    private String nome;
    private String slug;
    private String logo;
    private String logo_web;
    private String placeholder;
    private String placeholder_web;
    private boolean publicado;
    private boolean no_ar;
    private Streamings[] streamings;
    private Streamings[] streamings_low;
    private Streamings[] chromecast;
    private Streamings bestStreaming;
    private Streamings bestStreamingLow;
    private Streamings bestCastStreaming;
    private Programacao programacao;
    private int categoria;
    /**
     * Hosts recorded through addBadStreaming, which keeps them free of duplicates;
     * setBadStreamings can replace the list with any list, including null.
     */
    private List<String> badStreamings;
    /**
     * Boxed flag defaulting to false; the VideoModel constructor reads it before any setter can
     * change it.
     */
    private Boolean low = false;

    public ChannelModel() {
        badStreamings = new ArrayList<>();
    }


    /**
     * Unlike the no-argument constructor, this one leaves badStreamings null. addBadStreaming
     * creates the list on first use, but getBadStreamings returns null until then.
     */
    public ChannelModel(int id, String nome, String slug, String logo, String logo_web, String placeholder, String placeholder_web, boolean publicado, boolean no_ar, Streamings[] streamings, Streamings bestStreaming, Programacao programacao) {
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

    /**
     * Same fallback as getBestStreaming but over streamings_low: returns the set value, else
     * element 0 of streamings_low, else null.
     */
    public Streamings getBestStreamingLow() {
        Streamings s = bestStreamingLow;

        if (s == null) {

            if (getStreamings_low() != null && getStreamings_low().length > 0) {
                s = getStreamings_low()[0];
            }
        }

        return s;
    }

    public void setBestStreamingLow(Streamings bestStreamingLow) {
        this.bestStreamingLow = bestStreamingLow;
    }

    /**
     * Sets an empty array rather than null, so the null checks elsewhere still pass. Afterwards
     * getBestStreaming returns only an explicitly set bestStreaming, and getMediaStreamId moves on
     * to chromecast.
     */
    public void removeStreamings() {
        streamings = new Streamings[0];
    }

    public int getCategoria() {
        return categoria;
    }

    public void setCategoria(int categoria) {
        this.categoria = categoria;
    }

    @Override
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

    /**
     * Example: bestStreaming null and streamings [A, B] gives A; with streamings null or empty the
     * result is null.
     */
    public Streamings getBestStreaming() {
        Streamings r = bestStreaming;

        if (r == null) {

            if (getStreamings() != null && getStreamings().length > 0) {
                r = getStreamings()[0];
            }
        }

        return r;
    }

    /**
     * Besides storing the value, builds a BestStreamingHelper on this channel and calls
     * getBestCastHost, ignoring its return value, so this setter does more than assign.
     */
    public void setBestStreaming(Streamings bestStreaming) {
        this.bestStreaming = bestStreaming;
        new BestStreamingHelper(this).getBestCastHost();
    }

    /**
     * Returns the set cast stream, else chromecast element 0, else null; getURLForUser tries this
     * before getBestStreaming.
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


    /**
     * Creates the list on first use and skips a host already present, comparing with equals;
     * adding "h1" twice leaves one entry.
     */
    public void addBadStreaming(String host) {
        if (badStreamings == null) {
            badStreamings = new ArrayList<>();
        }

        if (!badStreamings.contains(host)) {
            badStreamings.add(host);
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
     * Builds a BestStreamingHelper on this channel and calls getBestHost, ignoring its return
     * value.
     */
    public void checkBetStreaming() {
        new BestStreamingHelper(this).getBestHost();
    }

    public Boolean getLow() {
        return low;
    }

    public void setLow(Boolean low) {
        this.low = low;
    }


    /**
     * Copia streamings, streamings_low e chromecast do CanalModel para o objeto atual
     *
     * @param canalModel
     */
    public void castStreamingModel(CanalModel canalModel) {
        // Arrays are assigned by reference, not copied. The chosen bestStreaming, bestStreamingLow
        // and bestCastStreaming are left as they were, so a choice already set still wins over the
        // new arrays in the getters.
        setStreamings(canalModel.getStreamings());
        setStreamings_low(canalModel.getStreamings_low());
        setChromecast(canalModel.getChromecast());
    }

    @Override
    public String toString() {

        // Labels itself CanalObj and, unlike CanalModel, includes badStreamings.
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

    /**
     * Reads the schedule description as a match id. Any exception, such as a null programacao or
     * non-numeric text, is printed and 0 is returned: "1234" gives 1234, "Final" gives 0.
     */
    public int getLiveMatchId() {
        int id = 0;

        try {
            id = Integer.parseInt(getProgramacao().getDescricao());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return id;
    }

    /**
     * Uses the first chromecast entry directly, ignoring bestCastStreaming, and tags the client as
     * "-androidcc". Example: token "abc" gives url?access_token=T&c=abc-androidcc. With no
     * chromecast entries it falls back to getURLForUser, which then uses bestCastStreaming or
     * bestStreaming.
     */
    @Override
    public String getChromecastURLForUser(String user_token) {
        Streamings[] c = getChromecast();

        if (c != null && c.length > 0) {
            Streamings s = c[0];
            return s.getUrl() + "?access_token=" + s.getMediastream_access_token() + "&c=" + user_token + "-androidcc";
        }


        return getURLForUser(user_token);
    }

    /**
     * Order: first streamings entry, then first chromecast entry, then bestStreaming, else
     * null.
     */
    @Override
    public String getMediaStreamId() {
        if (getStreamings() != null && getStreamings().length > 0) {
            return getStreamings()[0].getMediastream_id();
        } else {
            if (getChromecast() != null && getChromecast().length > 0) {
                return getChromecast()[0].getMediastream_id();
            } else {
                return bestStreaming != null ? bestStreaming.getMediastream_id() : null;
            }
        }
    }

    @Override
    public String getTitle() {
        // Returns an empty string when there is no schedule, whereas getImage returns null in that
        // case.
        if (getProgramacao() != null) {
            return getProgramacao().getTitulo();
        }
        return "";
    }

    /**
     * Uses getBestCastStreaming(), either the explicit field or a chromecast entry, else
     * getBestStreaming(); if both are null this throws NullPointerException. The client suffix is "-android", unlike
     * "-androidcc" for Chromecast.
     */
    @Override
    public String getURLForUser(String user_token) {
        Streamings s = getBestCastStreaming() != null ? getBestCastStreaming() : getBestStreaming();
        return s.getUrl() + "?access_token=" + s.getMediastream_access_token() + "&c=" + user_token + "-android";
    }

    @Override
    public String getDescription() {
        // This is the same text that getLiveMatchId parses as a number.
        if (getProgramacao() != null) {
            return getProgramacao().getDescricao();
        }

        return "";
    }

    @Override
    public String getImage() {
        if (getProgramacao() != null) {
            return this.getProgramacao().getImagem();
        } else {
            return null;
        }
    }

    /**
     * Criando um ChannelModel a partir de um VideoModel
     */
    public ChannelModel(VideoModel videoModel) {

            this.badStreamings = new ArrayList<>();
            // Builds a single bestStreaming from the video and leaves the arrays null.
            // getMediaStreamId therefore falls back to bestStreaming for such a channel, since the
            // arrays are null.
            this.bestStreaming = new Streamings();
            this.bestStreaming.setMediastream_access_token(videoModel.getMdsToken());
            this.id = videoModel.getId();
            // Only placeholder is set among the images; logo, nome and slug stay null.
            this.placeholder =  videoModel.getImagem();
            this.programacao = new Programacao();
            // Field initializers run before this body, so low is still false here and ao_vivo is
            // always set to false.
            this.programacao.setAo_vivo(low);
            this.programacao.setPrivado(videoModel.isPrivado());
            this.bestStreaming.setMediastream_id(videoModel.getMediastream_id());
            // Flags the stream with is_mediastream false while it still carries the video's
            // mediastream id and token; its URL is the video's embed address.
            this.bestStreaming.setIs_mediastream(false);
            this.bestStreaming.setUrl(videoModel.getMsd_embed());

        }
}
