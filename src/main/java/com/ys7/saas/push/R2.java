/*
 * Defines R2, a set of int constants for Android resource IDs, one nested class per resource kind:
 * anim, array, attr, bool, color, drawable, ViewId, integer, layout, menu, plurals, string, style
 * and styleable. Every field is public static final with a literal initializer, which makes it a
 * compile-time constant. Java therefore copies the number into each class that reads it, and the
 * constant can also serve as an annotation argument or a switch case label. Each field carries the
 * androidx annotation that matches its nested class, so lint can flag an ID of one kind passed
 * where another kind is expected. The code has no methods and no mutable state; it only binds
 * names to numbers.
 */
package com.ys7.saas.push;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * R2 has no members of its own, only nested classes, so it acts as a namespace. Code reaches a
 * constant as R2.kind.name; for example, R2.anim.abc_fade_in is the int 1. Several nested classes
 * reuse the same field name (title is in attr and in ViewId), so the kind segment is what chooses
 * the number. Because every value is inlined at compile time, changing a number here does not
 * reach an already compiled caller until that caller is rebuilt.
 */
public final class R2 {
// Resource ID constants, grouped by resource type in the nested attr, array
// and anim classes.
  public static final class anim {
    @AnimRes public static final int abc_fade_in = 1;
    @AnimRes public static final int abc_fade_out = 2;
    @AnimRes public static final int abc_grow_fade_in_from_bottom = 3;
    @AnimRes public static final int abc_popup_enter = 4;
    @AnimRes public static final int abc_popup_exit = 5;
    @AnimRes public static final int abc_shrink_fade_out_from_bottom = 6;
    @AnimRes public static final int abc_slide_in_bottom = 7;
    @AnimRes public static final int abc_slide_in_top = 8;
    @AnimRes public static final int abc_slide_out_bottom = 9;
    @AnimRes public static final int abc_slide_out_top = 10;
    @AnimRes public static final int abc_tooltip_enter = 11;
    @AnimRes public static final int abc_tooltip_exit = 12;
    @AnimRes public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
    @AnimRes public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
    @AnimRes public static final int btn_checkbox_to_checked_icon_null_animation = 15;
    @AnimRes public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
    @AnimRes public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
    @AnimRes public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
    @AnimRes public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
    @AnimRes public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
    @AnimRes public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
    @AnimRes public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
    @AnimRes public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
    @AnimRes public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
    /**
     * The order follows the names, not the value of any prefix. The catalyst_* entries take 25 to
     * 30, between btn_* and design_*, because "c" sorts after "b" and before "d". As a result,
     * sorting the entries by value and sorting them by name give the same sequence throughout this
     * class.
     */
    @AnimRes public static final int catalyst_fade_in = 25;
    @AnimRes public static final int catalyst_fade_out = 26;
    @AnimRes public static final int catalyst_push_up_in = 27;
    @AnimRes public static final int catalyst_push_up_out = 28;
    @AnimRes public static final int catalyst_slide_down = 29;
    @AnimRes public static final int catalyst_slide_up = 30;
    @AnimRes public static final int design_bottom_sheet_slide_in = 31;
    @AnimRes public static final int design_bottom_sheet_slide_out = 32;
    @AnimRes public static final int design_snackbar_in = 33;
    @AnimRes public static final int design_snackbar_out = 34;
    @AnimRes public static final int ed_fade_in = 35;
    @AnimRes public static final int ed_fade_out = 36;
    @AnimRes public static final int ed_slide_in_bottom = 37;
    @AnimRes public static final int ed_slide_out_bottom = 38;
    @AnimRes public static final int fragment_close_enter = 39;
    @AnimRes public static final int fragment_close_exit = 40;
    @AnimRes public static final int fragment_fade_enter = 41;
    @AnimRes public static final int fragment_fade_exit = 42;
    @AnimRes public static final int fragment_fast_out_extra_slow_in = 43;
    @AnimRes public static final int fragment_open_enter = 44;
    @AnimRes public static final int fragment_open_exit = 45;
    @AnimRes public static final int mtrl_bottom_sheet_slide_in = 46;
    @AnimRes public static final int mtrl_bottom_sheet_slide_out = 47;
    @AnimRes public static final int mtrl_card_lowers_interpolator = 48;
    @AnimRes public static final int pickerview_dialog_scale_in = 49;
    @AnimRes public static final int pickerview_dialog_scale_out = 50;
    @AnimRes public static final int pickerview_slide_in_bottom = 51;
    @AnimRes public static final int pickerview_slide_out_bottom = 52;
    @AnimRes public static final int ucrop_loader_circle_path = 53;
    @AnimRes public static final int ucrop_loader_circle_scale = 54;
    @AnimRes public static final int ys_pop_fade_down = 55;
    @AnimRes public static final int ys_pop_fade_up = 56;
    @AnimRes public static final int ys_slide_in_bottom = 57;
    @AnimRes public static final int ys_slide_in_top = 58;
    @AnimRes public static final int ys_slide_out_bottom = 59;
    @AnimRes public static final int ys_slide_out_top = 60;
    }

  public static final class array {
    /**
     * i18n_month is the only array ID. Its value, 61, follows straight on from the last anim
     * value, 60, and the attr class starts at 62. Numbering therefore runs on across the nested
     * classes instead of restarting at 1 in each one.
     */
    @ArrayRes public static final int i18n_month = 61;
    }

// Nested resource-ID holders for colors, booleans and attributes.
    public static final class attr {
        /**
         * Entries sort by character code, and capitals come before lowercase letters. That is why
         * SharedValue (62) and SharedValueId (63) precede actionBarDivider (64) even though "s"
         * comes after "a" in the alphabet. A new name that starts with a capital would land at the
         * top of the class, not where a dictionary would put it.
         */
        @AttrRes
        public static final int SharedValue = 62;
        @AttrRes
        public static final int SharedValueId = 63;
        @AttrRes
        public static final int actionBarDivider = 64;
        @AttrRes
        public static final int actionBarItemBackground = 65;
        @AttrRes
        public static final int actionBarPopupTheme = 66;
        @AttrRes
        public static final int actionBarSize = 67;
        @AttrRes
        public static final int actionBarSplitStyle = 68;
        @AttrRes
        public static final int actionBarStyle = 69;
        @AttrRes
        public static final int actionBarTabBarStyle = 70;
        @AttrRes
        public static final int actionBarTabStyle = 71;
        @AttrRes
        public static final int actionBarTabTextStyle = 72;
        @AttrRes
        public static final int actionBarTheme = 73;
        @AttrRes
        public static final int actionBarWidgetTheme = 74;
        @AttrRes
        public static final int actionButtonStyle = 75;
        @AttrRes
        public static final int actionDropDownStyle = 76;
        @AttrRes
        public static final int actionLayout = 77;
        @AttrRes
        public static final int actionMenuTextAppearance = 78;
        @AttrRes
        public static final int actionMenuTextColor = 79;
        @AttrRes
        public static final int actionModeBackground = 80;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 81;
        @AttrRes
        public static final int actionModeCloseContentDescription = 82;
        @AttrRes
        public static final int actionModeCloseDrawable = 83;
        @AttrRes
        public static final int actionModeCopyDrawable = 84;
        @AttrRes
        public static final int actionModeCutDrawable = 85;
        @AttrRes
        public static final int actionModeFindDrawable = 86;
        @AttrRes
        public static final int actionModePasteDrawable = 87;
        @AttrRes
        public static final int actionModePopupWindowStyle = 88;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 89;
        @AttrRes
        public static final int actionModeShareDrawable = 90;
        @AttrRes
        public static final int actionModeSplitBackground = 91;
        @AttrRes
        public static final int actionModeStyle = 92;
        @AttrRes
        public static final int actionModeTheme = 93;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 94;
        @AttrRes
        public static final int actionOverflowButtonStyle = 95;
        @AttrRes
        public static final int actionOverflowMenuStyle = 96;
        @AttrRes
        public static final int actionProviderClass = 97;
        @AttrRes
        public static final int actionTextColorAlpha = 98;
        @AttrRes
        public static final int actionViewClass = 99;
        @AttrRes
        public static final int activityChooserViewStyle = 100;
        /**
         * The actualImage* entries (101 to 103) are ordinary attr IDs like the rest. Their names
         * say nothing about which view reads them, and nothing in this class ties an attr to a
         * view; that link exists only through the styleable index constants further down.
         */
        @AttrRes
        public static final int actualImageResource = 101;
        @AttrRes
        public static final int actualImageScaleType = 102;
        @AttrRes
        public static final int actualImageUri = 103;
        @AttrRes
        public static final int adjustable = 104;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 105;
        @AttrRes
        public static final int alertDialogCenterButtons = 106;
        @AttrRes
        public static final int alertDialogStyle = 107;
        @AttrRes
        public static final int alertDialogTheme = 108;
        @AttrRes
        public static final int alignContent = 109;
        @AttrRes
        public static final int alignItems = 110;
        @AttrRes
        public static final int allowDividerAbove = 111;
        @AttrRes
        public static final int allowDividerAfterLastItem = 112;
        @AttrRes
        public static final int allowDividerBelow = 113;
        @AttrRes
        public static final int allowStacking = 114;
        @AttrRes
        public static final int alpha = 115;
        @AttrRes
        public static final int alphabeticModifiers = 116;
        @AttrRes
        public static final int altSrc = 117;
        @AttrRes
        public static final int angle_style = 118;
        @AttrRes
        public static final int animateCircleAngleTo = 119;
        /**
         * animateRelativeTo (120) and animate_relativeTo (121) differ only by an underscore and a
         * capital letter, yet they are separate constants with separate numbers. A typo that swaps
         * one for the other still compiles and quietly selects the other attribute, so copy these
         * names exactly.
         */
        @AttrRes
        public static final int animateRelativeTo = 120;
        @AttrRes
        public static final int animate_relativeTo = 121;
        @AttrRes
        public static final int animationMode = 122;
        @AttrRes
        public static final int appBarLayoutStyle = 123;
        @AttrRes
        public static final int applyMotionScene = 124;
        @AttrRes
        public static final int arcMode = 125;
        @AttrRes
        public static final int arrowHeadLength = 126;
        @AttrRes
        public static final int arrowShaftLength = 127;
        @AttrRes
        public static final int attributeName = 128;
        @AttrRes
        public static final int autoCompleteMode = 129;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 130;
        @AttrRes
        public static final int autoSizeMaxTextSize = 131;
        @AttrRes
        public static final int autoSizeMinTextSize = 132;
        @AttrRes
        public static final int autoSizePresetSizes = 133;
        @AttrRes
        public static final int autoSizeStepGranularity = 134;
        @AttrRes
        public static final int autoSizeTextType = 135;
        @AttrRes
        public static final int autoTransition = 136;
        @AttrRes
        public static final int awv_centerTextColor = 137;
        @AttrRes
        public static final int awv_dividerTextColor = 138;
        @AttrRes
        public static final int awv_initialPosition = 139;
        @AttrRes
        public static final int awv_isLoop = 140;
        @AttrRes
        public static final int awv_itemsVisibleCount = 141;
        @AttrRes
        public static final int awv_lineSpace = 142;
        @AttrRes
        public static final int awv_outerTextColor = 143;
        @AttrRes
        public static final int awv_scaleX = 144;
        @AttrRes
        public static final int awv_textsize = 145;
        @AttrRes
        public static final int backColor = 146;
        @AttrRes
        public static final int backWidth = 147;
        @AttrRes
        public static final int background = 148;
        @AttrRes
        public static final int backgroundColor = 149;
        @AttrRes
        public static final int backgroundColors = 150;
        @AttrRes
        public static final int backgroundImage = 151;
        @AttrRes
        public static final int backgroundInsetBottom = 152;
        @AttrRes
        public static final int backgroundInsetEnd = 153;
        @AttrRes
        public static final int backgroundInsetStart = 154;
        @AttrRes
        public static final int backgroundInsetTop = 155;
        @AttrRes
        public static final int backgroundOverlayColorAlpha = 156;
        @AttrRes
        public static final int backgroundSplit = 157;
        @AttrRes
        public static final int backgroundStacked = 158;
        @AttrRes
        public static final int backgroundTint = 159;
        @AttrRes
        public static final int backgroundTintMode = 160;
        @AttrRes
        public static final int badgeGravity = 161;
        @AttrRes
        public static final int badgeStyle = 162;
        @AttrRes
        public static final int badgeTextColor = 163;
        @AttrRes
        public static final int barLength = 164;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 165;
        @AttrRes
        public static final int barrierDirection = 166;
        @AttrRes
        public static final int barrierMargin = 167;
        /**
         * The behavior_* attrs take 168 to 178. Most of the same suffixes recur under
         * BottomSheetBehavior_Layout_ at 6996 to 7003. When you change a bottom-sheet attribute,
         * look in both places, because each has its own number.
         */
        @AttrRes
        public static final int behavior_autoHide = 168;
        @AttrRes
        public static final int behavior_autoShrink = 169;
        @AttrRes
        public static final int behavior_draggable = 170;
        @AttrRes
        public static final int behavior_expandedOffset = 171;
        @AttrRes
        public static final int behavior_fitToContents = 172;
        @AttrRes
        public static final int behavior_halfExpandedRatio = 173;
        @AttrRes
        public static final int behavior_hideable = 174;
        @AttrRes
        public static final int behavior_overlapTop = 175;
        @AttrRes
        public static final int behavior_peekHeight = 176;
        @AttrRes
        public static final int behavior_saveFlags = 177;
        @AttrRes
        public static final int behavior_skipCollapsed = 178;
        @AttrRes
        public static final int blendSrc = 179;
        @AttrRes
        public static final int blurOverlayColor = 180;
        @AttrRes
        public static final int borderColor = 181;
        /**
         * borderColor (181) and borderColorYL (182) are adjacent but distinct, and the YL suffix
         * is part of the name. The same applies to borderWidth (187) and borderWidthYL (188).
         * Choosing one for the other yields a valid but different attr ID.
         */
        @AttrRes
        public static final int borderColorYL = 182;
        @AttrRes
        public static final int borderOverlay = 183;
        @AttrRes
        public static final int borderRound = 184;
        @AttrRes
        public static final int borderRoundPercent = 185;
        @AttrRes
        public static final int borderSpaceYL = 186;
        @AttrRes
        public static final int borderWidth = 187;
        @AttrRes
        public static final int borderWidthYL = 188;
        @AttrRes
        public static final int borderlessButtonStyle = 189;
        @AttrRes
        public static final int bottomAppBarStyle = 190;
        /**
         * The corner entries come in threes, such as bottomLeftRadiusYL, bottomLeftRadius_xYL and
         * bottomLeftRadius_yYL at 191 to 193. They sort this way because "Y" (89) comes before "_"
         * (95), so the plain name precedes the _x and _y forms.
         */
        @AttrRes
        public static final int bottomLeftRadiusYL = 191;
        @AttrRes
        public static final int bottomLeftRadius_xYL = 192;
        @AttrRes
        public static final int bottomLeftRadius_yYL = 193;
        @AttrRes
        public static final int bottomLineHeight = 194;
        @AttrRes
        public static final int bottomLineNormalColor = 195;
        @AttrRes
        public static final int bottomLineSelectedColor = 196;
        @AttrRes
        public static final int bottomNavigationStyle = 197;
        @AttrRes
        public static final int bottomRightRadiusYL = 198;
        @AttrRes
        public static final int bottomRightRadius_xYL = 199;
        @AttrRes
        public static final int bottomRightRadius_yYL = 200;
        @AttrRes
        public static final int bottomSheetDialogTheme = 201;
        @AttrRes
        public static final int bottomSheetStyle = 202;
        @AttrRes
        public static final int boxBackgroundColor = 203;
        @AttrRes
        public static final int boxBackgroundMode = 204;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 205;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 206;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 207;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 208;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 209;
        @AttrRes
        public static final int boxStrokeColor = 210;
        @AttrRes
        public static final int boxStrokeErrorColor = 211;
        @AttrRes
        public static final int boxStrokeWidth = 212;
        @AttrRes
        public static final int boxStrokeWidthFocused = 213;
        @AttrRes
        public static final int brightness = 214;
        @AttrRes
        public static final int btDescribe = 215;
        @AttrRes
        public static final int btTitle = 216;
        @AttrRes
        public static final int buttonBackgroundColor = 217;
        @AttrRes
        public static final int buttonBarButtonStyle = 218;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 219;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 220;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 221;
        @AttrRes
        public static final int buttonBarStyle = 222;
        @AttrRes
        public static final int buttonBorderColor = 223;
        @AttrRes
        public static final int buttonCompat = 224;
        @AttrRes
        public static final int buttonGravity = 225;
        @AttrRes
        public static final int buttonIcon = 226;
        @AttrRes
        public static final int buttonIconDimen = 227;
        @AttrRes
        public static final int buttonIconPosition = 228;
        @AttrRes
        public static final int buttonPanelSideLayout = 229;
        @AttrRes
        public static final int buttonSize = 230;
        @AttrRes
        public static final int buttonState = 231;
        @AttrRes
        public static final int buttonStyle = 232;
        @AttrRes
        public static final int buttonStyleSmall = 233;
        @AttrRes
        public static final int buttonText = 234;
        @AttrRes
        public static final int buttonTextColor = 235;
        @AttrRes
        public static final int buttonTint = 236;
        @AttrRes
        public static final int buttonTintMode = 237;
        @AttrRes
        public static final int buttonType = 238;
        @AttrRes
        public static final int cardBackgroundColor = 239;
        @AttrRes
        public static final int cardCornerRadius = 240;
        @AttrRes
        public static final int cardElevation = 241;
        @AttrRes
        public static final int cardForegroundColor = 242;
        @AttrRes
        public static final int cardMaxElevation = 243;
        @AttrRes
        public static final int cardPreventCornerOverlap = 244;
        @AttrRes
        public static final int cardUseCompatPadding = 245;
        @AttrRes
        public static final int cardViewStyle = 246;
        /**
         * The carousel_* attrs take 247 to 256, ten entries. Carousel_carousel_* in styleable
         * repeats the same ten suffixes at 7027 to 7036, so the two lists run in parallel. Adding
         * an entry to one list does not add it to the other.
         */
        @AttrRes
        public static final int carousel_backwardTransition = 247;
        @AttrRes
        public static final int carousel_emptyViewsBehavior = 248;
        @AttrRes
        public static final int carousel_firstView = 249;
        @AttrRes
        public static final int carousel_forwardTransition = 250;
        @AttrRes
        public static final int carousel_infinite = 251;
        @AttrRes
        public static final int carousel_nextState = 252;
        @AttrRes
        public static final int carousel_previousState = 253;
        @AttrRes
        public static final int carousel_touchUpMode = 254;
        @AttrRes
        public static final int carousel_touchUp_dampeningFactor = 255;
        @AttrRes
        public static final int carousel_touchUp_velocityThreshold = 256;
        @AttrRes
        public static final int chainUseRtl = 257;
        @AttrRes
        public static final int checkBoxPreferenceStyle = 258;
        @AttrRes
        public static final int checkMarkCompat = 259;
        @AttrRes
        public static final int checkMarkTint = 260;
        @AttrRes
        public static final int checkMarkTintMode = 261;
        @AttrRes
        public static final int checkboxStyle = 262;
        @AttrRes
        public static final int checkedButton = 263;
        @AttrRes
        public static final int checkedChip = 264;
        @AttrRes
        public static final int checkedIcon = 265;
        @AttrRes
        public static final int checkedIconEnabled = 266;
        @AttrRes
        public static final int checkedIconMargin = 267;
        @AttrRes
        public static final int checkedIconSize = 268;
        @AttrRes
        public static final int checkedIconTint = 269;
        @AttrRes
        public static final int checkedIconVisible = 270;
        @AttrRes
        public static final int checkedTextViewStyle = 271;
        @AttrRes
        public static final int chipBackgroundColor = 272;
        @AttrRes
        public static final int chipCornerRadius = 273;
        @AttrRes
        public static final int chipEndPadding = 274;
        @AttrRes
        public static final int chipGroupStyle = 275;
        @AttrRes
        public static final int chipIcon = 276;
        @AttrRes
        public static final int chipIconEnabled = 277;
        @AttrRes
        public static final int chipIconSize = 278;
        @AttrRes
        public static final int chipIconTint = 279;
        @AttrRes
        public static final int chipIconVisible = 280;
        @AttrRes
        public static final int chipMinHeight = 281;
        @AttrRes
        public static final int chipMinTouchTargetSize = 282;
        @AttrRes
        public static final int chipSpacing = 283;
        @AttrRes
        public static final int chipSpacingHorizontal = 284;
        @AttrRes
        public static final int chipSpacingVertical = 285;
        @AttrRes
        public static final int chipStandaloneStyle = 286;
        @AttrRes
        public static final int chipStartPadding = 287;
        @AttrRes
        public static final int chipStrokeColor = 288;
        @AttrRes
        public static final int chipStrokeWidth = 289;
        @AttrRes
        public static final int chipStyle = 290;
        @AttrRes
        public static final int chipSurfaceColor = 291;
        @AttrRes
        public static final int circleCrop = 292;
        @AttrRes
        public static final int circleRadius = 293;
        /**
         * circle_mode (294) closes a run of 233 entries that started at 62. The next attr,
         * tickColorInactive, is 1321, not 295. The values of this class are therefore not one
         * dense range, and an attr ID cannot be turned into an array position by subtracting 62.
         */
        @AttrRes
        public static final int circle_mode = 294;
    @AttrRes public static final int tickColorInactive = 1321;
    @AttrRes public static final int tickMark = 1322;
    @AttrRes public static final int tickMarkTint = 1323;
    @AttrRes public static final int tickMarkTintMode = 1324;
    @AttrRes public static final int tickVisible = 1325;
    @AttrRes public static final int timeCutHeight = 1326;
    @AttrRes public static final int timeFactor = 1327;
    @AttrRes public static final int timeTextColor = 1328;
    @AttrRes public static final int timeTextPadding = 1329;
    @AttrRes public static final int timeTextSize = 1330;
    @AttrRes public static final int tint = 1331;
    @AttrRes public static final int tintMode = 1332;
    /**
     * attr.title is 1333, R2.ViewId.title is 4205, and R2.styleable.CollapsingToolbarLayout_title
     * is 7129. Three fields share the simple name title, so an unqualified or statically imported
     * title can bind to the wrong number. Keep the nested class name in the reference.
     */
    @AttrRes public static final int title = 1333;
    @AttrRes public static final int titleCentered = 1334;
    @AttrRes public static final int titleCollapseMode = 1335;
    @AttrRes public static final int titleEnabled = 1336;
    @AttrRes public static final int titleMargin = 1337;
    @AttrRes public static final int titleMarginBottom = 1338;
    @AttrRes public static final int titleMarginEnd = 1339;
    @AttrRes public static final int titleMarginStart = 1340;
    @AttrRes public static final int titleMarginTop = 1341;
    @AttrRes public static final int titleMargins = 1342;
    @AttrRes public static final int titleTextAppearance = 1343;
    @AttrRes public static final int titleTextColor = 1344;
    @AttrRes public static final int titleTextStyle = 1345;
    /**
     * toColor is 1346 as an attr, and YsTextView_toColor is 9017 as a styleable index. The same
     * pairing holds for fromColor, which appears here only under YsTextView_ at 9014. Both forms
     * are plain ints, so only the annotation tells them apart at a call site.
     */
    @AttrRes public static final int toColor = 1346;
    @AttrRes public static final int toolbarId = 1347;
    @AttrRes public static final int toolbarNavigationButtonStyle = 1348;
    @AttrRes public static final int toolbarStyle = 1349;
    @AttrRes public static final int tooltipForegroundColor = 1350;
    @AttrRes public static final int tooltipFrameBackground = 1351;
    @AttrRes public static final int tooltipStyle = 1352;
    @AttrRes public static final int tooltipText = 1353;
    /**
     * The six top*YL entries take 1354 to 1359, far from their bottom*YL counterparts at 191 to
     * 200. Entries sort by name, and "t" sorts late, so related corners do not sit together by
     * value.
     */
    @AttrRes public static final int topLeftRadiusYL = 1354;
    @AttrRes public static final int topLeftRadius_xYL = 1355;
    @AttrRes public static final int topLeftRadius_yYL = 1356;
    @AttrRes public static final int topRightRadiusYL = 1357;
    @AttrRes public static final int topRightRadius_xYL = 1358;
    @AttrRes public static final int topRightRadius_yYL = 1359;
    @AttrRes public static final int totalProgress = 1360;
    @AttrRes public static final int touchAnchorId = 1361;
    @AttrRes public static final int touchAnchorSide = 1362;
    @AttrRes public static final int touchRegionId = 1363;
    @AttrRes public static final int track = 1364;
    @AttrRes public static final int trackColor = 1365;
    @AttrRes public static final int trackColorActive = 1366;
    @AttrRes public static final int trackColorInactive = 1367;
    @AttrRes public static final int trackCornerRadius = 1368;
    @AttrRes public static final int trackHeight = 1369;
    @AttrRes public static final int trackThickness = 1370;
    @AttrRes public static final int trackTint = 1371;
    @AttrRes public static final int trackTintMode = 1372;
    @AttrRes public static final int transformPivotTarget = 1373;
    @AttrRes public static final int transitionDisable = 1374;
    @AttrRes public static final int transitionEasing = 1375;
    @AttrRes public static final int transitionFlags = 1376;
    @AttrRes public static final int transitionPathRotate = 1377;
    @AttrRes public static final int transitionShapeAppearance = 1378;
    @AttrRes public static final int triangleBg = 1379;
    @AttrRes public static final int triangleDirection = 1380;
    @AttrRes public static final int triggerId = 1381;
    @AttrRes public static final int triggerReceiver = 1382;
    @AttrRes public static final int triggerSlack = 1383;
    @AttrRes public static final int ttcIndex = 1384;
    /**
     * The ucrop_* attrs take 1385 to 1400, sixteen entries. The same sixteen suffixes appear in
     * styleable under two groups: ucrop_AspectRatioTextView (9059 to 9061, three entries) and
     * ucrop_UCropView (9062 to 9074, thirteen entries).
     */
    @AttrRes public static final int ucrop_artv_ratio_title = 1385;
    @AttrRes public static final int ucrop_artv_ratio_x = 1386;
    @AttrRes public static final int ucrop_artv_ratio_y = 1387;
    @AttrRes public static final int ucrop_aspect_ratio_x = 1388;
    @AttrRes public static final int ucrop_aspect_ratio_y = 1389;
    @AttrRes public static final int ucrop_circle_dimmed_layer = 1390;
    @AttrRes public static final int ucrop_dimmed_color = 1391;
    @AttrRes public static final int ucrop_frame_color = 1392;
    @AttrRes public static final int ucrop_frame_stroke_size = 1393;
    @AttrRes public static final int ucrop_grid_color = 1394;
    @AttrRes public static final int ucrop_grid_column_count = 1395;
    @AttrRes public static final int ucrop_grid_row_count = 1396;
    @AttrRes public static final int ucrop_grid_stroke_size = 1397;
    @AttrRes public static final int ucrop_show_frame = 1398;
    @AttrRes public static final int ucrop_show_grid = 1399;
    @AttrRes public static final int ucrop_show_oval_crop_frame = 1400;
    @AttrRes public static final int upDuration = 1401;
    @AttrRes public static final int updatesContinuously = 1402;
    @AttrRes public static final int useCompatPadding = 1403;
    @AttrRes public static final int useMaterialThemeColors = 1404;
    @AttrRes public static final int useSimpleSummaryProvider = 1405;
    /**
     * valueFontSize (1406) and valueTextColor (1407) come back as WheelView_valueFontSize (8991)
     * and WheelView_valueTextColor (8992). Each styleable group that uses an attr gets its own
     * index constant, so the two numbers of a pair never match.
     */
    @AttrRes public static final int valueFontSize = 1406;
    @AttrRes public static final int valueTextColor = 1407;
    @AttrRes public static final int values = 1408;
    @AttrRes public static final int verCodeMargin = 1409;
    @AttrRes public static final int verticalOffset = 1410;
    @AttrRes public static final int viewAspectRatio = 1411;
    @AttrRes public static final int viewInflaterClass = 1412;
    @AttrRes public static final int viewTransitionMode = 1413;
    @AttrRes public static final int viewTransitionOnCross = 1414;
    @AttrRes public static final int viewTransitionOnNegativeCross = 1415;
    @AttrRes public static final int viewTransitionOnPositiveCross = 1416;
    @AttrRes public static final int visibilityMode = 1417;
    @AttrRes public static final int voiceIcon = 1418;
    @AttrRes public static final int warmth = 1419;
    @AttrRes public static final int waveDecay = 1420;
    @AttrRes public static final int waveOffset = 1421;
    @AttrRes public static final int wavePeriod = 1422;
    @AttrRes public static final int wavePhase = 1423;
    @AttrRes public static final int waveShape = 1424;
    @AttrRes public static final int waveVariesBy = 1425;
    /**
     * The wheelview_* attrs take 1426 to 1432, seven entries, mirrored by pickerview_wheelview_*
     * at 9052 to 9058. They are unrelated to the WheelView_ styleable group at 8985 to 8992, which
     * uses different attribute names such as itemHeight.
     */
    @AttrRes public static final int wheelview_dividerColor = 1426;
    @AttrRes public static final int wheelview_dividerWidth = 1427;
    @AttrRes public static final int wheelview_gravity = 1428;
    @AttrRes public static final int wheelview_lineSpacingMultiplier = 1429;
    @AttrRes public static final int wheelview_textColorCenter = 1430;
    @AttrRes public static final int wheelview_textColorOut = 1431;
    @AttrRes public static final int wheelview_textSize = 1432;
    @AttrRes public static final int widgetLayout = 1433;
    @AttrRes public static final int windowActionBar = 1434;
    @AttrRes public static final int windowActionBarOverlay = 1435;
    @AttrRes public static final int windowActionModeOverlay = 1436;
    @AttrRes public static final int windowFixedHeightMajor = 1437;
    @AttrRes public static final int windowFixedHeightMinor = 1438;
    @AttrRes public static final int windowFixedWidthMajor = 1439;
    @AttrRes public static final int windowFixedWidthMinor = 1440;
    @AttrRes public static final int windowMinWidthMajor = 1441;
    @AttrRes public static final int windowMinWidthMinor = 1442;
    @AttrRes public static final int windowNoTitle = 1443;
    @AttrRes public static final int yearSelectedStyle = 1444;
    @AttrRes public static final int yearStyle = 1445;
    @AttrRes public static final int yearTodayStyle = 1446;
    @AttrRes public static final int yesNoPreferenceStyle = 1447;
    @AttrRes public static final int ys_empty_view = 1448;
    @AttrRes public static final int ys_error_view = 1449;
    /**
     * ys_search_view (1450) is the last attr, and bool starts at 1451. The three ys_*_view entries
     * take 1448 to 1450 in name order: empty, error, search.
     */
    @AttrRes public static final int ys_search_view = 1450;
    }

    public static final class bool {
        /**
         * The bool class has 11 entries, 1451 to 1461. Each number identifies a boolean resource,
         * not the boolean itself. The constant stays 1451 whatever value the resource holds on a
         * given device.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1451;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 1452;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 1453;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1454;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1455;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 1456;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 1457;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1458;
        @BoolRes
        public static final int config_materialPreferenceIconSpaceReserved = 1459;
        /**
         * is_rtl is the ID 1460 and is the same on every device and in every layout direction. Any
         * runtime answer to the question the name asks has to come from the resource it names, not
         * from this int.
         */
        @BoolRes
        public static final int is_rtl = 1460;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1461;
    }

    public static final class color {
        @ColorRes
        public static final int ucrop_color_inactive_controls_color = 1829;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 1830;
        @ColorRes
        public static final int ucrop_color_statusbar = 1831;
        @ColorRes
        public static final int ucrop_color_toolbar = 1832;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 1833;
        @ColorRes
        public static final int ucrop_color_white = 1834;
        @ColorRes
        public static final int ucrop_color_widget = 1835;
        @ColorRes
        public static final int ucrop_color_widget_active = 1836;
        @ColorRes
        public static final int ucrop_color_widget_background = 1837;
        @ColorRes
        public static final int ucrop_color_widget_rotate_angle = 1838;
        @ColorRes
        public static final int ucrop_color_widget_rotate_mid_line = 1839;
        @ColorRes
        public static final int ucrop_color_widget_text = 1840;
        @ColorRes
        public static final int ucrop_scale_text_view_selector = 1841;
        /**
         * Names sort as text, not as numbers. upsdk_color_gray_1 is 1842, gray_10 is 1843 and
         * gray_7 is 1844, so a digit suffix does not predict the value. Always use the named
         * constant rather than computing one from a neighbour.
         */
        @ColorRes
        public static final int upsdk_color_gray_1 = 1842;
        @ColorRes
        public static final int upsdk_color_gray_10 = 1843;
        @ColorRes
        public static final int upsdk_color_gray_7 = 1844;
        @ColorRes
        public static final int ys_background_tab_pressed = 1845;
        @ColorRes
        public static final int ys_bg_input = 1846;
        @ColorRes
        public static final int ys_bg_show_text_bg = 1847;
        @ColorRes
        public static final int ys_black_bg = 1848;
        @ColorRes
        public static final int ys_blue = 1849;
        @ColorRes
        public static final int ys_blue_1 = 1850;
        @ColorRes
        public static final int ys_button_dis_end = 1851;
        @ColorRes
        public static final int ys_button_dis_start = 1852;
        @ColorRes
        public static final int ys_button_dis_stroke = 1853;
        @ColorRes
        public static final int ys_button_pressed_bg = 1854;
        @ColorRes
        public static final int ys_button_text_color_1 = 1855;
        @ColorRes
        public static final int ys_button_text_color_2 = 1856;
        @ColorRes
        public static final int ys_button_text_color_3 = 1857;
        /**
         * The same text ordering puts ys_c12 (1860) between ys_c1 (1859) and ys_c2 (1861). ys_c9
         * (1865) comes last, after ys_c5 (1864).
         */
        @ColorRes
        public static final int ys_c0 = 1858;
        @ColorRes
        public static final int ys_c1 = 1859;
        @ColorRes
        public static final int ys_c12 = 1860;
        @ColorRes
        public static final int ys_c2 = 1861;
        @ColorRes
        public static final int ys_c3 = 1862;
        @ColorRes
        public static final int ys_c4 = 1863;
        @ColorRes
        public static final int ys_c5 = 1864;
        @ColorRes
        public static final int ys_c9 = 1865;
        @ColorRes
        public static final int ys_common_bg = 1866;
        @ColorRes
        public static final int ys_common_sub_text = 1867;
        @ColorRes
        public static final int ys_company_bg = 1868;
        @ColorRes
        public static final int ys_company_end_bg = 1869;
        @ColorRes
        public static final int ys_company_info_icon = 1870;
        @ColorRes
        public static final int ys_company_start_bg = 1871;
        @ColorRes
        public static final int ys_green = 1872;
        @ColorRes
        public static final int ys_icon_color_1 = 1873;
        @ColorRes
        public static final int ys_icon_color_2 = 1874;
        @ColorRes
        public static final int ys_icon_color_3 = 1875;
        @ColorRes
        public static final int ys_input_bg = 1876;
        @ColorRes
        public static final int ys_line_1px = 1877;
        @ColorRes
        public static final int ys_message_delete_color = 1878;
        @ColorRes
        public static final int ys_message_title_select = 1879;
        @ColorRes
        public static final int ys_mode_bg = 1880;
        @ColorRes
        public static final int ys_org_add_member = 1881;
        @ColorRes
        public static final int ys_organization_grey_bg = 1882;
        @ColorRes
        public static final int ys_pay_tip_bg = 1883;
        @ColorRes
        public static final int ys_play_translucent_bg = 1884;
        @ColorRes
        public static final int ys_possible_result_points = 1885;
        @ColorRes
        public static final int ys_ptz_line = 1886;
        @ColorRes
        public static final int ys_ptz_tab_bg_color = 1887;
        @ColorRes
        public static final int ys_quality_disabled_color = 1888;
        @ColorRes
        public static final int ys_quality_normal_color = 1889;
        @ColorRes
        public static final int ys_red = 1890;
        @ColorRes
        public static final int ys_red_cloud = 1891;
        @ColorRes
        public static final int ys_remotefile_point_color = 1892;
        @ColorRes
        public static final int ys_remotefile_text_color = 1893;
        /**
         * A capital in the middle of a name moves it forward: ys_remotefile_timebar_Figure (1894)
         * comes before ys_remotefile_timebar_alarm (1895) because "F" is 70 and "a" is 97.
         */
        @ColorRes
        public static final int ys_remotefile_timebar_Figure = 1894;
        @ColorRes
        public static final int ys_remotefile_timebar_alarm = 1895;
        @ColorRes
        public static final int ys_remotefile_timebar_alarm_color = 1896;
        @ColorRes
        public static final int ys_remotefile_timebar_color = 1897;
        @ColorRes
        public static final int ys_result_view = 1898;
        @ColorRes
        public static final int ys_setting_hint_text = 1899;
        @ColorRes
        public static final int ys_source_detection_desc_color = 1900;
        @ColorRes
        public static final int ys_sum_payable = 1901;
        @ColorRes
        public static final int ys_text_color_check_report = 1902;
        @ColorRes
        public static final int ys_text_color_check_report_horizontal = 1903;
        @ColorRes
        public static final int ys_trans_white = 1904;
        @ColorRes
        public static final int ys_transparent_white = 1905;
        @ColorRes
        public static final int ys_view_line = 1906;
        @ColorRes
        public static final int ys_viewfinder_frame = 1907;
        @ColorRes
        public static final int ys_viewfinder_laser = 1908;
        @ColorRes
        public static final int ys_viewfinder_mask = 1909;
        @ColorRes
        public static final int ys_white = 1910;
        @ColorRes
        public static final int ys_white_nav_selector = 1911;
        /**
         * ysmp_label_colors_disable (1912) comes after every ys_* color because "_" (95) sorts
         * before "m" (109). It is the last color ID, and the drawable class picks up at 2828.
         */
        @ColorRes
        public static final int ysmp_label_colors_disable = 1912;
    }

    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2828;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2829;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2830;
        @DrawableRes
        public static final int abc_btn_check_material = 2831;
        @DrawableRes
        public static final int abc_btn_check_material_anim = 2832;
        /**
         * The numeric tails in names such as abc_btn_check_to_on_mtrl_000 (2833) and _015 (2834)
         * are part of the name and are not offsets. The two values differ by 1 because the names
         * are adjacent in sort order, not because of the 0 and 15.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2833;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2834;
        @DrawableRes
        public static final int abc_btn_colored_material = 2835;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2836;
        @DrawableRes
        public static final int abc_btn_radio_material = 2837;
        @DrawableRes
        public static final int abc_btn_radio_material_anim = 2838;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2839;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2840;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2841;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2842;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2843;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2844;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2845;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2846;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2847;
        @DrawableRes
        public static final int abc_control_background_material = 2848;
        @DrawableRes
        public static final int abc_dialog_material_background = 2849;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2850;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2851;
        @DrawableRes
        public static final int abc_edit_text_material = 2852;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2853;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2854;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2855;
        @DrawableRes
        public static final int abc_ic_clear_material = 2856;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2857;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2858;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2859;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2860;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2861;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2862;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2863;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2864;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2865;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2866;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2867;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2868;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2869;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2870;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2871;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2872;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2873;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2874;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2875;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2876;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2877;
    }

    public static final class ViewId {
        @IdRes
        public static final int BOTTOM_END = 3382;
        @IdRes
        public static final int BOTTOM_START = 3383;
        @IdRes
        public static final int NO_DEBUG = 3384;
        @IdRes
        public static final int SHOW_ALL = 3385;
        @IdRes
        public static final int SHOW_PATH = 3386;
        @IdRes
        public static final int SHOW_PROGRESS = 3387;
        @IdRes
        public static final int TOP_END = 3388;
        @IdRes
        public static final int TOP_START = 3389;
        @IdRes
        public static final int accelerate = 3390;
        @IdRes
        public static final int accessibility_action_clickable_span = 3391;
        @IdRes
        public static final int accessibility_actions = 3392;
        /**
         * The custom action IDs are in text order, not numeric order.
         * accessibility_custom_action_1 is 3394, _10 is 3395 and _2 is 3405. Computing an ID as
         * 3393 plus the action number gives the right answer only for 0 and 1; look each one up by
         * name.
         */
        @IdRes
        public static final int accessibility_custom_action_0 = 3393;
        @IdRes
        public static final int accessibility_custom_action_1 = 3394;
        @IdRes
        public static final int accessibility_custom_action_10 = 3395;
        @IdRes
        public static final int accessibility_custom_action_11 = 3396;
        @IdRes
        public static final int accessibility_custom_action_12 = 3397;
        @IdRes
        public static final int accessibility_custom_action_13 = 3398;
        @IdRes
        public static final int accessibility_custom_action_14 = 3399;
        @IdRes
        public static final int accessibility_custom_action_15 = 3400;
        @IdRes
        public static final int accessibility_custom_action_16 = 3401;
        @IdRes
        public static final int accessibility_custom_action_17 = 3402;
        @IdRes
        public static final int accessibility_custom_action_18 = 3403;
        @IdRes
        public static final int accessibility_custom_action_19 = 3404;
        @IdRes
        public static final int accessibility_custom_action_2 = 3405;
        @IdRes
        public static final int accessibility_custom_action_20 = 3406;
        @IdRes
        public static final int accessibility_custom_action_21 = 3407;
        @IdRes
        public static final int accessibility_custom_action_22 = 3408;
        @IdRes
        public static final int accessibility_custom_action_23 = 3409;
        @IdRes
        public static final int accessibility_custom_action_24 = 3410;
        @IdRes
        public static final int accessibility_custom_action_25 = 3411;
        @IdRes
        public static final int accessibility_custom_action_26 = 3412;
        @IdRes
        public static final int accessibility_custom_action_27 = 3413;
        @IdRes
        public static final int accessibility_custom_action_28 = 3414;
        @IdRes
        public static final int accessibility_custom_action_29 = 3415;
        @IdRes
        public static final int accessibility_custom_action_3 = 3416;
        @IdRes
        public static final int accessibility_custom_action_30 = 3417;
        @IdRes
        public static final int accessibility_custom_action_31 = 3418;
        @IdRes
        public static final int accessibility_custom_action_4 = 3419;
        @IdRes
        public static final int accessibility_custom_action_5 = 3420;
        @IdRes
        public static final int accessibility_custom_action_6 = 3421;
        @IdRes
        public static final int accessibility_custom_action_7 = 3422;
        @IdRes
        public static final int accessibility_custom_action_8 = 3423;
        @IdRes
        public static final int accessibility_custom_action_9 = 3424;
        @IdRes
        public static final int accessibility_hint = 3425;
        @IdRes
        public static final int accessibility_label = 3426;
        @IdRes
        public static final int accessibility_role = 3427;
        @IdRes
        public static final int accessibility_state = 3428;
        @IdRes
        public static final int accessibility_states = 3429;
        /**
         * action (3430) and action0 (3431) are separate IDs. A shorter name always sorts before a
         * longer name that starts with it, so action0 follows action directly, ahead of actionDown
         * (3432).
         */
        @IdRes
        public static final int action = 3430;
        @IdRes
        public static final int action0 = 3431;
        @IdRes
        public static final int actionDown = 3432;
        @IdRes
        public static final int actionDownUp = 3433;
        @IdRes
        public static final int actionUp = 3434;
        @IdRes
        public static final int action_bar = 3435;
        @IdRes
        public static final int action_bar_activity_content = 3436;
        @IdRes
        public static final int action_bar_container = 3437;
        @IdRes
        public static final int action_bar_root = 3438;
        @IdRes
        public static final int action_bar_spinner = 3439;
        @IdRes
        public static final int action_bar_subtitle = 3440;
        @IdRes
        public static final int action_bar_title = 3441;
        @IdRes
        public static final int action_container = 3442;
        @IdRes
        public static final int action_context_bar = 3443;
        @IdRes
        public static final int action_divider = 3444;
        @IdRes
        public static final int action_image = 3445;
        @IdRes
        public static final int action_menu_divider = 3446;
        @IdRes
        public static final int action_menu_presenter = 3447;
        @IdRes
        public static final int action_mode_bar = 3448;
        @IdRes
        public static final int action_mode_bar_stub = 3449;
        @IdRes
        public static final int action_mode_close_button = 3450;
        @IdRes
        public static final int action_text = 3451;
        @IdRes
        public static final int actions = 3452;
        @IdRes
        public static final int activity_chooser_view_content = 3453;
        @IdRes
        public static final int add = 3454;
        @IdRes
        public static final int adjust_height = 3455;
        @IdRes
        public static final int adjust_width = 3456;
        @IdRes
        public static final int alertTitle = 3457;
        @IdRes
        public static final int aligned = 3458;
        @IdRes
        public static final int allStates = 3459;
        @IdRes
        public static final int allsize_textview = 3460;
        @IdRes
        public static final int always = 3461;
        @IdRes
        public static final int animateToEnd = 3462;
        @IdRes
        public static final int animateToStart = 3463;
        @IdRes
        public static final int antiClockwise = 3464;
        @IdRes
        public static final int anticipate = 3465;
        @IdRes
        public static final int appsize_textview = 3466;
        @IdRes
        public static final int arc = 3467;
        @IdRes
        public static final int asConfigured = 3468;
        @IdRes
        public static final int async = 3469;
        @IdRes
        public static final int auto = 3470;
        @IdRes
        public static final int autoComplete = 3471;
        @IdRes
        public static final int autoCompleteToEnd = 3472;
        @IdRes
        public static final int autoCompleteToStart = 3473;
        @IdRes
        public static final int automatic = 3474;
        @IdRes
        public static final int banner_body = 3475;
        @IdRes
        public static final int banner_content_root = 3476;
        @IdRes
        public static final int banner_image = 3477;
        @IdRes
        public static final int banner_root = 3478;
        @IdRes
        public static final int banner_title = 3479;
        @IdRes
        public static final int barLayout = 3480;
        @IdRes
        public static final int barrier = 3481;
        @IdRes
        public static final int base_barLayout = 3482;
        @IdRes
        public static final int base_cancel = 3483;
        @IdRes
        public static final int base_confirm = 3484;
        @IdRes
        public static final int base_pickerLayout = 3485;
        @IdRes
        public static final int base_subtitle = 3486;
        @IdRes
        public static final int base_title = 3487;
        @IdRes
        public static final int base_wheel_layout = 3488;
        @IdRes
        public static final int baseline = 3489;
        @IdRes
        public static final int beginning = 3490;
        @IdRes
        public static final int bestChoice = 3491;
        @IdRes
        public static final int black_single_line_arrow_icon = 3492;
        @IdRes
        public static final int blocking = 3493;
        @IdRes
        public static final int body_scroll = 3494;
        @IdRes
        public static final int bottom = 3495;
        @IdRes
        public static final int bounce = 3496;
        @IdRes
        public static final int browser_actions_header_text = 3497;
        @IdRes
        public static final int browser_actions_menu_item_icon = 3498;
        @IdRes
        public static final int browser_actions_menu_item_text = 3499;
        @IdRes
        public static final int browser_actions_menu_items = 3500;
        @IdRes
        public static final int browser_actions_menu_view = 3501;
        /**
         * The camel-case btn* IDs take 3502 to 3509 and precede the btn_* IDs that start at 3510.
         * In each pair the fourth character decides the order, as in btnCancel against btn_back,
         * where "C" is 67 and "_" is 95.
         */
        @IdRes
        public static final int btnCancel = 3502;
        @IdRes
        public static final int btnCancelSelectDir = 3503;
        @IdRes
        public static final int btnClearAll = 3504;
        @IdRes
        public static final int btnConfirmSelectDir = 3505;
        @IdRes
        public static final int btnMore = 3506;
        @IdRes
        public static final int btnOk = 3507;
        @IdRes
        public static final int btnRetry = 3508;
        @IdRes
        public static final int btnSubmit = 3509;
        @IdRes
        public static final int btn_back = 3510;
        @IdRes
        public static final int btn_clear = 3511;
        @IdRes
        public static final int btn_clear_input = 3512;
        @IdRes
        public static final int btn_close = 3513;
        @IdRes
        public static final int btn_end_date = 3514;
        @IdRes
        public static final int btn_end_time = 3515;
        @IdRes
        public static final int btn_ext = 3516;
        @IdRes
        public static final int btn_filter = 3517;
        @IdRes
        public static final int btn_refresh = 3518;
        @IdRes
        public static final int btn_save = 3519;
        @IdRes
        public static final int btn_send = 3520;
        @IdRes
        public static final int btn_setting = 3521;
        @IdRes
        public static final int btn_start_date = 3522;
        @IdRes
        public static final int btn_start_time = 3523;
        @IdRes
        public static final int btn_to_big = 3524;
        @IdRes
        public static final int btn_try = 3525;
        @IdRes
        public static final int button = 3526;
        @IdRes
        public static final int buttonPanel = 3527;
        @IdRes
        public static final int button_layout = 3528;
        @IdRes
        public static final int button_layout_divider = 3529;
        @IdRes
        public static final int button_tap = 3530;
        @IdRes
        public static final int callMeasure = 3531;
        @IdRes
        public static final int cancel_action = 3532;
        @IdRes
        public static final int cancel_bg = 3533;
        @IdRes
        public static final int cancel_button = 3534;
        @IdRes
        public static final int cancel_imageview = 3535;
        @IdRes
        public static final int cardView = 3536;
        @IdRes
        public static final int card_content_root = 3537;
        @IdRes
        public static final int card_root = 3538;
        @IdRes
        public static final int carryVelocity = 3539;
        @IdRes
        public static final int catalyst_redbox_title = 3540;
        @IdRes
        public static final int cbDisclaimer = 3541;
        @IdRes
        public static final int center = 3542;
        @IdRes
        public static final int centerCrop = 3543;
        @IdRes
        public static final int centerInside = 3544;
        @IdRes
        public static final int chain = 3545;
        @IdRes
        public static final int chain2 = 3546;
        @IdRes
        public static final int checkbox = 3547;
        @IdRes
        public static final int checkboxIcon = 3548;
        @IdRes
        public static final int checkboxItem = 3549;
        @IdRes
        public static final int checkboxText = 3550;
        /**
         * checked (3551) and unchecked (4307) are unrelated numbers, so one cannot be derived from
         * the other. Any code that switches between the two states has to name both constants.
         */
        @IdRes
        public static final int checked = 3551;
        @IdRes
        public static final int chip = 3552;
        @IdRes
        public static final int chip1 = 3553;
        @IdRes
        public static final int chip2 = 3554;
        @IdRes
        public static final int chip3 = 3555;
        @IdRes
        public static final int chip_group = 3556;
        @IdRes
        public static final int chronometer = 3557;
        @IdRes
        public static final int circle = 3558;
        @IdRes
        public static final int circle_center = 3559;
        @IdRes
        public static final int cl_item_container = 3560;
        @IdRes
        public static final int cl_item_root = 3561;
        @IdRes
        public static final int cl_title_layout = 3562;
        @IdRes
        public static final int clear_text = 3563;
        @IdRes
        public static final int clockwise = 3564;
        @IdRes
        public static final int closest = 3565;
        @IdRes
        public static final int collapseActionView = 3566;
        @IdRes
        public static final int collapse_button = 3567;
        @IdRes
        public static final int column = 3568;
        @IdRes
        public static final int column_reverse = 3569;
        @IdRes
        public static final int confirm = 3570;
        @IdRes
        public static final int confirm_button = 3571;
        @IdRes
        public static final int constraint = 3572;
        @IdRes
        public static final int container = 3573;
        @IdRes
        public static final int content = 3574;
        @IdRes
        public static final int contentPanel = 3575;
        @IdRes
        public static final int content_container = 3576;
        @IdRes
        public static final int content_layout = 3577;
        @IdRes
        public static final int content_textview = 3578;
        @IdRes
        public static final int contiguous = 3579;
        @IdRes
        public static final int continuousVelocity = 3580;
        @IdRes
        public static final int controls_shadow = 3581;
        @IdRes
        public static final int controls_wrapper = 3582;
        @IdRes
        public static final int coordinator = 3583;
        @IdRes
        public static final int cos = 3584;
        @IdRes
        public static final int counterclockwise = 3585;
        @IdRes
        public static final int currentState = 3586;
        @IdRes
        public static final int custom = 3587;
        @IdRes
        public static final int customPanel = 3588;
        @IdRes
        public static final int custom_toast_text = 3589;
        @IdRes
        public static final int cut = 3590;
        @IdRes
        public static final int dark = 3591;
        @IdRes
        public static final int dataBinding = 3592;
        @IdRes
        public static final int date_picker_actions = 3593;
        @IdRes
        public static final int day = 3594;
        @IdRes
        public static final int decelerate = 3595;
        @IdRes
        public static final int decelerateAndComplete = 3596;
        @IdRes
        public static final int decor_content_parent = 3597;
        @IdRes
        public static final int default_activity_button = 3598;
        @IdRes
        public static final int del_button = 3599;
        @IdRes
        public static final int deltaRelative = 3600;
        @IdRes
        public static final int design_bottom_sheet = 3601;
        @IdRes
        public static final int design_menu_item_action_area = 3602;
        @IdRes
        public static final int design_menu_item_action_area_stub = 3603;
        @IdRes
        public static final int design_menu_item_text = 3604;
        @IdRes
        public static final int design_navigation_view = 3605;
        @IdRes
        public static final int dialog_button = 3606;
        @IdRes
        public static final int dialog_content = 3607;
        @IdRes
        public static final int dialog_edit_text = 3608;
        @IdRes
        public static final int dialog_input_frame = 3609;
        @IdRes
        public static final int disable = 3610;
        @IdRes
        public static final int disableHome = 3611;
        @IdRes
        public static final int disjoint = 3612;
        @IdRes
        public static final int divider = 3613;
        @IdRes
        public static final int divider1 = 3614;
        @IdRes
        public static final int divider2 = 3615;
        @IdRes
        public static final int dot = 3616;
        @IdRes
        public static final int down = 3617;
        @IdRes
        public static final int download_info_progress = 3618;
        @IdRes
        public static final int dragAnticlockwise = 3619;
        @IdRes
        public static final int dragClockwise = 3620;
        @IdRes
        public static final int dragDown = 3621;
        @IdRes
        public static final int dragEnd = 3622;
        @IdRes
        public static final int dragLeft = 3623;
        @IdRes
        public static final int dragRight = 3624;
        @IdRes
        public static final int dragStart = 3625;
        @IdRes
        public static final int dragUp = 3626;
        @IdRes
        public static final int dropdown_menu = 3627;
        @IdRes
        public static final int easeIn = 3628;
        @IdRes
        public static final int easeInOut = 3629;
        @IdRes
        public static final int easeOut = 3630;
        @IdRes
        public static final int east = 3631;
        @IdRes
        public static final int ed_btn_content = 3632;
        @IdRes
        public static final int ed_button = 3633;
        @IdRes
        public static final int ed_input_frame = 3634;
        @IdRes
        public static final int ed_item_switch = 3635;
        @IdRes
        public static final int ed_num_group = 3636;
        @IdRes
        public static final int ed_progress_bar_line = 3637;
        @IdRes
        public static final int ed_refresh_footer_load_more = 3638;
        @IdRes
        public static final int ed_refresh_loading_view = 3639;
        @IdRes
        public static final int ed_sheet_container = 3640;
        @IdRes
        public static final int edit = 3641;
        @IdRes
        public static final int edit_filter = 3642;
        @IdRes
        public static final int edit_query = 3643;
        @IdRes
        public static final int elastic = 3644;
        @IdRes
        public static final int enable_service_text = 3645;
        @IdRes
        public static final int end = 3646;
        @IdRes
        public static final int endToStart = 3647;
        @IdRes
        public static final int end_close = 3648;
        @IdRes
        public static final int end_icon = 3649;
        @IdRes
        public static final int end_icon_group = 3650;
        @IdRes
        public static final int end_icon_space = 3651;
        @IdRes
        public static final int end_padder = 3652;
        @IdRes
        public static final int error_text = 3653;
        @IdRes
        public static final int error_view = 3654;
        @IdRes
        public static final int etKeyWords = 3655;
        @IdRes
        public static final int etKeyword = 3656;
        @IdRes
        public static final int etSearch = 3657;
        @IdRes
        public static final int etTypeSearch = 3658;
        @IdRes
        public static final int et_input = 3659;
        @IdRes
        public static final int et_request = 3660;
        @IdRes
        public static final int et_request_speed = 3661;
        @IdRes
        public static final int et_response_code = 3662;
        @IdRes
        public static final int et_response_speed = 3663;
        @IdRes
        public static final int et_timeout = 3664;
        @IdRes
        public static final int et_url = 3665;
        @IdRes
        public static final int exit = 3666;
        @IdRes
        public static final int expand_activities_button = 3667;
        @IdRes
        public static final int expanded_menu = 3668;
        @IdRes
        public static final int fade = 3669;
        @IdRes
        public static final int fill = 3670;
        @IdRes
        public static final int filled = 3671;
        @IdRes
        public static final int fitBottomStart = 3672;
        @IdRes
        public static final int fitCenter = 3673;
        @IdRes
        public static final int fitEnd = 3674;
        @IdRes
        public static final int fitStart = 3675;
        @IdRes
        public static final int fitXY = 3676;
        @IdRes
        public static final int fixed = 3677;
        @IdRes
        public static final int flNavBack = 3678;
        @IdRes
        public static final int fl_btn_icon_container = 3679;
        @IdRes
        public static final int fl_describe_container = 3680;
        @IdRes
        public static final int fl_describe_icon_container = 3681;
        @IdRes
        public static final int fl_dialog_content = 3682;
        @IdRes
        public static final int fl_end_icon_container = 3683;
        @IdRes
        public static final int fl_icon_container = 3684;
        @IdRes
        public static final int fl_item_icon_container = 3685;
        @IdRes
        public static final int fl_item_pic_container = 3686;
        @IdRes
        public static final int fl_operation_icon_container = 3687;
        @IdRes
        public static final int fl_pic_container = 3688;
        @IdRes
        public static final int fl_start_icon_container = 3689;
        @IdRes
        public static final int fl_title_container = 3690;
        @IdRes
        public static final int fl_title_end_container = 3691;
        @IdRes
        public static final int flex_end = 3692;
        @IdRes
        public static final int flex_start = 3693;
        @IdRes
        public static final int flip = 3694;
        @IdRes
        public static final int floating = 3695;
        @IdRes
        public static final int flutter_view = 3696;
        @IdRes
        public static final int focusCrop = 3697;
        @IdRes
        public static final int footer_hint = 3698;
        @IdRes
        public static final int footer_hint_more = 3699;
        @IdRes
        public static final int footer_loading_layout = 3700;
        @IdRes
        public static final int footer_progress = 3701;
        @IdRes
        public static final int forever = 3702;
        @IdRes
        public static final int fps_text = 3703;
        @IdRes
        public static final int fragmentContainer = 3704;
        @IdRes
        public static final int fragment_container_view_tag = 3705;
        @IdRes
        public static final int frost = 3706;
        @IdRes
        public static final int geetest_view = 3707;
        @IdRes
        public static final int ghost = 3708;
        @IdRes
        public static final int ghost_view = 3709;
        @IdRes
        public static final int ghost_view_holder = 3710;
        @IdRes
        public static final int glide_custom_view_target_tag = 3711;

        @IdRes
        public static final int gone = 3712;

        @IdRes
        public static final int gps_view = 3713;

        @IdRes
        public static final int group_divider = 3714;

        @IdRes
        public static final int gt3_ot_iv = 3715;

        @IdRes
        public static final int gt3_ot_llll = 3716;

        @IdRes
        public static final int gt3_ot_tv1 = 3717;

        @IdRes
        public static final int gt3_ot_tvvv = 3718;

        @IdRes
        public static final int gt3_ot_view3 = 3719;

        @IdRes
        public static final int gt3_success_iv = 3720;

        @IdRes
        public static final int gt3_success_lll = 3721;

        @IdRes
        public static final int gt3_success_tv1 = 3722;

        @IdRes
        public static final int gt3_success_tvvv = 3723;

        @IdRes
        public static final int gt3_success_view2 = 3724;

        @IdRes
        public static final int gt3_wait_iv = 3725;

        @IdRes
        public static final int gt3_wait_ll = 3726;

        @IdRes
        public static final int gt3_wait_tv2 = 3727;

        @IdRes
        public static final int gt3_wait_tvvv = 3728;

        @IdRes
        public static final int gt3_wait_view1 = 3729;

        @IdRes
        public static final int guideline = 3730;

        @IdRes
        public static final int hardware = 3731;

        @IdRes
        public static final int header_arrow = 3732;

        @IdRes
        public static final int header_hint = 3733;

        @IdRes
        public static final int header_hint_more = 3734;

        @IdRes
        public static final int header_progress = 3735;

        @IdRes
        public static final int header_text_layout = 3736;

        @IdRes
        public static final int header_time = 3737;

        @IdRes
        public static final int header_time_layout = 3738;

        @IdRes
        public static final int header_title = 3739;

        @IdRes
        public static final int headers_layout = 3740;

        @IdRes
        public static final int hms_message_text = 3741;

        @IdRes
        public static final int hms_progress_bar = 3742;

        @IdRes
        public static final int hms_progress_text = 3743;

        @IdRes
        public static final int home = 3744;

        @IdRes
        public static final int homeAsUp = 3745;

        @IdRes
        public static final int honorRequest = 3746;

        @IdRes
        public static final int horizontal = 3747;

        @IdRes
        public static final int horizontal_only = 3748;

        @IdRes
        public static final int hour = 3749;

        @IdRes
        public static final int http_log = 3750;

        @IdRes
        public static final int icon = 3751;

        @IdRes
        public static final int icon_frame = 3752;

        @IdRes
        public static final int icon_group = 3753;

        @IdRes
        public static final int icon_only = 3754;

        @IdRes
        public static final int ifRoom = 3755;

        @IdRes
        public static final int ignore = 3756;

        @IdRes
        public static final int ignoreRequest = 3757;

        @IdRes
        public static final int image = 3758;

        @IdRes
        public static final int imageView = 3759;

        @IdRes
        public static final int image_content_root = 3760;

        @IdRes
        public static final int image_root = 3761;

        @IdRes
        public static final int image_view = 3762;

        @IdRes
        public static final int image_view_crop = 3763;

        @IdRes
        public static final int image_view_logo = 3764;

        @IdRes
        public static final int image_view_state_aspect_ratio = 3765;

        @IdRes
        public static final int image_view_state_rotate = 3766;

        @IdRes
        public static final int image_view_state_scale = 3767;

        @IdRes
        public static final int img = 3768;

        @IdRes
        public static final int img_device = 3769;

        @IdRes
        public static final int immediateStop = 3770;

        @IdRes
        public static final int immersion_fits_layout_overlap = 3771;

        @IdRes
        public static final int immersion_navigation_bar_view = 3772;

        @IdRes
        public static final int immersion_status_bar_view = 3773;

        @IdRes
        public static final int important = 3774;

        @IdRes
        public static final int included = 3775;

        @IdRes
        public static final int indicator = 3776;

        @IdRes
        public static final int indicator_container = 3777;

        @IdRes
        public static final int info = 3778;

        @IdRes
        public static final int invisible = 3779;

        @IdRes
        public static final int inward = 3780;

        @IdRes
        public static final int italic = 3781;

        @IdRes
        public static final int item1 = 3782;

        @IdRes
        public static final int item2 = 3783;

        @IdRes
        public static final int item3 = 3784;

        @IdRes
        public static final int item4 = 3785;

        @IdRes
        public static final int itemContainer = 3786;

        @IdRes
        public static final int item_touch_helper_previous_elevation = 3787;

        @IdRes
        public static final int ivCancel = 3788;

        @IdRes
        public static final int ivCaseSensitive = 3789;

        @IdRes
        public static final int ivClose = 3790;

        @IdRes
        public static final int ivEdit = 3791;

        @IdRes
        public static final int ivIcon = 3792;

        @IdRes
        public static final int ivNavBack = 3793;

        @IdRes
        public static final int ivNavRight = 3794;

        @IdRes
        public static final int ivType = 3795;

        @IdRes
        public static final int iv_btn_close = 3796;

        @IdRes
        public static final int iv_btn_icon_end = 3797;

        @IdRes
        public static final int iv_btn_icon_start = 3798;

        @IdRes
        public static final int iv_btn_tip_close = 3799;

        @IdRes
        public static final int iv_check_box = 3800;

        @IdRes
        public static final int iv_describe_expand = 3801;

        @IdRes
        public static final int iv_empty = 3802;

        @IdRes
        public static final int iv_geetest_logo = 3803;

        @IdRes
        public static final int iv_icon_clear = 3804;

        @IdRes
        public static final int iv_icon_tip = 3805;

        @IdRes
        public static final int iv_item_selection = 3806;

        @IdRes
        public static final int iv_navigation_arrow = 3807;

        @IdRes
        public static final int iv_pic = 3808;

        @IdRes
        public static final int iv_test = 3809;

        @IdRes
        public static final int jumpToEnd = 3810;

        @IdRes
        public static final int jumpToStart = 3811;

        @IdRes
        public static final int l1 = 3812;

        @IdRes
        public static final int l2 = 3813;

        @IdRes
        public static final int label = 3814;

        @IdRes
        public static final int labeled = 3815;

        @IdRes
        public static final int large = 3816;

        @IdRes
        public static final int largeLabel = 3817;

        @IdRes
        public static final int lastOne = 3818;

        @IdRes
        public static final int lav_loading = 3819;

        @IdRes
        public static final int lav_loading_off = 3820;

        @IdRes
        public static final int lav_loading_on = 3821;

        @IdRes
        public static final int lay_re = 3822;

        @IdRes
        public static final int layout = 3823;

        @IdRes
        public static final int layout_aspect_ratio = 3824;

        @IdRes
        public static final int layout_rotate_wheel = 3825;

        @IdRes
        public static final int layout_scale_wheel = 3826;

        @IdRes
        public static final int left = 3827;

        @IdRes
        public static final int leftToRight = 3828;

        @IdRes
        public static final int left_bottom = 3829;

        @IdRes
        public static final int left_top = 3830;

        @IdRes
        public static final int light = 3831;

        @IdRes
        public static final int line = 3832;

        @IdRes
        public static final int line1 = 3833;

        @IdRes
        public static final int line3 = 3834;

        @IdRes
        public static final int linear = 3835;

        @IdRes
        public static final int listMode = 3836;

        @IdRes
        public static final int list_item = 3837;

        @IdRes
        public static final int ll = 3838;

        @IdRes
        public static final int llCbDisclaimer = 3839;

        @IdRes
        public static final int llDisclaimer = 3840;

        @IdRes
        public static final int ll_action_views_container = 3841;

        @IdRes
        public static final int ll_btn_container = 3842;

        @IdRes
        public static final int ll_container = 3843;

        @IdRes
        public static final int ll_content = 3844;

        @IdRes
        public static final int ll_content_container = 3845;

        @IdRes
        public static final int ll_custom_views_container = 3846;

        @IdRes
        public static final int ll_dialog_content = 3847;

        @IdRes
        public static final int ll_loading_content = 3848;

        @IdRes
        public static final int ll_pop_tip_container = 3849;

        @IdRes
        public static final int ll_speed = 3850;

        @IdRes
        public static final int ll_timeout = 3851;

        @IdRes
        public static final int ll_title_container = 3852;

        @IdRes
        public static final int ll_top_content = 3853;

        @IdRes
        public static final int ll_weak_network = 3854;

        @IdRes
        public static final int loading = 3855;

        @IdRes
        public static final int loadingGps = 3856;

        @IdRes
        public static final int loadingGpsFailed = 3857;

        @IdRes
        public static final int loading_text = 3858;

        @IdRes
        public static final int loading_view = 3859;

        @IdRes
        public static final int location = 3860;

        @IdRes
        public static final int log = 3861;

        @IdRes
        public static final int log_level_recycler = 3862;

        @IdRes
        public static final int log_tag_recycler = 3863;

        @IdRes
        public static final int log_type_recycler = 3864;

        @IdRes
        public static final int lottie_layer_name = 3865;

        @IdRes
        public static final int lottie_view = 3866;

        @IdRes
        public static final int margin6dp = 3867;

        @IdRes
        public static final int masked = 3868;

        @IdRes
        public static final int match_constraint = 3869;

        @IdRes
        public static final int match_parent = 3870;

        @IdRes
        public static final int material_clock_display = 3871;

        @IdRes
        public static final int material_clock_face = 3872;

        @IdRes
        public static final int material_clock_hand = 3873;

        @IdRes
        public static final int material_clock_period_am_button = 3874;

        @IdRes
        public static final int material_clock_period_pm_button = 3875;

        @IdRes
        public static final int material_clock_period_toggle = 3876;

        @IdRes
        public static final int material_hour_text_input = 3877;

        @IdRes
        public static final int material_hour_tv = 3878;

        @IdRes
        public static final int material_label = 3879;

        @IdRes
        public static final int material_minute_text_input = 3880;

        @IdRes
        public static final int material_minute_tv = 3881;

        @IdRes
        public static final int material_textinput_timepicker = 3882;

        @IdRes
        public static final int material_timepicker_cancel_button = 3883;

        @IdRes
        public static final int material_timepicker_container = 3884;

        @IdRes
        public static final int material_timepicker_edit_text = 3885;

        @IdRes
        public static final int material_timepicker_mode_button = 3886;

        @IdRes
        public static final int material_timepicker_ok_button = 3887;

        @IdRes
        public static final int material_timepicker_view = 3888;

        @IdRes
        public static final int material_value_index = 3889;

        @IdRes
        public static final int mdp_floating = 3890;

        @IdRes
        public static final int media_actions = 3891;

        @IdRes
        public static final int menu_crop = 3892;

        @IdRes
        public static final int menu_loader = 3893;

        @IdRes
        public static final int message = 3894;

        @IdRes
        public static final int message_body = 3895;

        @IdRes
        public static final int message_title = 3896;

        @IdRes
        public static final int middle = 3897;

        @IdRes
        public static final int min = 3898;

        @IdRes
        public static final int mini = 3899;

        @IdRes
        public static final int mock_switch = 3900;

        @IdRes
        public static final int modal_content_root = 3901;

        @IdRes
        public static final int modal_root = 3902;

        @IdRes
        public static final int month = 3903;

        @IdRes
        public static final int month_grid = 3904;

        @IdRes
        public static final int month_navigation_bar = 3905;

        @IdRes
        public static final int month_navigation_fragment_toggle = 3906;

        @IdRes
        public static final int month_navigation_next = 3907;

        @IdRes
        public static final int month_navigation_previous = 3908;

        @IdRes
        public static final int month_title = 3909;

        @IdRes
        public static final int motion_base = 3910;

        @IdRes
        public static final int mtrl_anchor_parent = 3911;

        @IdRes
        public static final int mtrl_calendar_day_selector_frame = 3912;

        @IdRes
        public static final int mtrl_calendar_days_of_week = 3913;

        @IdRes
        public static final int mtrl_calendar_frame = 3914;

        @IdRes
        public static final int mtrl_calendar_main_pane = 3915;

        @IdRes
        public static final int mtrl_calendar_months = 3916;

        @IdRes
        public static final int mtrl_calendar_selection_frame = 3917;

        @IdRes
        public static final int mtrl_calendar_text_input_frame = 3918;

        @IdRes
        public static final int mtrl_calendar_year_selector_frame = 3919;

        @IdRes
        public static final int mtrl_card_checked_layer_id = 3920;

        @IdRes
        public static final int mtrl_child_content_container = 3921;

        @IdRes
        public static final int mtrl_internal_children_alpha_tag = 3922;

        @IdRes
        public static final int mtrl_motion_snapshot_view = 3923;

        @IdRes
        public static final int mtrl_picker_fullscreen = 3924;

        @IdRes
        public static final int mtrl_picker_header = 3925;

        @IdRes
        public static final int mtrl_picker_header_selection_text = 3926;

        @IdRes
        public static final int mtrl_picker_header_title_and_selection = 3927;

        @IdRes
        public static final int mtrl_picker_header_toggle = 3928;

        @IdRes
        public static final int mtrl_picker_text_input_date = 3929;

        @IdRes
        public static final int mtrl_picker_text_input_range_end = 3930;

        @IdRes
        public static final int mtrl_picker_text_input_range_start = 3931;

        @IdRes
        public static final int mtrl_picker_title_text = 3932;

        @IdRes
        public static final int mtrl_view_tag_bottom_padding = 3933;

        @IdRes
        public static final int multiply = 3934;

        @IdRes
        public static final int name_layout = 3935;

        @IdRes
        public static final int name_textview = 3936;

        @IdRes
        public static final int navigation_bar_item_icon_view = 3937;

        @IdRes
        public static final int navigation_bar_item_labels_group = 3938;

        @IdRes
        public static final int navigation_bar_item_large_label_view = 3939;

        @IdRes
        public static final int navigation_bar_item_small_label_view = 3940;

        @IdRes
        public static final int navigation_header_container = 3941;

        @IdRes
        public static final int never = 3942;

        @IdRes
        public static final int neverCompleteToEnd = 3943;

        @IdRes
        public static final int neverCompleteToStart = 3944;

        @IdRes
        public static final int noState = 3945;

        @IdRes
        public static final int noText = 3946;

        @IdRes
        public static final int none = 3947;

        @IdRes
        public static final int normal = 3948;

        @IdRes
        public static final int north = 3949;

        @IdRes
        public static final int notification_background = 3950;

        @IdRes
        public static final int notification_main_column = 3951;

        @IdRes
        public static final int notification_main_column_container = 3952;

        @IdRes
        public static final int nowrap = 3953;

        @IdRes
        public static final int num = 3954;

        @IdRes
        public static final int object = 3955;

        @IdRes
        public static final int objectPreviewLayout = 3956;

        @IdRes
        public static final int off = 3957;

        @IdRes
        public static final int off_network = 3958;

        @IdRes
        public static final int on = 3959;

        @IdRes
        public static final int onAttachStateChangeListener = 3960;

        @IdRes
        public static final int onDateChanged = 3961;

        @IdRes
        public static final int operation_icon_container_space = 3962;

        @IdRes
        public static final int options1 = 3963;

        @IdRes
        public static final int options2 = 3964;

        @IdRes
        public static final int options3 = 3965;

        @IdRes
        public static final int optionspicker = 3966;

        @IdRes
        public static final int outline = 3967;

        @IdRes
        public static final int outmost_container = 3968;

        @IdRes
        public static final int outward = 3969;

        @IdRes
        public static final int overshoot = 3970;

        @IdRes
        public static final int packed = 3971;

        @IdRes
        public static final int parallax = 3972;

        @IdRes
        public static final int parent = 3973;

        @IdRes
        public static final int parentPanel = 3974;

        @IdRes
        public static final int parentRelative = 3975;

        @IdRes
        public static final int parent_matrix = 3976;

        @IdRes
        public static final int password_toggle = 3977;

        @IdRes
        public static final int path = 3978;

        @IdRes
        public static final int pathRelative = 3979;

        @IdRes
        public static final int pathScrollView = 3980;

        @IdRes
        public static final int pbLoading = 3981;

        @IdRes
        public static final int pb_loading = 3982;

        @IdRes
        public static final int percent = 3983;

        @IdRes
        public static final int pic_container_group = 3984;

        @IdRes
        public static final int pic_container_space = 3985;

        @IdRes
        public static final int pickerLayout = 3986;

        @IdRes
        public static final int piece = 3987;

        @IdRes
        public static final int pin = 3988;

        @IdRes
        public static final int position = 3989;

        @IdRes
        public static final int postLayout = 3990;

        @IdRes
        public static final int press = 3991;

        @IdRes
        public static final int primary_button = 3992;

        @IdRes
        public static final int process_layout = 3993;

        @IdRes
        public static final int process_recycler = 3994;

        @IdRes
        public static final int progressBar = 3995;

        @IdRes
        public static final int progress_bar = 3996;

        @IdRes
        public static final int progress_circular = 3997;

        @IdRes
        public static final int progress_horizontal = 3998;

        @IdRes
        public static final int pullToRefreshRecyclerView = 3999;

        /**
         * The push_* IDs take 4000 to 4012, thirteen entries, and come after
         * pullToRefreshRecyclerView (3999) in sort order. Because they are compile-time constants,
         * they can serve as switch case labels, which a non-final or computed ID could not.
         */
        @IdRes
        public static final int push_big_bigtext_defaultView = 4000;

        @IdRes
        public static final int push_big_bigview_defaultView = 4001;

        @IdRes
        public static final int push_big_defaultView = 4002;

        @IdRes
        public static final int push_big_notification = 4003;

        @IdRes
        public static final int push_big_notification_content = 4004;

        @IdRes
        public static final int push_big_notification_date = 4005;

        @IdRes
        public static final int push_big_notification_icon = 4006;

        @IdRes
        public static final int push_big_notification_icon2 = 4007;

        @IdRes
        public static final int push_big_notification_title = 4008;

        @IdRes
        public static final int push_big_pic_default_Content = 4009;

        @IdRes
        public static final int push_big_text_notification_area = 4010;

        @IdRes
        public static final int push_pure_bigview_banner = 4011;

        @IdRes
        public static final int push_pure_bigview_expanded = 4012;

        @IdRes
        public static final int radio = 4013;

        @IdRes
        public static final int radio_group = 4014;

        @IdRes
        public static final int react_test_id = 4015;

        @IdRes
        public static final int rectangles = 4016;

        @IdRes
        public static final int recyclerView = 4017;

        @IdRes
        public static final int recycler_view = 4018;

        @IdRes
        public static final int request_edit = 4019;

        @IdRes
        public static final int request_layout = 4020;

        @IdRes
        public static final int response_code = 4021;

        @IdRes
        public static final int response_edit = 4022;

        @IdRes
        public static final int restart = 4023;

        @IdRes
        public static final int reverse = 4024;

        @IdRes
        public static final int reverseSawtooth = 4025;

        @IdRes
        public static final int right = 4026;

        @IdRes
        public static final int rightToLeft = 4027;

        @IdRes
        public static final int right_bottom = 4028;

        @IdRes
        public static final int right_icon = 4029;

        @IdRes
        public static final int right_side = 4030;

        @IdRes
        public static final int right_top = 4031;

        @IdRes
        public static final int rlLoadingRoot = 4032;

        @IdRes
        public static final int rlTitleBarRoot = 4033;

        @IdRes
        public static final int rl_content = 4034;

        @IdRes
        public static final int rl_filter = 4035;

        @IdRes
        public static final int rl_icon = 4036;

        @IdRes
        public static final int rl_item_root = 4037;

        @IdRes
        public static final int rl_tip_content = 4038;

        @IdRes
        public static final int rl_title_container = 4039;

        @IdRes
        public static final int rn_frame_file = 4040;

        @IdRes
        public static final int rn_frame_method = 4041;

        @IdRes
        public static final int rn_redbox_dismiss_button = 4042;

        @IdRes
        public static final int rn_redbox_line_separator = 4043;

        @IdRes
        public static final int rn_redbox_loading_indicator = 4044;

        @IdRes
        public static final int rn_redbox_reload_button = 4045;

        @IdRes
        public static final int rn_redbox_report_button = 4046;

        @IdRes
        public static final int rn_redbox_report_label = 4047;

        @IdRes
        public static final int rn_redbox_stack = 4048;

        @IdRes
        public static final int rn_view_container = 4049;

        @IdRes
        public static final int rotate_scroll_wheel = 4050;

        @IdRes
        public static final int rounded = 4051;

        @IdRes
        public static final int row = 4052;

        @IdRes
        public static final int row_index_key = 4053;

        @IdRes
        public static final int row_reverse = 4054;

        @IdRes
        public static final int rv_topbar = 4055;

        @IdRes
        public static final int save_image_matrix = 4056;

        @IdRes
        public static final int save_non_transition_alpha = 4057;

        @IdRes
        public static final int save_overlay_view = 4058;

        @IdRes
        public static final int save_scale_type = 4059;

        @IdRes
        public static final int sawtooth = 4060;

        @IdRes
        public static final int sc_switch = 4061;

        @IdRes
        public static final int scale = 4062;

        @IdRes
        public static final int scale_scroll_wheel = 4063;

        @IdRes
        public static final int screen = 4064;

        @IdRes
        public static final int scrollIndicatorDown = 4065;

        @IdRes
        public static final int scrollIndicatorUp = 4066;

        @IdRes
        public static final int scrollView = 4067;

        @IdRes
        public static final int scroll_layout = 4068;

        @IdRes
        public static final int scroll_view = 4069;

        @IdRes
        public static final int scrollable = 4070;

        @IdRes
        public static final int scrollview = 4071;

        @IdRes
        public static final int searchView = 4072;

        @IdRes
        public static final int search_badge = 4073;

        @IdRes
        public static final int search_bar = 4074;

        @IdRes
        public static final int search_button = 4075;

        @IdRes
        public static final int search_close_btn = 4076;

        @IdRes
        public static final int search_edit_frame = 4077;

        @IdRes
        public static final int search_go_btn = 4078;

        @IdRes
        public static final int search_mag_icon = 4079;

        @IdRes
        public static final int search_plate = 4080;

        @IdRes
        public static final int search_src_text = 4081;

        @IdRes
        public static final int search_voice_btn = 4082;
        /**
         * Entries return to one annotation line and one field line with no blank between them.
         * second (4083) follows search_voice_btn (4082), so numbering carries on without a break
         * across the change of layout.
         */
        @IdRes
        public static final int second = 4083;
        @IdRes
        public static final int secondary_button = 4084;
        @IdRes
        public static final int seekbar = 4085;
        @IdRes
        public static final int seekbar_value = 4086;
        @IdRes
        public static final int selectDirLayout = 4087;
        @IdRes
        public static final int select_dialog_listview = 4088;
        @IdRes
        public static final int selected = 4089;
        @IdRes
        public static final int selection_type = 4090;
        @IdRes
        public static final int sharedValueSet = 4091;
        @IdRes
        public static final int sharedValueUnset = 4092;
        @IdRes
        public static final int shortcut = 4093;
        @IdRes
        public static final int showCustom = 4094;
        @IdRes
        public static final int showHome = 4095;
        @IdRes
        public static final int showTitle = 4096;
        @IdRes
        public static final int sin = 4097;
        @IdRes
        public static final int size_layout = 4098;
        @IdRes
        public static final int skipped = 4099;
        @IdRes
        public static final int slide = 4100;
        @IdRes
        public static final int small = 4101;
        @IdRes
        public static final int smallLabel = 4102;
        @IdRes
        public static final int snackbar_action = 4103;
        @IdRes
        public static final int snackbar_text = 4104;
        @IdRes
        public static final int software = 4105;
        @IdRes
        public static final int south = 4106;
        @IdRes
        public static final int space = 4107;
        @IdRes
        public static final int space_01 = 4108;
        @IdRes
        public static final int space_02 = 4109;
        @IdRes
        public static final int space_around = 4110;
        @IdRes
        public static final int space_between = 4111;
        @IdRes
        public static final int space_bottom = 4112;
        @IdRes
        public static final int space_end = 4113;
        @IdRes
        public static final int space_evenly = 4114;
        @IdRes
        public static final int space_top = 4115;
        @IdRes
        public static final int spacer = 4116;
        @IdRes
        public static final int special = 4117;
        @IdRes
        public static final int special_effects_controller_view_tag = 4118;
        @IdRes
        public static final int speed = 4119;
        @IdRes
        public static final int spinner = 4120;
        @IdRes
        public static final int spline = 4121;
        @IdRes
        public static final int split_action_bar = 4122;
        @IdRes
        public static final int spread = 4123;
        @IdRes
        public static final int spread_inside = 4124;
        @IdRes
        public static final int spring = 4125;
        @IdRes
        public static final int square = 4126;
        @IdRes
        public static final int src_atop = 4127;
        @IdRes
        public static final int src_in = 4128;
        @IdRes
        public static final int src_over = 4129;
        @IdRes
        public static final int standard = 4130;
        @IdRes
        public static final int start = 4131;
        @IdRes
        public static final int startHorizontal = 4132;
        @IdRes
        public static final int startToEnd = 4133;
        @IdRes
        public static final int startVertical = 4134;
        @IdRes
        public static final int start_icon = 4135;
        @IdRes
        public static final int start_icon_group = 4136;
        @IdRes
        public static final int start_icon_space = 4137;
        @IdRes
        public static final int state_aspect_ratio = 4138;
        @IdRes
        public static final int state_rotate = 4139;
        @IdRes
        public static final int state_scale = 4140;
        @IdRes
        public static final int staticLayout = 4141;
        @IdRes
        public static final int staticPostLayout = 4142;
        @IdRes
        public static final int status_bar_latest_event_content = 4143;
        @IdRes
        public static final int stop = 4144;
        @IdRes
        public static final int stretch = 4145;
        @IdRes
        public static final int strip = 4146;
        @IdRes
        public static final int subButton = 4147;
        @IdRes
        public static final int subMessage = 4148;
        @IdRes
        public static final int submenuarrow = 4149;
        @IdRes
        public static final int submit_area = 4150;
        @IdRes
        public static final int sv_sheet_content = 4151;
        @IdRes
        public static final int switchWidget = 4152;
        @IdRes
        public static final int switch_space = 4153;
        @IdRes
        public static final int switch_weak_network = 4154;
        @IdRes
        public static final int t1 = 4155;
        @IdRes
        public static final int t2 = 4156;
        @IdRes
        public static final int t3 = 4157;
        @IdRes
        public static final int t4 = 4158;
        @IdRes
        public static final int t5 = 4159;
        @IdRes
        public static final int t6 = 4160;
        @IdRes
        public static final int t7 = 4161;
        @IdRes
        public static final int tabMode = 4162;
        @IdRes
        public static final int table_name = 4163;
        @IdRes
        public static final int tag_accessibility_actions = 4164;
        @IdRes
        public static final int tag_accessibility_clickable_spans = 4165;
        @IdRes
        public static final int tag_accessibility_heading = 4166;
        @IdRes
        public static final int tag_accessibility_pane_title = 4167;
        @IdRes
        public static final int tag_on_apply_window_listener = 4168;
        @IdRes
        public static final int tag_on_receive_content_listener = 4169;
        @IdRes
        public static final int tag_on_receive_content_mime_types = 4170;
        @IdRes
        public static final int tag_screen_reader_focusable = 4171;
        @IdRes
        public static final int tag_state_description = 4172;
        @IdRes
        public static final int tag_transition_group = 4173;
        @IdRes
        public static final int tag_unhandled_key_event_manager = 4174;
        @IdRes
        public static final int tag_unhandled_key_listeners = 4175;
        @IdRes
        public static final int tag_window_insets_animation_callback = 4176;
        @IdRes
        public static final int test_checkbox_android_button_tint = 4177;
        @IdRes
        public static final int test_checkbox_app_button_tint = 4178;
        @IdRes
        public static final int test_radiobutton_android_button_tint = 4179;
        @IdRes
        public static final int test_radiobutton_app_button_tint = 4180;
        @IdRes
        public static final int text = 4181;
        @IdRes
        public static final int text2 = 4182;
        @IdRes
        public static final int textSpacerNoButtons = 4183;
        @IdRes
        public static final int textSpacerNoTitle = 4184;
        @IdRes
        public static final int textWatcher = 4185;
        @IdRes
        public static final int text_input_end_icon = 4186;
        @IdRes
        public static final int text_input_error_icon = 4187;
        @IdRes
        public static final int text_input_password_toggle = 4188;
        @IdRes
        public static final int text_input_start_icon = 4189;
        @IdRes
        public static final int text_view_crop = 4190;
        @IdRes
        public static final int text_view_rotate = 4191;
        @IdRes
        public static final int text_view_scale = 4192;
        @IdRes
        public static final int textinput_counter = 4193;
        @IdRes
        public static final int textinput_error = 4194;
        @IdRes
        public static final int textinput_helper_text = 4195;
        @IdRes
        public static final int textinput_placeholder = 4196;
        @IdRes
        public static final int textinput_prefix_text = 4197;
        @IdRes
        public static final int textinput_suffix_text = 4198;
        @IdRes
        public static final int third_app_dl_progress_text = 4199;
        @IdRes
        public static final int third_app_dl_progressbar = 4200;
        @IdRes
        public static final int third_app_warn_text = 4201;
        @IdRes
        public static final int time = 4202;
        @IdRes
        public static final int time_out = 4203;
        @IdRes
        public static final int timepicker = 4204;
        /**
         * R2.ViewId.title is 4205. It is not the same int as R2.attr.title (1333), so code that
         * resolves a view by this ID has to use the ViewId form.
         */
        @IdRes
        public static final int title = 4205;
        @IdRes
        public static final int titleDividerNoCustom = 4206;
        @IdRes
        public static final int title_container = 4207;
        @IdRes
        public static final int title_space = 4208;
        @IdRes
        public static final int title_start_space = 4209;
        @IdRes
        public static final int title_template = 4210;
        @IdRes
        public static final int toolbar = 4211;
        @IdRes
        public static final int toolbar_title = 4212;
        @IdRes
        public static final int top = 4213;
        @IdRes
        public static final int topPanel = 4214;
        @IdRes
        public static final int touch_outside = 4215;
        @IdRes
        public static final int transition_current_scene = 4216;
        @IdRes
        public static final int transition_layout_save = 4217;
        @IdRes
        public static final int transition_position = 4218;
        @IdRes
        public static final int transition_scene_layoutid_cache = 4219;
        @IdRes
        public static final int transition_transform = 4220;
        @IdRes
        public static final int triangle = 4221;
        @IdRes
        public static final int triangle_view_up = 4222;
        @IdRes
        public static final int tv1 = 4223;
        @IdRes
        public static final int tv2 = 4224;
        @IdRes
        public static final int tv3 = 4225;
        @IdRes
        public static final int tv4 = 4226;
        @IdRes
        public static final int tv5 = 4227;
        @IdRes
        public static final int tv6 = 4228;
        @IdRes
        public static final int tvCancel = 4229;
        @IdRes
        public static final int tvComfirm = 4230;
        @IdRes
        public static final int tvContent = 4231;
        @IdRes
        public static final int tvDDMM = 4232;
        @IdRes
        public static final int tvDelete = 4233;
        @IdRes
        public static final int tvDetail = 4234;
        @IdRes
        public static final int tvFileName = 4235;
        @IdRes
        public static final int tvFilterInfo = 4236;
        @IdRes
        public static final int tvMMDD = 4237;
        @IdRes
        public static final int tvMessage = 4238;
        @IdRes
        public static final int tvModifyTime = 4239;
        @IdRes
        public static final int tvNavTittle = 4240;
        @IdRes
        public static final int tvSelectDirTips = 4241;
        @IdRes
        public static final int tvShareCount = 4242;
        @IdRes
        public static final int tvTag = 4243;
        @IdRes
        public static final int tvTime = 4244;
        @IdRes
        public static final int tvTitle = 4245;
        @IdRes
        public static final int tvTypeSelect = 4246;
        @IdRes
        public static final int tvTypeTake = 4247;
        @IdRes
        public static final int tvUrl = 4248;
        @IdRes
        public static final int tvYYYY = 4249;
        @IdRes
        public static final int tv_body = 4250;
        @IdRes
        public static final int tv_btn_cancel = 4251;
        @IdRes
        public static final int tv_btn_text = 4252;
        @IdRes
        public static final int tv_btn_title = 4253;
        @IdRes
        public static final int tv_cancel = 4254;
        @IdRes
        public static final int tv_clazz = 4255;
        @IdRes
        public static final int tv_clear = 4256;
        @IdRes
        public static final int tv_close = 4257;
        @IdRes
        public static final int tv_commit = 4258;
        @IdRes
        public static final int tv_content = 4259;
        @IdRes
        public static final int tv_describe = 4260;
        @IdRes
        public static final int tv_download_url = 4261;
        @IdRes
        public static final int tv_error_hint = 4262;
        @IdRes
        public static final int tv_file_size = 4263;
        @IdRes
        public static final int tv_headers = 4264;
        @IdRes
        public static final int tv_item_des = 4265;
        @IdRes
        public static final int tv_log_content = 4266;
        @IdRes
        public static final int tv_max = 4267;
        @IdRes
        public static final int tv_message = 4268;
        @IdRes
        public static final int tv_mock = 4269;
        @IdRes
        public static final int tv_move = 4270;
        @IdRes
        public static final int tv_no_data = 4271;
        @IdRes
        public static final int tv_primary_body = 4272;
        @IdRes
        public static final int tv_primary_describe = 4273;
        @IdRes
        public static final int tv_progress = 4274;
        @IdRes
        public static final int tv_push_content = 4275;
        @IdRes
        public static final int tv_push_title = 4276;
        @IdRes
        public static final int tv_request_method = 4277;
        @IdRes
        public static final int tv_request_speed = 4278;
        @IdRes
        public static final int tv_reset = 4279;
        @IdRes
        public static final int tv_response = 4280;
        @IdRes
        public static final int tv_response_speed = 4281;
        @IdRes
        public static final int tv_secondary_body = 4282;
        @IdRes
        public static final int tv_secondary_describe = 4283;
        @IdRes
        public static final int tv_setting_name = 4284;
        @IdRes
        public static final int tv_space_info = 4285;
        @IdRes
        public static final int tv_sub = 4286;
        @IdRes
        public static final int tv_subtitle = 4287;
        @IdRes
        public static final int tv_swipe_operation_1 = 4288;
        @IdRes
        public static final int tv_swipe_operation_2 = 4289;
        @IdRes
        public static final int tv_swipe_operation_3 = 4290;
        @IdRes
        public static final int tv_test_geetest = 4291;
        @IdRes
        public static final int tv_test_geetest_cof = 4292;
        @IdRes
        public static final int tv_test_geetest_cord = 4293;
        @IdRes
        public static final int tv_text = 4294;
        @IdRes
        public static final int tv_text_btn = 4295;
        @IdRes
        public static final int tv_timeout = 4296;
        @IdRes
        public static final int tv_tip_message = 4297;
        @IdRes
        public static final int tv_title = 4298;
        @IdRes
        public static final int tv_title_des = 4299;
        @IdRes
        public static final int tv_title_label = 4300;
        @IdRes
        public static final int tv_type = 4301;
        @IdRes
        public static final int tv_url = 4302;
        @IdRes
        public static final int tv_warning_body = 4303;
        @IdRes
        public static final int ucrop = 4304;
        @IdRes
        public static final int ucrop_frame = 4305;
        @IdRes
        public static final int ucrop_photobox = 4306;
        @IdRes
        public static final int unchecked = 4307;
        @IdRes
        public static final int uniform = 4308;
        @IdRes
        public static final int unlabeled = 4309;
        @IdRes
        public static final int up = 4310;
        @IdRes
        public static final int useLogo = 4311;
        @IdRes
        public static final int v_cover = 4312;
        @IdRes
        public static final int v_divider = 4313;
        @IdRes
        public static final int v_red_dot = 4314;
        @IdRes
        public static final int v_title_red_dot = 4315;
        @IdRes
        public static final int version_layout = 4316;
        @IdRes
        public static final int version_textview = 4317;
        @IdRes
        public static final int vertical = 4318;
        @IdRes
        public static final int vertical_only = 4319;
        @IdRes
        public static final int view_bottom = 4320;
        @IdRes
        public static final int view_offset_helper = 4321;
        @IdRes
        public static final int view_overlay = 4322;
        @IdRes
        public static final int view_tag_instance_handle = 4323;
        @IdRes
        public static final int view_tag_native_id = 4324;
        @IdRes
        public static final int view_transition = 4325;
        @IdRes
        public static final int view_tree_lifecycle_owner = 4326;
        @IdRes
        public static final int view_tree_saved_state_registry_owner = 4327;
        @IdRes
        public static final int view_tree_view_model_store_owner = 4328;
        @IdRes
        public static final int visible = 4329;
        @IdRes
        public static final int visible_removing_fragment_view_tag = 4330;
        @IdRes
        public static final int warn_ghost = 4331;
        @IdRes
        public static final int warn_text = 4332;
        @IdRes
        public static final int waterview = 4333;
        @IdRes
        public static final int webView = 4334;
        @IdRes
        public static final int west = 4335;
        @IdRes
        public static final int wheel1 = 4336;
        @IdRes
        public static final int wheel2 = 4337;
        @IdRes
        public static final int wheel3 = 4338;
        @IdRes
        public static final int white_double_line_arrow_icon = 4339;
        @IdRes
        public static final int white_single_line_arrow_icon = 4340;
        @IdRes
        public static final int white_single_line_button = 4341;
        @IdRes
        public static final int white_sub_title_button_icon = 4342;
        @IdRes
        public static final int wide = 4343;
        @IdRes
        public static final int withText = 4344;
        @IdRes
        public static final int withinBounds = 4345;
        @IdRes
        public static final int wrap = 4346;
        @IdRes
        public static final int wrap_content = 4347;
        @IdRes
        public static final int wrap_content_constrained = 4348;
        @IdRes
        public static final int wrap_reverse = 4349;
        @IdRes
        public static final int wrapper_controls = 4350;
        @IdRes
        public static final int wrapper_reset_rotate = 4351;
        @IdRes
        public static final int wrapper_rotate_by_angle = 4352;
        @IdRes
        public static final int wrapper_states = 4353;
        @IdRes
        public static final int x_left = 4354;
        @IdRes
        public static final int x_right = 4355;
        @IdRes
        public static final int year = 4356;
        @IdRes
        public static final int yellow_double_line_arrow_icon = 4357;
        @IdRes
        public static final int yellow_single_line_arrow_icon = 4358;
        @IdRes
        public static final int yellow_single_line_button = 4359;
        @IdRes
        public static final int yellow_sub_title_button_icon = 4360;
        /**
         * ysEmptyIcon (4361) and the other camel-case ys* IDs come before ys_auto_focus (4368),
         * because "E" and "S" sort before "_". The ysEmpty*, ysError* and ysSearchTip entries fill
         * 4361 to 4367.
         */
        @IdRes
        public static final int ysEmptyIcon = 4361;
        @IdRes
        public static final int ysEmptyRetry = 4362;
        @IdRes
        public static final int ysEmptyTip = 4363;
        @IdRes
        public static final int ysErrorIcon = 4364;
        @IdRes
        public static final int ysErrorRetry = 4365;
        @IdRes
        public static final int ysErrorTip = 4366;
        @IdRes
        public static final int ysSearchTip = 4367;
        @IdRes
        public static final int ys_auto_focus = 4368;
        @IdRes
        public static final int ys_decode = 4369;
        @IdRes
        public static final int ys_decode_failed = 4370;
        @IdRes
        public static final int ys_decode_succeeded = 4371;
        @IdRes
        public static final int ys_encode_failed = 4372;
        @IdRes
        public static final int ys_encode_succeeded = 4373;
        @IdRes
        public static final int ys_launch_product_query = 4374;
        @IdRes
        public static final int ys_player_tag_holder = 4375;
        @IdRes
        public static final int ys_player_tag_index = 4376;
        @IdRes
        public static final int ys_quit = 4377;
        @IdRes
        public static final int ys_restart_preview = 4378;
        @IdRes
        public static final int ys_return_scan_result = 4379;
        /**
         * zero_corner_chip (4380) is the last ViewId. The integer class starts at 4381, so the
         * ViewId range is 3382 to 4380 and holds 999 values.
         */
        @IdRes
        public static final int zero_corner_chip = 4380;
    }

    /**
     * The integer class has 34 entries, 4381 to 4414. Each entry names an integer resource, and
     * the number in the constant is never the integer the resource holds.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 4381;
        @IntegerRes
        public static final int abc_config_activityShortDur = 4382;
        @IntegerRes
        public static final int abc_max_action_buttons = 4383;
        @IntegerRes
        public static final int animation_default_duration = 4384;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 4385;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 4386;
        @IntegerRes
        public static final int cancel_button_image_alpha = 4387;
        @IntegerRes
        public static final int config_tooltipAnimTime = 4388;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 4389;
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 4390;
        /**
         * google_play_services_version here is the ID 4391. It is an identifier, not a version
         * number, so comparing it with any version yields nothing meaningful.
         */
        @IntegerRes
        public static final int google_play_services_version = 4391;
        @IntegerRes
        public static final int hide_password_duration = 4392;
        @IntegerRes
        public static final int material_motion_duration_long_1 = 4393;
        @IntegerRes
        public static final int material_motion_duration_long_2 = 4394;
        @IntegerRes
        public static final int material_motion_duration_medium_1 = 4395;
        @IntegerRes
        public static final int material_motion_duration_medium_2 = 4396;
        @IntegerRes
        public static final int material_motion_duration_short_1 = 4397;
        @IntegerRes
        public static final int material_motion_duration_short_2 = 4398;
        @IntegerRes
        public static final int material_motion_path = 4399;
        @IntegerRes
        public static final int mtrl_badge_max_character_count = 4400;
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 4401;
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 4402;
        @IntegerRes
        public static final int mtrl_calendar_header_orientation = 4403;
        @IntegerRes
        public static final int mtrl_calendar_selection_text_lines = 4404;
        @IntegerRes
        public static final int mtrl_calendar_year_selector_span = 4405;
        @IntegerRes
        public static final int mtrl_card_anim_delay_ms = 4406;
        @IntegerRes
        public static final int mtrl_card_anim_duration_ms = 4407;
        @IntegerRes
        public static final int mtrl_chip_anim_duration = 4408;
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 4409;
        /**
         * react_native_dev_server_port (4410) and react_native_inspector_proxy_port (4411) are
         * consecutive IDs because their names sort next to each other. The numbers say nothing
         * about the ports they name.
         */
        @IntegerRes
        public static final int react_native_dev_server_port = 4410;
        @IntegerRes
        public static final int react_native_inspector_proxy_port = 4411;
        @IntegerRes
        public static final int show_password_duration = 4412;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 4413;
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 4414;
    }

    public static final class layout {
        @LayoutRes
        public static final int abc_action_bar_title_item = 4415;
        @LayoutRes
        public static final int abc_action_bar_up_container = 4416;
        @LayoutRes
        public static final int abc_action_bar_view_list_nav_layout = 4417;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 4418;
        @LayoutRes
        public static final int abc_action_menu_layout = 4419;
        @LayoutRes
        public static final int abc_action_mode_bar = 4420;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 4421;
        @LayoutRes
        public static final int abc_activity_chooser_view = 4422;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 4423;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 4424;
        @LayoutRes
        public static final int abc_alert_dialog_material = 4425;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 4426;
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 4427;
        @LayoutRes
        public static final int abc_dialog_title_material = 4428;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 4429;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 4430;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 4431;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 4432;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 4433;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 4434;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 4435;
        @LayoutRes
        public static final int abc_screen_content_include = 4436;
        @LayoutRes
        public static final int abc_screen_simple = 4437;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 4438;
        @LayoutRes
        public static final int abc_screen_toolbar = 4439;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 4440;
        @LayoutRes
        public static final int abc_search_view = 4441;
        @LayoutRes
        public static final int abc_select_dialog_material = 4442;
        @LayoutRes
        public static final int abc_tooltip = 4443;
        @LayoutRes
        public static final int activity_endisable_service = 4444;
        @LayoutRes
        public static final int activity_flutter_bridge = 4445;
        @LayoutRes
        public static final int activity_flutter_bridge_view = 4446;
        @LayoutRes
        public static final int activity_flutter_view = 4447;
        @LayoutRes
        public static final int banner = 4448;
        @LayoutRes
        public static final int browser_actions_context_menu_page = 4449;
        @LayoutRes
        public static final int browser_actions_context_menu_row = 4450;
        @LayoutRes
        public static final int card = 4451;
        @LayoutRes
        public static final int card_landscape_inner = 4452;
        @LayoutRes
        public static final int card_portrait_inner = 4453;
        @LayoutRes
        public static final int common_layout_http_log_float = 4454;
        @LayoutRes
        public static final int custom_dialog = 4455;
        @LayoutRes
        public static final int design_bottom_navigation_item = 4456;
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 4457;
        @LayoutRes
        public static final int design_layout_snackbar = 4458;
        @LayoutRes
        public static final int design_layout_snackbar_include = 4459;
        @LayoutRes
        public static final int design_layout_tab_icon = 4460;
        @LayoutRes
        public static final int design_layout_tab_text = 4461;
        @LayoutRes
        public static final int design_menu_item_action_area = 4462;
        @LayoutRes
        public static final int design_navigation_item = 4463;
        @LayoutRes
        public static final int design_navigation_item_header = 4464;
        @LayoutRes
        public static final int design_navigation_item_separator = 4465;
        @LayoutRes
        public static final int design_navigation_item_subheader = 4466;
        @LayoutRes
        public static final int design_navigation_menu = 4467;
        @LayoutRes
        public static final int design_navigation_menu_item = 4468;
        @LayoutRes
        public static final int design_text_input_end_icon = 4469;
        @LayoutRes
        public static final int design_text_input_password_icon = 4470;
        @LayoutRes
        public static final int design_text_input_start_icon = 4471;
        @LayoutRes
        public static final int dev_loading_view = 4472;
        @LayoutRes
        public static final int ed_base_select_view = 4473;
        @LayoutRes
        public static final int ed_base_select_view_layout = 4474;
        @LayoutRes
        public static final int ed_base_select_view_layout_night = 4475;
        @LayoutRes
        public static final int ed_big_title_item = 4476;
        @LayoutRes
        public static final int ed_button_layout = 4477;
        @LayoutRes
        public static final int ed_common_dialog_layout = 4478;
        @LayoutRes
        public static final int ed_dialog_empty_view = 4479;
        @LayoutRes
        public static final int ed_dialog_layout = 4480;
        @LayoutRes
        public static final int ed_empty_view = 4481;
        @LayoutRes
        public static final int ed_exception_dynamic_pic_layout = 4482;
        @LayoutRes
        public static final int ed_exception_static_pic_layout = 4483;
        @LayoutRes
        public static final int ed_input_layout = 4484;
        @LayoutRes
        public static final int ed_introduction_dialog_layout = 4485;
        @LayoutRes
        public static final int ed_loading_layout = 4486;
        @LayoutRes
        public static final int ed_multi_selection_item = 4487;
        @LayoutRes
        public static final int ed_multi_selection_pic_item = 4488;
        @LayoutRes
        public static final int ed_navigation_item = 4489;
        @LayoutRes
        public static final int ed_navigation_line_item = 4490;
        @LayoutRes
        public static final int ed_navigation_pic_item = 4491;
        @LayoutRes
        public static final int ed_notification_simple = 4492;
        @LayoutRes
        public static final int ed_operation_item = 4493;
        @LayoutRes
        public static final int ed_operation_pic_item = 4494;
        @LayoutRes
        public static final int ed_pop_tip_layout = 4495;
        @LayoutRes
        public static final int ed_popup_window = 4496;
        @LayoutRes
        public static final int ed_popup_window_item = 4497;
        @LayoutRes
        public static final int ed_progress_item = 4498;
        @LayoutRes
        public static final int ed_select_city_view = 4499;
        @LayoutRes
        public static final int ed_select_time_view = 4500;
        @LayoutRes
        public static final int ed_sheet_layout = 4501;
        @LayoutRes
        public static final int ed_single_selection_item = 4502;
        @LayoutRes
        public static final int ed_swipe_operation_view = 4503;
        @LayoutRes
        public static final int ed_swtich_layout = 4504;
        @LayoutRes
        public static final int ed_tablayout_item = 4505;
        @LayoutRes
        public static final int ed_text_introduction_dialog_layout = 4506;
        @LayoutRes
        public static final int ed_text_item = 4507;
        @LayoutRes
        public static final int ed_tiny_error_state_view = 4508;
        @LayoutRes
        public static final int ed_title_item = 4509;
        @LayoutRes
        public static final int ed_toast_layout = 4510;
        @LayoutRes
        public static final int ed_week_item = 4511;
        @LayoutRes
        public static final int ed_weekly_picker = 4512;
        @LayoutRes
        public static final int expand_button = 4513;
        /**
         * oblatix_dialog_layout (4514) sits between expand_button (4513) and fps_view (4515), so
         * the sort order breaks here. Do not look up a neighbouring value by name position in this
         * stretch; use the constant itself.
         */
        @LayoutRes
        public static final int oblatix_dialog_layout = 4514;
        @LayoutRes
        public static final int fps_view = 4515;
        @LayoutRes
        public static final int gt3_ll_geetest_view = 4516;
        @LayoutRes
        public static final int gt3_overtime_progressdialog = 4517;
        @LayoutRes
        public static final int gt3_success_progressdialog = 4518;
        @LayoutRes
        public static final int gt3_wait_progressdialog = 4519;
        @LayoutRes
        public static final int hms_download_progress = 4520;
        @LayoutRes
        public static final int hwpush_trans_activity = 4521;
        @LayoutRes
        public static final int image = 4522;
        @LayoutRes
        public static final int image_frame = 4523;
        @LayoutRes
        public static final int include_pickerview_topbar = 4524;
        @LayoutRes
        public static final int layout_basepickerview = 4525;
        @LayoutRes
        public static final int layout_water_mark_img = 4526;
        @LayoutRes
        public static final int layout_water_mark_video = 4527;
        @LayoutRes
        public static final int layout_water_mark_video_copy = 4528;
        @LayoutRes
        public static final int material_chip_input_combo = 4529;
        @LayoutRes
        public static final int material_clock_display = 4530;
        @LayoutRes
        public static final int material_clock_display_divider = 4531;
        @LayoutRes
        public static final int material_clock_period_toggle = 4532;
        @LayoutRes
        public static final int material_clock_period_toggle_land = 4533;
        @LayoutRes
        public static final int material_clockface_textview = 4534;
        @LayoutRes
        public static final int material_clockface_view = 4535;
        @LayoutRes
        public static final int material_radial_view_group = 4536;
        @LayoutRes
        public static final int material_textinput_timepicker = 4537;
        @LayoutRes
        public static final int material_time_chip = 4538;
        @LayoutRes
        public static final int material_time_input = 4539;
        @LayoutRes
        public static final int material_timepicker = 4540;
        @LayoutRes
        public static final int material_timepicker_dialog = 4541;
        @LayoutRes
        public static final int material_timepicker_textinput_display = 4542;
        @LayoutRes
        public static final int mdp_activity_db_view = 4543;
        @LayoutRes
        public static final int mdp_activity_dependency_download = 4544;
        @LayoutRes
        public static final int mdp_activity_fast_entry = 4545;
        @LayoutRes
        public static final int mdp_activity_file_explorer = 4546;
        @LayoutRes
        public static final int mdp_activity_log_config_center = 4547;
        @LayoutRes
        public static final int mdp_activity_log_console = 4548;
        @LayoutRes
        public static final int mdp_activity_log_detail = 4549;
        @LayoutRes
        public static final int mdp_activity_log_filter = 4550;
        @LayoutRes
        public static final int mdp_activity_qc_image = 4551;
        @LayoutRes
        public static final int mdp_activity_switch = 4552;
        @LayoutRes
        public static final int mdp_activity_text_edit = 4553;
        @LayoutRes
        public static final int mdp_activity_weak_network_setting_layout = 4554;
        @LayoutRes
        public static final int mdp_file_item = 4555;
        @LayoutRes
        public static final int mdp_float_log_item = 4556;
        @LayoutRes
        public static final int mdp_float_popup_view = 4557;
        @LayoutRes
        public static final int mdp_floating_layout = 4558;
        @LayoutRes
        public static final int mdp_fragment_log_default_detail = 4559;
        @LayoutRes
        public static final int mdp_fragment_log_json_detail = 4560;
        @LayoutRes
        public static final int mdp_http_edit_layout = 4561;
        @LayoutRes
        public static final int mdp_http_mock_item = 4562;
        @LayoutRes
        public static final int mdp_http_mock_layout = 4563;
        @LayoutRes
        public static final int mdp_http_mock_list_layout = 4564;
        @LayoutRes
        public static final int mdp_list_log = 4565;
        @LayoutRes
        public static final int mdp_log_detial_list_item = 4566;
        @LayoutRes
        public static final int mdp_log_floating_view = 4567;
        @LayoutRes
        public static final int mdp_memory_floating_view = 4568;
        /**
         * The mdp_* layouts are contiguous, running from 4543 to 4577. A new mdp_ layout would not
         * fit into that run without renumbering everything after it, and every caller would have
         * to be recompiled because the values are inlined.
         */
        @LayoutRes
        public static final int mdp_object_item = 4569;
        @LayoutRes
        public static final int mdp_object_preview_layout = 4570;
        @LayoutRes
        public static final int mdp_plugin_item = 4571;
        @LayoutRes
        public static final int mdp_pull_to_refresh_footer = 4572;
        @LayoutRes
        public static final int mdp_pull_to_refresh_header = 4573;
        @LayoutRes
        public static final int mdp_table_item = 4574;
        @LayoutRes
        public static final int mdp_view_dev_ops_panel = 4575;
        @LayoutRes
        public static final int mdp_waiting_dialog = 4576;
        @LayoutRes
        public static final int mdp_weak_network_floating = 4577;
        @LayoutRes
        public static final int modal = 4578;
        @LayoutRes
        public static final int modal_portrait_inner = 4579;
        @LayoutRes
        public static final int mtrl_alert_dialog = 4580;
        @LayoutRes
        public static final int mtrl_alert_dialog_actions = 4581;
        @LayoutRes
        public static final int mtrl_alert_dialog_title = 4582;
        @LayoutRes
        public static final int mtrl_alert_select_dialog_item = 4583;
        @LayoutRes
        public static final int mtrl_alert_select_dialog_multichoice = 4584;
        @LayoutRes
        public static final int mtrl_alert_select_dialog_singlechoice = 4585;
        @LayoutRes
        public static final int mtrl_calendar_day = 4586;
        @LayoutRes
        public static final int mtrl_calendar_day_of_week = 4587;
        @LayoutRes
        public static final int mtrl_calendar_days_of_week = 4588;
        @LayoutRes
        public static final int mtrl_calendar_horizontal = 4589;
        @LayoutRes
        public static final int mtrl_calendar_month = 4590;
        @LayoutRes
        public static final int mtrl_calendar_month_labeled = 4591;
        @LayoutRes
        public static final int mtrl_calendar_month_navigation = 4592;
        @LayoutRes
        public static final int mtrl_calendar_months = 4593;
        @LayoutRes
        public static final int mtrl_calendar_vertical = 4594;
        @LayoutRes
        public static final int mtrl_calendar_year = 4595;
        @LayoutRes
        public static final int mtrl_layout_snackbar = 4596;
        @LayoutRes
        public static final int mtrl_layout_snackbar_include = 4597;
        @LayoutRes
        public static final int mtrl_navigation_rail_item = 4598;
        @LayoutRes
        public static final int mtrl_picker_actions = 4599;
        @LayoutRes
        public static final int mtrl_picker_dialog = 4600;
        @LayoutRes
        public static final int mtrl_picker_fullscreen = 4601;
        @LayoutRes
        public static final int mtrl_picker_header_dialog = 4602;
        @LayoutRes
        public static final int mtrl_picker_header_fullscreen = 4603;
        @LayoutRes
        public static final int mtrl_picker_header_selection_text = 4604;
        @LayoutRes
        public static final int mtrl_picker_header_title_text = 4605;
        @LayoutRes
        public static final int mtrl_picker_header_toggle = 4606;
        @LayoutRes
        public static final int mtrl_picker_text_input_date = 4607;
        @LayoutRes
        public static final int mtrl_picker_text_input_date_range = 4608;
        @LayoutRes
        public static final int notification_action = 4609;
        @LayoutRes
        public static final int notification_action_tombstone = 4610;
        @LayoutRes
        public static final int notification_media_action = 4611;
        @LayoutRes
        public static final int notification_media_cancel_action = 4612;
        @LayoutRes
        public static final int notification_template_big_media = 4613;
        @LayoutRes
        public static final int notification_template_big_media_custom = 4614;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 4615;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 4616;
        @LayoutRes
        public static final int notification_template_custom_big = 4617;
        @LayoutRes
        public static final int notification_template_icon_group = 4618;
        @LayoutRes
        public static final int notification_template_lines = 4619;
        @LayoutRes
        public static final int notification_template_lines_media = 4620;
        @LayoutRes
        public static final int notification_template_media = 4621;
        @LayoutRes
        public static final int notification_template_media_custom = 4622;
        @LayoutRes
        public static final int notification_template_part_chronometer = 4623;
        @LayoutRes
        public static final int notification_template_part_time = 4624;
        @LayoutRes
        public static final int pager_navigator_layout = 4625;
        @LayoutRes
        public static final int pager_navigator_layout_no_scroll = 4626;
        @LayoutRes
        public static final int pickerview_options = 4627;
        @LayoutRes
        public static final int pickerview_time = 4628;
        @LayoutRes
        public static final int preference = 4629;
        @LayoutRes
        public static final int preference_category = 4630;
        @LayoutRes
        public static final int preference_category_material = 4631;
        @LayoutRes
        public static final int preference_dialog_edittext = 4632;
        @LayoutRes
        public static final int preference_dropdown = 4633;
        @LayoutRes
        public static final int preference_dropdown_material = 4634;
        @LayoutRes
        public static final int preference_information = 4635;
        @LayoutRes
        public static final int preference_information_material = 4636;
        @LayoutRes
        public static final int preference_list_fragment = 4637;
        @LayoutRes
        public static final int preference_material = 4638;
        @LayoutRes
        public static final int preference_recyclerview = 4639;
        @LayoutRes
        public static final int preference_widget_checkbox = 4640;
        @LayoutRes
        public static final int preference_widget_seekbar = 4641;
        @LayoutRes
        public static final int preference_widget_seekbar_material = 4642;
        @LayoutRes
        public static final int preference_widget_switch = 4643;
        @LayoutRes
        public static final int preference_widget_switch_compat = 4644;
        /**
         * The four push_* layouts take 4645 to 4648. The push_big_* names among them pair by name
         * with ViewId entries such as push_big_notification (4003), but layout and view IDs are
         * separate numbers with separate annotations.
         */
        @LayoutRes
        public static final int push_dialog_snackbar = 4645;
        @LayoutRes
        public static final int push_expandable_big_image_notification = 4646;
        @LayoutRes
        public static final int push_expandable_big_text_notification = 4647;
        @LayoutRes
        public static final int push_pure_pic_notification = 4648;
        @LayoutRes
        public static final int redbox_item_frame = 4649;
        @LayoutRes
        public static final int redbox_item_title = 4650;
        @LayoutRes
        public static final int redbox_view = 4651;
        @LayoutRes
        public static final int select_dialog_item_material = 4652;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 4653;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 4654;
        @LayoutRes
        public static final int snackbar_layout = 4655;
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 4656;
        @LayoutRes
        public static final int test_action_chip = 4657;
        @LayoutRes
        public static final int test_chip_zero_corner_radius = 4658;
        @LayoutRes
        public static final int test_design_checkbox = 4659;
        @LayoutRes
        public static final int test_design_radiobutton = 4660;
        @LayoutRes
        public static final int test_navigation_bar_item_layout = 4661;
        @LayoutRes
        public static final int test_reflow_chipgroup = 4662;
        @LayoutRes
        public static final int test_toolbar = 4663;
        @LayoutRes
        public static final int test_toolbar_custom_background = 4664;
        @LayoutRes
        public static final int test_toolbar_elevation = 4665;
        @LayoutRes
        public static final int test_toolbar_surface = 4666;
        @LayoutRes
        public static final int text_view_with_line_height_from_appearance = 4667;
        @LayoutRes
        public static final int text_view_with_line_height_from_layout = 4668;
        @LayoutRes
        public static final int text_view_with_line_height_from_style = 4669;
        @LayoutRes
        public static final int text_view_with_theme_line_height = 4670;
        @LayoutRes
        public static final int text_view_without_line_height = 4671;
        @LayoutRes
        public static final int top_dialog_layout = 4672;
        @LayoutRes
        public static final int ucrop_activity_photobox = 4673;
        @LayoutRes
        public static final int ucrop_aspect_ratio = 4674;
        @LayoutRes
        public static final int ucrop_controls = 4675;
        @LayoutRes
        public static final int ucrop_fragment_photobox = 4676;
        @LayoutRes
        public static final int ucrop_layout_rotate_wheel = 4677;
        @LayoutRes
        public static final int ucrop_layout_scale_wheel = 4678;
        @LayoutRes
        public static final int ucrop_view = 4679;
        @LayoutRes
        public static final int upsdk_app_dl_progress_dialog = 4680;
        @LayoutRes
        public static final int upsdk_ota_update_view = 4681;
        @LayoutRes
        public static final int ys_dialog_account_agreement = 4682;
        @LayoutRes
        public static final int ys_dialog_choose_date_type = 4683;
        @LayoutRes
        public static final int ys_dialog_choose_photo_type = 4684;
        @LayoutRes
        public static final int ys_dialog_disclaimer = 4685;
        @LayoutRes
        public static final int ys_dialog_high_risk_device = 4686;
        @LayoutRes
        public static final int ys_empty_layout = 4687;
        @LayoutRes
        public static final int ys_error_layout = 4688;
        @LayoutRes
        public static final int ys_loading_text_view = 4689;
        @LayoutRes
        public static final int ys_photo_edit_activity = 4690;
        @LayoutRes
        public static final int ys_pull_to_refresh_footer = 4691;
        @LayoutRes
        public static final int ys_pull_to_refresh_header = 4692;
        @LayoutRes
        public static final int ys_search_empty_layout = 4693;
        @LayoutRes
        public static final int ys_single_edittext = 4694;
        @LayoutRes
        public static final int ys_title_bar_new = 4695;
        @LayoutRes
        public static final int ys_waiting_dialog = 4696;
    }

    /**
     * The menu class has three entries, 4697 to 4699, and all of them continue the shared
     * numbering that runs on from layout.
     */
    public static final class menu {
        @MenuRes
        public static final int example_menu = 4697;
        @MenuRes
        public static final int example_menu2 = 4698;
        @MenuRes
        public static final int ucrop_menu_activity = 4699;
    }

    public static final class plurals {
        @PluralsRes
        public static final int mtrl_badge_content_description = 4700;
    }

  /**
   * The string values are hexadecimal literals but are plain ints like the rest. 0x1470 is 4096 +
   * 1024 + 112, which is 5232, so the strings follow plurals (4700) numerically even though they
   * are written differently.
   */
  public static final class string {
    @StringRes
    public static final int ys_device_encrypt_open_message = 0x1470;

    @StringRes
    public static final int ys_device_encrypt_open_msg = 0x1471;

    @StringRes
    public static final int ys_device_encrypt_open_title = 0x1472;

    @StringRes
    public static final int ys_device_encrypt_title = 0x1473;

    @StringRes
    public static final int ys_device_main_code_stream = 0x1474;

    @StringRes
    public static final int ys_device_manager_title = 0x1475;

    @StringRes
    public static final int ys_device_modify_name_hint = 0x1476;

    @StringRes
    public static final int ys_device_modify_name_tip = 0x1477;

    @StringRes
    public static final int ys_device_modify_name_title = 0x1478;

    /**
     * Hex numbering steps through the digits a to f: ys_device_newest_version is 0x1479 (5241),
     * and the next entry, ys_device_nvr_belong, is 0x147a (5242), still exactly one higher.
     */
    @StringRes
    public static final int ys_device_newest_version = 0x1479;

    @StringRes
    public static final int ys_device_nvr_belong = 0x147a;

    @StringRes
    public static final int ys_device_nvr_mode = 0x147b;

    @StringRes
    public static final int ys_device_offline = 0x147c;

    @StringRes
    public static final int ys_device_ptz_flip = 0x147d;

    @StringRes
    public static final int ys_device_ptz_flip_desc = 0x147e;

    @StringRes
    public static final int ys_device_push_setting = 0x147f;

    @StringRes
    public static final int ys_device_push_setting_tip = 0x1480;

    @StringRes
    public static final int ys_device_search_empty_txt = 0x1481;

    @StringRes
    public static final int ys_device_search_txt = 0x1482;

    @StringRes
    public static final int ys_device_setting = 0x1483;

    @StringRes
    public static final int ys_device_status_lamp = 0x1484;

    @StringRes
    public static final int ys_device_storage_all_day_video = 0x1485;

    @StringRes
    public static final int ys_device_storage_all_day_video_desc = 0x1486;

    @StringRes
    public static final int ys_device_storage_all_day_video_tip = 0x1487;

    @StringRes
    public static final int ys_device_storage_buy_sdcard_tip = 0x1488;

    @StringRes
    public static final int ys_device_storage_cancel_connect = 0x1489;

    @StringRes
    public static final int ys_device_storage_close_all_day_video_fail = 0x148a;

    @StringRes
    public static final int ys_device_storage_closing_all_day_video = 0x148b;

    @StringRes
    public static final int ys_device_storage_cloud_intro_1 = 0x148c;

    @StringRes
    public static final int ys_device_storage_entrance = 0x148d;

    @StringRes
    public static final int ys_device_storage_format_notice = 0x148e;

    @StringRes
    public static final int ys_device_storage_harddisk = 0x148f;

    @StringRes
    public static final int ys_device_storage_inside_sdcard = 0x1490;

    @StringRes
    public static final int ys_device_storage_more = 0x1491;

    @StringRes
    public static final int ys_device_storage_open_all_day_video_fail = 0x1492;

    @StringRes
    public static final int ys_device_storage_opening_all_day_video = 0x1493;

    @StringRes
    public static final int ys_device_storage_sd = 0x1494;

    @StringRes
    public static final int ys_device_storage_sd_card_format_title = 0x1495;

    @StringRes
    public static final int ys_device_storage_sd_card_format_txt = 0x1496;

    @StringRes
    public static final int ys_device_storage_sd_card_health_state = 0x1497;

    @StringRes
    public static final int ys_device_storage_sd_card_health_state_good = 0x1498;

    @StringRes
    public static final int ys_device_storage_sd_card_health_state_low = 0x1499;

    @StringRes
    public static final int ys_device_storage_sd_card_health_state_mid = 0x149a;

    @StringRes
    public static final int ys_device_storage_sd_card_not_connect = 0x149b;

    @StringRes
    public static final int ys_device_storage_sd_card_not_support = 0x149c;

    @StringRes
    public static final int ys_device_storage_sd_card_state_format = 0x149d;

    @StringRes
    public static final int ys_device_storage_sd_card_state_no_card = 0x149e;

    @StringRes
    public static final int ys_device_storage_sd_card_state_not_functional = 0x149f;

    @StringRes
    public static final int ys_device_storage_sd_card_state_ok = 0x14a0;

    @StringRes
    public static final int ys_device_storage_sd_card_state_ok_1 = 0x14a1;

    @StringRes
    public static final int ys_device_storage_sd_card_state_wrong = 0x14a2;

    @StringRes
    public static final int ys_device_storage_status = 0x14a3;

    @StringRes
    public static final int ys_device_storage_video_setting = 0x14a4;

    @StringRes
    public static final int ys_device_storage_warn_video = 0x14a5;

    @StringRes
    public static final int ys_device_storage_warn_video_desc = 0x14a6;

    @StringRes
    public static final int ys_device_time_period_title = 0x14a7;

    @StringRes
    public static final int ys_device_upgrade = 0x14a8;

    @StringRes
    public static final int ys_device_upgrade_done = 0x14a9;

    @StringRes
    public static final int ys_device_upgrade_failed = 0x14aa;

    @StringRes
    public static final int ys_device_upgrade_ing = 0x14ab;

    @StringRes
    public static final int ys_device_upgrade_succeed = 0x14ac;

    @StringRes
    public static final int ys_device_upgrade_waiting = 0x14ad;

    @StringRes
    public static final int ys_device_video_setting = 0x14ae;

    @StringRes
    public static final int ys_device_warning_tone = 0x14af;

    @StringRes
    public static final int ys_dialog_high_risk_msg = 0x14b0;

    @StringRes
    public static final int ys_edit_txt = 0x14b1;

    @StringRes
    public static final int ys_encrypted = 0x14b2;

    @StringRes
    public static final int ys_everyday = 0x14b3;

    @StringRes
    public static final int ys_exit_app_tip = 0x14b4;

    @StringRes
    public static final int ys_female = 0x14b5;

    @StringRes
    public static final int ys_filter_txt = 0x14b6;

    @StringRes
    public static final int ys_flag_all_txt = 0x14b7;

    @StringRes
    public static final int ys_flag_txt = 0x14b8;

    @StringRes
    public static final int ys_forget_password_bind_phone_hint = 0x14b9;

    @StringRes
    public static final int ys_forget_password_bind_phone_tip = 0x14ba;

    @StringRes
    public static final int ys_forget_password_check_password_fail = 0x14bb;

    @StringRes
    public static final int ys_forget_password_send_code_tip = 0x14bc;

    @StringRes
    public static final int ys_forget_password_title = 0x14bd;

    @StringRes
    public static final int ys_fri = 0x14be;

    @StringRes
    public static final int ys_friday = 0x14bf;

    @StringRes
    public static final int ys_go_device_manager = 0x14c0;

    @StringRes
    public static final int ys_group_empty_title = 0x14c1;

    @StringRes
    public static final int ys_hang_up = 0x14c2;

    @StringRes
    public static final int ys_high_activate = 0x14c3;

    @StringRes
    public static final int ys_high_activate_success = 0x14c4;

    @StringRes
    public static final int ys_high_contact_service = 0x14c5;

    @StringRes
    public static final int ys_high_offline_confirm_text = 0x14c6;

    @StringRes
    public static final int ys_high_offline_method_first = 0x14c7;

    @StringRes
    public static final int ys_high_offline_method_second = 0x14c8;

    @StringRes
    public static final int ys_high_offline_notice = 0x14c9;

    @StringRes
    public static final int ys_high_offline_notice_sub = 0x14ca;

    @StringRes
    public static final int ys_high_offline_title = 0x14cb;

    @StringRes
    public static final int ys_high_online_confirm_text = 0x14cc;

    @StringRes
    public static final int ys_high_online_method_first = 0x14cd;

    @StringRes
    public static final int ys_high_online_method_second = 0x14ce;

    @StringRes
    public static final int ys_high_online_notice = 0x14cf;

    @StringRes
    public static final int ys_high_online_title = 0x14d0;

    @StringRes
    public static final int ys_high_repair_fail_text = 0x14d1;

    @StringRes
    public static final int ys_high_repair_online_fail_text = 0x14d2;

    @StringRes
    public static final int ys_high_repair_text = 0x14d3;

    @StringRes
    public static final int ys_high_reset_text = 0x14d4;

    @StringRes
    public static final int ys_high_risk_device = 0x14d5;

    @StringRes
    public static final int ys_high_time_out = 0x14d6;

    @StringRes
    public static final int ys_hours = 0x14d7;

    /**
     * ys_iamges_detail_* (0x14d8 to 0x14dc, or 5336 to 5340) sorts before ys_icon_* because "a"
     * comes before "c". ys_images_view_delete_dialog_title appears only at 0x1551, after the icon
     * run. The two spellings are separate constants.
     */
    @StringRes
    public static final int ys_iamges_detail_delete_file_seccess = 0x14d8;

    @StringRes
    public static final int ys_iamges_detail_delete_pic_file = 0x14d9;

    @StringRes
    public static final int ys_iamges_detail_delete_video_file = 0x14da;

    @StringRes
    public static final int ys_iamges_detail_pwd_error = 0x14db;

    @StringRes
    public static final int ys_iamges_detail_save_file_seccess = 0x14dc;

    @StringRes
    public static final int ys_icon_album_in = 0x14dd;

    @StringRes
    public static final int ys_icon_arrow_left = 0x14de;

    @StringRes
    public static final int ys_icon_arrow_right = 0x14df;

    @StringRes
    public static final int ys_icon_back = 0x14e0;

    @StringRes
    public static final int ys_icon_back_right = 0x14e1;

    @StringRes
    public static final int ys_icon_cbx_disable = 0x14e2;

    @StringRes
    public static final int ys_icon_cbx_nor = 0x14e3;

    @StringRes
    public static final int ys_icon_cbx_sel = 0x14e4;

    @StringRes
    public static final int ys_icon_close = 0x14e5;

    @StringRes
    public static final int ys_icon_cloud = 0x14e6;

    @StringRes
    public static final int ys_icon_cloud_not_active = 0x14e7;

    @StringRes
    public static final int ys_icon_com_op_add = 0x14e8;

    @StringRes
    public static final int ys_icon_com_op_back = 0x14e9;

    @StringRes
    public static final int ys_icon_com_op_edit = 0x14ea;

    @StringRes
    public static final int ys_icon_defence = 0x14eb;

    @StringRes
    public static final int ys_icon_department_choose = 0x14ec;

    @StringRes
    public static final int ys_icon_department_title = 0x14ed;

    @StringRes
    public static final int ys_icon_device_more = 0x14ee;

    @StringRes
    public static final int ys_icon_equipment_in = 0x14ef;

    @StringRes
    public static final int ys_icon_gou = 0x14f0;

    @StringRes
    public static final int ys_icon_hybrid_add_desktop = 0x14f1;

    @StringRes
    public static final int ys_icon_hybrid_app_close = 0x14f2;

    @StringRes
    public static final int ys_icon_hybrid_app_detail = 0x14f3;

    @StringRes
    public static final int ys_icon_hybrid_app_more = 0x14f4;

    @StringRes
    public static final int ys_icon_hybrid_buy_consult = 0x14f5;

    @StringRes
    public static final int ys_icon_hybrid_service_authority = 0x14f6;

    @StringRes
    public static final int ys_icon_input_clear = 0x14f7;

    @StringRes
    public static final int ys_icon_list_selector = 0x14f8;

    @StringRes
    public static final int ys_icon_live_refresh = 0x14f9;

    @StringRes
    public static final int ys_icon_main_about = 0x14fa;

    @StringRes
    public static final int ys_icon_main_account_security = 0x14fb;

    @StringRes
    public static final int ys_icon_main_my_company = 0x14fc;

    @StringRes
    public static final int ys_icon_member_title = 0x14fd;

    @StringRes
    public static final int ys_icon_mt_analyze = 0x14fe;

    @StringRes
    public static final int ys_icon_mt_create_room = 0x14ff;

    @StringRes
    public static final int ys_icon_mt_detail = 0x1500;

    @StringRes
    public static final int ys_icon_mt_empty = 0x1501;

    @StringRes
    public static final int ys_icon_mt_join_room = 0x1502;

    @StringRes
    public static final int ys_icon_mt_member_manage_mobile = 0x1503;

    @StringRes
    public static final int ys_icon_mt_member_manage_pc = 0x1504;

    @StringRes
    public static final int ys_icon_mt_room_camera = 0x1505;

    @StringRes
    public static final int ys_icon_mt_room_camera_off = 0x1506;

    @StringRes
    public static final int ys_icon_mt_room_camera_on = 0x1507;

    @StringRes
    public static final int ys_icon_mt_room_lock_off = 0x1508;

    @StringRes
    public static final int ys_icon_mt_room_lock_on = 0x1509;

    @StringRes
    public static final int ys_icon_mt_room_manage = 0x150a;

    @StringRes
    public static final int ys_icon_mt_room_micro_off = 0x150b;

    @StringRes
    public static final int ys_icon_mt_room_micro_on = 0x150c;

    @StringRes
    public static final int ys_icon_mt_room_voice_off = 0x150d;

    @StringRes
    public static final int ys_icon_mt_room_voice_on = 0x150e;

    @StringRes
    public static final int ys_icon_my_feedback = 0x150f;

    @StringRes
    public static final int ys_icon_org_current_department = 0x1510;

    @StringRes
    public static final int ys_icon_org_down = 0x1511;

    @StringRes
    public static final int ys_icon_org_edit_add_member = 0x1512;

    @StringRes
    public static final int ys_icon_org_head = 0x1513;

    @StringRes
    public static final int ys_icon_org_in = 0x1514;

    @StringRes
    public static final int ys_icon_org_other_department = 0x1515;

    @StringRes
    public static final int ys_icon_org_phone_add_member = 0x1516;

    @StringRes
    public static final int ys_icon_org_qrcode_add_member = 0x1517;

    @StringRes
    public static final int ys_icon_org_up = 0x1518;

    @StringRes
    public static final int ys_icon_org_wechat_add_member = 0x1519;

    @StringRes
    public static final int ys_icon_password_invisible = 0x151a;

    @StringRes
    public static final int ys_icon_password_visible = 0x151b;

    @StringRes
    public static final int ys_icon_qq = 0x151c;

    @StringRes
    public static final int ys_icon_qr_login = 0x151d;

    @StringRes
    public static final int ys_icon_qrcode_album = 0x151e;

    @StringRes
    public static final int ys_icon_qrcode_edit = 0x151f;

    @StringRes
    public static final int ys_icon_qrcode_flashlight_off = 0x1520;

    @StringRes
    public static final int ys_icon_qrcode_flashlight_on = 0x1521;

    @StringRes
    public static final int ys_icon_scan_in = 0x1522;

    @StringRes
    public static final int ys_icon_search = 0x1523;

    @StringRes
    public static final int ys_icon_secutity = 0x1524;

    @StringRes
    public static final int ys_icon_selected = 0x1525;

    @StringRes
    public static final int ys_icon_sets = 0x1526;

    @StringRes
    public static final int ys_icon_setting = 0x1527;

    @StringRes
    public static final int ys_icon_share = 0x1528;

    @StringRes
    public static final int ys_icon_software_in = 0x1529;

    @StringRes
    public static final int ys_icon_switch_custom = 0x152a;

    @StringRes
    public static final int ys_icon_title_mine = 0x152b;

    @StringRes
    public static final int ys_icon_triangle_down = 0x152c;

    @StringRes
    public static final int ys_icon_triangle_up = 0x152d;

    @StringRes
    public static final int ys_icon_unselected = 0x152e;

    @StringRes
    public static final int ys_icon_user_edit = 0x152f;

    @StringRes
    public static final int ys_icon_video_locked = 0x1530;

    @StringRes
    public static final int ys_icon_video_mode_large = 0x1531;

    @StringRes
    public static final int ys_icon_video_mode_small = 0x1532;

    @StringRes
    public static final int ys_icon_video_not_active = 0x1533;

    @StringRes
    public static final int ys_icon_video_offline = 0x1534;

    @StringRes
    public static final int ys_icon_wechat = 0x1535;

    @StringRes
    public static final int ys_icon_wechat_friend_circle = 0x1536;

    @StringRes
    public static final int ys_icon_workbench_add_department = 0x1537;

    @StringRes
    public static final int ys_icon_workbench_add_member = 0x1538;

    @StringRes
    public static final int ys_icon_workbench_app_add = 0x1539;

    @StringRes
    public static final int ys_icon_workbench_camera_button = 0x153a;

    @StringRes
    public static final int ys_icon_workbench_company_address = 0x153b;

    @StringRes
    public static final int ys_icon_workbench_company_auth = 0x153c;

    @StringRes
    public static final int ys_icon_workbench_company_cropid = 0x153d;

    @StringRes
    public static final int ys_icon_workbench_company_edit = 0x153e;

    @StringRes
    public static final int ys_icon_workbench_company_introduce = 0x153f;

    @StringRes
    public static final int ys_icon_workbench_company_phone = 0x1540;

    @StringRes
    public static final int ys_icon_workbench_company_setting = 0x1541;

    @StringRes
    public static final int ys_icon_workbench_company_staff = 0x1542;

    @StringRes
    public static final int ys_icon_workbench_company_type = 0x1543;

    @StringRes
    public static final int ys_icon_workbench_company_webset = 0x1544;

    @StringRes
    public static final int ys_icon_workbench_default_company = 0x1545;

    @StringRes
    public static final int ys_icon_workbench_delete_member = 0x1546;

    @StringRes
    public static final int ys_icon_workbench_disclaimer_close = 0x1547;

    @StringRes
    public static final int ys_icon_workbench_download_qrcode = 0x1548;

    @StringRes
    public static final int ys_icon_workbench_female = 0x1549;

    @StringRes
    public static final int ys_icon_workbench_home_setting = 0x154a;

    @StringRes
    public static final int ys_icon_workbench_male = 0x154b;

    @StringRes
    public static final int ys_icon_workbench_market = 0x154c;

    @StringRes
    public static final int ys_icon_workbench_member_audit = 0x154d;

    @StringRes
    public static final int ys_icon_workbench_message = 0x154e;

    @StringRes
    public static final int ys_icon_workbench_messge_close = 0x154f;

    @StringRes
    public static final int ys_icon_workbench_qr_code = 0x1550;

    /**
     * ys_images_view_delete_dialog_title is 0x1551, which is 5457, one above
     * ys_icon_workbench_qr_code at 0x1550 (5456). Here "im" sorts after "ic".
     */
    @StringRes
    public static final int ys_images_view_delete_dialog_title = 0x1551;

    @StringRes
    public static final int ys_is_know = 0x1552;

    @StringRes
    public static final int ys_iso27001 = 0x1553;

    @StringRes
    public static final int ys_iso27001_bottom = 0x1554;

    @StringRes
    public static final int ys_iso27001_top = 0x1555;

    @StringRes
    public static final int ys_isvoicetalking = 0x1556;

    @StringRes
    public static final int ys_known = 0x1557;

    @StringRes
    public static final int ys_loading = 0x1558;

    @StringRes
    public static final int ys_loading_fail_retry = 0x1559;

    @StringRes
    public static final int ys_loading_text_default = 0x155a;

    @StringRes
    public static final int ys_location_permissions = 0x155b;

    @StringRes
    public static final int ys_location_permissions_content = 0x155c;

    @StringRes
    public static final int ys_login_account_auth_cause = 0x155d;

    @StringRes
    public static final int ys_login_account_auth_reset = 0x155e;

    @StringRes
    public static final int ys_login_account_auth_tip = 0x155f;

    @StringRes
    public static final int ys_login_account_auth_title = 0x1560;

    @StringRes
    public static final int ys_login_fail_account_locked = 0x1561;

    @StringRes
    public static final int ys_login_fail_code = 0x1562;

    @StringRes
    public static final int ys_login_fail_need_code = 0x1563;

    @StringRes
    public static final int ys_login_fail_no_auth = 0x1564;

    @StringRes
    public static final int ys_login_fail_no_permission = 0x1565;

    @StringRes
    public static final int ys_login_fail_txt = 0x1566;

    @StringRes
    public static final int ys_login_fail_txt2 = 0x1567;

    @StringRes
    public static final int ys_login_fail_txt3 = 0x1568;

    @StringRes
    public static final int ys_login_failed_network_error = 0x1569;

    @StringRes
    public static final int ys_login_failed_network_unavailable = 0x156a;

    @StringRes
    public static final int ys_login_failed_network_unavailable_retry = 0x156b;

    @StringRes
    public static final int ys_login_failed_server_error = 0x156c;

    @StringRes
    public static final int ys_login_force_out_msg = 0x156d;

    @StringRes
    public static final int ys_login_force_out_title = 0x156e;

    @StringRes
    public static final int ys_login_token_out_of_date = 0x156f;

    @StringRes
    public static final int ys_logining_txt = 0x1570;

    @StringRes
    public static final int ys_main_tab_device = 0x1571;

    @StringRes
    public static final int ys_main_tab_intelligence = 0x1572;

    @StringRes
    public static final int ys_main_tab_message = 0x1573;

    @StringRes
    public static final int ys_main_tab_mine = 0x1574;

    @StringRes
    public static final int ys_main_tab_org = 0x1575;

    @StringRes
    public static final int ys_main_tab_platform = 0x1576;

    @StringRes
    public static final int ys_male = 0x1577;

    @StringRes
    public static final int ys_message_come_from_format = 0x1578;

    @StringRes
    public static final int ys_message_come_from_tip = 0x1579;

    @StringRes
    public static final int ys_message_decrypt_tip = 0x157a;

    @StringRes
    public static final int ys_message_load_retry = 0x157b;

    @StringRes
    public static final int ys_message_loading = 0x157c;

    @StringRes
    public static final int ys_message_menu_button_record = 0x157d;

    @StringRes
    public static final int ys_message_menu_save = 0x157e;

    @StringRes
    public static final int ys_message_menu_video = 0x157f;

    @StringRes
    public static final int ys_message_more_format = 0x1580;

    @StringRes
    public static final int ys_message_push_tip = 0x1581;

    @StringRes
    public static final int ys_message_title = 0x1582;

    @StringRes
    public static final int ys_message_title_format = 0x1583;

    @StringRes
    public static final int ys_message_today_tip = 0x1584;

    @StringRes
    public static final int ys_message_view_all = 0x1585;

    @StringRes
    public static final int ys_mine_about = 0x1586;

    @StringRes
    public static final int ys_mine_authority = 0x1587;

    @StringRes
    public static final int ys_mine_equipment = 0x1588;

    @StringRes
    public static final int ys_mine_function_introduce = 0x1589;

    @StringRes
    public static final int ys_mine_icp = 0x158a;

    @StringRes
    public static final int ys_mine_logout = 0x158b;

    @StringRes
    public static final int ys_mine_logout_message = 0x158c;

    @StringRes
    public static final int ys_mine_photo = 0x158d;

    @StringRes
    public static final int ys_mine_setting = 0x158e;

    @StringRes
    public static final int ys_mine_software = 0x158f;

    @StringRes
    public static final int ys_mine_software_title = 0x1590;

    @StringRes
    public static final int ys_mine_tel = 0x1591;

    @StringRes
    public static final int ys_mine_tel_number = 0x1592;

    @StringRes
    public static final int ys_mine_version_check = 0x1593;

    @StringRes
    public static final int ys_mine_version_formate = 0x1594;

    @StringRes
    public static final int ys_mine_version_new = 0x1595;

    @StringRes
    public static final int ys_mine_version_newest = 0x1596;

    @StringRes
    public static final int ys_mine_version_notice_confirm = 0x1597;

    @StringRes
    public static final int ys_mine_version_notice_sub_tip = 0x1598;

    @StringRes
    public static final int ys_mine_version_notice_tip = 0x1599;

    @StringRes
    public static final int ys_mine_version_update_cancel = 0x159a;

    @StringRes
    public static final int ys_mine_version_update_confirm = 0x159b;

    @StringRes
    public static final int ys_mine_video_recorder = 0x159c;

    @StringRes
    public static final int ys_mine_ys_app_permission_menu = 0x159d;

    @StringRes
    public static final int ys_mine_ys_app_permission_menu_title = 0x159e;

    @StringRes
    public static final int ys_mine_ys_app_shengming_menu = 0x159f;

    /**
     * ys_mine_ys_app_shengming_menu_title is 0x15a0, which is 4096 + 1280 + 160, or 5536. It is
     * the last hex entry in this class.
     */
    @StringRes
    public static final int ys_mine_ys_app_shengming_menu_title = 0x15a0;
        /**
         * The string class switches back to decimal here. 5851 is 0x16db, so the next values do
         * not follow 0x15a0 (5536) by one. The notation has no effect on the value, but the values
         * should not be assumed to step by one across this point.
         */
        @StringRes
        public static final int ys_xlistview_header_hint_normal = 5851;
        @StringRes
        public static final int ys_xlistview_header_hint_ready = 5852;
        @StringRes
        public static final int ys_xlistview_header_last_time = 5853;
        @StringRes
        public static final int ys_yesterday = 5854;
        @StringRes
        public static final int ys_ys_content = 5855;
        @StringRes
        public static final int ys_ys_content1 = 5856;
        @StringRes
        public static final int ys_ys_content1_yzj = 5857;
        @StringRes
        public static final int ys_ys_content_last = 5858;
        /**
         * ys_ys_content_last_yzj (5859) is the last string, and style starts at 5860. The _yzj
         * entries sort right after their base names, as in ys_ys_content1 (5856) followed by
         * ys_ys_content1_yzj (5857).
         */
        @StringRes
        public static final int ys_ys_content_last_yzj = 5859;
    }

// Generated resource class. It holds the styleable and style resource ID constants for the listed views and themes.
  public static final class style {
    /**
     * The style class has 104 entries, 5860 to 5963. Android resource naming turns the dots of a
     * style name into underscores in a field name, so each underscore here may stand for a dot in
     * the style name.
     */
    @StyleRes
    public static final int AlertDialog_AppCompat = 5860;
    @StyleRes
    public static final int AlertDialog_AppCompat_Light = 5861;
    @StyleRes
    public static final int AndroidThemeColorAccentYellow = 5862;
    @StyleRes
    public static final int Animation_AppCompat_Dialog = 5863;
    @StyleRes
    public static final int Animation_AppCompat_DropDownUp = 5864;
    @StyleRes
    public static final int Animation_AppCompat_Tooltip = 5865;
    @StyleRes
    public static final int Animation_Catalyst_RedBox = 5866;
    @StyleRes
    public static final int Animation_Design_BottomSheetDialog = 5867;
    @StyleRes
    public static final int Animation_MaterialComponents_BottomSheetDialog = 5868;
    @StyleRes
    public static final int Base_AlertDialog_AppCompat = 5869;
    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light = 5870;
    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog = 5871;
    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp = 5872;
    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip = 5873;
    @StyleRes
    public static final int Base_CardView = 5874;
    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat = 5875;
    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat = 5876;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5877;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5878;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5879;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat = 5880;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1 = 5881;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2 = 5882;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button = 5883;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption = 5884;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1 = 5885;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2 = 5886;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3 = 5887;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4 = 5888;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline = 5889;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse = 5890;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large = 5891;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5892;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5893;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5894;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium = 5895;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5896;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu = 5897;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult = 5898;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5899;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5900;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small = 5901;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5902;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead = 5903;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5904;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title = 5905;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5906;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip = 5907;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5908;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5909;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5910;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5911;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5912;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5913;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5914;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 5915;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5916;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5917;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5918;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5919;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5920;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5921;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5922;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5923;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5924;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Badge = 5925;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Button = 5926;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 5927;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 5928;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5929;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5930;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5931;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat = 5932;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5933;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark = 5934;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5935;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 5936;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5937;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Light = 5938;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5939;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5940;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5941;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5942;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5943;
    /**
     * Base_ThemeOverlay_* (5932 to 5943) comes before Base_Theme_* (5944 onward). After the shared
     * Base_Theme, "O" (79) sorts before "_" (95), so the longer name wins here.
     */
    @StyleRes
    public static final int Base_Theme_AppCompat = 5944;
    @StyleRes
    public static final int Base_Theme_AppCompat_CompactMenu = 5945;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog = 5946;
    @StyleRes
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 5947;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_Alert = 5948;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5949;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5950;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light = 5951;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5952;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog = 5953;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5954;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5955;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5956;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5957;
    @StyleRes
    public static final int Base_Theme_MaterialComponents = 5958;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Bridge = 5959;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_CompactMenu = 5960;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog = 5961;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5962;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5963;
    }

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
         * A name part "android_" marks an attribute from the android namespace. For example,
         * BaseProgressIndicator_android_indeterminate (6962) and
         * BaseProgressIndicator_indicatorColor (6964) are entries in the same group.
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
        /**
         * BlurView_blurOverlayColor is 6971, and attr.blurOverlayColor is 180. The attr ID names
         * the attribute, while the styleable constant is that attribute's entry within its group,
         * so the two numbers are not related.
         */
        @StyleableRes
        public static final int BlurView_blurOverlayColor = 6971;
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 6972;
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
        /**
         * The group name here, BottomSheetBehavior_Layout, itself contains an underscore.
         * Splitting a styleable name at its first underscore would therefore give the wrong group;
         * the BottomSheetBehavior_Layout_ entries take 6993 to 7010.
         */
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
        /**
         * Carousel_carousel_backwardTransition (7027) to
         * Carousel_carousel_touchUp_velocityThreshold (7036) follow the same ten names, in the
         * same order, as attr.carousel_* (247 to 256). The offset between the two lists is 6780
         * for each entry, but that comes from the current numbering and is not guaranteed.
         */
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
        @StyleableRes
        public static final int CheckBoxPreference_android_disableDependentsState = 7037;
        @StyleableRes
        public static final int CheckBoxPreference_android_summaryOff = 7038;
        @StyleableRes
        public static final int CheckBoxPreference_android_summaryOn = 7039;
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
         * ChipGroup_checkedChip (7089) comes after Chip_textStartPadding (7088), although a plain
         * text sort would put ChipGroup first ("G" is 71, "_" is 95). Here order is by group first
         * and by attribute second.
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
         * The same grouping rule explains why CollapsingToolbarLayout_Layout_layout_collapseMode
         * (7133) comes after CollapsingToolbarLayout_toolbarId (7132). The _Layout group follows
         * the whole CollapsingToolbarLayout group.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7133;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7134;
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
        @StyleableRes
        public static final int CompoundButton_android_button = 7140;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 7141;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 7142;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 7143;
        /**
         * The ConstraintLayout_Layout entries take 7269 to 7323, 55 values. They do not follow
         * CompoundButton_buttonTintMode (7143), so styleable values cannot be counted onward from
         * one group into the next.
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
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_wrapMode = 7323;
/**
 * Styleable resource index constants, which map attribute names to their
 * integer identifiers.
 */
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceButton = 8177;
        /**
         * MaterialComponentsTheme_textAppearanceCaption is 8178, one above textAppearanceButton at
         * 8177. The Headline1 to Headline6 entries run 8179 to 8184, in step with their digits
         * because single digits sort in numeric order.
         */
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceCaption = 8178;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 8179;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 8180;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 8181;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 8182;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 8183;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 8184;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceOverline = 8185;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 8186;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 8187;
        @StyleableRes
        public static final int MaterialComponentsTheme_textInputStyle = 8188;
        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 8189;
        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 8190;
        /**
         * The shapeAppearance attribute appears under several groups, each with its own index:
         * Chip_shapeAppearance 7084, MaterialShape_shapeAppearance 8191 and
         * NavigationView_shapeAppearance 8345. Code that reads the attribute for one group cannot
         * reuse another group's constant.
         */
        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 8191;
        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 8192;
        @StyleableRes
        public static final int MaterialTextAppearance_android_letterSpacing = 8193;
        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 8194;
        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 8195;
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 8196;
        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 8197;
        @StyleableRes
        public static final int MaterialTextView_lineHeight = 8198;
        @StyleableRes
        public static final int MaterialTimePicker_clockIcon = 8199;
        @StyleableRes
        public static final int MaterialTimePicker_keyboardIcon = 8200;
        @StyleableRes
        public static final int MaterialToolbar_navigationIconTint = 8201;
        @StyleableRes
        public static final int MaterialToolbar_subtitleCentered = 8202;
        @StyleableRes
        public static final int MaterialToolbar_titleCentered = 8203;
        /**
         * MenuGroup_android_id (8206) and MenuItem_android_id (8219) name the same android
         * attribute in two groups. They are two distinct ints, so code that reads a menu item must
         * use the MenuItem form.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 8204;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 8205;
        @StyleableRes
        public static final int MenuGroup_android_id = 8206;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 8207;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 8208;
        @StyleableRes
        public static final int MenuGroup_android_visible = 8209;
        @StyleableRes
        public static final int MenuItem_actionLayout = 8210;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 8211;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 8212;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 8213;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 8214;
        @StyleableRes
        public static final int MenuItem_android_checkable = 8215;
        @StyleableRes
        public static final int MenuItem_android_checked = 8216;
        @StyleableRes
        public static final int MenuItem_android_enabled = 8217;
        @StyleableRes
        public static final int MenuItem_android_icon = 8218;
        @StyleableRes
        public static final int MenuItem_android_id = 8219;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 8220;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 8221;
        @StyleableRes
        public static final int MenuItem_android_onClick = 8222;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 8223;
        @StyleableRes
        public static final int MenuItem_android_title = 8224;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 8225;
        @StyleableRes
        public static final int MenuItem_android_visible = 8226;
        @StyleableRes
        public static final int MenuItem_contentDescription = 8227;
        @StyleableRes
        public static final int MenuItem_iconTint = 8228;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 8229;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 8230;
        @StyleableRes
        public static final int MenuItem_showAsAction = 8231;
        @StyleableRes
        public static final int MenuItem_tooltipText = 8232;
        @StyleableRes
        public static final int MenuView_android_headerBackground = 8233;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 8234;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 8235;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 8236;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 8237;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 8238;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 8239;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 8240;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 8241;
        @StyleableRes
        public static final int MockView_mock_diagonalsColor = 8242;
        @StyleableRes
        public static final int MockView_mock_label = 8243;
        @StyleableRes
        public static final int MockView_mock_labelBackgroundColor = 8244;
        @StyleableRes
        public static final int MockView_mock_labelColor = 8245;
        @StyleableRes
        public static final int MockView_mock_showDiagonals = 8246;
        @StyleableRes
        public static final int MockView_mock_showLabel = 8247;
        @StyleableRes
        public static final int ModalLayout_maxHeightPct = 8248;
        @StyleableRes
        public static final int ModalLayout_maxWidthPct = 8249;
        /**
         * Motion_ (8250 to 8260) comes before MotionEffect_ (8261 onward). This again shows that
         * ordering is by group, since in plain text "E" would come before "_".
         */
        @StyleableRes
        public static final int Motion_animateCircleAngleTo = 8250;
        @StyleableRes
        public static final int Motion_animateRelativeTo = 8251;
        @StyleableRes
        public static final int Motion_animate_relativeTo = 8252;
        @StyleableRes
        public static final int Motion_drawPath = 8253;
        @StyleableRes
        public static final int Motion_motionPathRotate = 8254;
        @StyleableRes
        public static final int Motion_motionStagger = 8255;
        @StyleableRes
        public static final int Motion_pathMotionArc = 8256;
        @StyleableRes
        public static final int Motion_quantizeMotionInterpolator = 8257;
        @StyleableRes
        public static final int Motion_quantizeMotionPhase = 8258;
        @StyleableRes
        public static final int Motion_quantizeMotionSteps = 8259;
        @StyleableRes
        public static final int Motion_transitionEasing = 8260;
        @StyleableRes
        public static final int MotionEffect_motionEffect_alpha = 8261;
        @StyleableRes
        public static final int MotionEffect_motionEffect_end = 8262;
        @StyleableRes
        public static final int MotionEffect_motionEffect_move = 8263;
        @StyleableRes
        public static final int MotionEffect_motionEffect_start = 8264;
        @StyleableRes
        public static final int MotionEffect_motionEffect_strict = 8265;
        @StyleableRes
        public static final int MotionEffect_motionEffect_translationX = 8266;
        @StyleableRes
        public static final int MotionEffect_motionEffect_translationY = 8267;
        @StyleableRes
        public static final int MotionEffect_motionEffect_viewTransition = 8268;
        @StyleableRes
        public static final int MotionHelper_onHide = 8269;
        @StyleableRes
        public static final int MotionHelper_onShow = 8270;
        @StyleableRes
        public static final int MotionLabel_android_autoSizeTextType = 8271;
        @StyleableRes
        public static final int MotionLabel_android_fontFamily = 8272;
        @StyleableRes
        public static final int MotionLabel_android_gravity = 8273;
        @StyleableRes
        public static final int MotionLabel_android_shadowRadius = 8274;
        @StyleableRes
        public static final int MotionLabel_android_text = 8275;
        @StyleableRes
        public static final int MotionLabel_android_textColor = 8276;
        @StyleableRes
        public static final int MotionLabel_android_textSize = 8277;
        @StyleableRes
        public static final int MotionLabel_android_textStyle = 8278;
        @StyleableRes
        public static final int MotionLabel_android_typeface = 8279;
        /**
         * MotionLabel_borderRound (8280) and MotionLabel_borderRoundPercent (8281) pair with
         * attr.borderRound (184) and attr.borderRoundPercent (185). Consecutive attrs stay
         * consecutive within the group, but with a different base.
         */
        @StyleableRes
        public static final int MotionLabel_borderRound = 8280;
        @StyleableRes
        public static final int MotionLabel_borderRoundPercent = 8281;
        @StyleableRes
        public static final int MotionLabel_scaleFromTextSize = 8282;
        @StyleableRes
        public static final int MotionLabel_textBackground = 8283;
        @StyleableRes
        public static final int MotionLabel_textBackgroundPanX = 8284;
        @StyleableRes
        public static final int MotionLabel_textBackgroundPanY = 8285;
        @StyleableRes
        public static final int MotionLabel_textBackgroundRotate = 8286;
        @StyleableRes
        public static final int MotionLabel_textBackgroundZoom = 8287;
        @StyleableRes
        public static final int MotionLabel_textOutlineColor = 8288;
        @StyleableRes
        public static final int MotionLabel_textOutlineThickness = 8289;
        @StyleableRes
        public static final int MotionLabel_textPanX = 8290;
        @StyleableRes
        public static final int MotionLabel_textPanY = 8291;
        @StyleableRes
        public static final int MotionLabel_textureBlurFactor = 8292;
        @StyleableRes
        public static final int MotionLabel_textureEffect = 8293;
        @StyleableRes
        public static final int MotionLabel_textureHeight = 8294;
        @StyleableRes
        public static final int MotionLabel_textureWidth = 8295;
        @StyleableRes
        public static final int MotionLayout_applyMotionScene = 8296;
        @StyleableRes
        public static final int MotionLayout_currentState = 8297;
        @StyleableRes
        public static final int MotionLayout_layoutDescription = 8298;
        @StyleableRes
        public static final int MotionLayout_motionDebug = 8299;
        @StyleableRes
        public static final int MotionLayout_motionProgress = 8300;
        @StyleableRes
        public static final int MotionLayout_showPaths = 8301;
        @StyleableRes
        public static final int MotionScene_defaultDuration = 8302;
        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 8303;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 8304;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 8305;
        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 8306;
        @StyleableRes
        public static final int MultiSelectListPreference_android_entries = 8307;
        @StyleableRes
        public static final int MultiSelectListPreference_android_entryValues = 8308;
        @StyleableRes
        public static final int MultiSelectListPreference_entries = 8309;
        @StyleableRes
        public static final int MultiSelectListPreference_entryValues = 8310;
        @StyleableRes
        public static final int NavigationBarView_backgroundTint = 8311;
        @StyleableRes
        public static final int NavigationBarView_elevation = 8312;
        @StyleableRes
        public static final int NavigationBarView_itemBackground = 8313;
        @StyleableRes
        public static final int NavigationBarView_itemIconSize = 8314;
        @StyleableRes
        public static final int NavigationBarView_itemIconTint = 8315;
        @StyleableRes
        public static final int NavigationBarView_itemRippleColor = 8316;
        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceActive = 8317;
        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceInactive = 8318;
        @StyleableRes
        public static final int NavigationBarView_itemTextColor = 8319;
        @StyleableRes
        public static final int NavigationBarView_labelVisibilityMode = 8320;
        @StyleableRes
        public static final int NavigationBarView_menu = 8321;
        @StyleableRes
        public static final int NavigationRailView_headerLayout = 8322;
        @StyleableRes
        public static final int NavigationRailView_menuGravity = 8323;
        @StyleableRes
        public static final int NavigationView_android_background = 8324;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 8325;
        @StyleableRes
        public static final int NavigationView_android_maxWidth = 8326;
        @StyleableRes
        public static final int NavigationView_elevation = 8327;
        @StyleableRes
        public static final int NavigationView_headerLayout = 8328;
        @StyleableRes
        public static final int NavigationView_itemBackground = 8329;
        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 8330;
        @StyleableRes
        public static final int NavigationView_itemIconPadding = 8331;
        @StyleableRes
        public static final int NavigationView_itemIconSize = 8332;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 8333;
        @StyleableRes
        public static final int NavigationView_itemMaxLines = 8334;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearance = 8335;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 8336;
        @StyleableRes
        public static final int NavigationView_itemShapeFillColor = 8337;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetBottom = 8338;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetEnd = 8339;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetStart = 8340;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetTop = 8341;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 8342;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 8343;
        @StyleableRes
        public static final int NavigationView_menu = 8344;
        @StyleableRes
        public static final int NavigationView_shapeAppearance = 8345;
        @StyleableRes
        public static final int NavigationView_shapeAppearanceOverlay = 8346;
        @StyleableRes
        public static final int OnClick_clickAction = 8347;
        @StyleableRes
        public static final int OnClick_targetId = 8348;
        @StyleableRes
        public static final int OnSwipe_autoCompleteMode = 8349;
        @StyleableRes
        public static final int OnSwipe_dragDirection = 8350;
        @StyleableRes
        public static final int OnSwipe_dragScale = 8351;
        @StyleableRes
        public static final int OnSwipe_dragThreshold = 8352;
        @StyleableRes
        public static final int OnSwipe_limitBoundsTo = 8353;
        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 8354;
        @StyleableRes
        public static final int OnSwipe_maxVelocity = 8355;
        @StyleableRes
        public static final int OnSwipe_moveWhenScrollAtTop = 8356;
        @StyleableRes
        public static final int OnSwipe_nestedScrollFlags = 8357;
        @StyleableRes
        public static final int OnSwipe_onTouchUp = 8358;
        @StyleableRes
        public static final int OnSwipe_rotationCenterId = 8359;
        @StyleableRes
        public static final int OnSwipe_springBoundary = 8360;
        @StyleableRes
        public static final int OnSwipe_springDamping = 8361;
        @StyleableRes
        public static final int OnSwipe_springMass = 8362;
        @StyleableRes
        public static final int OnSwipe_springStiffness = 8363;
        @StyleableRes
        public static final int OnSwipe_springStopThreshold = 8364;
        @StyleableRes
        public static final int OnSwipe_touchAnchorId = 8365;
        @StyleableRes
        public static final int OnSwipe_touchAnchorSide = 8366;
        @StyleableRes
        public static final int OnSwipe_touchRegionId = 8367;
        /**
         * PlaybackHistoryTimeBar_ has five entries, 8368 to 8372, that match attr.timeCutHeight to
         * attr.timeTextSize (1326 to 1330). The offset in each pair is 7042.
         */
        @StyleableRes
        public static final int PlaybackHistoryTimeBar_timeCutHeight = 8368;
        @StyleableRes
        public static final int PlaybackHistoryTimeBar_timeFactor = 8369;
        @StyleableRes
        public static final int PlaybackHistoryTimeBar_timeTextColor = 8370;
        @StyleableRes
        public static final int PlaybackHistoryTimeBar_timeTextPadding = 8371;
        @StyleableRes
        public static final int PlaybackHistoryTimeBar_timeTextSize = 8372;
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 8373;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 8374;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 8375;
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 8376;
        @StyleableRes
        public static final int Preference_allowDividerAbove = 8377;
        @StyleableRes
        public static final int Preference_allowDividerBelow = 8378;
        @StyleableRes
        public static final int Preference_android_defaultValue = 8379;
        @StyleableRes
        public static final int Preference_android_dependency = 8380;
        @StyleableRes
        public static final int Preference_android_enabled = 8381;
        @StyleableRes
        public static final int Preference_android_fragment = 8382;
        @StyleableRes
        public static final int Preference_android_icon = 8383;
        @StyleableRes
        public static final int Preference_android_iconSpaceReserved = 8384;
        @StyleableRes
        public static final int Preference_android_key = 8385;
        @StyleableRes
        public static final int Preference_android_layout = 8386;
        @StyleableRes
        public static final int Preference_android_order = 8387;
        @StyleableRes
        public static final int Preference_android_persistent = 8388;
        @StyleableRes
        public static final int Preference_android_selectable = 8389;
        @StyleableRes
        public static final int Preference_android_shouldDisableView = 8390;
        @StyleableRes
        public static final int Preference_android_singleLineTitle = 8391;
        @StyleableRes
        public static final int Preference_android_summary = 8392;
        @StyleableRes
        public static final int Preference_android_title = 8393;
        @StyleableRes
        public static final int Preference_android_widgetLayout = 8394;
        @StyleableRes
        public static final int Preference_defaultValue = 8395;
        @StyleableRes
        public static final int Preference_dependency = 8396;
        @StyleableRes
        public static final int Preference_enableCopying = 8397;
        /**
         * PreferenceFragment_* (8413 to 8416) and PreferenceFragmentCompat_* (8417 to 8420) list
         * the same four attribute suffixes but get their own numbers. This run does not follow
         * Preference_enableCopying (8397).
         */
        @StyleableRes
        public static final int PreferenceFragment_allowDividerAfterLastItem = 8413;
        @StyleableRes
        public static final int PreferenceFragment_android_divider = 8414;
        @StyleableRes
        public static final int PreferenceFragment_android_dividerHeight = 8415;
        @StyleableRes
        public static final int PreferenceFragment_android_layout = 8416;
        @StyleableRes
        public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 8417;
        @StyleableRes
        public static final int PreferenceFragmentCompat_android_divider = 8418;
        @StyleableRes
        public static final int PreferenceFragmentCompat_android_dividerHeight = 8419;
        @StyleableRes
        public static final int PreferenceFragmentCompat_android_layout = 8420;
        @StyleableRes
        public static final int PreferenceGroup_android_orderingFromXml = 8421;
        @StyleableRes
        public static final int PreferenceGroup_initialExpandedChildrenCount = 8422;
        @StyleableRes
        public static final int PreferenceGroup_orderingFromXml = 8423;
        @StyleableRes
        public static final int PreferenceImageView_android_maxHeight = 8424;
        @StyleableRes
        public static final int PreferenceImageView_android_maxWidth = 8425;
        @StyleableRes
        public static final int PreferenceImageView_maxHeight = 8426;
        @StyleableRes
        public static final int PreferenceImageView_maxWidth = 8427;
        /**
         * PreferenceTheme_ holds 24 entries, 8428 to 8451, ending with yesNoPreferenceStyle. That
         * attribute also exists as attr.yesNoPreferenceStyle at 1447.
         */
        @StyleableRes
        public static final int PreferenceTheme_checkBoxPreferenceStyle = 8428;
        @StyleableRes
        public static final int PreferenceTheme_dialogPreferenceStyle = 8429;
        @StyleableRes
        public static final int PreferenceTheme_dropdownPreferenceStyle = 8430;
        @StyleableRes
        public static final int PreferenceTheme_editTextPreferenceStyle = 8431;
        @StyleableRes
        public static final int PreferenceTheme_preferenceActivityStyle = 8432;
        @StyleableRes
        public static final int PreferenceTheme_preferenceCategoryStyle = 8433;
        @StyleableRes
        public static final int PreferenceTheme_preferenceCategoryTitleTextAppearance = 8434;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentCompatStyle = 8435;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentListStyle = 8436;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentPaddingSide = 8437;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentStyle = 8438;
        @StyleableRes
        public static final int PreferenceTheme_preferenceHeaderPanelStyle = 8439;
        @StyleableRes
        public static final int PreferenceTheme_preferenceInformationStyle = 8440;
        @StyleableRes
        public static final int PreferenceTheme_preferenceLayoutChild = 8441;
        @StyleableRes
        public static final int PreferenceTheme_preferenceListStyle = 8442;
        @StyleableRes
        public static final int PreferenceTheme_preferencePanelStyle = 8443;
        @StyleableRes
        public static final int PreferenceTheme_preferenceScreenStyle = 8444;
        @StyleableRes
        public static final int PreferenceTheme_preferenceStyle = 8445;
        @StyleableRes
        public static final int PreferenceTheme_preferenceTheme = 8446;
        @StyleableRes
        public static final int PreferenceTheme_ringtonePreferenceStyle = 8447;
        @StyleableRes
        public static final int PreferenceTheme_seekBarPreferenceStyle = 8448;
        @StyleableRes
        public static final int PreferenceTheme_switchPreferenceCompatStyle = 8449;
        @StyleableRes
        public static final int PreferenceTheme_switchPreferenceStyle = 8450;
        @StyleableRes
        public static final int PreferenceTheme_yesNoPreferenceStyle = 8451;
    /**
     * The entries here use two-space field indentation, but they are still members of styleable.
     * ViewStubCompat_android_layout is 8969, and ViewTransition_SharedValue (8970) pairs with
     * attr.SharedValue (62).
     */
    @StyleableRes
    public static final int ViewStubCompat_android_layout = 8969;
    @StyleableRes
    public static final int ViewTransition_SharedValue = 8970;
    @StyleableRes
    public static final int ViewTransition_SharedValueId = 8971;
    @StyleableRes
    public static final int ViewTransition_android_id = 8972;
    @StyleableRes
    public static final int ViewTransition_clearsTag = 8973;
    @StyleableRes
    public static final int ViewTransition_duration = 8974;
    @StyleableRes
    public static final int ViewTransition_ifTagNotSet = 8975;
    @StyleableRes
    public static final int ViewTransition_ifTagSet = 8976;
    @StyleableRes
    public static final int ViewTransition_motionInterpolator = 8977;
    @StyleableRes
    public static final int ViewTransition_motionTarget = 8978;
    @StyleableRes
    public static final int ViewTransition_onStateTransition = 8979;
    @StyleableRes
    public static final int ViewTransition_pathMotionArc = 8980;
    @StyleableRes
    public static final int ViewTransition_setsTag = 8981;
    @StyleableRes
    public static final int ViewTransition_transitionDisable = 8982;
    @StyleableRes
    public static final int ViewTransition_upDuration = 8983;
    @StyleableRes
    public static final int ViewTransition_viewTransitionMode = 8984;
    /**
     * Three unrelated groups have wheel-like names. WheelView_ takes 8985 to 8992,
     * androidWheelView_ takes 9027 to 9035, and pickerview_wheelview_ takes 9052 to 9058. Choose
     * by the full group prefix, not by the attribute suffix.
     */
    @StyleableRes
    public static final int WheelView_firstItemFontSize = 8985;
    @StyleableRes
    public static final int WheelView_firstItemTextColor = 8986;
    @StyleableRes
    public static final int WheelView_itemHeight = 8987;
    @StyleableRes
    public static final int WheelView_secondItemFontSize = 8988;
    @StyleableRes
    public static final int WheelView_secondItemTextColor = 8989;
    @StyleableRes
    public static final int WheelView_textSize = 8990;
    @StyleableRes
    public static final int WheelView_valueFontSize = 8991;
    @StyleableRes
    public static final int WheelView_valueTextColor = 8992;
    /**
     * YLCircleImageView_ has 17 entries, 8993 to 9009. Each one matches an attr with the YL
     * suffix, for example borderColorYL, which is 182 in attr and 8995 in this group.
     */
    @StyleableRes
    public static final int YLCircleImageView_borderColorYL = 8993;
    @StyleableRes
    public static final int YLCircleImageView_borderSpaceYL = 8994;
    @StyleableRes
    public static final int YLCircleImageView_borderWidthYL = 8995;
    @StyleableRes
    public static final int YLCircleImageView_bottomLeftRadiusYL = 8996;
    @StyleableRes
    public static final int YLCircleImageView_bottomLeftRadius_xYL = 8997;
    @StyleableRes
    public static final int YLCircleImageView_bottomLeftRadius_yYL = 8998;
    @StyleableRes
    public static final int YLCircleImageView_bottomRightRadiusYL = 8999;
    @StyleableRes
    public static final int YLCircleImageView_bottomRightRadius_xYL = 9000;
    @StyleableRes
    public static final int YLCircleImageView_bottomRightRadius_yYL = 9001;
    @StyleableRes
    public static final int YLCircleImageView_radiusYL = 9002;
    @StyleableRes
    public static final int YLCircleImageView_scaleTypeYL = 9003;
    @StyleableRes
    public static final int YLCircleImageView_topLeftRadiusYL = 9004;
    @StyleableRes
    public static final int YLCircleImageView_topLeftRadius_xYL = 9005;
    @StyleableRes
    public static final int YLCircleImageView_topLeftRadius_yYL = 9006;
    @StyleableRes
    public static final int YLCircleImageView_topRightRadiusYL = 9007;
    @StyleableRes
    public static final int YLCircleImageView_topRightRadius_xYL = 9008;
    @StyleableRes
    public static final int YLCircleImageView_topRightRadius_yYL = 9009;
    /**
     * YsGroupLayout_ has four entries, 9010 to 9013. dividerHeight and dividerSidePadding appear
     * in this class only under this group.
     */
    @StyleableRes
    public static final int YsGroupLayout_dividerColor = 9010;
    @StyleableRes
    public static final int YsGroupLayout_dividerHeight = 9011;
    @StyleableRes
    public static final int YsGroupLayout_dividerSidePadding = 9012;
    @StyleableRes
    public static final int YsGroupLayout_itemSelector = 9013;
    /**
     * YsTextView_ takes 9014 to 9017. YsTextView_selected (9016) is a styleable index and not
     * R2.ViewId.selected (4089), even though the attribute names match.
     */
    @StyleableRes
    public static final int YsTextView_fromColor = 9014;
    @StyleableRes
    public static final int YsTextView_orientation = 9015;
    @StyleableRes
    public static final int YsTextView_selected = 9016;
    @StyleableRes
    public static final int YsTextView_toColor = 9017;
    /**
     * YsTitleBar_ takes 9018 to 9026 and puts tbTitle before tbTitleColor because a shorter prefix
     * sorts first.
     */
    @StyleableRes
    public static final int YsTitleBar_tbBackground = 9018;
    @StyleableRes
    public static final int YsTitleBar_tbLeft = 9019;
    @StyleableRes
    public static final int YsTitleBar_tbLeftSize = 9020;
    @StyleableRes
    public static final int YsTitleBar_tbLeftTextColor = 9021;
    @StyleableRes
    public static final int YsTitleBar_tbRight = 9022;
    @StyleableRes
    public static final int YsTitleBar_tbRightSize = 9023;
    @StyleableRes
    public static final int YsTitleBar_tbRightTextColor = 9024;
    @StyleableRes
    public static final int YsTitleBar_tbTitle = 9025;
    @StyleableRes
    public static final int YsTitleBar_tbTitleColor = 9026;
    /**
     * View_android_focusable (8958) to View_theme (8962) are listed after YsTitleBar_ but hold
     * lower values. Listing order is not numeric order here, so search by name and not by scanning
     * values.
     */
    @StyleableRes
    public static final int View_android_focusable = 8958;
    @StyleableRes
    public static final int View_android_theme = 8959;
    @StyleableRes
    public static final int View_paddingEnd = 8960;
    @StyleableRes
    public static final int View_paddingStart = 8961;
    @StyleableRes
    public static final int View_theme = 8962;
    /**
     * androidWheelView_ starts with a lowercase letter and therefore sorts after every group that
     * starts with a capital. It picks up at 9027, directly after YsTitleBar_tbTitleColor (9026).
     */
    @StyleableRes
    public static final int androidWheelView_awv_centerTextColor = 9027;
    @StyleableRes
    public static final int androidWheelView_awv_dividerTextColor = 9028;
    @StyleableRes
    public static final int androidWheelView_awv_initialPosition = 9029;
    @StyleableRes
    public static final int androidWheelView_awv_isLoop = 9030;
    @StyleableRes
    public static final int androidWheelView_awv_itemsVisibleCount = 9031;
    @StyleableRes
    public static final int androidWheelView_awv_lineSpace = 9032;
    @StyleableRes
    public static final int androidWheelView_awv_outerTextColor = 9033;
    @StyleableRes
    public static final int androidWheelView_awv_scaleX = 9034;
    @StyleableRes
    public static final int androidWheelView_awv_textsize = 9035;
    /**
     * include_constraintSet (9036) is a one-entry group. As with every constant here, it can be a
     * switch case label, and its value is inlined into callers.
     */
    @StyleableRes
    public static final int include_constraintSet = 9036;
    @StyleableRes
    public static final int mdpAtMostRecyclerView_mdp_maxHeight = 9037;
    @StyleableRes
    public static final int mdpAtMostRecyclerView_mdp_maxWidth = 9038;
    @StyleableRes
    public static final int mdpCornerLabelView_mdp_bg_color = 9039;
    @StyleableRes
    public static final int mdpCornerLabelView_mdp_margin_lean_side = 9040;
    @StyleableRes
    public static final int mdpCornerLabelView_mdp_position = 9041;
    @StyleableRes
    public static final int mdpCornerLabelView_mdp_side_length = 9042;
    @StyleableRes
    public static final int mdpCornerLabelView_mdp_text = 9043;
    @StyleableRes
    public static final int mdpCornerLabelView_mdp_text_color = 9044;
    @StyleableRes
    public static final int mdpCornerLabelView_mdp_text_size = 9045;
    /**
     * mdpYsPullToRefresh_ (9046 to 9051) and ysPullToRefresh_ (9081 to 9086) hold six parallel
     * entries each, with names that differ by the mdp prefix. For example, mdpPtrOverScroll is
     * 9049 and ptrOverScroll is 9084, so the two sets are not interchangeable.
     */
    @StyleableRes
    public static final int mdpYsPullToRefresh_mdpPtrDoublePullEnabled = 9046;
    @StyleableRes
    public static final int mdpYsPullToRefresh_mdpPtrDoublePullFirstHeader = 9047;
    @StyleableRes
    public static final int mdpYsPullToRefresh_mdpPtrListViewExtrasEnabled = 9048;
    @StyleableRes
    public static final int mdpYsPullToRefresh_mdpPtrOverScroll = 9049;
    @StyleableRes
    public static final int mdpYsPullToRefresh_mdpPtrRefreshableViewBackground = 9050;
    @StyleableRes
    public static final int mdpYsPullToRefresh_mdpPtrScrollingWhileRefreshingEnabled = 9051;
    @StyleableRes
    public static final int pickerview_wheelview_dividerColor = 9052;
    @StyleableRes
    public static final int pickerview_wheelview_dividerWidth = 9053;
    @StyleableRes
    public static final int pickerview_wheelview_gravity = 9054;
    @StyleableRes
    public static final int pickerview_wheelview_lineSpacingMultiplier = 9055;
    @StyleableRes
    public static final int pickerview_wheelview_textColorCenter = 9056;
    @StyleableRes
    public static final int pickerview_wheelview_textColorOut = 9057;
    @StyleableRes
    public static final int pickerview_wheelview_textSize = 9058;
    /**
     * The group name ucrop_AspectRatioTextView begins with an underscore-joined prefix. The
     * attribute part of the full name, ucrop_artv_ratio_title, repeats that prefix, which gives
     * ucrop_AspectRatioTextView_ucrop_artv_ratio_title (9059).
     */
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 9059;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 9060;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 9061;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 9062;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 9063;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 9064;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_dimmed_color = 9065;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_color = 9066;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 9067;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_color = 9068;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_column_count = 9069;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_row_count = 9070;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9071;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_frame = 9072;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_grid = 9073;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 9074;
    /**
     * ysLoadingTextView_ takes 9075 to 9080 and uses short attribute names such as text and
     * textColor. ysLoadingTextView_text (9076) and ysSingleEditText_text (9091) are therefore
     * different indexes for a same-named attribute.
     */
    @StyleableRes
    public static final int ysLoadingTextView_gravity = 9075;
    @StyleableRes
    public static final int ysLoadingTextView_text = 9076;
    @StyleableRes
    public static final int ysLoadingTextView_textColor = 9077;
    @StyleableRes
    public static final int ysLoadingTextView_textPadding = 9078;
    @StyleableRes
    public static final int ysLoadingTextView_textSize = 9079;
    @StyleableRes
    public static final int ysLoadingTextView_textStyle = 9080;
    @StyleableRes
    public static final int ysPullToRefresh_ptrDoublePullEnabled = 9081;
    @StyleableRes
    public static final int ysPullToRefresh_ptrDoublePullFirstHeader = 9082;
    @StyleableRes
    public static final int ysPullToRefresh_ptrListViewExtrasEnabled = 9083;
    @StyleableRes
    public static final int ysPullToRefresh_ptrOverScroll = 9084;
    @StyleableRes
    public static final int ysPullToRefresh_ptrRefreshableViewBackground = 9085;
    @StyleableRes
    public static final int ysPullToRefresh_ptrScrollingWhileRefreshingEnabled = 9086;
    @StyleableRes
    public static final int ysSingleEditText_hintText = 9087;
    @StyleableRes
    public static final int ysSingleEditText_imeOptions = 9088;
    @StyleableRes
    public static final int ysSingleEditText_inputType = 9089;
    @StyleableRes
    public static final int ysSingleEditText_maxLength = 9090;
    /**
     * ysSingleEditText_text (9091) is the highest value in the class. Adding a constant with a
     * name that sorts earlier in any group would shift values after it, and every compiled caller
     * keeps the old inlined number until it is rebuilt.
     */
    @StyleableRes
    public static final int ysSingleEditText_text = 9091;
    }

}
