/*
 * Walks a user through the subscription screens: the plans list, the payment chooser, the Google
 * Play payment screen, the credit card page in a WebView and the success screen. Store state is
 * prepared before any screen starts. openStore installs the Play Store package and lists the
 * monthly product, and purchase builds a purchase of the same SKU that
 * BillingClient.recordPurchase makes visible to the app. Every outcome is checked twice, in prefs
 * on the device and with canAccess on the server.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.gardelio.core.domain.estadio.auth.HeadersModel;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.garvafen.esporteinterativo3.view.subscription.PaymentChooserActivity;
import com.garvafen.esporteinterativo3.view.subscription.PlansV2Activity;
import com.garvafen.esporteinterativo3.view.subscription.SubscriptionSuccessActivity;
import com.garvafen.esporteinterativo3.view.subscription.credit_card.PaymentCreditCardActivity;
import com.garvafen.esporteinterativo3.view.subscription.google_play.PaymentGooglePlayActivity;
import com.google.gson.JsonObject;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class SubscriptionJobsTest extends AppTest {
    /**
     * The product listed by openStore, every purchase built here and the payment intents all use
     * this one SKU.
     */
    private static final String SKU = "assinatura_mensal2_eiplus_2018";

    /** The Play Store is installed and lists the monthly plan; nothing is bought. */
    private void openStore() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(app.getPackageManager()).installPackage(store);
        // A priceAmountMicros of 19900000 is 19.90 BRL, matching formattedPrice. The plans screen
        // is later expected to show that formatted price as R$ 19,90 POR MÊS.
        BillingClient.addStoreProduct(app, new ProductDetails("{\"productId\":\"" + SKU + "\",\"type\":\"subs\",\"title\":\"Mensal\","
                + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer-1\",\"pricingPhases\":[{\"formattedPrice\":\"R$ 19,90\","
                + "\"priceAmountMicros\":19900000,\"priceCurrencyCode\":\"BRL\"}]}]}"));
    }

    private static Purchase purchase(String token) throws Exception {
        // Only the token varies between purchases. This lets two purchases of the same SKU be told
        // apart, and the owner's receipt and the free user's device report the same one.
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + SKU + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":0,\"acknowledged\":false}", "sig");
    }

    private Activity chooser() {
        // Opens the payment chooser for SKU directly, without going through the plans screen.
        return launch(PaymentChooserActivity.class, PaymentChooserActivity.Companion.getIntent(app, null, false, SKU)).get();
    }

    private boolean canAccess(HeadersModel headers) throws Exception {
        // Asks the server whether the session behind headers may access content. A missing
        // can_access field makes this throw instead of returning false.
        return call("GET", "/subscriptions/check-status/", null, headers).get("can_access").getAsBoolean();
    }

    @Test
    public void plansToGooglePlayWithoutPurchaseLeavesUserUnpaid() throws Exception {
        HeadersModel headers = signIn("gratis@standin.test", "gratis123");
        openStore();
        PlansV2Activity plans = start(PlansV2Activity.class);
        TextView monthly = plans.findViewById(R.id.txtMonthly);
        // The price text comes from the listed product. Waiting for it shows the store's product
        // list has reached the screen before the tap.
        assertTrue(waitFor(() -> monthly.getText().toString().equals("R$ 19,90 POR MÊS")));

        monthly.performClick();
        Intent next = nextStarted(plans);
        assertOpens(PaymentGooglePlayActivity.class, next);
        Activity play = launch(PaymentGooglePlayActivity.class, next).get();
        // With no recorded purchase, the Play screen is expected to finish by itself and start
        // nothing, leaving the user unpaid locally and on the server.
        assertTrue(waitFor(play::isFinishing));
        assertNull(shadowOf(play).getNextStartedActivity());
        assertFalse(prefs().isPremium());
        assertFalse(canAccess(headers));
    }

    @Test
    public void recordedGooglePurchaseMakesUserPremiumThroughServer() throws Exception {
        HeadersModel headers = signIn("gratis@standin.test", "gratis123");
        openStore();
        // The purchase is recorded before the chooser opens, so the Play screen finds it and sends
        // it to the server.
        BillingClient.recordPurchase(app, purchase("play-token-1"));
        Activity chooser = chooser();
        chooser.findViewById(R.id.btnPayGoogle).performClick();
        Activity play = launch(PaymentGooglePlayActivity.class, nextStarted(chooser)).get();

        Intent success = nextStarted(play);
        assertOpens(SubscriptionSuccessActivity.class, success);
        // The success intent carries purchase_android_store as its purchase type, and the server's
        // check-status now grants access.
        assertEquals("purchase_android_store", success.getStringExtra(SubscriptionSuccessActivity.PURCHASE_TYPE));
        assertTrue(prefs().isPremium());
        assertNotNull(prefs().getUserPlan());
        assertTrue(canAccess(headers));
    }

    @Test
    public void purchaseOfAnotherAccountIsRefusedAndUserStaysUnpaid() throws Exception {
        // The subscriber sends the receipt for play-token-2 to the server first. That token
        // already belongs to their account when the free user's device later reports the same
        // purchase.
        HeadersModel owner = signIn("assinante@standin.test", "assina123");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("g_signature", "sig");
        receipt.addProperty("g_response_data", purchase("play-token-2").getOriginalJson());
        call("POST", "/google-play/subscription/", receipt.toString(), owner);

        HeadersModel headers = signIn("gratis@standin.test", "gratis123");
        openStore();
        BillingClient.recordPurchase(app, purchase("play-token-2"));
        Activity play = launch(PaymentGooglePlayActivity.class, PaymentGooglePlayActivity.Companion.getIntent(app, null, false, SKU)).get();

        assertTrue(dialogShows(R.id.txtTituloDialog, "Esta compra pertence a outra conta."));
        // The refusal dialog's second button closes the Play screen without starting anything. The
        // free user stays unpaid on both sides.
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(play.isFinishing());
        assertNull(shadowOf(play).getNextStartedActivity());
        assertFalse(prefs().isPremium());
        assertFalse(canAccess(headers));
    }

    @Test
    public void paymentScreensNeedSkuAndSession() throws Exception {
        // Three cases are each expected to finish the screen at once: Play payment with an SKU but
        // no session, Play payment with a session but a null SKU, and the chooser started with no
        // extras. The first must run before signIn.
        assertTrue(launch(PaymentGooglePlayActivity.class, PaymentGooglePlayActivity.Companion.getIntent(app, null, false, SKU)).get().isFinishing());
        signIn("gratis@standin.test", "gratis123");
        assertTrue(launch(PaymentGooglePlayActivity.class, PaymentGooglePlayActivity.Companion.getIntent(app, null, false, null)).get().isFinishing());
        assertTrue(start(PaymentChooserActivity.class).isFinishing());
    }

    /** Submits the card form of the page as the user would; the page's answer: where it sends the browser, else null. */
    private static String payOnPage(String page, String cardNumber) throws Exception {
        // Redirects are not followed, so a 302 from the page is seen and its Location returned,
        // while any other code gives null. For example, the accepted card in the success test
        // redirects to a URL ending in sucesso.html.
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // All form fields are fixed except the card number, so each test's outcome depends only on
        // the number it passes.
        String form = "offer=offer-mensal&number=" + cardNumber + "&holder=Gratis+Teste&month=12&year=2099&cvv=123";
        try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
        return c.getResponseCode() == 302 ? c.getHeaderField("Location") : null;
    }

    private PaymentCreditCardActivity cardCheckout() throws Exception {
        Activity chooser = chooser();
        chooser.findViewById(R.id.btnPayCreditCard).performClick();
        // Card checkout is reached through the chooser's card button, then the started intent is
        // launched by hand.
        return launch(PaymentCreditCardActivity.class, nextStarted(chooser)).get();
    }

    @Test
    public void cardCheckoutReachesSuccessScreen() throws Exception {
        HeadersModel headers = signIn("gratis@standin.test", "gratis123");
        // Both sign-ins are done because the checkout URL is expected to be checkout_endpoint
        // followed by the token that prefs holds.
        signInLegacy("gratis@standin.test", "gratis123");
        PaymentCreditCardActivity card = cardCheckout();
        WebView web = card.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(app.getString(R.string.checkout_endpoint) + prefs().getToken(), page);

        // The form is posted over HTTP by payOnPage. The redirect target is then handed to the
        // screen's WebViewClient as if the WebView had finished loading it.
        String done = payOnPage(page, "4111111111111111");
        assertTrue(done.endsWith("sucesso.html"));
        shadowOf(web).getWebViewClient().onPageFinished(web, done);

        Intent success = nextStarted(card);
        assertOpens(SubscriptionSuccessActivity.class, success);
        // A card purchase is expected to store plan id 1, open success with the plan name and
        // purchase_android_card, and have the server grant access.
        assertEquals("Plano Mensal", success.getStringExtra(SubscriptionSuccessActivity.PLAN_NAME));
        assertEquals("purchase_android_card", success.getStringExtra(SubscriptionSuccessActivity.PURCHASE_TYPE));
        assertEquals(1, prefs().getPlanId());
        assertTrue(canAccess(headers));
    }

    @Test
    public void refusedCardStaysOnPaymentPage() throws Exception {
        HeadersModel headers = signIn("gratis@standin.test", "gratis123");
        signInLegacy("gratis@standin.test", "gratis123");
        PaymentCreditCardActivity card = cardCheckout();
        WebView web = card.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();

        // The refused card gives no redirect, so the original page URL is reported as finished.
        // Idling the main looper runs anything the screen posted before the checks that it stayed
        // open and started nothing.
        assertNull(payOnPage(page, "4111111111111112"));
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(card).getNextStartedActivity());
        assertFalse(card.isFinishing());
        assertFalse(canAccess(headers));
    }

    @Test
    public void successDeepLinkOpensSuccessScreenWhichLeadsHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ei://sucesso"), app, HomeV2Activity.class);
        Intent next = nextStarted(launch(HomeV2Activity.class, link).get());
        assertOpens(SubscriptionSuccessActivity.class, next);

        Activity success = launch(SubscriptionSuccessActivity.class, next).get();
        success.findViewById(R.id.btnContinue).performClick();
        Intent home = shadowOf(success).getNextStartedActivity();
        assertOpens(HomeV2Activity.class, home);
        // The success screen's continue button must reopen home with FLAG_ACTIVITY_CLEAR_TASK set,
        // tested as a bit in the flags, and must finish itself.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(success.isFinishing());
    }
}
