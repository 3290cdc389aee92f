package com.garvafen.esporteinterativo3.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.fragment.HomeFragment;
import com.garvafen.esporteinterativo3.helpers.FragmentsManager;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.ChangeFragmentListener;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.view.activity.iap.PaymentActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity;

/**
 * Home of the oldest screens: shows HomeFragment, and the fragments it asks for, in R.id.container, opens the
 * "ei://" and "eiplus://" links of the highlights and warns subscribers whose payment has a problem.
 */
public class HomeActivity extends SuperActivity implements ChangeFragmentListener {

    /**
     * Opens home as the only screen of a new task, so Back leaves the app.
     */
    public static void startWithNoHistory(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        customCaboTelecomActionBar();
        // activity_home is the older home's too: its empty toolbar gives way to this one, with the login and social buttons.
        toolbar.setVisibility(View.VISIBLE);
        findViewById(R.id.toolbar_layout).setVisibility(View.GONE);

        // The home content (the server's highlights, channels and videos); restored by the system after that.
        if (savedInstanceState == null) {
            HomeFragment home = new HomeFragment();
            home.setListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, home).commit();
        }

        // Type 3 comes from callHomeAlert and the social login for pending, suspended and
        // cancelled subscribers.
        if (getIntent().getIntExtra("alerta_type", 0) == 3) {
            AlertUtil.showDialogAlert(this, getString(R.string.alerta_problema_assinatura), null, getString(R.string.alerta_btn_fechar),
                    getString(R.string.alerta_btn_checar), new AlertUtil.AlertListener() {
                        @Override
                        public void onClickPositive() {
                            startActivity(new Intent(HomeActivity.this, HistoricoPagamentoActivity.class));
                        }
                    });
        }

        if (savedInstanceState == null && getIntent().getData() != null) {
            deeplinkHandler(getIntent().getData());
        }
    }

    /**
     * Hosts: "videos?id=" (a VOD), "promocao?cupom=", "assinatura", "plano" and "plan" (plans),
     * "sucesso" (thanks), "pagamento", "ajuda" (FAQ) and "login". Other links are ignored.
     */
    public void deeplinkHandler(Uri uri) {
        String host = uri.getHost() == null ? "" : uri.getHost();
        switch (host) {
            case "videos":
                if (uri.getQueryParameter("id") != null) {
                    startDMVideoActivity(null, uri.getQueryParameter("id"), DMVideoActivity.class);
                }
                break;
            case "promocao":
            case "assinatura":
            case "plano":
            case "plan":
                Intent plan = new Intent(this, PlanActivity.class);
                plan.putExtra("cupom", uri.getQueryParameter("cupom"));
                startActivity(plan);
                break;
            case "sucesso":
                startActivity(new Intent(this, ObrigadoActivity.class));
                break;
            case "pagamento":
                startActivity(PaymentActivity.linkIntent(this, user.getUserModel()));
                break;
            case "ajuda":
                startActivity(new Intent(this, PerguntasFrequentesActivity.class));
                break;
            case "login":
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    @Override
    public void onChangeFragment(FragmentsManager fragment) {
        if (fragment != null) {
            fragment.setListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                    .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Override
    public void onLoadCastVideo(Object videoContentObj) {
    }

    @Override
    public void onDisconnectVideoCast() {
    }
}
