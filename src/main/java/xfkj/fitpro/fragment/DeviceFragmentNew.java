package xfkj.fitpro.fragment;

import xfkj.fitpro.fragment.base.DeviceBaseFragment;

/**
 * The device tab of the home screen (DeviceBaseFragment.newInstance): the bound watch's state and
 * the entries to its settings, on the fragment_device_new layout that DeviceBaseFragment binds.
 */
public class DeviceFragmentNew extends DeviceBaseFragment {
}
