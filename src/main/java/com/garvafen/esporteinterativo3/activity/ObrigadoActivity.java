/*
 * Records a completed subscription in analytics and push messaging, then sends the user home from
 * either its button or the back key.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.FacebookEvents;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.helpers.PushWooshUtils;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;

/*
 * Tela chamada após a compra ser confirmada.
 */

public class ObrigadoActivity extends SuperActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_obrigado);
		
		analyticsEventos.setScreenName("Subscription - Obrigado");
		
		// Sent once per creation, unlike the events in onResume.
		FacebookEvents.successPay(this);
				
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		Intent it = getIntent();
		// Sends false to the same push flag the signup screen sets to true on a failed attempt;
		// this runs on every resume.
		new PushWooshUtils(this).sendSubscriptionFailed(false);
		
		// With extras, the plan and payment method from the intent label the event; otherwise the
		// variant without arguments is used. Both branches send the user's plan name in upper case
		// to Tag Manager.
		if (it != null && it.getExtras() != null) {
			analyticsEventos.finalizouAssinaturaEvent( it.getExtras().getString("plano"), it.getExtras().getString("formadepagamento") );

			TagManagerUtil.subscriptionSucess(user.getUserPlano().name().toUpperCase(),  user.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content() );

		}else{
			analyticsEventos.finalizouAssinaturaEvent();
			TagManagerUtil.subscriptionSucess(user.getUserPlano().name().toUpperCase(),  user.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content() );

		}

	}
	
	public void goHome(View v){
		callHome();
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through callHome instead of the default back behaviour.
		callHome();
	}


	
}
