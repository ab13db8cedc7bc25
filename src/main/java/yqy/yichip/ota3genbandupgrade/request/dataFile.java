/*
 * Holds the file-list answer as read-only values. Nothing here checks the code or the list, so
 * callers must handle a null result or a null name or URL themselves.
 */
package yqy.yichip.ota3genbandupgrade.request;

import java.util.List;

/**
 * Answer of the server's file list (car/headset/selectAllFile.do): a code, a message and the files,
 * each with its name and download URL; filled from JSON by field name.
 */
public class dataFile {
    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One listed file: the label shown to the user and the address it is downloaded from.
     */
    public static class ResultBean {
        private String fileName;
        private String url;

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }
    }
}
