/*
 * Binds one entry of the habit ranking list. Positions 0 to 2 get gold, silver and bronze medal
 * images, and every row shows its 1-based rank, the nickname, the number of days kept and the
 * avatar. When the bound entry belongs to the current user, the holder reports that entry and its
 * position to a listener held by the adapter. The step count view shares this layout and is hidden
 * for the whole life of the holder.
 */
package xfkj.fitpro.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.RankListHabbitsAdapter;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.HabbitRankModel;
import xfkj.fitpro.utils.UIHelper;
import xfkj.fitpro.utils.glide.GlideUitls;

public class RankListHabbitsItemHolder extends BaseHolder<HabbitRankModel> {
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
     * Kept from the row view so the image loader has a context without asking the adapter.
     */
    Context  mContext;
    private RankListHabbitsAdapter mAdapter;

    public RankListHabbitsItemHolder(RankListHabbitsAdapter adapter, View view) {
        super(view);
        mContext= view.getContext();
        mAdapter=adapter;
        // The step count has no meaning in the habit ranking. This line runs right after
        // super(view), so mTvStepsNum must already be set by then or it would throw.
        mTvStepsNum.setVisibility(View.GONE);
    }

    @Override
    public void setData(HabbitRankModel data, int position) {
        if(position==0){
            mImgMedal.setVisibility(View.VISIBLE);
            mImgMedal.setImageResource(R.mipmap.home_step_gold_medal);
        }else if(position==1){
            mImgMedal.setVisibility(View.VISIBLE);
            mImgMedal.setImageResource(R.mipmap.home_step_silver_medal);
        }else if(position==2){
            mImgMedal.setVisibility(View.VISIBLE);
            mImgMedal.setImageResource(R.mipmap.home_step_bronze_medal);
        }else{
            mImgMedal.setVisibility(View.GONE);
        }

        // Ranks are 1-based, so position 0 shows "1". String.valueOf keeps setText from reading
        // the int as a resource id.
        mTvRankNum.setText(String.valueOf(position+1));
        mTvNickname.setText(data.getNickname());
        mTvSign.setText(UIHelper.getString(R.string._n_keeped_habbits,data.getTotalDays()));
        GlideUitls.loadLocal(mContext, data.getAvator(), mImgAvator);

        // This check runs on every bind of the current user's row, so the listener can fire again
        // each time that row scrolls back into view. A null listener is simply skipped.
        if(data.getUserId()== DBHelper.getUserId()){
            RankListHabbitsAdapter.SearchCurrentUserListener listener=mAdapter.getSearchCurrentUserListener();
            if(listener!=null){
                listener.searched(data,position);
            }
        }
    }

}
