/*
 * Builds and shows modal dialogs from one shared layout, or from alert_dialog_vertical when asked,
 * filling a title, a description and up to two buttons, and routing button taps to small callback
 * interfaces. Each method inflates a fresh view, looks up the same six view ids, hides each part
 * for which Utils.ehVazio returns true, and wires click handlers that notify a listener before
 * dismissing. The methods differ in three ways: whether the dialog can be cancelled, which
 * callbacks each button fires, and whether they check for a null activity or catch an exception
 * from show(). Nothing is kept between calls.
 */
package com.garvafen.esporteinterativo3.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SocialManager;

public class AlertUtil extends SocialManager {
    /**
     * Shows a cancelable AlertDialog with a single text line and two fixed-label buttons. The
     * first button, labelled "Fazer Login", reports onClickNegative, and the second, "OK", reports
     * onClickPositive. listener must be non-null because both handlers call it without a check.
     * Closing the dialog with the back key or an outside touch calls neither callback.
     */
    public static void showDialogAlertMsg(Activity activity, String msg, final AlertListenerDouble listener) {
        View dialoglayout = activity.getLayoutInflater().inflate(R.layout.alert_dialog, null);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setView(dialoglayout);
        dialog.setCancelable(true);
        // The dialog is created before the handlers are attached so both click closures can
        // capture this final reference and dismiss it.
        final AlertDialog optionDialog = dialog.create();
        TextView txtAlert =  dialoglayout.findViewById(R.id.txtTituloDialog);
        TextView txtDescricao = dialoglayout.findViewById(R.id.txtDescricaoDialog);
        TextView txtbtn1 = dialoglayout.findViewById(R.id.txtBtnDialog1);
        TextView txtbtn2 = dialoglayout.findViewById(R.id.txtBtnDialog2);
        RelativeLayout rlBtn1 = dialoglayout.findViewById(R.id.rlBtnDialog1);
        RelativeLayout rlBtn2 = dialoglayout.findViewById(R.id.rlBtnDialog2);
        // A null message falls back to a fixed default text, and the shown text is trimmed, so "
        // Erro  " displays as "Erro".
        msg  = (msg == null) ? "Erro desconhecido" : msg;
        txtAlert.setText(msg.toString().trim());
        // The description row is always hidden here, leaving the message as the only text.
        txtDescricao.setVisibility(View.GONE);
        txtbtn1.setText("Fazer Login");
        txtbtn2.setText("OK");
        rlBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so an exception thrown from it leaves the
                // dialog open.
                listener.onClickNegative();
                optionDialog.dismiss();
            }
        });
        rlBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickPositive();
                optionDialog.dismiss();
            }
        });
        optionDialog.show();
    }

    /**
     * Shows a themed Dialog whose parts appear only when given, and does nothing when activity is
     * null. The first button only dismisses. The second calls listenerBtnAcao.onClickPositive()
     * when that listener is non-null, then dismisses.
     */
    public static void showDialogAlert(Activity activity, String titutlo, String descricao, String btnFechar ,String btnAcao, final AlertListener listenerBtnAcao) {
        if (activity!=null) {
            View dialoglayout = activity.getLayoutInflater().inflate(R.layout.alert_dialog, null);
            final Dialog dialog = new Dialog(activity,R.style.CustomAlertDialog);
            dialog.setContentView(dialoglayout);
            TextView txtTitulo =  dialoglayout.findViewById(R.id.txtTituloDialog);
            TextView txtDescricao = dialoglayout.findViewById(R.id.txtDescricaoDialog);
            TextView txtbtn1 = dialoglayout.findViewById(R.id.txtBtnDialog1);
            TextView txtbtn2 = dialoglayout.findViewById(R.id.txtBtnDialog2);
            RelativeLayout rlBtn1 = dialoglayout.findViewById(R.id.rlBtnDialog1);
            RelativeLayout rlBtn2 = dialoglayout.findViewById(R.id.rlBtnDialog2);
            // A part for which Utils.ehVazio returns true is set to GONE, so it takes no layout
            // space and the remaining rows close up; otherwise its text is filled in.
            if (Utils.ehVazio(titutlo)) {
                txtTitulo.setVisibility(View.GONE);
            } else {
                txtTitulo.setText(titutlo);
            }
            if (Utils.ehVazio(descricao)) {
                txtDescricao.setVisibility(View.GONE);
            } else {
                txtDescricao.setText(descricao);
            }
            if (Utils.ehVazio(btnFechar)) {
                rlBtn1.setVisibility(View.GONE);
            } else {
                // Button labels are upper-cased with the default locale, so "Cancelar" shows as
                // "CANCELAR".
                txtbtn1.setText(btnFechar.toUpperCase());
            }
            if (Utils.ehVazio(btnAcao)) {
                rlBtn2.setVisibility(View.GONE);
            } else {
                txtbtn2.setText(btnAcao.toUpperCase());
            }
            rlBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            rlBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerBtnAcao != null) {
                        listenerBtnAcao.onClickPositive();
                    }
                    dialog.dismiss();
                }
            });
            // Any exception from show(), for example when the activity's window can no longer host
            // a dialog, is printed and not passed on to the caller.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same show/hide rules as showDialogAlert, but both buttons can notify. The first
     * calls listenetBtnTitulo and the second calls listenerBtnAcao, each only when non-null,
     * before dismissing. isVertical selects alert_dialog_vertical, which must contain the same
     * view ids because the lookups are used unguarded. activity must be non-null, and an exception
     * from show() reaches the caller.
     */
    public static void showDialogAlertDoubleClick(Activity activity, String titutlo, String descricao, String btnFechar ,String btnAcao, final AlertListener listenerBtnAcao, final AlertListener listenetBtnTitulo, boolean isVertical) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialoglayout;
            if (isVertical) {
               dialoglayout = inflater.inflate(R.layout.alert_dialog_vertical, null);
            } else {
                dialoglayout = inflater.inflate(R.layout.alert_dialog, null);
            }
            final Dialog dialog = new Dialog(activity,R.style.CustomAlertDialog);
            dialog.setContentView(dialoglayout);
            TextView txtTitulo =  dialoglayout.findViewById(R.id.txtTituloDialog);
            TextView txtDescricao = dialoglayout.findViewById(R.id.txtDescricaoDialog);
            TextView txtbtn1 = dialoglayout.findViewById(R.id.txtBtnDialog1);
            TextView txtbtn2 = dialoglayout.findViewById(R.id.txtBtnDialog2);
            RelativeLayout rlBtn1 = dialoglayout.findViewById(R.id.rlBtnDialog1);
            RelativeLayout rlBtn2 = dialoglayout.findViewById(R.id.rlBtnDialog2);
            if (Utils.ehVazio(titutlo)) {
                txtTitulo.setVisibility(View.GONE);
            } else {
                txtTitulo.setText(titutlo);
            }
            if (Utils.ehVazio(descricao)) {
                txtDescricao.setVisibility(View.GONE);
            } else {
                txtDescricao.setText(descricao);
            }
            if (Utils.ehVazio(btnFechar)) {
                rlBtn1.setVisibility(View.GONE);
            } else {
                txtbtn1.setText(btnFechar.toUpperCase());
            }
            if (Utils.ehVazio(btnAcao)) {
                rlBtn2.setVisibility(View.GONE);
            } else {
                txtbtn2.setText(btnAcao.toUpperCase());
            }
            rlBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenetBtnTitulo != null) {
                        listenetBtnTitulo.onClickPositive();
                    }
                    dialog.dismiss();
                }
            });
            rlBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerBtnAcao!=null) {
                        listenerBtnAcao.onClickPositive();
                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
    }

    /**
     * Like showDialogAlert, except that activity must be non-null and the dialog cannot be
     * cancelled, so only a visible button can close it. If Utils.ehVazio is true for both button
     * labels, both buttons are GONE and the user has no way to close the dialog.
     */
    public static void showDialogAlertNotCanceled (Activity activity, String titutlo, String descricao, String btnFechar ,String btnAcao, final AlertListener listenerBtnAcao) {
        View dialoglayout = activity.getLayoutInflater().inflate(R.layout.alert_dialog, null);
        final Dialog dialog = new Dialog(activity,R.style.CustomAlertDialog);
        dialog.setContentView(dialoglayout);
        TextView txtTitulo =  dialoglayout.findViewById(R.id.txtTituloDialog);
        TextView txtDescricao = dialoglayout.findViewById(R.id.txtDescricaoDialog);
        TextView txtbtn1 = dialoglayout.findViewById(R.id.txtBtnDialog1);
        TextView txtbtn2 = dialoglayout.findViewById(R.id.txtBtnDialog2);
        RelativeLayout rlBtn1 = dialoglayout.findViewById(R.id.rlBtnDialog1);
        RelativeLayout rlBtn2 = dialoglayout.findViewById(R.id.rlBtnDialog2);
        if (Utils.ehVazio(titutlo)) {
            txtTitulo.setVisibility(View.GONE);
        } else {
            txtTitulo.setText(titutlo);
        }
        if (Utils.ehVazio(descricao)) {
            txtDescricao.setVisibility(View.GONE);
        } else {
            txtDescricao.setText(descricao);
        }
        if (Utils.ehVazio(btnFechar)) {
            rlBtn1.setVisibility(View.GONE);
        } else {
            txtbtn1.setText(btnFechar.toUpperCase());
        }
        if (Utils.ehVazio(btnAcao)) {
            rlBtn2.setVisibility(View.GONE);
        } else {
            txtbtn2.setText(btnAcao.toUpperCase());
        }
        rlBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rlBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerBtnAcao!=null) {
                    listenerBtnAcao.onClickPositive();
                }
                dialog.dismiss();
            }
        });
        // This blocks both the back key and touches outside the dialog; it is applied before
        // show() so the first display is already non-cancelable.
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-callback listener used by the three Dialog-based methods; only the button it is
     * attached to fires it.
     */
    public interface AlertListener {
        void onClickPositive();

    }

    /**
     * Two-callback listener used only by showDialogAlertMsg, where onClickNegative belongs to the
     * first button and onClickPositive to the second.
     */
    public interface AlertListenerDouble {
        void onClickPositive();
        void onClickNegative();
    }
}
