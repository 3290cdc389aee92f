/*
 * Common status and error fields of REST responses, extended by payload models such as CanalModel
 * and HomeModel. getErro, getDetail and getNon_field_errors chain into one message: the first
 * error's email text, else detail, else the joined non-field errors, else a fixed fallback text.
 */
package com.gardelio.core.domain;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class DefaultRest implements Serializable {
    private boolean sucesso;
    private List<Error> errors;
    private String detail;
    private String[] non_field_errors;
    private String mensagem;
    private String resposta;
    private boolean cliente_fidelizado;

    public List<Error> getErrors() {
        return errors;
    }

    public String getErro() {
        // Only the first error is checked. Example: with errors empty, detail null and
        // non_field_errors ["a", "b"], the result is a, a line break, then b.
        if (getErrors() != null && !getErrors().isEmpty() && getErrors().get(0) != null && getErrors().get(0).getError() != null) {
            return getErrors().get(0).getError();
        } else {
            return getDetail();
        }
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public String getNon_field_errors() {
        if (non_field_errors != null && non_field_errors.length > 0) {
            // TextUtils.join puts each entry on its own line; a null or empty array gives the
            // fixed message, so this never returns null.
            return TextUtils.join("\n", non_field_errors);
        } else {
            return "Erro desconhecido.";
        }
    }

    public void setNon_field_errors(String[] non_field_errors) {
        this.non_field_errors = non_field_errors;
    }

    public String getDetail() {
        // A null detail defers to getNon_field_errors, so this never returns null either, even
        // when only errors was filled.
        return detail == null ? this.getNon_field_errors() : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isSucesso() {
        return sucesso;
    }

    public void setSucesso(boolean sucesso) {
        this.sucesso = sucesso;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getResposta() {
        return resposta;
    }

    public boolean isClienteFidelizado() {
        return cliente_fidelizado;
    }

    /**
     * Inner, non-static class: each instance belongs to an enclosing DefaultRest, and serializing
     * one also writes that outer object.
     */
    public class Error implements Serializable {

        private String message;
        private String code;
        public String email[];

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getEmail() {
            if (email != null && email.length > 0) {
                return email[0];
            } else {
                return null;
            }
        }

        public void setEmail(String[] email) {
            this.email = email;
        }

        public String getError() {
            // Only email becomes text, and message and code are ignored. Blank values and the word
            // null in any case give null, so getErro moves on to detail.
            if (getEmail() != null && !"".equals(getEmail().trim()) && !"null".equals(getEmail().toLowerCase())) {
                return "E-mail: " + getEmail();
            } else {
                return null;
            }
        }
    }
}
