/*
 * Shows the activity_promo_lg layout after SuperActivity's creation steps, reading no extras and
 * adding no handlers or requests of its own.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;

public class PromoLGActivity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_lg);
    }

}
