/*
 * Provides only a layout for the group tab. Its initData and initListener do nothing, so the tab
 * shows the static contents of that layout.
 */
package xfkj.fitpro.activity.speak.fragment;

import android.os.Bundle;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseFragment;

/**
 * 群组
 */
public class FriendsGroupFragment extends NewBaseFragment {
    public static NewBaseFragment newInstance() {
        return new FriendsGroupFragment();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_chat_friends_group;
    }
}
