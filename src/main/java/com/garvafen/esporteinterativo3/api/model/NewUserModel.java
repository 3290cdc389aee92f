/*
 * Write-only request body of four strings. With no getters, its values are read only by a
 * serializer that works on the fields.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;

/**
 * Body of a legacy registration.
 */
public class NewUserModel implements Serializable {

    private String email;
    private String nome;
    private String password;
    private String cpf_cnpj;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The setter name has no underscore, but the field is still named cpf_cnpj, and that field
     * name is the key a field-based serializer writes.
     */
    public void setCpfCnpj(String cpf_cnpj) {
        this.cpf_cnpj = cpf_cnpj;
    }
}
