/*
 * Base activity, layered on the casting activity, that gathers shared helpers (response data, user
 * and UTM preferences, an analytics helper and the push manager) and relays fragment and cast
 * events to one registered listener. onCreate fetches the helpers and starts push handling.
 * onResume retries a failed analytics setup and restarts push, and onPause unregisters push
 * receivers, so push is started on every resume and torn down on every pause. checkUserTim sends
 * an AtualizaUsuarioRequest for a pending user, picks a dialog from the saved answer, and can
 * chain into requestPinCodeTIM, which opens TimSMSActivity when it succeeds.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.activity.login.tim.TimSMSActivity;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventos;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.listener.ChangeFragmentListener;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.notification.ManagerPushwoosh;
import com.garvafen.esporteinterativo3.obj.TimObj;
import com.garvafen.esporteinterativo3.preferences.UTMPreferences;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.requests.AtualizaUsuarioRequest;
import com.garvafen.esporteinterativo3.requests.ResponseData;
import com.garvafen.esporteinterativo3.requests.TimPinCodeRequest;
import com.garvafen.esporteinterativo3.requests.UsuarioRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;

public class ActivityManager extends CastManager implements ChangeFragmentListener {
	
	/**
	 * Log tag used when analytics setup fails in onCreate or onResume.
	 */
	private String TAG = FragmentsManager.class.getSimpleName();
	protected ManagerPushwoosh pushWoosh;
	protected UserPreferences user;
    protected AnalyticsEventos analyticsEventos;
	protected ResponseData data;
    protected UTMPreferences utmPreferences;
    /**
     * The only receiver for the notify methods below; it stays null until setListener is called,
     * so notifyCastVideo and disconnectVideoCast must only run after that.
     */
    private ChangeFragmentListener listener;
    
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.data 		= ResponseData.getInstance();
		this.user 		= UserPreferences.getInstance(this);
        this.utmPreferences = UTMPreferences.getInstance(this);
        
        // A failed analytics setup is logged and swallowed so the activity still opens; the field
        // then stays null until onResume retries.
        try {
        	this.analyticsEventos = new AnalyticsEventos(this);
        } catch (Exception e) {
        	Log.e(TAG, String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
		
		// Called again from onResume, because onPause unregisters the push receivers.
		initPushWoosh();
	}

    @Override
    public void onResume(){
        super.onResume();
        // If this retry fails too, the field stays null and the next resume tries again.
        if(analyticsEventos == null){
            try {
                analyticsEventos = new AnalyticsEventos(this);
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }
        initPushWoosh();
    }
    /**
     * Replaces any earlier listener; only one is ever notified.
     */
    public void setListener(ChangeFragmentListener listener){
        this.listener = listener;
    }

    /**
     * Any exception from the listener, including the NullPointerException raised when none was
     * set, is printed and swallowed, unlike in the two methods below.
     */
    protected void notifyChangeFragment(FragmentsManager fragment) {
        try{
            this.listener.onChangeFragment(fragment);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    protected void notifyCastVideo(Object obj) {
        this.listener.onLoadCastVideo(obj);
    }

    protected void disconnectVideoCast() {
        this.listener.onDisconnectVideoCast();
    }

    @Override
    public void onPause(){
        super.onPause();
        // pushWoosh was set by initPushWoosh in onCreate, and the next onResume calls
        // initPushWoosh again.
        pushWoosh.unregisterReceivers();
    }

	/**
	 * Empty hook for subclasses; checkUserTim's dialog calls it right after requesting a pin code.
	 */
	public void onSuccessPre(){

    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    public void onSuccessPos(){

    }
	
	/**
	 * No-op defaults for the listener interface, for subclasses to override.
	 */
	@Override
	public void onLoadCastVideo(Object obj) {
	}

	@Override
	public void onDisconnectVideoCast() {
	}

    @Override
    public void onChangeFragment(FragmentsManager fragment) {

    }

    /**
     * Sends only for a logged-in user, built from the stored user id; the response is handled
     * inside UsuarioRequest.
     */
    public void updateUserData() {
        if(user != null && user.isLogado()){
            UsuarioRequest updateUser = new UsuarioRequest(this, user.getId());
            updateUser.enviar();
        }
    }

    private void initPushWoosh() {
        // startPushWoosh runs on every call, so on each create and each resume.
        pushWoosh = ManagerPushwoosh.getInstance(this);
        pushWoosh.startPushWoosh();
    }

    /**
     * Only status PENDENTE_TIM with plan TIM_POS sends the update; any other pair does nothing.
     * The answer picks the outcome: ASSINANTE on TIM_POS logs an analytics event and shows a
     * notice, VINCULADO on TIM_PRE offers a button that requests a pin code, and any other result
     * is saved with no dialog.
     */
    public void checkUserTim() {
        if (user.getUserStatus() == UserStatus.PENDENTE_TIM && user.getUserPlano() == Pagamento.Plano.TIM_POS) {
            AtualizaUsuarioRequest request = new AtualizaUsuarioRequest(this, new Listeners.CadastroListener() {


                @Override
                public void onSuccess(UserModel obj) {
                    Utils.dLog("TIM HomeActivity  - onSuccess");
                    // Saving comes first because the checks below read status and plan back from
                    // the preferences, not from obj.
                    user.saveUser(obj);

                    if (user.getUserStatus() == UserStatus.ASSINANTE && user.getUserPlano() == Pagamento.Plano.TIM_POS) {
                        Utils.dLog("TIM HomeActivity  - Assinante - POS ");

                        // analyticsEventos is null if its setup failed; the exception is caught
                        // and logged so the dialog still appears.
                        try {
                            analyticsEventos.finalizouAssinaturaEvent(String.valueOf(user.getUserPlano()), String.valueOf(user.getUserTipoPagamento()));
                        } catch (Exception e) {
                            Log.e(ActivityManager.class.getSimpleName(), "Não foi possível enviar evento do Google Analytics");
                            e.printStackTrace();
                        }

                        AlertUtil.showDialogAlert(ActivityManager.this, getString(R.string.alerta_tim_title), getString(R.string.alerta_tim_facebook),
                                getString(R.string.alerta_btn_fechar), null,
                                null);

                    } else if (user.getUserStatus() == UserStatus.VINCULADO && user.getUserPlano() == Pagamento.Plano.TIM_PRE) {
                        Utils.dLog("TIM HomeActivity  - VINCULADO - TIM_PRE ");

                        AlertUtil.showDialogAlert(ActivityManager.this, getString(R.string.alerta_tim_sucesso),
                                null,
                                null,
                                getString(R.string.alerta_btn_assinar), new AlertUtil.AlertListener() {

                                    @Override
                                    public void onClickPositive() {
                                        Utils.dLog("TIM HomeActivity  - onClickPositive ");
                                        // The pin code request is sent first, then the
                                        // onSuccessPre hook runs.
                                        requestPinCodeTIM();
                                        onSuccessPre();
                                    }

                                });
                    }
                }

                @Override
                public void onFailure(String error) {
                    Utils.dLog("TIM HomeActivity  - onFailure");
                    // The server's error text becomes the dialog title, with only a close button.
                    AlertUtil.showDialogAlert(ActivityManager.this, error,
                            null,
                            getString(R.string.alerta_btn_fechar),
                            null,
                            null);
                }
            }, String.valueOf(user.getId()));

            // Regra para o usuario poder fazer essa validação TIM sem nome.
            if (user.getName().isEmpty()) {
                // Three spaces make the stored name non-empty, and this happens before enviar
                // reads user.getUserModel().
                user.saveName("   ");
            }

            request.enviar(user.getUserModel());

        }
    }

    /**
     * Sends the stored phone number in a TimObj. A true result opens TimSMSActivity with the same
     * number under the extra key phone_object, false does nothing, and a failure shows the error
     * in a dialog.
     */
    public void requestPinCodeTIM() {

        Utils.dLog("TIM: requestPinCodeTIM ");

        TimPinCodeRequest request = new TimPinCodeRequest(this, new Listeners.TimPinCodeListener() {

            @Override
            public void onSuccess(Boolean sucesso) {
                Utils.dLog("TIM: PICODE Sucesso- " + sucesso);
                if (sucesso) {
                    Intent sms = new Intent(ActivityManager.this, TimSMSActivity.class);
                    sms.putExtra("phone_object", user.getTel());
                    startActivity(sms);
                    // Must follow startActivity so the slide animations replace the default
                    // transition.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }

            @Override
            public void onFailure(String error) {
                Utils.dLog("TIM: PICODE error- " + error);
                AlertUtil.showDialogAlert(ActivityManager.this, error, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
            }

        });

        TimObj timObj = new TimObj();
        timObj.setTelefone(user.getTel());
        request.enviar(timObj);
    }
}
