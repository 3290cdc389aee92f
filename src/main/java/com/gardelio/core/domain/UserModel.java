/*
 * Holds a user's profile, credentials, social-login tokens, payment form, plan and promotion as
 * plain fields with accessors and no logic between them. The payment form, plan and promotion
 * start as empty objects, so reading them on a user that came without such data gives an empty
 * object rather than null, unless a setter or a parsed null replaces it. The nested payment and
 * promotion types are Serializable on their own, so they can travel apart from the user.
 */
package com.gardelio.core.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user of the legacy API ("usuario"); also the login credentials and the stored profile.
 */
public class UserModel extends DefaultRest {

    private int id;
    private String uuid;
    private String nome;
    private String email;
    private String telefone;
    private String cpf;
    private String senha;
    private String token;
    private String partner;
    /**
     * Gson reads and writes this flag under the JSON name aceita_os_termos_de_uso instead of the
     * field name.
     */
    @SerializedName("aceita_os_termos_de_uso")
    private boolean usageTerms;
    /**
     * Boxed, so unlike the primitive flags it stays null until a value is given.
     */
    private Boolean sem_email;
    private int status;
    private String fb_id;
    private String fb_access_token;
    /**
     * Kept as the text it arrives in; nothing here parses it as a date.
     */
    private String fb_access_token_expiration;
    private String fb_json;
    private String gp_id;
    private String gp_access_token;
    /**
     * Starts as an empty FormaPagamento, so until data or the setter replaces it the getter
     * returns id 0 and a null name, not null.
     */
    private FormaPagamento forma_pagamento = new FormaPagamento();
    /**
     * Also starts empty and has no setter here, so only parsing or deserialization replaces it; an
     * empty plan reads id 0 with a null name and valor.
     */
    private PlanModel plano = new PlanModel();
    /**
     * Starts empty, so getPromocao_ativa returns an object with a null cupom until replaced.
     */
    private Promocao promocao_ativa = new Promocao();
    private boolean degustacao;
    private boolean privado;
    private boolean existe_canal_oculto;
    /**
     * Public and without accessors, so it is read and written directly as a field.
     */
    public int aplicacao_origem;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public boolean getUsageTerms() {
        return usageTerms;
    }

    public void setUsageTerms(boolean usageTerms) {
        this.usageTerms = usageTerms;
    }

    public Boolean getSem_email() {
        return sem_email;
    }

    public void setSem_email(Boolean sem_email) {
        this.sem_email = sem_email;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFb_id() {
        return fb_id;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public String getFb_access_token() {
        return fb_access_token;
    }

    public void setFb_access_token(String fb_access_token) {
        this.fb_access_token = fb_access_token;
    }

    public String getFb_access_token_expiration() {
        return fb_access_token_expiration;
    }

    public void setFb_access_token_expiration(String fb_access_token_expiration) {
        this.fb_access_token_expiration = fb_access_token_expiration;
    }

    public String getFb_json() {
        return fb_json;
    }

    public String getGp_id() {
        return gp_id;
    }

    public void setGp_id(String gp_id) {
        this.gp_id = gp_id;
    }

    public String getGp_access_token() {
        return gp_access_token;
    }

    public void setGp_access_token(String gp_access_token) {
        this.gp_access_token = gp_access_token;
    }

    public FormaPagamento getForma_pagamento() {
        return forma_pagamento;
    }

    public void setForma_pagamento(FormaPagamento forma_pagamento) {
        this.forma_pagamento = forma_pagamento;
    }

    public PlanModel getPlano() {
        return plano;
    }

    public Promocao getPromocao_ativa() {
        return promocao_ativa;
    }

    public void setPromocao_ativa(Promocao promocao_ativa) {
        this.promocao_ativa = promocao_ativa;
    }

    public boolean isDegustacao() {
        return degustacao;
    }

    public void setDegustacao(boolean degustacao) {
        this.degustacao = degustacao;
    }

    public boolean isPrivado() {
        return privado;
    }

    public void setPrivado(boolean privado) {
        this.privado = privado;
    }

    /**
     * Has a getter but no setter, so only parsing or deserialization sets it; it is false
     * otherwise.
     */
    public boolean isExiste_canal_oculto() {
        return existe_canal_oculto;
    }

    /**
     * An id and a name; the name has a getter only.
     */
    public static class FormaPagamento implements Serializable {
        private int id;
        private String nome;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNome() {
            return nome;
        }
    }

    /**
     * Holds only the cupom string of the user's promocao_ativa.
     */
    public static class Promocao implements Serializable {
        private String cupom;

        public String getCupom() {
            return cupom;
        }

        public void setCupom(String cupom) {
            this.cupom = cupom;
        }
    }
}
