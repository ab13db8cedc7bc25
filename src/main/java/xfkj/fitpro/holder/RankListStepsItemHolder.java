/*
 * Binds one entry of the step ranking list: rank number, nickname, step count and avatar. Ranks
 * are offset by four from the adapter position, so this holder draws the rows that follow the
 * first three places. It also has private like and unlike helpers. Each sends a request for the
 * entry's user and, on success, changes the like counter and the liked-by-me flag of the same
 * model object. Neither helper touches the views, so the displayed values change only when the row
 * is bound again.
 */
package xfkj.fitpro.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.QueryStepsRankResponse;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.glide.GlideUitls;

public class RankListStepsItemHolder extends BaseHolder<QueryStepsRankResponse> {
    @BindView(R.id.img_medal)
    ImageView mImgMedal;
    @BindView(R.id.tv_rank_num)
    TextView mTvRankNum;
    @BindView(R.id.img_avator)
    CircleImageView mImgAvator;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_steps_num)
    TextView mTvStepsNum;
    /**
     * Kept from the row view for the avatar image loader.
     */
    Context  mContext;

    public RankListStepsItemHolder(View view) {
        super(view);
        mContext= view.getContext();
    }

    @Override
    public void setData(QueryStepsRankResponse data, int position) {
        // Position 0 shows "4", position 1 shows "5", and so on. This holder sets no medal image.
        mTvRankNum.setText(String.valueOf(position+4));
        mTvNickname.setText(data.getNickname());
        // String.valueOf turns the count into text, so setText never reads it as a resource id.
        mTvStepsNum.setText(String.valueOf(data.getStep()));
        GlideUitls.loadLocal(mContext, data.getAvator(), mImgAvator);
    }

    /**
     * Lowers the like count by one and clears the liked-by-me flag, but only after the server
     * reports success. A failed response shows the shared error tip and logs it, and a transport
     * error is only logged.
     */
    private void unlike(final QueryStepsRankResponse data) {

        HttpHelper.getInstance().unlike(data.getUserId(),new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if(response.isSuccess()){
                       // The model is changed only inside this success branch, so a rejected
                       // request leaves the count as it was.
                       data.setLikeByMe(false);
                       data.setLike(data.getLike()-1);

                }else {
                    HttpErrorTips.showHttpError(response.getError());
                    Log.i(TAG,"点赞失败:"+response.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG,"点赞失败:"+e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mirror of unlike: on success it raises the like count by one and sets the liked-by-me flag.
     * Failures are handled in the same two ways.
     */
    private void like(final QueryStepsRankResponse data) {

        HttpHelper.getInstance().like(data.getUserId(),new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if(response.isSuccess()){
                    data.setLike(data.getLike()+1);
                    data.setLikeByMe(true);

                }else {
                    HttpErrorTips.showHttpError(response.getError());
                    Log.i(TAG,"点赞失败:"+response.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG,"点赞失败:"+e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
