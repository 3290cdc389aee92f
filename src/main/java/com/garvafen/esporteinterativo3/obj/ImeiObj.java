/*
 * Plain holder with public fields: an error text, two display texts and an availability flag.
 */
package com.garvafen.esporteinterativo3.obj;

public class ImeiObj {

    public String error;
    public String texto_assinatura;
    public String texto_popup;
    public boolean disponivel;

}
