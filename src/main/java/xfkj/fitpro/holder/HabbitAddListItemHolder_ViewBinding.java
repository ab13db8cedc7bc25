/*
 * Links a habit row to its layout by finding the name text and the add button by id and storing
 * them in the holder. A missing id makes the lookup throw. unbind nulls both fields and throws if
 * called again.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class HabbitAddListItemHolder_ViewBinding implements Unbinder {
    private HabbitAddListItemHolder target;

    public HabbitAddListItemHolder_ViewBinding(HabbitAddListItemHolder target, View source) {
        this.target = target;

        target.mTvHabbitName = Utils.findRequiredViewAsType(source, R.id.tv_habbit_name, "field 'mTvHabbitName'", TextView.class);
        // The button is looked up with the ImageButton type, so the layout view with this id must
        // be an ImageButton or the cast fails.
        target.mImgbtnAddHabbit = Utils.findRequiredViewAsType(source, R.id.imgbtn_add_habbit, "field 'mImgbtnAddHabbit'", ImageButton.class);
    }

    @Override
    public void unbind() {
        HabbitAddListItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvHabbitName = null;
        target.mImgbtnAddHabbit = null;
    }
}
