/*
 * Holds one allowed firmware version as a database row, keyed by a row id that is null until the
 * row is inserted. The version is kept as a plain string.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * One watch firmware version on the server's allowed list.
 */
public class WatchVersionModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    private String softVersion;

    public WatchVersionModel() {
    }

    /**
     * Sets both fields in one call; pass a null id for a row that has not been stored yet.
     */
    public WatchVersionModel(Long id, String softVersion) {
        this.id = id;
        this.softVersion = softVersion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }
}
