/*
 * Serializable featured-item record of text, image, order, id and flag fields, with a target given
 * as a video id, channel id or url. getTipoDestaque maps the raw tipo string through the nested
 * DestaqueType enum to CANAL, VOD, URL or NENHUM on each call. The other methods are plain
 * accessors.
 */
package com.gardelio.core.domain;

import java.io.Serializable;

public class FeaturedModel implements Serializable {
    private int id;
    private int video;
    private String chapeu;
    private String tipo;
    private String titulo;
    private String descricao;
    private String botao;
    private int ordem;
    private String imagem;
    private String background;
    /**
     * Category ids, stored and returned by reference.
     */
    private int categorias[];
    private String url;
    private int canal;
    private boolean ao_vivo;
    private boolean aberto;

    @Override
    public String toString() {
        // Labels itself DestaqueObj and omits video and categorias.
        return "DestaqueObj{" +
                "id=" + id +
                ", chapeu='" + chapeu + '\'' +
                ", titulo='" + titulo + '\'' +
                ", descricao='" + descricao + '\'' +
                ", botao='" + botao + '\'' +
                ", imagem='" + imagem + '\'' +
                ", background='" + background + '\'' +
                ", url='" + url + '\'' +
                ", tipo='" + tipo + '\'' +
                ", ordem=" + ordem +
                ", canal=" + canal +
                ", ao_vivo=" + ao_vivo +
                ", aberto=" + aberto +
                '}';
    }

    public int[] getCategorias() {
        return categorias;
    }

    public void setCategorias(int categorias[]) {
        this.categorias = categorias;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    /**
     * Each constant stores the exact tipo text it matches; NENHUM stores null, so getNameType
     * returns null for it.
     */
    public enum DestaqueType {
        CANAL("Canal"),
        VOD("Video"),
        URL("Url"),
        NENHUM(null);

        private String type;

        DestaqueType(String arg) {
            this.type = arg;
        }

        public String getNameType() {
            return type;
        }

        /**
         * Matching is exact and case-sensitive: "Video" gives VOD, but "video" or any unknown text
         * falls to NENHUM. So does null, which is checked first because a switch on a null String
         * throws NullPointerException.
         */
        public static DestaqueType getDestaqueType(String type) {
            if (type == null) {
                return NENHUM;
            }
            switch (type) {
                case "Canal":
                    return CANAL;
                case "Video":
                    return VOD;
                case "Url":
                    return URL;
                default:
                    return NENHUM;
            }
        }
    }


    public String getTipo() {
        return tipo;
    }

    /**
     * Derived from tipo on every call, so setTipo takes effect at once and nothing is cached.
     */
    public DestaqueType getTipoDestaque() {
        return DestaqueType.getDestaqueType(tipo);
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChapeu() {
        return chapeu;
    }

    public void setChapeu(String chapeu) {
        this.chapeu = chapeu;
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

    public String getBotao() {
        return botao;
    }

    public void setBotao(String botao) {
        this.botao = botao;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOrdem() {
        return ordem;
    }

    public void setOrdem(int ordem) {
        this.ordem = ordem;
    }

    public int getCanal() {
        return canal;
    }

    public void setCanal(int canal) {
        this.canal = canal;
    }

    public boolean isAo_vivo() {
        return ao_vivo;
    }

    public void setAo_vivo(boolean ao_vivo) {
        this.ao_vivo = ao_vivo;
    }

    public boolean isAberto() {
        return aberto;
    }

    public void setAberto(boolean aberto) {
        this.aberto = aberto;
    }
}
