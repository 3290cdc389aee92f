/*
 * Maps numeric user status codes to named states and back, with ANONIMO serving both as code 0 and
 * as the fallback state.
 */
package com.garvafen.esporteinterativo3.utils.enums.rules;

/**
 * UserStatus
 * <p>
 * Enum de status do usuário
 */

public enum UserStatus {
    ASSINANTE(1),
    ASSINANTE_PENDENTE(2),
    ASSINANTE_CANCELADO(3),
    ASSINANTE_SUSPENSO(4),
    VINCULADO(5),
    USUARIO_NOVO(6),
    PENDENTE_TIM(8),
    ANONIMO(0);


    UserStatus(int type){
        this.type = type;
    }

    private int type;

    public int getNumericType(){
        return type;
    }

    /**
     * No constant uses 7, so getUserStatus(7) returns ANONIMO like any other unlisted code; codes
     * 0 to 6 and 8 round-trip through getNumericType.
     */
    public static UserStatus getUserStatus(int type){
        switch (type){
            case 1:
                return ASSINANTE;
            case 2:
                return ASSINANTE_PENDENTE;
            case 3:
                return ASSINANTE_CANCELADO;
            case 4:
                return ASSINANTE_SUSPENSO;
            case 5:
                return VINCULADO;
            case 6:
                return USUARIO_NOVO;
            case 8:
                return PENDENTE_TIM;
            default:return ANONIMO;
        }
    }
}
