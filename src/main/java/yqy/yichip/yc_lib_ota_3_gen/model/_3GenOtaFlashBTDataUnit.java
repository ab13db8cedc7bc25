/*
 * Fixed at construction: the length is taken from the array at that moment, or 0 for null, and the
 * array itself is kept rather than copied. Later changes to the caller's array therefore show in
 * data but never change dataLength.
 */
package yqy.yichip.yc_lib_ota_3_gen.model;

/**
 * A run of bytes to write to the chip's flash over Bluetooth: its start address, its length and
 * the bytes.
 */
public class _3GenOtaFlashBTDataUnit {
    private long memoryStartAddr;
    private long dataLength;
    private byte[] data;

    public _3GenOtaFlashBTDataUnit(long memoryStartAddr, byte[] data) {
        this.memoryStartAddr = memoryStartAddr;
        this.data = data;
        this.dataLength = data == null ? 0 : data.length;
    }

    public long getMemoryStartAddr() {
        return memoryStartAddr;
    }

    public long getDataLength() {
        return dataLength;
    }

    public byte[] getData() {
        return data;
    }
}
