// Small replacement for cn.bertsir.zbar's QrConfig (the QR scan library is not served):
// the scan screen's settings, kept as they are given.
package cn.bertsir.zbar;

import java.io.Serializable;

/**
 * Unlike the library, where these settings shape the camera scan view, this stub only stores them.
 * The stub's QRActivity reads none of them, so each field stays at the Java default (false, 0 or
 * null) unless a setter sets it.
 */
public class QrConfig implements Serializable {
    public boolean showDes, showLight, showTitle, showAlbum, playSound, needCrop, onlyCenter;
    public boolean showZoom, autoZoom, fingerZoom;
    public int cornerColor, lineColor, lineSpeed, scanType, scanViewType, customBarcodeFormat;
    public int titleBackgroundColor, titleTextColor, screenOrientation;
    public String titleText;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setShowDes(boolean v) { config.showDes = v; return this; }
        public Builder setShowLight(boolean v) { config.showLight = v; return this; }
        public Builder setShowTitle(boolean v) { config.showTitle = v; return this; }
        public Builder setShowAlbum(boolean v) { config.showAlbum = v; return this; }
        public Builder setCornerColor(int v) { config.cornerColor = v; return this; }
        public Builder setLineColor(int v) { config.lineColor = v; return this; }
        public Builder setLineSpeed(int v) { config.lineSpeed = v; return this; }
        public Builder setScanType(int v) { config.scanType = v; return this; }
        public Builder setScanViewType(int v) { config.scanViewType = v; return this; }
        public Builder setCustombarcodeformat(int v) { config.customBarcodeFormat = v; return this; }
        public Builder setPlaySound(boolean v) { config.playSound = v; return this; }
        public Builder setNeedCrop(boolean v) { config.needCrop = v; return this; }
        public Builder setIsOnlyCenter(boolean v) { config.onlyCenter = v; return this; }
        public Builder setTitleText(String v) { config.titleText = v; return this; }
        public Builder setTitleBackgroudColor(int v) { config.titleBackgroundColor = v; return this; }
        public Builder setTitleTextColor(int v) { config.titleTextColor = v; return this; }
        public Builder setShowZoom(boolean v) { config.showZoom = v; return this; }
        public Builder setAutoZoom(boolean v) { config.autoZoom = v; return this; }
        public Builder setFingerZoom(boolean v) { config.fingerZoom = v; return this; }
        public Builder setScreenOrientation(int v) { config.screenOrientation = v; return this; }

        public QrConfig create() { return config; }
    }
}
