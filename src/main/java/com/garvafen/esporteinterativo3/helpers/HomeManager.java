/*
 * Builds and drives a home screen fragment: it inflates the layout, then fills a featured
 * carousel, a channel grid, two horizontal video rows and two paged lists of events and games from
 * one HomeModel taken from the inherited data source. onStart binds the error frame and the retry
 * action. initview then fills each section and needs the inflated view, because every init step
 * looks its views up in it. The home field is shared by the tab switcher, the carousel callbacks
 * and the click handlers, which all read it after initview. Taps open video activities, a category
 * listing fragment, an in-app deep link or an external viewer, and carousel taps also send
 * analytics events that carry the stored UTM values.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity;
import com.garvafen.esporteinterativo3.activity.HomeActivity;
import com.garvafen.esporteinterativo3.view.activity.video.VideoActivity;
import com.garvafen.esporteinterativo3.view.adapter.CanalAdapter;
import com.garvafen.esporteinterativo3.adapter.EventoPagerAdapter;
import com.garvafen.esporteinterativo3.adapter.NewCarroseulAdapter;
import com.garvafen.esporteinterativo3.view.adapter.RVVideosAdapter;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.gardelio.core.domain.ChannelModel;
import com.gardelio.core.domain.HomeModel;
import com.garvafen.esporteinterativo3.fragment.VodFragment;
import com.garvafen.esporteinterativo3.listener.CarroseulListener;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.gardelio.core.domain.FeaturedModel;
import com.garvafen.esporteinterativo3.obj.EventoObj;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.widget.ExpandableHeightGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import me.relex.circleindicator.CircleIndicator;

/**
 * Acts as the carousel adapter's listener, since it passes itself to the adapter, and as the one
 * click listener for all event and game paging arrows, which onClick tells apart by view id.
 */
public class HomeManager extends FragmentsManager implements CarroseulListener, View.OnClickListener {
    private static final String TAG = "HomeFragment";

    //region ATTRIBUTES
    protected View view;
    /**
     * Null until initview runs; after that, changeAbas, the carousel callbacks and the click and
     * paging handlers read sections from it.
     */
    protected HomeModel home;

    //region FRAMES
    private RelativeLayout frameDestaqueBg;
    private LinearLayout frameEvento, frameCanais, frameVideosGratis, frameMaisVideos;
    private RelativeLayout fragmentHome;
    //endregion

    private RelativeLayout frameError;

    //region VIEWS
    private RelativeLayout lyProximosEventos, lyProximosJogos;

    protected ProgressBar progress;

    private ExpandableHeightGridView gridCanais;

    private ImageView carroseulBg;

    private TextView txtTentar;
    protected TextView txtTitulo;

    private TextView txtVideoGratis;

    /**
     * Pagers for upcoming events, the featured carousel and live games; the carousel pager is also
     * the shared-element view when a featured channel or video is opened.
     */
    private ViewPager eventos, carroseul, jogos;
    private Button btnEventoAntes, btnEventoProximo, btnJogosAntes, btnJogosProximos;
    private RelativeLayout boxNext, boxPrev, boxJogosNext, boxJogosPrev;
    //endregion

    private RelativeLayout rlAbaEsquerda, rlAbaDireita;
    private View vLinhaEsquerda, vLinhaDireita;
    private TextView txtJogosaoVivo, txtProximosEventos;

    //region DATA

    private int carrosseulPosition = 0;
    /**
     * Each is rebuilt on every call to initEventos or initJogos: for events only when the array is
     * non-empty, and for games whenever the array is non-null, even if it is empty.
     */
    private EventoPagerAdapter eventoPagerAdapter, jogosPagerAdapter;
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // The root is kept in the view field because init, which runs later in onStart, and
        // clickDestaqueVod look views up through it.
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because init runs on every onStart, coming back to the fragment rebinds the retry action
        // and resets the screen so the content shows and the error frame is hidden.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init(){

        // The content layout is made visible here and swapped with the error frame by hideError
        // and showError.
        fragmentHome = (RelativeLayout) view.findViewById(R.id.ly_fragment_home);
        fragmentHome.setVisibility(View.VISIBLE);

        progress = (ProgressBar) view.findViewById(R.id.progress_home);
        frameError = (RelativeLayout) view.findViewById(R.id.ly_error);
        frameError.setVisibility(View.GONE);

        txtTentar = (TextView) view.findViewById(R.id.txt_error_tentar);
        // A tap on the retry text calls callService, which in this class only restores the content
        // and hides the error frame.
        txtTentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callService();
            }
        });

        txtTitulo = (TextView) view.findViewById(R.id.txtTituloCategoria);
        // The category title is hidden on the home screen; this field is protected so other code
        // can reach it.
        txtTitulo.setVisibility(View.GONE);
    }

    protected void callService(){
        hideError();
    }

    protected void initview(View view) {

        // Every step below uses getActivity or getResources, so the sections are filled only while
        // the fragment is attached; otherwise home stays as it was.
        if(isAdded()) {
            home = data.getHomeData();

            // initEventos and initJogos run before initAbas because changeAbas, called at the end
            // of initAbas, toggles the two panels that those steps look up.
            initCarrosuel(view,home.getDestaques());
            initCanais(view,home.getChannels());
            initVideosGratis(view,home.getRecentVideos());
            initMaisVideos(view,home.getMostSeenVideos());
            initEventos(view,home.getProximos_eventos());
            initJogos(view,home.getJogos_ao_vivo());
            initAbas(view);
        }
    }

    protected void hideError(){
        fragmentHome.setVisibility(View.VISIBLE);
        frameError.setVisibility(View.GONE);
    }

    protected void showError(){
        // INVISIBLE rather than GONE keeps the content's layout space while the error frame is
        // shown over it.
        fragmentHome.setVisibility(View.INVISIBLE);
        frameError.setVisibility(View.VISIBLE);
    }

    protected void initAbas(View view) {
        rlAbaEsquerda = (RelativeLayout) view.findViewById(R.id.rlAbaEsquerdaHome);
        rlAbaDireita = (RelativeLayout) view.findViewById(R.id.rlAbaDireitaHome);
        vLinhaEsquerda = view.findViewById(R.id.vEsquerda);
        vLinhaDireita = view.findViewById(R.id.vDireita);
        txtJogosaoVivo = (TextView) view.findViewById(R.id.txtProximosJogos);
        txtProximosEventos = (TextView) view.findViewById(R.id.txtProximosEventos);

        rlAbaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAbas(true);
            }
        });

        rlAbaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAbas(false);
            }
        });
        // The right tab, upcoming events, is selected first, so the events panel shows and the
        // games panel is hidden.
        changeAbas(false);

    }

    /**
     * Switches between the left tab, live games, and the right tab, upcoming events, by swapping
     * the tab backgrounds, the underline views and the label colours, then showing one panel and
     * hiding the other.
     */
    private void changeAbas(boolean isLeft) {
        if (isLeft) {
            rlAbaEsquerda.setBackgroundResource(R.drawable.ic_aba_select_left);
            rlAbaDireita.setBackgroundResource(R.drawable.ic_aba_unselect_right);
            vLinhaEsquerda.setVisibility(View.VISIBLE);
            vLinhaDireita.setVisibility(View.GONE);
            txtJogosaoVivo.setTextColor(getResources().getColor(android.R.color.black));
            txtProximosEventos.setTextColor(getResources().getColor(R.color.bg_menu_text));

            // The games panel is shown again only when there are live games, so an empty list
            // keeps it hidden even when its tab is chosen; the events panel is always hidden on
            // this side.
            if (data !=null && home != null && home.getJogos_ao_vivo() != null && home.getJogos_ao_vivo().length >0){
                lyProximosJogos.setVisibility(View.VISIBLE);
            }
            lyProximosEventos.setVisibility(View.GONE);
        }else {
            rlAbaEsquerda.setBackgroundResource(R.drawable.ic_aba_unselect_left);
            rlAbaDireita.setBackgroundResource(R.drawable.ic_aba_select_right);
            vLinhaDireita.setVisibility(View.VISIBLE);
            vLinhaEsquerda.setVisibility(View.GONE);
            txtProximosEventos.setTextColor(getResources().getColor(android.R.color.black));
            txtJogosaoVivo.setTextColor(getResources().getColor(R.color.bg_menu_text));
            // This side reads home without a null check, so it needs initview to have set home
            // first, as the call from initAbas does.
            if (home.getProximos_eventos() != null && home.getProximos_eventos().length >0){
                lyProximosEventos.setVisibility(View.VISIBLE);
            }
            lyProximosJogos.setVisibility(View.GONE);
        }
    }

    protected void initJogos(View view, final EventoObj[]proximos_jogos) {

        lyProximosJogos = (RelativeLayout) view.findViewById(R.id.ly_proximos_jogos);
        // Both arrow boxes and both buttons send clicks to this class's onClick, which moves the
        // pager by the view's id.
        boxJogosNext = (RelativeLayout) view.findViewById(R.id.ly_jogos_antes);
        boxJogosNext.setOnClickListener(this);
        boxJogosPrev = (RelativeLayout) view.findViewById(R.id.ly_jogos_proximo);
        boxJogosPrev.setOnClickListener(this);
        btnJogosAntes = (Button) view.findViewById(R.id.btn_jogos_antes);
        btnJogosAntes.setOnClickListener(this);
        // The pager opens at page 0, so the back arrow starts hidden.
        btnJogosAntes.setVisibility(View.INVISIBLE);
        btnJogosProximos = (Button) view.findViewById(R.id.btn_jogos_proximo);
        btnJogosProximos.setOnClickListener(this);

        jogos = (ViewPager) view.findViewById(R.id.vp_jogos);

        if (proximos_jogos != null) {
            // An empty array hides the whole games panel; with one game the next arrow is hidden,
            // since there is nowhere to move.
            if (proximos_jogos.length == 0) lyProximosJogos.setVisibility(View.GONE);
            else if (proximos_jogos.length == 1) btnJogosProximos.setVisibility(View.INVISIBLE);

            // An adapter is still set when the array is empty, so the pager and the arrows stay
            // usable by changeJogosPosition.
            jogosPagerAdapter = new EventoPagerAdapter(proximos_jogos);
            jogos.setAdapter(jogosPagerAdapter);
            jogos.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Both arrows are shown first and one is hidden at an end; with 4 games, page
                    // 0 hides back, page 3 hides next, and pages 1 and 2 show both.
                    btnJogosAntes.setVisibility(View.VISIBLE);
                    btnJogosProximos.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        btnJogosAntes.setVisibility(View.INVISIBLE);
                    } else if (position == proximos_jogos.length - 1) {
                        btnJogosProximos.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    protected void initEventos(View view, final EventoObj[]proximos_eventos) {

        // The panel is looked up even for a null array, because changeAbas toggles it in every
        // case.
        lyProximosEventos = (RelativeLayout) view.findViewById(R.id.ly_proximos_eventos);

        if (proximos_eventos != null) {

            boxNext = (RelativeLayout) view.findViewById(R.id.ly_evento_antes);
            boxNext.setOnClickListener(this);
            boxPrev = (RelativeLayout) view.findViewById(R.id.ly_evento_proximo);
            boxPrev.setOnClickListener(this);

            frameEvento = (LinearLayout) view.findViewById(R.id.frame_eventos);
            btnEventoAntes = (Button) view.findViewById(R.id.btn_evento_antes);
            btnEventoAntes.setOnClickListener(this);
            btnEventoAntes.setVisibility(View.INVISIBLE);
            btnEventoProximo = (Button) view.findViewById(R.id.btn_evento_proximo);
            btnEventoProximo.setOnClickListener(this);

            eventos = (ViewPager) view.findViewById(R.id.vp_eventos);

            // An empty array hides the events frame and leaves the pager without an adapter; one
            // event hides the next arrow, and any non-empty array shows the panel.
            if (proximos_eventos.length == 0) {
                frameEvento.setVisibility(View.GONE);
            } else {
                if (proximos_eventos.length == 1) btnEventoProximo.setVisibility(View.INVISIBLE);

                frameEvento.setVisibility(View.VISIBLE);
                lyProximosEventos.setVisibility(View.VISIBLE);

                eventoPagerAdapter = new EventoPagerAdapter(proximos_eventos);
                eventos.setAdapter(eventoPagerAdapter);
                eventos.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The arrows follow the same rule as the games pager; with 2 events, page
                        // 0 hides back and page 1 hides next.
                        btnEventoAntes.setVisibility(View.VISIBLE);
                        btnEventoProximo.setVisibility(View.VISIBLE);
                        if (position == 0) {
                            btnEventoAntes.setVisibility(View.INVISIBLE);
                        } else if (position == proximos_eventos.length - 1) {
                            btnEventoProximo.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    /**
     * The array is read without a null check, so callers must pass a non-null array; an empty one
     * hides the most-viewed row.
     */
    protected void initMaisVideos(View view, final VODVideoModel[]mais_videos){

        frameMaisVideos = (LinearLayout) view.findViewById(R.id.frame_mais_vistos);

        if (mais_videos.length == 0) {
            frameMaisVideos.setVisibility(View.GONE);
        }else {
            frameMaisVideos.setVisibility(View.VISIBLE);
            RecyclerView rvVideos = (RecyclerView) view.findViewById(R.id.rv_mais_videos);
            rvVideos.setHasFixedSize(true);
            // use a linear layout manager
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);

            rvVideos.setLayoutManager(llm);

            // A tap opens DMVideoActivity for the tapped video, with the tapped item as the
            // transition's shared view.
            RVVideosAdapter rVadapter = new RVVideosAdapter(mais_videos, new RecyclerViewOnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    startTrasitionDMActivity(view, mais_videos[position].getId(), DMVideoActivity.class);
                }
            });
            rvVideos.setAdapter(rVadapter);
        }

    }

    /**
     * Puts the channel in the intent as "canal_object" and starts tClass only when the channel is
     * not null.
     */
    private void startTrasitionVideoActivity(View transationView, ChannelModel videoObj, Class<?> tClass) {
        Intent it = new Intent(getContext(), tClass);
        it.putExtra("canal_object", videoObj);

        if(videoObj != null) {
            // Shared-element transitions exist from Lollipop on, so older devices, or calls with
            // no view, get a plain start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && transationView != null) {

                // The same transition name string is used for video and channel launches; the
                // target activity has to use it to match the shared view.
                String transitionName = getString(R.string.transiction_videos);

                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(getActivity(), transationView, transitionName);
                ActivityCompat.startActivity(getActivity(), it, options.toBundle());
            } else {
                startActivity(it);
            }
        }
    }

    private void startTrasitionDMActivity(View transationView, int videoId, Class<?> tClass) {
        Intent it = new Intent(getContext(), tClass);

        // The numeric id goes out as a string under "videoid"; for example, 1234 becomes "1234".
        it.putExtra("videoid",String.valueOf(videoId));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && transationView != null) {

            String transitionName = getString(R.string.transiction_videos);

            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(getActivity(),transationView,transitionName);
            ActivityCompat.startActivity(getActivity(), it, options.toBundle());
        }else{
            startActivity(it);
        }
    }

    protected void initVideosGratis(View view, final VODVideoModel[]videos_gratis) {

        txtVideoGratis = (TextView) view.findViewById(R.id.txt_videos_gratis);
        // The row label depends on the login state: logged-in users see the home_imperdiveis text
        // and others the home_videos_gratis text.
        if(user.isLogado()){
            txtVideoGratis.setText(getActivity().getString(R.string.home_imperdiveis));
        }else{
            txtVideoGratis.setText(getActivity().getString(R.string.home_videos_gratis));
        }


        frameVideosGratis = (LinearLayout) view.findViewById(R.id.frame_videos_gratis);

        // As in initMaisVideos, the array must be non-null, an empty one hides the row, and a tap
        // opens DMVideoActivity for that video.
        if (videos_gratis.length == 0) {
            frameVideosGratis.setVisibility(View.GONE);
        }else {
            frameVideosGratis.setVisibility(View.VISIBLE);
            RecyclerView rvVideos = (RecyclerView) view.findViewById(R.id.rv_video_gratis);
            rvVideos.setHasFixedSize(true);
            // use a linear layout manager
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);

            rvVideos.setLayoutManager(llm);

            RVVideosAdapter rVadapter = new RVVideosAdapter(videos_gratis, new RecyclerViewOnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    startTrasitionDMActivity(view, videos_gratis[position].getId(), DMVideoActivity.class);
                }
            });
            rvVideos.setAdapter(rVadapter);
        }
    }

    protected void initCarrosuel(View view, final FeaturedModel[]destaques) {

        if (destaques != null) {
            frameDestaqueBg = (RelativeLayout) view.findViewById(R.id.frame_destaque_bg);
            carroseul = (ViewPager) view.findViewById(R.id.vp_new_destaque); //novo vp
            // An empty list hides the pager and its background frame; any exception from hiding
            // them is swallowed.
            if (destaques.length == 0) {
                try{
                    carroseul.setVisibility(View.GONE);
                    frameDestaqueBg.setVisibility(View.GONE);
                }catch (Exception e){

                }
            } else {

                carroseulBg = (ImageView) view.findViewById(R.id.img_carroseul_bg);

                // carrosseulPosition is only ever 0 here, so the adapter always gets 0 as its
                // starting position.
                final NewCarroseulAdapter nc = new NewCarroseulAdapter(getActivity(), getChildFragmentManager(),
                        carroseul.getId(), destaques, this, carrosseulPosition);
                carroseul.setAdapter(nc);

                carroseul.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The pager position is folded with % nc.pages before it is used as a
                        // highlight index. For example, position 7 with nc.pages 3 gives 1. This
                        // runs once per selected page, not on every scroll frame.
                        onChangeCarroseulItem(position % nc.pages);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                carroseul.setCurrentItem(nc.first_page);
                // A selection is only reported when the item changes, so page 0 is shown here.
                if (nc.first_page == 0) onChangeCarroseulItem(0);

                frameDestaqueBg.setVisibility(View.VISIBLE);

                // Asking the parent not to intercept keeps horizontal swipes on the carousel
                // instead of an enclosing scroll; returning false lets the pager still handle the
                // event.
                carroseul.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });

                // The indicator is bound after setAdapter so it attaches to the filled pager.
                CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.indicator_default);
                indicator.setViewPager(carroseul);
            }
        }
    }

    protected void initCanais(View view, final ChannelModel[]canais) {

        if (canais != null) {

            frameCanais = (LinearLayout) view.findViewById(R.id.frame_canais);

            if (canais.length == 0) {
                frameCanais.setVisibility(View.GONE);
            } else {
                frameCanais.setVisibility(View.VISIBLE);
                gridCanais = (ExpandableHeightGridView) view.findViewById(R.id.gridCanais);
                // Expanded mode is turned on before the adapter is set.
                gridCanais.setExpanded(true);

                gridCanais.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A live channel opens VideoActivity from the tapped cell; any other
                        // channel switches to its category listing.
                        if (canais[position].isNo_ar()){
                            startTrasitionVideoActivity(view, canais[position], VideoActivity.class);
                        } else {
                            changetoCategoria(canais[position].getCategoria());
                        }

                    }
                });

                // The adapter is given the application context rather than the activity.
                CanalAdapter adapter = new CanalAdapter(getActivity().getApplicationContext(), canais);

                gridCanais.setAdapter(adapter);
            }
        }

    }

    private void changetoCategoria (int categoriaId) {
        // A category id of 0 is taken as no category and the tap does nothing; any other id is
        // passed to a new VodFragment as the int "home_object", and notifyChangeFragment shows it.
        if (categoriaId != 0) {
            VodFragment fragment = new VodFragment();
            Bundle args = new Bundle();
            args.putInt("home_object", categoriaId);
            fragment.setArguments(args);
            notifyChangeFragment(fragment);
        }

    }

    public void onChangeCarroseulItem(Integer position) {

        // The position must fall inside the featured array and the item must have a background;
        // for example, position 2 with 3 items passes, but position 3 fails and hides the
        // background.
        if(home != null && home.getDestaques() != null && home.getDestaques().length > position &&
                home.getDestaques()[position].getBackground() != null) {
            // carroseulBg is only assigned in initCarrosuel's non-empty branch, which runs before
            // any page callback, so it is set by the time this runs.
            carroseulBg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().
                    displayImage(home.getDestaques()[position].getBackground(), carroseulBg,
                            Utils.getImageBgOptions());
            try {
                // Sends a swipe event tagged "canal", "video" or "url" by the item type, with the
                // five stored UTM values; a null type makes the enum switch throw, and the catch
                // prints it without touching the background.
                switch (home.getDestaques()[position].getTipoDestaque()) {
                    case CANAL: {
                        TagManagerUtil.swipeContent(
                                "canal",
                                utmPreferences.getUtm_source(),
                                utmPreferences.getUtm_campaign(),
                                utmPreferences.getUtm_medium(),
                                utmPreferences.getUtm_term(),
                                utmPreferences.getUtm_content());
                        break;
                    }
                    case VOD: {
                        TagManagerUtil.swipeContent(
                                "video",
                                utmPreferences.getUtm_source(),
                                utmPreferences.getUtm_campaign(),
                                utmPreferences.getUtm_medium(),
                                utmPreferences.getUtm_term(),
                                utmPreferences.getUtm_content());
                        break;
                    }
                    case URL: {
                        TagManagerUtil.swipeContent(
                                "url",
                                utmPreferences.getUtm_source(),
                                utmPreferences.getUtm_campaign(),
                                utmPreferences.getUtm_medium(),
                                utmPreferences.getUtm_term(),
                                utmPreferences.getUtm_content());
                        break;
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        } else {
            // INVISIBLE keeps the background's space, so the carousel does not shift when an item
            // has no image.
            carroseulBg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClickCarroseulItem(FeaturedModel model) {
        // Turns the clicked model into its index with equals-based indexOf, which gives -1 if it
        // is not found; with no home or no featured list, null is passed, so nothing happens.
        onClickCarroseulItem(home == null || home.getDestaques() == null ? null : java.util.Arrays.asList(home.getDestaques()).indexOf(model));
    }

    public void onClickCarroseulItem(Integer position) {
        if (home != null && home.getDestaques() != null) {
            // A null index falls back to the first item.
            if (position == null) {
                position = 0;
            }

            if (position >= home.getDestaques().length) {
                position = home.getDestaques().length;
            }
            // Dispatches by type to the CANAL, VOD or URL handler; any exception from the lookup
            // or a handler, such as an index of -1 or one past the end, is printed and the click
            // is dropped.
            try {
                switch (home.getDestaques()[position].getTipoDestaque()) {
                    case CANAL: {
                        clickDestaqueCanal(position);
                        break;
                    }
                    case VOD: {
                        clickDestaqueVod(position);
                        break;
                    }
                    case URL: {
                        clickDestaqueUrl(position);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    protected void clickDestaqueUrl(int position) {
        final FeaturedModel destaque = home.getDestaques()[position];
        final String url = destaque.getUrl();

        // A URL that Utils.ehVazio reports as empty is ignored: no analytics event is sent and
        // nothing opens.
        if (!Utils.ehVazio(url)) {
            TagManagerUtil.clickBanner(
                    String.valueOf(position),
                    url,
                    destaque.getImagem(),
                    user.getEmail(),
                    utmPreferences.getUtm_source(),
                    utmPreferences.getUtm_campaign(),
                    utmPreferences.getUtm_medium(),
                    utmPreferences.getUtm_term(),
                    utmPreferences.getUtm_content());
            final Uri uri = Uri.parse(url);
            // URLs with the "eiplus" or "ei" scheme go to the host activity's deep link handler,
            // which requires the host to be a HomeActivity; any other scheme is opened by the
            // system with ACTION_VIEW.
            if (uri != null && (uri.getScheme().equalsIgnoreCase("eiplus") || uri.getScheme().equalsIgnoreCase("ei"))) {
                ((HomeActivity)getActivity()).deeplinkHandler(uri);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    protected void clickDestaqueCanal(int position) {
        final FeaturedModel destaque = home.getDestaques()[position];
        ChannelModel canal = null;
        // A linear scan matches the featured item's channel id; if several channels match, the
        // last one wins, and a null channel array throws here, which onClickCarroseulItem's catch
        // takes.
        for (ChannelModel c : home.getChannels()) if (c.getId() == destaque.getCanal()) canal = c;

        if (canal != null) {
            // An off-air channel goes to its category like a grid tap does; a live one sends
            // banner and content-position events, then opens VideoActivity with the carousel pager
            // as the shared view.
            if(!canal.isNo_ar()){
                changetoCategoria(canal.getCategoria());
            }else {
                TagManagerUtil.clickBanner(
                        String.valueOf(position),
                        canal.getNome(),
                        destaque.getImagem(),
                        user.getEmail(),
                        utmPreferences.getUtm_source(),
                        utmPreferences.getUtm_campaign(),
                        utmPreferences.getUtm_medium(),
                        utmPreferences.getUtm_term(),
                        utmPreferences.getUtm_content());
                TagManagerUtil.clickContentPosition(
                        canal.getSlug(),
                        String.valueOf(position),
                        canal.getNome(),
                        user.getEmail(),
                        user.getUserStatus().name(),
                        String.valueOf(user.getId()),
                        utmPreferences.getUtm_source(),
                        utmPreferences.getUtm_campaign(),
                        utmPreferences.getUtm_medium(),
                        utmPreferences.getUtm_term(),
                        utmPreferences.getUtm_content());
                startTrasitionVideoActivity(carroseul, canal, VideoActivity.class);
            }

        }
    }

    protected void clickDestaqueVod(int position) {
        final FeaturedModel vodDestaque = home.getDestaques()[position];
        // The video id becomes a string by concatenation and is passed with the carousel pager to
        // startDMVideoActivity on the host, which must be a SuperActivity; the two analytics
        // events are sent after that call.
        if (home != null){
            View view1 = view.findViewById(R.id.lay_destaque);
            ((SuperActivity) getActivity()).startDMVideoActivity(carroseul, home.getDestaques()[position].getVideo() + "", DMVideoActivity.class);
            TagManagerUtil.clickBanner(
                    String.valueOf(position),
                    vodDestaque.getTitulo(),
                    vodDestaque.getImagem(),
                    user.getEmail(),
                    utmPreferences.getUtm_source(),
                    utmPreferences.getUtm_campaign(),
                    utmPreferences.getUtm_medium(),
                    utmPreferences.getUtm_term(),
                    utmPreferences.getUtm_content());
            // The content-position event uses the video id as its identifier and an empty name,
            // since the featured item gives no video name here.
            TagManagerUtil.clickContentPosition(
                    String.valueOf(home.getDestaques()[position].getVideo()),
                    String.valueOf(position),
                    "",
                    user.getEmail(),
                    user.getUserStatus().name(),
                    String.valueOf(user.getId()),
                    utmPreferences.getUtm_source(),
                    utmPreferences.getUtm_campaign(),
                    utmPreferences.getUtm_medium(),
                    utmPreferences.getUtm_term(),
                    utmPreferences.getUtm_content());
        }
    }

    private void changeEventoPosition(int position){
        // A negative target becomes 0, so back from the first event stays on it; ViewPager itself
        // also limits an index past the last page to the last page.
        if (position < 0) position = 0;
        else if (data!= null && home != null && home.getProximos_eventos() != null && position > home.getProximos_eventos().length) position = home.getProximos_eventos().length  -1;

        eventos.setCurrentItem(position);

    }

    /**
     * Same rule as changeEventoPosition, but with no null checks, so it needs home and its live
     * games array to be set.
     */
    private void changeJogosPosition(int position){
        if (position < 0) position = 0;
        else if (position > home.getJogos_ao_vivo().length) position = home.getJogos_ao_vivo().length -1;

        jogos.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {

        // Each arrow box and its button share one action: the "antes" ids move the pager back one
        // page and the "proximo" ids move it forward one page.
        switch (v.getId()){
            case R.id.ly_evento_antes:
                changeEventoPosition(eventos.getCurrentItem()- 1);
                break;
            case R.id.btn_evento_antes:
                changeEventoPosition(eventos.getCurrentItem()- 1);
                break;
            case R.id.ly_evento_proximo:
                changeEventoPosition(eventos.getCurrentItem()+ 1);
                break;
            case R.id.btn_evento_proximo:
                changeEventoPosition(eventos.getCurrentItem()+ 1);
                break;
            case R.id.ly_jogos_antes:
                changeJogosPosition(jogos.getCurrentItem()-1);
                break;
            case R.id.btn_jogos_antes:
                changeJogosPosition(jogos.getCurrentItem()-1);
                break;
            case R.id.ly_jogos_proximo:
                changeJogosPosition(jogos.getCurrentItem()+1);
                break;
            case R.id.btn_jogos_proximo:
                changeJogosPosition(jogos.getCurrentItem()+1);
                break;
        }
    }
}
