/*
 * Calls the listener once per edit, from afterTextChanged only; the other two callbacks do
 * nothing.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Asks its listener to search for the typed text each time it changes; blank text searches
 * nothing.
 */
public class BuscaTextWatcher implements TextWatcher {

    public interface OnSearchEventListener {
        void searchFor(String term);
    }

    private OnSearchEventListener listener;

    public void setOnSearchEventListener(OnSearchEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming turns "  gol " into "gol". Text of only spaces, or no listener, calls nothing,
        // so clearing the field sends no empty search.
        String term = s.toString().trim();
        if (listener != null && !term.isEmpty()) {
            listener.searchFor(term);
        }
    }
}
