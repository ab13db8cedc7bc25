package com.realsil.ota.ui.menu;

import android.content.Context;
import android.os.Bundle;

import com.realsil.ota.R;
import com.realsil.ota.function.BackgroundDfuActivity;
import com.realsil.ota.function.GattDfuActivity;
import com.realsil.ota.function.HeadsetOtaActivity;
import com.realsil.ota.function.HidOtaActivity;
import com.realsil.ota.function.SppDfuActivity;
import com.realsil.ota.function.UsbDfuActivity;
import com.realsil.ota.function.UsbGattDfuActivity;
import com.realsil.ota.function.mupdate.MulpUpdateConfigActivity;
import com.realsil.ota.ui.AboutActivity;
import com.realsil.sdk.support.menu.ComnMenu;
import com.realsil.sdk.support.permission.PermissionActivity;
import com.realsil.sdk.support.scanner.LeScannerActivity;
import com.realsil.sdk.support.scanner.LegacyScannerActivity;

import java.util.ArrayList;

/**
 * The functions of the OTA module, one row each: the update screens of every transport, the
 * multi-device update, the scanners, the permission check and about.
 */
public class MainMenuFragment extends MenuFragment {

    public static MainMenuFragment newInstance() {
        MainMenuFragment fragment = new MainMenuFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public ArrayList<ComnMenu> getMenus() {
        ArrayList<ComnMenu> menus = new ArrayList<>();
        add(menus, R.string.rtk_ota_menu_gatt, R.string.rtk_ota_menu_gatt_description, GattDfuActivity.class);
        add(menus, R.string.rtk_ota_menu_spp, R.string.rtk_ota_menu_spp_description, SppDfuActivity.class);
        add(menus, R.string.rtk_ota_menu_usb, R.string.rtk_ota_menu_usb_description, UsbDfuActivity.class);
        add(menus, R.string.rtk_ota_menu_usb_gatt, R.string.rtk_ota_menu_usb_gatt_description,
                UsbGattDfuActivity.class);
        add(menus, R.string.rtk_ota_menu_hid, R.string.rtk_ota_menu_hid_description, HidOtaActivity.class);
        add(menus, R.string.rtk_ota_menu_headset, R.string.rtk_ota_menu_headset_description,
                HeadsetOtaActivity.class);
        add(menus, R.string.rtk_ota_menu_background, R.string.rtk_ota_menu_background_description,
                BackgroundDfuActivity.class);
        add(menus, R.string.rtk_ota_menu_multi, R.string.rtk_ota_menu_multi_description,
                MulpUpdateConfigActivity.class);
        add(menus, R.string.rtk_ota_menu_le_scanner, R.string.rtk_ota_menu_le_scanner_description,
                LeScannerActivity.class);
        add(menus, R.string.rtk_ota_menu_legacy_scanner, R.string.rtk_ota_menu_legacy_scanner_description,
                LegacyScannerActivity.class);
        add(menus, R.string.rtk_ota_menu_permission, R.string.rtk_ota_menu_permission_description,
                PermissionActivity.class);
        add(menus, R.string.rtk_ota_menu_about, R.string.rtk_ota_menu_about_description, AboutActivity.class);
        return menus;
    }

    private void add(ArrayList<ComnMenu> menus, int titleResId, int descriptionResId, Class<?> target) {
        Context context = requireContext();
        menus.add(new ComnMenu(context.getString(titleResId), "", context.getString(descriptionResId), target,
                new Bundle()));
    }
}
