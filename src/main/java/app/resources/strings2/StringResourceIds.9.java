package app.resources.strings2;

// Resource IDs of the string resources used by the live-streaming screens.
public final class StringResourceIds {
    /**
     * Every value here is an int compile-time constant, so Java copies it into each class that
     * reads it. Changing a value only takes effect in callers once they are recompiled as well.
     * Read with the Android package/type/entry layout, this first value splits into 0x7f, 0x11 and
     * 0x0eba, and that entry index is where this block starts.
     */
    public static final int live_entry_incompatible_biz_alert_text = 0x7f110eba;
    /**
     * Each constant is exactly one more than the one above it, and the names are in ascending
     * order. A constant added or removed by hand breaks that rule. Two names that end up with the
     * same value would load the same string.
     */
    public static final int live_entry_merchant_check_tips = 0x7f110ebb;
    public static final int live_entry_open_live = 0x7f110ebc;
    public static final int live_entry_paid = 0x7f110ebd;
    public static final int live_entry_permission_button = 0x7f110ebe;
    public static final int live_entry_permission_content = 0x7f110ebf;
    public static final int live_entry_permission_title = 0x7f110ec0;
    public static final int live_entry_promotion = 0x7f110ec1;
    public static final int live_entry_sellers = 0x7f110ec2;
    public static final int live_entry_voice_party_channel_tips = 0x7f110ec3;
    /**
     * The "live_escrow_" group starts here. Paired open/close names are adjacent but not in a
     * fixed open-then-close order. Name order sets the value order, so "close" (0x7f110ec4) comes
     * before "open" (0x7f110ec5).
     */
    public static final int live_escrow_alert_status_close = 0x7f110ec4;
    public static final int live_escrow_alert_status_open = 0x7f110ec5;
    public static final int live_escrow_bubble_text = 0x7f110ec6;
    public static final int live_escrow_button_title_close = 0x7f110ec7;
    public static final int live_escrow_button_title_open = 0x7f110ec8;
    public static final int live_escrow_entry = 0x7f110ec9;
    public static final int live_escrow_guide_bottom_bar = 0x7f110eca;
    public static final int live_escrow_guide_close = 0x7f110ecb;
    public static final int live_escrow_more_item_title = 0x7f110ecc;
    public static final int live_escrow_rule_title = 0x7f110ecd;
    public static final int live_escrow_top_notice_text = 0x7f110ece;
    /**
     * A name that is a prefix of longer names comes before them. So live_fans_group (0x7f110ecf)
     * comes just before live_fans_group_activating_tip (0x7f110ed0).
     */
    public static final int live_fans_group = 0x7f110ecf;
    public static final int live_fans_group_activating_tip = 0x7f110ed0;
    public static final int live_fans_group_also_join = 0x7f110ed1;
    public static final int live_fans_group_anchor_description = 0x7f110ed2;
    public static final int live_fans_group_anchor_name = 0x7f110ed3;
    public static final int live_fans_group_anchor_watching_live = 0x7f110ed4;
    public static final int live_fans_group_chat_group_intro = 0x7f110ed5;
    public static final int live_fans_group_chat_privilege_desc = 0x7f110ed6;
    public static final int live_fans_group_clear_task_info = 0x7f110ed7;
    public static final int live_fans_group_create_chat_failed = 0x7f110ed8;
    public static final int live_fans_group_create_chat_success = 0x7f110ed9;
    public static final int live_fans_group_create_fans_group = 0x7f110eda;
    public static final int live_fans_group_create_group_chat = 0x7f110edb;
    public static final int live_fans_group_create_group_chat_banner = 0x7f110edc;
    public static final int live_fans_group_create_group_desc = 0x7f110edd;
    public static final int live_fans_group_create_group_title = 0x7f110ede;
    public static final int live_fans_group_die_hard_fans = 0x7f110edf;
    public static final int live_fans_group_empty_member = 0x7f110ee0;
    public static final int live_fans_group_enter_room = 0x7f110ee1;
    public static final int live_fans_group_exclusive_gift = 0x7f110ee2;
    public static final int live_fans_group_exclusive_gift_unlock = 0x7f110ee3;
    public static final int live_fans_group_fans_num = 0x7f110ee4;
    public static final int live_fans_group_first_notice = 0x7f110ee5;
    public static final int live_fans_group_first_share_feed = 0x7f110ee6;
    public static final int live_fans_group_flash_join_message = 0x7f110ee7;
    public static final int live_fans_group_gift_active = 0x7f110ee8;
    public static final int live_fans_group_gift_active_tips = 0x7f110ee9;
    public static final int live_fans_group_gift_normal_join_tips = 0x7f110eea;
    public static final int live_fans_group_gift_pay_and_join = 0x7f110eeb;
    public static final int live_fans_group_gift_upgrade = 0x7f110eec;
    public static final int live_fans_group_go_reward = 0x7f110eed;
    public static final int live_fans_group_go_share = 0x7f110eee;
    public static final int live_fans_group_go_watching = 0x7f110eef;
    public static final int live_fans_group_group_chat = 0x7f110ef0;
    public static final int live_fans_group_im_group_joined = 0x7f110ef1;
    public static final int live_fans_group_intimacy_score = 0x7f110ef2;
    public static final int live_fans_group_join_coin = 0x7f110ef3;
    public static final int live_fans_group_join_group_chat = 0x7f110ef4;
    public static final int live_fans_group_join_group_chat_desc = 0x7f110ef5;
    /**
     * The name is used exactly as spelled. Code referring to this resource must use this field
     * name, or the build fails to resolve it.
     */
    public static final int live_fans_group_join_nofity = 0x7f110ef6;
    public static final int live_fans_group_join_open = 0x7f110ef7;
    public static final int live_fans_group_json_notify_by_gift = 0x7f110ef8;
    public static final int live_fans_group_list_title = 0x7f110ef9;
    public static final int live_fans_group_many_times_share_feed = 0x7f110efa;
    public static final int live_fans_group_member_num = 0x7f110efb;
    public static final int live_fans_group_modify_name_hint = 0x7f110efc;
    public static final int live_fans_group_modify_name_succeed = 0x7f110efd;
    public static final int live_fans_group_name = 0x7f110efe;
    public static final int live_fans_group_only_tag = 0x7f110eff;
    public static final int live_fans_group_popup_create_fan_group = 0x7f110f00;
    public static final int live_fans_group_popup_group_tips = 0x7f110f01;
    public static final int live_fans_group_popup_tips_chat = 0x7f110f02;
    public static final int live_fans_group_popup_tips_notify = 0x7f110f03;
    public static final int live_fans_group_popup_tips_right = 0x7f110f04;
    public static final int live_fans_group_privilege = 0x7f110f05;
    public static final int live_fans_group_quit = 0x7f110f06;
    public static final int live_fans_group_relight_sending = 0x7f110f07;
    public static final int live_fans_group_rename_claim = 0x7f110f08;
    public static final int live_fans_group_rename_time = 0x7f110f09;
    public static final int live_fans_group_second_share_feed = 0x7f110f0a;
    public static final int live_fans_group_send_gift = 0x7f110f0b;
    public static final int live_fans_group_share_again = 0x7f110f0c;
    public static final int live_fans_group_share_panel_wechat_line = 0x7f110f0d;
    public static final int live_fans_group_show_active_member = 0x7f110f0e;
    public static final int live_fans_group_tips_create_success = 0x7f110f0f;
    public static final int live_fans_group_unknown_share_feed = 0x7f110f10;
    public static final int live_fans_group_watching_live = 0x7f110f11;
    public static final int live_fans_start_notify = 0x7f110f12;
    public static final int live_fans_top_coupon_end_time = 0x7f110f13;
    public static final int live_fans_top_help_buy_message_also = 0x7f110f14;
    public static final int live_fans_top_help_buy_msg_anchor = 0x7f110f15;
    public static final int live_fans_top_help_buy_msg_audience = 0x7f110f16;
    public static final int live_fans_top_max_send_gift_desc = 0x7f110f17;
    public static final int live_fans_top_promote_bottom_processing = 0x7f110f18;
    public static final int live_fans_top_promotion_kwai_profit = 0x7f110f19;
    public static final int live_fans_top_promotion_statistic_title = 0x7f110f1a;
    public static final int live_fans_top_shop_link_jump_count = 0x7f110f1b;
    public static final int live_fans_top_task_entry = 0x7f110f1c;
    /**
     * The sort goes by character code, so every "live_fans_" name above comes before
     * "live_fansgroup_". The '_' character (0x5F) sorts before 'g' (0x67). Searching by prefix has
     * to check both spellings to find all fan-group strings.
     */
    public static final int live_fansgroup_join_alert_message = 0x7f110f1d;
    public static final int live_fansgroup_lacking_yellowcoin = 0x7f110f1e;
    public static final int live_feed_apply_chat = 0x7f110f1f;
    /**
     * This constant uses "red_pack" and the ones after it use "redpack". The underscore version
     * sorts first, so it gets the lower value 0x7f110f20 and is kept apart from the
     * "live_fellow_redpack_" run.
     */
    public static final int live_fellow_red_pack_see_grab_pack = 0x7f110f20;
    public static final int live_fellow_redpack_anyone_can_send = 0x7f110f21;
    public static final int live_fellow_redpack_append = 0x7f110f22;
    public static final int live_fellow_redpack_append_red_pack = 0x7f110f23;
    public static final int live_fellow_redpack_append_success = 0x7f110f24;
    public static final int live_fellow_redpack_at_most_three_months = 0x7f110f25;
    public static final int live_fellow_redpack_back_to_wallet = 0x7f110f26;
    public static final int live_fellow_redpack_gift_red_packs = 0x7f110f27;
    public static final int live_fellow_redpack_gifts_count = 0x7f110f28;
    public static final int live_fellow_redpack_grabbed = 0x7f110f29;
    public static final int live_fellow_redpack_ks_coins_count = 0x7f110f2a;
    public static final int live_fellow_redpack_live_page_settings = 0x7f110f2b;
    public static final int live_fellow_redpack_no_history_records = 0x7f110f2c;
    public static final int live_fellow_redpack_no_one_grab = 0x7f110f2d;
    public static final int live_fellow_redpack_only_admin_can_send = 0x7f110f2e;
    public static final int live_fellow_redpack_panel_empty_tip = 0x7f110f2f;
    public static final int live_fellow_redpack_panel_history_label = 0x7f110f30;
    public static final int live_fellow_redpack_panel_item_gift_unit = 0x7f110f31;
    public static final int live_fellow_redpack_panel_rule_label = 0x7f110f32;
    public static final int live_fellow_redpack_panel_send_button = 0x7f110f33;
    public static final int live_fellow_redpack_percent_of_grabbed = 0x7f110f34;
    public static final int live_fellow_redpack_records_back_to_bag = 0x7f110f35;
    public static final int live_fellow_redpack_records_refund = 0x7f110f36;
    public static final int live_fellow_redpack_records_sent = 0x7f110f37;
    public static final int live_fellow_redpack_send = 0x7f110f38;
    public static final int live_fellow_redpack_send_success = 0x7f110f39;
    public static final int live_fellow_redpack_sent = 0x7f110f3a;
    public static final int live_fellow_redpack_settings = 0x7f110f3b;
    public static final int live_fellow_redpack_settings_audience = 0x7f110f3c;
    public static final int live_fellow_redpack_settings_description = 0x7f110f3d;
    public static final int live_fellow_redpack_sure_to_close = 0x7f110f3e;
    public static final int live_fellow_redpack_wait = 0x7f110f3f;
    public static final int live_first_recharge_dialog_button_text = 0x7f110f40;
    public static final int live_first_recharge_dialog_tip = 0x7f110f41;
    public static final int live_first_recharge_gift_dialog_tip = 0x7f110f42;
    public static final int live_first_recharge_gift_packet = 0x7f110f43;
    public static final int live_first_recharge_help_tip = 0x7f110f44;
    public static final int live_first_recharge_one_yuan = 0x7f110f45;
    public static final int live_first_recharge_origin_price = 0x7f110f46;
    public static final int live_first_share_feed = 0x7f110f47;
    public static final int live_float_window_guide_content = 0x7f110f48;
    public static final int live_float_window_guide_title = 0x7f110f49;
    public static final int live_floating_window_ask_content = 0x7f110f4a;
    public static final int live_floating_window_ask_title = 0x7f110f4b;
    public static final int live_floating_window_close_mention_known = 0x7f110f4c;
    public static final int live_floating_window_first_close_tip = 0x7f110f4d;
    public static final int live_floating_window_show_open = 0x7f110f4e;
    public static final int live_follow = 0x7f110f4f;
    public static final int live_follow_author_message_follow_also = 0x7f110f50;
    public static final int live_follow_author_message_follow_anchor = 0x7f110f51;
    public static final int live_follow_author_message_follow_you = 0x7f110f52;
    public static final int live_follow_card_followed_description = 0x7f110f53;
    public static final int live_follow_card_recommend_description = 0x7f110f54;
    public static final int live_forbid_comment = 0x7f110f55;
    public static final int live_forbid_comment_tips = 0x7f110f56;
    public static final int live_forbid_you_to_comment_toast = 0x7f110f57;
    public static final int live_forbidden_merchant_chat_description = 0x7f110f58;
    public static final int live_forbidden_merchant_confirm = 0x7f110f59;
    public static final int live_forbidden_merchant_pk_description = 0x7f110f5a;
    public static final int live_forbidden_merchant_title = 0x7f110f5b;
    /**
     * This name and live_guard_rule_content further down are separate constants with different
     * values (0x7f110f5c and 0x7f110fa9). Because of its spelling it sorts among the "live_g"
     * names before the "live_guard_" block.
     */
    public static final int live_gaurd_rule_title = 0x7f110f5c;
    public static final int live_gesture_brightness = 0x7f110f5d;
    public static final int live_gesture_browse_mode = 0x7f110f5e;
    public static final int live_gesture_volume = 0x7f110f5f;
    public static final int live_get_product_purchase_record_fail = 0x7f110f60;
    public static final int live_gift_alert_fans_group_level_tips = 0x7f110f61;
    public static final int live_gift_alert_join_fans_group = 0x7f110f62;
    public static final int live_gift_alert_join_fans_group_tips = 0x7f110f63;
    public static final int live_gift_alert_look_fans_group_detail = 0x7f110f64;
    public static final int live_gift_fans_group_level_not_enough = 0x7f110f65;
    public static final int live_gift_fans_group_tab = 0x7f110f66;
    public static final int live_gift_paint_count_max = 0x7f110f67;
    public static final int live_gift_paint_count_min = 0x7f110f68;
    public static final int live_gift_picker_others = 0x7f110f69;
    public static final int live_gift_prompt_title_face_gift = 0x7f110f6a;
    public static final int live_gift_send_button_guide = 0x7f110f6b;
    public static final int live_gift_send_to_title = 0x7f110f6c;
    public static final int live_gift_sender_top_description = 0x7f110f6d;
    public static final int live_gift_sender_top_effect = 0x7f110f6e;
    public static final int live_gift_sender_top_exhibition = 0x7f110f6f;
    public static final int live_gift_sender_top_expect = 0x7f110f70;
    public static final int live_gift_sender_top_introduction = 0x7f110f71;
    public static final int live_gift_sender_top_offline = 0x7f110f72;
    public static final int live_gift_sender_top_sub_introduction = 0x7f110f73;
    public static final int live_gift_sender_top_title = 0x7f110f74;
    /**
     * The name is used exactly as spelled. Any reference to this string goes through this field
     * name and value 0x7f110f75.
     */
    public static final int live_gift_shiled_tips = 0x7f110f75;
    public static final int live_gift_tab = 0x7f110f76;
    public static final int live_gift_to_audience = 0x7f110f77;
    public static final int live_gift_to_author = 0x7f110f78;
    public static final int live_gift_wheel_congratulate_noti = 0x7f110f79;
    public static final int live_gift_wheel_dialog_recharge_content = 0x7f110f7a;
    public static final int live_gift_wheel_dialog_recharge_title = 0x7f110f7b;
    public static final int live_gift_wheel_dialog_rule_go = 0x7f110f7c;
    public static final int live_gift_wheel_dialog_rule_sure = 0x7f110f7d;
    public static final int live_gift_wheel_dialog_rule_title = 0x7f110f7e;
    public static final int live_gift_wheel_dialog_tip1 = 0x7f110f7f;
    public static final int live_gift_wheel_dialog_tip2 = 0x7f110f80;
    public static final int live_gift_wheel_draw_record_title = 0x7f110f81;
    public static final int live_gift_wheel_draw_result_desc = 0x7f110f82;
    public static final int live_gift_wheel_draw_result_title = 0x7f110f83;
    public static final int live_gift_wheel_entrance_bubble_tips = 0x7f110f84;
    public static final int live_gift_wheel_entrance_title = 0x7f110f85;
    public static final int live_gift_wheel_expire_tip = 0x7f110f86;
    public static final int live_gift_wheel_get = 0x7f110f87;
    public static final int live_gift_wheel_get_lucky_star = 0x7f110f88;
    public static final int live_gift_wheel_get_lucky_star_detail = 0x7f110f89;
    public static final int live_gift_wheel_gift_value_toast = 0x7f110f8a;
    public static final int live_gift_wheel_packetgift_not_enough = 0x7f110f8b;
    public static final int live_gift_wheel_rank_empty_info = 0x7f110f8c;
    public static final int live_gift_wheel_rank_list_sub_title = 0x7f110f8d;
    public static final int live_gift_wheel_rank_list_title = 0x7f110f8e;
    public static final int live_gift_wheel_record_empty_info = 0x7f110f8f;
    public static final int live_gift_wheel_rule_introduce = 0x7f110f90;
    public static final int live_gift_wheel_send_luck = 0x7f110f91;
    public static final int live_gift_wheel_toolbar_package = 0x7f110f92;
    public static final int live_gift_wheel_toolbar_rank = 0x7f110f93;
    /**
     * The "live_giftwheel_" names come after all "live_gift_wheel_" names because '_' sorts before
     * 'w'. The two groups have separate values and are not interchangeable.
     */
    public static final int live_giftwheel_anchor_tip_1 = 0x7f110f94;
    public static final int live_giftwheel_anchor_tip_2 = 0x7f110f95;
    public static final int live_giftwheel_anchor_tip_3 = 0x7f110f96;
    public static final int live_giftwheel_anchor_tip_title = 0x7f110f97;
    /**
     * "live_git_" sorts after "live_giftwheel_" because 'f' comes before 't' at the fourth letter
     * of the word. So this constant follows the gift-wheel block.
     */
    public static final int live_git_pack_forever = 0x7f110f98;
    public static final int live_glasses_no_pair_record = 0x7f110f99;
    public static final int live_grab_arrow_red_packet = 0x7f110f9a;
    public static final int live_growth_red_pack_coin_tips = 0x7f110f9b;
    public static final int live_growth_red_pack_i_know = 0x7f110f9c;
    public static final int live_growth_red_pack_join_in = 0x7f110f9d;
    public static final int live_growth_red_pack_not_join = 0x7f110f9e;
    public static final int live_growth_red_pack_share_grab = 0x7f110f9f;
    public static final int live_growth_red_pack_share_subtitle = 0x7f110fa0;
    public static final int live_growth_red_pack_share_title = 0x7f110fa1;
    /**
     * "red_packet" sorts after every "red_pack_" name because '_' (0x5F) comes before 'e' (0x65).
     * That puts this constant at the end of the growth group.
     */
    public static final int live_growth_red_packet_preparing = 0x7f110fa2;
    public static final int live_guard_notice_button_already_known = 0x7f110fa3;
    public static final int live_guard_panel_countdown_content = 0x7f110fa4;
    public static final int live_guard_panel_countdown_prefix = 0x7f110fa5;
    public static final int live_guard_panel_load_fail_text = 0x7f110fa6;
    public static final int live_guard_panel_no_guard_desc = 0x7f110fa7;
    public static final int live_guard_panel_no_guard_title = 0x7f110fa8;
    public static final int live_guard_rule_content = 0x7f110fa9;
    public static final int live_guard_rule_dialog_content_text = 0x7f110faa;
    public static final int live_guess_bet = 0x7f110fab;
    public static final int live_guess_bet_all = 0x7f110fac;
    public static final int live_guess_bet_all_desc = 0x7f110fad;
    public static final int live_guess_bet_max_amount = 0x7f110fae;
    public static final int live_guess_bet_min_amount = 0x7f110faf;
    public static final int live_guess_bet_ok = 0x7f110fb0;
    public static final int live_guess_bet_result = 0x7f110fb1;
    public static final int live_guess_bet_result_desc = 0x7f110fb2;
    public static final int live_guess_bet_success = 0x7f110fb3;
    public static final int live_guess_bet_total_income = 0x7f110fb4;
    public static final int live_guess_current_odds = 0x7f110fb5;
    public static final int live_guess_current_odds_desc = 0x7f110fb6;
    public static final int live_guess_joined_history = 0x7f110fb7;
    public static final int live_guess_kshell_lack = 0x7f110fb8;
    public static final int live_guess_kwai_coin = 0x7f110fb9;
    /**
     * This differs from live_guess_kwai_coin only by the trailing "s", and its value is one higher
     * (0x7f110fba and 0x7f110fb9). Choosing the wrong one loads a different string resource
     * without any error.
     */
    public static final int live_guess_kwai_coins = 0x7f110fba;
    public static final int live_guess_my_answer = 0x7f110fbb;
    public static final int live_guess_my_record = 0x7f110fbc;
    public static final int live_guess_not_bet = 0x7f110fbd;
    public static final int live_guess_odds = 0x7f110fbe;
    public static final int live_guess_result_detail = 0x7f110fbf;
    public static final int live_guess_result_invalid = 0x7f110fc0;
    public static final int live_guess_result_lose = 0x7f110fc1;
    public static final int live_guess_result_win = 0x7f110fc2;
    public static final int live_guess_return_kshell = 0x7f110fc3;
    public static final int live_guess_rule = 0x7f110fc4;
    public static final int live_guess_stop_after = 0x7f110fc5;
    public static final int live_guess_stopped = 0x7f110fc6;
    public static final int live_guess_tip_text = 0x7f110fc7;
    public static final int live_guess_vote_count = 0x7f110fc8;
    public static final int live_guess_win_amount = 0x7f110fc9;
    /**
     * The "live_gzone_" group starts here and runs to the end of the class. Its values continue
     * the same sequence without a break.
     */
    public static final int live_gzone_activity_banner_packup = 0x7f110fca;
    public static final int live_gzone_activity_follow_guide_success = 0x7f110fcb;
    public static final int live_gzone_activity_follow_guide_title = 0x7f110fcc;
    public static final int live_gzone_appoint_error_retry = 0x7f110fcd;
    public static final int live_gzone_appoint_game_calendar_title = 0x7f110fce;
    public static final int live_gzone_barrage_setting_close_toast = 0x7f110fcf;
    public static final int live_gzone_barrage_setting_full_toast = 0x7f110fd0;
    public static final int live_gzone_barrage_setting_top_toast = 0x7f110fd1;
    public static final int live_gzone_calendar_notification = 0x7f110fd2;
    public static final int live_gzone_calendar_open_tip = 0x7f110fd3;
    public static final int live_gzone_change_quality = 0x7f110fd4;
    public static final int live_gzone_change_to_portrait_message = 0x7f110fd5;
    public static final int live_gzone_clip_30s_generated = 0x7f110fd6;
    public static final int live_gzone_clip_download_done = 0x7f110fd7;
    public static final int live_gzone_clip_download_failed = 0x7f110fd8;
    public static final int live_gzone_clip_downloading_tip = 0x7f110fd9;
    public static final int live_gzone_clip_exit_prompt = 0x7f110fda;
    public static final int live_gzone_clip_first_publish = 0x7f110fdb;
    public static final int live_gzone_clip_generated = 0x7f110fdc;
    public static final int live_gzone_clip_live_end_prompt = 0x7f110fdd;
    public static final int live_gzone_clip_tip = 0x7f110fde;
    public static final int live_gzone_clip_to_local = 0x7f110fdf;
    /**
     * The "_2" suffix is part of the name. No other constant in this class carries the same name
     * without it.
     */
    public static final int live_gzone_clip_wonderful_moment_guide_2 = 0x7f110fe0;
    public static final int live_gzone_comment_lottery_forbid = 0x7f110fe1;
    public static final int live_gzone_comment_new_message = 0x7f110fe2;
    public static final int live_gzone_emotion_unlock = 0x7f110fe3;
    public static final int live_gzone_emotion_unlock_confirm = 0x7f110fe4;
    public static final int live_gzone_emotion_unlock_failed = 0x7f110fe5;
    public static final int live_gzone_emotion_unlock_failed_title = 0x7f110fe6;
    public static final int live_gzone_emotion_unlock_now = 0x7f110fe7;
    public static final int live_gzone_emotion_unlock_success = 0x7f110fe8;
    public static final int live_gzone_emotion_unlock_title = 0x7f110fe9;
    public static final int live_gzone_emotion_unlocked = 0x7f110fea;
    public static final int live_gzone_enhance_intimacy_value = 0x7f110feb;
    public static final int live_gzone_exclusive_license = 0x7f110fec;
    public static final int live_gzone_fans_empty_no_fans_group = 0x7f110fed;
    public static final int live_gzone_fans_group_tasks = 0x7f110fee;
    public static final int live_gzone_fans_intimate_value = 0x7f110fef;
    public static final int live_gzone_fans_rank_no_more = 0x7f110ff0;
    public static final int live_gzone_favorite_tip = 0x7f110ff1;
    public static final int live_gzone_fullscreen_follow_tip = 0x7f110ff2;
    public static final int live_gzone_game_promotion_download_begin = 0x7f110ff3;
    public static final int live_gzone_game_promotion_popup_title = 0x7f110ff4;
    public static final int live_gzone_guess_report_popup_text = 0x7f110ff5;
    public static final int live_gzone_guess_report_success = 0x7f110ff6;
    public static final int live_gzone_guess_report_text = 0x7f110ff7;
    public static final int live_gzone_guess_report_text_link = 0x7f110ff8;
    public static final int live_gzone_guess_reported = 0x7f110ff9;
    public static final int live_gzone_guess_tip_navigation = 0x7f110ffa;
    public static final int live_gzone_guess_tip_option = 0x7f110ffb;
    public static final int live_gzone_join_fans_group = 0x7f110ffc;
    public static final int live_gzone_late_night = 0x7f110ffd;
    public static final int live_gzone_lottery_combo = 0x7f110ffe;
    public static final int live_gzone_lottery_condition_all = 0x7f110fff;
    /**
     * The entry index here goes from 0x0fff to 0x1000 (0x7f110fff + 1 = 0x7f111000). It stays in
     * the low 16 bits, so the 0x7f11 prefix is unchanged and nothing about this constant differs
     * from its neighbours.
     */
    public static final int live_gzone_lottery_condition_fans = 0x7f111000;
    public static final int live_gzone_lottery_condition_follow = 0x7f111001;
    public static final int live_gzone_lottery_fans_free_now = 0x7f111002;
    public static final int live_gzone_lottery_finished_toast = 0x7f111003;
    public static final int live_gzone_lottery_follow_anchor = 0x7f111004;
    public static final int live_gzone_lottery_follow_tips = 0x7f111005;
    public static final int live_gzone_lottery_free = 0x7f111006;
    public static final int live_gzone_lottery_free_for_fans = 0x7f111007;
    public static final int live_gzone_lottery_free_limit_tips = 0x7f111008;
    public static final int live_gzone_lottery_free_now = 0x7f111009;
    public static final int live_gzone_lottery_join_fans_tips = 0x7f11100a;
    public static final int live_gzone_lottery_join_promptly = 0x7f11100b;
    public static final int live_gzone_lottery_lack_kshell_coin = 0x7f11100c;
    public static final int live_gzone_lottery_myself = 0x7f11100d;
    public static final int live_gzone_lottery_need_follow = 0x7f11100e;
    public static final int live_gzone_lottery_prize = 0x7f11100f;
    public static final int live_gzone_lottery_result = 0x7f111010;
    public static final int live_gzone_lottery_result_title = 0x7f111011;
    public static final int live_gzone_lottery_running = 0x7f111012;
    public static final int live_gzone_lottery_say_something = 0x7f111013;
    public static final int live_gzone_lottery_send_comment = 0x7f111014;
    public static final int live_gzone_lottery_title = 0x7f111015;
    public static final int live_gzone_no_rank_info = 0x7f111016;
    public static final int live_gzone_rank = 0x7f111017;
    public static final int live_gzone_rank_audience = 0x7f111018;
    /**
     * Last constant. The block runs from 0x7f110eba to 0x7f111019, which is 0x1019 - 0x0eba + 1 =
     * 0x160 = 352 ids, one for each field, with no gaps or repeats.
     */
    public static final int live_gzone_rank_contribution = 0x7f111019;
}
