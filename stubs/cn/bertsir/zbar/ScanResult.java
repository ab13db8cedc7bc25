// Small replacement for cn.bertsir.zbar's ScanResult: the text a scan read.
package cn.bertsir.zbar;

public class ScanResult {
    public String content;

    public ScanResult(String content) {
        this.content = content;
    }
}
