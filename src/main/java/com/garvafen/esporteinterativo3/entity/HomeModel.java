/*
 * Holds a home response: id, nome, destaques, the proximos_eventos and jogos_ao_vivo event lists,
 * video lists, canais, and a controle_versao block with an obrigatorio flag. It extends
 * DefaultRest for its error and success fields. Accessors pass stored values through unchanged. Of
 * the fields, only controle_versao starts non-null, and toString prints it with the default Object
 * form, because ControledeVersao does not override toString.
 */
package com.garvafen.esporteinterativo3.entity;

import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.garvafen.esporteinterativo3.obj.DestaqueObj;
import com.garvafen.esporteinterativo3.obj.EventoObj;
import com.garvafen.esporteinterativo3.obj.VideoObj;

import java.util.Arrays;

public class HomeModel extends DefaultRest {

    /**
     * Boxed Integer, so a missing id stays null instead of defaulting to 0.
     */
    private Integer id;
    private String nome;
    private DestaqueObj[] destaques;
    private EventoObj[] proximos_eventos;
    private EventoObj[] jogos_ao_vivo;
    private VideoObj[] videos_mais_vistos;
    private CanalObj[] canais;
    private VideoObj[] videos_gratis;
    /**
     * Created eagerly, so getControle_versao().getObrigatorio() can be called before any setter
     * without a NullPointerException on the outer object. obrigatorio inside it is still null
     * until it is set, and setControle_versao(null) removes this default.
     */
    private ControledeVersao controle_versao = new ControledeVersao();

    public EventoObj[] getJogos_ao_vivo() {
        return jogos_ao_vivo;
    }

    public void setJogos_ao_vivo(EventoObj[] jogos_ao_vivo) {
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

    public DestaqueObj[] getDestaques() {
        return destaques;
    }

    public void setDestaques(DestaqueObj[] destaques) {
        this.destaques = destaques;
    }

    public EventoObj[] getProximos_eventos() {
        return proximos_eventos;
    }

    public void setProximos_eventos(EventoObj[] proximos_eventos) {
        this.proximos_eventos = proximos_eventos;
    }

    public VideoObj[] getVideos_mais_vistos() {
        return videos_mais_vistos;
    }

    public void setVideos_mais_vistos(VideoObj[] videos_mais_vistos) {
        this.videos_mais_vistos = videos_mais_vistos;
    }

    public CanalObj[] getCanais() {
        return canais;
    }

    public void setCanais(CanalObj[] canais) {
        this.canais = canais;
    }

    public VideoObj[] getVideos_gratis() {
        return videos_gratis;
    }

    public void setVideos_gratis(VideoObj[] videos_gratis) {
        this.videos_gratis = videos_gratis;
    }

    public ControledeVersao getControle_versao() {
        return controle_versao;
    }

    public void setControle_versao(ControledeVersao controle_versao) {
        this.controle_versao = controle_versao;
    }

    /**
     * A non-static inner class: creating one needs an enclosing HomeModel instance, as the field
     * initializer above supplies.
     */
    public class ControledeVersao {

        /**
         * Boxed Boolean with no default, so it reads null until set; unboxing it directly to
         * boolean would throw NullPointerException.
         */
        private Boolean obrigatorio;

        public Boolean getObrigatorio() {
            return obrigatorio;
        }

        public void setObrigatorio(Boolean obrigatorio) {
            this.obrigatorio = obrigatorio;
        }
    }

    @Override
    public String toString() {
        return "HomeModel{" +
                "id=" + id +
                ", nome='" + nome + '\'' +
                ", destaques=" + Arrays.toString(destaques) +
                ", proximos_eventos=" + Arrays.toString(proximos_eventos) +
                ", jogos_ao_vivo=" + Arrays.toString(jogos_ao_vivo) +
                ", videos_mais_vistos=" + Arrays.toString(videos_mais_vistos) +
                ", canais=" + Arrays.toString(canais) +
                ", videos_gratis=" + Arrays.toString(videos_gratis) +
                ", controle_versao=" + controle_versao +
                '}';
    }
}
