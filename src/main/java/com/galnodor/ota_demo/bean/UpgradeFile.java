/*
 * An immutable holder of one File, set in the constructor.
 */
package com.galnodor.ota_demo.bean;

import java.io.File;

/**
 * A firmware file offered for the upgrade.
 */
public class UpgradeFile {
    private final File file;

    public UpgradeFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
