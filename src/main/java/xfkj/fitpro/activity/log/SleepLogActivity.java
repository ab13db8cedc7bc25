/*
 * Lists every stored sleep record in time order, one line per record, in a RecyclerView. The list
 * is read from the database once in initData, and the anonymous adapter reads it by position.
 * Nothing refreshes it while the screen is open.
 */
package xfkj.fitpro.activity.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivitySleepLogBinding;
import xfkj.fitpro.databinding.ItemSleepLogLayoutBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.SleepDetailsModel;

/**
 * 睡眠日志：按时间列出手表上报的每一条睡眠记录（1 深睡，2 浅睡，3 清醒）
 */
public class SleepLogActivity extends NewBaseActivity<ActivitySleepLogBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.sleep_log);
        // This is a single read done on open. Records the watch sends later appear only when the
        // screen is opened again.
        List<SleepDetailsModel> sleeps = DBHelper.getAllSleepDetailsDatasByDateAsc();
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter captures the local list, which has to stay effectively final for
        // this reason.
        binding.recycler.setAdapter(new RecyclerView.Adapter<SleepHolder>() {
            @NonNull
            @Override
            public SleepHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SleepHolder(ItemSleepLogLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SleepHolder holder, int position) {
                SleepDetailsModel sleep = sleeps.get(position);
                // The line shows the date, formatted by TimeUtils' default pattern, then two
                // spaces, then the raw type number. For example, a light-sleep record ends in "
                // 2". No label is looked up.
                holder.binding.tvContent.setText(TimeUtils.date2String(sleep.getDate()) + "  " + sleep.getSleepType());
            }

            @Override
            public int getItemCount() {
                return sleeps.size();
            }
        });
    }

    @Override
    public void initListener() {
    }

    /**
     * The holder keeps the row's binding, so binding a row needs no view lookups.
     */
    static class SleepHolder extends RecyclerView.ViewHolder {
        final ItemSleepLogLayoutBinding binding;

        SleepHolder(ItemSleepLogLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
