/*
 * Holds the user's profile fields as the server sends them, and also serves as a stored row. It
 * can be built empty and filled through the setters, or set in one call with the full constructor.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * Profile of the signed-in user as the server returns it.
 */
public class QueryDataReponse {
    /**
     * Server id; also the row id.
     */
    private Long id;
    /**
     * Display name of the user.
     */
    private String nickname;
    /**
     * Picture URL.
     */
    private String avatar;
    /**
     * One-line signature.
     */
    private String sign;
    /**
     * Phone number.
     */
    private String mobile;
    /**
     * Sedentary reminder interval in minutes.
     */
    private int sit_remind;

    public QueryDataReponse() {
    }

    /**
     * Sets every field, including the id, which serves as both the server id and the row id.
     */
    public QueryDataReponse(Long id, String nickname, String avatar, String sign, String mobile, int sit_remind) {
        this.id = id;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sign = sign;
        this.mobile = mobile;
        this.sit_remind = sit_remind;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Example: a value of 60 means a reminder after one hour of sitting.
     */
    public int getSit_remind() {
        return sit_remind;
    }

    public void setSit_remind(int sit_remind) {
        this.sit_remind = sit_remind;
    }
}
