/*
 * Account states keyed by integer codes, with getNumericType for the forward mapping and
 * getUserStatus for the reverse. No constant uses code 7.
 */
package com.gardelio.core.domain;

public enum UserStatus {

    ASSINANTE(1),
    ASSINANTE_PENDENTE(2),
    ASSINANTE_CANCELADO(3),
    ASSINANTE_SUSPENSO(4),
    VINCULADO(5),
    USUARIO_NOVO(6),
    PENDENTE_TIM(8),
    ANONIMO(0);

    private int type;

    UserStatus(int numericType) {
        this.type = numericType;
    }

    public int getNumericType() {
        return type;
    }

    /**
     * Any code not listed, such as 7, 9 or a negative value, returns ANONIMO, the same constant as
     * code 0.
     */
    public static UserStatus getUserStatus(int type) {
        switch (type) {
            case 1: return ASSINANTE;
            case 2: return ASSINANTE_PENDENTE;
            case 3: return ASSINANTE_CANCELADO;
            case 4: return ASSINANTE_SUSPENSO;
            case 5: return VINCULADO;
            case 6: return USUARIO_NOVO;
            case 8: return PENDENTE_TIM;
            default: return ANONIMO;
        }
    }
}
