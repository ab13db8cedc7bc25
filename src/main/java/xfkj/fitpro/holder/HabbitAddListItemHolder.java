/*
 * Fills one row of the habit catalogue with a name and an add button. The button is selected when
 * the habit is already stored in the local database. Tapping an unselected button asks the server
 * to create the habit. On success it saves the habit locally, sets result 17 on the top activity
 * and refreshes the row. setData then reads the database again, so the button becomes selected and
 * later taps do nothing.
 */
package xfkj.fitpro.holder;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.HabbitAddListAdapter;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.UserHabbitCustomModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HabbitNameConverter;

public class HabbitAddListItemHolder extends BaseHolder<UserHabbitCustomModel> {
    @BindView(R.id.tv_habbit_name)
    TextView mTvHabbitName;
    @BindView(R.id.imgbtn_add_habbit)
    ImageButton mImgbtnAddHabbit;

    public HabbitAddListItemHolder(HabbitAddListAdapter adapter, View itemView) {
        super(itemView);
        // The button is used right after super(itemView), so it must already be bound when the
        // base constructor returns. One listener serves every item this holder is later bound to.
        mImgbtnAddHabbit.setOnClickListener(v -> {
            int position = getAdapterPosition();
            // getAdapterPosition can be NO_POSITION while the list is changing, so the tap is
            // ignored then.
            if (position < 0) {
                return;
            }
            // The item is read from the adapter at tap time rather than captured in setData, so it
            // matches the row's current position.
            UserHabbitCustomModel curData = (UserHabbitCustomModel) adapter.getInfos().get(position);
            boolean selected = mImgbtnAddHabbit.isSelected();
            // A selected button means the habit is already saved, so the tap is ignored and no
            // request is sent.
            if (!selected) {
                Log.i(TAG, "添加用户习惯:" + curData.toString());
                HttpHelper.getInstance().createUserHabbit(curData.getHabbitId(), new Observer<BaseResponse<UserHabbitCustomModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The progress dialog opens at subscription and is closed only in onError
                        // or onComplete.
                        DialogHelper.showDialog(v.getContext(), R.string.adding_user_habbit);
                    }

                    @Override
                    public void onNext(BaseResponse<UserHabbitCustomModel> userHabbitCustomModelBaseResponse) {
                        // A response that is not a success shows no message and saves nothing; the
                        // dialog still closes in onComplete.
                        if (userHabbitCustomModelBaseResponse.isSuccess()) {
                            ToastUtils.showLong(R.string.add_habbit_success);
                            UserHabbitModel model = new UserHabbitModel();
                            model.setHabbitId(curData.getHabbitId());
                            model.setHabbitName(curData.getHabbitName());
                            // Saving locally is what makes setData select the button on the next
                            // bind.
                            DBHelper.saveHealthHabbit(model);
                            ActivityUtils.getTopActivity().setResult(17);
                            // The position is read again because the list may have changed during
                            // the request. The refresh calls setData, which now finds the saved
                            // habit.
                            adapter.notifyItemChanged(getAdapterPosition());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.hideDialog();
                        ToastUtils.showShort(R.string.network_error);

                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.hideDialog();
                    }
                });
            }
        });

    }

    @Override
    public void setData(UserHabbitCustomModel customModel, int position) {
        // The converter returns a string resource id, or -1 when none matches. In that case the
        // name from the server is shown.
        int habbitName = HabbitNameConverter.getHabbitNameByHabbitId(customModel.getHabbitId());
        if (habbitName != -1)
            mTvHabbitName.setText(habbitName);
        else
            mTvHabbitName.setText(customModel.getHabbitName());

        //查询是否已经添加过这个习惯
        UserHabbitModel habbitModel = DBHelper.getHabbitByHabbitId(customModel.getHabbitId());
        // The selected state set here is the flag the click listener checks before sending a
        // request.
        mImgbtnAddHabbit.setSelected(habbitModel != null);
    }
}
