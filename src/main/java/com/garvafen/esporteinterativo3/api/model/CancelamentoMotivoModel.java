/*
 * Holds titulo, subtitulo and an array of CancelationReasonModel under motivos, exposed through
 * getters only.
 */
package com.garvafen.esporteinterativo3.api.model;

public class CancelamentoMotivoModel {
    private String titulo;
    private String subtitulo;
    private CancelationReasonModel motivos[];

    public CancelationReasonModel[] getMotivos() {
        return motivos;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }
}
