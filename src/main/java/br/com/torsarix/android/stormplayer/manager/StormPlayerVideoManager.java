/*
 * Adds the video view on top of the seek bar handling. initStormPlayer runs the parent setup,
 * binds the StormVideoPlayer to url, and attaches prepared, completion and error listeners. Once
 * the media is prepared, initMediaPlayer adds listeners that only log, and initPlayer sizes the
 * seek bar to the duration and seeks to the stored position. Completion and errors are reported
 * through playerListener, while onVideoStart and onVideoPause keep the controls tag and the
 * play/pause icon in step with playback. url, errorLayout, progress, controls and btnControl must
 * be set before the callbacks that use them fire.
 */
package br.com.torsarix.android.stormplayer.manager;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.torsarix.android.stormplayer.R;
import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;
import br.com.torsarix.android.stormplayer.listener.StormVideoListener;
import br.com.torsarix.android.stormplayer.utils.StormPlayerError;
import br.com.torsarix.android.stormplayer.widget.StormVideoPlayer;

public class StormPlayerVideoManager extends StormPlayerProgressManager implements StormVideoListener 
{

	
	protected Button btnControl;
	protected RelativeLayout errorLayout;
	private TextView txtPlayerError;
	private MediaPlayer mp;
	/**
	 * Must hold the stream address before initStormPlayer runs, since it is parsed there only
	 * once.
	 */
	protected String url;
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		Log.e("Buffer", " ------>Buffer: " + percent);
	}
	
	@SuppressLint("NewApi")
    @Override
	protected void initStormPlayer(View view) {
		
		//Chamada do metodo do fragment pai para inicializar sua parte de barra de navegacao do player (SeekBar, etc...).
		super.initStormPlayer(view);
		
		txtPlayerError = (TextView) view.findViewById(R.id.storm_txt_error);
		mVideoView = (StormVideoPlayer) view.findViewById(R.id.stormvideo);

	
		mVideoView.setVideoListener(this);
		
		// A parse or set failure is only printed; setup continues and playerListener is not told.
		try {
			
			mVideoView.setVideoURI(Uri.parse(url));
			
		} catch (Exception e) {e.printStackTrace();}
		
		// No built-in MediaController; playback is driven by the custom controls.
		mVideoView.setMediaController(null);
		mVideoView.requestFocus();

		
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
			
				initMediaPlayer(mp);
				// initPlayer runs only after preparation, because VideoView reports no valid
				// duration until the media is prepared.
				initPlayer();
				
			}
		});

		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				playerListener.onPlayerChangeStatus(
						StormPlayerListener.StormPlayerStatus.PLAYER_FINISH, 
						getActivity().getResources().getString(R.string.storm_player_finalizado));
			}
		});

		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				
				// On error the video and spinner are hidden, the error layout is shown, and
				// StormPlayerError turns the extra code into a message; returning true marks the
				// error handled, so MediaPlayer does not then call the completion listener.
				errorLayout.setVisibility(View.VISIBLE);
				progress.setVisibility(View.INVISIBLE);
				mVideoView.setVisibility(View.INVISIBLE);
				playerListener.onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus.PLAYER_ERROR,
						StormPlayerError.getErrorMessage(getActivity(), extra));
				return true;
			}
		});

		
	}
	
	private void initMediaPlayer(MediaPlayer mp){

		Log.e("aqui","entrei");
		mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				Log.e("info ===>",what + "  -  " + extra);
				return false;
			}
		});

		mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
			
			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				Log.e("Buffer info(%) ===>", percent + "  -  ");
			}
		});
		
		
	}
	
	/***
	 * Algumas inicializacoes do player
	 */
	protected void initPlayer() {

		progress.setVisibility(View.INVISIBLE);
		// Both calls take the duration in ms, so seek bar units are milliseconds: a 90000 ms video
		// gives a max of 90000, and a stored progress of 30000 resumes 30 s in.
		setVideoSize(mVideoView.getDuration());
		setSeekMaxBar(mVideoView.getDuration());
		showVideoProgress();
		mVideoView.seekTo(getProgress());

	}
	
	@Override
	public void onVideoStart() {
		
		// controlPlayer checks this tag to decide between pausing and preparing.
		controls.setTag(StormVideoPlayer.STATUS_RUNNING);
		btnControl.setBackgroundDrawable( getResources().getDrawable( android.R.drawable.ic_media_pause));
		progress.setVisibility(View.GONE);
		

	}

	@Override
	public void onVideoPause() {
	
		controls.setTag(StormVideoPlayer.STATUS_PAUSE);
		btnControl.setBackgroundDrawable( getResources().getDrawable( android.R.drawable.ic_media_play));
		
	}

	

	
}
