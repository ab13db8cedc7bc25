/*
 * Data holder for one firmware release, identified by chip model, project name, project number and
 * version, and carrying a download URL and an update description. Equality and hashing use only
 * the four identifying fields. Two records that differ only in URL or description therefore count
 * as the same release in sets and maps.
 */
package com.brabevan.omtoolbox.model;

import java.util.Objects;

public class FirmwareInfo {
    private String chip_model;
    private String project_name;
    private String project_number;
    private int firmware_version;
    private String url;
    private String update_desc;

    public String getChip_model() {
        return chip_model;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProject_number() {
        return project_number;
    }

    public int getFirmware_version() {
        return firmware_version;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so an instance is never equal to an instance of a
        // subclass.
        if (o == null || getClass() != o.getClass()) return false;
        FirmwareInfo that = (FirmwareInfo) o;
        return firmware_version == that.firmware_version &&
                Objects.equals(chip_model, that.chip_model) &&
                Objects.equals(project_name, that.project_name) &&
                Objects.equals(project_number, that.project_number);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects always get equal hash
        // codes.
        return Objects.hash(chip_model, project_name, project_number, firmware_version);
    }

    @Override
    public String toString() {
        return "FirmwareInfo{" +
                "chip_model='" + chip_model + '\'' +
                ", project_name='" + project_name + '\'' +
                ", project_number='" + project_number + '\'' +
                ", firmware_version=" + firmware_version +
                ", url='" + url + '\'' +
                ", update_desc='" + update_desc + '\'' +
                '}';
    }
}
