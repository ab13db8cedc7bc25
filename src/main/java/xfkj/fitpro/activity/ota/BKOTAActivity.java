package xfkj.fitpro.activity.ota;

import com.telrolin.telrolin_ota.OTAAppFunctionActivity;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.PathUtils;

/**
 * Supplies the BLE address, classic address and candidate firmware files to the Telrolin OTA screen;
 * every file in the OTA directory is offered.
 */
public class BKOTAActivity extends OTAAppFunctionActivity {

    @Override
    protected String getBleMacAddress() {
        return MySPUtils.getBluetoothAddress();
    }

    @Override
    protected String getBtMacAddress() {
        return MySPUtils.getClassicMac();
    }

    @Override
    protected List<File> getFilePaths() {
        return FileUtils.listFilesInDir(PathUtils.getOTADir());
    }
}
