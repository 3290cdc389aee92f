/*
 * Subclasses get their shared helpers in onCreate and move to another screen through
 * notifyChangeFragment. That call goes to the ChangeFragmentListener set from outside, and does
 * nothing when none is set.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garvafen.esporteinterativo3.analytics.AnalyticsEventos;
import com.garvafen.esporteinterativo3.listener.ChangeFragmentListener;
import com.garvafen.esporteinterativo3.preferences.UTMPreferences;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.requests.ResponseData;

/**
 * Base fragment of the screens shown in a SuperActivity: holds the user and UTM preferences, the
 * shared response data and analytics, and asks its listener to show another fragment.
 */
public class FragmentsManager extends Fragment {

    protected UserPreferences user;
    protected UTMPreferences utmPreferences;
    protected ResponseData data;
    protected AnalyticsEventos analyticsEventos;
    private ChangeFragmentListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These four fields stay null until this runs, so subclasses must not read them in a
        // constructor or onAttach; getActivity() is non-null here because the fragment is
        // attached.
        data = ResponseData.getInstance();
        user = UserPreferences.getInstance(getActivity());
        utmPreferences = UTMPreferences.getInstance(getActivity());
        analyticsEventos = new AnalyticsEventos(getActivity());
    }

    public void setListener(ChangeFragmentListener listener) {
        this.listener = listener;
    }

    protected void notifyChangeFragment(FragmentsManager fragment) {
        if (listener != null) {
            listener.onChangeFragment(fragment);
        }
    }

    public Toolbar getToolbar() {
        // Valid only while attached to a SuperActivity: another host throws ClassCastException,
        // and a detached fragment gets null and then a NullPointerException.
        return ((SuperActivity) getActivity()).getToolbar();
    }
}
