/*
 * Drives the Account tab and the screens it opens, end to end, under Robolectric against the local
 * server that AppTest starts for each test. Helpers sign users in at the server, tap rows, check
 * which intent was started and then launch that activity, so each step runs on the real next
 * screen. Tests then type into fields, tap dialog buttons and assert on texts, on stored
 * preferences and on the server's own answers. Results depend on the accounts, cancel reasons and
 * retention offers held in the server's data.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvafen.esporteinterativo3.view.activity.AboutActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.PrivacyPolicyActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.TalkToUsActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UpdateUserInfoActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity;
import com.garvafen.esporteinterativo3.view.activity.signatureCancel.CancelSignatureActivity;
import com.garvafen.esporteinterativo3.view.activity.signatureCancel.CancelamentoAppleActivity;
import com.garvafen.esporteinterativo3.view.activity.signatureCancel.CancelamentoCelularActivity;
import com.garvafen.esporteinterativo3.view.activity.signatureCancel.CancelamentoGoogleActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.garvafen.esporteinterativo3.view.subscription.RefundActivity;
import com.garvafen.esporteinterativo3.view.subscription.WebviewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;

public class AccountJobsTest extends AppTest {

    /**
     * Stores both logins in preferences, the header session from signIn and the legacy user with
     * its token, so screens launched directly, without the home flow, find both.
     */
    private void session(String email, String password) throws Exception {
        signIn(email, password);
        signInLegacy(email, password);
    }

    /** Starts the app from its launcher with a stored session and opens the Account tab. */
    private HomeV2Activity accountTab(String email, String password) throws Exception {
        // Only the legacy sign-in is done here, because openHome performs the header sign-in
        // itself.
        signInLegacy(email, password);
        HomeV2Activity home = openHome(email, password);
        // The tab is switched only after the home loading layout hides, and the cancel row
        // existing is taken as the sign that the Account tab is built.
        waitFor(() -> home.findViewById(R.id.loadingLayout).getVisibility() == android.view.View.GONE);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_profile);
        assertTrue(waitFor(() -> home.findViewById(R.id.cancelAccountLayout) != null));
        // Clears the queue of activities started during launch, so later nextStarted calls see
        // only starts caused by taps in the test.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /**
     * row is a view id. The started intent is checked against expected and then actually launched,
     * so the caller gets the live new screen.
     */
    private Activity open(Activity from, int row, Class<? extends Activity> expected) {
        from.findViewById(row).performClick();
        Intent next = nextStarted(from);
        assertOpens(expected, next);
        return launch(expected, next).get();
    }

    /**
     * String.valueOf turns a missing error into the text "null", so a comparison fails with a
     * readable message instead of a null pointer.
     */
    private static String error(Activity activity, int input) {
        return String.valueOf(((TextInputLayout) activity.findViewById(input)).getError());
    }

    @Test
    public void profileUpdateSendsNewEmailAndPassword() throws Exception {
        HomeV2Activity home = accountTab("gratis@standin.test", "gratis123");
        // A free account shows the update row and hides the cancel row.
        assertEquals(View.VISIBLE, home.findViewById(R.id.updateUserInfoLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cancelAccountLayout).getVisibility());

        Activity update = open(home, R.id.updateUserInfoLayout, UpdateUserInfoActivity.class);
        assertEquals("gratis@standin.test", ((EditText) update.findViewById(R.id.editEmail)).getText().toString());
        type(update, R.id.editEmail, "bruno@standin.test");
        type(update, R.id.editPassword, "nova12345");
        type(update, R.id.editConfirmPassword, "nova12345");
        update.findViewById(R.id.btnUpdateUserInfo).performClick();

        // After success, the dialog's second button returns to home. The new email is stored
        // locally and the server accepts the new password.
        assertTrue(dialogShows(R.id.txtTituloDialog, "Dados atualizados com sucesso!"));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertOpens(HomeV2Activity.class, shadowOf(update).getNextStartedActivity());
        assertEquals("bruno@standin.test", prefs().getEmail());
        assertNotNull(signIn("bruno@standin.test", "nova12345").getAuthorization());
    }

    private Activity updateScreen(UpdateUserInfoActivity.UpdateInfo mode) {
        // Launches the update screen directly in the given mode, with false and an empty history
        // passed as they stand.
        return launch(UpdateUserInfoActivity.class, UpdateUserInfoActivity.getIntent(app, mode, false, new ArrayList<>())).get();
    }

    @Test
    public void profileUpdateRejectsBadEmailLocallyAndTakenEmailAtServer() throws Exception {
        session("gratis@standin.test", "gratis123");
        Activity update = updateScreen(UpdateUserInfoActivity.UpdateInfo.UPDATE_FOR_USER_PASSWORD);
        // The first submit checks two local errors at once, an address without a domain and
        // passwords that differ, before any request is made.
        type(update, R.id.editEmail, "bruno@");
        type(update, R.id.editPassword, "nova12345");
        type(update, R.id.editConfirmPassword, "outra123");
        update.findViewById(R.id.btnUpdateUserInfo).performClick();
        assertEquals(app.getString(R.string.email_error), error(update, R.id.editEmailInput));
        assertEquals(app.getString(R.string.confirm_password_error), error(update, R.id.editConfirmPasswordInput));

        // The second submit has a valid format but an address of another account. The server
        // rejects it, and the stored email stays unchanged.
        type(update, R.id.editEmail, "assinante@standin.test");
        type(update, R.id.editConfirmPassword, "nova12345");
        update.findViewById(R.id.btnUpdateUserInfo).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Este e-mail já está sendo usado por outra conta."));
        assertEquals("gratis@standin.test", prefs().getEmail());
    }

    @Test
    public void cpfUpdateRejectsInvalidCpfAndSendsValidOne() throws Exception {
        session("gratis@standin.test", "gratis123");
        Activity update = updateScreen(UpdateUserInfoActivity.UpdateInfo.UPDATE_FOR_CPF);
        assertEquals(View.VISIBLE, update.findViewById(R.id.edtCPF).getVisibility());
        // The input mask adds the dots and the dash while typing. The app rejects this number with
        // the CPF error.
        type(update, R.id.edtCPF, "11111111111");
        assertEquals("111.111.111-11", ((EditText) update.findViewById(R.id.edtCPF)).getText().toString());
        update.findViewById(R.id.btnUpdateUserInfo).performClick();
        assertEquals(app.getString(R.string.cpf_error_msg), error(update, R.id.editCPFInput));

        // 52998224725 has correct CPF check digits. For the first one, the weighted sum 295 leaves
        // 295 mod 11 = 9, and 11 − 9 = 2. The number is stored without the mask.
        type(update, R.id.edtCPF, "52998224725");
        update.findViewById(R.id.btnUpdateUserInfo).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Dados atualizados com sucesso!"));
        assertEquals("52998224725", prefs().getCPF());
    }

    private Activity cancelScreen(int paymentType) {
        // Opens the cancel screen directly with a one-entry history and the payment type extra.
        // The tests pair type 1 with the card subscriber, 4 with one instruction screen and 6 with
        // the operator's.
        Intent intent = new Intent(app, CancelSignatureActivity.class)
                .putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>(Collections.singleton("Conta")))
                .putExtra("pagamento_object", paymentType);
        return launch(CancelSignatureActivity.class, intent).get();
    }

    /** Taps the reason the server listed with this text. */
    private static void pickReason(Activity cancel, String reason) {
        RecyclerView list = cancel.findViewById(R.id.recyclerCancelSignature);
        // A one-element array lets the lambda hand back the row it found.
        View[] row = new View[1];
        // The reasons arrive from the server, so the loop keeps polling. Only rows currently laid
        // out as children are scanned, so the reason must be on screen. If a text repeats, the
        // last matching row wins.
        assertTrue(waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.textReason);
                if (text != null && reason.equals(text.getText().toString())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        }));
        row[0].performClick();
    }

    @Test
    public void cardSubscriberAcceptsRetentionOfferAndKeepsSubscription() throws Exception {
        HomeV2Activity home = accountTab("assinante@standin.test", "assina123");
        assertEquals(View.VISIBLE, home.findViewById(R.id.cancelAccountLayout).getVisibility());
        Activity cancel = open(home, R.id.cancelAccountLayout, CancelSignatureActivity.class);

        // This reason carries a retention offer. Accepting it shows the discount confirmation and
        // closes the screen, and the server still reports access.
        pickReason(cancel, "O preço está alto");
        assertTrue(dialogShows(R.id.txtTituloDialog, "Fique mais um pouco"));
        assertTrue(dialogShows(R.id.txtBtnDialog2, "Quero o desconto"));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Desconto de 50% aplicado nas próximas 3 mensalidades."));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(cancel.isFinishing());
        assertTrue(call("GET", "/subscriptions/check-status/", null, prefs().getHeaders()).get("can_access").getAsBoolean());
    }

    @Test
    public void cardSubscriberDecliningOfferCancelsAndIsThenToldItIsDone() throws Exception {
        session("assinante@standin.test", "assina123");
        Activity cancel = cancelScreen(1);
        pickReason(cancel, "Não assisto com frequência");
        assertTrue(dialogShows(R.id.txtTituloDialog, "Fique mais um pouco"));
        // Declining with the first button registers the cancellation. Reopening the screen then
        // shows a notice whose date must match the dd/mm/yyyy form.
        dialogView(R.id.rlBtnDialog1).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Cancelamento registrado. Você mantém o acesso até o fim do período pago."));

        cancelScreen(1);
        assertTrue(dialogShows(R.id.txtTituloDialog, "Atenção"));
        assertTrue(((TextView) dialogView(R.id.txtDescricaoDialog)).getText().toString().matches("Sua assinatura já foi cancelada em \\d\\d/\\d\\d/\\d{4}\\."));
    }

    @Test
    public void reasonWithoutOfferAsksToConfirmAndNoKeepsSubscription() throws Exception {
        session("assinante@standin.test", "assina123");
        Activity cancel = cancelScreen(1);
        pickReason(cancel, "Problemas técnicos");
        assertTrue(dialogShows(R.id.txtTituloDialog, app.getString(R.string.cancel_signature_dialog_title)));
        assertTrue(dialogShows(R.id.txtBtnDialog2, app.getString(R.string.cancel_signature_dialog_no)));
        // For a reason with no offer, the second button means keep, so the subscription stays
        // active.
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Sua assinatura continua ativa."));
    }

    /** Records a store purchase at the server for the user, as the store app's receipt would. */
    private void storePurchase(String email, String password, String path, String field, String receipt) throws Exception {
        JsonObject body = new JsonObject();
        // The signature is a fixed text. The receipt goes under the field name that path expects.
        body.addProperty("g_signature", "sig");
        body.addProperty(field, receipt);
        call("POST", path, body.toString(), signIn(email, password));
    }

    /** Picks a reason that has no retention offer; the cancel screen leaves for the instruction screen. */
    private Intent steps(Activity cancel, Class<? extends Activity> expected) {
        // This reason has no offer, so the screen goes straight to the instruction screen and
        // finishes itself.
        pickReason(cancel, "Outro motivo");
        Intent steps = nextStarted(cancel);
        assertOpens(expected, steps);
        assertTrue(cancel.isFinishing());
        launch(expected, steps);
        return steps;
    }

    @Test
    public void storeAndOperatorSubscribersGetTheirInstructionScreens() throws Exception {
        // The purchase is recorded before the legacy sign-in, so the user stored afterwards is the
        // one the server now describes as a store subscriber.
        storePurchase("gratis@standin.test", "gratis123", "/google-play/subscription/", "g_response_data",
                "{\"productId\":\"assinatura_mensal2_eiplus_2018\",\"purchaseToken\":\"t-9\",\"purchaseState\":0}");
        signInLegacy("gratis@standin.test", "gratis123");
        steps(cancelScreen(4), CancelamentoGoogleActivity.class);

        session("cliente.cabo@standin.test", "cabo12345");
        // The operator instruction screen receives the payment type passed through in its intent.
        assertEquals(6, steps(cancelScreen(6), CancelamentoCelularActivity.class).getIntExtra("pagamento_object", 0));
    }

    @Test
    public void appleSubscriberOpensRefundPageAndAppleCancelSteps() throws Exception {
        // The purchase is recorded before accountTab, so home already shows the refund row when
        // the tab opens.
        storePurchase("sem.produto@standin.test", "cabo12345", "/apple/subscription/", "unified_receipt",
                "{\"product_id\":\"assinatura_anual2_eiplus_2018\",\"original_transaction_id\":\"a-1\"}");
        HomeV2Activity home = accountTab("sem.produto@standin.test", "cabo12345");

        assertEquals(View.VISIBLE, home.findViewById(R.id.refundLayout).getVisibility());
        Activity refund = open(home, R.id.refundLayout, RefundActivity.class);
        Activity web = open(refund, R.id.btnRefund, WebviewActivity.class);
        // The refund button opens a web screen loaded with the store's problem-report page.
        assertEquals("https://reportaproblem.apple.com/?s=6", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        steps(open(home, R.id.cancelAccountLayout, CancelSignatureActivity.class), CancelamentoAppleActivity.class);
    }

    @Test
    public void helpContactTermsPrivacyAndAboutOpenTheirScreens() throws Exception {
        HomeV2Activity home = accountTab("gratis@standin.test", "gratis123");
        home.findViewById(R.id.supportLayout).performClick();
        // The help center screen comes from a library, so the test checks only the intent and does
        // not launch it.
        assertOpens(zendesk.support.guide.HelpCenterActivity.class, nextStarted(home));

        Activity contact = open(home, R.id.contactLayout, TalkToUsActivity.class);
        assertNotNull(shadowOf((WebView) contact.findViewById(R.id.wvChat)).getLastLoadedUrl());
        Activity terms = open(home, R.id.termsLayout, UsageTermsActivity.class);
        assertEquals("Estes são os termos de uso do aplicativo.", ((TextView) terms.findViewById(R.id.termsOfUse)).getText().toString().trim());
        Activity privacy = open(home, R.id.privacyPolicyLayout, PrivacyPolicyActivity.class);
        assertEquals("Esta é a política de privacidade do aplicativo.", ((TextView) privacy.findViewById(R.id.privacyPolicyText)).getText().toString().trim());

        Activity about = open(home, R.id.drawerAbout, AboutActivity.class);
        // Besides the version text, About reuses the terms and privacy row ids, so the same open
        // helper reaches both screens from it.
        assertEquals("Versão 7.12.1", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
        open(about, R.id.termsLayout, UsageTermsActivity.class);
        open(about, R.id.privacyPolicyLayout, PrivacyPolicyActivity.class);
    }
}
