package com.brabevan.omtoolbox;

/**
 * Holds only nested int constants and has no instance members, so it is used only through its
 * static fields.
 */
public final class R2 {

    /**
     * Each field name has the form Group_attribute and maps to a distinct int. The 350 values here
     * run without gaps from 4523 to 4872, and no two fields share a value: 4872 - 4523 + 1 = 350,
     * one per field. Every field is static final with a literal initializer, which makes it a
     * compile-time constant. Any class that reads it gets the number copied in when that class is
     * compiled, so changing a value here has no effect on those classes until they are recompiled.
     * As constants, the fields can also be used as switch case labels and annotation arguments.
     */
    public static final class styleable {

        /**
         * The shown values are ordered first by group name and then by attribute name within the
         * group, compared by character code. A group whose name is a prefix of another comes
         * first. So Motion_transitionEasing = 4602 is followed by MotionEffect_motionEffect_alpha
         * = 4603. Inside Motion, animateCircleAngleTo = 4592, animateRelativeTo = 4593 and
         * animate_relativeTo = 4594 fall in that order because 'C' sorts before 'R', and 'R'
         * before '_'.
         */
        public static final int MaterialCardView_checkedIcon = 4523;

        public static final int MaterialCardView_checkedIconMargin = 4524;

        public static final int MaterialCardView_checkedIconSize = 4525;

        public static final int MaterialCardView_checkedIconTint = 4526;

        public static final int MaterialCardView_rippleColor = 4527;

        /**
         * An attribute name repeated in several groups still gets a separate value in each.
         * shapeAppearance is 4528 under MaterialCardView, 4537 under MaterialShape, 4670 under
         * NavigationView and 4755 under ShapeableImageView. A value therefore identifies one
         * group-and-attribute pair. Equal attribute names in different groups never have equal
         * values, so values from different groups cannot be compared to test for the same
         * attribute.
         */
        public static final int MaterialCardView_shapeAppearance = 4528;

        public static final int MaterialCardView_shapeAppearanceOverlay = 4529;

        public static final int MaterialCardView_state_dragged = 4530;

        public static final int MaterialCardView_strokeColor = 4531;

        public static final int MaterialCardView_strokeWidth = 4532;

        public static final int MaterialCheckBox_buttonTint = 4533;

        public static final int MaterialCheckBox_useMaterialThemeColors = 4534;

        public static final int MaterialRadioButton_buttonTint = 4535;

        public static final int MaterialRadioButton_useMaterialThemeColors = 4536;

        public static final int MaterialShape_shapeAppearance = 4537;

        public static final int MaterialShape_shapeAppearanceOverlay = 4538;

        /**
         * Names with the android_ prefix sort as plain text among the group's other names. Here
         * android_letterSpacing = 4539 and android_lineHeight = 4540 come before lineHeight =
         * 4541, because 'a' sorts before 'l'.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 4539;

        public static final int MaterialTextAppearance_android_lineHeight = 4540;

        public static final int MaterialTextAppearance_lineHeight = 4541;

        public static final int MaterialTextView_android_lineHeight = 4542;

        public static final int MaterialTextView_android_textAppearance = 4543;

        public static final int MaterialTextView_lineHeight = 4544;

        public static final int MaterialTimePicker_clockIcon = 4545;

        public static final int MaterialTimePicker_keyboardIcon = 4546;

        public static final int MaterialToolbar_navigationIconTint = 4547;

        public static final int MenuGroup_android_checkableBehavior = 4548;

        public static final int MenuGroup_android_enabled = 4549;

        public static final int MenuGroup_android_id = 4550;

        public static final int MenuGroup_android_menuCategory = 4551;

        public static final int MenuGroup_android_orderInCategory = 4552;

        public static final int MenuGroup_android_visible = 4553;

        public static final int MenuItem_actionLayout = 4554;

        public static final int MenuItem_actionProviderClass = 4555;

        public static final int MenuItem_actionViewClass = 4556;

        /**
         * The android_ names sit between the group's own names according to spelling.
         * alphabeticModifiers = 4557 precedes android_alphabeticShortcut = 4558, since "alp" sorts
         * before "and". contentDescription = 4571 follows the last android_ name, android_visible
         * = 4570.
         */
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

        public static final int MenuView_android_headerBackground = 4577;

        public static final int MenuView_android_horizontalDivider = 4578;

        public static final int MenuView_android_itemBackground = 4579;

        public static final int MenuView_android_itemIconDisabledAlpha = 4580;

        public static final int MenuView_android_itemTextAppearance = 4581;

        public static final int MenuView_android_verticalDivider = 4582;

        public static final int MenuView_android_windowAnimationStyle = 4583;

        public static final int MenuView_preserveIconSpacing = 4584;

        public static final int MenuView_subMenuArrow = 4585;

        public static final int MockView_mock_diagonalsColor = 4586;

        public static final int MockView_mock_label = 4587;

        public static final int MockView_mock_labelBackgroundColor = 4588;

        public static final int MockView_mock_labelColor = 4589;

        public static final int MockView_mock_showDiagonals = 4590;

        public static final int MockView_mock_showLabel = 4591;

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

        public static final int MotionEffect_motionEffect_alpha = 4603;

        public static final int MotionEffect_motionEffect_end = 4604;

        public static final int MotionEffect_motionEffect_move = 4605;

        public static final int MotionEffect_motionEffect_start = 4606;

        public static final int MotionEffect_motionEffect_strict = 4607;

        public static final int MotionEffect_motionEffect_translationX = 4608;

        public static final int MotionEffect_motionEffect_translationY = 4609;

        public static final int MotionEffect_motionEffect_viewTransition = 4610;

        public static final int MotionHelper_onHide = 4611;

        public static final int MotionHelper_onShow = 4612;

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

        public static final int MotionLayout_applyMotionScene = 4638;

        public static final int MotionLayout_currentState = 4639;

        public static final int MotionLayout_layoutDescription = 4640;

        public static final int MotionLayout_motionDebug = 4641;

        public static final int MotionLayout_motionProgress = 4642;

        public static final int MotionLayout_showPaths = 4643;

        public static final int MotionScene_defaultDuration = 4644;

        public static final int MotionScene_layoutDuringTransition = 4645;

        public static final int MotionTelltales_telltales_tailColor = 4646;

        public static final int MotionTelltales_telltales_tailScale = 4647;

        public static final int MotionTelltales_telltales_velocityMode = 4648;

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

        public static final int PopupWindow_android_popupAnimationStyle = 4693;

        public static final int PopupWindow_android_popupBackground = 4694;

        public static final int PopupWindow_overlapAnchor = 4695;

        public static final int PopupWindowBackgroundState_state_above_anchor = 4696;

        public static final int PropertySet_android_alpha = 4697;

        public static final int PropertySet_android_visibility = 4698;

        public static final int PropertySet_layout_constraintTag = 4699;

        public static final int PropertySet_motionProgress = 4700;

        public static final int PropertySet_visibilityMode = 4701;

        public static final int RadialViewGroup_materialCircleRadius = 4702;

        public static final int RangeSlider_minSeparation = 4703;

        public static final int RangeSlider_values = 4704;

        public static final int RecycleListView_paddingBottomNoButtons = 4705;

        public static final int RecycleListView_paddingTopNoTitle = 4706;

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

        public static final int ScrimInsetsFrameLayout_insetForeground = 4719;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4720;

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
         * Here the order in the file and the numeric order differ. These eleven fields appear
         * before the ShapeAppearance group but are numbered after it, 4748 to 4758. By character
         * code, the capital 'A' in ShapeAppearance sorts before the lowercase 'a' in
         * ShapeableImageView. ShapeAppearance therefore takes the ten values directly after
         * SearchView_voiceIcon = 4737, namely 4738 to 4747, and this block starts at 4747 + 1 =
         * 4748. To find the value for a new field, follow the sorted order rather than the line
         * above it in the file.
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
         * This block is numbered 4738 to 4747, lower than the ShapeableImageView fields listed
         * above it. The sequence then picks up from ShapeableImageView_strokeWidth = 4758:
         * Slider_android_enabled = 4759 does not follow from this block's last value, 4747.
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

        public static final int Spinner_android_dropDownWidth = 4792;

        public static final int Spinner_android_entries = 4793;

        public static final int Spinner_android_popupBackground = 4794;

        public static final int Spinner_android_prompt = 4795;

        public static final int Spinner_popupTheme = 4796;

        /**
         * State comes before StateListDrawable and StateSet because it is a prefix of both.
         * State_constraints = 4798 is directly followed by StateListDrawable_android_constantSize
         * = 4799. StateListDrawable comes before StateListDrawableItem for the same reason, and
         * StateSet_defaultState = 4806 comes after both, because 'L' sorts before 'S'.
         */
        public static final int State_android_id = 4797;

        public static final int State_constraints = 4798;

        public static final int StateListDrawable_android_constantSize = 4799;

        public static final int StateListDrawable_android_dither = 4800;

        public static final int StateListDrawable_android_enterFadeDuration = 4801;

        public static final int StateListDrawable_android_exitFadeDuration = 4802;

        public static final int StateListDrawable_android_variablePadding = 4803;

        public static final int StateListDrawable_android_visible = 4804;

        public static final int StateListDrawableItem_android_drawable = 4805;

        public static final int StateSet_defaultState = 4806;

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

        public static final int TextEffects_android_fontFamily = 4867;

        public static final int TextEffects_android_shadowColor = 4868;

        public static final int TextEffects_android_shadowDx = 4869;

        public static final int TextEffects_android_shadowDy = 4870;

        public static final int TextEffects_android_shadowRadius = 4871;

        /**
         * This is the highest value, 4872. The sequence in this class has no gaps, so any value
         * above it, or any gap in the numbers, would break the one-to-one match between the 350
         * names and the range 4523 to 4872.
         */
        public static final int TextEffects_android_text = 4872;
    }

}
