/*
 * Sets up and drives a live-channel video player inside a fragment. initPlayer hands the channel's
 * best stream to managerPlayer, which wires the placeholder, tutorial and loading views, decides
 * auto-play from the user's rights, and adds a StormPlayerFragment to the storm_player container.
 * The player then reports back through onPlayerChangeStatus, which updates the overlays, handles
 * unauthorized or forbidden users, and reacts to buffering and decode errors by moving to another
 * stream through checkBestCDN or changeToLow. Failover state is split between canal (bad-stream
 * list, low flag) and the buffering counters here. managerPlayer must run before any status
 * callback, since the callbacks use the views it looks up.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.torsarix.android.stormplayer.fragment.StormPlayerFragment;
import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.activity.FaleConoscoActivity;
import com.garvafen.esporteinterativo3.activity.HistoricoPagamentoActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.garvafen.esporteinterativo3.activity.LoginRedesSociaisActivity;
import com.garvafen.esporteinterativo3.activity.PlanActivity;
import com.garvafen.esporteinterativo3.fragment.HomeFragment;
import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlayerManager extends FragmentsManager implements StormPlayerListener, View.OnTouchListener {

	private static final String TAG = PlayerManager.class.getSimpleName();
	/**
	 * Window for the buffering check, in the millisecond units of System.currentTimeMillis; 300000
	 * ms is five minutes.
	 */
	private long MAX_TIME = 300000;
	/**
	 * Buffering events needed before checkBestCDN drops the current stream; with 2, the second
	 * counted buffering report can trigger a switch.
	 */
	private int MAX_FREQ_BUFFER = 2;
	/**
	 * Counts buffering reports only while videoIsRunning is true; reset to zero after each stream
	 * switch.
	 */
	private int buffering_count = 0;

	public boolean videoIsRunning = false; // Indica se o vídeo está em execução

	/**
	 * Timing value built in checkBestCDN and compared with MAX_TIME; reset to zero together with
	 * buffering_count.
	 */
	private long time = 0;
	private LinearLayout lyTxtLoading;
	private TextView txtPlayerMsg;
	private TextView txtPlayerSubTitle;
	private FrameLayout frame;

	/**
	 * Stays null when managerPlayer gets an empty URL; onPause and the placeholder click check for
	 * null before using it.
	 */
	protected StormPlayerFragment playerFragment;
	private CanalObj canal;
	private RelativeLayout loadingLayout;
	private AudioManager mAudioManager;

	/**
	 * True when the user may watch this channel: private channels need canSeeVideoPrivate, free
	 * ones canSeeVideoFree.
	 */
	private boolean autoPlay = false;
	private ImageView placeHolderImage;
	private RelativeLayout placeHolder;

	private RelativeLayout tutorial;

	/**
	 * Set in onConfigurationChanged: true after a landscape change, false after a portrait one.
	 */
	private boolean isFullscreen = false;
	private boolean isLow = false;

	// Init Player
	protected void initPlayer(View view, final CanalObj canal, final boolean playTIM) {
		// managerPlayer reads this field rather than a parameter, so it must be set before that
		// call.
		this.canal = canal;
			// Passes the current best stream URL, the channel id for the streaming authorization
			// address, the programme image as placeholder, and the live and private flags; playTIM
			// becomes pendenTIM.
			managerPlayer(view, canal.getBestStreaming().getUrl(), canal.getId(), canal.getProgramacao().getImagem(),
					canal.getProgramacao().getAo_vivo(), canal.getProgramacao().isPrivado(), playTIM);

	}

	protected void managerPlayer(View view, String url, int id, String placeHolderUrl, boolean live, boolean privado,
			final boolean pendenTIM) {
		// getActivity() is only usable while the fragment is attached; when it is not, nothing is
		// set up and the view fields keep their earlier values.
		if(isAdded()) {
			mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

			loadingLayout = (RelativeLayout)view.findViewById(R.id.ly_player_loading);

			lyTxtLoading = (LinearLayout)view.findViewById(R.id.ly_player_txt_loading);
			lyTxtLoading.setVisibility(View.VISIBLE);
			canal.addBadStreaming(url);

			txtPlayerMsg = (TextView)view.findViewById(R.id.txt_player_msg);
			txtPlayerSubTitle = (TextView)view.findViewById(R.id.txt_player_subtitle);

			loadingLayout.setVisibility(View.GONE);

			// && binds tighter than ||, so this reads (privado and can see private) or (not
			// privado and can see free). Example: privado false with canSeeVideoFree true gives
			// true, whatever the private right.
			autoPlay = (privado && user.canSeeVideoPrivate() || !privado && user.canSeeVideoFree());
			notifyCastVideo(canal);

			placeHolderImage = (ImageView)view.findViewById(R.id.img_place_holder);
			ImageLoader.getInstance().displayImage(placeHolderUrl, placeHolderImage, Utils.getDefaultImageOptions());

			tutorial = (RelativeLayout)view.findViewById(R.id.rl_tutorial);
			// Tapping the tutorial overlay hides it and passes false to user.showTutorial.
			tutorial.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					tutorial.setVisibility(View.GONE);
					user.showTutorial(false);
				}
			});

			placeHolder = (RelativeLayout)view.findViewById(R.id.ly_player);
			// With pendenTIM false a tap sends the click tag as false, logs the live-view event,
			// hides the placeholder and starts playback; with pendenTIM true it sends the tag as
			// true and routes the user through managerUser instead of playing.
			placeHolder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (!pendenTIM) {
						// Envia push
						PushWooshUtils pwu = new PushWooshUtils(getActivity());
						pwu.clickPremiumContent(false);

						analyticsEventos.assistiuAOVivoEvent(canal.getBestStreaming().getUrl().toString(), canal.getProgramacao().getTitulo());

						placeHolder.setVisibility(View.GONE);
						if (playerFragment != null) {
							playerFragment.setAutoPlay(true);
							playerFragment.startVideo();
						}
					}else {
						// Envia push
						PushWooshUtils pwu = new PushWooshUtils(getActivity());
						pwu.clickPremiumContent(true);

						managerUser(privado);
					}
				}
			});


			// The player fragment is created only for a non-empty URL; otherwise no player is
			// added to the container.
			if(!Utils.ehVazio(url) ) {

				playerFragment = StormPlayerFragment.getPlayerFragment(url, this);
				// Hands the player the user's token and an authorization address that ends in this
				// channel's id.
				playerFragment.setUserData(user.getToken(), "https://www.eiplus.com.br/api/auth/streaming/?canal=" + id);

				frame = (FrameLayout)view.findViewById(R.id.storm_player);
				ViewTreeObserver vto = frame.getViewTreeObserver();
				// Waits for a layout pass so the frame has been measured before the player
				// receives it; the listener removes itself, so setFrameFullscreen runs once.
				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						frame.getViewTreeObserver().removeGlobalOnLayoutListener(this);

						playerFragment.setFrameFullscreen(frame);

					}
				});

				// When the user may watch and pendenTIM is true, playback begins without a tap:
				// the placeholder is hidden and the tutorial shown up front.
				if(autoPlay && pendenTIM) {
					analyticsEventos.assistiuAOVivoEvent(canal.getBestStreaming().getUrl().toString(), canal.getProgramacao().getTitulo());

					placeHolder.setVisibility(View.GONE);
					managerTutorial();
				}

				// Same condition as the block above, so the player auto-starts exactly when the
				// placeholder was hidden here.
				playerFragment.setAutoPlay(autoPlay && pendenTIM);

				playerFragment.isLive(live);

				// Added through the activity's fragment manager into the storm_player container of
				// this view.
				getActivity().getFragmentManager().beginTransaction()
				.add(R.id.storm_player, playerFragment)
				.commit();


			}

		}
	}

	private void managerTutorial() {
		tutorial.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccessPos() {
		super.onSuccessPos();
	}

	@Override
	public void onSuccessPre() {
		super.onSuccessPre();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Releases the player, turns auto-play off and empties the container frame, which only
		// happens when a player was created.
		if (playerFragment != null) {
			playerFragment.onDestroyPlayer();
			playerFragment.setAutoPlay(false);
			if(frame != null)
				frame.removeAllViews();
		}

		// Forces portrait and restores default window options so leaving the screen does not keep
		// the fullscreen landscape state set in onConfigurationChanged.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Utils.returnDefaultOptions(getActivity());
	}

	@Override
	public void onPlayerChangeStatus(StormPlayerStatus currentStatus, final String msg) {
		// Loading states show the overlay, auth failures leave for HomeFragment with a dialog, and
		// stop states clear videoIsRunning, which gates the buffering count in checkBestCDN.
		switch (currentStatus) {
		case PLAYER_PREPARING:
			Utils.dLog("StormPlayer" + "preparando");
			setTextLoading("Preparando...");
			break;
		case PLAYER_BUFFERING:
			Utils.dLog("StormPlayer" + "bufferizando");
			// Each buffering report feeds the failover check before the loading overlay is shown.
			checkBestCDN();
			setTextLoading("Carregando...");
			break;

		case PLAYER_USER_AUTH:
			Utils.dLog("StormPlayer" + "autenticando");
			setTextLoading("Autenticando...");
			break;
		case PLAYER_USER_UNAUTH:
			// Unauthorized: logs the user out, ends casting and returns home, then offers a login
			// button that opens LoginActivity.
			user.logout();
			disconnectVideoCast();
			notifyChangeFragment(new HomeFragment());

			AlertUtil.showDialogAlert(getActivity(), msg, null, getResources().getString(R.string.alerta_btn_fechar), "FAZER LOGIN", new AlertUtil.AlertListener() {
				@Override
				public void onClickPositive() {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			});

			break;
		case PLAYER_USER_FORB:
			// Forbidden: returns home without logging out; the positive button opens
			// FaleConoscoActivity.
			notifyChangeFragment(new HomeFragment());
			AlertUtil.showDialogAlert(getActivity(), msg, null, getResources().getString(R.string.alerta_btn_fechar), getResources().getString(R.string.alerta_btn_ajuda), new AlertUtil.AlertListener() {
				@Override
				public void onClickPositive() {
					getActivity().startActivity(new Intent(getActivity(), FaleConoscoActivity.class));
				}
			});

			break;
		case PLAYER_START:
			Log.e("StormPlayer","Start URL ====>"+canal.getBestStreaming());
			// Marks playback active so later buffering reports are counted, hides the overlays,
			// shows the tutorial and frees the orientation so the device can rotate into
			// fullscreen.
			videoIsRunning = true;
			loadingLayout.setVisibility(View.GONE);
			txtPlayerMsg.setText("Estamos preparando");
			txtPlayerSubTitle.setText("a sua transmissão!");
			placeHolder.setVisibility(View.GONE);
			managerTutorial();
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			break;
		case PLAYER_PAUSE:
			videoIsRunning = false;
			loadingLayout.setVisibility(View.GONE);
			Utils.dLog("StormPlayer" + "pause");
			break;

		case PLAYER_FINISH:
			videoIsRunning = false;
			loadingLayout.setVisibility(View.GONE);
			Utils.dLog("StormPlayer" + "finalizado");
			break;
		case PLAYER_ERROR:
			videoIsRunning = false;
			loadingLayout.setVisibility(View.GONE);
			Utils.dLog("StormPlayer" + "error" + " ==> "+ msg);
			break;
		// Decode failure switches to the low-quality stream when one exists; as the last case it
		// needs no break.
		case PLAYER_DECODE_ERROR:
			// Muda a qualidade para low e exibe mensagem
			changeToLow();
			Utils.dLog("StormPlayer" + "decode error");
		}
	}



	/**
	 * Switches only when the channel, its low list, its best low entry and that entry's URL are
	 * all present and non-empty; otherwise it just logs. Setting low on canal makes checkBestCDN
	 * mark the low URL as bad on its next switch.
	 */
	public void changeToLow() {
		if (canal != null && canal.getStreamings_low() != null && canal.getBestStreamingLow() != null && !Utils.ehVazio(canal.getBestStreamingLow().getUrl())) {
			Utils.dLog("PlayerManager - ChangeToLow."); 
			isLow = true;

			canal.setLow(isLow);
			playerFragment.changeStreamingUrl(canal.getBestStreamingLow().getUrl());

			// Shows the loading overlay with a message while the new URL loads.
			loadingLayout.setVisibility(View.VISIBLE);
			txtPlayerMsg.setText("Estamos preparando");
			txtPlayerSubTitle.setText("uma melhor rota de transmissão!");
		} else {
			Utils.dLog("PlayerManager - Erro.");
			

		}
	}

	/**
	 * Runs on every buffering report and calls canal.checkBetStreaming each time. Once
	 * buffering_count reaches MAX_FREQ_BUFFER while time is at most MAX_TIME, the URL now in use
	 * (low or normal per canal.getLow) is marked bad, the player moves to canal's best stream and
	 * both counters reset. Example: video running, second counted report with time at or under
	 * 300000 triggers the switch.
	 */
	public void checkBestCDN() {
		if (videoIsRunning) {
			time = System.currentTimeMillis() - time;
			buffering_count++;
		}

		Utils.dLog("URL ===> " + canal.getBestStreaming().getUrl());
		if (canal != null)
			canal.checkBetStreaming();

		if (buffering_count >= MAX_FREQ_BUFFER && time <= MAX_TIME && canal != null) {
			if (canal.getLow())
				canal.addBadStreaming(canal.getBestStreamingLow().getUrl());
			else
				canal.addBadStreaming(canal.getBestStreaming().getUrl());
			playerFragment.changeStreamingUrl(canal.getBestStreaming().getUrl());

			time = 0;
			buffering_count = 0;
		}
	}

	/**
	 * Shared by the preparing, buffering and authenticating states; it reveals the loading
	 * overlay.
	 */
	private void setTextLoading(String txt) {

		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Private channel: pending, suspended and cancelled subscribers all get the same
	 * subscription-problem dialog whose positive button opens HistoricoPagamentoActivity; any
	 * other status opens PlanActivity. Free channel: opens LoginRedesSociaisActivity.
	 */
	private void managerUser(boolean privado) {
		Intent it;
		if (privado) {
			if (user.getUserStatus() == UserStatus.ASSINANTE_PENDENTE) {
				AlertUtil.showDialogAlert(getActivity(), getResources().getString(R.string.alerta_problema_assinatura), null, getResources().getString(R.string.alerta_btn_fechar), getResources().getString(R.string.alerta_btn_checar),new AlertUtil.AlertListener() {
					@Override
					public void onClickPositive() {
						Intent it = new Intent(getActivity().getApplicationContext(), HistoricoPagamentoActivity.class);
						startActivity(it);
					}
				});
				// Each dialog path returns here, leaving it unassigned and skipping the shared
				// navigation at the end.
				return;
			} else if (user.getUserStatus() == UserStatus.ASSINANTE_SUSPENSO) {
				AlertUtil.showDialogAlert(getActivity(), getResources().getString(R.string.alerta_problema_assinatura), null, getResources().getString(R.string.alerta_btn_fechar), getResources().getString(R.string.alerta_btn_checar),new AlertUtil.AlertListener() {
					@Override
					public void onClickPositive() {
						Intent it = new Intent(getActivity().getApplicationContext(), HistoricoPagamentoActivity.class);
						startActivity(it);
					}
				});
				return;
			} else if (user.getUserStatus() == UserStatus.ASSINANTE_CANCELADO) {
				AlertUtil.showDialogAlert(getActivity(), getResources().getString(R.string.alerta_problema_assinatura), null, getResources().getString(R.string.alerta_btn_fechar), getResources().getString(R.string.alerta_btn_checar),new AlertUtil.AlertListener() {
					@Override
					public void onClickPositive() {
						Intent it = new Intent(getActivity().getApplicationContext(), HistoricoPagamentoActivity.class);
						startActivity(it);
					}
				});
				return;
			} else {
				it = new Intent(getActivity().getApplicationContext(), PlanActivity.class);	
			}

		} else {
			it = new Intent(getActivity().getApplicationContext(), LoginRedesSociaisActivity.class);
		}
		// Reached only for PlanActivity or LoginRedesSociaisActivity, both entered with the
		// slide-in-from-right animation.
		getActivity().startActivity(it);
		getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Landscape shows the player fullscreen and applies fullscreen window options; portrait
		// undoes both. Any other orientation value changes nothing.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			playerFragment.showFullscreen();
			isFullscreen = true;
			Utils.getFullscreenOptions(getActivity());
		} else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
			playerFragment.showPortrait();
			isFullscreen = false;
			Utils.returnDefaultOptions(getActivity());
		}
	}

	/**
	 * Returns autoPlay, the viewing-permission result computed in managerPlayer.
	 */
	public boolean isAuthPlay() {
		return autoPlay;
	}

	/**
	 * Returning true consumes every touch event on any view this listener is attached to.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	public boolean isVideoIsRunning() {
		return videoIsRunning;
	}
}
