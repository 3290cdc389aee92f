/*
 * Video page model that extends DefaultRest and implements PlayableItem. It stores a video's own
 * metadata, lists of free, most-watched and related VODVideoModel entries, a category map and a
 * banner. For playback, the PlayableItem methods read the mds_* fields: they build per-user embed
 * URLs from mds_embed and mds_token, and report mds_id as the stream id. The title serves as both
 * the display title and the Youbora title. The description reported to the player is always empty,
 * whatever descricao holds.
 */
package com.gardelio.core.domain;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class VideoModel extends DefaultRest implements PlayableItem {

    private int id;
    private String titulo;
    private String descricao;
    private String url;
    private String[] tags;
    private String imagem;
    private String url_video;
    private String dailymotion_id;
    /**
     * These fields drive playback: getMediaStreamId returns mds_id, and both URL builders join
     * mds_embed with mds_token.
     */
    private String mds_id;
    private String mds_token;
    private String mds_embed;
    private boolean privado;

    private VODVideoModel[] videos_gratis;
    private VODVideoModel[] videos_mais_vistos;
    private VODVideoModel[] videos_relacionados;
    /**
     * Starts as an empty banner, so getBanner returns a non-null object unless setBanner is given
     * null. BannerModel is an inner class, so this instance is bound to this VideoModel.
     */
    private BannerModel banner = new BannerModel();;
    private HashMap<Integer, String> categorias;
    private String url_facebook;


    private String slug;
    private String categoria_slug;
    /**
     * Kept apart from mds_id: getMediastream_id returns this field, while the PlayableItem method
     * getMediaStreamId returns mds_id, so the two accessors are not interchangeable.
     */
    private String id_mediastream;
    private boolean degustacao;


    public BannerModel getBanner() {
        return banner;
    }

    public void setBanner(BannerModel banner) {
        this.banner = banner;
    }

    public String getMediastream_id() {
        return id_mediastream;
    }

    public void setId_mediastream(String id_mediastream) {
        this.id_mediastream = id_mediastream;
    }

    /**
     * The accessor names use "Msd" while the field is mds_embed; both refer to the embed URL
     * prefix used by the URL builders.
     */
    public String getMsd_embed() {
        return mds_embed;
    }

    public void setMsd_embed(String msd_embed) {
        this.mds_embed = msd_embed;
    }

    public String getMds_id() {
        return mds_id;
    }

    public void setMds_id(String mds_id) { this.mds_id = mds_id; }

    public boolean isPrivado() {
        return privado;
    }

    public void setPrivado(boolean privado) {
        this.privado = privado;
    }

    public String getMdsToken() {
        return mds_token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    @Override
    public String getTitle() {
        return titulo;
    }

    @Override
    public String getYouboraTitle() {
        return titulo;
    }

    @Override
    public String getYouboraParam4() {
        // Reports the numeric id as text; for example, id 123 gives "123".
        return String.valueOf(getId());
    }

    @Override
    public String getImage() {
        return imagem;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Plain concatenation with no encoding: for embed E, token T and user "42" the result is
     * E?access_token=T&c=42-android. A null part appears as the text "null".
     */
    @Override
    public String getURLForUser(String user) {
        return this.mds_embed + "?access_token=" + this.mds_token + "&c=" + user + "-android";
    }

    /**
     * Same as getURLForUser except that the c parameter ends in "-androidcc", so Chromecast
     * requests carry a different c value from on-device ones.
     */
    @Override
    public String getChromecastURLForUser(String user) {
        return this.mds_embed + "?access_token=" + this.mds_token + "&c=" + user + "-androidcc";
    }

    @Override
    public String getMediaStreamId() {
        return this.mds_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getUrl_video() {
        return url_video;
    }

    public void setUrl_video(String url_video) {
        this.url_video = url_video;
    }

    public String getDailymotion_id() {
        return dailymotion_id;
    }

    public void setDailymotion_id(String dailymotion_id) {
        this.dailymotion_id = dailymotion_id;
    }

    public VODVideoModel[] getVideos_gratis() {
        return videos_gratis;
    }

    public void setVideos_gratis(VODVideoModel[] videos_gratis) {
        this.videos_gratis = videos_gratis;
    }

    public VODVideoModel[] getVideos_mais_vistos() {
        return videos_mais_vistos;
    }

    public void setVideos_mais_vistos(VODVideoModel[] videos_mais_vistos) {
        this.videos_mais_vistos = videos_mais_vistos;
    }

    public VODVideoModel[] getVideos_relacionados() {
        return videos_relacionados;
    }

    public void setVideos_relacionados(VODVideoModel[] videos_relacionados) {
        this.videos_relacionados = videos_relacionados;
    }

    public HashMap<Integer, String> getCategorias() {
        return categorias;
    }

    public void setCategorias(HashMap<Integer, String> categorias) {
        this.categorias = categorias;
    }

    public String getUrl_facebook() {
        return url_facebook;
    }

    public void setUrl_facebook(String url_facebook) {
        this.url_facebook = url_facebook;
    }

    @Override
    public String toString() {
        // Omits tags, imagem, the mds fields, privado, banner, slug, categoria_slug and
        // degustacao. Arrays print through Arrays.toString, so a null array prints as "null".
        return "VideoModel{" +
                "id=" + id +
                ", titulo='" + titulo + '\'' +
                ", descricao='" + descricao + '\'' +
                ", url_video='" + url_video + '\'' +
                ", dailymotion_id='" + dailymotion_id + '\'' +
                ", videos_gratis=" + Arrays.toString(videos_gratis) +
                ", videos_mais_vistos=" + Arrays.toString(videos_mais_vistos) +
                ", videos_relacionados=" + Arrays.toString(videos_relacionados) +
                ", categorias=" + categorias +
                ", url_facebook='" + url_facebook + '\'' +
                '}';
    }

    /**
     * Returns an empty string instead of descricao; getDescricao still exposes the stored text.
     */
    @Override
    public String getDescription() {
        return "";
    }

    /**
     * A non-static inner class: each instance holds a reference to its enclosing VideoModel, and
     * serializing it serializes that VideoModel too. Its id is a String, unlike VideoModel's int
     * id.
     */
    public class BannerModel implements Serializable{

        private String id;
        private String imagem;
        private String tipo;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTipo() {
            return tipo;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }

        public String getImagem() {
            return imagem;
        }

        public void setImagem(String imagem) {
            this.imagem = imagem;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
