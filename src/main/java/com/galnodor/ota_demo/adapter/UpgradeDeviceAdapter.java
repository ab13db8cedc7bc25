/*
 * Lists the devices in an upgrade, showing each one's name, MAC address and a status text. The
 * status is either a percentage or a message. There is no click handling, and the list from the
 * constructor is read on every bind.
 */
package com.galnodor.ota_demo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.ota_demo.R;
import com.galnodor.otalib.model.OTAType;
import com.galnodor.otalib.model.PhyDevice;

import java.util.List;

public class UpgradeDeviceAdapter extends RecyclerView.Adapter<UpgradeDeviceAdapter.ViewHolder> {

    private List<PhyDevice> mDevices;

    public UpgradeDeviceAdapter(List<PhyDevice> devices) {
        mDevices = devices;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upgrade_device_plus_list, null);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        PhyDevice phyDevice = mDevices.get(i);
        viewHolder.tvDeviceName.setText(phyDevice.getRealName());
        viewHolder.tvDeviceAddress.setText(phyDevice.getMacAddress());
        // During OTAType.OnOTAUpgrade with progress above zero, the status is the progress cast to
        // int with a percent sign, so 42 shows as "42%". At zero progress or in any other state,
        // the device's OTA message is shown instead.
        if (phyDevice.getOtaType() == OTAType.OnOTAUpgrade && phyDevice.getProcess() > 0) {
            viewHolder.tvStatus.setText(String.format("%s%%", (int) phyDevice.getProcess()));
        } else {
            viewHolder.tvStatus.setText(phyDevice.getOtaMsg());
        }
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDeviceName;
        TextView tvDeviceAddress;
        TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvDeviceAddress = itemView.findViewById(R.id.tv_device_address);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
