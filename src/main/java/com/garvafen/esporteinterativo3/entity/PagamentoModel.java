/*
 * Adds to DefaultRest's error and success fields a promocao_lg flag, which is false unless set,
 * and a UserModel usuario; both use plain accessors.
 */
package com.garvafen.esporteinterativo3.entity;

public class PagamentoModel extends DefaultRest {

    private boolean promocao_lg;
    private UserModel usuario;

    public UserModel getUsuario() {
        return usuario;
    }

    public void setUsuario(UserModel usuario) {
        this.usuario = usuario;
    }

    public boolean isPromocao_lg() {
        return promocao_lg;
    }

    public void setPromocao_lg(boolean promocao_lg) {
        this.promocao_lg = promocao_lg;
    }
}
