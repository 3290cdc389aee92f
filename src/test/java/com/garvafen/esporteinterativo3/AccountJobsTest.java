package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gardelio.core.domain.estadio.auth.HeadersModel;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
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
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import org.junit.Test;

public class AccountJobsTest extends AppTest {

    private HeadersModel session(String email, String password) throws Exception {
        HeadersModel headers = signIn(email, password);
        signInLegacy(email, password);
        return headers;
    }

    /** Starts the app from its launcher with a stored session and opens the Account tab. */
    private HomeV2Activity accountTab(String email, String password) throws Exception {
        session(email, password);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent next = nextStarted(start(SplashScreenActivity.class));
        assertEquals(HomeV2Activity.class.getName(), next.getComponent().getClassName());
        HomeV2Activity home = launch(HomeV2Activity.class, next).get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_profile);
        assertTrue(waitFor(() -> home.findViewById(R.id.cancelAccountLayout) != null));
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private Activity open(Activity from, int row, Class<? extends Activity> expected) {
        from.findViewById(row).performClick();
        Intent next = nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next).get();
    }

    private static String dialogText(int id) {
        TextView view = dialogView(id);
        return view == null ? null : view.getText().toString();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void profileUpdateSendsNewEmailAndPassword() throws Exception {
        HomeV2Activity home = accountTab("gratis@standin.test", "gratis123");
        assertEquals(View.VISIBLE, home.findViewById(R.id.updateUserInfoLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cancelAccountLayout).getVisibility());

        Activity update = open(home, R.id.updateUserInfoLayout, UpdateUserInfoActivity.class);
        assertEquals("gratis@standin.test", ((EditText) update.findViewById(R.id.editEmail)).getText().toString());
        type(update, R.id.editEmail, "bruno@standin.test");
        type(update, R.id.editPassword, "nova12345");
        type(update, R.id.editConfirmPassword, "nova12345");
        update.findViewById(R.id.btnUpdateUserInfo).performClick();

        assertTrue(waitFor(() -> "Dados atualizados com sucesso!".equals(dialogText(R.id.txtTituloDialog))));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertEquals(HomeV2Activity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertEquals("bruno@standin.test", EiPreferenceHelper.getInstance(app).getEmail());
        assertNotNull(signIn("bruno@standin.test", "nova12345").getAuthorization());
    }

    private Activity updateScreen(UpdateUserInfoActivity.UpdateInfo mode) {
        return launch(UpdateUserInfoActivity.class, UpdateUserInfoActivity.getIntent(app, mode, false, new ArrayList<>())).get();
    }

    @Test
    public void profileUpdateRejectsBadEmailLocallyAndTakenEmailAtServer() throws Exception {
        session("gratis@standin.test", "gratis123");
        Activity update = updateScreen(UpdateUserInfoActivity.UpdateInfo.UPDATE_FOR_USER_PASSWORD);
        type(update, R.id.editEmail, "bruno@");
        type(update, R.id.editPassword, "nova12345");
        type(update, R.id.editConfirmPassword, "outra123");
        update.findViewById(R.id.btnUpdateUserInfo).performClick();
        assertEquals(app.getString(R.string.email_error),
                ((com.google.android.material.textfield.TextInputLayout) update.findViewById(R.id.editEmailInput)).getError().toString());
        assertEquals(app.getString(R.string.confirm_password_error),
                ((com.google.android.material.textfield.TextInputLayout) update.findViewById(R.id.editConfirmPasswordInput)).getError().toString());

        type(update, R.id.editEmail, "assinante@standin.test");
        type(update, R.id.editConfirmPassword, "nova12345");
        update.findViewById(R.id.btnUpdateUserInfo).performClick();
        assertTrue(waitFor(() -> "Este e-mail já esta sendo usado.".equals(dialogText(R.id.txtTituloDialog))));
        assertEquals("gratis@standin.test", EiPreferenceHelper.getInstance(app).getEmail());
    }

    @Test
    public void cpfUpdateRejectsInvalidCpfAndSendsValidOne() throws Exception {
        session("gratis@standin.test", "gratis123");
        Activity update = updateScreen(UpdateUserInfoActivity.UpdateInfo.UPDATE_FOR_CPF);
        assertEquals(View.VISIBLE, update.findViewById(R.id.edtCPF).getVisibility());
        type(update, R.id.edtCPF, "11111111111");
        assertEquals("111.111.111-11", ((EditText) update.findViewById(R.id.edtCPF)).getText().toString());
        update.findViewById(R.id.btnUpdateUserInfo).performClick();
        assertEquals(app.getString(R.string.cpf_error_msg),
                ((com.google.android.material.textfield.TextInputLayout) update.findViewById(R.id.editCPFInput)).getError().toString());

        type(update, R.id.edtCPF, "52998224725");
        update.findViewById(R.id.btnUpdateUserInfo).performClick();
        assertTrue(waitFor(() -> "Dados atualizados com sucesso!".equals(dialogText(R.id.txtTituloDialog))));
        assertEquals("52998224725", EiPreferenceHelper.getInstance(app).getCPF());
    }

    private Activity cancelScreen(int paymentType) {
        Intent intent = new Intent(app, CancelSignatureActivity.class)
                .putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>(Collections.singleton("Conta")))
                .putExtra("pagamento_object", paymentType);
        return launch(CancelSignatureActivity.class, intent).get();
    }

    /** Taps the reason the server listed with this text. */
    private static void pickReason(Activity cancel, String reason) {
        RecyclerView list = cancel.findViewById(R.id.recyclerCancelSignature);
        View[] row = new View[1];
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

        pickReason(cancel, "O preço está alto");
        assertTrue(waitFor(() -> "Fique mais um pouco".equals(dialogText(R.id.txtTituloDialog))));
        assertEquals("Quero o desconto", dialogText(R.id.txtBtnDialog2));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(waitFor(() -> "Desconto de 50% aplicado nas próximas 3 mensalidades.".equals(dialogText(R.id.txtTituloDialog))));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(cancel.isFinishing());
        assertTrue(call("GET", "/subscriptions/check-status/", null, EiPreferenceHelper.getInstance(app).getHeaders()).get("can_access").getAsBoolean());
    }

    @Test
    public void cardSubscriberDecliningOfferCancelsAndIsThenToldItIsDone() throws Exception {
        session("assinante@standin.test", "assina123");
        Activity cancel = cancelScreen(1);
        pickReason(cancel, "Não assisto com frequência");
        assertTrue(waitFor(() -> "Fique mais um pouco".equals(dialogText(R.id.txtTituloDialog))));
        dialogView(R.id.rlBtnDialog1).performClick();
        assertTrue(waitFor(() -> "Cancelamento registrado. Você mantém o acesso até o fim do período pago.".equals(dialogText(R.id.txtTituloDialog))));

        cancelScreen(1);
        assertTrue(waitFor(() -> "Atenção".equals(dialogText(R.id.txtTituloDialog))));
        assertTrue(dialogText(R.id.txtDescricaoDialog).matches("Sua assinatura já foi cancelada em \\d\\d/\\d\\d/\\d{4}\\."));
    }

    @Test
    public void reasonWithoutOfferAsksToConfirmAndNoKeepsSubscription() throws Exception {
        session("assinante@standin.test", "assina123");
        Activity cancel = cancelScreen(1);
        pickReason(cancel, "Problemas técnicos");
        assertTrue(waitFor(() -> app.getString(R.string.cancel_signature_dialog_title).equals(dialogText(R.id.txtTituloDialog))));
        assertEquals(app.getString(R.string.cancel_signature_dialog_no), dialogText(R.id.txtBtnDialog2));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(waitFor(() -> "Sua assinatura continua ativa.".equals(dialogText(R.id.txtTituloDialog))));
    }

    private static String receipt(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    @Test
    public void storeAndOperatorSubscribersGetTheirInstructionScreens() throws Exception {
        HeadersModel google = signIn("gratis@standin.test", "gratis123");
        JsonObject body = new JsonObject();
        body.addProperty("g_signature", "sig");
        body.addProperty("g_response_data", "{\"productId\":\"assinatura_mensal2_eiplus_2018\",\"purchaseToken\":\"t-9\",\"purchaseState\":0}");
        call("POST", "/google-play/subscription/", body.toString(), google);
        signInLegacy("gratis@standin.test", "gratis123");
        Activity cancel = cancelScreen(4);
        pickReason(cancel, "Outro motivo");
        Intent steps = nextStarted(cancel);
        assertEquals(CancelamentoGoogleActivity.class.getName(), steps.getComponent().getClassName());
        assertTrue(cancel.isFinishing());
        launch(CancelamentoGoogleActivity.class, steps);

        session("cliente.cabo@standin.test", "cabo12345");
        cancel = cancelScreen(6);
        pickReason(cancel, "Outro motivo");
        steps = nextStarted(cancel);
        assertEquals(CancelamentoCelularActivity.class.getName(), steps.getComponent().getClassName());
        assertEquals(6, steps.getIntExtra("pagamento_object", 0));
        launch(CancelamentoCelularActivity.class, steps);
    }

    @Test
    public void appleSubscriberOpensRefundPageAndAppleCancelSteps() throws Exception {
        HeadersModel apple = signIn("sem.produto@standin.test", "cabo12345");
        JsonObject body = new JsonObject();
        body.addProperty("unified_receipt", receipt("{\"product_id\":\"assinatura_anual2_eiplus_2018\",\"original_transaction_id\":\"a-1\"}"));
        call("POST", "/apple/subscription/", body.toString(), apple);
        HomeV2Activity home = accountTab("sem.produto@standin.test", "cabo12345");

        assertEquals(View.VISIBLE, home.findViewById(R.id.refundLayout).getVisibility());
        Activity refund = open(home, R.id.refundLayout, RefundActivity.class);
        Activity web = open(refund, R.id.btnRefund, WebviewActivity.class);
        assertEquals("https://reportaproblem.apple.com/?s=6", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        Activity cancel = open(home, R.id.cancelAccountLayout, CancelSignatureActivity.class);
        pickReason(cancel, "Outro motivo");
        Intent steps = nextStarted(cancel);
        assertEquals(CancelamentoAppleActivity.class.getName(), steps.getComponent().getClassName());
        launch(CancelamentoAppleActivity.class, steps);
    }

    @Test
    public void helpContactTermsPrivacyAndAboutOpenTheirScreens() throws Exception {
        HomeV2Activity home = accountTab("gratis@standin.test", "gratis123");
        home.findViewById(R.id.supportLayout).performClick();
        assertEquals(zendesk.support.guide.HelpCenterActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        Activity contact = open(home, R.id.contactLayout, TalkToUsActivity.class);
        assertNotNull(shadowOf((WebView) contact.findViewById(R.id.wvChat)).getLastLoadedUrl());
        Activity terms = open(home, R.id.termsLayout, UsageTermsActivity.class);
        assertEquals("Estes são os termos de uso do aplicativo.", ((TextView) terms.findViewById(R.id.termsOfUse)).getText().toString().trim());
        Activity privacy = open(home, R.id.privacyPolicyLayout, PrivacyPolicyActivity.class);
        assertEquals("Esta é a política de privacidade do aplicativo.", ((TextView) privacy.findViewById(R.id.privacyPolicyText)).getText().toString().trim());

        Activity about = open(home, R.id.drawerAbout, AboutActivity.class);
        assertEquals("Versão 7.12.1", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
        open(about, R.id.termsLayout, UsageTermsActivity.class);
        open(about, R.id.privacyPolicyLayout, PrivacyPolicyActivity.class);
    }
}
