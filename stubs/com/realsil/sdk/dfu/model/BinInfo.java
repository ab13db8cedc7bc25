/*
 * Stand-in for BinInfo of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu.model;

import com.realsil.sdk.dfu.image.pack.SubFileInfo;
import com.realsil.sdk.dfu.image.stream.BaseBinInputStream;

import java.util.ArrayList;
import java.util.List;

/**
 * What BinFactory read from a firmware file. status is DfuConstants.BIN_STATUS_OK (0x1000) for a
 * file that can be sent; supportBinInputStreams are its images that suit the device it was checked
 * against (all of them without a device).
 */
public class BinInfo {
    public String path;
    public String fileName;
    public int fileLocation;
    public int status;
    public boolean isPackFile;
    public int otaVersion;
    public int icType;
    public int version;
    /**
     * 15: the images go to the running bank (one set); otherwise the file holds a set per bank.
     */
    public int updateBank;
    public ArrayList<SubFileInfo> subFileInfos = new ArrayList<>();
    public List<BaseBinInputStream> supportBinInputStreams;
    /**
     * The image of a file that is not a pack.
     */
    public BaseBinInputStream singleBinInputStream;

    /**
     * The entries meant for one bank (a file with one set: all of them for bank 0).
     */
    public ArrayList<SubFileInfo> getSubFileInfos(int bank) {
        ArrayList<SubFileInfo> list = new ArrayList<>();
        for (SubFileInfo info : subFileInfos) {
            boolean inBank = updateBank == 15 ? bank == 0 : info.getBank() == bank;
            if (inBank) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return String.format("BinInfo{%s, status=0x%04X, pack=%b, ic=%d, version=0x%08X, images=%d, supported=%s}",
                fileName, status, isPackFile, icType, version, subFileInfos.size(),
                supportBinInputStreams == null ? null : supportBinInputStreams.size());
    }
}
