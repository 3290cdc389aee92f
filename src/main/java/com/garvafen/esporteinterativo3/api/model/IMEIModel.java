/*
 * Plain response fields: an availability flag, two text values, and an error flag with its
 * message.
 */
package com.garvafen.esporteinterativo3.api.model;

public class IMEIModel {
    public boolean disponivel;
    public String texto_assinatura;
    public String texto_popup;

    public boolean hasError;
    public String error;
}
