/*
 * Lazily created singleton that passes CanalModel updates to a single PartidaListener; addListener
 * replaces any earlier listener, and notifyEvent throws NullPointerException if none was set.
 */
package com.garvafen.esporteinterativo3.polling.manager;

import com.gardelio.core.domain.CanalModel;
import com.garvafen.esporteinterativo3.listener.PartidaListener;

public class PartidaEvent {
	
	public static PartidaEvent instance = null;
	private PartidaListener listener;
	
	public static PartidaEvent getInstance() {
		if(instance == null)
			instance = new PartidaEvent();
			
		return instance;
	}

	public void addListener(PartidaListener listener) {
		this.listener = listener;
	}
	
	public void notifyEvent(CanalModel obj) {
		listener.onUpdateCanalStatus(obj);
	}

}
