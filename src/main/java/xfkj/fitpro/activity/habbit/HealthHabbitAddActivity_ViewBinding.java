/*
 * Binds the add-habit screen's tab layout, pager and create button to the activity's fields by
 * view id, and clears those fields again on unbind.
 */
package xfkj.fitpro.activity.habbit;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import xfkj.fitpro.R;

public class HealthHabbitAddActivity_ViewBinding implements Unbinder {
    private HealthHabbitAddActivity target;

    public HealthHabbitAddActivity_ViewBinding(HealthHabbitAddActivity target) {
        // With no root given, the lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HealthHabbitAddActivity_ViewBinding(HealthHabbitAddActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view found has another
        // type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    }

    @Override
    public void unbind() {
        HealthHabbitAddActivity target = this.target;
        // A second unbind throws, because the first call has already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvFinish = null;
    }
}
