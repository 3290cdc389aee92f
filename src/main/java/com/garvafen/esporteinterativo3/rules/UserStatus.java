/*
 * Pairs numeric user status codes with named states: getNumericType gives the code, and
 * getUserStatus maps a code back, with any unlisted code becoming ANONIMO.
 */
package com.garvafen.esporteinterativo3.rules;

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

    UserStatus(int type) {
        this.type = type;
    }

    public int getNumericType() {
        return this.type;
    }

    /**
     * Example: 8 gives PENDENTE_TIM, but 7, which no state uses, gives ANONIMO, as do negative
     * codes.
     */
    public static UserStatus getUserStatus(int type){

            switch (type) {
                case 1:
                    return UserStatus.ASSINANTE;

                case 2:
                    return UserStatus.ASSINANTE_PENDENTE;
                case 3:
                    return UserStatus.ASSINANTE_CANCELADO;
                case 4:
                    return UserStatus.ASSINANTE_SUSPENSO;
                case 5:
                    return UserStatus.VINCULADO;
                case 6:
                    return UserStatus.USUARIO_NOVO;
                case 8:
                    return UserStatus.PENDENTE_TIM;
                default:
                    return UserStatus.ANONIMO;

            }
        }
}
