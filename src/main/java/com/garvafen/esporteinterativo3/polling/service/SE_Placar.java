/*
 * Executor that fetches the current CanalModel for the channel id held by PollingController and
 * passes a successful result on through notifyPartidaStatus. When driven by PlacarService it runs
 * every 120 seconds. A static flag marks a request in flight, and it is cleared by either callback
 * or when enviar returns false.
 */
package com.garvafen.esporteinterativo3.polling.service;

import android.content.Context;

import com.gardelio.core.domain.CanalModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.polling.manager.PollingController;
import com.garvafen.esporteinterativo3.polling.manager.ServiceExecutor;
import com.garvafen.esporteinterativo3.requests.CanaisRequest;
import com.garvafen.esporteinterativo3.utils.Utils;

/**
 * 
 * Executor do serviço de polling para atualizar o placar
 *
 */
public class SE_Placar extends ServiceExecutor {
	
	private static final int TIME_WAITING_UNTIL_NEXT_POLLING = 1000  * 120;  // de 120 em 120 segundos verifica o status da partida
	/**
	 * Static, so it is shared by every SE_Placar instance in the process.
	 */
	private static Boolean isRunning = false;
	private int count_error = 0;
    private PollingController pc = null;

    public SE_Placar(Context c) {
        super(c);
        pc = PollingController.getInstance(this.context);
    }

    @Override
    public void execute() {
		
		// A call that finds the previous request still in flight sends nothing and only clears the
		// flag, so the call after it sends again; with the 120 s interval, a request that never
		// answers pushes the next one out to 240 s.
		if (isRunning) {
			
			// reset
			isRunning = false;
			
		} else {							
				
			isRunning = true;
			
			Utils.dLog("Pooling");
			
			CanaisRequest request = new CanaisRequest(context, new Listeners.CanalListener() {

				@Override
				public void onSuccess(CanalModel obj) {
					isRunning = false;
            		pc.notifyPartidaStatus(obj);
				}

				@Override
				public void onFailure(String message, boolean showToast) {
					isRunning = false;
				}

			}, String.valueOf(pc.getCanalId()));
			
			// When enviar returns false the flag is cleared, so the next execute sends a new
			// request instead of skipping a cycle.
			if(!request.enviar())
				isRunning = false;
		}
	}
	
	public int getTimeWaitingNextPolling() {
		return TIME_WAITING_UNTIL_NEXT_POLLING;
	}

}
