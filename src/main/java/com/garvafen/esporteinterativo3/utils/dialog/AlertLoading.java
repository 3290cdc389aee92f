/*
 * A title-less dialog showing R.layout.ui_loading, shown and closed by its owner with show() and
 * dismiss().
 */
package com.garvafen.esporteinterativo3.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.garvafen.esporteinterativo3.R;

/**
 * Full-screen loading indicator that blocks input until dismissed.
 */
public class AlertLoading extends Dialog
{
    public AlertLoading(Context context)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_loading);
        // Back presses and outside taps cannot close it, so only dismiss() ends it.
        setCancelable(false);
        if (getWindow() != null)
        {
            // A transparent window background leaves only the layout visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
