/*
 * Extends VideoView so that starting or pausing playback also notifies an optional
 * StormVideoListener, after the base class has acted.
 */
package br.com.torsarix.android.stormplayer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import br.com.torsarix.android.stormplayer.listener.StormVideoListener;

public class StormVideoPlayer extends VideoView {
	
	public static String STATUS_PAUSE = "video_paused";
	public static String STATUS_RUNNING = "video_running";
	public static int CONTROL_TIME = 3000;

	/**
	 * Uses the four-argument VideoView constructor, which older platform levels lack.
	 */
	@SuppressLint("NewApi")
	public StormVideoPlayer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public StormVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public StormVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StormVideoPlayer(Context context) {
		super(context);
	}

	/**
	 * Null means no notifications; setting a new listener replaces the previous one.
	 */
	private StormVideoListener listener;
	
	public void setVideoListener(StormVideoListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void pause() {
		super.pause();
		// Notified only after the base pause has returned.
		if(listener != null)
			listener.onVideoPause();
	}
	
	@Override
	public void start() {
		super.start();
		if(listener != null)
			listener.onVideoStart();
	}

}
