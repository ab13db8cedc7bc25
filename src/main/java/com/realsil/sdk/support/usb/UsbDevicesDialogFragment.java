/*
 * Dialog fragment that lists attached USB devices and hands the chosen one to an
 * OnDeviceSelectedListener. onCreate reads optional vendor and product filters from the arguments.
 * onCreateDialog builds the list with a UsbDeviceAdapter and runs a first scan, and the scan
 * button repeats it. scanDevices asks RtkUsbManager for matching devices and replaces the
 * adapter's rows. Tapping a row cancels the dialog and then reports the device. The listener lives
 * only in a field, so a re-created fragment has none, and it is cleared on detach.
 */
package com.realsil.sdk.support.usb;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.support.R;
import com.realsil.sdk.support.view.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog fragment used to show USB devices.
 */
public class UsbDevicesDialogFragment extends DialogFragment {

    public static final String EXTRA_KEY_VENDOR_ID = "vendorId";

    public static final String EXTRA_KEY_PRODUCT_ID = "productId";

    public static final String TAG = "UsbDevicesDialogFragment";

    /**
     * Filter values. The wildcard defaults match any device until onCreate reads the arguments.
     */
    public int vendorId = RtkUsbManager.VENDOR_NA;

    public int productId = RtkUsbManager.PRODUCT_NA;

    /**
     * provide external interface
     */
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(UsbDevice device);
    }

    public Button scanButton;

    public OnDeviceSelectedListener listener;
    public AlertDialog dialog;

    public List<UsbDevice> devices = new ArrayList<>();

    public UsbDeviceAdapter adapter;

    /**
     * Gives an empty arguments Bundle, so both filters stay wildcards and no listener is set.
     */
    public static UsbDevicesDialogFragment getInstance(Context context) {
        UsbDevicesDialogFragment bandDialog = new UsbDevicesDialogFragment();
        Bundle args = new Bundle();
        bandDialog.setArguments(args);
        return bandDialog;
    }

    /**
     * To filter, put vendor and product IDs in args under EXTRA_KEY_VENDOR_ID and
     * EXTRA_KEY_PRODUCT_ID; a missing key means any value.
     */
    public static UsbDevicesDialogFragment getInstance(Bundle args, OnDeviceSelectedListener listener) {
        UsbDevicesDialogFragment bandDialog = new UsbDevicesDialogFragment();
        if (null != args) {
            bandDialog.setArguments(args);
        }

        bandDialog.listener = listener;
        return bandDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            vendorId = args.getInt(EXTRA_KEY_VENDOR_ID, RtkUsbManager.VENDOR_NA);
            productId = args.getInt(EXTRA_KEY_PRODUCT_ID, RtkUsbManager.PRODUCT_NA);
        } else {
            vendorId = RtkUsbManager.VENDOR_NA;
            productId = RtkUsbManager.PRODUCT_NA;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.rtksdk_dialog_scanner, null);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);

        RecyclerView recyclerView = dialogView.findViewById(R.id.devices_list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rtksdk_title_scanner);
        dialog = builder.setView(dialogView)
                .create();

        adapter = new UsbDeviceAdapter(getActivity(), new UsbDeviceAdapter.OnAdapterListener() {

            @Override
            public void onItemClick(UsbDevice item) {
                // The dialog is cancelled first, so the callback runs after the close has been
                // requested.
                dialog.cancel();
                if (listener != null) {
                    listener.onDeviceSelected(item);
                }
            }

            @Override
            public void onDataSetChanged() {
            }
        });

        recyclerView.setAdapter(adapter);

        scanButton = dialogView.findViewById(R.id.action_scan);
        scanButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                super.onNoDoubleClick(v);
                scanDevices();
            }
        });

        // Scans automatically only on first creation. A re-created dialog starts with an empty
        // list until the scan button is pressed.
        if (savedInstanceState == null) {
            scanDevices();
        }

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (listener != null) {
            listener = null;
        }
        super.onDetach();
    }

    /**
     * Requires onCreateDialog to have run, because it uses the adapter built there.
     */
    public final void scanDevices() {

        // Shows the previous results first, then clears them and fetches a fresh list from
        // RtkUsbManager filtered by vendorId and productId.
        adapter.setEntityList(devices);

        ZLogger.v("Trying to find USB device...");

        devices.clear();
        // A null result, returned when the USB service is missing, makes setEntityList leave the
        // adapter empty.
        devices = RtkUsbManager.getInstance(getContext())
                .getDeviceList(vendorId, productId);
        adapter.setEntityList(devices);
    }
}
