/*
 * Entry screen for login offering social sign-in through SocialManager, a TIM number login and the
 * regular LoginActivity. It closes itself when a social login completes or when LoginActivity,
 * started with request code 1, returns result 2.
 */
package com.garvafen.esporteinterativo3.activity;

import com.garvafen.esporteinterativo3.view.activity.login.tim.TimNumeroActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SocialManager;

public class LoginRedesSociaisActivity extends SocialManager {

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_login_redes_sociais);

        customActionBar();
        addHomeButton();
        initRedes();

        analyticsEventos.setScreenName("Login");

    }

    public void LoginTim(View v) {
        Log.d("TIM","Click ok");

        Intent numeroTim = new Intent(this, TimNumeroActivity.class);
        startActivity(numeroTim);
    }


    public void onClickLogin(View view) {
        Intent login = new Intent(this, LoginActivity.class);
        login.putExtra("login_object", false);
        // Request code 1 pairs with the check in onActivityResult.
        startActivityForResult(login, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }



    @Override
    protected void finishLogin() {
        super.finishLogin();
        // Once the social login is done, this screen is no longer needed.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result keeps this screen open.
        if (requestCode == 1 && resultCode == 2) {
            finish();
        }
    }


}
