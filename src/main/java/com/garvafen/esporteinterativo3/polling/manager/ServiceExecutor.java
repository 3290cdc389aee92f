package com.garvafen.esporteinterativo3.polling.manager;

import android.content.Context;

import com.garvafen.esporteinterativo3.rest.ICallback;

/**
 * 
 * Classe que define a estrutura das classes utilizadas como 
 * serviços de polling 
 *
 *	
 */
public abstract class ServiceExecutor {
	
	/**
	 * Base for executors run by the polling loop. execute() is called once per cycle, and
	 * getTimeWaitingNextPolling() gives the cycle length in milliseconds.
	 */
	protected Context context;	
	protected ICallback callback;
	
	public abstract void execute();
	public abstract int getTimeWaitingNextPolling();

    public ServiceExecutor(Context c)
    {
		this.context = c;
	}

	public void setCallback(ICallback callback)
    {
		this.callback = callback;
	}



}
