/*
 * Runs the home screen's data work: it calls EIApiLayer, stores results in preferences or in local
 * caches, and reports each outcome to a HomeContract.InteractorOutput, usually on the Android main
 * thread. Home content comes from three requests zipped into one HomeDataModel that is kept
 * between loads. The team and home news requests share one Disposable, so starting either cancels
 * whichever is still pending. Callbacks check output for null, so after unregister clears it, late
 * responses change nothing on screen. A 401 or 403 response logs the user out of preferences
 * before the output is told.
 */
package com.garvafen.esporteinterativo3.viper.homeModule;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CanalModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.gardelio.core.domain.ChannelModel;
import com.garvafen.esporteinterativo3.api.model.HomeDataModel;
import com.gardelio.core.domain.HomeModel;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.SavedTeamsResponseModel;
import com.garvafen.esporteinterativo3.api.model.TimModel;
import com.garvafen.esporteinterativo3.api.model.rss.ItemModel;
import com.garvafen.esporteinterativo3.api.model.rss.SoccerNewsResponse;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.api.service.HTTPUtil;
import com.garvafen.esporteinterativo3.futvivo.ChannelMonitor;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.futvivo.MatchMonitor;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.UserStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HomeInteractor implements HomeContract.Interactor, FutvivoManager.Listener {

    private HomeContract.InteractorOutput output;
    private Context context;
    private FutvivoManager mFutvivoManager;
    private UserTeamManager mChampManager;
    private EiPreferenceHelper mPreferencesHelper;
    private EIApiLayer mEIApiLayer;
    /**
     * Holds the last home payload between calls to loadHomeData, so a reload can keep showing
     * earlier content while new requests run; only clearHomeData empties it.
     */
    private HomeDataModel mHomeData;
    private MatchMonitor mMonitor;
    private ChannelMonitor mChannelMonitor;
    /**
     * Last team list received from the server, shown again by loadUserTeams when the user id read
     * there is 0.
     */
    private SavedTeamsResponseModel mSavedTeamsResponseModel;
    private CanalModel mLiveChannelResponse;
    private LiveMatchNotificationManager mLiveMatchNotificationManager;
    /**
     * Single subscription shared by getTeamNews and getHomeNews. Each of them first disposes it,
     * so starting one cancels the other if it is still pending, and each result handler clears it
     * once a response or error arrives.
     */
    private Disposable mSub;

    HomeInteractor(HomeContract.InteractorOutput output) {
        // Dependencies come from the application component and the preferences singleton, not from
        // the caller; the context is the application-wide one, not an activity.
        this.context = EsporteInterativoApplication.getStaticContext();
        this.output = output;
        mFutvivoManager = EsporteInterativoApplication.get().getComponent().getFutvivoManager();
        mChampManager = EsporteInterativoApplication.get().getComponent().getChampionshipManager();
        mEIApiLayer = EsporteInterativoApplication.get().getComponent().getApiLayer();
        mLiveMatchNotificationManager = EsporteInterativoApplication.get().getComponent().getLiveMatchManager();
        mPreferencesHelper = EiPreferenceHelper.getInstance(context);

        mHomeData = new HomeDataModel();
    }

    @Override
    public void loadTeamCheerStatus(final int matchId) {

        // The result is delivered on the main thread together with the match id, so the output
        // knows which match it belongs to; errors are dropped, leaving the previous cheer status
        // on screen.
        mEIApiLayer.getUserTeamCheer(matchId, mPreferencesHelper.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchCheerModel -> {
                    if (output != null) {
                        output.setupCheerStatus(matchId, matchCheerModel);
                    }
                }, error -> {
                });
    }

    @Override
    public void stopMonitoringLiveGames() {
        if (mMonitor != null) {
            mMonitor.stopMonitoring();
        }
        if (mChannelMonitor != null) {
            mChannelMonitor.stopMonitoring();
        }
    }

    @Override
    public void postTeamCheerStatus(final int matchId, final int teamId) {

        // Request body: the chosen team, the user id from preferences and the match.
        JSONObject postObject = new JSONObject();

        try {
            postObject.put("idTime", teamId);
            postObject.put("idUsuario", mPreferencesHelper.getId());
            postObject.put("idJogo", matchId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A post, successful or failed, triggers a reload, so the UI shows the status as the server
        // reports it.
        mEIApiLayer.postUserTeamCheer(postObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchCheerModel ->
                        loadTeamCheerStatus(matchId), error -> {
                    Timber.e(error);
                    loadTeamCheerStatus(matchId);
                });
    }

    /**
     * The passed helper, not the field of the same name, is read and updated throughout. Only a
     * user with status PENDENTE_TIM on plan TIM_POS is sent to the server; any other pair returns
     * without a request.
     */
    @Override
    public void validateTIMUser( EiPreferenceHelper mPreferencesHelper) {

        if (mPreferencesHelper.getUserStatus() == UserStatus.PENDENTE_TIM && mPreferencesHelper.getPlanType() == Payment.PlanType.TIM_POS) {

            // An empty stored name is replaced by three spaces before the user model is built, so
            // the update always carries a non-empty name.
            if(mPreferencesHelper.getName().isEmpty()) {
                mPreferencesHelper.saveName("   ");
            }

            mEIApiLayer.updateUser(mPreferencesHelper.getId(), mPreferencesHelper.getUserModel())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        //SUCCESS
                        Utils.dLog("TIM HomeActivity  - onSuccess");
                        // The server's user replaces the stored one before the checks below, so
                        // they test the status and plan the server just returned. For example,
                        // ASSINANTE on TIM_POS gives the dialog with two texts, VINCULADO on
                        // TIM_PRE gives the dialog whose close action asks for a PIN, and any
                        // other pair shows nothing.
                        mPreferencesHelper.saveUser(model);

                        // Verifica se o usuário é Assinante TIM -> POS;
                        if (mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE && mPreferencesHelper.getPlanType() == Payment.PlanType.TIM_POS){

                            Utils.dLog("TIM HomeActivity  - Assinante - POS ");

                            if (this.output != null) {
                                this.output.showOneButtonDialog(
                                        EsporteInterativoApplication.getStaticContext().getString(R.string.alerta_tim_sucesso),
                                        EsporteInterativoApplication.getStaticContext().getString(R.string.alerta_tim_facebook),
                                        EsporteInterativoApplication.getStaticContext().getString(R.string.alerta_btn_fechar),
                                        null);
                            }

                            // Verifica se o usuário é do plano VINCULADO PRÈ PAGO.
                        }else if (mPreferencesHelper.getUserStatus() == UserStatus.VINCULADO && mPreferencesHelper.getPlanType() == Payment.PlanType.TIM_PRE){

                            Utils.dLog("TIM HomeActivity  - VINCULADO - TIM_PRE ");

                            if (this.output != null) {
                                this.output.showOneButtonDialog(
                                        EsporteInterativoApplication.getStaticContext().getString(R.string.alerta_tim_sucesso),
                                        null,
                                        EsporteInterativoApplication.getStaticContext().getString(R.string.alerta_btn_fechar),
                                        () -> {
                                    //ONCLICK POSITIVE
                                    Utils.dLog("TIM HomeActivity  - onClickPositive ");
                                            // The phone number is read from preferences when the
                                            // button is pressed, not when the dialog is built.
                                            requestPinCodeTIM(mPreferencesHelper.getTel());});
                            }
                        }

                    }, throwable -> {
                        //FAIL
                        String message = ErrorUtils.getErrorForThrowable(throwable);
                        Utils.dLog("TIM HomeActivity  - onFailure");

                        // On failure the message from ErrorUtils is shown with only the close
                        // button.
                        if (this.output != null) {
                            this.output.showOneButtonDialog(message, null, EsporteInterativoApplication.getStaticContext().getString(R.string.alerta_btn_fechar), null);
                        }
                    });
        }
    }

    /**
     * Asks the server to send a PIN to the given phone. Only a response whose boolean "sucesso" is
     * true moves the screen to the SMS step with that number.
     */
    public void requestPinCodeTIM(String telefone) {

        Utils.dLog("TIM: requestPinCodeTIM ");

        TimModel timModel = new TimModel();
        timModel.setTelefone(telefone);

        mEIApiLayer.getTIMPinCode(timModel)
                 .observeOn(AndroidSchedulers.mainThread())
                .subscribe(picodeResultado -> {

                    boolean sucesso = false;
                    // A missing or non-boolean "sucesso" throws JSONException, which is caught and
                    // leaves sucesso false, so nothing is shown in that case.
                    try {
                        sucesso = picodeResultado.getBoolean("sucesso");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Utils.dLog("TIM: PICODE Sucesso- " + sucesso );

                    if (sucesso) {
                        if (this.output != null) {
                            this.output.goToTimSmsActivity(telefone);
                        }
                    }

                }, throwable -> {

                    String message = ErrorUtils.getErrorForThrowable(throwable);
                    Utils.dLog("TIM: PICODE error- " + message);

                    if (this.output != null) {

                        this.output.showOneButtonDialog(message, null, EsporteInterativoApplication.getStaticContext().getResources().getString(R.string.alerta_btn_fechar), null);

                    }
                });
    }

    @Override
    public void validateLgIMEI(EiPreferenceHelper mPreferencesHelper){

        // Runs only when preferences say a sync is due. Success stores the returned object and the
        // sync time, so the next needSync check sees the new time; failure marks the value as not
        // available. No observeOn is applied, so these writes happen on the thread the request
        // emits on.
        if(mPreferencesHelper.needSync())
            mEIApiLayer.validateIMEI(mPreferencesHelper.getIMEI1())
                    .subscribe(s -> {
                        mPreferencesHelper.saveIMEIObj(s);
                        mPreferencesHelper.saveLastSync();
                    }, throwable -> {
                        mPreferencesHelper.saveIMEIDisponivel(false);
                    });
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // Same steps as stopMonitoringLiveGames; each monitor is checked for null because either
        // may never have been created.
        if (mMonitor != null) {
            mMonitor.stopMonitoring();
        }
        if (mChannelMonitor != null) {
            mChannelMonitor.stopMonitoring();
        }
    }

    @Override
    public void loadLiveGameInfo(final ChannelModel selectedLiveChannel, final int matchId) {

        // Every call refreshes the cheer status and registers the match with the notification
        // manager before it touches the channel monitor.
        loadTeamCheerStatus(matchId);
        mLiveMatchNotificationManager.addMatchMonitor(matchId);

        // The first call only builds the monitor and its listener; startMonitoring is called on
        // later calls, once the monitor exists.
        if (mChannelMonitor == null) {
            mChannelMonitor = new ChannelMonitor(context, new ChannelMonitor.ChannelListener() {
                @Override
                public void channelsLoaded(CanalModel[] hashMapList) {
                    // Maps each channel to its programme description when that description parses
                    // as an integer. For example, "1234" is kept as "1234", while "abc", "" or "
                    // 12" throws and that channel is left out; channels without a programme are
                    // skipped as well.
                    HashMap<CanalModel, String> startedList = new HashMap<>();

                    for (CanalModel CanalModel : hashMapList) {
                        if (CanalModel.getProgramacao() != null) {

                            try {
                                startedList.put(CanalModel, String.valueOf(Integer.parseInt(CanalModel.getProgramacao().getDescricao())));
                            } catch (Exception e) {

                            }

                        }
                    }
                    final MatchByMinuteModel matchModel = null;
                    if (matchModel != null) {
                        //remove selected match
                        HashMap<CanalModel, String> cloneList = new HashMap<>(startedList);

                        try {
                            for (CanalModel CanalModel : startedList.keySet()) {
                                String jogoId = startedList.get(CanalModel);
                                int selectedMatchId = Integer.parseInt(jogoId);
                                if (selectedMatchId == matchId) {
                                    cloneList.remove(CanalModel);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (cloneList.size() > 0) {
                            if (output != null) {
                                output.setupLiveGameCarouselAdapterUI(startedList);
                            }
                        }
                    }
                }

                @Override
                public void channelLoadError(String errorString) {
                }

            });
        } else {
            mChannelMonitor.startMonitoring();
        }
    }

    @Override
    public boolean isAutoPlay(boolean mAnuncio) {
     // Returns false whatever the argument.
     return false;
    }

    @Override
    public void loadGiftCard() {
        // An error and a false flag both report "no gift card" to the output.
        mEIApiLayer.getGiftCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftCardResponse -> {
                    boolean hasGiftCard = giftCardResponse.getGiftcard();
                    if (output != null) {
                        if (giftCardResponse == null) {
                            hasGiftCard = false;
                        }
                        output.handleGiftCardResponse(hasGiftCard);
                    }
                }, throwable -> {
                    if (output != null) {
                        output.handleGiftCardResponse(false);
                    }
                });
    }

    @Override
    public void loadHomeData() {
        // Registers this interactor as a FutvivoManager listener before the requests start.
        mFutvivoManager.addListener(this);
        //User can see previous data
        if (mHomeData.homeDataIsNull()) {
            if (output != null) {
                output.onLoadingHome();
            }
        }
        final HomeInteractor homeInteractor = this;
        @SuppressWarnings("unchecked")
        Observable<?>[] arrayOfShits = new Observable<?>[]{
                mEIApiLayer.getCategoryForId(213),
                mEIApiLayer.getCategoryForId(141),
                mEIApiLayer.getHomeData()
        };
        // zip waits for all three requests and combines their first results by position. Indexes 0
        // and 1 are the category results whose recent videos fill two video sections. Index 2 is
        // the home payload, which also supplies the channel list. If any request fails, the stream
        // ends in homeDataError before the cached model is touched.
        Observable
                .zip(Arrays.asList(arrayOfShits), (Object[] o) -> {
                    mHomeData.setNationsData(((HomeModel) o[0]).getRecentVideos());
                    mHomeData.setUCLData(((HomeModel) o[1]).getRecentVideos());
                    mHomeData.setHomeData((HomeModel) o[2]);
                    mHomeData.setCanalData(((HomeModel) o[2]).getChannels());
                    return Observable.just(mHomeData);
                })
                .subscribe(homeDataModel -> {
                    if (output != null) {
                        output.setupHomeData(mHomeData);
                    }
                    if (output != null) {
                        output.setupMyTeams();
                    }
                }, e -> {
                    homeInteractor.homeDataError(e);
                });
    }


    private void homeDataError(Throwable e) {
        // A 401 or 403 counts as a lost session: preferences are logged out and a dialog is shown
        // whose button leads to the login screen. Other codes only show the failure state.
        int errorCode = HTTPUtil.httpCodeForError(e);
        if (output != null) {
            output.onLoadHomeFailure();
        }
        if (errorCode == 401 || errorCode == 403) {
            mPreferencesHelper.logout();
            if (output != null) {
                output.showOneButtonDialog("Erro de Conexão", null, "Fechar", () -> output.goToLoginActivity());
            }
        }
    }

    @Override
    public void loadProgramForTitle(final ChannelModel channel) {

        // The channel's current programme name is used for the lookup, so the channel must have a
        // programme. The callback reports only when its channel id equals this channel's, so
        // results for another channel are dropped.
        mFutvivoManager.loadProgramForTitle(channel.getProgramacao().getNome(), channel.getId(), (channelId, channelName, program) -> {
            if (channel.getId() == channelId) {
                if (output != null) {
                    output.onProgramLoaded(program);
                }
            }
        });
    }

    @Override
    public void onClickCarroseulItem(Integer index) {
        HomeModel data = mHomeData.getHomeData();
        if (data != null && data.getDestaques() != null) {

            // A null index selects the first highlight.
            if (index == null) {
                index = 0;

            }

            if (index >= data.getDestaques().length) {
                index = data.getDestaques().length;
            }

            // Only highlights of type URL act on a click; other types do nothing. Any exception
            // raised by the lookup is printed instead of reaching the caller.
            try {
                switch (data.getDestaques()[index].getTipoDestaque()) {
                    case URL:
                        clickDestaqueUrl(index);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadChannelById(String channelId) {
        // Nothing happens until home data has been loaded.
        if (!mHomeData.homeDataIsNull()) {
            try {
                // The id string is parsed on each comparison. A non-numeric id such as "abc"
                // throws on the first channel and is logged, so no channel is reported.
                for (ChannelModel channel : mHomeData.getChannels()) {
                    // The first channel with a matching id wins.
                    if (channel.getId() == Integer.parseInt(channelId)) {

                        output.onLiveChannelChanged(channel);
                        break;
                    }

                }
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void loadChannelByIdForStreaming(final ChannelModel channelModel, final View cast, final boolean isCast) {

        final int channelId = channelModel.getId();
        // The channel info response only orders the requests: the stream links are fetched after
        // it succeeds, and a failure in either request reaches the error handler.
        mEIApiLayer.getChannelInfo(channelId)
                .flatMap((channelInfo -> mEIApiLayer.getChannelStreamingInfoLinks(channelId)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(linksModel -> {

                    // The links are written into the caller's channel model, which is then passed
                    // back to the output with the original view and cast flag.
                    channelModel.castStreamingModel(linksModel);
                    if (output != null) {
                        output.onLoadChannelStreamInfoSucess(cast, channelModel, isCast);
                    }
                }, e -> {

                    int errorCode = HTTPUtil.httpCodeForError(e);
                    boolean shouldRelogin = false;
                    // A 401 or 403 logs out and reports a stream failure for this channel; any
                    // other error reports the general home failure.
                    if (errorCode == 401 || errorCode == 403) {
                        shouldRelogin = true;
                        mPreferencesHelper.logout();
                    }
                    if (output != null) {
                        if (shouldRelogin) {
                            output.onLoadChannelStreamInfoFailed(channelModel);
                        } else {
                            output.onLoadHomeFailure();
                        }
                    }
                });

    }

    @Override
    public void loadUserData(int id) {
        // The fetched user replaces the stored one; errors are ignored and leave the stored user
        // as it was.
        mEIApiLayer.getUser(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    mPreferencesHelper.saveUser(model);
                }, e -> {
                });
    }

    /**
     * Precondition: the index must fall inside the highlights array of the loaded home data.
     */
    protected void clickDestaqueUrl(int index) {
        String url = mHomeData.getHomeData().getDestaques()[index].getUrl();

        // A highlight without a URL does nothing on click.
        if (Utils.isStringEmpty(url))
            return;

        Uri uri = Uri.parse(url);
        String uriScheme = uri.getScheme();

        // App schemes are handled internally, anything else is opened externally
        if (uriScheme.equalsIgnoreCase("eiplus") || uriScheme.equalsIgnoreCase("ei")) {
            // Internal links first send the subscription-open event with source home_banner and
            // the checkout event, then go to the deep link handler.
            FirebaseEvents.sendSubscriptionOpenEvent(FirebaseEvents.SUBSCRIPTION_OPEN, "home_banner", "");
            FirebaseEvents.sendBeginCheckoutEvent();
            if (output != null) {
                output.deepLinkHandler(uri);
            }
        } else {
            if (output != null) {
                output.openExternalUri(uri);
            }
        }
    }

    @Override
    public void championshipsLoaded() {

    }

    @Override
    public void loadUserTeams() {
        // The user id is read from the preferences singleton. A nonzero id fetches the list from
        // the server and caches it for later calls; errors are ignored.
        int userId = EiPreferenceHelper.getInstance().getUserModel().getId();
        if (userId != 0) {

            mEIApiLayer.getUserTeams(userId, "android")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(savedTeamsResponseModel -> {
                        mSavedTeamsResponseModel = savedTeamsResponseModel;
                        if (output != null) {
                            output.setupTeamTabs(mSavedTeamsResponseModel);
                        }
                    }, e -> {
                    });
        } else {
            // With an id of 0, a cached server list is shown again when one exists.
            if (mSavedTeamsResponseModel != null) {
                if (output != null) {
                    output.setupTeamTabs(mSavedTeamsResponseModel);
                }
            } else {
                if (userId != 0) {
                    mEIApiLayer.getUserTeams(userId, "android")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(savedTeamsResponseModel -> {
                                mSavedTeamsResponseModel = savedTeamsResponseModel;
                                if (output != null) {
                                    output.setupTeamTabs(mSavedTeamsResponseModel);
                                }
                            }, e -> {
                            });
                } else {
                    //Get teams from FutVivo DB (the ones they saved)
                    List<ChampionshipResponseModel.TeamModel> userTeams = mChampManager.getUserTeams(context, mFutvivoManager.getChampionships());
                    // Otherwise the teams saved locally for the known championships are reduced to
                    // models that carry only their ids. Duplicates are dropped through contains,
                    // which depends on TeamModel's equals, and the result is wrapped as a
                    // server-style response.
                    List<ChampionshipResponseModel.TeamModel> newTeams = new ArrayList<>();
                    //Convert to new API format
                    for (ChampionshipResponseModel.TeamModel teamModel : userTeams) {
                        ChampionshipResponseModel.TeamModel newTeamModel = new ChampionshipResponseModel.TeamModel();
                        newTeamModel.setId(teamModel.id);
                        if (!newTeams.contains(newTeamModel)) {
                            newTeams.add(newTeamModel);
                        }
                    }
                    SavedTeamsResponseModel newTeamsResponseModel = new SavedTeamsResponseModel();
                    // The array is sized to the list, so toArray fills it in place.
                    ChampionshipResponseModel.TeamModel[] savedTeams = new ChampionshipResponseModel.TeamModel[newTeams.size()];
                    newTeams.toArray(savedTeams);
                    newTeamsResponseModel.setTeams(savedTeams);

                    if (output != null) {
                        output.setupTeamTabs(newTeamsResponseModel);
                    }
                }
            }
        }
    }

    @Override
    public void unregister() {
        // After this, every callback that checks output finds it null and does nothing. The
        // pending news subscription is disposed so its handlers do not run.
        context = null;
        mMonitor = null;
        mLiveMatchNotificationManager.unregister();
        output = null;
        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }
    }

    @Override
    public HomeModel getHomeData() {
        // Returns null when no home payload has been loaded.
        return mHomeData != null ? mHomeData.getHomeData() : null;
    }

    @Override

    public void getTeamNews(final String endpoint) {

        // Disposes any pending news request, team or home, before this one starts.
        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }

        if (mSub == null) {

            mSub = mEIApiLayer.getNewsForTeamUrl(endpoint)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTeamNewsSuccess, this::onTeamNewsError);

        }

    }

    private void onTeamNewsSuccess(SoccerNewsResponse soccerNewsResponse) {
        // Each item is tagged with the feed's channel title before the response reaches the
        // output. The response must carry a channel with an item list, since both are read
        // directly.
        for (ItemModel data : soccerNewsResponse.getChannel().getItems()) {
            data.setChannelName(soccerNewsResponse.getChannel().title);
        }
        if (output != null) {
            output.onTeamNewsLoaded(soccerNewsResponse);
        }

        // The finished subscription is disposed and cleared, so the next request starts from a
        // null mSub.
        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }
    }

    private void onTeamNewsError(Throwable throwable) {

        // Errors are only logged; the output is not told, so the screen keeps its earlier news.
        Timber.e(throwable);

        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }
    }

    @Override
    public void getHomeNews() {

        // As in getTeamNews, any pending news request is cancelled first.
        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }

        if (mSub == null) {

            mSub = mEIApiLayer.getBrazilianSoccerNews()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onHomeNewsSuccess, this::onHomeNewsError);

        }
    }

    /**
     * Same tagging as for team news, but the result goes to onHomeNewsLoaded.
     */
    private void onHomeNewsSuccess(SoccerNewsResponse soccerNewsResponse) {
        for (ItemModel data : soccerNewsResponse.getChannel().getItems()) {
            data.setChannelName(soccerNewsResponse.getChannel().title);
        }
        if (output != null) {
            output.onHomeNewsLoaded(soccerNewsResponse);
        }

        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }
    }

    private void onHomeNewsError(Throwable throwable) {

        // Logged only, then the subscription is cleared as on success.
        Timber.e(throwable);
        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }
    }

    @Override
    public void clearHomeData() {
        // Empties the cached home data, so the next loadHomeData shows the loading state again.
        if (mHomeData != null)
            mHomeData.clearAll();
    }

    @Override
    public void loadFinished() {
        // Forwards the end of match loading to the output, if one is still attached.
        if (output != null) {
            output.onLoadMatchesFinish();
        }
    }

    @Override
    public void onLoadCastVideo(Object cast) {

    }

    @Override
    public void onDisconnectVideoCast() {

    }
}
