/*
 * Names a card brand from its number by testing regular expressions in a fixed brand order, and
 * checks the number's mod-10 (Luhn) checksum. getCard2Number uses prefix patterns that accept
 * partial input, so a brand can be found while digits are still being typed;
 * getCompleteCard2Number uses patterns that accept only full-length numbers. Both strip spaces,
 * match the whole string against each pattern and return the first brand name that fits, or null.
 * ValidaCartao works apart from the brand tables.
 */
package com.garvafen.esporteinterativo3.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class CreditCardValidator {

    public static final String VISA = "Visa";
    public static final String MASTERCARD = "Mastercard";
    public static final String HIPERCARD = "Hipercard";
    public static final String AMERICAN_EXPRESS = "Amex";
    public static final String ELO = "Elo";

    /**
     * Because matching covers the whole string, these quantifiers also cap the total length: Visa
     * accepts 4 to 16 digits, Mastercard 4 to 16, Hipercard 4 to 19 and Amex 4 to 15.
     */
    private static final Pattern visaPattern = Pattern.compile("^4[0-9]{3,15}");
    private static final Pattern masterPattern = Pattern.compile("^5[1-5][0-9]{2,14}");
    private static final Pattern hipercardPattern = Pattern.compile("^((60|38)([0-9]{2,17}))");
    private static final Pattern eloPattern = Pattern.compile("^(((636368|636369|438935|504175|451416|636297|506699)[0-9]{0,10})|((5067|4576|4011)[0-9]{0,12}))");
    private static final Pattern amexPattern = Pattern.compile("^3[4|7][0-9]{2,13}");

    /**
     * Full lengths accepted here: Visa 13 or 16 digits, Mastercard 16, Hipercard 13, 16 or 19, Elo
     * 16 and Amex 15.
     */
    private static final Pattern visaPatternComplete = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?");
    private static final Pattern masterPatternComplete = Pattern.compile("^5[1-5][0-9]{14}");
    private static final Pattern hipercardPatternComplete = Pattern.compile("^((60|38)(([0-9]{17})|([0-9]{14})|([0-9]{11})))");
    private static final Pattern eloPatternComplete = Pattern.compile("^(((636368|636369|438935|504175|451416|636297|506699)[0-9]{10})|((5067|4576|4011)[0-9]{12}))");
    private static final Pattern amexPatternComplete = Pattern.compile("^3[4|7][0-9]{13}");

    /**
     * Insertion order is the match order, and the first matching brand wins. Reordering changes
     * the result for prefixes that fit several brands, so Elo, whose prefixes also fit Visa's,
     * comes first.
     */
    private static LinkedHashMap<String, Pattern> cardList = new LinkedHashMap<String, Pattern>() {{
        put(ELO, eloPattern);
        put(VISA, visaPattern);
        put(MASTERCARD, masterPattern);
        put(HIPERCARD, hipercardPattern);
        put(AMERICAN_EXPRESS, amexPattern);
    }};

    /**
     * Same brand order as cardList, so a complete number with an Elo prefix is reported as Elo,
     * not Visa.
     */
    private static LinkedHashMap<String, Pattern> cardListComplete = new LinkedHashMap<String, Pattern>() {{
        put(ELO, eloPatternComplete);
        put(VISA, visaPatternComplete);
        put(MASTERCARD, masterPatternComplete);
        put(HIPERCARD, hipercardPatternComplete);
        put(AMERICAN_EXPRESS, amexPatternComplete);
    }};

    public static String getCard2Number(String cardNumber) {
        // Checked before spaces are removed, so fewer than four characters returns null without
        // trying any pattern; a null argument throws here.
        if (cardNumber.length() < 4)
            return null;

        cardNumber = cardNumber.replace(" ","");
        String cardName = null;

        // Worked case: "4011 12" becomes "401112", which the Elo pattern accepts through its 4011
        // prefix before Visa is tried, so Elo is returned.
        for (Map.Entry<String, Pattern> entry : cardList.entrySet()) {
            Pattern pattern = entry.getValue();
            Utils.dLog(entry.getKey());
            if (cardNumber.matches(pattern.pattern())) {
                cardName = entry.getKey();
                break;
            }
        }

        return cardName;
    }

    /**
     * Unlike getCard2Number there is no length guard; a number of an incomplete length fits no
     * pattern and yields null.
     */
    public static String getCompleteCard2Number(String cardNumber) {
        cardNumber = cardNumber.replace(" ","");
        String cardName = null;
        for (Map.Entry<String, Pattern> entry : cardListComplete.entrySet()) {
            Pattern pattern = entry.getValue();
            Utils.dLog(entry.getKey());
            if (cardNumber.matches(pattern.pattern())) {
                cardName = entry.getKey();
                break;
            }
        }

        return cardName;
    }


    public static Boolean ValidaCartao(String numeroCartao) {

        Integer soma = 0;

        // The rightmost digit has distance 1 from the end and is added as is; each even distance
        // is doubled, so this branch doubles the same positions as the one below.
        if (numeroCartao.length() < 15) {
            for (int i = 0; i < numeroCartao.length(); i++) {
                String wDigito = numeroCartao.substring(i, i + 1);

                if ((numeroCartao.length() - i) % 2 == 1) {
                    soma += Integer.parseInt(wDigito) * 1;
                } else {
                    // A doubled digit over 9 loses 9, which equals summing its two digits: 8
                    // doubles to 16 and adds 7.
                    if (Integer.valueOf(wDigito) * 2 > 9) {
                        soma += (Integer.valueOf(wDigito) * 2) - 9;
                    } else
                        soma += (Integer.valueOf(wDigito) * 2);
                }
            }
        }

        // For 15 or more digits, every second digit from the right is doubled, starting with the
        // second to last.
        if (numeroCartao.length() >= 15) {
            for (int i = 0; i < numeroCartao.length(); i++) {
                String wDigito = numeroCartao.substring(i, i + 1);

                if ((numeroCartao.length() - i) % 2 == 0) {
                    if (Integer.valueOf(wDigito) * 2 > 9)
                        soma += (Integer.valueOf(wDigito) * 2) - 9;
                    else
                        soma += (Integer.valueOf(wDigito) * 2);
                } else {
                    soma += Integer.valueOf(wDigito) * 1;
                }
            }
        }
        // Valid when the total is a multiple of 10: for 79927398713 the digits sum to 70, so the
        // result is true; non-digit characters, spaces included, make the parse throw.
        if (soma % 10 == 0)
            return true;
        else
            return false;
    }
}
