/*
 * Formats what is typed into an EditText against a mask. insert returns a TextWatcher that, after
 * each edit, strips the text to its digits and rebuilds it through apply. It writes the result
 * back only when it differs, then passes it to an optional TextListener.
 */
package com.garvafen.esporteinterativo3.utils.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats an EditText while typing: each '#' of the mask takes the next digit typed, the other
 * mask characters are inserted as they come.
 */
public class Mask {

    public interface TextListener {
        void afterTextChanged(String text);
    }

    /**
     * Keeps only ASCII digits, so typed or pasted mask characters are dropped before the mask is
     * applied again.
     */
    public static String unmask(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    public static String apply(String mask, String digits) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        for (char m : mask.toCharArray()) {
            // Stops once the digits run out, before any further literal: mask "(##) ####" with
            // "119" gives "(11) 9", and "11" gives "(11" without the ")".
            if (i >= digits.length()) {
                break;
            }
            if (m == '#') {
                out.append(digits.charAt(i));
                i++;
            } else {
                out.append(m);
            }
        }
        return out.toString();
    }

    public static TextWatcher insert(final String mask, final EditText editText) {
        return insert(mask, editText, null);
    }

    public static TextWatcher insert(final String mask, final EditText editText, final TextListener listener) {
        return new TextWatcher() {
            private boolean isUpdating;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isUpdating) {
                    return;
                }
                String masked = apply(mask, unmask(s.toString()));
                if (!masked.equals(s.toString())) {
                    // setText fires afterTextChanged again, and this flag makes that nested call
                    // return at once.
                    isUpdating = true;
                    editText.setText(masked);
                    // The caret goes to the end, wherever the edit was made.
                    editText.setSelection(masked.length());
                    isUpdating = false;
                }
                if (listener != null) {
                    listener.afterTextChanged(masked);
                }
            }
        };
    }
}
