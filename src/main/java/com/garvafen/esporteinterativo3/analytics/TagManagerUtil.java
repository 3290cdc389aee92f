/*
 * Pushes named events into the Google Tag Manager data layer, with one static method per event
 * name and a helper that builds a random transaction id. Each event method follows the same path.
 * It replaces each null argument it checks with an empty string, gets the data layer from the
 * TagManager singleton, pushes the event name with a map of fixed string keys, then writes an info
 * log line. The class has no fields, so the calls share only the TagManager singleton and need no
 * set order. The object returned by EsporteInterativo.getInstance() must exist before any event
 * method runs. Every event carries the five utm_ keys, and many also carry email,
 * subscriptionStatus and userID.
 */
package com.garvafen.esporteinterativo3.analytics;

import android.util.Log;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.garvafen.esporteinterativo3.EsporteInterativo;

import java.util.UUID;

/**
 * The class has only static methods and no fields, so it is never instantiated and no call depends
 * on an earlier one. The data layer is not cached: each method looks it up again through
 * TagManager.getInstance, so each push goes to whatever data layer that singleton holds at that
 * moment.
 */
public class TagManagerUtil {
    /**
     * Pushes openApp with subscriptionStatus, email and the five utm values. openAppByPush has the
     * same parameters and keys, but this method defaults only the five utm arguments.
     * subscriptionStatus and userEmail go into the map exactly as the caller passes them, so a
     * null in either is not replaced by an empty string here.
     */
    public static void openApp(String subscriptionStatus, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        // Each utm argument becomes an empty string when null, so the map always has all five utm
        // keys with a String value. For example, a null utm_term is pushed as utm_term mapped to
        // the empty string, and "promo" is pushed unchanged.
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "openApp";
        // The object from EsporteInterativo.getInstance() is passed as the Context to
        // TagManager.getInstance, so it must already exist when this runs. Every event method
        // below repeats this same lookup.
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // DataLayer.mapOf reads its arguments as alternating key then value. Adding or removing a
        // field therefore means changing both entries of a pair together, so the count stays even
        // and each value stays right after its own key.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscriptionStatus", subscriptionStatus,
                "email", userEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        // The log line runs only after pushEvent returns normally. It shows that the push call was
        // made, not that any tag fired or that data left the device. Every method logs under the
        // tag TagManagerUtil, so one log filter catches all of them.
        Log.i("TagManagerUtil", "openApp sended.");
    }

    /**
     * Same parameter list and key set as openApp, but pushed under the event name openAppByPush.
     * Here all seven arguments, including userEmail and subscriptionStatus, are replaced with
     * empty strings when null, so every key always carries a String.
     */
    public static void openAppByPush(String subscriptionStatus, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "openAppByPush";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // The map keys match openApp's key for key, so the two events can be told apart only by
        // their event name.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscriptionStatus", fixedSubscriptionStatus,
                "email", fixedUserEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "openAppByPush sended.");
    }

    /**
     * Pushes clickSplashScreen with ten fields: loginMethod, subscriptionStatus, email,
     * socialNetwork and userID, then the five utm values. All ten arguments are null-checked, so
     * all ten keys are always present, with an empty string standing in for any missing value.
     */
    public static void clickSplashScreen(String loginMethod, String subscriptionStatus, String userEmail, String socialNetwork, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedLoginMethod = loginMethod != null ? loginMethod : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedSocialNetwork = socialNetwork != null ? socialNetwork : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "clickSplashScreen";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // The map does not follow the parameter order. The signature takes subscriptionStatus
        // before userEmail and socialNetwork, while the map writes loginMethod,
        // subscriptionStatus, email, socialNetwork. Callers must follow the signature, because
        // every argument is a String and a swapped pair would still compile.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "loginMethod", fixedLoginMethod,
                "subscriptionStatus", fixedSubscriptionStatus,
                "email", fixedUserEmail,
                "socialNetwork", fixedSocialNetwork,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "clickSplashScreen sended.");
    }

    /**
     * Pushes loginByContent with category, videoType, videoName, email, subscriptionStatus and
     * userID, plus the utm values. The parameters arrive as category, subscriptionStatus,
     * userEmail, videoType, videoName, userID, which is a different order from the keys in the
     * map. Callers must match the signature, since all eleven are Strings and a misplaced argument
     * would compile and push under the wrong key.
     */
    public static void loginByContent(String category, String subscriptionStatus, String userEmail, String videoType, String videoName, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content  ) {

        String fixedVideoName = videoName != null ? videoName : "";
        String fixedVideoType = videoType != null ? videoType : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedCategory = category != null ? category : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "loginByContent";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // This event uses the same content keys as openContent, so it can be told apart from
        // openContent only by its event name.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "category", fixedCategory,
                "videoType", fixedVideoType,
                "videoName", fixedVideoName,
                "email", fixedUserEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "loginByContent sended.");
    }

    /**
     * Takes only the five utm values. The event's single other entry is a constant, so nothing
     * about the user is attached.
     */
    public static void clickLoginByMenu(String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "clickLoginByMenu";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // The key login is always paired with the literal value login. Every push of this event
        // carries that same fixed pair, whatever the caller passes.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "login", "login",
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "clickLoginByMenu sended.");
    }

    /**
     * Pushes loginSuccess with email, subscriptionStatus and userID, plus the utm values, each
     * replaced with an empty string when null. Its parameters and keys match faleConosco,
     * updateInfo and updatePaymentInfo, which differ only in event name.
     */
    public static void loginSuccess(String email, String subscriptionStatus, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "loginSuccess";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "loginSuccess sended.");
    }

    /**
     * Pushes loginFailed with the login method and the error text as the caller supplies them,
     * plus the utm values. It carries no email, subscriptionStatus or userID, unlike loginSuccess,
     * so a failed attempt cannot be linked to a user through this event's own fields.
     */
    public static void loginFailed(String loginMethod, String loginError, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedLoginMethod = loginMethod != null ? loginMethod : "";
        String fixedLoginError = loginError != null ? loginError : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "loginFailed";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // The error text is pushed under loginError, a key only this event uses.
        // subscriptionFailed uses error and contentFail uses videoError for their own failure
        // text.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "loginMethod", fixedLoginMethod,
                "loginError", fixedLoginError,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "loginFailed sended.");
    }

    /**
     * Pushes logout with lastContent, email, subscriptionStatus and userID, plus the utm values.
     * lastContent is sent as the caller's string with no change except the null-to-empty
     * replacement, so its format is set entirely by the caller.
     */
    public static void logout(String lastContent, String email, String subscriptionStatus, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedLastContent = lastContent != null ? lastContent : "";
        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "logout";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "lastContent", fixedLastContent,
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "logout sended.");
    }

    /**
     * Pushes clickContentPosition with contentTitle, bannerPosition, the content name, email,
     * subscriptionStatus and userID, plus the utm values. bannerPosition is a String, so a slot
     * index such as 2 must be passed as "2".
     */
    public static void clickContentPosition(String contentTitle, String bannerPosition, String contentName, String email, String subscriptionStatus,String userID    ,String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedContentName = contentName != null ? contentName : "";
        String fixedBannerPosition = bannerPosition != null ? bannerPosition : "";
        String fixedContentTitle = contentTitle != null ? contentTitle : "";
        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "clickContentPosition";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // The contentName parameter is pushed under the key videoName, the same key
        // loginByContent, openContent and the other video events use. A reader of the data layer
        // therefore sees this value as videoName, not contentName.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "contentTitle", fixedContentTitle,
                "bannerPosition", fixedBannerPosition,
                "videoName", fixedContentName,
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "clickContentPosition sended.");
    }

    /**
     * Pushes swipeContent with only the category and the five utm values. No email, status or user
     * id is attached, so the event records where a swipe happened but not who made it.
     */
    public static void swipeContent(String category, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedCategory = category != null ? category : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "swipeContent";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // With a null category the map still holds the key category, paired with an empty string.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "category", fixedCategory,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "swipeContent sended.");
    }

    /**
     * Pushes openContent. pauseContent has the same eleven parameters in the same order and the
     * same eleven keys, so only the event name tells the two apart.
     */
    public static void openContent(String category, String videoType, String videoName, String email, String subscriptionStatus, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedVideoType = videoType != null ? videoType : "";
        String fixedVideoName = videoName != null ? videoName : "";
        String fixedCategory = category != null ? category : "";
        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "openContent";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // The map writes category before videoType and videoName, but the signature takes category
        // first too, so positional arguments line up with the key order here.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "category", fixedCategory,
                "videoType", fixedVideoType,
                "videoName", fixedVideoName,
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "openContent sended.");
    }

    /**
     * Pushes sawContent with the openContent fields plus a seconds entry placed right after
     * userID. seconds is a String, so the caller decides its format: passing "30" pushes the text
     * 30, and the value is never parsed or checked as a number.
     */
    public static void sawContent(String category, String videoType, String videoName, String email, String subscriptionStatus, String userID, String seconds, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedVideoType = videoType != null ? videoType : "";
        String fixedVideoName = videoName != null ? videoName : "";
        String fixedCategory = category != null ? category : "";
        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        // A null seconds becomes the empty string, not 0. A reader of the data layer cannot tell a
        // missing duration from an empty one sent by the caller.
        String fixedSeconds = seconds != null ? seconds : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "sawContent";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "category", fixedCategory,
                "videoType", fixedVideoType,
                "videoName", fixedVideoName,
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "seconds", fixedSeconds,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "sawContent sended.");
    }

    /**
     * Pushes pauseContent with category, videoType, videoName, email, subscriptionStatus and
     * userID, plus the utm values. Each is replaced with an empty string when null, exactly as in
     * openContent.
     */
    public static void pauseContent(String category, String videoType, String videoName, String email, String subscriptionStatus, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedVideoType = videoType != null ? videoType : "";
        String fixedVideoName = videoName != null ? videoName : "";
        String fixedCategory = category != null ? category : "";
        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "pauseContent";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "category", fixedCategory,
                "videoType", fixedVideoType,
                "videoName", fixedVideoName,
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "pauseContent sended.");
    }

    /**
     * Pushes the torcer event with teamName, email, subscriptionStatus and userID, plus the utm
     * values. Every argument is null-checked, so the nine keys are always present.
     */
    public static void torcer(String teamName, String email, String subscriptionStatus, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedTeamName = teamName != null ? teamName : "";
        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "torcer";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "teamName", fixedTeamName,
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "torcer sended.");
    }

    /**
     * Pushes contentFail with category, videoType, videoName, the videoError text and email, plus
     * the utm values. Unlike openContent, it takes no subscriptionStatus or userID, so those keys
     * are absent from this event rather than empty.
     */
    public static void contentFail(String category, String videoType, String videoName, String videoError, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedCategory = category != null ? category : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedVideoName = videoName != null ? videoName : "";
        String fixedVideoError = videoError != null ? videoError : "";
        String fixedVideoType = videoType != null ? videoType : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "contentFail";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // The signature takes videoType before videoName, and the map writes them in that order
        // too. The null defaults above are written in a different order, which has no effect
        // because each reads only its own parameter.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "category", fixedCategory,
                "videoType", fixedVideoType,
                "videoName", fixedVideoName,
                "videoError", fixedVideoError,
                "email", fixedUserEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "contentFail sended.");
    }

    /**
     * Pushes search with the searchTerm exactly as given, or an empty string when null, along with
     * email, subscriptionStatus and userID, plus the utm values. The term is not trimmed or
     * changed in case, so "Gol " and "gol" are pushed as different values.
     */
    public static void search(String searchTerm, String email, String subscriptionStatus, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSearchTerm = searchTerm != null ? searchTerm : "";
        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "search";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "searchTerm", fixedSearchTerm,
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "search sended.");
    }

    /**
     * Pushes clickMenu with menuPosition, menuName, category and menuListPosition, plus the utm
     * values. Both positions are Strings, so a numeric index must be converted by the caller:
     * position 3 is passed as "3", and a null position becomes an empty string, not 0.
     */
    public static void clickMenu(String menuPosition, String menuName, String category, String menuListPosition, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedMenuPosition = menuPosition != null ? menuPosition : "";
        String fixedMenuName = menuName != null ? menuName : "";
        String fixedCategory = category != null ? category : "";
        String fixedMenuListPosition = menuListPosition != null ? menuListPosition : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "clickMenu";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "menuPosition", fixedMenuPosition,
                "menuName", fixedMenuName,
                "category", fixedCategory,
                "menuListPosition", fixedMenuListPosition,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "clickMenu sended.");
    }

    /**
     * Pushes faleConosco with email, subscriptionStatus and userID, plus the utm values. Its
     * parameters and keys are the same as loginSuccess, updateInfo and updatePaymentInfo, so the
     * event name is the only difference.
     */
    public static void faleConosco(String email, String subscriptionStatus, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "faleConosco";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "faleConosco sended.");
    }

    /**
     * Pushes email and subscriptionStatus with the utm values, and no userID. clickCancelSubscribe
     * has the same parameters and keys.
     */
    public static void clickterms(String email, String subscriptionStatus, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        // The event pushed is clickTerms with a capital T, while the method is named clickterms
        // and the log line uses that lower-case form. Anything that matches on the pushed event
        // must use clickTerms.
        String event = "clickTerms";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "clickterms sended.");
    }

    /**
     * Pushes clickCancelSubscribe with email and subscriptionStatus, plus the utm values, each
     * replaced with an empty string when null. No userID is sent, which matches clickterms.
     */
    public static void clickCancelSubscribe(String email, String subscriptionStatus, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "clickCancelSubscribe";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "clickCancelSubscribe sended.");
    }

    /**
     * Pushes updateInfo with email, subscriptionStatus and userID, plus the utm values. The key
     * set is identical to updatePaymentInfo, so only the event name separates the two.
     */
    public static void updateInfo(String email, String subscriptionStatus, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "updateInfo";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "updateInfo sended.");
    }

    /**
     * Pushes clickPaymentInfo with email, subscriptionStatus and userID, plus a countBilling
     * entry. countBilling is a String like every other field, so a count of 3 must be passed as
     * "3", and a null count is pushed as an empty string.
     */
    public static void clickPaymentInfo(String email, String subscriptionStatus, String userID, String countBilling, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedCountBilling = countBilling != null ? countBilling : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "clickPaymentInfo";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // countBilling sits after userID in both the signature and the map, so positional order
        // and key order agree for this event.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "countBilling", fixedCountBilling,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "clickPaymentInfo sended.");
    }

    /**
     * Pushes clickBanner with bannerPosition, deeplink, imageName and email, plus the utm values.
     * It sends no subscriptionStatus or userID. The deeplink is pushed as plain text with no
     * parsing or checking.
     */
    public static void clickBanner(String bannerPosition, String deeplink, String imageName, String email, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedEmail = email != null ? email : "";
        String fixedDeeplink = deeplink != null ? deeplink : "";
        String fixedImageName = imageName != null ? imageName : "";
        String fixedBannerPosition = bannerPosition != null ? bannerPosition : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "clickBanner";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // The signature takes deeplink before imageName, but the map writes imageName first. The
        // data layer is keyed by name, so this order change does not alter what is pushed.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "bannerPosition", fixedBannerPosition,
                "imageName", fixedImageName,
                "deeplink", fixedDeeplink,
                "email", fixedEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "clickBanner sended.");
    }

    /**
     * Pushes updatePaymentInfo with email, subscriptionStatus and userID, plus the utm values.
     * Each argument is null-checked, so all eight keys are present on every push.
     */
    public static void updatePaymentInfo(String email, String subscriptionStatus, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedEmail = email != null ? email : "";
        String fixedSubscriptionStatus = subscriptionStatus != null ? subscriptionStatus : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "updatePaymentInfo";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "email", fixedEmail,
                "subscriptionStatus", fixedSubscriptionStatus,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "updatePaymentInfo sended.");
    }

    /**
     * Pushes startSubscribeByContent with only videoName and email, besides the utm values. It
     * shares the videoName key with the content events, but has no category, videoType,
     * subscriptionStatus or userID.
     */
    public static void startSubscribeByContent(String videoName, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedVideoName = videoName != null ? videoName : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "startSubscribeByContent";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "videoName", fixedVideoName,
                "email", fixedUserEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "startSubscribeByContent sended.");
    }

    /**
     * Pushes startSubscription with subscribePlan and email, plus the utm values. fillFieldsName,
     * subscriptionSucess and subscriptionLogin take the same parameters and push the same keys
     * under their own event names.
     */
    public static void startSubscription(String subscribePlan, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "startSubscription";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "email", fixedUserEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "startSubscription sended.");
    }

    /**
     * Pushes choosePlan with subscribePlan, email and userID, plus the utm values. fillFieldVenc,
     * fillFieldCVV, fillFieldCreditCardNumber and finishSubscription share this exact parameter
     * list and key set.
     */
    public static void choosePlan(String subscribePlan, String userEmail, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "choosePlan";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "email", fixedUserEmail,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "choosePlan sended.");
    }

    /**
     * Pushes choosePayment with method, flagCard and email, plus the utm values. The signature
     * order matches the key order. The values are free text from the caller, with no check beyond
     * the null default, so "credit" and "Credit" arrive as different values.
     */
    public static void choosePayment(String method, String flagCard, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedMethod = method != null ? method : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedFlagCard = flagCard != null ? flagCard : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "choosePayment";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "method", fixedMethod,
                "flagCard", fixedFlagCard,
                "email", fixedUserEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "choosePayment sended.");
    }

    /**
     * Pushes fillFieldsName with subscribePlan and email, plus the utm values. Unlike
     * fillFieldVenc, fillFieldCVV and fillFieldCreditCardNumber, it has no userID parameter, so
     * its push has no userID key.
     */
    public static void fillFieldsName(String subscribePlan, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "fillFieldsName";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "email", fixedUserEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "fillFieldsName sended.");
    }

    /**
     * Pushes fillFieldVenc. The method receives no field content as an argument, so the push holds
     * only subscribePlan, email, userID and the utm values.
     */
    public static void fillFieldVenc(String subscribePlan, String userEmail, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "fillFieldVenc";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "email", fixedUserEmail,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "fillFieldVenc sended.");
    }

    /**
     * Pushes fillFieldCVV with the same four kinds of data as fillFieldVenc: plan, email, user id
     * and utm values. What was typed into the field is not a parameter and is never sent.
     */
    public static void fillFieldCVV(String subscribePlan, String userEmail, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "fillFieldCVV";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "email", fixedUserEmail,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "fillFieldCVV sended.");
    }

    /**
     * Pushes fillFieldCreditCardNumber with plan, email and user id, plus the utm values. As with
     * the other fillField methods, no typed field value is among the arguments, so none reaches
     * the data layer.
     */
    public static void fillFieldCreditCardNumber(String subscribePlan, String userEmail, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "fillFieldCreditCardNumber";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "email", fixedUserEmail,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "fillFieldCreditCardNumber sended.");
    }

    /**
     * Pushes finishSubscription with subscribePlan, email and userID, plus the utm values. Its
     * keys match choosePlan, so the event name alone separates the two.
     */
    public static void finishSubscription(String subscribePlan, String userEmail, String userID, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUserID = userID != null ? userID : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "finishSubscription";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "email", fixedUserEmail,
                "userID", fixedUserID,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "finishSubscription sended.");
    }

    /**
     * The method name and the pushed event name share the spelling subscriptionSucess. Anything
     * that matches on this event must use that exact string.
     */
    public static void subscriptionSucess(String subscribePlan, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "subscriptionSucess";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // Unlike finishSubscription, this push has no userID, only plan, email and the utm values.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "email", fixedUserEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "subscriptionSucess sended.");
    }

    /**
     * Pushes subscriptionFailed with subscribePlan, the payment error and email, plus the utm
     * values. No subscriptionStatus or userID is attached.
     */
    public static void subscriptionFailed(String subscribePlan, String paymentError, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedPaymentError = paymentError != null ? paymentError : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "subscriptionFailed";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        // paymentError is pushed under the key error, not paymentError. This is the only event
        // here that uses that key.
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "error", fixedPaymentError,
                "email", fixedUserEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "subscriptionFailed sended.");
    }

    /**
     * Pushes subscriptionLogin with subscribePlan and email, plus the utm values. The keys match
     * startSubscription and subscriptionSucess.
     */
    public static void subscriptionLogin(String subscribePlan, String userEmail, String utm_source, String utm_campaign, String utm_medium, String utm_term, String utm_content) {

        String fixedSubscribePlan = subscribePlan != null ? subscribePlan : "";
        String fixedUserEmail = userEmail != null ? userEmail : "";
        String fixedUtmSource = utm_source != null ? utm_source : "";
        String fixedUtmCampaign = utm_campaign != null ? utm_campaign : "";
        String fixedUtmMedium = utm_medium != null ? utm_medium : "";
        String fixedUtmTerm = utm_term != null ? utm_term : "";
        String fixedUtmContent = utm_content != null ? utm_content : "";

        String event = "subscriptionLogin";
        DataLayer dataLayer = TagManager.getInstance(EsporteInterativo.getInstance()).getDataLayer();
        dataLayer.pushEvent(event, DataLayer.mapOf(
                "subscribePlan", fixedSubscribePlan,
                "email", fixedUserEmail,
                "utm_source", fixedUtmSource,
                "utm_campaign", fixedUtmCampaign,
                "utm_medium", fixedUtmMedium,
                "utm_term", fixedUtmTerm,
                "utm_content", fixedUtmContent)
        );
        Log.i("TagManagerUtil", "subscriptionLogin sended.");
    }


    /**
     * Builds an id from userId, an underscore and a random version 4 UUID in its 36-character text
     * form. For example, userId "42" gives "42_" followed by the UUID, 39 characters in all. Each
     * call gets a new random suffix, so two calls with the same userId return different ids. Java
     * string joining turns a null userId into the text null, which gives null_ followed by the
     * UUID.
     */
    public static String generateTransactionId(String userId) {
        String transactionId = userId + "_" + UUID.randomUUID().toString();
        return transactionId;
    }
}
