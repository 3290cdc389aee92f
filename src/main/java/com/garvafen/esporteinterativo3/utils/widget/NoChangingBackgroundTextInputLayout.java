package com.garvafen.esporteinterativo3.utils.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;

/**
 * TextInputLayout that keeps its field's background as it is when an error is shown or the
 * field's state changes: only the error text marks the error.
 */
public class NoChangingBackgroundTextInputLayout extends TextInputLayout {

    public NoChangingBackgroundTextInputLayout(Context context) {
        super(context);
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        ColorFilter filter = getBackgroundColorFilter();
        super.setError(error);
        restoreBackgroundColorFilter(filter);
    }

    @Override
    protected void drawableStateChanged() {
        ColorFilter filter = getBackgroundColorFilter();
        super.drawableStateChanged();
        restoreBackgroundColorFilter(filter);
    }

    @Nullable
    private Drawable getFieldBackground() {
        EditText editText = getEditText();
        return editText != null ? editText.getBackground() : null;
    }

    @Nullable
    private ColorFilter getBackgroundColorFilter() {
        Drawable background = getFieldBackground();
        return background != null ? DrawableCompat.getColorFilter(background) : null;
    }

    private void restoreBackgroundColorFilter(@Nullable ColorFilter filter) {
        Drawable background = getFieldBackground();
        if (background != null) {
            background.setColorFilter(filter);
        }
    }
}
