/*
 * Holds the signed-in account as a database row, keyed by the server id, together with the account
 * name. The class only stores values.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * The account the user signed in with.
 */
public class UserBean {
    /**
     * Server id; also the row id.
     */
    private Long id;
    /**
     * E-mail or third-party account name.
     */
    private String account;

    public UserBean() {
    }

    /**
     * Sets both fields in one call.
     */
    public UserBean(Long id, String account) {
        this.id = id;
        this.account = account;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
