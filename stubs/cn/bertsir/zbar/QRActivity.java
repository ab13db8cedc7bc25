// Plain stand-in for cn.bertsir.zbar's camera scan screen (the camera is a device): it decodes
// the image an intent hands it ("image" as a file path) and reports the text to QrManager.
package cn.bertsir.zbar;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.bertsir.zbar.utils.QRUtils;

public class QRActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String image = getIntent().getStringExtra("image");
        if (image != null) {
            String text = QRUtils.getInstance().decodeQRcodeByZxing(BitmapFactory.decodeFile(image));
            if (text != null && QrManager.getInstance().getResultCallback() != null) {
                QrManager.getInstance().getResultCallback().onScanSuccess(new ScanResult(text));
            }
        }
        finish();
    }
}
