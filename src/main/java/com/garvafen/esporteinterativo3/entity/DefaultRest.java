/*
 * Base for response models, holding error data (errors, non_field_errors, detail) and the sucesso
 * and mensagem fields. getErro, getDetail and getNon_field_errors form a fallback chain: the first
 * error's e-mail text, else detail, else the joined non_field_errors, else the fixed text "Erro
 * desconhecido.". Error is a non-static inner class, so each instance is tied to an enclosing
 * DefaultRest.
 */
package com.garvafen.esporteinterativo3.entity;

import android.text.TextUtils;

import com.garvafen.esporteinterativo3.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class DefaultRest implements Serializable {

    private List<Error> errors;
    private String[] non_field_errors;
    private String detail;

    private boolean sucesso;
    private String mensagem;

    public List<Error> getErrors() {
        return errors;
    }

    public String getErro() {
        // Example: errors holding one Error whose email is ["x"] gives "E-mail: x". With an empty
        // errors list, detail null and non_field_errors {"a", "b"}, it gives "a\nb".
        return getErrors() != null && !getErrors().isEmpty() && getErrors().get(0) != null && getErrors().get(0).getError() != null ? getErrors().get(0).getError() : getDetail();
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public String getNon_field_errors() {
        // Never returns null: a null or empty array yields the fixed message, and otherwise the
        // entries are joined with newlines.
        return non_field_errors != null && non_field_errors.length > 0 ? TextUtils.join("\n", non_field_errors) : "Erro desconhecido.";
    }

    public void setNon_field_errors(String[] non_field_errors) {
        this.non_field_errors = non_field_errors;
    }

    public String getDetail() {
        // An explicitly set detail takes priority, even an empty string; only null falls through
        // to non_field_errors.
        return detail == null ? getNon_field_errors() : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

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
            // Only the first e-mail entry is used; a null or empty array gives null.
            return email != null && email.length > 0 ? email[0] : null;
        }

        public void setEmail(String[] email) {
            this.email = email;
        }

        public String getError() {
            // Returns null when Utils.ehVazio rejects the first e-mail, which makes getErro fall
            // back to getDetail; otherwise the e-mail is prefixed with "E-mail: ".
            return Utils.ehVazio(getEmail()) ? null : "E-mail: " + getEmail();
        }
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
}
