package com.brabevan.omtoolbox;

/**
 * Every member is a static final int set from a literal, so each one is a compile-time constant.
 * Java copies such a value into each class that reads it when that class is compiled. It can also
 * serve as a switch case label or an annotation argument. Changing a number here has no effect on
 * callers already compiled until they are rebuilt as well.
 */
public final class R2 {
    /**
     * These values run from 2574 to 2706 in declaration order, one step per line with no gaps.
     * That gives 133 constants (2706 - 2574 + 1) for 133 declarations, and a new name would shift
     * every later value by one. This range ends well below the 4873 where styleable begins, so the
     * two nested classes never share a value.
     */
    public static final class style {
        public static final int ActionBarPopupThemeOverlay = 2574;
        public static final int ActionBarThemeOverlay = 2575;
        /**
         * This name sorts after ActionBarThemeOverlay because the underscore's character code is
         * higher than any capital letter's. The values follow the same order, 2575 then 2576.
         */
        public static final int ActionBar_TitleText = 2576;
        public static final int AlertDialog_AppCompat = 2577;
        /**
         * Names that add a suffix to an existing name, such as _Light here, always follow that
         * name directly and take the next number (2577, then 2578).
         */
        public static final int AlertDialog_AppCompat_Light = 2578;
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
    }

    /**
     * Every name starts with a group prefix such as TextInputLayout_, Toolbar_ or Transition_.
     * Each group takes one unbroken run of numbers. For example, the thirty Toolbar_ entries run
     * from 4948 to 4977 (4977 - 4948 + 1 = 30). A lookup that needs a whole group can work from
     * its first and last value, but only if new members keep the run unbroken.
     */
    public static final class styleable {
        /**
         * The values here run from 4873 to 5040 with no repeats and no holes, which makes 168
         * constants (5040 - 4873 + 1). Each value must stay unique within this class. If two names
         * shared a value, a switch or map keyed on these ints could not tell them apart.
         */
        public static final int TextEffects_android_textSize = 4873;
        public static final int TextEffects_android_textStyle = 4874;
        public static final int TextEffects_android_typeface = 4875;
        public static final int TextEffects_borderRound = 4876;
        public static final int TextEffects_borderRoundPercent = 4877;
        public static final int TextEffects_textFillColor = 4878;
        public static final int TextEffects_textOutlineColor = 4879;
        public static final int TextEffects_textOutlineThickness = 4880;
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
        public static final int ThemeEnforcement_android_textAppearance = 4945;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4946;
        public static final int ThemeEnforcement_enforceTextAppearance = 4947;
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
        public static final int Tooltip_android_layout_margin = 4978;
        public static final int Tooltip_android_minHeight = 4979;
        public static final int Tooltip_android_minWidth = 4980;
        public static final int Tooltip_android_padding = 4981;
        public static final int Tooltip_android_text = 4982;
        public static final int Tooltip_android_textAppearance = 4983;
        public static final int Tooltip_backgroundTint = 4984;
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
        public static final int Variant_constraints = 5008;
        public static final int Variant_region_heightLessThan = 5009;
        public static final int Variant_region_heightMoreThan = 5010;
        public static final int Variant_region_widthLessThan = 5011;
        public static final int Variant_region_widthMoreThan = 5012;
        /**
         * The value jumps from 5012 to 5018 because the five View_* constants further down already
         * hold 5013 to 5017. A new constant given a number in that gap would clash with one of
         * them.
         */
        public static final int ViewBackgroundHelper_android_background = 5018;
        public static final int ViewBackgroundHelper_backgroundTint = 5019;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5020;
        public static final int ViewPager2_android_orientation = 5021;
        public static final int ViewStubCompat_android_id = 5022;
        public static final int ViewStubCompat_android_inflatedId = 5023;
        public static final int ViewStubCompat_android_layout = 5024;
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
         * The View_* group is declared after every ViewTransition_* entry, but its values are 5013
         * to 5017. Those values sit between Variant_region_widthMoreThan (5012) and
         * ViewBackgroundHelper_android_background (5018). So in this class, source position does
         * not give numeric order. Code that walks these values as a range, or expects the next
         * line to be one higher, must sort by value first.
         */
        public static final int View_android_focusable = 5013;
        public static final int View_android_theme = 5014;
        public static final int View_paddingEnd = 5015;
        public static final int View_paddingStart = 5016;
        public static final int View_theme = 5017;
        /**
         * This entry has the highest value, 5040, and is also declared last. Its name is the only
         * one that starts with a lowercase letter, and lowercase letters come after uppercase ones
         * by character code. That puts it after ViewTransition_viewTransitionMode (5039) both in
         * the listing and in the numbering.
         */
        public static final int include_constraintSet = 5040;
    }
}
