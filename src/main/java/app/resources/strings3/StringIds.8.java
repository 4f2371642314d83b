package app.resources.strings3;

/**
 * Holds only int constants, with no methods and no mutable state. Each field is static final with
 * a constant initializer, so Java treats it as a compile-time constant and copies the value into
 * every class that reads it. Changing a value here does not reach already compiled callers until
 * they are rebuilt as well. Every value shares the upper half 0x7f11 and the lower half rises with
 * declaration order, so the fields are sorted by value and by name at once. The top byte 0x7f
 * leaves the sign bit clear, so every value is a positive int.
 */
public final class StringIds {

  /**
   * Lowest value in the class. A field's value minus 0x7f110cfe equals its declaration index plus
   * the number of values skipped before it, which is zero here.
   */
  public static final int leave_a_message = 0x7f110cfe;

  public static final int length_leg_item_name = 0x7f110cff;

  /**
   * The lower half carries from 0x0cff to 0x0d00 here. Only the lower 16 bits change; the 0x7f11
   * prefix is the same for every field.
   */
  public static final int let_more_people_watch_your_live = 0x7f110d00;

  public static final int lets_go = 0x7f110d01;

  public static final int like = 0x7f110d02;

  public static final int like_and_emotion = 0x7f110d03;

  /**
   * The sequence jumps from 0x7f110d03 to 0x7f110d05, so the values are not dense. A value must be
   * read by name and never computed as the first value plus a declaration index. From here on that
   * formula comes out one too low.
   */
  public static final int like_me_users = 0x7f110d05;

  public static final int like_my_share_photo = 0x7f110d06;

  public static final int like_new = 0x7f110d07;

  public static final int like_reach_limit = 0x7f110d08;

  public static final int liked = 0x7f110d09;

  /**
   * Second jump, from 0x7f110d09 to 0x7f110d0b. After it the offset from leave_a_message is the
   * declaration index plus two. For live, at index 26, 0x7f110d1a - 0x7f110cfe = 0x1c = 28.
   */
  public static final int liked_photo_title = 0x7f110d0b;

  public static final int liked_photos_list_title_null = 0x7f110d0c;

  public static final int likes_new = 0x7f110d0d;

  public static final int likes_title_new = 0x7f110d0e;

  public static final int link = 0x7f110d0f;

  public static final int link_goods_or_mission = 0x7f110d10;

  public static final int link_goods_title = 0x7f110d11;

  public static final int link_has_been_copied = 0x7f110d12;

  public static final int link_mission_title = 0x7f110d13;

  public static final int link_optimize_save_local = 0x7f110d14;

  public static final int link_optimize_save_local_check = 0x7f110d15;

  public static final int link_optimize_save_local_draft = 0x7f110d16;

  public static final int link_optimize_save_local_record_again = 0x7f110d17;

  public static final int link_third_party_account_failed = 0x7f110d18;

  public static final int little_head_item_name = 0x7f110d19;

  /**
   * Names follow plain character-code order, the order String.compareTo gives. Uppercase letters
   * (0x41 to 0x5a) sort before '_' (0x5f), which sorts before lowercase letters (0x61 to 0x7a).
   * That is why the camel-case live names come between live and the first live_ name, and why
   * like_and_emotion comes before liked. Keeping this order keeps names and values ascending
   * together.
   */
  public static final int live = 0x7f110d1a;

  /**
   * The camel-case run ends at liveVideoTotalBytes, 0x7f110d35. These are plain int fields like
   * the rest, and their naming style has no bearing on their values.
   */
  public static final int liveAEncInit = 0x7f110d1b;

  public static final int liveAudioBufLen = 0x7f110d1c;

  public static final int liveAudioBufTime = 0x7f110d1d;

  public static final int liveAudioTotalBytes = 0x7f110d1e;

  public static final int liveBandwidth = 0x7f110d1f;

  public static final int liveComment = 0x7f110d20;

  public static final int liveDroppedTotal = 0x7f110d21;

  public static final int liveE2EDelay = 0x7f110d22;

  public static final int liveFirstScreenTimeCodecOpen = 0x7f110d23;

  public static final int liveFirstScreenTimeDecode = 0x7f110d24;

  public static final int liveFirstScreenTimeDnsAnalyze = 0x7f110d25;

  public static final int liveFirstScreenTimeDroppedDuration = 0x7f110d26;

  public static final int liveFirstScreenTimeHttpConnect = 0x7f110d27;

  public static final int liveFirstScreenTimeInputOpen = 0x7f110d28;

  public static final int liveFirstScreenTimePktRecv = 0x7f110d29;

  public static final int liveFirstScreenTimePreDecode = 0x7f110d2a;

  public static final int liveFirstScreenTimeRender = 0x7f110d2b;

  public static final int liveFirstScreenTimeStreamFind = 0x7f110d2c;

  public static final int liveFirstScreenTimeTotal = 0x7f110d2d;

  public static final int liveFirstScreenTimeWaitForPlay = 0x7f110d2e;

  public static final int liveHostInfo = 0x7f110d2f;

  public static final int livePlayingBitrate = 0x7f110d30;

  public static final int liveVEncDynamic = 0x7f110d31;

  public static final int liveVEncInit = 0x7f110d32;

  public static final int liveVideoBufLen = 0x7f110d33;

  public static final int liveVideoBufTime = 0x7f110d34;

  public static final int liveVideoTotalBytes = 0x7f110d35;

  /**
   * Every remaining name starts with live_, and they continue in the same character-code order
   * through the end of the class.
   */
  public static final int live_accept_live_chat_apply = 0x7f110d36;

  public static final int live_activity_push_content = 0x7f110d37;

  public static final int live_ad_converion_task_expired = 0x7f110d38;

  public static final int live_add_admin_success = 0x7f110d39;

  public static final int live_add_cover = 0x7f110d3a;

  public static final int live_add_super_admin_success = 0x7f110d3b;

  public static final int live_adjust_brightness = 0x7f110d3c;

  public static final int live_adjust_browse_mode = 0x7f110d3d;

  public static final int live_adjust_volume = 0x7f110d3e;

  public static final int live_admin = 0x7f110d3f;

  public static final int live_admin_added_success = 0x7f110d40;

  public static final int live_admin_cancel = 0x7f110d41;

  public static final int live_admin_record_allow_button = 0x7f110d42;

  public static final int live_admin_record_button_block = 0x7f110d43;

  public static final int live_admin_record_button_unblock = 0x7f110d44;

  public static final int live_admin_record_desc_prefix_admin = 0x7f110d45;

  public static final int live_admin_record_desc_prefix_super = 0x7f110d46;

  public static final int live_admin_record_desc_suffix_add = 0x7f110d47;

  public static final int live_admin_record_desc_suffix_delete = 0x7f110d48;

  public static final int live_admin_record_desc_suffix_process = 0x7f110d49;

  public static final int live_admin_record_forbid_button = 0x7f110d4a;

  public static final int live_admin_removed_success = 0x7f110d4b;

  public static final int live_admin_set_success = 0x7f110d4c;

  public static final int live_admin_settings = 0x7f110d4d;

  public static final int live_aggregate_feed_all_looking_title = 0x7f110d4e;

  public static final int live_aggregate_feed_icon_title = 0x7f110d4f;

  public static final int live_anchor_admin_block_tab = 0x7f110d50;

  public static final int live_anchor_admin_forbid_tab = 0x7f110d51;

  public static final int live_anchor_admin_kick_tab = 0x7f110d52;

  public static final int live_anchor_admin_record_latest_footer = 0x7f110d53;

  public static final int live_anchor_admin_record_title = 0x7f110d54;

  public static final int live_anchor_admin_sensitive_tab = 0x7f110d55;

  public static final int live_anchor_admin_success_block_toast = 0x7f110d56;

  public static final int live_anchor_admin_success_forbid_toast = 0x7f110d57;

  public static final int live_anchor_admin_success_unblock_toast = 0x7f110d58;

  public static final int live_anchor_admin_success_unforbid_toast = 0x7f110d59;

  public static final int live_anchor_all_gifts = 0x7f110d5a;

  public static final int live_anchor_answering = 0x7f110d5b;

  public static final int live_anchor_answering_your_question = 0x7f110d5c;

  public static final int live_anchor_bgm_alert_cancel = 0x7f110d5d;

  public static final int live_anchor_bgm_alert_confirm = 0x7f110d5e;

  public static final int live_anchor_bgm_favorite_music_empty = 0x7f110d5f;

  public static final int live_anchor_bgm_favorite_play_all = 0x7f110d60;

  public static final int live_anchor_bgm_favorite_playall_num = 0x7f110d61;

  public static final int live_anchor_bgm_favorite_title = 0x7f110d62;

  public static final int live_anchor_bgm_home_title = 0x7f110d63;

  public static final int live_anchor_bgm_import_description = 0x7f110d64;

  public static final int live_anchor_bgm_import_music_press_tip = 0x7f110d65;

  public static final int live_anchor_bgm_import_placeholder = 0x7f110d66;

  public static final int live_anchor_bgm_load_music_title = 0x7f110d67;

  public static final int live_anchor_bgm_music = 0x7f110d68;

  public static final int live_anchor_bgm_music_import_failed_tip = 0x7f110d69;

  public static final int live_anchor_bgm_music_import_loading_tip = 0x7f110d6a;

  public static final int live_anchor_bgm_music_import_restrict = 0x7f110d6b;

  public static final int live_anchor_close_cancel = 0x7f110d6c;

  public static final int live_anchor_close_escrow = 0x7f110d6d;

  public static final int live_anchor_close_ok = 0x7f110d6e;

  public static final int live_anchor_close_tip = 0x7f110d6f;

  public static final int live_anchor_i_subscribed_list_label = 0x7f110d70;

  public static final int live_anchor_karao_music = 0x7f110d71;

  public static final int live_anchor_leave_tip = 0x7f110d72;

  public static final int live_anchor_like_bursting_popularity = 0x7f110d73;

  public static final int live_anchor_merchant_management = 0x7f110d74;

  public static final int live_anchor_merchant_store_score = 0x7f110d75;

  public static final int live_anchor_more_riddle = 0x7f110d76;

  public static final int live_anchor_network_error_apply_chat_tip = 0x7f110d77;

  public static final int live_anchor_no_commodity = 0x7f110d78;

  public static final int live_anchor_redpacket_not_open_button = 0x7f110d79;

  public static final int live_anchor_redpacket_not_open_msg = 0x7f110d7a;

  public static final int live_anchor_redpacket_not_open_title = 0x7f110d7b;

  public static final int live_anchor_sharing_tip = 0x7f110d7c;

  public static final int live_anchor_side_first_share_feed = 0x7f110d7d;

  public static final int live_anchor_side_many_times_share_feed = 0x7f110d7e;

  public static final int live_anchor_side_unknown_share_feed = 0x7f110d7f;

  public static final int live_anchor_use_pk_guide = 0x7f110d80;

  public static final int live_anchor_vote_duration_minute = 0x7f110d81;

  public static final int live_anchor_vote_duration_second = 0x7f110d82;

  /**
   * live_anchors_chat_distance sorts before live_anchorschat_anchor_recommend because at the first
   * differing character '_' (0x5f) is below 'c' (0x63). Its value is lower to match.
   */
  public static final int live_anchors_chat_distance = 0x7f110d83;

  public static final int live_anchors_chat_invitation_tip = 0x7f110d84;

  public static final int live_anchorschat_anchor_recommend = 0x7f110d85;

  public static final int live_anchorschat_audience_apply = 0x7f110d86;

  public static final int live_anchorschat_busy = 0x7f110d87;

  public static final int live_anchorschat_chating = 0x7f110d88;

  public static final int live_anchorschat_emptyrecomend = 0x7f110d89;

  public static final int live_anchorschat_forbid_chat = 0x7f110d8a;

  public static final int live_anchorschat_open_close_toast = 0x7f110d8b;

  public static final int live_anchorschat_open_dialog_description = 0x7f110d8c;

  public static final int live_anchorschat_open_dialog_title = 0x7f110d8d;

  public static final int live_anchorschat_opponent_live_end = 0x7f110d8e;

  public static final int live_append_coupon_red_packet_tip = 0x7f110d8f;

  public static final int live_apply_chat = 0x7f110d90;

  public static final int live_apply_chat_watting_people = 0x7f110d91;

  public static final int live_arrow_red_packet = 0x7f110d92;

  public static final int live_arrow_red_packet_upgrade_title = 0x7f110d93;

  public static final int live_ask_a_question = 0x7f110d94;

  public static final int live_ask_answering_question_tips = 0x7f110d95;

  public static final int live_ask_audience = 0x7f110d96;

  public static final int live_ask_be_forbidden = 0x7f110d97;

  public static final int live_ask_cancel = 0x7f110d98;

  public static final int live_ask_cant_delete = 0x7f110d99;

  public static final int live_ask_chat_question = 0x7f110d9a;

  public static final int live_ask_close_by_anchor = 0x7f110d9b;

  public static final int live_ask_connect = 0x7f110d9c;

  public static final int live_ask_delete = 0x7f110d9d;

  public static final int live_ask_end = 0x7f110d9e;

  public static final int live_ask_entry_tips = 0x7f110d9f;

  public static final int live_ask_entry_title = 0x7f110da0;

  public static final int live_ask_in_reply = 0x7f110da1;

  public static final int live_ask_is_delete = 0x7f110da2;

  public static final int live_ask_list_empty_tips = 0x7f110da3;

  public static final int live_ask_no_my_question = 0x7f110da4;

  public static final int live_ask_open_content = 0x7f110da5;

  public static final int live_ask_open_title = 0x7f110da6;

  public static final int live_ask_question = 0x7f110da7;

  public static final int live_ask_question_break_rule = 0x7f110da8;

  public static final int live_ask_question_count_limit = 0x7f110da9;

  public static final int live_ask_question_delete_by_asker = 0x7f110daa;

  public static final int live_ask_question_list = 0x7f110dab;

  public static final int live_ask_question_submit_success = 0x7f110dac;

  public static final int live_ask_question_words_limit_tips = 0x7f110dad;

  public static final int live_ask_reply = 0x7f110dae;

  public static final int live_ask_text_question = 0x7f110daf;

  public static final int live_ask_thanks = 0x7f110db0;

  public static final int live_ask_your_question_beclosed = 0x7f110db1;

  public static final int live_asr_input_delete = 0x7f110db2;

  public static final int live_asr_input_hold_tip = 0x7f110db3;

  public static final int live_asr_input_retry_tip = 0x7f110db4;

  public static final int live_asr_input_speak_please = 0x7f110db5;

  public static final int live_asr_input_voice_short_tip = 0x7f110db6;

  public static final int live_asr_input_words_limit_tip = 0x7f110db7;

  public static final int live_assistant_enter_escrow_mode = 0x7f110db8;

  public static final int live_assistant_exit_escrow_mode = 0x7f110db9;

  public static final int live_assistant_start_escrow = 0x7f110dba;

  public static final int live_attach_gift_first_show_alert_title = 0x7f110dbb;

  public static final int live_attach_gift_prompt_dialog_anchor = 0x7f110dbc;

  public static final int live_attach_gift_prompt_dialog_button = 0x7f110dbd;

  public static final int live_attach_gift_prompt_dialog_content = 0x7f110dbe;

  public static final int live_attach_gift_prompt_dialog_desc = 0x7f110dbf;

  public static final int live_attach_gift_prompt_dialog_send = 0x7f110dc0;

  public static final int live_attach_gift_prompt_dialog_title = 0x7f110dc1;

  public static final int live_attach_gift_send_alert_check = 0x7f110dc2;

  public static final int live_audience_clarity_bottom_more_title = 0x7f110dc3;

  public static final int live_audience_enter_room_tips = 0x7f110dc4;

  public static final int live_audience_finish_recording = 0x7f110dc5;

  public static final int live_audience_like_appreciate_support = 0x7f110dc6;

  public static final int live_audience_merchant_spike_count_down = 0x7f110dc7;

  public static final int live_audience_paid_show_tips_radio_text = 0x7f110dc8;

  public static final int live_audience_please_input = 0x7f110dc9;

  public static final int live_audience_publish_recording = 0x7f110dca;

  public static final int live_audience_publish_recording_success = 0x7f110dcb;

  public static final int live_audience_resolution_panel_title = 0x7f110dcc;

  public static final int live_audience_save_recording = 0x7f110dcd;

  public static final int live_audience_save_recording_success = 0x7f110dce;

  public static final int live_audience_screen_record_too_short = 0x7f110dcf;

  public static final int live_audience_start_record_cancel = 0x7f110dd0;

  public static final int live_audience_start_record_clear_screen = 0x7f110dd1;

  public static final int live_audience_start_record_title = 0x7f110dd2;

  public static final int live_audience_start_vote = 0x7f110dd3;

  public static final int live_audiences = 0x7f110dd4;

  public static final int live_audiences_total = 0x7f110dd5;

  public static final int live_auth_record_fail = 0x7f110dd6;

  public static final int live_auth_reshoot = 0x7f110dd7;

  public static final int live_auth_reupload = 0x7f110dd8;

  public static final int live_auth_should_upload = 0x7f110dd9;

  public static final int live_auth_submit = 0x7f110dda;

  public static final int live_auth_upload_fail = 0x7f110ddb;

  public static final int live_author_chat_guide_content = 0x7f110ddc;

  public static final int live_auto_quality = 0x7f110ddd;

  public static final int live_background_music_tip_message_key = 0x7f110dde;

  public static final int live_background_play_noti_content = 0x7f110ddf;

  public static final int live_background_play_setting_title = 0x7f110de0;

  public static final int live_bad_network_tips_anchor = 0x7f110de1;

  public static final int live_bad_network_tips_self = 0x7f110de2;

  public static final int live_bad_networks_tips = 0x7f110de3;

  public static final int live_ban = 0x7f110de4;

  public static final int live_barrage_font_extra_large = 0x7f110de5;

  public static final int live_barrage_font_extra_small = 0x7f110de6;

  public static final int live_barrage_font_large = 0x7f110de7;

  public static final int live_barrage_font_normal = 0x7f110de8;

  public static final int live_barrage_font_size = 0x7f110de9;

  public static final int live_barrage_font_small = 0x7f110dea;

  public static final int live_barrage_opacity = 0x7f110deb;

  public static final int live_barrage_range = 0x7f110dec;

  public static final int live_barrage_range_close = 0x7f110ded;

  public static final int live_barrage_range_fullscreen = 0x7f110dee;

  public static final int live_barrage_range_half = 0x7f110def;

  public static final int live_barrage_range_top = 0x7f110df0;

  public static final int live_barrage_setting = 0x7f110df1;

  public static final int live_bgm_anchor_fetch_music_dialog_text = 0x7f110df2;

  public static final int live_bgm_anchor_import_music_confirm = 0x7f110df3;

  public static final int live_bgm_anchor_import_music_dialog_text = 0x7f110df4;

  public static final int live_bgm_anchor_import_music_fail = 0x7f110df5;

  public static final int live_bgm_anchor_import_music_success = 0x7f110df6;

  public static final int live_bgm_anchor_importing_music = 0x7f110df7;

  public static final int live_bgm_anchor_local_music = 0x7f110df8;

  public static final int live_bgm_anchor_sellect_all = 0x7f110df9;

  public static final int live_bgm_local_music_not_favorable = 0x7f110dfa;

  public static final int live_bgm_search_music_next_toast = 0x7f110dfb;

  public static final int live_blacklist_history = 0x7f110dfc;

  public static final int live_block_operation_by_admin = 0x7f110dfd;

  public static final int live_bottom_bar_decorate = 0x7f110dfe;

  /**
   * The lower half carries from 0x0dff to 0x0e00 here, and the 0x7f11 prefix stays unchanged.
   */
  public static final int live_bottom_bar_floating_window = 0x7f110dff;

  public static final int live_bottom_bar_guide_beauty_filter = 0x7f110e00;

  public static final int live_bottom_bar_guide_gotit = 0x7f110e01;

  public static final int live_bottom_bar_guide_more = 0x7f110e02;

  public static final int live_bottom_bar_item_business_promotion = 0x7f110e03;

  public static final int live_bottom_bar_item_camera = 0x7f110e04;

  public static final int live_bottom_bar_item_defaultmore = 0x7f110e05;

  public static final int live_bottom_bar_item_gift = 0x7f110e06;

  public static final int live_bottom_bar_item_merchant = 0x7f110e07;

  public static final int live_bottom_bar_item_music = 0x7f110e08;

  public static final int live_bottom_bar_item_shield_gift = 0x7f110e09;

  public static final int live_bottom_item_buy_course = 0x7f110e0a;

  public static final int live_bottom_item_danmaku = 0x7f110e0b;

  public static final int live_bottom_item_definition = 0x7f110e0c;

  public static final int live_bottom_item_gift = 0x7f110e0d;

  public static final int live_bottom_item_guess = 0x7f110e0e;

  public static final int live_bottom_item_rotate = 0x7f110e0f;

  public static final int live_bottom_item_shop = 0x7f110e10;

  public static final int live_broadcast_gift_with_arrow_packet = 0x7f110e11;

  public static final int live_can_not_replay_voice_comment_toast = 0x7f110e12;

  public static final int live_cancel_privilege = 0x7f110e13;

  public static final int live_channel_follow_button = 0x7f110e14;

  public static final int live_channel_follow_user_over = 0x7f110e15;

  public static final int live_channel_link_user_over = 0x7f110e16;

  public static final int live_chat_accept = 0x7f110e17;

  public static final int live_chat_apply = 0x7f110e18;

  public static final int live_chat_apply_audience = 0x7f110e19;

  public static final int live_chat_apply_success_prompt = 0x7f110e1a;

  public static final int live_chat_cancel_apply = 0x7f110e1b;

  public static final int live_chat_close_confirm = 0x7f110e1c;

  public static final int live_chat_comment_record_disable = 0x7f110e1d;

  public static final int live_chat_connecting_anchor = 0x7f110e1e;

  public static final int live_chat_failed_to_establish_connection = 0x7f110e1f;

  public static final int live_chat_hanging_up = 0x7f110e20;

  public static final int live_chat_help_promotion_tip = 0x7f110e21;

  public static final int live_chat_invitation_accept_video = 0x7f110e22;

  public static final int live_chat_invitation_accept_voice = 0x7f110e23;

  public static final int live_chat_invitation_message = 0x7f110e24;

  public static final int live_chat_invitation_message_for_apply = 0x7f110e25;

  public static final int live_chat_invitation_reject = 0x7f110e26;

  public static final int live_chat_invitation_timeout = 0x7f110e27;

  public static final int live_chat_link_broadcast_tips = 0x7f110e28;

  public static final int live_chat_link_broken = 0x7f110e29;

  public static final int live_chat_linking = 0x7f110e2a;

  public static final int live_chat_no_apply_users = 0x7f110e2b;

  public static final int live_chat_reject = 0x7f110e2c;

  public static final int live_chat_reject_from_nebula = 0x7f110e2d;

  public static final int live_chat_reject_tips = 0x7f110e2e;

  public static final int live_chat_room_contri_define = 0x7f110e2f;

  public static final int live_chat_room_contri_desc = 0x7f110e30;

  public static final int live_chat_room_join_alert_title = 0x7f110e31;

  public static final int live_chat_room_no_gift = 0x7f110e32;

  public static final int live_chat_room_receive_gift_list = 0x7f110e33;

  public static final int live_chat_wait_response_description = 0x7f110e34;

  public static final int live_chat_waiting_dialog_tips = 0x7f110e35;

  public static final int live_chat_waiting_dialog_title = 0x7f110e36;

  public static final int live_chat_waiting_status = 0x7f110e37;

  public static final int live_chating = 0x7f110e38;

  public static final int live_chatroom_tab_nearby = 0x7f110e39;

  public static final int live_check_unsubscribe_live = 0x7f110e3a;

  public static final int live_choose_one_earn_money_ability = 0x7f110e3b;

  public static final int live_choose_pk_game_tips = 0x7f110e3c;

  public static final int live_clear_screen = 0x7f110e3d;

  public static final int live_close_analysis = 0x7f110e3e;

  public static final int live_close_analysis_detail = 0x7f110e3f;

  public static final int live_close_feedback_placeholder = 0x7f110e40;

  public static final int live_close_feedback_submit = 0x7f110e41;

  public static final int live_close_feedback_success_tip = 0x7f110e42;

  public static final int live_close_feedback_title = 0x7f110e43;

  public static final int live_close_goods_state = 0x7f110e44;

  public static final int live_close_live_state = 0x7f110e45;

  public static final int live_close_most_interactive_audiences = 0x7f110e46;

  public static final int live_close_recommend_anchors = 0x7f110e47;

  public static final int live_closed_data_analysis = 0x7f110e48;

  public static final int live_collection_living = 0x7f110e49;

  public static final int live_collection_often_watch_no_data = 0x7f110e4a;

  public static final int live_collection_single_list_follow = 0x7f110e4b;

  public static final int live_collection_single_list_like = 0x7f110e4c;

  public static final int live_collection_single_list_open_live = 0x7f110e4d;

  public static final int live_collection_single_list_red_packet = 0x7f110e4e;

  public static final int live_collection_single_list_shop = 0x7f110e4f;

  public static final int live_collection_single_list_watch_count = 0x7f110e50;

  public static final int live_combo_gift_send_fail_tips = 0x7f110e51;

  public static final int live_comment_notice_bidong_button = 0x7f110e52;

  public static final int live_comment_notice_bidong_subtitle = 0x7f110e53;

  public static final int live_comment_notice_bidong_title = 0x7f110e54;

  public static final int live_comment_notice_continue_send_gift = 0x7f110e55;

  public static final int live_comment_notice_illume = 0x7f110e56;

  public static final int live_comment_notice_see = 0x7f110e57;

  public static final int live_comment_send_share_red_packet = 0x7f110e58;

  public static final int live_complete_promotion_task = 0x7f110e59;

  public static final int live_confirm_add_admin = 0x7f110e5a;

  public static final int live_confirm_add_super_admin = 0x7f110e5b;

  public static final int live_confirm_block_user = 0x7f110e5c;

  public static final int live_confirm_close_commodity_introduce = 0x7f110e5d;

  public static final int live_confirm_close_commodty_message = 0x7f110e5e;

  public static final int live_confirm_close_sandeago_message = 0x7f110e5f;

  public static final int live_confirm_increase_money = 0x7f110e60;

  public static final int live_confirm_kickout = 0x7f110e61;

  public static final int live_confirm_privilege = 0x7f110e62;

  public static final int live_confirm_remove_admin = 0x7f110e63;

  public static final int live_confirm_remove_super_admin = 0x7f110e64;

  public static final int live_confirm_start_commodity_introduce = 0x7f110e65;

  public static final int live_confirm_to_forbid_comment = 0x7f110e66;

  public static final int live_confirm_to_permit_comment = 0x7f110e67;

  public static final int live_coupon_delivery_coupon = 0x7f110e68;

  public static final int live_coupon_n_paper = 0x7f110e69;

  public static final int live_coupon_no_match_condition = 0x7f110e6a;

  public static final int live_coupon_receive_success = 0x7f110e6b;

  public static final int live_coupon_red_packet_open_tip = 0x7f110e6c;

  public static final int live_coupon_red_packet_shop_voucher = 0x7f110e6d;

  public static final int live_coupon_red_packet_total_value = 0x7f110e6e;

  public static final int live_coupon_start_grab = 0x7f110e6f;

  public static final int live_coupon_too_late = 0x7f110e70;

  public static final int live_coupon_watch_from_kwaishop = 0x7f110e71;

  public static final int live_course_comment_prohibited_tip = 0x7f110e72;

  public static final int live_course_promote = 0x7f110e73;

  public static final int live_course_promote_close_tips = 0x7f110e74;

  public static final int live_course_promote_open_tips = 0x7f110e75;

  public static final int live_course_purchase_success = 0x7f110e76;

  public static final int live_course_trial_end = 0x7f110e77;

  public static final int live_course_trial_end_confirm = 0x7f110e78;

  public static final int live_course_trial_end_message = 0x7f110e79;

  public static final int live_course_trial_remain_tip = 0x7f110e7a;

  public static final int live_cover_crop_tips = 0x7f110e7b;

  public static final int live_cover_not_clear_tips = 0x7f110e7c;

  /**
   * Highest value and last field. 0x7f110e7d - 0x7f110cfe = 0x17f = 383, which is declaration
   * index 381 plus the two skipped values, so the class declares 382 fields. A field added after
   * this one keeps the ascending order only if its value is above 0x7f110e7d.
   */
  public static final int live_create_wish = 0x7f110e7d;

}
