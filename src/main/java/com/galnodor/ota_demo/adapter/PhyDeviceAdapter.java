/*
 * Shows scanned PhyDevice entries in a RecyclerView, one row per device with its signal strength,
 * name and MAC address, plus a check mark when the device is selected. Rows are inflated with the
 * context given to the constructor. Taps on a row's item_device view go to the optional item
 * listener with the adapter position.
 */
package com.galnodor.ota_demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.ota_demo.R;
import com.galnodor.otalib.model.PhyDevice;

import java.util.List;
import java.util.Locale;

/**
 * 设备列表适配器
 */
public class PhyDeviceAdapter extends RecyclerView.Adapter<PhyDeviceAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Backing list, kept by reference; the adapter shows its current contents after it is notified
     * of changes.
     */
    private List<PhyDevice> mDevices;

    private Context mContext;

    public PhyDeviceAdapter(Context context, List<PhyDevice> devices) {
        mDevices = devices;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_phy_device_list, null);
        ViewHolder holder = new ViewHolder(root);
        // The tap target is the item_device child view, not the whole itemView, and the position
        // is read at tap time so a recycled holder reports its current row.
        holder.itemDevice.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                int adapterPosition = holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(v, adapterPosition);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        PhyDevice phyDevice = mDevices.get(i);
        int rssi = phyDevice.getRssi();
        // Formatted with the default locale, so an RSSI of -67 shows as "-67 dBm".
        viewHolder.tvRssi.setText(String.format(Locale.getDefault(), "%d dBm", rssi));
        viewHolder.tvDeviceName.setText(phyDevice.getRealName());
        viewHolder.tvDeviceAddress.setText(phyDevice.getMacAddress());
        // GONE rather than INVISIBLE, so an unselected row does not keep space for the check mark.
        viewHolder.ivCheck.setVisibility(phyDevice.isSelect() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivRssi;
        public TextView tvRssi;
        public TextView tvDeviceName;
        public TextView tvDeviceAddress;
        public ImageView ivCheck;
        public View itemDevice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivRssi = itemView.findViewById(R.id.iv_rssi);
            tvRssi = itemView.findViewById(R.id.tv_rssi);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvDeviceAddress = itemView.findViewById(R.id.tv_device_address);
            ivCheck = itemView.findViewById(R.id.iv_check);
            itemDevice = itemView.findViewById(R.id.item_device);

        }
    }
}
