package xfkj.fitpro.activity.debug;

import xfkj.fitpro.activity.clockDial.watchTheme1.ClockDialListActivity;

/**
 * 调试页进入的表盘列表：表盘信息已缓存时打开，与表盘管理页相同
 */
public class ClockDialListDebugActivity extends ClockDialListActivity {
}
