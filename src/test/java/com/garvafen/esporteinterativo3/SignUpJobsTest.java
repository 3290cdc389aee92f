/*
 * Drives the sign-up screen and the partner account screen through their forms against the
 * StandInServer, checking what each leaves in prefs, which dialog it shows and which screen comes
 * next. The private signUp helper fills and submits the form once per call. Both partner tests
 * first sign in through signInLegacy, because the partner screen's intent is built from
 * prefs().getId(). The error tests submit input the screen rejects on its own first, then input
 * the server refuses, so the local checks are seen apart from the server's answers.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import com.garvafen.esporteinterativo3.view.activity.login.PartnerSignUpActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.garvafen.esporteinterativo3.view.sign_up.SignUpActivity;
import org.junit.Test;

/** J9: sign up, and finish a partner account (both started by Android: nothing in the app routes to them). */
public class SignUpJobsTest extends AppTest {

    /**
     * Starts a fresh sign-up screen on every call, fills name, email, CPF and password, sets the
     * terms box to the given flag and taps continue. It returns at once, so callers must wait for
     * or check the outcome themselves.
     */
    private SignUpActivity signUp(String email, boolean terms) {
        SignUpActivity signUp = start(SignUpActivity.class);
        type(signUp, R.id.editName, "Fabio Souza");
        type(signUp, R.id.editEmail, email);
        type(signUp, R.id.editCPF, "52998224725");
        type(signUp, R.id.editPassword, "senha123");
        ((CheckBox) signUp.findViewById(R.id.checkBox)).setChecked(terms);
        signUp.findViewById(R.id.btnContinue).performClick();
        return signUp;
    }

    @Test
    public void signUpRegistersAndLogsIn() {
        SignUpActivity signUp = signUp("fabio@standin.test", true);
        // Success shows only as the screen finishing, so waitFor's result is asserted. A screen
        // that never finishes fails here rather than on the later result code.
        assertTrue(waitFor(signUp::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        // A new account is expected to be logged in but not premium, with the typed email kept in
        // the stored user model.
        assertTrue(prefs().isLoggedIn());
        assertFalse(prefs().isPremium());
        assertEquals("fabio@standin.test", prefs().getUserAuthModel().getEmail());
    }

    @Test
    public void signUpErrorsShowTheCodesMessages() {
        // Unchecked terms are tried first, so the terms dialog shows the form stopping locally
        // before anything reaches the server.
        signUp("fabio@standin.test", false);
        assertTrue(dialogShows(R.id.txtTituloDialog, app.getString(R.string.validation_terms)));
        // The second attempt uses an email the server already knows, so the dialog title is the
        // server's message. After both failures prefs must still show no login.
        signUp("assinante@standin.test", true);
        assertTrue(dialogShows(R.id.txtTituloDialog, "Este e-mail já está cadastrado."));
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void partnerSignUpSetsEmailAndPassword() throws Exception {
        // The partner screen's intent takes prefs().getId(), so a legacy sign-in has to come first
        // to fill it.
        signInLegacy("cliente.cabo@standin.test", "cabo12345");
        PartnerSignUpActivity finish = launch(PartnerSignUpActivity.class,
                PartnerSignUpActivity.Companion.getIntent(app, prefs().getId(), false, null)).get();
        type(finish, R.id.editEmail, "davi@standin.test");
        type(finish, R.id.editPassword, "davi12345");
        type(finish, R.id.editConfirmPassword, "davi12345");
        finish.findViewById(R.id.btnContinue).performClick();

        // The success dialog's second button leads to home. The email in prefs is then the new
        // one.
        assertTrue(dialogShows(R.id.txtTituloDialog, "Dados atualizados com sucesso!"));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertOpens(HomeV2Activity.class, nextStarted(finish));
        assertEquals("davi@standin.test", prefs().getEmail());
        // Logging in on the server with the new email and password and finding Headers in the
        // answer shows that the server stored both.
        assertTrue(call("POST", "/users/login/", "{\"identification\":\"davi@standin.test\",\"password\":\"davi12345\"}", null).has("Headers"));
    }

    @Test
    public void partnerSignUpErrors() throws Exception {
        signInLegacy("cliente.cabo@standin.test", "cabo12345");
        PartnerSignUpActivity finish = launch(PartnerSignUpActivity.class,
                PartnerSignUpActivity.Companion.getIntent(app, prefs().getId(), false, null)).get();
        type(finish, R.id.editEmail, "assinante@standin.test");
        type(finish, R.id.editPassword, "davi12345");
        type(finish, R.id.editConfirmPassword, "outra123");
        finish.findViewById(R.id.btnContinue).performClick();
        // A mismatched confirmation is caught on the screen and shown as the error of the confirm
        // field's TextInputLayout, not as a dialog.
        assertEquals(app.getString(R.string.confirm_password_error),
                ((com.google.android.material.textfield.TextInputLayout) finish.findViewById(R.id.editConfirmPasswordInput)).getError().toString());

        // Fixing only the confirmation lets the form reach the server, which refuses an email
        // already used by another account.
        type(finish, R.id.editConfirmPassword, "davi12345");
        finish.findViewById(R.id.btnContinue).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Este e-mail já está sendo usado por outra conta."));
    }
}
