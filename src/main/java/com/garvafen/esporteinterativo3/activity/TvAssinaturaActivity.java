/*
 * Shows the OI TV subscription screen, sets the toolbar title after customActionBar, and opens
 * OiTvActivity through the OiTv click handler.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;

public class TvAssinaturaActivity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_assinatura);
        customActionBar();
        getToolbar().setTitle("OI TV");
        addHomeButton();
    }

    public void OiTv(View V){
        Intent intent = new Intent(TvAssinaturaActivity.this, OiTvActivity.class);
        startActivity(intent);
    }
}
