/*
 * Base fragment that takes shared app services from the application's Dagger component and offers
 * common UI helpers. onCreate must run first. It injects mApiLayer, mDB and mChampManager, derives
 * mVideosDao from the database, and sets up the analytics and preference helpers. Subclasses call
 * setCurrentScreen to record a screen name, which onResume then reports each time the fragment
 * resumes. Other helpers restyle tab labels, hide or show the soft keyboard, and tell whether
 * fine-location permission should be requested.
 */
package com.garvafen.esporteinterativo3.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsScreensHelper;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.data.VideosDao;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class BaseFragment extends Fragment {

    @Inject
    public EIApiLayer mApiLayer;
    /**
     * Stays null if onCreate found no attached activity.
     */
    protected FirebaseAnalytics mFirebaseAnalytics;
    protected EiPreferenceHelper mPreferenceHelper;
    /**
     * Set only by setCurrentScreen; while it is null, onResume reports no screen.
     */
    protected String internalScreenName;

    @Inject
    protected AppDatabase mDB;
    protected VideosDao mVideosDao;
    @Inject
    protected UserTeamManager mChampManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; it has to run before mDB is read on the next line.
        EsporteInterativoApplication.get().getComponent().inject(this);
        mVideosDao = mDB.videosDao();
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }
        // Runs even when getActivity() returns null, unlike the analytics setup just above.
        mPreferenceHelper = EiPreferenceHelper.getInstance(getActivity());
    }

    /**
     * Applies the R.font.rubik_medium typeface to each TextView inside each tab. It expects the
     * TabLayout's first child to be a ViewGroup holding one ViewGroup per tab. Any failed cast or
     * lookup is caught and printed, and tabs not yet reached keep their old font.
     */
    public void changeTabsFont(TabLayout tabs) {
        try {
            Typeface font = ResourcesCompat.getFont(getContext(), R.font.rubik_medium);
            ViewGroup vg = (ViewGroup) tabs.getChildAt(0);

            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(font);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    protected void hideKeyboard() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view == null) {
                // if nothing is currently focused, then create a new one just
                // so we can grab a window token from it
                view = new View(getActivity());
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * SHOW_IMPLICIT lets the system decline the request; a null context or view makes the call a
     * no-op.
     */
    protected void showKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Returns true only when fine location is not granted and no rationale is due. For example,
     * granted gives false, and denied with a rationale due gives false. A permission never
     * requested, or one denied with no rationale shown, gives true. Without an activity, the
     * method returns false.
     */
    protected boolean needLocationPermission() {
        boolean showRationale = false;
        boolean hasPermission = false;
        boolean result = false;

        if (getActivity() != null) {
            showRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                            getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

            hasPermission =
                    ContextCompat.checkSelfPermission(
                            getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED;

            if (!showRationale && !hasPermission) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resends the name stored by the last setCurrentScreen call on every resume.
        if (internalScreenName != null) {
            mFirebaseAnalytics.setCurrentScreen(getActivity(), internalScreenName, null);
        }
    }

    /**
     * Reads the login state from preferences and lets AnalyticsScreensHelper build and send the
     * screen name from pages and type. The returned name is kept for later resumes. This needs
     * onCreate to have run, because mPreferenceHelper and mFirebaseAnalytics are set there.
     */
    protected void setCurrentScreen(ArrayList<String> pages, String type) {
        boolean isLogged;
        isLogged = mPreferenceHelper.isLoggedIn();
        internalScreenName = AnalyticsScreensHelper.sendScreen(getActivity(), mFirebaseAnalytics, pages, type, isLogged);
    }

}
