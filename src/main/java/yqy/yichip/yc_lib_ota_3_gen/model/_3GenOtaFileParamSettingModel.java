/*
 * Mutable holder for one OTA-file parameter: its offset, its declared size, and its raw bytes.
 * Size and value are set independently, so callers must keep value.length and size consistent
 * themselves; type has no setter here.
 */
package yqy.yichip.yc_lib_ota_3_gen.model;

/**
 * One parameter of a third-generation OTA file: where it goes (offset), how many bytes it has and
 * the bytes, with the kind of value it was set from (type).
 */
public class _3GenOtaFileParamSettingModel {
    protected int startOffset;
    protected int size;
    protected byte[] value;
    protected int type;

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public byte[] getValue() {
        return value;
    }

    /**
     * Takes the bytes as they are; the size stays what it was.
     */
    public void setValue(byte[] value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }
}
