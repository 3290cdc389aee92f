/*
 * Background loop that runs a polling executor again and again. run builds one executor from the
 * factory and calls execute. It then waits out the executor's interval in one-second sleeps before
 * calling execute again. The loop ends when the inherited stop flag is set or the thread is
 * interrupted. onBind hands out a binder whose getService returns this service instance.
 */
package com.garvafen.esporteinterativo3.polling.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.garvafen.esporteinterativo3.polling.manager.FactoryPollingService;
import com.garvafen.esporteinterativo3.polling.manager.PollingService;
import com.garvafen.esporteinterativo3.polling.manager.ServiceExecutor;

public class PlacarService extends PollingService {

    @Override
    public boolean stopService(Intent name) {
            return super.stopService(name);
    }

    @Override
    public void onCreate() {
            super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
            return new RecordsBinder();
    }

    public class RecordsBinder extends Binder {
            PlacarService getService() {
                    return PlacarService.this;
            }
    }

    @Override
    public void run() {

            stop = false;
            long timer = 0;
            ServiceExecutor service = FactoryPollingService.getInstance().getServicePlacar(this);
            // Starting at -1 makes the first pass call execute at once, since -1 <= 0.
            int totalWaitingTime = -1;

            while (!stop) {
                if (totalWaitingTime <= timer) {
                    // reset timer
                    timer = 0;
                    totalWaitingTime = service.getTimeWaitingNextPolling();
                    service.execute();
                }

                try {

                    long aux = System.currentTimeMillis();

                    Thread.sleep(1000);

                    // Adds the measured elapsed time rather than a fixed 1000, so with a 120000 ms
                    // interval execute runs again after about 120 one-second sleeps.
                    timer += (System.currentTimeMillis() - aux);

                } catch (InterruptedException e) {
                    // An interrupt ends the loop after the current pass.
                    stop = true;
                }
        }
    }

}
