/*
 * Collects the feedback form for sending to the server as text fields. Image slots the user does
 * not fill stay null. The class holds at most three pictures, in slots 1 to 3.
 */
package xfkj.fitpro.model.sever.body;

/**
 * Feedback sent to the server: the text, the versions of phone, app and watch, and up to three
 * picture URLs.
 */
public class FeedbackBody {
    /**
     * The feedback text the user wrote.
     */
    private String content;
    /**
     * The phone, app and watch versions, combined into one string.
     */
    private String version;
    /**
     * URL of the first picture, or null when none was added.
     */
    private String image1;
    private String image2;
    private String image3;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    /**
     * Quotes each text so that a null field and an empty one can be told apart in logs.
     */
    @Override
    public String toString() {
        return "FeedbackBody{" +
                "content='" + content + '\'' +
                ", version='" + version + '\'' +
                ", image1='" + image1 + '\'' +
                ", image2='" + image2 + '\'' +
                ", image3='" + image3 + '\'' +
                '}';
    }
}
