/*
 * Data holder for one app update record: version name and code, download link, change notes and a
 * force-update flag. No setter or constructor fills the fields, so their values come from outside
 * the class; the getters and toString only read them.
 */
package com.brabevan.omtoolbox.model;

public class AppInfo {
    private String version_name;
    private int version_code;
    private String download_url;
    private String update_content;
    /**
     * Kept as an int rather than a boolean; nothing in this class gives its values a meaning.
     */
    private int force_update;

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public int getForce_update() {
        return force_update;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "version_name='" + version_name + '\'' +
                ", version_code=" + version_code +
                ", download_url='" + download_url + '\'' +
                ", update_content='" + update_content + '\'' +
                ", force_update=" + force_update +
                '}';
    }
}
