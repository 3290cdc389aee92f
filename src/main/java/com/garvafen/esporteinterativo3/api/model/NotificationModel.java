package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;

/**
 * The "data" of a push message: the text to show and the link it opens.
 */
public class NotificationModel implements Serializable {

    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details implements Serializable {
        private String message;
        private String link;

        public String getMessage() {
            return message;
        }

        public String getLink() {
            return link;
        }
    }
}
