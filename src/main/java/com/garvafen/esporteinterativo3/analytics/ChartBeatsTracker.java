/*
 * Reports app events to Chartbeat as view tracks, optionally tagged with sections and zones. The
 * screenName field is the only state. setScreename replaces it without sending anything, and every
 * event method calls trackView with the current value as both identifier and title, which is the
 * empty string until setScreename runs. AbriuAplicativoEvent is the only method that starts the
 * Chartbeat tracker with an account and domain. The constructor is package-private, so instances
 * can only be created within this package.
 */
package com.garvafen.esporteinterativo3.analytics;

import android.content.Context;

import com.chartbeat.androidsdk.Tracker;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.Utils;

import java.util.ArrayList;

public class ChartBeatsTracker {
	/**
	 * Empty until setScreename is called, so earlier events track a view with an empty identifier
	 * and title.
	 */
	private String screenName = "";
	private Context ctx;
	
	ChartBeatsTracker(Context ctx) {
		this.ctx = ctx;
	}
	
	public void AbriuAplicativoEvent() {
		Utils.dLog("ChartBeats AbriuAplicativoEvent " + screenName);

		// This is the only place the Chartbeat tracker is started with an account and domain.
		Tracker.startTrackerWithAccountId("YOUR_CHARTBEAT_ACCOUNT_ID", "sports.example", ctx);
		Tracker.trackView(screenName, screenName);
	}
	
	public void acessouCategoriaEvent(String categoria) {
		Utils.dLog("ChartBeats acessouCategoriaEvent " + screenName + " " + categoria);

		Tracker.trackView(screenName, screenName);
		Tracker.setSections(categoria);
	}

	public void assistiuVODEvent(String vod) {
		Utils.dLog("ChartBeats assistiuVODEvent " + screenName);

		Tracker.trackView(screenName, screenName);
		Tracker.setSections(vod);
	}

	/**
	 * The tags are copied into an ArrayList so the list overload of setSections gets every tag. A
	 * null array throws NullPointerException at tags.length, with no null check as in the Google
	 * Analytics wrapper.
	 */
	public void assistiuVODTagsEvent(String[] tags) {
		Utils.dLog("ChartBeats assistiuVODTagsEvent " + screenName);

		Tracker.trackView(screenName, screenName);
		
		ArrayList<String> array = new ArrayList<String>();
		for(int i = 0; i < tags.length; i++) {
			array.add(tags[i]);
		}
		
		Tracker.setSections(array);
	}

	/**
	 * The signal becomes the section and the title becomes the zone.
	 */
	public void assistiuAOVivoEvent(String sinal, String titulo) {
		Utils.dLog("ChartBeats assistiuAOVivoEvent " + screenName + " " + sinal + " " + titulo);
		Tracker.trackView(screenName, screenName);
		Tracker.setSections(sinal);
		Tracker.setZones(titulo);
	}

	public void assistiuAoVivoTagsEvent(String[] tags) {
		Utils.dLog("ChartBeats assistiuAoVivoTagsEvent " + screenName);

		Tracker.trackView(screenName, screenName);
		ArrayList<String> array = new ArrayList<String>();
		for(int i = 0; i < tags.length; i++) {
			array.add(tags[i]);
		}
		
		Tracker.setSections(array);
	}

	public void acessouAssinaturaEvent() {
		Utils.dLog("ChartBeats acessouAssinaturaEvent " + screenName);

		Tracker.trackView(screenName, screenName);
	}

	public void souAssinanteEvent() {
		Utils.dLog("ChartBeats souAssinanteEvent " + screenName);

		Tracker.trackView(screenName, screenName);
	}

	/**
	 * The view is tracked before the section is set. Numeric type 1 maps to "MENSAL", 2 maps to
	 * "ANUAL", and any other number maps to "NENHUM".
	 */
	public void escolheuPlanoEvent(Pagamento.Plano plano) {

		Tracker.trackView(screenName, screenName);
		
		switch (plano.getNumericType()) {
		case 1:
			Utils.dLog("ChartBeats escolheuPlanoEvent " + screenName + " Mensal");
			Tracker.setSections("MENSAL");
			break;

		case 2:
			Utils.dLog("ChartBeats escolheuPlanoEvent " + screenName + " Anual");
			Tracker.setSections("ANUAL");
			break;

		default:
			Utils.dLog("ChartBeats escolheuPlanoEvent " + screenName + " Nenhum");
			Tracker.setSections("NENHUM");
			break;
		}

	}

	/**
	 * This takes a Pagamento rather than Pagamento.Tipo, and its toString() value becomes the
	 * section.
	 */
	public void escolheuFormaPagamento(Pagamento pagamento) {

		Tracker.trackView(screenName, screenName);
		Tracker.setSections(pagamento.toString());
		
		Utils.dLog("ChartBeats escolheuFormaPagamento " + screenName + " " + pagamento.toString());
	}

	public void fezLoginSocialEvent(String plataforma) {
		Utils.dLog("ChartBeats fezLoginSocialEvent " + screenName);

		Tracker.trackView(screenName, screenName);
		Tracker.setSections(plataforma);


	}

	public void digitouDadosCartaoEvent() {
		Utils.dLog("ChartBeats digitouDadosCartaoEvent " + screenName);

		Tracker.trackView(screenName, screenName);
	}

	public void digitouDadosPessoaisEvent() {
		Utils.dLog("ChartBeats digitouDadosPessoaisEvent " + screenName);

		Tracker.trackView(screenName, screenName);
	}

	/**
	 * The plan becomes the section and the payment method becomes the zone.
	 */
	public void finalizouAssinaturaEvent(String plano, String pagamento) {
		Utils.dLog("ChartBeats finalizouAssinaturaEvent " + screenName + " " + plano + " " + pagamento);

		Tracker.trackView(screenName, screenName);
		Tracker.setSections(plano);
		Tracker.setZones(pagamento);
	}

	public void finalizouAssinaturaEvent() {
		Utils.dLog("ChartBeats finalizouAssinaturaEvent " + screenName);
		
		Tracker.trackView(screenName, screenName);
	}

	/**
	 * This only stores the name for later events and tracks no view itself.
	 */
	public void setScreename(String screenName) {
		Utils.dLog("ChartBeats setScreename " + screenName);

		this.screenName = screenName;
	}
}
