package com.ys7.saas.push;

import androidx.annotation.StyleableRes;

/**
 * Styleable resource index constants, which map attribute names to their
 * integer identifiers.
 */
public final class R2 {
    /**
     * Every constant here is static final and initialised with a literal, so it is a compile-time
     * constant. Java copies the value into each class that reads it, which also lets it be used as
     * an annotation argument or a switch case label. Changing a number only affects callers once
     * they are recompiled; an old build of a caller keeps the old value.
     */
    public static final class styleable {
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceButton = 8177;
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
        /**
         * MaterialTextView_lineHeight (8198) is separate from MaterialTextView_android_lineHeight
         * (8196). MaterialTextAppearance keeps the same split, with 8195 and 8194.
         */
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
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 8204;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 8205;
        /**
         * MenuGroup_android_id (8206) and MenuItem_android_id (8219) refer to the same attribute
         * name under different groups. Only the group prefix tells them apart, so each id is tied
         * to its own group.
         */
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
        @StyleableRes
        public static final int Motion_animateCircleAngleTo = 8250;
        @StyleableRes
        public static final int Motion_animateRelativeTo = 8251;
        /**
         * Motion_animate_relativeTo (8252) and Motion_animateRelativeTo (8251) differ only by an
         * underscore, yet they are two constants with different values. Check the exact spelling
         * when referencing either one.
         */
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
        /**
         * MotionHelper_onHide (8269) and MotionHelper_onShow (8270) are adjacent values, but they
         * are separate attributes. One cannot be derived from the other by arithmetic.
         */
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
        /**
         * MultiSelectListPreference_entries (8309) and MultiSelectListPreference_android_entries
         * (8307) are distinct. The same holds for entryValues: 8310 for the unprefixed name and
         * 8308 for the android_ one.
         */
        @StyleableRes
        public static final int MultiSelectListPreference_entries = 8309;
        @StyleableRes
        public static final int MultiSelectListPreference_entryValues = 8310;
        @StyleableRes
        public static final int NavigationBarView_backgroundTint = 8311;
        /**
         * NavigationBarView_elevation (8312) and NavigationView_elevation (8327) share an
         * attribute name but are separate constants. The same applies to itemBackground (8313 and
         * 8329), itemIconSize (8314 and 8332) and menu (8321 and 8344).
         */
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
        /**
         * NavigationRailView_headerLayout (8322) and NavigationView_headerLayout (8328) have the
         * same attribute name under two groups, each with its own value.
         */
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
        /**
         * NavigationView_shapeAppearance (8345) and its overlay (8346) are separate from
         * MaterialShape_shapeAppearance (8191) and its overlay (8192), even though the attribute
         * names match.
         */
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
        /**
         * The OnSwipe entries run without gaps from 8349 to 8367. Alphabetical declaration order
         * here is not a rule the values themselves keep.
         */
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
         * The PlaybackHistoryTimeBar entries run from 8368 to 8372 in the order declared here,
         * with one value per attribute.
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
        /**
         * The Preference entries start at allowDividerAbove (8377). Its android_-prefixed
         * attributes run from 8379 to 8394, and unprefixed ones follow from 8395.
         */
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
        /**
         * Preference_defaultValue (8395) and Preference_android_defaultValue (8379) are separate
         * constants for two attributes. The android_ prefix marks the platform attribute of that
         * name. Reading one in place of the other picks up a different attribute.
         * Preference_dependency (8396) pairs with Preference_android_dependency (8380) the same
         * way.
         */
        @StyleableRes
        public static final int Preference_defaultValue = 8395;
        @StyleableRes
        public static final int Preference_dependency = 8396;
        @StyleableRes
        public static final int Preference_enableCopying = 8397;
        /**
         * The values are not derived from position. Each entry up to Preference_enableCopying
         * (8397) is one more than the one before it, but the next entry jumps to 8413. Code must
         * look up the named constant and never compute an id as a neighbour's value plus one.
         */
        @StyleableRes
        public static final int PreferenceFragment_allowDividerAfterLastItem = 8413;
        @StyleableRes
        public static final int PreferenceFragment_android_divider = 8414;
        @StyleableRes
        public static final int PreferenceFragment_android_dividerHeight = 8415;
        @StyleableRes
        public static final int PreferenceFragment_android_layout = 8416;
        /**
         * The PreferenceFragmentCompat entries repeat the attribute names of PreferenceFragment
         * above, but each group has its own values. For example, allowDividerAfterLastItem is 8413
         * under PreferenceFragment and 8417 here. Use the constant whose group matches the
         * styleable being read.
         */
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
        /**
         * PreferenceImageView_maxHeight (8426) and PreferenceImageView_android_maxHeight (8424)
         * are two different constants. Likewise maxWidth is 8427 unprefixed and 8425 with
         * android_.
         */
        @StyleableRes
        public static final int PreferenceImageView_maxHeight = 8426;
        @StyleableRes
        public static final int PreferenceImageView_maxWidth = 8427;
        /**
         * The PreferenceTheme entries run without gaps from 8428 to 8451, one per style attribute,
         * ending at yesNoPreferenceStyle.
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
    }
}
