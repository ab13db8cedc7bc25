/*
 * Lets the user name a new health habit and sends it to the server. On success, the returned id
 * and name are saved as a local habit record, result code 17 is set, and the screen closes. A
 * blank name is rejected before any request is sent. When the server reports a failure, its error
 * is shown as a tip.
 */
package xfkj.fitpro.activity.habbit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.UserHabbitCustomModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.view.XEditText;

public class HealthHabbitCreateActivity extends NewBaseActivity {


    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    @BindView(R.id.edt_input_hname)
    XEditText mEdtInputHname;


    @Override
    public void initData(Bundle bundle) {
        setTitle(R.string.create_habbit);
        mTvFinish.setVisibility(View.VISIBLE);

    }

    @Override
    public void initListener() {
        mTvFinish.setOnClickListener(v -> {
            String habbitName = mEdtInputHname.getText().toString();
            // StringUtils.isEmpty only catches null or zero length, so a name made only of spaces
            // is still sent.
            if (StringUtils.isEmpty(habbitName)) {
                ToastUtils.showShort(R.string.habbit_name_not_isempty);
                return;
            }
            addUserHabbit(habbitName);
        });
    }


    private void addUserHabbit(String name) {
        HttpHelper.getInstance().saveUserHabbit(name, new Observer<BaseResponse<UserHabbitCustomModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.adding_user_habbit);

            }

            @Override
            public void onNext(BaseResponse<UserHabbitCustomModel> userHabbitCustomModelBaseResponse) {
                // The dialog is closed first, so it is gone whether the screen finishes or stays
                // open to show the error.
                DialogHelper.hideDialog();
                if (userHabbitCustomModelBaseResponse.isSuccess()) {
                    UserHabbitModel model = new UserHabbitModel();
                    UserHabbitCustomModel customModel = userHabbitCustomModelBaseResponse.getData();
                    // The local record takes the id the server assigned, not one made on the
                    // device.
                    model.setHabbitId(customModel.getHabbitId());
                    model.setHabbitName(customModel.getHabbitName());
                    DBHelper.saveHealthHabbit(model);
                    // HealthHabbitAddActivity checks for this 17 and forwards it to its own
                    // caller.
                    setResult(17);
                    finish();

                } else {
                    HttpErrorTips.showHttpError(userHabbitCustomModelBaseResponse.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure only closes the dialog; no message is shown, and the screen
                // stays open for another try.
                DialogHelper.hideDialog();

            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_habbit_create;
    }
}
