/*
 * Builds and shows custom alert dialogs from the shared alert_dialog layout, plus a non-cancelable
 * dialog whose button restarts the app at the welcome screen and calls the preference helper's
 * logout. Each public method returns at once when the activity is null. Otherwise it posts all
 * view work to the activity's UI thread, so callers may call it from any thread and the dialog
 * appears asynchronously. Inside, the layout is inflated and wrapped in an AlertDialog, and its
 * title, description and one or two button areas are filled in. Each button runs the caller's
 * listener before dismissing. The short overloads delegate with cancelable set to true.
 */
package com.garvafen.esporteinterativo3.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.view.activity.WelcomeActivity;

public class AlertUtil
{
    /**
     * Callback pair for the two-button dialogs: onClickLeft belongs to the first button area,
     * onClickRight to the second.
     */
    public interface DialogDoubleActionListener
    {
        void onClickLeft();

        void onClickRight();
    }

    /**
     * Callback for the single button of the one-button dialogs.
     */
    public interface DialogSingleActionListener
    {
        void onClick();
    }

    /**
     * Delegates to the full overload with cancelable set to true.
     */
    public static void showOneButtonDialog(final Activity activity,
                                           final String title,
                                           final String description,
                                           final String buttonDescription,
                                           final DialogSingleActionListener dialogSingleActionListener)
    {
        showOneButtonDialog(activity, title, description, buttonDescription, dialogSingleActionListener, true);
    }

    /**
     * Shows a titled dialog with one button. A null or empty title falls back to a fixed
     * placeholder text, a null description hides that view, and a null button label shows as empty
     * text.
     */
    public static void showOneButtonDialog(final Activity activity,
                                           final String title,
                                           final String description,
                                           final String buttonDescription,
                                           final DialogSingleActionListener dialogSingleActionListener,
                                           final boolean cancelable)
    {
        // The null check runs before anything is posted, so a null activity makes the call a
        // silent no-op.
        if (activity == null)
        {
            return;
        }

        // runOnUiThread runs the block at once when already on the UI thread and otherwise queues
        // it, so the dialog may show after this method returns.
        activity.runOnUiThread(() ->
        {
            // Inflated with no parent, so layout_ attributes on the layout's root are ignored.
            final View dialogView = activity
                    .getLayoutInflater()
                    .inflate(R.layout.alert_dialog, null);

            final Builder dialogBuilder = new Builder(activity);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(cancelable);

            // The dialog is created before the click listeners are set so that each listener can
            // capture it and dismiss it.
            final AlertDialog alertDialog = dialogBuilder.create();

            // These ids must all exist in alert_dialog; a missing one makes findViewById return
            // null, and the later calls on it throw.
            final TextView tvTituloDialog = dialogView.findViewById(R.id.txtTituloDialog);
            final TextView tvDescricaoDialog = dialogView.findViewById(R.id.txtDescricaoDialog);
            final TextView tvBtnDialog1 = dialogView.findViewById(R.id.txtBtnDialog1);
            final TextView tvBtnDialog2 = dialogView.findViewById(R.id.txtBtnDialog2);

            final View rlBtnDialog1 = dialogView.findViewById(R.id.rlBtnDialog1);
            final View rlBtnDialog2 = dialogView.findViewById(R.id.rlBtnDialog2);

            // Null and empty titles both get the placeholder, so this dialog always shows a title
            // line.
            if (title != null && !title.isEmpty())
            {
                tvTituloDialog.setText(title);
            } else
            {
                tvTituloDialog.setText("Erro desconhecido");
            }

            // An empty but non-null description stays visible as a blank line; only null hides it.
            if (description != null)
            {
                tvDescricaoDialog.setText(description);
                tvDescricaoDialog.setVisibility(View.VISIBLE);
            } else
            {
                tvDescricaoDialog.setVisibility(View.GONE);
            }

            // The left area is hidden and the right one serves as the single button, so the single
            // listener is bound to rlBtnDialog2.
            rlBtnDialog1.setVisibility(View.GONE);
            rlBtnDialog2.setVisibility(View.VISIBLE);
            // A null label becomes an empty string, leaving a tappable but blank button.
            tvBtnDialog2.setText((buttonDescription != null) ? buttonDescription : "");
            // The listener runs before dismiss, so it sees the dialog still showing; if it throws,
            // dismiss is not reached.
            rlBtnDialog2.setOnClickListener(v ->
            {
                if (dialogSingleActionListener != null)
                {
                    dialogSingleActionListener.onClick();
                }

                alertDialog.dismiss();
            });

            // The check runs on the UI thread when the posted block executes, so an activity that
            // began finishing after the call gets no dialog.
            if (!activity.isFinishing())
            {
                alertDialog.show();

                // Replaces the default window background with a transparent one, so the dialog's
                // look comes from the inflated layout alone.
                if (alertDialog.getWindow() != null)
                {
                    alertDialog
                            .getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        });
    }

    /**
     * Delegates to the String two-button overload with cancelable set to true.
     */
    public static void showTwoButtonsDialog(final Activity activity,
                                            final String title,
                                            final String description,
                                            final String buttonDescription1,
                                            final String buttonDescription2,
                                            final DialogDoubleActionListener dialogDoubleActionListener)
    {
        showTwoButtonsDialog(activity, title, description, buttonDescription1, buttonDescription2, dialogDoubleActionListener, true);
    }

    /**
     * Same flow as the one-button dialog, but both button areas are visible. The first shows
     * buttonDescription1 and calls onClickLeft, the second shows buttonDescription2 and calls
     * onClickRight, and either click then dismisses.
     */
    public static void showTwoButtonsDialog(final Activity activity,
                                            final String title,
                                            final String description,
                                            final String buttonDescription1,
                                            final String buttonDescription2,
                                            final DialogDoubleActionListener dialogDoubleActionListener,
                                            final boolean cancelable)
    {
        if (activity == null)
        {
            return;
        }

        activity.runOnUiThread(() ->
        {
            final View dialogView = activity
                    .getLayoutInflater()
                    .inflate(R.layout.alert_dialog, null);
            final Builder dialogBuilder = new Builder(activity);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(cancelable);

            final AlertDialog alertDialog = dialogBuilder.create();

            final TextView tvTituloDialog = dialogView.findViewById(R.id.txtTituloDialog);
            final TextView tvDescricaoDialog = dialogView.findViewById(R.id.txtDescricaoDialog);
            final TextView tvBtnDialog1 = dialogView.findViewById(R.id.txtBtnDialog1);
            final TextView tvBtnDialog2 = dialogView.findViewById(R.id.txtBtnDialog2);

            final View rlBtnDialog1 = dialogView.findViewById(R.id.rlBtnDialog1);
            final View rlBtnDialog2 = dialogView.findViewById(R.id.rlBtnDialog2);

            if (title != null && !title.isEmpty())
            {
                tvTituloDialog.setText(title);
            } else
            {
                tvTituloDialog.setText("Erro desconhecido");
            }

            if (description != null)
            {
                tvDescricaoDialog.setText(description);
                tvDescricaoDialog.setVisibility(View.VISIBLE);
            } else
            {
                tvDescricaoDialog.setVisibility(View.GONE);
            }

            // Visibility is set explicitly for both areas rather than relying on the shared
            // layout's defaults.
            rlBtnDialog1.setVisibility(View.VISIBLE);
            rlBtnDialog2.setVisibility(View.VISIBLE);
            tvBtnDialog1.setText((buttonDescription1 != null) ? buttonDescription1 : "");
            tvBtnDialog2.setText((buttonDescription2 != null) ? buttonDescription2 : "");
            // Each listener null-checks the callback, so passing null gives buttons that only
            // dismiss.
            rlBtnDialog1.setOnClickListener(v ->
            {
                if (dialogDoubleActionListener != null)
                {
                    dialogDoubleActionListener.onClickLeft();
                }

                alertDialog.dismiss();
            });
            rlBtnDialog2.setOnClickListener(v ->
            {
                if (dialogDoubleActionListener != null)
                {
                    dialogDoubleActionListener.onClickRight();
                }

                alertDialog.dismiss();
            });
            if (!activity.isFinishing())
            {
                alertDialog.show();

                if (alertDialog.getWindow() != null)
                {
                    alertDialog
                            .getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        });
    }

    /**
     * Spanned overload for styled text; it delegates with cancelable set to true.
     */
    public static void showTwoButtonsDialog(final Activity activity,
                                            final Spanned title,
                                            final Spanned description,
                                            final Spanned buttonDescription1,
                                            final Spanned buttonDescription2,
                                            final DialogDoubleActionListener dialogDoubleActionListener)
    {
        showTwoButtonsDialog(activity, title, description, buttonDescription1, buttonDescription2, dialogDoubleActionListener, true);
    }

    /**
     * Takes Spanned text so callers can pass styled strings. Unlike the String overload, an empty
     * but non-null title is shown as it is instead of being replaced by the placeholder.
     */
    public static void showTwoButtonsDialog(final Activity activity,
                                            final Spanned title,
                                            final Spanned description,
                                            final Spanned buttonDescription1,
                                            final Spanned buttonDescription2,
                                            final DialogDoubleActionListener dialogDoubleActionListener,
                                            final boolean cancelable)
    {
        if (activity == null)
        {
            return;
        }

        activity.runOnUiThread(() ->
        {
            final View dialogView = activity
                    .getLayoutInflater()
                    .inflate(R.layout.alert_dialog, null);
            final Builder dialogBuilder = new Builder(activity);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(cancelable);

            final AlertDialog alertDialog = dialogBuilder.create();

            final TextView tvTituloDialog = dialogView.findViewById(R.id.txtTituloDialog);
            final TextView tvDescricaoDialog = dialogView.findViewById(R.id.txtDescricaoDialog);
            final TextView tvBtnDialog1 = dialogView.findViewById(R.id.txtBtnDialog1);
            final TextView tvBtnDialog2 = dialogView.findViewById(R.id.txtBtnDialog2);

            final View rlBtnDialog1 = dialogView.findViewById(R.id.rlBtnDialog1);
            final View rlBtnDialog2 = dialogView.findViewById(R.id.rlBtnDialog2);

            // Only null triggers the placeholder here; a zero-length Spanned leaves the title
            // blank.
            if (title != null)
            {
                tvTituloDialog.setText(title);
            } else
            {
                tvTituloDialog.setText("Erro desconhecido");
            }

            if (description != null)
            {
                tvDescricaoDialog.setText(description);
                tvDescricaoDialog.setVisibility(View.VISIBLE);
            } else
            {
                tvDescricaoDialog.setVisibility(View.GONE);
            }

            rlBtnDialog1.setVisibility(View.VISIBLE);
            rlBtnDialog2.setVisibility(View.VISIBLE);
            // The ternary mixes Spanned and String, so its type is CharSequence, which setText
            // accepts.
            tvBtnDialog1.setText((buttonDescription1 != null) ? buttonDescription1 : "");
            tvBtnDialog2.setText((buttonDescription2 != null) ? buttonDescription2 : "");
            rlBtnDialog1.setOnClickListener(v ->
            {
                if (dialogDoubleActionListener != null)
                {
                    dialogDoubleActionListener.onClickLeft();
                }

                alertDialog.dismiss();
            });
            rlBtnDialog2.setOnClickListener(v ->
            {
                if (dialogDoubleActionListener != null)
                {
                    dialogDoubleActionListener.onClickRight();
                }

                alertDialog.dismiss();
            });
            if (!activity.isFinishing())
            {
                alertDialog.show();

                if (alertDialog.getWindow() != null)
                {
                    alertDialog
                            .getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        });
    }

    /**
     * Shows the dialog_expired_token layout with cancelable false, so back press and outside
     * touches do not close it; the OK button is the only exit wired here.
     */
    public static void showExpiredDialog(Activity activity)
    {
        if (activity == null)
        {
            return;
        }

        activity.runOnUiThread(() ->
        {
            final View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_expired_token, null);
            final Builder dialogBuilder = new Builder(activity);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);

            final AlertDialog alertDialog = dialogBuilder.create();

            // The handler starts the activity from the application context rather than the
            // activity, which is why the new-task flag is required.
            dialogView.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent i = new Intent(EsporteInterativoApplication.getStaticContext(), WelcomeActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the existing task, so WelcomeActivity starts
                    // as its root and back cannot return to the previous screens.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    EsporteInterativoApplication.get().startActivity(i);
                    // Runs in the same click handler on the main thread, so logout finishes before
                    // the welcome screen's lifecycle callbacks can run.
                    EiPreferenceHelper.getInstance().logout();

                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
        });
    }

    /**
     * Untitled variant of the one-button dialog: the title view is hidden outright, and only the
     * description and the right-hand button are shown.
     */
    public static void showOneButtonDialog(final Activity activity,
                                           final String description,
                                           final String buttonDescription,
                                           final DialogSingleActionListener dialogSingleActionListener,
                                           final boolean cancelable)
    {
        if (activity == null)
        {
            return;
        }

        activity.runOnUiThread(() ->
        {
            final View dialogView = activity
                    .getLayoutInflater()
                    .inflate(R.layout.alert_dialog, null);

            final Builder dialogBuilder = new Builder(activity);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(cancelable);

            final AlertDialog alertDialog = dialogBuilder.create();

            final TextView tvTituloDialog = dialogView.findViewById(R.id.txtTituloDialog);
            final TextView tvDescricaoDialog = dialogView.findViewById(R.id.txtDescricaoDialog);
            final TextView tvBtnDialog1 = dialogView.findViewById(R.id.txtBtnDialog1);
            final TextView tvBtnDialog2 = dialogView.findViewById(R.id.txtBtnDialog2);

            final View rlBtnDialog1 = dialogView.findViewById(R.id.rlBtnDialog1);
            final View rlBtnDialog2 = dialogView.findViewById(R.id.rlBtnDialog2);

            // Hidden unconditionally, so no placeholder title ever appears in this variant.
            tvTituloDialog.setVisibility(View.GONE);

            if (description != null)
            {
                tvDescricaoDialog.setText(description);
                tvDescricaoDialog.setVisibility(View.VISIBLE);
            } else
            {
                tvDescricaoDialog.setVisibility(View.GONE);
            }

            rlBtnDialog1.setVisibility(View.GONE);
            // Same single-button wiring as the titled variant, with the right area acting as the
            // button.
            rlBtnDialog2.setVisibility(View.VISIBLE);
            tvBtnDialog2.setText((buttonDescription != null) ? buttonDescription : "");
            rlBtnDialog2.setOnClickListener(v ->
            {
                if (dialogSingleActionListener != null)
                {
                    dialogSingleActionListener.onClick();
                }

                alertDialog.dismiss();
            });

            if (!activity.isFinishing())
            {
                alertDialog.show();

                if (alertDialog.getWindow() != null)
                {
                    alertDialog
                            .getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        });
    }
}
