package com.ys7.saas.push;
import androidx.annotation.StyleableRes;

/**
 * Every field in this class is a static final int set from a literal, so each is a compile-time
 * constant. It can appear in annotation arguments and switch case labels. javac also copies the
 * value into every class that reads it, so a changed number only reaches those classes once they
 * are recompiled.
 */
public final class R2 {

    /**
     * 包含与自定义视图相关联的资源。
     */
    public static final class styleable {
        @StyleableRes
        public static final int Badge_badgeTextColor = 6957;
        @StyleableRes
        public static final int Badge_horizontalOffset = 6958;
        @StyleableRes
        public static final int Badge_maxCharacterCount = 6959;
        @StyleableRes
        public static final int Badge_number = 6960;
        @StyleableRes
        public static final int Badge_verticalOffset = 6961;
        /**
         * This group continues straight on from the one before with no gap: Badge_verticalOffset
         * is 6961 and this field is 6962. Groups and the names inside them run in name order, and
         * the numbers follow that order.
         */
        @StyleableRes
        public static final int BaseProgressIndicator_android_indeterminate = 6962;
        @StyleableRes
        public static final int BaseProgressIndicator_hideAnimationBehavior = 6963;
        @StyleableRes
        public static final int BaseProgressIndicator_indicatorColor = 6964;
        @StyleableRes
        public static final int BaseProgressIndicator_minHideDelay = 6965;
        @StyleableRes
        public static final int BaseProgressIndicator_showAnimationBehavior = 6966;
        @StyleableRes
        public static final int BaseProgressIndicator_showDelay = 6967;
        @StyleableRes
        public static final int BaseProgressIndicator_trackColor = 6968;
        @StyleableRes
        public static final int BaseProgressIndicator_trackCornerRadius = 6969;
        @StyleableRes
        public static final int BaseProgressIndicator_trackThickness = 6970;
        @StyleableRes
        public static final int BlurView_blurOverlayColor = 6971;
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 6972;
        /**
         * The same suffix under different prefixes is a different index. BottomAppBar_elevation is
         * 6973, BottomNavigationView_elevation is 6983,
         * BottomSheetBehavior_Layout_android_elevation is 6993 and
         * ConstraintLayout_Layout_android_elevation is 7269. Pick a field by its full name, never
         * by suffix.
         */
        @StyleableRes
        public static final int BottomAppBar_elevation = 6973;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 6974;
        @StyleableRes
        public static final int BottomAppBar_fabAnimationMode = 6975;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 6976;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6977;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 6978;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 6979;
        @StyleableRes
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 6980;
        @StyleableRes
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 6981;
        @StyleableRes
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 6982;
        @StyleableRes
        public static final int BottomNavigationView_elevation = 6983;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 6984;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6985;
        @StyleableRes
        public static final int BottomNavigationView_itemIconSize = 6986;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 6987;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceActive = 6988;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceInactive = 6989;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 6990;
        @StyleableRes
        public static final int BottomNavigationView_labelVisibilityMode = 6991;
        @StyleableRes
        public static final int BottomNavigationView_menu = 6992;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_elevation = 6993;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 6994;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_backgroundTint = 6995;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 6996;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6997;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6998;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6999;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 7000;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 7001;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 7002;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 7003;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 7004;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 7005;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 7006;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 7007;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 7008;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 7009;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 7010;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 7011;
        @StyleableRes
        public static final int Capability_queryPatterns = 7012;
        @StyleableRes
        public static final int Capability_shortcutMatchRequired = 7013;
        @StyleableRes
        public static final int CardView_android_minHeight = 7014;
        @StyleableRes
        public static final int CardView_android_minWidth = 7015;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 7016;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 7017;
        @StyleableRes
        public static final int CardView_cardElevation = 7018;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 7019;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 7020;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 7021;
        @StyleableRes
        public static final int CardView_contentPadding = 7022;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 7023;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 7024;
        @StyleableRes
        public static final int CardView_contentPaddingRight = 7025;
        @StyleableRes
        public static final int CardView_contentPaddingTop = 7026;
        @StyleableRes
        public static final int Carousel_carousel_backwardTransition = 7027;
        @StyleableRes
        public static final int Carousel_carousel_emptyViewsBehavior = 7028;
        @StyleableRes
        public static final int Carousel_carousel_firstView = 7029;
        @StyleableRes
        public static final int Carousel_carousel_forwardTransition = 7030;
        @StyleableRes
        public static final int Carousel_carousel_infinite = 7031;
        @StyleableRes
        public static final int Carousel_carousel_nextState = 7032;
        @StyleableRes
        public static final int Carousel_carousel_previousState = 7033;
        @StyleableRes
        public static final int Carousel_carousel_touchUpMode = 7034;
        @StyleableRes
        public static final int Carousel_carousel_touchUp_dampeningFactor = 7035;
        @StyleableRes
        public static final int Carousel_carousel_touchUp_velocityThreshold = 7036;
        /**
         * The android_ form and the plain form of an attribute are separate fields with separate
         * numbers. CheckBoxPreference_android_summaryOff is 7038 while
         * CheckBoxPreference_summaryOff is 7041, so reading one says nothing about the other.
         */
        @StyleableRes
        public static final int CheckBoxPreference_android_disableDependentsState = 7037;
        @StyleableRes
        public static final int CheckBoxPreference_android_summaryOff = 7038;
        @StyleableRes
        public static final int CheckBoxPreference_android_summaryOn = 7039;
        /**
         * Like the summary pair below it, this plain disableDependentsState entry (7040) is
         * distinct from the android_ one above (7037). Code wanting either source has to look up
         * both.
         */
        @StyleableRes
        public static final int CheckBoxPreference_disableDependentsState = 7040;
        @StyleableRes
        public static final int CheckBoxPreference_summaryOff = 7041;
        @StyleableRes
        public static final int CheckBoxPreference_summaryOn = 7042;
        @StyleableRes
        public static final int CheckedTextView_android_checkMark = 7043;
        @StyleableRes
        public static final int CheckedTextView_checkMarkCompat = 7044;
        @StyleableRes
        public static final int CheckedTextView_checkMarkTint = 7045;
        @StyleableRes
        public static final int CheckedTextView_checkMarkTintMode = 7046;
        @StyleableRes
        public static final int Chip_android_checkable = 7047;
        @StyleableRes
        public static final int Chip_android_ellipsize = 7048;
        @StyleableRes
        public static final int Chip_android_maxWidth = 7049;
        @StyleableRes
        public static final int Chip_android_text = 7050;
        @StyleableRes
        public static final int Chip_android_textAppearance = 7051;
        @StyleableRes
        public static final int Chip_android_textColor = 7052;
        @StyleableRes
        public static final int Chip_android_textSize = 7053;
        /**
         * Chip has the longest run of fields in this class, 7047 through 7088. Its icon flags such
         * as checkedIconEnabled (7055) and checkedIconVisible (7057) are separate indices even
         * where the names overlap.
         */
        @StyleableRes
        public static final int Chip_checkedIcon = 7054;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 7055;
        @StyleableRes
        public static final int Chip_checkedIconTint = 7056;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 7057;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 7058;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 7059;
        @StyleableRes
        public static final int Chip_chipEndPadding = 7060;
        @StyleableRes
        public static final int Chip_chipIcon = 7061;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 7062;
        @StyleableRes
        public static final int Chip_chipIconSize = 7063;
        @StyleableRes
        public static final int Chip_chipIconTint = 7064;
        @StyleableRes
        public static final int Chip_chipIconVisible = 7065;
        @StyleableRes
        public static final int Chip_chipMinHeight = 7066;
        @StyleableRes
        public static final int Chip_chipMinTouchTargetSize = 7067;
        @StyleableRes
        public static final int Chip_chipStartPadding = 7068;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 7069;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 7070;
        @StyleableRes
        public static final int Chip_chipSurfaceColor = 7071;
        @StyleableRes
        public static final int Chip_closeIcon = 7072;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 7073;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 7074;
        @StyleableRes
        public static final int Chip_closeIconSize = 7075;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 7076;
        @StyleableRes
        public static final int Chip_closeIconTint = 7077;
        @StyleableRes
        public static final int Chip_closeIconVisible = 7078;
        @StyleableRes
        public static final int Chip_ensureMinTouchTargetSize = 7079;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 7080;
        @StyleableRes
        public static final int Chip_iconEndPadding = 7081;
        @StyleableRes
        public static final int Chip_iconStartPadding = 7082;
        @StyleableRes
        public static final int Chip_rippleColor = 7083;
        @StyleableRes
        public static final int Chip_shapeAppearance = 7084;
        @StyleableRes
        public static final int Chip_shapeAppearanceOverlay = 7085;
        @StyleableRes
        public static final int Chip_showMotionSpec = 7086;
        @StyleableRes
        public static final int Chip_textEndPadding = 7087;
        @StyleableRes
        public static final int Chip_textStartPadding = 7088;
        /**
         * ChipGroup is a separate prefix from Chip and starts right after Chip_textStartPadding
         * (7088). A name check on the "Chip" prefix alone would also match these ChipGroup fields.
         */
        @StyleableRes
        public static final int ChipGroup_checkedChip = 7089;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 7090;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 7091;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 7092;
        @StyleableRes
        public static final int ChipGroup_selectionRequired = 7093;
        @StyleableRes
        public static final int ChipGroup_singleLine = 7094;
        @StyleableRes
        public static final int ChipGroup_singleSelection = 7095;
        @StyleableRes
        public static final int CircleImageView_rStrokeColor = 7096;
        @StyleableRes
        public static final int CircleImageView_rStrokeWidth = 7097;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 7098;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorInset = 7099;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorSize = 7100;
        @StyleableRes
        public static final int CircularProgressView_backColor = 7101;
        @StyleableRes
        public static final int CircularProgressView_backWidth = 7102;
        @StyleableRes
        public static final int CircularProgressView_progColor = 7103;
        @StyleableRes
        public static final int CircularProgressView_progFirstColor = 7104;
        @StyleableRes
        public static final int CircularProgressView_progStartColor = 7105;
        @StyleableRes
        public static final int CircularProgressView_progWidth = 7106;
        @StyleableRes
        public static final int CircularProgressView_progress = 7107;
        @StyleableRes
        public static final int ClockFaceView_clockFaceBackgroundColor = 7108;
        @StyleableRes
        public static final int ClockFaceView_clockNumberTextColor = 7109;
        @StyleableRes
        public static final int ClockHandView_clockHandColor = 7110;
        @StyleableRes
        public static final int ClockHandView_materialCircleRadius = 7111;
        @StyleableRes
        public static final int ClockHandView_selectorSize = 7112;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 7113;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7114;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 7115;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 7116;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 7117;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 7118;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 7119;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 7120;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 7121;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 7122;
        @StyleableRes
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 7123;
        @StyleableRes
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 7124;
        @StyleableRes
        public static final int CollapsingToolbarLayout_maxLines = 7125;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 7126;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 7127;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 7128;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 7129;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleCollapseMode = 7130;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 7131;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 7132;
        /**
         * The CollapsingToolbarLayout_Layout fields form their own group after
         * CollapsingToolbarLayout_toolbarId (7132). They take the next numbers, 7133 and 7134.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7133;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7134;
        /**
         * Within ColorStateListItem the plain and android_ forms are interleaved by name. alpha is
         * 7135 and android_alpha is 7136, while android_lStar is 7138 and lStar is 7139. Neither
         * form keeps a fixed offset from the other.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 7135;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 7136;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 7137;
        @StyleableRes
        public static final int ColorStateListItem_android_lStar = 7138;
        @StyleableRes
        public static final int ColorStateListItem_lStar = 7139;
        /**
         * CompoundButton_buttonTintMode below, at 7143, is the last number in the first
         * consecutive block, which runs 6957 through 7143.
         */
        @StyleableRes
        public static final int CompoundButton_android_button = 7140;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 7141;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 7142;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 7143;
        /**
         * Numbering jumps here from 7143 to 7269, so no field in this class holds 7144 through
         * 7268. Code must not work out one field's number from another's by adding an offset
         * across this point. Within this block the step of one resumes.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_elevation = 7269;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_height = 7270;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_margin = 7271;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 7272;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 7273;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 7274;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 7275;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 7276;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 7277;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 7278;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 7279;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_width = 7280;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 7281;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 7282;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 7283;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 7284;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 7285;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_padding = 7286;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingBottom = 7287;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingEnd = 7288;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingLeft = 7289;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingRight = 7290;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingStart = 7291;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingTop = 7292;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_visibility = 7293;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 7294;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierDirection = 7295;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierMargin = 7296;
        @StyleableRes
        public static final int ConstraintLayout_Layout_chainUseRtl = 7297;
        /**
         * The circularflow_ fields take the consecutive numbers 7298 through 7302 inside the
         * ConstraintLayout_Layout block. Each is a distinct index even though they share a prefix.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_angles = 7298;
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 7299;
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 7300;
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 7301;
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 7302;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 7303;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 7304;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 7305;
        /**
         * The flow_ fields run 7306 through 7323. First, middle and last variants of the same
         * setting each have their own number: flow_firstHorizontalBias is 7306,
         * flow_horizontalBias is 7311 and flow_lastHorizontalBias is 7314.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 7306;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 7307;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 7308;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 7309;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 7310;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 7311;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 7312;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 7313;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 7314;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 7315;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 7316;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 7317;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 7318;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 7319;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalBias = 7320;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalGap = 7321;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 7322;
        /**
         * This is the highest value in the class. The ConstraintLayout_Layout block covers 7269
         * through 7323, which is 55 fields, and every value in the class lies between 6957 and
         * 7323. All numbers in the class are distinct, so any set of these fields can share one
         * switch without duplicate case labels.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_wrapMode = 7323;
    }
}
