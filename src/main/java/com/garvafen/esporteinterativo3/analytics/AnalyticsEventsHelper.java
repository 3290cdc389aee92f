/*
 * Logs the app's analytics events to Firebase Analytics through static helper methods. Each public
 * method takes the caller's Activity and a FirebaseAnalytics instance, and does nothing at all
 * when that instance is null. Otherwise it fills a Bundle with keys for that event and passes the
 * event name and bundle to one of two private sendEvent overloads. Those overloads write a Timber
 * debug line and then call logEvent. No state is kept between calls, and event names come either
 * from the private constants below or from FirebaseAnalytics.Event.
 */
package com.garvafen.esporteinterativo3.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * Every member is static and no field changes after class loading, so a call needs no setup beyond
 * a FirebaseAnalytics instance.
 */
public class AnalyticsEventsHelper {

    /**
     * These strings are the event names passed to logEvent and the names the reports show, so
     * renaming a constant changes nothing while changing its value records the same action under a
     * new event name.
     */
    private static final String TEAM_SELECTED = "team_selected";
    private static final String MATCH_TAB_TEAM_LINEUP = "match_tab_lineup";
    private static final String MATCH_TAB_LIVE = "match_tab_live";
    private static final String MATCH_TAB_STATISTICS = "match_tab_statistics";
    private static final String MATCH_TAB_OTHER = "match_tab_other";
    private static final String SUBSCRIPTION_OPEN = "subscription_open";
    private static final String CHOOSE_PLAN = "choose_plan";
    private static final String SUBSCRIPTION_CLOSE = "subscription_close";
    public static final String PURCHASE_GOOGLE_PLAY_STORE = "purchase_android_store";
    public static final String PURCHASE_CREDIT_CARD = "purchase_android_card";
    private static final String SELECTED_CHANNEL = "selected_channel";
    private static final String SELECTED_CATEGORY = "selected_category";
    private static final String SELECTED_VOD = "selected_vod";
    private static final String TEAM_MATCHES = "team_matches";
    private static final String TEAM_MATCH_SELECTED = "team_match_selected";
    private static final String TEAM_CHAMPIONSHIPS = "team_championships";
    private static final String TEAM_CHAMPIONSHIP_SELECTED = "team_championship_selected";
    private static final String TEAM_SAVE = "team_save";
    private static final String TEAM_EDIT = "team_edit";
    private static final String USER_ADD_TEAM = "user_add_team";
    private static final String SELECT_CONTENT = "select_content";
    private static final String SHARE = "share";
    private static final String GENERATE_LEAD = "generate_lead";
    private static final String ADD_TO_PLAYLIST = "add_to_playlist";
    private static final String SEARCH = "search";
    /**
     * Capital L, unlike the other names; keep the exact string, because every login method below
     * records its event under it.
     */
    private static final String LOGIN = "Login";
    private static final String FORGOT_PASSWORD = "forgot_password";
    private static final String STREAMING_TO = "streaming_to";
    private static final String VIDEO = "video";
    private static final String CANCEL_ACCOUNT = "cancel_account";
    /**
     * The methods that send the three cancel-flow names don't match them one to one: the
     * three-argument sendSubscriptionCancelEvent sends SUBSCRIPTION_CANCEL_CANCELLED, the
     * four-argument overload sends SUBSCRIPTION_CANCEL_REASON, and sendSubscriptionCancelledEvent
     * sends SUBSCRIPTION_CANCEL_COMPLETE.
     */
    private static final String SUBSCRIPTION_CANCEL_REASON = "subscription_cancel_reason";
    private static final String SUBSCRIPTION_CANCEL_COMPLETE = "subscription_cancel_complete";
    private static final String SUBSCRIPTION_CANCEL_CANCELLED = "subscription_cancel_cancelled";
    private static final String SUBSCRIPTION_COMPLETED = "subscription_completed";
    private static final String SUBSCRIPTION_START = "subscription_start";


    /**
     * Every login sender logs the same LOGIN event and differs only in the "provider" value, so
     * reports separate sign-ins by that parameter; adding a provider means copying this shape with
     * a new string.
     */
    public static void sendLoginGoogle(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        // This null check is the only guard against a missing analytics instance, since sendEvent
        // calls logEvent without checking; each public method below repeats it for the same
        // reason.
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "google");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginUol(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "uol");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginVivo(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "vivo");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginOi(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "oi");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginPlayhub(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "playhub");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginVero(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "vero");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginLinq(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "linq");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginPrimepass(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "primepass");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginClaroNxt(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "claronxt");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginPointNet(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "pointnet");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginEmail(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "email");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    public static void sendLoginPhone(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("provider", "phone");
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.LOGIN, params);
        }
    }

    /**
     * Takes the parameterless sendEvent overload, so the event is logged with a null bundle and
     * carries nothing beyond its name.
     */
    public static void sendForgotPassword(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.FORGOT_PASSWORD);
        }
    }

    /**
     * The three match-tab senders each log their own parameterless event, so a tab is identified
     * by the event name alone, not by a parameter.
     */
    public static void sendEventMatchTabLineup(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.MATCH_TAB_TEAM_LINEUP);
        }
    }

    public static void sendEventMatchTabLive(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics != null){
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.MATCH_TAB_LIVE);
        }
    }

    public static void sendEventMatchTabStatistics(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics != null){
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.MATCH_TAB_STATISTICS);
        }
    }

    /**
     * value must be non-null, because doubleValue is called on it and a null would throw a
     * NullPointerException after the null check on firebaseAnalytics has passed.
     */
    public static void sendAddPaymentInfoEvent(Activity activity, FirebaseAnalytics firebaseAnalytics,String paymentMethod, BigDecimal value, String currency){
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentMethod);
            // The BigDecimal becomes the nearest double, so an amount such as 19.90 is sent as a
            // binary approximation rather than an exact decimal.
            params.putDouble(FirebaseAnalytics.Param.VALUE, value.doubleValue());
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            // Sent under the library's own ADD_PAYMENT_INFO event name rather than a constant from
            // this class.
            sendEvent(activity, firebaseAnalytics, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, params);
        }
    }

    public static void sendBeginCheckoutEvent(Activity activity, FirebaseAnalytics firebaseAnalytics){
        if(firebaseAnalytics != null){
            // Sent under the library's BEGIN_CHECKOUT event name with no parameters.
            sendEvent(activity, firebaseAnalytics, FirebaseAnalytics.Event.BEGIN_CHECKOUT);
        }
    }

    /**
     * price is stored as text exactly as the caller passes it, while value carries the numeric
     * amount, so a report can show both the display string and a summable number.
     */
    public static void sendChoosePlanEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String planId, String planName, String price, double value, String currency) {
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putString("plan_id", planId);
            params.putString("plan_name", planName);
            params.putString(FirebaseAnalytics.Param.PRICE, price);
            params.putDouble(FirebaseAnalytics.Param.VALUE, value);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.CHOOSE_PLAN, params);
        }
    }

    public static void sendEcommercePurchaseEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String planName, String planId, double value, String price, String currency, String transactionId){
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putDouble(FirebaseAnalytics.Param.VALUE, value);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            // The transaction id sits under the library's TRANSACTION_ID key, next to the numeric
            // value and currency.
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
            sendEvent(activity, firebaseAnalytics, FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);
        }
    }

    /**
     * Sends SUBSCRIPTION_CANCEL_CANCELLED with only the "type" key; the overload below adds a
     * reason and sends a different event.
     */
    public static void sendSubscriptionCancelEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String type){
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putString("type", type);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.SUBSCRIPTION_CANCEL_CANCELLED, params);
        }
    }

    /**
     * Overload that sends SUBSCRIPTION_CANCEL_REASON with both "type" and "reason"; a null reason
     * is still put into the bundle here, unlike sendCancelAccountEvent.
     */
    public static void sendSubscriptionCancelEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String type, String reason){
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putString("type", type);
            params.putString("reason", reason);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.SUBSCRIPTION_CANCEL_REASON, params);
        }
    }

    /**
     * Despite the close name, sends SUBSCRIPTION_CANCEL_COMPLETE, not
     * SUBSCRIPTION_CANCEL_CANCELLED.
     */
    public static void sendSubscriptionCancelledEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String type){
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putString("type", type);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.SUBSCRIPTION_CANCEL_COMPLETE, params);
        }
    }

    public static void sendSubscriptionOpenEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String source, String program) {
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            // source goes under the library's standard SOURCE key, the same key the channel,
            // category and VOD events use.
            params.putString(FirebaseAnalytics.Param.SOURCE, source);
            // TextUtils.isEmpty is true for both null and "", so in either case the "program" key
            // is left out of the bundle entirely instead of being sent empty.
            if (!TextUtils.isEmpty(program)) {
                params.putString("program", program);
            }
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.SUBSCRIPTION_OPEN, params);
        }
    }

    /**
     * Sends SUBSCRIPTION_START and sendSubscriptionCompletedEvent below sends
     * SUBSCRIPTION_COMPLETED, each with the same "sku" key, so a start and its completion can be
     * matched by sku.
     */
    public static void sendSubscriptionStartEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String sku){
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putString("sku", sku);
            sendEvent(activity, firebaseAnalytics, SUBSCRIPTION_START, params);
        }
    }

    public static void sendSubscriptionCompletedEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String sku){
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putString("sku", sku);
            sendEvent(activity, firebaseAnalytics, SUBSCRIPTION_COMPLETED, params);
        }
    }

    /**
     * Parameterless event, logged through the overload that passes a null bundle.
     */
    public static void sendSubscriptionCloseEvent(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        if(firebaseAnalytics!= null){
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.SUBSCRIPTION_CLOSE);
        }
    }

    /**
     * Unlike sendSubscriptionOpenEvent, "program" is always put here, even when null or empty.
     */
    public static void sendChannelSelectedEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String channelId, String source, String program){
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("channel_id", channelId);
            params.putString(FirebaseAnalytics.Param.SOURCE, source);
            params.putString("program", program);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.SELECTED_CHANNEL, params);
        }
    }

    /**
     * Category and VOD selection follow the same pattern: one id key of their own plus the shared
     * SOURCE key.
     */
    public static void sendCategorySelectedEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String categoryId, String source){
        if(firebaseAnalytics!= null){
            Bundle params = new Bundle();
            params.putString("category_id", categoryId);
            params.putString(FirebaseAnalytics.Param.SOURCE, source);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.SELECTED_CATEGORY,params);
        }
    }

    public static void sendVODSelectedEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String vodId, String source){
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putString("vod_id", vodId);
            params.putString(FirebaseAnalytics.Param.SOURCE, source);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.SELECTED_VOD, params);
        }
    }

    /**
     * Both id and name are sent, so reports can group by the stable id and still show a readable
     * name.
     */
    public static void sendTeamSelectedEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String teamId, String teamName){
        if(firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("team_id", teamId);
            params.putString("team_name", teamName);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.TEAM_SELECTED, params);
        }
    }

    /**
     * Parameterless event; the team-match choice that follows is sent separately by
     * sendMatchSelectedEvent with the match id and name.
     */
    public static void sendTeamMatchesEvent(Activity activity, FirebaseAnalytics firebaseAnalytics){
        if(firebaseAnalytics != null) {
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.TEAM_MATCHES);
        }
    }

    public static void sendMatchSelectedEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String matchId, String matchName){
        if(firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("match_id", matchId);
            params.putString("match_name", matchName);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.TEAM_MATCH_SELECTED, params);
        }
    }

    /**
     * Parameterless, like sendTeamMatchesEvent; the championship picked afterwards is sent by
     * sendChampionShipSelectedEvent.
     */
    public static void sendTeamChampionshipsEvent(Activity activity, FirebaseAnalytics firebaseAnalytics){
        if(firebaseAnalytics != null){
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.TEAM_CHAMPIONSHIPS);
        }
    }

    public static void sendChampionShipSelectedEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String championshipId, String championshipName){
        if(firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("championship_id", championshipId);
            params.putString("championship_name", championshipName);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.TEAM_CHAMPIONSHIP_SELECTED, params);
        }
    }

    /**
     * Save and edit are told apart only by event name; neither carries a team id.
     */
    public static void sendTeamSaveEvent(Activity activity, FirebaseAnalytics firebaseAnalytics){
        if(firebaseAnalytics != null) {
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.TEAM_SAVE);
        }
    }

    public static void sendTeamEditEvent(Activity activity, FirebaseAnalytics firebaseAnalytics){
        if(firebaseAnalytics != null) {
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.TEAM_EDIT);
        }
    }

    /**
     * Only the team name is sent, unlike sendTeamSelectedEvent, which also sends an id.
     */
    public static void sendUserAddTeamEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String teamName){
        if(firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("team_name", teamName);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.USER_ADD_TEAM, params);
        }
    }

    public static void sendSelectContentEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String videoName, String id, boolean isRestrict, String listName){
        if(firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("video_name", videoName);
            // The id argument is stored under the "position" key, the key sendShareEvent and
            // sendAddToPlaylistEvent use for their position argument, so all three events share
            // one parameter name.
            params.putString("position", id);
            // "is_restrict" is put as a boolean, so it stays a true/false value in the bundle
            // rather than text.
            params.putBoolean("is_restrict", isRestrict);
            params.putString("list_name", listName);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.SELECT_CONTENT, params);
        }
    }

    /**
     * Same video_name, position and is_restrict keys as sendSelectContentEvent, but without
     * list_name.
     */
    public static void sendShareEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String videoName, String position, boolean isRestrict){
        if(firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("video_name", videoName);
            params.putString("position", position);
            params.putBoolean("is_restrict", isRestrict);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.SHARE, params);
        }
    }

    /**
     * Carries the same plan, value, price and currency keys as sendChoosePlanEvent, under the
     * GENERATE_LEAD name instead.
     */
    public static void sendGenerateLeadEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String planName, String planId, double value, String price, String currency){
        if(firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("plan_name", planName);
            params.putString("plan_id", planId);
            params.putDouble(FirebaseAnalytics.Param.VALUE, value);
            params.putString(FirebaseAnalytics.Param.PRICE, price);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.GENERATE_LEAD, params);
        }
    }

    public static void sendAddToPlaylistEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String videoName, String position, Boolean isRestrict){
        if(firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("video_name", videoName);
            params.putString("position", position);
            // isRestrict is a boxed Boolean that putBoolean unboxes, so a null argument throws a
            // NullPointerException here instead of being sent.
            params.putBoolean("is_restrict", isRestrict);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.ADD_TO_PLAYLIST, params);
        }
    }

    /**
     * Parameterless event, logged with a null bundle.
     */
    public static void sendStreamingToEvent(Activity activity, FirebaseAnalytics firebaseAnalytics){
        if(firebaseAnalytics != null) {
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.STREAMING_TO);
        }
    }

    public static void sendSearchEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String searchTerm){
        if(firebaseAnalytics != null) {
            Bundle params = new Bundle();
            // The term goes under the library's SEARCH_TERM key, while the event name itself is
            // this class's own "search" string.
            params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.SEARCH, params);
        }
    }

    /**
     * One VIDEO event covers every player action; the caller's action string in "action" is what
     * tells them apart.
     */
    public static void sendVideoEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String action, String videoName){
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            params.putString("action", action);
            params.putString("video_name", videoName);
            sendEvent(activity, firebaseAnalytics, AnalyticsEventsHelper.VIDEO, params);
        }
    }

    public static void sendCancelAccountEvent(Activity activity, FirebaseAnalytics firebaseAnalytics, String reason, String planName, String planId, double value, String price, String currency) {
        if(firebaseAnalytics != null){
            Bundle params = new Bundle();
            // An empty or null reason leaves the key out, so a cancel with no reason differs from
            // one with a reason by the key being missing, not by an empty value.
            if(!TextUtils.isEmpty(reason)) {
                params.putString("reason", reason);
            }
            params.putString("plan_name", planName);
            params.putString("plan_id", planId);
            // As in the other plan events, price is kept as text and value as the number.
            params.putDouble(FirebaseAnalytics.Param.VALUE, value);
            params.putString(FirebaseAnalytics.Param.PRICE, price);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            sendEvent(activity,firebaseAnalytics, AnalyticsEventsHelper.CANCEL_ACCOUNT, params);
        }
    }

    /**
     * Overload for events without parameters: it passes null as the bundle to logEvent and logs
     * only the name to Timber.
     */
    private static void sendEvent(final Activity activity, FirebaseAnalytics firebaseAnalytics, String eventId) {
        // Timber prints this only when a logging tree is planted, so the line has no effect where
        // none is.
        Timber.d("Analytics Event: %s", eventId);
        firebaseAnalytics.logEvent(eventId, null);
    }

    private static void showEventToast(final Activity activity, String eventId) {
        Toast.makeText(activity, String.format("Evento: %s", eventId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Overload for events with parameters; eventParams must be non-null because toString is called
     * on it, and each caller in this class passes a freshly built Bundle.
     */
    private static void sendEvent(final Activity activity, FirebaseAnalytics firebaseAnalytics, String eventId, Bundle eventParams) {
        // The bundle's toString lists its keys and values, so this debug line shows exactly what
        // is passed to logEvent just below.
        Timber.d("Analytics Event: %s - %s", eventId, eventParams.toString());

        firebaseAnalytics.logEvent(eventId, eventParams);
    }

    private static void showEventWithBundleToast(final Activity activity, String eventId, Bundle eventParams) {
        Toast.makeText(activity, String.format("Evento: %s - %s", eventId, eventParams.toString()), Toast.LENGTH_LONG).show();
    }




}
