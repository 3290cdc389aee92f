/*
 * Hosts a streaming player screen. newInstance stores a CustomMediaStreamModel in the fragment
 * arguments. onCreateView inflates the layout, reads the model back, copies its URL and runs
 * initStormPlayer, which wires the views only when that URL is non-empty. Button and touch
 * listeners drive playback through preparePlayer and setPlayWhenReady, clear the error view, open
 * a quality popup, and switch between portrait and landscape fullscreen. The tracker callbacks
 * supply a frame, a background drawable and a live flag, and read back bitrate, height, bandwidth,
 * duration and position, each of which is 0 while no player exists.
 */
package br.com.torsarix.android.stormplayer.player.custommediaplayerstream;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.torsarix.android.stormplayer.R;
import br.com.torsarix.android.stormplayer.player.custommediaplayerstream.tracker.CustomMediaStreamTrackerCallback;
import br.com.torsarix.android.stormplayer.widget.StormPlayerControls;
import br.com.torsarix.android.stormplayer.widget.StormVideoPlayer;

import com.google.android.exoplayer.chunk.Format;

@SuppressWarnings("deprecation")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
public class CustomMediaStreamFragment extends CustomMediaStreamManager 
											implements CustomMediaStreamTrackerCallback{

	//constantes
	private static final String TAG = CustomMediaStreamFragment.class.getSimpleName();

	//dados
	private CustomMediaStreamModel model;
	
	//helpers
	private int height = 0;
	private int width = 0;
	// Frame margins captured by setFrame and restored by loadFrameSettings when leaving
	// fullscreen.
	private int marginBottom;
	private int marginTop;
	private int marginLeft;
	private int marginRight;
	// Read only in configureInitialViews to hide the play/pause button, so isLive must be called
	// before onCreateView for it to take effect.
	private boolean isLive = false;
	// Applied to layout_2 only in configureInitialViews; a drawable set later through
	// setBackgroundAfterPlay does not reach an already built view.
	private Drawable drawable;
	
	//views
	private RelativeLayout layout_2;
	private Button btnFullscreen;
	private TextView tryAgain;
	
	//construtores
	public static CustomMediaStreamFragment newInstance(CustomMediaStreamModel model) {

		Bundle args = new Bundle();
		// The model travels in the arguments Bundle as a Serializable, so it survives fragment
		// re-creation; loadArgs reads it back under the same key.
		args.putSerializable(CustomMediaStreamModel.KEY, model);
		CustomMediaStreamFragment fragment = new CustomMediaStreamFragment();
		fragment.setArguments(args);
		return fragment;

	}
	
	//ciclo de vida
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		 View view = inflater.inflate(R.layout.novo_player_exo, container, false);

		// Order matters: loadArgs fills model, setUrl reads its URL, and initStormPlayer checks
		// that URL; a fragment built without newInstance leaves model null, and setUrl then
		// throws.
		loadArgs();
		setUrl(model);
		initStormPlayer(view);
		return view;
		
	}

	@Override
	public void onPause() {
		// Releases the player before the superclass pause, so playback resources are freed when
		// the fragment leaves the foreground.
		releasePlayer();
		super.onPause();
	}

	//U.I.
	private void loadArgs(){
		
		Bundle args = getArguments();
		if (args != null) {

			if (args.containsKey(CustomMediaStreamModel.KEY)) {
				model = (CustomMediaStreamModel) args.getSerializable(CustomMediaStreamModel.KEY);
			}
		}
		
	}

	private void findViews(View view) {

		tryAgain = (TextView) view.findViewById(R.id.storm_exo_txt_try_again);
		btnFullscreen = (Button) view.findViewById(R.id.storm_fullscreen_btn);
		layout_2 = (RelativeLayout) view.findViewById(R.id.storm_lay_video);
		errorLayout = (RelativeLayout) view.findViewById(R.id.storm_error_layout);
		controls = (StormPlayerControls) view.findViewById(R.id.storm_player_controls);
		btnQuality = (ImageView) view.findViewById(R.id.btn_quality_control);
		btnControl = (Button) view.findViewById(R.id.storm_control_button);
		progress = (ProgressBar) view.findViewById(R.id.storm_progress);
	}

	public void setUrl(CustomMediaStreamModel model) {
		this.url = model.getUrl();
	}
	
	private void setListeners() {
		
		tryAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				restartVideo();
			}
		});

		btnFullscreen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				managerFullscreen();
			}
		});

		// Touches on the video area and on btnControl go to this fragment's onTouch.
		layout_2.setOnTouchListener(this);

		btnQuality.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(getActivity(), v);
				configurePopupWithTracks(popup, null, 0);
			}
		});

		btnControl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				controlPlayer();
			}
		});

		btnControl.setOnTouchListener(this);
	}

	private void configureInitialViews(View view){
		
		// Keeps the screen awake while this view is attached.
		view.setKeepScreenOn(true);
		btnFullscreen.setVisibility(View.GONE);
		if (drawable != null) {
			layout_2.setBackgroundDrawable(drawable);
		}
		errorLayout.setVisibility(View.GONE);

		if (isLive) {
			btnControl.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	protected void initStormPlayer(View view) {
		// The superclass sets up its views first; when url is empty the lookups below are skipped,
		// so tryAgain, btnControl and the other views stay null and must not be used.
		super.initStormPlayer(view);

		if (!TextUtils.isEmpty(url)) {
			findViews(view);
			setListeners();
			configureInitialViews(view);
		}

	}

	//Acoes

	/***
	 * Reseta view de erro e chama metodo para reproduzir video novamente
	 */
	private void restartVideo() {
		// Hides the error layout before preparePlayer, so the retry starts from a clear screen.
		errorLayout.setVisibility(View.INVISIBLE);
		preparePlayer();
	}


	//Callbacks
	
	@Override
	public void setFrameFullscreen(FrameLayout frame) {
		setFrame(frame);
	}
	
	@Override
	public void setBackgroundAfterPlay(Drawable drawable) {
		this.drawable = drawable;
	}
	
	@Override
	public void showPortrait() {
		// Dismisses any open alert before restoring the saved frame size.
		if (alert != null) {
			alert.dismiss();
		}
		loadFrameSettings();

	}

	@Override
	public void startVideo() {
		preparePlayer();
	}
	
	@Override
	public void isLive(boolean isLive) {
		this.isLive = isLive;
	}


	//get
	@Override
	public int getBitrate() {
		 int bitrate = 0;

		 // getFormat can return no format (getHeight checks for null), so any exception is logged
		 // and the bitrate stays 0.
		 if (player != null) {

		 try {
		 	bitrate = player.getFormat().bitrate;
		 	} catch (Exception e) {
		 		Log.e(TAG, e.getMessage());
		 	}
		 }

		 return bitrate;
	}

	@Override
	public void onDestroyPlayer() {
		// Releases the player and turns auto-play off before the superclass teardown runs.
		releasePlayer();
		setAutoPlay(false);
		super.onDestroyPlayer();
	}
	
	private void setFrame(FrameLayout frame) {

		this.frame = frame;
		// Measured size is 0 if the frame has not been through a layout pass yet, and
		// loadFrameSettings would later restore that 0.
		height = frame.getMeasuredHeight();
		width = frame.getMeasuredWidth();

		// The cast fails unless the frame's layout params are RelativeLayout.LayoutParams; frame
		// is then set to null, which makes managerFullscreen do nothing.
		try {
			newParams = (RelativeLayout.LayoutParams) frame.getLayoutParams();
			marginBottom = newParams.bottomMargin;
			marginTop = newParams.topMargin;
			marginLeft = newParams.leftMargin;
			marginRight = newParams.rightMargin;
		} catch (Exception e) {
			this.frame = null;
			Log.e(TAG, e.getMessage());
		}

	}

	private void loadFrameSettings() {

		// Acts only after setFrame has stored layout params: it clears fullscreen and writes back
		// the saved width, height and margins, so a 1080x600 frame with a 16 px top margin returns
		// to exactly that.
		if (newParams != null) {
			fullscreen = false;
			newParams.width = width;
			newParams.height = height;
			newParams.setMargins(marginLeft, marginTop, marginRight,
					marginBottom);
			frame.setLayoutParams(newParams);
		}

	}
	
	/**
	 * gerencia a orientacao do celular e atualiza a view do player
	 */
	private void managerFullscreen(){

		 // Without a frame from setFrameFullscreen, or after a failed cast there, the button does
		 // nothing, including no orientation change.
		 if (frame != null) {
			
			boolean wasFullscreen = fullscreen;
			if (wasFullscreen) {
				getActivity().setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				showPortrait();
			} else {
				
				getActivity().setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				showFullscreen();
			}

			// The flag is set from its value before the switch, because showPortrait and
			// showFullscreen may already have changed it.
			fullscreen = !wasFullscreen;

		}
		
	}
	
	private void controlPlayer() {

		// The controls tag holds StormVideoPlayer.STATUS_RUNNING while playing. In that case
		// playback is paused with setPlayWhenReady(false); any other tag, including none, goes
		// through preparePlayer.
		if (controls.getTag() == StormVideoPlayer.STATUS_RUNNING) {
			player.setPlayWhenReady(false);
		} else {
			preparePlayer();
		}

	}
	
	@Override
	public int getHeight() {

		int height = 0;
		// Height of the current format, or 0 when there is no player or no format.
		if (player != null) {
			
			Format format = player.getFormat();
			if (format != null) {
				height = format.height;
			}
				
		}

		return height;

	}

	@Override
	public long getBandwidth() {
		// Returns 0 until a player exists.
		return player != null ? player.getBitrateEstimate() : 0;
	}

	@Override
	public long getDuration() {
		return player != null ? player.getDuration() : 0;
	}

	@Override
	public long getCurrentPosition() {
		return player != null ? player.getCurrentPosition() : 0;
	}

}
