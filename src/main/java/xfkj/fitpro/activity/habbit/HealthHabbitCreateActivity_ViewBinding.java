/*
 * Binds the create-habit screen's create button and name input to the activity's fields by view
 * id, and clears those fields on unbind.
 */
package xfkj.fitpro.activity.habbit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.XEditText;

public class HealthHabbitCreateActivity_ViewBinding implements Unbinder {
    private HealthHabbitCreateActivity target;

    public HealthHabbitCreateActivity_ViewBinding(HealthHabbitCreateActivity target) {
        // The window's decor view is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public HealthHabbitCreateActivity_ViewBinding(HealthHabbitCreateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type.
        target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        target.mEdtInputHname = Utils.findRequiredViewAsType(source, R.id.edt_input_hname, "field 'mEdtInputHname'", XEditText.class);
    }

    @Override
    public void unbind() {
        HealthHabbitCreateActivity target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFinish = null;
        target.mEdtInputHname = null;
    }
}
