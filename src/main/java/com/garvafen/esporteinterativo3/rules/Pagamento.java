/*
 * Holds two numeric code tables, payment type and plan, each an enum whose getNumericType returns
 * its code. The static getUserStatus of each enum maps a code back to its value, and codes outside
 * the listed ones, including 0, map to NENHUM, so a lookup never returns null.
 */
package com.garvafen.esporteinterativo3.rules;

public class Pagamento {


    /**
     * Codes run from 1 to 8 with NENHUM at 0, and getUserStatus applied to any constant's code
     * returns that same constant.
     */
    public enum Tipo {
        CARTAO_CREDITO(1),
        VIVO(2),
        TIM(3),
        GOOGLE_WALLET(4),
        ITUNES(5),
        OITV(6),
        NET(7),
        NET_BASICO(8),
        NENHUM(0);

        private int type;

        Tipo(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return this.type;
        }

        /**
         * Example: 4 gives GOOGLE_WALLET, while 9 or -1 gives NENHUM.
         */
        public static Tipo getUserStatus(int type) {

            switch (type) {
                case 1:
                    return Tipo.CARTAO_CREDITO;

                case 2:
                    return Tipo.VIVO;
                case 3:
                    return Tipo.TIM;
                case 4:
                    return Tipo.GOOGLE_WALLET;
                case 5:
                    return Tipo.ITUNES;
                case 6:
                    return Tipo.OITV;
                case 7:
                    return Tipo.NET;
                case 8:
                    return Tipo.NET_BASICO;

                default:
                    return Tipo.NENHUM;


            }
        }

    }

    /**
     * Codes run from 1 to 11 with NENHUM at 0. OITV and NET appear in both enums with different
     * codes, 6 and 7 in Tipo but 3 and 9 here, so a code must be read with the enum it belongs to.
     */
    public enum Plano {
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

        Plano(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return this.type;
        }

        /**
         * Example: 11 gives ITAUCARD, while 12 gives NENHUM.
         */
        public static Plano getUserStatus(int type) {

            switch (type) {
                case 1:
                    return Plano.MENSAL;

                case 2:
                    return Plano.ANUAL;
                case 3:
                    return Plano.OITV;
                case 4:
                    return Plano.TIM_PRE;
                case 5:
                    return Plano.TIM_POS;
                case 6:
                    return Plano.PARABOLICA;
                case 7:
                    return Plano.GRATIS;
                case 8:
                    return Plano.GIFTCARD;
                case 9:
                    return Plano.NET;
                case 10:
                    return Plano.NET_BASICO;
                case 11:
                    return Plano.ITAUCARD;

                default:
                    return Plano.NENHUM;


            }
        }

    }
}
