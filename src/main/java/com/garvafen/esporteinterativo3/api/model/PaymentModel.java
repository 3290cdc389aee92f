/*
 * Collects the fields of a payment request on top of DefaultRest. plano and pagamento are stored
 * as ints but read back as decimal strings. pagamento can be set from a Payment.Type or from a raw
 * int, and the later call wins. setCpf keeps only digits, so getCpf never returns formatting
 * characters. resgate starts false and is exposed through two getters with the same result.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.Payment;

public class PaymentModel extends DefaultRest {

    /**
     * Kept as ints; getPlano and getPagamento turn them into text, so 3 is read back as "3".
     */
    private int plano;
    private int pagamento;
    private String cpf_cnpj;
    private String card_token;
    private String g_signature;
    private String g_response_data;
    private String g_ordemId;
    private String cupom;
    private String imei;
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

    /**
     * Returns the same field as isResgate.
     */
    public boolean getResgate() {
        return resgate;
    }

    public void setResgate(boolean resgate) {
        this.resgate = resgate;
    }



    public String getPlano() {
        return plano+"";
    }

    public String getPagamento() {
        return pagamento + "";
    }

    /**
     * Stores the type's numeric code, replacing any value set earlier through the int overload.
     */
    public void setPagamento(Payment.Type type) {
        this.pagamento = type.getNumericType();
    }

    public void setCardToken(String cardToken) {
        this.card_token = cardToken;
    }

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

    /**
     * Lists plano through cupom under the label PagamentoObj; imei, g_ordemId and resgate are not
     * printed.
     */
    @Override
    public String toString() {
        return "PagamentoObj{" +
                "plano=" + plano +
                ", pagamento=" + pagamento +
                ", cpf_cnpj='" + cpf_cnpj + '\'' +
                ", card_token='" + card_token + '\'' +
                ", g_signature='" + g_signature + '\'' +
                ", g_response_data='" + g_response_data + '\'' +
                ", cupom='" + cupom + '\'' +
                '}';
    }

    public String getCpf() {
        return cpf_cnpj;
    }

    /**
     * Removes every non-digit, so "12.345-6" is stored as "123456". cpf must not be null, because
     * replaceAll is called on it.
     */
    public void setCpf(String cpf) {
        this.cpf_cnpj = cpf.replaceAll("[^\\d]", "");
    }
}
