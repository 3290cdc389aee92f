/*
 * Error body that gathers several possible error shapes and resolves one message from them.
 * getErro prefers the text of the first entry in the error list, then the first email entry, then
 * detail. Detail in turn falls back to the joined non-field errors and finally to a fixed fallback
 * text.
 */
package com.garvafen.esporteinterativo3.api.model;

import android.text.TextUtils;

import com.garvafen.esporteinterativo3.utils.Utils;
import com.gardelio.core.domain.DefaultRest;

import java.io.Serializable;
import java.util.List;

public class ErrorModel implements Serializable {
    private String[] non_field_errors;
    private String detail;
    private boolean sucesso;
    private String mensagem;

    /**
     * Exposes only the first email entry. getError prefixes that entry with a label and returns
     * null when there is no email.
     */
    public class Error {
        private String code;
        private String message;

        public String[] email;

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
            if (email != null && email.length > 0)
                return email[0];

            return null;
        }

        public void setEmail(String[] email) {
            this.email = email;
        }

        public String getError() {
            String result = null;

            if (!Utils.isStringEmpty(getEmail()))
                result = "E-mail: " + getEmail();

            return result;
        }
    }
    private String[] email;

    private String resposta;
    private boolean cliente_fidelizado;
    private List<DefaultRest.Error> errors;

    public List<DefaultRest.Error> getErrors() {
        return errors;
    }

    /**
     * Every check guards the first list entry and its text, so an empty list, a null entry or null
     * text falls through to the email array and then to getDetail. Example: with an empty errors
     * list and email ["x"], the result is "x".
     */
    public String getErro() {
        String result = null;

        if (getErrors() != null && !getErrors().isEmpty() && getErrors().get(0) != null && getErrors().get(0).getError() != null)
            result = getErrors().get(0).getError();
        else if (email != null && email.length > 0)
            result = email[0];
        else
            result = getDetail();

        return result;
    }

    public void setErrors(List<DefaultRest.Error> errors) {
        this.errors = errors;
    }

    /**
     * Joins all entries with newlines, so ["a","b"] gives "a\nb". A null or empty array yields the
     * fixed fallback text, so this never returns null.
     */
    public String getNon_field_errors() {
        if (non_field_errors != null && non_field_errors.length > 0)
            return TextUtils.join("\n", non_field_errors);
        return "Erro desconhecido.";
    }

    public void setNon_field_errors(String[] non_field_errors) {
        this.non_field_errors = non_field_errors;
    }

    /**
     * Falls back only when detail is null; an empty detail string is returned as it is.
     */
    public String getDetail() {
        if ( detail == null )
            return getNon_field_errors();
        return detail;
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
}
