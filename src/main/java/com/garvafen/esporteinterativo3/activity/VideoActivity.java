/*
 * Plays a live channel passed in the launching intent under "canal_object", then fills in the
 * match scoreboard, sibling channels and related videos once the channel data arrives. Each resume
 * runs initView, which fires two independent requests that both write the shared obj field, so
 * whichever answers last wins. The streaming request starts the player. The channel request sets
 * the title, sends analytics and calls initInfo, which starts records polling and builds the
 * match, channel-grid and related-video sections. Polling updates come back through
 * onUpdateCanalStatus and refresh the scoreboard or close the screen when the channel leaves the
 * air; onPause stops that polling.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.adapter.CanalAdapter;
import com.garvafen.esporteinterativo3.adapter.RVVideosAdapter;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.entity.CanalModel;
import com.garvafen.esporteinterativo3.helpers.FaceCommentsActivityManager;
import com.garvafen.esporteinterativo3.helpers.PushWooshUtils;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.listener.PartidaListener;
import com.garvafen.esporteinterativo3.listener.RecycleViewOnItemClickListener;
import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.garvafen.esporteinterativo3.obj.PartidaObj;
import com.garvafen.esporteinterativo3.obj.VideoObj;
import com.garvafen.esporteinterativo3.polling.manager.PartidaEvent;
import com.garvafen.esporteinterativo3.polling.manager.PollingController;
import com.garvafen.esporteinterativo3.preferences.TimesPreferences;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.requests.CanaisRequest;
import com.garvafen.esporteinterativo3.requests.DevicesRequest;
import com.garvafen.esporteinterativo3.requests.StreamingRequest;
import com.garvafen.esporteinterativo3.requests.TorcerRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.rules.UserStatus;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.widget.ExpandableHeightGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends FaceCommentsActivityManager implements View.OnClickListener, PartidaListener {

    /**
     * Log tag for every Log.e and Log.i call here and prefix of the share-URL debug line.
     */
    private static String TAG = "VideosFragment";

    /**
     * Root content view (android.R.id.content) set in onCreate; every later findViewById through
     * it searches the whole activity layout.
     */
    private View view;
    private ProgressBar progress;

    /**
     * Channel read from the intent extras in initView. Its id drives both requests,
     * castStreamingModel merges the streaming response into it, and its slug and name feed the
     * playback analytics events.
     */
    private CanalObj canal;
    private LinearLayout framePartida;

    private ShareDialog shareDialog;
    private CallbackManager callbackManager;


    private ImageView imgTimeCasa;
    private ImageView imgTimeVisitante;

    private Intent shareIntent;
    /**
     * False only for a PENDENTE_TIM user on the TIM_POS plan; handed to initPlayer when the stream
     * data arrives.
     */
    private boolean playTIM = false;
    /**
     * Latest CanalModel from either request, null until the first response. Analytics, the
     * scoreboard, voting, sharing and the channel grid all read it at the moment they run.
     */
    private CanalModel obj;

    private LinearLayout fragmentVideo;
    private RelativeLayout frameError;

    private PollingController pollingController;
    private TimesPreferences timesPref;

    /**
     * These three default to empty strings, so analytics calls get a non-null value even when the
     * user or its email or status is null.
     */
    private String email = "";
    private String usrId = "";
    private String usrStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        view = findViewById(android.R.id.content);

        setListener(this);
        customActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The same copy runs again in onResume, so values picked up after returning to this screen
        // replace the ones read here.
        if (user != null) {
            usrId = String.valueOf(user.getId());
            if (user.getEmail() != null) {
                email = user.getEmail();
            }

            if (user.getUserStatus() != null) {
                usrStatus = user.getUserStatus().name();
            }
        }

        // The SDK is initialised before the CallbackManager and ShareDialog are created; the share
        // callbacks below only log the outcome.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.e(TAG, "Compatilhou");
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

        timesPref = TimesPreferences.getInstance(this);
        // Example: status PENDENTE_TIM with plan TIM_POS gives false; any other pairing of status
        // and plan gives true.
        playTIM = !(user.getUserStatus() == UserStatus.PENDENTE_TIM && user.getUserPlano() == Pagamento.Plano.TIM_POS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the result to the Facebook CallbackManager so the ShareDialog callback registered
        // in onCreate receives the share outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (user != null) {
            usrId = String.valueOf(user.getId());
            if (user.getEmail() != null) {
                email = user.getEmail();
            }

            if (user.getUserStatus() != null) {
                usrStatus = user.getUserStatus().name();
            }
        }
        initView();
        checkUserTim();
    }

    @Override
    public void onSuccessPos() {
        super.onSuccessPos();
    }

    @Override
    public void onSuccessPre() {
        super.onSuccessPre();
        Utils.dLog("Success Pre");
    }

    @Override
    public void onDestroy() {
        // Sends the user's last saved category, which sendAnalyticsEvents stores, as the PushWoosh
        // category flag; the list stays empty when there is no user.
        ArrayList<String> categories = new ArrayList<>();
        if (user != null) {
            categories.add(user.getLastCategory());
        }
        PushWooshUtils p = new PushWooshUtils(this);
        p.sendCategoryFlag(categories);

        super.onDestroy();
    }

    /**
     * Metodo que inicializa a tela do video e busca as informacoes do canal.
     */
    public void initView() {
        // Runs on every onResume. It re-reads the intent, calls addListener on PartidaEvent and
        // fires both requests again each time the screen comes back to the foreground.
        fragmentVideo = (LinearLayout) findViewById(R.id.ly_fragment_video);
        // Starts with the content frame shown and the error frame hidden, so showError and
        // hideError can toggle between them.
        fragmentVideo.setVisibility(View.VISIBLE);
        frameError = (RelativeLayout) findViewById(R.id.ly_error);
        frameError.setVisibility(View.GONE);
        PartidaEvent partidaEvent = PartidaEvent.getInstance();
        partidaEvent.addListener(this);
        pollingController = PollingController.getInstance(this);
        progress = (ProgressBar) findViewById(R.id.progress_video);
        canal = (CanalObj) getIntent().getExtras().getSerializable("canal_object");

        // With no channel in the extras nothing is requested, and the progress bar stays visible.
        if (canal != null) {
            buscarInformacoesStreaming(String.valueOf(canal.getId()), view);
            placeHolderImage = (ImageView) view.findViewById(R.id.img_place_holder);
            ImageLoader.getInstance().displayImage(canal.getPlaceholder(), placeHolderImage, Utils.getDefaultImageOptions());
            buscaInformacoesVideo(String.valueOf(canal.getId()), view);
        }

        TextView txtTentar = (TextView) view.findViewById(R.id.txt_error_tentar);
        // The retry link re-issues both requests using the canal value current at click time.
        txtTentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscaInformacoesVideo(String.valueOf(canal.getId()), view);
                buscarInformacoesStreaming(String.valueOf(canal.getId()), view);
            }
        });

        RelativeLayout rlAjuda = (RelativeLayout) view.findViewById(R.id.rl_ajuda);
        rlAjuda.setOnClickListener(this);
    }

    private void buscaInformacoesVideo(String numCanal, final View view) {
        // Hides the error frame before each request so a retry shows the content area again. Only
        // this request's failure shows the error frame; a streaming failure is only logged.
        hideError();

        // On success this stores the response in obj, sets the toolbar title, then runs analytics,
        // which in turn builds the page through initInfo.
        CanaisRequest request = new CanaisRequest(this, new Listeners.CanalListener() {
            @Override
            public void onSuccess(CanalModel response) {
                obj = response;
                getToolbar().setTitle(obj.getNome());
                sendAnalyticsEvents(view);
            }

            @Override
            public void onFailure(String error, boolean usuario) {
                progress.setVisibility(View.INVISIBLE);
                showError();
                Log.e(TAG, "Error: " + error);
            }
        }, numCanal);
        request.enviar(null);
    }

    private void buscarInformacoesStreaming(String numCanal, final View view) {
        StreamingRequest request = new StreamingRequest(this, new Listeners.CanalListener() {
            @Override
            public void onSuccess(CanalModel response) {
                obj = response;
                // The streaming fields are merged into canal before initPlayer, so the player is
                // built from the updated channel object.
                canal.castStreamingModel(response);
                // A response can arrive after the user has left; the isFinishing check keeps the
                // player from starting on a closing activity.
                if(view != null && !isFinishing()) {
                    Utils.dLog("Response Stream entrei ===> " + response.toString());
                    initPlayer(view, canal, playTIM);
                }

                Utils.dLog("Response Stream ===> " + response.toString());
            }

            @Override
            public void onFailure(String error, boolean usuario) {
                Log.e(TAG, "Error: " + error);
            }
        }, numCanal);
        request.enviar(null);
    }

    private void sendAnalyticsEvents(View view) {
        // Only when isAuthPlay is true are the programme tags event and the sawContent call sent,
        // the latter with the literal "unavailable" argument.
        if(isAuthPlay()) {
            if (obj.getProgramacao() != null) {
                analyticsEventos.assistiuAoVivoTagsEvent(obj.getProgramacao().getTags());
            }
            TagManagerUtil.sawContent("canal", canal.getSlug(), canal.getNome(), email, usrStatus, usrId, "unavailable", utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
        }

        // Screen-name choice, for example: live with title "Final" and name "Canal 1" gives "Canal
        // AO VIVO - Final - Canal 1". Not live with an empty title gives "Canal - Canal 1". An
        // empty name sets no screen name at all.
        if (obj.getProgramacao() != null) {
            // getAo_vivo returns a Boolean; the null check avoids an unboxing error, and a null
            // value takes the non-live branch.
            if (obj.getProgramacao().getAo_vivo() != null && obj.getProgramacao().getAo_vivo()){
                if (!Utils.ehVazio(obj.getProgramacao().getTitulo()) && !Utils.ehVazio(obj.getNome())) {
                    analyticsEventos.setScreenName("Canal AO VIVO - " + obj.getProgramacao().getTitulo() + " - " + obj.getNome());
                } else if (!Utils.ehVazio(obj.getNome())) {
                    analyticsEventos.setScreenName("Canal AO VIVO - " + obj.getNome());
                }
            } else if (!Utils.ehVazio(obj.getProgramacao().getTitulo()) && !Utils.ehVazio(obj.getNome())) {
                analyticsEventos.setScreenName("Canal - " + obj.getProgramacao().getTitulo() + " - " + obj.getNome());
            } else if (!Utils.ehVazio(obj.getNome())) {
                analyticsEventos.setScreenName("Canal - " + obj.getNome());
            }

        } else {
            if (!Utils.ehVazio(obj.getNome())) {
                analyticsEventos.setScreenName("Canal - " + obj.getNome());
            }
        }
        // openContent is sent on every successful channel response, whether or not isAuthPlay
        // passed.
        TagManagerUtil.openContent("canal", obj.getSlug(), obj.getNome(), email, usrStatus, usrId, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());

        // Preference errors are caught so they cannot stop initInfo from building the page below.
        try {
            UserPreferences.getInstance().saveLastVideoName(obj.getNome());
            UserPreferences.getInstance().saveLastVideoType("canal");
            // The category saved here is the one onDestroy sends to PushWoosh.
            if (obj.getCategory() != null && obj.getCategory().getNome() != null) {
                UserPreferences.getInstance().saveLastCategory(obj.getCategory().getNome());
            }
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }

        // initInfo runs only from this path, which comes from a successful channel response.
        initInfo(view);
    }

    /**
     * Sets the description text, falling back to the channel name when the programme title is
     * empty. It shows the scoreboard frame only when a match exists, binding the team logo views
     * before populatePartida so it can load the crests into them.
     */
    public void initPartida(final View view) {
        framePartida = (LinearLayout) view.findViewById(R.id.ly_frame_placar);
        if (obj.getProgramacao() != null) {
            TextView txtTituloVideo = (TextView) view.findViewById(R.id.txtDescricaoVideo);
            if (!Utils.ehVazio(obj.getProgramacao().getTitulo())) {
                txtTituloVideo.setText(obj.getProgramacao().getTitulo());
            } else if (!Utils.ehVazio(obj.getNome())) {
                txtTituloVideo.setText(obj.getNome());
            }


            if (obj.getProgramacao().getPartida() != null) {
                // Shown here; populatePartida can hide it again when the match has neither voting
                // nor a score.
                framePartida.setVisibility(View.VISIBLE);
                imgTimeCasa = (ImageView) view.findViewById(R.id.imgTimeCasa);
                imgTimeCasa.setOnClickListener(this);
                imgTimeVisitante = (ImageView) view.findViewById(R.id.imgTimeVisitante);
                imgTimeVisitante.setOnClickListener(this);

                populatePartida(obj.getProgramacao().getPartida());
            }
        }

    }

    /**
     * Called from initPartida and again for each polling update through checkCanalStatus, so it
     * re-finds its views on every call. The right-hand text and the visitor logo belong to
     * participante_b; the left-hand text and the home logo belong to participante_a.
     */
    public void populatePartida(PartidaObj partida) {
        if (partida != null) {
            TextView txtTorcer1 = (TextView) view.findViewById(R.id.txt_torcer_direita);
            txtTorcer1.setOnClickListener(this);
            TextView txtTorcer2 = (TextView) view.findViewById(R.id.txt_torcer_esquerda);
            txtTorcer2.setOnClickListener(this);
            TextView txtPlacarEsquerda = (TextView) view.findViewById(R.id.txtPlacarEsquerda);
            TextView txtPlacarDireita = (TextView) view.findViewById(R.id.txtPlacarDireita);
            ProgressBar progressTorcer = (ProgressBar) view.findViewById(R.id.progress_torcer);
            // Max 100 so participante_a's porcentagem is shown as a percentage. For example, 62.7
            // becomes intValue 62, filling 62% of the bar in team A's colour over team B's
            // background colour.
            progressTorcer.setMax(100);
            if (partida.getParticipante_a() != null && partida.getParticipante_b() != null) {
                progressTorcer.setProgressDrawable(getColorProgress(partida));

                // corValida is checked first because Color.parseColor throws on a malformed colour
                // string.
                if (!Utils.ehVazio(partida.getParticipante_a().getCor()) && corValida(partida.getParticipante_a().getCor())) {
                    txtTorcer2.setBackgroundColor(Color.parseColor(partida.getParticipante_a().getCor()));
                }

                if (!Utils.ehVazio(partida.getParticipante_b().getCor()) && corValida(partida.getParticipante_b().getCor())) {
                    txtTorcer1.setBackgroundColor(Color.parseColor(partida.getParticipante_b().getCor()));
                }
                // The logo views are bound only by initPartida. The null checks skip the crests
                // when this runs before that, such as on a polling update that arrives first.
                if (partida.getParticipante_a().getImagem() != null && imgTimeCasa != null) {
                    ImageLoader.getInstance().displayImage(partida.getParticipante_a().getImagem(), imgTimeCasa, Utils.getImageBgTimeOptions());
                }
                if (partida.getParticipante_b().getImagem() != null && imgTimeVisitante != null) {
                    ImageLoader.getInstance().displayImage(partida.getParticipante_b().getImagem(), imgTimeVisitante, Utils.getImageBgTimeOptions());
                }

                // Both scores are needed; if either is null, the texts keep whatever they showed
                // before.
                if (partida.getParticipante_a().getPontuacao() != null && partida.getParticipante_b().getPontuacao() != null) {
                    txtPlacarEsquerda.setText(String.valueOf(partida.getParticipante_a().getPontuacao()));
                    txtPlacarDireita.setText(String.valueOf(partida.getParticipante_b().getPontuacao()));
                }

                if (partida.getParticipante_a().getPorcentagem() != null) {
                    progressTorcer.setProgress(partida.getParticipante_a().getPorcentagem().intValue());
                }
            }


            // INVISIBLE keeps the layout space. Nothing in this method sets these views back to
            // VISIBLE, so once hidden they stay hidden across later updates.
            if (partida.getPossui_votacao() == false) {
                progressTorcer.setVisibility(View.INVISIBLE);
                txtTorcer2.setVisibility(View.INVISIBLE);
                txtTorcer1.setVisibility(View.INVISIBLE);
            }

            if (partida.getPossui_pontuacao() == false) {
                txtPlacarEsquerda.setVisibility(View.INVISIBLE);
                txtPlacarDireita.setVisibility(View.INVISIBLE);
            }

            // With neither voting nor scoring, the whole frame is removed with GONE, overriding
            // the VISIBLE set in initPartida.
            if (partida.getPossui_votacao() == false && partida.getPossui_pontuacao() == false) {
                framePartida.setVisibility(View.GONE);
            }


        }
    }

    public void initCanais(View view) {
        // Builds the grid of other channels only when the response has a channel array.
        if (obj.getCanais() != null) {
            ExpandableHeightGridView gridCanais = (ExpandableHeightGridView) view.findViewById(R.id.gridCanais_partida);
            gridCanais.setExpanded(true);
            gridCanais.setExpanded(true);
            gridCanais.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The bounds check uses the array current at click time, since obj can be
                    // replaced by a later response. For example, a length of 3 accepts positions 0
                    // to 2.
                    if (obj != null && obj.getCanais() != null && obj.getCanais().length - 1 >= position) {
                        // An off-air channel goes to changetoCategoria; an on-air one opens a new
                        // VideoActivity for that channel.
                        if (!obj.getCanais()[position].isNo_ar()) {
                            changetoCategoria(obj.getCanais()[position].getCategoria());
                        } else {
                            startVideoActivity(view, obj.getCanais()[position], VideoActivity.class);
                        }
                    }

                }
            });
            CanalAdapter adapter = new CanalAdapter(getApplicationContext(), obj.getCanais());
            gridCanais.setAdapter(adapter);
        }
    }

    /**
     * Only closes this screen, and only for a non-zero category id; id 0 leaves the screen as it
     * is.
     */
    private void changetoCategoria(int categoriaId) {
        if(categoriaId != 0) {
            finish();
        }
    }

    public void initVideosRelacionados(View view) {
        LinearLayout frameVideos = (LinearLayout) view.findViewById(R.id.frame_video_relacionados);
        // The related-videos frame is made visible only when the array has at least one entry;
        // otherwise its visibility is left untouched.
        if (obj.getVideos_relacionados() != null && obj.getVideos_relacionados().length > 0) {
            RecyclerView rvVideos = (RecyclerView) view.findViewById(R.id.rv_video_relacionados);

            rvVideos.setHasFixedSize(true);

            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvVideos.setLayoutManager(llm);

            RVVideosAdapter rVadapter = new RVVideosAdapter(obj.getVideos_relacionados(), new RecycleViewOnItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // A tap opens DMVideoActivity with the tapped video's id as a string, after
                    // checking the position against the current array.
                    if (obj.getVideos_relacionados() != null && obj.getVideos_relacionados().length > position) {
                        startDMVideoActivity(v, String.valueOf(obj.getVideos_relacionados()[position].getId()), DMVideoActivity.class);
                    }
                }
            });
            rvVideos.setAdapter(rVadapter);
            frameVideos.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hides the progress bar, then starts records polling for the channel id. Results come back
     * through onUpdateCanalStatus. onPause stops the polling, and the next resume starts it again
     * through a fresh channel request.
     */
    public void initInfo(View view) {
        progress.setVisibility(View.GONE);
        if(obj != null) {
            pollingController.startRecordsPolling(this, obj.getId());
        }

        initPartida(view);
        initCanais(view);
        initVideosRelacionados(view);
    }

    @Override
    public void onClick(View v) {
        // The left text and the home logo vote for participante_a; the right text and the visitor
        // logo vote for participante_b. A tap on the player only logs a pause while video is
        // playing.
        switch (v.getId()) {
            case R.id.ly_player:
                if(videoIsRunning) {
                    TagManagerUtil.pauseContent("canal", canal.getSlug(), canal.getNome(), email, usrStatus, usrId, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                }
                break;
            case R.id.rl_ajuda:
                clickAjuda();
                break;
            case R.id.txt_torcer_esquerda:
                clickTorcer(true);
                break;
            case R.id.imgTimeCasa:
                clickTorcer(true);
                break;
            case R.id.imgTimeVisitante:
                clickTorcer(false);
                break;
            case R.id.txt_torcer_direita:
                clickTorcer(false);
                break;
        }
    }

    /**
     * Stores the chosen team's name and id in the nometime and idTime fields and sends the team as
     * a PushWoosh tag and a torcer analytics event. Then, with no Facebook id, it starts the
     * Facebook connection; otherwise it shares at once and sends the vote.
     */
    public void clickTorcer(boolean timeEsquerda) {
        ArrayList<String> time = new ArrayList<>();

        try {
            if (timeEsquerda) {
                nometime = obj.getProgramacao().getPartida().getParticipante_a().getNome();
                idTime = String.valueOf(obj.getProgramacao().getPartida().getParticipante_a().getId());
                time.add(obj.getProgramacao().getPartida().getParticipante_a().getNome());
                PushWooshUtils p = new PushWooshUtils(this);
                p.sendTorcerTag(time);
                TagManagerUtil.torcer(obj.getProgramacao().getPartida().getParticipante_a().getNome(), email, usrStatus, usrId, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            } else {
                nometime = obj.getProgramacao().getPartida().getParticipante_b().getNome();
                idTime = String.valueOf(obj.getProgramacao().getPartida().getParticipante_b().getId());
                time.add(obj.getProgramacao().getPartida().getParticipante_b().getNome());
                PushWooshUtils p = new PushWooshUtils(this);
                p.sendTorcerTag(time);
                TagManagerUtil.torcer(obj.getProgramacao().getPartida().getParticipante_b().getNome(), email, usrStatus, usrId, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            }

            if (Utils.ehVazio(user.getFbId())) {
                initRedes();
                conectaFacebook();
            } else {
                finishLogin(nometime, idTime);
                servicoTorcer(idTime);
            }


        } catch (Exception e) {
            Log.d("Erro", "Não foi possivel torcer");
        }


    }

    /**
     * Receives the team name and opens the share dialog for it; the idTime argument is not used
     * here.
     */
    @Override
    public void finishLogin(String time, String idTime) {
        compartilhar(time);
    }

    /**
     * Runs only when the dialog can show link content. The image falls back to the channel logo
     * when the programme has none. The description is "Vai " plus the team, so team "Azul" gives
     * "Vai Azul!".
     */
    private void compartilhar(String time) {
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            String linkImagem;
            if (obj.getProgramacao().getImagem() != null) {
                linkImagem = obj.getProgramacao().getImagem();
            } else {
                linkImagem = obj.getLogo();
            }

            ShareLinkContent link = new ShareLinkContent.Builder()
                    .setContentTitle(obj.getProgramacao().getDescricao())
                    .setContentDescription("Vai " + time + "!")
                    .setContentUrl(Uri.parse(obj.getUrl()))
                    .setImageUrl(Uri.parse(linkImagem)).build();

            shareDialog.show(link);

        }
    }

    /**
     * Walks the null chain down to the match id, checks podeTorcer, then posts the vote with the
     * channel id and the chosen team id. Success records the match id so later clicks skip the
     * request; failure is ignored.
     */
    @Override
    public void servicoTorcer(final String idTIme) {
        if (obj != null) {
            if (obj.getProgramacao() != null) {
                if (obj.getProgramacao().getPartida() != null) {
                    if (obj.getProgramacao().getPartida().getId() != null) {
                        if (podeTorcer(obj.getProgramacao().getPartida().getId().toString())) {

                            TorcerRequest r = new TorcerRequest(getApplicationContext(), new Listeners.TorcidaListener() {
                                @Override
                                public void onSuccess() {
                                    // Reads obj at callback time, so a response that replaced obj
                                    // in the meantime decides which match id is saved.
                                    salvaTorcer(obj.getProgramacao().getPartida().getId().toString());
                                }

                                @Override
                                public void onFailure(String error) {

                                }
                            });
                            r.setParams(String.valueOf(obj.getId()), idTIme);
                            r.enviar(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false for a user who is not logged in. Otherwise it compares ids numerically after
     * trimming and skips blank entries. For example, with stored [" 15", "", "20"], idPartida "15"
     * gives false and "16" gives true. A non-numeric entry throws NumberFormatException to the
     * caller.
     */
    private Boolean podeTorcer(String idPartida) {
        if (!user.isLogado()) {
            return false;
        }
        List<String> torcidas = user.getTorcidas();
        /*Verifica se o usuario ja torceu nesta partida*/
        Integer n = Integer.valueOf(idPartida);
        for (int i = 0; i < torcidas.size(); i++) {

            if (!torcidas.get(i).trim().equals("")) {
                Integer a = Integer.valueOf(torcidas.get(i).trim());
                if (n.equals(a)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Appends the match id to the user's vote list and saves it, so podeTorcer refuses that match
     * afterwards; a blank id is ignored.
     */
    private void salvaTorcer(String id) {
        if (!Utils.ehVazio(id)) {
            List<String> torcidas = user.getTorcidas();
            torcidas.add(id);
            user.saveTorcidas(torcidas);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video, menu);

        MenuItem item = menu.findItem(R.id.menu_item_share);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Builds a plain-text ACTION_SEND with the channel URL. Before any response has
                // arrived, obj is null and the chooser opens with no text.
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
        });

        // The search item's action view must be an ImageButton for this cast; tapping it opens
        // BuscaActivity.
        ImageButton searchView = (ImageButton) menu.findItem(R.id.action_search).getActionView();
        searchView.setImageResource(R.drawable.ic_search);
        searchView.setBackgroundColor(Color.TRANSPARENT);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(VideoActivity.this, BuscaActivity.class);
                startActivity(it);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation simply finishes this activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Loads the custom_progressbar layer list on each call. It tints the background layer with
     * participante_b's colour and the progress layer with participante_a's colour using SRC_IN. An
     * empty or unparseable colour leaves that layer's own colour.
     */
    public LayerDrawable getColorProgress(PartidaObj partida) {
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.custom_progressbar);
        if (layerDrawable != null) {
            Drawable colorDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
            Drawable progress = layerDrawable.findDrawableByLayerId(android.R.id.progress);

            if (!Utils.ehVazio(partida.getParticipante_b().getCor()) && corValida(partida.getParticipante_b().getCor())) {
                colorDrawable.setColorFilter(Color.parseColor(partida.getParticipante_b().getCor()), PorterDuff.Mode.SRC_IN);
            }
            if (!Utils.ehVazio(partida.getParticipante_a().getCor()) && corValida(partida.getParticipante_a().getCor())) {
                progress.setColorFilter(Color.parseColor(partida.getParticipante_a().getCor()), PorterDuff.Mode.SRC_IN);
            }

            // Writes the tinted layers back under the same ids before returning the drawable to
            // the progress bar.
            layerDrawable.setDrawableByLayerId(android.R.id.progress, progress);
            layerDrawable.setDrawableByLayerId(android.R.id.background, colorDrawable);
        }
        return layerDrawable;
    }


    @Override
    public void onUpdateCanalStatus(final CanalModel canal) {
        // checkCanalStatus touches views, so runOnUiThread moves each polling update onto the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkCanalStatus(canal);
            }
        });
    }

    public void checkCanalStatus(final CanalModel canal) {
        // For a user with a non-zero id and a token, each update also sends a devices request
        // keyed by ANDROID_ID; its result is only logged.
        if (user.getId() != 0 && user.getToken() != null) {
            Utils.dLog("VideoFragment - DevicesLimit - Resquest:auth/consulta/?udid=" + getDeviceId_2());
            DevicesRequest request = new DevicesRequest(this, getDeviceId_2(), new Listeners.DevicesListener() {
                @Override
                public void onSuccess(Boolean ativo) {
                    Utils.dLog("VideoFragment - DevicesLimit - Sucesso");
                }

                @Override
                public void onFailure(String msg) {
                    Utils.dLog("VideoFragment - DevicesLimit - Erro: " + msg);
                }
            });
            request.enviar();
        }
        if (canal != null) {
            if (canal.getProgramacao() != null) {
                if (canal.getProgramacao().getPartida() != null) {
                    populatePartida(canal.getProgramacao().getPartida());
                }
            }
            // When the channel is no longer on air, this disconnects casting, finishes the screen
            // and shows a closing alert.
            if (!canal.isNo_ar()) {
                disconnectVideoCast();
                finish();

                AlertUtil.showDialogAlert(this, "Esse canal não está mais no ar", null,
                        getResources().getString(R.string.alerta_btn_fechar),
                        null, null);
            }
        }
    }

    /**
     * Any exception from Color.parseColor counts as invalid; for example "#GG0000" returns false,
     * while "#FF0000" returns true.
     */
    private boolean corValida(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (Exception er) {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling started in initInfo, so status updates do not arrive while the screen
        // is paused.
        pollingController.stopRecordsPolling();
    }




    /**
     * showError and hideError need the frames that initView binds, so they may only run after
     * initView.
     */
    protected void showError() {
        fragmentVideo.setVisibility(View.GONE);
        frameError.setVisibility(View.VISIBLE);
    }

    protected void hideError() {
        fragmentVideo.setVisibility(View.VISIBLE);
        frameError.setVisibility(View.GONE);
    }

    public void clickAjuda() {
        Intent it = new Intent(VideoActivity.this, AjudaActivity.class);
        startActivity(it);
    }

    /**
     * ANDROID_ID is sent as the udid of the devices request in checkCanalStatus.
     */
    private String getDeviceId_2() {
        String android_id = Settings.Secure.getString(
                VideoActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

    @Override
    public void onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus status, String msg) {
        // The superclass handles the status first; a decode error then calls changeToLow, a pause
        // sends the pause event, and an error sends contentFail with the message. Other statuses
        // get no extra handling here.
        super.onPlayerChangeStatus(status, msg);

        switch (status) {
            case PLAYER_DECODE_ERROR:
                changeToLow();
                Utils.dLog("StormPlayer decode error");
                break;
            case PLAYER_PAUSE:
                TagManagerUtil.pauseContent("canal", canal.getSlug(), canal.getNome(), email, usrStatus, usrId, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                break;
            case PLAYER_ERROR:
                TagManagerUtil.contentFail("canal", canal.getSlug(), canal.getNome(), msg, email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                Utils.dLog("StormPlayer error ==> " + msg);
                break;
        }
    }

    @Override
    public void onLoadCastVideo(Object obj) {
        // Dispatches by runtime type to the matching loadChromeCast overload; any other type is
        // ignored.
        if (obj instanceof CanalObj) {
            loadChromeCast((CanalObj) obj);
        } else if(obj instanceof VideoObj) {
            loadChromeCast((VideoObj) obj);
        }
    }

    @Override
    public void onDisconnectVideoCast() {
        // Forwards to disconnetCastVideo, the name as it stands.
        disconnetCastVideo();
    }
}
