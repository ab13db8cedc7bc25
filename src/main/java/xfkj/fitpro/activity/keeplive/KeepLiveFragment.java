/*
 * Each instance is one page of the background-permission guide, chosen by a kind number stored in
 * its arguments. The kind picks both the layout that is inflated and the settings screen that its
 * button opens. The launch falls back to the app's details page when the phone has no activity for
 * the chosen action.
 */
package xfkj.fitpro.activity.keeplive;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.databinding.FragmentKeepLiveAutoStartBinding;
import xfkj.fitpro.databinding.FragmentKeepLiveNotifiPermiBinding;
import xfkj.fitpro.databinding.FragmentKeepLiveSaveBatteryBinding;

/**
 * One page of the background-permission guide: what the phone must allow so that the app keeps
 * running with the watch, and a button that opens the phone's page for it: the app's own settings
 * (auto start and background running), the notification access (the notification listener keeps
 * the app alive and passes messages on) or the battery optimisation list.
 */
public class KeepLiveFragment extends Fragment {
    /**
     * These kinds are also the page positions used by BackPermissionSettingsActivity.
     */
    public static final int AUTO_START = 0;
    public static final int NOTIFICATION = 1;
    public static final int SAVE_BATTERY = 2;
    private static final String ARG_KIND = "kind";
    private static final String TAG = "KeepLiveFragment";

    /**
     * The kind goes into the argument bundle rather than a field, so a fragment the framework
     * recreates still knows its page.
     */
    public static KeepLiveFragment newInstance(int kind) {
        KeepLiveFragment fragment = new KeepLiveFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_KIND, kind);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A missing bundle, or a bundle without the key, both count as AUTO_START.
     */
    private int getKind() {
        return getArguments() == null ? AUTO_START : getArguments().getInt(ARG_KIND, AUTO_START);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewBinding binding;
        Button button;
        // Any number other than 1 or 2, including a bad argument, falls through to the auto start
        // layout.
        switch (getKind()) {
            case NOTIFICATION: {
                FragmentKeepLiveNotifiPermiBinding page = FragmentKeepLiveNotifiPermiBinding.inflate(inflater, container, false);
                binding = page;
                button = page.btnClick1;
                break;
            }
            case SAVE_BATTERY: {
                FragmentKeepLiveSaveBatteryBinding page = FragmentKeepLiveSaveBatteryBinding.inflate(inflater, container, false);
                binding = page;
                button = page.btnClick1;
                break;
            }
            case AUTO_START:
            default: {
                FragmentKeepLiveAutoStartBinding page = FragmentKeepLiveAutoStartBinding.inflate(inflater, container, false);
                binding = page;
                button = page.btnClick1;
                break;
            }
        }
        // Each of the three layouts has a button with the id btnClick1, so one listener line
        // serves whichever page was inflated.
        button.setOnClickListener(v -> openSettings());
        return binding.getRoot();
    }

    /**
     * The kind is read again here instead of being passed from onCreateView, so the button and the
     * layout always agree. Example: SAVE_BATTERY on API 22 fails the version test and opens the
     * app's details page, the same as AUTO_START.
     */
    private void openSettings() {
        String packageName = requireContext().getPackageName();
        Intent intent;
        if (getKind() == NOTIFICATION) {
            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        } else if (getKind() == SAVE_BATTERY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        } else {
            // Uri.fromParts builds "package:" plus the package name, which names the app whose
            // details page is shown.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Some phones have no such page; the app's own settings page is always there.
            Log.w(TAG, "no page for " + intent.getAction());
            // The fallback sends the user to the same app details page that AUTO_START uses.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
        }
    }
}
