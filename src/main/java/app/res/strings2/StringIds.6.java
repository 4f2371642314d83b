package app.res.strings2;

/**
 * 资源类，定义字符串标识符
 */
public final class StringIds
{

	/**
	 * Every constant in this class is a static final int with a literal initializer, so Java
	 * treats it as a compile-time constant and copies the number into each class that reads it.
	 * Changing a value here has no effect on already-compiled callers until they are recompiled.
	 * Because these are constants, they can also be used as case labels in a switch statement,
	 * where two equal values would not compile.
	 */
	public static final int link_goods_title = 0x7F110D11;
	public static final int link_has_been_copied = 0x7F110D12;
	public static final int link_mission_title = 0x7F110D13;
	public static final int link_optimize_save_local = 0x7F110D14;
	public static final int link_optimize_save_local_check = 0x7F110D15;
	public static final int link_optimize_save_local_draft = 0x7F110D16;
	public static final int link_optimize_save_local_record_again = 0x7F110D17;
	public static final int link_third_party_account_failed = 0x7F110D18;
	/**
	 * Entries are ordered by plain character code, not ignoring case. That is why
	 * little_head_item_name comes before live: at the third letter, 't' sorts before 'v'.
	 */
	public static final int little_head_item_name = 0x7F110D19;
	/**
	 * A name that is a prefix of later names sorts ahead of all of them, so live comes before both
	 * liveAEncInit and live_accept_live_chat_apply.
	 */
	public static final int live = 0x7F110D1A;
	/**
	 * Uppercase letters (codes 65 to 90) sort below the underscore (95), so the whole camelCase
	 * live... group comes before every live_ name. For example, liveAEncInit comes before
	 * live_accept because 'A' (65) is below '_' (95).
	 */
	public static final int liveAEncInit = 0x7F110D1B;
	public static final int liveAudioBufLen = 0x7F110D1C;
	public static final int liveAudioBufTime = 0x7F110D1D;
	public static final int liveAudioTotalBytes = 0x7F110D1E;
	public static final int liveBandwidth = 0x7F110D1F;
	public static final int liveComment = 0x7F110D20;
	public static final int liveDroppedTotal = 0x7F110D21;
	public static final int liveE2EDelay = 0x7F110D22;
	public static final int liveFirstScreenTimeCodecOpen = 0x7F110D23;
	public static final int liveFirstScreenTimeDecode = 0x7F110D24;
	public static final int liveFirstScreenTimeDnsAnalyze = 0x7F110D25;
	public static final int liveFirstScreenTimeDroppedDuration = 0x7F110D26;
	public static final int liveFirstScreenTimeHttpConnect = 0x7F110D27;
	public static final int liveFirstScreenTimeInputOpen = 0x7F110D28;
	public static final int liveFirstScreenTimePktRecv = 0x7F110D29;
	public static final int liveFirstScreenTimePreDecode = 0x7F110D2A;
	public static final int liveFirstScreenTimeRender = 0x7F110D2B;
	public static final int liveFirstScreenTimeStreamFind = 0x7F110D2C;
	public static final int liveFirstScreenTimeTotal = 0x7F110D2D;
	public static final int liveFirstScreenTimeWaitForPlay = 0x7F110D2E;
	public static final int liveHostInfo = 0x7F110D2F;
	public static final int livePlayingBitrate = 0x7F110D30;
	public static final int liveVEncDynamic = 0x7F110D31;
	public static final int liveVEncInit = 0x7F110D32;
	public static final int liveVideoBufLen = 0x7F110D33;
	public static final int liveVideoBufTime = 0x7F110D34;
	/**
	 * This is the last camelCase entry. The next line starts the live_ names at 0x7F110D36,
	 * exactly one above this value, so the two naming styles share one unbroken run.
	 */
	public static final int liveVideoTotalBytes = 0x7F110D35;
	/**
	 * Placing a new name in alphabetical order inside this run would keep the name order and the
	 * value order in step only if every later value moved up by one. Because callers hold copied
	 * constants, each of them would then need recompiling.
	 */
	public static final int live_accept_live_chat_apply = 0x7F110D36;
	public static final int live_activity_push_content = 0x7F110D37;
	public static final int live_ad_converion_task_expired = 0x7F110D38;
	public static final int live_add_admin_success = 0x7F110D39;
	public static final int live_add_cover = 0x7F110D3A;
	public static final int live_add_super_admin_success = 0x7F110D3B;
	public static final int live_adjust_brightness = 0x7F110D3C;
	public static final int live_adjust_browse_mode = 0x7F110D3D;
	public static final int live_adjust_volume = 0x7F110D3E;
	public static final int live_admin = 0x7F110D3F;
	public static final int live_admin_added_success = 0x7F110D40;
	public static final int live_admin_cancel = 0x7F110D41;
	public static final int live_admin_record_allow_button = 0x7F110D42;
	public static final int live_admin_record_button_block = 0x7F110D43;
	public static final int live_admin_record_button_unblock = 0x7F110D44;
	public static final int live_admin_record_desc_prefix_admin = 0x7F110D45;
	public static final int live_admin_record_desc_prefix_super = 0x7F110D46;
	public static final int live_admin_record_desc_suffix_add = 0x7F110D47;
	public static final int live_admin_record_desc_suffix_delete = 0x7F110D48;
	public static final int live_admin_record_desc_suffix_process = 0x7F110D49;
	public static final int live_admin_record_forbid_button = 0x7F110D4A;
	public static final int live_admin_removed_success = 0x7F110D4B;
	public static final int live_admin_set_success = 0x7F110D4C;
	public static final int live_admin_settings = 0x7F110D4D;
	public static final int live_aggregate_feed_all_looking_title = 0x7F110D4E;
	public static final int live_aggregate_feed_icon_title = 0x7F110D4F;
	public static final int live_anchor_admin_block_tab = 0x7F110D50;
	public static final int live_anchor_admin_forbid_tab = 0x7F110D51;
	public static final int live_anchor_admin_kick_tab = 0x7F110D52;
	public static final int live_anchor_admin_record_latest_footer = 0x7F110D53;
	public static final int live_anchor_admin_record_title = 0x7F110D54;
	public static final int live_anchor_admin_sensitive_tab = 0x7F110D55;
	public static final int live_anchor_admin_success_block_toast = 0x7F110D56;
	public static final int live_anchor_admin_success_forbid_toast = 0x7F110D57;
	public static final int live_anchor_admin_success_unblock_toast = 0x7F110D58;
	public static final int live_anchor_admin_success_unforbid_toast = 0x7F110D59;
	public static final int live_anchor_all_gifts = 0x7F110D5A;
	public static final int live_anchor_answering = 0x7F110D5B;
	public static final int live_anchor_answering_your_question = 0x7F110D5C;
	public static final int live_anchor_bgm_alert_cancel = 0x7F110D5D;
	public static final int live_anchor_bgm_alert_confirm = 0x7F110D5E;
	public static final int live_anchor_bgm_favorite_music_empty = 0x7F110D5F;
	public static final int live_anchor_bgm_favorite_play_all = 0x7F110D60;
	public static final int live_anchor_bgm_favorite_playall_num = 0x7F110D61;
	public static final int live_anchor_bgm_favorite_title = 0x7F110D62;
	public static final int live_anchor_bgm_home_title = 0x7F110D63;
	public static final int live_anchor_bgm_import_description = 0x7F110D64;
	public static final int live_anchor_bgm_import_music_press_tip = 0x7F110D65;
	public static final int live_anchor_bgm_import_placeholder = 0x7F110D66;
	public static final int live_anchor_bgm_load_music_title = 0x7F110D67;
	public static final int live_anchor_bgm_music = 0x7F110D68;
	public static final int live_anchor_bgm_music_import_failed_tip = 0x7F110D69;
	public static final int live_anchor_bgm_music_import_loading_tip = 0x7F110D6A;
	public static final int live_anchor_bgm_music_import_restrict = 0x7F110D6B;
	public static final int live_anchor_close_cancel = 0x7F110D6C;
	public static final int live_anchor_close_escrow = 0x7F110D6D;
	public static final int live_anchor_close_ok = 0x7F110D6E;
	public static final int live_anchor_close_tip = 0x7F110D6F;
	public static final int live_anchor_i_subscribed_list_label = 0x7F110D70;
	public static final int live_anchor_karao_music = 0x7F110D71;
	public static final int live_anchor_leave_tip = 0x7F110D72;
	public static final int live_anchor_like_bursting_popularity = 0x7F110D73;
	public static final int live_anchor_merchant_management = 0x7F110D74;
	public static final int live_anchor_merchant_store_score = 0x7F110D75;
	public static final int live_anchor_more_riddle = 0x7F110D76;
	public static final int live_anchor_network_error_apply_chat_tip = 0x7F110D77;
	public static final int live_anchor_no_commodity = 0x7F110D78;
	public static final int live_anchor_redpacket_not_open_button = 0x7F110D79;
	public static final int live_anchor_redpacket_not_open_msg = 0x7F110D7A;
	public static final int live_anchor_redpacket_not_open_title = 0x7F110D7B;
	public static final int live_anchor_sharing_tip = 0x7F110D7C;
	public static final int live_anchor_side_first_share_feed = 0x7F110D7D;
	public static final int live_anchor_side_many_times_share_feed = 0x7F110D7E;
	public static final int live_anchor_side_unknown_share_feed = 0x7F110D7F;
	public static final int live_anchor_use_pk_guide = 0x7F110D80;
	public static final int live_anchor_vote_duration_minute = 0x7F110D81;
	public static final int live_anchor_vote_duration_second = 0x7F110D82;
	/**
	 * The underscore (95) sorts below lowercase letters (97 to 122), so live_anchors_chat_...
	 * comes before live_anchorschat_... Here '_' is compared against 'c' (99) at the same
	 * position.
	 */
	public static final int live_anchors_chat_distance = 0x7F110D83;
	public static final int live_anchors_chat_invitation_tip = 0x7F110D84;
	public static final int live_anchorschat_anchor_recommend = 0x7F110D85;
	public static final int live_anchorschat_audience_apply = 0x7F110D86;
	public static final int live_anchorschat_busy = 0x7F110D87;
	public static final int live_anchorschat_chating = 0x7F110D88;
	public static final int live_anchorschat_emptyrecomend = 0x7F110D89;
	public static final int live_anchorschat_forbid_chat = 0x7F110D8A;
	public static final int live_anchorschat_open_close_toast = 0x7F110D8B;
	public static final int live_anchorschat_open_dialog_description = 0x7F110D8C;
	public static final int live_anchorschat_open_dialog_title = 0x7F110D8D;
	public static final int live_anchorschat_opponent_live_end = 0x7F110D8E;
	public static final int live_append_coupon_red_packet_tip = 0x7F110D8F;
	public static final int live_apply_chat = 0x7F110D90;
	public static final int live_apply_chat_watting_people = 0x7F110D91;
	public static final int live_arrow_red_packet = 0x7F110D92;
	public static final int live_arrow_red_packet_upgrade_title = 0x7F110D93;
	public static final int live_ask_a_question = 0x7F110D94;
	public static final int live_ask_answering_question_tips = 0x7F110D95;
	public static final int live_ask_audience = 0x7F110D96;
	public static final int live_ask_be_forbidden = 0x7F110D97;
	public static final int live_ask_cancel = 0x7F110D98;
	public static final int live_ask_cant_delete = 0x7F110D99;
	public static final int live_ask_chat_question = 0x7F110D9A;
	public static final int live_ask_close_by_anchor = 0x7F110D9B;
	public static final int live_ask_connect = 0x7F110D9C;
	public static final int live_ask_delete = 0x7F110D9D;
	public static final int live_ask_end = 0x7F110D9E;
	public static final int live_ask_entry_tips = 0x7F110D9F;
	public static final int live_ask_entry_title = 0x7F110DA0;
	public static final int live_ask_in_reply = 0x7F110DA1;
	public static final int live_ask_is_delete = 0x7F110DA2;
	public static final int live_ask_list_empty_tips = 0x7F110DA3;
	public static final int live_ask_no_my_question = 0x7F110DA4;
	public static final int live_ask_open_content = 0x7F110DA5;
	public static final int live_ask_open_title = 0x7F110DA6;
	public static final int live_ask_question = 0x7F110DA7;
	public static final int live_ask_question_break_rule = 0x7F110DA8;
	public static final int live_ask_question_count_limit = 0x7F110DA9;
	public static final int live_ask_question_delete_by_asker = 0x7F110DAA;
	public static final int live_ask_question_list = 0x7F110DAB;
	public static final int live_ask_question_submit_success = 0x7F110DAC;
	public static final int live_ask_question_words_limit_tips = 0x7F110DAD;
	public static final int live_ask_reply = 0x7F110DAE;
	public static final int live_ask_text_question = 0x7F110DAF;
	public static final int live_ask_thanks = 0x7F110DB0;
	public static final int live_ask_your_question_beclosed = 0x7F110DB1;
	public static final int live_asr_input_delete = 0x7F110DB2;
	public static final int live_asr_input_hold_tip = 0x7F110DB3;
	public static final int live_asr_input_retry_tip = 0x7F110DB4;
	public static final int live_asr_input_speak_please = 0x7F110DB5;
	public static final int live_asr_input_voice_short_tip = 0x7F110DB6;
	public static final int live_asr_input_words_limit_tip = 0x7F110DB7;
	public static final int live_assistant_enter_escrow_mode = 0x7F110DB8;
	public static final int live_assistant_exit_escrow_mode = 0x7F110DB9;
	public static final int live_assistant_start_escrow = 0x7F110DBA;
	public static final int live_attach_gift_first_show_alert_title = 0x7F110DBB;
	public static final int live_attach_gift_prompt_dialog_anchor = 0x7F110DBC;
	public static final int live_attach_gift_prompt_dialog_button = 0x7F110DBD;
	public static final int live_attach_gift_prompt_dialog_content = 0x7F110DBE;
	public static final int live_attach_gift_prompt_dialog_desc = 0x7F110DBF;
	public static final int live_attach_gift_prompt_dialog_send = 0x7F110DC0;
	public static final int live_attach_gift_prompt_dialog_title = 0x7F110DC1;
	public static final int live_attach_gift_send_alert_check = 0x7F110DC2;
	public static final int live_audience_clarity_bottom_more_title = 0x7F110DC3;
	public static final int live_audience_enter_room_tips = 0x7F110DC4;
	public static final int live_audience_finish_recording = 0x7F110DC5;
	public static final int live_audience_like_appreciate_support = 0x7F110DC6;
	public static final int live_audience_merchant_spike_count_down = 0x7F110DC7;
	public static final int live_audience_paid_show_tips_radio_text = 0x7F110DC8;
	public static final int live_audience_please_input = 0x7F110DC9;
	public static final int live_audience_publish_recording = 0x7F110DCA;
	public static final int live_audience_publish_recording_success = 0x7F110DCB;
	public static final int live_audience_resolution_panel_title = 0x7F110DCC;
	public static final int live_audience_save_recording = 0x7F110DCD;
	public static final int live_audience_save_recording_success = 0x7F110DCE;
	public static final int live_audience_screen_record_too_short = 0x7F110DCF;
	public static final int live_audience_start_record_cancel = 0x7F110DD0;
	public static final int live_audience_start_record_clear_screen = 0x7F110DD1;
	public static final int live_audience_start_record_title = 0x7F110DD2;
	public static final int live_audience_start_vote = 0x7F110DD3;
	/**
	 * live_audiences comes after every live_audience_ name because at that position '_' (95) sorts
	 * below 's' (115).
	 */
	public static final int live_audiences = 0x7F110DD4;
	public static final int live_audiences_total = 0x7F110DD5;
	public static final int live_auth_record_fail = 0x7F110DD6;
	public static final int live_auth_reshoot = 0x7F110DD7;
	public static final int live_auth_reupload = 0x7F110DD8;
	public static final int live_auth_should_upload = 0x7F110DD9;
	public static final int live_auth_submit = 0x7F110DDA;
	public static final int live_auth_upload_fail = 0x7F110DDB;
	public static final int live_author_chat_guide_content = 0x7F110DDC;
	public static final int live_auto_quality = 0x7F110DDD;
	public static final int live_background_music_tip_message_key = 0x7F110DDE;
	public static final int live_background_play_noti_content = 0x7F110DDF;
	public static final int live_background_play_setting_title = 0x7F110DE0;
	public static final int live_bad_network_tips_anchor = 0x7F110DE1;
	public static final int live_bad_network_tips_self = 0x7F110DE2;
	public static final int live_bad_networks_tips = 0x7F110DE3;
	public static final int live_ban = 0x7F110DE4;
	public static final int live_barrage_font_extra_large = 0x7F110DE5;
	public static final int live_barrage_font_extra_small = 0x7F110DE6;
	public static final int live_barrage_font_large = 0x7F110DE7;
	public static final int live_barrage_font_normal = 0x7F110DE8;
	public static final int live_barrage_font_size = 0x7F110DE9;
	public static final int live_barrage_font_small = 0x7F110DEA;
	public static final int live_barrage_opacity = 0x7F110DEB;
	public static final int live_barrage_range = 0x7F110DEC;
	public static final int live_barrage_range_close = 0x7F110DED;
	public static final int live_barrage_range_fullscreen = 0x7F110DEE;
	public static final int live_barrage_range_half = 0x7F110DEF;
	public static final int live_barrage_range_top = 0x7F110DF0;
	public static final int live_barrage_setting = 0x7F110DF1;
	public static final int live_bgm_anchor_fetch_music_dialog_text = 0x7F110DF2;
	public static final int live_bgm_anchor_import_music_confirm = 0x7F110DF3;
	public static final int live_bgm_anchor_import_music_dialog_text = 0x7F110DF4;
	public static final int live_bgm_anchor_import_music_fail = 0x7F110DF5;
	public static final int live_bgm_anchor_import_music_success = 0x7F110DF6;
	public static final int live_bgm_anchor_importing_music = 0x7F110DF7;
	public static final int live_bgm_anchor_local_music = 0x7F110DF8;
	public static final int live_bgm_anchor_sellect_all = 0x7F110DF9;
	public static final int live_bgm_local_music_not_favorable = 0x7F110DFA;
	public static final int live_bgm_search_music_next_toast = 0x7F110DFB;
	public static final int live_blacklist_history = 0x7F110DFC;
	public static final int live_block_operation_by_admin = 0x7F110DFD;
	public static final int live_bottom_bar_decorate = 0x7F110DFE;
	/**
	 * The next value, 0x7F110E00, is exactly one above 0x7F110DFF. The count simply carries into
	 * the next byte, so the run continues without a gap or a repeat across that boundary.
	 */
	public static final int live_bottom_bar_floating_window = 0x7F110DFF;
	/**
	 * Values from here on begin with 0x7F110E. A search that uses only the 0x7F110D prefix will
	 * find the first part of this class but miss this part.
	 */
	public static final int live_bottom_bar_guide_beauty_filter = 0x7F110E00;
	public static final int live_bottom_bar_guide_gotit = 0x7F110E01;
	public static final int live_bottom_bar_guide_more = 0x7F110E02;
	public static final int live_bottom_bar_item_business_promotion = 0x7F110E03;
	public static final int live_bottom_bar_item_camera = 0x7F110E04;
	public static final int live_bottom_bar_item_defaultmore = 0x7F110E05;
	public static final int live_bottom_bar_item_gift = 0x7F110E06;
	public static final int live_bottom_bar_item_merchant = 0x7F110E07;
	public static final int live_bottom_bar_item_music = 0x7F110E08;
	public static final int live_bottom_bar_item_shield_gift = 0x7F110E09;
	public static final int live_bottom_item_buy_course = 0x7F110E0A;
	public static final int live_bottom_item_danmaku = 0x7F110E0B;
	public static final int live_bottom_item_definition = 0x7F110E0C;
	public static final int live_bottom_item_gift = 0x7F110E0D;
	public static final int live_bottom_item_guess = 0x7F110E0E;
	public static final int live_bottom_item_rotate = 0x7F110E0F;
	public static final int live_bottom_item_shop = 0x7F110E10;
	public static final int live_broadcast_gift_with_arrow_packet = 0x7F110E11;
	public static final int live_can_not_replay_voice_comment_toast = 0x7F110E12;
	public static final int live_cancel_privilege = 0x7F110E13;
	public static final int live_channel_follow_button = 0x7F110E14;
	public static final int live_channel_follow_user_over = 0x7F110E15;
	public static final int live_channel_link_user_over = 0x7F110E16;
	public static final int live_chat_accept = 0x7F110E17;
	public static final int live_chat_apply = 0x7F110E18;
	public static final int live_chat_apply_audience = 0x7F110E19;
	public static final int live_chat_apply_success_prompt = 0x7F110E1A;
	public static final int live_chat_cancel_apply = 0x7F110E1B;
	public static final int live_chat_close_confirm = 0x7F110E1C;
	public static final int live_chat_comment_record_disable = 0x7F110E1D;
	public static final int live_chat_connecting_anchor = 0x7F110E1E;
	public static final int live_chat_failed_to_establish_connection = 0x7F110E1F;
	public static final int live_chat_hanging_up = 0x7F110E20;
	public static final int live_chat_help_promotion_tip = 0x7F110E21;
	public static final int live_chat_invitation_accept_video = 0x7F110E22;
	public static final int live_chat_invitation_accept_voice = 0x7F110E23;
	public static final int live_chat_invitation_message = 0x7F110E24;
	public static final int live_chat_invitation_message_for_apply = 0x7F110E25;
	public static final int live_chat_invitation_reject = 0x7F110E26;
	public static final int live_chat_invitation_timeout = 0x7F110E27;
	public static final int live_chat_link_broadcast_tips = 0x7F110E28;
	public static final int live_chat_link_broken = 0x7F110E29;
	public static final int live_chat_linking = 0x7F110E2A;
	public static final int live_chat_no_apply_users = 0x7F110E2B;
	public static final int live_chat_reject = 0x7F110E2C;
	public static final int live_chat_reject_from_nebula = 0x7F110E2D;
	public static final int live_chat_reject_tips = 0x7F110E2E;
	public static final int live_chat_room_contri_define = 0x7F110E2F;
	public static final int live_chat_room_contri_desc = 0x7F110E30;
	public static final int live_chat_room_join_alert_title = 0x7F110E31;
	public static final int live_chat_room_no_gift = 0x7F110E32;
	public static final int live_chat_room_receive_gift_list = 0x7F110E33;
	public static final int live_chat_wait_response_description = 0x7F110E34;
	public static final int live_chat_waiting_dialog_tips = 0x7F110E35;
	public static final int live_chat_waiting_dialog_title = 0x7F110E36;
	public static final int live_chat_waiting_status = 0x7F110E37;
	/**
	 * live_chating follows all live_chat_ names for the same reason: '_' (95) sorts below 'i'
	 * (105) at the position after "live_chat".
	 */
	public static final int live_chating = 0x7F110E38;
	public static final int live_chatroom_tab_nearby = 0x7F110E39;
	public static final int live_check_unsubscribe_live = 0x7F110E3A;
	public static final int live_choose_one_earn_money_ability = 0x7F110E3B;
	public static final int live_choose_pk_game_tips = 0x7F110E3C;
	public static final int live_clear_screen = 0x7F110E3D;
	public static final int live_close_analysis = 0x7F110E3E;
	public static final int live_close_analysis_detail = 0x7F110E3F;
	public static final int live_close_feedback_placeholder = 0x7F110E40;
	public static final int live_close_feedback_submit = 0x7F110E41;
	public static final int live_close_feedback_success_tip = 0x7F110E42;
	public static final int live_close_feedback_title = 0x7F110E43;
	public static final int live_close_goods_state = 0x7F110E44;
	public static final int live_close_live_state = 0x7F110E45;
	public static final int live_close_most_interactive_audiences = 0x7F110E46;
	public static final int live_close_recommend_anchors = 0x7F110E47;
	public static final int live_closed_data_analysis = 0x7F110E48;
	public static final int live_collection_living = 0x7F110E49;
	public static final int live_collection_often_watch_no_data = 0x7F110E4A;
	public static final int live_collection_single_list_follow = 0x7F110E4B;
	public static final int live_collection_single_list_like = 0x7F110E4C;
	public static final int live_collection_single_list_open_live = 0x7F110E4D;
	public static final int live_collection_single_list_red_packet = 0x7F110E4E;
	public static final int live_collection_single_list_shop = 0x7F110E4F;
	public static final int live_collection_single_list_watch_count = 0x7F110E50;
	public static final int live_combo_gift_send_fail_tips = 0x7F110E51;
	public static final int live_comment_notice_bidong_button = 0x7F110E52;
	public static final int live_comment_notice_bidong_subtitle = 0x7F110E53;
	public static final int live_comment_notice_bidong_title = 0x7F110E54;
	public static final int live_comment_notice_continue_send_gift = 0x7F110E55;
	public static final int live_comment_notice_illume = 0x7F110E56;
	public static final int live_comment_notice_see = 0x7F110E57;
	public static final int live_comment_send_share_red_packet = 0x7F110E58;
	public static final int live_complete_promotion_task = 0x7F110E59;
	public static final int live_confirm_add_admin = 0x7F110E5A;
	public static final int live_confirm_add_super_admin = 0x7F110E5B;
	public static final int live_confirm_block_user = 0x7F110E5C;
	public static final int live_confirm_close_commodity_introduce = 0x7F110E5D;
	public static final int live_confirm_close_commodty_message = 0x7F110E5E;
	public static final int live_confirm_close_sandeago_message = 0x7F110E5F;
	public static final int live_confirm_increase_money = 0x7F110E60;
	public static final int live_confirm_kickout = 0x7F110E61;
	public static final int live_confirm_privilege = 0x7F110E62;
	public static final int live_confirm_remove_admin = 0x7F110E63;
	public static final int live_confirm_remove_super_admin = 0x7F110E64;
	public static final int live_confirm_start_commodity_introduce = 0x7F110E65;
	public static final int live_confirm_to_forbid_comment = 0x7F110E66;
	public static final int live_confirm_to_permit_comment = 0x7F110E67;
	public static final int live_coupon_delivery_coupon = 0x7F110E68;
	public static final int live_coupon_n_paper = 0x7F110E69;
	public static final int live_coupon_no_match_condition = 0x7F110E6A;
	public static final int live_coupon_receive_success = 0x7F110E6B;
	public static final int live_coupon_red_packet_open_tip = 0x7F110E6C;
	public static final int live_coupon_red_packet_shop_voucher = 0x7F110E6D;
	public static final int live_coupon_red_packet_total_value = 0x7F110E6E;
	public static final int live_coupon_start_grab = 0x7F110E6F;
	public static final int live_coupon_too_late = 0x7F110E70;
	public static final int live_coupon_watch_from_kwaishop = 0x7F110E71;
	public static final int live_course_comment_prohibited_tip = 0x7F110E72;
	public static final int live_course_promote = 0x7F110E73;
	public static final int live_course_promote_close_tips = 0x7F110E74;
	public static final int live_course_promote_open_tips = 0x7F110E75;
	public static final int live_course_purchase_success = 0x7F110E76;
	public static final int live_course_trial_end = 0x7F110E77;
	public static final int live_course_trial_end_confirm = 0x7F110E78;
	public static final int live_course_trial_end_message = 0x7F110E79;
	public static final int live_course_trial_remain_tip = 0x7F110E7A;
	public static final int live_cover_crop_tips = 0x7F110E7B;
	public static final int live_cover_not_clear_tips = 0x7F110E7C;
	public static final int live_create_wish = 0x7F110E7D;
	public static final int live_disable_block_guide = 0x7F110E7E;
	public static final int live_disable_block_toast = 0x7F110E7F;
	public static final int live_disable_forbid_comment_guide = 0x7F110E80;
	public static final int live_disable_forbid_comment_toast = 0x7F110E81;
	public static final int live_disable_kick_user_guide = 0x7F110E82;
	public static final int live_disable_kick_user_toast = 0x7F110E83;
	public static final int live_disable_privilege_block = 0x7F110E84;
	public static final int live_disable_privilege_forbid_comment = 0x7F110E85;
	public static final int live_disable_privilege_kick_user = 0x7F110E86;
	public static final int live_district_rank_default_desc = 0x7F110E87;
	public static final int live_district_rank_default_title = 0x7F110E88;
	public static final int live_district_rank_gift = 0x7F110E89;
	public static final int live_district_rank_no_content = 0x7F110E8A;
	public static final int live_district_rank_no_network = 0x7F110E8B;
	/**
	 * This is the highest value in the class. In decimal it is 2131824268 (2131820544 + 0xE8C =
	 * 3724). A constant added after it in this sequence would take 0x7F110E8D.
	 */
	public static final int live_district_rank_no_rank = 0x7F110E8C;
}
