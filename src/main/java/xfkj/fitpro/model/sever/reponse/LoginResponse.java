/*
 * Groups the three parts of a login answer: the session, the account and the profile. Each part is
 * its own bean, and they are set only through setters.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * The server's answer to a login: the session to send with later requests, the account and the
 * user's profile.
 */
public class LoginResponse {
    /**
     * User id and token; the caller stores it.
     */
    private SessionBean session;
    /**
     * Account id and the e-mail signed in with.
     */
    private UserBean user;
    /**
     * Profile of the user.
     */
    private QueryDataReponse info;

    public SessionBean getSession() {
        return session;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public QueryDataReponse getInfo() {
        return info;
    }

    public void setInfo(QueryDataReponse info) {
        this.info = info;
    }

    /**
     * Nests the toString of each part, so the session's token may appear in the log line.
     */
    @Override
    public String toString() {
        return "LoginResponse{" +
                "session=" + session +
                ", user=" + user +
                ", info=" + info +
                '}';
    }
}
