package app.res.strings7;

// String resource IDs for the live streaming features: live quiz, live record, red packet, robot,
// screencast, sticker, theater, treasure box, voice party, vote, wealth grade and wheel decide.
public final class StringIds {
  // Live quiz
  public static final int live_quiz_challenge_count = 2131825396;
  /**
   * Values here rise by exactly one per line, in the same order as the names, from 2131825396 to
   * 2131825768. That makes 373 ids with no gaps and no repeats. Any new value placed between two
   * neighbours would equal an id that is already taken, so keep each line's value at one above the
   * line before it.
   */
  public static final int live_quiz_closed_thanks_followed = 2131825397;
  public static final int live_quiz_congratulations_get_money = 2131825398;
  /**
   * Each field is a static final int set from a literal, which makes it a compile-time constant.
   * The compiler copies the number into every class that reads it, so changing a value here
   * reaches those classes only when they are recompiled as well.
   */
  public static final int live_quiz_copy_label = 2131825399;
  /**
   * Because these are constant expressions, they can be used as switch case labels. All values are
   * distinct, so no two labels taken from this class can clash in one switch.
   */
  public static final int live_quiz_countdown_finish = 2131825400;
  public static final int live_quiz_current_award = 2131825401;
  public static final int live_quiz_delay_get_award_tip = 2131825402;
  public static final int live_quiz_detected_copied_invitaton_code = 2131825403;
  public static final int live_quiz_do_follow = 2131825404;
  public static final int live_quiz_exchang_invitation_code_desc = 2131825405;
  public static final int live_quiz_exchange_invite_code_good = 2131825406;
  public static final int live_quiz_fail_tip = 2131825407;
  public static final int live_quiz_input_friend_invitation_code = 2131825408;
  public static final int live_quiz_input_invitation_code = 2131825409;
  public static final int live_quiz_intro_countdown = 2131825410;
  public static final int live_quiz_intro_dialog_title = 2131825411;
  public static final int live_quiz_introduction = 2131825412;
  public static final int live_quiz_invitation_code_copied = 2131825413;
  public static final int live_quiz_invitaton_code_rule_desc = 2131825414;
  public static final int live_quiz_invite_freind_for_revive_card = 2131825415;
  public static final int live_quiz_invite_friend_get_revive_card = 2131825416;
  public static final int live_quiz_my_invitaion_code_label = 2131825417;
  public static final int live_quiz_my_wallet = 2131825418;
  public static final int live_quiz_next_title = 2131825419;
  public static final int live_quiz_prize = 2131825420;
  public static final int live_quiz_quit_notification_content = 2131825421;
  public static final int live_quiz_quit_notification_giveup = 2131825422;
  public static final int live_quiz_quit_notification_stay = 2131825423;
  public static final int live_quiz_revive_card_available = 2131825424;
  public static final int live_quiz_rule_label = 2131825425;
  public static final int live_quiz_withdraw_history = 2131825426;
  /**
   * live_receive_question, live_recommend_title and live_reconnect_tip fall under the quiz heading
   * by name order alone. None of them has the live_quiz prefix, so a prefix search for quiz ids
   * will not find them.
   */
  public static final int live_receive_question = 2131825427;
  public static final int live_recommend_title = 2131825428;
  /**
   * Worked check: live_reconnect_tip is 2131825396 + 33 = 2131825429. The record run that follows
   * starts at 2131825430.
   */
  public static final int live_reconnect_tip = 2131825429;

  // Live record
  public static final int live_record_anchor_entry = 2131825430;
  public static final int live_record_audience_end_warning = 2131825431;
  public static final int live_record_audience_entry = 2131825432;
  public static final int live_record_audience_guide_tip = 2131825433;
  public static final int live_record_no_storage_space = 2131825434;

  // Red packet
  public static final int live_red_pack_gift_placed_in_backpack = 2131825435;
  public static final int live_red_pack_lucky_display_count = 2131825436;
  public static final int live_red_pack_rain_result_share_tips = 2131825437;
  public static final int live_red_pack_rain_result_tips_empty = 2131825438;
  public static final int live_red_pack_rain_share_strategy = 2131825439;
  public static final int live_red_pack_rain_share_subtitle = 2131825440;
  public static final int live_red_pack_rain_share_tips = 2131825441;
  public static final int live_red_pack_rain_share_title = 2131825442;
  public static final int live_red_pack_send_all_gift_to_anchor = 2131825443;
  public static final int live_red_pack_worth = 2131825444;
  public static final int live_redpackrain_sharedefault = 2131825445;

  // Relay
  public static final int live_relay_enter_tips = 2131825446;

  // Remove admin
  public static final int live_remove_admin_success = 2131825447;
  public static final int live_remove_super_admin_success = 2131825448;

  // Reopen
  public static final int live_reopen_confirm = 2131825449;
  public static final int live_reopen_dialog_title = 2131825450;

  // Repush
  public static final int live_repush_confirm = 2131825451;
  public static final int live_repush_dialog_title = 2131825452;
  public static final int live_repush_normal_push = 2131825453;

  // Reservation
  public static final int live_reservation_already = 2131825454;
  public static final int live_reservation_amount_prefix = 2131825455;
  public static final int live_reservation_cancel = 2131825456;
  public static final int live_reservation_error_book_self = 2131825457;
  public static final int live_reservation_immediate = 2131825458;
  public static final int live_reservation_list_header_title = 2131825459;
  public static final int live_reservation_live_end = 2131825460;
  public static final int live_reservation_setting_title = 2131825461;
  public static final int live_reservation_time = 2131825462;
  public static final int live_reservation_time_prefix = 2131825463;
  public static final int live_reservation_tip_cancel = 2131825464;
  public static final int live_reservation_tip_success = 2131825465;
  public static final int live_reservation_title = 2131825466;

  // Riddle
  public static final int live_riddle_coin_tips = 2131825467;

  // Robot
  public static final int live_robot_bottom_bar_title = 2131825468;
  public static final int live_robot_disable = 2131825469;
  public static final int live_robot_enable = 2131825470;
  public static final int live_robot_enable_description = 2131825471;
  public static final int live_robot_entry_tips = 2131825472;
  public static final int live_robot_guide_tip_first = 2131825473;
  public static final int live_robot_hello_xiaokuai = 2131825474;
  public static final int live_robot_imcompatible_chat_tip = 2131825475;
  public static final int live_robot_imcompatible_pk_tip = 2131825476;
  public static final int live_robot_instructions_chat_text = 2131825477;
  public static final int live_robot_instructions_chat_title = 2131825478;
  /**
   * The three help texts are adjacent, from 2131825479 to 2131825481. In this table, help_text1 +
   * 1 equals help_text2, and help_text1 + 2 equals help_text3.
   */
  public static final int live_robot_instructions_help_text1 = 2131825479;
  public static final int live_robot_instructions_help_text2 = 2131825480;
  public static final int live_robot_instructions_help_text3 = 2131825481;
  public static final int live_robot_instructions_help_title = 2131825482;
  public static final int live_robot_instructions_more = 2131825483;
  public static final int live_robot_instructions_music_text = 2131825484;
  public static final int live_robot_instructions_music_title = 2131825485;
  public static final int live_robot_instructions_pk_text = 2131825486;
  public static final int live_robot_instructions_pk_title = 2131825487;
  public static final int live_robot_instructions_redpack_text = 2131825488;
  public static final int live_robot_instructions_redpack_title = 2131825489;
  public static final int live_robot_instructions_text = 2131825490;
  public static final int live_robot_instructions_title = 2131825491;
  public static final int live_robot_learn_more = 2131825492;
  public static final int live_robot_listening = 2131825493;
  public static final int live_robot_open_again_guide_text = 2131825494;
  public static final int live_robot_open_guide_text = 2131825495;
  public static final int live_robot_play_music = 2131825496;
  public static final int live_robot_tips_second = 2131825497;
  public static final int live_robot_xiaokuai_nickname = 2131825498;
  public static final int live_robot_xiaokuai_play_music = 2131825499;

  // Rule
  public static final int live_rule_agreed_tip = 2131825500;
  public static final int live_rule_name = 2131825501;

  // Sandeapy
  public static final int live_sandeapy_attach_gift_for_bidding = 2131825502;

  // Score rank
  public static final int live_score_rank_count_down_time_large = 2131825503;
  public static final int live_score_rank_count_down_time_small = 2131825504;

  // Screen record
  public static final int live_screen_record_moment_content = 2131825505;
  public static final int live_screen_record_moment_title = 2131825506;

  // Screencast
  public static final int live_screencast = 2131825507;
  public static final int live_screencast_current_device = 2131825508;
  public static final int live_screencast_devices = 2131825509;
  public static final int live_screencast_dialog_message = 2131825510;
  public static final int live_screencast_dialog_title = 2131825511;
  public static final int live_screencast_exit = 2131825512;
  public static final int live_screencast_failed = 2131825513;
  public static final int live_screencast_retry = 2131825514;
  public static final int live_screencast_search_empty = 2131825515;
  public static final int live_screencast_searching = 2131825516;
  public static final int live_screencast_success = 2131825517;
  public static final int live_screencasting = 2131825518;

  // Sell
  public static final int live_sell = 2131825519;
  public static final int live_sell_preview_declare = 2131825520;
  public static final int live_sell_preview_instruction = 2131825521;
  public static final int live_sell_product = 2131825522;

  // Send coupon/gift
  public static final int live_send_coupon = 2131825523;
  public static final int live_send_coupon_red_packet = 2131825524;
  public static final int live_send_gift = 2131825525;
  public static final int live_send_gift_to_count = 2131825526;
  public static final int live_send_normal_red_packet = 2131825527;

  // Sensitive word
  public static final int live_sensitive_word_usage = 2131825528;

  // Service
  public static final int live_service_in_maintenance = 2131825529;

  // Share
  public static final int live_share_followers_enabled = 2131825530;
  public static final int live_share_followers_fail = 2131825531;
  public static final int live_share_followers_success = 2131825532;
  public static final int live_share_red_packet = 2131825533;
  public static final int live_share_red_packet_count_max_tip = 2131825534;
  public static final int live_share_red_packet_count_min_tip = 2131825535;
  public static final int live_share_red_packet_guide_confirm_text = 2131825536;
  public static final int live_share_red_packet_guide_text = 2131825537;
  public static final int live_share_red_packet_send_success_text = 2131825538;
  public static final int live_share_red_packet_title = 2131825539;
  public static final int live_share_red_packet_total_max_tip = 2131825540;
  public static final int live_share_red_packet_total_min_tip = 2131825541;
  public static final int live_share_to = 2131825542;
  public static final int live_share_to_cancel = 2131825543;
  public static final int live_share_to_entry = 2131825544;

  // Shop
  public static final int live_shop_go_and_see = 2131825545;
  public static final int live_shop_link_jump_count = 2131825546;
  public static final int live_shop_somebody_bought = 2131825547;

  // Sing
  public static final int live_sing_at_least_four_sentences = 2131825548;
  /**
   * live_someone_bought_some_products sits under the sing heading only because of where its name
   * sorts. The shop-purchase id live_shop_somebody_bought (2131825547) is two below it.
   */
  public static final int live_someone_bought_some_products = 2131825549;

  // Sound
  public static final int live_sound_title = 2131825550;

  // Spring festival
  public static final int live_spring_festival_cdn_overload_toast = 2131825551;

  // Square
  public static final int live_square_audience_watch = 2131825552;
  public static final int live_square_hot_live_title = 2131825553;
  public static final int live_square_more_follow = 2131825554;
  public static final int live_square_my_follow = 2131825555;
  public static final int live_square_no_living_follow = 2131825556;
  public static final int live_square_user_guide = 2131825557;

  // Standard quality
  public static final int live_standard_quality = 2131825558;

  // Start
  public static final int live_start = 2131825559;
  public static final int live_start_notification_desc = 2131825560;
  public static final int live_start_play_notice_setting_title = 2131825561;
  public static final int live_start_send_red_packet = 2131825562;
  public static final int live_start_update_cover = 2131825563;

  // Sticker
  public static final int live_sticker_add_tip = 2131825564;
  public static final int live_sticker_amount_limit = 2131825565;
  public static final int live_sticker_delete_tip = 2131825566;
  public static final int live_sticker_empty = 2131825567;
  public static final int live_sticker_entrance = 2131825568;
  public static final int live_sticker_image_tab = 2131825569;
  public static final int live_sticker_text_tab = 2131825570;

  // Subscribe
  public static final int live_subscribe_live = 2131825571;
  /**
   * The super admin, super quality, support and switch ids that follow fall under the subscribe
   * heading by sort order only. live_super_admin_added_success is 2131825572, one above
   * live_subscribe_live.
   */
  public static final int live_super_admin_added_success = 2131825572;
  public static final int live_super_admin_cancel = 2131825573;
  /**
   * live_super_admin_removed_success is a separate id from live_remove_super_admin_success
   * (2131825448). Looking up one will not return the text of the other.
   */
  public static final int live_super_admin_removed_success = 2131825574;
  public static final int live_super_admin_set = 2131825575;
  public static final int live_super_quality = 2131825576;
  public static final int live_support_anchor_promotion_task = 2131825577;
  public static final int live_switch_on = 2131825578;

  // Tag
  public static final int live_tag_title = 2131825579;

  // Take cover
  public static final int live_take_cover = 2131825580;

  // Thanks
  public static final int live_thanks_red_pack_history = 2131825581;

  // Theater
  public static final int live_theater_anchor_pause = 2131825582;
  public static final int live_theater_anchor_seek = 2131825583;
  public static final int live_theater_anchor_switch = 2131825584;
  public static final int live_theater_choose_tube = 2131825585;
  public static final int live_theater_first_enter_fullscreen_tip = 2131825586;
  public static final int live_theater_first_enter_room_tip = 2131825587;
  public static final int live_theater_loading = 2131825588;
  public static final int live_theater_no_content = 2131825589;
  public static final int live_theater_play_all = 2131825590;
  public static final int live_theater_play_list = 2131825591;

  // Time / Today
  public static final int live_time = 2131825592;
  /**
   * live_time and live_today_wish are consecutive, 2131825592 and 2131825593, although they share
   * a heading only by name order.
   */
  public static final int live_today_wish = 2131825593;

  // Top user
  public static final int live_top_user_more_load_limit = 2131825594;

  // Treasure box
  public static final int live_treasure_box_can_open = 2131825595;
  public static final int live_treasure_box_close_permanent = 2131825596;
  public static final int live_treasure_box_close_popup_title = 2131825597;
  public static final int live_treasure_box_close_title = 2131825598;
  public static final int live_treasure_box_close_today = 2131825599;
  public static final int live_treasure_box_gzone_no_video = 2131825600;
  public static final int live_treasure_box_lacking_kshell_title = 2131825601;
  public static final int live_treasure_box_opening = 2131825602;
  public static final int live_treasure_box_permanent_close_tips = 2131825603;
  public static final int live_treasure_box_popup_title = 2131825604;
  public static final int live_treasure_box_rule = 2131825605;
  public static final int live_treasure_box_show_settings_switch = 2131825606;
  public static final int live_treasure_box_waiting = 2131825607;

  // Turn on robot
  public static final int live_turn_on_robot = 2131825608;

  // Unknown platform
  public static final int live_unknown_platform_share_feed = 2131825609;

  // Unsubscribe
  public static final int live_unsubscribe_live = 2131825610;

  // Update cover
  public static final int live_update_cover = 2131825611;
  public static final int live_upload_cover_alert = 2131825612;
  public static final int live_upload_cover_tips = 2131825613;

  // User page
  public static final int live_user_page = 2131825614;

  // Voice call / Voice party
  public static final int live_voice_call_dialog_description = 2131825615;
  public static final int live_voice_call_dialog_tittle = 2131825616;
  public static final int live_voice_party_alert_join = 2131825617;
  public static final int live_voice_party_alert_watch = 2131825618;
  public static final int live_voice_party_anchor_channel_tips = 2131825619;
  public static final int live_voice_party_apply_join = 2131825620;
  public static final int live_voice_party_apply_network_error = 2131825621;
  public static final int live_voice_party_audience_channel_tips = 2131825622;
  public static final int live_voice_party_auto_invite_subtitle = 2131825623;
  public static final int live_voice_party_auto_invite_title = 2131825624;
  public static final int live_voice_party_back_to_video = 2131825625;
  public static final int live_voice_party_busy = 2131825626;
  public static final int live_voice_party_channel_close_ktv_alert = 2131825627;
  public static final int live_voice_party_choose_background_title = 2131825628;
  public static final int live_voice_party_choose_channel = 2131825629;
  public static final int live_voice_party_choose_channel_topic = 2131825630;
  public static final int live_voice_party_close_live = 2131825631;
  public static final int live_voice_party_close_mic = 2131825632;
  public static final int live_voice_party_close_theater = 2131825633;
  public static final int live_voice_party_close_video = 2131825634;
  public static final int live_voice_party_comment_accept = 2131825635;
  public static final int live_voice_party_commission_subtitle = 2131825636;
  public static final int live_voice_party_commission_title = 2131825637;
  public static final int live_voice_party_create = 2131825638;
  public static final int live_voice_party_edit_topic_save = 2131825639;
  public static final int live_voice_party_emojy_tips = 2131825640;
  public static final int live_voice_party_empt_apply = 2131825641;
  public static final int live_voice_party_enter_mic_seats_succeed = 2131825642;
  public static final int live_voice_party_establish_failed = 2131825643;
  public static final int live_voice_party_establishing = 2131825644;
  public static final int live_voice_party_exit = 2131825645;
  public static final int live_voice_party_invite = 2131825646;
  public static final int live_voice_party_invite_message = 2131825647;
  public static final int live_voice_party_invited = 2131825648;
  public static final int live_voice_party_ktv_headset_on_toast = 2131825649;
  public static final int live_voice_party_ktv_music_search_hint = 2131825650;
  public static final int live_voice_party_ktv_recommendation = 2131825651;
  public static final int live_voice_party_ktv_requested = 2131825652;
  public static final int live_voice_party_leave = 2131825653;
  public static final int live_voice_party_magic_gift_disabled = 2131825654;
  public static final int live_voice_party_mic_seat_has_locked = 2131825655;
  public static final int live_voice_party_music_clip = 2131825656;
  public static final int live_voice_party_music_delete = 2131825657;
  public static final int live_voice_party_network_disconnected = 2131825658;
  public static final int live_voice_party_no_mic_seat = 2131825659;
  public static final int live_voice_party_nth_mic_seats = 2131825660;
  public static final int live_voice_party_on_mic_noti_content = 2131825661;
  public static final int live_voice_party_on_mic_seat = 2131825662;
  public static final int live_voice_party_onlinelist_empty_tips = 2131825663;
  public static final int live_voice_party_open_video = 2131825664;
  public static final int live_voice_party_order_music_success = 2131825665;
  public static final int live_voice_party_photo_album = 2131825666;
  public static final int live_voice_party_placeholder = 2131825667;
  public static final int live_voice_party_rec_empty_title = 2131825668;
  public static final int live_voice_party_recommend_title = 2131825669;
  public static final int live_voice_party_remove_seat = 2131825670;
  public static final int live_voice_party_room_setting = 2131825671;
  public static final int live_voice_party_send_emoji = 2131825672;
  public static final int live_voice_party_send_gift_title = 2131825673;
  public static final int live_voice_party_setting_edit_background = 2131825674;
  public static final int live_voice_party_sing_tips = 2131825675;
  public static final int live_voice_party_start = 2131825676;
  public static final int live_voice_party_switch_to_normal_live = 2131825677;
  public static final int live_voice_party_theater_play_list = 2131825678;
  public static final int live_voice_party_theater_select_play = 2131825679;
  public static final int live_voice_party_topic_card_edit = 2131825680;
  public static final int live_voice_party_topic_card_title = 2131825681;
  public static final int live_voice_party_voice_title = 2131825682;

  // Voice input
  public static final int live_voiceinput_liveroom_description = 2131825683;
  public static final int live_voiceinput_liveroom_title = 2131825684;
  public static final int live_voiceinput_slideupcancel = 2131825685;
  public static final int live_voiceinput_touchdown = 2131825686;
  public static final int live_voiceinput_touchupcancel = 2131825687;

  // Vote
  public static final int live_vote = 2131825688;
  public static final int live_vote_begin = 2131825689;
  public static final int live_vote_clock = 2131825690;
  public static final int live_vote_clock_select = 2131825691;
  public static final int live_vote_clock_toast = 2131825692;
  public static final int live_vote_combo = 2131825693;
  public static final int live_vote_count = 2131825694;
  public static final int live_vote_countdown = 2131825695;
  public static final int live_vote_early_end = 2131825696;
  public static final int live_vote_end = 2131825697;
  public static final int live_vote_equal_vote_count = 2131825698;
  public static final int live_vote_finish = 2131825699;
  public static final int live_vote_first_free = 2131825700;
  public static final int live_vote_history_no_more = 2131825701;
  public static final int live_vote_kcoin_tips_continue = 2131825702;
  public static final int live_vote_kcoin_tips_title = 2131825703;
  public static final int live_vote_kcoin_to_onself_error = 2131825704;
  public static final int live_vote_kshell_not_enough = 2131825705;
  public static final int live_vote_limit = 2131825706;
  public static final int live_vote_login_tips = 2131825707;
  public static final int live_vote_manual_stop = 2131825708;
  public static final int live_vote_only_one = 2131825709;
  public static final int live_vote_option = 2131825710;
  public static final int live_vote_option_placeholder = 2131825711;
  public static final int live_vote_option_placeholder_optional = 2131825712;
  public static final int live_vote_price = 2131825713;
  public static final int live_vote_question_placeholder = 2131825714;
  public static final int live_vote_quit_edit = 2131825715;
  public static final int live_vote_records = 2131825716;
  public static final int live_vote_restart = 2131825717;
  public static final int live_vote_result = 2131825718;
  public static final int live_vote_result_ok = 2131825719;
  public static final int live_vote_result_tie = 2131825720;
  public static final int live_vote_result_win = 2131825721;
  public static final int live_vote_settings = 2131825722;
  public static final int live_vote_success = 2131825723;
  public static final int live_vote_time_tips = 2131825724;
  public static final int live_vote_topic = 2131825725;

  // Wealth grade
  public static final int live_wealth_grade_before_lighton_title = 2131825726;
  public static final int live_wealth_grade_check_privilege = 2131825727;
  public static final int live_wealth_grade_cur_grade = 2131825728;
  public static final int live_wealth_grade_detail_light_alert_ok = 2131825729;
  public static final int live_wealth_grade_detail_light_off_tips = 2131825730;
  public static final int live_wealth_grade_detail_reminder_tips = 2131825731;
  public static final int live_wealth_grade_greeting_text = 2131825732;
  public static final int live_wealth_grade_improve_self = 2131825733;
  public static final int live_wealth_grade_light_off_dialog_tips = 2131825734;
  public static final int live_wealth_grade_not_unlock_tips = 2131825735;
  public static final int live_wealth_grade_not_unlock_tips_short = 2131825736;
  public static final int live_wealth_grade_privilege = 2131825737;
  public static final int live_wealth_grade_privilege_coming_soon = 2131825738;
  public static final int live_wealth_grade_privilege_hide_tips = 2131825739;
  public static final int live_wealth_grade_send_lightof_content = 2131825740;
  public static final int live_wealth_grade_top_grade_tips = 2131825741;
  public static final int live_wealth_grade_upgrade_tips = 2131825742;
  /**
   * live_wealth_invisible sorts before the live_wealthgrade_ names because '_' has a lower code
   * point than 'g'. That is why this id, 2131825743, comes between the live_wealth_grade_ run and
   * live_wealthgrade_gift_tab_privilege, 2131825744. Use the same comparison when deciding where a
   * new name belongs.
   */
  public static final int live_wealth_invisible = 2131825743;
  /**
   * live_wealthgrade_gift_tab_privilege and live_wealth_grade_privilege (2131825737) are distinct
   * ids that differ only by an underscore. Swapping one name for the other gives a different
   * string.
   */
  public static final int live_wealthgrade_gift_tab_privilege = 2131825744;
  public static final int live_wealthgrade_not_enough = 2131825745;

  // Weekly top
  public static final int live_weekly = 2131825746;
  public static final int live_weekly_footer = 2131825747;
  /**
   * live_weekly_footer and live_weekly_footer_unsubcribed are neighbours, 2131825747 and
   * 2131825748. Each spelling must match its field name exactly as written.
   */
  public static final int live_weekly_footer_unsubcribed = 2131825748;
  public static final int live_weekly_top_user_list_empty_tips = 2131825749;
  public static final int live_weekly_top_user_list_tab_name = 2131825750;

  // Wheel decide
  public static final int live_wheel_decide_anchor_edit_commit = 2131825751;
  public static final int live_wheel_decide_anchor_history = 2131825752;
  /**
   * The four "newer" anchor ids run from 2131825753 to 2131825756 without a break.
   */
  public static final int live_wheel_decide_anchor_newer_edit_tip = 2131825753;
  public static final int live_wheel_decide_anchor_newer_gift_tip = 2131825754;
  public static final int live_wheel_decide_anchor_newer_ok_button = 2131825755;
  public static final int live_wheel_decide_anchor_newer_roll_tip = 2131825756;
  public static final int live_wheel_decide_anchor_pending_tip = 2131825757;
  public static final int live_wheel_decide_anchor_rule_toast = 2131825758;
  public static final int live_wheel_decide_audience_guide_tip = 2131825759;
  public static final int live_wheel_decide_audience_rule_toast = 2131825760;
  public static final int live_wheel_decide_close_wheel_closed_tip = 2131825761;
  public static final int live_wheel_decide_close_wheel_title = 2131825762;
  public static final int live_wheel_decide_edit_tip_label = 2131825763;
  public static final int live_wheel_decide_history_empty = 2131825764;
  public static final int live_wheel_decide_lacking_money_desc = 2131825765;
  public static final int live_wheel_decide_payment_tips = 2131825766;
  public static final int live_wheel_decide_pick = 2131825767;
  /**
   * This is the last id in the class, 2131825768. The span is 2131825768 - 2131825396 + 1 = 373,
   * which matches the number of fields above, confirming the run has no holes.
   */
  public static final int live_wheel_decide_play_rules = 2131825768;
}
