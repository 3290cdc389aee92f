package com.garvafen.esporteinterativo3.utils.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text field that formats its digits as a CPF while typing; getText(true) gives the digits alone.
 */
public class MaskedInputEditText extends TextInputEditText {

    private static final String MASK = "###.###.###-##";

    public MaskedInputEditText(Context context) {
        super(context);
        init();
    }

    public MaskedInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(Mask.insert(MASK, this));
    }

    public Editable getText(boolean unmasked) {
        Editable text = getText();
        if (!unmasked || text == null) {
            return text;
        }
        return new SpannableStringBuilder(Mask.unmask(text.toString()));
    }
}
