package com.ys7.saas.push;

import androidx.annotation.IdRes;

/**
 * Holds only compile-time int constants grouped by resource kind. Because every field is static
 * final with a literal value, javac inlines the number into any class that reads it. If a value
 * changes here, the dependent classes must be recompiled, or they keep the old number.
 */
public final class R2 {

    /**
     * Covers 372 view ids, from 3711 at the first field to 4082 at the last (4082 - 3711 + 1 =
     * 372). Each value is exactly one more than the one before, and no two fields share a value.
     * The names are sorted by plain ASCII order, so upper-case letters and digits come before '_',
     * and '_' comes before lower-case letters.
     */
    public static final class ViewId {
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

        /**
         * The fields home and homeAsUp are separate constants. A name that starts with another
         * field's name says nothing about how their values relate beyond the sort order.
         */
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

        /**
         * ivCancel sorts before iv_btn_close because 'C' (67) is below '_' (95). Any field added
         * by hand has to fit that ASCII order, or the one-step run of values breaks.
         */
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

        /**
         * l1 and l2 come before label because the digits '1' and '2' sort below 'a'. Keep that in
         * mind when looking up an id by its expected position.
         */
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

        /**
         * leftToRight (3828) sorts before left_bottom (3829) and left_top (3830) because 'T' is
         * below '_'.
         */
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

        /**
         * line1 is followed by line3 and then linear, with no line2. The values still run without
         * a gap: 3833, 3834, 3835.
         */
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

        /**
         * ll, llCbDisclaimer and llDisclaimer (3838 to 3840) all come before
         * ll_action_views_container (3841). Upper-case letters sort below '_'.
         */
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

        /**
         * pbLoading (3981) and pb_loading (3982) differ only in case and an underscore. They are
         * still two distinct ids, so picking one in place of the other points at a different view.
         */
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

        /**
         * progressBar (3995) and progress_bar (3996) are likewise separate ids despite their
         * near-identical names.
         */
        @IdRes
        public static final int progressBar = 3995;

        @IdRes
        public static final int progress_bar = 3996;

        @IdRes
        public static final int progress_circular = 3997;

        @IdRes
        public static final int progress_horizontal = 3998;

        /**
         * pullToRefreshRecyclerView ends at 3999, and the push_ group starts at exactly 4000. The
         * step of one carries across the thousand boundary like anywhere else.
         */
        @IdRes
        public static final int pullToRefreshRecyclerView = 3999;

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

        /**
         * The upper-case 'C' in push_big_pic_default_Content does not move it ahead of
         * push_big_text_notification_area. The two names already differ at 'p' versus 't'.
         */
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

        /**
         * recyclerView (4017) and recycler_view (4018) are distinct ids. Code that looks up one
         * will not find a view tagged with the other.
         */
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

        /**
         * scrollView (4067), scroll_view (4069) and scrollview (4071) are three separate ids.
         * scroll_layout (4068) and scrollable (4070) fall between them because of the ASCII
         * ordering. Matching one of them by name alone, ignoring case or underscores, would mix up
         * different values.
         */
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

        /**
         * searchView (4072) comes before the whole search_ block because 'V' sorts below '_'.
         */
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

        /**
         * End of the range at 4082. A field added after this one under the same rule would take
         * 4083, and that only holds if its name sorts after search_voice_btn.
         */
        @IdRes
        public static final int search_voice_btn = 4082;
    }
}
