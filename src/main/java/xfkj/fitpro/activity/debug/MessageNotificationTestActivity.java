/*
 * A test screen that lists notification types and, when one is tapped, sends a test push to the
 * connected device through NotifyService.sendNotifyPush with the text "hello world".
 * getAdapterInfos builds the entries, and each entry holds only a string resource id.
 * MessageAdapter and Holder turn each entry into a button labelled with that string. The item
 * click listener from initListener checks the connection, then switches on the same resource id to
 * choose the package name for the push. Because the resource id serves as both label and key,
 * adding a type means adding it both to the list and to the switch.
 */
package xfkj.fitpro.activity.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.databinding.ActivityMessageNotificationTestBinding;
import xfkj.fitpro.service.NotifyService;

public class MessageNotificationTestActivity extends NewBaseActivity<ActivityMessageNotificationTestBinding> {

    private MessageAdapter mAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        // initListener uses mAdapter, so it relies on initData having run first.
        mAdapter = new MessageAdapter(getAdapterInfos());
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvList.setAdapter(mAdapter);
    }

    private List<MessageBean> getAdapterInfos() {
        // List order is display order. There are 18 entries, and each has a matching case in the
        // switch in initListener.
        List<MessageBean> infos = new ArrayList<>();
        infos.add(new MessageBean(R.string.tiktok));
        infos.add(new MessageBean(R.string.snap_chat));
        infos.add(new MessageBean(R.string.linkdedIn));
        infos.add(new MessageBean(R.string.kakao_talk_remind));
        infos.add(new MessageBean(R.string.whatsapp_remind));
        infos.add(new MessageBean(R.string.line_remind));
        infos.add(new MessageBean(R.string.skype_remind));
        infos.add(new MessageBean(R.string.twitter_remind));
        infos.add(new MessageBean(R.string.face_book_remind));
        infos.add(new MessageBean(R.string.qq_remind));
        infos.add(new MessageBean(R.string.wechat_remind));
        infos.add(new MessageBean(R.string.sms_remind));
        infos.add(new MessageBean(R.string.calls_remind));
        infos.add(new MessageBean(R.string.msg_viber_chat));
        infos.add(new MessageBean(R.string.msg_ten_chat));
        infos.add(new MessageBean(R.string.msg_telegram));
        infos.add(new MessageBean(R.string.msg_ok_ru));
        infos.add(new MessageBean(R.string.msg_vk));
        return infos;
    }

    @Override
    public void initListener() {
        // The cast fixes the listener's generic type so that data arrives as a MessageBean. When
        // the device is not connected, the tap only shows a toast and nothing is sent.
        mAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<MessageBean>) (view, viewType, data, position) -> {
            if (!SDKCmdMannager.isConnected()) {
                ToastUtils.showShort(R.string.unconnected);
                return;
            }
            // The switch has no default, so an id added to the list without a case does nothing
            // when tapped.
            switch (data.getResId()) {
                case R.string.tiktok: //tiktok
                    // Every case passes the same text and 0; only the package name string changes
                    // from case to case.
                    NotifyService.sendNotifyPush("com.zhiliaoapp.musically", "hello world", 0);
                    break;
                case R.string.face_book_remind: //facebook
                    NotifyService.sendNotifyPush("com.facebook.katana", "hello world", 0);
                    break;
                case R.string.wechat_remind: //wechat
                    NotifyService.sendNotifyPush("com.tencent.mm", "hello world", 0);
                    break;
                case R.string.qq_remind: //qq chat
                    NotifyService.sendNotifyPush("com.tencent.mobileqq", "hello world", 0);
                    break;
                case R.string.whatsapp_remind: //whatsapp
                    NotifyService.sendNotifyPush("com.whatsapp", "hello world", 0);
                    break;
                case R.string.line_remind: //line
                    NotifyService.sendNotifyPush("jp.naver.line.android", "hello world", 0);
                    break;
                case R.string.twitter_remind: //twitter
                    NotifyService.sendNotifyPush("com.twitter.android", "hello world", 0);
                    break;
                case R.string.linkdedIn: //LINKDEDIN
                    NotifyService.sendNotifyPush("com.linkedin.android", "hello world", 0);
                    break;
                case R.string.skype_remind: //skype
                    NotifyService.sendNotifyPush("com.skype.raider", "hello world", 0);
                    break;
                case R.string.snap_chat: //Snap_chate
                    NotifyService.sendNotifyPush("com.snapchat.android", "hello world", 0);
                    break;
                case R.string.kakao_talk_remind: //kakao_talk
                    NotifyService.sendNotifyPush("com.kakao.talk", "hello world", 0);
                    break;
                case R.string.calls_remind: //calls
                    NotifyService.sendNotifyPush("com.android.incallui_deldel", "hello world", 0);
                    break;
                case R.string.sms_remind: //sms
                    NotifyService.sendNotifyPush("app.mms", "hello world", 0);
                    break;

                case R.string.msg_viber_chat: //viber
                    NotifyService.sendNotifyPush("com.viber.voip", "hello world", 0);
                    break;
                case R.string.msg_ten_chat: //ten
                    NotifyService.sendNotifyPush("ru.gostinder", "hello world", 0);
                    break;
                case R.string.msg_telegram: //telegram
                    NotifyService.sendNotifyPush("org.telegram.messenger", "hello world", 0);
                    break;
                case R.string.msg_ok_ru: //ok.ru
                    NotifyService.sendNotifyPush("ru.ok.android", "hello world", 0);
                    break;
                case R.string.msg_vk: //vk
                    NotifyService.sendNotifyPush("com.vkontakte.android", "hello world", 0);
                    break;
            }
        });
    }


    private class Holder extends BaseHolder<MessageBean> {

        private final Button tvContent;

        public Holder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            // The button fills the row and would take the tap itself. callOnClick passes it on, so
            // a tap on the button reaches whatever click listener is set on the row view.
            tvContent.setOnClickListener(v -> itemView.callOnClick());
        }

        @Override
        public void setData(MessageBean data, int position) {
            // setText with an int looks the id up as a string resource, so the label follows the
            // app language.
            tvContent.setText(data.getResId());
        }
    }

    /**
     * Holds only a string resource id, which serves both as the row's label and as the key the
     * click switch matches on.
     */
    private class MessageBean {

        private int resId;

        public MessageBean(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * viewType is ignored in both methods, so every row uses the same layout and the same Holder.
     */
    private class MessageAdapter extends DefaultAdapter<MessageBean> {

        public MessageAdapter(List<MessageBean> dataList) {
            super(dataList);
        }

        @Override
        public BaseHolder<MessageBean> getHolder(View v, int viewType) {
            return new Holder(v);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.layout_item_message_notification_test;
        }

    }

}
