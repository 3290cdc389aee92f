/*
 * Shows the account screen. onCreateView inflates the layout, binds views and click handlers
 * through the ButterKnife binding, injects dependencies, and sets which rows are visible from the
 * stored preferences. Each row's click handler opens another screen, and most of them pass the
 * screen-history list as an extra and then apply a slide transition. onResume reapplies the
 * cancel-row visibility from the premium flag whenever the screen returns. Logout asks for
 * confirmation, starts the server logout without waiting for it, clears local state and restarts
 * at the home screen as a fresh task. onDestroyView releases the bindings.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.activity.profile.PrivacyPolicyActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.TalkToUsActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UpdateUserInfoActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity;
import com.garvafen.esporteinterativo3.view.activity.signatureCancel.CancelSignatureActivity;
import com.garvafen.esporteinterativo3.view.fragment.BaseLoginFragment;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.garvafen.esporteinterativo3.view.subscription.RefundActivity;
import com.gardelio.core.domain.estadio.auth.HeadersModel;
import com.gardelio.core.interactor.AuthEstadioUseCase;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import timber.log.Timber;

import zendesk.support.guide.HelpCenterActivity;

public class SubscriberCenterFragment extends BaseLoginFragment {
    private static final int SIGN_UP_REQUEST_CODE = 100;

    private static final String SCREEN_NAME = "Conta";

    /**
     * Starts as the single entry "Conta" and is sent as the "SCREENS_HISTORY" extra to each screen
     * opened from here.
     */
    private ArrayList<String> mScreenHistory = new ArrayList<>(Collections.singleton(SCREEN_NAME));

    @BindView(R.id.uiAccountOptions)
    View mTopLayout;

    @Inject
    AuthEstadioUseCase mAuthUseCase;

    @BindView(R.id.updateUserInfoLayout)
    LinearLayout mUpdateUserInfoLayout;

    @BindView(R.id.cancelAccountLayout)
    LinearLayout mCancelAccountLayout;

    @BindView(R.id.subscriptionOptionsLayout)
    ConstraintLayout mSubscriptionOptionsLayout;

    @BindView(R.id.txtAccountInfo)
    TextView mTxtAccountInfo;

    @BindView(R.id.refundLayout)
    View mRefundLayout;

    private Unbinder unbinder;

    public SubscriberCenterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        setCurrentScreen(null, SCREEN_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_subscriber_center, container, false);
        // Binding comes before injection, so view fields are set first. mAuthUseCase is only
        // available once a view has been created, not from onCreate.
        this.unbinder = ButterKnife.bind(this, v);
        EsporteInterativoApplication.get().getComponent().inject(this);

        // Hidden every time the view is created, whatever the layout declares.
        mTopLayout.setVisibility(View.GONE);

        // The refund row is made visible only when both ids match (plan 2 and payment method 5).
        // Otherwise its visibility is left as the layout sets it.
        if ((EiPreferenceHelper.getInstance().getPlanId() == 2) && (EiPreferenceHelper.getInstance().getPaymentMethod().getId() == 5)) {
            mRefundLayout.setVisibility(View.VISIBLE);
        }

        if (getContext() != null) {
            String str = getString(R.string.subscriber_info);

            // The resource text must contain this host string. Otherwise indexOf gives -1, and
            // setSpan does not accept a negative start.
            int first = str.indexOf("myaccount.service.example");
            // 25 is the length of the searched text. For example, a match at index 10 colours
            // characters 10 to 35.
            int last = first + 25;

            Spannable wordToSpan = new SpannableStringBuilder(str);
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)), first, last, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTxtAccountInfo.setText(wordToSpan);
        }

        TextView txtPrivacyPolicyUpdated = v.findViewById(R.id.txtPrivacyPolicyUpdated);
        // Looked up directly rather than bound, and shown or hidden on every view creation.
        txtPrivacyPolicyUpdated.setVisibility(Utils.showUpdatedPrivacyPolicyLabel() ? View.VISIBLE : View.GONE);

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the cancel row follows a premium change made on another screen
        // once the user comes back.
        updateUI();
    }

    @OnClick(R.id.contactLayout)
    protected void openContact() {
        Intent call = new Intent(getActivity(), TalkToUsActivity.class);
        call.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(call);

        if (getActivity() != null) {
            // The transition is applied after startActivity so that it affects the screen just
            // launched.
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        }
    }

    private void updateUI() {
        mUpdateUserInfoLayout.setVisibility(View.VISIBLE);

        boolean isPremium = EiPreferenceHelper.getInstance().isPremium();
        mCancelAccountLayout.setVisibility(isPremium ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.updateUserInfoLayout)
    protected void updateUserInfo(View v) {
        if (getActivity() != null) {
            // Opens the user and password update flow with false as its third argument and the
            // current screen history.
            startActivity(UpdateUserInfoActivity.getIntent(getContext(), UpdateUserInfoActivity.UpdateInfo.UPDATE_FOR_USER_PASSWORD, false, mScreenHistory));

            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returning false leaves every menu item unhandled here, so the selection goes on to other
        // handlers.
        return false;
    }


    @OnClick(R.id.cancelAccountLayout)
    protected void cancelAccount(View v) {
        // The payment type's numeric value is passed along so the cancel screen receives it as the
        // "pagamento_object" extra.
        int tipoPagamentoId = mPreferenceHelper.getUserTipoPagamento().getNumericType();
        changeActivity(CancelSignatureActivity.class, tipoPagamentoId);
    }

    @OnClick(R.id.termsLayout)
    protected void seeUsageTerms(View v) {
        changeActivity(UsageTermsActivity.class);
    }

    @OnClick(R.id.privacyPolicyLayout)
    protected void seePrivacy(View v) {
        changeActivity(PrivacyPolicyActivity.class);
    }

    @OnClick(R.id.supportLayout)
    protected void clickSupport(View v) {
        // Records "Ajuda" against the current history before the help centre opens; that screen
        // has its contact button hidden.
        setCurrentScreen(mScreenHistory, "Ajuda");
        HelpCenterActivity.builder()
                .withContactUsButtonVisible(false)
                .show(getActivity());
    }

    @OnClick(R.id.logoutLayout)
    protected void logout(View v) {
        // The left button ("SIM") confirms logout. The right button ("NÃO") does nothing here.
        AlertUtil.showTwoButtonsDialog(getActivity(), "Voc\u00ea quer mesmo sair?", null, "SIM", "N\u00c3O", new AlertUtil.DialogDoubleActionListener() {

            @Override
            public void onClickLeft() {
                // The headers are read before the local logout call below, so the server request
                // gets the values held at that moment.
                HeadersModel headersModel = mPreferenceHelper.getHeaders();

                // The response is ignored and errors are only logged. Local logout goes ahead at
                // once, whether or not the server call succeeds.
                mAuthUseCase.logout(headersModel.getAuthorization(), headersModel.getXprofile()).subscribe(r -> { }, Timber::e);

                mPreferenceHelper.logout();

                Intent i = new Intent(getContext(), HomeV2Activity.class);
                // These flags together clear the existing task, so the home screen becomes its
                // root and Back cannot return to this account screen.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);

                // The reverse of the slide used when opening screens from here, because this step
                // goes back to home.
                getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
            }

            @Override
            public void onClickRight() {
            }
        });
    }

    @OnClick(R.id.refundLayout)
    protected void openRefund() {
        if (getContext() != null) {
            startActivity(RefundActivity.Companion.getIntent(getContext(), mScreenHistory));
        }
    }

    /**
     * Does nothing without a context or a target class. Otherwise it opens the class with the
     * screen history and a slide-in transition.
     */
    protected void changeActivity(Class novaActivity) {
        if (getContext() != null) {
            if (novaActivity != null) {
                Intent it = new Intent(getContext(), novaActivity);
                it.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);

                startActivity(it);

                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        }
    }

    /**
     * Like the single-argument form, but it also adds the int extra "pagamento_object".
     */
    protected void changeActivity(Class novaActivity, int tipoPagamento) {
        if (novaActivity != null) {
            Intent it = new Intent(getContext(), novaActivity);
            it.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);

            it.putExtra("pagamento_object", tipoPagamento);

            startActivity(it);

            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the binding throws if this is reached
        // a second time.
        this.unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items added by the activity or earlier fragments, so this screen contributes an
        // empty menu.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
}
