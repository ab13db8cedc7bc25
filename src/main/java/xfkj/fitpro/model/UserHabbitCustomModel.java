/*
 * Describes one selectable habit. It holds a row id, the server's habit id, a display name and a
 * category number, and can be built empty or in full. The habit is linked to its category through
 * the shared type number, not through an object reference. toString prints every field, for
 * logging.
 */
package xfkj.fitpro.model;

/**
 * A habit the user can pick, from the server's habit configs or created by the user.
 */
public class UserHabbitCustomModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Server id of the habit; unique in the table.
     */
    private long habbitId;
    /**
     * Name from the server, shown when the app has no name of its own for the id.
     */
    private String habbitName;
    /**
     * Category of the habit, as in UserHabbitConfigModel.
     */
    private int type;

    public UserHabbitCustomModel() {
    }

    /**
     * Pass a null id for a habit not yet inserted. The type should be one of the category numbers
     * used by the config model.
     */
    public UserHabbitCustomModel(Long id, long habbitId, String habbitName, int type) {
        this.id = id;
        this.habbitId = habbitId;
        this.habbitName = habbitName;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getHabbitId() {
        return habbitId;
    }

    public void setHabbitId(long habbitId) {
        this.habbitId = habbitId;
    }

    public String getHabbitName() {
        return habbitName;
    }

    public void setHabbitName(String habbitName) {
        this.habbitName = habbitName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Quotes the name so that an empty name and a null name can be told apart in logs.
     */
    @Override
    public String toString() {
        return "UserHabbitCustomModel{" +
                "id=" + id +
                ", habbitId=" + habbitId +
                ", habbitName='" + habbitName + '\'' +
                ", type=" + type +
                '}';
    }
}
