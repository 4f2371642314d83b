package app.res.strings4;

/**
 * Each constant packs three fields into one int as 0xPPTTEEEE, the aapt resource ID layout:
 * package byte, type byte, then a 16-bit entry index. Every value here shares package 0x7f and
 * type 0x11. Because the fields are static final ints with constant initializers, Java inlines
 * them into every class that reads them. Changing a value therefore has no effect on callers until
 * they are recompiled. The same rule lets these names serve as switch case labels.
 */
public final class StringResourceIds {
  /**
   * Worked example: 0x7f110380 = 0x7f000000 + 0x110000 + 0x380 = 2130706432 + 1114112 + 896 =
   * 2131821440. The top byte 0x7f keeps the sign bit clear, so every ID here is a positive int
   * below Integer.MAX_VALUE. None is 0, which Android treats as "no resource".
   */
  public static final int cobra_toast_recording_upgrade = 0x7f110380;

  /**
   * The type byte 0x11 is assigned per build, not fixed by the platform. Treat the full int as an
   * opaque handle and pass it to Resources or Context lookups rather than testing its bytes.
   */
  public static final int cobra_toast_video_bt_off = 0x7f110381;

  public static final int cobra_toast_video_wifi_off = 0x7f110382;

  public static final int cobra_upgrade_failed = 0x7f110383;

  public static final int cobra_upgrade_ok = 0x7f110384;

  public static final int cobra_upgrade_success = 0x7f110385;

  public static final int cobra_upgrade_title_name = 0x7f110386;

  public static final int cobra_upgrade_upgrading = 0x7f110387;

  public static final int cobra_upgrading = 0x7f110388;

  public static final int cobra_uploadling_upgrade = 0x7f110389;

  public static final int cobra_version_explain = 0x7f11038a;

  public static final int cobra_video_count = 0x7f11038b;

  public static final int cobra_video_downloading = 0x7f11038c;

  public static final int cobra_view_help = 0x7f11038d;

  public static final int cobra_waiting_importing = 0x7f11038e;

  public static final int cobra_yes = 0x7f11038f;

  public static final int collapse = 0x7f110390;

  public static final int collect = 0x7f110391;

  public static final int collect_cancel = 0x7f110392;

  public static final int collect_cancelled = 0x7f110393;

  public static final int collect_has_select_product = 0x7f110394;

  public static final int collect_immediately = 0x7f110395;

  public static final int collect_import = 0x7f110396;

  public static final int collect_import_like_failed = 0x7f110397;

  public static final int collect_import_like_sucssess = 0x7f110398;

  public static final int collect_network_interrupt = 0x7f110399;

  public static final int collect_no_like_product = 0x7f11039a;

  public static final int collect_start_and_share = 0x7f11039b;

  /**
   * The value steps from 0x39b to 0x39d here, so entries that sit next to each other by name are
   * not always one apart. Look each ID up by its own name rather than adding an offset to a
   * neighbour.
   */
  public static final int collect_to_profile_tab = 0x7f11039d;

  public static final int collection_magic_no_more = 0x7f11039e;

  public static final int collection_music_no_more = 0x7f11039f;

  public static final int collection_music_tab_empty_tips = 0x7f1103a0;

  public static final int collection_no_magic_tips = 0x7f1103a1;

  public static final int collection_no_tag_tips = 0x7f1103a2;

  public static final int collection_post_no_more = 0x7f1103a3;

  public static final int collection_tab_magic = 0x7f1103a4;

  public static final int collection_tab_music = 0x7f1103a5;

  public static final int collection_tab_post = 0x7f1103a6;

  public static final int collection_tab_tag = 0x7f1103a7;

  public static final int collection_tag_no_more = 0x7f1103a8;

  public static final int collection_to_close = 0x7f1103a9;

  public static final int collection_to_public = 0x7f1103aa;

  public static final int collection_works_close_tips = 0x7f1103ab;

  public static final int collection_works_public_tips = 0x7f1103ac;

  public static final int collects_list_title = 0x7f1103ad;

  public static final int colletion_setting = 0x7f1103ae;

  public static final int comfirm_to_download_apk = 0x7f1103af;

  public static final int comment = 0x7f1103b0;

  public static final int comment_author = 0x7f1103b1;

  public static final int comment_author_praised = 0x7f1103b2;

  public static final int comment_authority_setting = 0x7f1103b3;

  /**
   * The step from 0x3b3 to 0x3b5 is another gap of two. Index arithmetic across this block would
   * land on a value that matches none of these names.
   */
  public static final int comment_count_friend_limit = 0x7f1103b5;

  public static final int comment_encourage = 0x7f1103b7;

  public static final int comment_friend_limit = 0x7f1103b8;

  public static final int comment_hot_more_content = 0x7f1103b9;

  public static final int comment_hot_no_more_hint = 0x7f1103ba;

  public static final int comment_hot_title = 0x7f1103bb;

  public static final int comment_latest_title = 0x7f1103bc;

  public static final int comment_limit = 0x7f1103bd;

  public static final int comment_limit_all_people = 0x7f1103be;

  public static final int comment_limit_description = 0x7f1103bf;

  public static final int comment_limit_new_photo = 0x7f1103c0;

  public static final int comment_limit_only_friends = 0x7f1103c1;

  public static final int comment_limit_proccessing = 0x7f1103c2;

  public static final int comment_limit_threshold_toast = 0x7f1103c3;

  public static final int comment_max_atcount = 0x7f1103c4;

  public static final int comment_not_allowed_pinned = 0x7f1103c5;

  public static final int comment_setting_select_title = 0x7f1103c7;

  public static final int comment_slide_empty = 0x7f1103c8;

  public static final int comment_slide_more = 0x7f1103c9;

  /**
   * This value jumps from 0x3c9 to 0x3dc, a gap of 19 entries. Any range check such as "id between
   * comment and comment_slide_more" must not assume it also covers this name.
   */
  public static final int commentauthority_setting_success = 0x7f1103dc;

  public static final int comments_copy = 0x7f1103dd;

  public static final int commodity_remark = 0x7f1103de;

  /**
   * This value jumps from 0x3de to 0x3f1. The class is sorted by name and IDs rise with it, but
   * the spacing is uneven.
   */
  public static final int commonly_used = 0x7f1103f1;

  public static final int confirm = 0x7f1103f6;

  public static final int confirm_clear_message = 0x7f1103f8;

  public static final int confirm_clear_viewed_history = 0x7f1103f9;

  public static final int confirm_delete_album = 0x7f1103fa;

  public static final int confirm_delete_album_tips = 0x7f1103fb;

  public static final int confirm_download_gift_res = 0x7f1103fc;

  public static final int confirm_leaving = 0x7f1103fd;

  /**
   * From 0x3fd the value skips to 0x3ff, and the next entry is 0x400. Only the ordering holds, not
   * contiguity.
   */
  public static final int confirm_remove_administrator = 0x7f1103ff;

  public static final int confirm_remove_group_members = 0x7f110400;

  public static final int confirm_sync = 0x7f110401;

  public static final int confirm_to_close_frequent_users = 0x7f110402;

  public static final int connect_time = 0x7f110404;

  public static final int contact_business = 0x7f110405;

  public static final int contact_exchange_name_kwai_nick_name = 0x7f110406;

  public static final int contact_list_number_play_kwai = 0x7f110407;

  public static final int contact_permission_reacquire = 0x7f110408;

  public static final int contact_title_authed = 0x7f110409;

  public static final int contact_title_noauth = 0x7f11040a;

  public static final int contact_us = 0x7f11040b;

  public static final int contacts = 0x7f11040c;

  public static final int contacts_err = 0x7f11040d;

  public static final int contacts_friends_num = 0x7f11040e;

  public static final int contacts_no_permission = 0x7f11040f;

  public static final int contacts_no_permission_tip = 0x7f110410;

  public static final int contacts_privacy_desc = 0x7f110411;

  public static final int contacts_privacy_title = 0x7f110412;

  public static final int contacts_read_allow = 0x7f110413;

  public static final int continue_browse = 0x7f110418;

  public static final int continue_download = 0x7f110419;

  public static final int continue_follow = 0x7f11041a;

  public static final int continue_sharing_to_moments = 0x7f11041b;

  public static final int copy = 0x7f11041c;

  public static final int copy_to_clipboard_successfully = 0x7f11041d;

  public static final int copyed_to_clipboard = 0x7f11041e;

  public static final int copylink = 0x7f11041f;

  public static final int coroan_serial_seen_num = 0x7f110420;

  public static final int corona_author = 0x7f110421;

  public static final int corona_brightness_adjustment = 0x7f110422;

  public static final int corona_collect_cancel = 0x7f110423;

  public static final int corona_collect_error = 0x7f110424;

  public static final int corona_collect_guide = 0x7f110425;

  public static final int corona_collect_hint = 0x7f110426;

  public static final int corona_collect_success_hint = 0x7f110427;

  public static final int corona_collection_empty = 0x7f110428;

  public static final int corona_detail_feedback = 0x7f110429;

  public static final int corona_detailreco_reco = 0x7f11042a;

  /**
   * These four profile entries happen to run consecutively from 0x42b to 0x42e. Code that picks a
   * variant should still name each constant. Computing base + n stays correct only while nothing
   * is sorted between them.
   */
  public static final int corona_enter_corona_profile = 0x7f11042b;

  public static final int corona_enter_corona_profile_any = 0x7f11042c;

  public static final int corona_enter_corona_profile_he = 0x7f11042d;

  public static final int corona_enter_corona_profile_she = 0x7f11042e;

  public static final int corona_follow_author_no_post = 0x7f11042f;

  public static final int corona_follow_no_author_post = 0x7f110430;

  public static final int corona_follow_rec_author = 0x7f110431;

  public static final int corona_follow_see_all = 0x7f110432;

  public static final int corona_follow_user_update = 0x7f110433;

  public static final int corona_follow_your_following_author = 0x7f110434;

  public static final int corona_full_screen_guide_text = 0x7f110435;

  public static final int corona_land_recommend_video = 0x7f110436;

  public static final int corona_landreco_clickretry = 0x7f110437;

  public static final int corona_landreco_empty = 0x7f110438;

  public static final int corona_landreco_loadfail = 0x7f110439;

  public static final int corona_landreco_loading = 0x7f11043a;

  public static final int corona_landreco_nomore = 0x7f11043b;

  public static final int corona_landreco_reco = 0x7f11043c;

  public static final int corona_my_collection = 0x7f11043d;

  public static final int corona_photo_loading = 0x7f11043e;

  public static final int corona_play_next = 0x7f11043f;

  public static final int corona_playing = 0x7f110440;

  public static final int corona_profile_ceiling_title = 0x7f110441;

  public static final int corona_profile_user_default_description = 0x7f110442;

  public static final int corona_progress_adjustment = 0x7f110443;

  public static final int corona_replay = 0x7f110444;

  public static final int corona_same_author = 0x7f110445;

  public static final int corona_serial = 0x7f110446;

  public static final int corona_serial_cancel_collect_title = 0x7f110447;

  public static final int corona_serial_collect_title = 0x7f110448;

  public static final int corona_serial_feed_not_exist_tip = 0x7f110449;

  public static final int corona_serial_num = 0x7f11044a;

  public static final int corona_serial_select = 0x7f11044b;

  public static final int corona_serial_select_tag = 0x7f11044c;

  public static final int corona_that_is_all_posts = 0x7f11044d;

  public static final int corona_user_fans = 0x7f11044e;

  public static final int corona_user_intro = 0x7f11044f;

  public static final int corona_volume_adjustment = 0x7f110450;

  public static final int count_down_button_txt = 0x7f110451;

  public static final int count_down_close_toast_txt = 0x7f110452;

  public static final int count_down_open_toast_txt = 0x7f110453;

  public static final int country_code_empty_prompt = 0x7f110454;

  public static final int coupon = 0x7f110455;

  public static final int coupon_valid_time = 0x7f110456;

  public static final int courese_score_later_and_quit = 0x7f110457;

  public static final int course_pay_forward_subtitle = 0x7f110458;

  public static final int course_pay_forward_title = 0x7f110459;

  public static final int course_purchased_tip_for_binding_phone = 0x7f11045a;

  public static final int course_score_commit = 0x7f11045b;

  public static final int course_score_commit_and_quit = 0x7f11045c;

  /**
   * The three score labels run 0x45d, 0x45e, 0x45f in alphabetical order of their names. That
   * order does not follow any rating scale, so do not map a score to an ID by offset.
   */
  public static final int course_score_just_so_so = 0x7f11045d;

  public static final int course_score_not_satisfied = 0x7f11045e;

  public static final int course_score_very_good = 0x7f11045f;

  public static final int cover = 0x7f110460;

  public static final int cover_place_holder_tab_name = 0x7f110461;

  public static final int cover_ratio_entrance_tip = 0x7f110462;

  public static final int cover_ratio_tip = 0x7f110463;

  public static final int cover_version = 0x7f110464;

  public static final int create = 0x7f110465;

  public static final int create_exclusive_kmoji = 0x7f110466;

  public static final int create_group = 0x7f110467;

  public static final int create_group_limit_tip = 0x7f110468;

  /**
   * tip_1 to tip_3 sit at 0x469, 0x46a and 0x46b. A loop computing create_group_tip_1 + i for i in
   * 0..2 works only while these stay adjacent. An explicit array of the three constants keeps
   * working if an entry is placed between them.
   */
  public static final int create_group_tip_1 = 0x7f110469;

  public static final int create_group_tip_2 = 0x7f11046a;

  public static final int create_group_tip_3 = 0x7f11046b;

  public static final int creation_offline_alert = 0x7f11046c;

  public static final int crop = 0x7f11046e;

  public static final int cruel_no = 0x7f11046f;

  /**
   * The value jumps from 0x46f to 0x474, and the next two names jump again to 0x479 and 0x47c.
   * Sorted position says nothing about the numeric distance between names.
   */
  public static final int ct_quick_login_protocol = 0x7f110474;

  public static final int current_bind_phone_format = 0x7f110479;

  public static final int current_city = 0x7f11047c;

  public static final int current_read_uri = 0x7f11047d;

  public static final int current_recent_visits = 0x7f11047e;

  public static final int current_red_packet_amount = 0x7f11047f;

  public static final int current_state = 0x7f110480;

  public static final int current_works = 0x7f110481;

  public static final int custom_coin_num = 0x7f110482;

  public static final int custom_emotion_add = 0x7f110483;

  public static final int custom_emotion_add_failed = 0x7f110484;

  public static final int custom_emotion_add_loading = 0x7f110485;

  /**
   * bubble1 and bubble2 are 0x486 and 0x487. The same rule applies as for other numbered names:
   * refer to each by name, not by base plus index.
   */
  public static final int custom_emotion_bubble1 = 0x7f110486;

  public static final int custom_emotion_bubble2 = 0x7f110487;

  public static final int custom_emotion_collating = 0x7f110488;

  public static final int custom_emotion_delete_confirm = 0x7f110489;

  public static final int custom_emotion_delete_loading = 0x7f11048a;

  public static final int custom_emotion_delete_selected = 0x7f11048b;

  public static final int custom_emotion_move_ahead = 0x7f11048c;

  public static final int custom_emotion_nav_title = 0x7f11048d;

  public static final int custom_emotion_overload = 0x7f11048e;

  public static final int custom_emotion_sort_loading = 0x7f11048f;

  public static final int custom_emotion_too_big = 0x7f110490;

  public static final int custom_emotion_upload_preview = 0x7f110491;

  public static final int custom_emtion_add_success = 0x7f110492;

  public static final int custom_snippet = 0x7f110493;

  public static final int customer_no_compliance_orders = 0x7f110494;

  public static final int customer_transaction_empty = 0x7f110495;

  public static final int customer_transaction_refund = 0x7f110496;

  public static final int dark_mode = 0x7f110497;

  public static final int dark_mode_action_back_to_light = 0x7f110498;

  public static final int dark_mode_action_stay_in_dark = 0x7f110499;

  public static final int dark_mode_action_turn_on = 0x7f11049a;

  public static final int dark_mode_desc = 0x7f11049b;

  public static final int dark_mode_dialog_default_enabled_desc = 0x7f11049c;

  public static final int dark_mode_dialog_desc = 0x7f11049d;

  public static final int dark_mode_dialog_setting = 0x7f11049e;

  public static final int dark_mode_enabled_toast = 0x7f11049f;

  public static final int dark_mode_follow_system = 0x7f1104a0;

  public static final int dark_mode_guide_des = 0x7f1104a1;

  public static final int dark_mode_guide_follow_system = 0x7f1104a2;

  public static final int dark_mode_guide_go_setting = 0x7f1104a3;

  public static final int dark_mode_open = 0x7f1104a4;

  public static final int dark_mode_setting_close = 0x7f1104a5;

  public static final int dark_mode_setting_open = 0x7f1104a6;

  public static final int dark_mode_unused = 0x7f1104a7;

  public static final int dark_mode_used = 0x7f1104a8;

  public static final int dark_mode_used_desc = 0x7f1104a9;

  /**
   * The step from 0x4a9 to 0x4ab is a gap of two. The next two steps go to 0x4ac and then 0x4af.
   */
  public static final int data_invalid = 0x7f1104ab;

  public static final int dbl_click_to_edit = 0x7f1104ac;

  public static final int decoration = 0x7f1104af;

  public static final int default_caption = 0x7f1104b0;

  public static final int default_na_value = 0x7f1104b1;

  public static final int deform_off_reason_for_evdelia = 0x7f1104b3;

  /**
   * The value jumps from 0x4b3 to 0x4bb, then again to 0x4c1 on the next name. IDs in this stretch
   * are not dense.
   */
  public static final int delete_current_view_history = 0x7f1104bb;

  public static final int delete_music_failed = 0x7f1104c1;

  public static final int delete_music_succeed = 0x7f1104c2;

  public static final int delete_my_music_confirm_title = 0x7f1104c3;

  public static final int delete_photo_dialog_cancel = 0x7f1104c4;

  public static final int delete_photo_dialog_confirm = 0x7f1104c5;

  public static final int delete_photo_dialog_reedit = 0x7f1104c6;

  public static final int delete_photo_dialog_title = 0x7f1104c7;

  public static final int delete_selected = 0x7f1104c8;

  public static final int delete_sensitive_word_confirm = 0x7f1104c9;

  public static final int deleting = 0x7f1104ca;

  public static final int denoise_not_support_hd_picture = 0x7f1104cb;

  public static final int destroy_account = 0x7f1104cc;

  public static final int detail = 0x7f1104cd;

  public static final int detail_ad_download_net_tip = 0x7f1104ce;

  public static final int detail_ad_download_waiting = 0x7f1104cf;

  public static final int detail_ai_cut_use_this_style = 0x7f1104d0;

  /**
   * detail_ai_cut_use_this_style is 0x4d0 and this is 0x4d3, so these detail_ names are spread out
   * with gaps between them.
   */
  public static final int detail_cannot_play_video = 0x7f1104d3;

  public static final int detail_collect_guide = 0x7f1104d4;

  public static final int detail_collect_jump_tip = 0x7f1104d5;

  public static final int detail_collect_success = 0x7f1104d6;

  public static final int detail_comment_voice_guide = 0x7f1104d7;

  public static final int detail_comment_voice_input = 0x7f1104d8;

  public static final int detail_comment_voice_too_long = 0x7f1104d9;

  public static final int detail_download_picture = 0x7f1104da;

  public static final int detail_follow_guide_content_nearby = 0x7f1104dd;

  public static final int detail_kuaishan_button_title = 0x7f1104de;

  public static final int detail_kuaishan_button_title_short = 0x7f1104df;

  public static final int detail_label_usage_text = 0x7f1104e0;

  public static final int detail_max_play_cnt = 0x7f1104e1;

  public static final int detail_menu_download_picture = 0x7f1104e2;

  public static final int detail_music_unavailable = 0x7f1104e3;

  public static final int detail_no_subtitle_hint = 0x7f1104e6;

  public static final int detail_photo_error_default = 0x7f1104e7;

  public static final int detail_play_next_tip = 0x7f1104e8;

  public static final int detail_play_tube_offline = 0x7f1104e9;

  public static final int detail_recommend_collapse = 0x7f1104ea;

  public static final int detail_recommend_expand = 0x7f1104eb;

  public static final int detail_reward_again = 0x7f1104ed;

  public static final int detail_serialization_entry = 0x7f1104ef;

  public static final int detail_subtitle_guide_text = 0x7f1104f0;

  public static final int detail_swipe_back_hint = 0x7f1104f1;

  public static final int detail_tap_to_retry_play = 0x7f1104f3;

  public static final int detail_turn_on_subtitle = 0x7f1104f4;

  public static final int detail_turned_on_subtitle = 0x7f1104f5;

  public static final int detail_video_distance = 0x7f1104f6;

  public static final int determine_bid = 0x7f1104f8;

  public static final int diagonal_flip = 0x7f1104f9;

  public static final int dialog_cancel_child_lock = 0x7f1104fb;

  /**
   * The jump is from 0x4fb to 0x500. The four crash-dialog entries that follow are consecutive,
   * 0x500 to 0x503, but nothing depends on that.
   */
  public static final int dialog_upload_crash_cancel = 0x7f110500;

  public static final int dialog_upload_crash_cancel_all = 0x7f110501;

  public static final int dialog_upload_crash_redo = 0x7f110502;

  public static final int dialog_upload_crash_title = 0x7f110503;

  public static final int ding_talk = 0x7f110504;

  public static final int dinting = 0x7f110505;

  public static final int dirty_back_lens_wipe = 0x7f110506;

  public static final int dirty_front_lens_wipe = 0x7f110507;

  public static final int disable_missu = 0x7f110508;

  public static final int disable_missu_prompt = 0x7f110509;

  public static final int disable_save_to_draft_tip = 0x7f11050a;

  public static final int disable_switch_magic_emoji = 0x7f11050b;

  public static final int disable_upload_again_toast = 0x7f11050c;

  /**
   * The value jumps from 0x50c to 0x517, a gap of 11 entries.
   */
  public static final int disk_free_space_limit = 0x7f110517;

  public static final int dislike_feed_success = 0x7f110518;

  public static final int dislike_followers_success = 0x7f110519;

  public static final int dislike_live_anchor_success = 0x7f11051a;

  public static final int dislike_live_feed_success = 0x7f11051b;

  public static final int dislike_live_success_detail = 0x7f11051c;

  public static final int dislike_live_success_detail_slide = 0x7f11051d;

  public static final int dlg_btn_negative_default = 0x7f11051e;

  public static final int dlg_btn_positive_default = 0x7f11051f;

  public static final int dns_analyze_time = 0x7f110520;

  public static final int domestic_hot_city = 0x7f110521;

  public static final int double_screen = 0x7f110522;

  public static final int download_again = 0x7f110523;

  public static final int download_apk_for_free_flow_card = 0x7f110524;

  public static final int download_apk_success_prompt = 0x7f110525;

  /**
   * download_share_dialog entries later run 0x545 to 0x54c. Here the block starts at 0x527 after
   * 0x525, and it skips again from 0x529 to 0x52c.
   */
  public static final int download_confim_content = 0x7f110527;

  public static final int download_confim_file = 0x7f110528;

  public static final int download_confim_filename_fallback = 0x7f110529;

  public static final int download_file_size = 0x7f11052c;

  public static final int download_file_success_prompt = 0x7f11052d;

  public static final int download_finished = 0x7f11052e;

  public static final int download_go_ahead = 0x7f11052f;

  public static final int download_guide_tips = 0x7f110530;

  public static final int download_pause = 0x7f110531;

  public static final int download_permission_set = 0x7f110532;

  public static final int download_photo_confirm_cancel = 0x7f110533;

  public static final int download_photo_confirm_close = 0x7f110534;

  public static final int download_photo_confirm_dialog = 0x7f110535;

  public static final int download_photo_done = 0x7f110536;

  public static final int download_photo_double_check_prompt = 0x7f110537;

  public static final int download_photo_long = 0x7f110538;

  public static final int download_photo_process = 0x7f110539;

  public static final int download_photo_ps = 0x7f11053a;

  public static final int download_photo_retry = 0x7f11053b;

  public static final int download_photo_save = 0x7f11053c;

  public static final int download_photo_save_all = 0x7f11053d;

  public static final int download_photo_save_long = 0x7f11053e;

  public static final int download_photo_success = 0x7f11053f;

  public static final int download_progress = 0x7f110540;

  public static final int download_resume = 0x7f110541;

  public static final int download_right_now = 0x7f110542;

  public static final int download_share_dialog_cancel = 0x7f110545;

  public static final int download_share_dialog_go_on_wechat = 0x7f110546;

  public static final int download_share_dialog_message = 0x7f110547;

  public static final int download_share_dialog_on = 0x7f110548;

  public static final int download_share_dialog_opened = 0x7f110549;

  public static final int download_share_dialog_save_to_photos = 0x7f11054a;

  public static final int download_share_dialog_see_more_her_s = 0x7f11054b;

  public static final int download_share_dialog_see_more_his_s = 0x7f11054c;

  public static final int download_share_qq = 0x7f11054d;

  public static final int download_share_saved_to_album = 0x7f11054e;

  public static final int download_share_sina = 0x7f11054f;

  public static final int download_share_wechat = 0x7f110550;

  /**
   * The value skips from 0x550 to 0x552, then from 0x552 to 0x555 on the next name.
   */
  public static final int download_title_downloading = 0x7f110552;

  public static final int downloading = 0x7f110555;

  public static final int downloading_photo = 0x7f110556;

  public static final int downloading_tencent_manager = 0x7f110557;

  public static final int draft_no_space_tip = 0x7f110558;

  public static final int drag_down_view_albums = 0x7f110559;

  public static final int drag_to_sort = 0x7f11055a;

  public static final int draw_game_answer = 0x7f11055b;

  public static final int draw_game_answer_tip = 0x7f11055c;

  public static final int draw_game_input_answer = 0x7f11055d;

  public static final int draw_game_input_answer_hint = 0x7f11055e;

  public static final int draw_game_request_answer = 0x7f11055f;

  public static final int draw_guess_permission_audio = 0x7f110560;

  public static final int drawing_gift_empty = 0x7f110561;

  public static final int drawing_gift_history_empty = 0x7f110562;

  public static final int drawing_gift_price = 0x7f110563;

  public static final int drawing_gift_suffix = 0x7f110564;

  public static final int drawing_gift_too_large = 0x7f110565;

  public static final int drawing_gift_too_less = 0x7f110566;

  public static final int dropped_duration = 0x7f110567;

  public static final int duraing_chatroom_disable_applychat = 0x7f110568;

  public static final int during_applychatting_disable_chatroom = 0x7f110569;

  public static final int during_chatroom_disable_pk = 0x7f11056a;

  public static final int during_chatroom_forbidden_applychat = 0x7f11056b;

  public static final int dynamic_wallpaper_tips = 0x7f11056c;

  public static final int edit = 0x7f11056d;

  public static final int edit_ai_cut_analyzing = 0x7f11056e;

  public static final int edit_ai_cut_entrance_tip = 0x7f11056f;

  public static final int edit_ai_cut_entrance_title = 0x7f110570;

  public static final int edit_ai_cut_entrance_title2 = 0x7f110571;

  public static final int edit_ai_cut_file_abnormal = 0x7f110572;

  public static final int edit_ai_cut_max_duration = 0x7f110573;

  public static final int edit_ai_cut_progress = 0x7f110574;

  public static final int edit_ai_cut_progress2 = 0x7f110575;

  public static final int edit_ai_cut_should_contain_video_tip = 0x7f110576;

  public static final int edit_ai_cut_should_contain_video_tip2 = 0x7f110577;

  public static final int edit_ai_cut_style = 0x7f110578;

  public static final int edit_ai_cut_style_tip = 0x7f110579;

  public static final int edit_already_clip_duration = 0x7f11057a;

  public static final int edit_atlas_sticker_tips = 0x7f11057b;

  public static final int edit_atlas_text_tips = 0x7f11057c;

  public static final int edit_audio_music_tab = 0x7f11057d;

  public static final int edit_audio_music_tips = 0x7f11057e;

  public static final int edit_audio_mute_original = 0x7f11057f;

  public static final int edit_audio_mute_original_toast = 0x7f110580;

  public static final int edit_audio_mute_record = 0x7f110581;

  public static final int edit_audio_mute_record_toast = 0x7f110582;

  public static final int edit_audio_record_changer_toast = 0x7f110583;

  public static final int edit_audio_record_time = 0x7f110584;

  public static final int edit_audio_sound = 0x7f110585;

  public static final int edit_audio_sound_tab = 0x7f110586;

  public static final int edit_audio_unmute_original_toast = 0x7f110587;

  public static final int edit_audio_unmute_record_toast = 0x7f110588;

  public static final int edit_audio_voice_change_explain = 0x7f110589;

  public static final int edit_audio_volume_tab = 0x7f11058a;

  public static final int edit_back_camera_confirm_msg = 0x7f11058b;

  public static final int edit_back_import_confirm_msg = 0x7f11058c;

  public static final int edit_bubble_enter_text_tips = 0x7f11058d;

  /**
   * The step from 0x58d to 0x58f is a gap of two, after which the edit_clip_ entries run
   * consecutively.
   */
  public static final int edit_channel = 0x7f11058f;

  public static final int edit_clip_confirm = 0x7f110590;

  public static final int edit_clip_delete = 0x7f110591;

  public static final int edit_clip_divide = 0x7f110592;

  public static final int edit_clip_select = 0x7f110593;

  public static final int edit_clip_tip_delete = 0x7f110594;

  /**
   * Worked example: the last entry index is 0x595 = 5*256 + 9*16 + 5 = 1429. The first was 0x380 =
   * 896, so this class spans indices 896 to 1429. It holds far fewer names than that span, which
   * is why no ID should be derived from another by counting.
   */
  public static final int edit_clip_tip_undo_delete = 0x7f110595;
}
