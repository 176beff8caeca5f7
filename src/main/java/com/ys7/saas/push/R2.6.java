package com.ys7.saas.push;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;

/**
 * Holds compile-time int constants that stand for resources, one nested class per resource kind.
 * Each field is static, final and set from a literal, so the compiler copies its value into every
 * class that reads it. If a number here changes, callers compiled against the old number keep it
 * until they are recompiled too. Because each value is a constant expression, it can appear in
 * annotation arguments and switch case labels, which a non-final or computed field could not.
 */
public final class R2 {
    /**
     * Constants for integer resources. The numbers run without gaps from 4381 to 4414, which gives
     * 34 entries (4414 - 4381 + 1). They are assigned in name order, so inserting a name shifts
     * the value of every name after it. This range does not overlap the ViewId range, so constants
     * from both classes can share one switch without duplicate case labels.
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
         * The value 4391 is the handle for this resource, not a version number. The actual version
         * is whatever the referenced resource holds.
         */
        @IntegerRes
        public static final int google_play_services_version = 4391;
        @IntegerRes
        public static final int hide_password_duration = 4392;
        /**
         * These motion entries hold handles to duration and path resources. The numbers 4393 to
         * 4399 are not milliseconds or path data.
         */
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
         * The value 4410 is the resource handle, not a port number. The port has to be read from
         * the resource this handle names. The same applies to the inspector proxy port below.
         */
        @IntegerRes
        public static final int react_native_dev_server_port = 4410;
        @IntegerRes
        public static final int react_native_inspector_proxy_port = 4411;
        @IntegerRes
        public static final int show_password_duration = 4412;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 4413;
        /**
         * This is the last integer constant, and 4414 is the top of the range. A new entry that
         * sorts after this name would take 4415.
         */
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 4414;
    }

    /**
     * Constants for view ids. The numbers run without gaps from 3382 to 3710, which gives 329
     * entries (3710 - 3382 + 1). Every value is distinct, so any two of them can be told apart in
     * a switch or a map keyed by id.
     */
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
        @IdRes
        public static final int accessibility_custom_action_0 = 3393;
        @IdRes
        public static final int accessibility_custom_action_1 = 3394;
        /**
         * Names are compared as strings, not as numbers. So accessibility_custom_action_10 through
         * _19 (3395 to 3404) come before _2 (3405), and _3 (3416) comes after _29. Code that
         * computes one of these ids by adding an index to accessibility_custom_action_0 would get
         * the wrong field for any index from 2 up. For example, 3393 + 2 = 3395, which is _10
         * rather than _2.
         */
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
        @IdRes
        public static final int action = 3430;
        /**
         * action0 sorts right after action (3430 then 3431), because a shorter name that is a
         * prefix of a longer one sorts first.
         */
        @IdRes
        public static final int action0 = 3431;
        /**
         * Within the same letter, upper case sorts before lower case. So actionDown, actionDownUp
         * and actionUp (3432 to 3434) come before action_bar (3435), since capital letters have
         * lower character codes than the underscore.
         */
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
         * The camel-case btn names (3502 to 3509) come before the btn_ names (3510 onward) for the
         * same reason: capitals sort before the underscore.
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
        @IdRes
        public static final int checked = 3551;
        @IdRes
        public static final int chip = 3552;
        /**
         * chip1 to chip3 are separate constants. Their values happen to be consecutive (3553 to
         * 3555), but only because of the name ordering. Adding a name that sorts between them
         * would break that run.
         */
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
        /**
         * divider1 and divider2 follow divider directly here (3613 to 3615). As with the chip
         * entries, this adjacency comes from name order alone.
         */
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
        /**
         * This is the last view id constant, and 3710 is the top of the range. A new entry that
         * sorts after ghost_view_holder would take 3711, and one that sorts earlier would move
         * every later value up by one.
         */
        @IdRes
        public static final int ghost_view_holder = 3710;
    }
}
