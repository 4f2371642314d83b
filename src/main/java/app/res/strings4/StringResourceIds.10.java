package app.res.strings4;

/**
 * Excerpt of StringResourceIds: a run of string resource ID constants for live-room features
 * (game zone, fans, guess, lottery, KTV, lucky star, magic box, merchant and music text).
 */
public final class StringResourceIds {

    /**
     * Values rise by exactly one per line in declaration order, from 0x7f110fe9 here to 0x7f111155
     * on the last line. That is 0x16C = 364 steps, so 365 distinct constants with no gaps or
     * repeats. Each one is a compile-time constant, so Java copies the literal into every class
     * that reads it. Changing a value here leaves callers compiled earlier holding the old number
     * until they are recompiled too.
     */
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
    /**
     * The next constant, 0x7f111000, follows 0x7f110fff by one. Only the low hex digits carry
     * over, and no entry is skipped. A search on the prefix 0x7f110f finds this lottery entry but
     * misses the rest of the live_gzone_lottery_ run below.
     */
    public static final int live_gzone_lottery_condition_all = 0x7f110fff;
    /**
     * First value past the carry. Sorting these constants numerically or by name gives the same
     * order, because values were handed out in name order.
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
    public static final int live_gzone_rank_contribution = 0x7f111019;
    public static final int live_gzone_rank_fans = 0x7f11101a;
    public static final int live_gzone_rank_guide_be_transcend = 0x7f11101b;
    public static final int live_gzone_rank_guide_less_more_kwaicoin = 0x7f11101c;
    public static final int live_gzone_rank_guide_less_one_kwaicoin = 0x7f11101d;
    public static final int live_gzone_rank_guide_than_last_kwaicoin = 0x7f11101e;
    public static final int live_gzone_rank_login_to_operate = 0x7f11101f;
    /**
     * Between the rank entries above and the tab entries below, this line keeps the alphabetical
     * sequence. "selling" sorts after "rank" and before "tab", so its value 0x7f111020 falls
     * between 0x7f11101f and 0x7f111021.
     */
    public static final int live_gzone_selling_virtual_props = 0x7f111020;
    public static final int live_gzone_tab_activity = 0x7f111021;
    public static final int live_gzone_tab_anchor = 0x7f111022;
    public static final int live_gzone_tab_chat = 0x7f111023;
    public static final int live_gzone_tab_game_tv = 0x7f111024;
    public static final int live_gzone_tab_interaction = 0x7f111025;
    public static final int live_gzone_treasure_box = 0x7f111026;
    public static final int live_gzone_treasure_box_exchange = 0x7f111027;
    public static final int live_gzone_turntable = 0x7f111028;
    public static final int live_gzone_turntable_count_clear_tip = 0x7f111029;
    public static final int live_gzone_turntable_empty_prize_title = 0x7f11102a;
    public static final int live_gzone_turntable_prize_snap = 0x7f11102b;
    public static final int live_gzone_turntable_todo = 0x7f11102c;
    public static final int live_gzone_turntable_welfare_task_title = 0x7f11102d;
    /**
     * The her and him variants are two separate IDs, 0x7f11102e and 0x7f11102f. Nothing here
     * selects between them, so whichever code shows the tip must choose one.
     */
    public static final int live_gzone_unfollow_her_tip = 0x7f11102e;
    public static final int live_gzone_unfollow_him_tip = 0x7f11102f;
    public static final int live_gzone_video_already_published = 0x7f111030;
    public static final int live_gzone_video_banner_title = 0x7f111031;
    public static final int live_gzone_video_banner_title_portrait = 0x7f111032;
    public static final int live_gzone_video_box_empty = 0x7f111033;
    public static final int live_gzone_video_find = 0x7f111034;
    public static final int live_gzone_video_get_kshell_error = 0x7f111035;
    public static final int live_gzone_video_get_kshell_limit_today = 0x7f111036;
    public static final int live_gzone_video_get_kshell_today = 0x7f111037;
    public static final int live_gzone_video_got_it = 0x7f111038;
    public static final int live_gzone_video_got_it_portrait = 0x7f111039;
    public static final int live_gzone_video_guide_tips = 0x7f11103a;
    public static final int live_gzone_video_popup_title = 0x7f11103b;
    public static final int live_gzone_video_publish_successed = 0x7f11103c;
    public static final int live_gzone_video_published = 0x7f11103d;
    public static final int live_gzone_weekly_rank = 0x7f11103e;
    public static final int live_gzone_weekly_rank_guide_top_one = 0x7f11103f;
    public static final int live_gzone_weekly_rank_no_more_tip = 0x7f111040;
    /**
     * The live_gzone_ run ends on the line above, and the next prefix starts here. Values follow
     * the sorted names. If that pattern is kept, a new live_gzone_ name added above would push
     * this value and every later one up by one.
     */
    public static final int live_has_append_coupon_red_packet_tip = 0x7f111041;
    public static final int live_headset_unplugged_alert = 0x7f111042;
    public static final int live_high_quality = 0x7f111043;
    public static final int live_highlight_download_alert_message = 0x7f111044;
    public static final int live_highlight_download_cancel = 0x7f111045;
    public static final int live_highlight_download_continue = 0x7f111046;
    public static final int live_highlight_download_progress = 0x7f111047;
    public static final int live_highlight_empty_tip = 0x7f111048;
    public static final int live_highlight_exit = 0x7f111049;
    public static final int live_highlight_publish = 0x7f11104a;
    public static final int live_highlight_publish_exit_tip = 0x7f11104b;
    public static final int live_highlight_publish_progress = 0x7f11104c;
    public static final int live_highlight_republish = 0x7f11104d;
    public static final int live_highlight_resave = 0x7f11104e;
    public static final int live_highlight_save = 0x7f11104f;
    public static final int live_highlight_save_error = 0x7f111050;
    public static final int live_highlight_save_exit_tip = 0x7f111051;
    public static final int live_highlight_save_success = 0x7f111052;
    public static final int live_highlight_select = 0x7f111053;
    public static final int live_highlight_traffic_alert = 0x7f111054;
    public static final int live_highlight_wait = 0x7f111055;
    /**
     * These two live_higlight_ entries sort after all the live_highlight_ entries above. In name
     * order 'h' comes before 'l' at the fourth letter. So the publish_error and publish_success
     * values sit apart from live_highlight_publish at 0x7f11104a. Renaming either one would move
     * it in the order and change its value.
     */
    public static final int live_higlight_publish_error = 0x7f111056;
    public static final int live_higlight_publish_success = 0x7f111057;
    public static final int live_home_collection_get_red_pack = 0x7f111058;
    public static final int live_home_collection_live_count = 0x7f111059;
    public static final int live_home_collection_more_anchors = 0x7f11105a;
    public static final int live_home_collection_no_living = 0x7f11105b;
    public static final int live_home_collection_often_watch_anchors = 0x7f11105c;
    public static final int live_hourly_rank_best_contributor = 0x7f11105d;
    public static final int live_hourly_rank_never_be_invitation = 0x7f11105e;
    public static final int live_hourly_rank_pk = 0x7f11105f;
    public static final int live_increase_coupon = 0x7f111060;
    public static final int live_input_send_hint = 0x7f111061;
    public static final int live_invite_to_pk = 0x7f111062;
    public static final int live_jade_room_anonymous_audience = 0x7f111063;
    public static final int live_jade_room_canot_show_profile_toast = 0x7f111064;
    public static final int live_join = 0x7f111065;
    public static final int live_join_and_follow = 0x7f111066;
    public static final int live_join_fans_group_not_following_tip = 0x7f111067;
    public static final int live_join_fans_group_success = 0x7f111068;
    public static final int live_join_fansgroup_dialog_content = 0x7f111069;
    public static final int live_join_voice_party = 0x7f11106a;
    public static final int live_kcard_gift_prompt_title = 0x7f11106b;
    public static final int live_kickout_history = 0x7f11106c;
    public static final int live_kickout_operation_by_admin = 0x7f11106d;
    public static final int live_kickout_success = 0x7f11106e;
    /**
     * The live_kshell_ run starts here. It is kept apart from the live_gzone_ names that also
     * contain kshell, such as 0x7f11100c and 0x7f111035 to 0x7f111037, because grouping follows
     * the whole name and not the shared word.
     */
    public static final int live_kshell_desc = 0x7f11106f;
    public static final int live_kshell_giveup = 0x7f111070;
    public static final int live_kshell_go_open = 0x7f111071;
    public static final int live_kshell_obtainment = 0x7f111072;
    public static final int live_kshell_open_treasure = 0x7f111073;
    public static final int live_kshell_will_missing = 0x7f111074;
    public static final int live_kshell_will_missing_text = 0x7f111075;
    public static final int live_ktv_applaud = 0x7f111076;
    public static final int live_ktv_apply_sing = 0x7f111077;
    public static final int live_ktv_avoid_echo = 0x7f111078;
    public static final int live_ktv_bgm_entry_dialog_cancel = 0x7f111079;
    public static final int live_ktv_bgm_entry_dialog_open = 0x7f11107a;
    public static final int live_ktv_bgm_entry_text = 0x7f11107b;
    public static final int live_ktv_change_music = 0x7f11107c;
    public static final int live_ktv_choose_song = 0x7f11107d;
    public static final int live_ktv_click_music_tip = 0x7f11107e;
    public static final int live_ktv_close_alert_content = 0x7f11107f;
    public static final int live_ktv_close_alert_title = 0x7f111080;
    public static final int live_ktv_comment_order_music_feed = 0x7f111081;
    public static final int live_ktv_common_disabled = 0x7f111082;
    public static final int live_ktv_count_down = 0x7f111083;
    public static final int live_ktv_cut_success = 0x7f111084;
    public static final int live_ktv_delete_confirm_title = 0x7f111085;
    public static final int live_ktv_gets_ready = 0x7f111086;
    public static final int live_ktv_gift_send_to_audience = 0x7f111087;
    public static final int live_ktv_i_want_to_sing = 0x7f111088;
    public static final int live_ktv_loading = 0x7f111089;
    public static final int live_ktv_music_tune = 0x7f11108a;
    public static final int live_ktv_no_one_has_sang = 0x7f11108b;
    public static final int live_ktv_no_song = 0x7f11108c;
    public static final int live_ktv_no_song_tip = 0x7f11108d;
    public static final int live_ktv_order_list = 0x7f11108e;
    public static final int live_ktv_order_music_button_error_toast = 0x7f11108f;
    /**
     * The 5 in this name is part of the identifier only. This class holds no timing value, and any
     * countdown length lives wherever the text is shown.
     */
    public static final int live_ktv_play_in_5_seconds = 0x7f111090;
    public static final int live_ktv_rating_just_soso = 0x7f111091;
    public static final int live_ktv_rating_listen_longer = 0x7f111092;
    public static final int live_ktv_rating_question = 0x7f111093;
    public static final int live_ktv_rating_wonderful = 0x7f111094;
    public static final int live_ktv_song_i_sing_too = 0x7f111095;
    public static final int live_ktv_song_prepare_to_sing = 0x7f111096;
    public static final int live_ktv_song_sing_again = 0x7f111097;
    public static final int live_ktv_song_singed_list = 0x7f111098;
    /**
     * _1, _2 and _more are three independent constants with adjacent values. No count is encoded
     * in the ID, so the caller decides which one fits a given number of users.
     */
    public static final int live_ktv_song_users_1 = 0x7f111099;
    public static final int live_ktv_song_users_2 = 0x7f11109a;
    public static final int live_ktv_song_users_more = 0x7f11109b;
    public static final int live_ktv_stage = 0x7f11109c;
    public static final int live_ktv_top_music_title = 0x7f11109d;
    public static final int live_ktv_tuner = 0x7f11109e;
    public static final int live_lighten_heart = 0x7f11109f;
    public static final int live_like_appreciate_encourage = 0x7f1110a0;
    public static final int live_like_bursting_popularity = 0x7f1110a1;
    public static final int live_like_count = 0x7f1110a2;
    public static final int live_like_keep_thumb_up = 0x7f1110a3;
    public static final int live_likes = 0x7f1110a4;
    public static final int live_likes_new = 0x7f1110a5;
    public static final int live_lottery_anchor_wait_second_tip = 0x7f1110a6;
    public static final int live_lottery_audience_wait_second_tip = 0x7f1110a7;
    public static final int live_lottery_not_lucy_to_hit = 0x7f1110a8;
    public static final int live_lottery_not_participate = 0x7f1110a9;
    public static final int live_lottery_participate_successed = 0x7f1110aa;
    public static final int live_lottery_red_pack_count_placeholder = 0x7f1110ab;
    public static final int live_lottery_red_pack_send_toast = 0x7f1110ac;
    public static final int live_lottery_red_packet_account_tip = 0x7f1110ad;
    public static final int live_lottery_red_packet_count = 0x7f1110ae;
    public static final int live_lottery_red_packet_count_down_time = 0x7f1110af;
    /**
     * Name order here is five, ten, two, so 0x7f1110b0, 0x7f1110b1 and 0x7f1110b2 do not rise with
     * the minute count. Code that picks one of these three by arithmetic on the ID would get the
     * wrong text. Each must be chosen by name.
     */
    public static final int live_lottery_red_packet_open_five_minute = 0x7f1110b0;
    public static final int live_lottery_red_packet_open_ten_minute = 0x7f1110b1;
    public static final int live_lottery_red_packet_open_two_minute = 0x7f1110b2;
    public static final int live_lottery_red_packet_opening = 0x7f1110b3;
    public static final int live_lottery_red_packet_per_amount = 0x7f1110b4;
    public static final int live_lottery_red_packet_send_desc = 0x7f1110b5;
    public static final int live_lottery_red_packet_widget_opening = 0x7f1110b6;
    public static final int live_lottery_red_packet_will_open = 0x7f1110b7;
    public static final int live_lottery_refresh = 0x7f1110b8;
    public static final int live_lottery_request_failed = 0x7f1110b9;
    public static final int live_lottery_result_empty_winner = 0x7f1110ba;
    public static final int live_lottery_share_anchor_wait_tip = 0x7f1110bb;
    public static final int live_lottery_share_participant_count = 0x7f1110bc;
    public static final int live_lottery_share_red_count_des = 0x7f1110bd;
    public static final int live_lottery_share_to_get_red_packet = 0x7f1110be;
    public static final int live_lottery_whos_share_red_packet = 0x7f1110bf;
    /**
     * The live_lucky_star_ run spans 0x7f1110c0 to 0x7f1110f0, which is 0x30 = 48 steps, so 49
     * entries. The next line, live_lucky_value_count, is not part of it even though it begins with
     * live_lucky_.
     */
    public static final int live_lucky_star_activity_description = 0x7f1110c0;
    public static final int live_lucky_star_activity_duration = 0x7f1110c1;
    public static final int live_lucky_star_activity_violation = 0x7f1110c2;
    /**
     * These two names describe time limits, but the constants hold only IDs. The sixty and five
     * minute bounds themselves are not stored in this class.
     */
    public static final int live_lucky_star_almost_sixty_minute = 0x7f1110c3;
    public static final int live_lucky_star_atleast_five_minute = 0x7f1110c4;
    public static final int live_lucky_star_coming_soon = 0x7f1110c5;
    public static final int live_lucky_star_comment_limit = 0x7f1110c6;
    public static final int live_lucky_star_comment_token = 0x7f1110c7;
    public static final int live_lucky_star_condition_comment_live = 0x7f1110c8;
    public static final int live_lucky_star_condition_join_fansgroup = 0x7f1110c9;
    public static final int live_lucky_star_condition_like_live = 0x7f1110ca;
    public static final int live_lucky_star_condition_new_fans = 0x7f1110cb;
    public static final int live_lucky_star_condition_share_live = 0x7f1110cc;
    public static final int live_lucky_star_condition_shopping = 0x7f1110cd;
    public static final int live_lucky_star_confirm_dialog_negative = 0x7f1110ce;
    public static final int live_lucky_star_confirm_dialog_positive = 0x7f1110cf;
    public static final int live_lucky_star_congratulations = 0x7f1110d0;
    public static final int live_lucky_star_contract_lucky_user = 0x7f1110d1;
    public static final int live_lucky_star_contract_user_alert_text = 0x7f1110d2;
    public static final int live_lucky_star_contract_user_title = 0x7f1110d3;
    public static final int live_lucky_star_description_limit = 0x7f1110d4;
    public static final int live_lucky_star_entrance_icon_opening = 0x7f1110d5;
    public static final int live_lucky_star_entry = 0x7f1110d6;
    public static final int live_lucky_star_fansgroup_level = 0x7f1110d7;
    public static final int live_lucky_star_feching_rolling_users = 0x7f1110d8;
    public static final int live_lucky_star_follow_time = 0x7f1110d9;
    public static final int live_lucky_star_give_up_activity = 0x7f1110da;
    public static final int live_lucky_star_guide_tips = 0x7f1110db;
    public static final int live_lucky_star_history_empty_tips = 0x7f1110dc;
    public static final int live_lucky_star_i_know = 0x7f1110dd;
    public static final int live_lucky_star_lucky_user = 0x7f1110de;
    public static final int live_lucky_star_lucky_user_count = 0x7f1110df;
    public static final int live_lucky_star_lucky_users_num = 0x7f1110e0;
    public static final int live_lucky_star_only_support_in_live = 0x7f1110e1;
    public static final int live_lucky_star_participated = 0x7f1110e2;
    public static final int live_lucky_star_partition_condition = 0x7f1110e3;
    public static final int live_lucky_star_result_empty = 0x7f1110e4;
    public static final int live_lucky_star_result_list = 0x7f1110e5;
    public static final int live_lucky_star_result_not_luck = 0x7f1110e6;
    public static final int live_lucky_star_select_fansgroup_level = 0x7f1110e7;
    public static final int live_lucky_star_select_time = 0x7f1110e8;
    public static final int live_lucky_star_send_message_toast = 0x7f1110e9;
    public static final int live_lucky_star_shopping_alert = 0x7f1110ea;
    public static final int live_lucky_star_shopping_descriotion = 0x7f1110eb;
    public static final int live_lucky_star_shopping_timestamp = 0x7f1110ec;
    public static final int live_lucky_star_start_activity = 0x7f1110ed;
    public static final int live_lucky_star_title = 0x7f1110ee;
    public static final int live_lucky_star_try_next_time = 0x7f1110ef;
    public static final int live_lucky_star_wait_anchor_touch_you = 0x7f1110f0;
    public static final int live_lucky_value_count = 0x7f1110f1;
    /**
     * Magic entries are split three ways by spelling: live_magic_box_, live_magic_face_ and
     * live_magicbox_. An underscore sorts before letters, so all live_magic_ names come first.
     * Looking up one feature therefore means checking every spelling.
     */
    public static final int live_magic_box_send_all_failed_toast = 0x7f1110f2;
    public static final int live_magic_face_disabled_when_punishing = 0x7f1110f3;
    public static final int live_magic_face_files_corrupted = 0x7f1110f4;
    public static final int live_magic_face_files_download_failed = 0x7f1110f5;
    public static final int live_magicbox_result_description = 0x7f1110f6;
    public static final int live_magicbox_result_title = 0x7f1110f7;
    public static final int live_magicbox_send_to_author = 0x7f1110f8;
    public static final int live_magicbox_show_gift_picker = 0x7f1110f9;
    public static final int live_evdelia_gift = 0x7f1110fa;
    public static final int live_many_times_share_feed = 0x7f1110fb;
    public static final int live_may_you_like = 0x7f1110fc;
    public static final int live_merchant_close_introduce = 0x7f1110fd;
    public static final int live_merchant_coupon = 0x7f1110fe;
    public static final int live_merchant_coupon_can_not_use_tips = 0x7f1110ff;
    public static final int live_merchant_coupon_expire_date = 0x7f111100;
    public static final int live_merchant_coupon_go_to_use = 0x7f111101;
    public static final int live_merchant_coupon_has_opened_tips = 0x7f111102;
    public static final int live_merchant_entrance_order = 0x7f111103;
    public static final int live_merchant_explaining = 0x7f111104;
    public static final int live_merchant_introduce = 0x7f111105;
    public static final int live_merchant_list_no_more = 0x7f111106;
    public static final int live_merchant_loading = 0x7f111107;
    public static final int live_merchant_replay_back_live = 0x7f111108;
    public static final int live_merchant_replay_pop_title = 0x7f111109;
    public static final int live_merchant_replay_toast = 0x7f11110a;
    public static final int live_merchant_replay_video = 0x7f11110b;
    public static final int live_merchant_seckill_price_limited = 0x7f11110c;
    public static final int live_merchant_seckill_time_suffix = 0x7f11110d;
    public static final int live_merchant_sended_coupon_red_packet = 0x7f11110e;
    public static final int live_merchant_small_interpretation_popup = 0x7f11110f;
    public static final int live_merchant_snatched_coupon_value = 0x7f111110;
    public static final int live_merchant_special_no_score_text = 0x7f111111;
    public static final int live_merchant_start_introduce = 0x7f111112;
    public static final int live_merchant_start_play_notice_title = 0x7f111113;
    public static final int live_mirror_same_tip = 0x7f111114;
    public static final int live_mirror_tip = 0x7f111115;
    public static final int live_more_entry = 0x7f111116;
    public static final int live_music_chat_toast = 0x7f111117;
    public static final int live_music_downloading_lyrics = 0x7f111118;
    public static final int live_music_edit_entry = 0x7f111119;
    public static final int live_music_got_it = 0x7f11111a;
    public static final int live_music_headset_toast = 0x7f11111b;
    public static final int live_music_no_lyrics = 0x7f11111c;
    public static final int live_music_noise_toast = 0x7f11111d;
    public static final int live_music_sing_accom = 0x7f11111e;
    public static final int live_music_sing_accom_alert_content = 0x7f11111f;
    public static final int live_music_sing_accom_mode = 0x7f111120;
    public static final int live_music_station_apply = 0x7f111121;
    public static final int live_music_station_law_dialog_confirm = 0x7f111122;
    public static final int live_music_station_law_dialog_content = 0x7f111123;
    public static final int live_music_station_law_dialog_detail = 0x7f111124;
    public static final int live_music_station_law_dialog_detail_see = 0x7f111125;
    public static final int live_music_station_law_dialog_title = 0x7f111126;
    public static final int live_music_station_recommend = 0x7f111127;
    /**
     * The five alert variants and their shared title sit together because "alert_title" sorts
     * after "alert_shop". The title comes last at 0x7f11112d, not first.
     */
    public static final int live_mutual_exclusion_alert_adtask = 0x7f111128;
    public static final int live_mutual_exclusion_alert_courseshow = 0x7f111129;
    public static final int live_mutual_exclusion_alert_paidshow = 0x7f11112a;
    public static final int live_mutual_exclusion_alert_privateshow = 0x7f11112b;
    public static final int live_mutual_exclusion_alert_shop = 0x7f11112c;
    public static final int live_mutual_exclusion_alert_title = 0x7f11112d;
    public static final int live_natural_look_tag = 0x7f11112e;
    public static final int live_nearby_local_tv_showing = 0x7f11112f;
    public static final int live_no_product_purchase_record = 0x7f111130;
    public static final int live_no_recommend = 0x7f111131;
    public static final int live_no_record = 0x7f111132;
    public static final int live_normal_red_packet = 0x7f111133;
    public static final int live_not_now = 0x7f111134;
    public static final int live_not_support_function = 0x7f111135;
    /**
     * Four notice strings cover forbid and permit, each by admin and by anchor. They are separate
     * IDs, so showing the right one depends on both the action and who performed it.
     */
    public static final int live_notice_forbid_comment_by_admin = 0x7f111136;
    public static final int live_notice_forbid_comment_by_anchor = 0x7f111137;
    public static final int live_notice_permit_comment_by_admin = 0x7f111138;
    public static final int live_notice_permit_comment_by_anchor = 0x7f111139;
    public static final int live_offline_admins = 0x7f11113a;
    public static final int live_often_watch_living_title = 0x7f11113b;
    public static final int live_often_watch_title = 0x7f11113c;
    public static final int live_one_ks_coin_drawing_close = 0x7f11113d;
    public static final int live_one_ks_coin_drawing_gift = 0x7f11113e;
    public static final int live_one_ks_coin_drawing_gift_open = 0x7f11113f;
    public static final int live_online_admins = 0x7f111140;
    public static final int live_online_audience_count = 0x7f111141;
    public static final int live_online_audience_list_title = 0x7f111142;
    public static final int live_online_audiences = 0x7f111143;
    public static final int live_only_one_share_red_packet_each_time = 0x7f111144;
    public static final int live_open_after_stop_promotion_desc = 0x7f111145;
    public static final int live_open_after_stop_promotion_title = 0x7f111146;
    public static final int live_open_arrow_packet = 0x7f111147;
    public static final int live_open_arrow_packet_with_coin = 0x7f111148;
    /**
     * "befor" sorts before "self" and "your" but after "arrow". Value order in this stretch
     * matches the names exactly as written.
     */
    public static final int live_open_befor_stop_promotion_desc = 0x7f111149;
    public static final int live_open_befor_stop_promotion_title = 0x7f11114a;
    public static final int live_open_befor_stop_shop_desc = 0x7f11114b;
    public static final int live_open_befor_stop_shop_title = 0x7f11114c;
    public static final int live_open_ktv_alert_title = 0x7f11114d;
    public static final int live_open_self_arrow_red_packet = 0x7f11114e;
    public static final int live_open_your_arrow_packet = 0x7f11114f;
    public static final int live_owner_arrow_red_packet = 0x7f111150;
    public static final int live_owner_red_packet = 0x7f111151;
    public static final int live_paid_show = 0x7f111152;
    public static final int live_paid_show_balance_out_to_recharge = 0x7f111153;
    public static final int live_paid_show_biz = 0x7f111154;
    /**
     * Last constant in this run, 0x7f111155. A new entry whose name sorts after this one would
     * take 0x7f111156 if values keep following name order.
     */
    public static final int live_paid_show_biz_closed = 0x7f111155;
}
