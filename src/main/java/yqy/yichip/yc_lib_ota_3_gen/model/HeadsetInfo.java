/*
 * Holds one headset's reported details: its name, the box name, its physical address, whether left
 * and right roles are fixed or auto-assigned, the current side, and an SVN version number with its
 * date. Getters and setters store values as given, with no checks. toString turns the two role
 * codes into readable text.
 */
package yqy.yichip.yc_lib_ota_3_gen.model;

public class HeadsetInfo {
    /**
     * 耳机名称
     */
    private String name = "-";
    /**
     * 盒子名称
     */
    private String nameBox = "-";
    /**
     * 耳机物理地址
     */
    private String address = "-";

    /**
     * 是否固定左右耳
     * 0x00：固定左右耳
     * 0x01：自动分配左右耳
     */
    private long isFixedHsp = -1;
    /**
     * Codes for isFixedHsp. Its initial value of -1 matches neither code, so it marks a value that
     * has not been set yet.
     */
    public static final long FIXED_HSP = 0x00, AUTO_HSP = 0x01;

    /**
     * 当前左右耳（左耳为0x00，右耳为0x01）
     */
    private long hsp = -1;
    /**
     * Codes for hsp. As with isFixedHsp, the initial -1 means no side has been set.
     */
    public static final long HSP_LEFT = 0x00, HSP_RIGHT = 0x01;
    /**
     * SVN版本
     */
    private long svnVersion = -1;
    /**
     * SVN版本日期
     */
    private String svnVersionDate = "-";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameBox() {
        return nameBox;
    }

    public void setNameBox(String nameBox) {
        this.nameBox = nameBox;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getIsFixedHsp() {
        return isFixedHsp;
    }

    public void setIsFixedHsp(long isFixedHsp) {
        this.isFixedHsp = isFixedHsp;
    }

    public long getHsp() {
        return hsp;
    }

    public void setHsp(long hsp) {
        this.hsp = hsp;
    }

    public long getSvnVersion() {
        return svnVersion;
    }

    public void setSvnVersion(long svnVersion) {
        this.svnVersion = svnVersion;
    }

    public String getSvnVersionDate() {
        return svnVersionDate;
    }

    public void setSvnVersionDate(String svnVersionDate) {
        this.svnVersionDate = svnVersionDate;
    }

    @Override
    public String toString() {
        // Each role field is checked against its constants in turn. For isFixedHsp, 0 prints the
        // fixed label, 1 prints the auto label, and any other value, such as the initial -1,
        // prints as the raw number. hsp is rendered the same way.
        return "HeadsetInfo{" +
                "耳机名称 name ='" + name + '\'' +
                ", 盒子名称 nameBox ='" + nameBox + '\'' +
                ", address ='" + address + '\'' +
                ", isFixedHsp =" + (isFixedHsp == FIXED_HSP ? "固定左右耳" : isFixedHsp == AUTO_HSP ? "自动分配左右耳" : isFixedHsp) +
                ", hsp =" + (hsp == HSP_LEFT ? "左耳" : hsp == HSP_RIGHT ? "右耳" : hsp) +
                ", svnVersion =" + svnVersion +
                ", svnVersionDate ='" + svnVersionDate + '\'' +
                '}';
    }
}
