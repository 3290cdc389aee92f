/*
 * Gives providers one injected gateway to every backend the app calls. Each call comes back as an
 * RxJava Observable that does its network work on the io scheduler and, in every method except
 * getUser, delivers results on the Android main thread. Each public request method first calls an
 * accessor such as authInterface(). The accessor runs setupRequestBuilder, which lazily builds the
 * Retrofit client for that group of endpoints and then creates the matching service interface from
 * it. Retrofit clients are cached in fields and reused, while the interface fields are reassigned
 * on every accessor call. Endpoint URLs come from string resources read through the application's
 * static context, so that context must be available before the first request.
 */
package com.garvafen.esporteinterativo3.api.service;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.interfaces.basic.AuthAPIInterface;
import com.garvafen.esporteinterativo3.api.interfaces.basic.ContentAPIInterface;
import com.garvafen.esporteinterativo3.api.interfaces.basic.IMundiPagg;
import com.garvafen.esporteinterativo3.api.interfaces.basic.PlansAPIInterface;
import com.garvafen.esporteinterativo3.api.interfaces.basic.SignatureAPIInterface;
import com.garvafen.esporteinterativo3.api.interfaces.basic.TrackerAPI;
import com.garvafen.esporteinterativo3.api.interfaces.basic.VivoApiInterface;
import com.garvafen.esporteinterativo3.api.interfaces.rss.LeaguesAPIInterface;
import com.garvafen.esporteinterativo3.api.interfaces.rss.TeamNewsAPIInterface;
import com.garvafen.esporteinterativo3.api.interfaces.stats.StatsAPIInterface;
import com.garvafen.esporteinterativo3.api.interfaces.v2.TeamAPIInterface;
import com.garvafen.esporteinterativo3.api.model.AuthModel;
import com.garvafen.esporteinterativo3.api.model.CancelamentoMotivoModel;
import com.garvafen.esporteinterativo3.api.model.CancelationReasonModel;
import com.garvafen.esporteinterativo3.api.model.CancellationReasonResponse;
import com.garvafen.esporteinterativo3.api.model.CancellationRetentionPostModel;
import com.garvafen.esporteinterativo3.api.model.CancellationRetentionResponse;
import com.garvafen.esporteinterativo3.api.model.CancellationSignaturePostModel;
import com.garvafen.esporteinterativo3.api.model.CancellationSignatureResponse;
import com.garvafen.esporteinterativo3.api.model.CancellationStatusResponse;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipTableModel;
import com.garvafen.esporteinterativo3.api.model.EmailRegisterModel;
import com.garvafen.esporteinterativo3.api.model.GiftCardResponse;
import com.garvafen.esporteinterativo3.api.model.IMEIModel;
import com.garvafen.esporteinterativo3.api.model.ItauCardResponseModel;
import com.garvafen.esporteinterativo3.api.model.LiveProgramModel;
import com.garvafen.esporteinterativo3.api.model.LoyaltyDialogModel;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchCheerModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;
import com.garvafen.esporteinterativo3.api.model.NewUserModel;
import com.garvafen.esporteinterativo3.api.model.PagamentoModel;
import com.garvafen.esporteinterativo3.api.model.PaymentModel;
import com.garvafen.esporteinterativo3.api.model.PromoModel;
import com.garvafen.esporteinterativo3.api.model.PromocaoModel;
import com.garvafen.esporteinterativo3.api.model.SavedTeamsResponseModel;
import com.garvafen.esporteinterativo3.api.model.SearchResponseModel;
import com.garvafen.esporteinterativo3.api.model.SendEmailModel;
import com.garvafen.esporteinterativo3.api.model.SignUpModel;
import com.garvafen.esporteinterativo3.api.model.TimModel;
import com.garvafen.esporteinterativo3.api.model.UOLResponseModel;
import com.garvafen.esporteinterativo3.api.model.UserAuthPostModel;
import com.garvafen.esporteinterativo3.api.model.VivoPhonePostModel;
import com.garvafen.esporteinterativo3.api.model.VivoPhoneResponse;
import com.garvafen.esporteinterativo3.api.model.VivoPinPostModel;
import com.garvafen.esporteinterativo3.api.model.VivoPinResponse;
import com.garvafen.esporteinterativo3.api.model.mundi_pagg.MundiPaggCreditCardModel;
import com.garvafen.esporteinterativo3.api.model.mundi_pagg.MundiPaggResponse;
import com.garvafen.esporteinterativo3.api.model.mundi_pagg.MunidPaggRequest;
import com.garvafen.esporteinterativo3.api.model.rss.SoccerNewsResponse;
import com.garvafen.esporteinterativo3.framework.dto.SignUpDTO;
import com.gardelio.core.domain.AuthURLModel;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.CategoriesModel;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.HomeModel;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.PlanModel;
import com.gardelio.core.domain.StreamValidationModel;
import com.gardelio.core.domain.UserModel;
import com.gardelio.core.domain.VideoModel;
import com.gardelio.core.domain.estadio.content.ExhibitionModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * ATENCAO: utilizar esta classe apenas dentro de Providers.
 **/

@Singleton
public class EIApiLayer {

    /**
     * NÃO UTILIZAR (a classe já cuida disso).
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface RequestBuilder{}

    // Request Builders.
    private static final int CONTENT_INTERFACE = 0x0;
    /**
     * Together with CONTENT_INTERFACE above, these tags name which service interface to build;
     * they are not server ids, because setupRetrofit maps several tags onto one shared client. The
     * values must stay distinct, since both switches use them as case labels and a duplicate label
     * would not compile.
     */
    private static final int SIGNATURE_INTERFACE = 0x1;
    private static final int PLANS_INTERFACE = 0x2;
    private static final int AUTH_INTERFACE = 0x3;
    private static final int TEAM_INTERFACE = 0x4;
    private static final int STATS_INTERFACE = 0x5;
    private static final int LEAGUES_RSS_INTERFACE = 0x6;
    private static final int TEAMS_RSS_INTERFACE = 0x7;
    /**
     * Gets its own Retrofit field, although setupRetrofit builds that client from the same
     * endpoint resource and the same extra arguments as the shared legacy client.
     */
    private static final int VIVO_INTERFACE = 0x8;
    private static final int TRACKER_INTERFACE = 0x9;
    /**
     * Last case in both switches, which is why neither switch ends it with break; a tag added
     * after it needs a break added to this case first, or control would fall through into the new
     * case.
     */
    private static final int MUNDI_PAGG_INTERFACE = 0xa;


    // Request builders.
    private ContentAPIInterface contentInterface;
    /**
     * Service proxies returned by Retrofit.create. Each stays null until its accessor runs once,
     * and every later accessor call replaces it with a freshly created proxy.
     */
    private SignatureAPIInterface signatureInterface;
    private PlansAPIInterface plansInterface;
    private AuthAPIInterface authInterface;
    private TeamAPIInterface teamInterface;
    private StatsAPIInterface statsInterface;
    private TeamNewsAPIInterface teamNewsInterface;
    private LeaguesAPIInterface leaguesNewsInterface;
    private VivoApiInterface vivoApiInterface;
    private TrackerAPI trackerAPI;
    private IMundiPagg mundiPaggInterface;

    // Retrofit
    private Retrofit mAWSRetrofit;
    /**
     * Clients are created lazily and kept for the object's lifetime. mAWSRetrofit backs the
     * content, plans, signature and auth interfaces, and mRSSRetrofit backs both RSS news
     * interfaces, so those tags share connections and configuration.
     */
    private Retrofit mStatsRetrofit;
    private Retrofit mTeamsRetrofit;
    private Retrofit mRSSRetrofit;
    private Retrofit mVivoRetrofit;
    private Retrofit mTrackerRetrofit;
    private Retrofit mMundiPaggRetrofit;

    /**
     * No client or interface is built at construction, so injecting this singleton does no network
     * or resource work; all setup happens on the first request of each group.
     */
    @Inject
    public EIApiLayer() { }

    /* ============================================================================================

                              Setup, Retrofit & Interface, Configurations

    ============================================================================================ */

    /**
     * Método que faz o setup do wrapper de requisição caso este seja NULO.
     * Chama os métodos para setup do Retrofit e também da interface.
     */
    public void setupRequestBuilder(@RequestBuilder int requestBuilder) {
        // Only delegates. setupRetrofit builds the client if needed and then calls setupInterface,
        // so after this call both the client and the interface for the tag are ready, and the
        // interface is recreated even when it already existed.
        setupRetrofit(requestBuilder);
    }

    /**
     * Método que faz o setup do Retrofit de acordo com o requestBuilder passado no início
     * do ciclo de requisição.
     */
    private void setupRetrofit(@RequestBuilder int requestBuilder) {

        // Each branch builds its client only while the field is still null, so repeated calls
        // reuse one client per field. A tag that matches no case leaves every field unchanged.
        switch (requestBuilder) {

            // These four tags share mAWSRetrofit: whichever of their accessors runs first builds
            // it, and the rest reuse that same instance.
            case CONTENT_INTERFACE:
            case PLANS_INTERFACE:
            case SIGNATURE_INTERFACE:
            case AUTH_INTERFACE:
                if (mAWSRetrofit == null) {
                    mAWSRetrofit = EIApiClient.getRetrofit(url(R.string.legacy_api_endpoint), 0x1, 11);
                }
                break;

            // Team data uses its own endpoint resource and client, so the first teamInterface()
            // call builds mTeamsRetrofit independently of the legacy group.
            case TEAM_INTERFACE:
                if (mTeamsRetrofit == null) {
                    mTeamsRetrofit = EIApiClient.getRetrofit(url(R.string.teams_api_endpoint), 0x1, 10);
                }
                break;

            case STATS_INTERFACE:
                if (mStatsRetrofit == null) {
                    mStatsRetrofit = EIApiClient.getRetrofit(url(R.string.stats_api_endpoint), 0x0);
                }
                break;

            // Both RSS tags share mRSSRetrofit, so team news and league news reuse one client
            // built by whichever family is requested first.
            case LEAGUES_RSS_INTERFACE:
            case TEAMS_RSS_INTERFACE:
                if (mRSSRetrofit == null) {
                    mRSSRetrofit = EIApiClient.getRetrofit(url(R.string.rss_endpoint), 0x0);
                }
                break;

            case VIVO_INTERFACE:
                if (mVivoRetrofit == null) {
                    mVivoRetrofit = EIApiClient.getRetrofit(url(R.string.legacy_api_endpoint), 0x1, 11);
                }
                break;

            // Built from the legacy endpoint like mAWSRetrofit, but through the two-argument form
            // of EIApiClient.getRetrofit, so it is a separate client from both the AWS and Vivo
            // ones.
            case TRACKER_INTERFACE:
                if (mTrackerRetrofit == null) {
                    mTrackerRetrofit = EIApiClient.getRetrofit(url(R.string.legacy_api_endpoint), 0x1);
                }
                break;

            // The card gateway gets its own endpoint resource; with no break after it, control
            // simply leaves the switch and reaches setupInterface like every other case.
            case MUNDI_PAGG_INTERFACE:
                if (mMundiPaggRetrofit == null) {
                    mMundiPaggRetrofit = EIApiClient.getRetrofit(url(R.string.card_gateway_endpoint), 0x1);
                }
        }

        // Runs after the switch so that the client for this tag is non-null when setupInterface
        // dereferences it. Calling setupInterface first for a tag whose client was never built
        // would throw NullPointerException.
        setupInterface(requestBuilder);
    }

    /**
     * Método que faz o setup da interface de acordo com o requestBuilder passado no início
     * do ciclo de requisição.
     **/
    private void setupInterface(@RequestBuilder int requestBuilder) {

        // Each case reads exactly the client field that the matching case in setupRetrofit filled.
        // The two switches must therefore agree on the tag-to-client mapping, or create() is
        // called on a null field.
        switch (requestBuilder) {
            case CONTENT_INTERFACE:
                contentInterface = mAWSRetrofit.create(ContentAPIInterface.class);
                break;
            case PLANS_INTERFACE:
                plansInterface = mAWSRetrofit.create(PlansAPIInterface.class);
                break;
            case SIGNATURE_INTERFACE:
                signatureInterface = mAWSRetrofit.create(SignatureAPIInterface.class);
                break;
            case AUTH_INTERFACE:
                authInterface = mAWSRetrofit.create(AuthAPIInterface.class);
                break;
            case TEAM_INTERFACE:
                teamInterface = mTeamsRetrofit.create(TeamAPIInterface.class);
                break;
            case STATS_INTERFACE:
                statsInterface = mStatsRetrofit.create(StatsAPIInterface.class);
                break;
            // The RSS pair both create from mRSSRetrofit, matching the shared case in
            // setupRetrofit.
            case LEAGUES_RSS_INTERFACE:
                leaguesNewsInterface = mRSSRetrofit.create(LeaguesAPIInterface.class);
                break;
            case TEAMS_RSS_INTERFACE:
                teamNewsInterface = mRSSRetrofit.create(TeamNewsAPIInterface.class);
                break;
            // Uses mVivoRetrofit, not mAWSRetrofit, even though both point at the same endpoint
            // resource; this keeps the Vivo proxy tied to its own client.
            case VIVO_INTERFACE:
                vivoApiInterface = mVivoRetrofit.create(VivoApiInterface.class);
                break;
            case TRACKER_INTERFACE:
                trackerAPI = mTrackerRetrofit.create(TrackerAPI.class);
                break;
            case MUNDI_PAGG_INTERFACE:
                mundiPaggInterface = mMundiPaggRetrofit.create(IMundiPagg.class);
        }
    }

    /**
     * Resolves a string resource id to its text through the application's static context. Every
     * client build passes through here, so all of them depend on EsporteInterativoApplication
     * having set that context up first.
     */
    private static String url(int setting) {
        return EsporteInterativoApplication.getStaticContext().getString(setting);
    }

    /**
     * Returns null until one of the content, plans, signature or auth accessors has run, because
     * only those tags build mAWSRetrofit.
     */
    public Retrofit getRetrofit() {
        return mAWSRetrofit;
    }

    /**
     * Null until statsInterface() has run at least once.
     */
    public Retrofit getStatsRetrofit() {
        return mStatsRetrofit;
    }

    /**
     * Null until teamInterface() has run at least once.
     */
    public Retrofit getTeamsRetrofit() {
        return mTeamsRetrofit;
    }

    /**
     * Null until either teamNewsInterface() or leaguesNewsInterface() has run, since both build
     * this shared client.
     */
    public Retrofit getRSSRetrofit() {
        return mRSSRetrofit;
    }

    /**
     * Métodos que retornam as interfaces após o setup.
     *
     * @return APIs controlled by this class.
     */
    public AuthAPIInterface authInterface() {
        // Every accessor has this two-step shape: set up the tag, then return the field that
        // setupInterface has just assigned. For each tag handled by both switches, the returned
        // proxy is therefore non-null.
        setupRequestBuilder(AUTH_INTERFACE);
        return authInterface;
    }

    public StatsAPIInterface statsInterface() {
        setupRequestBuilder(STATS_INTERFACE);
        return statsInterface;
    }

    public ContentAPIInterface contentInterface() {
        setupRequestBuilder(CONTENT_INTERFACE);
        return contentInterface;
    }

    public SignatureAPIInterface signatureInterface() {
        setupRequestBuilder(SIGNATURE_INTERFACE);
        return signatureInterface;
    }

    public PlansAPIInterface plansInterface() {
        setupRequestBuilder(PLANS_INTERFACE);
        return plansInterface;
    }

    public TeamAPIInterface teamInterface() {
        setupRequestBuilder(TEAM_INTERFACE);
        return teamInterface;
    }

    /**
     * Team and league news accessors differ only in tag, yet both end up on the same mRSSRetrofit
     * instance.
     */
    public TeamNewsAPIInterface teamNewsInterface() {
        setupRequestBuilder(TEAMS_RSS_INTERFACE);
        return teamNewsInterface;
    }

    public LeaguesAPIInterface leaguesNewsInterface() {
        setupRequestBuilder(LEAGUES_RSS_INTERFACE);
        return leaguesNewsInterface;
    }

    /**
     * The returned proxy is built from mVivoRetrofit, so Vivo calls never touch the shared AWS
     * client.
     */
    public VivoApiInterface vivoInterface() {
        setupRequestBuilder(VIVO_INTERFACE);
        return vivoApiInterface;
    }

    public TrackerAPI trackerAPI() {
        setupRequestBuilder(TRACKER_INTERFACE);
        return trackerAPI;
    }

    /**
     * Building this proxy also builds mMundiPaggRetrofit on first use; no public getter exposes
     * that client.
     */
    public IMundiPagg mundiPaggInterface() {
        setupRequestBuilder(MUNDI_PAGG_INTERFACE);
        return mundiPaggInterface;
    }

    /* ============================================================================================

                                         API Requests

    ============================================================================================ */

    public Observable<IMEIModel> androidLgRequest(String imei) {
        // This chain has no error wrapping, so failures reach subscribers exactly as Retrofit and
        // its call adapter emit them. subscribeOn moves the network work onto the io scheduler,
        // and observeOn delivers results on the main thread. Nearly every method below follows
        // this same pattern.
        return this.authInterface()
                .androidLgRequest(imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserModel> updateUser(int userId, UserModel userModel) {
        // The argument to onErrorResumeNext is evaluated only after authInterface() has run, so
        // mAWSRetrofit is already built when it is handed to RetrofitException.wrap. Because the
        // wrapping comes before the scheduler operators, errors are converted before they are
        // delivered on the main thread.
        return this.authInterface()
                .updateUser(userId, userModel)
                .onErrorResumeNext(RetrofitException.<UserModel>wrap(mAWSRetrofit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserModel> signUpUser(int userId, SignUpModel userModel) {
        // Routes errors the same way as updateUser, but sends a SignUpModel body while still
        // emitting a UserModel.
        return this.authInterface()
                .signUpUser(userId, userModel)
                .onErrorResumeNext(RetrofitException.<UserModel>wrap(mAWSRetrofit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserModel> registerUser(NewUserModel userModel) {
        // Sends a caller-built NewUserModel and, unlike updateUser, adds no error wrapping.
        return this.authInterface()
                .registerUser(userModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserModel> registerUser(String name, String email, String cpf, String password) {
        // Packs the four strings into a SignUpDTO so callers need not build a model. Java picks
        // the interface overload by argument type, so this method and registerUser(NewUserModel)
        // reach different interface methods.
        SignUpDTO signUpDTO = new SignUpDTO(name, email, cpf, password);

        return this.authInterface()
                .registerUser(signUpDTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserModel> getUser(int userId) {
        // The only request in this class without observeOn: results and errors arrive on an io
        // thread. Callers that touch views must switch to the main thread themselves.
        return this.authInterface()
                .getUser(userId)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ItauCardResponseModel> checkItauCard(int cardNumber) {
        // The card number travels as an int, so only values up to 2147483647 can be passed; longer
        // digit strings cannot reach this call.
        return this.authInterface()
                .checkItauCard(cardNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the IMEI as a String and emits the same IMEIModel type as androidLgRequest, although
     * the two calls go to different interface methods.
     */
    public Observable<IMEIModel> validateIMEI(String imei) {
        return this.authInterface()
                .validateIMEI(imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The whole credential body is prepared by the caller; this method adds only threading.
     */
    public Observable<AuthModel> authorizeUser(UserAuthPostModel userAuthPostModel) {
        return this.authInterface()
                .authorizeUser(userAuthPostModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments, so the request carries only what the interface method and the shared AWS
     * client supply.
     */
    public Observable<UOLResponseModel> loginUserWithCaboTelecom() {
        return this.authInterface()
                .loginUserWithCaboTelecom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a single ArrayList of AuthURLModel per response rather than one item per entry.
     */
    public Observable<ArrayList<AuthURLModel>> loginWithAuthList() {
        return this.authInterface()
                .loginWithAuthList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UOLResponseModel> loginUserWithUOL() {
        return this.authInterface()
                .loginUserWithUOL()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DefaultRest> resetUserPassword(UserModel userModel) {
        return this.authInterface()
                .resetUserPassword(userModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AuthModel> signUpWithTIM(TimModel timModel) {
        return this.authInterface()
                .signUpWithTIM(timModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * checkStatusTIM and getTIMPinCode emit raw JSONObject values instead of model classes, so
     * callers read their fields by key.
     */
    public Observable<JSONObject> checkStatusTIM(TimModel timModel) {
        return this.authInterface()
                .checkStatusTIM(timModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<JSONObject> getTIMPinCode(TimModel timModel) {
        return this.authInterface()
                .getTIMPinCode(timModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns an EmailRegisterModel built from the caller's SendEmailModel; no fields are filled
     * in here.
     */
    public Observable<EmailRegisterModel> sendEmailRequest(SendEmailModel sendEmailModel) {
        return this.authInterface()
                .sendEmailRequest(sendEmailModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Content calls from here on share contentInterface and therefore mAWSRetrofit with the auth
     * calls above.
     */
    public Observable<HomeModel> getHomeData() {
        return this.contentInterface()
                .getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Channels come back as a CanalModel array, not a List as getPlans uses.
     */
    public Observable<CanalModel[]> getChannels() {
        return this.contentInterface()
                .getChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CanalModel> getChannelInfo(int channelId) {
        return this.contentInterface()
                .getChannelInfo(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the channel and user ids as Strings, whereas getChannelInfo and
     * getChannelStreamingInfoLinks take an int channel id.
     */
    public Observable<CanalModel> getChannelStreamingInfo(String channelId, String userId) {
        return this.contentInterface()
                .getChannelStreamingInfo(channelId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CanalModel> getChannelStreamingInfoLinks(int channelId) {
        return this.contentInterface()
                .getChannelStreamingInfoLinks(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HomeModel> getCategoryForId(int categoryId) {
        return this.contentInterface()
                .getCategoryForId(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CategoriesModel> getCategories() {
        return this.contentInterface()
                .getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sits among the content calls but goes through statsInterface, so it builds or reuses
     * mStatsRetrofit rather than the AWS client.
     */
    public Observable<LiveProgramModel> getLiveProgramInfo(int channelId) {
        return this.statsInterface()
                .getLiveProgramInfo(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VideoModel> getVideoForId(String videoId) {
        return this.contentInterface()
                .getVideoForId(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SearchResponseModel> searchVODs(String searchText) {
        // Spaces become hyphens before the query is sent: "copa do brasil" turns into
        // "copa-do-brasil", and two spaces in a row give two hyphens. Tabs and other whitespace
        // are left alone. A null searchText throws NullPointerException here, before any request
        // exists.
        return this.contentInterface()
                .searchVODs(searchText.replace(" ", "-"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArrayList<ExhibitionModel>> getNextScheduledGames() {
        return this.contentInterface()
                .getNextScheduledGames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Plan calls go through plansInterface, which is also created from the shared mAWSRetrofit.
     */
    public Observable<List<PlanModel>> getPlans() {
        return this.plansInterface()
                .getPlans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GiftCardResponse> getGiftCard() {
        return this.plansInterface()
                .getGiftCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PagamentoModel> paymentRequest(boolean hasGiftCard, PaymentModel paymentModel) {
        Observable<PagamentoModel> result;

        // Chooses between two plan endpoints that take the same PaymentModel and emit the same
        // PagamentoModel: true sends it to the gift-card endpoint, false to the regular one.
        if (hasGiftCard) {
            result = this.plansInterface()
                    .paymentRequestWithGiftCard(paymentModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            result = this.plansInterface()
                    .paymentRequest(paymentModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return result;
    }

    public Observable<PagamentoModel> paymentRequest(Payment.Type pagamento, int plano, String signature,
                                                     String responseData, boolean isGiftCard) {
        // Builds the body field by field. The isGiftCard flag is written into the model's resgate
        // field, and the call always goes to the regular paymentRequest endpoint, whereas the
        // boolean overload above chooses the endpoint instead.
        PaymentModel paymentModel = new PaymentModel();
        paymentModel.setPagamento(pagamento);
        paymentModel.setPlano(plano);
        paymentModel.setG_signature(signature);
        paymentModel.setG_response_data(responseData);
        paymentModel.setResgate(isGiftCard);

        return this.plansInterface()
                .paymentRequest(paymentModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the caller's PromoModel as is and emits a PromocaoModel.
     */
    public Observable<PromocaoModel> getPromo(PromoModel promoModel) {
        return this.plansInterface()
                .getPromo(promoModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CancelamentoMotivoModel> getCancellationReasons() {
        // The cancellation calls from here down use signatureInterface, again backed by
        // mAWSRetrofit.
        return this.signatureInterface()
                .getCancellationReasons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CancellationStatusResponse> getCancellationStatus() {
        return this.signatureInterface()
                .getCancellationStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a UserModel, unlike the other cancellation calls, which emit dedicated response types.
     */
    public Observable<UserModel> cancelRequest(int id) {
        return this.signatureInterface()
                .cancelRequest(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CancellationReasonResponse> sendReason(int id, CancelationReasonModel cancelationReasonModel) {
        return this.signatureInterface()
                .sendReason(id, cancelationReasonModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LoyaltyDialogModel> getRetention(int id) {
        return this.signatureInterface()
                .getRetention(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes both an id and a post model; the id is forwarded as given, and this class does no
     * checks on either value.
     */
    public Observable<CancellationRetentionResponse> acceptRetention(int id, CancellationRetentionPostModel cancellationRetentionPostModel) {
        return this.signatureInterface()
                .acceptRetention(id, cancellationRetentionPostModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CancellationSignatureResponse> cancelCardSignature(CancellationSignaturePostModel cancellationSignaturePostModel) {
        return this.signatureInterface()
                .cancelCardSignature(cancellationSignaturePostModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The public name differs from the interface's updateCreditCard, and the call goes through
     * signatureInterface, not plansInterface, even though it takes the same PaymentModel as the
     * payment calls.
     */
    public Observable<PagamentoModel> updateCreditCardRequest(PaymentModel paymentModel) {
        return this.signatureInterface()
                .updateCreditCard(paymentModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SavedTeamsResponseModel> getUserTeams(int userId,
                                                            String deviceOS) {
        // Team calls use teamInterface on mTeamsRetrofit. deviceOS is forwarded untouched, with no
        // default supplied here.
        return this.teamInterface()
                .getUserTeams(userId, deviceOS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> saveUserTeams(SavedTeamsResponseModel.TeamPostModel teamPostModel) {
        // Emits the raw OkHttp ResponseBody, so the subscriber is responsible for reading and
        // closing it.
        return this.teamInterface()
                .saveUserTeams(teamPostModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> postUserTeamCheer(JSONObject userTeamCheerModel) {
        // Sends a JSONObject and expects a String, so both conversions depend on the converters
        // that EIApiClient configured for the teams client.
        return this.teamInterface()
                .postUserTeamCheer(userTeamCheerModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MatchCheerModel> getUserTeamCheer(int matchId, int userId) {
        return this.teamInterface()
                .getUserTeamCheer(matchId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChampionshipResponseModel> getChampionships() {
        return this.teamInterface()
                .getChampionships()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MatchByMinuteModel> getMatchStatusByMinute(String matchId) {
        // Match calls take the match id as a String, while the championship table and matches
        // calls below take an int id.
        return this.statsInterface()
                .getMatchStatusByMinute(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MatchStatusModel> getMatchStatus(String matchId) {
        return this.statsInterface()
                .getMatchStatus(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MatchStatsModel> getMatchStatistics(String matchId) {
        return this.statsInterface()
                .getMatchStatistics(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Championship tables and fixtures come from the stats client, while getChampionships above
     * uses the teams client.
     */
    public Observable<ChampionshipTableModel> getChampionshipTable(int championshipId) {
        return this.statsInterface()
                .getChampionshipTable(championshipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChampionshipMatchesModel> getChampionshipMatches(int championshipId) {
        return this.statsInterface()
                .getChampionshipMatches(championshipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // News

    public Observable<SoccerNewsResponse> getNewsForTeamUrl(String teamUrl) {
        // The only team-news call with a parameter. Each named method below takes no arguments, so
        // the feed it fetches is fixed by the interface method it calls.
        return this.teamNewsInterface()
                .getNewsForTeamUrl(teamUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getAmericaMgNews() {
        return this.teamNewsInterface()
                .getAmericaMgNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getAtleticoMineiroNews() {
        return this.teamNewsInterface()
                .getAtleticoMineiroNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getAtleticoParanaenseNews() {
        return this.teamNewsInterface()
                .getAtleticoParanaenseNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBahiaNews() {
        return this.teamNewsInterface()
                .getBahiaNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBotafogoNews() {
        return this.teamNewsInterface()
                .getBotafogoNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getCearaNews() {
        return this.teamNewsInterface()
                .getCearaNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getChapecoenseNews() {
        return this.teamNewsInterface()
                .getChapecoenseNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getCorinthiansNews() {
        return this.teamNewsInterface()
                .getCorinthiansNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like every team-news method, this reruns setupRequestBuilder(TEAMS_RSS_INTERFACE), creating
     * a fresh proxy on the shared mRSSRetrofit.
     */
    public Observable<SoccerNewsResponse> getCruzeiroNews() {
        return this.teamNewsInterface()
                .getCruzeiroNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getFlamengoNews() {
        return this.teamNewsInterface()
                .getFlamengoNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getFluminenseNews() {
        return this.teamNewsInterface()
                .getFluminenseNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getGremioNews() {
        return this.teamNewsInterface()
                .getGremioNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getInternacionalNews() {
        return this.teamNewsInterface()
                .getInternacionalNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getPalmeirasNews() {
        return this.teamNewsInterface()
                .getPalmeirasNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getParanaNews() {
        return this.teamNewsInterface()
                .getParanaNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getSantosNews() {
        return this.teamNewsInterface()
                .getSantosNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getSportNews() {
        return this.teamNewsInterface()
                .getSportNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getSaoPauloNews() {
        return this.teamNewsInterface()
                .getSaoPauloNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getVascoNews() {
        return this.teamNewsInterface()
                .getVascoNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getVitoriaNews() {
        return this.teamNewsInterface()
                .getVitoriaNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getAtleticoGoianienseNews() {
        return this.teamNewsInterface()
                .getAtleticoGoianienseNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getAvaiNews() {
        return this.teamNewsInterface()
                .getAvaiNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getCoritibaNews() {
        return this.teamNewsInterface()
                .getCoritibaNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getCriciumaNews() {
        return this.teamNewsInterface()
                .getCriciumaNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getPontePretaNews() {
        return this.teamNewsInterface()
                .getPontePretaNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getABCNews() {
        return this.teamNewsInterface()
                .getABCNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getCRBNews() {
        return this.teamNewsInterface()
                .getCRBNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getJoinvilleNews() {
        return this.teamNewsInterface()
                .getJoinvilleNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getSantaCruzNews() {
        return this.teamNewsInterface()
                .getSantaCruzNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Foreign clubs use the same teamNewsInterface and RSS client as the Brazilian clubs; nothing
     * in this class separates them.
     */
    public Observable<SoccerNewsResponse> getArsenalNews() {
        return this.teamNewsInterface()
                .getArsenalNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getLiverPoolNews() {
        return this.teamNewsInterface()
                .getLiverPoolNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getManchesterCityNews() {
        return this.teamNewsInterface()
                .getManchesterCityNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getManchesterUnitedNews() {
        return this.teamNewsInterface()
                .getManchesterUnitedNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBarcaNews() {
        return this.teamNewsInterface()
                .getBarcaNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getRealMadridNews() {
        return this.teamNewsInterface()
                .getRealMadridNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getDortmundNews() {
        return this.teamNewsInterface()
                .getDortmundNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBayernNews() {
        return this.teamNewsInterface()
                .getBayernNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getJuventusNews() {
        return this.teamNewsInterface()
                .getJuventusNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loading many team feeds in a row creates one proxy per call but reuses a single RSS client;
     * all results share the SoccerNewsResponse type.
     */
    public Observable<SoccerNewsResponse> getPSGNews() {
        return this.teamNewsInterface()
                .getPSGNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Leagues News.

    public Observable<SoccerNewsResponse> getBrazilianSoccerNews() {
        // League and player feeds go through leaguesNewsInterface. It shares mRSSRetrofit with
        // team news, so whichever family is requested first builds that client.
        return this.leaguesNewsInterface()
                .getBrazilianSoccerNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBrazilianSeriesANews() {
        return this.leaguesNewsInterface()
                .getBrazilianSeriesANews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBrazilianSeriesBNews() {
        return this.leaguesNewsInterface()
                .getBrazilianSeriesBNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBrazilianSeriesCNews() {
        return this.leaguesNewsInterface()
                .getBrazilianSeriesCNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBrazilianSeriesDNews() {
        return this.leaguesNewsInterface()
                .getBrazilianSeriesDNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getNortheastNews() {
        return this.leaguesNewsInterface()
                .getNortheastNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Player-focused feeds also live on the leagues interface, not the team one.
     */
    public Observable<SoccerNewsResponse> getNeymarNews() {
        return this.leaguesNewsInterface()
                .getNeymarNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getCR7News() {
        return this.leaguesNewsInterface()
                .getCR7News()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getMessiSocceNews() {
        return this.leaguesNewsInterface()
                .getMessiSocceNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getEuropeLeagueNews() {
        return this.leaguesNewsInterface()
                .getEuropeLeagueNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getGreenCupNews() {
        return this.leaguesNewsInterface()
                .getGreenCupNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getNortheastCupNews() {
        return this.leaguesNewsInterface()
                .getNortheastCupNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBestSoccerInTheWorldNews() {
        return this.leaguesNewsInterface()
                .getBestSoccerInTheWorldNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getLibertadoresNews() {
        return this.leaguesNewsInterface()
                .getLibertadoresNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getSulAmericanCupNews() {
        return this.leaguesNewsInterface()
                .getSulAmericanCupNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBrazilianWorldCupTeamNews() {
        return this.leaguesNewsInterface()
                .getBrazilianWorldCupTeamNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getDeSolaNews() {
        return this.leaguesNewsInterface()
                .getDeSolaNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SoccerNewsResponse> getBrazilNewCommersNews() {
        return this.leaguesNewsInterface()
                .getBrazilNewCommersNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Vivo API.

    public Observable<VivoPhoneResponse> checkVivoPhone(String phoneNumber) {
        // Wraps the bare phone number in a VivoPhonePostModel. checkVivoPhone and vivoSendPinCode
        // send the same body type to different interface methods and emit the same response type.
        return this.vivoInterface()
                .checkPhone(new VivoPhonePostModel(phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VivoPhoneResponse> vivoSendPinCode(String phoneNumber) {
        return this.vivoInterface()
                .sendPinCode(new VivoPhonePostModel(phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VivoPinResponse> vivoValidatePin(String phoneNumber, String pin) {
        // Pairs phone and pin in one VivoPinPostModel and emits a VivoPinResponse rather than the
        // VivoPhoneResponse of the two calls above.
        return this.vivoInterface()
                .validatePinCode(new VivoPinPostModel(phoneNumber, pin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Location Request

    public Observable<StreamValidationModel> validateStreamForLocation(int canalId, Double latitude, Double longitude) {
        // Formats the position with Locale.ENGLISH so the decimal mark is always a dot and cannot
        // clash with the comma separator. For example, latitude -23.5505 and longitude -46.6333
        // become "-23.550500,-46.633300". A null latitude or longitude is printed by String.format
        // as "null".
        return this.authInterface()
                .validateStreamForLocation(canalId, String.format(Locale.ENGLISH, "%.6f,%.6f", latitude, longitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> trackMediaStream(String checkURL) {
        // Passes checkURL straight through and emits the raw ResponseBody from the tracker client,
        // which the subscriber must close.
        return this.trackerAPI()
                .trackMediaStream(checkURL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MundiPaggResponse> mundiPaggPayment(String appId, String cardNumber,
                                                          String cardHolderName, int expMonth,
                                                          int expYear, String cvv) {
        // Builds the nested request inline: a MunidPaggRequest tagged "card" wraps a
        // MundiPaggCreditCardModel holding the card fields in constructor order, and appId travels
        // as a separate argument. Month and year are forwarded without range checks, so a month of
        // 13 would be sent as given.
        return this.mundiPaggInterface()
                .paymentWithCreditCard(
                        appId,
                        new MunidPaggRequest(
                                "card",
                                new MundiPaggCreditCardModel(
                                        cardNumber,
                                        cardHolderName,
                                        expMonth,
                                        expYear,
                                        cvv)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
