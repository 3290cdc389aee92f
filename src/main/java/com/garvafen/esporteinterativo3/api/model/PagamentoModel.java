/*
 * Pairs a UserModel with the promocao_lg flag on top of DefaultRest; both are plain fields that
 * the setters replace.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;

public class PagamentoModel extends DefaultRest {

    private UserModel usuario;
    private boolean promocao_lg;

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
