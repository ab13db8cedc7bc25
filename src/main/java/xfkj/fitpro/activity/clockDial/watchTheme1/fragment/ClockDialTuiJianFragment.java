package xfkj.fitpro.activity.clockDial.watchTheme1.fragment;

/**
 * The recommended watch faces of ClockDialListActivity (the server's other categories), in the
 * same grid as the default ones; the activity hands the faces in with setData.
 */
public class ClockDialTuiJianFragment extends ClockDialMoRenFragment {
}
