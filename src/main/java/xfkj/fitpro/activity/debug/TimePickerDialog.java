/*
 * Lays out dialog_time_picker and sets the picker to 24-hour view. Both buttons only dismiss the
 * dialog, and no listener or result hands the chosen time back to the caller.
 */
package xfkj.fitpro.activity.debug;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import xfkj.fitpro.R;

/**
 * 时间选择对话框：24 小时制的时间选择器，取消和确定都会关闭对话框
 */
public class TimePickerDialog extends Dialog {
    TimePicker timePicker;
    Button btnCancel;
    Button btnOk;

    public TimePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);
        ButterKnife.bind(this);
        timePicker.setIs24HourView(true);
        btnCancel.setOnClickListener(v -> dismiss());
        btnOk.setOnClickListener(v -> dismiss());
    }
}
