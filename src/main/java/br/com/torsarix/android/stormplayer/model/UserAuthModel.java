package br.com.torsarix.android.stormplayer.model;

/**
 * The user's token and the URL that checks whether the user may play the stream.
 */
public class UserAuthModel {

    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
