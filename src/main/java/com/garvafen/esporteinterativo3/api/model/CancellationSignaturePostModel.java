/*
 * Carries one cancelar_conta flag, set once in the constructor, as a request body.
 */
package com.garvafen.esporteinterativo3.api.model;

public class CancellationSignaturePostModel {
     Boolean cancelar_conta;

    public CancellationSignaturePostModel(boolean cancelar_conta) {
        this.cancelar_conta = cancelar_conta;
    }
}
