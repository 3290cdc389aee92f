package com.garvafen.esporteinterativo3.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.gardelio.core.domain.UserModel;

/**
 * Asks for the e-mail of the account whose password is to be reset. An empty field keeps the
 * dialog open with the inline error; otherwise the callback gets a user holding the e-mail.
 */
public class ForgetPassDialog extends AppCompatDialogFragment {

    public interface Callback {
        void onResetPassword(UserModel user);
    }

    private final Callback mCallback;

    public ForgetPassDialog(Callback callback) {
        mCallback = callback;
    }

    /** The system rebuilds the dialog with this one after a rotation; with no callback it closes. */
    public ForgetPassDialog() {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_forget_pass, container, false);

        final EditText edtEmail = view.findViewById(R.id.edt_email);
        final TextView txtError = view.findViewById(R.id.txt_error);
        txtError.setVisibility(View.INVISIBLE);

        view.findViewById(R.id.rlBtnDialog1).setOnClickListener(v -> dismiss());

        view.findViewById(R.id.rlBtnDialog2).setOnClickListener(v -> {
            String email = edtEmail.getText().toString().trim();
            if (Utils.isStringEmpty(email)) {
                txtError.setVisibility(View.VISIBLE);
                return;
            }
            UserModel user = new UserModel();
            user.setEmail(email);
            if (mCallback != null) {
                mCallback.onResetPassword(user);
            }
            dismiss();
        });

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
