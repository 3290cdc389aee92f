/*
 * Builds the subscriber account menu as a list of fixed Portuguese labels, choosing them from
 * login state, user status, payment type, plan and coupon read through mPreferenceHelper, and
 * rebuilds that list on every resume. A tap is routed by comparing the tapped label text with the
 * same constants, which opens another activity, a support page in a custom tab, a logout
 * confirmation, or the card promotion dialog. The promotion dialog checks the typed card prefix,
 * sends it as an int to mApiLayer.checkItauCard on an IO thread and, on a positive answer, opens
 * the sign-up screen with a coupon extra. onCreateView must run before onResume, because the menu
 * is written into listView.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.browser.customtabs.CustomTabsIntent;

import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ItauCardResponseModel;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.view.activity.home.HomeActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginCadastralActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.FaqActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.PaymentHistoryActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.TalkToUsActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UpdateCCInfoActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UpdateUserInfoActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity;
import com.garvafen.esporteinterativo3.view.activity.signatureCancel.CancelSignatureActivity;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CentraldoAssinanteFragment extends BaseFragment implements ListView.OnItemClickListener {

    private static final String TAG = "CentraldoAssinanteFragment";
    /**
     * Each label is both the text shown in the list and the key onItemClick compares against, so
     * editing one of these strings changes display and routing together.
     */
    public final static String AD = "Atualizar Dados";
    public final static String ACC = "Atualizar Cartão de Crédito";
    public final static String CC = "Cancelar Conta";
    public final static String SAIR = "Sair";
    public final static String FC = "Fale Conosco";
    public final static String TU = "Termos de Uso";
    public final static String EHP = "Exibir Histórico de Pagamento";
    public final static String PF = "Perguntas Frequentes";
    private ListView listView;
    /**
     * Recreated in onResume and filled by habilitaBotoes; the order of additions is the order the
     * rows appear on screen.
     */
    private List<String> itensList;
    private ProgressBar progressBar;
    /**
     * Root view kept so chamaTelaFaleConosco can take a Context from it.
     */
    private View view;
    public static final String ITAU = "50% ITAUCARD";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list_categorie, container, false);

        listView = (ListView) view.findViewById(R.id.list);
        progressBar = view.findViewById(R.id.progress_cancel);

        FirebaseEvents.sendScreenName(getActivity(), "Account", HomeActivity.class.getSimpleName());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new list on every resume, so the adapter built in habilitaBotoes never shares its
        // backing list with the previous adapter.
        itensList = new ArrayList<>();
        habilitaBotoes();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Picks the menu rows from the first matching status branch, then strips rows for VIVO payers,
     * and installs a fresh adapter with this fragment as click listener.
     */
    private void habilitaBotoes(){

        itensList.clear();

        // Logged-out visitors only get the support and terms rows.
        if (!mPreferenceHelper.isLoggedIn()) {
            itensList.add(FC);
            itensList.add(TU);
        } else {
            // Suspended or cancelled users get the update-card row first; the promotion row
            // appears only for a monthly plan whose stored coupon is non-null and is not itau50 in
            // any letter case.
            if (mPreferenceHelper.getUserStatus().equals(UserStatus.ASSINANTE_SUSPENSO) || mPreferenceHelper.getUserStatus().equals(UserStatus.ASSINANTE_CANCELADO)) {
                itensList.add(ACC);
                if (mPreferenceHelper.getPlanType().equals(Payment.PlanType.MENSAL) && mPreferenceHelper.getCupom() != null && !mPreferenceHelper.getCupom().equalsIgnoreCase("itau50")) {
                    itensList.add(ITAU);
                }
                itensList.add(AD);
                itensList.add(EHP);
                itensList.add(FC);
                itensList.add(TU);
                itensList.add(SAIR);

            } else if (mPreferenceHelper.getUserStatus().equals(UserStatus.VINCULADO) || mPreferenceHelper.getUserStatus().equals(UserStatus.USUARIO_NOVO)) {

                // Linked and new users get the promotion row with no plan or coupon check.
                itensList.add(ITAU);

                itensList.add(FC);
                itensList.add(TU);
                itensList.add(SAIR);


            } else if (!mPreferenceHelper.getUserStatus().equals(UserStatus.ASSINANTE_SUSPENSO) && !mPreferenceHelper.getUserStatus().equals(UserStatus.ASSINANTE_CANCELADO) && !mPreferenceHelper.getUserStatus().equals(UserStatus.ASSINANTE_PENDENTE) && mPreferenceHelper.getUserTipoPagamento().equals(Payment.Type.CARTAO_CREDITO)) {

                // This branch takes card payers whose status is not pending, since suspended and
                // cancelled were caught above; they get the cancel row but never the update-card
                // row.
                if (mPreferenceHelper.getPlanType().equals(Payment.PlanType.MENSAL) && mPreferenceHelper.getCupom() != null && !mPreferenceHelper.getCupom().equalsIgnoreCase("itau50")) {
                    itensList.add(ITAU);
                }

                itensList.add(AD);

                itensList.add(EHP);
                itensList.add(FC);
                itensList.add(TU);


                itensList.add(CC);
                itensList.add(SAIR);

            } else {

                // Remaining users, pending ones or those not paying by card: any status other than
                // ASSINANTE gets update card, while ASSINANTE gets the promotion check, here
                // guarded against a null plan type.
                if (!mPreferenceHelper.getUserStatus().equals( UserStatus.ASSINANTE )){
                    itensList.add(ACC);
                } else {
                    if(mPreferenceHelper.getPlanType() != null && mPreferenceHelper.getPlanType().equals(Payment.PlanType.MENSAL)) {
                        if(mPreferenceHelper.getCupom() != null && !mPreferenceHelper.getCupom().equalsIgnoreCase("itau50")) {
                            itensList.add(ITAU);
                        }
                    }
                }

                itensList.add(AD);

                // NET and NET_BASICO payers get neither payment history nor, below, the cancel
                // row.
                if (!mPreferenceHelper.getUserTipoPagamento().equals(Payment.Type.NET) && !mPreferenceHelper.getUserTipoPagamento().equals(Payment.Type.NET_BASICO)) {
                    itensList.add(EHP);
                }

                itensList.add(FC);
                itensList.add(TU);

                if (!mPreferenceHelper.getUserTipoPagamento().equals(Payment.Type.NET) && !mPreferenceHelper.getUserTipoPagamento().equals(Payment.Type.NET_BASICO)) {
                    itensList.add(CC);
                }
                itensList.add(SAIR);
            }
        }

        // Runs after every branch, so VIVO payers never see these three rows; removing a label
        // that was not added leaves the list unchanged.
        if (mPreferenceHelper.getUserTipoPagamento() == Payment.Type.VIVO) {
            itensList.remove(AD);
            itensList.remove(EHP);
            itensList.remove(CC);
        }

        // The adapter shows the list as it stands now; later changes to itensList would need a new
        // adapter or a notify call.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, itensList);

        // Assign adapter to ListView
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }


    /**
     * Labels compare case-insensitively; for example tapping the Sair row matches SAIR and opens
     * the logout confirmation. A label with no matching constant does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

        String item = (String) parent.getItemAtPosition(position);

        if (item.equalsIgnoreCase(ACC)){
            chamaTelaAtualizarCartao(null);

        } else if(item.equalsIgnoreCase(AD)) {
            chamaTelaAtualizarDados(null);

        } else if(item.equalsIgnoreCase(EHP)) {
            chamaTelaExibirHistoricoPagamento(null);

        } else if(item.equalsIgnoreCase(CC)) {
            chamaTelaCancelarConta(null);

        } else if(item.equalsIgnoreCase(TU)) {
            chamaTelaTermodeUso(null);

        } else if(item.equalsIgnoreCase(PF)) {
            chamaTelaFAQ(null);

        } else if(item.equalsIgnoreCase(FC)) {
            chamaTelaFaleConosco(null);

        } else if(item.equalsIgnoreCase(SAIR)) {
            sair(null);

        } else if (item.equalsIgnoreCase(ITAU)) {
            this.selecionaItaucard();

        }

    }

    public void chamaTelaAtualizarCartao(View view){
        mudarActivity(UpdateCCInfoActivity.class);
    }

    public void chamaTelaAtualizarDados(View view){
        mudarActivity(UpdateUserInfoActivity.class);
    }

    public void chamaTelaExibirHistoricoPagamento(View view){
        mudarActivity(PaymentHistoryActivity.class);
    }

    public void chamaTelaCancelarConta(View view){
        // The numeric form of the user's payment type goes to the cancel screen under the extra
        // key pagamento_object.
        mudarActivity(CancelSignatureActivity.class, mPreferenceHelper.getUserTipoPagamento().getNumericType());
    }

    public void chamaTelaTermodeUso(View view){
        FirebaseEvents.sendEvent(FirebaseEvents.SUBSCRIPTION_TERMS_CONDITIONS);
        mudarActivity(UsageTermsActivity.class);
    }

    public void chamaTelaFAQ(View view){
        mudarActivity(FaqActivity.class);
    }

    public void chamaTelaFaleConosco(View view){
        FirebaseEvents.sendScreenName(getActivity(), "Support", TalkToUsActivity.class.getSimpleName());
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Relies on this.view, so it only works after onCreateView has stored the root view.
        customTabsIntent.launchUrl(this.view.getContext(), Uri.parse("https://contact.example/support"));
    }

    public void mudarActivity(Class<?> activity) {
        // Returns silently when the fragment has no context, for example after it has been
        // detached, instead of building an Intent that needs one.
        if (getContext() == null || activity == null) {
            return;
        }
        Intent i = new Intent(getContext(), activity);
        startActivity(i);
        // Slide-in from the right on forward navigation; the logout path uses the mirrored pair.
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    public void mudarActivity(Class<?> activity, int object) {
        if (activity == null) {
            return;
        }

        Intent i = new Intent(getContext(), activity);
        i.putExtra("pagamento_object", object);
        startActivity(i);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    public void sair(View view){

        // The left button (SIM) confirms logout; the right button (NÃO) only closes the dialog.
        AlertUtil.showTwoButtonsDialog(getActivity(), "Você quer mesmo sair?", null, "SIM" , "NÃO", new AlertUtil.DialogDoubleActionListener() {
            @Override
            public void onClickLeft() {

                mPreferenceHelper.logout();

                Intent it = new Intent(getContext(), HomeActivity.class);
                // Starts HomeActivity in a cleared task so Back cannot return to account screens
                // after logout; alerta_type 1 is passed to it.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                it.putExtra("alerta_type", 1);
                startActivity(it);
                getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);

            }

            @Override
            public void onClickRight() { }

        });

    }

    /**
     * Shows a cancelable dialog for the card prefix; validation and the remote check happen in the
     * click handler on txtValidaCartao.
     */
    public void selecionaItaucard() {

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.alert_itau_dialog, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        final AlertDialog alertDialog = dialogBuilder.create();

        final EditText edtNumItaucard = (EditText) dialogView.findViewById(R.id.edtNumItaucard);
        View txtValidaCartao = dialogView.findViewById(R.id.txtValidaCartao);

        txtValidaCartao.setOnClickListener((v) -> {

            String stringNumItaucard = edtNumItaucard.getText().toString();

            // At least 6 characters are required, which already implies non-empty. The text is
            // sent as an int, so input that is not a number fitting in an int gets the same message.
            if (!stringNumItaucard.isEmpty() && stringNumItaucard.length() >= 6) {

                int numItaucard;
                try {
                    // For example "411111" parses to 411111, while an eleven-digit entry such as
                    // "12345678901" exceeds Integer.MAX_VALUE (2147483647) and goes to the catch,
                    // as does any text with letters.
                    numItaucard = Integer.parseInt(stringNumItaucard);
                } catch (NumberFormatException e) {
                    AlertUtil.showOneButtonDialog(getActivity(), "Atenção", "\nÉ necessário inserir os primeiros 6 dígitos do cartão de crédito.", "Ok", null);
                    return;
                }

                final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                // Not cancelable, so the user cannot dismiss the wait while the request is in
                // flight.
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Carregando...");
                progressDialog.show();

                // The request runs on an IO thread and its result is delivered on the main thread,
                // where the dialogs can be dismissed and activities started.
                mApiLayer.checkItauCard(numItaucard).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((ItauCardResponseModel response) -> {
                    String message = "";
                    // Stays null if reading the response throws, which sends the flow to the else
                    // branch with an empty message.
                    Boolean isAvailable = null;
                    try {
                        isAvailable = response.isPromoAvailable();
                        message = response.getMessage();
                    } catch (Exception e) {
                        message = "";
                    }

                    progressDialog.dismiss();

                    // Only an explicit true opens sign-up; null or false shows the server's
                    // message instead.
                    if (isAvailable != null && isAvailable) {

                        Intent it = new Intent(getActivity(), LoginCadastralActivity.class);
                        // The coupon value passed here is the same itau50 that habilitaBotoes
                        // checks to hide the promotion row for users who already hold it.
                        it.putExtra("type_signature", 1);
                        it.putExtra("cupom_usado", "itau50");

                        startActivity(it);

                        alertDialog.dismiss();

                    } else {

                        AlertUtil.showOneButtonDialog(getActivity(), "Atenção", "\n" + message, "Ok", null);
                        alertDialog.dismiss();

                    }
                }, (Throwable throwable) -> {
                    // On a request error, both dialogs close and an error message is shown.
                    progressDialog.dismiss();
                    alertDialog.dismiss();
                    AlertUtil.showOneButtonDialog(getActivity(), "Atenção", "\nNão foi possível verificar o cartão. Tente novamente.", "Ok", null);
                });


            } else {
                // MENSAGEM AVISANDO QUE NÃO PODE SER DIGITADO MENOS DE 6 CARACTERES
                AlertUtil.showOneButtonDialog(getActivity(), "Atenção", "\nÉ necessário inserir os primeiros 6 dígitos do cartão de crédito.", "Ok", null);
            }
        });

        // Showing happens after the handler is set, so the first click on txtValidaCartao is
        // already handled.
        alertDialog.show();
    }
}
