/*
 * Serializable model of a match: an id, two boxed Boolean flags for scoring and voting, and two
 * participants. A participant is a Participante holding an id, name, image, score, vote count,
 * percentage and colour. The boxed types stay null when a value was never set, so unboxing them in
 * a condition throws NullPointerException. Participante is a non-static inner class, so each
 * instance needs an enclosing PartidaObj and keeps a reference to it.
 */
package com.garvafen.esporteinterativo3.obj;

import java.io.Serializable;

public class PartidaObj implements Serializable {

    private Integer id;
    /**
     * Both flags are Boolean, not boolean; test them against Boolean.TRUE or check for null before
     * using them in a condition.
     */
    private Boolean possui_pontuacao;
    private Boolean possui_votacao;
    private Participante participante_a;
    private Participante participante_b;

    public PartidaObj() {
    }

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

    /**
     * The parameter name contains "ç", which is a legal Java identifier character. It has no
     * effect on the field being set.
     */
    public void setPossui_pontuacao(Boolean possui_pontuação) {
        this.possui_pontuacao = possui_pontuação;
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
        // The labels differ from the field names: the prefix is "Partida" and the scoring label is
        // written "possui_pontuação".
        return "Partida{" +
                "id=" + id +
                ", possui_pontuação=" + possui_pontuacao +
                ", possui_votacao=" + possui_votacao +
                ", participante_a=" + participante_a +
                ", participante_b=" + participante_b +
                '}';
    }

    /**
     * Being non-static, a Participante keeps a reference to its PartidaObj. Java serialization of
     * a Participante therefore writes the enclosing match as well.
     */
    public class Participante implements Serializable{
        private Integer id;
        private String nome;
        private String imagem;
        /**
         * pontuacao and votos are Integer, so either can be null when absent.
         */
        private Integer pontuacao;
        private Integer votos;
        /**
         * Stored as received; nothing here computes it from votos.
         */
        private Double porcentagem;
        private String cor;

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
