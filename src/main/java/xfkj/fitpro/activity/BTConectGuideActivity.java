/*
 * Runs a three-page Bluetooth call setup guide, one page at a time. initData builds one
 * GuideEntity per page from string arrays, images and the classic Bluetooth name, then draws page
 * 0. The two click handlers move the shared cursor back or forward through last() and next(), and
 * each move calls showUI to redraw from mGuides. Leaving the first page backwards, or going past
 * the last page, closes the screen with onBackPressed.
 */
package xfkj.fitpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.utils.ClassicBlutoothNameUtils;

public class BTConectGuideActivity extends NewBaseActivity {

    /**
     * 蓝牙通话设置
     * **/

    @BindView(R.id.tv_txt_content1)
    TextView mTvTxtContent1;
    @BindView(R.id.tv_txt_content2)
    TextView mTvTxtContent2;
    @BindView(R.id.tv_txt_content3)
    TextView mTvTxtContent3;
    @BindView(R.id.tv_later_say)
    TextView mTvLaterSay;
    @BindView(R.id.img_show)
    ImageView mImgShow;

    /**
     * Must match the three entries added in initData, or next() would index past the list or stop
     * early.
     */
    private final int MAX_GUIDE_PAGE = 3;
    List<GuideEntity> mGuides = new ArrayList<>();//装载引导页的源数据

    /**
     * Index of the shown page in mGuides, kept in the range 0 to MAX_GUIDE_PAGE - 1 by last() and
     * next().
     */
    private int cursor = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.bt_call_settings));

        // This name is put into the third line of text on every page.
        final String curBPClassic = ClassicBlutoothNameUtils.getBlutoothNameByCode();
        final String[] connectGuideTxtArrs = getResources().getStringArray(R.array.bt_guide_connect_txt);
        final String[] settingsGuideTxtArrs = getResources().getStringArray(R.array.bt_guide_settings_txt);
        final String[] disconnectGuideTxtArrs = getResources().getStringArray(R.array.bt_guide_disconnect_txt);

        Integer[] bgIds = {R.mipmap.bp_bt, R.mipmap.bp_dm, R.mipmap.bp_tc1};

        // Each page takes items 0 and 1 of its string array, so each array needs at least two
        // entries, and the order of these adds is the page order.
        mGuides.add(new GuideEntity(connectGuideTxtArrs[0], connectGuideTxtArrs[1],
                StringUtils.getString(R.string.bt_guide_settings_txt2, curBPClassic), bgIds[0]));
        mGuides.add(new GuideEntity(settingsGuideTxtArrs[0], settingsGuideTxtArrs[1],
                StringUtils.getString(R.string.bt_guide_connect_txt2, curBPClassic), bgIds[1]));
        mGuides.add(new GuideEntity(disconnectGuideTxtArrs[0], disconnectGuideTxtArrs[1],
                StringUtils.getString(R.string.bt_guide_disconnect_txt2, curBPClassic), bgIds[2]));

        // showUI reads mGuides.get(cursor), so it must run only after all pages are added.
        showUI();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_btconect_guide;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_later_say)
    public void mTvLaterSay() {
        // On the first page this button leaves the guide; on later pages it goes back one page.
        if (cursor == 0) {
            onBackPressed();
        } else {
            last();
        }
    }

    @OnClick(R.id.btn_understand)
    public void mBtnUnderstand() {
        next();
    }

    private void last() {
        if (this.cursor > 0) {
            this.cursor--;
            showUI();
        }
    }

    private void next() {
        // For example, with cursor at 2, 2 < 2 is false, so the last page closes the screen
        // instead of advancing.
        if (this.cursor < MAX_GUIDE_PAGE - 1) {
            this.cursor++;
            showUI();
        } else {
            onBackPressed();
        }
    }

    private void showUI() {

        mTvTxtContent1.setText(mGuides.get(this.cursor).getTxt1());
        mTvTxtContent2.setText(mGuides.get(this.cursor).getTxt2());
        mTvTxtContent3.setText(mGuides.get(this.cursor).getTxt3());
        mImgShow.setImageResource(mGuides.get(this.cursor).getResId());

        // Only the middle page (cursor 1) hides the image; pages 0 and 2 show theirs.
        mImgShow.setVisibility(this.cursor == 1?View.GONE:View.VISIBLE);
        // The label follows mTvLaterSay: "later" on the first page, where pressing leaves, and
        // "last" elsewhere, where pressing goes back.
        mTvLaterSay.setText(this.cursor > 0?R.string.last:R.string.later_say);
    }

    /**
     * Holds the three text lines and image resource for one guide page.
     */
    private class GuideEntity{
        int resId;
        String txt1;
        String txt2;
        String txt3;

        public GuideEntity(String txt1, String txt2, String txt3, int resId){
            this.txt1 = txt1;
            this.txt2 = txt2;
            this.txt3 = txt3;
            this.resId = resId;
        }

        public String getTxt1() {
            return txt1;
        }

        public String getTxt2() {
            return txt2;
        }

        public String getTxt3() {
            return txt3;
        }

        public int getResId() {
            return resId;
        }
    }
}
