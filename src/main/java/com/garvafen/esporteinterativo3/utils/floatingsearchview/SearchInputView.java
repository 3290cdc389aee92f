/*
 * An AppCompatEditText that adds no behaviour of its own; its three constructors pass their
 * arguments straight on, so it can be built in code or inflated from XML, with or without a
 * default style attribute.
 */
package com.garvafen.esporteinterativo3.utils.floatingsearchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the search bar's query section.
 */
public class SearchInputView extends AppCompatEditText {

    public SearchInputView(Context context) {
        super(context);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
