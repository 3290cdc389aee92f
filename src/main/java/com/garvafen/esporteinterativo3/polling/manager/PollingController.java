/*
 * Process-wide controller that starts and stops PlacarService and routes its results.
 * startRecordsPolling registers the listener with PartidaEvent and records the channel id. The
 * running executor reads that id through getCanalId, and notifyPartidaStatus sends each fetched
 * CanalModel back to the listener. startRecordsPolling must run before the other calls for them to
 * have any effect.
 */
package com.garvafen.esporteinterativo3.polling.manager;

import android.content.Context;
import android.content.Intent;

import com.gardelio.core.domain.CanalModel;
import com.garvafen.esporteinterativo3.listener.PartidaListener;
import com.garvafen.esporteinterativo3.polling.service.PlacarService;
import com.garvafen.esporteinterativo3.utils.Utils;

/**
 * 
 * 
 * Classe controladora dos serviços de polling
 * 
 *
 */
public class PollingController {
	
	private static PollingController instance = null;
	private Intent intentPollingRecordsService;
	public Context context;
	

	private PartidaListener partidaListener;
	private PartidaEvent partidaEvent;
    private int canalId;
	
	public static PollingController getInstance(Context c) {
		
		if(instance == null)
			instance = new PollingController();
		
		// Each call overwrites the stored context, so later start and stop calls use the context
		// passed most recently.
		instance.context = c;
		
		return instance;
	}

	public void startRecordsPolling(PartidaListener listener, int canalId)
	{
        Utils.dLog("Pooling Start Service");
		partidaEvent = PartidaEvent.getInstance();
		partidaEvent.addListener(listener);
        this.canalId = canalId;
		partidaListener = listener;
		
		// The intent is built once from the application context and then reused, so
		// stopRecordsPolling targets the same service that was started.
		if(intentPollingRecordsService == null) {
			intentPollingRecordsService = new Intent(context.getApplicationContext(), PlacarService.class);
        }

		context.startService(intentPollingRecordsService);
	}

    public int getCanalId() {
        return this.canalId;
    }

	public void stopRecordsPolling() {
		// Any exception thrown by stopService is discarded here.
		try {
			context.stopService(intentPollingRecordsService);
		} catch (Exception e) {
			
		}
	}
	
	public void notifyPartidaStatus(CanalModel canal) {
		// Does nothing until startRecordsPolling has set partidaEvent.
		if(partidaEvent != null)
            partidaEvent.notifyEvent(canal);
	}

}
