/*
 * Lists the user's past feedback and links to writing new feedback and to each entry's details.
 * initData sets up the adapter and loads the list from the server. Tapping an item passes its
 * AdviceResponse to FeedbackDetailsActivity, while the right header button and the enterAdvice
 * view both open FeedbackActivity with request code 16. When that screen returns result 17 after a
 * successful submit, the list is fetched again.
 */
package xfkj.fitpro.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.AdvicesAdapter;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.model.sever.reponse.AdviceResponse;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;

public class FeedbackListActivity extends NewBaseActivity {
    @BindView(R.id.no_alarm_tip_box)
    LinearLayout mNoAlarmTipBox;
    @BindView(R.id.img_btn_right)
    ImageButton mImgBtnRight;
    @BindView(R.id.advice_list)
    RecyclerView mAdviceList;
    /**
     * Created in initData and used by initListener, so initData has to run first.
     */
    AdvicesAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.feedback_feedback);
        mImgBtnRight.setVisibility(View.VISIBLE);
        mAdapter = new AdvicesAdapter(new ArrayList<>());
        mAdviceList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdviceList.setAdapter(mAdapter);
        httpLoadData();
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((view, position, data, viewType) -> {
            // Only AdviceResponse items open details; each is sent as a Serializable under the
            // "data" key that the details screen reads.
            if (data instanceof AdviceResponse) {
                Intent intent = new Intent(mContext, FeedbackDetailsActivity.class);
                intent.putExtra("data", (AdviceResponse) data);
                startActivity(intent);
            }
        });
        mImgBtnRight.setOnClickListener(v -> {
            enterFeedbackActivity();
        });
    }

    @OnClick(R.id.enterAdvice)
    public void onViewClicked() {
        enterFeedbackActivity();
    }

    private void enterFeedbackActivity() {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        // Request code 16 is matched in onActivityResult together with the submit screen's result
        // 17.
        startActivityForResult(intent, 16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result, such as backing out without submitting, leaves the current
        // list as it is.
        if (requestCode == 16 && resultCode == 17)
            httpLoadData();
    }

    private void httpLoadData() {
        HttpHelper.getInstance().getAdviceList(new Observer<BaseResponse<List<AdviceResponse>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.loadding_data);
            }

            @Override
            public void onNext(BaseResponse<List<AdviceResponse>> value) {
                // The empty-tip box is shown first and hidden only when a successful response has
                // at least one entry. An error or an empty result keeps it visible and leaves the
                // adapter contents unchanged.
                mNoAlarmTipBox.setVisibility(View.VISIBLE);
                if (value.isSuccess()) {
                    if (value.getData().size() > 0) {
                        mNoAlarmTipBox.setVisibility(View.GONE);
                        mAdapter.getInfos().clear();
                        mAdapter.getInfos().addAll(value.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The loading dialog is still closed by onComplete after this message.
                    HttpErrorTips.showHttpError(value.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, e.toString());
                ToastUtils.showShort(R.string.network_error);
                // The dialog is hidden here as well, because RxJava calls onComplete only when no
                // error occurred.
                DialogHelper.hideDialog();
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

}
