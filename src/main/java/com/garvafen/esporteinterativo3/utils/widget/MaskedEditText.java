package com.garvafen.esporteinterativo3.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Plain text field that formats its digits as a CPF while typing.
 */
public class MaskedEditText extends AppCompatEditText {

    private static final String MASK = "###.###.###-##";

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(Mask.insert(MASK, this));
    }
}
