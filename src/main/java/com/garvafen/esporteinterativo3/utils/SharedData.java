/*
 * Holds one static, mutable, process-wide counter that starts at zero and has no synchronisation.
 */
package com.garvafen.esporteinterativo3.utils;

public class SharedData {

    public static int runningActivities = 0;

}
