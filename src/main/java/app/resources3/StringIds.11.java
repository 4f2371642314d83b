package app.resources3;

// Resource IDs of UI strings for live pets, PK, private rooms, promotions, profits and quizzes.
public final class StringIds {
    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant:
     * javac copies the number into each class that reads it instead of reading this field at run
     * time. If these numbers are regenerated with different values, every class that uses them
     * must be recompiled as well. Otherwise it keeps passing the old number to Android resource
     * lookups and gets a different string or a Resources.NotFoundException.
     */
    public static final int live_pet_anchor_erarn_food_title=0x7f111185;
    public static final int live_pet_audience_duration_task=0x7f111186;
    public static final int live_pet_audience_erarn_food_title=0x7f111187;
    public static final int live_pet_audience_total_food_title=0x7f111188;
    public static final int live_pet_backpack_coupon_expired=0x7f111189;
    public static final int live_pet_bag_card_button_history=0x7f11118a;
    public static final int live_pet_bag_card_button_usable=0x7f11118b;
    public static final int live_pet_bag_coupon_default_click_tip=0x7f11118c;
    public static final int live_pet_bag_coupon_due_text=0x7f11118d;
    public static final int live_pet_bag_coupon_use_toast=0x7f11118e;
    public static final int live_pet_bag_coupon_used_tag=0x7f11118f;
    public static final int live_pet_birthday_title=0x7f111190;
    public static final int live_pet_close_pet=0x7f111191;
    public static final int live_pet_common_network_error_title=0x7f111192;
    public static final int live_pet_confirm_close_pet=0x7f111193;
    public static final int live_pet_contribution_list_daily=0x7f111194;
    public static final int live_pet_contribution_list_titile=0x7f111195;
    public static final int live_pet_contribution_list_weekly=0x7f111196;
    public static final int live_pet_erarn_food_title=0x7f111197;
    public static final int live_pet_feed_all=0x7f111198;
    public static final int live_pet_feedall_dialog_confirm_cancel=0x7f111199;
    public static final int live_pet_feedall_dialog_confirm_ok=0x7f11119a;
    public static final int live_pet_feedall_dialog_confirm_title=0x7f11119b;
    public static final int live_pet_food_anchor_duration_task=0x7f11119c;
    public static final int live_pet_food_today_earn=0x7f11119d;
    public static final int live_pet_growth_title=0x7f11119e;
    public static final int live_pet_level_update_dialog_btn_title=0x7f11119f;
    public static final int live_pet_level_update_dialog_desc=0x7f1111a0;
    public static final int live_pet_level_update_dialog_title=0x7f1111a1;
    public static final int live_pet_maritalstatus_title=0x7f1111a2;
    public static final int live_pet_mins_seconds=0x7f1111a3;
    public static final int live_pet_model_file_deleted_tips=0x7f1111a4;
    public static final int live_pet_no_contributor=0x7f1111a5;
    public static final int live_pet_not_support_in_this_mode=0x7f1111a6;
    public static final int live_pet_panel_audience_feed_tip=0x7f1111a7;
    public static final int live_pet_panel_bag_title=0x7f1111a8;
    public static final int live_pet_panel_clap_tips=0x7f1111a9;
    public static final int live_pet_panel_feed_tip=0x7f1111aa;
    public static final int live_pet_panel_gain_food_audience_tip=0x7f1111ab;
    public static final int live_pet_panel_gain_food_tip=0x7f1111ac;
    public static final int live_pet_panel_outdate_food_days_tip=0x7f1111ad;
    public static final int live_pet_panel_outdate_food_today_tip=0x7f1111ae;
    public static final int live_pet_panel_premonth_outdate_food_tip=0x7f1111af;
    public static final int live_pet_panel_say_hello_tips=0x7f1111b0;
    public static final int live_pet_rank_list_title=0x7f1111b1;
    public static final int live_pet_ranking_segment_followed=0x7f1111b2;
    public static final int live_pet_ranking_segment_friend=0x7f1111b3;
    public static final int live_pet_show_self_pet_as_audience=0x7f1111b4;
    public static final int live_pet_skill_title=0x7f1111b5;
    public static final int live_pet_social_addfriend_search_empty=0x7f1111b6;
    public static final int live_pet_social_card_empty_content=0x7f1111b7;
    public static final int live_pet_social_card_emtpy_add_button=0x7f1111b8;
    public static final int live_pet_social_card_host_title=0x7f1111b9;
    public static final int live_pet_social_card_row_button_defriend=0x7f1111ba;
    public static final int live_pet_social_card_row_intimacy_desc=0x7f1111bb;
    public static final int live_pet_social_empty_addfriend_desc=0x7f1111bc;
    public static final int live_pet_social_main_title=0x7f1111bd;
    public static final int live_pet_social_unlock_tips=0x7f1111be;
    public static final int live_pet_task_continue_watch=0x7f1111bf;
    public static final int live_pet_upgrade_detail=0x7f1111c0;
    public static final int live_pet_upgrade_mission_music=0x7f1111c1;
    public static final int live_pet_upgrade_mission_music_detail=0x7f1111c2;
    public static final int live_pet_upgrade_mission_pk=0x7f1111c3;
    public static final int live_pet_upgrade_mission_pk_detail=0x7f1111c4;
    public static final int live_pet_upgrade_mission_wake_up=0x7f1111c5;
    public static final int live_pet_upgrade_mission_wake_up_detail=0x7f1111c6;
    public static final int live_pet_upgrade_now=0x7f1111c7;
    public static final int live_pet_upgrade_progress=0x7f1111c8;
    public static final int live_pet_upgrade_title=0x7f1111c9;
    /**
     * The bare name live_pk sorts before every live_pk_ name, so it takes the lowest ID of the PK
     * group, 0x7f1111ca. The group runs to 0x7f111278, which is 0x278 - 0x1ca + 1 = 175 entries.
     * The PK group as a whole comes after the live_pet_ group because "pe" sorts before "pk".
     */
    public static final int live_pk=0x7f1111ca;
    public static final int live_pk_abnormal_end=0x7f1111cb;
    public static final int live_pk_accept=0x7f1111cc;
    public static final int live_pk_again=0x7f1111cd;
    public static final int live_pk_already_set_detest=0x7f1111ce;
    public static final int live_pk_back_to_cancel_matching=0x7f1111cf;
    public static final int live_pk_be_punishe=0x7f1111d0;
    /**
     * The best-of variants are numbered by spelling, not by the number of rounds. Five
     * (0x7f1111d1) comes before one (0x7f1111d4) and three (0x7f1111d5), and the two rule texts
     * for five sit between them. Comparing or ordering these IDs says nothing about match length,
     * so any mapping from a round count to a label has to name each field.
     */
    public static final int live_pk_best_of_five=0x7f1111d1;
    public static final int live_pk_best_of_five_rule=0x7f1111d2;
    public static final int live_pk_best_of_five_rule_tips=0x7f1111d3;
    public static final int live_pk_best_of_one=0x7f1111d4;
    public static final int live_pk_best_of_three=0x7f1111d5;
    public static final int live_pk_best_of_three_rule=0x7f1111d6;
    public static final int live_pk_best_of_three_rule_tip=0x7f1111d7;
    public static final int live_pk_change_match_mode=0x7f1111d8;
    public static final int live_pk_change_match_mode_bubble_tips=0x7f1111d9;
    public static final int live_pk_change_mode_only_once=0x7f1111da;
    public static final int live_pk_click_to_change_match_mode=0x7f1111db;
    public static final int live_pk_click_to_see_score_details=0x7f1111dc;
    public static final int live_pk_comment_record_disable=0x7f1111dd;
    public static final int live_pk_communicate_other=0x7f1111de;
    public static final int live_pk_communication_time=0x7f1111df;
    public static final int live_pk_confirm_end_in_advance=0x7f1111e0;
    public static final int live_pk_connecting=0x7f1111e1;
    public static final int live_pk_disable_format_change_end=0x7f1111e2;
    public static final int live_pk_district_rank_entrance=0x7f1111e3;
    public static final int live_pk_end=0x7f1111e4;
    public static final int live_pk_end_content=0x7f1111e5;
    public static final int live_pk_end_in_advance_used_up=0x7f1111e6;
    public static final int live_pk_ended_by_peer_manually=0x7f1111e7;
    public static final int live_pk_ended_by_peer_network=0x7f1111e8;
    public static final int live_pk_first_blood_tip=0x7f1111e9;
    public static final int live_pk_format_unsupport_change=0x7f1111ea;
    public static final int live_pk_friend_busy_try_again_later=0x7f1111eb;
    public static final int live_pk_friend_match=0x7f1111ec;
    public static final int live_pk_friend_match_des=0x7f1111ed;
    public static final int live_pk_friend_rule_title=0x7f1111ee;
    public static final int live_pk_game=0x7f1111ef;
    public static final int live_pk_game_abort=0x7f1111f0;
    public static final int live_pk_game_add_tip=0x7f1111f1;
    public static final int live_pk_game_begin_with_countdown=0x7f1111f2;
    public static final int live_pk_game_counterpart_download_false=0x7f1111f3;
    public static final int live_pk_game_counterpart_unsupport=0x7f1111f4;
    public static final int live_pk_game_counterpart_v_unsupport=0x7f1111f5;
    public static final int live_pk_game_download=0x7f1111f6;
    public static final int live_pk_game_download_fail=0x7f1111f7;
    public static final int live_pk_game_download_flase=0x7f1111f8;
    public static final int live_pk_game_duration_tip=0x7f1111f9;
    public static final int live_pk_game_empty=0x7f1111fa;
    public static final int live_pk_game_entrance_tip=0x7f1111fb;
    public static final int live_pk_game_final_time=0x7f1111fc;
    public static final int live_pk_game_invite_refused=0x7f1111fd;
    public static final int live_pk_game_invite_sended=0x7f1111fe;
    public static final int live_pk_game_invite_subtitle=0x7f1111ff;
    public static final int live_pk_game_invite_title=0x7f111200;
    public static final int live_pk_game_list_title=0x7f111201;
    public static final int live_pk_game_lose_tip=0x7f111202;
    public static final int live_pk_game_magic_face_disabled=0x7f111203;
    public static final int live_pk_game_phonemodel_unsupport=0x7f111204;
    public static final int live_pk_game_rule=0x7f111205;
    public static final int live_pk_game_start_after_time=0x7f111206;
    public static final int live_pk_game_start_tip=0x7f111207;
    public static final int live_pk_game_time_unenough=0x7f111208;
    public static final int live_pk_game_tip=0x7f111209;
    public static final int live_pk_game_title=0x7f11120a;
    public static final int live_pk_game_won_tip=0x7f11120b;
    public static final int live_pk_gaming=0x7f11120c;
    public static final int live_pk_general_connecting=0x7f11120d;
    public static final int live_pk_guide_tip_district_rank_tab=0x7f11120e;
    public static final int live_pk_guide_tip_text=0x7f11120f;
    public static final int live_pk_help_optimize_strategy=0x7f111210;
    public static final int live_pk_history_never_match=0x7f111211;
    public static final int live_pk_history_report=0x7f111212;
    public static final int live_pk_history_title=0x7f111213;
    public static final int live_pk_hourly_rank=0x7f111214;
    public static final int live_pk_hourly_rank_empty_tip=0x7f111215;
    public static final int live_pk_hourly_rank_introduce=0x7f111216;
    public static final int live_pk_interest_emoji_error=0x7f111217;
    public static final int live_pk_interest_enter=0x7f111218;
    public static final int live_pk_interest_exists=0x7f111219;
    public static final int live_pk_interest_max_tags=0x7f11121a;
    public static final int live_pk_interest_tag_hint=0x7f11121b;
    public static final int live_pk_interest_title=0x7f11121c;
    public static final int live_pk_invitation_entrance_notice=0x7f11121d;
    public static final int live_pk_invitation_invite_other_anchor=0x7f11121e;
    public static final int live_pk_invitation_invite_success=0x7f11121f;
    public static final int live_pk_invitation_setting_forbid=0x7f111220;
    public static final int live_pk_invitation_title=0x7f111221;
    public static final int live_pk_invite=0x7f111222;
    public static final int live_pk_invite_friends=0x7f111223;
    public static final int live_pk_invite_other_friends=0x7f111224;
    public static final int live_pk_invited_from_district_rank=0x7f111225;
    public static final int live_pk_invited_pk=0x7f111226;
    public static final int live_pk_loser_end_hint=0x7f111227;
    public static final int live_pk_magic_gift_wont_be_drawn=0x7f111228;
    public static final int live_pk_match=0x7f111229;
    public static final int live_pk_match_timeout=0x7f11122a;
    public static final int live_pk_match_waiting_text=0x7f11122b;
    public static final int live_pk_matching=0x7f11122c;
    public static final int live_pk_matching_players=0x7f11122d;
    public static final int live_pk_more_format=0x7f11122e;
    public static final int live_pk_more_interesting=0x7f11122f;
    public static final int live_pk_mute_remote_tips=0x7f111230;
    public static final int live_pk_mute_retry_later=0x7f111231;
    public static final int live_pk_mvp_choose_evdelia_action=0x7f111232;
    public static final int live_pk_mvp_choose_evdelia_description=0x7f111233;
    public static final int live_pk_mvp_choose_evdelia_tips=0x7f111234;
    public static final int live_pk_mvp_choose_evdelia_title=0x7f111235;
    public static final int live_pk_nearby_match=0x7f111236;
    public static final int live_pk_nearby_match_des=0x7f111237;
    public static final int live_pk_nearby_moved_tip=0x7f111238;
    public static final int live_pk_no_friend_tip=0x7f111239;
    public static final int live_pk_no_invitation=0x7f11123a;
    public static final int live_pk_no_recommend=0x7f11123b;
    public static final int live_pk_other_apply_to_change_match_mode=0x7f11123c;
    public static final int live_pk_other_reject_change_match_mode=0x7f11123d;
    public static final int live_pk_peer_busy=0x7f11123e;
    public static final int live_pk_penalty_time=0x7f11123f;
    public static final int live_pk_pk_end=0x7f111240;
    public static final int live_pk_pking=0x7f111241;
    public static final int live_pk_preparing=0x7f111242;
    public static final int live_pk_pull_to_see_more_recommend=0x7f111243;
    public static final int live_pk_punish_end_count_down=0x7f111244;
    public static final int live_pk_punish_other=0x7f111245;
    public static final int live_pk_punish_other_tips=0x7f111246;
    public static final int live_pk_random_match=0x7f111247;
    public static final int live_pk_random_match_des=0x7f111248;
    public static final int live_pk_random_other=0x7f111249;
    public static final int live_pk_rank_again_button=0x7f11124a;
    public static final int live_pk_rank_combo_win_tab=0x7f11124b;
    public static final int live_pk_rank_display_rank_label=0x7f11124c;
    public static final int live_pk_rank_display_score_label=0x7f11124d;
    public static final int live_pk_rank_end_audience_prefix=0x7f11124e;
    public static final int live_pk_rank_end_total_score=0x7f11124f;
    public static final int live_pk_rank_game=0x7f111250;
    public static final int live_pk_rank_game_count_label=0x7f111251;
    public static final int live_pk_rank_index=0x7f111252;
    public static final int live_pk_rank_jump_ta_live_room=0x7f111253;
    public static final int live_pk_rank_last_week_top_ten_tab=0x7f111254;
    public static final int live_pk_rank_list_no_user=0x7f111255;
    public static final int live_pk_rank_list_score_label=0x7f111256;
    public static final int live_pk_rank_list_this_week_tab=0x7f111257;
    public static final int live_pk_rank_matching=0x7f111258;
    public static final int live_pk_rank_no_rank_index=0x7f111259;
    public static final int live_pk_rank_no_score_records=0x7f11125a;
    public static final int live_pk_rank_pk_not_available_toast=0x7f11125b;
    public static final int live_pk_rank_pking_advance=0x7f11125c;
    public static final int live_pk_rank_pking_even=0x7f11125d;
    public static final int live_pk_rank_pking_lose=0x7f11125e;
    public static final int live_pk_rank_rank_index=0x7f11125f;
    public static final int live_pk_rank_rule_introduction=0x7f111260;
    public static final int live_pk_rank_score_records=0x7f111261;
    public static final int live_pk_rank_show_one_month=0x7f111262;
    public static final int live_pk_rank_winning_streak_label=0x7f111263;
    public static final int live_pk_reject=0x7f111264;
    public static final int live_pk_result_draw=0x7f111265;
    public static final int live_pk_result_punish=0x7f111266;
    /**
     * The five round labels sit on consecutive values, 0x7f111267 to 0x7f11126b, so round n
     * currently equals live_pk_round_1 + (n - 1). For example, round 3 is 0x7f111267 + 2 =
     * 0x7f111269. This holds only while no other name sorts between them. A name such as
     * live_pk_round_10 would sort between round_1 and round_2, shift round_2 through round_5 by
     * one, and make that arithmetic return the wrong label. Picking each field by name keeps
     * working when the numbers move.
     */
    public static final int live_pk_round_1=0x7f111267;
    public static final int live_pk_round_2=0x7f111268;
    public static final int live_pk_round_3=0x7f111269;
    public static final int live_pk_round_4=0x7f11126a;
    public static final int live_pk_round_5=0x7f11126b;
    public static final int live_pk_round_not_started=0x7f11126c;
    public static final int live_pk_see_recommend_anchors=0x7f11126d;
    public static final int live_pk_set_detest_success=0x7f11126e;
    public static final int live_pk_standard=0x7f11126f;
    public static final int live_pk_standard_name=0x7f111270;
    public static final int live_pk_standard_popup_agree=0x7f111271;
    public static final int live_pk_standard_popup_content=0x7f111272;
    public static final int live_pk_standard_popup_title=0x7f111273;
    public static final int live_pk_talent_match=0x7f111274;
    public static final int live_pk_talent_match_des=0x7f111275;
    public static final int live_pk_timeout=0x7f111276;
    public static final int live_pk_unmute_remote_tips=0x7f111277;
    public static final int live_pk_watting_for_agree_change_mode=0x7f111278;
    /**
     * The live_play_ entries follow directly after the last live_pk_ entry because "live_pl" sorts
     * after "live_pk". The live_playing_bgm entry at 0x7f11127c comes after live_play_continue
     * because '_' (0x5f) sorts before 'i' (0x69).
     */
    public static final int live_play_bottom_item_admin=0x7f111279;
    public static final int live_play_cancel=0x7f11127a;
    public static final int live_play_continue=0x7f11127b;
    public static final int live_playing_bgm=0x7f11127c;
    public static final int live_prepare_earymoney_setdown=0x7f11127d;
    public static final int live_prepare_number_viewers=0x7f11127e;
    public static final int live_prepare_type_audio=0x7f11127f;
    public static final int live_prepare_type_live_video=0x7f111280;
    public static final int live_prepare_type_voice_party=0x7f111281;
    /**
     * The private-room names are numbered strictly by spelling as written, so
     * live_private_input_passwrod at 0x7f111283 follows live_private_input_password_failed at
     * 0x7f111282. The field has to be referenced with exactly this spelling.
     */
    public static final int live_private_input_password_failed=0x7f111282;
    public static final int live_private_input_passwrod=0x7f111283;
    public static final int live_private_no_private_authority=0x7f111284;
    public static final int live_private_setting_complete=0x7f111285;
    public static final int live_private_setting_config_none=0x7f111286;
    public static final int live_private_setting_config_profile=0x7f111287;
    public static final int live_private_setting_password=0x7f111288;
    public static final int live_private_setting_password_success=0x7f111289;
    public static final int live_private_setting_valid_period=0x7f11128a;
    public static final int live_private_should_input_password=0x7f11128b;
    public static final int live_private_type_all=0x7f11128c;
    public static final int live_private_type_none=0x7f11128d;
    public static final int live_private_type_profile=0x7f11128e;
    public static final int live_private_type_profile_tip=0x7f11128f;
    public static final int live_private_view_scope=0x7f111290;
    public static final int live_private_view_scope_tip=0x7f111291;
    public static final int live_prize_gift_tab=0x7f111292;
    public static final int live_product_browse=0x7f111293;
    public static final int live_product_open=0x7f111294;
    public static final int live_product_order=0x7f111295;
    public static final int live_product_purchasing_record=0x7f111296;
    public static final int live_profile_anchor_visit_profile_tips=0x7f111297;
    public static final int live_profile_fansclub_members=0x7f111298;
    public static final int live_profile_join_fansclub=0x7f111299;
    public static final int live_profile_likes=0x7f11129a;
    public static final int live_profile_receive_gifts=0x7f11129b;
    public static final int live_profile_toast_receive_likes=0x7f11129c;
    public static final int live_profile_unavailable=0x7f11129d;
    public static final int live_profit_base_profit_label=0x7f11129e;
    public static final int live_profit_base_profit_tip_label=0x7f11129f;
    /**
     * The suffix label (0x7f1112a0) is numbered before the prefix label (0x7f1112a1) because
     * "extra_count" sorts before "extra_profit". The order of the IDs does not reflect the order
     * in which these two texts are placed around a count.
     */
    public static final int live_profit_extra_count_suffix_label=0x7f1112a0;
    public static final int live_profit_extra_profit_count_prefix=0x7f1112a1;
    public static final int live_profit_extra_profit_label=0x7f1112a2;
    public static final int live_profit_extra_profit_tip_label=0x7f1112a3;
    public static final int live_promote_detail_board_title=0x7f1112a4;
    /**
     * The name live_promotion gets 0x7f1112a5, one above live_promote_detail_board_title at
     * 0x7f1112a4, because "promote" sorts before "promoti". Related promotion names are therefore
     * not guaranteed to share a contiguous range.
     */
    public static final int live_promotion=0x7f1112a5;
    public static final int live_promotion_board_accept_button=0x7f1112a6;
    public static final int live_promotion_board_countdown=0x7f1112a7;
    public static final int live_promotion_board_duration=0x7f1112a8;
    public static final int live_promotion_board_goal=0x7f1112a9;
    public static final int live_promotion_board_goal_achieved=0x7f1112aa;
    public static final int live_promotion_board_guidance=0x7f1112ab;
    /**
     * The three process steps are consecutive (0x7f1112ac, 0x7f1112ad, 0x7f1112ae), and
     * process_title follows at 0x7f1112af because "t" sorts after "s". The same caveat as for the
     * PK rounds applies: a step4 would land right after step3, but a step10 would sort between
     * step1 and step2 and shift both later steps.
     */
    public static final int live_promotion_board_process_step1=0x7f1112ac;
    public static final int live_promotion_board_process_step2=0x7f1112ad;
    public static final int live_promotion_board_process_step3=0x7f1112ae;
    public static final int live_promotion_board_process_title=0x7f1112af;
    public static final int live_promotion_board_reject_button=0x7f1112b0;
    public static final int live_promotion_board_result_title=0x7f1112b1;
    public static final int live_promotion_board_reward=0x7f1112b2;
    public static final int live_promotion_board_reward_get=0x7f1112b3;
    public static final int live_promotion_board_reward_unit=0x7f1112b4;
    public static final int live_promotion_board_rules=0x7f1112b5;
    public static final int live_promotion_board_specification_rule=0x7f1112b6;
    public static final int live_promotion_board_specification_tip=0x7f1112b7;
    public static final int live_promotion_board_specification_title=0x7f1112b8;
    public static final int live_promotion_board_status_complete=0x7f1112b9;
    public static final int live_promotion_board_status_generate=0x7f1112ba;
    public static final int live_promotion_board_status_normal=0x7f1112bb;
    public static final int live_promotion_board_status_over=0x7f1112bc;
    public static final int live_promotion_board_status_poor=0x7f1112bd;
    public static final int live_promotion_board_status_poor_v2=0x7f1112be;
    public static final int live_promotion_board_tag=0x7f1112bf;
    public static final int live_promotion_board_tips1=0x7f1112c0;
    public static final int live_promotion_board_tips2=0x7f1112c1;
    public static final int live_promotion_board_title=0x7f1112c2;
    public static final int live_promotion_card_button_content=0x7f1112c3;
    public static final int live_promotion_card_content=0x7f1112c4;
    public static final int live_promotion_card_text_content_v2=0x7f1112c5;
    public static final int live_promotion_card_title=0x7f1112c6;
    public static final int live_promotion_card_title_v2=0x7f1112c7;
    public static final int live_promotion_coupon_end_time=0x7f1112c8;
    public static final int live_promotion_end_msg=0x7f1112c9;
    public static final int live_promotion_fans_follow_boost_tip=0x7f1112ca;
    public static final int live_promotion_join=0x7f1112cb;
    public static final int live_promotion_most_reward_tip_label=0x7f1112cc;
    public static final int live_promotion_records=0x7f1112cd;
    public static final int live_promotion_suspend_1=0x7f1112ce;
    public static final int live_promotion_task=0x7f1112cf;
    public static final int live_promotion_task_duration=0x7f1112d0;
    public static final int live_promotion_task_duration_unit_min=0x7f1112d1;
    public static final int live_promotion_tips_ongoing=0x7f1112d2;
    public static final int live_promotion_tips_over=0x7f1112d3;
    public static final int live_promotion_tips_poor=0x7f1112d4;
    public static final int live_promotion_tips_req=0x7f1112d5;
    public static final int live_promotion_toast_accept=0x7f1112d6;
    public static final int live_promotion_toast_complete=0x7f1112d7;
    public static final int live_promotion_toast_over=0x7f1112d8;
    public static final int live_promotion_toast_poor=0x7f1112d9;
    public static final int live_promotion_toast_reject=0x7f1112da;
    public static final int live_promotion_toast_reward_received=0x7f1112db;
    public static final int live_promotion_toast_timeout=0x7f1112dc;
    public static final int live_pull_shop_empty=0x7f1112dd;
    public static final int live_punish_title=0x7f1112de;
    public static final int live_push_add_on_back_message=0x7f1112df;
    public static final int live_push_close_all_promotion_cost=0x7f1112e0;
    public static final int live_push_close_gift_promotion_cost=0x7f1112e1;
    public static final int live_push_close_gift_promotion_tip=0x7f1112e2;
    public static final int live_push_close_promotion_cost=0x7f1112e3;
    public static final int live_push_close_promotion_tip=0x7f1112e4;
    public static final int live_push_shop_add=0x7f1112e5;
    public static final int live_push_shop_empty=0x7f1112e6;
    public static final int live_quality_toast=0x7f1112e7;
    public static final int live_quantity=0x7f1112e8;
    /**
     * The live_quiz2_ entries come before the live_quiz_ ones because the character '2' (0x32)
     * sorts before '_' (0x5f). A name's position, and so its number, depends on characters like
     * these rather than on which feature the string belongs to.
     */
    public static final int live_quiz2_invitation_code_invalid=0x7f1112e9;
    public static final int live_quiz2_revive_card=0x7f1112ea;
    public static final int live_quiz_award_ratio_desc=0x7f1112eb;
    public static final int live_quiz_award_ratio_label=0x7f1112ec;
    public static final int live_quiz_award_shared_num_of_people=0x7f1112ed;
    /**
     * These two unit labels are separate IDs, 0x7f1112ee and 0x7f1112ef. The one chosen decides
     * which unit text is shown next to an amount; neither ID carries a scale factor.
     */
    public static final int live_quiz_award_unit_w_yuan=0x7f1112ee;
    public static final int live_quiz_award_unit_yuan=0x7f1112ef;
    public static final int live_quiz_bad_network=0x7f1112f0;
    public static final int live_quiz_bonus_already_times=0x7f1112f1;
    public static final int live_quiz_bonus_send_to_my_wallet=0x7f1112f2;
    /**
     * This is the highest value in the class, 0x7f1112f3, entry 0x12f3, which is 4851. 4851 - 4485
     * + 1 = 367, matching the number of fields, so no entry index in this range is skipped.
     */
    public static final int live_quiz_cannot_answer_description=0x7f1112f3;
}
