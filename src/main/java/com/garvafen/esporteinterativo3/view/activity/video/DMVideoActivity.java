/*
 * Plays one on-demand video chosen by the "videoid" intent extra. Each onStart looks up the views,
 * builds the one-tab pager and fetches the video. A successful fetch fills the title, placeholder
 * image, related-videos list and banner, saves last-watched info, then hands the model to the
 * inherited player init. A failed fetch either shows a not-found dialog or sends the user to the
 * plans screen and closes this one. The videoModel field stays null until the fetch succeeds, and
 * the banner, related-list and share paths read it.
 */
package com.garvafen.esporteinterativo3.view.activity.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.VideoModel;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.VerticalSpaceItemDecorator;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VideoListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

public class DMVideoActivity extends PlayerActivity {

    private static final String TAG = "DMVideoFragment";

    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.txtVideoTitle)
    @Nullable
    TextView mTxtVideoTitle;

    @BindView(R.id.rl_tutorial)
    @Nullable
    RelativeLayout mVideoTutorialLayout;
    private RelativeLayout lyPlaceHolder;
    private GifImageView placeHolder;

    private VideoModel videoModel;
    private RelativeLayout rlPlayer;
    private RecyclerView mRelatedVideosRecycler;
    private RelativeLayout rlComentarios;
    /**
     * Passed to the inherited player init as its third argument.
     */
    private boolean playTIM = false;
    private ProgressBar progress;
    private View view;
    private View mSubscribeView;

    /**
     * Refreshed from preferences in each onResume; email and status start empty and keep their
     * previous value when preferences return null.
     */
    private String email = "";
    private String usrId = "";
    private String usrStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dmvideo);
        ButterKnife.bind(this);

        customActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        view = findViewById(android.R.id.content);
        // False only when the user status is PENDENTE_TIM and the plan type is TIM_POS at the same
        // time; computed once per onCreate.
        playTIM = mPreferencesHelper.getUserStatus() != UserStatus.PENDENTE_TIM || mPreferencesHelper.getPlanType() != Payment.PlanType.TIM_POS;

        mSubscribeView = findViewById(R.id.viewSubscription);
        // The subscription prompt shows only to users who are not logged in.
        mSubscribeView.setVisibility(mPreferencesHelper.isLoggedIn() ? View.GONE : View.VISIBLE);

        rlPlayer = findViewById(R.id.videoLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen looks up the views, rebuilds the tab
        // adapter and fetches the video again.
        initview();
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseEvents.sendScreenName(DMVideoActivity.this, "VOD", VideoActivity.class.getSimpleName());

        if (mPreferencesHelper != null) {
            usrId = String.valueOf(mPreferencesHelper.getId());
            if (mPreferencesHelper.getEmail() != null) {
                email = mPreferencesHelper.getEmail();
            }
            if (mPreferencesHelper.getUserStatus() != null) {
                usrStatus = mPreferencesHelper.getUserStatus().name();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initBanner() {
        Utils.dLog("Banner - InitBanner");

        final ImageView bannerLigaDosCampeoes = findViewById(R.id.bannerLigaDosCampeoes);

        // Reached only from carregaTela after videoModel is set; an empty image URL hides the
        // banner view instead.
        if (!Utils.isStringEmpty(videoModel.getBanner().getImagem())) {

            Utils.dLog("Banner - Banner n vazio");

            bannerLigaDosCampeoes.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage(videoModel.getBanner().getImagem(),
                    bannerLigaDosCampeoes,
                    Utils.getDefaultImageOptions());

            bannerLigaDosCampeoes.setOnClickListener(view -> ClickBannerLigaDosCampeoes());

        } else {

            Utils.dLog("Banner - Banner vazio");

            bannerLigaDosCampeoes.setVisibility(View.GONE);
        }
    }

    private void initview() {
        progress = findViewById(R.id.progress);
        rlComentarios = findViewById(R.id.ly_video_gratis_comentarios);
        mRelatedVideosRecycler = findViewById(R.id.rv_video_relacionados);
        mRelatedVideosRecycler.setHasFixedSize(true);
        // Repeated onStart calls reuse the same RecyclerView, so the 16dp spacing is added only
        // once instead of stacking.
        if (mRelatedVideosRecycler.getItemDecorationCount() == 0) {
            mRelatedVideosRecycler.addItemDecoration(new VerticalSpaceItemDecorator((int) Utils.convertDpToPixel(16)));
        }
        mRelatedVideosRecycler.setLayoutManager(new LinearLayoutManager(this));
        lyPlaceHolder = findViewById(R.id.ly_player);
        placeHolder = findViewById(R.id.img_place_holder);

        // The placeholder stays visible until validaPlayer hides it; until then, tapping it opens
        // the plans screen with a slide-up transition.
        lyPlaceHolder.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), PlansActivity.class));
            overridePendingTransition(R.anim.slide_up, R.anim.stay);
        });
        setupTab();

        // getExtras() must be non-null and carry a "videoid" string, which is passed unchanged to
        // the API lookup.
        buscaInformacoesVideo(getIntent().getExtras().getString("videoid"));
    }

    private void setupTab() {
        // The pager holds a single empty fragment titled RELACIONADOS; the related list lives
        // outside the pager and is shown or hidden by updateAbas.
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();

                // Both positions show the related list; with a single page only position 0 can
                // occur.
                if (pos == 0) {
                    updateAbas(false);
                }

                if (pos == 1) {
                    updateAbas(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Sets the starting state to the related list before any tab is selected.
        updateAbas(false);
        changeTabsFont(mTabs);
    }

    private void resizeVideoPlayerLayout() {

        //Get the display dimensions to re-layout the player and tutorial views
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Ratio of screen height to width; for a 1080x1920 screen it is about 1.78, so the heights
        // below become 1080 / 1.78, about 607 pixels, a 16:9 box at full width.
        float videoRatio = (float) metrics.heightPixels / (float) metrics.widthPixels;

        RelativeLayout.LayoutParams playerRel = (RelativeLayout.LayoutParams) rlPlayer.getLayoutParams();
        RelativeLayout.LayoutParams tutRel = (RelativeLayout.LayoutParams) mVideoTutorialLayout.getLayoutParams();

        tutRel.height = (int) (metrics.widthPixels / videoRatio);
        playerRel.height = (int) (metrics.widthPixels / videoRatio);
        tutRel.width = metrics.widthPixels;
        playerRel.width = metrics.widthPixels;

        rlPlayer.setLayoutParams(playerRel);
        mVideoTutorialLayout.setLayoutParams(tutRel);
    }

    /**
     * True shows the comments layout and hides the related list, false does the reverse; every
     * call in this class passes false.
     */
    private void updateAbas(boolean isComentario) {
        if (isComentario) {
            rlComentarios.setVisibility(View.VISIBLE);
            mRelatedVideosRecycler.setVisibility(View.GONE);
        } else {
            rlComentarios.setVisibility(View.GONE);
            mRelatedVideosRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void carregaTela() {
        // Guards the fetch callback, since every step below reads videoModel.
        if (videoModel == null) return;

        ImageLoader.getInstance().displayImage(videoModel.getImagem(), placeHolder, Utils.getDefaultImageOptions());
        mTxtVideoTitle.setText(videoModel.getTitulo());

        initRelacionados();
        initBanner();

        // A failure while saving last-watched info is only logged, so validaPlayer still runs.
        try {
            EiPreferenceHelper.getInstance().saveLastVideoName(videoModel.getTitulo());
            EiPreferenceHelper.getInstance().saveLastVideoType("video");
            EiPreferenceHelper.getInstance().saveLastCategory(categoriasFormatado());
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }

        validaPlayer();
    }

    private String categoriasFormatado() {
        String categorias = "";
        try {
            // Appends each category value with a trailing underscore in the map's key order, so
            // values Futebol and Brasil give "Futebol_Brasil_". No categories give an empty
            // string, and an exception returns what was built so far.
            for (Integer chave : videoModel.getCategorias().keySet()) {
                categorias = categorias + videoModel.getCategorias().get(chave) + "_";
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return categorias;
    }

    // CODIGOS RELACIONADOS A PARTE DE VIDEOS RELACIONADOS
    // ==============================
    private void initRelacionados() {
        // With no related videos the list gets no adapter and stays empty.
        if (videoModel.getVideos_relacionados() == null || videoModel.getVideos_relacionados().length == 0) return;

        List<VODVideoModel> videoModelList = new ArrayList<>(Arrays.asList(videoModel.getVideos_relacionados()));

        // The click position indexes the original array, which has the same order as the copied
        // list.
        VideoListAdapter adapter = new VideoListAdapter(
                videoModelList,
                false,
                (view, position) -> startDMVideoActivity(view, String.valueOf(videoModel.getVideos_relacionados()[position].getId()), DMVideoActivity.class),
                null,
                null,
                true
        );

        // The list neither takes focus nor runs its own nested scrolling.
        mRelatedVideosRecycler.setFocusable(false);
        mRelatedVideosRecycler.setNestedScrollingEnabled(false);
        mRelatedVideosRecycler.setAdapter(adapter);
    }

    private void buscaInformacoesVideo(String id) {
        mEIApiLayer
                .getVideoForId(id)
                .subscribe(
                        videoModel -> {
                            // The spinner is hidden and the model stored before carregaTela, which
                            // needs it.
                            progress.setVisibility(View.INVISIBLE);
                            this.videoModel = videoModel;
                            carregaTela();
                        },
                        throwable -> {
                            // If the error text is null, the equalsIgnoreCase below throws and the
                            // catch prints it. The finally block then treats it as a non-not-found
                            // error.
                            String error = ErrorUtils.getErrorForThrowable(throwable);
                            try {
                                progress.setVisibility(View.INVISIBLE);

                                // A not-found error keeps the screen open with a dialog whose
                                // close button goes back.
                                if (error.equalsIgnoreCase("Não encontrado.")) {
                                    AlertUtil.showOneButtonDialog(
                                            DMVideoActivity.this,
                                            error, null,
                                            getResources().getString(R.string.alerta_btn_fechar),
                                            DMVideoActivity.this::onBackPressed
                                    );
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs for every failure except not-found, which keeps the
                                // screen open for its dialog. Other errors close this screen and
                                // open the plans screen.
                                if (!"Não encontrado.".equalsIgnoreCase(error)) {
                                    startActivity(new Intent(DMVideoActivity.this, PlansActivity.class));
                                    overridePendingTransition(R.anim.slide_up, R.anim.stay);
                                    finish();
                                }
                            }

                        }
                );
    }

    private void validaPlayer() {
        if (videoModel != null) {
            // Starts the inherited player on the root content view with the model and playTIM,
            // then hides the placeholder and lets the device choose orientation again.
            init(view, videoModel, playTIM, false);
            lyPlaceHolder.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video, menu);

        final MenuItem compartilharItem = menu.findItem(R.id.menu_item_share);
        compartilharItem.setOnMenuItemClickListener(item -> {
            final Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");


            // Without a model or URL the chooser still opens, with no text to share.
            if (videoModel != null && !Utils.isStringEmpty(videoModel.getUrl())) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, videoModel.getUrl());
            }

            startActivity(Intent.createChooser(shareIntent, "Compartilhar"));

            // With a null videoModel, reading its id throws; the exception goes to Timber and
            // Crashlytics and no share event is sent.
            try {
                final String id = Integer.toString(videoModel.getId());
                final String name = videoModel.getTitulo();
                FirebaseEvents.sendShareEvent(name, id, videoModel.isPrivado());
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

            return true;
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The home arrow behaves like the back button.
                this.onBackPressed();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adapter para as tabs da Activity Video
     */
    private class TabsAdapter extends FragmentStatePagerAdapter {

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            return new Fragment();
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate its page whenever the adapter
            // reports a data change.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "RELACIONADOS";
        }
    }


    // CODIGOS RELACIONADOS A LIGA DOS CAMPEÕES
    // ==============================
    public void ClickBannerLigaDosCampeoes() {

        Utils.dLog("Click banner liga dos campeoes");

        // tipo picks the action: canal, video or url. Any other value does nothing, and a null
        // value makes the switch throw, which the catch swallows.
        String tipo = videoModel.getBanner().getTipo();

        try {
            switch (tipo) {
                case "canal":
                    clickCanal();
                    break;
                case "video":
                    clickVideo();
                    break;
                case "url":
                    clickUrl();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void clickUrl() {

        try {

            // For url banners the banner id holds the address to open with ACTION_VIEW. An empty
            // id does nothing, and a failed launch is only printed.
            String url = videoModel.getBanner().getId();

            if (Utils.isStringEmpty(url)) {
                return;
            }

            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    private void clickCanal() {

        try {

            // For canal banners the id must parse as an integer; otherwise the
            // NumberFormatException is printed and nothing opens.
            int idCanal = Integer.parseInt(videoModel.getBanner().getId());

            // A successful channel lookup opens VideoActivity from the banner image; a failed
            // lookup is dropped without feedback.
            mEIApiLayer
                    .getChannelInfo(idCanal)
                    .subscribe(
                            model -> startVideoActivity((ImageView) findViewById(R.id.bannerLigaDosCampeoes),
                                    model.asChannelModel(),
                                    VideoActivity.class),
                            throwable -> {

                            }
                    );

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    private void clickVideo() {

        try {

            // For video banners another DMVideoActivity opens for the banner id, animated from the
            // banner image.
            startDMVideoActivity((ImageView) findViewById(R.id.bannerLigaDosCampeoes),
                    String.valueOf(videoModel.getBanner().getId()),
                    DMVideoActivity.class);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

}
