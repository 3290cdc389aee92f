/*
 * Holds two enums that map numeric codes to payment types and to subscription plans. Each constant
 * carries its code, getNumericType returns it, and the static getUserStatus methods turn a code
 * back into a constant, with any unlisted code giving NENHUM. Type also maps its codes to
 * lowercase names.
 */
package com.garvafen.esporteinterativo3.utils.enums.rules;

/**
 * Payment
 * <p>
 * Enums de pagamento
 */

public class Payment {

    /**
     * Codes 1 to 8 map one-to-one to these constants, and NENHUM holds 0.
     */
    public enum Type {
        CARTAO_CREDITO(1),
        VIVO(2),
        TIM(3),
        GOOGLE_WALLET(4),
        ITUNES(5),
        OITV(6),
        NET(7),
        NET_BASICO(8),
        NENHUM(0);

        private String numericTypeName;

        private int type;

        Type(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return type;
        }

        /**
         * The reverse of getNumericType for codes 1 to 8; for example, 9 or -1 returns NENHUM,
         * whose name is "nenhum".
         */
        public static Type getUserStatus(int type) {
            switch (type) {
                case 1:
                    return CARTAO_CREDITO;
                case 2:
                    return VIVO;
                case 3:
                    return TIM;
                case 4:
                    return GOOGLE_WALLET;
                case 5:
                    return ITUNES;
                case 6:
                    return OITV;
                case 7:
                    return NET;
                case 8:
                    return NET_BASICO;
                default:
                    return NENHUM;
            }
        }

        /**
         * The name is chosen from this constant's code, so for every constant the result matches
         * getNumericTypeNameByType(getNumericType()).
         */
        public String getNumericTypeName() {
            switch (type) {
                case 1:
                    return "creditcard";
                case 2:
                    return "vivo";
                case 3:
                    return "tim";
                case 4:
                    return "google";
                case 5:
                    return "itunes";
                case 6:
                    return "oitv";
                case 7:
                    return "net";
                case 8:
                    return "net_basico";
                default:
                    return "nenhum";
            }
        }

        /**
         * The same code-to-name table as the instance method, usable with a raw code before it is
         * turned into a Type.
         */
        public static String getNumericTypeNameByType(int type) {
            switch (type) {
                case 1:
                    return "creditcard";
                case 2:
                    return "vivo";
                case 3:
                    return "tim";
                case 4:
                    return "google";
                case 5:
                    return "itunes";
                case 6:
                    return "oitv";
                case 7:
                    return "net";
                case 8:
                    return "net_basico";
                default:
                    return "nenhum";
            }
    }

    }

    /**
     * Plan codes are separate from Type codes even where names repeat: OITV is 6 as a Type but 3
     * as a Plan, and NET is 7 as a Type but 9 as a Plan.
     */
    public enum Plan {
        MENSAL(1),
        ANUAL(2),
        OITV(3),
        TIM_PRE(4),
        TIM_POS(5),
        PARABOLICA(6),
        GRATIS(7),
        GIFTCARD(8),
        NET(9),
        NET_BASICO(10),
        ITAUCARD(11),
        NENHUM(0);

        private int type;

        Plan(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return type;
        }

        /**
         * Covers codes 1 to 11. Plan.getUserStatus(6) gives PARABOLICA while Type.getUserStatus(6)
         * gives OITV, so a code must go to the matching enum.
         */
        public static Plan getUserStatus(int type) {
            switch (type) {
                case 1:
                    return MENSAL;
                case 2:
                    return ANUAL;
                case 3:
                    return OITV;
                case 4:
                    return TIM_PRE;
                case 5:
                    return TIM_POS;
                case 6:
                    return PARABOLICA;
                case 7:
                    return GRATIS;
                case 8:
                    return GIFTCARD;
                case 9:
                    return NET;
                case 10:
                    return NET_BASICO;
                case 11:
                    return ITAUCARD;
                default:
                    return NENHUM;
            }
        }

    }
}
