/*
 * Drives cancellation of the user's subscription. On create it fetches the cancellation reasons
 * and then the cancellation status, and shows the reasons in a list. When the user picks a reason,
 * it posts that reason and then branches on the stored payment type. Credit-card users may get a
 * retention offer and then a card cancellation, while Google, carrier and Apple payments go to a
 * separate instructions screen. The single mSubs field holds the request in flight: each step
 * starts only when it is null, and each handler clears it, so only one request runs at a time.
 */
package com.garvafen.esporteinterativo3.view.activity.signatureCancel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.error.RetentionError;
import com.garvafen.esporteinterativo3.api.model.CancelationReasonModel;
import com.garvafen.esporteinterativo3.api.model.CancellationReasonResponse;
import com.garvafen.esporteinterativo3.api.model.CancellationRetentionPostModel;
import com.garvafen.esporteinterativo3.api.model.CancellationRetentionResponse;
import com.garvafen.esporteinterativo3.api.model.CancellationSignaturePostModel;
import com.garvafen.esporteinterativo3.api.model.CancellationSignatureResponse;
import com.garvafen.esporteinterativo3.api.model.CancellationStatusResponse;
import com.garvafen.esporteinterativo3.api.model.LoyaltyDialogModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.profile.CancelSignatureAdapter;
import com.gardelio.core.domain.Payment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public class CancelSignatureActivity extends BaseActivity implements BillingProcessor.IBillingHandler {

    /**
     * Used both as the name reported by setCurrentScreen and as the entry appended to the screen
     * history passed to the next screen.
     */
    private static final String SCREEN_NAME = "Cancelar Conta";

    @BindView(com.google.android.exoplayer2.ext.cast.R.id.toolbar) Toolbar mtoolbar;
    @BindView(R.id.recyclerCancelSignature) RecyclerView mRecyclerCancelSignature;
    @BindView(R.id.loadingLayout) View mLoadingLayout;

    /**
     * The one request in flight, or null when idle. Starters skip their work while it is non-null,
     * so a second tap during a request is ignored rather than queued.
     */
    private Disposable mSubs;

    /**
     * Filled only when the reasons response has at least one entry; otherwise it stays null and is
     * handed to the adapter as is.
     */
    private ArrayList<CancelationReasonModel> mReasons;
    private CancelationReasonModel mReasonSelected;

    /**
     * Numeric payment type from the "pagamento_object" extra, 0 when absent. It feeds the
     * analytics type names and the plan lookup in getUserPlanInfo.
     */
    private int mNumericType;
    private BillingProcessor bp;
    /**
     * Store listing for the user's plan, or null when the plan type matches neither branch in
     * getUserPlanInfo. The analytics calls check it for null before use.
     */
    private SkuDetails mSubToCancel;
    private ProgressDialog mProgressDialog;
    private ArrayList<String> mScreenHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_signature);
        ButterKnife.bind(this);

        // The caller's screen trail. It is reported before this screen's own name is appended, and
        // changeActivity forwards the extended list.
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");

        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        mScreenHistory.add(SCREEN_NAME);

        customActionBar();
        addHomeButton();

        getToolbar().setTitle(getString(R.string.cancel_signature_title));

        // Must run before getUserPlanInfo, which reads the listing through bp, just as
        // mNumericType must be read before that call.
        initBillingProcess();

        mNumericType = getIntent() != null ?
                getIntent().getIntExtra("pagamento_object", 0) : 0;

        mSubToCancel = getUserPlanInfo();

        // The dialog is built before load() because a failing load reaches onError, which calls
        // hideLoading on it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.waiting_text));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setIndeterminate(true);

        load();
    }

    /**
     * Registers this activity as the billing handler. Its callbacks do nothing, so the processor
     * serves only for listing lookups and is released in onDestroy.
     */
    private void initBillingProcess() {
        String licensekey = getString(R.string.license_key_from_google_play_EI_PLUS);

        bp = new BillingProcessor(this, licensekey, this);
    }

    private void load() {

        if (mSubs == null) {
            // Reasons and status run in sequence: the reasons are stored as a side effect inside
            // flatMap, and only the status reaches onStatusLoaded. A failure of either request
            // goes to onError.
            mSubs = mEIApiLayer.getCancellationReasons()
                    .flatMap(response -> {

                        if(response.getMotivos() != null && response.getMotivos().length > 0) {
                            mReasons = new ArrayList<>(Arrays.asList(response.getMotivos()));
                        }
                        return mEIApiLayer.getCancellationStatus();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onStatusLoaded, this::onError);
        }
    }

    /**
     * When cancelling is not allowed, the already-done dialog appears, but the reason list is
     * still built beneath it. That dialog finishes the activity when closed.
     */
    private void onStatusLoaded(CancellationStatusResponse response) {

        if(!response.isPodeCancelar()) {
            showCancellationAlreadyDoneDialog(response.getDataCancelamento());
        }

        mRecyclerCancelSignature.setLayoutManager(new LinearLayoutManager(this));
        // Each tap in the list calls saveReason with the chosen model.
        mRecyclerCancelSignature.setAdapter(new CancelSignatureAdapter(mReasons, this::saveReason));
        mLoadingLayout.setVisibility(View.GONE);
        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }
    }

    /**
     * Picks the message in this order: the default string, then the retention error's text if one
     * parses, otherwise the "message" field of an HTTP error body. For example, a body of
     * {"message":"X"} shows X. If a retention error parses with null text, the default stays and
     * the HTTP body is not read.
     */
    private void onError(Throwable e) {

        Timber.e(e);
        hideLoading();

        String message = getString(R.string.cancel_signature_error_message);
        RetentionError retentionError = ErrorUtils.getRetentionResponseError(mEIApiLayer.getRetrofit(), e);

        if(retentionError != null) {
            if(retentionError.getResposta() != null) {
                message = retentionError.getResposta();
            }
        }
        else if(e instanceof HttpException) {

            HttpException httpException = (HttpException) e;
            if(httpException.response() != null && httpException.response().errorBody() != null) {

                try {

                    String errorJsonString = httpException.response().errorBody().string();

                    JSONObject jObjError = new JSONObject(errorJsonString);
                    message = jObjError.getString("message");
                } catch (Exception parseException) {
                    Timber.e(parseException);
                    parseException.printStackTrace();
                }
            }
        }

        // The error dialog finishes the activity when closed, so a failure at any step ends the
        // flow.
        showErrorDialog(message);

        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }
    }

    /**
     * Records the selection and sends analytics. A failing plan event is logged and reported but
     * does not stop the flow. The reason is posted only when no request is in flight; a null
     * reason is stored and nothing is sent.
     */
    private void saveReason(CancelationReasonModel reasonModel) {

        mReasonSelected = reasonModel;

        if(reasonModel != null) {

            AnalyticsEventsHelper.sendSubscriptionCancelEvent(this, mFirebaseAnalytics, Payment.Type.getNumericTypeNameByType(mNumericType), reasonModel.getMotivo());

            try {
                if(mSubToCancel != null) {
                    AnalyticsEventsHelper.sendCancelAccountEvent(this, mFirebaseAnalytics, reasonModel.getMotivo(), mSubToCancel.title,
                            mSubToCancel.productId, mSubToCancel.priceValue, mSubToCancel.priceText, mSubToCancel.currency);
                }
            } catch (Exception sendException){
                Timber.e(sendException);
                FirebaseCrashlytics.getInstance().recordException(sendException);
            }
        }

        if (mSubs == null && reasonModel != null) {
            showLoading();
            mSubs = mEIApiLayer.sendReason(reasonModel.getId(), reasonModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onReasonSent,this::onError);
        }
    }

    /**
     * Routes by the stored payment type. For cards the loading dialog stays up while retention
     * loads, and the other types hide it and open an instructions screen, finishing this one.
     */
    private void onReasonSent(CancellationReasonResponse response) {

        // Cleared first because loadRetention and cancelCardSignature start only when mSubs is
        // null.
        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }

        if(mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.CARTAO_CREDITO)){
            if(response.isElegivelRetencao()) {
                loadRetention();
            }
            else {
                showCancelSignatureDialog();
            }
        } else {

            if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.GOOGLE_WALLET)){
                hideLoading();
                changeActivity(CancelamentoGoogleActivity.class);
            } else
            if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.TIM)){
                hideLoading();
                // TIM, VIVO and OITV share one carrier screen, which receives the numeric type to
                // tell them apart.
                changeActivity(CancelamentoCelularActivity.class, mPreferencesHelper.getUserTipoPagamento().getNumericType());
            } else
            if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.VIVO)){
                hideLoading();
                changeActivity(CancelamentoCelularActivity.class, mPreferencesHelper.getUserTipoPagamento().getNumericType());
            } else
            if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.ITUNES)) {
                hideLoading();
                changeActivity(CancelamentoAppleActivity.class);
            }
            else if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.OITV)) {
                hideLoading();
                changeActivity(CancelamentoCelularActivity.class, mPreferencesHelper.getUserTipoPagamento().getNumericType());
            }
        }
    }

    private void loadRetention() {

        if (mSubs == null) {

            // Sends 0 as the reason id when nothing was selected, as acceptRetention also does.
            int reason = mReasonSelected != null ? mReasonSelected.getId() : 0;

            mSubs = mEIApiLayer.getRetention(reason)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRetentionLoaded, this::onError);
        }
    }

    private void onRetentionLoaded(LoyaltyDialogModel response) {

        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }
        hideLoading();
        showRetentionDialog(response);
    }

    /**
     * Tags are stripped by the regex before Html.fromHtml, so only entities are decoded. For
     * example, "<b>Oferta</b> &amp; mais" shows as "Oferta & mais". Null parts become empty
     * strings.
     */
    private void showRetentionDialog(LoyaltyDialogModel model) {

        String title = (model == null || model.getTitulo() == null) ?
                "" : (model.getTitulo()).replaceAll("<[^>]+>","");

        String message = (model == null || model.getTexto() == null) ?
                "" : (model.getTexto()).replaceAll("<[^>]+>","");

        String acceptButton = (model == null || model.getOpcoes() == null || model.getOpcoes().getAceitar() == null) ?
                "" : model.getOpcoes().getAceitar();

        String cancelButton = (model == null || model.getOpcoes() == null || model.getOpcoes().getCancelar() == null) ?
                "" : model.getOpcoes().getCancelar();

        Spanned titleSpanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(title);

        Spanned messageSpanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(message);

        Spanned acceptSpanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(acceptButton, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(acceptButton);

        Spanned cancelSpanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(cancelButton, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(cancelButton);

        // The server's cancel text sits on the left button and its accept text on the right. The
        // left button calls acceptRetention(false) and the right calls acceptRetention(true).
        AlertUtil.showTwoButtonsDialog(this, titleSpanned, messageSpanned, cancelSpanned, acceptSpanned,
                new AlertUtil.DialogDoubleActionListener() {
                    @Override
                    public void onClickLeft() { acceptRetention(false); }

                    @Override
                    public void onClickRight() { acceptRetention(true); }
                });
    }

    /**
     * Posts the reason id, reason text and choice; with no selection these are 0 and "". The
     * choice is captured in the lambda so the handler knows which path to take.
     */
    private void acceptRetention(boolean accept) {

        if (mSubs == null) {

            showLoading();

            CancellationRetentionPostModel postBody = new CancellationRetentionPostModel(mReasonSelected != null ?
                    mReasonSelected.getId() : 0,mReasonSelected != null ? mReasonSelected.getMotivo() : "", accept);

            int reason = mReasonSelected != null ? mReasonSelected.getId() : 0;

            mSubs = mEIApiLayer.acceptRetention(reason, postBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onRetentionAccept(response, accept), this::onError);
        }
    }

    /**
     * Accepting the offer ends with the server's reply. Declining goes straight to card
     * cancellation with true, keeping the loading dialog up.
     */
    private void onRetentionAccept(CancellationRetentionResponse response, boolean accept) {

        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }

        if(accept) {
            hideLoading();
            showFinalDialog(response.getResposta());
        } else {
            cancelCardSignature(true);
        }
    }

    /**
     * The flag goes in the request body. The confirm dialog sends true for its left button and
     * false for its right, and both choices call the API.
     */
    private void cancelCardSignature(boolean cancel) {

        if (mSubs == null) {

            showLoading();
            mSubs = mEIApiLayer.cancelCardSignature(new CancellationSignaturePostModel(cancel))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CancelSignatureActivity.this::onCancelled,CancelSignatureActivity.this::onError);
        }
    }

    private void onCancelled(CancellationSignatureResponse response) {

        // Sent on every success, whichever flag was posted.
        AnalyticsEventsHelper.sendSubscriptionCancelledEvent(this, mFirebaseAnalytics, Payment.Type.getNumericTypeNameByType(mNumericType));

        hideLoading();
        showFinalDialog(response.getResposta());

        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }
    }

    /**
     * Forwards the screen history and chat_object=false. It finishes this activity, so going back
     * does not return to the cancel flow.
     */
    public void changeActivity(Class targetActivity) {

        if(targetActivity == null) { return; }

        Intent intent = new Intent(this, targetActivity);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        intent.putExtra("chat_object", false);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        finish();
    }

    /**
     * Same as the public overload, but it also passes the payment type under "pagamento_object"
     * and has no null check on the target.
     */
    private void changeActivity(Class targetActivity, int paymentType) {
        Intent intent = new Intent(this, targetActivity);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        intent.putExtra("pagamento_object", paymentType);
        intent.putExtra("chat_object", false);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        finish();
    }

    /**
     * Both helpers check isShowing, so repeated calls are harmless.
     */
    private void showLoading() {
        if(!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void hideLoading() {
        if(mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showCancellationAlreadyDoneDialog(String cancelDate) {

        String message;

        // An empty date is treated like null and gets the message without a date.
        if(cancelDate != null && !cancelDate.isEmpty()) {
            message = String.format(getString(R.string.cancel_signature_alredy_done_message_with_date), cancelDate);
        } else {
            message = getString(R.string.cancel_signature_alredy_done_message_without_date);
        }

        AlertUtil.showOneButtonDialog(this,
                getString(R.string.custom_dialog_attention),
                message,
                getString(R.string.custom_dialog_btn_close),
                this::finish);
    }

    private void showCancelSignatureDialog(){

        AlertUtil.showTwoButtonsDialog(this, getString(R.string.cancel_signature_dialog_title),
                getString(R.string.cancel_signature_dialog_message),
                getString(R.string.cancel_signature_dialog_yes),
                getString(R.string.cancel_signature_dialog_no),
                new AlertUtil.DialogDoubleActionListener() {
                    @Override
                    public void onClickLeft() { cancelCardSignature(true); }

                    @Override
                    public void onClickRight() { cancelCardSignature(false); }
                });
    }

    private void showErrorDialog(String message) {
        AlertUtil.showOneButtonDialog(this, getString(R.string.cancel_signature_error_title),
                (message != null ? message : ""),
                getString(R.string.custom_dialog_btn_close),
                this::finish);
    }

    /**
     * The server's reply is used as the dialog title, with no body text.
     */
    private void showFinalDialog(String message){
        AlertUtil.showOneButtonDialog(this, (message != null ? message : ""),
                null,
                getString(R.string.custom_dialog_btn_close),
                this::finish);
    }

    @Override
    public void onBillingInitialized() {
        //Nothing to do
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        //Nothing to do
    }

    @Override
    public void onPurchaseHistoryRestored() {
        //Nothing to do
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        //Nothing to do
    }

    /**
     * Runs on every stop, not only after a cancellation. It sends the type-only cancel event and
     * the account event with an empty reason, guarded the same way as in saveReason.
     */
    @Override
    protected void onStop() {
        super.onStop();

        AnalyticsEventsHelper.sendSubscriptionCancelEvent(this, mFirebaseAnalytics, Payment.Type.getNumericTypeNameByType(mNumericType));

        try {
            if(mSubToCancel != null) {
                AnalyticsEventsHelper.sendCancelAccountEvent(this, mFirebaseAnalytics, "",mSubToCancel.title,
                        mSubToCancel.productId, mSubToCancel.priceValue, mSubToCancel.priceText, mSubToCancel.currency);
            }
        } catch (Exception e){
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onDestroy() {

        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();

        super.onDestroy();

        // Disposing the request keeps its handlers from touching views or showing dialogs after
        // destroy.
        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }

        if (bp != null) {
            bp.release();
        }
    }

    /**
     * Maps the plan type from mNumericType to a store subscription id and asks the billing
     * processor for its listing. Other plan types give null. It also sets mSubToCancel directly,
     * the same value onCreate assigns.
     */
    private SkuDetails getUserPlanInfo() {

        SkuDetails skuDetails = null;

        Payment.PlanType pt = Payment.PlanType.getPlanType(mNumericType);

        if(pt == Payment.PlanType.ANUAL){
            mSubToCancel = bp.getSubscriptionListingDetails("assinatura_mensal2_eiplus_2018");
            skuDetails = mSubToCancel;
        } else if(pt == Payment.PlanType.MENSAL){
            mSubToCancel = bp.getSubscriptionListingDetails("assinatura_anual2_eiplus_2018");
            skuDetails = mSubToCancel;
        }

        return skuDetails;
    }
}
