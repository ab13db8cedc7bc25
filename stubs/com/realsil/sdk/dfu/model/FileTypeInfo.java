/*
 * Stand-in for FileTypeInfo of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.model;

/**
 * One kind of image in a firmware pack that the user may pick: its name and its bit in the file
 * indicator (bits 16 and up: the images for bank 1).
 */
public class FileTypeInfo {
    private final int bitNumber;
    private final String name;
    private boolean selected;

    public FileTypeInfo(int bitNumber, String name) {
        this.bitNumber = bitNumber;
        this.name = name;
    }

    public int getBitNumber() {
        return bitNumber;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
