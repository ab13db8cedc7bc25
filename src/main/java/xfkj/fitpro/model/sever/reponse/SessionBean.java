/*
 * Holds the signed-in session as a database row, with its row id, the user's server id and the
 * token. The full constructor fills every field at once, and the empty constructor leaves them to
 * the setters.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * The signed-in session: the user and the token the server issued.
 */
public class SessionBean {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    private long userId;
    /**
     * Sent with requests that need a signed-in user.
     */
    private String token;

    public SessionBean() {
    }

    /**
     * Sets all three fields in one call; pass a null id for a session that has no row yet.
     */
    public SessionBean(Long id, long userId, String token) {
        this.id = id;
        this.userId = userId;
        this.token = token;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
