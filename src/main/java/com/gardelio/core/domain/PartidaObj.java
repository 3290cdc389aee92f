/*
 * Holds one match between two participants as a serializable bean. The outer object carries an id,
 * two flags for whether scoring and voting apply, and two Participante instances, each with
 * colour, image, name, score, vote count and percentage. Every field is a wrapper type, so an
 * unset value reads as null rather than zero or false, and callers must check before unboxing.
 * Nothing here computes scores or percentages: values arrive through setters or the full
 * constructor and are read back through getters.
 */
package com.gardelio.core.domain;

import java.io.Serializable;

public class PartidaObj implements Serializable {
    private Integer id;
    /**
     * Boolean rather than boolean, so a flag that was never set reads as null, and unboxing it in
     * a condition throws NullPointerException.
     */
    private Boolean possui_pontuacao;
    private Boolean possui_votacao;
    /**
     * Typed as the inner class Participante, so each participant belongs to an enclosing
     * PartidaObj.
     */
    private Participante participante_a;
    private Participante participante_b;

    public PartidaObj() {
    }

    /**
     * Stores the given references as they are; any argument may be null.
     */
    public PartidaObj(Integer id, Boolean possui_pontuacao, Boolean possui_votacao, Participante participante_a, Participante participante_b) {
        this.id = id;
        this.possui_pontuacao = possui_pontuacao;
        this.possui_votacao = possui_votacao;
        this.participante_a = participante_a;
        this.participante_b = participante_b;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getPossui_pontuacao() {
        return possui_pontuacao;
    }

    public void setPossui_pontuacao(Boolean possui_pontuacao) {
        this.possui_pontuacao = possui_pontuacao;
    }

    public Boolean getPossui_votacao() {
        return possui_votacao;
    }

    public void setPossui_votacao(Boolean possui_votacao) {
        this.possui_votacao = possui_votacao;
    }

    public Participante getParticipante_a() {
        return participante_a;
    }

    public void setParticipante_a(Participante participante_a) {
        this.participante_a = participante_a;
    }

    public Participante getParticipante_b() {
        return participante_b;
    }

    public void setParticipante_b(Participante participante_b) {
        this.participante_b = participante_b;
    }

    @Override
    public String toString() {
        // The scoring flag is printed under an accented key that differs from the field name, and
        // participants print through Participante's inherited Object toString, since that class
        // does not override it.
        return "Partida{" +
                "id=" + id +
                ", possui_pontuação=" + possui_pontuacao +
                ", possui_votacao=" + possui_votacao +
                ", participante_a=" + participante_a +
                ", participante_b=" + participante_b +
                '}';
    }

    /**
     * A non-static inner class: creating one needs an enclosing instance, as in partida.new
     * Participante(), and serializing a participant also serializes that outer PartidaObj.
     */
    public class Participante implements Serializable{
        private String cor;
        private Integer id;
        private String imagem;
        private String nome;
        private Integer pontuacao;
        /**
         * Stored as given; nothing here derives it from votos or keeps it within any range.
         */
        private Double porcentagem;
        private Integer votos;

        public String getCor() {
            return cor;
        }

        public void setCor(String cor) {
            this.cor = cor;
        }

        public String getImagem() {
            return imagem;
        }

        public void setImagem(String imagem) {
            this.imagem = imagem;
        }

        public Integer getVotos() {
            return votos;
        }

        public void setVotos(Integer votos) {
            this.votos = votos;
        }

        public Double getPorcentagem() {
            return porcentagem;
        }

        public void setPorcentagem(Double porcentagem) {
            this.porcentagem = porcentagem;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getPontuacao() {
            return pontuacao;
        }

        public void setPontuacao(Integer pontuacao) {
            this.pontuacao = pontuacao;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(String nome) {
            this.nome = nome;
        }
    }
}
