/*
 * Shows operator-login notice dialogs chosen by operator ID. One ID opens a dialog that asks for
 * an email, validates it and passes the result to the caller's Callback. Three other IDs open a
 * plain notice that the OK button closes, and the remaining ID shows nothing. Both dialogs are
 * cancelable, use R.style.CustomAlertDialog and have a transparent window background.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.entity.SendEmailModel;
import com.garvafen.esporteinterativo3.widget.DinAlternativeTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewLoginOperatorModal {

    /**
     * Lowercase operator names. The ask-email dialog uppercases the one it receives for its title
     * and passes it unchanged as the SendEmailModel type.
     */
    private static final String TYPE_NET = "net";
    private static final String TYPE_SKY = "sky";
    private static final String TYPE_CLAROTV = "claro tv";

    public static final int ID_CLAROTV = 1;
    public static final int ID_NET = 2;
    public static final int ID_OITV = 3;
    public static final int ID_SKY = 4;
    public static final int ID_UOL = 5;

    /**
     * Source-retention IntDef: lint checks that show receives one of these five constants, but
     * nothing checks at runtime. Any other int matches neither branch and shows no dialog.
     */
    @IntDef({ID_CLAROTV, ID_NET, ID_OITV, ID_SKY, ID_UOL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginId {
    }

    /**
     * Called only after a valid email is entered and the dialog is dismissed; cancelling the
     * dialog never calls it.
     */
    public interface Callback {
        void onSendEmail(SendEmailModel sendEmailModel);
    }

    public static void show(Context context, @LoginId int type, Callback callback) {

        if (type == ID_SKY) {
            showAskEmailModal(context, TYPE_SKY, callback);
        } else if (type == ID_CLAROTV || type == ID_NET || type == ID_UOL) {
            showSimpleModal(context);
        }

    }

    private static void showSimpleModal(Context context) {
        Resources resources = context.getResources();
        LayoutInflater inflater = LayoutInflater.from(context);

        final Dialog loginAlertDialog = new Dialog(context, R.style.CustomAlertDialog);
        View view = inflater.inflate(R.layout.alert_new_login_operator_modal_no_email, null, false);

        Button btnOk = (Button) view.findViewById(R.id.btn_ok);

        loginAlertDialog.setContentView(view);
        loginAlertDialog.setCancelable(true);
        // The transparent background hides the default dialog frame, so only the inflated layout
        // is drawn.
        loginAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAlertDialog.dismiss();
            }
        });

        loginAlertDialog.show();
    }

    private static void showAskEmailModal(Context context, final String type, final Callback callback) {
        final Resources resources = context.getResources();
        LayoutInflater inflater = LayoutInflater.from(context);

        final Dialog loginAlertDialog = new Dialog(context, R.style.CustomAlertDialog);
        View view = inflater.inflate(R.layout.alert_new_login_operator_modal_with_email, null, false);

        final EditText edtEmail = (EditText) view.findViewById(R.id.edt_email);
        final DinAlternativeTextView errorView = (DinAlternativeTextView) view.findViewById(R.id.txt_error);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);

        TextView titulo = (TextView) view.findViewById(R.id.tv_alert_title);
        titulo.setText(resources.getString(R.string.alert_login_title, type.toUpperCase()));

        loginAlertDialog.setContentView(view);
        loginAlertDialog.setCancelable(true);
        loginAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces around the text are trimmed before both checks and before sending. An
                // empty field shows "field needed" and a malformed one shows "invalid email", in
                // the same error view. On either error the dialog stays open.
                if (TextUtils.isEmpty(edtEmail.getText().toString().trim())) {
                    errorView.setText(resources.getString(R.string.field_needed));
                    errorView.setVisibility(View.VISIBLE);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString().trim()).matches()) {
                    errorView.setText(resources.getString(R.string.invalid_email));
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    // The dialog is dismissed before the callback runs, so the callback starts
                    // with the modal already closed.
                    loginAlertDialog.dismiss();
                    SendEmailModel sendEmailModel = new SendEmailModel();
                    sendEmailModel.setEmail(edtEmail.getText().toString().trim());
                    sendEmailModel.setType(type);
                    callback.onSendEmail(sendEmailModel);
                }
            }
        });

        loginAlertDialog.show();
    }
}
