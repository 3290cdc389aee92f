/*
 * Sends analytics events to Firebase Analytics, with each enum constant mapping one event to its
 * Firebase event name and up to six parameter key names. The static helpers build an Android
 * Bundle by putting the caller's values under a constant's keys, in key order, then hand the name
 * and bundle to FirebaseAnalytics.logEvent. Several helpers first check the constant passed in,
 * either by identity or by a substring of its event name, and log nothing when the check fails. No
 * state changes after the constants are built, so the helpers can be called in any order and from
 * any number of places.
 */
package com.garvafen.esporteinterativo3;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Each constant keeps only strings: the event name and the key names given to its constructor. Key
 * fields beyond the number of names a constant passes stay null, so a helper should only read keys
 * that its constant defines.
 */
public enum FirebaseEvents {

    //Eventos de Estado
    LOGIN_PROVIDER_FB("login", "provider", "facebook"),
    /**
     * Every login constant uses the event name "login", with "provider" as key1 and the provider
     * itself as key2. sendLoginEvent sends key1 as the Bundle key and key2 as its value, so
     * LOGIN_PROVIDER_GOOGLE logs login with provider=google.
     */
    LOGIN_PROVIDER_GOOGLE("login", "provider", "google"),
    LOGIN_PROVIDER_UOL("login", "provider", "uol"),
    LOGIN_PROVIDER_EMAIL("login", "provider", "email"),
    LOGIN_PROVIDER_PHONE("login", "provider", "phone"),
    /**
     * The name "forgot_password" does not contain "login", so sendLoginEvent drops this constant;
     * sendEvent sends it with no parameters.
     */
    LOGIN_FORGOT_PASSWORD("forgot_password"),

    /**
     * sendSubscriptionOpenEvent puts its subscription argument under "source". It adds "program"
     * only when the program argument is non-empty.
     */
    SUBSCRIPTION_OPEN("subscription_open", "source", "program"),
    SUBSCRIPTION_CLOSE("subscription_close"),
    SUBSCRIPTION_START("subscription_start", "sku"),
    SUBSCRIPTION_COMPLETED("subscription_completed", "sku"),
    SUBSCRIPTION_TERMS_CONDITIONS("subscription_terms_conditions"),
    SUBSCRIPTION_PRIVACY_POLICY("subscription_privacy_policy"),
    /**
     * "subscription_cancelled" contains "subscription_cancel", so sendSubscriptionCancelEvent
     * accepts this constant as well as the SUBSCRIPTION_CANCEL_* ones. Its single key "sku"
     * receives that method's product argument.
     */
    SUBSCRIPTION_CANCELLED("subscription_cancelled", "sku"),
    SUBSCRIPTION_CANCEL_START("subscription_cancel_start", "type"),
    SUBSCRIPTION_CANCEL_CANCELLED("subscription_cancel_cancelled", "type"),
    /**
     * Among the constants that pass the "subscription_cancel" check, only this one defines a
     * second key, "reason". For the others, key2 is null when sendSubscriptionCancelEvent writes
     * the reason.
     */
    SUBSCRIPTION_CANCEL_REASON("subscription_cancel_reason", "type", "reason"),
    SUBSCRIPTION_CANCEL_COMPLETE("subscription_cancel_complete", "type"),

    SELECTED_CHANNEL("selected_channel", "channel_id", "source", "program"),
    /**
     * SELECTED_NEWS has the same event name and keys as SELECTED_CHANNEL, so both reach Firebase
     * as "selected_channel". sendChannelSelectedEvent compares by identity and logs nothing for
     * this constant.
     */
    SELECTED_NEWS("selected_channel", "channel_id", "source", "program"),
    SELECTED_CATEGORY("selected_category", "category_id", "source"),

    MATCH_TAB_LIVE("match_tab_live"),
    MATCH_TAB_STATISTICS("match_tab_statistics"),
    MATCH_TAB_OTHER("match_tab_other"),
    MATCH_TAB_TEAM_LINEUP("match_tab_lineup"),

    SEARCH_STARTED("search_started"),
    SEARCH_CANCELLED("search_cancelled"),

    SELECTED_VOD("selected_vod", "vod_id", "source"),

    TEAM_SELECTED("team_selected", "team_id", "team_name"),
    TEAM_MATCHES("team_matches"),
    TEAM_MATCH_SELECTED("team_match_selected", "match_id", "match_name"),
    TEAM_CHAMPIONSHIPS("team_championships"),
    TEAM_CHAMPIONSHIP_SELECTED("team_championship_selected", "championship_id", "championship_name"),
    TEAM_SAVE("team_save"),
    TEAM_EDIT("team_edit"),
    USER_ADD_TEAM("user_add_team", "team_name"),

    //Eventos de AÇÃO

    SELECT_CONTENT("select_content", "video_name","position","is_restrict","list_name"),
    /**
     * SHARE uses the first three keys of SELECT_CONTENT in the same order; sendShareEvent fills
     * them as sendSelectContentEvent does, without list_name.
     */
    SHARE("share","video_name","position","is_restrict"),
    BEGIN_CHECKOUT("begin_checkout"),
    /**
     * The plan constants list the same keys in different orders. Each helper fills keys by
     * position, so reordering keys here moves the caller's values to other keys, and a double may
     * land where a String was expected.
     */
    CHOOSE_PLAN("choose_plan","plan_id","plan_name","price","value","currency"),
    GENERATE_LEAD("generate_lead","plan_name","plan_id","value","price","currency"),
    ADD_PAYMENT_INFO("add_payment_info","payment_method","plan_id","plan_name","price","value","currency"),
    ECOMMERCE_PURCHASE("ecommerce_purchase","plan_name","plan_id","value","price","currency","transaction_id"),
    ADD_TO_PLAYLIST("add_to_playlist","video_name","position","is_restrict"),
    STREAMING_TO("streaming_to"),
    SEARCH("search","search_term"),
    /**
     * sendVideoEvent puts its first argument under "action" and the second under "video_name".
     */
    VIDEO ("video", "action","video_name"),
    CANCEL_ACCOUNT ("cancel_account","reason","plan_name","plan_id","value","price","currency");



    //Screen Names
    public static final String SCREEN_NAME_ACCOUNT = "Account";
    /**
     * Screen names for the name argument of sendScreenName, as in its example. Nothing inside this
     * enum reads them.
     */
    public static final String SCREEN_NAME_ACCOUNT_UPDATE = "Account - Update";
    public static final String SCREEN_NAME_ACCOUNT_PAYMENT_HISTORY = "Account - Payment History";
    public static final String SCREEN_NAME_CHANNEL = "Channel";
    public static final String SCREEN_NAME_HOME = "Home";
    public static final String SCREEN_NAME_VOD = "VOD";
    public static final String SCREEN_NAME_FAQ = "FAQ";
    public static final String SCREEN_NAME_TEAMS = "Teams";
    public static final String SCREEN_NAME_TEAMS_EDIT = "Teams - Edit";
    public static final String SCREEN_NAME_TEAMS_CHAMPIONSHIP = "Teams - Championship Table";
    public static final String SCREEN_NAME_CONTACT = "Support";
    public static final String SCREEN_NAME_TERMS_OF_USE = "Terms of Use";
    public static final String SCREEN_NAME_PRIVACY_POLICY = "Privacy Policy";
    public static final String SCREEN_NAME_SUBSCRIPTION = "Subscription";
    public static final String SCREEN_NAME_LOGIN = "Login";

    //Subscription Sources
    public static final String SUBSCRIPTION_SOURCE_TABBAR = "tabbar";
    /**
     * Fixed lowercase values for callers to pass as parameter values; no helper here reads them.
     * Some values repeat across groups: SUBSCRIPTION_SOURCE_HOME and HOME are both "home", and
     * SUBSCRIPTION_SOURCE_TABBAR and TABBAR are both "tabbar".
     */
    public static final String SUBSCRIPTION_SOURCE_ACCOUNT = "account";
    public static final String SUBSCRIPTION_SOURCE_CHANNEL = "channel";
    public static final String SUBSCRIPTION_SOURCE_HOME = "home";

    //Subscription Types
    public static final String SUBSCRIPTION_TYPE_ITUNES = "itunes";
    public static final String SUBSCRIPTION_TYPE_GOOGLE = "google";
    public static final String SUBSCRIPTION_TYPE_CC = "creditcard";

    //Channels Sources
    public static final String HOME = "home";
    public static final String CHANNEL_LIST = "channel_list";
    public static final String CHANNEL = "channel";
    public static final String TABBAR = "tabbar";
    public static final String ACCOUNT = "account";
    public static final String GAME_LIST = "game_list";
    public static final String DEEPLINK = "deeplink";

    /**
     * eventName is what logEvent receives. The key fields are normally Bundle keys, except in
     * sendLoginEvent, where paremeterKey2 is sent as the value.
     */
    private String eventName;
    private String paremeterKey1;
    private String paremeterKey2;
    private String paremeterKey3;
    private String parameterKey4;
    private String parameterKey5;
    private String parameterKey6;

    /**
     * The constructors differ only in how many keys they take. Each copies its arguments into the
     * key fields in order, so the Nth string after the event name becomes the Nth key the helpers
     * read.
     */
    FirebaseEvents(String events) {
        this.eventName = events;
    }

    FirebaseEvents(String events, String parameterKey1){
        this.eventName = events;
        this.paremeterKey1 = parameterKey1;
    }

    FirebaseEvents(String events, String parameterKey1, String parameterKey2){
        this.eventName = events;
        this.paremeterKey1 = parameterKey1;
        this.paremeterKey2 = parameterKey2;


    }

    FirebaseEvents(String events, String paremeterKey1, String paremeterKey2, String paremeterKey3){
        this.eventName = events;
        this.paremeterKey1 = paremeterKey1;
        this.paremeterKey2 = paremeterKey2;
        this.paremeterKey3 = paremeterKey3;
    }


    FirebaseEvents(String events, String paremeterKey1, String paremeterKey2, String paremeterKey3, String paremeterKey4){
        this.eventName = events;
        this.paremeterKey1 = paremeterKey1;
        this.paremeterKey2 = paremeterKey2;
        this.paremeterKey3 = paremeterKey3;
        this.parameterKey4 = paremeterKey4;
    }

    FirebaseEvents(String events, String paremeterKey1, String paremeterKey2, String paremeterKey3, String paremeterKey4, String paremeterKey5){
        this.eventName = events;
        this.paremeterKey1 = paremeterKey1;
        this.paremeterKey2 = paremeterKey2;
        this.paremeterKey3 = paremeterKey3;
        this.parameterKey4 = paremeterKey4;
        this.parameterKey5 = paremeterKey5;
    }

    FirebaseEvents(String events, String paremeterKey1, String paremeterKey2, String paremeterKey3, String paremeterKey4, String paremeterKey5, String paremeterKey6){
        this.eventName = events;
        this.paremeterKey1 = paremeterKey1;
        this.paremeterKey2 = paremeterKey2;
        this.paremeterKey3 = paremeterKey3;
        this.parameterKey4 = paremeterKey4;
        this.parameterKey5 = paremeterKey5;
        this.parameterKey6 = paremeterKey6;
    }

    /**
     * Send Screen Name of Firebase:
     * e.g.  sendScreenName(this, SCREEN_NAME_TEAMS, activityName);
     * @param activity
     * @param name
     * @param activityName
     */
    public static void sendScreenName (Activity activity, String name, String activityName) {

        // getInstance is given the context from EsporteInterativoApplication.getStaticContext on
        // each call and returns Firebase's shared analytics instance. setCurrentScreen records
        // name as the screen name and activityName in place of the activity's class name.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.setCurrentScreen(activity, name, activityName);

    }

    /**
     * Envia eventos basicos que não necessitam de parametro
     * @param events
     */
    public static void sendEvent(FirebaseEvents events){

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        // A null parameter bundle sends the bare event name. This works for any constant, because
        // no key is read.
        firebaseAnalytics.logEvent(events.eventName, null);

    }

    /**
     * Send Login Event:
     * e.g.  FirebaseEvents.LOGIN_PROVIDER_FB
     * @param fireEvent
     */

    public static void sendLoginEvent(FirebaseEvents fireEvent) {
        // The Bundle is created before the check and goes unused when the name fails it.
        Bundle bundle = new Bundle();

        // This is a substring test, not a comparison with the login constants, so any constant
        // whose name contains "login" would pass. Among the current constants, only the five
        // LOGIN_PROVIDER_* ones do.
        if(fireEvent.eventName.contains("login")) {
            // Both key and value come from the constant, so the event carries a fixed pair such as
            // provider=facebook and no caller data.
            bundle.putString(fireEvent.paremeterKey1, fireEvent.paremeterKey2);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(fireEvent.eventName, bundle);
        }
    }

    public static void sendSubscriptionOpenEvent(FirebaseEvents fireEvent, String subscription, String program) {
        Bundle bundle = new Bundle();

        // Any constant whose name contains "subscription" passes, including the sku and cancel
        // ones. Values go under whatever keys that constant defines: with SUBSCRIPTION_OPEN they
        // go under source and program, while with SUBSCRIPTION_START the first value goes under
        // sku.
        if (fireEvent.eventName.contains("subscription")){
            bundle.putString(fireEvent.paremeterKey1, subscription);
            // program must not be null, because contentEquals is called on it. An empty program
            // leaves the key out instead of sending an empty string.
            if(!program.contentEquals(""))
            bundle.putString(fireEvent.paremeterKey2, program);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(fireEvent.eventName, bundle);
        }
    }


    public static void sendSubscriptionCancelEvent(FirebaseEvents fireEvent, String product, String reason){
        Bundle bundle = new Bundle();

        // SUBSCRIPTION_CANCEL_START, _CANCELLED, _REASON, _COMPLETE and SUBSCRIPTION_CANCELLED
        // pass this check. Other subscription constants are ignored.
        if(fireEvent.eventName.contains("subscription_cancel")){
            bundle.putString(fireEvent.paremeterKey1, product);
            // reason must not be null, since contentEquals is called on it; an empty reason is
            // left out. Only SUBSCRIPTION_CANCEL_REASON defines the key that receives it.
            if(!reason.contentEquals(""))
            bundle.putString(fireEvent.paremeterKey2, reason);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(fireEvent.eventName, bundle);
        }
    }

    public static void sendSubscriptionEventWithSku(FirebaseEvents fireEvent, String sku){
        Bundle bundle = new Bundle();

        // This method and sendSubscriptionEventWithType do the same work: each puts one value
        // under key1 after the same substring check. SUBSCRIPTION_START therefore gets sku=value
        // and SUBSCRIPTION_CANCEL_START gets type=value, whichever of the two methods sends it.
        if(fireEvent.eventName.contains("subscription")) {
            bundle.putString(fireEvent.paremeterKey1, sku);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(fireEvent.eventName, bundle);
        }
    }

    public static void sendSubscriptionEventWithType(FirebaseEvents fireEvent, String type){
        Bundle bundle = new Bundle();

        if(fireEvent.eventName.contains("subscription")) {
            bundle.putString(fireEvent.paremeterKey1, type);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(fireEvent.eventName, bundle);
        }

    }

    public static void sendChannelSelectedEvent (FirebaseEvents fireEvent, String channelId, String source, String program) {
        Bundle bundle = new Bundle();
        // Only SELECTED_CHANNEL passes this identity check. The keys are then read from
        // SELECTED_CHANNEL, which at this point is the same object as fireEvent. All three values
        // are put even when empty.
        if(fireEvent == FirebaseEvents.SELECTED_CHANNEL){
            bundle.putString(FirebaseEvents.SELECTED_CHANNEL.paremeterKey1, channelId);
            bundle.putString(FirebaseEvents.SELECTED_CHANNEL.paremeterKey2, source);
            bundle.putString(FirebaseEvents.SELECTED_CHANNEL.paremeterKey3, program);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(fireEvent.eventName, bundle);
        }
    }

    public static void sendVODSelectedEvent (FirebaseEvents fireEvent, String channelId, String source) {

        Bundle bundle = new Bundle();

        if(fireEvent == FirebaseEvents.SELECTED_VOD){

            // The argument named channelId is stored under the key "vod_id".
            bundle.putString(FirebaseEvents.SELECTED_VOD.paremeterKey1, channelId);
            bundle.putString(FirebaseEvents.SELECTED_VOD.paremeterKey2, source);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(fireEvent.eventName, bundle);
        }
    }

    public static void sendTeamSelectedEvent(FirebaseEvents events, String teamID, String teamName){

        Bundle bundle = new Bundle();
        // Like the championship and match helpers below, this logs only when given its own
        // constant; any other constant is silently dropped.
        if(events == FirebaseEvents.TEAM_SELECTED){

            bundle.putString(FirebaseEvents.TEAM_SELECTED.paremeterKey1, teamID);
            bundle.putString(FirebaseEvents.TEAM_SELECTED.paremeterKey2, teamName);


            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(events.eventName, bundle);
        }
    }

    public static void sendMatchSelectedEvent(FirebaseEvents events, String matchID, String matchName){

        Bundle bundle = new Bundle();

        // An identity check on TEAM_MATCH_SELECTED; the values go under match_id and match_name.
        if(events == FirebaseEvents.TEAM_MATCH_SELECTED){

            bundle.putString(FirebaseEvents.TEAM_MATCH_SELECTED.paremeterKey1, matchID);
            bundle.putString(FirebaseEvents.TEAM_MATCH_SELECTED.paremeterKey2, matchName);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(events.eventName, bundle);
        }
    }

    public static void sendChampionShipSelectedEvent(FirebaseEvents events, String champID, String champName){

        Bundle bundle = new Bundle();

        if(events == FirebaseEvents.TEAM_CHAMPIONSHIP_SELECTED){

            bundle.putString(FirebaseEvents.TEAM_CHAMPIONSHIP_SELECTED.paremeterKey1, champID);
            bundle.putString(FirebaseEvents.TEAM_CHAMPIONSHIP_SELECTED.paremeterKey2, champName);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
            firebaseAnalytics.logEvent(events.eventName, bundle);
        }
    }

    /**
     * There is no constant argument and no check, so this method always logs user_add_team with
     * team_name set to name.
     */
    public static void sendUserAddTeamEvent(String name){

        Bundle bundle = new Bundle();

        bundle.putString(FirebaseEvents.USER_ADD_TEAM.paremeterKey1, name);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.USER_ADD_TEAM.eventName, bundle);
    }

    public static void sendSelectContentEvent(String nameContent, String positionList, boolean isRestrict, String titleList){

        Bundle bundle = new Bundle();

        bundle.putString(FirebaseEvents.SELECT_CONTENT.paremeterKey1, nameContent);
        bundle.putString(FirebaseEvents.SELECT_CONTENT.paremeterKey2, positionList);
        // is_restrict is stored as a boolean, not a string, so Firebase receives a typed value.
        bundle.putBoolean(FirebaseEvents.SELECT_CONTENT.paremeterKey3, isRestrict);
        // list_name is key4, which only SELECT_CONTENT sets among the content events.
        bundle.putString(FirebaseEvents.SELECT_CONTENT.parameterKey4, titleList);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.SELECT_CONTENT.eventName, bundle);

    }

    public static void sendShareEvent(String nameContent, String positionList, boolean isRestrict){

        Bundle bundle = new Bundle();

        bundle.putString(FirebaseEvents.SHARE.paremeterKey1, nameContent);
        bundle.putString(FirebaseEvents.SHARE.paremeterKey2, positionList);
        bundle.putBoolean(FirebaseEvents.SHARE.paremeterKey3, isRestrict);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.SHARE.eventName, bundle);

    }

    //Evento de Ação

    public static void sendBeginCheckoutEvent(){
        // BEGIN_CHECKOUT is sent with no parameters, just as sendEvent would send it.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.BEGIN_CHECKOUT.eventName, null);
    }

    public static void sendChoosePlanEvent(String planId, String planName, String price, double value, String currency){

        Bundle bundle = new Bundle();

        // Keys are filled in CHOOSE_PLAN order. For example, ("p1", "Mensal", "9,90", 9.9, "BRL")
        // gives plan_id=p1, plan_name=Mensal, price="9,90" as a String, value=9.9 as a double and
        // currency=BRL.
        bundle.putString(FirebaseEvents.CHOOSE_PLAN.paremeterKey1, planId);
        bundle.putString(FirebaseEvents.CHOOSE_PLAN.paremeterKey2, planName);
        bundle.putString(FirebaseEvents.CHOOSE_PLAN.paremeterKey3, price);
        bundle.putDouble(FirebaseEvents.CHOOSE_PLAN.parameterKey4, value);
        bundle.putString(FirebaseEvents.CHOOSE_PLAN.parameterKey5, currency);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.CHOOSE_PLAN.eventName, bundle);

    }

    public static void sendGenerateLeadEvent(String planName, String plandId, double value, String price, String currency){

        Bundle bundle = new Bundle();

        bundle.putString(FirebaseEvents.GENERATE_LEAD.paremeterKey1, planName);
        bundle.putString(FirebaseEvents.GENERATE_LEAD.paremeterKey2, plandId);
        // In GENERATE_LEAD, key3 is "value", so the double goes third here, while price, a String,
        // moves to key4.
        bundle.putDouble(FirebaseEvents.GENERATE_LEAD.paremeterKey3, value);
        bundle.putString(FirebaseEvents.GENERATE_LEAD.parameterKey4, price);
        bundle.putString(FirebaseEvents.GENERATE_LEAD.parameterKey5, currency);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.GENERATE_LEAD.eventName, bundle);
    }

    public static void sendAddPaymentInfoEvent(String payment, String planId, String planName, String price, double value, String currency){

        Bundle bundle = new Bundle();

        // payment_method comes first; the other five keys follow the CHOOSE_PLAN order, shifted by
        // one position.
        bundle.putString(FirebaseEvents.ADD_PAYMENT_INFO.paremeterKey1, payment);
        bundle.putString(FirebaseEvents.ADD_PAYMENT_INFO.paremeterKey2, planId);
        bundle.putString(FirebaseEvents.ADD_PAYMENT_INFO.paremeterKey3, planName);
        bundle.putString(FirebaseEvents.ADD_PAYMENT_INFO.parameterKey4, price);
        bundle.putDouble(FirebaseEvents.ADD_PAYMENT_INFO.parameterKey5, value);
        bundle.putString(FirebaseEvents.ADD_PAYMENT_INFO.parameterKey6, currency);


        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.ADD_PAYMENT_INFO.eventName, bundle);
    }

    public static void sendEcommercePurchaseEvent(String productName, String productID,double value, String price, String currency, String transactionID){

        Bundle bundle = new Bundle();

        // productName goes under "plan_name" and productID under "plan_id". transaction_id is
        // key6, which only this event and two others define.
        bundle.putString(FirebaseEvents.ECOMMERCE_PURCHASE.paremeterKey1, productName);
        bundle.putString(FirebaseEvents.ECOMMERCE_PURCHASE.paremeterKey2, productID);
        bundle.putDouble(FirebaseEvents.ECOMMERCE_PURCHASE.paremeterKey3, value);
        bundle.putString(FirebaseEvents.ECOMMERCE_PURCHASE.parameterKey4, price);
        bundle.putString(FirebaseEvents.ECOMMERCE_PURCHASE.parameterKey5, currency);
        bundle.putString(FirebaseEvents.ECOMMERCE_PURCHASE.parameterKey6, transactionID);


        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.ECOMMERCE_PURCHASE.eventName, bundle);
    }

    public static void sendAddToPlaylistEvent(String channelName, String channelID, Boolean isEvent){

        Bundle bundle = new Bundle();

        // channelName is stored under "video_name" and channelID under "position".
        bundle.putString(FirebaseEvents.ADD_TO_PLAYLIST.paremeterKey1, channelName);
        bundle.putString(FirebaseEvents.ADD_TO_PLAYLIST.paremeterKey2, channelID);
        // isEvent is a Boolean that putBoolean unboxes, so a null argument throws
        // NullPointerException before anything is logged.
        bundle.putBoolean(FirebaseEvents.ADD_TO_PLAYLIST.paremeterKey3, isEvent);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.ADD_TO_PLAYLIST.eventName, bundle);

    }

    public static void sendStreamingToEvent() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        // streaming_to carries no parameters.
        firebaseAnalytics.logEvent(FirebaseEvents.STREAMING_TO.eventName, null);
    }

    public static void sendSearchEvent(String searchTerm){
        Bundle bundle = new Bundle();

        // The search term is sent as given under "search_term", including when it is empty.
        bundle.putString(FirebaseEvents.SEARCH.paremeterKey1, searchTerm);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.SEARCH.eventName, bundle);
    }

    public static void sendVideoEvent(String videoStart, String name){

        Bundle bundle = new Bundle();

        // videoStart is stored under "action", and name under "video_name".
        bundle.putString(FirebaseEvents.VIDEO.paremeterKey1, videoStart);
        bundle.putString(FirebaseEvents.VIDEO.paremeterKey2, name);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.VIDEO.eventName, bundle);

    }

    public static void sendCancelAccountEvent(String reason, String planName, String planId, double value, String price, String currency){
        Bundle bundle = new Bundle();
        // reason must not be null, since contentEquals is called on it. An empty reason is left
        // out, while the other five parameters are always put.
        if(!reason.contentEquals(""))
        bundle.putString(FirebaseEvents.CANCEL_ACCOUNT.paremeterKey1, reason);
        bundle.putString(FirebaseEvents.CANCEL_ACCOUNT.paremeterKey2, planName);
        bundle.putString(FirebaseEvents.CANCEL_ACCOUNT.paremeterKey3, planId);
        bundle.putDouble(FirebaseEvents.CANCEL_ACCOUNT.parameterKey4, value);
        // price is sent as a String under "price", separate from the double under "value", as in
        // the other plan events.
        bundle.putString(FirebaseEvents.CANCEL_ACCOUNT.parameterKey5, price);
        bundle.putString(FirebaseEvents.CANCEL_ACCOUNT.parameterKey6, currency);


        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext());
        firebaseAnalytics.logEvent(FirebaseEvents.CANCEL_ACCOUNT.eventName, bundle);
    }
}
