package com.garvafen.esporteinterativo3.polling.manager;

import android.app.Service;
import android.content.Intent;

/**
 * Base of the polling services: run() is the polling loop, executed on a thread of its own from
 * the first start until the service is destroyed, which sets stop and interrupts the thread.
 */
public abstract class PollingService extends Service implements Runnable {

    protected volatile boolean stop = false;
    private Thread thread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while the loop is running reaches the running service and starts nothing new.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(this);
            thread.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stop = true;
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }
}
