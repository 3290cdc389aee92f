/*
 * Pairs an image string with a list of ItemProgramacaoObj entries through plain accessors.
 */
package com.garvafen.esporteinterativo3.obj;

import java.util.List;

public class ItemCanalObj {

    private String imagem;
    private List<ItemProgramacaoObj> programacoes;

    /**
     * A no-arg constructor leaves both fields null until set.
     */
    public ItemCanalObj() {
    }

    public ItemCanalObj(String imagem, List<ItemProgramacaoObj> programacoes) {
        this.imagem = imagem;
        this.programacoes = programacoes;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public List<ItemProgramacaoObj> getProgramacoes() {
        return programacoes;
    }

    public void setProgramacoes(List<ItemProgramacaoObj> programacoes) {
        this.programacoes = programacoes;
    }

    @Override
    public String toString() {
        // The output starts with "ItemCanalAdapter", not this class's name.
        return "ItemCanalAdapter{" +
                "imagem='" + imagem + '\'' +
                ", programacoes=" + programacoes +
                '}';
    }
}
