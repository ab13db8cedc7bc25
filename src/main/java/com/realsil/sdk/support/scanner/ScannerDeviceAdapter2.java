/*
 * Shows scanned Bluetooth devices in a RecyclerView backed by one flat list of wrapper rows. Each
 * wrapper carries a view type and a state number, and the state alone fixes its section.
 * setEntityList builds the title rows and a trailing empty row, then adds one wrapper per device.
 * appendEntity adds or refreshes a single device wrapper. After every change sortItems orders rows
 * by state and then by rssi, so row position is just the index into items.
 */
package com.realsil.sdk.support.scanner;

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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScannerDeviceAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds title, device and empty rows together; the index in this list is the adapter position.
     */
    public List<DeviceEntityWrapper> items = new ArrayList<>();
    public Context context;
    public final LayoutInflater inflater;
    public OnAdapterListener listener;

    public enum ITEM_TYPE {
        ITEM_TYPE_CATEGORY,
        ITEM_TYPE_DEVICE,
        ITEM_TYPE_EMPTY,
    }

    public ScannerDeviceAdapter2(Context context, OnAdapterListener listener) {
        super();

        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void clear() {
        if (items != null) {
            items.clear();
        } else {
            items = new ArrayList<>();
        }
    }

    /**
     * Wraps the device as state 1 (bonded) or 3 (available). Title and empty rows come only from
     * setEntityList, so appending into a list that was never set produces device rows only.
     */
    public void appendEntity(ExtendedBluetoothDevice device) {

        if (device == null) {
            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        DeviceEntityWrapper entityWrapper;

        if (device.isBonded) {
            entityWrapper = new DeviceEntityWrapper(ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal(), 1, null, device);
        } else {
            entityWrapper = new DeviceEntityWrapper(ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal(), 3, null, device);
        }

        // contains relies on DeviceEntityWrapper.equals, so a device seen before matches its
        // wrapper as long as its bonded state is unchanged.
        if (!items.contains(entityWrapper)) {
            items.add(entityWrapper);

            sortItems(items);
            // Both an addition and an update re-sort and redraw.
            notifyDataSetChanged();
        } else {
            int position = items.indexOf(entityWrapper);

            if (position < 0) {
                return;
            }

            // Swaps in the new device object, which carries the latest rssi that the sort reads.
            // The wrapper's own rssi and address fields are not refreshed.
            items.get(position).device = device;
            sortItems(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The count is the number of wrappers, titles and the empty row included, so 2 bonded and
        // 1 available after setEntityList give 6 rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Returns the wrapper at that index, or null when the list is empty or null.
     */
    public Object getItemObject(int postion) {
        if (items != null && items.size() > 0) {
            return items.get(postion);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null wrapper reports the empty type, but with no items getItemCount is 0, so that case
        // is not reached through normal binding.
        DeviceEntityWrapper wrapper = (DeviceEntityWrapper) getItemObject(position);
        if (wrapper != null) {
            return wrapper.viewType;
        } else {
            return ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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

        if (holder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal()) {
            // Both branches show the title stored in the wrapper; device rows carry a null title.
            if (position == 0) {
                ((CategoryViewHolder) holder).titleView.setText(((DeviceEntityWrapper) getItemObject(position)).title);
            } else {
                ((CategoryViewHolder) holder).titleView.setText(((DeviceEntityWrapper) getItemObject(position)).title);
            }
        } else if (holder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal()) {
            // Device rows always wrap a non-null device, since only setEntityList and appendEntity
            // create them, each passing a device.
            final ExtendedBluetoothDevice deviceEntity = ((DeviceEntityWrapper) getItemObject(position)).device;
            BluetoothDevice bluetoothDevice = deviceEntity.device;

            ((DeviceViewHolder) holder).device = deviceEntity;

            // The name comes from the BluetoothDevice itself; an empty or null name shows the
            // unknown_device string.
            String name = bluetoothDevice.getName();
            if (!TextUtils.isEmpty(name)) {
                ((DeviceViewHolder) holder).nameView.setText(name);
            } else {
                ((DeviceViewHolder) holder).nameView.setText(R.string.unknown_device);
            }

            String address = bluetoothDevice.getAddress();

            ((DeviceViewHolder) holder).addressView.setText(address);

            // Bonded rows hide the signal icon. For the others, -1000 hides it too, and any other
            // reading maps 100 * (rssi + 127) / 147 onto the image level, e.g. -60 gives 45.
            if(deviceEntity.isBonded) {
                ((DeviceViewHolder) holder).rssiIcon.setVisibility(View.INVISIBLE);
            } else {
                int rssi = deviceEntity.rssi;

                if (rssi != -1000) {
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
     * Rebuilds items from scratch and redraws. A null list still yields the two titles and the
     * empty row, which sort to bonded title, available title, empty.
     */
    public void setEntityList(List<ExtendedBluetoothDevice> deviceEntities) {
        clear();

        // States 0, 2 and 4 place these rows before the bonded devices, before the available
        // devices, and at the very end once sorted.
        items.add(new DeviceEntityWrapper(ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal(), 0,
                context.getString(R.string.rtksdk_scanner_subtitle_bonded_devices), null));
        items.add(new DeviceEntityWrapper(ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal(), 2,
                context.getString(R.string.rtksdk_scanner_subtitle_available_devices), null));
        items.add(new DeviceEntityWrapper(ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal(), 4,
                context.getString(R.string.rtksdk_scanner_subtitle_bonded_devices), null));

        if (deviceEntities != null) {
            for (ExtendedBluetoothDevice deviceEntity : deviceEntities) {
                DeviceEntityWrapper entityWrapper;

                if (deviceEntity.isBonded) {
                    entityWrapper = new DeviceEntityWrapper(ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal(), 1, null, deviceEntity);
                } else {
                    entityWrapper = new DeviceEntityWrapper(ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal(), 3, null, deviceEntity);
                }

                // A duplicate device within the input is skipped because its wrapper equals the
                // one already added.
                if (!items.contains(entityWrapper)) {
                    items.add(entityWrapper);
                }
            }

            sortItems(items);
        }

        notifyDataSetChanged();
    }

    /**
     * Rows order by ascending state, so each title precedes its devices and the empty row comes
     * last. Rows of equal state that both carry a device order by live rssi, strongest first.
     */
    public final void sortItems(List<DeviceEntityWrapper> items) {
        if (items != null && items.size() >= 1) {
            Collections.sort(items, new Comparator<DeviceEntityWrapper>() {
                @Override
                public int compare(DeviceEntityWrapper object1, DeviceEntityWrapper object2) {
                    //compare state first
                    if (object2.state > object1.state) {
                        return -1;
                    } else if (object2.state < object1.state) {
                        return 1;
                    }

                    // Title and empty rows never share a state with each other or with devices, so
                    // this zero result only arises when two null-device wrappers of the same state
                    // meet.
                    if (object2.device == null || object1.device == null) {
                        return 0;
                    }

                    // Reads the live device rssi, not the wrapper snapshot. Example: -50 against
                    // -80 returns -80 - (-50) = -30, putting -50 first.
                    return (object2.device.getRssi()) - (object1.device.getRssi());
                }
            });
        }
    }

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

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView addressView;
        public TextView typeView;
        public ImageView rssiIcon;

        public ExtendedBluetoothDevice device;

        public DeviceViewHolder(View v) {
            super(v);

            nameView = (TextView) v.findViewById(R.id.textview_name);
            typeView = (TextView) v.findViewById(R.id.textview_type);
            rssiIcon = (ImageView) v.findViewById(R.id.rssi);
            addressView = (TextView) v.findViewById(R.id.textview_address);

            typeView.setVisibility(View.INVISIBLE);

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

    public interface OnAdapterListener {

        void onDataSetChanged();

        void onItemClick(ExtendedBluetoothDevice deviceEntity);
    }

    /**
     * One row of the list. For device rows, viewType and state decide the section, and device
     * holds the data shown.
     */
    public class DeviceEntityWrapper {
        public int viewType;
        public int state;
        //state define
        //0  - bonded devices title
        //1  - bonded devices
        //2  - Available devices title
        //3  - Available devices
        //4  - empty item
        public ExtendedBluetoothDevice device;
        /**
         * rssi and address are copied once at construction from a non-null device and are not
         * updated afterwards.
         */
        public int rssi;
        public String address;
        public String title;

        public DeviceEntityWrapper(int viewType, int state, String title, ExtendedBluetoothDevice device) {
            this.viewType = viewType;
            this.state = state;
            this.title = title;
            this.device = device;

            if (device != null) {
                this.rssi = device.getRssi();
                this.address = device.getDevice().getAddress();
            }
        }

        /**
         * Two wrappers match when viewType and state are equal and their devices are both null or
         * equal by the device's own equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DeviceEntityWrapper) {
                if (this.viewType != ((DeviceEntityWrapper) obj).viewType) {
                    return false;
                }

                if (this.state != ((DeviceEntityWrapper) obj).state) {
                    return false;
                }

                if (this.device == null) {
                    return ((DeviceEntityWrapper) obj).device == null;
                }

                return this.device.equals(((DeviceEntityWrapper) obj).device);
            }

            // Anything that is not a wrapper falls back to Object identity, which for a different
            // type is false.
            return super.equals(obj);
        }
    }
}
