package com.ys7.saas.push;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

// Generated resource class. It holds the styleable and style resource ID constants for the listed views and themes.
public final class R2 {

  /**
   * Every constant in this class is a static final int with a literal initializer, so the Java
   * compiler copies its value into each class that reads it. That is also what allows it in
   * annotation arguments and switch case labels, where only compile-time constants are accepted.
   * If a number here changes, a class that was compiled earlier keeps the old number until it is
   * rebuilt too.
   */
  public static final class style {
    /**
     * The StyleRes annotation lets Android lint flag a caller that passes a value from the
     * styleable group, or a plain number, where a style reference is expected. The style values
     * run without gaps from 5860 to 5963, which is 104 names.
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
     * Style numbers rise in the character-code order of the names, and every capital letter sorts
     * before the underscore. For example, Base_ThemeOverlay_AppCompat at 5932 comes before
     * Base_Theme_AppCompat at 5944. Likewise Base_Theme_AppCompat_Dialog at 5946 comes before
     * Base_Theme_AppCompat_DialogWhenLarge at 5947, which comes before
     * Base_Theme_AppCompat_Dialog_Alert at 5948.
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
   * This group covers 8958 to 8962 and 8969 to 9091, which is 5 plus 123, or 128 names. None of
   * these values falls in the style range of 5860 to 5963, so a styleable constant never compares
   * equal to a style constant. No value repeats within either group either.
   */
  public static final class styleable {
    /**
     * StyleableRes marks these values for lint in the same way StyleRes marks the style values, so
     * a styleable constant passed where a style is expected is reported, and the reverse as well.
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
    @StyleableRes
    public static final int YsGroupLayout_dividerColor = 9010;
    @StyleableRes
    public static final int YsGroupLayout_dividerHeight = 9011;
    @StyleableRes
    public static final int YsGroupLayout_dividerSidePadding = 9012;
    @StyleableRes
    public static final int YsGroupLayout_itemSelector = 9013;
    @StyleableRes
    public static final int YsTextView_fromColor = 9014;
    @StyleableRes
    public static final int YsTextView_orientation = 9015;
    @StyleableRes
    public static final int YsTextView_selected = 9016;
    @StyleableRes
    public static final int YsTextView_toColor = 9017;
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
     * The View_ entries are listed after YsTitleBar but numbered 8958 to 8962, below
     * ViewStubCompat_android_layout at 8969. The numbers in this group do not only rise in file
     * order, so look a value up by its name rather than working it out from the constant above or
     * below it.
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
     * From here on the names start with a lowercase letter, and lowercase letters sort after every
     * uppercase one. That is why androidWheelView_awv_centerTextColor at 9027 follows straight
     * after YsTitleBar_tbTitleColor at 9026.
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
    @StyleableRes
    public static final int ysSingleEditText_text = 9091;
  }
}
