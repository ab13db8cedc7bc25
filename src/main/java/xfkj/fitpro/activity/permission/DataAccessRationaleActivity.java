/*
 * Screen that explains what data the app accesses. initData puts three title/content entries (SMS,
 * call log, others) into the adapter's list and shows them in a vertical RecyclerView. An isAbout
 * intent extra, false by default, hides the confirm button and the privacy row, so the screen is
 * view-only when opened that way. Otherwise, confirming records the first launch through MySPUtils
 * and opens MenusActivity, and tapping the agreement text opens UserProtocolActivity.
 */
package xfkj.fitpro.activity.permission;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.UserProtocolActivity;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.utils.MySPUtils;

public class DataAccessRationaleActivity extends NewBaseActivity {
    private boolean isAbout;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    DataAccessAdapter mAdapter;
    @BindView(R.id.ll_privaticy)
    View mLlPrivaticy;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.permission_shuo_ming));
        isAbout = getIntent().getBooleanExtra("isAbout",false);
        // Entries are added to the adapter's own list before the adapter is attached, so the first
        // layout already sees all three and no change notification is needed.
        mAdapter = new DataAccessAdapter(new ArrayList<>());
        mAdapter.getInfos().add(new DataAccessModel(getString(R.string.sms), getString(R.string.sms_permssion_content)));
        mAdapter.getInfos().add(new DataAccessModel(getString(R.string.call_log), getString(R.string.call_permssion_content)));
        mAdapter.getInfos().add(new DataAccessModel(getString(R.string.others), getString(R.string.other_permssion_content)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // With isAbout true, for example, both views are GONE, leaving no way to reach btnConfirm
        // from this screen.
        mBtnConfirm.setVisibility(isAbout?View.GONE:View.VISIBLE);
        mLlPrivaticy.setVisibility(isAbout?View.GONE:View.VISIBLE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_access_rationale;
    }

    @OnClick(R.id.tv_agree)
    public void tvAgree(){
        ActivityUtils.startActivity(UserProtocolActivity.class);
    }
    @OnClick(R.id.btn_confirm)
    public void btnConfirm() {
        MySPUtils.firstLaunch();
        ActivityUtils.startActivity(MenusActivity.class);
    }
}
