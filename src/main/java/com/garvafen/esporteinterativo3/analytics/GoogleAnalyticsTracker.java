/*
 * Turns app events into Google Analytics event hits on one injected Tracker. Each method builds an
 * EventBuilder hit with category and action set to the same string, adds a label when there is
 * data, and sends it at once. Array methods send one hit per tag and nothing for a null array.
 * Plan and payment enums map to fixed labels, and values with no case send nothing.
 * AnalyticsEventos creates one instance per tracker, so the same event can reach two properties.
 */
package com.garvafen.esporteinterativo3.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.garvafen.esporteinterativo3.rules.Pagamento;

public class GoogleAnalyticsTracker {
    /**
     * The tracker is supplied and configured by the caller, and this class only sends hits through
     * it.
     */
    private Tracker tracker;

    public GoogleAnalyticsTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public void abriuAplicativoEvent() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("abriu o aplicativo").setAction("abriu o aplicativo").build());
    }

    public void acessouCategoriaEvent(String categoria) {
        tracker.send(new HitBuilders.EventBuilder().setCategory("acessou-categoria").setAction("acessou-categoria").setLabel(categoria).build());
    }

    public void assistiuVODEvent(String titulo) {
        tracker.send(new HitBuilders.EventBuilder().setCategory("assistiu-vod").setAction("assistiu-vod").setLabel(titulo).build());
    }

    /**
     * Each tag is its own hit. For example, {"futebol", "copa"} sends two assistiu-vod-tag hits
     * labelled "futebol" and "copa".
     */
    public void assistiuVODTagsEvent(String[] tags) {
        if (tags != null) {
            for (String tag : tags) {
                tracker.send(new HitBuilders.EventBuilder().setCategory("assistiu-vod-tag").setAction("assistiu-vod-tag").setLabel(tag).build());
            }
        }
    }

    /**
     * The label puts the title first. For example, titulo "Jogo" and sinal "canal1" give "Jogo -
     * canal1".
     */
    public void assistiuAOVivoEvent(String sinal, String titulo) {
        tracker.send(new HitBuilders.EventBuilder().setCategory("assistiu-ao-vivo").setAction("assistiu-ao-vivo").setLabel(titulo + " - " + sinal).build());
    }

    public void assistiuAoVivoTagsEvent(String[] tags) {
        if (tags != null) {
            for (String tag : tags) {
                tracker.send(new HitBuilders.EventBuilder().setCategory("assistiu-ao-vivo-tag").setAction("assistiu-ao-vivo-tag").setLabel(tag).build());
            }
        }
    }

    /**
     * One call sends two hits: the subscribe-button click and the subscription-page access.
     */
    public void acessouAssinaturaEvent() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("clicou-botao-assinar").setAction("clicou-botao-assinar").build());
        tracker.send(new HitBuilders.EventBuilder().setCategory("acessou-assinatura").setAction("acessou-assinatura").build());
    }

    public void souAssianteEvent() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("clicou em sou assinante").setAction("clicou em sou assinante").build());
    }

    /**
     * Switching on a null plano throws NullPointerException. Enum values other than ANUAL and
     * MENSAL send no hit.
     */
    public void escolheuPlanoEvent(Pagamento.Plano plano) {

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
        tracker.send(new HitBuilders.EventBuilder().setCategory("escolheu-plano").setAction("escolheu-plano").setLabel("plano-anual").build());
    }

    private void escolheuPlanoMensal() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("escolheu-plano").setAction("escolheu-plano").setLabel("plano-mensal").build());
    }

    /**
     * GOOGLE_WALLET is reported with the label "forma-pagamento-google-play". A null argument
     * throws at the switch.
     */
    public void escolheuFormaPagamento(Pagamento.Tipo pagamento) {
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
        tracker.send(new HitBuilders.EventBuilder().setCategory("escolheu-forma-pagamento").setAction("escolheu-forma-pagamento").setLabel("forma-pagamento-cartao").build());
    }

    private void escolheuPagamentoGoogle() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("escolheu-forma-pagamento").setAction("escolheu-forma-pagamento").setLabel("forma-pagamento-google-play").build());
    }

    private void escolheuPagamentoTim() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("escolheu-forma-pagamento").setAction("escolheu-forma-pagamento").setLabel("forma-pagamento-tim").build());
    }

    private void escolheuPagamentoVivo() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("escolheu-forma-pagamento").setAction("escolheu-forma-pagamento").setLabel("forma-pagamento-vivo").build());
    }

    public void fezLoginSocialEvent(String plataforma) {
        tracker.send(new HitBuilders.EventBuilder().setCategory("fez-login-social-assinatura").setAction("fez-login-social-assinatura").setLabel(plataforma).build());
    }

    public void digitouDadosCartaoEvent() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("digitou dados do cartao").setAction("digitou dados do cartao").build());
    }

    public void digitouDadosPessoaisEvent() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("digitou dados pessoais").setAction("digitou dados pessoais").build());
    }

    public void finalizouAssinaturaEvent() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("finalizou assinatura").setAction("finalizou assinatura").build());
    }

    /**
     * Two separate hits are sent so the plan and the payment method can be counted independently.
     */
    public void finalizouAssinaturaEvent(String plano, String pagamento) {
        tracker.send(new HitBuilders.EventBuilder().setCategory("finalizou-assinatura-plano").setAction("finalizou-assinatura-plano").setLabel(plano).build());
        tracker.send(new HitBuilders.EventBuilder().setCategory("finalizou-assinatura-pagamento").setAction("finalizou-assinatura-pagamento").setLabel(pagamento).build());
    }

    /**
     * The cancellation-flow events use the method name as both category and action, with no label.
     */
    public void clickCancelSubscribe() {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("clickCancelSubscribe")
                .setAction("clickCancelSubscribe")
                .build());
    }

    public void clickChooseMotive() {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("clickChooseMotive")
                .setAction("clickChooseMotive")
                .build());
    }

    public void cancelingQueue() {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("cancelingQueue")
                .setAction("cancelingQueue")
                .build());
    }

    public void acceptedOffer() {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("acceptedOffer")
                .setAction("acceptedOffer")
                .build());
    }
}
