/*
 * Binds the terms text view to PaymentActivity.mTerms and gives it and the terms checkbox
 * debounced click listeners that both call checkTerms; unbind removes the listeners and the
 * reference.
 */
package com.garvafen.esporteinterativo3.view.activity.iap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    /**
     * These fields keep the clicked views so that unbind can remove their listeners.
     */
    private View view2131362073;

    private View view2131363165;

    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Searches the activity window's whole decor view for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.txtTerms, "field 'mTerms' and method 'checkTerms'");
        target.mTerms = Utils.castView(view, R.id.txtTerms, "field 'mTerms'", TextView.class);
        view2131363165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkTerms(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chkAceitaTermoCartao, "method 'checkTerms'");
        view2131362073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkTerms(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTerms = null;

        view2131363165.setOnClickListener(null);
        view2131363165 = null;
        view2131362073.setOnClickListener(null);
        view2131362073 = null;
    }
}
