/*
 * Shared base for the app's screens. onCreate sets the requested orientation, reads the analytics
 * instance and preference helper, and fills the injected API, database and manager fields through
 * a lazily built component. onStart and onStop keep a global count of started screens in
 * SharedData. The rest are helpers that subclasses call after onCreate: toolbar and back-button
 * setup, status-bar translucency, a single reusable progress dialog, keyboard control, intents to
 * the home, subscription and video screens, and screen tracking that setCurrentScreen records and
 * onResume repeats.
 */
package com.garvafen.esporteinterativo3.view;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardelio.core.domain.ChannelModel;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsScreensHelper;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.dagger.ActivityComponent;
import com.garvafen.esporteinterativo3.dagger.ActivityModule;
import com.garvafen.esporteinterativo3.dagger.DaggerActivityComponent;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.SharedData;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.garvafen.esporteinterativo3.view.subscription.SubscriptionSuccessActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BaseActivity extends AppCompatActivity {
	protected static final String TAG = BaseActivity.class.getName();
	
	/**
	 * The single progress dialog; it is non-null only between showProgressDialog creating it and
	 * dismissProgressDialog clearing it.
	 */
	private ProgressDialog mProgressDialog;
	/**
	 * Built on the first getActivityComponent call and reused for the rest of the activity's life.
	 */
	private ActivityComponent activityComponent;
	protected Toolbar toolbar;
	@Inject
	protected EIApiLayer mEIApiLayer;
	@Inject
	protected AppDatabase mDB;
	@Inject
	protected LiveMatchNotificationManager mLiveMatchNotificationManager;
	@Inject
	protected FutvivoManager mFutvivoManager;

	@Inject
	protected UserTeamManager mChampManager;

	/**
	 * Set in onCreate; setCurrentScreen and onResume read it, so they must not run before
	 * onCreate.
	 */
	protected FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Set in onCreate; setCurrentScreen calls isLoggedIn on it, so it needs onCreate to have run.
	 */
	protected EiPreferenceHelper mPreferencesHelper;

	/**
	 * Holds the name returned by AnalyticsScreensHelper.sendScreen; it is null until
	 * setCurrentScreen runs, and onResume resends it while it is non-null.
	 */
	private String internalScreenName;

	/**
	 * Combines an ActivityModule bound to this activity with the application component; later
	 * calls return the cached instance, so every caller shares one component.
	 */
	public ActivityComponent getActivityComponent() {
		if (activityComponent == null) {
			activityComponent = DaggerActivityComponent.builder()
					.activityModule(new ActivityModule(this))
					.applicationComponent(EsporteInterativoApplication.get().getComponent())
					.build();
		}
		return activityComponent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		// Asks for one running task; its top activity decides the orientation below.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);

		ComponentName componentInfo = tasks.get(0).topActivity;

		// Phones are locked to portrait, except for the VOD player
		if (!getResources().getBoolean(R.bool.isTablet) && !componentInfo.getShortClassName().contentEquals(".view.vod.VODActivity")) {
			// Example: on a phone whose top activity short name is ".view.vod.VODActivity", the
			// else branch leaves orientation unspecified; when isTablet is true, every screen is
			// unspecified.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		// Find the toolbar view inside the activity layout
		toolbar = findViewById(R.id.toolbar);

		mPreferencesHelper = EiPreferenceHelper.getInstance(this);

		// Injection fills every @Inject field; the next line then replaces mEIApiLayer with the
		// application component's API layer, so that instance is the one used afterwards.
		getActivityComponent().inject(this);
		mEIApiLayer = EsporteInterativoApplication.get().getComponent().getApiLayer();

		Log.v("SuperActivity", "Futvivo: " + mFutvivoManager);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Incremented here and decremented in onStop, so the counter equals the number of these
		// activities that are started but not yet stopped.
		SharedData.runningActivities++;
	}

	@Override
	protected void onStop() {
		super.onStop();
		SharedData.runningActivities--;
	}

	/**
	 * Looks the toolbar up again while the field is null, for example when the layout was set
	 * after onCreate's lookup, and caches the view it finds.
	 */
	protected Toolbar getToolbar() {
		if (toolbar == null) {
			toolbar = findViewById(R.id.toolbar);
		}
		return toolbar;
	}

	/**
	 * The layout must contain R.id.toolbar, since setTitle is called on the looked-up view outside
	 * the try block.
	 */
	public void customActionBar() {
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setTitle(null);
		try {
			// The try covers getSupportActionBar returning null; such a failure is logged and the
			// title setting is left as it was.
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
			e.printStackTrace();
		}
	}


	/**
	 * The top padding of action_bar is actionBarSize plus the status bar height on KitKat and
	 * later, so content clears a translucent status bar. Example: actionBarSize of 168px and a
	 * 72px status bar give 240px. Passing false sets the padding to 0 but clears no window flags.
	 */
	protected void setStatusBarTranslucent(boolean makeTranslucent) {
		View actionBar = findViewById(R.id.action_bar);
		if (actionBar != null) {
			// the status bar height is only added from KitKat on

			int appbarPaddingTop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight() : 0;

			TypedValue tv = new TypedValue();
			getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
			int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

			actionBarHeight += appbarPaddingTop;
			actionBar.setPadding(0, makeTranslucent ? actionBarHeight : 0, 0, 0);
		}

		Window window = getWindow();
		if (makeTranslucent) {
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * Reads the platform dimen "status_bar_height"; getIdentifier returns 0 when that resource is
	 * missing, and the method then returns 0.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}


	/**
	 * Needs the toolbar field already set, by onCreate, getToolbar or customActionBar. The back
	 * icon closes this screen with the left-slide animation in place of the default one.
	 */
	protected void addHomeButton() {
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
		toolbar.setNavigationOnClickListener(view -> {
					finish();
					overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
				}
		);
	}

	/**
	 * Same as addHomeButton() but first paints the toolbar background with the given color int.
	 */
	protected void addHomeButton(int color) {
		toolbar.setBackgroundColor(color);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
		toolbar.setNavigationOnClickListener(view -> {
					finish();
					overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
				}
		);
	}

	/**
	 * Opens the home screen in a new, cleared task.
	 */
	protected void callHome() {
		Intent mainIntent = new Intent(this, HomeV2Activity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
	}

	/**
	 * Like callHome, but passes type as "alerta_type" for the home screen; loginSocialUser sends 4
	 * when isExiste_canal_oculto is true.
	 */
	protected void callHomeAlert(int type) {
		Intent alertIntent = new Intent(this, HomeV2Activity.class);
		alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		alertIntent.putExtra("alerta_type", type);
		startActivity(alertIntent);
		overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
	}

	protected void callSubscriptionSuccessActivity(String plano, String sku, Double value, String price, String purchaseType, ArrayList<String> history, boolean needNotificationPermission) {
		Intent subscriptionSuccessIntent = SubscriptionSuccessActivity.getIntent(this, plano, sku, value, price, purchaseType, history, needNotificationPermission);
		// setFlags replaces whatever flags the intent from SubscriptionSuccessActivity.getIntent
		// carried, and finish then also ends this screen.
		subscriptionSuccessIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(subscriptionSuccessIntent);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Later getIntent calls return this newest intent rather than the one that created the
		// activity.
		setIntent(intent);
	}

	/**
	 * Builds, shows and returns a non-cancelable indeterminate dialog tinted with colorAccent. It
	 * returns null, and shows nothing new, when a dialog already exists or when building or
	 * showing it throws.
	 */
	public ProgressDialog showProgressDialog() {

		try {
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setIndeterminate(true);

				// This ProgressBar is only used to obtain an indeterminate drawable to tint for
				// the dialog.
				ProgressBar progress = new ProgressBar(this);
				progress.getIndeterminateDrawable().setColorFilter(
						getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
				mProgressDialog.setIndeterminateDrawable(progress.getIndeterminateDrawable());
				mProgressDialog.setMessage("Aguarde...");
				mProgressDialog.setCancelable(false);
				mProgressDialog.show();
				return mProgressDialog;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void dismissProgressDialog() {
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
				// Clearing the field lets the next showProgressDialog build a new dialog; a
				// BadTokenException from a window already gone is printed and the field keeps its
				// value.
				mProgressDialog = null;
			}
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the focused view's window token; with no focused view, nothing happens.
	 */
	public void dismissKeyboard() {
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Walks TabLayout child 0, then each tab's children, and sets rubik_medium on every TextView;
	 * any exception, such as a child that is not a ViewGroup, stops the walk and is only printed.
	 */
	public void changeTabsFont(TabLayout tabs) {
		try {
			Typeface tf = ResourcesCompat.getFont(this, R.font.rubik_medium);

			ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
			int tabsCount = vg.getChildCount();
			for (int j = 0; j < tabsCount; j++) {
				ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
				int tabChildsCount = vgTab.getChildCount();
				for (int i = 0; i < tabChildsCount; i++) {
					View tabViewChild = vgTab.getChildAt(i);
					if (tabViewChild instanceof TextView) {
						((TextView) tabViewChild).setTypeface(tf);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void showInputMethod(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.showSoftInput(view, 0);
		}
	}

	/**
	 * Any view in the window works, because only its window token is used; null is ignored.
	 */
	public void hideInputMethod(View windowToken) {
		if (windowToken != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm != null)
				imm.hideSoftInputFromWindow(windowToken.getWindowToken(), 0);
		}
	}

	/**
	 * True only when fine location is not granted and no rationale should be shown. Example:
	 * granted gives false; denied with a rationale pending gives false; not granted with no
	 * rationale gives true.
	 */
	protected boolean needLocationPermission() {
		boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
		int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		boolean isGranted = permission == PackageManager.PERMISSION_GRANTED;
		return !shouldShow && !isGranted;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeats the last recorded screen name each time the activity comes back to the
		// foreground.
		if (this.internalScreenName != null)
			mFirebaseAnalytics.setCurrentScreen(this, this.internalScreenName, null);
	}

	/**
	 * Needs mPreferencesHelper and mFirebaseAnalytics from onCreate; the returned name is kept for
	 * onResume.
	 */
	public void setCurrentScreen(ArrayList<String> history, String currentScreen){
		this.internalScreenName = AnalyticsScreensHelper.sendScreen(this, mFirebaseAnalytics, history, currentScreen, mPreferencesHelper.isLoggedIn());
	}

	/**
	 * Opens a VOD screen for the video id ("videoid"), with the shared-element transition from
	 * transitionView when there is one. A null or empty id starts nothing.
	 */
	public void startDMVideoActivity(View transitionView, String video, Class<?> className) {
		if (video != null && !video.isEmpty()) {
			Intent it = new Intent(getApplicationContext(), className);
			it.putExtra("videoid", video);
			startWithTransition(transitionView, it);
		}
	}

	/**
	 * Opens a live screen for the channel ("canal_object"). A null channel starts nothing.
	 */
	public void startVideoActivity(View transitionView, ChannelModel channel, Class<?> className) {
		if (channel != null) {
			Intent it = new Intent(getApplicationContext(), className);
			it.putExtra("canal_object", channel);
			startWithTransition(transitionView, it);
		}
	}

	/**
	 * With a view, starts a shared-element scene transition named by the transiction_videos
	 * string; with null, starts the intent plainly.
	 */
	private void startWithTransition(View transitionView, Intent it) {
		if (transitionView != null) {
			ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionView, getString(R.string.transiction_videos));
			ActivityCompat.startActivity(this, it, optionsCompat.toBundle());
		} else {
			startActivity(it);
		}
	}
}
