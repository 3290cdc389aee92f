/*
 * Fans each app analytics event out to the Google Analytics properties the application object
 * provides, and also sends screen views to Chartbeat. The constructor takes two trackers from the
 * EsporteInterativo application, turns on advertising-ID collection, turns off automatic activity
 * tracking, and wraps each one in a GoogleAnalyticsTracker. Most event methods forward only to the
 * wrapper around the storm tracker. Ecommerce, screen views and the four cancellation-flow methods
 * reach both trackers. No call order is required after construction, but the context's application
 * must be EsporteInterativo.
 */
package com.garvafen.esporteinterativo3.analytics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.garvafen.esporteinterativo3.EsporteInterativo;
import com.garvafen.esporteinterativo3.rules.Pagamento;

public class AnalyticsEventos {

    /**
     * Kept only so setScreenName can reach the GoogleAnalytics singleton to dispatch queued hits.
     */
    private Context context;
    /**
     * Wraps stormTracker and receives almost every event this class forwards.
     */
    private GoogleAnalyticsTracker googleAnalyticsTracker;
    /**
     * Wraps tracker and is used only by the four cancellation-flow methods at the end of the
     * class.
     */
    private GoogleAnalyticsTracker analyticsEI;
    private Tracker stormTracker;
    /**
     * Raw tracker used directly for ecommerce hits and screen views, bypassing the wrapper.
     */
    private Tracker tracker;
    private final String TAG = this.getClass().getSimpleName();

    public AnalyticsEventos(Context context) {
        this.context = context;

        // The cast throws ClassCastException if the application is not EsporteInterativo, so
        // construction fails before either tracker is configured.
        tracker = ((EsporteInterativo) context.getApplicationContext()).getTracker();
        tracker.enableAdvertisingIdCollection(true);
        // With automatic activity tracking off, screen views reach this property only through
        // setScreenName.
        tracker.enableAutoActivityTracking(false);
        this.analyticsEI = new GoogleAnalyticsTracker(tracker);

        stormTracker = ((EsporteInterativo) context.getApplicationContext()).getStormTracker();
        stormTracker.enableAdvertisingIdCollection(true);
        stormTracker.enableAutoActivityTracking(false);

        googleAnalyticsTracker = new GoogleAnalyticsTracker(stormTracker);
    }

    public void abriuAplicativoEvent() {
        googleAnalyticsTracker.abriuAplicativoEvent();
    }

    /**
     * The price string is parsed with Double.parseDouble, so a null or non-numeric price throws
     * before any hit is sent, because the log line parses it first. For example, price "19.90",
     * name "premium" and category "mensal" give revenue 19.9, item name "premium_mensal" and SKU
     * "premium". Quantity is 1, and shipping and tax are 0, so the transaction revenue equals the
     * item price.
     */
    public void sendEcommerceTransaction(String transactionId, String name, String price, String category) {
        Log.i("sendEcommerce:", "transactionID: " + transactionId + " - Name: " + name + " - Sku: " + name + " - Category: " + category + " - Price: " + price + "  1- "
                + Double.parseDouble(price) + "  2- " + Double.valueOf(price) + " - Quantity: 1" + " - CurrencyCode: BRL");
        // The transaction hit goes first and the item hit follows with the same transactionId,
        // which is what links the item to the transaction.
        tracker.send(new HitBuilders.TransactionBuilder()
                .setTransactionId(transactionId)
                .setAffiliation(category)
                .setRevenue(Double.parseDouble(price))
                .setShipping(0)
                .setTax(0)
                .setCurrencyCode("BRL")
                .build());
        tracker.send(new HitBuilders.ItemBuilder()
                .setTransactionId(transactionId)
                .setName(name + "_" + category)
                .setSku(name)
                .setCategory(category)
                .setPrice(Double.parseDouble(price))
                .setQuantity(1)
                .setCurrencyCode("BRL")
                .build());

        // The same transaction and item pair is repeated on the storm tracker, so both properties
        // record the sale.
        stormTracker.send(new HitBuilders.TransactionBuilder()
                .setTransactionId(transactionId)
                .setAffiliation(category)
                .setRevenue(Double.parseDouble(price))
                .setShipping(0)
                .setTax(0)
                .setCurrencyCode("BRL")
                .build());
        stormTracker.send(new HitBuilders.ItemBuilder()
                .setTransactionId(transactionId)
                .setName(name + "_" + category)
                .setSku(name)
                .setCategory(category)
                .setPrice(Double.parseDouble(price))
                .setQuantity(1)
                .setCurrencyCode("BRL")
                .build());
    }

    public void acessouCategoriaEvent(String categoria) {
        JsonObject event = new JsonObject();
        event.addProperty("categoria", categoria);
        googleAnalyticsTracker.acessouCategoriaEvent(categoria);
    }

    public void assistiuVODEvent(String titulo) {
        JsonObject event = new JsonObject();
        event.addProperty("titulo", titulo);
        googleAnalyticsTracker.assistiuVODEvent(titulo);
    }

    /**
     * A null array sends nothing. Otherwise the wrapper sends one hit per tag.
     */
    public void assistiuVODTagsEvent(String[] tags) {
        if (tags != null) {
            googleAnalyticsTracker.assistiuVODTagsEvent(tags);

            for (String tag : tags) {
                JsonObject event = new JsonObject();
                event.addProperty("assistiu-vod-tag", tag);
            }
        }
    }

    public void assistiuAOVivoEvent(String sinal, String titulo) {
        JsonObject event = new JsonObject();
        event.addProperty("sinal", sinal);
        event.addProperty("titulo", titulo);
        googleAnalyticsTracker.assistiuAOVivoEvent(sinal, titulo);
    }

    public void assistiuAoVivoTagsEvent(String[] tags) {
        if (tags != null) {
            googleAnalyticsTracker.assistiuAoVivoTagsEvent(tags);

            for (String tag : tags) {
                JsonObject event = new JsonObject();
                event.addProperty("assistiu-ao-vivo-tag", tag);
            }
        }
    }

    public void acessouAssinaturaEvent() {
        googleAnalyticsTracker.acessouAssinaturaEvent();
    }

    public void souAssianteEvent() {
        googleAnalyticsTracker.souAssianteEvent();
    }

    /**
     * The wrapper sends the plan label first. The switch then runs only for ANUAL and MENSAL, and
     * any other value does nothing more. A null plano throws NullPointerException from the
     * wrapper's own switch.
     */
    public void escolheuPlanoEvent(Pagamento.Plano plano) {
        googleAnalyticsTracker.escolheuPlanoEvent(plano);

        switch (plano) {
            case ANUAL:
                escolheuPlanoAnual();
                break;

            case MENSAL:
                escolheuPlanoMensal();
                break;

            default:
                break;
        }
    }

    private void escolheuPlanoAnual() {
        JsonObject event = new JsonObject();
        event.addProperty("plano", "plano-anual");
    }

    private void escolheuPlanoMensal() {
        JsonObject event = new JsonObject();
        event.addProperty("plano", "plano-mensal");
    }

    /**
     * The wrapper sends the payment label before the local switch runs. Only CARTAO_CREDITO,
     * GOOGLE_WALLET, TIM and VIVO match, and other values fall through to default.
     */
    public void escolheuFormaPagamento(Pagamento.Tipo pagamento) {
        googleAnalyticsTracker.escolheuFormaPagamento(pagamento);

        switch (pagamento) {
            case CARTAO_CREDITO:
                escolheuPagamentoCartao();
                break;

            case GOOGLE_WALLET:
                escolheuPagamentoGoogle();
                break;

            case TIM:
                escolheuPagamentoTim();
                break;

            case VIVO:
                escolheuPagamentoVivo();
                break;

            default:
                break;
        }
    }

    private void escolheuPagamentoCartao() {
        JsonObject event = new JsonObject();
        event.addProperty("forma-pagamento", "forma-pagamento-cartao");
    }

    private void escolheuPagamentoGoogle() {
        JsonObject event = new JsonObject();
        event.addProperty("forma-pagamento", "forma-pagamento-google-play");
    }

    private void escolheuPagamentoTim() {
        JsonObject event = new JsonObject();
        event.addProperty("forma-pagamento", "forma-pagamento-tim");
    }

    private void escolheuPagamentoVivo() {
        JsonObject event = new JsonObject();
        event.addProperty("forma-pagamento", "forma-pagamento-vivo");
    }

    public void fezLoginSocialEvent(String plataforma) {
        googleAnalyticsTracker.fezLoginSocialEvent(plataforma);

        JsonObject event = new JsonObject();
        event.addProperty("plataforma-social", plataforma);
    }

    public void digitouDadosCartaoEvent() {
        googleAnalyticsTracker.digitouDadosCartaoEvent();
    }

    public void digitouDadosPessoaisEvent() {
        googleAnalyticsTracker.digitouDadosPessoaisEvent();
    }

    public void finalizouAssinaturaEvent() {
        googleAnalyticsTracker.finalizouAssinaturaEvent();
    }

    /**
     * Unlike the no-argument overload, the wrapper sends two hits here, one labelled with the plan
     * and one with the payment method.
     */
    public void finalizouAssinaturaEvent(String plano, String pagamento) {
        JsonObject event = new JsonObject();
        event.addProperty("forma-pagamento", pagamento);
        event.addProperty("plano", plano);
        googleAnalyticsTracker.finalizouAssinaturaEvent(plano, pagamento);
    }

    /**
     * Each tracker stores the screen name before the screen-view hit is built, so that hit and
     * later hits on that tracker carry the name. Any exception is logged with the screen name and
     * swallowed, and the steps after the failing one are skipped. For example, if the storm
     * tracker throws, Chartbeat is never called.
     */
    public void setScreenName(String screenName) {
        try {
            // Set screen name.
            tracker.setScreenName(screenName);

            // Send a screen view.
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            // This asks the library to send queued hits now rather than at its next scheduled
            // dispatch.
            GoogleAnalytics.getInstance(this.context).dispatchLocalHits();

            stormTracker.setScreenName(screenName);
            stormTracker.send(new HitBuilders.ScreenViewBuilder().build());
            GoogleAnalytics.getInstance(this.context).dispatchLocalHits();
            // Chartbeat receives the screen name as both the view identifier and the view title.
            com.chartbeat.androidsdk.Tracker.trackView(screenName, screenName);
        } catch (Exception  exception) {
            Log.e(TAG, String.format("Erro ao fazer o track do evento (screenName: %s)", screenName));
        }
    }

    /**
     * The cancellation-flow methods send the same event to both properties, first through
     * analyticsEI and then through the storm wrapper.
     */
    public void clickCancelSubscribe() {
        analyticsEI.clickCancelSubscribe();
        googleAnalyticsTracker.clickCancelSubscribe();
    }

    public void clickChooseMotive() {
        analyticsEI.clickChooseMotive();
        googleAnalyticsTracker.clickChooseMotive();
    }

    public void cancelingQueue() {
        analyticsEI.cancelingQueue();
        googleAnalyticsTracker.cancelingQueue();
    }

    public void acceptedOffer() {
        analyticsEI.acceptedOffer();
        googleAnalyticsTracker.acceptedOffer();
    }
}
