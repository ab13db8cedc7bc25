/*
 * Binds one habit to a list row and lets the user sign in for that habit from the row. setData
 * marks the row selected when the habit's last sign-in falls on today. It shows the habit's name
 * and total days, and attaches a click handler to the status button. The handler posts a sign-in
 * request. On success it copies the returned counters into the same model object and asks the
 * adapter to redraw this position, which runs setData again with the new values.
 */
package xfkj.fitpro.holder;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.HabbitListAdapter;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.UserHabbitSignModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.HabbitNameConverter;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.UIHelper;

/**
 * Row holder for a user's habit. It needs the owning adapter to trigger a redraw after a sign-in.
 */
public class HabbitListItemHolder extends BaseHolder<UserHabbitModel> {
    @BindView(R.id.img_status)
    ImageButton mImgStatus;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_details)
    TextView mTvDetails;
    @BindView(R.id.rl_habbit_list)
    RelativeLayout mRlHabbitList;
    HabbitListAdapter mAdapter;

    public HabbitListItemHolder(View view,HabbitListAdapter adapter) {
        super(view);
        mAdapter= adapter;
    }

    @Override
    public void setData(final UserHabbitModel data, final int position) {

        // The null check comes first because TimeUtils.isToday is only reached with a non-null
        // last sign-in. Both branches set the selected state explicitly because a recycled holder
        // may still carry the previous habit's state.
        if (data.getLastSign()!=null&&TimeUtils.isToday(data.getLastSign())) {
            mRlHabbitList.setSelected(true);
            mImgStatus.setSelected(true);
        } else {
            mRlHabbitList.setSelected(false);
            mImgStatus.setSelected(false);
        }

        // Habits the converter knows get a string resource id. Any other id returns -1, and the
        // name sent by the server is shown instead.
        int habbit_name_id= HabbitNameConverter.getHabbitNameByHabbitId(data.getHabbitId());

        if(habbit_name_id!=-1){
            mTvNickname.setText(habbit_name_id);
        }else {
            mTvNickname.setText(data.getHabbitName());
        }

        mTvDetails.setText(UIHelper.getString(R.string.habbit_keep_n_days,data.getTotalDays()));

        // setOnClickListener replaces the previous listener, so a recycled holder signs in only
        // the habit it currently shows, at the position it was bound with.
        mImgStatus.setOnClickListener(v -> HttpHelper.getInstance().signUserHabbit(data.getHabbitId(),
                new Observer<BaseResponse<UserHabbitSignModel>>(){

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<UserHabbitSignModel> response) {
                if(response.isSuccess()){
                    // The response values are written into the bound model so that the rebind
                    // caused by notifyItemChanged shows them. That rebind also selects the row,
                    // because the last sign-in is now today.
                    data.setLastSign(response.getData().getLastSign());
                    data.setContinueDays(response.getData().getContinueDays());
                    data.setTotalDays(response.getData().getTotalDays());
                    mAdapter.notifyItemChanged(position);
                }else {
                    Log.i(TAG,response.getError().toString());
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG,e.toString());
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onComplete() {

            }
        }));


    }
}
