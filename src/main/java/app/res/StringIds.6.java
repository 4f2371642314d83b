package app.res;

// String resource ids.
public final class StringIds {
  /**
   * Each field is a compile-time constant, so javac copies the number into every class that reads
   * it. If a value here changes, classes compiled against the old value keep the old number until
   * they are recompiled too.
   */
  public static final int gzone_gangqiangdashen = 2131822896;

  public static final int gzone_guess_like = 2131822897;

  public static final int gzone_hero = 2131822898;

  public static final int gzone_hot_words = 2131822899;

  public static final int gzone_i_want_record = 2131822900;

  public static final int gzone_juesaishike = 2131822901;

  public static final int gzone_kill = 2131822902;

  public static final int gzone_lab_dialog_button_cancel = 2131822903;

  public static final int gzone_lab_dialog_button_open = 2131822904;

  public static final int gzone_lab_dialog_message = 2131822905;

  public static final int gzone_lab_dialog_title = 2131822906;

  public static final int gzone_lab_opened_dialog_content = 2131822907;

  public static final int gzone_lab_opened_dialog_title = 2131822908;

  public static final int gzone_live_count = 2131822909;

  public static final int gzone_live_download_livepart_tip = 2131822910;

  public static final int gzone_live_goto_download = 2131822911;

  public static final int gzone_live_no_store_tip = 2131822912;

  public static final int gzone_live_stream_caption_default_text = 2131822913;

  public static final int gzone_more = 2131822914;

  public static final int gzone_no_content = 2131822915;

  public static final int gzone_no_internet = 2131822916;

  public static final int gzone_no_more_tips = 2131822917;

  public static final int gzone_open_lab_switch = 2131822918;

  public static final int gzone_play = 2131822919;

  public static final int gzone_playback = 2131822920;

  public static final int gzone_playback_quality_high = 2131822921;

  public static final int gzone_playback_quality_standard = 2131822922;

  public static final int gzone_playback_quality_super = 2131822923;

  public static final int gzone_playback_select_quality = 2131822924;

  public static final int gzone_please_input_voice = 2131822925;

  public static final int gzone_recomend_game = 2131822926;

  public static final int gzone_refresh_batche = 2131822927;

  /**
   * The four gzone_share_* ids run one apart, from 2131822928 to 2131822931. Only the name tells
   * them apart at a call site, so a typo in the suffix still compiles and shows another string.
   */
  public static final int gzone_share_content = 2131822928;

  public static final int gzone_share_game_detail = 2131822929;

  public static final int gzone_share_home = 2131822930;

  public static final int gzone_share_title = 2131822931;

  public static final int gzone_sort_hot = 2131822932;

  public static final int gzone_subscribe = 2131822933;

  public static final int gzone_subscribe_count = 2131822934;

  public static final int gzone_subscribe_follow_and_subscribe = 2131822935;

  public static final int gzone_subscribe_guide = 2131822936;

  public static final int gzone_subscribe_prompt_to_follow = 2131822937;

  public static final int gzone_subscribe_tip = 2131822938;

  public static final int gzone_subscribed = 2131822939;

  public static final int gzone_survival = 2131822940;

  public static final int gzone_tab_live = 2131822941;

  public static final int gzone_tab_video = 2131822942;

  public static final int gzone_today = 2131822943;

  public static final int gzone_today_see_banner_slogan = 2131822944;

  public static final int gzone_today_see_got_it = 2131822945;

  public static final int gzone_todaysee_banner_tips = 2131822946;

  public static final int gzone_todaysee_banner_title = 2131822947;

  public static final int gzone_todaysee_dialog_info = 2131822948;

  public static final int gzone_todaysee_dialog_title = 2131822949;

  public static final int gzone_todaysee_open = 2131822950;

  public static final int gzone_todaysee_play_count = 2131822951;

  public static final int gzone_todaysee_play_video_n = 2131822952;

  public static final int gzone_todaysee_ranking_list_title = 2131822953;

  public static final int gzone_todaysee_ranking_n = 2131822954;

  public static final int gzone_todaysee_title = 2131822955;

  public static final int gzone_tomorrow = 2131822956;

  public static final int gzone_tube_banner_slogan = 2131822957;

  public static final int gzone_tube_banner_tips = 2131822958;

  public static final int gzone_tube_brilliant_program = 2131822959;

  public static final int gzone_tube_description = 2131822960;

  public static final int gzone_tube_episode = 2131822961;

  public static final int gzone_tube_go_and_see = 2131822962;

  public static final int gzone_tube_rank = 2131822963;

  public static final int gzone_update = 2131822964;

  public static final int gzone_voice_comment_long_press_hint = 2131822965;

  public static final int gzone_voice_comment_speak_short = 2131822966;

  public static final int gzone_yesterday = 2131822967;

  public static final int gzone_zhubohudong = 2131822968;

  public static final int had_explain = 2131822969;

  public static final int had_used = 2131822970;

  public static final int has_collected = 2131822971;

  public static final int has_no_fans = 2131822972;

  public static final int has_no_follows = 2131822973;

  public static final int has_no_friends = 2131822974;

  /**
   * The numbering jumps here by 23, from 2131822974 to 2131822997. Values cannot be recomputed
   * from a neighbour plus one; read each one from its own field.
   */
  public static final int have_not_collect_any_music = 2131822997;

  public static final int have_not_use_anyting = 2131822998;

  public static final int have_received = 2131822999;

  public static final int hd_switch = 2131823000;

  public static final int hd_video = 2131823001;

  public static final int headline = 2131823002;

  public static final int help_on_top = 2131823003;

  /**
   * The numbering skips from 2131823003 to 2131823009 here, another point where adjacent fields
   * are not adjacent numbers.
   */
  public static final int hide_receive_gifts_anchor_in_zanlist = 2131823009;

  public static final int high_quality_feedback = 2131823010;

  public static final int history_record = 2131823011;

  public static final int history_tags = 2131823012;

  /**
   * This is the largest jump in the list, 93, from 2131823012 to 2131823105. A range check such as
   * "id between gzone_gangqiangdashen and ksim_msg_cannot_resend_tips" also admits numbers that
   * belong to no field in this class.
   */
  public static final int hold_to_delete = 2131823105;

  public static final int home_icon_relation_friend = 2131823106;

  public static final int home_local_panel_map = 2131823107;

  public static final int home_local_panel_retry_click = 2131823108;

  public static final int home_local_panel_retry_title = 2131823109;

  public static final int home_local_roam_panel_back_nearby = 2131823110;

  public static final int home_local_roam_panel_enable_permission = 2131823111;

  public static final int home_local_roam_panel_search_tip = 2131823112;

  public static final int home_publish_entrance_float_hint = 2131823113;

  public static final int home_tab_follow = 2131823114;

  public static final int horizontal_flip = 2131823115;

  /**
   * The numbering skips from 2131823115 to 2131823118 here.
   */
  public static final int hot_channel_alert_message = 2131823118;

  public static final int hot_channel_alert_title = 2131823119;

  public static final int hot_channel_recommend = 2131823120;

  public static final int hot_channel_setting_item_title = 2131823121;

  public static final int hot_gif = 2131823122;

  public static final int hot_tags = 2131823123;

  public static final int hotspot_title_format = 2131823124;

  public static final int hottest = 2131823125;

  public static final int hour = 2131823126;

  public static final int hug_all_life = 2131823128;

  public static final int i_wanna_share = 2131823129;

  public static final int icebreak_common_following_key = 2131823131;

  public static final int id_number = 2131823133;

  public static final int id_verify = 2131823134;

  public static final int ignore_bind_phone = 2131823135;

  public static final int im_album_limit_tips = 2131823136;

  public static final int im_audio_cancel = 2131823138;

  public static final int im_audio_duration_tooshort = 2131823139;

  public static final int im_audio_during_live = 2131823140;

  public static final int im_audio_only_for_friends = 2131823141;

  public static final int im_audio_pressed = 2131823142;

  public static final int im_audio_send = 2131823143;

  public static final int im_audio_vol_higher = 2131823144;

  public static final int im_chat_page_follow_guide = 2131823145;

  public static final int im_convert_failed = 2131823146;

  public static final int im_convert_finished = 2131823147;

  public static final int im_create_friends_chat = 2131823149;

  public static final int im_create_new_friends_chat = 2131823150;

  public static final int im_cs_receive_msg = 2131823151;

  public static final int im_cs_receive_msg_confirm = 2131823152;

  public static final int im_cs_receive_msg_desc = 2131823153;

  public static final int im_cs_reject_msg = 2131823154;

  public static final int im_cs_reject_msg_confirm = 2131823155;

  public static final int im_cs_reject_msg_desc = 2131823156;

  public static final int im_customer_comment_desc = 2131823157;

  public static final int im_customer_service_has_refuse_msg = 2131823158;

  public static final int im_customer_service_message = 2131823159;

  /**
   * im_customer_service_message_setting and im_customer_service_msg_setting hold different values,
   * 2131823160 and 2131823161. Callers must pick one by exact name.
   */
  public static final int im_customer_service_message_setting = 2131823160;

  public static final int im_customer_service_msg_setting = 2131823161;

  public static final int im_customer_service_receive_msg = 2131823162;

  public static final int im_discard_edit = 2131823163;

  public static final int im_emotion_forward = 2131823164;

  public static final int im_failed_to_load_the_video = 2131823165;

  public static final int im_friend_owner_quit_tip = 2131823166;

  public static final int im_friend_quit_tip = 2131823167;

  public static final int im_friends_chat_enter_name = 2131823168;

  public static final int im_friends_chat_invite_new_member_tip = 2131823169;

  public static final int im_friends_chat_invite_prompt = 2131823170;

  public static final int im_friends_chat_invite_success_tip = 2131823171;

  public static final int im_friends_chat_members = 2131823172;

  public static final int im_friends_chat_none_friend = 2131823173;

  public static final int im_friends_chat_owner = 2131823174;

  public static final int im_friends_chat_share_guide_description = 2131823175;

  public static final int im_friends_chat_share_tips_outside = 2131823176;

  public static final int im_friends_chat_verfiy_title = 2131823177;

  public static final int im_group_data_on_checking = 2131823178;

  public static final int im_group_forbid_cannot_at = 2131823179;

  public static final int im_group_inactive_members = 2131823180;

  public static final int im_group_inactive_members_comfirm_title = 2131823181;

  public static final int im_group_inactive_members_desc = 2131823182;

  public static final int im_group_inactive_members_no_member = 2131823183;

  public static final int im_group_inactive_members_title = 2131823184;

  public static final int im_group_manager_remove_success = 2131823185;

  public static final int im_group_mute_to_all = 2131823186;

  public static final int im_group_mute_to_all_tip = 2131823187;

  public static final int im_group_muting = 2131823188;

  public static final int im_group_nick_name = 2131823189;

  public static final int im_group_user_not_in_cannot_at = 2131823190;

  public static final int im_message_expired = 2131823191;

  public static final int im_message_send_error = 2131823192;

  public static final int im_my_nick_name = 2131823193;

  public static final int im_network_error = 2131823194;

  public static final int im_no_group_member = 2131823195;

  public static final int im_report_chat_message = 2131823196;

  public static final int im_save_failed_please_try_again = 2131823197;

  public static final int im_save_video = 2131823198;

  public static final int im_search_public_group_more = 2131823200;

  public static final int im_search_result_title_friends_chat = 2131823201;

  public static final int im_send_to_friends = 2131823202;

  public static final int im_service_unavailable = 2131823203;

  public static final int im_session_loading = 2131823204;

  public static final int im_user_nick_name = 2131823206;

  public static final int im_video_max_duration_tips = 2131823207;

  public static final int im_video_message = 2131823208;

  public static final int im_video_min_duration_tips = 2131823209;

  public static final int im_voice = 2131823210;

  public static final int im_voice_to_text = 2131823211;

  public static final int image_2_video = 2131823212;

  public static final int image_download_failed = 2131823213;

  public static final int image_file_exception = 2131823214;

  public static final int image_fine_tuning_brightness = 2131823215;

  public static final int image_fine_tuning_contrast = 2131823216;

  public static final int image_fine_tuning_last_edit = 2131823217;

  public static final int image_fine_tuning_saturation = 2131823218;

  public static final int image_fine_tuning_sharpen = 2131823219;

  public static final int image_fine_tuning_temperature = 2131823220;

  /**
   * image_save_fail and image_save_failed are separate fields with different values, 2131823221
   * and 2131823222. Switching a caller from one to the other changes which string it loads.
   */
  public static final int image_save_fail = 2131823221;

  public static final int image_save_failed = 2131823222;

  public static final int image_save_success = 2131823223;

  public static final int image_saved_to_album = 2131823224;

  public static final int import_multi_media_duration_limit = 2131823225;

  public static final int import_multi_media_duration_limit_minute = 2131823226;

  public static final int important = 2131823227;

  public static final int imsdk_audio_msg = 2131823228;

  public static final int in_use_device = 2131823236;

  public static final int increase_coupon_red_packet_amount = 2131823237;

  public static final int individual_orders = 2131823238;

  public static final int indo_invite_friends = 2131823239;

  public static final int inform = 2131823241;

  public static final int inform_successfully = 2131823249;

  public static final int input_email_hint = 2131823250;

  public static final int input_exchange_yellow_diamond_nums = 2131823251;

  public static final int input_live_title_new = 2131823253;

  public static final int input_nick_name = 2131823254;

  public static final int input_password_edit_hint = 2131823255;

  public static final int input_password_hint = 2131823256;

  public static final int input_recharge_RMB_amount = 2131823257;

  public static final int input_recharge_amount = 2131823258;

  public static final int input_sensitive_word_tip = 2131823259;

  public static final int input_something = 2131823261;

  public static final int input_verification_code = 2131823262;

  public static final int input_verify_code_hint = 2131823263;

  public static final int input_withdraw_money = 2131823264;

  public static final int inspire_ad_close_alert_continue = 2131823265;

  public static final int inspire_ad_close_alert_give_up = 2131823266;

  public static final int inspire_ad_close_alert_message = 2131823267;

  public static final int inspire_ad_close_btn_title = 2131823268;

  public static final int inspire_ad_confirm_dialog_cancel = 2131823269;

  public static final int inspire_ad_confirm_dialog_download = 2131823270;

  public static final int inspire_ad_confirm_dialog_message = 2131823271;

  public static final int inspire_ad_count_down = 2131823272;

  public static final int inspire_ad_empty_tip = 2131823273;

  public static final int inspire_ad_install_get_coin = 2131823274;

  public static final int inspire_ad_more_seconds = 2131823275;

  public static final int inspire_ad_network_error_tip = 2131823276;

  public static final int inspire_ad_surprised_award = 2131823277;

  public static final int inspire_i_got = 2131823278;

  public static final int install_now = 2131823280;

  public static final int instrumental_music = 2131823281;

  public static final int interpretation_already_applied = 2131823282;

  public static final int intown_news = 2131823283;

  public static final int invalid_password = 2131823285;

  public static final int invite = 2131823286;

  public static final int invite_copy = 2131823289;

  public static final int invite_new_member = 2131823296;

  public static final int invite_success = 2131823301;

  public static final int is_create_kmoji_tips = 2131823306;

  public static final int is_following = 2131823307;

  public static final int join_group_blacklist = 2131823314;

  public static final int join_to_group_chat = 2131823315;

  public static final int joint = 2131823316;

  public static final int judge = 2131823318;

  public static final int just_browsing = 2131823319;

  public static final int just_now = 2131823320;

  public static final int karaoke_photomovie_reachmax = 2131823321;

  public static final int karaoke_pickimage_changealert = 2131823322;

  public static final int kcard_redpocket_3 = 2131823323;

  public static final int kcard_redpocket_yuan = 2131823324;

  public static final int keep_your_phone_stable = 2131823325;

  public static final int keyword_already_exist = 2131823326;

  /**
   * keyword_blocked, keywords_blocked and keywords_blocked_with_count are three separate ids. The
   * singular and plural names differ by one letter but do not share a value.
   */
  public static final int keyword_blocked = 2131823327;

  public static final int keywords_blocked = 2131823328;

  public static final int keywords_blocked_with_count = 2131823329;

  public static final int keywords_number_reach_upper_limit = 2131823330;

  public static final int kick_member_confirm = 2131823331;

  public static final int king_card_new_user_reflect = 2131823332;

  public static final int king_card_vip = 2131823333;

  public static final int know_already = 2131823334;

  public static final int ks_comment_continuous_bomb_guidance = 2131823335;

  public static final int ks_export_asset_fail = 2131823336;

  public static final int ks_export_title = 2131823337;

  public static final int ks_export_video_fail = 2131823338;

  public static final int ks_im_inputing = 2131823339;

  public static final int ks_im_recording = 2131823340;

  public static final int ks_merchant_item_audit = 2131823341;

  public static final int ks_merchant_item_deleted = 2131823342;

  public static final int ks_merchant_shop_closed = 2131823343;

  public static final int ks_poi_ad_disclaimer = 2131823344;

  public static final int ks_poi_distance = 2131823345;

  public static final int ks_poi_hotspot = 2131823346;

  public static final int ks_poi_latitude_north = 2131823347;

  public static final int ks_poi_latitude_south = 2131823348;

  public static final int ks_poi_longitude_east = 2131823349;

  public static final int ks_poi_longitude_west = 2131823350;

  public static final int ks_poi_rate = 2131823351;

  public static final int ks_products_in_stock = 2131823352;

  public static final int ks_resource_download_fail = 2131823353;

  public static final int ks_system_error_toast = 2131823354;

  public static final int ks_theme_guide = 2131823355;

  public static final int ks_theme_list_download_fail = 2131823356;

  public static final int ks_theme_template_download_fail = 2131823357;

  public static final int ks_video_cut_loading = 2131823358;

  public static final int ks_video_cut_loop_play_tip = 2131823359;

  public static final int ks_video_cut_select_fragments_title = 2131823360;

  public static final int ks_whoes_product = 2131823361;

  public static final int ks_whoes_store = 2131823362;

  /**
   * The numbering jumps by 46 here, from 2131823362 to 2131823408.
   */
  public static final int kshell_count = 2131823408;

  public static final int kshell_insufficient_cancel = 2131823409;

  public static final int kshell_insufficient_confirm = 2131823410;

  public static final int kshell_insufficient_hint = 2131823411;

  public static final int kshell_pendant_popup_hint = 2131823412;

  public static final int ksim_account_cancelled_work_not_exist = 2131823413;

  /**
   * ksim_base_10002 and the ksim_err_msg_* fields carry digits in their names. Those digits are
   * part of the identifier only; the field values are unrelated to them.
   */
  public static final int ksim_base_10002 = 2131823414;

  public static final int ksim_camera_send = 2131823415;

  public static final int ksim_camera_shoot = 2131823416;

  public static final int ksim_click_to_copy = 2131823417;

  public static final int ksim_commodity = 2131823418;

  public static final int ksim_contacts = 2131823419;

  public static final int ksim_contacts_include_key = 2131823420;

  public static final int ksim_conversation_mute_general_tip = 2131823421;

  public static final int ksim_conversation_open_mute_general_tip = 2131823422;

  public static final int ksim_current_join_group_threshold = 2131823423;

  public static final int ksim_edit_public_group_announce_own_tip = 2131823424;

  public static final int ksim_emotion_all = 2131823425;

  public static final int ksim_emotion_custom = 2131823426;

  public static final int ksim_emotion_gif = 2131823427;

  public static final int ksim_emotion_history = 2131823428;

  public static final int ksim_err_msg_20002 = 2131823429;

  public static final int ksim_err_msg_80122 = 2131823430;

  public static final int ksim_err_msg_80141 = 2131823431;

  public static final int ksim_game_admin = 2131823432;

  public static final int ksim_game_invitation = 2131823433;

  public static final int ksim_game_match = 2131823434;

  public static final int ksim_game_wait_others_join = 2131823435;

  public static final int ksim_game_will_launch = 2131823436;

  public static final int ksim_game_will_start = 2131823437;

  public static final int ksim_go_create_public_group = 2131823438;

  public static final int ksim_go_to_set = 2131823439;

  public static final int ksim_group_accept = 2131823440;

  public static final int ksim_group_accepted = 2131823441;

  public static final int ksim_group_accepted_apply = 2131823442;

  public static final int ksim_group_application = 2131823443;

  public static final int ksim_group_apply_for_in = 2131823444;

  public static final int ksim_group_approval = 2131823445;

  public static final int ksim_group_approval_full_tip = 2131823446;

  public static final int ksim_group_approval_waiting_tip = 2131823447;

  public static final int ksim_group_auditing_toast = 2131823448;

  public static final int ksim_group_continue_edit = 2131823449;

  public static final int ksim_group_create_count_limit = 2131823450;

  public static final int ksim_group_create_group = 2131823451;

  public static final int ksim_group_discard_changes = 2131823452;

  public static final int ksim_group_displayed_groups = 2131823453;

  public static final int ksim_group_edit = 2131823454;

  public static final int ksim_group_err_dismissed = 2131823455;

  public static final int ksim_group_expired = 2131823456;

  public static final int ksim_group_expired_toast = 2131823457;

  public static final int ksim_group_full = 2131823458;

  public static final int ksim_group_full_reservation = 2131823459;

  public static final int ksim_group_full_reserved = 2131823460;

  public static final int ksim_group_hang_forbidden = 2131823461;

  public static final int ksim_group_he_joined = 2131823462;

  public static final int ksim_group_join_success = 2131823463;

  public static final int ksim_group_joined = 2131823464;

  public static final int ksim_group_joined_section = 2131823465;

  public static final int ksim_group_manager = 2131823466;

  public static final int ksim_group_manager_section = 2131823467;

  public static final int ksim_group_member_allow_speak = 2131823468;

  public static final int ksim_group_member_count_upgrade = 2131823469;

  /**
   * The three forbid fields are consecutive ids, 2131823470 to 2131823472. Their order follows the
   * names alphabetically (10min, 1day, 1hour), not by duration, so code must not infer a duration
   * ranking from the id order.
   */
  public static final int ksim_group_member_forbid_10min = 2131823470;

  public static final int ksim_group_member_forbid_1day = 2131823471;

  public static final int ksim_group_member_forbid_1hour = 2131823472;

  public static final int ksim_group_member_forbid_speak = 2131823473;

  public static final int ksim_group_member_forbid_time_choose = 2131823474;

  public static final int ksim_group_member_profile_kick_user = 2131823475;

  public static final int ksim_group_member_profile_manage = 2131823476;

  public static final int ksim_group_nickname_private = 2131823477;

  /**
   * ksim_group_notice_template has no numeric suffix, while the next two end in _2 and _3. All
   * three are distinct ids (2131823478 to 2131823480), so a loop that builds names from a counter
   * would miss the first one.
   */
  public static final int ksim_group_notice_template = 2131823478;

  public static final int ksim_group_notice_template_2 = 2131823479;

  public static final int ksim_group_notice_template_3 = 2131823480;

  public static final int ksim_group_notice_template_title = 2131823481;

  public static final int ksim_group_owner_section = 2131823482;

  public static final int ksim_group_realname_authentication_tip = 2131823483;

  public static final int ksim_group_refuse = 2131823484;

  public static final int ksim_group_refuse_apply = 2131823485;

  public static final int ksim_group_refuse_in = 2131823486;

  public static final int ksim_group_refused = 2131823487;

  public static final int ksim_group_refused_application = 2131823488;

  public static final int ksim_group_refused_apply = 2131823489;

  public static final int ksim_group_refused_forever = 2131823490;

  public static final int ksim_group_refused_reason = 2131823491;

  public static final int ksim_group_resversation_success_tip = 2131823492;

  public static final int ksim_group_reviewing = 2131823493;

  public static final int ksim_group_select_displaying_groups = 2131823494;

  public static final int ksim_group_share_forbidden = 2131823495;

  public static final int ksim_group_she_joined = 2131823496;

  public static final int ksim_group_try_create_group = 2131823497;

  public static final int ksim_group_undisplayed_groups = 2131823498;

  public static final int ksim_group_waiting_for_verification = 2131823499;

  public static final int ksim_group_write_reason = 2131823500;

  public static final int ksim_join_group_threshold = 2131823501;

  public static final int ksim_join_group_threshold_check = 2131823502;

  public static final int ksim_join_group_threshold_count = 2131823503;

  public static final int ksim_join_group_threshold_help = 2131823504;

  public static final int ksim_join_group_threshold_unreach = 2131823505;

  public static final int ksim_join_group_threshold_unset = 2131823506;

  public static final int ksim_merchant_check_order = 2131823507;

  public static final int ksim_merchant_questions_guide = 2131823508;

  public static final int ksim_message_say_hi = 2131823509;

  public static final int ksim_msg_cannot_resend_tips = 2131823510;
}
