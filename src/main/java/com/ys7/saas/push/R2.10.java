package com.ys7.saas.push;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

// Resource ID constants, grouped by resource type in the nested attr, array
// and anim classes.
public final class R2 {
  /**
   * Every field is static final with a constant initializer, so each is a compile-time constant.
   * It can therefore appear in annotation values and switch case labels, which a non-final field
   * cannot. The value is also copied into each class that reads it, so a changed number only
   * reaches callers once they are recompiled.
   */
  public static final class anim {
    /**
     * Here abc_fade_in takes 1 and the numbers step by one through ys_slide_out_top at 60, with no
     * gaps.
     */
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

  /**
   * The array numbers carry straight on from anim: the last anim is 60 and this entry is 61. No
   * value repeats across the nested classes. That lets one switch mix ids from different resource
   * types without duplicate case labels, so a new entry needs a number no other field in R2 uses.
   */
  public static final class array {
    @ArrayRes public static final int i18n_month = 61;
  }

  /**
   * Attribute numbers start at 1321 rather than continuing from 61. Within this class they still
   * step by one, ending at ys_search_view with 1450.
   */
  public static final class attr {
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
    @AttrRes public static final int toColor = 1346;
    @AttrRes public static final int toolbarId = 1347;
    @AttrRes public static final int toolbarNavigationButtonStyle = 1348;
    @AttrRes public static final int toolbarStyle = 1349;
    @AttrRes public static final int tooltipForegroundColor = 1350;
    @AttrRes public static final int tooltipFrameBackground = 1351;
    @AttrRes public static final int tooltipStyle = 1352;
    @AttrRes public static final int tooltipText = 1353;
    @AttrRes public static final int topLeftRadiusYL = 1354;
    /**
     * topLeftRadius_xYL sorts after topLeftRadiusYL because '_' has a higher character code than
     * 'Y'. The ordering is by raw character code, not by a case-insensitive or word-wise compare.
     */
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
    /**
     * updatesContinuously follows upDuration because uppercase letters sort before lowercase ones.
     * For the same reason valueFontSize and valueTextColor come before values.
     */
    @AttrRes public static final int updatesContinuously = 1402;
    @AttrRes public static final int useCompatPadding = 1403;
    @AttrRes public static final int useMaterialThemeColors = 1404;
    @AttrRes public static final int useSimpleSummaryProvider = 1405;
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
    /**
     * The ys_ entries sort last because lowercase 'y' is above every other starting letter used
     * here. New ys_ names belong at the end of the class with numbers above 1450.
     */
    @AttrRes public static final int ys_empty_view = 1448;
    @AttrRes public static final int ys_error_view = 1449;
    @AttrRes public static final int ys_search_view = 1450;
  }

}
