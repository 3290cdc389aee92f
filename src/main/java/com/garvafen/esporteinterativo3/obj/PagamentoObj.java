/*
 * Payment request model built on DefaultRest. The plan and payment type are stored as ints, set
 * either from a Pagamento enum's numeric value or from a raw int, and read back as strings. It
 * also carries card fields, g_-prefixed fields, a coupon, an IMEI and a resgate flag. getCc_numero
 * is the only getter that changes its value: spaces are removed and null becomes an empty string.
 */
package com.garvafen.esporteinterativo3.obj;

import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.rules.Pagamento;

public class PagamentoObj extends DefaultRest{

    /**
     * The int default of 0 means getPlano returns "0" when no plan was set; the same holds for
     * pagamento.
     */
    private int plano;
    private int pagamento;
    private String cc_nome;
    private String cc_numero;
    private String cc_validade;
    private String cc_bandeira;
    private String cc_cvv;
    private String g_signature;
    private String g_response_data;
    private String g_ordemId;
    private String cupom;
    private String imei;
    /**
     * Both isResgate and getResgate return this same field.
     */
    private boolean resgate = false;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isResgate() {
        return resgate;
    }

    public boolean getResgate() {
        return resgate;
    }

    public void setResgate(boolean resgate) {
        this.resgate = resgate;
    }

    public String getPlano() {
        // For example, a stored 3 comes back as "3".
        return String.valueOf(plano);
    }

    public void setPlano(Pagamento.Plano plano) {
        // Stores the enum's numeric value, not the enum itself. A null argument throws
        // NullPointerException.
        this.plano = plano.getNumericType();
    }

    public String getPagamento() {
        return String.valueOf(pagamento);
    }

    public void setPagamento(Pagamento.Tipo pagamento) {
        this.pagamento = pagamento.getNumericType();
    }

    public String getCc_nome() {
        return cc_nome;
    }

    public void setCc_nome(String cc_nome) {
        this.cc_nome = cc_nome;
    }

    public String getCc_numero() {
        // "4111 1111" becomes "41111111". Only the space character is removed; dashes and tabs
        // stay.
        return cc_numero!=null?cc_numero.replace(" ",""):"";
    }

    public void setCc_numero(String cc_numero) {
        this.cc_numero = cc_numero;
    }

    public String getCc_validade() {
        return cc_validade;
    }

    public void setCc_validade(String cc_validade) {
        this.cc_validade = cc_validade;
    }

    public String getCc_cvv() {
        return cc_cvv;
    }

    public void setCc_cvv(String cc_cvv) {
        this.cc_cvv = cc_cvv;
    }

    /**
     * These int overloads store the value as given, with no check against Pagamento's types.
     */
    public void setPlano(int plano) {
        this.plano = plano;
    }

    public void setPagamento(int pagamento) {
        this.pagamento = pagamento;
    }

    public String getG_signature() {
        return g_signature;
    }

    public void setG_signature(String g_signature) {
        this.g_signature = g_signature;
    }

    public String getG_response_data() {
        return g_response_data;
    }

    public void setG_response_data(String g_response_data) {
        this.g_response_data = g_response_data;
    }

    public String getCc_bandeira() {
        return cc_bandeira;
    }

    public void setCc_bandeira(String cc_bandeira) {
        this.cc_bandeira = cc_bandeira;
    }

    public String getG_ordemId() {
        return g_ordemId;
    }

    public void setG_ordemId(String g_ordemId) {
        this.g_ordemId = g_ordemId;
    }

    public String getCupom() {
        return cupom;
    }

    public void setCupom(String cupom) {
        this.cupom = cupom;
    }

    @Override
    public String toString() {
        return "PagamentoObj{" +
                "plano=" + plano +
                ", pagamento=" + pagamento +
                ", cc_nome='" + cc_nome + '\'' +
                ", cc_numero='" + cc_numero + '\'' +
                ", cc_validade='" + cc_validade + '\'' +
                ", cc_bandeira='" + cc_bandeira + '\'' +
                ", cc_cvv='" + cc_cvv + '\'' +
                ", g_signature='" + g_signature + '\'' +
                ", g_response_data='" + g_response_data + '\'' +
                ", cupom='" + cupom + '\'' +
                '}';
    }
}
