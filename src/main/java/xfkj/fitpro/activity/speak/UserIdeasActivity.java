/*
 * Shows the locally stored add-friend requests as a list. Each row offers agree and reject
 * buttons, or a status label once the request has been answered. A tap sends the requester's user
 * id to the server through HttpHelper. On success, the click handler writes status 1 (agree) or 2
 * (reject) into the same list object, saves it through the DAO and redraws that row. An agree also
 * writes a SendData add-friend message through SPPMannager. The adapter, the holders and the
 * database share the list objects that initData loads once.
 */
package xfkj.fitpro.activity.speak;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.bluetooth.SPPMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.view.RxRunTextView;
import xfkj.fitpro.websocket.model.AddUserResponse;

public class UserIdeasActivity extends NewBaseActivity {

    @BindView(R.id.recylist)
    RecyclerView recylist;
    MyAdapter myAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.system_msgs));
        // The list is read from DBHelper only here. Clicks then change these same objects and save
        // them back, so the screen and the stored rows agree without a reload.
        myAdapter = new MyAdapter(DBHelper.getAddUserResponse());
        recylist.setAdapter(myAdapter);
        recylist.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_chat_user_ideas;
    }

    @Override
    public void initListener() {
    }

    /**
     * Every view type gets the same row layout and the same holder class.
     */
    private class MyAdapter extends DefaultAdapter<AddUserResponse> {
        public MyAdapter(List<AddUserResponse> list) {
            super(list);
        }

        @Override
        public int getLayoutId(int type) {
            return R.layout.layout_item_voice_chat_ideas;
        }

        @Override
        public BaseHolder<AddUserResponse> getHolder(View v, int type) {
            return new MyHolderView(v);
        }
    }

    /**
     * The click listeners are set once, when the holder is created. Each listener reads the row
     * position at tap time rather than at bind time, so a recycled holder acts on the row it shows
     * now.
     */
    class MyHolderView extends BaseHolder<AddUserResponse> {
        @BindView(R.id.btn_agree)
        Button btnAgree;
        @BindView(R.id.btn_reject)
        Button btnReject;
        @BindView(R.id.tv_add_friend_tips)
        RxRunTextView tvAddFriendTips;
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public MyHolderView(View itemView) {
            super(itemView);

            btnAgree.setOnClickListener(v -> {
                // The onNext callback below reuses pos to redraw the row. It is the position at
                // the time of the tap, not at the time of the response.
                int pos = getAbsoluteAdapterPosition();
                final AddUserResponse data = myAdapter.getInfos().get(pos);
                Log.e(TAG, "data info:" + data.toString());
                HttpHelper.getInstance().agreeFrend(new Observer<BaseResponse<AddUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<AddUserResponse> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            data.setStatus(1);
                            DBHelper.getDaoSession().getAddUserResponseDao().update(data);
                            // Only an agree sets result code 889 for the caller. A reject leaves
                            // the activity result as it was.
                            setResult(889);
                            myAdapter.notifyItemChanged(pos);
                            // The device message is sent only after the server has accepted the
                            // request and the row has been saved. It carries the requester's user
                            // id and nickname.
                            SPPMannager.getInstance().write(SendData.getVoiceChadAddFriend(data.getUserId(), data.getNickname()));
                        } else {
                            // A failed agree shows the error's toString in a toast. A failed
                            // reject uses HttpErrorTips instead.
                            ToastUtils.showShort(baseResponse.getError().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                }, data.getUserId());
            });

            btnReject.setOnClickListener(v -> {
                int pos = getAbsoluteAdapterPosition();
                final AddUserResponse data = myAdapter.getInfos().get(pos);
                Log.e(TAG, "data info:" + data.toString());
                HttpHelper.getInstance().rejectFrend(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Status 2 is the value that setData shows as already rejected.
                            data.setStatus(2);
                            DBHelper.getDaoSession().getAddUserResponseDao().update(data);
                            myAdapter.notifyItemChanged(pos);
                        } else {
                            HttpErrorTips.showHttpError(baseResponse.getError(), true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }, data.getUserId());
            });
        }

        @Override
        public void setData(AddUserResponse data, int position) {
            tvAddFriendTips.setText(getString(R.string.add_user_list_label, data.getNickname()));
            Integer status = data.getStatus();
            // Any status above 0 counts as answered: both buttons hide and the label shows.
            // Because holders are recycled, both branches set all three visibilities. For example,
            // status 1 shows the already_agree2 text, and status 0 brings the buttons back.
            if (status > 0) {
                btnAgree.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                tvLabel.setVisibility(View.VISIBLE);

                //1 ==agree
                //2 == reject
                if (status == 1) {
                    tvLabel.setText(R.string.already_agree2);
                } else if (status == 2) {
                    tvLabel.setText(R.string.already_reject);
                }
            } else {
                btnAgree.setVisibility(View.VISIBLE);
                btnReject.setVisibility(View.VISIBLE);
                tvLabel.setVisibility(View.GONE);
            }
        }
    }
}
