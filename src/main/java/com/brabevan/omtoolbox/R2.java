/*
 * Holds fixed int values, grouped into nested classes named styleable, style, plurals, string,
 * menu, layout, dimen and drawable, which other code reads as R2.kind.name. Every field is a
 * public static final int with a literal initializer, so javac treats each one as a constant
 * variable. Callers get the number copied into their own class files when they compile. That lets
 * the value serve as a switch case label or an annotation element, but an edited value here
 * reaches a caller only after the caller is recompiled. Nothing is computed or changed at run
 * time, there are no methods, and no call order applies. Each kind has its own band of numbers:
 * dimen is lowest, starting at 1238, and styleable is highest, ending at 5040.
 */
package com.brabevan.omtoolbox;

/**
 * R2 is final and declares no fields of its own, so every lookup must name a kind first. For
 * example, R2.string.app_name gives 2433. Because all values are plain ints, the compiler cannot
 * tell the kinds apart: passing R2.layout.activity_main (2311) where a string value is expected
 * still compiles, and only the number reveals the mix-up.
 */
public final class R2 {
    /**
     * The styleable band runs from 3299 at ActionBar_background up to 5040 at
     * include_constraintSet, sitting directly above style, whose last value is 3298. Each name is
     * a prefix, an underscore and an attribute. Values are handed out in one unbroken run per
     * prefix, and the lines are not always in value order, so sort by value, not by position, when
     * checking which numbers are taken.
     */
    public static final class styleable {
        // ActionBar / action mode
        public static final int ActionBarLayout_android_layout_gravity = 3328;
        /**
         * The ActionBar_ run rises by one per line from 3299 here to 3327 at titleTextStyle, which
         * is 29 constants in name order. Code that picks between two of these, for example in a
         * switch, compares these exact numbers, and it sees a changed number only after it is
         * recompiled.
         */
        public static final int ActionBar_background = 3299;
        public static final int ActionBar_backgroundSplit = 3300;
        public static final int ActionBar_backgroundStacked = 3301;
        public static final int ActionBar_contentInsetEnd = 3302;
        public static final int ActionBar_contentInsetEndWithActions = 3303;
        public static final int ActionBar_contentInsetLeft = 3304;
        public static final int ActionBar_contentInsetRight = 3305;
        public static final int ActionBar_contentInsetStart = 3306;
        public static final int ActionBar_contentInsetStartWithNavigation = 3307;
        public static final int ActionBar_customNavigationLayout = 3308;
        public static final int ActionBar_displayOptions = 3309;
        public static final int ActionBar_divider = 3310;
        public static final int ActionBar_elevation = 3311;
        public static final int ActionBar_height = 3312;
        public static final int ActionBar_hideOnContentScroll = 3313;
        public static final int ActionBar_homeAsUpIndicator = 3314;
        public static final int ActionBar_homeLayout = 3315;
        public static final int ActionBar_icon = 3316;
        public static final int ActionBar_indeterminateProgressStyle = 3317;
        public static final int ActionBar_itemPadding = 3318;
        public static final int ActionBar_logo = 3319;
        public static final int ActionBar_navigationMode = 3320;
        public static final int ActionBar_popupTheme = 3321;
        public static final int ActionBar_progressBarPadding = 3322;
        public static final int ActionBar_progressBarStyle = 3323;
        public static final int ActionBar_subtitle = 3324;
        public static final int ActionBar_subtitleTextStyle = 3325;
        public static final int ActionBar_title = 3326;
        public static final int ActionBar_titleTextStyle = 3327;
        /**
         * This is the only ActionMenuItemView_ constant. Its value 3329 fills the slot between
         * ActionBarLayout_ at 3328 and the ActionMode_ run that starts at 3330.
         */
        public static final int ActionMenuItemView_android_minWidth = 3329;
        /**
         * ActionMode_ covers 3330 to 3335. Five of its six suffixes repeat ActionBar_ suffixes,
         * but the prefix keeps them as separate fields with separate values: ActionBar_height is
         * 3312, while ActionMode_height is 3333.
         */
        public static final int ActionMode_background = 3330;
        public static final int ActionMode_backgroundSplit = 3331;
        public static final int ActionMode_closeItemLayout = 3332;
        public static final int ActionMode_height = 3333;
        public static final int ActionMode_subtitleTextStyle = 3334;
        public static final int ActionMode_titleTextStyle = 3335;
        /**
         * ActivityChooserView_ takes 3336 and 3337, and AlertDialog_ follows at once with 3338 to
         * 3345.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3336;
        public static final int ActivityChooserView_initialActivityCount = 3337;
        /**
         * The android_ part of AlertDialog_android_layout (3338) is simply part of the identifier;
         * nothing splits or reads it. It is a different field from AlertDialog_listLayout (3342)
         * and from the other names that end in Layout.
         */
        public static final int AlertDialog_android_layout = 3338;
        public static final int AlertDialog_buttonIconDimen = 3339;
        public static final int AlertDialog_buttonPanelSideLayout = 3340;
        public static final int AlertDialog_listItemLayout = 3341;
        public static final int AlertDialog_listLayout = 3342;
        public static final int AlertDialog_multiChoiceItemLayout = 3343;
        public static final int AlertDialog_showTitle = 3344;
        public static final int AlertDialog_singleChoiceItemLayout = 3345;
        /**
         * AnimatedStateListDrawableCompat_ uses 3346 to 3351. The six suffixes, from constantSize
         * to visible, match the StateListDrawable_ run in the same order, and each pair differs by
         * exactly 1453: for example, constantSize is 3346 here and 4799 there (3346 + 1453 =
         * 4799), and visible is 3351 here and 4804 there.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 3346;
        public static final int AnimatedStateListDrawableCompat_android_dither = 3347;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3348;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3349;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3350;
        public static final int AnimatedStateListDrawableCompat_android_visible = 3351;
        /**
         * The Item prefix takes 3352 and 3353, then the Transition prefix takes 3354 to 3357. Its
         * fromId 3355 and toId 3357 are separate fields, with reversible 3356 between them.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 3352;
        public static final int AnimatedStateListDrawableItem_android_id = 3353;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 3354;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 3355;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 3356;
        public static final int AnimatedStateListDrawableTransition_android_toId = 3357;
        /**
         * AppBarLayout_ starts at 3358 and runs to liftOnScrollTargetViewId at 3364. The run is
         * completed by statusBarForeground at 3365, which is listed below the AppBarLayoutStates_
         * lines even though its value is lower than theirs.
         */
        public static final int AppBarLayout_android_background = 3358;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 3359;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 3360;
        public static final int AppBarLayout_elevation = 3361;
        public static final int AppBarLayout_expanded = 3362;
        public static final int AppBarLayout_liftOnScroll = 3363;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 3364;
        /**
         * AppBarLayoutStates_ holds 3366 to 3369, numbered after AppBarLayout_statusBarForeground
         * (3365) although listed before it. Checking only neighbouring lines would miss that 3365
         * is already taken.
         */
        public static final int AppBarLayoutStates_state_collapsed = 3366;
        public static final int AppBarLayoutStates_state_collapsible = 3367;
        public static final int AppBarLayoutStates_state_liftable = 3368;
        public static final int AppBarLayoutStates_state_lifted = 3369;
        /**
         * Its value 3365 closes the AppBarLayout_ run that paused at 3364, so by value the order
         * is AppBarLayout_, then AppBarLayoutStates_ (3366 to 3369), then AppBarLayout_Layout_
         * (3370 to 3371).
         */
        public static final int AppBarLayout_statusBarForeground = 3365;
        /**
         * AppBarLayout_Layout_ is its own prefix run, 3370 and 3371. Its layout_scrollFlags and
         * layout_scrollInterpolator come after every AppBarLayout_ and AppBarLayoutStates_ value.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 3370;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3371;

        /**
         * AppCompatImageView_ takes 3372 to 3375 and AppCompatSeekBar_ takes 3376 to 3379. The
         * tint and tintMode suffixes appear again under other prefixes, such as MenuItem_iconTint
         * (4572), each with its own value.
         */
        public static final int AppCompatImageView_android_src = 3372;
        public static final int AppCompatImageView_srcCompat = 3373;
        public static final int AppCompatImageView_tint = 3374;
        public static final int AppCompatImageView_tintMode = 3375;
        public static final int AppCompatSeekBar_android_thumb = 3376;
        public static final int AppCompatSeekBar_tickMark = 3377;
        public static final int AppCompatSeekBar_tickMarkTint = 3378;
        public static final int AppCompatSeekBar_tickMarkTintMode = 3379;
        /**
         * AppCompatTextHelper_ covers 3380 to 3386. Its android_textAppearance (3386) and
         * AppCompatTextView_android_textAppearance (3387) share a suffix, but they are distinct
         * fields one apart, so code must use the prefix that belongs to the reader of the value.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 3380;
        public static final int AppCompatTextHelper_android_drawableEnd = 3381;
        public static final int AppCompatTextHelper_android_drawableLeft = 3382;
        public static final int AppCompatTextHelper_android_drawableRight = 3383;
        public static final int AppCompatTextHelper_android_drawableStart = 3384;
        public static final int AppCompatTextHelper_android_drawableTop = 3385;
        public static final int AppCompatTextHelper_android_textAppearance = 3386;
        public static final int AppCompatTextView_android_textAppearance = 3387;
        /**
         * AppCompatTextView_ continues straight on from 3387 to textLocale at 3408. Six
         * drawable…Compat names sit inside it (3393 to 3397 and 3400), with drawableTint at 3398
         * and drawableTintMode at 3399 between them because of name order.
         */
        public static final int AppCompatTextView_autoSizeMaxTextSize = 3388;
        public static final int AppCompatTextView_autoSizeMinTextSize = 3389;
        public static final int AppCompatTextView_autoSizePresetSizes = 3390;
        public static final int AppCompatTextView_autoSizeStepGranularity = 3391;
        public static final int AppCompatTextView_autoSizeTextType = 3392;
        public static final int AppCompatTextView_drawableBottomCompat = 3393;
        public static final int AppCompatTextView_drawableEndCompat = 3394;
        public static final int AppCompatTextView_drawableLeftCompat = 3395;
        public static final int AppCompatTextView_drawableRightCompat = 3396;
        public static final int AppCompatTextView_drawableStartCompat = 3397;
        public static final int AppCompatTextView_drawableTint = 3398;
        public static final int AppCompatTextView_drawableTintMode = 3399;
        public static final int AppCompatTextView_drawableTopCompat = 3400;
        public static final int AppCompatTextView_emojiCompatEnabled = 3401;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 3402;
        public static final int AppCompatTextView_fontFamily = 3403;
        public static final int AppCompatTextView_fontVariationSettings = 3404;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 3405;
        public static final int AppCompatTextView_lineHeight = 3406;
        public static final int AppCompatTextView_textAllCaps = 3407;
        public static final int AppCompatTextView_textLocale = 3408;

        /**
         * AppCompatTheme_ is the longest run near the top of the class: 3409 here through
         * windowNoTitle at 3535, one step per line, which is 127 constants.
         */
        public static final int AppCompatTheme_actionBarDivider = 3409;
        public static final int AppCompatTheme_actionBarItemBackground = 3410;
        public static final int AppCompatTheme_actionBarPopupTheme = 3411;
        public static final int AppCompatTheme_actionBarSize = 3412;
        public static final int AppCompatTheme_actionBarSplitStyle = 3413;
        public static final int AppCompatTheme_actionBarStyle = 3414;
        public static final int AppCompatTheme_actionBarTabBarStyle = 3415;
        public static final int AppCompatTheme_actionBarTabStyle = 3416;
        public static final int AppCompatTheme_actionBarTabTextStyle = 3417;
        public static final int AppCompatTheme_actionBarTheme = 3418;
        public static final int AppCompatTheme_actionBarWidgetTheme = 3419;
        public static final int AppCompatTheme_actionButtonStyle = 3420;
        public static final int AppCompatTheme_actionDropDownStyle = 3421;
        public static final int AppCompatTheme_actionMenuTextAppearance = 3422;
        public static final int AppCompatTheme_actionMenuTextColor = 3423;
        public static final int AppCompatTheme_actionModeBackground = 3424;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 3425;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 3426;
        public static final int AppCompatTheme_actionModeCloseDrawable = 3427;
        public static final int AppCompatTheme_actionModeCopyDrawable = 3428;
        public static final int AppCompatTheme_actionModeCutDrawable = 3429;
        public static final int AppCompatTheme_actionModeFindDrawable = 3430;
        public static final int AppCompatTheme_actionModePasteDrawable = 3431;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 3432;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 3433;
        public static final int AppCompatTheme_actionModeShareDrawable = 3434;
        public static final int AppCompatTheme_actionModeSplitBackground = 3435;
        public static final int AppCompatTheme_actionModeStyle = 3436;
        public static final int AppCompatTheme_actionModeTheme = 3437;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 3438;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 3439;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 3440;
        public static final int AppCompatTheme_activityChooserViewStyle = 3441;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 3442;
        public static final int AppCompatTheme_alertDialogCenterButtons = 3443;
        public static final int AppCompatTheme_alertDialogStyle = 3444;
        public static final int AppCompatTheme_alertDialogTheme = 3445;
        /**
         * The two android_ entries, 3446 and 3447, are placed by name inside the AppCompatTheme_
         * run, between alertDialogTheme (3445) and autoCompleteTextViewStyle (3448), rather than
         * grouped at the start or end.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 3446;
        public static final int AppCompatTheme_android_windowIsFloating = 3447;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 3448;
        public static final int AppCompatTheme_borderlessButtonStyle = 3449;
        public static final int AppCompatTheme_buttonBarButtonStyle = 3450;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 3451;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 3452;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 3453;
        public static final int AppCompatTheme_buttonBarStyle = 3454;
        public static final int AppCompatTheme_buttonStyle = 3455;
        public static final int AppCompatTheme_buttonStyleSmall = 3456;
        public static final int AppCompatTheme_checkboxStyle = 3457;
        public static final int AppCompatTheme_checkedTextViewStyle = 3458;
        public static final int AppCompatTheme_colorAccent = 3459;
        public static final int AppCompatTheme_colorBackgroundFloating = 3460;
        public static final int AppCompatTheme_colorButtonNormal = 3461;
        public static final int AppCompatTheme_colorControlActivated = 3462;
        public static final int AppCompatTheme_colorControlHighlight = 3463;
        public static final int AppCompatTheme_colorControlNormal = 3464;
        public static final int AppCompatTheme_colorError = 3465;
        public static final int AppCompatTheme_colorPrimary = 3466;
        public static final int AppCompatTheme_colorPrimaryDark = 3467;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 3468;
        public static final int AppCompatTheme_controlBackground = 3469;
        public static final int AppCompatTheme_dialogCornerRadius = 3470;
        public static final int AppCompatTheme_dialogPreferredPadding = 3471;
        public static final int AppCompatTheme_dialogTheme = 3472;
        public static final int AppCompatTheme_dividerHorizontal = 3473;
        public static final int AppCompatTheme_dividerVertical = 3474;
        public static final int AppCompatTheme_dropDownListViewStyle = 3475;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 3476;
        public static final int AppCompatTheme_editTextBackground = 3477;
        public static final int AppCompatTheme_editTextColor = 3478;
        public static final int AppCompatTheme_editTextStyle = 3479;
        /**
         * AppCompatTheme_homeAsUpIndicator (3480) and ActionBar_homeAsUpIndicator (3314) share a
         * suffix but are separate constants, 166 apart. Swapping one for the other still compiles
         * and quietly yields the other number.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 3480;
        public static final int AppCompatTheme_imageButtonStyle = 3481;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3482;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 3483;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 3484;
        public static final int AppCompatTheme_listDividerAlertDialog = 3485;
        public static final int AppCompatTheme_listMenuViewStyle = 3486;
        public static final int AppCompatTheme_listPopupWindowStyle = 3487;
        public static final int AppCompatTheme_listPreferredItemHeight = 3488;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 3489;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 3490;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 3491;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 3492;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 3493;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 3494;
        public static final int AppCompatTheme_panelBackground = 3495;
        public static final int AppCompatTheme_panelMenuListTheme = 3496;
        public static final int AppCompatTheme_panelMenuListWidth = 3497;
        public static final int AppCompatTheme_popupMenuStyle = 3498;
        public static final int AppCompatTheme_popupWindowStyle = 3499;
        public static final int AppCompatTheme_radioButtonStyle = 3500;
        public static final int AppCompatTheme_ratingBarStyle = 3501;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 3502;
        public static final int AppCompatTheme_ratingBarStyleSmall = 3503;
        public static final int AppCompatTheme_searchViewStyle = 3504;
        public static final int AppCompatTheme_seekBarStyle = 3505;
        public static final int AppCompatTheme_selectableItemBackground = 3506;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 3507;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 3508;
        public static final int AppCompatTheme_spinnerStyle = 3509;
        public static final int AppCompatTheme_switchStyle = 3510;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 3511;
        public static final int AppCompatTheme_textAppearanceListItem = 3512;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 3513;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 3514;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 3515;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 3516;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 3517;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 3518;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 3519;
        public static final int AppCompatTheme_textColorSearchUrl = 3520;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 3521;
        public static final int AppCompatTheme_toolbarStyle = 3522;
        public static final int AppCompatTheme_tooltipForegroundColor = 3523;
        public static final int AppCompatTheme_tooltipFrameBackground = 3524;
        public static final int AppCompatTheme_viewInflaterClass = 3525;
        public static final int AppCompatTheme_windowActionBar = 3526;
        public static final int AppCompatTheme_windowActionBarOverlay = 3527;
        public static final int AppCompatTheme_windowActionModeOverlay = 3528;
        public static final int AppCompatTheme_windowFixedHeightMajor = 3529;
        public static final int AppCompatTheme_windowFixedHeightMinor = 3530;
        public static final int AppCompatTheme_windowFixedWidthMajor = 3531;
        public static final int AppCompatTheme_windowFixedWidthMinor = 3532;
        public static final int AppCompatTheme_windowMinWidthMajor = 3533;
        public static final int AppCompatTheme_windowMinWidthMinor = 3534;
        public static final int AppCompatTheme_windowNoTitle = 3535;

        /**
         * Badge_ holds 3536 to 3542, BaseProgressIndicator_ holds 3543 to 3551, and BottomAppBar_
         * holds 3552 to 3562. Each run starts one above where the previous one ended.
         */
        public static final int Badge_backgroundColor = 3536;
        public static final int Badge_badgeGravity = 3537;
        public static final int Badge_badgeTextColor = 3538;
        public static final int Badge_horizontalOffset = 3539;
        public static final int Badge_maxCharacterCount = 3540;
        public static final int Badge_number = 3541;
        public static final int Badge_verticalOffset = 3542;
        /**
         * BaseProgressIndicator_trackColor (3549) and Slider_trackColor (4777) are different
         * fields. The suffix alone does not identify a value; the prefix must match the component
         * being read.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 3543;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 3544;
        public static final int BaseProgressIndicator_indicatorColor = 3545;
        public static final int BaseProgressIndicator_minHideDelay = 3546;
        public static final int BaseProgressIndicator_showAnimationBehavior = 3547;
        public static final int BaseProgressIndicator_showDelay = 3548;
        public static final int BaseProgressIndicator_trackColor = 3549;
        public static final int BaseProgressIndicator_trackCornerRadius = 3550;
        public static final int BaseProgressIndicator_trackThickness = 3551;
        /**
         * The elevation suffix appears under many prefixes with unrelated numbers: ActionBar_
         * 3311, AppBarLayout_ 3361, BottomAppBar_ 3553 and BottomNavigationView_ 3564.
         */
        public static final int BottomAppBar_backgroundTint = 3552;
        public static final int BottomAppBar_elevation = 3553;
        public static final int BottomAppBar_fabAlignmentMode = 3554;
        public static final int BottomAppBar_fabAnimationMode = 3555;
        public static final int BottomAppBar_fabCradleMargin = 3556;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3557;
        public static final int BottomAppBar_fabCradleVerticalOffset = 3558;
        public static final int BottomAppBar_hideOnScroll = 3559;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 3560;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 3561;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 3562;

        /**
         * BottomNavigationView_ runs from 3563 to 3574. Its menu (3574) differs from
         * NavigationView_menu (4669) and Toolbar_menu (4962).
         */
        public static final int BottomNavigationView_backgroundTint = 3563;
        public static final int BottomNavigationView_elevation = 3564;
        public static final int BottomNavigationView_itemBackground = 3565;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 3566;
        public static final int BottomNavigationView_itemIconSize = 3567;
        public static final int BottomNavigationView_itemIconTint = 3568;
        public static final int BottomNavigationView_itemRippleColor = 3569;
        public static final int BottomNavigationView_itemTextAppearanceActive = 3570;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 3571;
        public static final int BottomNavigationView_itemTextColor = 3572;
        public static final int BottomNavigationView_labelVisibilityMode = 3573;
        public static final int BottomNavigationView_menu = 3574;
        /**
         * BottomSheetBehavior_Layout_ is one prefix run of 13 values, 3575 to 3587. The behavior_
         * part in most of these names is part of the identifier, not a nested class.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 3575;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 3576;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 3577;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 3578;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3579;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 3580;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 3581;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3582;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 3583;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3584;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 3585;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 3586;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 3587;

        /**
         * ButtonBarLayout_ has the single value 3588. Capability_ takes 3589 and 3590, and
         * CardView_ follows at 3591.
         */
        public static final int ButtonBarLayout_allowStacking = 3588;
        public static final int Capability_queryPatterns = 3589;
        public static final int Capability_shortcutMatchRequired = 3590;
        /**
         * CardView_ covers 3591 to 3603. Its contentPadding group (3599 to 3603) has Bottom, Left,
         * Right and Top only, whereas ShapeableImageView_contentPadding… (4748 to 4754) also has
         * End and Start, so the two groups cannot be matched by offset.
         */
        public static final int CardView_android_minHeight = 3591;
        public static final int CardView_android_minWidth = 3592;
        public static final int CardView_cardBackgroundColor = 3593;
        public static final int CardView_cardCornerRadius = 3594;
        public static final int CardView_cardElevation = 3595;
        public static final int CardView_cardMaxElevation = 3596;
        public static final int CardView_cardPreventCornerOverlap = 3597;
        public static final int CardView_cardUseCompatPadding = 3598;
        public static final int CardView_contentPadding = 3599;
        public static final int CardView_contentPaddingBottom = 3600;
        public static final int CardView_contentPaddingLeft = 3601;
        public static final int CardView_contentPaddingRight = 3602;
        public static final int CardView_contentPaddingTop = 3603;


        /**
         * Carousel_ covers 3604 to 3613. The lowercase carousel_ after the prefix is part of each
         * suffix, so the full name repeats the word in two cases, and callers must spell it
         * exactly that way.
         */
        public static final int Carousel_carousel_backwardTransition = 3604;
        public static final int Carousel_carousel_emptyViewsBehavior = 3605;
        public static final int Carousel_carousel_firstView = 3606;
        public static final int Carousel_carousel_forwardTransition = 3607;
        public static final int Carousel_carousel_infinite = 3608;
        public static final int Carousel_carousel_nextState = 3609;
        public static final int Carousel_carousel_previousState = 3610;
        public static final int Carousel_carousel_touchUpMode = 3611;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 3612;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 3613;
        /**
         * CheckedTextView_ takes 3614 to 3617, directly after
         * Carousel_carousel_touchUp_velocityThreshold at 3613.
         */
        public static final int CheckedTextView_android_checkMark = 3614;
        public static final int CheckedTextView_checkMarkCompat = 3615;
        public static final int CheckedTextView_checkMarkTint = 3616;
        public static final int CheckedTextView_checkMarkTintMode = 3617;
        /**
         * Chip_ runs from 3618 through textStartPadding at 3659, one step per line, which is 42
         * constants. Its android_ entries come first because of name order.
         */
        public static final int Chip_android_checkable = 3618;
        public static final int Chip_android_ellipsize = 3619;
        public static final int Chip_android_maxWidth = 3620;
        public static final int Chip_android_text = 3621;
        public static final int Chip_android_textAppearance = 3622;
        public static final int Chip_android_textColor = 3623;
        public static final int Chip_android_textSize = 3624;
        /**
         * Chip_checkedIcon (3625) and MaterialCardView_checkedIcon (4523) share a suffix but are
         * separate values. Code reading a card's icon must use the MaterialCardView_ one.
         */
        public static final int Chip_checkedIcon = 3625;
        public static final int Chip_checkedIconEnabled = 3626;
        public static final int Chip_checkedIconTint = 3627;
        public static final int Chip_checkedIconVisible = 3628;
        public static final int Chip_chipBackgroundColor = 3629;
        public static final int Chip_chipCornerRadius = 3630;
        public static final int Chip_chipEndPadding = 3631;
        public static final int Chip_chipIcon = 3632;
        public static final int Chip_chipIconEnabled = 3633;
        public static final int Chip_chipIconSize = 3634;
        public static final int Chip_chipIconTint = 3635;
        public static final int Chip_chipIconVisible = 3636;
        public static final int Chip_chipMinHeight = 3637;
        public static final int Chip_chipMinTouchTargetSize = 3638;
        public static final int Chip_chipStartPadding = 3639;
        public static final int Chip_chipStrokeColor = 3640;
        public static final int Chip_chipStrokeWidth = 3641;
        public static final int Chip_chipSurfaceColor = 3642;
        public static final int Chip_closeIcon = 3643;
        public static final int Chip_closeIconEnabled = 3644;
        public static final int Chip_closeIconEndPadding = 3645;
        public static final int Chip_closeIconSize = 3646;
        public static final int Chip_closeIconStartPadding = 3647;
        public static final int Chip_closeIconTint = 3648;
        public static final int Chip_closeIconVisible = 3649;
        public static final int Chip_ensureMinTouchTargetSize = 3650;
        public static final int Chip_hideMotionSpec = 3651;
        public static final int Chip_iconEndPadding = 3652;
        public static final int Chip_iconStartPadding = 3653;
        public static final int Chip_rippleColor = 3654;
        public static final int Chip_shapeAppearance = 3655;
        public static final int Chip_shapeAppearanceOverlay = 3656;
        public static final int Chip_showMotionSpec = 3657;
        public static final int Chip_textEndPadding = 3658;
        public static final int Chip_textStartPadding = 3659;
        /**
         * ChipGroup_ takes 3660 to 3666. It is numbered after the whole Chip_ run ends at 3659,
         * matching its place in the lines.
         */
        public static final int ChipGroup_checkedChip = 3660;
        public static final int ChipGroup_chipSpacing = 3661;
        public static final int ChipGroup_chipSpacingHorizontal = 3662;
        public static final int ChipGroup_chipSpacingVertical = 3663;
        public static final int ChipGroup_selectionRequired = 3664;
        public static final int ChipGroup_singleLine = 3665;
        public static final int ChipGroup_singleSelection = 3666;
        /**
         * CircularProgressIndicator_ takes 3667 to 3669, ClockFaceView_ takes 3670 and 3671, and
         * ClockHandView_ takes 3672 to 3674.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 3667;
        public static final int CircularProgressIndicator_indicatorInset = 3668;
        public static final int CircularProgressIndicator_indicatorSize = 3669;
        public static final int ClockFaceView_clockFaceBackgroundColor = 3670;
        public static final int ClockFaceView_clockNumberTextColor = 3671;
        public static final int ClockHandView_clockHandColor = 3672;
        /**
         * ClockHandView_materialCircleRadius (3673) and RadialViewGroup_materialCircleRadius
         * (4702) have the same suffix but separate values.
         */
        public static final int ClockHandView_materialCircleRadius = 3673;
        public static final int ClockHandView_selectorSize = 3674;
        /**
         * CollapsingToolbarLayout_ covers 3675 to 3691. Its Layout_ prefix run (3692 and 3693)
         * comes right after it by value as well as by line.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 3675;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 3676;
        public static final int CollapsingToolbarLayout_contentScrim = 3677;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 3678;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 3679;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 3680;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 3681;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 3682;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 3683;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 3684;
        public static final int CollapsingToolbarLayout_maxLines = 3685;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 3686;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 3687;
        public static final int CollapsingToolbarLayout_statusBarScrim = 3688;
        public static final int CollapsingToolbarLayout_title = 3689;
        public static final int CollapsingToolbarLayout_titleEnabled = 3690;
        public static final int CollapsingToolbarLayout_toolbarId = 3691;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3692;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 3693;
        /**
         * ColorStateListItem_ holds 3694 to 3698. It has both alpha (3694) and android_alpha
         * (3695), and both lStar (3698) and android_lStar (3697). Each pair is two independent
         * fields, so the one chosen decides which number is used.
         */
        public static final int ColorStateListItem_alpha = 3694;
        public static final int ColorStateListItem_android_alpha = 3695;
        public static final int ColorStateListItem_android_color = 3696;
        public static final int ColorStateListItem_android_lStar = 3697;
        public static final int ColorStateListItem_lStar = 3698;
        /**
         * CompoundButton_ takes 3699 to 3702. Its buttonTint (3701) also appears as
         * MaterialCheckBox_buttonTint (4533) and MaterialRadioButton_buttonTint (4535).
         */
        public static final int CompoundButton_android_button = 3699;
        public static final int CompoundButton_buttonCompat = 3700;
        public static final int CompoundButton_buttonTint = 3701;
        public static final int CompoundButton_buttonTintMode = 3702;
        /**
         * ConstraintLayout_Layout_ follows CompoundButton_ in the lines but starts at 3827. From
         * there it rises by one per line to layout_wrapBehaviorInParent at 3940, which is 114
         * constants.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 3827;
        public static final int ConstraintLayout_Layout_android_layout_height = 3828;
        public static final int ConstraintLayout_Layout_android_layout_margin = 3829;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 3830;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 3831;
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 3832;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 3833;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 3834;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 3835;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 3836;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 3837;
        public static final int ConstraintLayout_Layout_android_layout_width = 3838;
        public static final int ConstraintLayout_Layout_android_maxHeight = 3839;
        public static final int ConstraintLayout_Layout_android_maxWidth = 3840;
        public static final int ConstraintLayout_Layout_android_minHeight = 3841;
        public static final int ConstraintLayout_Layout_android_minWidth = 3842;
        public static final int ConstraintLayout_Layout_android_orientation = 3843;
        public static final int ConstraintLayout_Layout_android_padding = 3844;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 3845;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 3846;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 3847;
        public static final int ConstraintLayout_Layout_android_paddingRight = 3848;
        public static final int ConstraintLayout_Layout_android_paddingStart = 3849;
        public static final int ConstraintLayout_Layout_android_paddingTop = 3850;
        public static final int ConstraintLayout_Layout_android_visibility = 3851;
        /**
         * After the android_ entries end at android_visibility (3851), the suffixes without
         * android_ start here at 3852 and continue in name order.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 3852;
        public static final int ConstraintLayout_Layout_barrierDirection = 3853;
        public static final int ConstraintLayout_Layout_barrierMargin = 3854;
        public static final int ConstraintLayout_Layout_chainUseRtl = 3855;
        public static final int ConstraintLayout_Layout_circularflow_angles = 3856;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 3857;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 3858;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 3859;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 3860;
        public static final int ConstraintLayout_Layout_constraintSet = 3861;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 3862;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 3863;
        /**
         * The flow_ suffixes under this prefix cover 3864 to 3881. The same eighteen flow_
         * suffixes under ConstraintOverride_ sit exactly 118 higher, for example flow_wrapMode
         * 3881 here and 3999 there.
         */
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 3864;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 3865;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 3866;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 3867;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 3868;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 3869;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 3870;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 3871;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 3872;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 3873;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 3874;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 3875;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 3876;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 3877;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 3878;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 3879;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 3880;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 3881;
        public static final int ConstraintLayout_Layout_layoutDescription = 3882;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 3883;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 3884;
        /**
         * The layout_constraint… suffixes cover 3885 to 3928, with each side (Baseline, Bottom,
         * End, Left, Right, Start, Top) and its toXOf variants kept as separate fields.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 3885;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 3886;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 3887;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 3888;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 3889;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 3890;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 3891;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 3892;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 3893;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 3894;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 3895;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 3896;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 3897;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 3898;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 3899;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 3900;
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 3901;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 3902;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 3903;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 3904;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 3905;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 3906;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 3907;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 3908;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 3909;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 3910;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 3911;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 3912;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 3913;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 3914;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 3915;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 3916;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 3917;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 3918;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 3919;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 3920;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 3921;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 3922;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 3923;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 3924;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 3925;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 3926;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 3927;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 3928;
        /**
         * The editor_absoluteX and editor_absoluteY entries (3929 and 3930) come just before the
         * seven goneMargin… values (3931 to 3937).
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 3929;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 3930;
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 3931;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 3932;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 3933;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 3934;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 3935;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 3936;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 3937;
        public static final int ConstraintLayout_Layout_layout_marginBaseline = 3938;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 3939;
        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 3940;
        /**
         * ConstraintLayout_ReactiveGuide_ (3941 to 3944) and ConstraintLayout_placeholder_ (3945
         * and 3946) are separate prefixes that continue directly from ConstraintLayout_Layout_ at
         * 3940.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 3941;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 3942;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 3943;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 3944;
        public static final int ConstraintLayout_placeholder_content = 3945;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 3946;
        /**
         * ConstraintOverride_ starts at 3947 and rises by one per line to
         * layout_constraintHeight_default at 4011. Many of its suffixes repeat
         * ConstraintLayout_Layout_ suffixes, but the offset between the two is not the same
         * throughout: barrierDirection is 3853 and 3977, which is 124 apart.
         */
        public static final int ConstraintOverride_android_alpha = 3947;
        public static final int ConstraintOverride_android_elevation = 3948;
        public static final int ConstraintOverride_android_id = 3949;
        public static final int ConstraintOverride_android_layout_height = 3950;
        public static final int ConstraintOverride_android_layout_marginBottom = 3951;
        public static final int ConstraintOverride_android_layout_marginEnd = 3952;
        public static final int ConstraintOverride_android_layout_marginLeft = 3953;
        public static final int ConstraintOverride_android_layout_marginRight = 3954;
        public static final int ConstraintOverride_android_layout_marginStart = 3955;
        public static final int ConstraintOverride_android_layout_marginTop = 3956;
        public static final int ConstraintOverride_android_layout_width = 3957;
        public static final int ConstraintOverride_android_maxHeight = 3958;
        public static final int ConstraintOverride_android_maxWidth = 3959;
        public static final int ConstraintOverride_android_minHeight = 3960;
        public static final int ConstraintOverride_android_minWidth = 3961;
        public static final int ConstraintOverride_android_orientation = 3962;
        public static final int ConstraintOverride_android_rotation = 3963;
        public static final int ConstraintOverride_android_rotationX = 3964;
        public static final int ConstraintOverride_android_rotationY = 3965;
        public static final int ConstraintOverride_android_scaleX = 3966;
        public static final int ConstraintOverride_android_scaleY = 3967;
        public static final int ConstraintOverride_android_transformPivotX = 3968;
        public static final int ConstraintOverride_android_transformPivotY = 3969;
        public static final int ConstraintOverride_android_translationX = 3970;
        public static final int ConstraintOverride_android_translationY = 3971;
        public static final int ConstraintOverride_android_translationZ = 3972;
        public static final int ConstraintOverride_android_visibility = 3973;
        public static final int ConstraintOverride_animateCircleAngleTo = 3974;
        public static final int ConstraintOverride_animateRelativeTo = 3975;
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 3976;
        public static final int ConstraintOverride_barrierDirection = 3977;
        public static final int ConstraintOverride_barrierMargin = 3978;
        public static final int ConstraintOverride_chainUseRtl = 3979;
        public static final int ConstraintOverride_constraint_referenced_ids = 3980;
        public static final int ConstraintOverride_drawPath = 3981;
        /**
         * This flow_ block, 3982 to 3999, lines up one to one with ConstraintLayout_Layout_flow_…
         * (3864 to 3881) at an offset of 118. The offset holds only inside the flow_ suffixes.
         */
        public static final int ConstraintOverride_flow_firstHorizontalBias = 3982;
        public static final int ConstraintOverride_flow_firstHorizontalStyle = 3983;
        public static final int ConstraintOverride_flow_firstVerticalBias = 3984;
        public static final int ConstraintOverride_flow_firstVerticalStyle = 3985;
        public static final int ConstraintOverride_flow_horizontalAlign = 3986;
        public static final int ConstraintOverride_flow_horizontalBias = 3987;
        public static final int ConstraintOverride_flow_horizontalGap = 3988;
        public static final int ConstraintOverride_flow_horizontalStyle = 3989;
        public static final int ConstraintOverride_flow_lastHorizontalBias = 3990;
        public static final int ConstraintOverride_flow_lastHorizontalStyle = 3991;
        public static final int ConstraintOverride_flow_lastVerticalBias = 3992;
        public static final int ConstraintOverride_flow_lastVerticalStyle = 3993;
        public static final int ConstraintOverride_flow_maxElementsWrap = 3994;
        public static final int ConstraintOverride_flow_verticalAlign = 3995;
        public static final int ConstraintOverride_flow_verticalBias = 3996;
        public static final int ConstraintOverride_flow_verticalGap = 3997;
        public static final int ConstraintOverride_flow_verticalStyle = 3998;
        public static final int ConstraintOverride_flow_wrapMode = 3999;
        /**
         * The layout_… suffixes under ConstraintOverride_ start at 4000. Unlike
         * ConstraintLayout_Layout_, they include creator entries such as
         * layout_constraintBaseline_creator at 4002 but no toXOf targets.
         */
        public static final int ConstraintOverride_layout_constrainedHeight = 4000;
        public static final int ConstraintOverride_layout_constrainedWidth = 4001;
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 4002;
        public static final int ConstraintOverride_layout_constraintBottom_creator = 4003;
        public static final int ConstraintOverride_layout_constraintCircleAngle = 4004;
        public static final int ConstraintOverride_layout_constraintCircleRadius = 4005;
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 4006;
        public static final int ConstraintOverride_layout_constraintGuide_begin = 4007;
        public static final int ConstraintOverride_layout_constraintGuide_end = 4008;
        public static final int ConstraintOverride_layout_constraintGuide_percent = 4009;
        public static final int ConstraintOverride_layout_constraintHeight = 4010;
        public static final int ConstraintOverride_layout_constraintHeight_default = 4011;



        /**
         * MaterialCardView_ runs from 4523 to strokeWidth at 4532. Its state_dragged (4530) is
         * placed among the other suffixes by name, not split off as a states prefix the way
         * AppBarLayoutStates_ is.
         */
        public static final int MaterialCardView_checkedIcon = 4523;

        public static final int MaterialCardView_checkedIconMargin = 4524;

        public static final int MaterialCardView_checkedIconSize = 4525;

        public static final int MaterialCardView_checkedIconTint = 4526;

        public static final int MaterialCardView_rippleColor = 4527;

        public static final int MaterialCardView_shapeAppearance = 4528;

        public static final int MaterialCardView_shapeAppearanceOverlay = 4529;

        public static final int MaterialCardView_state_dragged = 4530;

        public static final int MaterialCardView_strokeColor = 4531;

        public static final int MaterialCardView_strokeWidth = 4532;

        /**
         * useMaterialThemeColors appears three times with three values: MaterialCheckBox_ 4534,
         * MaterialRadioButton_ 4536 and SwitchMaterial_ 4821.
         */
        public static final int MaterialCheckBox_buttonTint = 4533;

        public static final int MaterialCheckBox_useMaterialThemeColors = 4534;

        public static final int MaterialRadioButton_buttonTint = 4535;

        public static final int MaterialRadioButton_useMaterialThemeColors = 4536;

        /**
         * MaterialShape_ takes 4537 and 4538. Its shapeAppearance and shapeAppearanceOverlay
         * suffixes recur under Chip_, MaterialCardView_, NavigationView_, ShapeableImageView_ and
         * TextInputLayout_, each with its own numbers.
         */
        public static final int MaterialShape_shapeAppearance = 4537;

        public static final int MaterialShape_shapeAppearanceOverlay = 4538;

        /**
         * The line height shows up six ways across MaterialTextAppearance_ (4539 to 4541) and
         * MaterialTextView_ (4542 to 4544): android_lineHeight and lineHeight under each prefix,
         * plus AppCompatTextView_lineHeight (3406), all distinct.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 4539;

        public static final int MaterialTextAppearance_android_lineHeight = 4540;

        public static final int MaterialTextAppearance_lineHeight = 4541;

        public static final int MaterialTextView_android_lineHeight = 4542;

        public static final int MaterialTextView_android_textAppearance = 4543;

        public static final int MaterialTextView_lineHeight = 4544;

        /**
         * MaterialTimePicker_ takes 4545 and 4546, and MaterialToolbar_navigationIconTint follows
         * at 4547.
         */
        public static final int MaterialTimePicker_clockIcon = 4545;

        public static final int MaterialTimePicker_keyboardIcon = 4546;

        public static final int MaterialToolbar_navigationIconTint = 4547;

        /**
         * MenuGroup_ covers 4548 to 4553, and all six of its suffixes start with android_.
         * MenuGroup_android_id (4550) differs from MenuItem_android_id (4563).
         */
        public static final int MenuGroup_android_checkableBehavior = 4548;

        public static final int MenuGroup_android_enabled = 4549;

        public static final int MenuGroup_android_id = 4550;

        public static final int MenuGroup_android_menuCategory = 4551;

        public static final int MenuGroup_android_orderInCategory = 4552;

        public static final int MenuGroup_android_visible = 4553;

        /**
         * MenuItem_ covers 4554 to 4576, which is 23 constants, one step per entry.
         * alphabeticModifiers (4557) and android_alphabeticShortcut (4558) are neighbours only
         * because of name order.
         */
        public static final int MenuItem_actionLayout = 4554;

        public static final int MenuItem_actionProviderClass = 4555;

        public static final int MenuItem_actionViewClass = 4556;

        public static final int MenuItem_alphabeticModifiers = 4557;

        public static final int MenuItem_android_alphabeticShortcut = 4558;

        public static final int MenuItem_android_checkable = 4559;

        public static final int MenuItem_android_checked = 4560;

        public static final int MenuItem_android_enabled = 4561;

        public static final int MenuItem_android_icon = 4562;

        public static final int MenuItem_android_id = 4563;

        public static final int MenuItem_android_menuCategory = 4564;

        public static final int MenuItem_android_numericShortcut = 4565;

        public static final int MenuItem_android_onClick = 4566;

        public static final int MenuItem_android_orderInCategory = 4567;

        public static final int MenuItem_android_title = 4568;

        public static final int MenuItem_android_titleCondensed = 4569;

        public static final int MenuItem_android_visible = 4570;

        public static final int MenuItem_contentDescription = 4571;

        public static final int MenuItem_iconTint = 4572;

        public static final int MenuItem_iconTintMode = 4573;

        public static final int MenuItem_numericModifiers = 4574;

        public static final int MenuItem_showAsAction = 4575;

        public static final int MenuItem_tooltipText = 4576;

        /**
         * MenuView_ takes 4577 to 4585. Its android_itemBackground (4579) is separate from
         * NavigationView_itemBackground (4654) and BottomNavigationView_itemBackground (3565).
         */
        public static final int MenuView_android_headerBackground = 4577;

        public static final int MenuView_android_horizontalDivider = 4578;

        public static final int MenuView_android_itemBackground = 4579;

        public static final int MenuView_android_itemIconDisabledAlpha = 4580;

        public static final int MenuView_android_itemTextAppearance = 4581;

        public static final int MenuView_android_verticalDivider = 4582;

        public static final int MenuView_android_windowAnimationStyle = 4583;

        public static final int MenuView_preserveIconSpacing = 4584;

        public static final int MenuView_subMenuArrow = 4585;

        /**
         * MockView_ holds six mock_ suffixes, 4586 to 4591, directly after MenuView_subMenuArrow
         * at 4585.
         */
        public static final int MockView_mock_diagonalsColor = 4586;

        public static final int MockView_mock_label = 4587;

        public static final int MockView_mock_labelBackgroundColor = 4588;

        public static final int MockView_mock_labelColor = 4589;

        public static final int MockView_mock_showDiagonals = 4590;

        public static final int MockView_mock_showLabel = 4591;

        /**
         * Motion_ covers 4592 to 4602. animateRelativeTo (4593) and animate_relativeTo (4594)
         * differ only by an underscore, yet they are two fields with two values, so a
         * one-character slip in a caller switches between them without any compile error.
         */
        public static final int Motion_animateCircleAngleTo = 4592;

        public static final int Motion_animateRelativeTo = 4593;

        public static final int Motion_animate_relativeTo = 4594;

        public static final int Motion_drawPath = 4595;

        public static final int Motion_motionPathRotate = 4596;

        public static final int Motion_motionStagger = 4597;

        public static final int Motion_pathMotionArc = 4598;

        public static final int Motion_quantizeMotionInterpolator = 4599;

        public static final int Motion_quantizeMotionPhase = 4600;

        public static final int Motion_quantizeMotionSteps = 4601;

        public static final int Motion_transitionEasing = 4602;

        /**
         * MotionEffect_ takes 4603 to 4610, and every suffix repeats the word motionEffect_ after
         * the prefix.
         */
        public static final int MotionEffect_motionEffect_alpha = 4603;

        public static final int MotionEffect_motionEffect_end = 4604;

        public static final int MotionEffect_motionEffect_move = 4605;

        public static final int MotionEffect_motionEffect_start = 4606;

        public static final int MotionEffect_motionEffect_strict = 4607;

        public static final int MotionEffect_motionEffect_translationX = 4608;

        public static final int MotionEffect_motionEffect_translationY = 4609;

        public static final int MotionEffect_motionEffect_viewTransition = 4610;

        /**
         * MotionHelper_ holds only onHide (4611) and onShow (4612).
         */
        public static final int MotionHelper_onHide = 4611;

        public static final int MotionHelper_onShow = 4612;

        /**
         * MotionLabel_ covers 4613 to 4637, which is 25 constants. Several suffixes recur under
         * TextEffects_, but not at a fixed offset: borderRound is 4622 here and 4876 there, while
         * textOutlineColor is 4630 here and 4879 there.
         */
        public static final int MotionLabel_android_autoSizeTextType = 4613;

        public static final int MotionLabel_android_fontFamily = 4614;

        public static final int MotionLabel_android_gravity = 4615;

        public static final int MotionLabel_android_shadowRadius = 4616;

        public static final int MotionLabel_android_text = 4617;

        public static final int MotionLabel_android_textColor = 4618;

        public static final int MotionLabel_android_textSize = 4619;

        public static final int MotionLabel_android_textStyle = 4620;

        public static final int MotionLabel_android_typeface = 4621;

        public static final int MotionLabel_borderRound = 4622;

        public static final int MotionLabel_borderRoundPercent = 4623;

        public static final int MotionLabel_scaleFromTextSize = 4624;

        public static final int MotionLabel_textBackground = 4625;

        public static final int MotionLabel_textBackgroundPanX = 4626;

        public static final int MotionLabel_textBackgroundPanY = 4627;

        public static final int MotionLabel_textBackgroundRotate = 4628;

        public static final int MotionLabel_textBackgroundZoom = 4629;

        public static final int MotionLabel_textOutlineColor = 4630;

        public static final int MotionLabel_textOutlineThickness = 4631;

        public static final int MotionLabel_textPanX = 4632;

        public static final int MotionLabel_textPanY = 4633;

        public static final int MotionLabel_textureBlurFactor = 4634;

        public static final int MotionLabel_textureEffect = 4635;

        public static final int MotionLabel_textureHeight = 4636;

        public static final int MotionLabel_textureWidth = 4637;

        /**
         * MotionLayout_ takes 4638 to 4643. Its layoutDescription (4640) is a different value from
         * ConstraintLayout_Layout_layoutDescription (3882).
         */
        public static final int MotionLayout_applyMotionScene = 4638;

        public static final int MotionLayout_currentState = 4639;

        public static final int MotionLayout_layoutDescription = 4640;

        public static final int MotionLayout_motionDebug = 4641;

        public static final int MotionLayout_motionProgress = 4642;

        public static final int MotionLayout_showPaths = 4643;

        /**
         * MotionScene_layoutDuringTransition (4645) and Transition_layoutDuringTransition (5002)
         * share a suffix but are separate fields.
         */
        public static final int MotionScene_defaultDuration = 4644;

        public static final int MotionScene_layoutDuringTransition = 4645;

        /**
         * MotionTelltales_ takes 4646 to 4648, and each suffix starts with telltales_.
         */
        public static final int MotionTelltales_telltales_tailColor = 4646;

        public static final int MotionTelltales_telltales_tailScale = 4647;

        public static final int MotionTelltales_telltales_velocityMode = 4648;

        /**
         * NavigationView_ covers 4649 to 4671, which is 23 constants. The four itemShapeInset…
         * sides (4663 to 4666) run Bottom, End, Start, Top, in name order.
         */
        public static final int NavigationView_android_background = 4649;

        public static final int NavigationView_android_fitsSystemWindows = 4650;

        public static final int NavigationView_android_maxWidth = 4651;

        public static final int NavigationView_elevation = 4652;

        public static final int NavigationView_headerLayout = 4653;

        public static final int NavigationView_itemBackground = 4654;

        public static final int NavigationView_itemHorizontalPadding = 4655;

        public static final int NavigationView_itemIconPadding = 4656;

        public static final int NavigationView_itemIconSize = 4657;

        public static final int NavigationView_itemIconTint = 4658;

        public static final int NavigationView_itemMaxLines = 4659;

        public static final int NavigationView_itemShapeAppearance = 4660;

        public static final int NavigationView_itemShapeAppearanceOverlay = 4661;

        public static final int NavigationView_itemShapeFillColor = 4662;

        public static final int NavigationView_itemShapeInsetBottom = 4663;

        public static final int NavigationView_itemShapeInsetEnd = 4664;

        public static final int NavigationView_itemShapeInsetStart = 4665;

        public static final int NavigationView_itemShapeInsetTop = 4666;

        public static final int NavigationView_itemTextAppearance = 4667;

        public static final int NavigationView_itemTextColor = 4668;

        public static final int NavigationView_menu = 4669;

        public static final int NavigationView_shapeAppearance = 4670;

        public static final int NavigationView_shapeAppearanceOverlay = 4671;

        /**
         * OnClick_ takes 4672 and 4673. OnSwipe_ follows with 19 values from 4674 to touchRegionId
         * at 4692.
         */
        public static final int OnClick_clickAction = 4672;

        public static final int OnClick_targetId = 4673;

        public static final int OnSwipe_autoCompleteMode = 4674;

        public static final int OnSwipe_dragDirection = 4675;

        public static final int OnSwipe_dragScale = 4676;

        public static final int OnSwipe_dragThreshold = 4677;

        public static final int OnSwipe_limitBoundsTo = 4678;

        public static final int OnSwipe_maxAcceleration = 4679;

        public static final int OnSwipe_maxVelocity = 4680;

        public static final int OnSwipe_moveWhenScrollAtTop = 4681;

        public static final int OnSwipe_nestedScrollFlags = 4682;

        public static final int OnSwipe_onTouchUp = 4683;

        public static final int OnSwipe_rotationCenterId = 4684;

        public static final int OnSwipe_springBoundary = 4685;

        public static final int OnSwipe_springDamping = 4686;

        public static final int OnSwipe_springMass = 4687;

        public static final int OnSwipe_springStiffness = 4688;

        public static final int OnSwipe_springStopThreshold = 4689;

        public static final int OnSwipe_touchAnchorId = 4690;

        public static final int OnSwipe_touchAnchorSide = 4691;

        public static final int OnSwipe_touchRegionId = 4692;

        /**
         * PopupWindow_ takes 4693 to 4695. PopupWindowBackgroundState_state_above_anchor is a
         * separate prefix with the single value 4696.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 4693;

        public static final int PopupWindow_android_popupBackground = 4694;

        public static final int PopupWindow_overlapAnchor = 4695;

        public static final int PopupWindowBackgroundState_state_above_anchor = 4696;

        /**
         * PropertySet_ covers 4697 to 4701. Its layout_constraintTag (4699) is separate from
         * ConstraintLayout_Layout_layout_constraintTag (3917).
         */
        public static final int PropertySet_android_alpha = 4697;

        public static final int PropertySet_android_visibility = 4698;

        public static final int PropertySet_layout_constraintTag = 4699;

        public static final int PropertySet_motionProgress = 4700;

        public static final int PropertySet_visibilityMode = 4701;

        /**
         * RadialViewGroup_ has the single value 4702, RangeSlider_ takes 4703 and 4704, and
         * RecycleListView_ takes 4705 and 4706, each run following the last.
         */
        public static final int RadialViewGroup_materialCircleRadius = 4702;

        public static final int RangeSlider_minSeparation = 4703;

        public static final int RangeSlider_values = 4704;

        public static final int RecycleListView_paddingBottomNoButtons = 4705;

        public static final int RecycleListView_paddingTopNoTitle = 4706;

        /**
         * RecyclerView_ covers 4707 to 4718. Its android_orientation (4709) is distinct from
         * ViewPager2_android_orientation (5021) and ConstraintLayout_Layout_android_orientation
         * (3843).
         */
        public static final int RecyclerView_android_clipToPadding = 4707;

        public static final int RecyclerView_android_descendantFocusability = 4708;

        public static final int RecyclerView_android_orientation = 4709;

        public static final int RecyclerView_fastScrollEnabled = 4710;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4711;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4712;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4713;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4714;

        public static final int RecyclerView_layoutManager = 4715;

        public static final int RecyclerView_reverseLayout = 4716;

        public static final int RecyclerView_spanCount = 4717;

        public static final int RecyclerView_stackFromEnd = 4718;

        /**
         * ScrimInsetsFrameLayout_insetForeground (4719) and
         * ScrollingViewBehavior_Layout_behavior_overlapTop (4720) are one-value prefixes that sit
         * between RecyclerView_ and SearchView_.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 4719;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4720;

        /**
         * SearchView_ covers 4721 to voiceIcon at 4737, which is 17 constants. The
         * ShapeAppearance_ run continues from 4738, not ShapeableImageView_.
         */
        public static final int SearchView_android_focusable = 4721;

        public static final int SearchView_android_imeOptions = 4722;

        public static final int SearchView_android_inputType = 4723;

        public static final int SearchView_android_maxWidth = 4724;

        public static final int SearchView_closeIcon = 4725;

        public static final int SearchView_commitIcon = 4726;

        public static final int SearchView_defaultQueryHint = 4727;

        public static final int SearchView_goIcon = 4728;

        public static final int SearchView_iconifiedByDefault = 4729;

        public static final int SearchView_layout = 4730;

        public static final int SearchView_queryBackground = 4731;

        public static final int SearchView_queryHint = 4732;

        public static final int SearchView_searchHintIcon = 4733;

        public static final int SearchView_searchIcon = 4734;

        public static final int SearchView_submitBackground = 4735;

        public static final int SearchView_suggestionRowLayout = 4736;

        public static final int SearchView_voiceIcon = 4737;

        /**
         * ShapeableImageView_ is listed before ShapeAppearance_ but numbered after it, at 4748 to
         * 4758. By value the order is SearchView_, ShapeAppearance_, then ShapeableImageView_.
         */
        public static final int ShapeableImageView_contentPadding = 4748;

        public static final int ShapeableImageView_contentPaddingBottom = 4749;

        public static final int ShapeableImageView_contentPaddingEnd = 4750;

        public static final int ShapeableImageView_contentPaddingLeft = 4751;

        public static final int ShapeableImageView_contentPaddingRight = 4752;

        public static final int ShapeableImageView_contentPaddingStart = 4753;

        public static final int ShapeableImageView_contentPaddingTop = 4754;

        public static final int ShapeableImageView_shapeAppearance = 4755;

        public static final int ShapeableImageView_shapeAppearanceOverlay = 4756;

        public static final int ShapeableImageView_strokeColor = 4757;

        public static final int ShapeableImageView_strokeWidth = 4758;

        /**
         * ShapeAppearance_ holds 4738 to 4747: cornerFamily and cornerSize, each with four corner
         * variants, in name order.
         */
        public static final int ShapeAppearance_cornerFamily = 4738;

        public static final int ShapeAppearance_cornerFamilyBottomLeft = 4739;

        public static final int ShapeAppearance_cornerFamilyBottomRight = 4740;

        public static final int ShapeAppearance_cornerFamilyTopLeft = 4741;

        public static final int ShapeAppearance_cornerFamilyTopRight = 4742;

        public static final int ShapeAppearance_cornerSize = 4743;

        public static final int ShapeAppearance_cornerSizeBottomLeft = 4744;

        public static final int ShapeAppearance_cornerSizeBottomRight = 4745;

        public static final int ShapeAppearance_cornerSizeTopLeft = 4746;

        public static final int ShapeAppearance_cornerSizeTopRight = 4747;

        /**
         * Slider_ covers 4759 to 4780, which is 22 constants. The five android_ entries (4759 to
         * 4763) come before haloColor (4764). The tickColor… trio (4773 to 4775) and the
         * trackColor… trio (4777 to 4779) are separate fields.
         */
        public static final int Slider_android_enabled = 4759;

        public static final int Slider_android_stepSize = 4760;

        public static final int Slider_android_value = 4761;

        public static final int Slider_android_valueFrom = 4762;

        public static final int Slider_android_valueTo = 4763;

        public static final int Slider_haloColor = 4764;

        public static final int Slider_haloRadius = 4765;

        public static final int Slider_labelBehavior = 4766;

        public static final int Slider_labelStyle = 4767;

        public static final int Slider_thumbColor = 4768;

        public static final int Slider_thumbElevation = 4769;

        public static final int Slider_thumbRadius = 4770;

        public static final int Slider_thumbStrokeColor = 4771;

        public static final int Slider_thumbStrokeWidth = 4772;

        public static final int Slider_tickColor = 4773;

        public static final int Slider_tickColorActive = 4774;

        public static final int Slider_tickColorInactive = 4775;

        public static final int Slider_tickVisible = 4776;

        public static final int Slider_trackColor = 4777;

        public static final int Slider_trackColorActive = 4778;

        public static final int Slider_trackColorInactive = 4779;

        public static final int Slider_trackHeight = 4780;

        /**
         * Snackbar_ takes 4781 to 4783, and SnackbarLayout_ follows at 4784 to 4791. Its
         * backgroundTint (4788) is one more reuse of that suffix with its own value.
         */
        public static final int Snackbar_snackbarButtonStyle = 4781;

        public static final int Snackbar_snackbarStyle = 4782;

        public static final int Snackbar_snackbarTextViewStyle = 4783;

        public static final int SnackbarLayout_actionTextColorAlpha = 4784;

        public static final int SnackbarLayout_android_maxWidth = 4785;

        public static final int SnackbarLayout_animationMode = 4786;

        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 4787;

        public static final int SnackbarLayout_backgroundTint = 4788;

        public static final int SnackbarLayout_backgroundTintMode = 4789;

        public static final int SnackbarLayout_elevation = 4790;

        public static final int SnackbarLayout_maxActionInlineWidth = 4791;

        /**
         * Spinner_ covers 4792 to 4796. Spinner_popupTheme (4796), ActionBar_popupTheme (3321) and
         * Toolbar_popupTheme (4965) are three separate values.
         */
        public static final int Spinner_android_dropDownWidth = 4792;

        public static final int Spinner_android_entries = 4793;

        public static final int Spinner_android_popupBackground = 4794;

        public static final int Spinner_android_prompt = 4795;

        public static final int Spinner_popupTheme = 4796;

        /**
         * State_ takes 4797 and 4798, and its android_id (4797) is one of several android_id
         * fields, each with its own number.
         */
        public static final int State_android_id = 4797;

        public static final int State_constraints = 4798;

        public static final int StateListDrawable_android_constantSize = 4799;

        public static final int StateListDrawable_android_dither = 4800;

        public static final int StateListDrawable_android_enterFadeDuration = 4801;

        public static final int StateListDrawable_android_exitFadeDuration = 4802;

        public static final int StateListDrawable_android_variablePadding = 4803;

        public static final int StateListDrawable_android_visible = 4804;

        /**
         * StateListDrawableItem_android_drawable (4805) sits exactly 1453 above
         * AnimatedStateListDrawableItem_android_drawable (3352), which is the same offset as
         * between the two drawable prefixes above. The animated item also has android_id (3353),
         * which has no counterpart here.
         */
        public static final int StateListDrawableItem_android_drawable = 4805;

        /**
         * StateSet_defaultState takes 4806, one above StateListDrawableItem_ and one below the
         * SwitchCompat_ run.
         */
        public static final int StateSet_defaultState = 4806;

        /**
         * SwitchCompat_ covers 4807 to 4820, which is 14 constants. thumbTint (4816) and trackTint
         * (4819) each have their own tintMode sibling one value higher.
         */
        public static final int SwitchCompat_android_textOff = 4807;

        public static final int SwitchCompat_android_textOn = 4808;

        public static final int SwitchCompat_android_thumb = 4809;

        public static final int SwitchCompat_showText = 4810;

        public static final int SwitchCompat_splitTrack = 4811;

        public static final int SwitchCompat_switchMinWidth = 4812;

        public static final int SwitchCompat_switchPadding = 4813;

        public static final int SwitchCompat_switchTextAppearance = 4814;

        public static final int SwitchCompat_thumbTextPadding = 4815;

        public static final int SwitchCompat_thumbTint = 4816;

        public static final int SwitchCompat_thumbTintMode = 4817;

        public static final int SwitchCompat_track = 4818;

        public static final int SwitchCompat_trackTint = 4819;

        public static final int SwitchCompat_trackTintMode = 4820;

        public static final int SwitchMaterial_useMaterialThemeColors = 4821;

        /**
         * TabItem_ takes 4822 to 4824, and TabLayout_ follows with 26 values from 4825 to
         * tabUnboundedRipple at 4850, each suffix starting with tab.
         */
        public static final int TabItem_android_icon = 4822;

        public static final int TabItem_android_layout = 4823;

        public static final int TabItem_android_text = 4824;

        public static final int TabLayout_tabBackground = 4825;

        public static final int TabLayout_tabContentStart = 4826;

        public static final int TabLayout_tabGravity = 4827;

        public static final int TabLayout_tabIconTint = 4828;

        public static final int TabLayout_tabIconTintMode = 4829;

        public static final int TabLayout_tabIndicator = 4830;

        public static final int TabLayout_tabIndicatorAnimationDuration = 4831;

        public static final int TabLayout_tabIndicatorAnimationMode = 4832;

        public static final int TabLayout_tabIndicatorColor = 4833;

        public static final int TabLayout_tabIndicatorFullWidth = 4834;

        public static final int TabLayout_tabIndicatorGravity = 4835;

        public static final int TabLayout_tabIndicatorHeight = 4836;

        public static final int TabLayout_tabInlineLabel = 4837;

        public static final int TabLayout_tabMaxWidth = 4838;

        public static final int TabLayout_tabMinWidth = 4839;

        public static final int TabLayout_tabMode = 4840;

        public static final int TabLayout_tabPadding = 4841;

        public static final int TabLayout_tabPaddingBottom = 4842;

        public static final int TabLayout_tabPaddingEnd = 4843;

        public static final int TabLayout_tabPaddingStart = 4844;

        public static final int TabLayout_tabPaddingTop = 4845;

        public static final int TabLayout_tabRippleColor = 4846;

        public static final int TabLayout_tabSelectedTextColor = 4847;

        public static final int TabLayout_tabTextAppearance = 4848;

        public static final int TabLayout_tabTextColor = 4849;

        public static final int TabLayout_tabUnboundedRipple = 4850;

        /**
         * TextAppearance_ covers 4851 to 4866, which is 16 constants. Both android_fontFamily
         * (4851) and fontFamily (4863) are present as separate fields.
         */
        public static final int TextAppearance_android_fontFamily = 4851;

        public static final int TextAppearance_android_shadowColor = 4852;

        public static final int TextAppearance_android_shadowDx = 4853;

        public static final int TextAppearance_android_shadowDy = 4854;

        public static final int TextAppearance_android_shadowRadius = 4855;

        public static final int TextAppearance_android_textColor = 4856;

        public static final int TextAppearance_android_textColorHint = 4857;

        public static final int TextAppearance_android_textColorLink = 4858;

        public static final int TextAppearance_android_textFontWeight = 4859;

        public static final int TextAppearance_android_textSize = 4860;

        public static final int TextAppearance_android_textStyle = 4861;

        public static final int TextAppearance_android_typeface = 4862;

        public static final int TextAppearance_fontFamily = 4863;

        public static final int TextAppearance_fontVariationSettings = 4864;

        public static final int TextAppearance_textAllCaps = 4865;

        public static final int TextAppearance_textLocale = 4866;

        /**
         * TextEffects_ covers 4867 to 4880 and continues without a break from android_text (4872)
         * to android_textSize (4873).
         */
        public static final int TextEffects_android_fontFamily = 4867;

        public static final int TextEffects_android_shadowColor = 4868;

        public static final int TextEffects_android_shadowDx = 4869;

        public static final int TextEffects_android_shadowDy = 4870;

        public static final int TextEffects_android_shadowRadius = 4871;

        public static final int TextEffects_android_text = 4872;



        public static final int TextEffects_android_textSize = 4873;
        public static final int TextEffects_android_textStyle = 4874;
        public static final int TextEffects_android_typeface = 4875;
        public static final int TextEffects_borderRound = 4876;
        public static final int TextEffects_borderRoundPercent = 4877;
        public static final int TextEffects_textFillColor = 4878;
        public static final int TextEffects_textOutlineColor = 4879;
        public static final int TextEffects_textOutlineThickness = 4880;
        /**
         * TextInputEditText_ has one value, 4881. TextInputLayout_ then runs 63 values, from 4882
         * to suffixTextColor at 4944, one step per line.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 4881;
        public static final int TextInputLayout_android_enabled = 4882;
        public static final int TextInputLayout_android_hint = 4883;
        public static final int TextInputLayout_android_textColorHint = 4884;
        public static final int TextInputLayout_boxBackgroundColor = 4885;
        public static final int TextInputLayout_boxBackgroundMode = 4886;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 4887;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4888;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 4889;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 4890;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 4891;
        public static final int TextInputLayout_boxStrokeColor = 4892;
        public static final int TextInputLayout_boxStrokeErrorColor = 4893;
        public static final int TextInputLayout_boxStrokeWidth = 4894;
        public static final int TextInputLayout_boxStrokeWidthFocused = 4895;
        public static final int TextInputLayout_counterEnabled = 4896;
        public static final int TextInputLayout_counterMaxLength = 4897;
        public static final int TextInputLayout_counterOverflowTextAppearance = 4898;
        public static final int TextInputLayout_counterOverflowTextColor = 4899;
        public static final int TextInputLayout_counterTextAppearance = 4900;
        public static final int TextInputLayout_counterTextColor = 4901;
        /**
         * The endIcon… (4902 to 4907) and startIcon… (4937 to 4941) groups are not parallel by
         * offset, because end has an extra Mode entry (4905) that start lacks.
         */
        public static final int TextInputLayout_endIconCheckable = 4902;
        public static final int TextInputLayout_endIconContentDescription = 4903;
        public static final int TextInputLayout_endIconDrawable = 4904;
        public static final int TextInputLayout_endIconMode = 4905;
        public static final int TextInputLayout_endIconTint = 4906;
        public static final int TextInputLayout_endIconTintMode = 4907;
        public static final int TextInputLayout_errorContentDescription = 4908;
        public static final int TextInputLayout_errorEnabled = 4909;
        public static final int TextInputLayout_errorIconDrawable = 4910;
        public static final int TextInputLayout_errorIconTint = 4911;
        public static final int TextInputLayout_errorIconTintMode = 4912;
        public static final int TextInputLayout_errorTextAppearance = 4913;
        public static final int TextInputLayout_errorTextColor = 4914;
        public static final int TextInputLayout_expandedHintEnabled = 4915;
        public static final int TextInputLayout_helperText = 4916;
        public static final int TextInputLayout_helperTextEnabled = 4917;
        public static final int TextInputLayout_helperTextTextAppearance = 4918;
        public static final int TextInputLayout_helperTextTextColor = 4919;
        public static final int TextInputLayout_hintAnimationEnabled = 4920;
        public static final int TextInputLayout_hintEnabled = 4921;
        public static final int TextInputLayout_hintTextAppearance = 4922;
        public static final int TextInputLayout_hintTextColor = 4923;
        public static final int TextInputLayout_passwordToggleContentDescription = 4924;
        public static final int TextInputLayout_passwordToggleDrawable = 4925;
        public static final int TextInputLayout_passwordToggleEnabled = 4926;
        public static final int TextInputLayout_passwordToggleTint = 4927;
        public static final int TextInputLayout_passwordToggleTintMode = 4928;
        public static final int TextInputLayout_placeholderText = 4929;
        public static final int TextInputLayout_placeholderTextAppearance = 4930;
        public static final int TextInputLayout_placeholderTextColor = 4931;
        public static final int TextInputLayout_prefixText = 4932;
        public static final int TextInputLayout_prefixTextAppearance = 4933;
        public static final int TextInputLayout_prefixTextColor = 4934;
        public static final int TextInputLayout_shapeAppearance = 4935;
        public static final int TextInputLayout_shapeAppearanceOverlay = 4936;
        public static final int TextInputLayout_startIconCheckable = 4937;
        public static final int TextInputLayout_startIconContentDescription = 4938;
        public static final int TextInputLayout_startIconDrawable = 4939;
        public static final int TextInputLayout_startIconTint = 4940;
        public static final int TextInputLayout_startIconTintMode = 4941;
        public static final int TextInputLayout_suffixText = 4942;
        public static final int TextInputLayout_suffixTextAppearance = 4943;
        public static final int TextInputLayout_suffixTextColor = 4944;
        /**
         * ThemeEnforcement_ takes 4945 to 4947, between TextInputLayout_suffixTextColor (4944) and
         * the Toolbar_ run.
         */
        public static final int ThemeEnforcement_android_textAppearance = 4945;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4946;
        public static final int ThemeEnforcement_enforceTextAppearance = 4947;
        /**
         * Toolbar_ covers 4948 to 4977, which is 30 constants. Its six contentInset… values (4953
         * to 4958) are exactly 1651 above the matching ActionBar_ ones (3302 to 3307); for
         * example, contentInsetEnd is 3302 there and 4953 here.
         */
        public static final int Toolbar_android_gravity = 4948;
        public static final int Toolbar_android_minHeight = 4949;
        public static final int Toolbar_buttonGravity = 4950;
        public static final int Toolbar_collapseContentDescription = 4951;
        public static final int Toolbar_collapseIcon = 4952;
        public static final int Toolbar_contentInsetEnd = 4953;
        public static final int Toolbar_contentInsetEndWithActions = 4954;
        public static final int Toolbar_contentInsetLeft = 4955;
        public static final int Toolbar_contentInsetRight = 4956;
        public static final int Toolbar_contentInsetStart = 4957;
        public static final int Toolbar_contentInsetStartWithNavigation = 4958;
        public static final int Toolbar_logo = 4959;
        public static final int Toolbar_logoDescription = 4960;
        public static final int Toolbar_maxButtonHeight = 4961;
        public static final int Toolbar_menu = 4962;
        public static final int Toolbar_navigationContentDescription = 4963;
        public static final int Toolbar_navigationIcon = 4964;
        public static final int Toolbar_popupTheme = 4965;
        public static final int Toolbar_subtitle = 4966;
        public static final int Toolbar_subtitleTextAppearance = 4967;
        public static final int Toolbar_subtitleTextColor = 4968;
        public static final int Toolbar_title = 4969;
        public static final int Toolbar_titleMargin = 4970;
        public static final int Toolbar_titleMarginBottom = 4971;
        public static final int Toolbar_titleMarginEnd = 4972;
        public static final int Toolbar_titleMarginStart = 4973;
        public static final int Toolbar_titleMarginTop = 4974;
        public static final int Toolbar_titleMargins = 4975;
        public static final int Toolbar_titleTextAppearance = 4976;
        public static final int Toolbar_titleTextColor = 4977;
        /**
         * Tooltip_ covers 4978 to 4984. Its backgroundTint (4984) is yet another distinct use of
         * that suffix.
         */
        public static final int Tooltip_android_layout_margin = 4978;
        public static final int Tooltip_android_minHeight = 4979;
        public static final int Tooltip_android_minWidth = 4980;
        public static final int Tooltip_android_padding = 4981;
        public static final int Tooltip_android_text = 4982;
        public static final int Tooltip_android_textAppearance = 4983;
        public static final int Tooltip_backgroundTint = 4984;
        /**
         * Transform_ covers 4985 to 4996, including transformPivotTarget at 4996, whose suffix has
         * no android_.
         */
        public static final int Transform_android_elevation = 4985;
        public static final int Transform_android_rotation = 4986;
        public static final int Transform_android_rotationX = 4987;
        public static final int Transform_android_rotationY = 4988;
        public static final int Transform_android_scaleX = 4989;
        public static final int Transform_android_scaleY = 4990;
        public static final int Transform_android_transformPivotX = 4991;
        public static final int Transform_android_transformPivotY = 4992;
        public static final int Transform_android_translationX = 4993;
        public static final int Transform_android_translationY = 4994;
        public static final int Transform_android_translationZ = 4995;
        public static final int Transform_transformPivotTarget = 4996;
        /**
         * Transition_ covers 4997 to 5007. Its duration (5001) is a different value from
         * ViewTransition_duration (5029).
         */
        public static final int Transition_android_id = 4997;
        public static final int Transition_autoTransition = 4998;
        public static final int Transition_constraintSetEnd = 4999;
        public static final int Transition_constraintSetStart = 5000;
        public static final int Transition_duration = 5001;
        public static final int Transition_layoutDuringTransition = 5002;
        public static final int Transition_motionInterpolator = 5003;
        public static final int Transition_pathMotionArc = 5004;
        public static final int Transition_staggered = 5005;
        public static final int Transition_transitionDisable = 5006;
        public static final int Transition_transitionFlags = 5007;
        /**
         * Variant_ takes 5008 to 5012, with four region_ bounds after constraints.
         */
        public static final int Variant_constraints = 5008;
        public static final int Variant_region_heightLessThan = 5009;
        public static final int Variant_region_heightMoreThan = 5010;
        public static final int Variant_region_widthLessThan = 5011;
        public static final int Variant_region_widthMoreThan = 5012;
        /**
         * ViewBackgroundHelper_ is listed before View_ but numbered after it, at 5018 to 5020. By
         * value the order is Variant_, View_ (5013 to 5017), then ViewBackgroundHelper_.
         */
        public static final int ViewBackgroundHelper_android_background = 5018;
        public static final int ViewBackgroundHelper_backgroundTint = 5019;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5020;
        /**
         * ViewPager2_ has the single value 5021, and ViewStubCompat_ follows at 5022 to 5024.
         */
        public static final int ViewPager2_android_orientation = 5021;
        public static final int ViewStubCompat_android_id = 5022;
        public static final int ViewStubCompat_android_inflatedId = 5023;
        public static final int ViewStubCompat_android_layout = 5024;
        /**
         * ViewTransition_ covers 5025 to 5039. SharedValue and SharedValueId, which start with a
         * capital letter, come before android_id (5027) in both line and value order.
         */
        public static final int ViewTransition_SharedValue = 5025;
        public static final int ViewTransition_SharedValueId = 5026;
        public static final int ViewTransition_android_id = 5027;
        public static final int ViewTransition_clearsTag = 5028;
        public static final int ViewTransition_duration = 5029;
        public static final int ViewTransition_ifTagNotSet = 5030;
        public static final int ViewTransition_ifTagSet = 5031;
        public static final int ViewTransition_motionInterpolator = 5032;
        public static final int ViewTransition_motionTarget = 5033;
        public static final int ViewTransition_onStateTransition = 5034;
        public static final int ViewTransition_pathMotionArc = 5035;
        public static final int ViewTransition_setsTag = 5036;
        public static final int ViewTransition_transitionDisable = 5037;
        public static final int ViewTransition_upDuration = 5038;
        public static final int ViewTransition_viewTransitionMode = 5039;
        /**
         * View_ takes 5013 to 5017, below ViewBackgroundHelper_ by value. View_android_theme
         * (5014) and View_theme (5017) are two fields.
         */
        public static final int View_android_focusable = 5013;
        public static final int View_android_theme = 5014;
        public static final int View_paddingEnd = 5015;
        public static final int View_paddingStart = 5016;
        public static final int View_theme = 5017;
        /**
         * include_constraintSet, at 5040, is the highest value in the class and the only styleable
         * name shown that starts with a lowercase letter.
         */
        public static final int include_constraintSet = 5040;
    }

    /**
     * The style band runs from 2574 to 3298. Its first value is one above string's last (2573),
     * and its last is one below styleable's first (3299).
     */
    public static final class style {
        /**
         * From here the values rise by one per line through 2706 at
         * Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge.
         */
        public static final int ActionBarPopupThemeOverlay = 2574;
        public static final int ActionBarThemeOverlay = 2575;
        public static final int ActionBar_TitleText = 2576;
        public static final int AlertDialog_AppCompat = 2577;
        public static final int AlertDialog_AppCompat_Light = 2578;
        /**
         * AndroidThemeColorAccentYellow (2579), AppTheme (2585) and AppTheme_TranslucentStatusBar
         * (2586) are placed by name among the library-style entries rather than kept apart.
         */
        public static final int AndroidThemeColorAccentYellow = 2579;
        public static final int Animation_AppCompat_Dialog = 2580;
        public static final int Animation_AppCompat_DropDownUp = 2581;
        public static final int Animation_AppCompat_Tooltip = 2582;
        public static final int Animation_Design_BottomSheetDialog = 2583;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2584;
        public static final int AppTheme = 2585;
        public static final int AppTheme_TranslucentStatusBar = 2586;
        public static final int Base_AlertDialog_AppCompat = 2587;
        public static final int Base_AlertDialog_AppCompat_Light = 2588;
        public static final int Base_Animation_AppCompat_Dialog = 2589;
        public static final int Base_Animation_AppCompat_DropDownUp = 2590;
        public static final int Base_Animation_AppCompat_Tooltip = 2591;
        public static final int Base_CardView = 2592;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2593;
        public static final int Base_DialogWindowTitle_AppCompat = 2594;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2595;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2596;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2597;
        /**
         * The Base_TextAppearance_AppCompat… names cover 2598 to 2642, with deeper name segments
         * such as _Widget_ActionBar_ following their shorter parent names by value.
         */
        public static final int Base_TextAppearance_AppCompat = 2598;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2599;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2600;
        public static final int Base_TextAppearance_AppCompat_Button = 2601;
        public static final int Base_TextAppearance_AppCompat_Caption = 2602;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2603;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2604;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2605;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2606;
        public static final int Base_TextAppearance_AppCompat_Headline = 2607;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2608;
        public static final int Base_TextAppearance_AppCompat_Large = 2609;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2610;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2611;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2612;
        public static final int Base_TextAppearance_AppCompat_Medium = 2613;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2614;
        public static final int Base_TextAppearance_AppCompat_Menu = 2615;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2616;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2617;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2618;
        public static final int Base_TextAppearance_AppCompat_Small = 2619;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2620;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2621;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2622;
        public static final int Base_TextAppearance_AppCompat_Title = 2623;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2624;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2625;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2626;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2627;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2628;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2629;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2630;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2631;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2632;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2633;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2634;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2635;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2636;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2637;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2638;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2639;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2640;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2641;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2642;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 2643;
        public static final int Base_TextAppearance_MaterialComponents_Button = 2644;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2645;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2646;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2647;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2648;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2649;
        /**
         * The Base_ThemeOverlay_… values (2650 to 2661) all come before the Base_Theme_… values
         * (2662 to 2694).
         */
        public static final int Base_ThemeOverlay_AppCompat = 2650;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2651;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2652;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2653;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2654;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2655;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2656;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2657;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2658;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2659;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2660;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2661;
        public static final int Base_Theme_AppCompat = 2662;
        public static final int Base_Theme_AppCompat_CompactMenu = 2663;
        public static final int Base_Theme_AppCompat_Dialog = 2664;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2665;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2666;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2667;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2668;
        public static final int Base_Theme_AppCompat_Light = 2669;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2670;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2671;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2672;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2673;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2674;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2675;
        public static final int Base_Theme_MaterialComponents = 2676;
        public static final int Base_Theme_MaterialComponents_Bridge = 2677;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 2678;
        public static final int Base_Theme_MaterialComponents_Dialog = 2679;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2680;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2681;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2682;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2683;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2684;
        public static final int Base_Theme_MaterialComponents_Light = 2685;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2686;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2687;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2688;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2689;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2690;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2691;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2692;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2693;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2694;
        /**
         * The Base_V14_… entries cover 2695 to 2706. They share suffixes with Base_Theme_… entries
         * but have their own numbers: Base_Theme_MaterialComponents is 2676, while
         * Base_V14_Theme_MaterialComponents is 2698.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2695;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2696;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2697;
        public static final int Base_V14_Theme_MaterialComponents = 2698;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2699;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2700;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2701;
        public static final int Base_V14_Theme_MaterialComponents_Light = 2702;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2703;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2704;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2705;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2706;



        /**
         * These entries are written without spaces around the equals sign, which the compiler
         * ignores. From 3236 the values again rise by one per line through 3298.
         */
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
        /**
         * Widget_Support_CoordinatorLayout (3296), common_dialog_style (3297) and dividerLine
         * (3298) end the band. The two lowercase-led names come last, and dividerLine is unrelated
         * to drawable.divider (1749) or dimen.divider_height (1385).
         */
        public static final int Widget_Support_CoordinatorLayout=3296;
        public static final int common_dialog_style=3297;
        public static final int dividerLine=3298;
    }

    /**
     * plurals holds one value, 2405, which sits between menu's 2404 and string's first value 2406.
     */
    public static final class plurals {
        /**
         * The name mtrl_badge_content_description exists only here. The string class has
         * mtrl_badge_numberless_content_description (2515), which is a different name and value.
         */
        public static final int mtrl_badge_content_description=2405;
    }


    /**
     * The string band covers 2406 to 2573 in one run, which is 168 constants. Because callers copy
     * these numbers in at compile time, reading R2.string.app_name does not require this nested
     * class to be loaded or initialized at run time.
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
        /**
         * app_name is 2433. It sits between abc_toolbar_collapse_description (2432) and
         * appbar_scrolling_view_behavior (2434) only because of name order.
         */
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
        /**
         * The dfu_ names run from 2448 to 2480. The dfu_status_… group alone covers 2455 to 2479,
         * and most states have both a plain entry and a _msg entry one value apart, such as
         * dfu_status_completed 2458 and dfu_status_completed_msg 2459.
         */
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
        /**
         * downloading (2482) and downloading_d (2483) are separate fields, as are updating (2571)
         * and updating_d (2572). The _d suffix is part of each name.
         */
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
         * string.material_clock_display_divider (2500) and layout.material_clock_display_divider
         * (2337) have the same field name in two kinds. Only the nested class name chosen by the
         * caller decides which number is used.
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
        /**
         * The mtrl_picker_… names cover 2519 to 2549, which is 31 constants in name order.
         */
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
        public static final int version_update=2573;
    }


    /**
     * menu holds one value, 2404, one above layout's last value (2403).
     */
    public static final class menu {
        public static final int dfu_menu=2404;
    }


    /**
     * The layout band covers 2281 to 2403 in one run, which is 123 constants. It starts above
     * drawable's highest value (1801) and ends one below menu.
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
        /**
         * activity_dfu (2309), activity_dfu_6620 (2310) and activity_main (2311) follow one
         * another by name. The number in activity_dfu_6620 is part of the identifier, just as it
         * is in string.dfu_6620_function_title (2448).
         */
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
         * This is the layout counterpart, 2337, of the string field with the same name (2500).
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
        /**
         * The test_… layouts cover 2390 to 2398. The text_view_… ones that follow (2399 to 2403)
         * close the band.
         */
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


    /**
     * The dimen band covers 1238 to 1429 in one run, which is 192 constants. It is the lowest band
     * here, ending below drawable's first value (1640).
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
         * dimen.action_bar_size (1319) is a separate value from styleable
         * AppCompatTheme_actionBarSize (3412). Because both are plain ints, using one in place of
         * the other compiles without complaint.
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
        /**
         * item_height (1396) and the item_touch_helper_… values (1397 to 1399) are neighbours only
         * because of name order.
         */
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
        public static final int mtrl_alert_dialog_background_inset_bottom = 1429;
    }


    /**
     * The drawable band covers 1640 to 1801 in one run, which is 162 constants. It sits between
     * dimen's top (1429) and layout's bottom (2281).
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 1640;
        public static final int abc_action_bar_item_background_material = 1641;
        public static final int abc_btn_borderless_material = 1642;
        public static final int abc_btn_check_material = 1643;
        public static final int abc_btn_check_material_anim = 1644;
        public static final int abc_btn_check_to_on_mtrl_000 = 1645;
        public static final int abc_btn_check_to_on_mtrl_015 = 1646;
        public static final int abc_btn_colored_material = 1647;
        public static final int abc_btn_default_mtrl_shape = 1648;
        public static final int abc_btn_radio_material = 1649;
        public static final int abc_btn_radio_material_anim = 1650;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1651;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1652;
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
        /**
         * dialog_white_radius_bg (1748) and divider (1749) are drawable values. They are distinct
         * from style.dividerLine (3298) and dimen.divider_height (1385), which share part of the
         * name.
         */
        public static final int dialog_white_radius_bg = 1748;
        public static final int divider = 1749;
        public static final int ic_action_notify_cancel = 1750;
        public static final int ic_arrow_down_24 = 1751;
        public static final int ic_arrow_up_24 = 1752;
        public static final int ic_clock_black_24dp = 1753;
        /**
         * ic_dfu (1754) and ic_stat_notify_dfu (1764) are ten apart. The ic_feature_… trio and
         * ic_keyboard_black_24dp fall between them by name.
         */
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
        /**
         * test_custom_background (1798) and test_level_drawable (1799) come just before the
         * tooltip_frame_ pair, which ends the band at 1801.
         */
        public static final int test_custom_background = 1798;
        public static final int test_level_drawable = 1799;
        public static final int tooltip_frame_dark = 1800;
        public static final int tooltip_frame_light = 1801;
    }

}
