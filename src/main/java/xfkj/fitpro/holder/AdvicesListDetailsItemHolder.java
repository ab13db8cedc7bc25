/*
 * Fills one list row for a single reply to an advice. The row shows the reply text, its date as
 * yyyy-MM-dd, and a picture link that is visible only when the reply has images. Image URLs are
 * wrapped as ReplyImageInfo in a list that the holder owns and reuses on each bind. Clicking the
 * link opens the preview gallery at the first image, with dot indicators.
 */
package xfkj.fitpro.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.previewlibrary.GPreviewBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.model.ReplyImageInfo;
import xfkj.fitpro.model.sever.reponse.AdviceResponse;

public class AdvicesListDetailsItemHolder extends BaseHolder<AdviceResponse.ReplyListBean> {


    @BindView(R.id.tv_customer_reply_content)
    TextView mTvCustomerReplyContent;
    @BindView(R.id.tv_customer_scan_pic)
    TextView mTvCustomerScanPic;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    /**
     * The list is reused across binds and cleared before each refill, so a recycled row never
     * shows a previous reply's images.
     */
    List<ReplyImageInfo> mReplyImageInfos = new ArrayList<>();
    Context mContext;

    public AdvicesListDetailsItemHolder(View itemView) {
        super(itemView);
        // The gallery launch casts this context to Activity, so the row must be inflated with an
        // Activity context.
        mContext = itemView.getContext();
    }

    @Override
    public void setData(AdviceResponse.ReplyListBean customerReplyInfo, int position) {
        mTvCustomerReplyContent.setText(customerReplyInfo.getContent());
        // The date uses an English locale, so the digits stay ASCII whatever the device language.
        mTvDate.setText(TimeUtils.date2String(customerReplyInfo.getReplyAt(),new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
        List<String> images = customerReplyInfo.getImages();
        if (images != null && images.size() > 0) {
            mTvCustomerScanPic.setVisibility(View.VISIBLE);
            mReplyImageInfos.clear();
            for (String image : images) {
                ReplyImageInfo replyImageInfo = new ReplyImageInfo(image);
                mReplyImageInfos.add(replyImageInfo);
            }
            // The listener reads the list when it is clicked, so it always uses the images from
            // the latest bind.
            mTvCustomerScanPic.setOnClickListener(v -> {
                if (mReplyImageInfos.size() > 0) {
                    GPreviewBuilder.from((Activity) mContext)
                            .setData(mReplyImageInfos)
                            .setCurrentIndex(0)
                            .setSingleFling(false)
                            .setDrag(false)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            });
        } else {
            // The list is left as it is here; while the link is gone it cannot be clicked, so
            // stale entries are not shown.
            mTvCustomerScanPic.setVisibility(View.GONE);
        }
    }
}
