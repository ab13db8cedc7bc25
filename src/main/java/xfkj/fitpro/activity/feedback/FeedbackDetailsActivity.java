/*
 * Shows one feedback entry passed in as the serialized "data" extra: its date, handled status,
 * text, replies and any attached pictures. initData fills the views, collects the non-empty image
 * URLs into mReplyImageInfos and loads the replies into the adapter. initListener then either
 * hides the picture link or makes it open a zoomable preview of those images.
 */
package xfkj.fitpro.activity.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.AdvicesReplyAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.model.ReplyImageInfo;
import xfkj.fitpro.model.sever.reponse.AdviceResponse;
import xfkj.fitpro.utils.TestImageLoader;

public class FeedbackDetailsActivity extends NewBaseActivity {
    @BindView(R.id.tv_my_advice)
    TextView mTvMyAdvice;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_my_content)
    TextView mTvMyContent;
    @BindView(R.id.tv_my_scan_pic)
    TextView mTvMyScanPic;
    @BindView(R.id.replys)
    RecyclerView mReplys;
    AdvicesReplyAdapter mAdapter;

    /**
     * Filled in initData and read in initListener, so initData has to run first.
     */
    List<ReplyImageInfo> mReplyImageInfos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.feedback_feedback));
        // The preview library needs its image loader set before any preview starts.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        AdviceResponse data = (AdviceResponse) getIntent().getSerializableExtra("data");
        // Without the extra, the views keep their layout defaults, no adapter is set, and the
        // picture link is hidden.
        if (data != null) {
            // Shows the date only, formatted with a fixed English locale so the output does not
            // follow the device language.
            mTvDate.setText(TimeUtils.date2String(data.getCreatedAt(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
            // Only status 2 counts as handled; every other value shows the waiting text.
            mTvStatus.setText(data.getStatus() == 2 ? mContext.getString(R.string.already_deal_with) : mContext.getString(R.string.wai_deal));
            mTvMyContent.setText(data.getContent());
            mAdapter = new AdvicesReplyAdapter(new ArrayList<>());
            mReplys.setLayoutManager(new LinearLayoutManager(mContext));
            mReplys.setAdapter(mAdapter);
            // Each of the three slots is added only when it is non-empty, so the preview list
            // holds 0 to 3 pictures in slot order.
            if (!StringUtils.isEmpty(data.getImage1())) {
                mReplyImageInfos.add(new ReplyImageInfo(data.getImage1()));
            }
            if (!StringUtils.isEmpty(data.getImage2())) {
                mReplyImageInfos.add(new ReplyImageInfo(data.getImage2()));
            }
            if (!StringUtils.isEmpty(data.getImage3())) {
                mReplyImageInfos.add(new ReplyImageInfo(data.getImage3()));
            }
            List<AdviceResponse.ReplyListBean> replyList = data.getReplyList();
            // A null or empty reply list leaves the adapter's empty list in place.
            if (replyList != null && replyList.size() > 0) {
                mAdapter.getInfos().clear();
                mAdapter.getInfos().addAll(replyList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initListener() {
        // With no pictures the link is hidden, so it never shows without a listener.
        if (mReplyImageInfos.size() <= 0) {
            mTvMyScanPic.setVisibility(View.GONE);
        } else {
            // The preview opens at the first picture with dot indicators, and dragging is turned
            // off.
            mTvMyScanPic.setOnClickListener(v -> GPreviewBuilder.from(this).setData(mReplyImageInfos).setCurrentIndex(0).setSingleFling(false).setDrag(false).setType(GPreviewBuilder.IndicatorType.Dot).start());
        }
    }
}
