/*
 * Keeps the scanned Bluetooth devices in two lists, bonded and not bonded, and shows them in a
 * RecyclerView as one flat sequence of title rows and device rows. appendEntity adds or updates
 * one device and setEntityList replaces the whole set. Both re-sort the affected list by signal
 * strength and redraw everything. getItemCount, getItemViewType and getItemObject all derive the
 * row layout from the two list sizes, so these three must stay in step with each other. Device
 * rows forward taps to the OnAdapterListener given to the constructor.
 */
package com.realsil.sdk.support.scanner;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice;
import com.realsil.sdk.support.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * GUI adapter, display relative information according to entity objects
 */
public class ScannerDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each list is kept sorted by rssi, strongest first, after every change. Every row position is
     * computed from the sizes of these two lists.
     */
    public List<ExtendedBluetoothDevice> bondedDevices = new ArrayList<>();
    public List<ExtendedBluetoothDevice> availableDevices = new ArrayList<>();

    public Context context;
    public final LayoutInflater inflater;
    /**
     * Receives onItemClick when a device row is tapped; it may be null, and then taps are ignored.
     */
    public OnAdapterListener listener;

    /**
     * The ordinals of these constants are the int view types handed to RecyclerView, so reordering
     * the constants changes those ints.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_CATEGORY,
        ITEM_TYPE_DEVICE,
        ITEM_TYPE_EMPTY,
    }

    public ScannerDeviceAdapter(Context context, OnAdapterListener listener) {
        super();

        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Empties both lists, or recreates them if they are null, but does not notify the
     * RecyclerView. setEntityList calls this first and redraws afterwards.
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
     * Files the device under bonded or available by its isBonded flag. Membership and lookup go
     * through ExtendedBluetoothDevice.equals, so a repeat report updates the stored entry instead
     * of adding a second row.
     */
    public void appendEntity(ExtendedBluetoothDevice device) {
        if (device == null) {
            return;
        }

        if (device.isBonded) {
            if (bondedDevices == null) {
                bondedDevices = new ArrayList<>();
            }

            if (!bondedDevices.contains(device)) {
                bondedDevices.add(device);
                // The redraw after the re-sort below also shows an addition.
            } else {
                int position = bondedDevices.indexOf(device);

                if (position >= 0) {
                    ExtendedBluetoothDevice deviceEntity = bondedDevices.get(position);

                    // The stored entry is refreshed only when the name or scan record differs. A
                    // change in rssi alone leaves the stored rssi as it was.
                    if (!Objects.equals(deviceEntity.name, device.name) || !Objects.equals(deviceEntity.scanRecord, device.scanRecord)) {
                        deviceEntity.name = device.name;
                        deviceEntity.rssi = device.rssi;
                        deviceEntity.device = device.device;
                        deviceEntity.scanRecord = device.scanRecord;
                    }
                }
            }

            // The list is re-sorted and fully redrawn even when nothing changed, because it is not
            // tracked which row moved.
            sortByRssi(bondedDevices);
            notifyDataSetChanged();
        } else {
            if (availableDevices == null) {
                availableDevices = new ArrayList<>();
            }

            if (!availableDevices.contains(device)) {
                availableDevices.add(device);
            } else {
                int position = availableDevices.indexOf(device);

                if (position >= 0) {
                    ExtendedBluetoothDevice deviceEntity = availableDevices.get(position);

                    if (!Objects.equals(deviceEntity.name, device.name) || !Arrays.equals(deviceEntity.scanRecord, device.scanRecord)) {
                        deviceEntity.name = device.name;
                        deviceEntity.rssi = device.rssi;
                        deviceEntity.device = device.device;
                        deviceEntity.scanRecord = device.scanRecord;
                    }
                }
            }

            sortByRssi(availableDevices);
            // A null device returns before this point without redrawing.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Counting starts with one title row per section; availableCount starts at 2 and is
        // replaced once the list exists. Example: 2 bonded and 3 available give 3 + 4 = 7 rows.
        int bondedCount = 1;
        int availableCount = 2;

        if (bondedDevices != null) {
            bondedCount += bondedDevices.size();
        }

        if (availableDevices != null) {
            availableCount = 1 + availableDevices.size();
        }

        // With no bonded devices the bonded title is dropped too, leaving the available title plus
        // its devices, e.g. 3 available give 4 rows.
        if (bondedCount == 1) {
            //empty bonded device
            return availableCount;
        }
        return bondedCount + availableCount;
    }

    /**
     * Maps a row position to either a title String or an ExtendedBluetoothDevice. Example with 2
     * bonded devices: bondedCount is 3, so 0 is the bonded title, 1 and 2 are bonded devices, 3 is
     * the available title, and 5 maps to availableDevices.get(1). Both lists must be non-null
     * here.
     */
    public Object getItemObject(int postion) {
        if (bondedDevices.isEmpty()) {
            if (postion == 0) {
                return context.getString(R.string.rtksdk_scanner_subtitle_available_devices);
            } else {
                return availableDevices.get(postion - 1);
            }
        } else {
            int bondedCount = 1 + bondedDevices.size();

            if (postion == 0) {
                //first category position
                return context.getString(R.string.rtksdk_scanner_subtitle_bonded_devices);
            } else if (postion < bondedCount) {
                return bondedDevices.get(postion - 1);
            } else if (postion == bondedCount) {
                return context.getString(R.string.rtksdk_scanner_subtitle_available_devices);
            } else {
                return availableDevices.get(postion - bondedCount - 1);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a title row. The second title sits right after the last bonded
        // device, at bondedDevices.size() + 1. The last row counts as the empty placeholder only
        // while availableDevices is empty; every other row is a device.
        if (position == 0) {
            //first category position
            return ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal();
        } else if (!bondedDevices.isEmpty() && position == bondedDevices.size() + 1) {
            return ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal();
        } else if (position == (getItemCount() - 1)) {
            if (availableDevices.isEmpty()) {
                //last available position
                return ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal();
            }
        }

        return ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder class. The type values come from
        // getItemViewType above.
        if (viewType == ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal()) {
            return new CategoryViewHolder(inflater.inflate(R.layout.rtksdk_scanner_category, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal()) {
            return new DeviceViewHolder(inflater.inflate(R.layout.rtksdk_scanner_device, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal()) {
            return new EmptyViewHolder(inflater.inflate(R.layout.rtksdk_scanner_empty, parent, false));
        }


        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Both branches show the title String that getItemObject returns for this position.
        if (holder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal()) {
            if (position == 0) {
                ((CategoryViewHolder) holder).titleView.setText((String) getItemObject(position));
            } else {
                ((CategoryViewHolder) holder).titleView.setText((String) getItemObject(position));
            }
        } else if (holder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal()) {

            // The cast holds because getItemViewType marks as device rows exactly the positions at
            // which getItemObject returns a device.
            final ExtendedBluetoothDevice deviceEntity = (ExtendedBluetoothDevice) getItemObject(position);
            BluetoothDevice bluetoothDevice = deviceEntity.device;

            ((DeviceViewHolder) holder).device = deviceEntity;

            // The name comes from the BluetoothDevice, not from the name field copied in
            // appendEntity. An empty or null name shows the unknown_device string.
            String name = bluetoothDevice.getName();
            if (!TextUtils.isEmpty(name)) {
                ((DeviceViewHolder) holder).nameView.setText(name);
            } else {
                ((DeviceViewHolder) holder).nameView.setText(R.string.unknown_device);
            }

            BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
            // A device without a BluetoothClass is treated as UNCATEGORIZED, which falls to the
            // default branch and the unknown icon. MISC and PERIPHERAL get that same icon.
            int type = bluetoothClass != null ? bluetoothClass.getMajorDeviceClass()
                    : BluetoothClass.Device.Major.UNCATEGORIZED;
            if (type != BluetoothClass.Device.Major.MISC) {

                switch (type) {
                    case BluetoothClass.Device.Major.AUDIO_VIDEO:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_av);
                        break;
                    case BluetoothClass.Device.Major.COMPUTER:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_computer);
                        break;
                    case BluetoothClass.Device.Major.HEALTH:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_health);
                        break;
                    case BluetoothClass.Device.Major.IMAGING:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_imaging);
                        break;
                    case BluetoothClass.Device.Major.NETWORKING:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_network);
                        break;
                    case BluetoothClass.Device.Major.PERIPHERAL:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_unknown);
                        break;
                    case BluetoothClass.Device.Major.PHONE:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_phone);
                        break;
                    case BluetoothClass.Device.Major.TOY:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_toy);
                        break;
                    case BluetoothClass.Device.Major.WEARABLE:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_wear);
                        break;
                    default:
                        ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_unknown);
                        break;
                }
            } else {
                ((DeviceViewHolder) holder).typeIcon.setImageResource(R.mipmap.device_type_unknown);
            }

            String address = bluetoothDevice.getAddress();
            ((DeviceViewHolder) holder).addressView.setText(address);

            // Bonded rows never show a signal icon; only available rows do.
            if(deviceEntity.isBonded) {
                ((DeviceViewHolder) holder).rssiIcon.setVisibility(View.INVISIBLE);
            } else {
                int rssi = deviceEntity.rssi;

                // A reading of -1000 hides the icon instead of drawing a level.
                if (rssi != -1000) {
                    // Maps rssi onto a 0 to 100 image level: -127 gives 0 and 20 gives 100. For
                    // example, -60 gives 100 * 67 / 147 = 45.58, which truncates to 45.
                    int level = (int) (100f * ((float) rssi + 127f) / 147f);
                    ((DeviceViewHolder) holder).rssiIcon.setImageLevel(level);
                    ((DeviceViewHolder) holder).rssiIcon.setVisibility(View.VISIBLE);
                } else {
                    ((DeviceViewHolder) holder).rssiIcon.setVisibility(View.INVISIBLE);
                }
            }
        } else if (holder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal()) {

        }
    }

    /**
     * Replaces both lists with the given devices and then redraws. A null list leaves both lists
     * empty after the redraw.
     */
    public void setEntityList(List<ExtendedBluetoothDevice> entities) {
        clear();

        if (entities != null) {
            for (ExtendedBluetoothDevice entity : entities) {
                if (entity.isBonded) {
                    // Duplicates within the input are dropped, using
                    // ExtendedBluetoothDevice.equals, so the first occurrence is kept.
                    if (!bondedDevices.contains(entity)) {
                        bondedDevices.add(entity);
                    }
                } else {
                    if (!availableDevices.contains(entity)) {
                        availableDevices.add(entity);
                    }
                }
            }

            sortByRssi(bondedDevices);
            sortByRssi(availableDevices);
        }

        notifyDataSetChanged();
    }

    /**
     * Sorts in place by getRssi(), descending; an empty or null list is left as it is.
     */
    public final void sortByRssi(List<ExtendedBluetoothDevice> list) {
        if (list != null && list.size() >= 1) {
            Collections.sort(list, new Comparator<ExtendedBluetoothDevice>() {
                @Override
                public int compare(ExtendedBluetoothDevice object1, ExtendedBluetoothDevice object2) {
                    // Example: for -40 and -70 this returns -70 - (-40) = -30, so the -40 device
                    // comes first.
                    return (object2.getRssi()) - (object1.getRssi());
                }
            });
        }
    }

    /**
     * Placeholder row with no bound data; onBindViewHolder does nothing for it.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View v) {
            super(v);
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CategoryViewHolder(View v) {
            super(v);

            titleView = (TextView) v.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds the device that was last bound to this row, so a tap reports whichever device the
     * recycled view currently shows.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ImageView typeIcon;
        public TextView nameView;
        public TextView addressView;
        public TextView typeView;
        public ImageView rssiIcon;

        public ExtendedBluetoothDevice device;

        public DeviceViewHolder(View v) {
            super(v);

            typeIcon = (ImageView) v.findViewById(R.id.ivDeviceType);
            nameView = (TextView) v.findViewById(R.id.textview_name);
            typeView = (TextView) v.findViewById(R.id.textview_type);
            rssiIcon = (ImageView) v.findViewById(R.id.rssi);
            addressView = (TextView) v.findViewById(R.id.textview_address);

            // The type text view is hidden for every row; the type is shown only through typeIcon.
            typeView.setVisibility(View.INVISIBLE);

            // The listener is read at click time, not at creation, so a null listener or device
            // simply ignores the tap.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (device != null && listener != null) {
                        listener.onItemClick(device);
                    }
                }
            });
        }
    }

    /**
     * The adapter calls back into its owner through this interface; onItemClick carries the tapped
     * row's device.
     */
    public interface OnAdapterListener {

        void onDataSetChanged();

        void onItemClick(ExtendedBluetoothDevice deviceEntity);
    }
}
