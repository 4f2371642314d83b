package app.res.strings3;

// This file is an excerpt of a larger class. It declares a block of int resource-id constants for
// string entries, from new_device_interest_tag_9 through prettify_bright_bubble_text. The other
// parts of the class hold the rest of the constants and any other members.
public final class StringIds {

  /**
   * Each field is a compile-time constant, so javac copies its number into every class that reads
   * it. Changing a value here has no effect on callers that were compiled earlier until they are
   * rebuilt too.
   */
  public static final int new_device_interest_tag_9 = 2131826634;
  public static final int new_follow_feed_comment_number = 2131826635;
  public static final int new_group_copied = 2131826636;
  public static final int new_group_create_time = 2131826637;
  public static final int new_group_data_submit_succeed = 2131826638;
  public static final int new_group_edit_data = 2131826639;
  public static final int new_group_edit_name = 2131826640;
  public static final int new_group_join_mode = 2131826641;
  public static final int new_group_join_mode_anyone = 2131826642;
  public static final int new_group_join_mode_verify = 2131826643;
  public static final int new_group_manage = 2131826644;
  public static final int new_group_not_admin_or_manage = 2131826645;
  public static final int new_group_num = 2131826646;
  public static final int new_group_owner = 2131826647;
  public static final int new_group_send_msg = 2131826648;
  public static final int new_group_share_msg_inner = 2131826649;
  public static final int new_group_share_msg_outside = 2131826650;
  public static final int new_message_unfollow_tip = 2131826651;
  public static final int new_password = 2131826652;
  public static final int new_smart_album_tips = 2131826653;
  public static final int new_user_reco_tag_change_title = 2131826654;
  public static final int new_user_reco_tag_done_title = 2131826655;
  public static final int new_user_reco_tag_done_title_count = 2131826656;
  public static final int new_user_reco_tag_title = 2131826657;
  public static final int new_year = 2131826658;
  /**
   * newfollow_you_may_like sorts after new_year because after "new" the '_' in new_year is lower
   * than the 'f' here. That is why its id is the larger, 2131826659 after 2131826658.
   */
  public static final int newfollow_you_may_like = 2131826659;
  public static final int news_add_share_photo_more_than_one = 2131826660;
  public static final int news_add_share_photo_one = 2131826661;
  public static final int news_feed_guide_btn_title = 2131826662;
  public static final int news_feed_guide_desc = 2131826663;
  public static final int news_feed_guide_title = 2131826664;
  public static final int news_feeds_followers_likes = 2131826665;
  public static final int news_moment_slide_menu_tips = 2131826666;
  public static final int news_new_watching_live = 2131826667;
  public static final int news_photo_hyper_tag_like_multi = 2131826668;
  public static final int news_photo_hyper_tag_like_single = 2131826669;
  public static final int news_photo_hyper_tag_like_title = 2131826670;
  public static final int news_photo_hyper_tag_watch_multi = 2131826671;
  public static final int news_setting_block_title = 2131826672;
  public static final int news_setting_followed_user = 2131826673;
  public static final int news_setting_item_all = 2131826674;
  public static final int news_setting_item_friend = 2131826675;
  public static final int news_setting_item_notallow = 2131826676;
  public static final int news_setting_item_scan = 2131826677;
  public static final int news_setting_item_self = 2131826678;
  public static final int news_setting_item_set = 2131826679;
  public static final int news_setting_max_count_tips = 2131826680;
  public static final int news_setting_self_dialog_content = 2131826681;
  public static final int news_setting_self_dialog_title = 2131826682;
  public static final int news_setting_self_tips = 2131826683;
  public static final int news_setting_tips = 2131826684;
  public static final int news_setting_title = 2131826685;
  public static final int next = 2131826686;
  public static final int next_search_column_details = 2131826687;
  public static final int next_step = 2131826688;
  public static final int nickname = 2131826689;
  public static final int nickname_hint = 2131826690;
  public static final int nickname_label = 2131826691;
  public static final int no = 2131826692;
  public static final int no_albums = 2131826693;
  public static final int no_article = 2131826694;
  public static final int no_blacklist = 2131826695;
  public static final int no_clap_you_share_live = 2131826696;
  public static final int no_clap_you_share_post = 2131826697;
  public static final int no_comment_tip = 2131826698;
  /**
   * The value steps by 2, from 2131826698 to 2131826700. No constant in this block takes
   * 2131826699.
   */
  public static final int no_face_detected = 2131826700;
  public static final int no_friends = 2131826701;
  public static final int no_friends_on_live = 2131826702;
  public static final int no_gift = 2131826703;
  public static final int no_group_session = 2131826704;
  public static final int no_high_video_tip = 2131826705;
  public static final int no_image_found = 2131826706;
  public static final int no_lyrics = 2131826707;
  public static final int no_more_article = 2131826708;
  public static final int no_more_comment = 2131826709;
  public static final int no_more_content = 2131826710;
  /**
   * The value steps by 4, from 2131826710 to 2131826714. 2131826711 through 2131826713 have no
   * constant in this block, so no_more_content + 1 is not no_more_news.
   */
  public static final int no_more_news = 2131826714;
  public static final int no_more_post = 2131826715;
  public static final int no_more_subcomment_list_hint = 2131826716;
  public static final int no_music_collected = 2131826717;
  /**
   * The value steps by 2, skipping 2131826718.
   */
  public static final int no_network_available = 2131826719;
  public static final int no_network_label = 2131826720;
  public static final int no_new_version = 2131826721;
  public static final int no_photo_captured = 2131826722;
  public static final int no_photo_found = 2131826723;
  public static final int no_portfolio_found = 2131826724;
  public static final int no_seen_history = 2131826725;
  public static final int no_share_history = 2131826726;
  public static final int no_share_target = 2131826727;
  public static final int no_space = 2131826728;
  public static final int no_space_alert_cancel = 2131826729;
  public static final int no_space_alert_clean = 2131826730;
  public static final int no_space_alert_cleaning = 2131826731;
  public static final int no_space_alert_message_kuaishan = 2131826732;
  public static final int no_space_alert_message_publish = 2131826733;
  public static final int no_space_alert_title = 2131826734;
  public static final int no_space_alert_toast = 2131826735;
  public static final int no_space_upload_tip = 2131826736;
  public static final int no_user_selectable = 2131826737;
  public static final int no_video_found = 2131826738;
  public static final int no_viewed_you_share_live = 2131826739;
  public static final int no_viewed_you_share_post = 2131826740;
  public static final int no_wifi_download = 2131826741;
  public static final int nobody_like = 2131826742;
  public static final int none = 2131826743;
  /**
   * none_follow and none_of_your_contacts_friends sort before nonuple_screen because '_' is lower
   * than 'u'. Their ids 2131826744 and 2131826745 therefore come before 2131826746.
   */
  public static final int none_follow = 2131826744;
  public static final int none_of_your_contacts_friends = 2131826745;
  public static final int nonuple_screen = 2131826746;
  public static final int normal_video_tab_name = 2131826747;
  public static final int not_accept = 2131826748;
  public static final int not_be_displayed_in_zanlist_when_success = 2131826749;
  public static final int not_find_content = 2131826750;
  public static final int not_first_login_agreement = 2131826751;
  public static final int not_login_post_guide = 2131826752;
  public static final int not_official_apk_dialog_cancel = 2131826753;
  public static final int not_official_apk_dialog_desc = 2131826754;
  public static final int not_official_apk_dialog_download = 2131826755;
  public static final int not_official_apk_dialog_title = 2131826756;
  public static final int not_often_visit_list_tip = 2131826757;
  public static final int not_often_visit_popup_tip = 2131826758;
  public static final int not_often_visit_user = 2131826759;
  public static final int not_often_visit_view = 2131826760;
  public static final int not_remind = 2131826761;
  public static final int not_seen_about_this_videos = 2131826762;
  public static final int not_show_dialog = 2131826763;
  public static final int not_store_raw_audio = 2131826764;
  public static final int not_suitable_public = 2131826765;
  /**
   * The value steps by 2, skipping 2131826766.
   */
  public static final int nothing = 2131826767;
  public static final int notice = 2131826768;
  public static final int notice_char_limit = 2131826769;
  public static final int notice_disturb = 2131826770;
  public static final int notice_disturb_hint = 2131826771;
  /**
   * The value steps by 5, from 2131826771 to 2131826776. 2131826772 through 2131826775 have no
   * constant in this block.
   */
  public static final int notice_network_disconnected = 2131826776;
  public static final int notice_not_disturb = 2131826777;
  public static final int notice_not_disturb_hint = 2131826778;
  public static final int notice_notify_tip = 2131826779;
  /**
   * The value steps by 5 again, from 2131826779 to 2131826784. 2131826780 through 2131826783 are
   * skipped.
   */
  public static final int notification_text_download_vpn_service = 2131826784;
  public static final int notification_title_download_vpn_service = 2131826785;
  public static final int notify_all = 2131826786;
  public static final int now_start_shoot_title = 2131826787;
  public static final int num_day = 2131826788;
  public static final int num_day_with_suffix = 2131826789;
  public static final int num_days = 2131826790;
  public static final int num_days_with_suffix = 2131826791;
  /**
   * The value steps by 3, from 2131826791 to 2131826794. 2131826792 and 2131826793 are skipped.
   */
  public static final int num_hour = 2131826794;
  public static final int num_hour_with_suffix = 2131826795;
  public static final int num_hours = 2131826796;
  public static final int num_hours_with_suffix = 2131826797;
  public static final int num_minute = 2131826798;
  public static final int num_minute_with_suffix = 2131826799;
  public static final int num_minutes = 2131826800;
  public static final int num_minutes_short = 2131826801;
  public static final int num_minutes_with_suffix = 2131826802;
  public static final int num_month = 2131826803;
  public static final int num_month_with_suffix = 2131826804;
  public static final int num_months = 2131826805;
  public static final int num_months_with_suffix = 2131826806;
  public static final int num_people = 2131826807;
  public static final int num_second = 2131826808;
  public static final int num_seconds = 2131826809;
  public static final int num_year = 2131826810;
  public static final int num_year_with_suffix = 2131826811;
  public static final int num_years = 2131826812;
  public static final int num_years_with_suffix = 2131826813;
  /**
   * The number_ suffixes are compared character by character, not by numeric value. number_188
   * (2131826817) comes before number_30 (2131826818) because '1' is lower than '3'. number_66
   * comes before number_other because digits are lower than letters. The ids follow that text
   * order, not the size of the suffix.
   */
  public static final int number_1 = 2131826814;
  public static final int number_10 = 2131826815;
  public static final int number_1314 = 2131826816;
  public static final int number_188 = 2131826817;
  public static final int number_30 = 2131826818;
  public static final int number_520 = 2131826819;
  public static final int number_66 = 2131826820;
  public static final int number_other = 2131826821;
  public static final int oem_need_update = 2131826822;
  public static final int oem_update_now = 2131826823;
  public static final int oem_update_tips = 2131826824;
  public static final int offline_notification_link_disconnect = 2131826825;
  public static final int ok = 2131826826;
  public static final int ok_for_delete = 2131826827;
  public static final int ok_for_leave = 2131826828;
  public static final int ok_for_logout = 2131826829;
  /**
   * The value steps by 2, skipping 2131826830.
   */
  public static final int on_popular = 2131826831;
  public static final int once_click_login = 2131826832;
  public static final int one_comment_can_pinned = 2131826833;
  public static final int one_key_login_protocol = 2131826834;
  public static final int one_key_login_protocol_once_logined = 2131826835;
  public static final int one_ks_coin_drawing_gift_not_support = 2131826836;
  public static final int online_music_library = 2131826837;
  public static final int only_author_friends_comment = 2131826838;
  public static final int only_friends_comment = 2131826839;
  public static final int only_friends_comment_new = 2131826840;
  public static final int only_friends_visible = 2131826841;
  public static final int only_show_follow_eachother = 2131826842;
  public static final int only_visible_to_fans = 2131826843;
  public static final int open = 2131826844;
  public static final int open_account_protect = 2131826845;
  public static final int open_account_protect_tip = 2131826846;
  public static final int open_account_security_for_property = 2131826847;
  public static final int open_all_permissions = 2131826848;
  public static final int open_anchor_red_packet = 2131826849;
  public static final int open_coupon_red_packet_success_tip = 2131826850;
  public static final int open_decoder = 2131826851;
  public static final int open_input = 2131826852;
  public static final int open_location_service_message = 2131826853;
  public static final int open_permission_record_slogan = 2131826854;
  public static final int open_push_get_active = 2131826855;
  public static final int open_push_get_live_notify = 2131826856;
  public static final int open_push_get_notify = 2131826857;
  public static final int open_self_red_packet = 2131826858;
  public static final int open_your_red_packet = 2131826859;
  public static final int operation_failed = 2131826860;
  public static final int order = 2131826861;
  public static final int order_number = 2131826862;
  public static final int origin_music_choose_type = 2131826863;
  public static final int origin_music_choose_type_alert = 2131826864;
  public static final int origin_music_edit_cover = 2131826865;
  public static final int origin_music_genre_alert = 2131826866;
  public static final int origin_music_genre_title = 2131826867;
  public static final int origin_music_info_title = 2131826868;
  public static final int origin_music_lyric_file_upload = 2131826869;
  public static final int origin_music_lyric_upload_alert = 2131826870;
  public static final int origin_music_lyrics_upload_prompt = 2131826871;
  public static final int origin_music_name_alert = 2131826872;
  public static final int origin_music_name_max_alert = 2131826873;
  public static final int origin_music_no_lyric_for_not_pass = 2131826874;
  public static final int origin_music_no_lyric_for_verifying = 2131826875;
  public static final int origin_music_please_choose_one = 2131826876;
  public static final int origin_music_set_cover_alert = 2131826877;
  public static final int origin_music_upload_last_confirm = 2131826878;
  public static final int origin_photo = 2131826879;
  public static final int original = 2131826880;
  public static final int original_music_audit_status_in_progress = 2131826881;
  public static final int original_music_audit_status_passed = 2131826882;
  public static final int original_music_audit_status_pending = 2131826883;
  public static final int original_music_audit_status_reject = 2131826884;
  public static final int original_sound = 2131826885;
  public static final int original_work = 2131826886;
  public static final int other_people_you_may_like = 2131826887;
  public static final int other_recharge_amount = 2131826888;
  public static final int over_duration_multi_clipping_tips_exp = 2131826889;
  /**
   * The value steps by 2, skipping 2131826890.
   */
  public static final int paid_question_entry = 2131826891;
  public static final int paid_question_tip = 2131826892;
  public static final int paid_video_check_toast = 2131826893;
  public static final int panel_ktv_record = 2131826894;
  public static final int panel_use_magic_face = 2131826895;
  public static final int panel_use_music = 2131826896;
  public static final int panel_use_sound_track = 2131826897;
  public static final int password = 2131826898;
  public static final int password_continue = 2131826899;
  public static final int password_modify = 2131826900;
  public static final int password_simple_prompt = 2131826901;
  public static final int password_toggle_content_description = 2131826902;
  public static final int path_password_eye = 2131826903;
  public static final int path_password_eye_mask_strike_through = 2131826904;
  public static final int path_password_eye_mask_visible = 2131826905;
  public static final int path_password_strike_through = 2131826906;
  public static final int pay_course_can_not_play_slide = 2131826907;
  public static final int pay_course_loading = 2131826908;
  public static final int pay_course_replay = 2131826909;
  public static final int pay_preparing = 2131826910;
  public static final int pay_query_order_status = 2131826911;
  public static final int pendant_task_status = 2131826912;
  public static final int people_you_followed = 2131826913;
  public static final int people_you_may_interest = 2131826914;
  /**
   * This is the largest jump in the block, from 2131826914 to 2131826938. That step of 24 leaves
   * 2131826915 through 2131826937, 23 values, without a constant here.
   */
  public static final int person_to_seeking_explain = 2131826938;
  public static final int personality_push_management = 2131826939;
  public static final int phone_empty_prompt = 2131826940;
  public static final int phone_hint = 2131826941;
  public static final int phone_number = 2131826942;
  public static final int phone_one_key_bind_change_phone_text = 2131826943;
  public static final int phone_one_key_bind_failure = 2131826944;
  public static final int phone_one_key_bind_failure_text = 2131826945;
  public static final int phone_one_key_bind_failure_text_2 = 2131826946;
  public static final int phone_one_key_bind_mobile_service_text = 2131826947;
  public static final int phone_one_key_bind_network_error = 2131826948;
  public static final int phone_one_key_bind_privacy_protocol_text = 2131826949;
  public static final int phone_one_key_bind_protocol = 2131826950;
  public static final int phone_one_key_bind_success = 2131826951;
  public static final int phone_one_key_bind_telecom_service_text = 2131826952;
  public static final int phone_one_key_bind_text = 2131826953;
  public static final int phone_one_key_bind_tip_text = 2131826954;
  public static final int phone_one_key_bind_unicome_service_text = 2131826955;
  public static final int phone_one_key_bind_user_protocol_text = 2131826956;
  public static final int phone_one_key_bind_verify_text = 2131826957;
  public static final int phone_one_key_login_error = 2131826958;
  public static final int photo = 2131826959;
  public static final int photo_ad_download_center_bubble_hint = 2131826960;
  public static final int photo_ad_download_center_continue_button_title = 2131826961;
  public static final int photo_ad_download_center_delete_button_title = 2131826962;
  public static final int photo_ad_download_center_delete_cancel_button_title = 2131826963;
  public static final int photo_ad_download_center_delete_confirm_button_title = 2131826964;
  public static final int photo_ad_download_center_delete_dialog_message = 2131826965;
  public static final int photo_ad_download_center_download_history_subtitle = 2131826966;
  public static final int photo_ad_download_center_h5_game_subtitle = 2131826967;
  public static final int photo_ad_download_center_install_button_title = 2131826968;
  public static final int photo_ad_download_center_installing_button_title = 2131826969;
  public static final int photo_ad_download_center_open_button_title = 2131826970;
  public static final int photo_ad_download_center_pause_button_title = 2131826971;
  public static final int photo_ad_download_center_retry = 2131826972;
  public static final int photo_ad_download_center_title = 2131826973;
  public static final int photo_ad_download_center_toast = 2131826974;
  public static final int photo_ad_fanstop_promote = 2131826975;
  public static final int photo_ad_fanstop_promote_this = 2131826976;
  public static final int photo_aggregate_more_posts = 2131826977;
  public static final int photo_aggregate_to_profile_gesture_guide = 2131826978;
  public static final int photo_allow_reward = 2131826979;
  public static final int photo_detail = 2131826980;
  public static final int photo_detail_like_prefix = 2131826981;
  public static final int photo_detail_like_suffix_new = 2131826982;
  public static final int photo_detail_like_user_count = 2131826983;
  public static final int photo_detail_view_rank = 2131826984;
  /**
   * The value steps by 3, from 2131826984 to 2131826987. 2131826985 and 2131826986 are skipped.
   */
  public static final int photo_download_title = 2131826987;
  public static final int photo_filter = 2131826988;
  public static final int photo_magic_tag_invisible = 2131826989;
  public static final int photo_magic_tag_visible = 2131826990;
  public static final int photo_not_allow_reward = 2131826991;
  public static final int photo_play_continue = 2131826992;
  public static final int photo_posted_go_to_profile = 2131826993;
  public static final int photo_preview = 2131826994;
  public static final int photo_recommend = 2131826995;
  public static final int photo_reduce_by_unlike_live = 2131826996;
  public static final int photo_reduce_by_unlike_tag = 2131826997;
  public static final int photo_reduce_no_interesing = 2131826998;
  public static final int photo_reduce_opt_single_reason_selected = 2131826999;
  public static final int photo_reduce_reason_dont_like_cover = 2131827000;
  public static final int photo_reduce_reason_dont_like_feature = 2131827001;
  public static final int photo_reduce_reason_dont_like_user = 2131827002;
  public static final int photo_reduce_reason_have_seen_similar = 2131827003;
  public static final int photo_reduce_reason_long_click_tip = 2131827004;
  public static final int photo_reduce_reason_not_belong_channel = 2131827005;
  public static final int photo_reduce_reason_poor_quality = 2131827006;
  public static final int photo_reduce_reason_prompt = 2131827007;
  public static final int photo_reduce_reason_uncomfortable = 2131827008;
  public static final int photo_reedit_text = 2131827009;
  public static final int photo_reward_count = 2131827010;
  public static final int photo_reward_num = 2131827011;
  public static final int photo_share_not_found = 2131827012;
  public static final int photo_share_title = 2131827013;
  public static final int photo_tip = 2131827014;
  public static final int photo_upload_failed_message = 2131827015;
  public static final int photo_upload_failed_title = 2131827016;
  public static final int photo_upload_title = 2131827017;
  public static final int photo_visible_friends = 2131827018;
  public static final int photo_works = 2131827019;
  /**
   * photograph sorts after every photo_ name because '_' is lower than 'g'. photos then follows
   * photography because 'g' is lower than 's'.
   */
  public static final int photograph = 2131827020;
  public static final int photography_recording_rights = 2131827021;
  public static final int photos = 2131827022;
  public static final int pickerview_cancel = 2131827023;
  public static final int pickerview_day = 2131827024;
  public static final int pickerview_hours = 2131827025;
  public static final int pickerview_minutes = 2131827026;
  public static final int pickerview_month = 2131827027;
  public static final int pickerview_seconds = 2131827028;
  public static final int pickerview_submit = 2131827029;
  public static final int pickerview_year = 2131827030;
  public static final int picture_share_friends = 2131827031;
  public static final int picture_share_qrcode_tips = 2131827032;
  public static final int play_end_ad_close_tips = 2131827033;
  public static final int play_end_ad_forbidden_close_tip = 2131827034;
  public static final int play_end_ad_recommend_description = 2131827035;
  public static final int play_end_ad_with_name_tips = 2131827036;
  public static final int play_end_caption_tag = 2131827037;
  public static final int play_next_after_second = 2131827038;
  /**
   * The value steps by 5, from 2131827038 to 2131827043. 2131827039 through 2131827042 are
   * skipped.
   */
  public static final int player_config_info = 2131827043;
  public static final int plc_downloading = 2131827044;
  public static final int plc_open_app = 2131827045;
  public static final int plc_pause_download = 2131827046;
  /**
   * The value steps by 2, skipping 2131827047.
   */
  public static final int please_choose_recharge_amount = 2131827048;
  public static final int please_choose_recharge_method = 2131827049;
  public static final int please_enter_post_name = 2131827050;
  public static final int please_input = 2131827051;
  public static final int please_install_alipay = 2131827052;
  public static final int please_install_wechat = 2131827053;
  public static final int please_select_gender = 2131827054;
  /**
   * The pm_ names sort after the please_ names because 'l' is lower than 'm'. The pm_ ids continue
   * at 2131827055.
   */
  public static final int pm_photo_news_sub_title = 2131827055;
  public static final int pm_photo_news_title = 2131827056;
  public static final int pocket_detail_desc = 2131827057;
  public static final int poi_click_map_roaming = 2131827058;
  public static final int poi_click_unfold_more_works = 2131827059;
  public static final int poi_detail_rank_title = 2131827060;
  public static final int poi_hotspot_outofdate = 2131827061;
  public static final int poi_more_nearby_works = 2131827062;
  /**
   * The value steps by 2, skipping 2131827063.
   */
  public static final int poi_recommend_nearby_pois = 2131827064;
  public static final int poi_visited_count = 2131827065;
  /**
   * pointer_ sorts after every poi_ name because '_' is lower than 'n'.
   */
  public static final int pointer_sandeago_desc = 2131827066;
  public static final int pointer_sandeago_succeed = 2131827067;
  public static final int popular_pv = 2131827068;
  public static final int portfolio = 2131827069;
  public static final int post_coin_task_tips_title = 2131827070;
  public static final int post_directly_tip = 2131827071;
  public static final int post_entrance_follow_shoot = 2131827072;
  public static final int post_entrance_ktv_chorus = 2131827073;
  public static final int post_entrance_ktv_record = 2131827074;
  public static final int post_entrance_same_frame = 2131827075;
  public static final int post_entrance_use_magic_face = 2131827076;
  public static final int post_entrance_use_music = 2131827077;
  public static final int post_entrance_use_sound_track = 2131827078;
  public static final int post_error_account = 2131827079;
  public static final int post_error_deleted = 2131827080;
  public static final int post_error_file_too_large = 2131827081;
  public static final int post_error_maximum_limit = 2131827082;
  public static final int post_error_need_activate = 2131827083;
  public static final int post_error_need_unblock = 2131827084;
  public static final int post_error_no_space = 2131827085;
  public static final int post_error_violated_standards = 2131827086;
  public static final int post_feed_fail = 2131827087;
  public static final int post_feed_success = 2131827088;
  public static final int post_first_work = 2131827089;
  public static final int post_full_video = 2131827090;
  public static final int post_full_video_low_resolution = 2131827091;
  public static final int post_hotspot_tips_message = 2131827092;
  public static final int post_hotspot_tips_title = 2131827093;
  public static final int post_merchant_name = 2131827094;
  public static final int post_share_bubble = 2131827095;
  public static final int post_share_qq_toast = 2131827096;
  public static final int post_share_title = 2131827097;
  public static final int post_share_wechat_toast = 2131827098;
  public static final int post_share_weibo_toast = 2131827099;
  public static final int post_tag_at_most = 2131827100;
  public static final int post_textinput_placeholder_tip = 2131827101;
  public static final int posts = 2131827102;
  public static final int pre_first_frame_decode = 2131827103;
  public static final int pre_load_finish = 2131827104;
  public static final int prepare = 2131827105;
  public static final int press_to_record = 2131827106;
  public static final int prettify = 2131827107;
  public static final int prettify_blonde_item_text = 2131827108;
  public static final int prettify_bright_bubble_button = 2131827109;
  /**
   * This is the highest value in the block. From 2131826634 to 2131827110 the range spans 477
   * values for 428 constants. The 49 values without a constant are exactly the jumps noted above:
   * 1+3+1+1+4+4+2+1+1+23+2+4+1+1 = 49.
   */
  public static final int prettify_bright_bubble_text = 2131827110;
}
