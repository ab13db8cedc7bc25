package com.brabevan.omtoolbox;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Each value is copied into any class that reads it when that class is compiled. It can
 * also be used where a constant expression is required, such as an annotation argument or a switch
 * case label. Changing a value here therefore does not reach callers that are already compiled
 * until they are rebuilt.
 */
public final class R2 {

	/**
	 * The values run without a gap from 1238 to 1429, one per field, rising in the same order as
	 * the names sort. That gives 1429 - 1238 + 1 = 192 entries. Keep every value distinct. If two
	 * fields shared a value, a switch using both as case labels would not compile, and code
	 * comparing against one name would also match the other.
	 */
	public static final class dimen {
		public static final int abc_action_bar_content_inset_material = 1238;
		public static final int abc_action_bar_content_inset_with_nav = 1239;
		public static final int abc_action_bar_default_height_material = 1240;
		public static final int abc_action_bar_default_padding_end_material = 1241;
		public static final int abc_action_bar_default_padding_start_material = 1242;
		public static final int abc_action_bar_elevation_material = 1243;
		public static final int abc_action_bar_icon_vertical_padding_material = 1244;
		public static final int abc_action_bar_overflow_padding_end_material = 1245;
		public static final int abc_action_bar_overflow_padding_start_material = 1246;
		public static final int abc_action_bar_stacked_max_height = 1247;
		public static final int abc_action_bar_stacked_tab_max_width = 1248;
		public static final int abc_action_bar_subtitle_bottom_margin_material = 1249;
		public static final int abc_action_bar_subtitle_top_margin_material = 1250;
		public static final int abc_action_button_min_height_material = 1251;
		public static final int abc_action_button_min_width_material = 1252;
		public static final int abc_action_button_min_width_overflow_material = 1253;
		public static final int abc_alert_dialog_button_bar_height = 1254;
		public static final int abc_alert_dialog_button_dimen = 1255;
		public static final int abc_button_inset_horizontal_material = 1256;
		public static final int abc_button_inset_vertical_material = 1257;
		public static final int abc_button_padding_horizontal_material = 1258;
		public static final int abc_button_padding_vertical_material = 1259;
		public static final int abc_cascading_menus_min_smallest_width = 1260;
		public static final int abc_config_prefDialogWidth = 1261;
		public static final int abc_control_corner_material = 1262;
		public static final int abc_control_inset_material = 1263;
		public static final int abc_control_padding_material = 1264;
		public static final int abc_dialog_corner_radius_material = 1265;
		public static final int abc_dialog_fixed_height_major = 1266;
		public static final int abc_dialog_fixed_height_minor = 1267;
		public static final int abc_dialog_fixed_width_major = 1268;
		public static final int abc_dialog_fixed_width_minor = 1269;
		public static final int abc_dialog_list_padding_bottom_no_buttons = 1270;
		public static final int abc_dialog_list_padding_top_no_title = 1271;
		public static final int abc_dialog_min_width_major = 1272;
		public static final int abc_dialog_min_width_minor = 1273;
		public static final int abc_dialog_padding_material = 1274;
		public static final int abc_dialog_padding_top_material = 1275;
		public static final int abc_dialog_title_divider_material = 1276;
		public static final int abc_disabled_alpha_material_dark = 1277;
		public static final int abc_disabled_alpha_material_light = 1278;
		public static final int abc_dropdownitem_icon_width = 1279;
		public static final int abc_dropdownitem_text_padding_left = 1280;
		public static final int abc_dropdownitem_text_padding_right = 1281;
		public static final int abc_edit_text_inset_bottom_material = 1282;
		public static final int abc_edit_text_inset_horizontal_material = 1283;
		public static final int abc_edit_text_inset_top_material = 1284;
		public static final int abc_floating_window_z = 1285;
		public static final int abc_list_item_height_large_material = 1286;
		public static final int abc_list_item_height_material = 1287;
		public static final int abc_list_item_height_small_material = 1288;
		public static final int abc_list_item_padding_horizontal_material = 1289;
		public static final int abc_panel_menu_list_width = 1290;
		public static final int abc_progress_bar_height_material = 1291;
		public static final int abc_search_view_preferred_height = 1292;
		public static final int abc_search_view_preferred_width = 1293;
		public static final int abc_seekbar_track_background_height_material = 1294;
		public static final int abc_seekbar_track_progress_height_material = 1295;
		public static final int abc_select_dialog_padding_start_material = 1296;
		public static final int abc_star_big = 1297;
		public static final int abc_star_medium = 1298;
		public static final int abc_star_small = 1299;
		public static final int abc_switch_padding = 1300;
		public static final int abc_text_size_body_1_material = 1301;
		public static final int abc_text_size_body_2_material = 1302;
		public static final int abc_text_size_button_material = 1303;
		public static final int abc_text_size_caption_material = 1304;
		public static final int abc_text_size_display_1_material = 1305;
		public static final int abc_text_size_display_2_material = 1306;
		public static final int abc_text_size_display_3_material = 1307;
		public static final int abc_text_size_display_4_material = 1308;
		public static final int abc_text_size_headline_material = 1309;
		public static final int abc_text_size_large_material = 1310;
		public static final int abc_text_size_medium_material = 1311;
		public static final int abc_text_size_menu_header_material = 1312;
		public static final int abc_text_size_menu_material = 1313;
		public static final int abc_text_size_small_material = 1314;
		public static final int abc_text_size_subhead_material = 1315;
		public static final int abc_text_size_subtitle_material_toolbar = 1316;
		public static final int abc_text_size_title_material = 1317;
		public static final int abc_text_size_title_material_toolbar = 1318;
		/**
		 * The abc_ entries end here and unprefixed names continue the same sequence. The prefix
		 * does not start a new range, so the count of 192 above spans both groups.
		 */
		public static final int action_bar_size = 1319;
		public static final int activity_horizontal_margin = 1320;
		public static final int activity_vertical_margin_bottom = 1321;
		public static final int appcompat_dialog_background_inset = 1322;
		public static final int btn_height = 1323;
		public static final int cardview_compat_inset_shadow = 1324;
		public static final int cardview_default_elevation = 1325;
		public static final int cardview_default_radius = 1326;
		public static final int clock_face_margin_start = 1327;
		public static final int compat_button_inset_horizontal_material = 1328;
		public static final int compat_button_inset_vertical_material = 1329;
		public static final int compat_button_padding_horizontal_material = 1330;
		public static final int compat_button_padding_vertical_material = 1331;
		public static final int compat_control_corner_material = 1332;
		public static final int compat_notification_large_icon_max_height = 1333;
		public static final int compat_notification_large_icon_max_width = 1334;
		public static final int default_dimension = 1335;
		public static final int design_appbar_elevation = 1336;
		public static final int design_bottom_navigation_active_item_max_width = 1337;
		public static final int design_bottom_navigation_active_item_min_width = 1338;
		public static final int design_bottom_navigation_active_text_size = 1339;
		public static final int design_bottom_navigation_elevation = 1340;
		public static final int design_bottom_navigation_height = 1341;
		public static final int design_bottom_navigation_icon_size = 1342;
		public static final int design_bottom_navigation_item_max_width = 1343;
		public static final int design_bottom_navigation_item_min_width = 1344;
		public static final int design_bottom_navigation_label_padding = 1345;
		public static final int design_bottom_navigation_margin = 1346;
		public static final int design_bottom_navigation_shadow_height = 1347;
		public static final int design_bottom_navigation_text_size = 1348;
		public static final int design_bottom_sheet_elevation = 1349;
		public static final int design_bottom_sheet_modal_elevation = 1350;
		public static final int design_bottom_sheet_peek_height_min = 1351;
		public static final int design_fab_border_width = 1352;
		public static final int design_fab_elevation = 1353;
		public static final int design_fab_image_size = 1354;
		public static final int design_fab_size_mini = 1355;
		public static final int design_fab_size_normal = 1356;
		public static final int design_fab_translation_z_hovered_focused = 1357;
		public static final int design_fab_translation_z_pressed = 1358;
		public static final int design_navigation_elevation = 1359;
		public static final int design_navigation_icon_padding = 1360;
		public static final int design_navigation_icon_size = 1361;
		public static final int design_navigation_item_horizontal_padding = 1362;
		public static final int design_navigation_item_icon_padding = 1363;
		public static final int design_navigation_max_width = 1364;
		public static final int design_navigation_padding_bottom = 1365;
		public static final int design_navigation_separator_vertical_padding = 1366;
		public static final int design_snackbar_action_inline_max_width = 1367;
		public static final int design_snackbar_action_text_color_alpha = 1368;
		public static final int design_snackbar_background_corner_radius = 1369;
		public static final int design_snackbar_elevation = 1370;
		public static final int design_snackbar_extra_spacing_horizontal = 1371;
		public static final int design_snackbar_max_width = 1372;
		public static final int design_snackbar_min_width = 1373;
		public static final int design_snackbar_padding_horizontal = 1374;
		public static final int design_snackbar_padding_vertical = 1375;
		public static final int design_snackbar_padding_vertical_2lines = 1376;
		public static final int design_snackbar_text_size = 1377;
		public static final int design_tab_max_width = 1378;
		public static final int design_tab_scrollable_min_width = 1379;
		public static final int design_tab_text_size = 1380;
		public static final int design_tab_text_size_2line = 1381;
		public static final int design_textinput_caption_translate_y = 1382;
		public static final int disabled_alpha_material_dark = 1383;
		public static final int disabled_alpha_material_light = 1384;
		public static final int divider_height = 1385;
		public static final int fastscroll_default_thickness = 1386;
		public static final int fastscroll_margin = 1387;
		public static final int fastscroll_minimum_range = 1388;
		public static final int highlight_alpha_material_colored = 1389;
		public static final int highlight_alpha_material_dark = 1390;
		public static final int highlight_alpha_material_light = 1391;
		public static final int hint_alpha_material_dark = 1392;
		public static final int hint_alpha_material_light = 1393;
		public static final int hint_pressed_alpha_material_dark = 1394;
		public static final int hint_pressed_alpha_material_light = 1395;
		public static final int item_height = 1396;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 1397;
		public static final int item_touch_helper_swipe_escape_max_velocity = 1398;
		public static final int item_touch_helper_swipe_escape_velocity = 1399;
		public static final int material_clock_display_padding = 1400;
		public static final int material_clock_face_margin_top = 1401;
		public static final int material_clock_hand_center_dot_radius = 1402;
		public static final int material_clock_hand_padding = 1403;
		public static final int material_clock_hand_stroke_width = 1404;
		public static final int material_clock_number_text_size = 1405;
		public static final int material_clock_period_toggle_height = 1406;
		public static final int material_clock_period_toggle_margin_left = 1407;
		public static final int material_clock_period_toggle_width = 1408;
		public static final int material_clock_size = 1409;
		public static final int material_cursor_inset_bottom = 1410;
		public static final int material_cursor_inset_top = 1411;
		public static final int material_cursor_width = 1412;
		public static final int material_emphasis_disabled = 1413;
		public static final int material_emphasis_high_type = 1414;
		public static final int material_emphasis_medium = 1415;
		public static final int material_filled_edittext_font_1_3_padding_bottom = 1416;
		public static final int material_filled_edittext_font_1_3_padding_top = 1417;
		public static final int material_filled_edittext_font_2_0_padding_bottom = 1418;
		public static final int material_filled_edittext_font_2_0_padding_top = 1419;
		public static final int material_font_1_3_box_collapsed_padding_top = 1420;
		public static final int material_font_2_0_box_collapsed_padding_top = 1421;
		public static final int material_helper_text_default_padding_top = 1422;
		public static final int material_helper_text_font_1_3_padding_horizontal = 1423;
		public static final int material_helper_text_font_1_3_padding_top = 1424;
		public static final int material_input_text_to_prefix_suffix_padding = 1425;
		public static final int material_text_view_test_line_height = 1426;
		public static final int material_text_view_test_line_height_override = 1427;
		public static final int material_timepicker_dialog_buttons_margin_top = 1428;
		/**
		 * This is the last dimen entry. A field added after it would take 1430 if the run stays
		 * gap-free, which is still below the first drawable value of 1640, so the two ranges would
		 * not collide.
		 */
		public static final int mtrl_alert_dialog_background_inset_bottom = 1429;
	}

	/**
	 * This class follows the same pattern as dimen: consecutive values from 1640 to 1801 in name
	 * order, giving 1801 - 1640 + 1 = 162 entries. No value appears in both classes, so a number
	 * alone identifies both its name and its nested class. If the numbering is kept contiguous, a
	 * field inserted alphabetically in the middle shifts every later value by one. As with any
	 * change here, callers only see the new values after they are recompiled.
	 */
	public static final class drawable {
		public static final int abc_ab_share_pack_mtrl_alpha = 1640;
		public static final int abc_action_bar_item_background_material = 1641;
		public static final int abc_btn_borderless_material = 1642;
		public static final int abc_btn_check_material = 1643;
		public static final int abc_btn_check_material_anim = 1644;
		/**
		 * The numeric suffixes _000 and _015 are part of the names as they stand. Because values
		 * follow name order, the _000 field always gets the lower number of each such pair.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 1645;
		public static final int abc_btn_check_to_on_mtrl_015 = 1646;
		public static final int abc_btn_colored_material = 1647;
		public static final int abc_btn_default_mtrl_shape = 1648;
		public static final int abc_btn_radio_material = 1649;
		public static final int abc_btn_radio_material_anim = 1650;
		public static final int abc_btn_radio_to_on_mtrl_000 = 1651;
		public static final int abc_btn_radio_to_on_mtrl_015 = 1652;
		/**
		 * These suffixes sort as text, so _00001 comes before _00012. That order matches their
		 * numeric order only because both have the same number of digits.
		 */
		public static final int abc_btn_switch_to_on_mtrl_00001 = 1653;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 1654;
		public static final int abc_cab_background_internal_bg = 1655;
		public static final int abc_cab_background_top_material = 1656;
		public static final int abc_cab_background_top_mtrl_alpha = 1657;
		public static final int abc_control_background_material = 1658;
		public static final int abc_dialog_material_background = 1659;
		public static final int abc_edit_text_material = 1660;
		public static final int abc_ic_ab_back_material = 1661;
		public static final int abc_ic_arrow_drop_right_black_24dp = 1662;
		public static final int abc_ic_clear_material = 1663;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 1664;
		public static final int abc_ic_go_search_api_material = 1665;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 1666;
		public static final int abc_ic_menu_cut_mtrl_alpha = 1667;
		public static final int abc_ic_menu_overflow_material = 1668;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 1669;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 1670;
		public static final int abc_ic_menu_share_mtrl_alpha = 1671;
		public static final int abc_ic_search_api_material = 1672;
		public static final int abc_ic_star_black_16dp = 1673;
		public static final int abc_ic_star_black_36dp = 1674;
		public static final int abc_ic_star_black_48dp = 1675;
		public static final int abc_ic_star_half_black_16dp = 1676;
		public static final int abc_ic_star_half_black_36dp = 1677;
		public static final int abc_ic_star_half_black_48dp = 1678;
		public static final int abc_ic_voice_search_api_material = 1679;
		public static final int abc_item_background_holo_dark = 1680;
		public static final int abc_item_background_holo_light = 1681;
		public static final int abc_list_divider_material = 1682;
		public static final int abc_list_divider_mtrl_alpha = 1683;
		public static final int abc_list_focused_holo = 1684;
		public static final int abc_list_longpressed_holo = 1685;
		public static final int abc_list_pressed_holo_dark = 1686;
		public static final int abc_list_pressed_holo_light = 1687;
		public static final int abc_list_selector_background_transition_holo_dark = 1688;
		public static final int abc_list_selector_background_transition_holo_light = 1689;
		public static final int abc_list_selector_disabled_holo_dark = 1690;
		public static final int abc_list_selector_disabled_holo_light = 1691;
		public static final int abc_list_selector_holo_dark = 1692;
		public static final int abc_list_selector_holo_light = 1693;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 1694;
		public static final int abc_popup_background_mtrl_mult = 1695;
		public static final int abc_ratingbar_indicator_material = 1696;
		public static final int abc_ratingbar_material = 1697;
		public static final int abc_ratingbar_small_material = 1698;
		public static final int abc_scrubber_control_off_mtrl_alpha = 1699;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1700;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1701;
		public static final int abc_scrubber_primary_mtrl_alpha = 1702;
		public static final int abc_scrubber_track_mtrl_alpha = 1703;
		public static final int abc_seekbar_thumb_material = 1704;
		public static final int abc_seekbar_tick_mark_material = 1705;
		public static final int abc_seekbar_track_material = 1706;
		public static final int abc_spinner_mtrl_am_alpha = 1707;
		public static final int abc_spinner_textfield_background_material = 1708;
		public static final int abc_star_black_48dp = 1709;
		public static final int abc_star_half_black_48dp = 1710;
		public static final int abc_switch_thumb_material = 1711;
		public static final int abc_switch_track_mtrl_alpha = 1712;
		public static final int abc_tab_indicator_material = 1713;
		public static final int abc_tab_indicator_mtrl_alpha = 1714;
		public static final int abc_text_cursor_material = 1715;
		public static final int abc_text_select_handle_left_mtrl = 1716;
		public static final int abc_text_select_handle_left_mtrl_dark = 1717;
		public static final int abc_text_select_handle_left_mtrl_light = 1718;
		public static final int abc_text_select_handle_middle_mtrl = 1719;
		public static final int abc_text_select_handle_middle_mtrl_dark = 1720;
		public static final int abc_text_select_handle_middle_mtrl_light = 1721;
		public static final int abc_text_select_handle_right_mtrl = 1722;
		public static final int abc_text_select_handle_right_mtrl_dark = 1723;
		public static final int abc_text_select_handle_right_mtrl_light = 1724;
		public static final int abc_textfield_activated_mtrl_alpha = 1725;
		public static final int abc_textfield_default_mtrl_alpha = 1726;
		public static final int abc_textfield_search_activated_mtrl_alpha = 1727;
		public static final int abc_textfield_search_default_mtrl_alpha = 1728;
		public static final int abc_textfield_search_material = 1729;
		public static final int abc_vector_test = 1730;
		/**
		 * As in dimen, the abc_ entries end here and the remaining names continue the one sequence
		 * without a break. The whole class stays a single run from 1640 to 1801.
		 */
		public static final int action_bar_shadow = 1731;
		public static final int avd_hide_password = 1732;
		public static final int avd_show_password = 1733;
		public static final int btn_checkbox_checked_mtrl = 1734;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1735;
		public static final int btn_checkbox_unchecked_mtrl = 1736;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1737;
		public static final int btn_radio_off_mtrl = 1738;
		public static final int btn_radio_off_to_on_mtrl_animation = 1739;
		public static final int btn_radio_on_mtrl = 1740;
		public static final int btn_radio_on_to_off_mtrl_animation = 1741;
		public static final int design_bottom_navigation_item_background = 1742;
		public static final int design_fab_background = 1743;
		public static final int design_ic_visibility = 1744;
		public static final int design_ic_visibility_off = 1745;
		public static final int design_password_eye = 1746;
		public static final int design_snackbar_background = 1747;
		public static final int dialog_white_radius_bg = 1748;
		public static final int divider = 1749;
		public static final int ic_action_notify_cancel = 1750;
		public static final int ic_arrow_down_24 = 1751;
		public static final int ic_arrow_up_24 = 1752;
		public static final int ic_clock_black_24dp = 1753;
		public static final int ic_dfu = 1754;
		public static final int ic_feature_bg_normal = 1755;
		public static final int ic_feature_bg_press = 1756;
		public static final int ic_feature_selector = 1757;
		public static final int ic_keyboard_black_24dp = 1758;
		public static final int ic_mtrl_checked_circle = 1759;
		public static final int ic_mtrl_chip_checked_black = 1760;
		public static final int ic_mtrl_chip_checked_circle = 1761;
		public static final int ic_mtrl_chip_close_circle = 1762;
		public static final int ic_sort_24 = 1763;
		public static final int ic_stat_notify_dfu = 1764;
		public static final int item_white_gray_selector = 1765;
		public static final int material_cursor_drawable = 1766;
		public static final int material_ic_calendar_black_24dp = 1767;
		public static final int material_ic_clear_black_24dp = 1768;
		public static final int material_ic_edit_black_24dp = 1769;
		public static final int material_ic_keyboard_arrow_left_black_24dp = 1770;
		public static final int material_ic_keyboard_arrow_next_black_24dp = 1771;
		public static final int material_ic_keyboard_arrow_previous_black_24dp = 1772;
		public static final int material_ic_keyboard_arrow_right_black_24dp = 1773;
		public static final int material_ic_menu_arrow_down_black_24dp = 1774;
		public static final int material_ic_menu_arrow_up_black_24dp = 1775;
		public static final int mtrl_dialog_background = 1776;
		public static final int mtrl_dropdown_arrow = 1777;
		public static final int mtrl_ic_arrow_drop_down = 1778;
		public static final int mtrl_ic_arrow_drop_up = 1779;
		public static final int mtrl_ic_cancel = 1780;
		public static final int mtrl_ic_error = 1781;
		public static final int mtrl_popupmenu_background = 1782;
		public static final int mtrl_popupmenu_background_dark = 1783;
		public static final int mtrl_tabs_default_indicator = 1784;
		public static final int navigation_empty_icon = 1785;
		public static final int notification_action_background = 1786;
		public static final int notification_bg = 1787;
		public static final int notification_bg_low = 1788;
		public static final int notification_bg_low_normal = 1789;
		public static final int notification_bg_low_pressed = 1790;
		public static final int notification_bg_normal = 1791;
		public static final int notification_bg_normal_pressed = 1792;
		public static final int notification_icon_background = 1793;
		public static final int notification_template_icon_bg = 1794;
		public static final int notification_template_icon_low_bg = 1795;
		public static final int notification_tile_bg = 1796;
		public static final int notify_panel_notification_icon_bg = 1797;
		public static final int test_custom_background = 1798;
		public static final int test_level_drawable = 1799;
		public static final int tooltip_frame_dark = 1800;
		/**
		 * This is the last drawable entry. A field sorting after tooltip_frame_light would take
		 * 1802 if the run stays gap-free.
		 */
		public static final int tooltip_frame_light = 1801;
	}
}
