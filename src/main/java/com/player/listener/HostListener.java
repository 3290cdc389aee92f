package com.player.listener;

/**
 * Told when a host probe ends: the host probed and the milliseconds it took.
 */
public interface HostListener {

    void onFinish(String host, long time);
}
