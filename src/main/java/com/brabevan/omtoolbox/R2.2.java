package com.brabevan.omtoolbox;

/**
 * Holds resource identifier constants.
 */
public final class R2 {
    /**
     * Every field in this class is a static final int with a literal value, so Java copies the
     * number into each class that reads it at compile time. Changing a value here has no effect on
     * already compiled callers until they are rebuilt, and until then the two sides can disagree
     * about which attribute a number means. Because they are compile-time constants, the fields
     * can also be used as switch case labels and annotation arguments, which a non-constant field
     * could not.
     */
    public static final class styleable {
        /**
         * The Carousel group spans 3604 to 3613, ten entries. An entry's offset within the group
         * is its value minus the first value. For example, Carousel_carousel_nextState is 3609 -
         * 3604 = 5.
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
        public static final int CheckedTextView_android_checkMark = 3614;
        public static final int CheckedTextView_checkMarkCompat = 3615;
        public static final int CheckedTextView_checkMarkTint = 3616;
        public static final int CheckedTextView_checkMarkTintMode = 3617;
        /**
         * The Chip group runs from 3618 to 3659, 42 entries. The android_ entries come first, from
         * 3618 to 3624, and the rest follow without a break.
         */
        public static final int Chip_android_checkable = 3618;
        public static final int Chip_android_ellipsize = 3619;
        public static final int Chip_android_maxWidth = 3620;
        public static final int Chip_android_text = 3621;
        public static final int Chip_android_textAppearance = 3622;
        public static final int Chip_android_textColor = 3623;
        public static final int Chip_android_textSize = 3624;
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
         * ChipGroup starts at 3660, one past Chip_textStartPadding. Both names begin with Chip, so
         * only the full prefix up to the underscore tells the two groups apart.
         */
        public static final int ChipGroup_checkedChip = 3660;
        public static final int ChipGroup_chipSpacing = 3661;
        public static final int ChipGroup_chipSpacingHorizontal = 3662;
        public static final int ChipGroup_chipSpacingVertical = 3663;
        public static final int ChipGroup_selectionRequired = 3664;
        public static final int ChipGroup_singleLine = 3665;
        public static final int ChipGroup_singleSelection = 3666;
        /**
         * CircularProgressIndicator holds three entries, 3667 to 3669. ClockFaceView (3670 to
         * 3671) and ClockHandView (3672 to 3674) follow straight after it.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 3667;
        public static final int CircularProgressIndicator_indicatorInset = 3668;
        public static final int CircularProgressIndicator_indicatorSize = 3669;
        public static final int ClockFaceView_clockFaceBackgroundColor = 3670;
        public static final int ClockFaceView_clockNumberTextColor = 3671;
        public static final int ClockHandView_clockHandColor = 3672;
        public static final int ClockHandView_materialCircleRadius = 3673;
        public static final int ClockHandView_selectorSize = 3674;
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
        /**
         * CollapsingToolbarLayout_Layout_ is its own group, even though its first value, 3692,
         * directly follows CollapsingToolbarLayout_toolbarId at 3691. A test that matches the
         * shorter prefix CollapsingToolbarLayout_ would wrongly take in both of these entries.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3692;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 3693;
        /**
         * Both alpha (3694) and android_alpha (3695) exist, and likewise lStar (3698) and
         * android_lStar (3697). They are separate constants, so code that handles one of a pair
         * needs the matching code for the other if both should have an effect.
         */
        public static final int ColorStateListItem_alpha = 3694;
        public static final int ColorStateListItem_android_alpha = 3695;
        public static final int ColorStateListItem_android_color = 3696;
        public static final int ColorStateListItem_android_lStar = 3697;
        public static final int ColorStateListItem_lStar = 3698;
        /**
         * The CompoundButton group spans 3699 to 3702, four entries, and ends just before the
         * numbering gap.
         */
        public static final int CompoundButton_android_button = 3699;
        public static final int CompoundButton_buttonCompat = 3700;
        public static final int CompoundButton_buttonTint = 3701;
        public static final int CompoundButton_buttonTintMode = 3702;
        /**
         * The numbering jumps here from 3702 to 3827, a gap of 125, so the values do not form one
         * unbroken run through the class. Any arithmetic that derives one constant from another,
         * such as first value plus offset, is only valid inside a single prefix group.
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
        /**
         * constraint_referenced_ids (3862) and constraint_referenced_tags (3863) are adjacent but
         * distinct. ConstraintOverride carries only the ids form, at 3980.
         */
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 3862;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 3863;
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
         * ConstraintLayout_ReactiveGuide_ and ConstraintLayout_placeholder_ also begin with
         * ConstraintLayout_, but they follow on from 3940 as separate groups. Matching by the bare
         * ConstraintLayout_ prefix would mix their entries into the Layout group.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 3941;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 3942;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 3943;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 3944;
        public static final int ConstraintLayout_placeholder_content = 3945;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 3946;
        /**
         * Many attribute suffixes repeat the ones in ConstraintLayout_Layout_ but carry different
         * numbers. For example, android_elevation is 3827 there and 3948 here, and
         * android_layout_height is 3828 there and 3950 here. A constant from one group therefore
         * cannot stand in for its namesake in the other.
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
         * From here on, ConstraintOverride's layout_ entries keep the same relative order as the
         * matching ConstraintLayout_Layout entries, but at different values. For example,
         * layout_constrainedHeight is 3883 in one group and 4000 in the other.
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
    }
}
