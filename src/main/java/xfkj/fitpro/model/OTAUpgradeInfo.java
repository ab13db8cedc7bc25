/*
 * Maps the answer to the firmware check onto success and data with Gson. The field names match the
 * answer's JSON keys, because Gson matches by field name, so they must not be renamed. A key
 * missing from the text leaves success false or data null.
 */
package xfkj.fitpro.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The server's answer to the firmware check (HttpHelper.getOTAUpgradeInfo): with success true,
 * data is the newer firmware package to download, or null when the watch is up to date.
 */
public class OTAUpgradeInfo {
    private boolean success;
    private DataBean data;

    /**
     * Parses the answer's JSON text; null when it is no such answer.
     */
    public static OTAUpgradeInfo objectFromData(String str) {
        try {
            // Malformed text throws JsonParseException and yields null instead; null input also
            // yields null, since Gson returns null for it.
            return new Gson().fromJson(str, OTAUpgradeInfo.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A firmware package: its name (the zip is saved as name + ".zip") and its download URL.
     */
    public static class DataBean {
        private String display_name;
        /**
         * Address the package is downloaded from.
         */
        private String app_down_url;

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public String getApp_down_url() {
            return app_down_url;
        }

        public void setApp_down_url(String app_down_url) {
            this.app_down_url = app_down_url;
        }
    }
}
