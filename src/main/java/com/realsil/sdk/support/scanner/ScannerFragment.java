package com.realsil.sdk.support.scanner;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice;
import com.realsil.sdk.core.bluetooth.scanner.LeScannerPresenter;
import com.realsil.sdk.core.bluetooth.scanner.ScannerCallback;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.core.bluetooth.utils.BluetoothHelper;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseFragment;
import com.realsil.sdk.support.view.LineItemDecoration;

/**
 * Full-screen fragment that lists paired devices and then scanned Bluetooth LE devices in a
 * RecyclerView inside a SwipeRefreshLayout. onCreateView builds the views and the adapter,
 * replaces any earlier presenter, shows the local Bluetooth address when no ScannerParams were
 * given, and calls init. onResume asks the user to turn Bluetooth on if it is off, then starts a
 * scan; pulling to refresh rescans. The callback updates the list and the refresh spinner on the
 * UI thread, and a tap stops scanning and passes the device to the listener.
 */
public class ScannerFragment extends BaseFragment {
    public static final String TAG = "ScannerFragment";

    public static final boolean D = true;

    public static final String EXTRA_KEY_SCAN_PARAMS = "scannerParams";

    public static final String EXTRA_KEY_TITLE = "title";

    public static final String EXTRA_KEY_DEVICE = "device";

    public ScannerDeviceAdapter adapter;

    public OnDeviceSelectedListener listener;

    public LeScannerPresenter presenter;

    public RecyclerView devicesList;

    public SwipeRefreshLayout swipeRefreshLayout;

    public TextView bluetoothAddressView;

    public boolean showBluetoothAddress;

    /**
     * With an empty bundle there are no ScannerParams, so onCreateView shows the local Bluetooth
     * address.
     */
    public static ScannerFragment newInstance() {
        ScannerFragment fragment = new ScannerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each method hops to the UI thread with runOnUiThread because it touches views, and drops the
     * event when the fragment has no activity.
     */
    public ScannerCallback callback = new ScannerCallback() {

        @Override
        public void onAutoScanTrigger() {
            super.onAutoScanTrigger();
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An automatic scan resets the list to paired devices, as startScan does,
                        // so results of an earlier scan do not stay.
                        adapter.setEntityList(presenter.getPairedDevices());
                    }
                });
            }
        }

        @Override
        public void onNewDevice(final ExtendedBluetoothDevice device) {
            super.onNewDevice(device);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.appendEntity(device);
                    }
                });
            }
        }

        @Override
        public void onScanStateChanged(final int state) {
            super.onScanStateChanged(state);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // state 2: scanning in progress
                        swipeRefreshLayout.setRefreshing(state == 2);
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScannerParams params = null;

        Bundle bundle = getArguments();
        if (bundle != null) {
            params = bundle.getParcelable(EXTRA_KEY_SCAN_PARAMS);
            bundle.getString(EXTRA_KEY_TITLE);
        }
        // The address line appears only when no params were passed; any ScannerParams hide it.
        showBluetoothAddress = params == null;

        rootView = inflater.inflate(R.layout.rtk_fragment_scanner, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        bluetoothAddressView = (TextView) rootView.findViewById(R.id.tv_device_bluetooth_address);
        devicesList = (RecyclerView) rootView.findViewById(R.id.devices_list);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startScan();
            }
        });
        // The adapter is created here, before the presenter, so callbacks and startScan that call
        // the adapter find it set.
        setupRecyclerView();

        // A view rebuilt while the fragment lives still holds the old presenter, which is
        // destroyed before a new one replaces it.
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = new LeScannerPresenter(getContext(), params, callback);
        // Missing Bluetooth support only produces a log line and a message dialog; view creation
        // goes on.
        if (!presenter.isBluetoothSupported()) {
            ZLogger.w("This device do not support Bluetooth");

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("This device do not support Bluetooth");

            AlertDialog alertDialog = builder.create();

            alertDialog.show();
        }

        if (showBluetoothAddress) {
            bluetoothAddressView.setText(getString(R.string.rtksdk_device_bluetooth_address,
                    BluetoothHelper.getBluetoothAddress(getContext(), presenter.getBluetoothAdapter())));
            bluetoothAddressView.setVisibility(View.VISIBLE);
        } else {
            bluetoothAddressView.setVisibility(View.GONE);
        }

        // init is the last step, and startScan in onResume runs only after it.
        presenter.init();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released again when the fragment itself is destroyed, after the
        // superclass call.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When Bluetooth is off, the system enable request is launched, but startScan runs at once
        // without waiting for the user's answer.
        if (!presenter.isBluetoothEnabled() && !presenter.isBluetoothEnabled()) {
            ZLogger.d("start bluetooth");
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableAdapter, 35);
        }
        startScan();
    }

    public void setListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called from onResume and from swipe refresh; the list is first reset to paired devices so
     * the scan appends new finds after them.
     */
    public synchronized void startScan() {
        adapter.setEntityList(presenter.getPairedDevices());
        // scan for devices
        presenter.scanDevice(true);
    }

    public final void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        devicesList.setLayoutManager(layoutManager);
        devicesList.setHasFixedSize(true);
        final LineItemDecoration dividerItemDecoration = new LineItemDecoration(getContext(), 1, 8);
        devicesList.addItemDecoration(dividerItemDecoration);

        adapter = new ScannerDeviceAdapter(getContext(), new ScannerDeviceAdapter.OnAdapterListener() {
            @Override
            public void onItemClick(ExtendedBluetoothDevice device) {
                // A tap stops scanning and notifies the listener, which is null until setListener
                // is called; the list stays on screen.
                presenter.scanDevice(false);
                if (listener != null) {
                    listener.onDeviceSelected(device);
                }
            }

            @Override
            public void onDataSetChanged() {

            }
        });
        devicesList.setAdapter(adapter);
    }

    /**
     * Receives the device tapped in the list, after scanning has been stopped.
     */
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(ExtendedBluetoothDevice device);
    }
}
