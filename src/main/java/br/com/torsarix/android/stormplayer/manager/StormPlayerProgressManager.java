/*
 * Manages the seek bar and time labels of the player screen on top of StormPlayerFragment.
 * initStormPlayer looks up the seek bar and two time labels and registers this object for the seek
 * bar's touch and change events. setVideoSize, setSeekMaxBar, setSeekProgress and getProgress all
 * depend on those lookups, so initStormPlayer must run first. Touches show the controls, stop
 * their timer on press and restart it on release. The video view, controls and progress bar fields
 * are assigned by subclasses and must be set before touches arrive.
 */
package br.com.torsarix.android.stormplayer.manager;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import br.com.torsarix.android.stormplayer.R;
import br.com.torsarix.android.stormplayer.fragment.StormPlayerFragment;
import br.com.torsarix.android.stormplayer.utils.StormUtils;
import br.com.torsarix.android.stormplayer.widget.StormPlayerControls;
import br.com.torsarix.android.stormplayer.widget.StormVideoPlayer;

public class StormPlayerProgressManager extends StormPlayerFragment implements
		View.OnTouchListener, SeekBar.OnSeekBarChangeListener,
		MediaPlayer.OnBufferingUpdateListener {

	//Variables
	private Handler mHandler = new Handler();
	private SeekBar seekBar;
	private TextView txtVideoSize;
	private TextView txtVideoProgress;
	private RelativeLayout seekLayout;
	/**
	 * Assigned by StormPlayerVideoManager.initStormPlayer.
	 */
	protected StormVideoPlayer mVideoView;
	protected StormPlayerControls controls;
	protected ProgressBar progress;

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		Log.e("Buffer", "------>Buffer" + percent);
	}

	protected void initStormPlayer(View view) {
		seekLayout = (RelativeLayout) view
				.findViewById(R.id.storm_video_seekbar_layout);
		seekLayout.setVisibility(View.INVISIBLE);

		seekBar = (SeekBar) view.findViewById(R.id.storm_video_seekbar);
		seekBar.setOnTouchListener(this);
		seekBar.setOnSeekBarChangeListener(this);

		txtVideoSize = (TextView) view.findViewById(R.id.storm_txt_video_size);
		txtVideoProgress = (TextView) view.findViewById(R.id.storm_txt_progress);

	}

	protected void showVideoProgress() {
	}

	/***
	 * Mostra na tela a duracao do video
	 * 
	 * @param size
	 *            - duracao do video em milissegundos
	 */
	protected void setVideoSize(long size) {
		// Formats milliseconds through StormUtils.milliSecondsToTimer, so callers pass the
		// duration in ms, as initPlayer does with getDuration.
		txtVideoSize.setText(StormUtils.milliSecondsToTimer(size));
	}

	/***
	 * Define o valor maximo da seekbar que mostra a posicao do video
	 * 
	 * @param value
	 *            - inteiro referente ao valor maximo da seekbar
	 */
	protected void setSeekMaxBar(int value) {
		seekBar.setMax(value);
	}

	protected void setSeekProgress(int progress) {
		seekBar.setProgress(progress);
	}

	protected void updateProgressBar() {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	protected int getProgress() {
		// Returns the seek bar position in the same units given to setSeekMaxBar; initPlayer seeks
		// the video to this value.
		return seekBar.getProgress();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Releasing the thumb refreshes the progress display.
		updateProgressBar();

	}

	protected void controlPlayerVisibility() {
		if (controls.getVisibility() != View.VISIBLE) {
			controls.setVisibility(View.VISIBLE);
			updateProgressBar();
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches do nothing while the loading spinner is visible; otherwise the controls are
		// shown first, then their timer is stopped on press and started again on release.
		if (progress.getVisibility() != View.VISIBLE) {
			controlPlayerVisibility();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				controls.stopTimer();

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				controls.startTimer();

			}
		}
		// Returning false leaves the event unconsumed, so the seek bar still handles drags and
		// click listeners still fire.
		return false;
	}
}
