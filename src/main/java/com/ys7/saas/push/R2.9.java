package com.ys7.saas.push;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

// Nested resource-ID holders for colors, booleans and attributes.
public final class R2 {
    /**
     * Holds 233 attribute IDs numbered 62 through 294 with no gaps, in name order. Every field is
     * a compile-time constant, so Java copies the number into each class that reads it. A changed
     * value reaches callers only once they are recompiled too. Because the values are constants,
     * they can also serve as switch case labels.
     */
    public static final class attr {
        /**
         * The annotation only lets static checks flag an int of another resource kind passed where
         * an attribute ID is expected. At runtime the field is a plain int.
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
        @AttrRes
        public static final int circle_mode = 294;
    }

    /**
     * Holds 11 bool IDs, 1451 through 1461. This range overlaps neither the attribute range (62 to
     * 294) nor the color range (1829 to 1912), so within R2 a value alone tells which nested class
     * it belongs to.
     */
    public static final class bool {
        /**
         * Marks the int as a reference to a boolean resource, not as the boolean itself. Testing
         * it for zero or non-zero says nothing about the configured value.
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
        @BoolRes
        public static final int is_rtl = 1460;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1461;
    }

    /**
     * Holds 84 color IDs, 1829 through 1912, ordered by name and numbered with no gaps. Each value
     * is an identifier to be looked up, not a packed color.
     */
    public static final class color {
        /**
         * The annotation lets static checks catch this ID being passed where an actual color value
         * is expected. Both are plain ints, so the compiler itself would accept the mix-up.
         */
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
        @ColorRes
        public static final int ysmp_label_colors_disable = 1912;
    }
}
