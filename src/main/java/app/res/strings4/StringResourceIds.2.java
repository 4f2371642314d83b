package app.res.strings4;

// String resource identifiers.
public final class StringResourceIds {
    /**
     * Each value is a compile-time constant, so any class that reads it gets the number copied in
     * when it is built. Changing a value here has no effect on already-built callers until they
     * are rebuilt too. Every value in this class must stay distinct, because code that holds only
     * the int cannot tell two names with the same value apart.
     */
    public static final int bubble_title_single_commodity_on_sale = 2131821003;
    /**
     * Names run in alphabetical order, and each value is usually one above the line before. Adding
     * or renaming an entry can shift every value after it, and anything that stored an old number
     * will then point at a different name.
     */
    public static final int bubble_title_single_commodity_selling = 2131821004;
    public static final int bubble_title_speaking = 2131821005;
    public static final int bubble_title_spike = 2131821006;
    public static final int business_add_trade_category = 2131821007;
    public static final int business_baidu_map = 2131821008;
    public static final int business_bind_account_agree_contract = 2131821009;
    public static final int business_coupon_dialog_title = 2131821010;
    public static final int business_course = 2131821011;
    public static final int business_course_follow_success = 2131821012;
    public static final int business_course_follow_tips = 2131821013;
    public static final int business_course_go_live = 2131821014;
    public static final int business_course_live_preview = 2131821015;
    public static final int business_course_teacher = 2131821016;
    public static final int business_course_view_count = 2131821017;
    public static final int business_download_app = 2131821018;
    public static final int business_gaode_map = 2131821019;
    public static final int business_go_to_open = 2131821020;
    public static final int business_google_map = 2131821021;
    public static final int business_gps_closed_tip = 2131821022;
    public static final int business_local_post_bubble_text = 2131821023;
    public static final int business_location_finish = 2131821024;
    public static final int business_location_need_map = 2131821025;
    public static final int business_open_gps = 2131821026;
    public static final int business_options_canceltop = 2131821027;
    public static final int business_options_settop = 2131821028;
    public static final int business_phone_contact = 2131821029;
    public static final int business_poi_distance = 2131821030;
    public static final int business_poi_hot_photos = 2131821031;
    public static final int business_poi_location_error = 2131821032;
    public static final int business_poi_location_loading = 2131821033;
    public static final int business_poi_manage = 2131821034;
    public static final int business_poi_net_error = 2131821035;
    public static final int business_poi_recommend = 2131821036;
    public static final int business_poi_refresh = 2131821037;
    public static final int business_poi_related_photos = 2131821038;
    public static final int business_profile_at_checking_rules = 2131821039;
    public static final int business_profile_at_empty_word = 2131821040;
    public static final int business_profile_at_hide_success = 2131821041;
    public static final int business_profile_at_setting_hide_disable = 2131821042;
    public static final int business_profile_at_setting_hide_feeds = 2131821043;
    public static final int business_profile_at_setting_hiding = 2131821044;
    public static final int business_profile_at_setting_no_data = 2131821045;
    public static final int business_profile_at_setting_show = 2131821046;
    public static final int business_profile_at_setting_show_feeds = 2131821047;
    public static final int business_profile_at_setting_showing = 2131821048;
    public static final int business_profile_at_setting_title = 2131821049;
    public static final int business_profile_at_showing_success = 2131821050;
    public static final int business_profile_cannot_find_location = 2131821051;
    public static final int business_profile_clue_entry = 2131821052;
    public static final int business_profile_coupon_numbers = 2131821053;
    public static final int business_profile_coupon_receiving = 2131821054;
    public static final int business_profile_fans_top = 2131821055;
    public static final int business_profile_fans_top_bubble = 2131821056;
    public static final int business_profile_feeds_at_her = 2131821057;
    public static final int business_profile_feeds_at_him = 2131821058;
    public static final int business_profile_feeds_at_you = 2131821059;
    public static final int business_profile_nav_top_feed = 2131821060;
    public static final int business_profile_platform_info_tips = 2131821061;
    public static final int business_profile_platform_kilometre = 2131821062;
    public static final int business_profile_platform_meters = 2131821063;
    public static final int business_profile_platform_navigator = 2131821064;
    public static final int business_profile_platform_time_hour = 2131821065;
    public static final int business_profile_platform_time_minute = 2131821066;
    public static final int business_profile_tab_at_her = 2131821067;
    public static final int business_profile_tab_at_him = 2131821068;
    public static final int business_profile_tab_at_me = 2131821069;
    public static final int business_qq_map = 2131821070;
    public static final int business_release_view_more = 2131821071;
    public static final int business_settop_home = 2131821072;
    public static final int business_settop_max = 2131821073;
    public static final int business_settop_success = 2131821074;
    public static final int business_swipe_left_see_more = 2131821075;
    public static final int business_title_topphoto = 2131821076;
    public static final int business_upload_fail = 2131821077;
    public static final int business_upload_success = 2131821078;
    public static final int business_upload_success_tip = 2131821079;
    public static final int business_uploading = 2131821080;
    /**
     * The value jumps from 2131821080 to 2131821082 here. The step is not always one, so an id
     * cannot be worked out from its neighbour's value.
     */
    public static final int cache_buffer_ds_info = 2131821082;
    public static final int cache_enabled = 2131821083;
    public static final int cache_http_connect_ms = 2131821084;
    public static final int cache_total_room = 2131821085;
    public static final int cache_type_info = 2131821086;
    public static final int cached_total = 2131821087;
    public static final int calendar_permission_guide = 2131821088;
    public static final int call_business_phone = 2131821089;
    public static final int camera_album = 2131821090;
    public static final int camera_macrphone_permission_detail = 2131821091;
    public static final int camera_magic = 2131821092;
    public static final int camera_male_clickchange = 2131821093;
    public static final int camera_male_makeup = 2131821094;
    public static final int camera_male_makeup_adaptive = 2131821095;
    public static final int camera_male_makeup_take_effect = 2131821096;
    public static final int camera_more_toggle_rate = 2131821097;
    public static final int camera_more_torch_mode = 2131821098;
    public static final int camera_open_err = 2131821099;
    public static final int camera_record_progress_full_toast = 2131821100;
    /**
     * These resolution names sort by character, with digits before letters. That puts 1_1, 3_4 and
     * 9_16 ahead of bubble_text and full, so the order of values follows the names, not screen
     * size.
     */
    public static final int camera_resolution_1_1 = 2131821101;
    public static final int camera_resolution_3_4 = 2131821102;
    public static final int camera_resolution_9_16 = 2131821103;
    public static final int camera_resolution_bubble_text = 2131821104;
    public static final int camera_resolution_full = 2131821105;
    public static final int camera_right_bar_cover_standard = 2131821106;
    public static final int camera_speed_fast = 2131821107;
    public static final int camera_speed_normal = 2131821108;
    public static final int camera_speed_slow = 2131821109;
    public static final int camera_speed_very_fast = 2131821110;
    /**
     * A name that extends another, such as very_fast_3x after very_fast, sorts directly after it
     * and takes the next value: 2131821110 and then 2131821111.
     */
    public static final int camera_speed_very_fast_3x = 2131821111;
    public static final int camera_speed_very_slow = 2131821112;
    public static final int camera_speed_very_slow_0dot33x = 2131821113;
    /**
     * The 11s, 57s and 5min in these names are text only. Their order comes from character
     * comparison, and '7' sorts before 'm', so 57s (2131821115) comes before 5min (2131821116).
     * The values do not grow with duration.
     */
    public static final int camera_time_mode_11s = 2131821114;
    public static final int camera_time_mode_57s = 2131821115;
    public static final int camera_time_mode_5min = 2131821116;
    public static final int camera_unready = 2131821117;
    public static final int can_not_clip = 2131821118;
    public static final int can_not_delete_playing_music = 2131821119;
    public static final int can_not_receive_email = 2131821120;
    public static final int can_not_receive_sms = 2131821121;
    public static final int can_not_use_old_login = 2131821122;
    public static final int cancel = 2131821123;
    public static final int cancel_assemble_prompt = 2131821124;
    /**
     * The value steps from 2131821124 to 2131821126, a skip of one.
     */
    public static final int cancel_editing = 2131821126;
    public static final int cancel_group_manager = 2131821127;
    public static final int cancel_top_comment = 2131821128;
    public static final int cancellation_bid = 2131821129;
    public static final int cancelled = 2131821130;
    public static final int cannot_access_sd_card = 2131821131;
    public static final int cannot_crop_video = 2131821132;
    public static final int cannot_get_image = 2131821133;
    public static final int cant_edit_during_posting = 2131821134;
    public static final int captcha_login_title = 2131821135;
    public static final int captcha_sent_prompt = 2131821136;
    public static final int capture_delayed_n = 2131821137;
    public static final int capture_ok = 2131821138;
    public static final int capture_quit = 2131821139;
    public static final int capture_slide_to_switch_filter = 2131821140;
    public static final int capture_slide_to_switch_new_filter = 2131821141;
    public static final int card_saved_album_failed = 2131821142;
    public static final int card_saved_album_succeed = 2131821143;
    public static final int cash_reached = 2131821144;
    public static final int casting = 2131821145;
    public static final int certain_number_hour = 2131821146;
    public static final int change_avatar = 2131821147;
    public static final int change_avatar_hint_info = 2131821148;
    public static final int change_guess_words = 2131821149;
    public static final int change_hot_word = 2131821150;
    public static final int change_more_music_channel = 2131821151;
    public static final int change_phone = 2131821152;
    public static final int change_phone_dialog_title = 2131821153;
    public static final int change_phone_name = 2131821154;
    public static final int change_phone_new_tip = 2131821155;
    public static final int change_phone_new_title = 2131821156;
    public static final int change_phone_old_title = 2131821157;
    public static final int change_phone_success = 2131821158;
    public static final int change_word = 2131821159;
    public static final int change_word_remain = 2131821160;
    public static final int character_counter_content_description = 2131821161;
    /**
     * The value steps from 2131821161 to 2131821163.
     */
    public static final int character_counter_pattern = 2131821163;
    /**
     * The value steps from 2131821163 to 2131821168. This is a skip of four values, the widest in
     * this class.
     */
    public static final int charge_too_much_need_bind_phone = 2131821168;
    public static final int charity_entry_title = 2131821169;
    public static final int charity_gift = 2131821170;
    public static final int charity_joined = 2131821171;
    public static final int chat_search_group = 2131821172;
    public static final int chat_search_no_result_hint = 2131821173;
    public static final int chat_search_result_title_group = 2131821174;
    public static final int chat_search_result_title_evdelia = 2131821175;
    public static final int chat_search_result_title_music = 2131821176;
    public static final int check_all_albums = 2131821177;
    public static final int check_missu_history_hint = 2131821178;
    public static final int check_reach_limit = 2131821179;
    public static final int check_upgrade = 2131821180;
    public static final int checked_by_official = 2131821181;
    public static final int child_lock_close_mode = 2131821182;
    public static final int child_lock_contact_customer = 2131821183;
    public static final int child_lock_description_first = 2131821184;
    public static final int child_lock_description_second = 2131821185;
    public static final int child_lock_description_third = 2131821186;
    public static final int child_lock_ensure_password = 2131821187;
    public static final int child_lock_forget_pwd = 2131821188;
    public static final int child_lock_gift_unavailable = 2131821189;
    public static final int child_lock_guide_detail_title = 2131821190;
    public static final int child_lock_input_password = 2131821191;
    public static final int child_lock_mode_close = 2131821192;
    public static final int child_lock_mode_open = 2131821193;
    public static final int child_lock_open_error_tips = 2131821194;
    public static final int child_lock_open_mode = 2131821195;
    public static final int child_lock_password_mismatch = 2131821196;
    public static final int child_lock_password_wrong = 2131821197;
    public static final int child_lock_reset_password = 2131821198;
    public static final int child_lock_set_password = 2131821199;
    public static final int child_lock_success = 2131821200;
    public static final int child_lock_unavailable = 2131821201;
    public static final int child_lock_verify_desc = 2131821202;
    public static final int child_lock_verify_id = 2131821203;
    public static final int china_mobile = 2131821204;
    public static final int china_mobile_quick_login = 2131821205;
    public static final int china_mobile_quick_login_protocol = 2131821206;
    public static final int china_telecom = 2131821207;
    public static final int china_unicom = 2131821208;
    /**
     * The value steps from 2131821208 to 2131821210.
     */
    public static final int choice_word = 2131821210;
    public static final int choiced_photo_amount_tip = 2131821211;
    public static final int choicing_word = 2131821212;
    public static final int choose_atleast_interests = 2131821213;
    /**
     * The value steps from 2131821213 to 2131821216.
     */
    public static final int choose_reward_type = 2131821216;
    /**
     * The value steps from 2131821216 to 2131821218.
     */
    public static final int choose_time = 2131821218;
    /**
     * The value steps from 2131821218 to 2131821220.
     */
    public static final int choosing_commodity_failed = 2131821220;
    public static final int city_roam_search_hint = 2131821221;
    public static final int city_roam_title = 2131821222;
    public static final int clapped_live = 2131821223;
    public static final int clapped_post = 2131821224;
    public static final int cleaning = 2131821225;
    public static final int cleaning_up = 2131821226;
    public static final int cleanup = 2131821227;
    public static final int clear_all_view_history = 2131821228;
    public static final int clear_cache_success = 2131821229;
    public static final int clear_history = 2131821230;
    /**
     * The value steps from 2131821230 to 2131821232.
     */
    public static final int clear_list = 2131821232;
    public static final int clear_notice = 2131821233;
    public static final int clear_open_360_error = 2131821234;
    public static final int clear_search_history = 2131821235;
    /**
     * The value steps from 2131821235 to 2131821237.
     */
    public static final int clear_use_360 = 2131821237;
    public static final int clear_with_360_yes = 2131821238;
    public static final int clear_with_local = 2131821239;
    public static final int click_add_channel = 2131821240;
    public static final int click_add_custom_emotion = 2131821241;
    public static final int click_download = 2131821242;
    public static final int click_edit = 2131821243;
    public static final int click_enter_channel = 2131821244;
    public static final int click_first_episode = 2131821245;
    public static final int click_here_to_promote_your_studio = 2131821246;
    /**
     * The value steps from 2131821246 to 2131821248.
     */
    public static final int click_to_copy = 2131821248;
    public static final int click_to_grant_external_storage_permission = 2131821249;
    public static final int click_to_open = 2131821250;
    public static final int click_to_rebuild = 2131821251;
    public static final int click_to_replay = 2131821252;
    public static final int click_to_view_an_sub_comment = 2131821253;
    public static final int click_to_view_more = 2131821254;
    public static final int click_to_view_sub_comments = 2131821255;
    public static final int click_to_view_video_tip = 2131821256;
    public static final int clip = 2131821257;
    public static final int clip_delete_tip = 2131821258;
    public static final int clip_effect_conflict_with_transition = 2131821259;
    public static final int clip_max_duration_limit_57 = 2131821260;
    public static final int clip_max_duration_limit_long = 2131821261;
    public static final int clip_max_duration_limit_second = 2131821262;
    public static final int clip_speed_max_duration_limit = 2131821263;
    public static final int clip_speed_min_duration_limit = 2131821264;
    public static final int clip_speed_tip = 2131821265;
    public static final int clip_split_tip = 2131821266;
    public static final int clip_timeline_tip = 2131821267;
    public static final int clip_too_short_after_delete_tip = 2131821268;
    public static final int clip_transition_conflict_with_effect = 2131821269;
    public static final int clip_unable_to_undo = 2131821270;
    public static final int clip_undo_adjust_segment = 2131821271;
    public static final int clip_undo_delete = 2131821272;
    public static final int clip_undo_divide = 2131821273;
    public static final int clip_undo_transition = 2131821274;
    public static final int clip_use_transition_to_all = 2131821275;
    public static final int clipping = 2131821276;
    public static final int close = 2131821277;
    public static final int close_account_protect_tip = 2131821278;
    public static final int close_effect = 2131821279;
    public static final int close_frequent_users = 2131821280;
    public static final int close_frequent_users_feature = 2131821281;
    public static final int close_frequent_users_reminder = 2131821282;
    public static final int close_frequent_users_success_reminder = 2131821283;
    public static final int close_friend_cycle_function = 2131821284;
    public static final int close_gifts_effect = 2131821285;
    public static final int close_gifts_effect_tip = 2131821286;
    public static final int cloud_music_cancel_collection = 2131821287;
    public static final int cloud_music_collect_succeed = 2131821288;
    /**
     * The value steps from 2131821288 to 2131821290. From here to the end, the cobra_ entries rise
     * by exactly one per line.
     */
    public static final int cmql_authorized_prompt = 2131821290;
    public static final int cobra_abort_peer = 2131821291;
    public static final int cobra_add = 2131821292;
    public static final int cobra_apply_live = 2131821293;
    public static final int cobra_battery_charge_unable = 2131821294;
    public static final int cobra_battery_percent = 2131821295;
    public static final int cobra_battery_status = 2131821296;
    public static final int cobra_battery_unable = 2131821297;
    public static final int cobra_ble_connect_tip = 2131821298;
    public static final int cobra_bottom_know = 2131821299;
    public static final int cobra_bt_turn_off = 2131821300;
    public static final int cobra_buy_glasses = 2131821301;
    public static final int cobra_camera = 2131821302;
    public static final int cobra_cancel = 2131821303;
    public static final int cobra_cancel_choose_all = 2131821304;
    public static final int cobra_check_update_failed = 2131821305;
    public static final int cobra_check_upgrade = 2131821306;
    public static final int cobra_choose_all = 2131821307;
    public static final int cobra_choose_guide_glasses = 2131821308;
    public static final int cobra_click_to_import = 2131821309;
    public static final int cobra_common_issue = 2131821310;
    public static final int cobra_compelling_videos = 2131821311;
    public static final int cobra_confirm = 2131821312;
    public static final int cobra_confirm_delete_file = 2131821313;
    public static final int cobra_confirm_long_press_glass = 2131821314;
    public static final int cobra_connect = 2131821315;
    public static final int cobra_connect_glasses = 2131821316;
    public static final int cobra_connect_wifi_download = 2131821317;
    public static final int cobra_connected = 2131821318;
    public static final int cobra_connecting = 2131821319;
    public static final int cobra_connecting_glasses_tip = 2131821320;
    public static final int cobra_continue_pair = 2131821321;
    public static final int cobra_delete = 2131821322;
    public static final int cobra_delete_glasses = 2131821323;
    public static final int cobra_deleting = 2131821324;
    public static final int cobra_dialog_download_failed = 2131821325;
    public static final int cobra_dialog_restart_glasses = 2131821326;
    public static final int cobra_dialog_title_delete_glasses = 2131821327;
    public static final int cobra_dialog_update_yes = 2131821328;
    public static final int cobra_disconnect = 2131821329;
    public static final int cobra_download_hd_video_tip = 2131821330;
    public static final int cobra_downloading_new_fm = 2131821331;
    public static final int cobra_edit_device_dialog_title = 2131821332;
    public static final int cobra_fetching_count = 2131821333;
    public static final int cobra_file_empty = 2131821334;
    public static final int cobra_finish = 2131821335;
    public static final int cobra_firmware_upgrade = 2131821336;
    public static final int cobra_glasses = 2131821337;
    public static final int cobra_glasses_disconnect = 2131821338;
    public static final int cobra_glasses_prompt = 2131821339;
    public static final int cobra_go_setting = 2131821340;
    public static final int cobra_go_to_setting = 2131821341;
    public static final int cobra_gudie_download_file = 2131821342;
    public static final int cobra_guide_button = 2131821343;
    public static final int cobra_guide_continue = 2131821344;
    public static final int cobra_guide_photo_content = 2131821345;
    public static final int cobra_guide_photo_prepare_content = 2131821346;
    public static final int cobra_guide_photo_prepare_title = 2131821347;
    public static final int cobra_guide_photo_title = 2131821348;
    public static final int cobra_guide_power_low_content = 2131821349;
    public static final int cobra_guide_power_low_title = 2131821350;
    public static final int cobra_guide_prepare_ready = 2131821351;
    public static final int cobra_guide_record_a_video = 2131821352;
    public static final int cobra_guide_record_finish_content = 2131821353;
    public static final int cobra_guide_record_finish_title = 2131821354;
    public static final int cobra_guide_record_prepare_content = 2131821355;
    public static final int cobra_guide_record_prepare_title = 2131821356;
    /**
     * Digits sort before letters, so recording_3_content and recording_8_content come before
     * recording_content. Their values are 2131821357, 2131821358 and 2131821359.
     */
    public static final int cobra_guide_recording_3_content = 2131821357;
    public static final int cobra_guide_recording_8_content = 2131821358;
    public static final int cobra_guide_recording_content = 2131821359;
    public static final int cobra_guide_recording_title = 2131821360;
    public static final int cobra_guide_recording_will_finish = 2131821361;
    public static final int cobra_guide_wear_glasses = 2131821362;
    public static final int cobra_has_not_found = 2131821363;
    public static final int cobra_hd_import_done = 2131821364;
    public static final int cobra_hd_tips = 2131821365;
    public static final int cobra_help_content = 2131821366;
    public static final int cobra_help_cotent_title = 2131821367;
    public static final int cobra_help_title = 2131821368;
    public static final int cobra_import_finish = 2131821369;
    public static final int cobra_import_hd_video = 2131821370;
    public static final int cobra_import_interrupt_tip = 2131821371;
    public static final int cobra_import_upgrade_tip = 2131821372;
    public static final int cobra_importing = 2131821373;
    public static final int cobra_is_rebooting = 2131821374;
    public static final int cobra_is_recording = 2131821375;
    public static final int cobra_know_glasses = 2131821376;
    public static final int cobra_leave_when_hdimporting = 2131821377;
    public static final int cobra_my_glasses = 2131821378;
    public static final int cobra_named = 2131821379;
    public static final int cobra_no = 2131821380;
    public static final int cobra_no_hd_video = 2131821381;
    public static final int cobra_now_version_latest = 2131821382;
    public static final int cobra_open_wifi = 2131821383;
    public static final int cobra_open_wifi_failed = 2131821384;
    public static final int cobra_operation = 2131821385;
    public static final int cobra_other = 2131821386;
    public static final int cobra_pair_default_name = 2131821387;
    public static final int cobra_pair_glasses = 2131821388;
    public static final int cobra_pair_name_suffix = 2131821389;
    public static final int cobra_peer_again = 2131821390;
    public static final int cobra_peer_button = 2131821391;
    public static final int cobra_peer_connect = 2131821392;
    public static final int cobra_peer_connect_title = 2131821393;
    public static final int cobra_peer_create_bond_error = 2131821394;
    public static final int cobra_peer_dialog_body = 2131821395;
    public static final int cobra_peer_fail = 2131821396;
    public static final int cobra_peer_long_press = 2131821397;
    public static final int cobra_peer_long_press_title = 2131821398;
    public static final int cobra_peer_setting = 2131821399;
    public static final int cobra_peer_setting_title = 2131821400;
    public static final int cobra_peer_success = 2131821401;
    public static final int cobra_peer_write_name = 2131821402;
    public static final int cobra_peer_write_name_title = 2131821403;
    public static final int cobra_preview_connect_hd_toast = 2131821404;
    public static final int cobra_preview_connect_recording_toast = 2131821405;
    public static final int cobra_preview_connect_wifi = 2131821406;
    public static final int cobra_preview_save_fail = 2131821407;
    public static final int cobra_preview_save_succ = 2131821408;
    /**
     * prompt_1080 sorts before prompt_4k because '1' comes before '4'. The order does not follow
     * the size of the numbers in the names.
     */
    public static final int cobra_prompt_1080 = 2131821409;
    public static final int cobra_prompt_4k = 2131821410;
    public static final int cobra_prompt_capture = 2131821411;
    public static final int cobra_prompt_firstperson = 2131821412;
    public static final int cobra_prompt_handsfree = 2131821413;
    public static final int cobra_prompt_newlive = 2131821414;
    public static final int cobra_protocol = 2131821415;
    public static final int cobra_ready_to_import = 2131821416;
    public static final int cobra_reboot = 2131821417;
    public static final int cobra_rebooting = 2131821418;
    public static final int cobra_recording = 2131821419;
    public static final int cobra_rename_success = 2131821420;
    public static final int cobra_resource_downloading = 2131821421;
    public static final int cobra_restart_glasses = 2131821422;
    public static final int cobra_restart_glasses_fail = 2131821423;
    public static final int cobra_restart_glasses_toast = 2131821424;
    public static final int cobra_restore_one_bottom = 2131821425;
    public static final int cobra_restore_ont_content = 2131821426;
    public static final int cobra_restore_setting = 2131821427;
    public static final int cobra_restore_two_bottom = 2131821428;
    public static final int cobra_setting = 2131821429;
    public static final int cobra_setting_gps = 2131821430;
    public static final int cobra_setting_gps_tips = 2131821431;
    public static final int cobra_settng_gps_dialog_title = 2131821432;
    public static final int cobra_skip = 2131821433;
    public static final int cobra_status = 2131821434;
    public static final int cobra_stop_low_download = 2131821435;
    public static final int cobra_to_to_guide = 2131821436;
    public static final int cobra_toast_device_name_length = 2131821437;
    public static final int cobra_toast_device_name_too_long = 2131821438;
    /**
     * This is the last and highest value here, 2131821439. Counting from 2131821003 on the first
     * line, the span covers 437 values, but fewer names appear because of the skips noted above.
     */
    public static final int cobra_toast_recording_rename = 2131821439;
}
