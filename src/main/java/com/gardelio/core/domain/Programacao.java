package com.gardelio.core.domain;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The programme on a channel. For a match the description holds the match id.
 */
public class Programacao implements Serializable {

    private String nome;
    private String titulo;
    private String descricao;
    private String imagem;
    private String inicio;
    private Boolean ao_vivo;
    private boolean privado;
    private PartidaObj partida;

    public PartidaObj getPartida() {
        return partida;
    }

    public String getNome() {
        return nome;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getImagem() {
        return imagem;
    }

    public Boolean getAo_vivo() {
        return ao_vivo;
    }

    public void setAo_vivo(Boolean ao_vivo) {
        this.ao_vivo = ao_vivo;
    }

    public boolean isPrivado() {
        return privado;
    }

    public void setPrivado(boolean privado) {
        this.privado = privado;
    }

    /**
     * The start ("yyyy-MM-dd'T'HH:mm:ss", local time), or null when absent or unparsable.
     */
    public Date getConvertedDate() {
        if (inicio == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(inicio);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The match id held in the description, 0 when there is none.
     */
    public int matchId() {
        try {
            return Integer.parseInt(descricao.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
