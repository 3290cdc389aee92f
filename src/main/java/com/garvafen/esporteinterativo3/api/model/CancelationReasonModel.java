/*
 * Pairs an int id with a motivo string; setReason writes the same field that getMotivo reads.
 */
package com.garvafen.esporteinterativo3.api.model;

public class CancelationReasonModel{

    private String motivo;
    private int id;

    public String getMotivo() { return motivo; }

    public int getId() { return id; }

    public void setReason(String motivo){ this.motivo = motivo; }

    public void setId(int id) { this.id = id; }

}
