/*
 * Shows the help screen for cancelling a subscription billed through Google, setting its toolbar
 * title and analytics screen name, and offers a chat button that opens ChatActivity with a
 * slide-in transition.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;

public class CancelamentoGoogleActivity extends SuperActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelamento_google); 
        customActionBar();
        addHomeButton();
        analyticsEventos.setScreenName("Ajuda - Cancelar Conta");
        getToolbar().setTitle("Cancelar Conta");
    }
    
    public void onClickChat(View v)
    {
    	mudarActivity(ChatActivity.class);
    }
    
    public void mudarActivity(Class novaActivity)
    {
        // A null class is ignored, and this screen is not finished, so back returns here from the
        // chat.
        if(novaActivity != null){
	            Intent it = new Intent(this, novaActivity);
	            startActivity(it);
	            overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        }
    }
}
