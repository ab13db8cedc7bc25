/*
 * Holds the account created by a sign-up: its numeric user id and e-mail. toString prints both for
 * logging.
 */
package xfkj.fitpro.model.sever;

/**
 * The server's answer to an e-mail sign-up (HttpHelper.registerOfEmail2): the new account.
 */
public class Register2Response {
    /**
     * Server id of the new user.
     */
    private long userId;
    /**
     * The address the account was registered with.
     */
    private String email;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return "Register2Response{" +
                "userId=" + userId +
                ", email='" + email + '\'' +
                '}';
    }
}
