/*
 * Models one OTA file parameter as raw bytes plus a flash start offset. It serialises the
 * parameter into a record made of a 0xAA 0x55 marker, a little-endian 16-bit size, a little-endian
 * 16-bit offset, and then the payload.
 */
package yqy.yichip.yc_lib_ota_3_gen.model;

/**
 * 3代OTA文件参数单元
 */
public class _3GenOtaFileParamUnit extends _3GenOtaFileParamSettingModel {
    public static final int TYPE_INT = 0, TYPE_STRING = 1, TYPE_LONG = 2, TYPE_DOUBLE = 3, TYPE_BOOLEAN = 4, TYPE_BYTE_ARRAY = 5;


    /**
     * Takes the offset, length and bytes from a flash data unit. The long values are narrowed to
     * int, which keeps only their low 32 bits.
     */
    public _3GenOtaFileParamUnit(_3GenOtaFlashBTDataUnit dataUnit) {
        startOffset = (int) dataUnit.getMemoryStartAddr();
        size = (int) dataUnit.getDataLength();
        value = dataUnit.getData();
    }

    public _3GenOtaFileParamUnit() {

    }

    @Override
    public void setValue(byte[] value) {
        this.type = TYPE_BYTE_ARRAY;
        this.value = value;
        this.size = this.value.length;
    }

    public void setValue(long value) {
        this.type = TYPE_LONG;
        // Writes the low size bytes of value into a new array in little-endian order, so size must
        // already be set. For example, size 2 with value 0x1234 gives {0x34, 0x12}.
        this.value = new byte[size];
        for (int i = 0, move = 0; i < size; i++, move += 8) {
            this.value[i] = (byte) (value >> move);
        }
    }

    public void setValue(String value) {
        this.type = TYPE_STRING;
        // Encodes with the platform default charset, and size then follows the encoded byte count.
        this.value = value.getBytes();
        this.size = this.value.length;
    }

    public int getUnitLength() {
        return size + 2 + 2 + 2;
    }

    /**
     * For size 3 at offset 0x0100, the header reads AA 55 03 00 00 01. A size or offset above
     * 0xFFFF loses its high bits.
     */
    public byte[] getFileParamUnitValueArray() {
        byte[] results = new byte[getUnitLength()];
        results[0] = (byte) 0xAA;
        results[1] = (byte) 0x55;
        results[2] = (byte) (size & 0xFF);
        results[3] = (byte) ((size >> 8) & 0xFF);
        results[4] = (byte) (startOffset & 0xFF);
        results[5] = (byte) ((startOffset >> 8) & 0xFF);
        System.arraycopy(value, 0, results, 6, size);


        return results;
    }
}
