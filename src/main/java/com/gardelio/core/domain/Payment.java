/*
 * Maps integer codes to payment channels and plan types. Type pairs each constant with a numeric
 * code. getUserStatus turns a code back into a constant, and getNumericTypeName or
 * getNumericTypeNameByType turn a code into a lowercase key. PlanType stores no code, so
 * getPlanType alone defines its numbering. Unknown codes do not throw: they fall back to NENHUM
 * for Type and to PARCEIRO for PlanType.
 */
package com.gardelio.core.domain;

public class Payment {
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

        private int type;
        private String numericTypeName;

        Type(int numericType) {
            this.type = numericType;
        }

        public int getNumericType() {
            return type;
        }

        /**
         * Reverse lookup from code to constant; for example 4 gives GOOGLE_WALLET, while 0, 9 or
         * -1 all give NENHUM.
         */
        public static Payment.Type getUserStatus(int type) {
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
         * Switches on this constant's code, so NENHUM (code 0) yields "nenhum" and NET_BASICO
         * (code 8) yields "net_basico". This table must stay in step with
         * getNumericTypeNameByType.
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
         * Uses the same table as getNumericTypeName but takes a raw code instead of a constant;
         * any code outside 1 to 8 gives "nenhum".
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

    public enum PlanType {

        MENSAL, ANUAL, PARCEIRO, TIM_PRE, TIM_POS, GIFTCARD, NENHUM;

        /**
         * Codes 3, 6 and 7 have no case and, like any other unlisted value, fall to PARCEIRO; only
         * 0 yields NENHUM. The mapping does not follow ordinal(): MENSAL has ordinal 0 but code 1.
         */
        public static PlanType getPlanType(int id) {
            switch (id) {
                case 0:
                    return NENHUM;
                case 1:
                    return MENSAL;
                case 2:
                    return ANUAL;
                case 4:
                    return TIM_PRE;
                case 5:
                    return TIM_POS;
                case 8:
                    return GIFTCARD;
                default:
                    return PARCEIRO;
            }
        }
    }
}
