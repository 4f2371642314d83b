package app.live.res;

// Public constant resource identifiers for live-room strings, covering messages,
// entry, escrow, fans groups, gifts, guessing and gzone features.
public final class StringIds {
    /**
     * Each value is exactly one more than the value on the line above, and the names run in
     * character-code order. For example, live_enterroom_message_hot is 2131824295 and
     * live_gzone_lottery_join_fans_tips, 355 entries further down, is 2131824295 + 355 =
     * 2131824650. A name added in the middle keeps this pattern only if every value below it also
     * moves up by one.
     */
    public static final int live_enterroom_message_hot = 2131824295;
    public static final int live_enterroom_message_hour_list = 2131824296;
    public static final int live_enterroom_message_hour_list_nearby = 2131824297;
    public static final int live_enterroom_message_live_square = 2131824298;
    public static final int live_enterroom_message_music_station = 2131824299;
    public static final int live_enterroom_message_nearby = 2131824300;
    public static final int live_enterroom_message_nearby_top = 2131824301;
    public static final int live_enterroom_message_pk = 2131824302;
    public static final int live_enterroom_message_private_message = 2131824303;
    public static final int live_enterroom_message_push = 2131824304;
    public static final int live_enterroom_message_search = 2131824305;
    public static final int live_enterroom_message_subscribe = 2131824306;
    public static final int live_enterroom_message_voiceparty_side = 2131824307;
    /**
     * The live_entry_* identifiers run from 2131824308 to 2131824323, sixteen consecutive values.
     * They follow straight on from the last live_enterroom_message_* value, 2131824307.
     */
    public static final int live_entry_anchor_center = 2131824308;
    public static final int live_entry_biz_course = 2131824309;
    public static final int live_entry_biz_merchant = 2131824310;
    public static final int live_entry_biz_private = 2131824311;
    public static final int live_entry_complain_button_title = 2131824312;
    public static final int live_entry_complain_content = 2131824313;
    public static final int live_entry_incompatible_biz_alert_text = 2131824314;
    public static final int live_entry_merchant_check_tips = 2131824315;
    public static final int live_entry_open_live = 2131824316;
    public static final int live_entry_paid = 2131824317;
    public static final int live_entry_permission_button = 2131824318;
    public static final int live_entry_permission_content = 2131824319;
    public static final int live_entry_permission_title = 2131824320;
    public static final int live_entry_promotion = 2131824321;
    public static final int live_entry_sellers = 2131824322;
    public static final int live_entry_voice_party_channel_tips = 2131824323;
    /**
     * The live_escrow_* identifiers take eleven consecutive values, 2131824324 to 2131824334.
     * Paired close/open names sit next to each other because "close" sorts before "open".
     */
    public static final int live_escrow_alert_status_close = 2131824324;
    public static final int live_escrow_alert_status_open = 2131824325;
    public static final int live_escrow_bubble_text = 2131824326;
    public static final int live_escrow_button_title_close = 2131824327;
    public static final int live_escrow_button_title_open = 2131824328;
    public static final int live_escrow_entry = 2131824329;
    public static final int live_escrow_guide_bottom_bar = 2131824330;
    public static final int live_escrow_guide_close = 2131824331;
    public static final int live_escrow_more_item_title = 2131824332;
    public static final int live_escrow_rule_title = 2131824333;
    public static final int live_escrow_top_notice_text = 2131824334;
    /**
     * The live_fans_group_* block starts at 2131824335 with the bare live_fans_group name. The
     * shorter name comes before its longer variants because the ordering is by characters.
     */
    public static final int live_fans_group = 2131824335;
    public static final int live_fans_group_activating_tip = 2131824336;
    public static final int live_fans_group_also_join = 2131824337;
    public static final int live_fans_group_anchor_description = 2131824338;
    public static final int live_fans_group_anchor_name = 2131824339;
    public static final int live_fans_group_anchor_watching_live = 2131824340;
    public static final int live_fans_group_chat_group_intro = 2131824341;
    public static final int live_fans_group_chat_privilege_desc = 2131824342;
    public static final int live_fans_group_clear_task_info = 2131824343;
    public static final int live_fans_group_create_chat_failed = 2131824344;
    public static final int live_fans_group_create_chat_success = 2131824345;
    public static final int live_fans_group_create_fans_group = 2131824346;
    public static final int live_fans_group_create_group_chat = 2131824347;
    public static final int live_fans_group_create_group_chat_banner = 2131824348;
    public static final int live_fans_group_create_group_desc = 2131824349;
    public static final int live_fans_group_create_group_title = 2131824350;
    public static final int live_fans_group_die_hard_fans = 2131824351;
    public static final int live_fans_group_empty_member = 2131824352;
    public static final int live_fans_group_enter_room = 2131824353;
    public static final int live_fans_group_exclusive_gift = 2131824354;
    public static final int live_fans_group_exclusive_gift_unlock = 2131824355;
    public static final int live_fans_group_fans_num = 2131824356;
    public static final int live_fans_group_first_notice = 2131824357;
    public static final int live_fans_group_first_share_feed = 2131824358;
    public static final int live_fans_group_flash_join_message = 2131824359;
    public static final int live_fans_group_gift_active = 2131824360;
    public static final int live_fans_group_gift_active_tips = 2131824361;
    public static final int live_fans_group_gift_normal_join_tips = 2131824362;
    public static final int live_fans_group_gift_pay_and_join = 2131824363;
    public static final int live_fans_group_gift_upgrade = 2131824364;
    public static final int live_fans_group_go_reward = 2131824365;
    public static final int live_fans_group_go_share = 2131824366;
    public static final int live_fans_group_go_watching = 2131824367;
    public static final int live_fans_group_group_chat = 2131824368;
    public static final int live_fans_group_im_group_joined = 2131824369;
    public static final int live_fans_group_intimacy_score = 2131824370;
    public static final int live_fans_group_join_coin = 2131824371;
    public static final int live_fans_group_join_group_chat = 2131824372;
    public static final int live_fans_group_join_group_chat_desc = 2131824373;
    public static final int live_fans_group_join_nofity = 2131824374;
    public static final int live_fans_group_join_open = 2131824375;
    public static final int live_fans_group_json_notify_by_gift = 2131824376;
    public static final int live_fans_group_list_title = 2131824377;
    public static final int live_fans_group_many_times_share_feed = 2131824378;
    public static final int live_fans_group_member_num = 2131824379;
    public static final int live_fans_group_modify_name_hint = 2131824380;
    public static final int live_fans_group_modify_name_succeed = 2131824381;
    public static final int live_fans_group_name = 2131824382;
    public static final int live_fans_group_only_tag = 2131824383;
    public static final int live_fans_group_popup_create_fan_group = 2131824384;
    public static final int live_fans_group_popup_group_tips = 2131824385;
    public static final int live_fans_group_popup_tips_chat = 2131824386;
    public static final int live_fans_group_popup_tips_notify = 2131824387;
    public static final int live_fans_group_popup_tips_right = 2131824388;
    public static final int live_fans_group_privilege = 2131824389;
    public static final int live_fans_group_quit = 2131824390;
    public static final int live_fans_group_relight_sending = 2131824391;
    public static final int live_fans_group_rename_claim = 2131824392;
    public static final int live_fans_group_rename_time = 2131824393;
    public static final int live_fans_group_second_share_feed = 2131824394;
    public static final int live_fans_group_send_gift = 2131824395;
    public static final int live_fans_group_share_again = 2131824396;
    public static final int live_fans_group_share_panel_wechat_line = 2131824397;
    public static final int live_fans_group_show_active_member = 2131824398;
    public static final int live_fans_group_tips_create_success = 2131824399;
    public static final int live_fans_group_unknown_share_feed = 2131824400;
    public static final int live_fans_group_watching_live = 2131824401;
    /**
     * live_fans_start_notify and the live_fans_top_* names follow the whole live_fans_group_*
     * block because "group" sorts before "start" and "top". The block ends at 2131824412.
     */
    public static final int live_fans_start_notify = 2131824402;
    public static final int live_fans_top_coupon_end_time = 2131824403;
    public static final int live_fans_top_help_buy_message_also = 2131824404;
    public static final int live_fans_top_help_buy_msg_anchor = 2131824405;
    public static final int live_fans_top_help_buy_msg_audience = 2131824406;
    public static final int live_fans_top_max_send_gift_desc = 2131824407;
    public static final int live_fans_top_promote_bottom_processing = 2131824408;
    public static final int live_fans_top_promotion_kwai_profit = 2131824409;
    public static final int live_fans_top_promotion_statistic_title = 2131824410;
    public static final int live_fans_top_shop_link_jump_count = 2131824411;
    public static final int live_fans_top_task_entry = 2131824412;
    /**
     * The live_fansgroup_* names are kept apart from live_fans_group_* and come after
     * live_fans_top_*. The underscore (code 95) sorts before the letter g (code 103), so every
     * live_fans_ name precedes them.
     */
    public static final int live_fansgroup_join_alert_message = 2131824413;
    public static final int live_fansgroup_lacking_yellowcoin = 2131824414;
    public static final int live_feed_apply_chat = 2131824415;
    /**
     * live_fellow_red_pack_see_grab_pack sorts ahead of every live_fellow_redpack_* name. This is
     * because the underscore after "red" comes before the letter p. This block runs from
     * 2131824416 to 2131824447.
     */
    public static final int live_fellow_red_pack_see_grab_pack = 2131824416;
    public static final int live_fellow_redpack_anyone_can_send = 2131824417;
    public static final int live_fellow_redpack_append = 2131824418;
    public static final int live_fellow_redpack_append_red_pack = 2131824419;
    public static final int live_fellow_redpack_append_success = 2131824420;
    public static final int live_fellow_redpack_at_most_three_months = 2131824421;
    public static final int live_fellow_redpack_back_to_wallet = 2131824422;
    public static final int live_fellow_redpack_gift_red_packs = 2131824423;
    public static final int live_fellow_redpack_gifts_count = 2131824424;
    public static final int live_fellow_redpack_grabbed = 2131824425;
    public static final int live_fellow_redpack_ks_coins_count = 2131824426;
    public static final int live_fellow_redpack_live_page_settings = 2131824427;
    public static final int live_fellow_redpack_no_history_records = 2131824428;
    public static final int live_fellow_redpack_no_one_grab = 2131824429;
    public static final int live_fellow_redpack_only_admin_can_send = 2131824430;
    public static final int live_fellow_redpack_panel_empty_tip = 2131824431;
    public static final int live_fellow_redpack_panel_history_label = 2131824432;
    public static final int live_fellow_redpack_panel_item_gift_unit = 2131824433;
    public static final int live_fellow_redpack_panel_rule_label = 2131824434;
    public static final int live_fellow_redpack_panel_send_button = 2131824435;
    public static final int live_fellow_redpack_percent_of_grabbed = 2131824436;
    public static final int live_fellow_redpack_records_back_to_bag = 2131824437;
    public static final int live_fellow_redpack_records_refund = 2131824438;
    public static final int live_fellow_redpack_records_sent = 2131824439;
    public static final int live_fellow_redpack_send = 2131824440;
    public static final int live_fellow_redpack_send_success = 2131824441;
    public static final int live_fellow_redpack_sent = 2131824442;
    public static final int live_fellow_redpack_settings = 2131824443;
    public static final int live_fellow_redpack_settings_audience = 2131824444;
    public static final int live_fellow_redpack_settings_description = 2131824445;
    public static final int live_fellow_redpack_sure_to_close = 2131824446;
    public static final int live_fellow_redpack_wait = 2131824447;
    public static final int live_first_recharge_dialog_button_text = 2131824448;
    public static final int live_first_recharge_dialog_tip = 2131824449;
    public static final int live_first_recharge_gift_dialog_tip = 2131824450;
    public static final int live_first_recharge_gift_packet = 2131824451;
    public static final int live_first_recharge_help_tip = 2131824452;
    public static final int live_first_recharge_one_yuan = 2131824453;
    public static final int live_first_recharge_origin_price = 2131824454;
    /**
     * live_first_share_feed is a separate name and value from the live_fans_group_*_share_feed
     * entries above. Changing one does not affect the others.
     */
    public static final int live_first_share_feed = 2131824455;
    /**
     * live_float_window_* sorts before live_floating_window_* because the underscore precedes the
     * letter i. The two groups are adjacent but have separate values.
     */
    public static final int live_float_window_guide_content = 2131824456;
    public static final int live_float_window_guide_title = 2131824457;
    public static final int live_floating_window_ask_content = 2131824458;
    public static final int live_floating_window_ask_title = 2131824459;
    public static final int live_floating_window_close_mention_known = 2131824460;
    public static final int live_floating_window_first_close_tip = 2131824461;
    public static final int live_floating_window_show_open = 2131824462;
    public static final int live_follow = 2131824463;
    public static final int live_follow_author_message_follow_also = 2131824464;
    public static final int live_follow_author_message_follow_anchor = 2131824465;
    public static final int live_follow_author_message_follow_you = 2131824466;
    public static final int live_follow_card_followed_description = 2131824467;
    public static final int live_follow_card_recommend_description = 2131824468;
    public static final int live_forbid_comment = 2131824469;
    public static final int live_forbid_comment_tips = 2131824470;
    public static final int live_forbid_you_to_comment_toast = 2131824471;
    public static final int live_forbidden_merchant_chat_description = 2131824472;
    public static final int live_forbidden_merchant_confirm = 2131824473;
    public static final int live_forbidden_merchant_pk_description = 2131824474;
    public static final int live_forbidden_merchant_title = 2131824475;
    /**
     * live_gaurd_rule_title is placed by its spelling as it stands. That puts it among the "ga"
     * names at 2131824476, far from the live_guard_* entries that begin at 2131824547.
     */
    public static final int live_gaurd_rule_title = 2131824476;
    public static final int live_gesture_brightness = 2131824477;
    public static final int live_gesture_browse_mode = 2131824478;
    public static final int live_gesture_volume = 2131824479;
    public static final int live_get_product_purchase_record_fail = 2131824480;
    /**
     * The live_gift_* entries, including live_gift_wheel_*, run from 2131824481 to 2131824531.
     * live_giftwheel_* follows them because the underscore sorts before the letter w.
     */
    public static final int live_gift_alert_fans_group_level_tips = 2131824481;
    public static final int live_gift_alert_join_fans_group = 2131824482;
    public static final int live_gift_alert_join_fans_group_tips = 2131824483;
    public static final int live_gift_alert_look_fans_group_detail = 2131824484;
    public static final int live_gift_fans_group_level_not_enough = 2131824485;
    public static final int live_gift_fans_group_tab = 2131824486;
    public static final int live_gift_paint_count_max = 2131824487;
    public static final int live_gift_paint_count_min = 2131824488;
    public static final int live_gift_picker_others = 2131824489;
    public static final int live_gift_prompt_title_face_gift = 2131824490;
    public static final int live_gift_send_button_guide = 2131824491;
    public static final int live_gift_send_to_title = 2131824492;
    public static final int live_gift_sender_top_description = 2131824493;
    public static final int live_gift_sender_top_effect = 2131824494;
    public static final int live_gift_sender_top_exhibition = 2131824495;
    public static final int live_gift_sender_top_expect = 2131824496;
    public static final int live_gift_sender_top_introduction = 2131824497;
    public static final int live_gift_sender_top_offline = 2131824498;
    public static final int live_gift_sender_top_sub_introduction = 2131824499;
    public static final int live_gift_sender_top_title = 2131824500;
    public static final int live_gift_shiled_tips = 2131824501;
    public static final int live_gift_tab = 2131824502;
    public static final int live_gift_to_audience = 2131824503;
    public static final int live_gift_to_author = 2131824504;
    public static final int live_gift_wheel_congratulate_noti = 2131824505;
    public static final int live_gift_wheel_dialog_recharge_content = 2131824506;
    public static final int live_gift_wheel_dialog_recharge_title = 2131824507;
    public static final int live_gift_wheel_dialog_rule_go = 2131824508;
    public static final int live_gift_wheel_dialog_rule_sure = 2131824509;
    public static final int live_gift_wheel_dialog_rule_title = 2131824510;
    /**
     * Numbered suffixes are ordered as text, not as numbers. A tip10 added later would land
     * between tip1 and tip2 and shift the value of tip2.
     */
    public static final int live_gift_wheel_dialog_tip1 = 2131824511;
    public static final int live_gift_wheel_dialog_tip2 = 2131824512;
    public static final int live_gift_wheel_draw_record_title = 2131824513;
    public static final int live_gift_wheel_draw_result_desc = 2131824514;
    public static final int live_gift_wheel_draw_result_title = 2131824515;
    public static final int live_gift_wheel_entrance_bubble_tips = 2131824516;
    public static final int live_gift_wheel_entrance_title = 2131824517;
    public static final int live_gift_wheel_expire_tip = 2131824518;
    public static final int live_gift_wheel_get = 2131824519;
    public static final int live_gift_wheel_get_lucky_star = 2131824520;
    public static final int live_gift_wheel_get_lucky_star_detail = 2131824521;
    public static final int live_gift_wheel_gift_value_toast = 2131824522;
    public static final int live_gift_wheel_packetgift_not_enough = 2131824523;
    public static final int live_gift_wheel_rank_empty_info = 2131824524;
    public static final int live_gift_wheel_rank_list_sub_title = 2131824525;
    public static final int live_gift_wheel_rank_list_title = 2131824526;
    public static final int live_gift_wheel_record_empty_info = 2131824527;
    public static final int live_gift_wheel_rule_introduce = 2131824528;
    public static final int live_gift_wheel_send_luck = 2131824529;
    public static final int live_gift_wheel_toolbar_package = 2131824530;
    public static final int live_gift_wheel_toolbar_rank = 2131824531;
    /**
     * The _1, _2, _3 suffixes sort correctly only while they stay single digits. A suffix _10
     * would come right after _1.
     */
    public static final int live_giftwheel_anchor_tip_1 = 2131824532;
    public static final int live_giftwheel_anchor_tip_2 = 2131824533;
    public static final int live_giftwheel_anchor_tip_3 = 2131824534;
    public static final int live_giftwheel_anchor_tip_title = 2131824535;
    /**
     * live_git_pack_forever follows live_giftwheel_* because the letter t sorts after f.
     */
    public static final int live_git_pack_forever = 2131824536;
    public static final int live_glasses_no_pair_record = 2131824537;
    public static final int live_grab_arrow_red_packet = 2131824538;
    /**
     * live_growth_red_pack_* sorts before live_growth_red_packet_preparing because the underscore
     * comes before the letter e.
     */
    public static final int live_growth_red_pack_coin_tips = 2131824539;
    public static final int live_growth_red_pack_i_know = 2131824540;
    public static final int live_growth_red_pack_join_in = 2131824541;
    public static final int live_growth_red_pack_not_join = 2131824542;
    public static final int live_growth_red_pack_share_grab = 2131824543;
    public static final int live_growth_red_pack_share_subtitle = 2131824544;
    public static final int live_growth_red_pack_share_title = 2131824545;
    public static final int live_growth_red_packet_preparing = 2131824546;
    /**
     * The live_guard_* entries take eight consecutive values, 2131824547 to 2131824554. They sort
     * before live_guess_* because the letter a precedes e.
     */
    public static final int live_guard_notice_button_already_known = 2131824547;
    public static final int live_guard_panel_countdown_content = 2131824548;
    public static final int live_guard_panel_countdown_prefix = 2131824549;
    public static final int live_guard_panel_load_fail_text = 2131824550;
    public static final int live_guard_panel_no_guard_desc = 2131824551;
    public static final int live_guard_panel_no_guard_title = 2131824552;
    public static final int live_guard_rule_content = 2131824553;
    public static final int live_guard_rule_dialog_content_text = 2131824554;
    /**
     * The live_guess_* block runs from 2131824555 to 2131824585, thirty-one values. It is separate
     * from the live_gzone_guess_* entries further down, which have their own values.
     */
    public static final int live_guess_bet = 2131824555;
    public static final int live_guess_bet_all = 2131824556;
    public static final int live_guess_bet_all_desc = 2131824557;
    public static final int live_guess_bet_max_amount = 2131824558;
    public static final int live_guess_bet_min_amount = 2131824559;
    public static final int live_guess_bet_ok = 2131824560;
    public static final int live_guess_bet_result = 2131824561;
    public static final int live_guess_bet_result_desc = 2131824562;
    public static final int live_guess_bet_success = 2131824563;
    public static final int live_guess_bet_total_income = 2131824564;
    public static final int live_guess_current_odds = 2131824565;
    public static final int live_guess_current_odds_desc = 2131824566;
    public static final int live_guess_joined_history = 2131824567;
    public static final int live_guess_kshell_lack = 2131824568;
    public static final int live_guess_kwai_coin = 2131824569;
    public static final int live_guess_kwai_coins = 2131824570;
    public static final int live_guess_my_answer = 2131824571;
    public static final int live_guess_my_record = 2131824572;
    public static final int live_guess_not_bet = 2131824573;
    public static final int live_guess_odds = 2131824574;
    public static final int live_guess_result_detail = 2131824575;
    public static final int live_guess_result_invalid = 2131824576;
    public static final int live_guess_result_lose = 2131824577;
    public static final int live_guess_result_win = 2131824578;
    public static final int live_guess_return_kshell = 2131824579;
    public static final int live_guess_rule = 2131824580;
    public static final int live_guess_stop_after = 2131824581;
    public static final int live_guess_stopped = 2131824582;
    public static final int live_guess_tip_text = 2131824583;
    public static final int live_guess_vote_count = 2131824584;
    public static final int live_guess_win_amount = 2131824585;
    /**
     * The live_gzone_* block starts at 2131824586 and reaches 2131824650 at the last line,
     * sixty-five consecutive values. Its guess, fans and lottery names are distinct from the
     * top-level live_guess_* and live_fans_group_* entries.
     */
    public static final int live_gzone_activity_banner_packup = 2131824586;
    public static final int live_gzone_activity_follow_guide_success = 2131824587;
    public static final int live_gzone_activity_follow_guide_title = 2131824588;
    public static final int live_gzone_appoint_error_retry = 2131824589;
    public static final int live_gzone_appoint_game_calendar_title = 2131824590;
    public static final int live_gzone_barrage_setting_close_toast = 2131824591;
    public static final int live_gzone_barrage_setting_full_toast = 2131824592;
    public static final int live_gzone_barrage_setting_top_toast = 2131824593;
    public static final int live_gzone_calendar_notification = 2131824594;
    public static final int live_gzone_calendar_open_tip = 2131824595;
    public static final int live_gzone_change_quality = 2131824596;
    public static final int live_gzone_change_to_portrait_message = 2131824597;
    public static final int live_gzone_clip_30s_generated = 2131824598;
    public static final int live_gzone_clip_download_done = 2131824599;
    public static final int live_gzone_clip_download_failed = 2131824600;
    public static final int live_gzone_clip_downloading_tip = 2131824601;
    public static final int live_gzone_clip_exit_prompt = 2131824602;
    public static final int live_gzone_clip_first_publish = 2131824603;
    public static final int live_gzone_clip_generated = 2131824604;
    public static final int live_gzone_clip_live_end_prompt = 2131824605;
    public static final int live_gzone_clip_tip = 2131824606;
    public static final int live_gzone_clip_to_local = 2131824607;
    public static final int live_gzone_clip_wonderful_moment_guide_2 = 2131824608;
    public static final int live_gzone_comment_lottery_forbid = 2131824609;
    public static final int live_gzone_comment_new_message = 2131824610;
    public static final int live_gzone_emotion_unlock = 2131824611;
    public static final int live_gzone_emotion_unlock_confirm = 2131824612;
    public static final int live_gzone_emotion_unlock_failed = 2131824613;
    public static final int live_gzone_emotion_unlock_failed_title = 2131824614;
    public static final int live_gzone_emotion_unlock_now = 2131824615;
    public static final int live_gzone_emotion_unlock_success = 2131824616;
    public static final int live_gzone_emotion_unlock_title = 2131824617;
    public static final int live_gzone_emotion_unlocked = 2131824618;
    public static final int live_gzone_enhance_intimacy_value = 2131824619;
    public static final int live_gzone_exclusive_license = 2131824620;
    public static final int live_gzone_fans_empty_no_fans_group = 2131824621;
    public static final int live_gzone_fans_group_tasks = 2131824622;
    public static final int live_gzone_fans_intimate_value = 2131824623;
    public static final int live_gzone_fans_rank_no_more = 2131824624;
    public static final int live_gzone_favorite_tip = 2131824625;
    public static final int live_gzone_fullscreen_follow_tip = 2131824626;
    public static final int live_gzone_game_promotion_download_begin = 2131824627;
    public static final int live_gzone_game_promotion_popup_title = 2131824628;
    public static final int live_gzone_guess_report_popup_text = 2131824629;
    public static final int live_gzone_guess_report_success = 2131824630;
    public static final int live_gzone_guess_report_text = 2131824631;
    public static final int live_gzone_guess_report_text_link = 2131824632;
    public static final int live_gzone_guess_reported = 2131824633;
    public static final int live_gzone_guess_tip_navigation = 2131824634;
    public static final int live_gzone_guess_tip_option = 2131824635;
    public static final int live_gzone_join_fans_group = 2131824636;
    public static final int live_gzone_late_night = 2131824637;
    /**
     * Within live_gzone_lottery_*, the condition_* names stay together, as do the free_* names,
     * because they share a prefix. live_gzone_lottery_free sorts before its longer variants.
     */
    public static final int live_gzone_lottery_combo = 2131824638;
    public static final int live_gzone_lottery_condition_all = 2131824639;
    public static final int live_gzone_lottery_condition_fans = 2131824640;
    public static final int live_gzone_lottery_condition_follow = 2131824641;
    public static final int live_gzone_lottery_fans_free_now = 2131824642;
    public static final int live_gzone_lottery_finished_toast = 2131824643;
    public static final int live_gzone_lottery_follow_anchor = 2131824644;
    public static final int live_gzone_lottery_follow_tips = 2131824645;
    public static final int live_gzone_lottery_free = 2131824646;
    public static final int live_gzone_lottery_free_for_fans = 2131824647;
    public static final int live_gzone_lottery_free_limit_tips = 2131824648;
    public static final int live_gzone_lottery_free_now = 2131824649;
    public static final int live_gzone_lottery_join_fans_tips = 2131824650;
}
