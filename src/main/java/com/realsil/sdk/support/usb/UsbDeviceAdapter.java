/*
 * RecyclerView adapter that shows USB devices and reports a tapped one to OnAdapterListener.
 * setEntityList replaces the list wholesale: it empties it, copies in the new devices while
 * skipping duplicates, sorts them by descending product ID and redraws every row. Each
 * DeviceViewHolder keeps the UsbDevice it was last bound to, and its click handler passes that
 * device on.
 */
package com.realsil.sdk.support.usb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.support.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UsbDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnAdapterListener {

        void onItemClick(UsbDevice item);

        void onDataSetChanged();
    }

    /**
     * Built once from the constructor's context and reused for every row.
     */
    public final LayoutInflater inflater;

    public List<UsbDevice> devices = new ArrayList<>();

    public OnAdapterListener listener;

    public UsbDeviceAdapter(Context context, OnAdapterListener listener) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only empties the list. Callers must notify the RecyclerView themselves, as setEntityList
     * does.
     */
    public void clear() {

        if (devices != null) {
            devices.clear();
        } else {
            devices = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0;
    }

    /**
     * There is no bounds check, so position must be below getItemCount.
     */
    public Object getItemObject(int position) {
        return devices.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;

        UsbDevice item = (UsbDevice) getItemObject(position);
        // Stored on the holder so that a click reports the device currently bound to this row.
        deviceHolder.device = item;

        deviceHolder.nameView.setText(item.getProductName());
        deviceHolder.manufacturerView.setText(item.getManufacturerName());
        // Shows the class label in brackets, such as "(HID)" for a HID device or "(--)" for a
        // class that parseClass does not know.
        deviceHolder.deviceClassView.setText(String.format("(%s)", RtkUsbManager.parseClass(item.getDeviceClass())));
        // The system device name serves as the address line.
        deviceHolder.addressView.setText(item.getDeviceName());
        deviceHolder.rssiView.setVisibility(View.INVISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(inflater.inflate(R.layout.rtk_support_itemview_usb_device, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEntityList(final List<UsbDevice> list) {

        clear();

        if (null != list) {

            for (UsbDevice device : list) {

                // Duplicates are judged by UsbDevice.equals, so a device listed twice appears once
                // and its first occurrence is kept.
                if (!devices.contains(device)) {
                    devices.add(device);
                }
            }

            // Sorting happens after deduplication, and Collections.sort is stable, so equal
            // product IDs keep their input order.
            sortDevices(devices);
        }

        notifyDataSetChanged();
    }

    // Sorts by product id, highest first.
    public final void sortDevices(final List<UsbDevice> list) {

        if (null != list && list.size() >= 1) {
            Collections.sort(list, new Comparator<UsbDevice>() {
                @Override
                public int compare(final UsbDevice d1, final UsbDevice d2) {
                    // Subtraction cannot overflow because product IDs fit in 16 bits. With IDs 5
                    // and 9, compare(5, 9) returns 4, so 5 sorts after 9 and the order is 9 then
                    // 5.
                    return (d2.getProductId() - d1.getProductId());
                }
            });
        }
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public UsbDevice device;

        public TextView nameView;
        public TextView deviceClassView;
        public TextView manufacturerView;
        public TextView addressView;
        public ImageView rssiView;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.textview_name);
            deviceClassView = itemView.findViewById(R.id.textview_device_class);
            manufacturerView = itemView.findViewById(R.id.textview_manufacturer_name);
            addressView = itemView.findViewById(R.id.textview_address);
            rssiView = itemView.findViewById(R.id.rssi);// kept invisible

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // device is null until the holder is first bound, so a click before then does
                    // nothing.
                    if (device != null) {
                        if (listener != null) {
                            listener.onItemClick(device);
                        }
                    }
                }
            });
        }
    }
}
