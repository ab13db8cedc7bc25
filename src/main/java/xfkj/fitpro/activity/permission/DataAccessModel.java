/*
 * Holds one title and its content, set once in the constructor and only read back afterwards.
 */
package xfkj.fitpro.activity.permission;

/**
 * One kind of data the app asks to read, with the reason shown for it on the rationale screen.
 */
public class DataAccessModel {
    private String title;
    private String content;

    public DataAccessModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
