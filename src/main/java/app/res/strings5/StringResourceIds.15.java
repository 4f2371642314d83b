package app.res.strings5;

// Public constants, each holding the resource ID of a UI string.
public final class StringResourceIds {
  /**
   * Every value here is a compile-time constant, so javac copies the number into each class that
   * reads it. Changing a value only takes effect in callers that are recompiled along with this
   * class. For the same reason these constants can be used as switch case labels.
   */
  public static final int new_user_reco_tag_done_title = 0x7f1117df;
  public static final int new_user_reco_tag_done_title_count = 0x7f1117e0;
  public static final int new_user_reco_tag_title = 0x7f1117e1;
  public static final int new_year = 0x7f1117e2;
  public static final int newfollow_you_may_like = 0x7f1117e3;
  public static final int news_add_share_photo_more_than_one = 0x7f1117e4;
  public static final int news_add_share_photo_one = 0x7f1117e5;
  public static final int news_feed_guide_btn_title = 0x7f1117e6;
  public static final int news_feed_guide_desc = 0x7f1117e7;
  public static final int news_feed_guide_title = 0x7f1117e8;
  public static final int news_feeds_followers_likes = 0x7f1117e9;
  public static final int news_moment_slide_menu_tips = 0x7f1117ea;
  public static final int news_new_watching_live = 0x7f1117eb;
  public static final int news_photo_hyper_tag_like_multi = 0x7f1117ec;
  public static final int news_photo_hyper_tag_like_single = 0x7f1117ed;
  public static final int news_photo_hyper_tag_like_title = 0x7f1117ee;
  public static final int news_photo_hyper_tag_watch_multi = 0x7f1117ef;
  public static final int news_setting_block_title = 0x7f1117f0;
  public static final int news_setting_followed_user = 0x7f1117f1;
  public static final int news_setting_item_all = 0x7f1117f2;
  public static final int news_setting_item_friend = 0x7f1117f3;
  public static final int news_setting_item_notallow = 0x7f1117f4;
  public static final int news_setting_item_scan = 0x7f1117f5;
  public static final int news_setting_item_self = 0x7f1117f6;
  public static final int news_setting_item_set = 0x7f1117f7;
  public static final int news_setting_max_count_tips = 0x7f1117f8;
  public static final int news_setting_self_dialog_content = 0x7f1117f9;
  public static final int news_setting_self_dialog_title = 0x7f1117fa;
  public static final int news_setting_self_tips = 0x7f1117fb;
  public static final int news_setting_tips = 0x7f1117fc;
  public static final int news_setting_title = 0x7f1117fd;
  public static final int next = 0x7f1117fe;
  public static final int next_search_column_details = 0x7f1117ff;
  /**
   * This shows the count carrying into the next hex digit. next is 0x7f1117fe,
   * next_search_column_details is 0x7f1117ff, and next_step is 0x7f111800. The low half moves from
   * 0x17ff to 0x1800 with no break in order.
   */
  public static final int next_step = 0x7f111800;
  public static final int nickname = 0x7f111801;
  public static final int nickname_hint = 0x7f111802;
  public static final int nickname_label = 0x7f111803;
  public static final int no = 0x7f111804;
  public static final int no_albums = 0x7f111805;
  public static final int no_article = 0x7f111806;
  public static final int no_blacklist = 0x7f111807;
  public static final int no_clap_you_share_live = 0x7f111808;
  public static final int no_clap_you_share_post = 0x7f111809;
  public static final int no_comment_tip = 0x7f11180a;
  /**
   * Values are not consecutive, so an ID cannot be found by adding one to its neighbour.
   * no_comment_tip is 0x7f11180a and no_face_detected is 0x7f11180c, and 0x7f11180b belongs to no
   * constant here.
   */
  public static final int no_face_detected = 0x7f11180c;
  public static final int no_friends = 0x7f11180d;
  public static final int no_friends_on_live = 0x7f11180e;
  public static final int no_gift = 0x7f11180f;
  public static final int no_group_session = 0x7f111810;
  public static final int no_high_video_tip = 0x7f111811;
  public static final int no_image_found = 0x7f111812;
  public static final int no_lyrics = 0x7f111813;
  public static final int no_more_article = 0x7f111814;
  public static final int no_more_comment = 0x7f111815;
  public static final int no_more_content = 0x7f111816;
  /**
   * no_more_content is 0x7f111816 and this constant is 0x7f11181a. The three values 0x...17 to
   * 0x...19 fall between them with no constant.
   */
  public static final int no_more_news = 0x7f11181a;
  public static final int no_more_post = 0x7f11181b;
  public static final int no_more_subcomment_list_hint = 0x7f11181c;
  public static final int no_music_collected = 0x7f11181d;
  public static final int no_network_available = 0x7f11181f;
  public static final int no_network_label = 0x7f111820;
  public static final int no_new_version = 0x7f111821;
  public static final int no_photo_captured = 0x7f111822;
  public static final int no_photo_found = 0x7f111823;
  public static final int no_portfolio_found = 0x7f111824;
  public static final int no_seen_history = 0x7f111825;
  public static final int no_share_history = 0x7f111826;
  public static final int no_share_target = 0x7f111827;
  public static final int no_space = 0x7f111828;
  public static final int no_space_alert_cancel = 0x7f111829;
  public static final int no_space_alert_clean = 0x7f11182a;
  public static final int no_space_alert_cleaning = 0x7f11182b;
  public static final int no_space_alert_message_kuaishan = 0x7f11182c;
  public static final int no_space_alert_message_publish = 0x7f11182d;
  public static final int no_space_alert_title = 0x7f11182e;
  public static final int no_space_alert_toast = 0x7f11182f;
  public static final int no_space_upload_tip = 0x7f111830;
  public static final int no_user_selectable = 0x7f111831;
  public static final int no_video_found = 0x7f111832;
  public static final int no_viewed_you_share_live = 0x7f111833;
  public static final int no_viewed_you_share_post = 0x7f111834;
  public static final int no_wifi_download = 0x7f111835;
  public static final int nobody_like = 0x7f111836;
  public static final int none = 0x7f111837;
  public static final int none_follow = 0x7f111838;
  public static final int none_of_your_contacts_friends = 0x7f111839;
  public static final int nonuple_screen = 0x7f11183a;
  public static final int normal_video_tab_name = 0x7f11183b;
  public static final int not_accept = 0x7f11183c;
  public static final int not_be_displayed_in_zanlist_when_success = 0x7f11183d;
  public static final int not_find_content = 0x7f11183e;
  public static final int not_first_login_agreement = 0x7f11183f;
  public static final int not_login_post_guide = 0x7f111840;
  public static final int not_official_apk_dialog_cancel = 0x7f111841;
  public static final int not_official_apk_dialog_desc = 0x7f111842;
  public static final int not_official_apk_dialog_download = 0x7f111843;
  public static final int not_official_apk_dialog_title = 0x7f111844;
  public static final int not_often_visit_list_tip = 0x7f111845;
  public static final int not_often_visit_popup_tip = 0x7f111846;
  public static final int not_often_visit_user = 0x7f111847;
  public static final int not_often_visit_view = 0x7f111848;
  public static final int not_remind = 0x7f111849;
  public static final int not_seen_about_this_videos = 0x7f11184a;
  public static final int not_show_dialog = 0x7f11184b;
  public static final int not_store_raw_audio = 0x7f11184c;
  public static final int not_suitable_public = 0x7f11184d;
  public static final int nothing = 0x7f11184f;
  public static final int notice = 0x7f111850;
  public static final int notice_char_limit = 0x7f111851;
  public static final int notice_disturb = 0x7f111852;
  public static final int notice_disturb_hint = 0x7f111853;
  /**
   * notice_notify_hint-style neighbours do not sit side by side here. notice_disturb_hint is
   * 0x7f111853 and this constant is 0x7f111858, which skips four values.
   */
  public static final int notice_network_disconnected = 0x7f111858;
  public static final int notice_not_disturb = 0x7f111859;
  public static final int notice_not_disturb_hint = 0x7f11185a;
  public static final int notice_notify_tip = 0x7f11185b;
  /**
   * notice_notify_tip is 0x7f11185b and this constant is 0x7f111860, which also skips four values.
   */
  public static final int notification_text_download_vpn_service = 0x7f111860;
  public static final int notification_title_download_vpn_service = 0x7f111861;
  public static final int notify_all = 0x7f111862;
  public static final int now_start_shoot_title = 0x7f111863;
  /**
   * num_day_with_suffix sorts before num_days because the underscore comes before 's'. The
   * singular, plural and suffixed forms of each unit therefore alternate rather than group
   * together.
   */
  public static final int num_day = 0x7f111864;
  public static final int num_day_with_suffix = 0x7f111865;
  public static final int num_days = 0x7f111866;
  public static final int num_days_with_suffix = 0x7f111867;
  /**
   * num_days_with_suffix is 0x7f111867 and num_hour is 0x7f11186a, so two values between the day
   * and hour groups are unassigned.
   */
  public static final int num_hour = 0x7f11186a;
  public static final int num_hour_with_suffix = 0x7f11186b;
  public static final int num_hours = 0x7f11186c;
  public static final int num_hours_with_suffix = 0x7f11186d;
  public static final int num_minute = 0x7f11186e;
  public static final int num_minute_with_suffix = 0x7f11186f;
  public static final int num_minutes = 0x7f111870;
  public static final int num_minutes_short = 0x7f111871;
  public static final int num_minutes_with_suffix = 0x7f111872;
  public static final int num_month = 0x7f111873;
  public static final int num_month_with_suffix = 0x7f111874;
  public static final int num_months = 0x7f111875;
  public static final int num_months_with_suffix = 0x7f111876;
  public static final int num_people = 0x7f111877;
  public static final int num_second = 0x7f111878;
  public static final int num_seconds = 0x7f111879;
  public static final int num_year = 0x7f11187a;
  public static final int num_year_with_suffix = 0x7f11187b;
  public static final int num_years = 0x7f11187c;
  public static final int num_years_with_suffix = 0x7f11187d;
  /**
   * The digits in these names sort as text, not as numbers. That is why number_1314 (0x7f111880)
   * comes before number_188 (0x7f111881), and number_520 comes before number_66.
   */
  public static final int number_1 = 0x7f11187e;
  public static final int number_10 = 0x7f11187f;
  public static final int number_1314 = 0x7f111880;
  public static final int number_188 = 0x7f111881;
  public static final int number_30 = 0x7f111882;
  public static final int number_520 = 0x7f111883;
  public static final int number_66 = 0x7f111884;
  public static final int number_other = 0x7f111885;
  public static final int oem_need_update = 0x7f111886;
  public static final int oem_update_now = 0x7f111887;
  public static final int oem_update_tips = 0x7f111888;
  public static final int offline_notification_link_disconnect = 0x7f111889;
  public static final int ok = 0x7f11188a;
  public static final int ok_for_delete = 0x7f11188b;
  public static final int ok_for_leave = 0x7f11188c;
  public static final int ok_for_logout = 0x7f11188d;
  public static final int on_popular = 0x7f11188f;
  public static final int once_click_login = 0x7f111890;
  public static final int one_comment_can_pinned = 0x7f111891;
  public static final int one_key_login_protocol = 0x7f111892;
  public static final int one_key_login_protocol_once_logined = 0x7f111893;
  public static final int one_ks_coin_drawing_gift_not_support = 0x7f111894;
  public static final int online_music_library = 0x7f111895;
  public static final int only_author_friends_comment = 0x7f111896;
  public static final int only_friends_comment = 0x7f111897;
  public static final int only_friends_comment_new = 0x7f111898;
  public static final int only_friends_visible = 0x7f111899;
  public static final int only_show_follow_eachother = 0x7f11189a;
  public static final int only_visible_to_fans = 0x7f11189b;
  public static final int open = 0x7f11189c;
  public static final int open_account_protect = 0x7f11189d;
  public static final int open_account_protect_tip = 0x7f11189e;
  public static final int open_account_security_for_property = 0x7f11189f;
  public static final int open_all_permissions = 0x7f1118a0;
  public static final int open_anchor_red_packet = 0x7f1118a1;
  public static final int open_coupon_red_packet_success_tip = 0x7f1118a2;
  public static final int open_location_service_message = 0x7f1118a5;
  public static final int open_permission_record_slogan = 0x7f1118a6;
  public static final int open_push_get_active = 0x7f1118a7;
  public static final int open_push_get_live_notify = 0x7f1118a8;
  public static final int open_push_get_notify = 0x7f1118a9;
  public static final int open_self_red_packet = 0x7f1118aa;
  public static final int open_your_red_packet = 0x7f1118ab;
  public static final int operation_failed = 0x7f1118ac;
  public static final int order = 0x7f1118ad;
  public static final int order_number = 0x7f1118ae;
  public static final int origin_music_choose_type = 0x7f1118af;
  public static final int origin_music_choose_type_alert = 0x7f1118b0;
  public static final int origin_music_edit_cover = 0x7f1118b1;
  public static final int origin_music_genre_alert = 0x7f1118b2;
  public static final int origin_music_genre_title = 0x7f1118b3;
  public static final int origin_music_info_title = 0x7f1118b4;
  public static final int origin_music_lyric_file_upload = 0x7f1118b5;
  public static final int origin_music_lyric_upload_alert = 0x7f1118b6;
  public static final int origin_music_lyrics_upload_prompt = 0x7f1118b7;
  public static final int origin_music_name_alert = 0x7f1118b8;
  public static final int origin_music_name_max_alert = 0x7f1118b9;
  public static final int origin_music_no_lyric_for_not_pass = 0x7f1118ba;
  public static final int origin_music_no_lyric_for_verifying = 0x7f1118bb;
  public static final int origin_music_please_choose_one = 0x7f1118bc;
  public static final int origin_music_set_cover_alert = 0x7f1118bd;
  public static final int origin_music_upload_last_confirm = 0x7f1118be;
  /**
   * origin_photo sorts after every origin_music_ name, and original comes after origin_photo. This
   * follows from the underscore ranking before 'a' and 'm' ranking before 'p'.
   */
  public static final int origin_photo = 0x7f1118bf;
  public static final int original = 0x7f1118c0;
  public static final int original_music_audit_status_in_progress = 0x7f1118c1;
  public static final int original_music_audit_status_passed = 0x7f1118c2;
  public static final int original_music_audit_status_pending = 0x7f1118c3;
  public static final int original_music_audit_status_reject = 0x7f1118c4;
  public static final int original_sound = 0x7f1118c5;
  public static final int original_work = 0x7f1118c6;
  public static final int other_people_you_may_like = 0x7f1118c7;
  public static final int other_recharge_amount = 0x7f1118c8;
  public static final int over_duration_multi_clipping_tips_exp = 0x7f1118c9;
  public static final int paid_question_entry = 0x7f1118cb;
  public static final int paid_question_tip = 0x7f1118cc;
  public static final int paid_video_check_toast = 0x7f1118cd;
  public static final int panel_ktv_record = 0x7f1118ce;
  public static final int panel_use_magic_face = 0x7f1118cf;
  public static final int panel_use_music = 0x7f1118d0;
  public static final int panel_use_sound_track = 0x7f1118d1;
  public static final int password = 0x7f1118d2;
  public static final int password_continue = 0x7f1118d3;
  public static final int password_modify = 0x7f1118d4;
  public static final int password_simple_prompt = 0x7f1118d5;
  /**
   * password_simple_prompt is 0x7f1118d5 and this constant is 0x7f1118db, which skips five values.
   */
  public static final int pay_course_can_not_play_slide = 0x7f1118db;
  public static final int pay_course_loading = 0x7f1118dc;
  public static final int pay_course_replay = 0x7f1118dd;
  public static final int pay_preparing = 0x7f1118de;
  public static final int pay_query_order_status = 0x7f1118df;
  public static final int pendant_task_status = 0x7f1118e0;
  public static final int people_you_followed = 0x7f1118e1;
  public static final int people_you_may_interest = 0x7f1118e2;
  /**
   * This is the widest gap in the class. people_you_may_interest is 0x7f1118e2 and this constant
   * is 0x7f1118fa. That leaves 0x18 - 1 = 23 values unassigned between them.
   */
  public static final int person_to_seeking_explain = 0x7f1118fa;
  public static final int personality_push_management = 0x7f1118fb;
  public static final int phone_empty_prompt = 0x7f1118fc;
  public static final int phone_hint = 0x7f1118fd;
  public static final int phone_number = 0x7f1118fe;
  public static final int phone_one_key_bind_change_phone_text = 0x7f1118ff;
  public static final int phone_one_key_bind_failure = 0x7f111900;
  public static final int phone_one_key_bind_failure_text = 0x7f111901;
  public static final int phone_one_key_bind_failure_text_2 = 0x7f111902;
  public static final int phone_one_key_bind_mobile_service_text = 0x7f111903;
  public static final int phone_one_key_bind_network_error = 0x7f111904;
  public static final int phone_one_key_bind_privacy_protocol_text = 0x7f111905;
  public static final int phone_one_key_bind_protocol = 0x7f111906;
  public static final int phone_one_key_bind_success = 0x7f111907;
  public static final int phone_one_key_bind_telecom_service_text = 0x7f111908;
  public static final int phone_one_key_bind_text = 0x7f111909;
  public static final int phone_one_key_bind_tip_text = 0x7f11190a;
  public static final int phone_one_key_bind_unicome_service_text = 0x7f11190b;
  public static final int phone_one_key_bind_user_protocol_text = 0x7f11190c;
  public static final int phone_one_key_bind_verify_text = 0x7f11190d;
  public static final int phone_one_key_login_error = 0x7f11190e;
  /**
   * photo sorts first among the photo_ names. photograph and photos come only after photo_works,
   * because the underscore precedes 'g' and 's'.
   */
  public static final int photo = 0x7f11190f;
  public static final int photo_ad_download_center_bubble_hint = 0x7f111910;
  public static final int photo_ad_download_center_continue_button_title = 0x7f111911;
  public static final int photo_ad_download_center_delete_button_title = 0x7f111912;
  public static final int photo_ad_download_center_delete_cancel_button_title = 0x7f111913;
  public static final int photo_ad_download_center_delete_confirm_button_title = 0x7f111914;
  public static final int photo_ad_download_center_delete_dialog_message = 0x7f111915;
  public static final int photo_ad_download_center_download_history_subtitle = 0x7f111916;
  public static final int photo_ad_download_center_h5_game_subtitle = 0x7f111917;
  public static final int photo_ad_download_center_install_button_title = 0x7f111918;
  public static final int photo_ad_download_center_installing_button_title = 0x7f111919;
  public static final int photo_ad_download_center_open_button_title = 0x7f11191a;
  public static final int photo_ad_download_center_pause_button_title = 0x7f11191b;
  public static final int photo_ad_download_center_retry = 0x7f11191c;
  public static final int photo_ad_download_center_title = 0x7f11191d;
  public static final int photo_ad_download_center_toast = 0x7f11191e;
  public static final int photo_ad_fanstop_promote = 0x7f11191f;
  public static final int photo_ad_fanstop_promote_this = 0x7f111920;
  public static final int photo_aggregate_more_posts = 0x7f111921;
  public static final int photo_aggregate_to_profile_gesture_guide = 0x7f111922;
  public static final int photo_allow_reward = 0x7f111923;
  public static final int photo_detail = 0x7f111924;
  public static final int photo_detail_like_prefix = 0x7f111925;
  public static final int photo_detail_like_suffix_new = 0x7f111926;
  public static final int photo_detail_like_user_count = 0x7f111927;
  public static final int photo_detail_view_rank = 0x7f111928;
  public static final int photo_download_title = 0x7f11192b;
  public static final int photo_filter = 0x7f11192c;
  public static final int photo_magic_tag_invisible = 0x7f11192d;
  public static final int photo_magic_tag_visible = 0x7f11192e;
  public static final int photo_not_allow_reward = 0x7f11192f;
  public static final int photo_play_continue = 0x7f111930;
  public static final int photo_posted_go_to_profile = 0x7f111931;
  public static final int photo_preview = 0x7f111932;
  public static final int photo_recommend = 0x7f111933;
  public static final int photo_reduce_by_unlike_live = 0x7f111934;
  public static final int photo_reduce_by_unlike_tag = 0x7f111935;
  public static final int photo_reduce_no_interesing = 0x7f111936;
  public static final int photo_reduce_opt_single_reason_selected = 0x7f111937;
  public static final int photo_reduce_reason_dont_like_cover = 0x7f111938;
  public static final int photo_reduce_reason_dont_like_feature = 0x7f111939;
  public static final int photo_reduce_reason_dont_like_user = 0x7f11193a;
  public static final int photo_reduce_reason_have_seen_similar = 0x7f11193b;
  public static final int photo_reduce_reason_long_click_tip = 0x7f11193c;
  public static final int photo_reduce_reason_not_belong_channel = 0x7f11193d;
  public static final int photo_reduce_reason_poor_quality = 0x7f11193e;
  public static final int photo_reduce_reason_prompt = 0x7f11193f;
  public static final int photo_reduce_reason_uncomfortable = 0x7f111940;
  public static final int photo_reedit_text = 0x7f111941;
  public static final int photo_reward_count = 0x7f111942;
  public static final int photo_reward_num = 0x7f111943;
  public static final int photo_share_not_found = 0x7f111944;
  public static final int photo_share_title = 0x7f111945;
  public static final int photo_tip = 0x7f111946;
  public static final int photo_upload_failed_message = 0x7f111947;
  public static final int photo_upload_failed_title = 0x7f111948;
  public static final int photo_upload_title = 0x7f111949;
  public static final int photo_visible_friends = 0x7f11194a;
  public static final int photo_works = 0x7f11194b;
  public static final int photograph = 0x7f11194c;
  public static final int photography_recording_rights = 0x7f11194d;
  public static final int photos = 0x7f11194e;
  /**
   * photos is 0x7f11194e and this constant is 0x7f111957, leaving eight values unassigned.
   */
  public static final int picture_share_friends = 0x7f111957;
  public static final int picture_share_qrcode_tips = 0x7f111958;
  public static final int play_end_ad_close_tips = 0x7f111959;
  public static final int play_end_ad_forbidden_close_tip = 0x7f11195a;
  public static final int play_end_ad_recommend_description = 0x7f11195b;
  public static final int play_end_ad_with_name_tips = 0x7f11195c;
  public static final int play_end_caption_tag = 0x7f11195d;
  public static final int play_next_after_second = 0x7f11195e;
  /**
   * play_next_after_second is 0x7f11195e and this constant is 0x7f111964, which skips five values.
   */
  public static final int plc_downloading = 0x7f111964;
  public static final int plc_open_app = 0x7f111965;
  public static final int plc_pause_download = 0x7f111966;
  public static final int please_choose_recharge_amount = 0x7f111968;
  public static final int please_choose_recharge_method = 0x7f111969;
  public static final int please_enter_post_name = 0x7f11196a;
  public static final int please_input = 0x7f11196b;
  public static final int please_install_alipay = 0x7f11196c;
  public static final int please_install_wechat = 0x7f11196d;
  public static final int please_select_gender = 0x7f11196e;
  public static final int pm_photo_news_sub_title = 0x7f11196f;
  public static final int pm_photo_news_title = 0x7f111970;
  public static final int pocket_detail_desc = 0x7f111971;
  public static final int poi_click_map_roaming = 0x7f111972;
  public static final int poi_click_unfold_more_works = 0x7f111973;
  public static final int poi_detail_rank_title = 0x7f111974;
  public static final int poi_hotspot_outofdate = 0x7f111975;
  public static final int poi_more_nearby_works = 0x7f111976;
  public static final int poi_recommend_nearby_pois = 0x7f111978;
  public static final int poi_visited_count = 0x7f111979;
  public static final int pointer_sandeago_desc = 0x7f11197a;
  public static final int pointer_sandeago_succeed = 0x7f11197b;
  public static final int popular_pv = 0x7f11197c;
  public static final int portfolio = 0x7f11197d;
  public static final int post_coin_task_tips_title = 0x7f11197e;
  public static final int post_directly_tip = 0x7f11197f;
  public static final int post_entrance_follow_shoot = 0x7f111980;
  public static final int post_entrance_ktv_chorus = 0x7f111981;
  public static final int post_entrance_ktv_record = 0x7f111982;
  public static final int post_entrance_same_frame = 0x7f111983;
  public static final int post_entrance_use_magic_face = 0x7f111984;
  public static final int post_entrance_use_music = 0x7f111985;
  public static final int post_entrance_use_sound_track = 0x7f111986;
  public static final int post_error_account = 0x7f111987;
  public static final int post_error_deleted = 0x7f111988;
  public static final int post_error_file_too_large = 0x7f111989;
  public static final int post_error_maximum_limit = 0x7f11198a;
  public static final int post_error_need_activate = 0x7f11198b;
  public static final int post_error_need_unblock = 0x7f11198c;
  public static final int post_error_no_space = 0x7f11198d;
  public static final int post_error_violated_standards = 0x7f11198e;
  public static final int post_feed_fail = 0x7f11198f;
  public static final int post_feed_success = 0x7f111990;
  public static final int post_first_work = 0x7f111991;
  public static final int post_full_video = 0x7f111992;
  public static final int post_full_video_low_resolution = 0x7f111993;
  public static final int post_hotspot_tips_message = 0x7f111994;
  public static final int post_hotspot_tips_title = 0x7f111995;
  public static final int post_merchant_name = 0x7f111996;
  public static final int post_share_bubble = 0x7f111997;
  public static final int post_share_qq_toast = 0x7f111998;
  public static final int post_share_title = 0x7f111999;
  public static final int post_share_wechat_toast = 0x7f11199a;
  public static final int post_share_weibo_toast = 0x7f11199b;
  public static final int post_tag_at_most = 0x7f11199c;
  public static final int post_textinput_placeholder_tip = 0x7f11199d;
  /**
   * posts follows every post_ name because the underscore ranks below 's'.
   */
  public static final int posts = 0x7f11199e;
  public static final int prepare = 0x7f1119a1;
  public static final int press_to_record = 0x7f1119a2;
  public static final int prettify = 0x7f1119a3;
  public static final int prettify_blonde_item_text = 0x7f1119a4;
  public static final int prettify_bright_bubble_button = 0x7f1119a5;
  public static final int prettify_bright_bubble_text = 0x7f1119a6;
  public static final int prettify_clarity_item_text = 0x7f1119a7;
  public static final int prettify_ruddy_item_text = 0x7f1119a8;
  public static final int prettify_stereoscopic_item_text = 0x7f1119a9;
  public static final int prettify_unsupported = 0x7f1119aa;
  public static final int prevent_addiction_title = 0x7f1119ab;
  public static final int prevent_from_losing_videos_message = 0x7f1119ac;
  public static final int prevent_from_losing_videos_title = 0x7f1119ad;
  public static final int preview = 0x7f1119ae;
  public static final int privacy_contact_permission_message = 0x7f1119b1;
  public static final int privacy_network_read_tip = 0x7f1119b2;
  public static final int privacy_not_allow_find_me_by_mobile = 0x7f1119b3;
  public static final int privacy_not_allow_find_me_by_mobile_tips = 0x7f1119b4;
  public static final int privacy_not_share_livefragment = 0x7f1119b5;
  public static final int privacy_not_share_livefragment_tip = 0x7f1119b6;
  public static final int privacy_not_show_collect = 0x7f1119b7;
  public static final int privacy_policy_agree_continue = 0x7f1119b8;
  public static final int privacy_policy_check_protocol = 0x7f1119b9;
  public static final int privacy_policy_content = 0x7f1119ba;
  public static final int privacy_policy_disagree = 0x7f1119bb;
  public static final int privacy_policy_disagree_2 = 0x7f1119bc;
  public static final int privacy_policy_exit_app = 0x7f1119bd;
  public static final int privacy_policy_fourth_title = 0x7f1119be;
  public static final int privacy_policy_not_accept_notice = 0x7f1119bf;
  public static final int privacy_policy_second_content = 0x7f1119c0;
  public static final int privacy_policy_second_title = 0x7f1119c1;
  public static final int privacy_policy_third_title = 0x7f1119c2;
  /**
   * This is the highest value, with a low half of 0x19c3. The class starts at 0x17df, so the span
   * holds 0x1e4 + 1 = 485 slots. There are 416 constants here, which leaves 69 values in the span
   * not assigned to any constant in this class.
   */
  public static final int privacy_policy_worry = 0x7f1119c3;
}
