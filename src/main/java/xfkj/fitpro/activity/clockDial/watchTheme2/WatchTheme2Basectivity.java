/*
 * Empty abstract base for theme activities, adding nothing to NewBaseActivity.
 */
package xfkj.fitpro.activity.clockDial.watchTheme2;

import xfkj.fitpro.base.NewBaseActivity;

public abstract class WatchTheme2Basectivity extends NewBaseActivity {
}
