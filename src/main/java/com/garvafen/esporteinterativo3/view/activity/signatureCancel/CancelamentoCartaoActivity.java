/*
 * Offers a card cancellation screen. cancelaAssinatura takes a View, the shape of a click handler,
 * and sends a cancel request for the stored user id. On success it saves the returned user and
 * shows a dialog whose button calls callHome; on failure it only logs the error.
 */
package com.garvafen.esporteinterativo3.view.activity.signatureCancel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CancelamentoCartaoActivity extends BaseActivity {

    private static final String TAG = "CancelamentoCartaoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelamento_cartao);

        customActionBar();
        addHomeButton();

        getToolbar().setTitle("Cancelar Conta");
    }

    public void cancelaAssinatura(View view) {

        // Each call starts a new request, and the subscription is not kept, so nothing disposes it
        // if the activity goes away.
        mEIApiLayer.cancelRequest(mPreferencesHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(user -> {
                mPreferencesHelper.saveUser(user);
                AlertUtil.showOneButtonDialog(this,
                    "Cancelamento com sucesso !",
                    null,
                    "FECHAR",
                    this::callHome);
            }, throwable -> {
                // The failure path shows no dialog, so the screen stays as it was.
                Log.e(TAG, ErrorUtils.getErrorForThrowable(throwable));
            });
    }
}
