/*
 * Describes one watch face to install and is filled in two steps: the server supplies the id,
 * name, URLs, placement numbers and file list, and the app then records where it saved each
 * downloaded file. It implements Serializable, so a whole instance can travel in an Intent extra
 * or a Bundle. The URL and the local path belong together in pairs: binUrl with picBinpath,
 * fontUrl with fonBinPath, and thumbUrl with thumbBinPath.
 */
package xfkj.fitpro.model.sever.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * A watch face ready to install: where its files are on the server, where the app saved them,
 * and how the watch places them.
 */
public class WatchThemeDetailsResponse implements Serializable {
    /**
     * Server id of the face; stays 0 until it is set.
     */
    private long id;
    private String name;
    /**
     * True for a face whose picture the user chooses (sent with font and thumbnail).
     */
    private boolean cutomTheme;
    /**
     * Where the watch draws the time on a custom face.
     */
    private int fontPosition;
    /**
     * Which picture of the face the user's picture replaces.
     */
    private int replacePicPos;
    /**
     * URL of the face file (the picture file of a custom face).
     */
    private String binUrl;
    /**
     * URL of the font file of a custom face, else null.
     */
    private String fontUrl;
    /**
     * URL of the thumbnail file of a custom face, else null.
     */
    private String thumbUrl;
    /**
     * All files of the face.
     */
    private List<WatchThemeResponse.MaterialListBean> materialList;
    /**
     * Local path of the picture or face file, set by the app.
     */
    private String picBinpath;
    /**
     * Local path of the font file, set by the app; empty for an ordinary face.
     */
    private String fonBinPath;
    /**
     * Local path of the thumbnail file, set by the app.
     */
    private String thumbBinPath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCutomTheme() {
        return cutomTheme;
    }

    public void setCutomTheme(boolean cutomTheme) {
        this.cutomTheme = cutomTheme;
    }

    public int getFontPosition() {
        return fontPosition;
    }

    public void setFontPosition(int fontPosition) {
        this.fontPosition = fontPosition;
    }

    public int getReplacePicPos() {
        return replacePicPos;
    }

    public void setReplacePicPos(int replacePicPos) {
        this.replacePicPos = replacePicPos;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<WatchThemeResponse.MaterialListBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<WatchThemeResponse.MaterialListBean> materialList) {
        this.materialList = materialList;
    }

    public String getPicBinpath() {
        return picBinpath;
    }

    public void setPicBinpath(String picBinpath) {
        this.picBinpath = picBinpath;
    }

    public String getFonBinPath() {
        return fonBinPath;
    }

    public void setFonBinPath(String fonBinPath) {
        this.fonBinPath = fonBinPath;
    }

    public String getThumbBinPath() {
        return thumbBinPath;
    }

    public void setThumbBinPath(String thumbBinPath) {
        this.thumbBinPath = thumbBinPath;
    }

    @Override
    public String toString() {
        // Prints the server fields and also the local paths, so a logged instance shows which
        // files have been saved so far.
        return "WatchThemeDetailsResponse{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", cutomTheme=" + cutomTheme +
                ", fontPosition=" + fontPosition +
                ", replacePicPos=" + replacePicPos +
                ", binUrl='" + binUrl + '\'' +
                ", fontUrl='" + fontUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", materialList=" + materialList +
                ", picBinpath='" + picBinpath + '\'' +
                ", fonBinPath='" + fonBinPath + '\'' +
                ", thumbBinPath='" + thumbBinPath + '\'' +
                '}';
    }
}
