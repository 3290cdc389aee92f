package com.garvafen.esporteinterativo3.utils.floatingsearchview.suggestions.model;

import android.os.Parcelable;

/**
 * Interface that can be used to provide abstraction layer
 * to the provide which implement specific search suggestions
 */
public interface SearchSuggestion extends Parcelable {

    /**
     * @return The text that the library will use to match against
     * the user's queries
     */
    public String getBody();

}
