/*
 * Holds what is needed to upload a picture and build its public address. The token goes with the
 * upload, and the domain plus the stored key forms the URL.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * An upload token for the picture store and the domain its files are served from.
 */
public class AvatarTokenResponse {
    /**
     * Send this with the upload so that the picture store accepts the file.
     */
    private String token;
    /**
     * Base of the public URL: domain + "/" + key.
     */
    private String domain;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Example: with the domain set to a host name and the key "a.png", the URL is that host name
     * followed by "/a.png".
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AvatarTokenResponse{" +
                "token='" + token + '\'' +
                ", domain='" + domain + '\'' +
                '}';
    }
}
