/*
 * Connects UpdateUserInfoActivity's annotated fields to views in its layout and wires the skip
 * button's click to skip. The constructor looks up each view by id and fails if one is missing or
 * has the wrong type. unbind nulls every field and detaches the click listener, and it can run
 * only once.
 */
package com.garvafen.esporteinterativo3.view.activity.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.widget.MaskedInputEditText;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
    private UpdateUserInfoActivity target;

    /**
     * Keeps the skip button so unbind can remove its listener.
     */
    private View view2131361998;

    public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
        // The window's decor view is used as the search root, so this needs setContentView to have
        // run first.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'mEditEmail'", TextInputEditText.class);
        target.mEditEmailInput = Utils.findRequiredViewAsType(source, R.id.editEmailInput, "field 'mEditEmailInput'", TextInputLayout.class);
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'mEditPassword'", TextInputEditText.class);
        target.mEditPasswordInput = Utils.findRequiredViewAsType(source, R.id.editPasswordInput, "field 'mEditPasswordInput'", TextInputLayout.class);
        target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editConfirmPassword, "field 'mEditConfirmPassword'", TextInputEditText.class);
        target.mEditConfirmPasswordInput = Utils.findRequiredViewAsType(source, R.id.editConfirmPasswordInput, "field 'mEditConfirmPasswordInput'", TextInputLayout.class);
        target.mEditCPFInput = Utils.findRequiredViewAsType(source, R.id.editCPFInput, "field 'mEditCPFInput'", TextInputLayout.class);
        target.mEditCPF = Utils.findRequiredViewAsType(source, R.id.edtCPF, "field 'mEditCPF'", MaskedInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btnSkip, "field 'mBtnSkip' and method 'skip'");
        target.mBtnSkip = view;
        view2131361998 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession before
        // calling skip.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skip();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateUserInfoActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditEmail = null;
        target.mEditEmailInput = null;
        target.mEditPassword = null;
        target.mEditPasswordInput = null;
        target.mEditConfirmPassword = null;
        target.mEditConfirmPasswordInput = null;
        target.mEditCPFInput = null;
        target.mEditCPF = null;
        target.mBtnSkip = null;

        view2131361998.setOnClickListener(null);
        view2131361998 = null;
    }
}
