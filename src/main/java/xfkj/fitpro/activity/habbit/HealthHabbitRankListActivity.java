/*
 * Shows the ranking of users for one habit, whose id comes in the "habbitId" intent extra. A
 * footer is filled first from local data: the current user's nickname and avatar, the habit's
 * total days, and a "no rank" placeholder. The server's ranking list then fills the adapter. When
 * the adapter finds the current user, its callback replaces the placeholder with a 1-based rank
 * and the avatar from that ranking entry.
 */
package xfkj.fitpro.activity.habbit;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.RankListHabbitsAdapter;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.HabbitRankModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.UIHelper;
import xfkj.fitpro.utils.glide.GlideUitls;

public class HealthHabbitRankListActivity extends NewBaseActivity {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.toolbar_back)
    RelativeLayout mToolbarBack;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.img_btn_right)
    ImageButton mImgBtnRight;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rankList)
    RecyclerView mRankList;
    @BindView(R.id.img_cur_avator)
    CircleImageView mImgCurAvator;
    @BindView(R.id.tv_cur_nickname)
    TextView mTvCurNickname;
    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.tv_cur_ranknum_text)
    TextView mTvCurRanknumText;
    @BindView(R.id.tv_cur_rank_num)
    TextView mTvCurRankNum;

    RankListHabbitsAdapter mAdapter;
    /**
     * Holds -1 when the intent lacks the extra; the same value is used for the local lookup and
     * the server query.
     */
    private long mHabbitId;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.rank);

        mHabbitId = getIntent().getLongExtra("habbitId", -1);
        Log.i(TAG, "habbitId:" + mHabbitId);

        mRankList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RankListHabbitsAdapter(new ArrayList<>());
        mRankList.setAdapter(mAdapter);

        //设置设置信息
        UserHabbitModel habbit = DBHelper.getHabbitByHabbitId(mHabbitId);
        QueryDataReponse user = DBHelper.getUserInfo();
        mTvCurNickname.setText(user.getNickname());
        // The placeholder stays unless the adapter's search callback finds the current user in the
        // loaded ranking.
        mTvCurRankNum.setText(R.string.no_rank);
        mTvCurRanknumText.setText(UIHelper.getString(R.string.habbit_keep_n_days, habbit.getTotalDays()));
        GlideUitls.loadLocal(mContext, user.getAvatar(), mImgCurAvator);

        httpLoadHabbitsRank();
    }

    @Override
    public void initListener() {
        // Addition happens before string concatenation, so a rank of 0 displays "1" and a rank of
        // 4 displays "5".
        mAdapter.setSearchCurrentUserListener((model, rank) -> {
            mTvCurRankNum.setText(rank + 1 + "");
            GlideUitls.loadLocal(mContext, model.getAvator(), mImgCurAvator);
        });
    }

    /**
     * A successful reply clears the current entries before checking the data for null. Non-null
     * data is added and the list is refreshed; a failed reply shows the error and keeps the old
     * rows.
     */
    private void httpLoadHabbitsRank() {
        HttpHelper.getInstance().getHabbitRank(mHabbitId, new Observer<BaseResponse<List<HabbitRankModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.loadding_data);
            }

            @Override
            public void onNext(BaseResponse<List<HabbitRankModel>> baseResponse) {
                if (baseResponse.isSuccess()) {
                    mAdapter.getInfos().clear();
                    List<HabbitRankModel> ranks = baseResponse.getData();
                    if (null != ranks) {
                        mAdapter.getInfos().addAll(ranks);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    HttpErrorTips.showHttpError(baseResponse.getError());
                    Log.e(TAG, baseResponse.getError().toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures only show a toast and close the dialog; the footer keeps its
                // locally loaded values.
                Log.i(TAG, e.toString());
                ToastUtils.showShort(R.string.network_error);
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
        return R.layout.activity_health_habbit_rank_list;
    }
}
