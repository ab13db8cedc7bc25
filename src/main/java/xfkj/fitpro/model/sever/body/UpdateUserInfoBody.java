/*
 * Gathers the profile changes to send to the server. Nickname, avatar and gender are object types
 * so they can be left null, while age, height, weight and target steps are ints that default to 0.
 * That default lets the server skip those numbers when they are not set.
 */
package xfkj.fitpro.model.sever.body;

/**
 * Profile values sent to the server; fields left null, or numbers other than gender left 0, are
 * not changed.
 */
public class UpdateUserInfoBody {
    private String nickName;
    private String avatar;
    /**
     * An Integer rather than an int, because a gender of 0 may be a real value; null is what marks
     * it unchanged.
     */
    private Integer gender;
    /**
     * Stays 0 unless set, which leaves the age unchanged.
     */
    private int age;
    /**
     * Centimetres.
     */
    private int height;
    /**
     * Kilograms.
     */
    private int weight;
    /**
     * Daily step goal; 0 leaves the current goal as it is.
     */
    private int targetSteps;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns null when gender was never set; unboxing that into an int would throw.
     */
    public Integer getGender() {
        return gender;
    }

    /**
     * Takes an int and boxes it, so once gender is set this setter cannot put it back to null.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getTargetSteps() {
        return targetSteps;
    }

    public void setTargetSteps(int targetSteps) {
        this.targetSteps = targetSteps;
    }

    @Override
    public String toString() {
        return "UpdateUserInfoBody{" +
                "nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", age=" + age +
                ", height=" + height +
                ", weight=" + weight +
                ", targetSteps=" + targetSteps +
                '}';
    }
}
