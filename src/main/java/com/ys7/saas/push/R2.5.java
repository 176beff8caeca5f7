package com.ys7.saas.push;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Every field here is a static final int set to a literal, so each one is a compile-time constant.
 * Java copies such values into the class files of the code that reads them. A changed number here
 * therefore has no effect on already compiled callers until they are rebuilt too. Because they are
 * constants, these fields may also appear in switch case labels and in annotation arguments, where
 * a non-final or computed int field would be rejected.
 */
public final class R2 {
    /**
     * Layout values rise by exactly one in name order, from 4415 to 4696, which makes 282 entries.
     * No number here reappears in the menu, plurals or string classes below, so within this file a
     * value alone identifies its entry. An entry added by hand with a guessed number could collide
     * with one of those ranges.
     */
    public static final class layout {
        /**
         * The resource-type annotations are checked by Android lint, not at runtime. Handing a
         * layout constant to a parameter marked for another resource type is reported as a lint
         * warning, but once running, each value is only an int and nothing stops the mix-up.
         */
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
     * Menu values carry on directly from the last layout value, covering 4697 to 4699 with three
     * entries.
     */
    public static final class menu {
        @MenuRes
        public static final int example_menu = 4697;
        @MenuRes
        public static final int example_menu2 = 4698;
        @MenuRes
        public static final int ucrop_menu_activity = 4699;
    }

    /**
     * The single plurals value is 4700, one past the last menu value.
     */
    public static final class plurals {
        @PluralsRes
        public static final int mtrl_badge_content_description = 4700;
    }

    /**
     * String values do not follow on from the plurals value at 4700. They start at 5851, and the
     * entries shown run to 5859, nine in all, still one apart and in name order. Code that treats
     * these constants as ranges must not assume the numbering is continuous across the nested
     * classes.
     */
    public static final class string {
        /**
         * This marker lets lint report a string constant passed where a layout, menu or plurals
         * constant is expected, and the reverse.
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
        @StringRes
        public static final int ys_ys_content_last_yzj = 5859;
    }
}
