/*
 * Lazily creates one shared factory whose getServicePlacar call builds a fresh SE_Placar executor
 * for the given context and returns it as a ServiceExecutor.
 */
package com.garvafen.esporteinterativo3.polling.manager;

import android.content.Context;

import com.garvafen.esporteinterativo3.polling.service.SE_Placar;

/**
 * Factory Patten
 * Fabrica para um serviço de polling
 *
 * */
public class FactoryPollingService {
	
	private static FactoryPollingService instance = null;
	
	private FactoryPollingService() {};
	
	public static FactoryPollingService getInstance() {
		
		if (instance == null) {
			instance = new FactoryPollingService();
		} 		
		return instance;
	}
	
	/**
	 * Returns a new object on every call, and no executor is cached.
	 */
	public ServiceExecutor getServicePlacar(Context ctx) {
        return new SE_Placar(ctx);
    }

}
