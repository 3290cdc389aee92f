/*
 * Response payload extending DefaultRest. It holds featured items, two video lists, channels and
 * two EventoObj arrays, all kept by reference. Several accessor names differ from their fields:
 * getMostSeenVideos and setMostSeenVideos use videos_mais_vistos, getChannels reads canais, and
 * getRecentVideos with setFreeVideos use videos_gratis.
 */
package com.gardelio.core.domain;

import java.util.Arrays;

public class HomeModel extends DefaultRest {
    /**
     * Boxed, so it is null until set, unlike the int ids of the channel models.
     */
    private Integer id;
    private String nome;
    private FeaturedModel[] destaques;
    private VODVideoModel[] videos_mais_vistos;
    private ChannelModel[] canais;
    private VODVideoModel[] videos_gratis;
    /**
     * Typed by full name from another package; only the plain getter and setter touch it.
     */
    private com.garvafen.esporteinterativo3.obj.EventoObj[] proximos_eventos;
    private com.garvafen.esporteinterativo3.obj.EventoObj[] jogos_ao_vivo;

    public com.garvafen.esporteinterativo3.obj.EventoObj[] getProximos_eventos() {
        return proximos_eventos;
    }

    public com.garvafen.esporteinterativo3.obj.EventoObj[] getJogos_ao_vivo() {
        return jogos_ao_vivo;
    }

    public void setProximos_eventos(com.garvafen.esporteinterativo3.obj.EventoObj[] proximos_eventos) {
        this.proximos_eventos = proximos_eventos;
    }

    public void setJogos_ao_vivo(com.garvafen.esporteinterativo3.obj.EventoObj[] jogos_ao_vivo) {
        this.jogos_ao_vivo = jogos_ao_vivo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public FeaturedModel[] getDestaques() {
        return destaques;
    }

    public void setDestaques(FeaturedModel[] destaques) {
        this.destaques = destaques;
    }

    public VODVideoModel[] getMostSeenVideos() {
        return videos_mais_vistos;
    }

    public void setMostSeenVideos(VODVideoModel[] videos_mais_vistos) {
        this.videos_mais_vistos = videos_mais_vistos;
    }

    public ChannelModel[] getChannels() {
        return canais;
    }

    public void setCanais(ChannelModel[] canais) {
        this.canais = canais;
    }

    /**
     * Returns videos_gratis, the same array that setFreeVideos stores.
     */
    public VODVideoModel[] getRecentVideos() {
        return videos_gratis;
    }

    public void setFreeVideos(VODVideoModel[] videos_gratis) {
        this.videos_gratis = videos_gratis;
    }

    @Override
    public String toString() {
        // Prints neither EventoObj array nor the inherited DefaultRest fields.
        return "HomeModel{" +
                "id=" + id +
                ", nome='" + nome + '\'' +
                ", destaques=" + Arrays.toString(destaques) +
                ", videos_mais_vistos=" + Arrays.toString(videos_mais_vistos) +
                ", canais=" + Arrays.toString(canais) +
                ", videos_gratis=" + Arrays.toString(videos_gratis) +
                '}';
    }
}
