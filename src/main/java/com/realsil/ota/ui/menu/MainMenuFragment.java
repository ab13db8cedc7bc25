/*
 * Supplies MenuFragment with its row list. Each row is built from a title and a description string
 * resource plus the activity class it starts, and rows appear in the order they are added.
 */
package com.realsil.ota.ui.menu;

import android.content.Context;
import android.os.Bundle;

import com.realsil.ota.R;
import com.realsil.ota.function.mupdate.MulpUpdateConfigActivity;
import com.realsil.sdk.support.menu.ComnMenu;
import com.realsil.sdk.support.permission.PermissionActivity;
import com.realsil.sdk.support.scanner.LeScannerActivity;
import com.realsil.sdk.support.scanner.LegacyScannerActivity;

import java.util.ArrayList;

/**
 * The functions of the OTA module, one row each: the multi-device update, the scanners and the
 * permission check.
 */
public class MainMenuFragment extends MenuFragment {

    public static MainMenuFragment newInstance() {
        MainMenuFragment fragment = new MainMenuFragment();
        // An empty argument bundle, so getArguments returns a bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public ArrayList<ComnMenu> getMenus() {
        ArrayList<ComnMenu> menus = new ArrayList<>();
        add(menus, R.string.rtk_ota_menu_multi, R.string.rtk_ota_menu_multi_description,
                MulpUpdateConfigActivity.class);
        add(menus, R.string.rtk_ota_menu_le_scanner, R.string.rtk_ota_menu_le_scanner_description,
                LeScannerActivity.class);
        add(menus, R.string.rtk_ota_menu_legacy_scanner, R.string.rtk_ota_menu_legacy_scanner_description,
                LegacyScannerActivity.class);
        add(menus, R.string.rtk_ota_menu_permission, R.string.rtk_ota_menu_permission_description,
                PermissionActivity.class);
        return menus;
    }

    /**
     * requireContext throws when the fragment has no context, so getMenus must only be called
     * while the fragment is attached. The second row field is left empty, and each row gets its
     * own empty Bundle.
     */
    private void add(ArrayList<ComnMenu> menus, int titleResId, int descriptionResId, Class<?> target) {
        Context context = requireContext();
        menus.add(new ComnMenu(context.getString(titleResId), "", context.getString(descriptionResId), target,
                new Bundle()));
    }
}
