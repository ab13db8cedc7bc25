/*
 * Shows a dialog that lists Bluetooth LE devices found by a LeScannerPresenter and reports the
 * device the user taps to an OnDeviceSelectedListener. onCreate builds the presenter from optional
 * ScannerParams in the arguments, together with the callback. onCreateDialog then inflates the
 * list and the scan button, calls init on the presenter and, on first creation only, starts a
 * scan. The callback adds each new device to the adapter and switches the button label between
 * cancel and scan. The presenter is released in onDestroyView, and the listener is dropped in
 * onDetach.
 */
package com.realsil.sdk.support.scanner;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice;
import com.realsil.sdk.core.bluetooth.scanner.LeScannerPresenter;
import com.realsil.sdk.core.bluetooth.scanner.ScannerCallback;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.support.R;

public class ScannerDialogFragment extends DialogFragment {
    public static final String TAG = "ScannerDialogFragment";

    public static final String EXTRA_KEY_SCAN_PARAMS = "scannerParams";

    public ScannerDeviceAdapter adapter;

    public OnDeviceSelectedListener listener;

    public LeScannerPresenter presenter;

    public Button scanButton;

    public AlertDialog alertDialog;

    /**
     * Gives the fragment an empty argument bundle and no listener, so onCreate passes null params
     * to the presenter, and a tapped device reaches no one unless the listener field is assigned
     * afterwards.
     */
    public static ScannerDialogFragment getInstance(Context context) {
        ScannerDialogFragment fragment = new ScannerDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When args is null no arguments are set, so getArguments returns null in onCreate and params
     * stays null; the listener lives only in the field, not in the argument bundle.
     */
    public static ScannerDialogFragment getInstance(Bundle args, OnDeviceSelectedListener listener) {
        ScannerDialogFragment fragment = new ScannerDialogFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        ScannerParams params = null;
        if (args != null) {
            params = args.getParcelable(EXTRA_KEY_SCAN_PARAMS);
        }
        // The presenter must exist before onCreateDialog, which calls init on it and uses it from
        // the adapter and button handlers.
        presenter = new LeScannerPresenter(getContext(), params, callback);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.rtksdk_dialog_scanner, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.devices_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rtksdk_title_scanner);

        alertDialog = builder.setView(dialogView).create();
        adapter = new ScannerDeviceAdapter(getActivity(), new ScannerDeviceAdapter.OnAdapterListener() {
            @Override
            public void onItemClick(ExtendedBluetoothDevice device) {
                // Scanning is stopped and the dialog cancelled before the listener hears of the
                // chosen device.
                presenter.scanDevice(false);
                alertDialog.cancel();
                if (listener != null) {
                    listener.onDeviceSelected(device);
                }
            }

            @Override
            public void onDataSetChanged() {

            }
        });
        recyclerView.setAdapter(adapter);
        scanButton = (Button) dialogView.findViewById(R.id.action_scan);
        scanButton.setOnClickListener(v -> {
            int id = v.getId();
            if (id == R.id.action_scan) {
                // One button toggles. During a scan it closes the whole dialog rather than only
                // stopping the scan; otherwise it starts a new scan from the paired list.
                if (presenter.isScanning()) {
                    alertDialog.cancel();
                } else {
                    startScanning();
                }
            }
        });
        // init runs before startScanning, which reads paired devices and starts a scan; a dialog
        // recreated with saved state does not rescan until the button is pressed.
        presenter.init();
        if (savedInstanceState == null) {
            startScanning();
        }
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
        }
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
     * onNewDevice posts to the UI thread because the adapter drives the RecyclerView; devices
     * reported while getActivity is null are dropped.
     */
    public ScannerCallback callback = new ScannerCallback() {
        @Override
        public void onNewDevice(ExtendedBluetoothDevice device) {
            super.onNewDevice(device);
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> adapter.appendEntity(device));
            }
        }

        @Override
        public void onScanStateChanged(int state) {
            super.onScanStateChanged(state);
            // state 2: scanning in progress
            if (state == 2) {
                scanButton.setText(R.string.rtksdk_action_cancel);
            } else {
                scanButton.setText(R.string.rtksdk_action_scan);
            }
        }
    };

    /**
     * The label is set to cancel at once rather than waiting for onScanStateChanged, and the list
     * is reset to the paired devices so each scan appends new finds to them.
     */
    public final void startScanning() {
        scanButton.setText(R.string.rtksdk_action_cancel);
        adapter.setEntityList(presenter.getPairedDevices());
        presenter.scanDevice(true);
    }

    /**
     * Receives the device tapped in the list, called after the scan has stopped and the dialog was
     * cancelled.
     */
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(ExtendedBluetoothDevice device);
    }
}
