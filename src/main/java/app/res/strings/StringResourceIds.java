package app.res.strings;

// String resource ID constants, mapping resource names to their integer IDs.
public final class StringResourceIds {
  /**
   * All of these are compile-time constants, so javac copies each number into every class that
   * reads it. After changing a value, every caller must be recompiled, or it keeps the old number.
   * Because they are constants, they can also be used as case labels in a switch. Every value
   * shares the high 16 bits 0x7f11 and differs only in the low 16 bits. The top byte 0x7f is below
   * 0x80, so each int is positive: 0x7f110000 is 127 * 16777216 + 17 * 65536 = 2131820544. The
   * values rise strictly down the class, so no two constants share an ID.
   */
  public static final int a_cache = 0x7f110000;

  public static final int a_delay = 0x7f110001;

  public static final int abandon_group_data_modification = 0x7f110002;

  public static final int abc_action_bar_home_description = 0x7f110003;

  public static final int abc_action_bar_up_description = 0x7f110004;

  public static final int abc_action_menu_overflow_description = 0x7f110005;

  public static final int abc_action_mode_done = 0x7f110006;

  public static final int abc_activity_chooser_view_see_all = 0x7f110007;

  public static final int abc_activitychooserview_choose_application = 0x7f110008;

  public static final int abc_capital_off = 0x7f110009;

  public static final int abc_capital_on = 0x7f11000a;

  public static final int abc_menu_alt_shortcut_label = 0x7f11000b;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000c;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000d;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000e;

  public static final int abc_menu_function_shortcut_label = 0x7f11000f;

  public static final int abc_menu_meta_shortcut_label = 0x7f110010;

  public static final int abc_menu_shift_shortcut_label = 0x7f110011;

  public static final int abc_menu_space_shortcut_label = 0x7f110012;

  public static final int abc_menu_sym_shortcut_label = 0x7f110013;

  public static final int abc_prepend_shortcut_label = 0x7f110014;

  public static final int abc_search_hint = 0x7f110015;

  public static final int abc_searchview_description_clear = 0x7f110016;

  public static final int abc_searchview_description_query = 0x7f110017;

  public static final int abc_searchview_description_search = 0x7f110018;

  public static final int abc_searchview_description_submit = 0x7f110019;

  public static final int abc_searchview_description_voice = 0x7f11001a;

  public static final int abc_shareactionprovider_share_with = 0x7f11001b;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001c;

  public static final int abc_toolbar_collapse_description = 0x7f11001d;

  /**
   * The low half jumps here from 0x001d to 0x0028. The 10 values 0x7f11001e through 0x7f110027
   * have no constant in this class. An ID therefore cannot be found by adding an offset to a
   * neighbour or by counting entries above it.
   */
  public static final int about_title = 0x7f110028;

  public static final int about_us_copyright = 0x7f110029;

  public static final int about_us_detail = 0x7f11002a;

  public static final int about_us_privacy_policy = 0x7f11002b;

  public static final int accept = 0x7f11002c;

  public static final int accept_and_continue = 0x7f11002d;

  public static final int accessibility_login_email = 0x7f11002e;

  public static final int accessibility_login_phone = 0x7f11002f;

  public static final int accessibility_login_qq = 0x7f110030;

  public static final int accessibility_login_show_password = 0x7f110031;

  public static final int accessibility_login_wechat = 0x7f110032;

  public static final int accessibility_login_weibo = 0x7f110033;

  public static final int accessibility_menu = 0x7f110034;

  public static final int accessibility_moment_cancel_like = 0x7f110035;

  public static final int accessibility_moment_like = 0x7f110036;

  public static final int accessibility_moment_photo = 0x7f110037;

  public static final int accessibility_music_collect = 0x7f110038;

  public static final int accessibility_music_collect_selected = 0x7f110039;

  public static final int accessibility_music_pause = 0x7f11003a;

  public static final int accessibility_music_play = 0x7f11003b;

  public static final int accessibility_user_post_format = 0x7f11003c;

  public static final int account_already_login = 0x7f11003d;

  /**
   * 0x7f11003e is skipped between account_already_login and this entry. Gaps can fall inside a
   * group of names with the same prefix, not only between groups.
   */
  public static final int account_and_security_title = 0x7f11003f;

  public static final int account_appeal = 0x7f110040;

  public static final int account_appeal_2 = 0x7f110041;

  public static final int account_canceled = 0x7f110042;

  public static final int account_canceled_to_mainpage = 0x7f110043;

  public static final int account_exception_title = 0x7f110044;

  public static final int account_is_stolen_please_bind_phone = 0x7f110045;

  public static final int account_is_stolen_please_change_password = 0x7f110046;

  public static final int account_protected = 0x7f110049;

  public static final int account_ptotect_need_bindphone = 0x7f11004a;

  public static final int account_security = 0x7f11004c;

  public static final int account_security_open_alert = 0x7f11004d;

  public static final int account_security_open_description = 0x7f11004e;

  public static final int account_title = 0x7f11004f;

  public static final int account_unprotected = 0x7f110050;

  public static final int account_unregister_tips = 0x7f110051;

  public static final int account_verify_phone_message = 0x7f110053;

  public static final int acquaintance_find_more_friends = 0x7f110056;

  public static final int acquaintance_title = 0x7f110057;

  public static final int acquaintance_trace_friends_detail = 0x7f110058;

  public static final int actionbar_title_select_lyrics = 0x7f110059;

  public static final int actionbar_title_select_music_style = 0x7f11005a;

  public static final int activity_disabled_for_system_version = 0x7f11005b;

  public static final int activity_is_so_hot_and_no_more_content = 0x7f11005c;

  public static final int activity_not_found_error = 0x7f11005d;

  public static final int activity_tag_tip = 0x7f11005e;

  public static final int ad_actionbar_open_installed_app = 0x7f11005f;

  public static final int ad_already_downloaded = 0x7f110060;

  public static final int ad_app_description = 0x7f110061;

  public static final int ad_app_description_title = 0x7f110062;

  public static final int ad_app_download_num = 0x7f110063;

  public static final int ad_app_download_num_hundred_billion = 0x7f110064;

  public static final int ad_app_download_num_ten_thousand = 0x7f110065;

  public static final int ad_app_funcion_not_support = 0x7f110066;

  public static final int ad_app_tip_yes = 0x7f110067;

  public static final int ad_app_update_time = 0x7f110068;

  public static final int ad_app_version = 0x7f110069;

  public static final int ad_collection_input_name = 0x7f11006a;

  public static final int ad_collection_input_number = 0x7f11006b;

  public static final int ad_collection_submit_success = 0x7f11006c;

  public static final int ad_collection_wrong_number_indicator = 0x7f11006d;

  public static final int ad_conversion_task_activate_failed_toast = 0x7f11006e;

  public static final int ad_download_center_close = 0x7f11006f;

  public static final int ad_download_center_continue = 0x7f110070;

  public static final int ad_download_center_delete = 0x7f110071;

  public static final int ad_download_center_download_again = 0x7f110072;

  public static final int ad_download_center_download_complete = 0x7f110073;

  public static final int ad_download_center_downloading = 0x7f110074;

  public static final int ad_download_center_downloading_count = 0x7f110075;

  public static final int ad_download_center_expand = 0x7f110076;

  public static final int ad_download_center_fail = 0x7f110077;

  public static final int ad_download_center_install = 0x7f110078;

  public static final int ad_download_center_install_all = 0x7f110079;

  public static final int ad_download_center_pausing = 0x7f11007a;

  public static final int ad_download_center_pending_install_count = 0x7f11007b;

  public static final int ad_download_center_title = 0x7f11007c;

  public static final int ad_downloading = 0x7f11007d;

  public static final int ad_fans_top_delete_tip = 0x7f11007e;

  public static final int ad_fans_top_privacy_set_tip = 0x7f11007f;

  public static final int ad_kuaixiang_guajian_more_detail = 0x7f110080;

  public static final int ad_kuaixiang_guajian_recommend = 0x7f110081;

  public static final int ad_makeup = 0x7f110082;

  public static final int ad_makeup_hint = 0x7f110083;

  public static final int ad_makeup_screen_share = 0x7f110084;

  public static final int ad_makeup_screenshot_saved = 0x7f110085;

  public static final int ad_nested_web_indicator = 0x7f110086;

  public static final int ad_ordered_app_label_tip = 0x7f110087;

  public static final int ad_ordered_app_toast = 0x7f110088;

  public static final int ad_privacy_about = 0x7f110089;

  public static final int ad_privacy_about_app = 0x7f11008a;

  public static final int ad_privacy_default_h5_risk_tip = 0x7f11008b;

  public static final int ad_res_preload = 0x7f11008c;

  public static final int ad_social_forbid_actions_on_photo = 0x7f11008d;

  public static final int ad_social_photo_summary_recommend = 0x7f11008e;

  public static final int ad_storage_permission_fail = 0x7f11008f;

  public static final int ad_storage_permission_fail_message = 0x7f110090;

  public static final int ad_storage_permission_not_open = 0x7f110091;

  public static final int ad_storage_permission_open = 0x7f110092;

  public static final int ad_storage_permission_open_message = 0x7f110093;

  public static final int ad_storage_permission_request_message = 0x7f110094;

  public static final int ad_storage_permission_retry = 0x7f110095;

  public static final int ad_video_award_exit_dialog_title = 0x7f110096;

  public static final int ad_you_may_like = 0x7f110097;

  /**
   * The values follow the names sorted by character code. Because '_' (0x5F) sorts before any
   * lowercase letter, ad_you_may_like at 0x7f110097 comes just before add at 0x7f110098, and
   * a_delay comes before abandon_group_data_modification. A name that is a prefix of another sorts
   * first, so add precedes add_black_prompt. Between those two, the values 0x7f110099 through
   * 0x7f11009c are skipped.
   */
  public static final int add = 0x7f110098;

  public static final int add_black_prompt = 0x7f11009d;

  public static final int add_blacklist = 0x7f11009e;

  public static final int add_calendar_success_tip = 0x7f11009f;

  public static final int add_comment_success = 0x7f1100a0;

  public static final int add_friends = 0x7f1100a1;

  public static final int add_group_admin = 0x7f1100a2;

  public static final int add_group_manager = 0x7f1100a3;

  public static final int add_group_photo = 0x7f1100a4;

  public static final int add_keyword_to_block = 0x7f1100a5;

  public static final int add_new_topic = 0x7f1100a6;

  public static final int add_new_user = 0x7f1100a7;

  public static final int add_recommendation_title = 0x7f1100a8;

  public static final int add_sensitive_word = 0x7f1100a9;

  public static final int add_success_tip = 0x7f1100aa;

  public static final int add_switch_account = 0x7f1100ab;

  public static final int add_to_blacklist_already = 0x7f1100ac;

  public static final int add_to_blacklist_successfully = 0x7f1100ad;

  public static final int add_transition_duration_too_short = 0x7f1100ae;

  public static final int adding_succeed = 0x7f1100af;

  public static final int address_book = 0x7f1100b0;

  public static final int adjust_tone_reverberation_hint = 0x7f1100b1;

  public static final int adjust_volume_hint = 0x7f1100b2;

  public static final int admire_kwaicoin = 0x7f1100b3;

  public static final int admire_kwaicoin_abnormal = 0x7f1100b4;

  public static final int admire_kwaicoin_amount = 0x7f1100b5;

  public static final int admire_kwaicoin_photo = 0x7f1100b6;

  public static final int admire_kwaicoin_record = 0x7f1100b7;

  public static final int admire_kwaicoin_success = 0x7f1100b8;

  public static final int advanced_edit = 0x7f1100b9;

  public static final int advertisement = 0x7f1100ba;

  public static final int aenc_init = 0x7f1100bb;

  public static final int affect_ktv_quality_hint = 0x7f1100bc;

  public static final int after_first_frame_decode = 0x7f1100bd;

  public static final int after_s_can_complete_task = 0x7f1100be;

  public static final int afternoon = 0x7f1100bf;

  public static final int aggregate_pymk = 0x7f1100c0;

  public static final int agreed_tip = 0x7f1100c3;

  public static final int ai_cut_click_to_retry = 0x7f1100c4;

  public static final int ai_cut_device_unsupported = 0x7f1100c5;

  public static final int ai_cut_loading_cancel = 0x7f1100c6;

  public static final int ai_cut_loading_description_0 = 0x7f1100c7;

  public static final int ai_cut_loading_description_1 = 0x7f1100c8;

  public static final int ai_cut_loading_description_2 = 0x7f1100c9;

  public static final int ai_cut_loading_description_3 = 0x7f1100ca;

  public static final int ai_cut_loading_retry = 0x7f1100cb;

  public static final int ai_cut_manual_edit = 0x7f1100cc;

  public static final int ai_cut_music_download_failed = 0x7f1100cd;

  public static final int ai_cut_no_network = 0x7f1100ce;

  public static final int ai_cut_style_download_failed = 0x7f1100cf;

  public static final int ai_cut_style_not_use_preselect = 0x7f1100d0;

  public static final int ai_cut_style_original = 0x7f1100d1;

  public static final int ai_cut_tag = 0x7f1100d2;

  public static final int album_aggregation_tips = 0x7f1100d3;

  public static final int album_discard_edit_discard = 0x7f1100d4;

  public static final int album_discard_edit_message = 0x7f1100d5;

  public static final int album_draft = 0x7f1100d6;

  public static final int album_file_not_found = 0x7f1100d7;

  public static final int album_list_privacy_hint = 0x7f1100d8;

  public static final int album_max_photo_select_count = 0x7f1100d9;

  public static final int album_max_select_count = 0x7f1100da;

  public static final int album_movie_duration = 0x7f1100db;

  public static final int album_no_selected_tip = 0x7f1100dc;

  public static final int album_no_space_tip = 0x7f1100dd;

  public static final int album_quick_locator_guide_tip = 0x7f1100e0;

  public static final int album_quick_locator_today = 0x7f1100e1;

  public static final int album_quick_locator_xday = 0x7f1100e2;

  public static final int album_quick_locator_xmonth = 0x7f1100e3;

  public static final int album_quick_locator_xyear = 0x7f1100e4;

  public static final int album_quick_locator_yesterday = 0x7f1100e5;

  public static final int album_selected_media_mixed = 0x7f1100e7;

  public static final int album_slide_up_text_tips = 0x7f1100e8;

  public static final int album_tab_tiltle_all = 0x7f1100e9;

  public static final int alert_got_it = 0x7f1100ea;

  public static final int alert_info = 0x7f1100eb;

  public static final int alipay = 0x7f1100ec;

  public static final int alipay_recharge = 0x7f1100ed;

  public static final int all = 0x7f1100ee;

  public static final int all_channels = 0x7f1100ef;

  public static final int all_following = 0x7f1100f0;

  public static final int all_people = 0x7f1100f1;

  public static final int all_people_comment_new = 0x7f1100f2;

  public static final int all_photos = 0x7f1100f3;

  public static final int all_search_history = 0x7f1100f4;

  public static final int all_videos = 0x7f1100f5;

  public static final int allow_member_invite_others = 0x7f1100f6;

  public static final int allow_only_one_video = 0x7f1100f7;

  public static final int allow_others_save_frame_with_me = 0x7f1100f8;

  public static final int allow_others_use_sound_track = 0x7f1100f9;

  public static final int allow_to_camera_permisson_guide = 0x7f1100fa;

  public static final int allow_to_microphone_permission_guide = 0x7f1100fb;

  public static final int allow_to_photos_permission_guide = 0x7f1100fc;

  public static final int allow_use_my_magic = 0x7f1100fd;

  public static final int allowed_to_camera_permisson_guide = 0x7f1100fe;

  public static final int allowed_to_microphone_permission_guide = 0x7f1100ff;

  public static final int already_liked = 0x7f110100;

  public static final int already_liked_this_feed = 0x7f110101;

  public static final int already_pking = 0x7f110102;

  public static final int already_share_followers = 0x7f110103;

  public static final int already_to_the_bottom = 0x7f110104;

  public static final int already_to_the_top = 0x7f110105;

  public static final int anchor_deal_with_you = 0x7f110106;

  public static final int anchor_end_musicstation_reco_desc = 0x7f110107;

  public static final int anchor_end_musicstation_reco_title = 0x7f110108;

  public static final int and = 0x7f110109;

  public static final int antispam_verify_using_face_recognition = 0x7f11010a;

  public static final int antman_live_chat_reject = 0x7f11010b;

  public static final int aout_info = 0x7f11010c;

  public static final int app_about_us = 0x7f11010e;

  public static final int app_name = 0x7f11010f;

  public static final int app_review_title = 0x7f110112;

  public static final int app_score = 0x7f110113;

  public static final int app_title = 0x7f110114;

  public static final int appbar_scrolling_view_behavior = 0x7f110118;

  public static final int applied = 0x7f110119;

  public static final int applied_successfully = 0x7f11011a;

  public static final int apply_bind_phone_broadcast = 0x7f11011b;

  public static final int apply_bind_phone_protection = 0x7f11011c;

  public static final int apply_bind_phone_real_name = 0x7f11011d;

  public static final int apply_bind_phone_recharge = 0x7f11011e;

  public static final int apply_bind_phone_security = 0x7f11011f;

  public static final int apply_live_chat = 0x7f110120;

  public static final int are_you_satified_with_course = 0x7f110121;

  public static final int are_you_sure_remove_topic_feed = 0x7f110122;

  public static final int are_you_sure_to_remove = 0x7f110123;

  public static final int are_you_sure_to_unblock = 0x7f110124;

  public static final int article_detail_empty_comment_hint = 0x7f110125;

  public static final int article_view_count = 0x7f110126;

  public static final int ask_closed_by_author = 0x7f110127;

  public static final int ask_recall_msg = 0x7f110128;

  public static final int at_audience_he = 0x7f110129;

  public static final int at_audience_she = 0x7f11012a;

  public static final int at_least_two_tip = 0x7f11012b;

  public static final int at_reach_limit = 0x7f11012c;

  public static final int audience_delete_video = 0x7f11012d;

  public static final int audience_enter_room_detail_tips_disable = 0x7f11012e;

  public static final int audience_enter_room_detail_tips_enable = 0x7f11012f;

  public static final int audience_video_continue_publish = 0x7f110130;

  public static final int audience_whether_to_delete_video = 0x7f110131;

  public static final int audio_codec = 0x7f110132;

  public static final int audio_live = 0x7f110133;

  public static final int audio_live_first_message = 0x7f110134;

  public static final int audio_live_placeholder = 0x7f110135;

  public static final int audio_record_pause_tip = 0x7f110136;

  public static final int audio_record_time_limit = 0x7f110137;

  public static final int auth_grant_allow = 0x7f110138;

  public static final int auth_grant_avatar = 0x7f110139;

  public static final int auth_grant_complete = 0x7f11013a;

  public static final int auth_grant_create_info = 0x7f11013b;

  public static final int auth_grant_create_phone = 0x7f11013c;

  public static final int auth_grant_get_verification = 0x7f11013d;

  public static final int auth_grant_input_nickname = 0x7f11013e;

  public static final int auth_grant_input_phone = 0x7f11013f;

  public static final int auth_grant_input_verification = 0x7f110140;

  public static final int auth_grant_kuaishou = 0x7f110141;

  public static final int auth_grant_limit_info = 0x7f110142;

  public static final int auth_grant_limit_phone = 0x7f110143;

  public static final int auth_grant_loading = 0x7f110144;

  public static final int auth_grant_nickname = 0x7f110145;

  public static final int auth_grant_no_phone_bind = 0x7f110146;

  public static final int auth_grant_refuse = 0x7f110147;

  public static final int auth_grant_request = 0x7f110148;

  public static final int auth_grant_resend_verification = 0x7f110149;

  public static final int auth_grant_save_info = 0x7f11014a;

  public static final int auth_grant_save_phone = 0x7f11014b;

  public static final int auth_grant_sms_send_failed = 0x7f11014c;

  public static final int auth_grant_use_other_info = 0x7f11014d;

  public static final int auth_grant_use_other_phone = 0x7f11014e;

  public static final int author_locked_ask = 0x7f11014f;

  public static final int author_other_posts = 0x7f110150;

  public static final int author_share_float_guide_title = 0x7f110151;

  public static final int author_share_guide_desc = 0x7f110152;

  public static final int author_share_guide_title = 0x7f110153;

  public static final int authorization_confirm_login = 0x7f110154;

  public static final int authorization_list = 0x7f110155;

  public static final int authorization_page_title = 0x7f110156;

  public static final int authorization_title = 0x7f110157;

  public static final int authorized_third_party_service_prompt = 0x7f110158;

  public static final int auto_edit_got_it = 0x7f110159;

  public static final int auto_edit_guide_subtitle = 0x7f11015a;

  public static final int auto_edit_guide_title = 0x7f11015b;

  public static final int auto_next_episode_in_seconds = 0x7f11015c;

  public static final int auto_save_to_draft_tip = 0x7f11015d;

  public static final int auto_save_to_draft_title = 0x7f11015e;

  public static final int auto_save_to_local = 0x7f11015f;

  public static final int auto_select_music_guide = 0x7f110160;

  public static final int auto_skip_offline_episode = 0x7f110161;

  public static final int avatar = 0x7f110162;

  public static final int avatar_live_tag = 0x7f110163;

  public static final int avatar_small_hint_info = 0x7f110164;

  /**
   * The low half moves from 0x0164 to 0x0168, then to 0x016a at back_to_edit. Neighbouring names
   * are not always one apart.
   */
  public static final int back_and_change_to_defualt_city = 0x7f110168;

  public static final int back_to_edit = 0x7f11016a;

  public static final int badges_toast = 0x7f11016b;

  public static final int banned_reason_tip = 0x7f11016c;

  public static final int barcode_not_found = 0x7f11016d;

  public static final int barcode_scan_tips = 0x7f11016e;

  public static final int barcode_title = 0x7f11016f;

  public static final int basic_info = 0x7f110170;

  public static final int batch_gift_max_count = 0x7f110171;

  public static final int batch_share_title = 0x7f110172;

  public static final int batch_user_share_delete_last_tip = 0x7f110173;

  public static final int batter_send = 0x7f110174;

  public static final int beautify_off_reason_for_evdelia = 0x7f110175;

  public static final int beauty_category_big_eye = 0x7f110176;

  public static final int beauty_category_chin = 0x7f110177;

  public static final int beauty_category_eye_bag = 0x7f110178;

  public static final int beauty_category_eye_brighten = 0x7f110179;

  public static final int beauty_category_hire_line = 0x7f11017a;

  public static final int beauty_category_mouth = 0x7f11017b;

  public static final int beauty_category_narrow_face = 0x7f11017c;

  public static final int beauty_category_soften = 0x7f11017d;

  public static final int beauty_category_teeth_brighten = 0x7f11017e;

  public static final int beauty_category_thin_cheekbone = 0x7f11017f;

  public static final int beauty_category_thin_face = 0x7f110180;

  public static final int beauty_category_thin_nose = 0x7f110181;

  public static final int beauty_category_wrinkle = 0x7f110182;

  public static final int beauty_filter = 0x7f110183;

  public static final int before_dawn = 0x7f110184;

  /**
   * 0x7f110185 is unused before this entry and 0x7f110187 after it. A constant can sit between two
   * gaps.
   */
  public static final int besutify_hip_item_name = 0x7f110186;

  public static final int bigger_breast_item_name = 0x7f110188;

  public static final int bind_alipay_failure = 0x7f110189;

  public static final int bind_alipay_tip = 0x7f11018a;

  public static final int bind_failure = 0x7f11018e;

  public static final int bind_now = 0x7f110190;

  public static final int bind_phone = 0x7f110191;

  public static final int bind_phone_for_friends = 0x7f110192;

  public static final int bind_phone_for_property = 0x7f110193;

  public static final int bind_success = 0x7f110194;

  public static final int bind_wechat = 0x7f110195;

  public static final int bind_wechat_failure = 0x7f110196;

  public static final int binding = 0x7f110197;

  public static final int birthday_setting_frequency_tips = 0x7f110198;

  public static final int black_add = 0x7f110199;

  public static final int black_follower_ask = 0x7f11019a;

  public static final int black_follower_confirm = 0x7f11019b;

  public static final int black_list = 0x7f11019c;

  public static final int black_remove = 0x7f11019d;

  public static final int black_triple = 0x7f11019e;

  public static final int blacklist_empty = 0x7f11019f;

  public static final int blessing = 0x7f1101a0;

  public static final int block_keyword_limit_hint = 0x7f1101a1;

  public static final int block_keywords = 0x7f1101a2;

  public static final int block_keywords_description = 0x7f1101a3;

  public static final int block_sensitive_word = 0x7f1101a4;

  public static final int block_settings = 0x7f1101a5;

  public static final int body_retouch_off_reason_for_evdelia = 0x7f1101a6;

  public static final int body_slimming_bubble = 0x7f1101a7;

  public static final int body_slimming_hint_text = 0x7f1101a8;

  public static final int body_slimming_tab_name = 0x7f1101a9;

  public static final int bottom_featured_recommend_hint = 0x7f1101aa;

  public static final int bottom_nav_corona = 0x7f1101ab;

  public static final int bottom_nav_featured = 0x7f1101ac;

  public static final int bottom_nav_home = 0x7f1101ad;

  public static final int bottom_nav_me = 0x7f1101ae;

  public static final int bottom_nav_notification = 0x7f1101af;

  public static final int bottom_nav_users_liked = 0x7f1101b0;

  public static final int bottom_nav_you_followed = 0x7f1101b1;

  public static final int bottom_sheet_behavior = 0x7f1101b2;

  public static final int breakpoint_panel_drag_tips = 0x7f1101b3;

  public static final int breakpoint_panel_seek_tips = 0x7f1101b4;

  public static final int broadcast_content_more = 0x7f1101b5;

  public static final int broadcast_content_no_count = 0x7f1101b6;

  public static final int broadcast_gift = 0x7f1101b7;

  public static final int browse_settings_dialog_cancel = 0x7f1101b8;

  public static final int browse_settings_dialog_desc_2 = 0x7f1101b9;

  public static final int browse_settings_dialog_desc_new = 0x7f1101ba;

  public static final int browse_type_dialog_new_description = 0x7f1101bb;

  public static final int browse_type_new_page_ui_desc_1 = 0x7f1101bc;

  public static final int browse_type_new_page_ui_desc_2 = 0x7f1101bd;

  public static final int browse_type_new_page_ui_desc_3 = 0x7f1101be;

  public static final int browse_type_toast_tips_new = 0x7f1101bf;

  public static final int btn_close = 0x7f1101c0;

  public static final int bubble_coupon_valid_period = 0x7f1101c1;

  public static final int bubble_label_speaking = 0x7f1101c2;

  public static final int bubble_text_coupon_get = 0x7f1101c3;

  public static final int bubble_text_look_commodity = 0x7f1101c4;

  public static final int bubble_text_more_commodity = 0x7f1101c5;

  public static final int bubble_text_pop_sale_count = 0x7f1101c6;

  public static final int bubble_title_coupon = 0x7f1101c7;

  public static final int bubble_title_multi_commodity_on_sale = 0x7f1101c8;

  public static final int bubble_title_multi_commodity_selling = 0x7f1101c9;

  /**
   * This is the highest ID in the class, with a low half of 0x01ca (458). Since gaps occur, that
   * number is larger than the count of constants declared here.
   */
  public static final int bubble_title_pop_sale = 0x7f1101ca;

}
