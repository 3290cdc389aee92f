/*
 * Login screen with social sign-in, a TIM number login and a skip option; every path out ends in
 * callHome. A user who is already logged in is sent home on each resume, and the home intent
 * carries an alert flag for subscribers whose subscription is pending, suspended or cancelled.
 * Analytics events record which way the screen was left.
 */
package com.garvafen.esporteinterativo3.activity;

import com.garvafen.esporteinterativo3.view.activity.login.tim.TimNumeroActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.helpers.SocialManager;
import com.gardelio.core.domain.UserStatus;

public class LoginSocialActivity extends SocialManager {

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_login_social);


        initRedes();

        analyticsEventos.setScreenName("Login");


    }

    public void LoginTim(View v) {
        Intent numeroTim = new Intent(this, TimNumeroActivity.class);
        startActivity(numeroTim);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counted on every resume, not only on first creation.
        analyticsEventos.abriuAplicativoEvent();
         if(user.isLogado()) {
             callHome();
        }
    }

    @Override
    protected void finishLogin() {
        super.finishLogin();
        // Home is opened before the analytics event, which reads the user status and e-mail left
        // by the login.
        callHome();

        TagManagerUtil.clickSplashScreen(loginMethodGTM, user.getUserStatus().name(), user.getEmail(),loginMethodGTM, user.getRegId(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
    }


    public void onClickPular(View view) {
        callHome();
        // Skipping sends the same splash event, carrying whatever status the user has without
        // logging in.
        TagManagerUtil.clickSplashScreen(loginMethodGTM, user.getUserStatus().name(), user.getEmail(),loginMethodGTM, user.getRegId(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
    }

    @Override
    public void callHome() {
        Intent home = new Intent(this, HomeActivity.class);

        if (user.getUserStatus() == UserStatus.ASSINANTE_PENDENTE || user.getUserStatus() == UserStatus.ASSINANTE_SUSPENSO || user.getUserStatus() == UserStatus.ASSINANTE_CANCELADO) {
            //Caso seja um usuário fora da paga, chamar o alerta.
            home.putExtra("alerta_type", 3);
        }

        // The new task replaces the current one, so back from home does not return to this login
        // screen.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
    }




}
