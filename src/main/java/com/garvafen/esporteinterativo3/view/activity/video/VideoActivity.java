/*
 * Plays a live channel in the player inherited from PlayerActivity and fills the page below it
 * with channel content or live match statistics. onCreate binds the layout, sizes the player,
 * reads the user fields and sets up the Facebook share callback. Each onResume calls initView,
 * which reads the "canal_object" extra and calls buscaInformacoesVideo; that fetches the channel
 * details, then its streaming links, then calls init to start playback. populateInfo picks the
 * page mode by parsing the program description as a match id, and MatchMonitor and ChannelMonitor
 * push updates until onPause stops them. The members shared across these steps are canal, obj,
 * mAdapter and mIsCollapsed.
 */
package com.garvafen.esporteinterativo3.view.activity.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.ChannelModel;
import com.garvafen.esporteinterativo3.api.model.LiveProgramModel;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchCheerModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;
import com.gardelio.core.domain.PartidaObj;
import com.garvafen.esporteinterativo3.api.service.HTTPUtil;
import com.garvafen.esporteinterativo3.futvivo.ChannelMonitor;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.futvivo.MatchMonitor;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.CustomViewPager;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.garvafen.esporteinterativo3.utils.typeface.Typefaces;
import com.garvafen.esporteinterativo3.utils.widget.ExpandableHeightGridView;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.adapter.CanalAdapter;
import com.garvafen.esporteinterativo3.view.adapter.RVVideosAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch.LiveMatchTabsAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Members such as mPreferencesHelper, mEIApiLayer, mFutvivoManager, placeHolderImage, init,
 * isAutoPlay, managerUser and startVideoActivity are not declared here and come from the
 * PlayerActivity hierarchy.
 */
public class VideoActivity extends PlayerActivity {

	private static String TAG = "VideosFragment";
	/**
	 * Set in onCreate. It is passed to init and also chooses the branch in initView. It is false
	 * only when the user status is PENDENTE_TIM and the plan type is TIM_POS at the same time.
	 */
	private boolean playTIM = false;
	/**
	 * Receives the results forwarded by onActivityResult, so that the callback registered on
	 * shareDialog can fire.
	 */
	private CallbackManager callbackManager;
	private Intent shareIntent;
	private ImageView imgTimeCasa, imgTimeVisitante;
	private LinearLayout framePartida;
	private ShareDialog shareDialog;
    private LinearLayout fragmentVideo;
	private RelativeLayout frameError;
	private ProgressBar progress;
	/**
	 * Deserialized from the intent in initView. castStreamingModel fills in its stream data, and
	 * channelsLoaded may swap it for a fresher model with the same id.
	 */
	private ChannelModel canal;
	/**
	 * Channel details from getChannelInfo, set inside buscaInformacoesVideo. It stays null until
	 * the first response, which is why the share menu checks it.
	 */
	private CanalModel obj;
	private View view;
    /**
     * These three start as empty strings and are overwritten from preferences in onCreate and
     * onResume when a value is present.
     */
    private String email = "";
    private String usrId = "";
    private String usrStatus = "";

	private View mScrollView;
	private View mSubscribeView;
    private FrameLayout mContentFramePlayer;

	private AppBarLayout mAppBar;
	private CollapsingToolbarLayout mCollapsingToolbar;

	private LiveMatchTabsAdapter mAdapter;
	private TabLayout mLiveStatsTab;
	private CustomViewPager mLiveStatsPager;
	private View mLiveGameInfoLayout;
	/**
	 * Created once by populateInfo. Later calls to populateInfo restart it instead of building a
	 * new one, and onPause stops it.
	 */
	private MatchMonitor mMonitor;
	private ChannelMonitor mChannelMonitor;
	/**
	 * Holds the last channel array delivered by mChannelMonitor.
	 */
	private CanalModel[] mChannels;

	/**
	 * Records whether the player frame has already been shrunk. The offset listener fires for
	 * every scroll step, and this flag makes each collapse or expand animation run once per
	 * transition.
	 */
	private boolean mIsCollapsed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout has to be inflated before any findViewById below, including the lookup inside
		// resizeVideoPlayerLayout.
		setContentView(R.layout.activity_video);

		// This root content view is the lookup base later passed to init, initCanais and
		// initVideosRelacionados.
		view = findViewById(android.R.id.content);

		mContentFramePlayer = (FrameLayout) findViewById(R.id.frameVideoPlayerLayout);

		mScrollView = findViewById(R.id.sv_video);
		// Hidden until populateInfo decides between channel mode and match mode.
		mScrollView.setVisibility(View.GONE);

		mAppBar = (AppBarLayout) findViewById(R.id.main_appbar);
		mCollapsingToolbar = ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar));

		mSubscribeView = findViewById(R.id.viewSubscription);
		mSubscribeView.setVisibility(View.GONE);

        resizeVideoPlayerLayout();

		mLiveStatsTab = (TabLayout) findViewById(R.id.liveStatsTab);
		mLiveStatsPager = (CustomViewPager) findViewById(R.id.liveStatsPager);
		mLiveGameInfoLayout = (View) findViewById(R.id.liveGameTabsLayout);

		customActionBar();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

		mCollapsingToolbar = ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar));
		// With the collapsing title disabled, the toolbar title set in buscaInformacoesVideo is
		// the title that shows.
		mCollapsingToolbar.setTitleEnabled(false);

		// Copies the user fields from preferences. A null email or status leaves the earlier value
		// in place.
		if (mPreferencesHelper != null) {
			usrId = String.valueOf(mPreferencesHelper.getId());
			if (mPreferencesHelper.getEmail() != null)
				email = mPreferencesHelper.getEmail();
			if (mPreferencesHelper.getUserStatus() != null)
				usrStatus = mPreferencesHelper.getUserStatus().name();

		}

		// The manager must exist before it is passed to registerCallback on the next lines.
		callbackManager = CallbackManager.Factory.create();

		shareDialog = new ShareDialog(this);
		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result result) {
				Log.e(TAG, "Compartilhou");
			}

			@Override
			public void onCancel() {
				Log.e(TAG, "Cancelado");
			}

			@Override
			public void onError(FacebookException error) {
				Log.e(TAG, "Error: " + error.getMessage());
			}
		});

		// By De Morgan, this is true unless both the TIM-pending status and the TIM_POS plan hold.
		playTIM = mPreferencesHelper.getUserStatus() != UserStatus.PENDENTE_TIM ||
				mPreferencesHelper.getPlanType() != Payment.PlanType.TIM_POS;


    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Routes the share dialog's activity result to the Facebook SDK, which then calls the
		// callback registered in onCreate.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		FirebaseEvents.sendScreenName(this, "Channel", VideoActivity.class.getSimpleName());

		// Reads the user fields again, so that a login or status change made while the activity
		// was paused is picked up.
		if (mPreferencesHelper != null){
			usrId = String.valueOf(mPreferencesHelper.getId());
			if (mPreferencesHelper.getEmail() != null)
				email = mPreferencesHelper.getEmail();
			if (mPreferencesHelper.getUserStatus() != null)
				usrStatus = mPreferencesHelper.getUserStatus().name();
		}

		// Runs on every resume, so the channel request and player setup are repeated each time the
		// activity returns to the foreground.
		initView();
	}

	@Override
	public void onDestroy() {
		List<String> genders = new ArrayList<>();

		if (mPreferencesHelper != null)
			genders.add(mPreferencesHelper.getLastCategory());
		super.onDestroy();
	}

	private void resizeVideoPlayerLayout() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Sizes the player from the screen at creation time. The ratio is 16:9 (1.777), so on a
        // 1080 px wide screen the height is 1080 / 1.777 = 607 px, which is 16:9 of the width.
        float videoRatio = 16f / 9f;
        FrameLayout videoView = (FrameLayout)findViewById(R.id.storm_player);
        // The cast assumes the storm_player frame sits inside a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)videoView.getLayoutParams();
        int newHeight = (int) (metrics.widthPixels / videoRatio);
        params.height = newHeight;

        videoView.setLayoutParams(params);
    }

	/**
	 * Resets the error and video frames and then loads the channel. The activity must be started
	 * with extras holding a ChannelModel under "canal_object", otherwise getExtras() returns null
	 * here.
	 */
	public void initView() {

		fragmentVideo = (LinearLayout) findViewById(R.id.ly_fragment_video);
        fragmentVideo.setVisibility(View.VISIBLE);
		frameError = (RelativeLayout) findViewById(R.id.ly_error);
		frameError.setVisibility(View.GONE);
		progress = (ProgressBar) findViewById(R.id.progress_video);

		canal = (ChannelModel) getIntent().getExtras().getSerializable("canal_object");

		// When the extra has no channel, nothing is requested and the page keeps its current
		// state.
		if (canal != null) {
			buscaInformacoesVideo(String.valueOf(canal.getId()), view);

			placeHolderImage = (GifImageView) view.findViewById(R.id.img_place_holder);

			// Takes the first branch when autoplay is not allowed for this program's privacy flag
			// or playTIM is false: the player collapses on scroll, a subscribe prompt may appear
			// and a promotional image is loaded. The else branch just shows the channel
			// placeholder.
			if (!isAutoPlay(canal.getProgramacao().isPrivado()) || !playTIM) {
				mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
					@Override
					public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
						// The offset equals the toolbar height in magnitude only when the app bar
						// is fully scrolled away. The frame then shrinks to 101 dp, and it grows
						// back to 202 dp at offset 0; both animations take 300 ms.
						if (Math.abs(verticalOffset) == getToolbar().getHeight() && !mIsCollapsed) {
							float newHeightValueInDp = Utils.convertDpToPixel(101);
							collapse(mContentFramePlayer, 300, (int) newHeightValueInDp);

							mIsCollapsed = true;
						} else if (verticalOffset == 0 && mIsCollapsed) {
							mIsCollapsed = false;
							float newHeightValueInDp = Utils.convertDpToPixel(202);
							expand(mContentFramePlayer, 300, (int) newHeightValueInDp);
						}
					}
				});

				// The subscribe prompt is shown to logged-out users only.
				if (!mPreferencesHelper.isLoggedIn()) {
					mSubscribeView.setVisibility(View.VISIBLE);
				}

				mFutvivoManager.loadProgramForTitle(canal.getProgramacao().getNome(), canal.getId(), new FutvivoManager.LiveProgramListener() {
					@Override
					public void programLoaded(int channelId, String channelName, LiveProgramModel.LiveProgram program) {
						// The program callback may belong to another channel, so it is applied
						// only when the channel ids match.
						if (canal.getId() == channelId) {
							((TextView) findViewById(R.id.textSubCTA)).setText(program.getCTA());
							((TextView) findViewById(R.id.textSubText)).setText(program.getSubText());

							// The thumbnail is downloaded through the image loader's cache. On
							// completion the cached file is read as a GifDrawable so that the
							// image animates.
							ImageLoader.getInstance().loadImage(program.thumb, Utils.getDefaultImageOptions(), new ImageLoadingListener() {
								@Override
								public void onLoadingStarted(String imageUri, View view) {

								}

								@Override
								public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
									Utils.dLog("Failed");
								}

								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									Utils.dLog("Completed");
									// If the cache has no file for this URI, the
									// NullPointerException from getAbsolutePath lands in the catch
									// below. A file that is not a GIF fails the same way, and the
									// placeholder is left as it was.
									File file = ImageLoader.getInstance().getDiskCache().get(imageUri);

									try {
										Utils.dLog(file.getAbsolutePath());
										GifDrawable drawable = new GifDrawable( file.getAbsolutePath() );
										placeHolderImage.setImageDrawable(drawable);
									} catch (Exception exception) {
										exception.printStackTrace();
										Crashlytics.logException(exception);
									}
								}

								@Override
								public void onLoadingCancelled(String imageUri, View view) {

								}
							});
						}
					}
				});
			} else {
				mSubscribeView.setVisibility(View.GONE);

				// The channel's own placeholder image is shown in the same view the GIF branch
				// fills.
				ImageLoader.getInstance().displayImage(canal.getPlaceholder(), placeHolderImage, Utils.getDefaultImageOptions());
			}
		}

		((TextView) view.findViewById(R.id.txt_error_tentar)).setOnClickListener(view -> buscaInformacoesVideo(String.valueOf(canal.getId()), this.view));
	}

	/**
	 * Fetches the vote counts for this match and user and passes them to setupCheerStatus on the
	 * main thread. Errors are ignored, so the cheer layout keeps whatever it last showed.
	 */
	private void loadTeamCheerStatus(int matchId) {
		mEIApiLayer.getUserTeamCheer(matchId, mPreferencesHelper.getId())
				.observeOn((AndroidSchedulers.mainThread()))
				.subscribe((result) -> {
					setupCheerStatus(matchId, result);
				}, (error) -> {

				});
	}

	/**
	 * Posts a vote as JSON with the keys idTime, idUsuario and idJogo. The counts are reloaded on
	 * both success and failure, so the meter reflects the server's state.
	 */
	private void postTeamCheerStatus(int matchId, int teamId) {
		JSONObject body = new JSONObject();
		try {
			body.put("idTime", teamId);
			body.put("idUsuario", mPreferencesHelper.getId());
			body.put("idJogo", matchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		mEIApiLayer.postUserTeamCheer(body)
				.observeOn((AndroidSchedulers.mainThread()))
				.subscribe((result) -> {
					loadTeamCheerStatus(matchId);
				}, (error) -> {
					Log.e(TAG, "postUserTeamCheer: " + error.getMessage());
					loadTeamCheerStatus(matchId);
				});
	}

	private void buscaInformacoesVideo(String id, View v) {
		// Restores the video frame before a new attempt, which clears any error screen left by a
		// previous failure.
		hideError();

		// The flatMap body runs before observeOn, so it executes on the thread where
		// getChannelInfo emits. It stores obj, sets the title, saves analytics and calls
		// populateInfo before the streaming links are requested.
		mEIApiLayer.getChannelInfo(Integer.parseInt(id)).flatMap((obj) -> {
			this.obj = obj;
			getToolbar().setTitle(this.obj.getNome());

			sendAnalyticsEvents();
			populateInfo();

			return mEIApiLayer.getChannelStreamingInfoLinks(Integer.parseInt(id));
		}).observeOn(AndroidSchedulers.mainThread())
				.subscribe(streamingLink -> {
					// The stream data must be copied onto canal before init reads it.
					canal.castStreamingModel(streamingLink);

                    // Playback is skipped when the activity is finishing, because the response can
                    // arrive after the user has left.
                    if (v != null && !isFinishing()) {
                        Utils.dLog("Response Stream entrei ===> "+streamingLink.toString());
                        init(v, canal, playTIM,false);
                    }
					Utils.dLog("Response Stream ===> "+streamingLink.toString());

				}, error -> {

					boolean showErrorMessage = false;

					// A 401 or 403 response logs the user out and turns a tap on the player into a
					// login prompt for a public program or the plans screen for a private one. Any
					// other failure shows the error frame with its retry button.
					int httpCode = HTTPUtil.httpCodeForError(error);
					if (httpCode == 401 || httpCode == 403) {
						showErrorMessage = true;
						mPreferencesHelper.logout();
					}

					if (showErrorMessage) {
						mContentFramePlayer.setOnClickListener(v1 -> {
							if (!canal.getProgramacao().isPrivado()) {
								managerUser(canal.getProgramacao().isPrivado());
							} else {
								showSignatureScreen(null);
							}
						});
					} else {
						showError();
					}
				});
	}

	/**
	 * Saves the channel name, the type "canal" and the category name when present as the last
	 * watched item. Any exception, such as a null obj, is only logged.
	 */
	private void sendAnalyticsEvents() {
		try {
			EiPreferenceHelper.getInstance().saveLastVideoName(obj.getNome());

			EiPreferenceHelper.getInstance().saveLastVideoType("canal");

			if (obj.getCategory() != null && obj.getCategory().getNome() != null) {
				EiPreferenceHelper.getInstance().saveLastCategory(obj.getCategory().getNome());
			}

		} catch (Exception e) {
			android.util.Log.i(TAG, e.getMessage());
		}
	}

	/**
	 * Shows the program title or, when that is empty, the channel name in the description view. It
	 * does nothing when the program is missing.
	 */
	public void initPartida(View v) {

		if (obj.getProgramacao() == null)
			return;

		TextView txtDescricao = (TextView) v.findViewById(R.id.txtDescricaoVideo);
		if (!Utils.isStringEmpty(obj.getProgramacao().getTitulo())) {
			txtDescricao.setText(obj.getProgramacao().getTitulo());
		} else if (!Utils.isStringEmpty(obj.getNome())) {
			txtDescricao.setText(obj.getNome());
		}

		if (obj.getProgramacao().getPartida() == null)
			return;
	}

	/**
	 * Fills the grid with the channel's sibling channels. Tapping an off-air channel goes through
	 * changetoCategoria; tapping an on-air one opens a new VideoActivity, but only when the
	 * current channel is itself on air.
	 */
	public void initCanais(View v) {

		if (obj.getCanais() == null)
			return;

		ExpandableHeightGridView gridCanais = (ExpandableHeightGridView) v.findViewById(R.id.gridCanais_partida);
		gridCanais.setExpanded(true);
		gridCanais.setExpanded(true);
		gridCanais.setOnItemClickListener((parent, v1, position, id) -> {

			// Reads obj again at click time and requires position to be at most length - 1. For
			// example, with 4 channels, positions 0 to 3 pass the check.
			if (obj != null && obj.getCanais() != null && obj.getCanais().length - 1 >= position) {
				if (!obj.getCanais()[position].isNo_ar()) {
					changetoCategoria(obj.getCanais()[position].getCategoria());
				} else {
					if (obj.isNo_ar()) {
						FirebaseEvents.sendChannelSelectedEvent(FirebaseEvents.SELECTED_CHANNEL, Integer.toString(obj.getCanais()[position].getId()), "channel_list", obj.getCanais()[position].getProgramacao().getNome());
						startVideoActivity(v1, obj.getCanais()[position], VideoActivity.class);
					}
				}
			}
		});

		CanalAdapter adapter = new CanalAdapter(getApplicationContext(), obj.getCanais());
		gridCanais.setAdapter(adapter);
	}

	/**
	 * A category of 0 does nothing; any other value closes this screen.
	 */
	private void changetoCategoria(int category) {
		if (category == 0)
			return;

		finish();
	}

	/**
	 * Shows the related videos in a horizontal list. A tap opens DMVideoActivity with that video's
	 * id, and the frame becomes visible only when the list has items.
	 */
	public void initVideosRelacionados(View v) {

		LinearLayout frameVideosRelacionados = (LinearLayout) v.findViewById(R.id.frame_video_relacionados);

		if (obj.getVideos_relacionados() == null || obj.getVideos_relacionados().length <= 0)
			return;

		RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv_video_relacionados);
		rv.setHasFixedSize(true);
		LinearLayoutManager glm = new LinearLayoutManager(this);
		glm.setOrientation(LinearLayoutManager.HORIZONTAL);
		rv.setLayoutManager(glm);
		rv.setAdapter((new RVVideosAdapter(obj.getVideos_relacionados(), (view, position) -> {

			// obj can be replaced by a later response after the list is bound, so the position is
			// checked against the current array.
			if (obj.getVideos_relacionados() == null || obj.getVideos_relacionados().length <= position)
				return;

			startDMVideoActivity(view, String.valueOf(obj.getVideos_relacionados()[position].getId()), DMVideoActivity.class );
		})));

		if (obj.getVideos_relacionados() != null && obj.getVideos_relacionados().length > 0)
			frameVideosRelacionados.setVisibility(View.VISIBLE);

	}

	/**
	 * Chooses the page mode. A program description such as "1234" gives matchId 1234 and switches
	 * to live match stats. A non-numeric description, a null program or a null obj makes the parse
	 * throw or be skipped, which leaves 0 and switches to the channel grid with related videos.
	 */
	private void populateInfo() {
		int matchId = 0;
		if (obj != null) {
			try {
				matchId = Integer.parseInt(obj.getProgramacao().getDescricao());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (matchId == 0) {
			findViewById(R.id.progress_video).setVisibility(View.GONE);

			initCanais(view);
			initVideosRelacionados(view);

			mScrollView.setVisibility(View.VISIBLE);
		} else {
			loadTeamCheerStatus(matchId);

			mScrollView.setVisibility(View.GONE);

			// The monitor is built once for the first match id it sees. Later calls only restart
			// it, which matters after onPause has stopped it.
			if (mMonitor == null) {
				mMonitor = new MatchMonitor(this, new MatchMonitor.MatchMonitorListener() {
					@Override
					public void dataUpdated(MatchByMinuteModel minutes, MatchStatusModel status, MatchStatsModel stats) {
						findViewById(R.id.progress_video).setVisibility(View.GONE);

						// The first update builds the adapter, pager and tabs; later updates only
						// push the new data through adapter.update.
						if (mAdapter == null) {
							mAdapter = new LiveMatchTabsAdapter(VideoActivity.this, getSupportFragmentManager(), minutes, status, stats);

							mLiveStatsPager.setAdapter(mAdapter);
							// Keeps up to two pages on each side of the current page attached, so
							// switching tabs does not rebuild them.
							mLiveStatsPager.setOffscreenPageLimit(2);

							mLiveStatsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
								@Override
								public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

								}

								@Override
								public void onPageSelected(int position) {
									// Tells the pager to refresh when a new page becomes current.
									mLiveStatsPager.onRefresh();
								}

								@Override
								public void onPageScrollStateChanged(int state) {

								}
							});

							mLiveStatsTab.setupWithViewPager(mLiveStatsPager);
							mLiveStatsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
								@Override
								public void onTabSelected(TabLayout.Tab tab) {
									int position = tab.getPosition();
									if (mLiveStatsPager.getCurrentItem() != position) {
										mLiveStatsPager.setCurrentItem(position, true);
									}

									// Positions 0, 1 and 2 map to the live, statistics and lineup
									// events; any other position falls back to the live event.
									switch (position) {
										case 0:
											FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_LIVE);
											break;
										case 1:
											FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_STATISTICS);
											break;
										case 2:
											FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_TEAM_LINEUP);
											break;
										default:
											FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_LIVE);
											break;
									}
								}

								@Override
								public void onTabUnselected(TabLayout.Tab tab) {

								}

								@Override
								public void onTabReselected(TabLayout.Tab tab) {

								}
							});

							mLiveStatsTab.getTabAt(0).select();

							// A font failure is printed and does not stop the stats layout from
							// appearing.
							try {
								Typefaces.changeTabsFont(mLiveStatsTab);
							} catch (Exception e1) {
								e1.printStackTrace();
							}

							mLiveGameInfoLayout.setVisibility(View.VISIBLE);
						} else {
							mAdapter.update(minutes, status, stats);
						}
					}

					@Override
					public void matchFinished(int status) {
						// When the match ends, the stats tabs are hidden and the scroll view is
						// shown again.
						mLiveGameInfoLayout.setVisibility(View.GONE);

						mScrollView.setVisibility(View.VISIBLE);
					}

					@Override
					public void updateError(String message) {

					}
				}, String.valueOf(matchId));
			} else {
				mMonitor.startMonitoring();
			}
		}

		// The channel monitor is shared by both modes. It is created on the first call and
		// restarted on later calls.
		if (mChannelMonitor == null) {
			mChannelMonitor = new ChannelMonitor(this, new ChannelMonitor.ChannelListener() {
				@Override
				public void channelsLoaded(CanalModel[] channels) {
					mChannels = channels;

					// In match mode, each channel's description is parsed as a match id into a
					// local map, and channels whose description does not parse are skipped.
					if (mAdapter != null) {
						Map<CanalModel, String> channelLive = new HashMap<>();

						for (CanalModel channel : mChannels) {
							if (channel.getProgramacao() != null) {
								try {
									channelLive.put(channel, String.valueOf(Integer.parseInt(channel.getProgramacao().getDescricao())));
								} catch (Exception ignore) {

								}
							}
						}
					} else {
						// In channel mode, canal is replaced by the refreshed model with the same
						// id. populateInfo is then run again, but only once the Futvivo data has
						// loaded.
						if (mScrollView.getVisibility() == View.VISIBLE) {
							for (CanalModel channel : mChannels) {
								if (channel.getId() == canal.getId()) {
									canal = channel.asChannelModel();
								}
							}

							if (mFutvivoManager.isLoaded()) {
								populateInfo();
							}
						}
					}
				}

				@Override
				public void channelLoadError(String message) {

				}
			});
		} else {
			mChannelMonitor.startMonitoring();
		}
	}

	/**
	 * Shows the cheer meter, wires each team icon to post a vote for that team, and animates the
	 * bars toward the new split.
	 */
	public void setupCheerStatus(int matchId, MatchCheerModel model) {
		RelativeLayout viewCheer = ((RelativeLayout) findViewById(R.id.cheerLayout));
		viewCheer.setVisibility(View.VISIBLE);

		DinAlternativeTextView textTeamBName = (DinAlternativeTextView) findViewById(R.id.textCheerTeamBName);
		DinAlternativeTextView textTeamAName = (DinAlternativeTextView) findViewById(R.id.textCheerTeamAName);

		RelativeLayout teamAIconLayout = (RelativeLayout) findViewById(R.id.teamAIconLayout);
		RelativeLayout teamBIconLayout = (RelativeLayout) findViewById(R.id.teamBIconLayout);

		teamAIconLayout.setOnClickListener((view) -> {
			postTeamCheerStatus(matchId, model.getTeamAId());
		});

		teamBIconLayout.setOnClickListener((view) -> {
			postTeamCheerStatus(matchId, model.getTeamBId());
		});

		textTeamBName.setText(model.getTeamBName());
		textTeamAName.setText(model.getTeamAName());

		int totalScore = model.getTeamAVotes() + model.getTeamBVotes();

		// For example, 30 and 10 votes give a total of 40, so A is 3000 / 40 = 75.0 and B is 25.0.
		// With no votes, both are 50.
		float teamAPercent = totalScore > 0 ? (float) (model.getTeamAVotes() * 100) / totalScore : 50;
		float teamBPercent = totalScore > 0 ? (float) (model.getTeamBVotes() * 100) / totalScore : 50;

		ArrayList<Animator> barAnimators = new ArrayList<>();

		AnimatorSet animators = new AnimatorSet();
		animators.setInterpolator(new AccelerateDecelerateInterpolator());

		barAnimators.addAll(setupCheeroMeterAnimation(totalScore, teamAPercent, teamBPercent));
		animators.playTogether(barAnimators);
		animators.start();
	}

	/**
	 * With no votes, the weights are set to 1 and 1 and the labels to 50% with no animation. The
	 * empty list returned then makes the AnimatorSet play nothing.
	 */
	private ArrayList<Animator> setupCheeroMeterAnimation(int totalScore, float teamAPercent, float teamBPercent) {
		ArrayList<Animator> animators = new ArrayList<>();

		RelativeLayout teamAVotesLayout = (RelativeLayout) findViewById(R.id.teamAVotesLayout);
		RelativeLayout teamBVotesLayout = (RelativeLayout) findViewById(R.id.teamBVotesLayout);

		DinAlternativeTextView textTeamAPercentage = (DinAlternativeTextView) findViewById(R.id.textTeamAPercentage);
		DinAlternativeTextView textTeamBPercentage = (DinAlternativeTextView) findViewById(R.id.textTeamBPercentage);

		LinearLayout.LayoutParams teamBParams = (LinearLayout.LayoutParams) teamBVotesLayout.getLayoutParams();
		LinearLayout.LayoutParams teamAParams = (LinearLayout.LayoutParams) teamAVotesLayout.getLayoutParams();

		if (totalScore == 0) {
			teamAParams.weight = 1;
			teamBParams.weight = 1;

			textTeamAPercentage.setText("50%");
			textTeamBPercentage.setText("50%");

			teamAVotesLayout.setLayoutParams(teamAParams);
			teamBVotesLayout.setLayoutParams(teamBParams);

			return animators;
		}

		// Animates from the percent the current weights show. The label shows the team's percent, while the
		// weight is set to 100 minus it: at 75/25, bar A gets weight 25 and bar B gets weight 75.
		float startAPercent = teamBParams.weight * 100 / (teamAParams.weight + teamBParams.weight);
		// For example, weights of A 25 and B 75 left by a 75/25 split give 75 * 100 / 100 = 75, so
		// bar A animates from its previous percent. Equal weights of 1 and 1 give 50.
		ValueAnimator animatorA = ValueAnimator.ofFloat(startAPercent, teamAPercent);
		animatorA.setDuration(1500);
		animatorA.addUpdateListener(animation -> {
			// "%.0f" rounds the animated value to a whole number before the percent sign is added.
			textTeamAPercentage.setText((String.format("%.0f", (float) animation.getAnimatedValue())) + "%");

			teamAParams.weight = 100 - (float) animation.getAnimatedValue();
			teamAVotesLayout.setLayoutParams(teamAParams);
		});

		// B starts from the complement of A's starting percent, so the two bars stay at a sum of
		// 100 throughout the animation.
		ValueAnimator animatorB = ValueAnimator.ofFloat(100 - startAPercent, teamBPercent);
		animatorB.setDuration(1500);
		animatorB.addUpdateListener(animation -> {
			textTeamBPercentage.setText((String.format("%.0f", (float) animation.getAnimatedValue())) + "%");

			teamBParams.weight = 100 - (float) animation.getAnimatedValue();
			teamBVotesLayout.setLayoutParams(teamBParams);
		});

		animators.add(animatorA);
		animators.add(animatorB);

		return animators;
	}

	/**
	 * Builds a Facebook link share with the program name as the title and a description built from
	 * the given team name. The program image is used when present, otherwise the channel logo.
	 */
	private void compartilhar(String torcida) {

		if (ShareDialog.canShow(ShareLinkContent.class)) {

			String imagem = obj.getProgramacao().getImagem() != null ? obj.getProgramacao().getImagem() : obj.getLogo();
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentTitle(obj.getProgramacao().getNome())
					.setContentDescription("Vai " + torcida + "!")
					.setContentUrl(Uri.parse(obj.getUrl()))
					.setImageUrl(Uri.parse(imagem))
					.build();

			shareDialog.show(linkContent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.video, menu);

		MenuItem item = menu.findItem(R.id.menu_item_share);

		// The media route item from the shared menu resource is hidden on this screen.
		MenuItem mr = menu.findItem(R.id.media_route_menu_item);
		mr.setVisible(false);

		item.setOnMenuItemClickListener(
				menuItem -> {

					// Builds a plain-text send chooser. The channel URL is attached only once obj
					// has loaded; before that, the chooser opens without text.
					shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					if (obj != null) {
						Utils.dLog(TAG + " ==> URL: " + obj.getUrl());
						shareIntent.putExtra(Intent.EXTRA_TEXT, obj.getUrl());
					}
					startActivity(Intent.createChooser(shareIntent, "Compartilhar"));
					return true;
				}
		);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// The toolbar's up arrow closes this activity instead of navigating to a parent.
		if (id == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStop(){
		super.onStop();

		// Detaches the listener, so a later Futvivo loadFinished no longer calls populateInfo on a
		// stopped activity.
		if (mFutvivoManager != null)
			mFutvivoManager.removeListener(mFutvivoListener);
	}

	/**
	 * Calls populateInfo again when the Futvivo data finishes loading.
	 */
	private FutvivoManager.Listener mFutvivoListener = new FutvivoManager.Listener() {
		@Override
		public void loadFinished() {
			populateInfo();
		}

		@Override
		public void championshipsLoaded() {

		}
	};

	public void populatePartida(PartidaObj partida) {

	}

	/**
	 * Tints the layered progress drawable with team B's colour on the background layer and team
	 * A's colour on the progress layer. It returns null when the resource cannot be loaded as a
	 * layer drawable.
	 */
	public LayerDrawable getColorProgress(PartidaObj partidaObj){

		Drawable customBackgroundDrawable;
		Drawable customProgressDrawable;

		LayerDrawable customProgressBar;

		customProgressBar = (LayerDrawable) getResources().getDrawable(R.drawable.custom_progressbar);

		if(customProgressBar == null) return customProgressBar;

		customBackgroundDrawable = customProgressBar.findDrawableByLayerId(android.R.id.background);
		customProgressDrawable = customProgressBar.findDrawableByLayerId(android.R.id.progress);

		// Team B tints the background layer and team A the progress layer. Colours that fail to
		// parse are skipped.
		if(!Utils.isStringEmpty(partidaObj.getParticipante_b().getCor()) && corValida(partidaObj.getParticipante_b().getCor())){
			customBackgroundDrawable.setColorFilter(Color.parseColor(partidaObj.getParticipante_b().getCor()), PorterDuff.Mode.SRC_IN);
		}

		if(!Utils.isStringEmpty(partidaObj.getParticipante_a().getCor()) && corValida(partidaObj.getParticipante_a().getCor())){
			customProgressDrawable.setColorFilter(Color.parseColor(partidaObj.getParticipante_a().getCor()), PorterDuff.Mode.SRC_IN);
		}

		customProgressBar.setDrawableByLayerId(android.R.id.progress, customProgressDrawable);
		customProgressBar.setDrawableByLayerId(android.R.id.background, customBackgroundDrawable);

		return customProgressBar;
	}

	/**
	 * Reports whether Color.parseColor accepts the string; the parser throws
	 * IllegalArgumentException for strings it does not recognise.
	 */
	private boolean corValida(String cor) {
		try {
			Color.parseColor(cor);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stops both monitors while the activity is hidden. They start again through populateInfo,
		// which runs after the next resume once the channel request succeeds.
		if (mMonitor != null)
			mMonitor.stopMonitoring();

		if (mChannelMonitor != null)
			mChannelMonitor.stopMonitoring();

		if (mAdapter != null) {

		}
	}

	/**
	 * These two toggles use fields that are bound in initView, so they require initView to have
	 * run first.
	 */
	protected void showError() {
		fragmentVideo.setVisibility(View.GONE);
		frameError.setVisibility(View.VISIBLE);
	}

	protected void hideError() {
		fragmentVideo.setVisibility(View.VISIBLE);
		frameError.setVisibility(View.GONE);
	}

    /**
     * Logs the subscription-open and begin-checkout events, then opens PlansActivity with a
     * slide-up transition. The coupon is added under "cupom" only when it is not null.
     */
    private void showSignatureScreen(String coupon) {
        FirebaseEvents.sendSubscriptionOpenEvent(FirebaseEvents.SUBSCRIPTION_OPEN, "channel", canal.getNome());
        FirebaseEvents.sendBeginCheckoutEvent();
        Intent intent = new Intent(getApplicationContext(), PlansActivity.class);
        if (coupon != null)
            intent.putExtra("cupom", coupon);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    private String getDeviceId_2() {
        // Returns the device's ANDROID_ID from secure settings.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // The app bar collapses without animation in landscape and expands in portrait, before the
        // superclass handles the change.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mAppBar.setExpanded(false, false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mAppBar.setExpanded(true, false);
        }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Animates the view's layout height from its current height to targetHeight, calling
     * requestLayout on each frame. The view is made visible first so it shows while it grows.
     */
    public static void expand(final View v, int duration, int targetHeight) {
        int prevHeight = v.getHeight();
        v.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Same height animation as expand, but the visibility is left unchanged, so the view shrinks
     * in place to targetHeight.
     */
    public static void collapse(final View v, int duration, int targetHeight) {
        int prevHeight = v.getHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }



}
