/*
 * Loads the home screen content with a HomeRequest and draws it with the section builders
 * inherited from HomeManager. Each onResume calls callService. If a home model is already held in
 * data, the sections are drawn from it at once and the request only refreshes them; otherwise a
 * progress indicator shows until the first response arrives. The first successful response is
 * stored and builds every section, and later responses update only the sections that changed,
 * through checkUpdates.
 */
package com.garvafen.esporteinterativo3.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.gardelio.core.domain.HomeModel;
import com.garvafen.esporteinterativo3.helpers.HomeManager;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.requests.HomeRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;

import java.util.Arrays;

public class HomeFragment extends HomeManager {

    /**
     * The request runs on every resume, so the content refreshes whenever the user returns to this
     * screen. The analytics screen name and toolbar title are set after the request has been
     * started.
     */
    @Override
    public void onResume() {
        super.onResume();

        callService();
        analyticsEventos.setScreenName("Home");
        getToolbar().setTitle("EI Plus");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The superclass step runs first. Then, if a cached model exists, the progress indicator is
     * hidden and the cached sections are drawn before the network reply, so the screen is not
     * blank while the request is in flight.
     */
    @Override
    protected void callService() {
        super.callService();

        if (!data.homeDataIsNull()) {
            progress.setVisibility(View.GONE);
            initview(view);
        }

        HomeRequest request = new HomeRequest(getActivity(), new Listeners.HomeListener() {
            @Override
            public void onSuccess(HomeModel obj) {
                progress.setVisibility(View.GONE);

                home = obj;
                // The first response stores the model (with its channels) and builds every
                // section. Later responses go through checkUpdates instead.
                if(data.homeDataIsNull()){
                    data.setHomeData(obj);
                    initview(view);
                }else {
                    checkUpdates(view, obj);
                }
            }

            @Override
            public void onFailure(String error, boolean userUnauthorized) {
                progress.setVisibility(View.GONE);
                if (userUnauthorized) {
                    AlertUtil.showDialogAlertMsg(getActivity(), error, new AlertUtil.AlertListenerDouble() {
                        @Override
                        public void onClickPositive() {
                            callService();
                        }

                        @Override
                        public void onClickNegative() {
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(i);
                        }
                    });
                } else if (data.homeDataIsNull()) {
                    showError();
                }
            }
        });

        // The progress indicator is shown only when enviar returns true and no model is cached
        // yet. With cached data, the refresh runs without a spinner.
        if (request.enviar() && data.homeDataIsNull()) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This does nothing when the fragment is not attached, or when the whole new model's toString
     * matches the stored one, ignoring case. Otherwise each of the six arrays is compared through
     * Arrays.toString, and only a differing array is copied into the stored model and has its
     * section rebuilt. For example, if only the live games changed, only initJogos runs. Because
     * the comparisons ignore case, a difference in letter case alone never triggers a rebuild.
     */
    private void checkUpdates(View view, HomeModel obj) {
        if (isAdded()) {
            if (!data.getHomeData().toString().equalsIgnoreCase(obj.toString()) ) {
                if (!Arrays.toString(obj.getDestaques()).equalsIgnoreCase(Arrays.toString(data.getHomeData().getDestaques()))) {
                    data.getHomeData().setDestaques(obj.getDestaques());
                    initCarrosuel(view, data.getHomeData().getDestaques());
                }
                if (!Arrays.toString(obj.getChannels()).equalsIgnoreCase(Arrays.toString(data.getHomeData().getChannels()))) {
                    data.getHomeData().setCanais(obj.getChannels());
                    initCanais(view, data.getHomeData().getChannels());
                }
                if (!Arrays.toString(obj.getProximos_eventos()).equalsIgnoreCase(Arrays.toString(data.getHomeData().getProximos_eventos()))) {
                    data.getHomeData().setProximos_eventos(obj.getProximos_eventos());
                    initEventos(view, data.getHomeData().getProximos_eventos());
                }
                if (!Arrays.toString(obj.getJogos_ao_vivo()).equalsIgnoreCase(Arrays.toString(data.getHomeData().getJogos_ao_vivo()))) {
                    data.getHomeData().setJogos_ao_vivo(obj.getJogos_ao_vivo());
                    initJogos(view, data.getHomeData().getJogos_ao_vivo());
                }
                if (!Arrays.toString(obj.getRecentVideos()).equalsIgnoreCase(Arrays.toString(data.getHomeData().getRecentVideos()))) {
                    data.getHomeData().setFreeVideos(obj.getRecentVideos());
                    initVideosGratis(view, data.getHomeData().getRecentVideos());
                }
                if (!Arrays.toString(obj.getMostSeenVideos()).equalsIgnoreCase(Arrays.toString(data.getHomeData().getMostSeenVideos()))) {
                    data.getHomeData().setMostSeenVideos(obj.getMostSeenVideos());
                    initMaisVideos(view, data.getHomeData().getMostSeenVideos());
                }
            }
        }

    }
}
