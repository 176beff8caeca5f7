package com.ys7.saas.push;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holds int constants grouped by resource kind in nested classes. Each field is static final with
 * a literal initializer, so it is a compile-time constant. That lets it appear in annotation
 * arguments and switch case labels. It also means its value is copied into every class that reads
 * it, so changing a number here has no effect on callers until they are recompiled. The class is
 * final and has only static members, so nothing extends it and no instance is needed.
 */
public final class R2 {

    /**
     * Id constants for views, tags and other id resources. Names run in byte-wise ASCII order:
     * uppercase sorts before underscore, which sorts before lowercase, so tabMode precedes
     * table_name and tvCancel precedes tv_body. Values rise by exactly one per entry, from 4083 to
     * 4380, giving 298 distinct values with no gaps. Keeping both rules means a name added in the
     * middle renumbers every entry after it, and every reader of those entries must then be
     * recompiled.
     */
    public static final class ViewId {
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
        /**
         * Digit suffixes sort as characters, so space_01 and space_02 come before space_around
         * because '0' is below 'a'.
         */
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
        /**
         * text2 follows text directly and comes before textSpacerNoButtons because '2' sorts below
         * 'S'. A longer name sharing a prefix always comes after the shorter one.
         */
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
        /**
         * Names ending in an uppercase segment still follow the same byte order: useLogo comes
         * after up because 's' is above 'p'.
         */
        @IdRes
        public static final int useLogo = 4311;
        /**
         * v_cover precedes version_layout because '_' (95) is below 'e' (101), even though both
         * start with v.
         */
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
        /**
         * wrap_content and wrap_reverse come before wrapper_controls because '_' is below 'p' at
         * the fifth character.
         */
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
         * The ys entries start after the yellow ones ('s' above 'e'). Within them, the camel-case
         * names come before the underscore names because uppercase sorts below '_'.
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
         * This is the highest value in the block: 4380 = 4083 + 297 for the 298th entry. An entry
         * appended after it in name order would take 4381.
         */
        @IdRes
        public static final int zero_corner_chip = 4380;
    }

    public static final class drawable {
        /**
         * This is the lowest drawable value. It is 1255 below the first ViewId value, so the two
         * groups stay apart.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2828;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2829;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2830;
        /**
         * abc_btn_check_material comes before abc_btn_check_material_anim, since the shorter
         * prefix sorts first, and both come before abc_btn_check_to_on_mtrl_000 because 'm' is
         * below 't'.
         */
        @DrawableRes
        public static final int abc_btn_check_material = 2831;
        @DrawableRes
        public static final int abc_btn_check_material_anim = 2832;
        /**
         * Digit suffixes order these by character, so _000 precedes _015, and _00001 precedes
         * _00012 further down. Every suffix in this group has the same width, so character order
         * and numeric order agree.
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
        /**
         * abc_ic_ab_back_material precedes abc_ic_arrow_drop_right_black_24dp because 'b' is below
         * 'r' at the second letter after abc_ic_a.
         */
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
        /**
         * The star entries follow the same rule: 16dp, 36dp and 48dp rise with their values. The
         * half variants come after all three plain sizes because "half" sorts above "black".
         */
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
        /**
         * This is the highest drawable value, 2877 = 2828 + 49 for the 50th entry.
         */
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2877;
    }
}
