/*
 * Fills one row of the advice list with the creation date as yyyy-MM-dd, the advice text and a
 * status label. The label is chosen from string resources using the numeric status.
 */
package xfkj.fitpro.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.model.sever.reponse.AdviceResponse;

public class AdvicesListItemHolder extends BaseHolder<AdviceResponse> {
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    Context mContext;

    public AdvicesListItemHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void setData(AdviceResponse adviceResponse, int position) {
        mTvDate.setText(TimeUtils.date2String(adviceResponse.getCreatedAt(),new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH)));
        mTvContent.setText(adviceResponse.getContent());
        // A status of 2 selects already_deal_with, and every other value, such as 0 or 1, shows
        // wai_deal.
        mTvStatus.setText(adviceResponse.getStatus() == 2 ? mContext.getString(R.string.already_deal_with) : mContext.getString(R.string.wai_deal));
    }
}
