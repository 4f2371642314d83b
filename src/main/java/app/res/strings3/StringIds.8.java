package app.res.strings3;

// String resource identifiers.
public final class StringIds {

  /**
   * Each field here is a compile-time constant, so the Java compiler copies its value into every
   * class that reads it. A changed value takes effect in those classes only when they are
   * recompiled, and reading these fields never triggers loading this class.
   */
  public static final int let_more_people_watch_your_live = 2131823872;

  /**
   * Names run in ascending code-point order and values rise with them, mostly by one. For example,
   * let_more_people_watch_your_live is 2131823872 and the next name, lets_go, is 2131823873.
   */
  public static final int lets_go = 2131823873;

  public static final int like = 2131823874;

  public static final int like_and_emotion = 2131823875;

  /**
   * The value 2131823876 sits between like_and_emotion and like_me_users, but no field in this
   * class holds it. A lookup by that number finds no name here.
   */
  public static final int like_me_users = 2131823877;

  public static final int like_my_share_photo = 2131823878;

  public static final int like_new = 2131823879;

  public static final int like_reach_limit = 2131823880;

  /**
   * The name liked sorts after like_reach_limit because '_' (95) precedes 'd' (100) in code-point
   * order.
   */
  public static final int liked = 2131823881;

  /**
   * The value 2131823882 is skipped here as well; liked is 2131823881 and liked_photo_title is
   * 2131823883.
   */
  public static final int liked_photo_title = 2131823883;

  public static final int liked_photos_list_title_null = 2131823884;

  /**
   * The name likes_new follows every "liked" name because '_' precedes 's'. Its value stays one
   * above liked_photos_list_title_null.
   */
  public static final int likes_new = 2131823885;

  public static final int likes_title_new = 2131823886;

  public static final int link = 2131823887;

  public static final int link_goods_or_mission = 2131823888;

  public static final int link_goods_title = 2131823889;

  public static final int link_has_been_copied = 2131823890;

  public static final int link_mission_title = 2131823891;

  public static final int link_optimize_save_local = 2131823892;

  public static final int link_optimize_save_local_check = 2131823893;

  public static final int link_optimize_save_local_draft = 2131823894;

  public static final int link_optimize_save_local_record_again = 2131823895;

  public static final int link_third_party_account_failed = 2131823896;

  public static final int little_head_item_name = 2131823897;

  /**
   * This bare name comes before all of its longer "live" variants, because a prefix sorts ahead of
   * any longer name that starts with it.
   */
  public static final int live = 2131823898;

  /**
   * Camel-case names sort before the "live_" names because every uppercase letter precedes '_' in
   * code-point order. They take the run from 2131823899 to 2131823925.
   */
  public static final int liveAEncInit = 2131823899;

  public static final int liveAudioBufLen = 2131823900;

  public static final int liveAudioBufTime = 2131823901;

  public static final int liveAudioTotalBytes = 2131823902;

  public static final int liveBandwidth = 2131823903;

  public static final int liveComment = 2131823904;

  public static final int liveDroppedTotal = 2131823905;

  public static final int liveE2EDelay = 2131823906;

  public static final int liveFirstScreenTimeCodecOpen = 2131823907;

  public static final int liveFirstScreenTimeDecode = 2131823908;

  public static final int liveFirstScreenTimeDnsAnalyze = 2131823909;

  public static final int liveFirstScreenTimeDroppedDuration = 2131823910;

  public static final int liveFirstScreenTimeHttpConnect = 2131823911;

  public static final int liveFirstScreenTimeInputOpen = 2131823912;

  public static final int liveFirstScreenTimePktRecv = 2131823913;

  public static final int liveFirstScreenTimePreDecode = 2131823914;

  public static final int liveFirstScreenTimeRender = 2131823915;

  public static final int liveFirstScreenTimeStreamFind = 2131823916;

  /**
   * The "liveFirstScreenTime" names are ordered by the letter after the shared prefix, not by any
   * step sequence. For example, Total at 2131823917 comes after StreamFind at 2131823916.
   */
  public static final int liveFirstScreenTimeTotal = 2131823917;

  public static final int liveFirstScreenTimeWaitForPlay = 2131823918;

  public static final int liveHostInfo = 2131823919;

  public static final int livePlayingBitrate = 2131823920;

  public static final int liveVEncDynamic = 2131823921;

  public static final int liveVEncInit = 2131823922;

  public static final int liveVideoBufLen = 2131823923;

  public static final int liveVideoBufTime = 2131823924;

  public static final int liveVideoTotalBytes = 2131823925;

  /**
   * The underscore names start here at 2131823926, one above liveVideoTotalBytes at 2131823925, so
   * the ascending run has no break between the two naming styles.
   */
  public static final int live_accept_live_chat_apply = 2131823926;

  public static final int live_activity_push_content = 2131823927;

  public static final int live_ad_converion_task_expired = 2131823928;

  public static final int live_add_admin_success = 2131823929;

  public static final int live_add_cover = 2131823930;

  public static final int live_add_super_admin_success = 2131823931;

  public static final int live_adjust_brightness = 2131823932;

  public static final int live_adjust_browse_mode = 2131823933;

  public static final int live_adjust_volume = 2131823934;

  public static final int live_admin = 2131823935;

  public static final int live_admin_added_success = 2131823936;

  public static final int live_admin_cancel = 2131823937;

  public static final int live_admin_record_allow_button = 2131823938;

  public static final int live_admin_record_button_block = 2131823939;

  public static final int live_admin_record_button_unblock = 2131823940;

  /**
   * A name with a "desc_prefix" or "desc_suffix" part is still an independent constant. Nothing in
   * this class ties a prefix value to a suffix value.
   */
  public static final int live_admin_record_desc_prefix_admin = 2131823941;

  public static final int live_admin_record_desc_prefix_super = 2131823942;

  public static final int live_admin_record_desc_suffix_add = 2131823943;

  public static final int live_admin_record_desc_suffix_delete = 2131823944;

  public static final int live_admin_record_desc_suffix_process = 2131823945;

  public static final int live_admin_record_forbid_button = 2131823946;

  public static final int live_admin_removed_success = 2131823947;

  public static final int live_admin_set_success = 2131823948;

  public static final int live_admin_settings = 2131823949;

  public static final int live_aggregate_feed_all_looking_title = 2131823950;

  public static final int live_aggregate_feed_icon_title = 2131823951;

  public static final int live_anchor_admin_block_tab = 2131823952;

  public static final int live_anchor_admin_forbid_tab = 2131823953;

  public static final int live_anchor_admin_kick_tab = 2131823954;

  public static final int live_anchor_admin_record_latest_footer = 2131823955;

  public static final int live_anchor_admin_record_title = 2131823956;

  public static final int live_anchor_admin_sensitive_tab = 2131823957;

  public static final int live_anchor_admin_success_block_toast = 2131823958;

  public static final int live_anchor_admin_success_forbid_toast = 2131823959;

  public static final int live_anchor_admin_success_unblock_toast = 2131823960;

  public static final int live_anchor_admin_success_unforbid_toast = 2131823961;

  public static final int live_anchor_all_gifts = 2131823962;

  public static final int live_anchor_answering = 2131823963;

  public static final int live_anchor_answering_your_question = 2131823964;

  public static final int live_anchor_bgm_alert_cancel = 2131823965;

  public static final int live_anchor_bgm_alert_confirm = 2131823966;

  public static final int live_anchor_bgm_favorite_music_empty = 2131823967;

  public static final int live_anchor_bgm_favorite_play_all = 2131823968;

  public static final int live_anchor_bgm_favorite_playall_num = 2131823969;

  public static final int live_anchor_bgm_favorite_title = 2131823970;

  public static final int live_anchor_bgm_home_title = 2131823971;

  public static final int live_anchor_bgm_import_description = 2131823972;

  public static final int live_anchor_bgm_import_music_press_tip = 2131823973;

  public static final int live_anchor_bgm_import_placeholder = 2131823974;

  public static final int live_anchor_bgm_load_music_title = 2131823975;

  public static final int live_anchor_bgm_music = 2131823976;

  public static final int live_anchor_bgm_music_import_failed_tip = 2131823977;

  public static final int live_anchor_bgm_music_import_loading_tip = 2131823978;

  public static final int live_anchor_bgm_music_import_restrict = 2131823979;

  public static final int live_anchor_close_cancel = 2131823980;

  public static final int live_anchor_close_escrow = 2131823981;

  public static final int live_anchor_close_ok = 2131823982;

  public static final int live_anchor_close_tip = 2131823983;

  public static final int live_anchor_i_subscribed_list_label = 2131823984;

  public static final int live_anchor_karao_music = 2131823985;

  public static final int live_anchor_leave_tip = 2131823986;

  public static final int live_anchor_like_bursting_popularity = 2131823987;

  public static final int live_anchor_merchant_management = 2131823988;

  public static final int live_anchor_merchant_store_score = 2131823989;

  public static final int live_anchor_more_riddle = 2131823990;

  public static final int live_anchor_network_error_apply_chat_tip = 2131823991;

  public static final int live_anchor_no_commodity = 2131823992;

  public static final int live_anchor_redpacket_not_open_button = 2131823993;

  public static final int live_anchor_redpacket_not_open_msg = 2131823994;

  public static final int live_anchor_redpacket_not_open_title = 2131823995;

  public static final int live_anchor_sharing_tip = 2131823996;

  public static final int live_anchor_side_first_share_feed = 2131823997;

  public static final int live_anchor_side_many_times_share_feed = 2131823998;

  public static final int live_anchor_side_unknown_share_feed = 2131823999;

  /**
   * The values cross 2131824000 here with no break; live_anchor_side_unknown_share_feed is
   * 2131823999.
   */
  public static final int live_anchor_use_pk_guide = 2131824000;

  public static final int live_anchor_vote_duration_minute = 2131824001;

  public static final int live_anchor_vote_duration_second = 2131824002;

  public static final int live_anchors_chat_distance = 2131824003;

  public static final int live_anchors_chat_invitation_tip = 2131824004;

  public static final int live_anchorschat_anchor_recommend = 2131824005;

  public static final int live_anchorschat_audience_apply = 2131824006;

  public static final int live_anchorschat_busy = 2131824007;

  public static final int live_anchorschat_chating = 2131824008;

  public static final int live_anchorschat_emptyrecomend = 2131824009;

  public static final int live_anchorschat_forbid_chat = 2131824010;

  public static final int live_anchorschat_open_close_toast = 2131824011;

  public static final int live_anchorschat_open_dialog_description = 2131824012;

  public static final int live_anchorschat_open_dialog_title = 2131824013;

  public static final int live_anchorschat_opponent_live_end = 2131824014;

  public static final int live_append_coupon_red_packet_tip = 2131824015;

  public static final int live_apply_chat = 2131824016;

  public static final int live_apply_chat_watting_people = 2131824017;

  public static final int live_arrow_red_packet = 2131824018;

  public static final int live_arrow_red_packet_upgrade_title = 2131824019;

  public static final int live_ask_a_question = 2131824020;

  /**
   * Every value in this class is distinct, and all are constant expressions. Any of them can serve
   * as a switch case label, and switching over several of them does not fail the compiler's
   * duplicate-label check.
   */
  public static final int live_ask_answering_question_tips = 2131824021;

  public static final int live_ask_audience = 2131824022;

  public static final int live_ask_be_forbidden = 2131824023;

  public static final int live_ask_cancel = 2131824024;

  public static final int live_ask_cant_delete = 2131824025;

  public static final int live_ask_chat_question = 2131824026;

  public static final int live_ask_close_by_anchor = 2131824027;

  public static final int live_ask_connect = 2131824028;

  public static final int live_ask_delete = 2131824029;

  public static final int live_ask_end = 2131824030;

  public static final int live_ask_entry_tips = 2131824031;

  public static final int live_ask_entry_title = 2131824032;

  public static final int live_ask_in_reply = 2131824033;

  public static final int live_ask_is_delete = 2131824034;

  public static final int live_ask_list_empty_tips = 2131824035;

  public static final int live_ask_no_my_question = 2131824036;

  public static final int live_ask_open_content = 2131824037;

  public static final int live_ask_open_title = 2131824038;

  public static final int live_ask_question = 2131824039;

  public static final int live_ask_question_break_rule = 2131824040;

  public static final int live_ask_question_count_limit = 2131824041;

  public static final int live_ask_question_delete_by_asker = 2131824042;

  public static final int live_ask_question_list = 2131824043;

  public static final int live_ask_question_submit_success = 2131824044;

  public static final int live_ask_question_words_limit_tips = 2131824045;

  public static final int live_ask_reply = 2131824046;

  public static final int live_ask_text_question = 2131824047;

  public static final int live_ask_thanks = 2131824048;

  public static final int live_ask_your_question_beclosed = 2131824049;

  public static final int live_asr_input_delete = 2131824050;

  public static final int live_asr_input_hold_tip = 2131824051;

  public static final int live_asr_input_retry_tip = 2131824052;

  public static final int live_asr_input_speak_please = 2131824053;

  public static final int live_asr_input_voice_short_tip = 2131824054;

  public static final int live_asr_input_words_limit_tip = 2131824055;

  public static final int live_assistant_enter_escrow_mode = 2131824056;

  public static final int live_assistant_exit_escrow_mode = 2131824057;

  public static final int live_assistant_start_escrow = 2131824058;

  public static final int live_attach_gift_first_show_alert_title = 2131824059;

  public static final int live_attach_gift_prompt_dialog_anchor = 2131824060;

  public static final int live_attach_gift_prompt_dialog_button = 2131824061;

  public static final int live_attach_gift_prompt_dialog_content = 2131824062;

  public static final int live_attach_gift_prompt_dialog_desc = 2131824063;

  public static final int live_attach_gift_prompt_dialog_send = 2131824064;

  public static final int live_attach_gift_prompt_dialog_title = 2131824065;

  public static final int live_attach_gift_send_alert_check = 2131824066;

  public static final int live_audience_clarity_bottom_more_title = 2131824067;

  public static final int live_audience_enter_room_tips = 2131824068;

  public static final int live_audience_finish_recording = 2131824069;

  public static final int live_audience_like_appreciate_support = 2131824070;

  public static final int live_audience_merchant_spike_count_down = 2131824071;

  public static final int live_audience_paid_show_tips_radio_text = 2131824072;

  public static final int live_audience_please_input = 2131824073;

  public static final int live_audience_publish_recording = 2131824074;

  public static final int live_audience_publish_recording_success = 2131824075;

  public static final int live_audience_resolution_panel_title = 2131824076;

  public static final int live_audience_save_recording = 2131824077;

  public static final int live_audience_save_recording_success = 2131824078;

  public static final int live_audience_screen_record_too_short = 2131824079;

  public static final int live_audience_start_record_cancel = 2131824080;

  public static final int live_audience_start_record_clear_screen = 2131824081;

  public static final int live_audience_start_record_title = 2131824082;

  public static final int live_audience_start_vote = 2131824083;

  public static final int live_audiences = 2131824084;

  public static final int live_audiences_total = 2131824085;

  public static final int live_auth_record_fail = 2131824086;

  public static final int live_auth_reshoot = 2131824087;

  public static final int live_auth_reupload = 2131824088;

  public static final int live_auth_should_upload = 2131824089;

  public static final int live_auth_submit = 2131824090;

  public static final int live_auth_upload_fail = 2131824091;

  public static final int live_author_chat_guide_content = 2131824092;

  public static final int live_auto_quality = 2131824093;

  public static final int live_background_music_tip_message_key = 2131824094;

  public static final int live_background_play_noti_content = 2131824095;

  public static final int live_background_play_setting_title = 2131824096;

  public static final int live_bad_network_tips_anchor = 2131824097;

  public static final int live_bad_network_tips_self = 2131824098;

  public static final int live_bad_networks_tips = 2131824099;

  public static final int live_ban = 2131824100;

  public static final int live_barrage_font_extra_large = 2131824101;

  public static final int live_barrage_font_extra_small = 2131824102;

  public static final int live_barrage_font_large = 2131824103;

  public static final int live_barrage_font_normal = 2131824104;

  public static final int live_barrage_font_size = 2131824105;

  public static final int live_barrage_font_small = 2131824106;

  public static final int live_barrage_opacity = 2131824107;

  public static final int live_barrage_range = 2131824108;

  public static final int live_barrage_range_close = 2131824109;

  public static final int live_barrage_range_fullscreen = 2131824110;

  public static final int live_barrage_range_half = 2131824111;

  public static final int live_barrage_range_top = 2131824112;

  public static final int live_barrage_setting = 2131824113;

  public static final int live_bgm_anchor_fetch_music_dialog_text = 2131824114;

  public static final int live_bgm_anchor_import_music_confirm = 2131824115;

  public static final int live_bgm_anchor_import_music_dialog_text = 2131824116;

  public static final int live_bgm_anchor_import_music_fail = 2131824117;

  public static final int live_bgm_anchor_import_music_success = 2131824118;

  public static final int live_bgm_anchor_importing_music = 2131824119;

  public static final int live_bgm_anchor_local_music = 2131824120;

  public static final int live_bgm_anchor_sellect_all = 2131824121;

  public static final int live_bgm_local_music_not_favorable = 2131824122;

  public static final int live_bgm_search_music_next_toast = 2131824123;

  public static final int live_blacklist_history = 2131824124;

  public static final int live_block_operation_by_admin = 2131824125;

  public static final int live_bottom_bar_decorate = 2131824126;

  public static final int live_bottom_bar_floating_window = 2131824127;

  public static final int live_bottom_bar_guide_beauty_filter = 2131824128;

  public static final int live_bottom_bar_guide_gotit = 2131824129;

  public static final int live_bottom_bar_guide_more = 2131824130;

  public static final int live_bottom_bar_item_business_promotion = 2131824131;

  public static final int live_bottom_bar_item_camera = 2131824132;

  public static final int live_bottom_bar_item_defaultmore = 2131824133;

  public static final int live_bottom_bar_item_gift = 2131824134;

  public static final int live_bottom_bar_item_merchant = 2131824135;

  public static final int live_bottom_bar_item_music = 2131824136;

  public static final int live_bottom_bar_item_shield_gift = 2131824137;

  public static final int live_bottom_item_buy_course = 2131824138;

  public static final int live_bottom_item_danmaku = 2131824139;

  public static final int live_bottom_item_definition = 2131824140;

  public static final int live_bottom_item_gift = 2131824141;

  public static final int live_bottom_item_guess = 2131824142;

  public static final int live_bottom_item_rotate = 2131824143;

  public static final int live_bottom_item_shop = 2131824144;

  /**
   * Separate fields with similar names still carry their own values, so code must not assume they
   * match. For example, live_bottom_bar_item_gift is 2131824134 and live_bottom_item_gift is
   * 2131824141.
   */
  public static final int live_broadcast_gift_with_arrow_packet = 2131824145;

  public static final int live_can_not_replay_voice_comment_toast = 2131824146;

  public static final int live_cancel_privilege = 2131824147;

  public static final int live_channel_follow_button = 2131824148;

  public static final int live_channel_follow_user_over = 2131824149;

  public static final int live_channel_link_user_over = 2131824150;

  public static final int live_chat_accept = 2131824151;

  public static final int live_chat_apply = 2131824152;

  public static final int live_chat_apply_audience = 2131824153;

  public static final int live_chat_apply_success_prompt = 2131824154;

  public static final int live_chat_cancel_apply = 2131824155;

  public static final int live_chat_close_confirm = 2131824156;

  public static final int live_chat_comment_record_disable = 2131824157;

  public static final int live_chat_connecting_anchor = 2131824158;

  public static final int live_chat_failed_to_establish_connection = 2131824159;

  public static final int live_chat_hanging_up = 2131824160;

  public static final int live_chat_help_promotion_tip = 2131824161;

  public static final int live_chat_invitation_accept_video = 2131824162;

  public static final int live_chat_invitation_accept_voice = 2131824163;

  public static final int live_chat_invitation_message = 2131824164;

  public static final int live_chat_invitation_message_for_apply = 2131824165;

  public static final int live_chat_invitation_reject = 2131824166;

  public static final int live_chat_invitation_timeout = 2131824167;

  public static final int live_chat_link_broadcast_tips = 2131824168;

  public static final int live_chat_link_broken = 2131824169;

  public static final int live_chat_linking = 2131824170;

  public static final int live_chat_no_apply_users = 2131824171;

  public static final int live_chat_reject = 2131824172;

  public static final int live_chat_reject_from_nebula = 2131824173;

  public static final int live_chat_reject_tips = 2131824174;

  public static final int live_chat_room_contri_define = 2131824175;

  public static final int live_chat_room_contri_desc = 2131824176;

  public static final int live_chat_room_join_alert_title = 2131824177;

  public static final int live_chat_room_no_gift = 2131824178;

  public static final int live_chat_room_receive_gift_list = 2131824179;

  public static final int live_chat_wait_response_description = 2131824180;

  public static final int live_chat_waiting_dialog_tips = 2131824181;

  public static final int live_chat_waiting_dialog_title = 2131824182;

  public static final int live_chat_waiting_status = 2131824183;

  public static final int live_chating = 2131824184;

  public static final int live_chatroom_tab_nearby = 2131824185;

  public static final int live_check_unsubscribe_live = 2131824186;

  public static final int live_choose_one_earn_money_ability = 2131824187;

  public static final int live_choose_pk_game_tips = 2131824188;

  public static final int live_clear_screen = 2131824189;

  public static final int live_close_analysis = 2131824190;

  public static final int live_close_analysis_detail = 2131824191;

  public static final int live_close_feedback_placeholder = 2131824192;

  public static final int live_close_feedback_submit = 2131824193;

  public static final int live_close_feedback_success_tip = 2131824194;

  public static final int live_close_feedback_title = 2131824195;

  public static final int live_close_goods_state = 2131824196;

  public static final int live_close_live_state = 2131824197;

  public static final int live_close_most_interactive_audiences = 2131824198;

  public static final int live_close_recommend_anchors = 2131824199;

  public static final int live_closed_data_analysis = 2131824200;

  public static final int live_collection_living = 2131824201;

  public static final int live_collection_often_watch_no_data = 2131824202;

  public static final int live_collection_single_list_follow = 2131824203;

  public static final int live_collection_single_list_like = 2131824204;

  public static final int live_collection_single_list_open_live = 2131824205;

  public static final int live_collection_single_list_red_packet = 2131824206;

  public static final int live_collection_single_list_shop = 2131824207;

  public static final int live_collection_single_list_watch_count = 2131824208;

  public static final int live_combo_gift_send_fail_tips = 2131824209;

  public static final int live_comment_notice_bidong_button = 2131824210;

  public static final int live_comment_notice_bidong_subtitle = 2131824211;

  public static final int live_comment_notice_bidong_title = 2131824212;

  public static final int live_comment_notice_continue_send_gift = 2131824213;

  public static final int live_comment_notice_illume = 2131824214;

  public static final int live_comment_notice_see = 2131824215;

  public static final int live_comment_send_share_red_packet = 2131824216;

  public static final int live_complete_promotion_task = 2131824217;

  public static final int live_confirm_add_admin = 2131824218;

  public static final int live_confirm_add_super_admin = 2131824219;

  public static final int live_confirm_block_user = 2131824220;

  public static final int live_confirm_close_commodity_introduce = 2131824221;

  public static final int live_confirm_close_commodty_message = 2131824222;

  public static final int live_confirm_close_sandeago_message = 2131824223;

  public static final int live_confirm_increase_money = 2131824224;

  public static final int live_confirm_kickout = 2131824225;

  public static final int live_confirm_privilege = 2131824226;

  public static final int live_confirm_remove_admin = 2131824227;

  public static final int live_confirm_remove_super_admin = 2131824228;

  public static final int live_confirm_start_commodity_introduce = 2131824229;

  public static final int live_confirm_to_forbid_comment = 2131824230;

  public static final int live_confirm_to_permit_comment = 2131824231;

  public static final int live_coupon_delivery_coupon = 2131824232;

  public static final int live_coupon_n_paper = 2131824233;

  public static final int live_coupon_no_match_condition = 2131824234;

  public static final int live_coupon_receive_success = 2131824235;

  public static final int live_coupon_red_packet_open_tip = 2131824236;

  public static final int live_coupon_red_packet_shop_voucher = 2131824237;

  public static final int live_coupon_red_packet_total_value = 2131824238;

  public static final int live_coupon_start_grab = 2131824239;

  public static final int live_coupon_too_late = 2131824240;

  public static final int live_coupon_watch_from_kwaishop = 2131824241;

  public static final int live_course_comment_prohibited_tip = 2131824242;

  public static final int live_course_promote = 2131824243;

  public static final int live_course_promote_close_tips = 2131824244;

  public static final int live_course_promote_open_tips = 2131824245;

  public static final int live_course_purchase_success = 2131824246;

  public static final int live_course_trial_end = 2131824247;

  public static final int live_course_trial_end_confirm = 2131824248;

  public static final int live_course_trial_end_message = 2131824249;

  public static final int live_course_trial_remain_tip = 2131824250;

  public static final int live_cover_crop_tips = 2131824251;

  public static final int live_cover_not_clear_tips = 2131824252;

  public static final int live_create_wish = 2131824253;

  public static final int live_disable_block_guide = 2131824254;

  /**
   * This is the highest value in the class. From 2131823872 to 2131824255 the span covers 384
   * numbers, 382 fields use 382 of them, and the other two are the gaps at 2131823876 and
   * 2131823882.
   */
  public static final int live_disable_block_toast = 2131824255;
}
