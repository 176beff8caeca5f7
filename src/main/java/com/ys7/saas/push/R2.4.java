package com.ys7.saas.push;
import androidx.annotation.StringRes;

/**
 * Holds string resource ids as plain int constants. Every field is static final with a literal
 * initializer, so each one is a compile-time constant. It can serve as a switch case label or an
 * annotation argument, and javac copies the value into each class that reads it. A changed value
 * therefore only reaches those classes after they are recompiled too.
 */
public final class R2 {
  /**
   * The lower-case nested class name follows the R.string layout, so callers write
   * R2.string.<name>. Renaming this class or a field breaks every reference by name, not just by
   * value.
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

    /**
     * The run carries straight on from 0x14af to 0x14b0 across the change of name prefix. Each
     * value here is still one more than the one before it.
     */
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

    /**
     * The value steps from 0x14ff to 0x1500 here. This is an ordinary increment of one, not a
     * jump, so the single run is unbroken.
     */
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

    /**
     * Names are used exactly as declared. Fields that differ only slightly, such as
     * ys_mine_version_formate and ys_mine_version_new, are separate ids with separate values.
     */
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
     * This is the last and largest value, 0x15a0. The run covers 0x15a0 - 0x1470 = 0x130 = 304
     * steps, so it holds 305 fields with no value used twice. Two fields sharing a value would
     * compare equal, and putting both in one switch would not compile, because duplicate case
     * labels are rejected.
     */
    @StringRes
    public static final int ys_mine_ys_app_shengming_menu_title = 0x15a0;
  }
}
