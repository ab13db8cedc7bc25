/*
 * Describes what the watch's screen and face system can do. The watch reports this and it is sent
 * on to the server to choose matching faces. The fields hold values as received and are not
 * checked: the class never checks or splits the config flags or the algorithm number. The empty
 * constructor pairs with the setters, and the full constructor sets every field at once.
 */
package xfkj.fitpro.model.sever.body;

/**
 * Watch-face abilities the watch reports; also sent to the server to pick matching faces.
 */
public class ClockDialInfoBody {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Bit flags: byte 0 set means the picture must lose its BMP header, byte 1 set means 120-byte packets.
     */
    private int config;
    /**
     * 1 for a round screen.
     */
    private int screenType;
    /**
     * 1 for the second watch-face scheme.
     */
    private int versionCode;
    /**
     * How the face file is built from picture and font (1, 2 or 3).
     */
    private int algorithm;
    /**
     * Screen width in pixels.
     */
    private short width;
    /**
     * Screen height in pixels.
     */
    private short height;
    /**
     * Thumbnail width in pixels.
     */
    private short thumbWidth;
    /**
     * Thumbnail height in pixels.
     */
    private short thumbHeight;
    /**
     * Number of replaceable pictures; 0 when the watch has none.
     */
    private int pictureNums;

    public ClockDialInfoBody() {
    }

    /**
     * The size arguments are short, so int values must be cast. Any size above 32767 would wrap to
     * a negative number.
     */
    public ClockDialInfoBody(Long id, int config, int screenType, int versionCode, int algorithm, short width, short height, short thumbWidth, short thumbHeight, int pictureNums) {
        this.id = id;
        this.config = config;
        this.screenType = screenType;
        this.versionCode = versionCode;
        this.algorithm = algorithm;
        this.width = width;
        this.height = height;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        this.pictureNums = pictureNums;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returned as the whole stored value; nothing here splits out the flags, so each reader tests
     * the bits itself.
     */
    public int getConfig() {
        return config;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * Pixel counts are shorts, which hold screens up to 32767 pixels a side.
     */
    public short getWidth() {
        return width;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public short getHeight() {
        return height;
    }

    public void setHeight(short height) {
        this.height = height;
    }

    /**
     * The thumbnail size is kept apart from the screen size, so the two need not match.
     */
    public short getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(short thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public short getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(short thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    /**
     * When this is 0, the watch has no pictures to replace and no picture should be sent.
     */
    public int getPictureNums() {
        return pictureNums;
    }

    public void setPictureNums(int pictureNums) {
        this.pictureNums = pictureNums;
    }
}
