package app.resources.strings;

// Constant resource IDs for live-streaming strings.
public final class StringResourceIds {
  /**
   * Every constant is a compile-time constant, so javac copies its value straight into each class
   * that reads it. If a value here is edited, callers compiled earlier keep the old number until
   * they are rebuilt too.
   */
  public static final int live_promotion_end_msg = 0x7F1112C9;
  
  public static final int live_promotion_fans_follow_boost_tip = 0x7F1112CA;
  
  public static final int live_promotion_join = 0x7F1112CB;
  
  public static final int live_promotion_most_reward_tip_label = 0x7F1112CC;
  
  public static final int live_promotion_records = 0x7F1112CD;
  
  public static final int live_promotion_suspend_1 = 0x7F1112CE;
  
  public static final int live_promotion_task = 0x7F1112CF;
  
  public static final int live_promotion_task_duration = 0x7F1112D0;
  
  public static final int live_promotion_task_duration_unit_min = 0x7F1112D1;
  
  public static final int live_promotion_tips_ongoing = 0x7F1112D2;
  
  public static final int live_promotion_tips_over = 0x7F1112D3;
  
  public static final int live_promotion_tips_poor = 0x7F1112D4;
  
  public static final int live_promotion_tips_req = 0x7F1112D5;
  
  public static final int live_promotion_toast_accept = 0x7F1112D6;
  
  public static final int live_promotion_toast_complete = 0x7F1112D7;
  
  public static final int live_promotion_toast_over = 0x7F1112D8;
  
  public static final int live_promotion_toast_poor = 0x7F1112D9;
  
  public static final int live_promotion_toast_reject = 0x7F1112DA;
  
  public static final int live_promotion_toast_reward_received = 0x7F1112DB;
  
  public static final int live_promotion_toast_timeout = 0x7F1112DC;
  
  public static final int live_pull_shop_empty = 0x7F1112DD;
  
  public static final int live_punish_title = 0x7F1112DE;
  
  public static final int live_push_add_on_back_message = 0x7F1112DF;
  
  public static final int live_push_close_all_promotion_cost = 0x7F1112E0;
  
  public static final int live_push_close_gift_promotion_cost = 0x7F1112E1;
  
  public static final int live_push_close_gift_promotion_tip = 0x7F1112E2;
  
  public static final int live_push_close_promotion_cost = 0x7F1112E3;
  
  public static final int live_push_close_promotion_tip = 0x7F1112E4;
  
  public static final int live_push_shop_add = 0x7F1112E5;
  
  public static final int live_push_shop_empty = 0x7F1112E6;
  
  public static final int live_quality_toast = 0x7F1112E7;
  
  public static final int live_quantity = 0x7F1112E8;
  
  public static final int live_quiz2_invitation_code_invalid = 0x7F1112E9;
  
  public static final int live_quiz2_revive_card = 0x7F1112EA;
  
  public static final int live_quiz_award_ratio_desc = 0x7F1112EB;
  
  public static final int live_quiz_award_ratio_label = 0x7F1112EC;
  
  public static final int live_quiz_award_shared_num_of_people = 0x7F1112ED;
  
  public static final int live_quiz_award_unit_w_yuan = 0x7F1112EE;
  
  public static final int live_quiz_award_unit_yuan = 0x7F1112EF;
  
  public static final int live_quiz_bad_network = 0x7F1112F0;
  
  public static final int live_quiz_bonus_already_times = 0x7F1112F1;
  
  public static final int live_quiz_bonus_send_to_my_wallet = 0x7F1112F2;
  
  public static final int live_quiz_cannot_answer_description = 0x7F1112F3;
  
  public static final int live_quiz_challenge_count = 0x7F1112F4;
  
  public static final int live_quiz_closed_thanks_followed = 0x7F1112F5;
  
  public static final int live_quiz_congratulations_get_money = 0x7F1112F6;
  
  public static final int live_quiz_copy_label = 0x7F1112F7;
  
  public static final int live_quiz_countdown_finish = 0x7F1112F8;
  
  public static final int live_quiz_current_award = 0x7F1112F9;
  
  public static final int live_quiz_delay_get_award_tip = 0x7F1112FA;
  
  public static final int live_quiz_detected_copied_invitaton_code = 0x7F1112FB;
  
  public static final int live_quiz_do_follow = 0x7F1112FC;
  
  public static final int live_quiz_exchang_invitation_code_desc = 0x7F1112FD;
  
  public static final int live_quiz_exchange_invite_code_good = 0x7F1112FE;
  
  public static final int live_quiz_fail_tip = 0x7F1112FF;
  
  /**
   * Here the low half rolls over from 0x12FF on the line above to 0x1300. The step is still
   * exactly one; only the carry into the third hex digit makes it look like a jump.
   */
  public static final int live_quiz_input_friend_invitation_code = 0x7F111300;
  
  public static final int live_quiz_input_invitation_code = 0x7F111301;
  
  public static final int live_quiz_intro_countdown = 0x7F111302;
  
  public static final int live_quiz_intro_dialog_title = 0x7F111303;
  
  public static final int live_quiz_introduction = 0x7F111304;
  
  public static final int live_quiz_invitation_code_copied = 0x7F111305;
  
  public static final int live_quiz_invitaton_code_rule_desc = 0x7F111306;
  
  public static final int live_quiz_invite_freind_for_revive_card = 0x7F111307;
  
  public static final int live_quiz_invite_friend_get_revive_card = 0x7F111308;
  
  public static final int live_quiz_my_invitaion_code_label = 0x7F111309;
  
  public static final int live_quiz_my_wallet = 0x7F11130A;
  
  public static final int live_quiz_next_title = 0x7F11130B;
  
  public static final int live_quiz_prize = 0x7F11130C;
  
  public static final int live_quiz_quit_notification_content = 0x7F11130D;
  
  public static final int live_quiz_quit_notification_giveup = 0x7F11130E;
  
  public static final int live_quiz_quit_notification_stay = 0x7F11130F;
  
  public static final int live_quiz_revive_card_available = 0x7F111310;
  
  public static final int live_quiz_rule_label = 0x7F111311;
  
  public static final int live_quiz_withdraw_history = 0x7F111312;
  
  public static final int live_receive_question = 0x7F111313;
  
  public static final int live_recommend_title = 0x7F111314;
  
  public static final int live_reconnect_tip = 0x7F111315;
  
  public static final int live_record_anchor_entry = 0x7F111316;
  
  public static final int live_record_audience_end_warning = 0x7F111317;
  
  public static final int live_record_audience_entry = 0x7F111318;
  
  public static final int live_record_audience_guide_tip = 0x7F111319;
  
  public static final int live_record_no_storage_space = 0x7F11131A;
  
  public static final int live_red_pack_gift_placed_in_backpack = 0x7F11131B;
  
  public static final int live_red_pack_lucky_display_count = 0x7F11131C;
  
  public static final int live_red_pack_rain_result_share_tips = 0x7F11131D;
  
  public static final int live_red_pack_rain_result_tips_empty = 0x7F11131E;
  
  public static final int live_red_pack_rain_share_strategy = 0x7F11131F;
  
  public static final int live_red_pack_rain_share_subtitle = 0x7F111320;
  
  public static final int live_red_pack_rain_share_tips = 0x7F111321;
  
  public static final int live_red_pack_rain_share_title = 0x7F111322;
  
  public static final int live_red_pack_send_all_gift_to_anchor = 0x7F111323;
  
  public static final int live_red_pack_worth = 0x7F111324;
  
  public static final int live_redpackrain_sharedefault = 0x7F111325;
  
  public static final int live_relay_enter_tips = 0x7F111326;
  
  public static final int live_remove_admin_success = 0x7F111327;
  
  public static final int live_remove_super_admin_success = 0x7F111328;
  
  public static final int live_reopen_confirm = 0x7F111329;
  
  public static final int live_reopen_dialog_title = 0x7F11132A;
  
  public static final int live_repush_confirm = 0x7F11132B;
  
  public static final int live_repush_dialog_title = 0x7F11132C;
  
  public static final int live_repush_normal_push = 0x7F11132D;
  
  public static final int live_reservation_already = 0x7F11132E;
  
  public static final int live_reservation_amount_prefix = 0x7F11132F;
  
  public static final int live_reservation_cancel = 0x7F111330;
  
  public static final int live_reservation_error_book_self = 0x7F111331;
  
  public static final int live_reservation_immediate = 0x7F111332;
  
  public static final int live_reservation_list_header_title = 0x7F111333;
  
  public static final int live_reservation_live_end = 0x7F111334;
  
  public static final int live_reservation_setting_title = 0x7F111335;
  
  public static final int live_reservation_time = 0x7F111336;
  
  public static final int live_reservation_time_prefix = 0x7F111337;
  
  public static final int live_reservation_tip_cancel = 0x7F111338;
  
  public static final int live_reservation_tip_success = 0x7F111339;
  
  public static final int live_reservation_title = 0x7F11133A;
  
  public static final int live_riddle_coin_tips = 0x7F11133B;
  
  public static final int live_robot_bottom_bar_title = 0x7F11133C;
  
  public static final int live_robot_disable = 0x7F11133D;
  
  public static final int live_robot_enable = 0x7F11133E;
  
  public static final int live_robot_enable_description = 0x7F11133F;
  
  public static final int live_robot_entry_tips = 0x7F111340;
  
  public static final int live_robot_guide_tip_first = 0x7F111341;
  
  public static final int live_robot_hello_xiaokuai = 0x7F111342;
  
  public static final int live_robot_imcompatible_chat_tip = 0x7F111343;
  
  public static final int live_robot_imcompatible_pk_tip = 0x7F111344;
  
  public static final int live_robot_instructions_chat_text = 0x7F111345;
  
  public static final int live_robot_instructions_chat_title = 0x7F111346;
  
  public static final int live_robot_instructions_help_text1 = 0x7F111347;
  
  public static final int live_robot_instructions_help_text2 = 0x7F111348;
  
  public static final int live_robot_instructions_help_text3 = 0x7F111349;
  
  public static final int live_robot_instructions_help_title = 0x7F11134A;
  
  public static final int live_robot_instructions_more = 0x7F11134B;
  
  public static final int live_robot_instructions_music_text = 0x7F11134C;
  
  public static final int live_robot_instructions_music_title = 0x7F11134D;
  
  public static final int live_robot_instructions_pk_text = 0x7F11134E;
  
  public static final int live_robot_instructions_pk_title = 0x7F11134F;
  
  public static final int live_robot_instructions_redpack_text = 0x7F111350;
  
  public static final int live_robot_instructions_redpack_title = 0x7F111351;
  
  public static final int live_robot_instructions_text = 0x7F111352;
  
  public static final int live_robot_instructions_title = 0x7F111353;
  
  public static final int live_robot_learn_more = 0x7F111354;
  
  public static final int live_robot_listening = 0x7F111355;
  
  public static final int live_robot_open_again_guide_text = 0x7F111356;
  
  public static final int live_robot_open_guide_text = 0x7F111357;
  
  public static final int live_robot_play_music = 0x7F111358;
  
  public static final int live_robot_tips_second = 0x7F111359;
  
  public static final int live_robot_xiaokuai_nickname = 0x7F11135A;
  
  public static final int live_robot_xiaokuai_play_music = 0x7F11135B;
  
  public static final int live_rule_agreed_tip = 0x7F11135C;
  
  public static final int live_rule_name = 0x7F11135D;
  
  public static final int live_sandeapy_attach_gift_for_bidding = 0x7F11135E;
  
  public static final int live_score_rank_count_down_time_large = 0x7F11135F;
  
  public static final int live_score_rank_count_down_time_small = 0x7F111360;
  
  public static final int live_screen_record_moment_content = 0x7F111361;
  
  public static final int live_screen_record_moment_title = 0x7F111362;
  
  public static final int live_screencast = 0x7F111363;
  
  public static final int live_screencast_current_device = 0x7F111364;
  
  public static final int live_screencast_devices = 0x7F111365;
  
  public static final int live_screencast_dialog_message = 0x7F111366;
  
  public static final int live_screencast_dialog_title = 0x7F111367;
  
  public static final int live_screencast_exit = 0x7F111368;
  
  public static final int live_screencast_failed = 0x7F111369;
  
  public static final int live_screencast_retry = 0x7F11136A;
  
  public static final int live_screencast_search_empty = 0x7F11136B;
  
  public static final int live_screencast_searching = 0x7F11136C;
  
  public static final int live_screencast_success = 0x7F11136D;
  
  public static final int live_screencasting = 0x7F11136E;
  
  public static final int live_sell = 0x7F11136F;
  
  public static final int live_sell_preview_declare = 0x7F111370;
  
  public static final int live_sell_preview_instruction = 0x7F111371;
  
  public static final int live_sell_product = 0x7F111372;
  
  public static final int live_send_coupon = 0x7F111373;
  
  public static final int live_send_coupon_red_packet = 0x7F111374;
  
  public static final int live_send_gift = 0x7F111375;
  
  public static final int live_send_gift_to_count = 0x7F111376;
  
  public static final int live_send_normal_red_packet = 0x7F111377;
  
  public static final int live_sensitive_word_usage = 0x7F111378;
  
  public static final int live_service_in_maintenance = 0x7F111379;
  
  public static final int live_share_followers_enabled = 0x7F11137A;
  
  public static final int live_share_followers_fail = 0x7F11137B;
  
  public static final int live_share_followers_success = 0x7F11137C;
  
  public static final int live_share_red_packet = 0x7F11137D;
  
  public static final int live_share_red_packet_count_max_tip = 0x7F11137E;
  
  public static final int live_share_red_packet_count_min_tip = 0x7F11137F;
  
  public static final int live_share_red_packet_guide_confirm_text = 0x7F111380;
  
  public static final int live_share_red_packet_guide_text = 0x7F111381;
  
  public static final int live_share_red_packet_send_success_text = 0x7F111382;
  
  public static final int live_share_red_packet_title = 0x7F111383;
  
  public static final int live_share_red_packet_total_max_tip = 0x7F111384;
  
  public static final int live_share_red_packet_total_min_tip = 0x7F111385;
  
  public static final int live_share_to = 0x7F111386;
  
  public static final int live_share_to_cancel = 0x7F111387;
  
  public static final int live_share_to_entry = 0x7F111388;
  
  public static final int live_shop_go_and_see = 0x7F111389;
  
  public static final int live_shop_link_jump_count = 0x7F11138A;
  
  public static final int live_shop_somebody_bought = 0x7F11138B;
  
  public static final int live_sing_at_least_four_sentences = 0x7F11138C;
  
  public static final int live_someone_bought_some_products = 0x7F11138D;
  
  public static final int live_sound_title = 0x7F11138E;
  
  public static final int live_spring_festival_cdn_overload_toast = 0x7F11138F;
  
  public static final int live_square_audience_watch = 0x7F111390;
  
  public static final int live_square_hot_live_title = 0x7F111391;
  
  public static final int live_square_more_follow = 0x7F111392;
  
  public static final int live_square_my_follow = 0x7F111393;
  
  public static final int live_square_no_living_follow = 0x7F111394;
  
  public static final int live_square_user_guide = 0x7F111395;
  
  public static final int live_standard_quality = 0x7F111396;
  
  public static final int live_start = 0x7F111397;
  
  public static final int live_start_notification_desc = 0x7F111398;
  
  public static final int live_start_play_notice_setting_title = 0x7F111399;
  
  public static final int live_start_send_red_packet = 0x7F11139A;
  
  public static final int live_start_update_cover = 0x7F11139B;
  
  public static final int live_sticker_add_tip = 0x7F11139C;
  
  public static final int live_sticker_amount_limit = 0x7F11139D;
  
  public static final int live_sticker_delete_tip = 0x7F11139E;
  
  public static final int live_sticker_empty = 0x7F11139F;
  
  public static final int live_sticker_entrance = 0x7F1113A0;
  
  public static final int live_sticker_image_tab = 0x7F1113A1;
  
  public static final int live_sticker_text_tab = 0x7F1113A2;
  
  public static final int live_subscribe_live = 0x7F1113A3;
  
  public static final int live_super_admin_added_success = 0x7F1113A4;
  
  public static final int live_super_admin_cancel = 0x7F1113A5;
  
  public static final int live_super_admin_removed_success = 0x7F1113A6;
  
  public static final int live_super_admin_set = 0x7F1113A7;
  
  public static final int live_super_quality = 0x7F1113A8;
  
  public static final int live_support_anchor_promotion_task = 0x7F1113A9;
  
  public static final int live_switch_on = 0x7F1113AA;
  
  public static final int live_tag_title = 0x7F1113AB;
  
  public static final int live_take_cover = 0x7F1113AC;
  
  public static final int live_thanks_red_pack_history = 0x7F1113AD;
  
  public static final int live_theater_anchor_pause = 0x7F1113AE;
  
  public static final int live_theater_anchor_seek = 0x7F1113AF;
  
  public static final int live_theater_anchor_switch = 0x7F1113B0;
  
  public static final int live_theater_choose_tube = 0x7F1113B1;
  
  public static final int live_theater_first_enter_fullscreen_tip = 0x7F1113B2;
  
  public static final int live_theater_first_enter_room_tip = 0x7F1113B3;
  
  public static final int live_theater_loading = 0x7F1113B4;
  
  public static final int live_theater_no_content = 0x7F1113B5;
  
  public static final int live_theater_play_all = 0x7F1113B6;
  
  public static final int live_theater_play_list = 0x7F1113B7;
  
  public static final int live_time = 0x7F1113B8;
  
  public static final int live_today_wish = 0x7F1113B9;
  
  public static final int live_top_user_more_load_limit = 0x7F1113BA;
  
  public static final int live_treasure_box_can_open = 0x7F1113BB;
  
  public static final int live_treasure_box_close_permanent = 0x7F1113BC;
  
  public static final int live_treasure_box_close_popup_title = 0x7F1113BD;
  
  public static final int live_treasure_box_close_title = 0x7F1113BE;
  
  public static final int live_treasure_box_close_today = 0x7F1113BF;
  
  public static final int live_treasure_box_gzone_no_video = 0x7F1113C0;
  
  public static final int live_treasure_box_lacking_kshell_title = 0x7F1113C1;
  
  public static final int live_treasure_box_opening = 0x7F1113C2;
  
  public static final int live_treasure_box_permanent_close_tips = 0x7F1113C3;
  
  public static final int live_treasure_box_popup_title = 0x7F1113C4;
  
  public static final int live_treasure_box_rule = 0x7F1113C5;
  
  public static final int live_treasure_box_show_settings_switch = 0x7F1113C6;
  
  public static final int live_treasure_box_waiting = 0x7F1113C7;
  
  public static final int live_turn_on_robot = 0x7F1113C8;
  
  public static final int live_unknown_platform_share_feed = 0x7F1113C9;
  
  public static final int live_unsubscribe_live = 0x7F1113CA;
  
  public static final int live_update_cover = 0x7F1113CB;
  
  public static final int live_upload_cover_alert = 0x7F1113CC;
  
  public static final int live_upload_cover_tips = 0x7F1113CD;
  
  public static final int live_user_page = 0x7F1113CE;
  
  public static final int live_voice_call_dialog_description = 0x7F1113CF;
  
  public static final int live_voice_call_dialog_tittle = 0x7F1113D0;
  
  public static final int live_voice_party_alert_join = 0x7F1113D1;
  
  public static final int live_voice_party_alert_watch = 0x7F1113D2;
  
  public static final int live_voice_party_anchor_channel_tips = 0x7F1113D3;
  
  public static final int live_voice_party_apply_join = 0x7F1113D4;
  
  public static final int live_voice_party_apply_network_error = 0x7F1113D5;
  
  public static final int live_voice_party_audience_channel_tips = 0x7F1113D6;
  
  public static final int live_voice_party_auto_invite_subtitle = 0x7F1113D7;
  
  public static final int live_voice_party_auto_invite_title = 0x7F1113D8;
  
  public static final int live_voice_party_back_to_video = 0x7F1113D9;
  
  public static final int live_voice_party_busy = 0x7F1113DA;
  
  public static final int live_voice_party_channel_close_ktv_alert = 0x7F1113DB;
  
  public static final int live_voice_party_choose_background_title = 0x7F1113DC;
  
  public static final int live_voice_party_choose_channel = 0x7F1113DD;
  
  public static final int live_voice_party_choose_channel_topic = 0x7F1113DE;
  
  public static final int live_voice_party_close_live = 0x7F1113DF;
  
  public static final int live_voice_party_close_mic = 0x7F1113E0;
  
  public static final int live_voice_party_close_theater = 0x7F1113E1;
  
  public static final int live_voice_party_close_video = 0x7F1113E2;
  
  public static final int live_voice_party_comment_accept = 0x7F1113E3;
  
  public static final int live_voice_party_commission_subtitle = 0x7F1113E4;
  
  public static final int live_voice_party_commission_title = 0x7F1113E5;
  
  public static final int live_voice_party_create = 0x7F1113E6;
  
  public static final int live_voice_party_edit_topic_save = 0x7F1113E7;
  
  public static final int live_voice_party_emojy_tips = 0x7F1113E8;
  
  public static final int live_voice_party_empt_apply = 0x7F1113E9;
  
  public static final int live_voice_party_enter_mic_seats_succeed = 0x7F1113EA;
  
  public static final int live_voice_party_establish_failed = 0x7F1113EB;
  
  public static final int live_voice_party_establishing = 0x7F1113EC;
  
  public static final int live_voice_party_exit = 0x7F1113ED;
  
  public static final int live_voice_party_invite = 0x7F1113EE;
  
  public static final int live_voice_party_invite_message = 0x7F1113EF;
  
  public static final int live_voice_party_invited = 0x7F1113F0;
  
  public static final int live_voice_party_ktv_headset_on_toast = 0x7F1113F1;
  
  public static final int live_voice_party_ktv_music_search_hint = 0x7F1113F2;
  
  public static final int live_voice_party_ktv_recommendation = 0x7F1113F3;
  
  public static final int live_voice_party_ktv_requested = 0x7F1113F4;
  
  public static final int live_voice_party_leave = 0x7F1113F5;
  
  public static final int live_voice_party_magic_gift_disabled = 0x7F1113F6;
  
  public static final int live_voice_party_mic_seat_has_locked = 0x7F1113F7;
  
  public static final int live_voice_party_music_clip = 0x7F1113F8;
  
  public static final int live_voice_party_music_delete = 0x7F1113F9;
  
  public static final int live_voice_party_network_disconnected = 0x7F1113FA;
  
  public static final int live_voice_party_no_mic_seat = 0x7F1113FB;
  
  public static final int live_voice_party_nth_mic_seats = 0x7F1113FC;
  
  public static final int live_voice_party_on_mic_noti_content = 0x7F1113FD;
  
  public static final int live_voice_party_on_mic_seat = 0x7F1113FE;
  
  public static final int live_voice_party_onlinelist_empty_tips = 0x7F1113FF;
  
  public static final int live_voice_party_open_video = 0x7F111400;
  
  public static final int live_voice_party_order_music_success = 0x7F111401;
  
  public static final int live_voice_party_photo_album = 0x7F111402;
  
  public static final int live_voice_party_placeholder = 0x7F111403;
  
  public static final int live_voice_party_rec_empty_title = 0x7F111404;
  
  public static final int live_voice_party_recommend_title = 0x7F111405;
  
  public static final int live_voice_party_remove_seat = 0x7F111406;
  
  public static final int live_voice_party_room_setting = 0x7F111407;
  
  public static final int live_voice_party_send_emoji = 0x7F111408;
  
  public static final int live_voice_party_send_gift_title = 0x7F111409;
  
  public static final int live_voice_party_setting_edit_background = 0x7F11140A;
  
  public static final int live_voice_party_sing_tips = 0x7F11140B;
  
  public static final int live_voice_party_start = 0x7F11140C;
  
  public static final int live_voice_party_switch_to_normal_live = 0x7F11140D;
  
  public static final int live_voice_party_theater_play_list = 0x7F11140E;
  
  public static final int live_voice_party_theater_select_play = 0x7F11140F;
  
  public static final int live_voice_party_topic_card_edit = 0x7F111410;
  
  public static final int live_voice_party_topic_card_title = 0x7F111411;
  
  public static final int live_voice_party_voice_title = 0x7F111412;
  
  public static final int live_voiceinput_liveroom_description = 0x7F111413;
  
  public static final int live_voiceinput_liveroom_title = 0x7F111414;
  
  public static final int live_voiceinput_slideupcancel = 0x7F111415;
  
  public static final int live_voiceinput_touchdown = 0x7F111416;
  
  public static final int live_voiceinput_touchupcancel = 0x7F111417;
  
  public static final int live_vote = 0x7F111418;
  
  public static final int live_vote_begin = 0x7F111419;
  
  public static final int live_vote_clock = 0x7F11141A;
  
  public static final int live_vote_clock_select = 0x7F11141B;
  
  public static final int live_vote_clock_toast = 0x7F11141C;
  
  public static final int live_vote_combo = 0x7F11141D;
  
  public static final int live_vote_count = 0x7F11141E;
  
  public static final int live_vote_countdown = 0x7F11141F;
  
  public static final int live_vote_early_end = 0x7F111420;
  
  public static final int live_vote_end = 0x7F111421;
  
  public static final int live_vote_equal_vote_count = 0x7F111422;
  
  public static final int live_vote_finish = 0x7F111423;
  
  public static final int live_vote_first_free = 0x7F111424;
  
  public static final int live_vote_history_no_more = 0x7F111425;
  
  public static final int live_vote_kcoin_tips_continue = 0x7F111426;
  
  public static final int live_vote_kcoin_tips_title = 0x7F111427;
  
  public static final int live_vote_kcoin_to_onself_error = 0x7F111428;
  
  public static final int live_vote_kshell_not_enough = 0x7F111429;
  
  public static final int live_vote_limit = 0x7F11142A;
  
  public static final int live_vote_login_tips = 0x7F11142B;
  
  public static final int live_vote_manual_stop = 0x7F11142C;
  
  public static final int live_vote_only_one = 0x7F11142D;
  
  public static final int live_vote_option = 0x7F11142E;
  
  public static final int live_vote_option_placeholder = 0x7F11142F;
  
  public static final int live_vote_option_placeholder_optional = 0x7F111430;
  
  public static final int live_vote_price = 0x7F111431;
  
  public static final int live_vote_question_placeholder = 0x7F111432;
  
  public static final int live_vote_quit_edit = 0x7F111433;
  
  public static final int live_vote_records = 0x7F111434;
  
  public static final int live_vote_restart = 0x7F111435;
  
  public static final int live_vote_result = 0x7F111436;
  
  public static final int live_vote_result_ok = 0x7F111437;
  
  public static final int live_vote_result_tie = 0x7F111438;
  
  public static final int live_vote_result_win = 0x7F111439;
  
  public static final int live_vote_settings = 0x7F11143A;
  
  public static final int live_vote_success = 0x7F11143B;
  
  public static final int live_vote_time_tips = 0x7F11143C;
  
  public static final int live_vote_topic = 0x7F11143D;
  
  public static final int live_wealth_grade_before_lighton_title = 0x7F11143E;
  
  public static final int live_wealth_grade_check_privilege = 0x7F11143F;
  
  public static final int live_wealth_grade_cur_grade = 0x7F111440;
  
  public static final int live_wealth_grade_detail_light_alert_ok = 0x7F111441;
  
  public static final int live_wealth_grade_detail_light_off_tips = 0x7F111442;
  
  public static final int live_wealth_grade_detail_reminder_tips = 0x7F111443;
  
  public static final int live_wealth_grade_greeting_text = 0x7F111444;
  
  public static final int live_wealth_grade_improve_self = 0x7F111445;
  
  public static final int live_wealth_grade_light_off_dialog_tips = 0x7F111446;
  
  public static final int live_wealth_grade_not_unlock_tips = 0x7F111447;
  
  public static final int live_wealth_grade_not_unlock_tips_short = 0x7F111448;
  
  /**
   * This is the last and highest value. From 0x7F1112C9 to 0x7F111449 is 0x180, or 384 steps, so
   * the class holds 385 constants. Adding one in sequence would take 0x7F11144A.
   */
  public static final int live_wealth_grade_privilege = 0x7F111449;
}
