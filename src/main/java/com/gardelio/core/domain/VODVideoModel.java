/*
 * Carries one video's id, URL, title, description, image, HTML title and description, and a
 * private flag, each with a plain getter and setter and no checks. Nothing ties the plain and HTML
 * texts together; each is stored as given, and until set the id reads 0, the flag false and the
 * strings null.
 */
package com.gardelio.core.domain;

import java.io.Serializable;

/**
 * Video list entry; also the VODVideoModel table of AppDatabase (favourites).
 */
public class VODVideoModel implements Serializable {

    /**
     * Primitive, so an entry never given an id reads 0.
     */
    private int id;
    private String url;
    private String titulo;
    private String descricao;
    private String imagem;
    /**
     * HTML variants of the title and description, kept apart from the plain ones.
     */
    private String html_titulo;
    private String html_descricao;
    private boolean privado;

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

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getHtml_titulo() {
        return html_titulo;
    }

    public void setHtml_titulo(String html_titulo) {
        this.html_titulo = html_titulo;
    }

    public String getHtml_descricao() {
        return html_descricao;
    }

    public void setHtml_descricao(String html_descricao) {
        this.html_descricao = html_descricao;
    }

    public boolean isPrivado() {
        return privado;
    }

    public void setPrivado(boolean privado) {
        this.privado = privado;
    }
}
