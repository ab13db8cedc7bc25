/*
 * Carries the answer to an e-mail registration: the new account's id, the address the confirmation
 * mail went to and the running mail count. The class only stores values, and toString prints all
 * three for logging.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * The server's answer to HttpHelper.registerOfEmail: the account the confirmation mail was sent for.
 */
public class RegisterOfEmail {
    /**
     * Server id of the account that was registered; stays 0 until it is set.
     */
    private long userId;
    private String email;
    /**
     * How many confirmation mails the account has been sent so far.
     */
    private int mailCount;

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

    public int getMailCount() {
        return mailCount;
    }

    public void setMailCount(int mailCount) {
        this.mailCount = mailCount;
    }

    @Override
    public String toString() {
        return "RegisterOfEmail{" +
                "userId=" + userId +
                ", email='" + email + '\'' +
                ", mailCount=" + mailCount +
                '}';
    }
}
