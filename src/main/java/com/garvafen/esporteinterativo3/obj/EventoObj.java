package com.garvafen.esporteinterativo3.obj;

import java.io.Serializable;

/**
 * An upcoming event or live game of the home screen: its time, name and channel.
 */
public class EventoObj implements Serializable {

    private String horario;
    private String nome;
    private String canal;

    public String getHorario() {
        return horario;
    }

    public String getNome() {
        return nome;
    }

    public String getCanal() {
        return canal;
    }

    @Override
    public String toString() {
        return "EventoObj{horario='" + horario + "', nome='" + nome + "', canal='" + canal + "'}";
    }
}
