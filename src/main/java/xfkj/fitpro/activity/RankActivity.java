/*
 * Shows a step-count leaderboard. On setup it themes the toolbar, shows the signed-in user's name
 * and avatar, uploads the locally stored live totals when there are any, then requests the
 * ranking. The ranking response fills three podium slots from its first three entries, passes the
 * rest to the RecyclerView adapter, and scans the whole list for the current user's position. A
 * loading dialog is shown when the request subscribes and hidden on completion or error. The view
 * fields are filled in by the companion binding class.
 */
package xfkj.fitpro.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.RankListStepsAdapter;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.QueryStepsRankResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.LanguageUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.glide.GlideUitls;
import xfkj.fitpro.view.polygon.view.PolygonImageView;

public class RankActivity extends NewBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_two_times)
    PolygonImageView mImgSecTimes;
    @BindView(R.id.img_one_times)
    PolygonImageView mImgOneTimes;
    @BindView(R.id.img_three_times)
    PolygonImageView mImgThreeTimes;

    @BindView(R.id.tv_nickname_two)
    TextView mTvNicknameTwo;
    @BindView(R.id.tv_rank_num_two)
    TextView mTvRankNumTwo;
    @BindView(R.id.tv_nickname_one)
    TextView mTvNicknameOne;
    @BindView(R.id.tv_rank_num_one)
    TextView mTvRankNumOne;
    @BindView(R.id.tv_nickname_three)
    TextView mTvNicknameThree;
    @BindView(R.id.tv_rank_num_three)
    TextView mTvRankNumThree;

    @BindView(R.id.img_cur_avator)
    CircleImageView mImgCurAvator;

    @BindView(R.id.tv_cur_nickname)
    TextView mTvCurNickname;
    @BindView(R.id.tv_cur_ranknum_text)
    TextView mTvCurRanknumText;
    @BindView(R.id.tv_cur_rank_num)
    TextView mTvCurRankNum;

    @BindView(R.id.img_btn_right)
    ImageButton mImgBtnRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Backing list handed to the adapter when it is built; later updates go through
     * mAdapter.getInfos() rather than this field.
     */
    List<QueryStepsRankResponse> mRankList = new ArrayList<>();
    private RankListStepsAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.step_rank);
        // Starts from the app's own color, then, when the active skin supplies an override for the
        // same resource (a target id other than 0), uses the skin's color instead.
        int skinColor = ColorUtils.getColor(R.color.rank_title_bar_color);
        int targetResId = SkinCompatResources.getInstance().getTargetResId(this, R.color.rank_title_bar_color);
        if (targetResId != 0) {
            skinColor = SkinCompatResources.getInstance().getSkinResources().getColor(targetResId, null);
        }
        mToolbar.setBackgroundColor(skinColor);
        mImgBack.setImageResource(R.mipmap.equipment_back_icon);
        mToolbarTitle.setTextColor(ColorUtils.getColor(R.color.rank_txt_color5));
        // The share button shows only when LanguageUtils.isZh() reports true; otherwise it is GONE
        // and takes no layout space.
        mImgBtnRight.setVisibility(LanguageUtils.isZh() ? View.VISIBLE : View.GONE);
        mImgBtnRight.setImageResource(R.mipmap.home_hr_share_icon);
        mAdapter = new RankListStepsAdapter(mRankList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mTvCurNickname.setText(DBHelper.getUserInfo().getNickname());
        GlideUitls.loadLocal(mContext, DBHelper.getUserInfo().getAvatar(), mImgCurAvator);
        // The upload and the ranking query are started one after the other, and neither waits for
        // the other.
        updateRealSteps();
        queryStepsRank();
    }

    /**
     * Uploads the stored live totals only when the step count is positive. The distance string is
     * parsed as a float, multiplied by 1000 and truncated to int: "2.5" gives 2500, "0.0014" gives
     * 1. If Float.valueOf cannot parse the string, it throws NumberFormatException, which is
     * logged, and nothing is uploaded.
     */
    private void updateRealSteps() {
        try {
            int realSteps = MySPUtils.getRealSteps();
            if (realSteps > 0) {
                float distance = Float.valueOf(MySPUtils.getRealDistance());
                int cal = MySPUtils.getRealCal();
                HttpHelper.getInstance().uploadRealSteps(realSteps, cal, (int) (distance * 1000));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        mImgBtnRight.setOnClickListener(v -> {
            ActivityUtils.startActivity(ShareStepsActivity.class);
        });
    }

    public void queryStepsRank() {
        HttpHelper.getInstance().queryStepsRank(new Observer<BaseResponse<List<QueryStepsRankResponse>>>() {

            // The dialog is shown here and hidden in onError or onComplete, because RxJava ends a
            // stream with exactly one of those two calls.
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.loadding_data);
            }

            @Override
            public void onNext(BaseResponse<List<QueryStepsRankResponse>> response) {
                // A non-success response leaves every view untouched and only reports the error
                // through HttpErrorTips.
                if (response.isSuccess()) {
                    List<QueryStepsRankResponse> rankList = response.getData();
                    Log.i(TAG, "rankSize:" + (rankList == null ? 0 : rankList.size()));
                    // Nothing is drawn for a null or empty list. Entries 0, 1 and 2 fill the
                    // first, second and third podium slots. A slot with no entry, or with a null
                    // entry, gets empty text and an empty avatar path.
                    if (rankList != null && rankList.size() > 0 && mAdapter != null) {
                        QueryStepsRankResponse userInfo1 = rankList.get(0);
                        mTvNicknameOne.setText(userInfo1 == null ? "" : userInfo1.getNickname());
                        mTvRankNumOne.setText(userInfo1 == null ? "" : userInfo1.getStep() + "");
                        GlideUitls.loadLocal(mContext, userInfo1 == null ? "" : userInfo1.getAvator(), mImgOneTimes);

                        QueryStepsRankResponse userInfo2 = rankList.size() > 1 ? rankList.get(1) : null;
                        mTvNicknameTwo.setText(userInfo2 == null ? "" : userInfo2.getNickname());
                        mTvRankNumTwo.setText(userInfo2 == null ? "" : userInfo2.getStep() + "");
                        GlideUitls.loadLocal(mContext, userInfo2 == null ? "" : userInfo2.getAvator(), mImgSecTimes);

                        QueryStepsRankResponse userInfo3 = rankList.size() > 2 ? rankList.get(2) : null;
                        mTvNicknameThree.setText(userInfo3 == null ? "" : userInfo3.getNickname());
                        mTvRankNumThree.setText(userInfo3 == null ? "" : userInfo3.getStep() + "");
                        GlideUitls.loadLocal(mContext, userInfo3 == null ? "" : userInfo3.getAvator(), mImgThreeTimes);

                        // Entries past the podium go to the list. With 10 entries, subList(3, 10)
                        // gives the seven entries at indexes 3 to 9, which are copied into the
                        // adapter's list after it is cleared.
                        if (rankList.size() > 3) {
                            List<QueryStepsRankResponse> rankList1 = rankList.subList(3, rankList.size());
                            mAdapter.getInfos().clear();
                            mAdapter.getInfos().addAll(rankList1);
                            mAdapter.notifyDataSetChanged();
                        }

                        // Receives the full list, podium included, so the position it finds is
                        // counted from the top.
                        setCurUserRankInfo(rankList);
                    }
                } else {
                    Log.i(TAG, "获取排行失败:" + response.getError() );
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "获取排行失败:" + e.toString() );
                ToastUtils.showShort(R.string.network_error);
                DialogHelper.hideDialog();
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }

        });
    }

    /**
     * Walks the list in order, counting from 1, and stops at the first entry whose user id equals
     * DBHelper.getUserId(). That count becomes the displayed rank, and that entry's steps are
     * shown; a match at index 4 shows rank 5. With no match, the rank reads 0 and the step field
     * shows the no_rank string.
     */
    private void setCurUserRankInfo(List<QueryStepsRankResponse> rankList) {
        int i = 0;
        for (QueryStepsRankResponse userInfo : rankList) {
            i++;
            if (userInfo.getUserId() == DBHelper.getUserId()) {
                mTvCurRankNum.setText(String.valueOf(userInfo.getStep()));
                // The translated label gets ":%1$d" appended, then the count is put in its place,
                // so rank 5 reads as the label followed by ":5".
                mTvCurRanknumText.setText(String.format(getString(R.string.current_rank)+":%1$d", i));
                return;
            }
        }
        mTvCurRanknumText.setText(String.format(getString(R.string.current_rank)+":%1$d", 0));
        mTvCurRankNum.setText(R.string.no_rank);
    }

    @Override
    protected void initImmersionBar() {
        // Window fitting, dark status text and bar colors all come from resources, so they can
        // differ by resource qualifier.
        ImmersionBar.with(this).fitsSystemWindows(getResources().getBoolean(R.bool.fitsSystemWindowsRank)).statusBarDarkFont(getResources().getBoolean(R.bool.isDarkFontRank)).barColor(R.color.rank_bar_color).navigationBarDarkIcon(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_steps_rank_list;
    }
}
