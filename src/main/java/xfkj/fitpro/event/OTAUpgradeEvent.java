/*
 * Holds the path set in the constructor, with no setter; an empty path means the whole OTA folder,
 * not a missing file.
 */
package xfkj.fitpro.event;

/**
 * An OTA package has been downloaded and unpacked: path is the file to send to the watch, or ""
 * when the update reads the whole OTA folder.
 */
public class OTAUpgradeEvent {
    private String path;

    public OTAUpgradeEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
