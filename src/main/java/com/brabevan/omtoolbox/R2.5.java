package com.brabevan.omtoolbox;

/**
 * Every member is a static final int set from a literal, so each one is a compile-time constant.
 * The compiler copies the number into every class that names it, and those classes keep the old
 * number until they are recompiled. Because they are constants, they can also serve as switch case
 * labels and annotation values. No number appears twice across the nested classes. Layout, menu,
 * plurals and string together fill 2281 to 2573 without a gap, and style sits apart at 3236 to
 * 3298.
 */
public final class R2 {
    /**
     * This single entry takes 2405, wedged between menu's 2404 and the first string at 2406. Any
     * other number given to it must stay clear of both neighbouring runs.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description=2405;
    }

    /**
     * Values rise by exactly one per entry in ASCII order of the names. That is why
     * abc_activity_chooser_view_see_all (2410) comes before
     * abc_activitychooserview_choose_application (2411): '_' sorts below 'c'. The class holds 168
     * entries, from 2406 to 2573. Inserting a name in sorted order means renumbering every later
     * entry, or both the order and the one-step spacing stop holding.
     */
    public static final class string {
        public static final int abc_action_bar_home_description=2406;
        public static final int abc_action_bar_up_description=2407;
        public static final int abc_action_menu_overflow_description=2408;
        public static final int abc_action_mode_done=2409;
        public static final int abc_activity_chooser_view_see_all=2410;
        public static final int abc_activitychooserview_choose_application=2411;
        public static final int abc_capital_off=2412;
        public static final int abc_capital_on=2413;
        public static final int abc_menu_alt_shortcut_label=2414;
        public static final int abc_menu_ctrl_shortcut_label=2415;
        public static final int abc_menu_delete_shortcut_label=2416;
        public static final int abc_menu_enter_shortcut_label=2417;
        public static final int abc_menu_function_shortcut_label=2418;
        public static final int abc_menu_meta_shortcut_label=2419;
        public static final int abc_menu_shift_shortcut_label=2420;
        public static final int abc_menu_space_shortcut_label=2421;
        public static final int abc_menu_sym_shortcut_label=2422;
        public static final int abc_prepend_shortcut_label=2423;
        public static final int abc_search_hint=2424;
        public static final int abc_searchview_description_clear=2425;
        public static final int abc_searchview_description_query=2426;
        public static final int abc_searchview_description_search=2427;
        public static final int abc_searchview_description_submit=2428;
        public static final int abc_searchview_description_voice=2429;
        public static final int abc_shareactionprovider_share_with=2430;
        public static final int abc_shareactionprovider_share_with_application=2431;
        public static final int abc_toolbar_collapse_description=2432;
        public static final int app_name=2433;
        public static final int appbar_scrolling_view_behavior=2434;
        public static final int bottom_sheet_behavior=2435;
        public static final int bottomsheet_action_expand_halfway=2436;
        public static final int cancel=2437;
        public static final int character_counter_content_description=2438;
        public static final int character_counter_overflowed_content_description=2439;
        public static final int character_counter_pattern=2440;
        public static final int check_dfu_file=2441;
        public static final int checking=2442;
        public static final int chip_text=2443;
        public static final int clear_text_end_icon_content_description=2444;
        public static final int connected=2445;
        public static final int connecting=2446;
        public static final int device_name=2447;
        public static final int dfu_6620_function_title=2448;
        public static final int dfu_action_abort=2449;
        public static final int dfu_channel_description=2450;
        public static final int dfu_channel_name=2451;
        public static final int dfu_file_size_text=2452;
        public static final int dfu_file_status_invalid=2453;
        public static final int dfu_function_title=2454;
        public static final int dfu_status_aborted=2455;
        public static final int dfu_status_aborted_msg=2456;
        public static final int dfu_status_aborting=2457;
        public static final int dfu_status_completed=2458;
        public static final int dfu_status_completed_msg=2459;
        public static final int dfu_status_connecting=2460;
        public static final int dfu_status_connecting_msg=2461;
        public static final int dfu_status_disconnecting=2462;
        public static final int dfu_status_disconnecting_msg=2463;
        public static final int dfu_status_error=2464;
        public static final int dfu_status_error_msg=2465;
        public static final int dfu_status_fialed=2466;
        public static final int dfu_status_foreground_content=2467;
        public static final int dfu_status_foreground_title=2468;
        public static final int dfu_status_initializing=2469;
        public static final int dfu_status_starting=2470;
        public static final int dfu_status_starting_msg=2471;
        public static final int dfu_status_successed=2472;
        public static final int dfu_status_switching_to_dfu=2473;
        public static final int dfu_status_switching_to_dfu_msg=2474;
        public static final int dfu_status_uploading=2475;
        public static final int dfu_status_uploading_msg=2476;
        public static final int dfu_status_uploading_part=2477;
        public static final int dfu_status_validating=2478;
        public static final int dfu_status_validating_msg=2479;
        public static final int dfu_unknown_name=2480;
        public static final int download_failed=2481;
        public static final int downloading=2482;
        public static final int downloading_d=2483;
        public static final int error_icon_content_description=2484;
        public static final int exposed_dropdown_menu_content_description=2485;
        public static final int fab_transformation_scrim_behavior=2486;
        public static final int fab_transformation_sheet_behavior=2487;
        public static final int file_name=2488;
        public static final int file_size=2489;
        public static final int file_state=2490;
        public static final int firmware_updating=2491;
        public static final int hide_bottom_view_on_scroll_behavior=2492;
        public static final int icon_content_description=2493;
        public static final int input_chip_model_tip=2494;
        public static final int invalid_dfu_file=2495;
        public static final int item_view_role_description=2496;
        public static final int lastest_version=2497;
        public static final int later_on_update=2498;
        public static final int mac_address=2499;
        /**
         * The same name exists in layout as 2337. They are separate constants with different
         * numbers, told apart only by the nested class used to reach them.
         */
        public static final int material_clock_display_divider=2500;
        public static final int material_clock_toggle_content_description=2501;
        public static final int material_hour_selection=2502;
        public static final int material_hour_suffix=2503;
        public static final int material_minute_selection=2504;
        public static final int material_minute_suffix=2505;
        public static final int material_slider_range_end=2506;
        public static final int material_slider_range_start=2507;
        public static final int material_timepicker_am=2508;
        public static final int material_timepicker_clock_mode_description=2509;
        public static final int material_timepicker_hour=2510;
        public static final int material_timepicker_minute=2511;
        public static final int material_timepicker_pm=2512;
        public static final int material_timepicker_select_time=2513;
        public static final int material_timepicker_text_input_mode_description=2514;
        public static final int mtrl_badge_numberless_content_description=2515;
        public static final int mtrl_chip_close_icon_content_description=2516;
        public static final int mtrl_exceed_max_badge_number_content_description=2517;
        public static final int mtrl_exceed_max_badge_number_suffix=2518;
        public static final int mtrl_picker_a11y_next_month=2519;
        public static final int mtrl_picker_a11y_prev_month=2520;
        public static final int mtrl_picker_announce_current_selection=2521;
        public static final int mtrl_picker_cancel=2522;
        public static final int mtrl_picker_confirm=2523;
        public static final int mtrl_picker_date_header_selected=2524;
        public static final int mtrl_picker_date_header_title=2525;
        public static final int mtrl_picker_date_header_unselected=2526;
        public static final int mtrl_picker_day_of_week_column_header=2527;
        public static final int mtrl_picker_invalid_format=2528;
        public static final int mtrl_picker_invalid_format_example=2529;
        public static final int mtrl_picker_invalid_format_use=2530;
        public static final int mtrl_picker_invalid_range=2531;
        public static final int mtrl_picker_navigate_to_year_description=2532;
        public static final int mtrl_picker_out_of_range=2533;
        public static final int mtrl_picker_range_header_only_end_selected=2534;
        public static final int mtrl_picker_range_header_only_start_selected=2535;
        public static final int mtrl_picker_range_header_selected=2536;
        public static final int mtrl_picker_range_header_title=2537;
        public static final int mtrl_picker_range_header_unselected=2538;
        public static final int mtrl_picker_save=2539;
        public static final int mtrl_picker_text_input_date_hint=2540;
        public static final int mtrl_picker_text_input_date_range_end_hint=2541;
        public static final int mtrl_picker_text_input_date_range_start_hint=2542;
        public static final int mtrl_picker_text_input_day_abbr=2543;
        public static final int mtrl_picker_text_input_month_abbr=2544;
        public static final int mtrl_picker_text_input_year_abbr=2545;
        public static final int mtrl_picker_toggle_to_calendar_input_mode=2546;
        public static final int mtrl_picker_toggle_to_day_selection=2547;
        public static final int mtrl_picker_toggle_to_text_input_mode=2548;
        public static final int mtrl_picker_toggle_to_year_selection=2549;
        public static final int network_no_available=2550;
        public static final int no_apps=2551;
        public static final int no_file_tip=2552;
        public static final int no_required_permission=2553;
        public static final int no_support_ble=2554;
        public static final int password_toggle_content_description=2555;
        public static final int path_password_eye=2556;
        public static final int path_password_eye_mask_strike_through=2557;
        public static final int path_password_eye_mask_visible=2558;
        public static final int path_password_strike_through=2559;
        public static final int scan=2560;
        public static final int scanner=2561;
        public static final int scanner_empty=2562;
        public static final int scanner_fliter=2563;
        public static final int scanner_permission_rationale=2564;
        public static final int search_menu_title=2565;
        public static final int select_device=2566;
        public static final int select_file_type=2567;
        public static final int status_bar_notification_info_overflow=2568;
        public static final int sure=2569;
        public static final int update_now=2570;
        public static final int updating=2571;
        public static final int updating_d=2572;
        /**
         * This is the top of the gapless run that starts at 2281. The next free value above it is
         * 2574, well below style's first value of 3236.
         */
        public static final int version_update=2573;
    }

    /**
     * This class uses the same ASCII ordering. Uppercase letters sort before lowercase, so
     * common_dialog_style and dividerLine come last. Day (3236) is followed by DayTextView (3237)
     * and then Day_Invalid (3238), since 'T' sorts below '_'. There are 63 entries, from 3236 to
     * 3298.
     */
    public static final class style {
        public static final int Widget_MaterialComponents_MaterialCalendar_Day=3236;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=3237;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=3238;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=3239;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=3240;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=3241;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=3242;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=3243;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=3244;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=3245;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=3246;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=3247;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=3248;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=3249;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item=3250;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=3251;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=3252;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year=3253;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=3254;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=3255;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=3256;
        public static final int Widget_MaterialComponents_NavigationView=3257;
        public static final int Widget_MaterialComponents_PopupMenu=3258;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=3259;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=3260;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow=3261;
        public static final int Widget_MaterialComponents_ProgressIndicator=3262;
        public static final int Widget_MaterialComponents_ShapeableImageView=3263;
        public static final int Widget_MaterialComponents_Slider=3264;
        public static final int Widget_MaterialComponents_Snackbar=3265;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=3266;
        public static final int Widget_MaterialComponents_Snackbar_TextView=3267;
        public static final int Widget_MaterialComponents_TabLayout=3268;
        public static final int Widget_MaterialComponents_TabLayout_Colored=3269;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=3270;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=3271;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=3272;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=3273;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=3274;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=3275;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=3276;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=3277;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=3278;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=3279;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=3280;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=3281;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=3282;
        public static final int Widget_MaterialComponents_TextView=3283;
        public static final int Widget_MaterialComponents_TimePicker=3284;
        public static final int Widget_MaterialComponents_TimePicker_Button=3285;
        public static final int Widget_MaterialComponents_TimePicker_Clock=3286;
        public static final int Widget_MaterialComponents_TimePicker_Display=3287;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=3288;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton=3289;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=3290;
        public static final int Widget_MaterialComponents_Toolbar=3291;
        public static final int Widget_MaterialComponents_Toolbar_Primary=3292;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=3293;
        public static final int Widget_MaterialComponents_Toolbar_Surface=3294;
        public static final int Widget_MaterialComponents_Tooltip=3295;
        public static final int Widget_Support_CoordinatorLayout=3296;
        public static final int common_dialog_style=3297;
        public static final int dividerLine=3298;
    }

    /**
     * The one menu entry takes 2404. It sits directly after the last layout (2403) and before
     * plurals (2405), keeping the run unbroken.
     */
    public static final class menu {
        public static final int dfu_menu=2404;
    }

    /**
     * Layout opens the contiguous run with 123 entries, from 2281 to 2403, in the same one-step
     * ASCII order. A shorter name sorts before a longer name it prefixes, so
     * material_clock_display (2336) precedes material_clock_display_divider (2337).
     */
    public static final class layout {
        public static final int abc_action_bar_title_item=2281;
        public static final int abc_action_bar_up_container=2282;
        public static final int abc_action_menu_item_layout=2283;
        public static final int abc_action_menu_layout=2284;
        public static final int abc_action_mode_bar=2285;
        public static final int abc_action_mode_close_item_material=2286;
        public static final int abc_activity_chooser_view=2287;
        public static final int abc_activity_chooser_view_list_item=2288;
        public static final int abc_alert_dialog_button_bar_material=2289;
        public static final int abc_alert_dialog_material=2290;
        public static final int abc_alert_dialog_title_material=2291;
        public static final int abc_cascading_menu_item_layout=2292;
        public static final int abc_dialog_title_material=2293;
        public static final int abc_expanded_menu_layout=2294;
        public static final int abc_list_menu_item_checkbox=2295;
        public static final int abc_list_menu_item_icon=2296;
        public static final int abc_list_menu_item_layout=2297;
        public static final int abc_list_menu_item_radio=2298;
        public static final int abc_popup_menu_header_item_layout=2299;
        public static final int abc_popup_menu_item_layout=2300;
        public static final int abc_screen_content_include=2301;
        public static final int abc_screen_simple=2302;
        public static final int abc_screen_simple_overlay_action_mode=2303;
        public static final int abc_screen_toolbar=2304;
        public static final int abc_search_dropdown_item_icons_2line=2305;
        public static final int abc_search_view=2306;
        public static final int abc_select_dialog_material=2307;
        public static final int abc_tooltip=2308;
        public static final int activity_dfu=2309;
        public static final int activity_dfu_6620=2310;
        public static final int activity_main=2311;
        public static final int custom_dialog=2312;
        public static final int design_bottom_navigation_item=2313;
        public static final int design_bottom_sheet_dialog=2314;
        public static final int design_layout_snackbar=2315;
        public static final int design_layout_snackbar_include=2316;
        public static final int design_layout_tab_icon=2317;
        public static final int design_layout_tab_text=2318;
        public static final int design_menu_item_action_area=2319;
        public static final int design_navigation_item=2320;
        public static final int design_navigation_item_header=2321;
        public static final int design_navigation_item_separator=2322;
        public static final int design_navigation_item_subheader=2323;
        public static final int design_navigation_menu=2324;
        public static final int design_navigation_menu_item=2325;
        public static final int design_text_input_end_icon=2326;
        public static final int design_text_input_start_icon=2327;
        public static final int dialog_check_version=2328;
        public static final int dialog_comm_layout=2329;
        public static final int dialog_download=2330;
        public static final int dialog_fliter_settings=2331;
        public static final int fragment_device_select=2332;
        public static final int grid_function_list=2333;
        public static final int include_toolbar=2334;
        public static final int material_chip_input_combo=2335;
        public static final int material_clock_display=2336;
        /**
         * The same name exists in string as 2500. Every value here is a plain int, so the compiler
         * will not object if one is passed where the other is meant. The qualifying class name at
         * the point of use is the only thing that tells them apart.
         */
        public static final int material_clock_display_divider=2337;
        public static final int material_clock_period_toggle=2338;
        public static final int material_clock_period_toggle_land=2339;
        public static final int material_clockface_textview=2340;
        public static final int material_clockface_view=2341;
        public static final int material_radial_view_group=2342;
        public static final int material_textinput_timepicker=2343;
        public static final int material_time_chip=2344;
        public static final int material_time_input=2345;
        public static final int material_timepicker=2346;
        public static final int material_timepicker_dialog=2347;
        public static final int material_timepicker_textinput_display=2348;
        public static final int mtrl_alert_dialog=2349;
        public static final int mtrl_alert_dialog_actions=2350;
        public static final int mtrl_alert_dialog_title=2351;
        public static final int mtrl_alert_select_dialog_item=2352;
        public static final int mtrl_alert_select_dialog_multichoice=2353;
        public static final int mtrl_alert_select_dialog_singlechoice=2354;
        public static final int mtrl_calendar_day=2355;
        public static final int mtrl_calendar_day_of_week=2356;
        public static final int mtrl_calendar_days_of_week=2357;
        public static final int mtrl_calendar_horizontal=2358;
        public static final int mtrl_calendar_month=2359;
        public static final int mtrl_calendar_month_labeled=2360;
        public static final int mtrl_calendar_month_navigation=2361;
        public static final int mtrl_calendar_months=2362;
        public static final int mtrl_calendar_vertical=2363;
        public static final int mtrl_calendar_year=2364;
        public static final int mtrl_layout_snackbar=2365;
        public static final int mtrl_layout_snackbar_include=2366;
        public static final int mtrl_picker_actions=2367;
        public static final int mtrl_picker_dialog=2368;
        public static final int mtrl_picker_fullscreen=2369;
        public static final int mtrl_picker_header_dialog=2370;
        public static final int mtrl_picker_header_fullscreen=2371;
        public static final int mtrl_picker_header_selection_text=2372;
        public static final int mtrl_picker_header_title_text=2373;
        public static final int mtrl_picker_header_toggle=2374;
        public static final int mtrl_picker_text_input_date=2375;
        public static final int mtrl_picker_text_input_date_range=2376;
        public static final int notification_action=2377;
        public static final int notification_action_tombstone=2378;
        public static final int notification_template_custom_big=2379;
        public static final int notification_template_icon_group=2380;
        public static final int notification_template_part_chronometer=2381;
        public static final int notification_template_part_time=2382;
        public static final int pop_file_list=2383;
        public static final int recy_item_device_list=2384;
        public static final int recy_item_file_list=2385;
        public static final int select_dialog_item_material=2386;
        public static final int select_dialog_multichoice_material=2387;
        public static final int select_dialog_singlechoice_material=2388;
        public static final int support_simple_spinner_dropdown_item=2389;
        public static final int test_action_chip=2390;
        public static final int test_chip_zero_corner_radius=2391;
        public static final int test_design_checkbox=2392;
        public static final int test_design_radiobutton=2393;
        public static final int test_reflow_chipgroup=2394;
        public static final int test_toolbar=2395;
        public static final int test_toolbar_custom_background=2396;
        public static final int test_toolbar_elevation=2397;
        public static final int test_toolbar_surface=2398;
        public static final int text_view_with_line_height_from_appearance=2399;
        public static final int text_view_with_line_height_from_layout=2400;
        public static final int text_view_with_line_height_from_style=2401;
        public static final int text_view_with_theme_line_height=2402;
        public static final int text_view_without_line_height=2403;
    }
}
