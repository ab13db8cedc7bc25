/*
 * A plain value holder for what one BLE advertisement should carry: a list of AdData entries, each
 * a typed id with a hex payload, plus two flags for adding the device name and the TX power.
 * Nothing here checks the 31-byte limit. The fields are set in the constructors and only read
 * afterwards.
 */
package com.example.bluetoothlibrary.bluetooth4;

import java.util.List;

/**
 * Content of one BLE advertisement: its data entries (manufacturer or service data) and whether
 * the device name and the TX power level go in as well. The whole packet must fit in 31 bytes.
 */
public class AdDataModel {
    private List<AdData> adDataList;
    private boolean includeDeviceName;
    private boolean includeTxPowerLevel;

    /**
     * The list is stored as passed, not copied, so getAdDataList returns the caller's own list and
     * later changes to it show up here.
     */
    public AdDataModel(List<AdData> adDataList, boolean includeDeviceName, boolean includeTxPowerLevel) {
        this.adDataList = adDataList;
        this.includeDeviceName = includeDeviceName;
        this.includeTxPowerLevel = includeTxPowerLevel;
    }

    public List<AdData> getAdDataList() {
        return adDataList;
    }

    public boolean isIncludeDeviceName() {
        return includeDeviceName;
    }

    public boolean isIncludeTxPowerLevel() {
        return includeTxPowerLevel;
    }

    /**
     * One data entry. Type 0: manufacturer data, id is the manufacturer id in hex (e.g. "01FF");
     * type 1: service data, id is the service UUID string. data is the payload in hex.
     */
    public static class AdData {
        private int type;
        private String id;
        private String data;

        /**
         * type, id and data are stored without checks, so a type other than 0 or 1 is kept as
         * given.
         */
        public AdData(int type, String id, String data) {
            this.type = type;
            this.id = id;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getData() {
            return data;
        }
    }
}
