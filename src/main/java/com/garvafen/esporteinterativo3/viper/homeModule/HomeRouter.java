/*
 * Handles navigation out of the home screen: it starts activities through intents (plans, video
 * players, login help, SMS, store pages) and swaps fragments in the R.id.container view of the
 * held HomeActivity. The show methods and getFragmentMenu set isMenuFragment just before
 * onChangeFragment, which reads it once to choose between a plain replace and a replace pushed
 * onto the back stack. The activity reference lives until unregister() nulls it, so methods that
 * use it without a check need to run before that call.
 */
package com.garvafen.esporteinterativo3.viper.homeModule;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CategoryModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.gardelio.core.domain.ChannelModel;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.view.activity.home.HomeActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.activity.login.tim.TimSMSActivity;
import com.garvafen.esporteinterativo3.view.activity.login.uol.UOLAjudaActivity;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.myTeams.MyTeamsFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter.SubscriberCenterFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.videos.VideosAreaFragment;

public class HomeRouter implements HomeContract.Router {

    private static final String TAG = "HomeRouter";

    protected FragmentManager fragmentManager;

    /**
     * One-shot flag: set true by the show methods and getFragmentMenu, and reset to false by
     * onChangeFragment after a replace without a back-stack entry or after a null fragment.
     */
    private boolean isMenuFragment;

    private HomeActivity activity;
    private EiPreferenceHelper mPreferencesHelper;
    /**
     * Null until setBottomNavigation is called; navigateToLoginScreen does nothing while it is
     * null.
     */
    private BottomNavigationView mBottomNavigation;

    HomeRouter(HomeActivity activity, EiPreferenceHelper preferenceHelper) {
        this.activity = activity;
        this.mPreferencesHelper = preferenceHelper;
    }

    @Override
    public void startActivity(HomeActivity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }

    @Override
    public void startSignatureActivity(String cupom) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PlansActivity.class);
        if (cupom != null) {
            intent.putExtra("cupom", cupom);
        }
        if (activity != null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }

    @Override
    public void startTransitionVideoActivity(View imageView, ChannelModel canalUtils, Class<?> cls) {
        // The extra is set before the null check, but a null channel returns without starting
        // anything. On API 21+ with a view, the start is a shared-element transition named by
        // R.string.transiction_videos; otherwise it is a plain start.
        Intent intent = new Intent(activity, cls);
        intent.putExtra("canal_object", canalUtils);
        if (canalUtils == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && imageView != null) {
            String imageTransitionName = activity.getString(R.string.transiction_videos);
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, imageTransitionName);
            ActivityCompat.startActivity(activity, intent, activityOptions.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void startTransitionVideoActivity(View imageView, int videoId, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // The id travels as a String extra, so 42 arrives as "42".
        intent.putExtra("videoid", String.valueOf(videoId));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && imageView != null) {
            String imageTransitionName = activity.getString(R.string.transiction_videos);
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, imageTransitionName);
            ActivityCompat.startActivity(activity, intent, activityOptions.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void startTransitionVideoCategoryActivity(View imageView, CategoryModel categoryModel, Class<?> cls) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("CATEGORY_MODEL", categoryModel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && imageView != null) {
                String image3TransitionName = activity.getString(R.string.transiction_videos);
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, image3TransitionName);
                ActivityCompat.startActivity(activity, intent, activityOptions.toBundle());
            } else {
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void goToUserProperActivity() {
        // Logged-in UOL users go to UOLAjudaActivity; every other case shows the subscriber
        // center. getFragmentMenu(2) has already set isMenuFragment, so that replace adds no
        // back-stack entry.
        if (mPreferencesHelper.isLoggedIn()) {
            if (mPreferencesHelper.isUOlUser()) {
                Intent i = new Intent(activity, UOLAjudaActivity.class);

                activity.startActivity(i);
            } else {
                onChangeFragment(getFragmentMenu(2));
            }
        } else {
            onChangeFragment(getFragmentMenu(2));
        }
    }

    @Override
    public void showVideosFragment() {
        // Setting the flag first makes this menu switch replace the container without a back-stack
        // entry.
        isMenuFragment = true;
        onChangeFragment(VideosAreaFragment.newInstance(this));
    }
    @Override
    public void showMyTeamsFragment() {
        isMenuFragment = true;
        onChangeFragment(MyTeamsFragment.newInstance(null));
    }

    @Override
    public void showMyTeamsFragment(ChampionshipResponseModel.TeamModel teamModel) {
        isMenuFragment = true;
        onChangeFragment(MyTeamsFragment.newInstance(teamModel));
    }

    @Override
    public void showFeaturedFragment() {
        // The featured view is the home screen with nothing in the container, so clearing every
        // fragment is all this needs.
        isMenuFragment = true;

        removeFragments();
    }

    @Override
    public void showLoginScreen() {
        // Same branching as goToUserProperActivity.
        if (mPreferencesHelper.isLoggedIn()) {
            if (mPreferencesHelper.isUOlUser()) {
                Intent i = new Intent(activity, UOLAjudaActivity.class);
                activity.startActivity(i);
            } else {
                onChangeFragment(getFragmentMenu(2));
            }
        } else {
            onChangeFragment(getFragmentMenu(2));
        }
    }

    @Override
    public void goToSignUpActivity() {
        Intent i = new Intent(activity, PlansActivity.class);

        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    public void removeFragments() {
        // First pops the whole back stack synchronously, then removes whatever fragment still sits
        // in the container. This repeats until findFragmentById returns null. commitNow is
        // required so the next lookup sees the removal; a deferred commit would find the same
        // fragment again.
        fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            while (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            }
        }

        boolean flag = true;

        while (flag) {
            Fragment currFragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);

            if (currFragment != null) {
                fragmentManager.beginTransaction().remove(currFragment).commitNowAllowingStateLoss();
            } else {
                flag = false;
            }
        }
    }

    @Override
    public void onChangeFragment(BaseFragment fragment) {
        // A null fragment, for example from getFragmentMenu(0), means clear the container and
        // reset the flag.
        if (fragment == null) {
            removeFragments();
            isMenuFragment = false;
            return;
        }

        fragmentManager = activity.getSupportFragmentManager();

        try {
            if (isMenuFragment) {
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                isMenuFragment = false;
            } else {
                // Non-menu screens are pushed under the fragment's tag, so back returns to the
                // previous fragment.
                fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.getTag()).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage() + "  ----  " + e.getLocalizedMessage());
            e.printStackTrace();
        }

    }

    public BaseFragment getFragmentMenu(int indexMenu) {
        // Index 0 returns null, which onChangeFragment treats as clearing the container, and index
        // 2 returns a new SubscriberCenterFragment. Both set isMenuFragment. Any other index, such
        // as 1, returns null without touching the flag.
        switch (indexMenu) {
            case 0:
                isMenuFragment = true;

                return null;
            case 2:
                isMenuFragment = true;

                return new SubscriberCenterFragment();
            default:
                return null;
        }
    }

    @Override
    public void openExternalUri(Uri uri) {
        // Lets the system pick whichever app handles the URI's scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    public void goToTimSmsActivity(String userNumber) {
        Intent i = new Intent(activity, TimSMSActivity.class);
        i.putExtra("phone_object", userNumber);
        activity.startActivity(i);
        // The SMS screen enters from the right, and the phone number goes in the "phone_object"
        // extra.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void unregister() {
        // Drops the activity reference; finish, startSignatureActivity,
        // startTransitionVideoCategoryActivity and navigateToPlansScreen check for null and do
        // nothing afterwards.
        activity = null;
    }

    @Override
    public void openStore() {
        // Tries the market: scheme first; if no app can open it, the ActivityNotFoundException
        // leads to the web store URL with the same package name.
        final String appPackageName = EsporteInterativoApplication.get().getPackageName();

        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void setBottomNavigation(BottomNavigationView bottomNavigation) {
        mBottomNavigation = bottomNavigation;
    }

    @Override
    public void navigateToLoginScreen() {
        // Selecting the profile item lets the bottom navigation itself switch to the login/profile
        // screen.
        if(mBottomNavigation!= null) {
            mBottomNavigation.setSelectedItemId(R.id.action_profile);
        }
    }

    @Override
    public void navigateToPlansScreen() {
        // Same plans launch and animation as goToSignUpActivity, but skipped once unregister() has
        // run.
        if(activity!= null) {
            Intent i = new Intent(activity, PlansActivity.class);
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }
}
