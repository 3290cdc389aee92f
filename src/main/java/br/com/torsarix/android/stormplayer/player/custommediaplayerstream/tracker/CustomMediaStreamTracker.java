/*
 * Reports playback to a tracking endpoint on a fixed schedule. startTrackPing schedules a task
 * that runs at once and then every PING_INTERVAL_SECONDS, and each run builds a URL from the
 * model's stream id, a per-instance id and metrics read from the callback, then hands it to
 * SendTrackDataTask.request. The first run also sends a second request under an extra path
 * segment, after which firstStart stays false for the tracker's life. stopTrackPing cancels the
 * timer, and the task runs on the Timer's own thread, not the caller's.
 */
package br.com.torsarix.android.stormplayer.player.custommediaplayerstream.tracker;

import br.com.torsarix.android.stormplayer.player.custommediaplayerstream.CryptographyHelper;
import br.com.torsarix.android.stormplayer.player.custommediaplayerstream.CustomMediaStreamModel;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class CustomMediaStreamTracker {

    private final static String TRACK_HOST= "https://track.mdstrm.com/";
    private final static String ACCOUNT_ID= "YOUR_ACCOUNT_ID";
    private static Integer PING_INTERVAL_SECONDS = 30;

    private CustomMediaStreamModel model;
    private CustomMediaStreamTrackerCallback callback;
    private Timer pingTimer;
    private String uniqueID;
    private boolean firstStart;


    public CustomMediaStreamTracker(CustomMediaStreamModel model, CustomMediaStreamTrackerCallback callback){
        this.callback = callback;
        this.model = model;
        init();
    }

    private void init(){
        this.firstStart = true;
        setupUniqueId();
    }

    /**
     * The id is fixed at construction. The stream id, customer id and seconds timestamp are
     * concatenated (for example "abc" + "42" + "1000" gives "abc421000") and passed to
     * CryptographyHelper.md5, so every ping of this tracker shares it.
     */
    private void setupUniqueId(){

        String valueToTokenize = model.getMediaStreamId() + model.getCustomerId() + getUnixTimestamp();
        uniqueID = CryptographyHelper.md5(valueToTokenize);

    }

    public void startTrackPing(){
        pingTimer = new Timer();
        // The period is in milliseconds, so 30 seconds becomes 30000, and a delay of 0 makes the
        // first ping immediate.
        pingTimer.schedule(new PingTask(), 0, (PING_INTERVAL_SECONDS*1000));
    }

    public void stopTrackPing(){
        if(pingTimer!=null){
            pingTimer.cancel();
            pingTimer.purge();
            pingTimer = null;
        }
    }

    private class PingTask extends TimerTask {
        @Override
        public void run() {

            track(false);

            if(firstStart)
                track(true);

        }
    }


    /**
     * Does nothing when callback is null, and in that case firstStart is never cleared.
     */
    private final void track(boolean exist){
        if(callback!=null){

            String urlQueryString = getUrlQueryString();
            String paramLive = "live";
            String url = TRACK_HOST;

            // the first start is reported once under the "s/" path
            if(exist){
                url += "s/";
            }

            url += "track/" + uniqueID + "/" + paramLive + "/" + model.getMediaStreamId() + urlQueryString;


            if(exist)
                firstStart = false;

            SendTrackDataTask.request(url);
        }
    }

    private String getUrlQueryString(){

        Integer videoHeight = callback.getHeight();
        Integer cP = callback.getBitrate();
        Long bandwidth = callback.getBandwidth();
        long duration = callback.getDuration();
        long currentTime = callback.getCurrentPosition();

        String querystring = "?LE=" + ACCOUNT_ID;
        querystring += "&jE=" + PING_INTERVAL_SECONDS;

        // Metrics of zero or less are left out. For example, height 720, bitrate 0, bandwidth 0,
        // duration 0 and position 5000 give ?LE=...&jE=30&VH=720&CT=5000&_=now.
        if(videoHeight > 0){
            querystring += "&VH=" + videoHeight;
        }

        if(cP > 0){
            querystring += "&cP=" + cP;
        }

        if(bandwidth > 0){
            querystring += "&bw=" + bandwidth;
        }

        if(duration > 0){
             querystring += "&md=" + duration;
        }

        if(currentTime > 0){
            querystring += "&CT=" + currentTime;
        }

        // The current time in milliseconds makes each URL differ from ping to ping.
        querystring += "&_=" + getTimeNow();

        return querystring;
    }

    private long getTimeNow(){
        return new Date().getTime();
    }

    private String getUnixTimestamp(){

        // Integer division truncates to whole seconds, for example 1234567 ms gives 1234.
        Long tsLong = System.currentTimeMillis()/1000;
        return tsLong.toString();

    }

}
