/*
 * Base for API responses. It holds a success flag, message, detail and error lists, and turns them
 * into one readable error string. getErro tries the first error's e-mail text, then detail, then
 * the joined non-field errors, then a fixed fallback message.
 */
package com.garvafen.esporteinterativo3.api.model;

import android.text.TextUtils;

import com.garvafen.esporteinterativo3.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class DefaultRest implements Serializable {
    private String detail;
    private boolean sucesso;
    private String mensagem;

    private List<Error> errors;
    private String[] non_field_errors;

    private String resposta;

    private boolean cliente_fidelizado;

    public List<Error> getErrors() {
        return errors;
    }

    /**
     * Example: errors null, detail null and non_field_errors ["a", "b"] gives "a\nb"; with all
     * three empty it gives "Erro desconhecido.".
     */
    public String getErro() {

        if (getErrors() != null && !getErrors().isEmpty() && getErrors().get(0) != null) {
            // Error.getError yields text only from the email array, so an error with just a code
            // and message falls through to getDetail.
            if (getErrors().get(0).getError() != null) {
                return getErrors().get(0).getError();
            }
        }

        return getDetail();
    }


    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public String getNon_field_errors() {

        if (non_field_errors != null && non_field_errors.length > 0) {
            return TextUtils.join("\n", non_field_errors);
        }


        return "Erro desconhecido.";
    }

    public void setNon_field_errors(String[] non_field_errors) {
        this.non_field_errors = non_field_errors;
    }

    /**
     * Never null: a missing detail defers to getNon_field_errors, which ends in a fixed message.
     */
    public String getDetail() {
        return detail == null ? getNon_field_errors() : detail;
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
     * Non-static inner class, so each Error keeps a reference to its enclosing DefaultRest.
     */
    public class Error implements Serializable {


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

            if (email != null && email.length > 0) {
                return email[0];
            } else {


                return null;
            }

        }

        public void setEmail(String[] email) {
            this.email = email;
        }

        /**
         * Returns null when Utils.isStringEmpty judges the first email empty; otherwise it adds a
         * prefix, e.g. email ["x is taken"] gives "E-mail: x is taken".
         */
        public String getError() {
            String e = getEmail();

            if (Utils.isStringEmpty(e)) {
                return null;
            }

            return "E-mail: " + getEmail();
        }
    }
}
