/*
 * Serializable holder of a dialog title, its text and a nested pair of option labels. There are no
 * setters, so values reach it only through deserialization.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;

/**
 * The retention offer shown before a cancellation.
 */
public class LoyaltyDialogModel implements Serializable {

    private String titulo;
    private String texto;
    private Opcoes opcoes;

    public String getTitulo() {
        return titulo;
    }

    public String getTexto() {
        return texto;
    }

    public Opcoes getOpcoes() {
        return opcoes;
    }

    /**
     * This nested type must also be Serializable. If it were not, Java serialization of the outer
     * model would throw NotSerializableException whenever opcoes is non-null.
     */
    public static class Opcoes implements Serializable {
        private String aceitar;
        private String cancelar;

        public String getAceitar() {
            return aceitar;
        }

        public String getCancelar() {
            return cancelar;
        }
    }
}
