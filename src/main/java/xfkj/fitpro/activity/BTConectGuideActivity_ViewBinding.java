/*
 * Connects BTConectGuideActivity to its layout: it looks up each annotated view by id, stores it
 * in the activity's fields, and attaches debounced click listeners that call mTvLaterSay and
 * mBtnUnderstand. unbind undoes this by clearing the fields and removing the listeners. It can be
 * unbound only once.
 */
package xfkj.fitpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class BTConectGuideActivity_ViewBinding implements Unbinder {
  private BTConectGuideActivity target;

  private View laterSayView;

  private View understandView;

  public BTConectGuideActivity_ViewBinding(BTConectGuideActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BTConectGuideActivity_ViewBinding(final BTConectGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTxtContent1 = Utils.findRequiredViewAsType(source, R.id.tv_txt_content1, "field 'mTvTxtContent1'", TextView.class);
    target.mTvTxtContent2 = Utils.findRequiredViewAsType(source, R.id.tv_txt_content2, "field 'mTvTxtContent2'", TextView.class);
    target.mTvTxtContent3 = Utils.findRequiredViewAsType(source, R.id.tv_txt_content3, "field 'mTvTxtContent3'", TextView.class);
    // This view is both a field and a click target. It is kept in laterSayView so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_later_say, "field 'mTvLaterSay' and method 'mTvLaterSay'");
    target.mTvLaterSay = Utils.castView(view, R.id.tv_later_say, "field 'mTvLaterSay'", TextView.class);
    laterSayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mTvLaterSay();
      }
    });
    target.mImgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'mImgShow'", ImageView.class);
    // The button has no field and only gets a listener. Its reference is kept so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_understand, "method 'mBtnUnderstand'");
    understandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mBtnUnderstand();
      }
    });
  }

  @Override
  public void unbind() {
    BTConectGuideActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTxtContent1 = null;
    target.mTvTxtContent2 = null;
    target.mTvTxtContent3 = null;
    target.mTvLaterSay = null;
    target.mImgShow = null;

    // Removing the listeners drops the inner classes that hold the activity.
    laterSayView.setOnClickListener(null);
    laterSayView = null;
    understandView.setOnClickListener(null);
    understandView = null;
  }
}
