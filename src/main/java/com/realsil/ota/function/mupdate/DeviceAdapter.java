/*
 * A RecyclerView adapter that shows Bluetooth scan results in two sections, bonded and available,
 * each under a header string. The bonded section and its header are left out entirely when no
 * bonded device is held. getItemCount, getItemViewType and getItemObject must agree on one
 * position layout: bonded header, bonded devices, available header, then available devices.
 * setEntityList replaces both lists, and appendEntity merges one device at a time; both sort by
 * RSSI, strongest first. Tapping a device row passes its device to OnAdapterListener.onItemClick.
 */
package com.realsil.ota.function.mupdate;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.ota.R;
import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice;
import com.realsil.sdk.support.scanner.ScannerDeviceAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The device name and class lookups in onBindViewHolder are covered by this lint suppression for
 * the whole class.
 */
@SuppressLint("MissingPermission")
public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The ordinals serve as the view-type ints, and both the layout code and the binding code
     * compare against ordinal(), so they stay consistent if the constants are reordered.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_CATEGORY,
        ITEM_TYPE_DEVICE,
        ITEM_TYPE_EMPTY
    }

    /**
     * Public and mutable, and the position maths reads them directly, so any outside change needs
     * notifyDataSetChanged.
     */
    public List<ExtendedBluetoothDevice> bondedDevices = new ArrayList<>();
    public List<ExtendedBluetoothDevice> availableDevices = new ArrayList<>();

    public Context context;
    public final LayoutInflater inflater;

    /**
     * Can be null; the click handler checks it before calling.
     */
    public OnAdapterListener listener;

    public interface OnAdapterListener {
        void onItemClick(ExtendedBluetoothDevice device);

        void onDataSetChanged();
    }

    public DeviceAdapter(Context context, OnAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Returns null for any view type other than the three ordinals.
        if (i == ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal()) {
            return new CategoryViewHolder(this, inflater.inflate(R.layout.rtksdk_scanner_category, parent, false));
        } else if (i == ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal()) {
            return new DeviceViewHolder(inflater.inflate(R.layout.rtksdk_scanner_device, parent, false));
        } else if (i == ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal()) {
            return new EmptyViewHolder(this, inflater.inflate(R.layout.rtksdk_scanner_empty, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal()) {
            String category;
            if (i == 0) {
                category = (String) (getItemObject(i));
                ((CategoryViewHolder) viewHolder).titleView.setText(category);
            } else {
                category = (String) (getItemObject(i));
                ((CategoryViewHolder) viewHolder).titleView.setText(category);
            }
        } else if (viewHolder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal()) {
            // getItemViewType gives the device type only to positions that getItemObject maps into
            // one of the two lists, so this cast matches.
            ExtendedBluetoothDevice bluetoothDevice = (ExtendedBluetoothDevice) getItemObject(i);
            BluetoothDevice dev = bluetoothDevice.device;
            ((DeviceViewHolder) viewHolder).device = bluetoothDevice;
            // A null or empty name is shown as the unknown-device string.
            String deviceName = dev.getName();

            if (!TextUtils.isEmpty(deviceName)) {
                ((DeviceViewHolder) viewHolder).nameView.setText(deviceName);
            } else {
                ((DeviceViewHolder) viewHolder).nameView.setText(R.string.unknown_device);
            }

            BluetoothClass bluetoothClass = dev.getBluetoothClass();
            // A device that reports no class is shown as uncategorized.
            int majorType = bluetoothClass != null ? bluetoothClass.getMajorDeviceClass()
                    : BluetoothClass.Device.Major.UNCATEGORIZED;
            // MISC, UNCATEGORIZED, PERIPHERAL and any unlisted class all share the unknown icon.
            switch (majorType) {
                case BluetoothClass.Device.Major.COMPUTER:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_computer);
                    break;
                case BluetoothClass.Device.Major.HEALTH:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_health);
                    break;
                case BluetoothClass.Device.Major.PHONE:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_phone);
                    break;
                case BluetoothClass.Device.Major.AUDIO_VIDEO:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_av);
                    break;
                case BluetoothClass.Device.Major.IMAGING:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_imaging);
                    break;
                case BluetoothClass.Device.Major.WEARABLE:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_wear);
                    break;
                case BluetoothClass.Device.Major.MISC:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_unknown);
                    break;
                case BluetoothClass.Device.Major.UNCATEGORIZED:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_unknown);
                    break;
                case BluetoothClass.Device.Major.NETWORKING:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_network);
                    break;
                case BluetoothClass.Device.Major.PERIPHERAL:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_unknown);
                    break;
                case BluetoothClass.Device.Major.TOY:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_toy);
                    break;
                default:
                    ((DeviceViewHolder) viewHolder).deviceTypeIcon.setImageResource(R.mipmap.device_type_unknown);
                    break;
            }
            ((DeviceViewHolder) viewHolder).addressView.setText(dev.getAddress());


            // Bonded devices never show the signal icon, whatever their rssi is.
            if (bluetoothDevice.isBonded) {
                ((DeviceViewHolder) viewHolder).rssiIcon.setVisibility(View.INVISIBLE);
            } else {
                // An rssi of exactly -1000 hides the icon; any other value is scaled into a level.
                if (bluetoothDevice.rssi != -1000) {
                    // round rssi to 0 ~ 100
                    int x = bluetoothDevice.rssi;
                    // Maps -127 to 0 and 20 to 100; for example -60 gives (67 × 100 / 147) =
                    // 45.58, truncated to level 45.
                    x = ((int) ((x + 127.0F) * 100.0F / 147.0F));
                    ((DeviceViewHolder) viewHolder).rssiIcon.setImageLevel(x);
                    ((DeviceViewHolder) viewHolder).rssiIcon.setVisibility(View.VISIBLE);
                } else {
                    ((DeviceViewHolder) viewHolder).rssiIcon.setVisibility(View.INVISIBLE);
                }
            }
        } else if (viewHolder.getItemViewType() == ScannerDeviceAdapter.ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal()) {
            // nothing to bind for the empty view
        }
    }

    @Override
    public int getItemCount() {
        // Each section adds one row for its header.
        int bondedCount = bondedDevices == null ? 1 : bondedDevices.size() + 1;
        int availableCount = availableDevices == null ? 2 : availableDevices.size() + 1;
        // With no bonded devices, the bonded header is dropped and only the available section is
        // counted; for example 0 bonded and 3 available gives 4 rows.
        if (bondedCount == 1) {
            return availableCount;
        }
        return bondedCount + availableCount;
    }

    @Override
    public int getItemViewType(int pos) {
        // Position 0 is always a header, either the bonded one or, when no bonded device is held,
        // the available one.
        if (pos == 0) {
            return ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal();
        } else if (!bondedDevices.isEmpty() && (pos == (bondedDevices.size() + 1))) {
            return ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal();
        } else if (pos == getItemCount() - 1 && availableDevices.isEmpty()) {
            return ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CategoryViewHolder(DeviceAdapter adapter, @NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(DeviceAdapter adapter, @NonNull View itemView) {
            super(itemView);
        }
    }


    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView addressView;
        public ImageView rssiIcon;
        public ImageView deviceTypeIcon;
        /**
         * Set in onBindViewHolder; until then it is null and clicks are ignored.
         */
        public ExtendedBluetoothDevice device;
        public TextView typeView;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceTypeIcon = itemView.findViewById(R.id.ivDeviceType);
            nameView = itemView.findViewById(R.id.textview_name);
            typeView = itemView.findViewById(R.id.textview_type);
            rssiIcon = itemView.findViewById(R.id.rssi);
            addressView = itemView.findViewById(R.id.textview_address);
            // The type label is always hidden.
            typeView.setVisibility(View.INVISIBLE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (device != null && listener != null) {
                        listener.onItemClick(device);
                    }
                }
            });
        }
    }

    /**
     * The layout is split into two parts: Bonded Devices (devices that were already used) and Available Devices.
     * If there are no devices in the Bonded Devices category, the category is not made visible.
     * This method returns object from the above list for given position.
     */
    public Object getItemObject(int position) {

        // Without bonded devices, position 0 is the available header and position p maps to
        // available index p - 1.
        if (bondedDevices.isEmpty()) {
            if (position == 0) {
                return context.getString(R.string.rtksdk_scanner_subtitle_available_devices);
            } else {
                return availableDevices.get(position - 1);
            }
        }
        // Example with 2 bonded devices: the boundary is 3, positions 1 and 2 map to bonded 0 and
        // 1, position 3 is the available header, and position 4 maps to available index 0.
        int bondedDevicesBoundary = bondedDevices.size() + 1;
        if (position == 0) {
            return context.getString(R.string.rtksdk_scanner_subtitle_bonded_devices);
        } else if (position < bondedDevicesBoundary) {
            return bondedDevices.get(position - 1);
        } else if (position == bondedDevicesBoundary) {
            return context.getString(R.string.rtksdk_scanner_subtitle_available_devices);
        } else {
            return availableDevices.get(position - bondedDevicesBoundary - 1);
        }
    }


    public void setEntityList(List<ExtendedBluetoothDevice> devices) {
        // Both lists are emptied first, so this replaces the contents; duplicates, as judged by
        // contains, are dropped.
        clear();
        if (devices != null) {
            for (ExtendedBluetoothDevice device : devices) {
                if (device.isBonded) {
                    if (!bondedDevices.contains(device)) {
                        bondedDevices.add(device);
                    }
                } else {
                    if (!availableDevices.contains(device)) {
                        availableDevices.add(device);
                    }
                }
            }
            sortByRssi(this.bondedDevices);
            sortByRssi(this.availableDevices);
        }
        // The notify runs even for a null argument, which leaves both lists empty on screen.
        notifyDataSetChanged();
    }

    public void appendEntity(ExtendedBluetoothDevice device) {
        if (device != null) {
            if (device.isBonded) {
                if (bondedDevices == null) {
                    bondedDevices = new ArrayList<>();
                }
                if (!bondedDevices.contains(device)) {
                    bondedDevices.add(device);
                    // Only a new entry triggers notifyDataSetChanged here; updates in place and
                    // the re-sort do not.
                    notifyDataSetChanged();
                } else {
                    int position = bondedDevices.indexOf(device);
                    if (position >= 0) {
                        ExtendedBluetoothDevice localDevice = bondedDevices.get(position);
                        // For arrays, Objects.equals compares references, so here a new scanRecord
                        // array counts as a change even when its contents match; the available
                        // branch compares contents with Arrays.equals.
                        if (!Objects.equals(localDevice.name, device.name) || !Objects.equals(localDevice.scanRecord, device.scanRecord)) {
                            localDevice.name = device.name;
                            // rssi is copied only together with a name or scan-record change,
                            // never on its own.
                            localDevice.rssi = device.rssi;
                            localDevice.device = device.device;
                            localDevice.scanRecord = device.scanRecord;
                        }
                    }
                }
                sortByRssi(this.bondedDevices);
            } else {
                if (availableDevices == null) {
                    availableDevices = new ArrayList<>();
                }
                if (!availableDevices.contains(device)) {
                    availableDevices.add(device);
                    notifyDataSetChanged();
                } else {
                    int position = availableDevices.indexOf(device);
                    if (position >= 0) {
                        ExtendedBluetoothDevice localDevice = availableDevices.get(position);
                        if (!Objects.equals(localDevice.name, device.name) || !Arrays.equals(localDevice.scanRecord, device.scanRecord)) {
                            localDevice.name = device.name;
                            localDevice.rssi = device.rssi;
                            localDevice.device = device.device;
                            localDevice.scanRecord = device.scanRecord;
                        }
                    }
                }
                sortByRssi(this.availableDevices);
            }
        }
    }

    /**
     * The existing list objects are kept and only emptied, or created if null, and no notify is
     * sent; setEntityList sends it.
     */
    public void clear() {
        if (bondedDevices != null) {
            bondedDevices.clear();
        } else {
            bondedDevices = new ArrayList<>();
        }

        if (availableDevices != null) {
            availableDevices.clear();
        } else {
            availableDevices = new ArrayList<>();
        }
    }

    /**
     * Sorts strongest first: for -40 and -70 the comparator returns -70 - (-40) = -30, so the -40
     * device comes first, and equal values keep their order because Collections.sort is stable.
     */
    public final void sortByRssi(final List<ExtendedBluetoothDevice> devices) {
        if (devices != null && devices.size() >= 1) {
            Collections.sort(devices, (device, device1) -> {
                return device1.getRssi() - device.getRssi();
            });
        }
    }
}
