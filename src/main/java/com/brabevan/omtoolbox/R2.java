package com.brabevan.omtoolbox;

/**
 * Every constant below is a compile-time constant, so the Java compiler copies its value into each
 * class that reads it. Changing a number here changes nothing in classes built against the old
 * value until they are recompiled too.
 */
public final class R2 {
    /**
     * Values here run from 3299 through 3603 with no gaps and no repeats, so each name maps to a
     * number no other name in this class uses. They keep counting up across groups instead of
     * restarting for each one. Any new or moved entry must keep a number that is not already
     * taken, or two names become indistinguishable wherever these values are compared or used as
     * keys.
     */
    public static final class styleable {
        // ActionBar / action mode
        public static final int ActionBarLayout_android_layout_gravity = 3328;
        /**
         * The ActionBar entries take 3299 through 3327 in the order listed, one per line, which is
         * 29 values for 29 names.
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
         * Numbering resumes at 3329 because 3328 is already used by
         * ActionBarLayout_android_layout_gravity above.
         */
        public static final int ActionMenuItemView_android_minWidth = 3329;
        public static final int ActionMode_background = 3330;
        public static final int ActionMode_backgroundSplit = 3331;
        public static final int ActionMode_closeItemLayout = 3332;
        public static final int ActionMode_height = 3333;
        public static final int ActionMode_subtitleTextStyle = 3334;
        public static final int ActionMode_titleTextStyle = 3335;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3336;
        public static final int ActivityChooserView_initialActivityCount = 3337;
        public static final int AlertDialog_android_layout = 3338;
        public static final int AlertDialog_buttonIconDimen = 3339;
        public static final int AlertDialog_buttonPanelSideLayout = 3340;
        public static final int AlertDialog_listItemLayout = 3341;
        public static final int AlertDialog_listLayout = 3342;
        public static final int AlertDialog_multiChoiceItemLayout = 3343;
        public static final int AlertDialog_showTitle = 3344;
        public static final int AlertDialog_singleChoiceItemLayout = 3345;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 3346;
        public static final int AnimatedStateListDrawableCompat_android_dither = 3347;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3348;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3349;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3350;
        public static final int AnimatedStateListDrawableCompat_android_visible = 3351;
        public static final int AnimatedStateListDrawableItem_android_drawable = 3352;
        public static final int AnimatedStateListDrawableItem_android_id = 3353;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 3354;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 3355;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 3356;
        public static final int AnimatedStateListDrawableTransition_android_toId = 3357;
        /**
         * AppBarLayout takes 3358 through 3364 here and then 3365 further down, for
         * statusBarForeground. The states group in between is numbered after it.
         */
        public static final int AppBarLayout_android_background = 3358;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 3359;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 3360;
        public static final int AppBarLayout_elevation = 3361;
        public static final int AppBarLayout_expanded = 3362;
        public static final int AppBarLayout_liftOnScroll = 3363;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 3364;
        /**
         * The states entries start at 3366, not 3365, because 3365 belongs to
         * AppBarLayout_statusBarForeground, listed four lines below. Inserting a value at 3365
         * here would collide with it.
         */
        public static final int AppBarLayoutStates_state_collapsed = 3366;
        public static final int AppBarLayoutStates_state_collapsible = 3367;
        public static final int AppBarLayoutStates_state_liftable = 3368;
        public static final int AppBarLayoutStates_state_lifted = 3369;
        /**
         * This is out of line order: 3365 is lower than the four entries above it. It still fills
         * the gap between AppBarLayout_liftOnScrollTargetViewId at 3364 and
         * AppBarLayoutStates_state_collapsed at 3366.
         */
        public static final int AppBarLayout_statusBarForeground = 3365;
        /**
         * AppBarLayout_Layout is a separate group from AppBarLayout despite the shared start of
         * the name. It continues the count at 3370 after the states entries end at 3369.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 3370;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3371;

        /**
         * Blank lines only separate groups visually. Numbering runs straight across them, so this
         * line continues from 3371 above.
         */
        public static final int AppCompatImageView_android_src = 3372;
        public static final int AppCompatImageView_srcCompat = 3373;
        public static final int AppCompatImageView_tint = 3374;
        public static final int AppCompatImageView_tintMode = 3375;
        public static final int AppCompatSeekBar_android_thumb = 3376;
        public static final int AppCompatSeekBar_tickMark = 3377;
        public static final int AppCompatSeekBar_tickMarkTint = 3378;
        public static final int AppCompatSeekBar_tickMarkTintMode = 3379;
        public static final int AppCompatTextHelper_android_drawableBottom = 3380;
        public static final int AppCompatTextHelper_android_drawableEnd = 3381;
        public static final int AppCompatTextHelper_android_drawableLeft = 3382;
        public static final int AppCompatTextHelper_android_drawableRight = 3383;
        public static final int AppCompatTextHelper_android_drawableStart = 3384;
        public static final int AppCompatTextHelper_android_drawableTop = 3385;
        public static final int AppCompatTextHelper_android_textAppearance = 3386;
        public static final int AppCompatTextView_android_textAppearance = 3387;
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
         * The AppCompatTheme group is the largest run here, 3409 through 3535, which is 127
         * consecutive values.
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
         * From here on, line order and numeric order agree. Each line is exactly one more than the
         * line before it, through the end of the class.
         */
        public static final int Badge_backgroundColor = 3536;
        public static final int Badge_badgeGravity = 3537;
        public static final int Badge_badgeTextColor = 3538;
        public static final int Badge_horizontalOffset = 3539;
        public static final int Badge_maxCharacterCount = 3540;
        public static final int Badge_number = 3541;
        public static final int Badge_verticalOffset = 3542;
        public static final int BaseProgressIndicator_android_indeterminate = 3543;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 3544;
        public static final int BaseProgressIndicator_indicatorColor = 3545;
        public static final int BaseProgressIndicator_minHideDelay = 3546;
        public static final int BaseProgressIndicator_showAnimationBehavior = 3547;
        public static final int BaseProgressIndicator_showDelay = 3548;
        public static final int BaseProgressIndicator_trackColor = 3549;
        public static final int BaseProgressIndicator_trackCornerRadius = 3550;
        public static final int BaseProgressIndicator_trackThickness = 3551;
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
         * BottomSheetBehavior_Layout continues directly from BottomNavigationView_menu at 3574,
         * with no reserved gap between the two groups. Adding an entry to the earlier group means
         * renumbering everything after it.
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

        public static final int ButtonBarLayout_allowStacking = 3588;
        public static final int Capability_queryPatterns = 3589;
        public static final int Capability_shortcutMatchRequired = 3590;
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
        /**
         * 3603 is the highest value in this class. Appending a new entry after this line with the
         * next number avoids renumbering any existing constant, and therefore avoids silently
         * stale copies in classes compiled against the old numbers.
         */
        public static final int CardView_contentPaddingTop = 3603;
    }
}
