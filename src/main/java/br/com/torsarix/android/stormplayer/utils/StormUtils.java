/*
 * Static helpers for blank-string checks, network status, and conversions between milliseconds,
 * timer text and 0–100 progress values.
 */
package br.com.torsarix.android.stormplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class StormUtils {

    public static boolean ehVazio(String string) {
        // Blank means null, whitespace only, or exactly 'null' in any case. ' null ' with spaces
        // is not blank, because only the empty-string test trims.
        return string == null || "".equals(string.trim()) || "null".equals(string.toLowerCase());
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        ConnectivityManager connectivityManager = null;
        try {
            connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        } catch (Exception e) {
        }
        // Null when the service lookup throws.
        return connectivityManager;
    }

    public static boolean isDeviceOnline(Context context) {
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager = getConnectivityManager(context);
            // A null manager throws here and is caught, so any failure yields false.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                isConnected = activeNetworkInfo.isConnected();
            }
        } catch (Exception e) {
            Log.e("Erro", "Não foi possivel checar conexão");
        }
        return isConnected;
    }
    
    /**
     * Minutes are not zero-padded, and hours appear only when nonzero: 65,000 gives 1:05 and
     * 3,725,000 gives 1:2:05.
     */
    public static String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";
 
        // Convert total duration into time
           int hours = (int)( milliseconds / (1000*60*60));
           int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
           int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }
 
        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){ 
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}
 
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
 
        // return timer string
        return finalTimerString;
    }
 
    /**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     * */
    public static int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = (double) 0;
 
        // Both durations are cut to whole seconds first: 30,500 of 120,000 gives 30/120, so 25.
        // Totals under 1000 ms make the divisor zero. After intValue this yields 0 for a zero
        // current time (NaN) and Integer.MAX_VALUE otherwise (infinity).
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
 
        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;
 
        // return percentage
        return percentage.intValue();
    }
 
    /**
     * Function to change progress to timer
     * @param progress -
     * @param totalDuration
     * returns current duration in milliseconds
     * */
    public static int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // The total is truncated to seconds before scaling: progress 50 of 125,400 ms gives 125 s,
        // and 62.5 is cut to 62, so the result is 62,000.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / 100) * totalDuration);
        return currentDuration*1000;
    }
}
