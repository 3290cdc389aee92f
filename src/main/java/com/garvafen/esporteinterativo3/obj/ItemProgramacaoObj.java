/*
 * Holds one schedule entry whose three strings are set once by the constructor and only read back;
 * no setter changes them, and nulls are kept as given.
 */
package com.garvafen.esporteinterativo3.obj;

/**
 * One programme of a channel's schedule: its time, title and description.
 */
public class ItemProgramacaoObj {

    private String horario;
    private String titulo;
    private String descricao;

    public ItemProgramacaoObj(String horario, String titulo, String descricao) {
        this.horario = horario;
        this.titulo = titulo;
        this.descricao = descricao;
    }

    public String getHorario() {
        return horario;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }
}
