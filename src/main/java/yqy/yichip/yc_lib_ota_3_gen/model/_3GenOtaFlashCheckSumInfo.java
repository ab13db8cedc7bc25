/*
 * Records a checksum over a span of flash lines, from a start line to an end line, together with
 * the data length it covers. This is used to compare written data with data read back. The
 * constructor sets all four values, setters can change each one later, and toString lists them.
 */
package yqy.yichip.yc_lib_ota_3_gen.model;

/**
 * 写入和读出的FLASH区间校验和信息
 */
public class _3GenOtaFlashCheckSumInfo {
    /**
     * 开始行号
     */
    private long startLine;
    /**
     * 结束行号
     */
    private long endLine;
    /**
     * 数据长度
     */
    private long dataLength;
    /**
     * 校验和
     */
    private long checkSum;

    /**
     * Stores the arguments as given. It does not check that endLine is not before startLine, or
     * that dataLength agrees with the span.
     */
    public _3GenOtaFlashCheckSumInfo(long startLine, long endLine, long dataLength, long checkSum) {
        this.startLine = startLine;
        this.endLine = endLine;
        this.dataLength = dataLength;
        this.checkSum = checkSum;
    }


    public long getStartLine() {
        return startLine;
    }

    public void setStartLine(long startLine) {
        this.startLine = startLine;
    }

    public long getEndLine() {
        return endLine;
    }

    public void setEndLine(long endLine) {
        this.endLine = endLine;
    }

    public long getDataLength() {
        return dataLength;
    }

    public void setDataLength(long dataLength) {
        this.dataLength = dataLength;
    }

    public long getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(long checkSum) {
        this.checkSum = checkSum;
    }

    @Override
    public String toString() {
        return "FlashCheckSumInfo{" +
                "startLine=" + startLine +
                ", endLine=" + endLine +
                ", dataLength=" + dataLength +
                ", checkSum=" + checkSum +
                '}';
    }
}
