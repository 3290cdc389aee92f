/*
 * Playable channel model: it implements PlayableItem, picks which stream to use and builds
 * per-user stream URLs from the chosen stream's url and access token. Streams come in three arrays
 * (streamings, streamings_low, chromecast) with matching explicit best picks. Each getBest getter
 * returns the explicit pick or the first array entry, and the URL, media-id and text getters read
 * through these and through the Programacao. Objects are built empty, from the twelve fields that
 * CanalModel.asChannelModel passes, or from a VideoModel. castStreamingModel later refreshes the
 * three arrays from a CanalModel, and equals and hashCode key on id plus programme data.
 */
package com.gardelio.core.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    private Streamings streamings[];
    private Streamings streamings_low[];
    private Streamings chromecast[];
    private Streamings bestStreaming;
    private Streamings bestStreamingLow;
    private Streamings bestCastStreaming;
    private Programacao programacao;
    private int categoria;
    /**
     * Boxed flag defaulting to false; setLow(null) makes getLow return null.
     */
    private Boolean low = false;
    /**
     * Playback flag changed only through setPlaying; no other method here reads it.
     */
    private boolean isPlaying = false;
    /**
     * No method here assigns it, so isPlayout returns whatever the field holds, null by default;
     * unboxing a null result throws NullPointerException.
     */
    private Boolean is_playout;

    /**
     * The no-argument, twelve-argument and VideoModel constructors create it empty.
     */
    private List<String> badStreamings;

    /**
     * Leaves every other field at its default: arrays, best picks and programacao null, low false,
     * id 0.
     */
    public ChannelModel() {
        this.badStreamings = new ArrayList<>();
    }

    /**
     * CanalModel.asChannelModel calls this one. Arrays and objects are stored by reference, and
     * streamings_low, chromecast, bestStreamingLow and bestCastStreaming stay null.
     */
    public ChannelModel (int id, String nome, String slug, String logo, String logo_web, String placeholder, String placeholder_web, boolean publicado, boolean no_ar, Streamings[] streamings, Streamings bestStreaming, Programacao programacao) {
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
        this.badStreamings = new ArrayList<>();
    }

    /**
     * Wraps a single video as a non-live channel. It has one built stream holding the video's
     * token, mediastream id and embed URL, and a Programacao with ao_vivo false and the video's
     * privado flag. streamings and chromecast stay null, so getMediaStreamId falls back to
     * bestStreaming for such a channel.
     */
    public ChannelModel(VideoModel video) {
        this.badStreamings = new ArrayList<>();

        // bestStreaming is set directly, so getBestStreaming returns it without touching the null
        // streamings array.
        this.bestStreaming = new Streamings();
        this.bestStreaming.setMediastream_access_token(video.getMdsToken());
        this.id = video.getId();
        this.placeholder = video.getImagem();
        this.programacao = new Programacao();
        this.programacao.setAo_vivo(false);
        this.programacao.setPrivado(video.isPrivado());
        bestStreaming.setMediastream_id(video.getMediastream_id());
        bestStreaming.setIs_mediastream(false);
        bestStreaming.setUrl(video.getMsd_embed());
    }

    public Streamings[] getStreamings_low() {
        return streamings_low;
    }

    public void setStreamings_low(Streamings[] streamings_low) {
        this.streamings_low = streamings_low;
    }

    /**
     * Explicit low pick first, else streamings_low[0], else null. Example: with no pick and
     * streamings_low [x], each call returns x without storing it.
     */
    public Streamings getBestStreamingLow() {
        if (bestStreamingLow == null) {
            if (getStreamings_low() != null && getStreamings_low().length > 0)
                return getStreamings_low()[0];
            else
                return null;
        } else
            return bestStreamingLow;
    }

    public void setBestStreamingLow(Streamings bestStreamingLow) {
        this.bestStreamingLow = bestStreamingLow;
    }

    /**
     * Replaces the array with an empty one rather than null. Either way getBestStreaming returns
     * null unless bestStreaming is set, and getMediaStreamId moves on to chromecast. bestStreaming
     * itself is kept.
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
     * Explicit pick first, else streamings[0], else null; the fallback is computed per call, not
     * cached. Example: after castStreamingModel swaps in a new streamings array, a channel with no
     * explicit pick returns the new first entry, but one with bestStreaming set keeps the old
     * pick.
     */
    public Streamings getBestStreaming() {
        if (bestStreaming == null) {
            if (getStreamings() != null && getStreamings().length > 0)
                return getStreamings()[0];
            else
                return null;
        } else
            return bestStreaming;
    }

    public void setBestStreaming(Streamings bestStreaming) {
        this.bestStreaming = bestStreaming;
    }

    /**
     * Same pattern over chromecast only; it never falls back to getBestStreaming itself, which is
     * left to getURLForUser.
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

    public boolean isNo_ar() {
        return no_ar;
    }

    public void setNo_ar(boolean no_ar) {
        this.no_ar = no_ar;
    }

    public Boolean getLow() {
        return low;
    }

    public void setLow(Boolean low) {
        this.low = low;
    }

    public Boolean isPlayout() {
        return is_playout;
    }

    /**
     * Copies only the three stream arrays, by reference, from the CanalModel. Best picks,
     * programme, badStreamings and the other fields keep their values, so explicit picks set
     * earlier still win over the new arrays.
     */
    public void castStreamingModel(CanalModel novaFonte) {
        this.setStreamings(novaFonte.getStreamings());
        this.setStreamings_low(novaFonte.getStreamings_low());
        this.setChromecast(novaFonte.getChromecast());
    }

    @Override
    public String toString() {
        // Labels itself CanalObj. Unlike CanalModel's version it includes badStreamings, but it
        // prints neither isPlaying nor is_playout.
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
     * Reads the programme's descricao as an integer. Empty text gives 0. Any exception, such as a
     * null programme or descricao or text like "12a" that Integer.parseInt rejects, is printed and
     * also gives 0, so 0 means no usable id. Example: descricao "4821" returns 4821.
     */
    public int getLiveMatchId () {
        int value = 0;
        try {
            if (!getProgramacao().getDescricao().isEmpty())
                value = Integer.parseInt(getProgramacao().getDescricao());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    @Override
    public String getChromecastURLForUser(String cpf) {
        // Only chromecast[0] is used in this branch; bestCastStreaming is ignored here.
        if (chromecast != null && chromecast.length > 0) {
            Streamings streaming = chromecast[0];

            StringBuilder urlBuilder = new StringBuilder();
            // Example: url u, token t and cpf 1 give "u?access_token=t&c=1-androidcc". cpf is
            // appended as given, with no URL encoding, and StringBuilder writes a null url or
            // token as the text null.
            urlBuilder.append(streaming.getUrl());
            urlBuilder.append("?access_token=");
            urlBuilder.append(streaming.getMediastream_access_token());
            urlBuilder.append("&c=");
            urlBuilder.append(cpf);
            urlBuilder.append("-");
            urlBuilder.append("androidcc");

            return urlBuilder.toString();
        } else {
            // With no chromecast entries it builds the general URL, which ends in -android
            // instead.
            return getURLForUser(cpf);
        }
    }

    /**
     * Checks streamings first, then chromecast, and only ever reads index 0; then bestStreaming.
     */
    @Override
    public String getMediaStreamId() {
        if (streamings != null && streamings.length > 0) {
            return streamings[0].getMediastream_id();
        } else if (chromecast != null && chromecast.length > 0) {
            return chromecast[0].getMediastream_id();
        } else {
            // Reading the field directly gives the same result as getBestStreaming here, because
            // streamings is already known to be null or empty.
            return bestStreaming != null ? bestStreaming.getMediastream_id() : null;
        }
    }

    @Override
    public String getTitle() {
        // Without a programme this returns an empty string, while getImage and getYouboraTitle
        // return null, so callers handle the two kinds of getters differently.
        if (getProgramacao() != null) {
            return getProgramacao().getTitulo();
        } else {
            return "";
        }
    }

    /**
     * Same layout as the chromecast URL, but takes the stream from getBestCastStreaming (or
     * getBestStreaming when that is null) and ends in "-android". With url u, token t and cpf 1
     * the result is "u?access_token=t&c=1-android".
     */
    @Override
    public String getURLForUser(String cpf) {
        // The chosen stream is dereferenced at once, so a cast pick, a best pick or a non-empty
        // array behind one of them has to exist.
        Streamings streaming = getBestCastStreaming() != null ? getBestCastStreaming() : getBestStreaming();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(streaming.getUrl());
        urlBuilder.append("?access_token=");
        urlBuilder.append(streaming.getMediastream_access_token());
        urlBuilder.append("&c=");
        urlBuilder.append(cpf);
        urlBuilder.append("-");
        urlBuilder.append("android");
        return urlBuilder.toString();
    }

    @Override
    public String getDescription() {
        // Returns the same text that getLiveMatchId parses as a number.
        if (getProgramacao() != null) {
            return getProgramacao().getDescricao();
        } else {
            return "";
        }
    }

    @Override
    public String getImage() {
        if (getProgramacao() != null) {
            return getProgramacao().getImagem();
        } else {
            return null;
        }
    }

    /**
     * Returns the programme's nome, while getYouboraParam4 returns the channel's own nome.
     */
    @Override
    public String getYouboraTitle() {
        if (getProgramacao() != null) {
            return getProgramacao().getNome();
        } else {
            return null;
        }
    }

    @Override
    public String getYouboraParam4() {
        return getNome();
    }

    /**
     * Equal only when the ids match and both programmes have the same non-null imagem and nome. A
     * channel without a programme is never equal to any other channel.
     */
    @Override
    public boolean equals(Object other) {
        // The identity check lets a channel equal itself even without a programme, which the rule
        // below would otherwise reject.
        if (this == other) {
            return true;
        }
        if (other instanceof ChannelModel) {
            ChannelModel channel = (ChannelModel) other;
            if (programacao != null &&
                    channel.programacao != null &&
                    this.id == channel.id &&
                    programacao.getImagem() != null &&
                    programacao.getImagem().equals(channel.programacao.getImagem()) &&
                    programacao.getNome() != null &&
                    programacao.getNome().equals(channel.programacao.getNome())
            ) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Keyed on id alone, which agrees with equals because equal channels must share an id;
     * channels with the same id but different programmes share a hash yet compare unequal.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Returns the live list, so adding entries changes this channel's state; setBadStreamings can
     * replace it with any list, null included.
     */
    public List<String> getBadStreamings() {
        return badStreamings;
    }

    public void setBadStreamings(List<String> badStreamings) {
        this.badStreamings = badStreamings;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
