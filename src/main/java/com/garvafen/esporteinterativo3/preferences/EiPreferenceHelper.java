/*
 * Stores the signed-in user's session and profile, last playback choices, sync time and various
 * flags in Android SharedPreferences, behind typed getters and savers. Most savers go through the
 * generic save*PrefValue methods, which take a fresh editor into the shared editor field and
 * commit synchronously. Getters read back with fixed defaults of false, 0 or null. Composite
 * objects are stored as JSON strings and parsed with Gson. saveUser and getUserModel map a
 * UserModel to and from many separate keys, while logout resets most of them and calls the
 * injected SubscriptionUseCase's logout.
 */
package com.garvafen.esporteinterativo3.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.api.model.IMEIModel;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.UserModel;
import com.gardelio.core.domain.UserStatus;
import com.gardelio.core.domain.estadio.auth.HeadersModel;
import com.gardelio.core.domain.estadio.auth.UserAuthModel;
import com.gardelio.core.domain.estadio.subscription.SubscriptionModel;
import com.gardelio.core.interactor.SubscriptionUseCase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class EiPreferenceHelper {

    /**
     * Process-wide instance, null until getInstance(Context) first runs.
     */
    private static EiPreferenceHelper instance;

    /**
     * Main store in the "ei_preferences" file; only the tutorial flag lives in a separate file
     * named after the package.
     */
    protected SharedPreferences pref;
    /**
     * Each save method reassigns this before writing, so it holds only the latest editor and
     * carries no state between calls.
     */
    protected SharedPreferences.Editor editor;
    protected Context context;

    /**
     * Key of the pipe-joined list of live match ids written by saveLiveMatches.
     */
    protected static final String LIVE_MATCHES = "LIVE_MATCHES";
    protected static final String TUTORIAL_FLAG = "TUTORIAL_FLAG";
    /**
     * Held only in memory and never written to preferences, so it starts as false in every new
     * instance, including after the process restarts.
     */
    private boolean mSkipUserUpdate;
    private String HEADERS = "HEADERS";
    private String USER = "USER";

    /**
     * Filled by the application component inside the constructor, and logout calls it.
     */
    @Inject SubscriptionUseCase mSubscriptionUseCase;

    public EiPreferenceHelper(Context context) {
        this.context = context;

        // Injection runs first, so EsporteInterativoApplication.get() must already return the
        // application with its component built.
        EsporteInterativoApplication.get().getComponent().inject(this);

        pref = context.getSharedPreferences("ei_preferences"
                , Context.MODE_MULTI_PROCESS);
    }

    /**
     * Creates the instance only on the first call; later calls ignore ctx and return the existing
     * one.
     */
    public static EiPreferenceHelper getInstance(Context ctx) {
        if (getInstance() == null) setInstance(new EiPreferenceHelper(ctx));
        return getInstance();
    }

    public static EiPreferenceHelper getInstance() {
        return instance;
    }

    private static void setInstance(EiPreferenceHelper instance) {
        EiPreferenceHelper.instance = instance;
    }

    public void saveTutorialFlag() {
        // Writes 1 under the current email in a separate file named after the package, so the flag
        // is kept per account and is untouched by logout, which only writes to the main file.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(getEmail(), 1);
        editor.commit();
    }

    public void saveHeaders(HeadersModel headers) {
        editor = pref.edit();
        // Stores whatever HeadersModel.toString returns; getHeaders parses that string with Gson,
        // so it must be JSON for HeadersModel.
        if (headers != null)
            editor.putString(HEADERS, headers.toString());
        else
            editor.putString(HEADERS, null);

        editor.commit();
    }

    /**
     * A null result here is what isLoggedIn treats as signed out.
     */
    public HeadersModel getHeaders() {
        String json = pref.getString(HEADERS, null);
        if (json != null)
            return new Gson().fromJson(json, HeadersModel.class);

        return null;
    }

    /**
     * Returns 1 when no email is stored; otherwise returns the per-email value from the
     * package-named file, which is 1 once saveTutorialFlag has run for that email and 0 before
     * that.
     */
    public int showTutorial() {
        if (getEmail() == null) return 1;

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(getEmail(), 0);
    }

    /**
     * Missing keys read as false here, as 0 in getIntPrefValue and as null in getStringPrefValue,
     * and the getters built on these inherit those defaults.
     */
    public boolean getBooleanPrefValue(String key) {
        return pref.getBoolean(key, false);
    }

    /**
     * commit writes synchronously, so a read made right after this call sees the new value.
     */
    public void saveBooleanPrefValue(String key, boolean val) {
        editor = pref.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    public int getIntPrefValue(String key) {
        return pref.getInt(key, 0);
    }

    public void saveIntPrefValue(String key, int val) {
        editor = pref.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    public String getStringPrefValue(String key) {
        return pref.getString(key, null);
    }

    public void saveStringPrefValue(String key, String val) {
        editor = pref.edit();
        editor.putString(key, val);
        editor.commit();
    }

    public ArrayList<Integer> getSavedLiveMatches() {
        String prefs = pref.getString(LIVE_MATCHES, null);
        ArrayList<Integer> values = new ArrayList<>();
        // An absent or empty entry yields an empty, mutable list rather than null.
        if (prefs == null || prefs.length() <= 0)
            return values;

        // split takes a regex, so the pipe is escaped: "3|17" becomes "3" and "17", then [3, 17].
        // A piece that is not an integer makes Integer.parseInt throw NumberFormatException.
        String[] vals = prefs.split("\\|");

        for (String value : vals)
            values.add(Integer.parseInt(value));

        return values;
    }

    public void saveLiveMatches(List<Integer> values) {
        editor = pref.edit();

        List<String> valsAsStr = new ArrayList<String>();
        for (Integer x : values)
            valsAsStr.add(String.valueOf(x));

        // Joins the ids with a pipe, so [3, 17] becomes "3|17", the format getSavedLiveMatches
        // splits. An empty list stores "", which reads back as an empty list.
        String result = TextUtils.join("|", valsAsStr);
        editor.putString(LIVE_MATCHES, result).commit();
    }

    public String getLastVideoType() {
        return getStringPrefValue("video_type");
    }

    public void saveLastVideoType(String value) {
        saveStringPrefValue("video_type", value);
    }

    public String getLastCategory() {
        return getStringPrefValue("category");
    }

    public void saveLastCategory(String value) {
        saveStringPrefValue("category", value);
    }

    public String getLastVideoName() {
        return getStringPrefValue("video_name");
    }

    public void saveLastVideoName(String value) {
        saveStringPrefValue("video_name", value);
    }

    public String getToken() {
        return getStringPrefValue("user_token");
    }

    public void saveToken(String value) {
        saveStringPrefValue("user_token", value);
    }

    /**
     * 0 when no id is saved, which is also the value logout writes.
     */
    public int getId() {
        return getIntPrefValue("user_id");
    }

    public void saveId(int value) {
        saveIntPrefValue("user_id", value);
    }


    public String getUuid() {
        return getStringPrefValue("user_uuid");
    }

    public void saveUuid(String value) {
        saveStringPrefValue("user_uuid", value);
    }


    public String getName() {
        return getStringPrefValue("user_name");
    }


    public boolean getUsageTerms() {
        return getBooleanPrefValue("aceita_os_termos_de_uso");
    }

    public void setUsageTerms(Boolean acceptsTerms) {
        saveBooleanPrefValue("aceita_os_termos_de_uso", acceptsTerms);
    }

    public void saveName(String value) {
        saveStringPrefValue("user_name", value);
    }

    public String getEmail() {
        return getStringPrefValue("user_email");
    }

    public void saveEmail(String value) {
        saveStringPrefValue("user_email", value);
    }

    public Boolean getSemEmail() {
        return getBooleanPrefValue("user_sem_email");
    }

    public void saveSemEmail(Boolean value) {
        saveBooleanPrefValue("user_sem_email", value);
    }

    public void saveTel(String value) {
        saveStringPrefValue("user_tel", value);
    }

    public String getTel() {
        return getStringPrefValue("user_tel");
    }

    public void saveCPF(String value) {
        saveStringPrefValue("cpf", value);
    }

    public String getCPF() {
        return getStringPrefValue("cpf");
    }

    /**
     * Derived from the stored plan id, which is 0 when none is saved.
     */
    public Payment.PlanType getPlanType() {
        return Payment.PlanType.getPlanType(getPlanId());
    }

    public void savePlanId(int value) {
        saveIntPrefValue("user_plano", value);
    }

    public int getPlanId() {
        return pref.getInt("user_plano", 0);
    }

    public void savePlanName(String value) {
        saveStringPrefValue("user_plano_nome", value);
    }

    public String getPlanName() {
        return pref.getString("user_plano_nome", null);
    }

    public void savePaymentMethodModel(UserModel.FormaPagamento formaPagamento) {
        String value = null;

        // A null method, or one Gson fails to serialise, stores null and so clears the previous
        // value.
        if (formaPagamento != null)
            try {
                value = new Gson().toJson(formaPagamento);
            } catch (Exception ex) {
                Timber.e(ex);
            }

        saveStringPrefValue("user_payment_method", value);
    }

    public void savePaymentMethod(String paymentMethodString) {
        saveStringPrefValue("user_payment_method_string", paymentMethodString);
    }

    public String getStringPaymentMethod() {
        return getStringPrefValue("user_payment_method_string");
    }

    /**
     * Null when nothing is stored or the stored JSON cannot be parsed; the parse error is logged.
     */
    public UserModel.FormaPagamento getPaymentMethod() {

        String json = getStringPrefValue("user_payment_method");

        if (json != null) {
            try {
                return new Gson().fromJson(json, UserModel.FormaPagamento.class);
            } catch (Exception ex) {
                Timber.e(ex);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Falls back to NENHUM when no payment method is stored or it fails to parse.
     */
    public Payment.Type getUserTipoPagamento() {
        UserModel.FormaPagamento formaPagamento = getPaymentMethod();
        if (formaPagamento != null)
            return Payment.Type.getUserStatus(formaPagamento.getId());
        else return Payment.Type.NENHUM;
    }

    public int getAplicacaoOrigem() {
        return getIntPrefValue("aplicacao_origem");
    }

    public void saveVideoPrivado(boolean value) {
        saveBooleanPrefValue("user_video_privado", value);
    }

    public boolean getVideoPrivado() {
        return getBooleanPrefValue("user_video_privado");
    }

    public void saveUOlUser(boolean value) {
        saveBooleanPrefValue("user_uol_tv", value);
    }

    public boolean isUOlUser() {
        return getBooleanPrefValue("user_uol_tv");
    }

    /**
     * Requires both stored headers, meaning signed in, and the private-video flag from the last
     * saveUser.
     */
    public boolean canSeeVideoPrivate() {
        return isLoggedIn() && getBooleanPrefValue("user_video_privado");
    }

    public void saveVideoDegustacao(boolean value) {
        saveBooleanPrefValue("user_video_degustacao", value);
    }

    public boolean getVideoDegustacao() {
        return getBooleanPrefValue("user_video_degustacao");
    }

    public void saveAppVersion(Integer value) {
        saveIntPrefValue("appversion", value);
    }

    public void saveAplicacaoOrigem(int aplicacaoOrigem) {
        saveIntPrefValue("aplicacao_origem", aplicacaoOrigem);
    }

    public Integer getAppVersion() {
        return getIntPrefValue("appversion");
    }


    public void saveRegId(String value) {
        Utils.dLog("Reg id saved");
        saveStringPrefValue("regid", value);
    }

    public void saveActivePromo(UserModel.Promocao promocao) {
        String value = null;
        if (promocao != null) {
            try {
                value = new Gson().toJson(promocao);

            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
        saveStringPrefValue("user_active_promo", value);
    }

    /**
     * A missing entry passes null to Gson, which returns null; parse errors are logged and also
     * yield null.
     */
    public UserModel.Promocao getActivePromo() {
        try {
            String stringPromocao = getStringPrefValue("user_active_promo");
            UserModel.Promocao promocao = new Gson().fromJson(stringPromocao, UserModel.Promocao.class);
            return promocao;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public String getRegId() {
        return getStringPrefValue("regid");
    }


    public boolean canSeeVideoFree() {
        // The default is true when the key was never written. If saveUser stored false, the result
        // falls back to isLoggedIn: no key gives true, false with headers gives true, and false
        // without headers gives false.
        boolean degustacao = pref.getBoolean("user_video_degustacao", true);

        if (!degustacao) degustacao = isLoggedIn();

        return degustacao;
    }


    /**
     * Signed-in state depends only on stored headers, not on the legacy token that getUserStatus
     * checks.
     */
    public boolean isLoggedIn() {
        return getHeaders() != null;
    }

    public boolean isPremium() {
        return getBooleanPrefValue("is_premium");
    }

    public void setIsPremium(boolean isPremium) {
        saveBooleanPrefValue("is_premium", isPremium);
    }

    /**
     * Uses the same toString-to-JSON round trip as saveHeaders, read back by getUserPlan.
     */
    public void setUserPlan(SubscriptionModel model) {
        if (model != null)
            saveStringPrefValue("subscription_plan", model.toString());
        else saveStringPrefValue("subscription_plan", null);
    }

    public SubscriptionModel getUserPlan() {
        String json = getStringPrefValue("subscription_plan");
        if (json != null)
            return new Gson().fromJson(json, SubscriptionModel.class);
        return null;
    }

    /**
     * Older screens' account state: ASSINANTE while the server grants access, else the legacy
     * API's status code saved with the user, ANONIMO while no legacy token is stored.
     */
    public UserStatus getUserStatus() {
        if (isPremium()) return UserStatus.ASSINANTE;
        return !Utils.isStringEmpty(getToken()) ? UserStatus.getUserStatus(getIntPrefValue("user_status")) : UserStatus.ANONIMO;
    }

    public String getCupom() {
        UserModel.Promocao promocao = getActivePromo();
        return promocao != null ? promocao.getCupom() : null;
    }

    public String getFbId() {
        return getStringPrefValue("user_facebook_id");
    }

    public boolean isSocialUser() {
        // True when a Facebook id or a Google id is stored and not empty according to
        // Utils.isStringEmpty.
        return !Utils.isStringEmpty(getFbId()) || !Utils.isStringEmpty(getGpId());
    }

    public String getGpId() {
        return getStringPrefValue("user_google_id");
    }

    public void saveGpId(String value) {
        saveStringPrefValue("user_google_id", value);
    }

    public String getGpToken() {
        return getStringPrefValue("user_google_token");
    }

    public void saveGpToken(String value) {
        saveStringPrefValue("user_google_token", value);
    }

    public void logoutGooglePlus() {
        // Writes empty strings rather than removing the keys.
        saveGpId("");
        saveGpToken("");
    }

    /**
     * Defaults to true until showTutorial(Boolean) writes a value.
     */
    public Boolean showPlayerTutorial() {
        return pref.getBoolean("user_player_tutorial", true);
    }

    public void showTutorial(Boolean value) {
        saveBooleanPrefValue("user_player_tutorial", value);
    }


    public String getIMEI1() {
        return getStringPrefValue("user_imei_1");
    }

    public void saveIMEI1(String value) {
        saveStringPrefValue("user_imei_1", value);
    }

    public void saveIMEI2(String value) {
        saveStringPrefValue("user_imei_2", value);
    }

    public void saveHasPermission(boolean value) {
        saveBooleanPrefValue("user_imei_permission", value);
    }

    /**
     * imeimodel must be non-null; its three fields go to separate keys.
     */
    public void saveIMEIObj(IMEIModel imeimodel) {
        saveTextoAssinatura(imeimodel.texto_assinatura);
        saveTextoPoupUp(imeimodel.texto_popup);
        saveIMEIDisponivel(imeimodel.disponivel);
    }

    public void saveTextoPoupUp(String response) {
        saveStringPrefValue("user_imei_poupup", response);
    }

    public void saveTextoAssinatura(String response) {
        saveStringPrefValue("user_imei_texto_assinatura", response);
    }

    public boolean getIMEIDisponivel() {
        return getBooleanPrefValue("user_imei_disponivel");
    }

    public void saveIMEIDisponivel(boolean value) {
        saveBooleanPrefValue("user_imei_disponivel", value);
    }

    public void saveSkipUserUpdate(boolean skipUserUpdate) {
        this.mSkipUserUpdate = skipUserUpdate;
    }

    public boolean getSkipUserUpdate() {
        return mSkipUserUpdate;
    }

    public void saveSkipWelcome(boolean skipWelcome) {
        saveBooleanPrefValue("skip_welcome", skipWelcome);
    }

    public boolean getSkipWelcome() {
        return getBooleanPrefValue("skip_welcome");
    }

    public String getUtm_source() {
        return getStringPrefValue("utm_source");
    }

    public String getUtm_campaign() {
        return getStringPrefValue("utm_campaign");
    }

    public String getUtm_medium() {
        return getStringPrefValue("utm_medium");
    }

    public String getUtm_term() {
        return getStringPrefValue("utm_term");
    }

    public String getUtm_content() {
        return getStringPrefValue("utm_content");
    }

    public long getLastSync() {
        return pref.getLong("sync_date", 0);
    }

    public void saveLastSync() {
        // Stores the current epoch milliseconds, which needSync compares against.
        Calendar cal = Calendar.getInstance();

        editor = pref.edit();

        // Saving date in utc format
        editor.putLong("sync_date", cal.getTimeInMillis());
        editor.commit();
    }

    public boolean needSync() {
        Calendar cal = Calendar.getInstance();

        // 0 means no sync was ever saved, so a fresh install or cleared data always syncs.
        if (getLastSync() == 0)
            return true;

        long diff = cal.getTimeInMillis() - getLastSync();
        // Integer division by 86,400,000 ms counts whole elapsed days: 90,000,000 ms gives 1 and
        // returns true, while 86,399,999 ms gives 0 and returns false.
        long diffDays = diff / (24 * 60 * 60 * 1000);

        if (diffDays >= 1)
            return true;

        return false;
    }

    /**
     * saveHeaders(null) is the step that makes isLoggedIn false. Email, name, tel and CPF become
     * empty strings, while token, uuid and plan name become null. The per-email tutorial flag, the
     * UTM values and the live matches are left as they are.
     */
    public void logout() {

        saveUOlUser(false);
        saveUuid(null);
        saveId(0);
        saveToken(null);
        setUsageTerms(false);
        saveName("");
        saveEmail("");
        saveSemEmail(false);
        saveTel("");
        saveCPF("");
        saveSkipUserUpdate(false);
        saveSkipWelcome(false);
        savePlanId(0);
        savePlanName(null);
        saveHeaders(null);
        setUserPlan(null);
        setIsPremium(false);
        savePaymentMethod(null);
        savePaymentMethodModel(null);
        // Hands off to the injected use case's own logout after the local keys are reset.
        mSubscriptionUseCase.logout();

        //RegId
        if (getRegId() != null && !getRegId().equalsIgnoreCase("")) {
            // Only written when a registration id is stored, so an absent or already empty one is
            // left as it is.
            saveRegId("");
        }

        logoutGooglePlus();
    }


    /**
     * Uses the same toString-to-JSON convention as saveHeaders under the USER key, read back by
     * getUserAuthModel.
     */
    public void saveUserAuthModel(UserAuthModel user) {
        editor = pref.edit();

        if (user != null) {
            editor.putString(USER, user.toString());
        } else {
            editor.putString(USER, null);
        }


        editor.commit();
    }

    public UserAuthModel getUserAuthModel() {
        String json = pref.getString(USER, null);
        if (json != null)
            return new Gson().fromJson(json, UserAuthModel.class);

        return null;
    }

    /**
     * Spreads the model over individual keys, so userModel must be non-null. A model without a
     * plan stores plan id 0 and a null plan name.
     */
    public void saveUser(UserModel userModel) {
        saveId(userModel.getId());
        saveUuid(userModel.getUuid());
        saveName(userModel.getNome());
        setUsageTerms(userModel.getUsageTerms());
        savePartner(userModel.getPartner());
        saveTel(userModel.getTelefone());
        saveEmail(userModel.getEmail());
        saveSemEmail(userModel.getSem_email());
        saveGpId(userModel.getGp_id());
        saveStringPrefValue("user_facebook_id", userModel.getFb_id());
        // The status code is stored only here and read back by getUserStatus.
        saveIntPrefValue("user_status", userModel.getStatus());
        saveGpToken(userModel.getGp_access_token());
        saveVideoDegustacao(userModel.isDegustacao());
        saveVideoPrivado(userModel.isPrivado());
        saveAplicacaoOrigem(userModel.aplicacao_origem);
        saveActivePromo(userModel.getPromocao_ativa());
        savePaymentMethodModel(userModel.getForma_pagamento());
        saveCPF(userModel.getCpf());
        savePlanId(userModel.getPlano() != null ? userModel.getPlano().getId() : 0);
        savePlanName(userModel.getPlano() != null ? userModel.getPlano().getNome() : null);
        // The stored token is kept when the incoming model has none, so saving a model without a
        // token does not erase it.
        if (userModel.getToken() != null) saveToken(userModel.getToken());
    }

    private void savePartner(String partner) {
        saveStringPrefValue("partner", partner);
    }

    private String getPartner() {
        return getStringPrefValue("partner");
    }

    /**
     * Rebuilds a UserModel from the stored keys. The Facebook id, Google id and status written by
     * saveUser are not copied back.
     */
    public UserModel getUserModel() {
        UserModel userModel = new UserModel();
        userModel.setId(getId());
        userModel.setUuid(getUuid());
        userModel.setUsageTerms(getUsageTerms());
        userModel.setNome(getName());
        userModel.setTelefone(getTel());
        userModel.setPartner(getPartner());
        userModel.setEmail(getEmail());
        userModel.setSem_email(getSemEmail());
        userModel.setGp_access_token(getGpToken());
        userModel.setDegustacao(getVideoDegustacao());
        userModel.setPrivado(getVideoPrivado());
        userModel.setToken(getToken());
        userModel.getPlano().setId(getPlanId());
        userModel.getPlano().setNome(getPlanName());
        userModel.setForma_pagamento(getPaymentMethod());
        userModel.aplicacao_origem = getAplicacaoOrigem();
        userModel.setPromocao_ativa(getActivePromo());
        userModel.setCpf(getCPF());
        return userModel;
    }
}
