package app.resources.strings4;

// Public constants that map live-room string resource names to their ids.
public final class StringIds {
    
    /**
     * Every value here is a compile-time constant, so javac copies it into each class that reads
     * it, and it can serve as a switch case label. After a number changes, every user must be
     * recompiled or it keeps the old id. The ids run without gaps from 2131825028 here to
     * 2131825395 at the last constant, which is 368 names. Each id is one higher than the one
     * before, and ids follow the sorted order of the names, so no two names share an id. Adding a
     * name in the middle shifts every later id up by one.
     */
    public static final int live_pet_anchor_duration_task_reward = 2131825028;
    
    public static final int live_pet_anchor_erarn_food_title = 2131825029;
    
    public static final int live_pet_audience_duration_task = 2131825030;
    
    public static final int live_pet_audience_erarn_food_title = 2131825031;
    
    public static final int live_pet_audience_total_food_title = 2131825032;
    
    public static final int live_pet_backpack_coupon_expired = 2131825033;
    
    public static final int live_pet_bag_card_button_history = 2131825034;
    
    public static final int live_pet_bag_card_button_usable = 2131825035;
    
    public static final int live_pet_bag_coupon_default_click_tip = 2131825036;
    
    public static final int live_pet_bag_coupon_due_text = 2131825037;
    
    public static final int live_pet_bag_coupon_use_toast = 2131825038;
    
    public static final int live_pet_bag_coupon_used_tag = 2131825039;
    
    public static final int live_pet_birthday_title = 2131825040;
    
    public static final int live_pet_close_pet = 2131825041;
    
    public static final int live_pet_common_network_error_title = 2131825042;
    
    public static final int live_pet_confirm_close_pet = 2131825043;
    
    public static final int live_pet_contribution_list_daily = 2131825044;
    
    public static final int live_pet_contribution_list_titile = 2131825045;
    
    public static final int live_pet_contribution_list_weekly = 2131825046;
    
    public static final int live_pet_erarn_food_title = 2131825047;
    
    /**
     * live_pet_feed_all (2131825048) sorts ahead of live_pet_feedall_dialog_confirm_cancel
     * (2131825049) because '_' sorts below 'a'.
     */
    public static final int live_pet_feed_all = 2131825048;
    
    public static final int live_pet_feedall_dialog_confirm_cancel = 2131825049;
    
    public static final int live_pet_feedall_dialog_confirm_ok = 2131825050;
    
    public static final int live_pet_feedall_dialog_confirm_title = 2131825051;
    
    public static final int live_pet_food_anchor_duration_task = 2131825052;
    
    public static final int live_pet_food_today_earn = 2131825053;
    
    public static final int live_pet_growth_title = 2131825054;
    
    public static final int live_pet_level_update_dialog_btn_title = 2131825055;
    
    public static final int live_pet_level_update_dialog_desc = 2131825056;
    
    public static final int live_pet_level_update_dialog_title = 2131825057;
    
    public static final int live_pet_maritalstatus_title = 2131825058;
    
    public static final int live_pet_mins_seconds = 2131825059;
    
    public static final int live_pet_model_file_deleted_tips = 2131825060;
    
    public static final int live_pet_no_contributor = 2131825061;
    
    public static final int live_pet_not_support_in_this_mode = 2131825062;
    
    public static final int live_pet_panel_audience_feed_tip = 2131825063;
    
    public static final int live_pet_panel_bag_title = 2131825064;
    
    public static final int live_pet_panel_clap_tips = 2131825065;
    
    public static final int live_pet_panel_feed_tip = 2131825066;
    
    public static final int live_pet_panel_gain_food_audience_tip = 2131825067;
    
    public static final int live_pet_panel_gain_food_tip = 2131825068;
    
    public static final int live_pet_panel_outdate_food_days_tip = 2131825069;
    
    public static final int live_pet_panel_outdate_food_today_tip = 2131825070;
    
    public static final int live_pet_panel_premonth_outdate_food_tip = 2131825071;
    
    public static final int live_pet_panel_say_hello_tips = 2131825072;
    
    public static final int live_pet_rank_list_title = 2131825073;
    
    public static final int live_pet_ranking_segment_followed = 2131825074;
    
    public static final int live_pet_ranking_segment_friend = 2131825075;
    
    public static final int live_pet_show_self_pet_as_audience = 2131825076;
    
    public static final int live_pet_skill_title = 2131825077;
    
    public static final int live_pet_social_addfriend_search_empty = 2131825078;
    
    public static final int live_pet_social_card_empty_content = 2131825079;
    
    public static final int live_pet_social_card_emtpy_add_button = 2131825080;
    
    public static final int live_pet_social_card_host_title = 2131825081;
    
    public static final int live_pet_social_card_row_button_defriend = 2131825082;
    
    public static final int live_pet_social_card_row_intimacy_desc = 2131825083;
    
    public static final int live_pet_social_empty_addfriend_desc = 2131825084;
    
    public static final int live_pet_social_main_title = 2131825085;
    
    public static final int live_pet_social_unlock_tips = 2131825086;
    
    public static final int live_pet_task_continue_watch = 2131825087;
    
    public static final int live_pet_upgrade_detail = 2131825088;
    
    public static final int live_pet_upgrade_mission_music = 2131825089;
    
    public static final int live_pet_upgrade_mission_music_detail = 2131825090;
    
    public static final int live_pet_upgrade_mission_pk = 2131825091;
    
    public static final int live_pet_upgrade_mission_pk_detail = 2131825092;
    
    public static final int live_pet_upgrade_mission_wake_up = 2131825093;
    
    public static final int live_pet_upgrade_mission_wake_up_detail = 2131825094;
    
    public static final int live_pet_upgrade_now = 2131825095;
    
    public static final int live_pet_upgrade_progress = 2131825096;
    
    public static final int live_pet_upgrade_title = 2131825097;
    
    /**
     * The bare live_pk takes the lowest id of the live_pk names, 2131825098, because a name sorts
     * before every longer name that begins with it.
     */
    public static final int live_pk = 2131825098;
    
    public static final int live_pk_abnormal_end = 2131825099;
    
    public static final int live_pk_accept = 2131825100;
    
    public static final int live_pk_again = 2131825101;
    
    public static final int live_pk_already_set_detest = 2131825102;
    
    public static final int live_pk_back_to_cancel_matching = 2131825103;
    
    public static final int live_pk_be_punishe = 2131825104;
    
    /**
     * The best-of ids follow name order, not round count: five is 2131825105, one is 2131825108
     * and three is 2131825109. One of them cannot be computed from another.
     */
    public static final int live_pk_best_of_five = 2131825105;
    
    public static final int live_pk_best_of_five_rule = 2131825106;
    
    public static final int live_pk_best_of_five_rule_tips = 2131825107;
    
    public static final int live_pk_best_of_one = 2131825108;
    
    public static final int live_pk_best_of_three = 2131825109;
    
    public static final int live_pk_best_of_three_rule = 2131825110;
    
    public static final int live_pk_best_of_three_rule_tip = 2131825111;
    
    public static final int live_pk_change_match_mode = 2131825112;
    
    public static final int live_pk_change_match_mode_bubble_tips = 2131825113;
    
    public static final int live_pk_change_mode_only_once = 2131825114;
    
    public static final int live_pk_click_to_change_match_mode = 2131825115;
    
    public static final int live_pk_click_to_see_score_details = 2131825116;
    
    public static final int live_pk_comment_record_disable = 2131825117;
    
    public static final int live_pk_communicate_other = 2131825118;
    
    public static final int live_pk_communication_time = 2131825119;
    
    public static final int live_pk_confirm_end_in_advance = 2131825120;
    
    public static final int live_pk_connecting = 2131825121;
    
    public static final int live_pk_disable_format_change_end = 2131825122;
    
    public static final int live_pk_district_rank_entrance = 2131825123;
    
    public static final int live_pk_end = 2131825124;
    
    public static final int live_pk_end_content = 2131825125;
    
    public static final int live_pk_end_in_advance_used_up = 2131825126;
    
    public static final int live_pk_ended_by_peer_manually = 2131825127;
    
    public static final int live_pk_ended_by_peer_network = 2131825128;
    
    public static final int live_pk_first_blood_tip = 2131825129;
    
    public static final int live_pk_format_unsupport_change = 2131825130;
    
    public static final int live_pk_friend_busy_try_again_later = 2131825131;
    
    public static final int live_pk_friend_match = 2131825132;
    
    public static final int live_pk_friend_match_des = 2131825133;
    
    public static final int live_pk_friend_rule_title = 2131825134;
    
    public static final int live_pk_game = 2131825135;
    
    public static final int live_pk_game_abort = 2131825136;
    
    public static final int live_pk_game_add_tip = 2131825137;
    
    public static final int live_pk_game_begin_with_countdown = 2131825138;
    
    public static final int live_pk_game_counterpart_download_false = 2131825139;
    
    public static final int live_pk_game_counterpart_unsupport = 2131825140;
    
    public static final int live_pk_game_counterpart_v_unsupport = 2131825141;
    
    public static final int live_pk_game_download = 2131825142;
    
    public static final int live_pk_game_download_fail = 2131825143;
    
    public static final int live_pk_game_download_flase = 2131825144;
    
    public static final int live_pk_game_duration_tip = 2131825145;
    
    public static final int live_pk_game_empty = 2131825146;
    
    public static final int live_pk_game_entrance_tip = 2131825147;
    
    public static final int live_pk_game_final_time = 2131825148;
    
    public static final int live_pk_game_invite_refused = 2131825149;
    
    public static final int live_pk_game_invite_sended = 2131825150;
    
    public static final int live_pk_game_invite_subtitle = 2131825151;
    
    public static final int live_pk_game_invite_title = 2131825152;
    
    public static final int live_pk_game_list_title = 2131825153;
    
    public static final int live_pk_game_lose_tip = 2131825154;
    
    public static final int live_pk_game_magic_face_disabled = 2131825155;
    
    public static final int live_pk_game_phonemodel_unsupport = 2131825156;
    
    public static final int live_pk_game_rule = 2131825157;
    
    public static final int live_pk_game_start_after_time = 2131825158;
    
    public static final int live_pk_game_start_tip = 2131825159;
    
    public static final int live_pk_game_time_unenough = 2131825160;
    
    public static final int live_pk_game_tip = 2131825161;
    
    public static final int live_pk_game_title = 2131825162;
    
    public static final int live_pk_game_won_tip = 2131825163;
    
    public static final int live_pk_gaming = 2131825164;
    
    public static final int live_pk_general_connecting = 2131825165;
    
    public static final int live_pk_guide_tip_district_rank_tab = 2131825166;
    
    public static final int live_pk_guide_tip_text = 2131825167;
    
    public static final int live_pk_help_optimize_strategy = 2131825168;
    
    public static final int live_pk_history_never_match = 2131825169;
    
    public static final int live_pk_history_report = 2131825170;
    
    public static final int live_pk_history_title = 2131825171;
    
    public static final int live_pk_hourly_rank = 2131825172;
    
    public static final int live_pk_hourly_rank_empty_tip = 2131825173;
    
    public static final int live_pk_hourly_rank_introduce = 2131825174;
    
    public static final int live_pk_interest_emoji_error = 2131825175;
    
    public static final int live_pk_interest_enter = 2131825176;
    
    public static final int live_pk_interest_exists = 2131825177;
    
    public static final int live_pk_interest_max_tags = 2131825178;
    
    public static final int live_pk_interest_tag_hint = 2131825179;
    
    public static final int live_pk_interest_title = 2131825180;
    
    public static final int live_pk_invitation_entrance_notice = 2131825181;
    
    public static final int live_pk_invitation_invite_other_anchor = 2131825182;
    
    public static final int live_pk_invitation_invite_success = 2131825183;
    
    public static final int live_pk_invitation_setting_forbid = 2131825184;
    
    public static final int live_pk_invitation_title = 2131825185;
    
    public static final int live_pk_invite = 2131825186;
    
    public static final int live_pk_invite_friends = 2131825187;
    
    public static final int live_pk_invite_other_friends = 2131825188;
    
    public static final int live_pk_invited_from_district_rank = 2131825189;
    
    public static final int live_pk_invited_pk = 2131825190;
    
    public static final int live_pk_loser_end_hint = 2131825191;
    
    public static final int live_pk_magic_gift_wont_be_drawn = 2131825192;
    
    public static final int live_pk_match = 2131825193;
    
    public static final int live_pk_match_timeout = 2131825194;
    
    public static final int live_pk_match_waiting_text = 2131825195;
    
    public static final int live_pk_matching = 2131825196;
    
    public static final int live_pk_matching_players = 2131825197;
    
    public static final int live_pk_more_format = 2131825198;
    
    public static final int live_pk_more_interesting = 2131825199;
    
    public static final int live_pk_mute_remote_tips = 2131825200;
    
    public static final int live_pk_mute_retry_later = 2131825201;
    
    public static final int live_pk_mvp_choose_evdelia_action = 2131825202;
    
    public static final int live_pk_mvp_choose_evdelia_description = 2131825203;
    
    public static final int live_pk_mvp_choose_evdelia_tips = 2131825204;
    
    public static final int live_pk_mvp_choose_evdelia_title = 2131825205;
    
    public static final int live_pk_nearby_match = 2131825206;
    
    public static final int live_pk_nearby_match_des = 2131825207;
    
    public static final int live_pk_nearby_moved_tip = 2131825208;
    
    public static final int live_pk_no_friend_tip = 2131825209;
    
    public static final int live_pk_no_invitation = 2131825210;
    
    public static final int live_pk_no_recommend = 2131825211;
    
    public static final int live_pk_other_apply_to_change_match_mode = 2131825212;
    
    public static final int live_pk_other_reject_change_match_mode = 2131825213;
    
    public static final int live_pk_peer_busy = 2131825214;
    
    public static final int live_pk_penalty_time = 2131825215;
    
    public static final int live_pk_pk_end = 2131825216;
    
    public static final int live_pk_pking = 2131825217;
    
    public static final int live_pk_preparing = 2131825218;
    
    public static final int live_pk_pull_to_see_more_recommend = 2131825219;
    
    public static final int live_pk_punish_end_count_down = 2131825220;
    
    public static final int live_pk_punish_other = 2131825221;
    
    public static final int live_pk_punish_other_tips = 2131825222;
    
    public static final int live_pk_random_match = 2131825223;
    
    public static final int live_pk_random_match_des = 2131825224;
    
    public static final int live_pk_random_other = 2131825225;
    
    public static final int live_pk_rank_again_button = 2131825226;
    
    public static final int live_pk_rank_combo_win_tab = 2131825227;
    
    public static final int live_pk_rank_display_rank_label = 2131825228;
    
    public static final int live_pk_rank_display_score_label = 2131825229;
    
    public static final int live_pk_rank_end_audience_prefix = 2131825230;
    
    public static final int live_pk_rank_end_total_score = 2131825231;
    
    public static final int live_pk_rank_game = 2131825232;
    
    public static final int live_pk_rank_game_count_label = 2131825233;
    
    public static final int live_pk_rank_index = 2131825234;
    
    public static final int live_pk_rank_jump_ta_live_room = 2131825235;
    
    public static final int live_pk_rank_last_week_top_ten_tab = 2131825236;
    
    public static final int live_pk_rank_list_no_user = 2131825237;
    
    public static final int live_pk_rank_list_score_label = 2131825238;
    
    public static final int live_pk_rank_list_this_week_tab = 2131825239;
    
    public static final int live_pk_rank_matching = 2131825240;
    
    public static final int live_pk_rank_no_rank_index = 2131825241;
    
    public static final int live_pk_rank_no_score_records = 2131825242;
    
    public static final int live_pk_rank_pk_not_available_toast = 2131825243;
    
    public static final int live_pk_rank_pking_advance = 2131825244;
    
    public static final int live_pk_rank_pking_even = 2131825245;
    
    public static final int live_pk_rank_pking_lose = 2131825246;
    
    public static final int live_pk_rank_rank_index = 2131825247;
    
    public static final int live_pk_rank_rule_introduction = 2131825248;
    
    public static final int live_pk_rank_score_records = 2131825249;
    
    public static final int live_pk_rank_show_one_month = 2131825250;
    
    public static final int live_pk_rank_winning_streak_label = 2131825251;
    
    public static final int live_pk_reject = 2131825252;
    
    public static final int live_pk_result_draw = 2131825253;
    
    public static final int live_pk_result_punish = 2131825254;
    
    /**
     * live_pk_round_1 through live_pk_round_5 hold 2131825255 to 2131825259, so round n currently
     * equals live_pk_round_1 + n - 1 (round 3 gives 2131825257). That stays true only while no
     * name sorts between them, so reading the named constant is the dependable way.
     */
    public static final int live_pk_round_1 = 2131825255;
    
    public static final int live_pk_round_2 = 2131825256;
    
    public static final int live_pk_round_3 = 2131825257;
    
    public static final int live_pk_round_4 = 2131825258;
    
    public static final int live_pk_round_5 = 2131825259;
    
    public static final int live_pk_round_not_started = 2131825260;
    
    public static final int live_pk_see_recommend_anchors = 2131825261;
    
    public static final int live_pk_set_detest_success = 2131825262;
    
    public static final int live_pk_standard = 2131825263;
    
    public static final int live_pk_standard_name = 2131825264;
    
    public static final int live_pk_standard_popup_agree = 2131825265;
    
    public static final int live_pk_standard_popup_content = 2131825266;
    
    public static final int live_pk_standard_popup_title = 2131825267;
    
    public static final int live_pk_talent_match = 2131825268;
    
    public static final int live_pk_talent_match_des = 2131825269;
    
    public static final int live_pk_timeout = 2131825270;
    
    public static final int live_pk_unmute_remote_tips = 2131825271;
    
    public static final int live_pk_watting_for_agree_change_mode = 2131825272;
    
    /**
     * The live_play_ names start at 2131825273, right after the last live_pk_ id (2131825272). All
     * prefixes share one sequence, so no prefix owns a reserved range of ids.
     */
    public static final int live_play_bottom_item_admin = 2131825273;
    
    public static final int live_play_cancel = 2131825274;
    
    public static final int live_play_continue = 2131825275;
    
    /**
     * live_play_continue (2131825275) comes before live_playing_bgm (2131825276) because '_' (95)
     * sorts below 'i' (105).
     */
    public static final int live_playing_bgm = 2131825276;
    
    public static final int live_prepare_earymoney_setdown = 2131825277;
    
    public static final int live_prepare_number_viewers = 2131825278;
    
    public static final int live_prepare_type_audio = 2131825279;
    
    public static final int live_prepare_type_live_video = 2131825280;
    
    public static final int live_prepare_type_voice_party = 2131825281;
    
    public static final int live_private_input_password_failed = 2131825282;
    
    public static final int live_private_input_passwrod = 2131825283;
    
    public static final int live_private_no_private_authority = 2131825284;
    
    public static final int live_private_setting_complete = 2131825285;
    
    public static final int live_private_setting_config_none = 2131825286;
    
    public static final int live_private_setting_config_profile = 2131825287;
    
    public static final int live_private_setting_password = 2131825288;
    
    public static final int live_private_setting_password_success = 2131825289;
    
    public static final int live_private_setting_valid_period = 2131825290;
    
    public static final int live_private_should_input_password = 2131825291;
    
    public static final int live_private_type_all = 2131825292;
    
    public static final int live_private_type_none = 2131825293;
    
    public static final int live_private_type_profile = 2131825294;
    
    public static final int live_private_type_profile_tip = 2131825295;
    
    public static final int live_private_view_scope = 2131825296;
    
    public static final int live_private_view_scope_tip = 2131825297;
    
    public static final int live_prize_gift_tab = 2131825298;
    
    public static final int live_product_browse = 2131825299;
    
    public static final int live_product_open = 2131825300;
    
    public static final int live_product_order = 2131825301;
    
    public static final int live_product_purchasing_record = 2131825302;
    
    public static final int live_profile_anchor_visit_profile_tips = 2131825303;
    
    public static final int live_profile_fansclub_members = 2131825304;
    
    public static final int live_profile_join_fansclub = 2131825305;
    
    public static final int live_profile_likes = 2131825306;
    
    public static final int live_profile_receive_gifts = 2131825307;
    
    public static final int live_profile_toast_receive_likes = 2131825308;
    
    public static final int live_profile_unavailable = 2131825309;
    
    public static final int live_profit_base_profit_label = 2131825310;
    
    public static final int live_profit_base_profit_tip_label = 2131825311;
    
    public static final int live_profit_extra_count_suffix_label = 2131825312;
    
    public static final int live_profit_extra_profit_count_prefix = 2131825313;
    
    public static final int live_profit_extra_profit_label = 2131825314;
    
    public static final int live_profit_extra_profit_tip_label = 2131825315;
    
    public static final int live_promote_detail_board_title = 2131825316;
    
    public static final int live_promotion = 2131825317;
    
    public static final int live_promotion_board_accept_button = 2131825318;
    
    public static final int live_promotion_board_countdown = 2131825319;
    
    public static final int live_promotion_board_duration = 2131825320;
    
    public static final int live_promotion_board_goal = 2131825321;
    
    public static final int live_promotion_board_goal_achieved = 2131825322;
    
    public static final int live_promotion_board_guidance = 2131825323;
    
    /**
     * The three process steps hold 2131825324 to 2131825326 in step order only because their
     * digits sort that way. A step10 name would sort after step1 and before step2 and take
     * 2131825325.
     */
    public static final int live_promotion_board_process_step1 = 2131825324;
    
    public static final int live_promotion_board_process_step2 = 2131825325;
    
    public static final int live_promotion_board_process_step3 = 2131825326;
    
    public static final int live_promotion_board_process_title = 2131825327;
    
    public static final int live_promotion_board_reject_button = 2131825328;
    
    public static final int live_promotion_board_result_title = 2131825329;
    
    public static final int live_promotion_board_reward = 2131825330;
    
    public static final int live_promotion_board_reward_get = 2131825331;
    
    public static final int live_promotion_board_reward_unit = 2131825332;
    
    public static final int live_promotion_board_rules = 2131825333;
    
    public static final int live_promotion_board_specification_rule = 2131825334;
    
    public static final int live_promotion_board_specification_tip = 2131825335;
    
    public static final int live_promotion_board_specification_title = 2131825336;
    
    public static final int live_promotion_board_status_complete = 2131825337;
    
    public static final int live_promotion_board_status_generate = 2131825338;
    
    public static final int live_promotion_board_status_normal = 2131825339;
    
    public static final int live_promotion_board_status_over = 2131825340;
    
    public static final int live_promotion_board_status_poor = 2131825341;
    
    public static final int live_promotion_board_status_poor_v2 = 2131825342;
    
    public static final int live_promotion_board_tag = 2131825343;
    
    public static final int live_promotion_board_tips1 = 2131825344;
    
    public static final int live_promotion_board_tips2 = 2131825345;
    
    public static final int live_promotion_board_title = 2131825346;
    
    public static final int live_promotion_card_button_content = 2131825347;
    
    public static final int live_promotion_card_content = 2131825348;
    
    public static final int live_promotion_card_text_content_v2 = 2131825349;
    
    public static final int live_promotion_card_title = 2131825350;
    
    public static final int live_promotion_card_title_v2 = 2131825351;
    
    public static final int live_promotion_coupon_end_time = 2131825352;
    
    public static final int live_promotion_end_msg = 2131825353;
    
    public static final int live_promotion_fans_follow_boost_tip = 2131825354;
    
    public static final int live_promotion_join = 2131825355;
    
    public static final int live_promotion_most_reward_tip_label = 2131825356;
    
    public static final int live_promotion_records = 2131825357;
    
    public static final int live_promotion_suspend_1 = 2131825358;
    
    public static final int live_promotion_task = 2131825359;
    
    public static final int live_promotion_task_duration = 2131825360;
    
    public static final int live_promotion_task_duration_unit_min = 2131825361;
    
    public static final int live_promotion_tips_ongoing = 2131825362;
    
    public static final int live_promotion_tips_over = 2131825363;
    
    public static final int live_promotion_tips_poor = 2131825364;
    
    public static final int live_promotion_tips_req = 2131825365;
    
    public static final int live_promotion_toast_accept = 2131825366;
    
    public static final int live_promotion_toast_complete = 2131825367;
    
    public static final int live_promotion_toast_over = 2131825368;
    
    public static final int live_promotion_toast_poor = 2131825369;
    
    public static final int live_promotion_toast_reject = 2131825370;
    
    public static final int live_promotion_toast_reward_received = 2131825371;
    
    public static final int live_promotion_toast_timeout = 2131825372;
    
    public static final int live_pull_shop_empty = 2131825373;
    
    public static final int live_punish_title = 2131825374;
    
    public static final int live_push_add_on_back_message = 2131825375;
    
    public static final int live_push_close_all_promotion_cost = 2131825376;
    
    public static final int live_push_close_gift_promotion_cost = 2131825377;
    
    public static final int live_push_close_gift_promotion_tip = 2131825378;
    
    public static final int live_push_close_promotion_cost = 2131825379;
    
    public static final int live_push_close_promotion_tip = 2131825380;
    
    public static final int live_push_shop_add = 2131825381;
    
    public static final int live_push_shop_empty = 2131825382;
    
    public static final int live_quality_toast = 2131825383;
    
    public static final int live_quantity = 2131825384;
    
    /**
     * The live_quiz2_ names come before the live_quiz_ names because sorting goes by character
     * code, and '2' (50) is below '_' (95). Both live_quiz2_ constants (2131825385, 2131825386)
     * therefore hold lower ids than every live_quiz_ constant.
     */
    public static final int live_quiz2_invitation_code_invalid = 2131825385;
    
    public static final int live_quiz2_revive_card = 2131825386;
    
    public static final int live_quiz_award_ratio_desc = 2131825387;
    
    public static final int live_quiz_award_ratio_label = 2131825388;
    
    public static final int live_quiz_award_shared_num_of_people = 2131825389;
    
    public static final int live_quiz_award_unit_w_yuan = 2131825390;
    
    public static final int live_quiz_award_unit_yuan = 2131825391;
    
    public static final int live_quiz_bad_network = 2131825392;
    
    public static final int live_quiz_bonus_already_times = 2131825393;
    
    public static final int live_quiz_bonus_send_to_my_wallet = 2131825394;
    
    /**
     * The last id is 15,658,252 below Integer.MAX_VALUE (2147483647), so every value here is a
     * positive int.
     */
    public static final int live_quiz_cannot_answer_description = 2131825395;
    
}
