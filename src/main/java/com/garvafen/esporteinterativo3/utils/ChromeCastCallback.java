/*
 * Declares a single-method listener that receives one boolean status flag.
 */
package com.garvafen.esporteinterativo3.utils;

public interface ChromeCastCallback {
    void onChromecastStatusChanged(boolean b);
}
