/*
 * A debug screen for preparing watch-face images. One button opens a picture selector with 240 and
 * 292 as its size arguments. Results arriving under request code 188 are rescaled to exactly
 * 240×292 when needed and saved back as PNG. Each result is then passed to adjustThumbSupport,
 * which writes a smaller converted thumbnail into the watch theme folder. A second button converts
 * the first file found in that folder with BitmapConverter and writes the bytes there under a
 * time-stamped name.
 */
package xfkj.fitpro.activity.debug;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityPictureCropTestBinding;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.PictureSelectorUtils;
import xfkj.fitpro.utils.bmp.BitmapConverter;

public class PictureCropTestActivity extends NewBaseActivity<ActivityPictureCropTestBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        binding.btnOpenGallery.setOnClickListener(v -> {
            openGallery();
        });

        binding.btnJpgBmp.setOnClickListener(v -> {
            // Assumes the theme folder holds at least one file; only the first listed entry is
            // converted.
            List<File> listFilesInDir = FileUtils.listFilesInDir(PathUtils.getWatchThemePath());
            File file = listFilesInDir.get(0);
            Bitmap bitmap = ImageUtils.getBitmap(file.getAbsolutePath());
            BitmapConverter converter = new BitmapConverter();
            byte[] convert = converter.convert(bitmap);
            // The current time in milliseconds makes each output name different between clicks.
            FileIOUtils.writeFileFromBytesByStream(PathUtils.getWatchThemePath() + TimeUtils.getNowMills() + "_test.bmp", convert);
        });
    }

    public void openGallery(){
        PictureSelectorUtils.startBiaoPanPictureSelector(this, 240, 292);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    // The cut path is both read and overwritten below, so the thumbnail step
                    // always reads the rescaled version.
                    String cutPath = media.getCutPath();
                    int[] size = ImageUtils.getSize(cutPath);
                    // A crop whose measured width or height differs from 240×292 is scaled to that
                    // size and saved over itself; a matching one is left untouched.
                    if (size[0] != 240 || size[1] != 292){
                        Bitmap srcBitmap = ImageUtils.compressByScale(ImageUtils.getBitmap(cutPath), 240, 292);
                        ImageUtils.save(srcBitmap, cutPath, Bitmap.CompressFormat.PNG);
                    }
                    adjustThumbSupport(cutPath);
                }
                break;
        }
    }

    public static void adjustThumbSupport(String bmpPath){
        Bitmap bitmap = ImageUtils.getBitmap(bmpPath);
        float scale = 0.63f;
        // Thumbnail size: 240 × 0.63 + 1 ≈ 152.2 and 292 × 0.63 ≈ 183.96, which the short casts
        // truncate to 152×183.
        Bitmap bmpThumb = ImageUtils.scale(bitmap, (short)(240*scale + 1), (short)(292*scale));
        ImageUtils.toRoundCorner(bmpThumb, 10f);
        BitmapConverter bitmapConverter = new BitmapConverter();
        byte[] output = bitmapConverter.convert(bmpThumb);
        String bmpPath1 = PathUtils.getWatchThemePath()+ File.separator + TimeUtils.getNowMills()+"_thumb_bmp24.bmp";
        FileIOUtils.writeFileFromBytesByStream(bmpPath1, output);
        FileIOUtils.writeFileFromBytesByStream(bmpPath1, output);
    }

}
