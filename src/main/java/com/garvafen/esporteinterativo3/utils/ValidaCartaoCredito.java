/*
 * Names a card brand from a card number by testing prefix regexes in a fixed order, and checks a
 * number with a Luhn digit sum. getCard2Number is for partial input of four or more characters and
 * uses loose patterns that accept short digit runs. getCompleteCard2Number uses strict patterns
 * that also fix the total length. Both remove spaces and return the key of the first pattern that
 * matches the whole string, or null when none does. ValidaCartao works on its own and does not use
 * the brand patterns.
 */
package com.garvafen.esporteinterativo3.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ValidaCartaoCredito {

	/**
	 * The loose patterns require the brand prefix plus a digit count that yields at least four
	 * digits, e.g. 4 followed by 3 to 15 digits gives 4 to 16 digits in all.
	 */
	private static final Pattern visaPattern = Pattern.compile("^4[0-9]{3,15}");

	// master
	private static final Pattern masterPattern = Pattern.compile("^5[1-5][0-9]{2,14}");

	// hipercard
	private static final Pattern hipercardPattern = Pattern.compile("^((60|38)(([0-9]{2,17})))");

	// elo
	private static final Pattern eloPattern = Pattern.compile("^(((636368|636369|438935|504175|451416|636297|506699)[0-9]{0,10})|((5067|4576|4011)[0-9]{0,12}))");

	// amex
	private static final Pattern amexPattern = Pattern.compile("^3[4|7][0-9]{2,13}");

	// complete

	// visa
	private static final Pattern visaPatternComplete = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?");

	// master
	private static final Pattern masterPatternComplete = Pattern.compile("^5[1-5][0-9]{14}");

	// hipercard
	private static final Pattern hipercardPatternComplete = Pattern.compile("^((60|38)(([0-9]{17})|([0-9]{14})|([0-9]{11})))");

	// elo
	// 16
	private static final Pattern eloPatternComplete = Pattern.compile("^(((636368|636369|438935|504175|451416|636297|506699)[0-9]{10})|((5067|4576|4011)[0-9]{12}))");

	// amex
	// 15
	private static final Pattern amexPatternComplete = Pattern.compile("^3[4|7][0-9]{13}");

	/**
	 * These names are returned by both lookups and are also the keys of the two pattern maps.
	 */
	public final static String VISA = "Visa";
	public final static String MASTERCARD = "Mastercard";
	public final static String HIPERCARD = "Hipercard";
	public final static String AMERICAN_EXPRESS = "Amex";
	public final static String ELO = "Elo";



	/**
	 * Insertion order is the lookup order and the first match wins. Elo comes first, so its
	 * prefixes starting with 4 (438935, 451416, 4576, 4011) are not reported as Visa.
	 */
	private static LinkedHashMap<String, Pattern> cardList = new LinkedHashMap<String, Pattern>() {

		{
			put(ELO, eloPattern);
			put(VISA, visaPattern);
			put(MASTERCARD, masterPattern);
			put(HIPERCARD, hipercardPattern);
			put(AMERICAN_EXPRESS, amexPattern);
		}
	};

	/**
	 * Uses the same order as cardList, so Elo is again tested before Visa and Mastercard.
	 */
	private static LinkedHashMap<String, Pattern> cardListComplete = new LinkedHashMap<String, Pattern>() {

		{
			put(ELO, eloPatternComplete);
			put(VISA, visaPatternComplete);
			put(MASTERCARD, masterPatternComplete);
			put(HIPERCARD, hipercardPatternComplete);
			put(AMERICAN_EXPRESS, amexPatternComplete);
		}
	};

	public static String getCard2Number(String cardNumber) {

		// minimum 4 numbers for start check
		if (cardNumber.length() >= 4) {
			Utils.dLog(cardNumber.toString());

			// The length check runs before spaces are removed, so "4 11" passes it, becomes "411"
			// and matches no pattern, because each loose pattern needs four digits.
			cardNumber = cardNumber.replace(" ", "");
			Pattern patternCard = null;
			String nameCard = null;
			for (Map.Entry<String, Pattern> card : cardList.entrySet()) {
				patternCard = card.getValue();
				Utils.dLog(card.getKey());
				// String.matches needs the entire string to fit the pattern, so a trailing letter
				// rejects the input. For example, "5067" is reported as Elo and "5100" as
				// Mastercard.
				if (cardNumber.matches(patternCard.pattern())) {
					nameCard = card.getKey();
					break;
				}
			}

			return nameCard;
		}

		return null;
	}

	/**
	 * Has no minimum-length guard. A "4111 1111 1111 1111" input is stripped to 16 digits, fails
	 * Elo and then matches Visa, which takes 13 or 16 digits.
	 */
	public static String getCompleteCard2Number(String cardNumber) {
		Utils.dLog(cardNumber.toString());

		cardNumber = cardNumber.replace(" ", "");
		Pattern patternCard = null;
		String nameCard = null;

		for (Map.Entry<String, Pattern> card : cardListComplete.entrySet()) {
			patternCard = card.getValue();
			Utils.dLog(card.getKey());
			if (cardNumber.matches(patternCard.pattern())) {
				nameCard = card.getKey();
				break;
			}
		}
		return nameCard;
	}

	/**
	 * Luhn check. Every second digit from the right is doubled, starting with the second to last.
	 * Spaces are not stripped, and any non-digit throws NumberFormatException. An empty string
	 * sums to 0 and returns true.
	 */
	public static Boolean ValidaCartao(String numeroCartao) {

		int soma = 0;
		String numCartao;
		String numString;
		numCartao = numeroCartao;

		// In both branches the rightmost digit is added as is and every second digit to its left
		// is doubled. The branches differ only in how they test parity. For "18", the 1 is doubled
		// to 2 and the 8 is added, giving 10, so the result is true.
		if (numCartao.length() <= 15) {
			for (int i = 0; i < numCartao.length(); i++) {
				numString = numCartao.substring(i, i + 1);
				if ((numCartao.length() - i) % 2 == 1) {
					soma += Integer.parseInt(numString) * 1;
				} else {
					// Subtracting 9 from a doubled value above 9 equals summing its two digits: 7
					// doubles to 14, which counts as 5, and "59" sums to 1 + 9 = 10.
					if (Integer.valueOf(numString) * 2 > 9) {
						soma += (Integer.valueOf(numString) * 2) - 9;
					} else {
						soma += Integer.valueOf(numString) * 2;
					}
				}
			}
		}
		if (numCartao.length() >= 16) {
			for (int i = 0; i < numCartao.length(); i++) {
				numString = numCartao.substring(i, i + 1);
				if ((numCartao.length() - i) % 2 == 0) {
					if (Integer.valueOf(numString) * 2 > 9) {
						soma += (Integer.valueOf(numString) * 2) - 9;
					} else {
						soma += Integer.valueOf(numString) * 2;
					}
				} else {
					soma += Integer.parseInt(numString) * 1;

				}
			}
		}
		// A sum that is a multiple of 10 passes the check.
		if (soma % 10 == 0) {
			return true;
		} else {
			return false;
		}

	}
}
