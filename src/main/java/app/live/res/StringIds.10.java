package app.live.res;

// Resource id constants for live-room strings, covering the game zone, lottery, rank,
// KTV, lucky star, merchant, music, paid show and permission prompts.
public final class StringIds {
    /**
     * Each constant is a static final int set from a literal, so the compiler copies the number
     * into every class that reads it. Changing a value here only reaches callers once they are
     * rebuilt. The same rule lets these names serve as switch case labels.
     */
    public static final int live_gzone_lottery_join_promptly = 2131824651;
    public static final int live_gzone_lottery_lack_kshell_coin = 2131824652;
    public static final int live_gzone_lottery_myself = 2131824653;
    public static final int live_gzone_lottery_need_follow = 2131824654;
    public static final int live_gzone_lottery_prize = 2131824655;
    public static final int live_gzone_lottery_result = 2131824656;
    public static final int live_gzone_lottery_result_title = 2131824657;
    public static final int live_gzone_lottery_running = 2131824658;
    public static final int live_gzone_lottery_say_something = 2131824659;
    public static final int live_gzone_lottery_send_comment = 2131824660;
    public static final int live_gzone_lottery_title = 2131824661;
    /**
     * This is a worked check of the one-per-line rule. The field is 11 lines below
     * live_gzone_lottery_join_promptly, and its value is 2131824651 + 11 = 2131824662.
     */
    public static final int live_gzone_no_rank_info = 2131824662;
    public static final int live_gzone_rank = 2131824663;
    public static final int live_gzone_rank_audience = 2131824664;
    public static final int live_gzone_rank_contribution = 2131824665;
    public static final int live_gzone_rank_fans = 2131824666;
    public static final int live_gzone_rank_guide_be_transcend = 2131824667;
    public static final int live_gzone_rank_guide_less_more_kwaicoin = 2131824668;
    public static final int live_gzone_rank_guide_less_one_kwaicoin = 2131824669;
    public static final int live_gzone_rank_guide_than_last_kwaicoin = 2131824670;
    public static final int live_gzone_rank_login_to_operate = 2131824671;
    public static final int live_gzone_selling_virtual_props = 2131824672;
    public static final int live_gzone_tab_activity = 2131824673;
    public static final int live_gzone_tab_anchor = 2131824674;
    public static final int live_gzone_tab_chat = 2131824675;
    public static final int live_gzone_tab_game_tv = 2131824676;
    public static final int live_gzone_tab_interaction = 2131824677;
    public static final int live_gzone_treasure_box = 2131824678;
    public static final int live_gzone_treasure_box_exchange = 2131824679;
    public static final int live_gzone_turntable = 2131824680;
    public static final int live_gzone_turntable_count_clear_tip = 2131824681;
    public static final int live_gzone_turntable_empty_prize_title = 2131824682;
    public static final int live_gzone_turntable_prize_snap = 2131824683;
    public static final int live_gzone_turntable_todo = 2131824684;
    public static final int live_gzone_turntable_welfare_task_title = 2131824685;
    /**
     * The her and him forms are two distinct ids, one apart. A caller picks one of the two by
     * name, and no shared value stands for both.
     */
    public static final int live_gzone_unfollow_her_tip = 2131824686;
    public static final int live_gzone_unfollow_him_tip = 2131824687;
    public static final int live_gzone_video_already_published = 2131824688;
    public static final int live_gzone_video_banner_title = 2131824689;
    public static final int live_gzone_video_banner_title_portrait = 2131824690;
    public static final int live_gzone_video_box_empty = 2131824691;
    public static final int live_gzone_video_find = 2131824692;
    public static final int live_gzone_video_get_kshell_error = 2131824693;
    public static final int live_gzone_video_get_kshell_limit_today = 2131824694;
    public static final int live_gzone_video_get_kshell_today = 2131824695;
    public static final int live_gzone_video_got_it = 2131824696;
    public static final int live_gzone_video_got_it_portrait = 2131824697;
    public static final int live_gzone_video_guide_tips = 2131824698;
    public static final int live_gzone_video_popup_title = 2131824699;
    public static final int live_gzone_video_publish_successed = 2131824700;
    public static final int live_gzone_video_published = 2131824701;
    public static final int live_gzone_weekly_rank = 2131824702;
    public static final int live_gzone_weekly_rank_guide_top_one = 2131824703;
    public static final int live_gzone_weekly_rank_no_more_tip = 2131824704;
    /**
     * The live_gzone_ prefix ends on the line above. The numbering continues across the prefix
     * change with no jump, from 2131824704 to 2131824705.
     */
    public static final int live_has_append_coupon_red_packet_tip = 2131824705;
    public static final int live_headset_unplugged_alert = 2131824706;
    public static final int live_high_quality = 2131824707;
    public static final int live_highlight_download_alert_message = 2131824708;
    public static final int live_highlight_download_cancel = 2131824709;
    public static final int live_highlight_download_continue = 2131824710;
    public static final int live_highlight_download_progress = 2131824711;
    public static final int live_highlight_empty_tip = 2131824712;
    public static final int live_highlight_exit = 2131824713;
    public static final int live_highlight_publish = 2131824714;
    public static final int live_highlight_publish_exit_tip = 2131824715;
    public static final int live_highlight_publish_progress = 2131824716;
    public static final int live_highlight_republish = 2131824717;
    public static final int live_highlight_resave = 2131824718;
    public static final int live_highlight_save = 2131824719;
    public static final int live_highlight_save_error = 2131824720;
    public static final int live_highlight_save_exit_tip = 2131824721;
    public static final int live_highlight_save_success = 2131824722;
    public static final int live_highlight_select = 2131824723;
    public static final int live_highlight_traffic_alert = 2131824724;
    public static final int live_highlight_wait = 2131824725;
    /**
     * These two names sort after the live_highlight_ entries and not among them. Their place is
     * set by alphabetical order on the names as written, and their values follow that place.
     */
    public static final int live_higlight_publish_error = 2131824726;
    public static final int live_higlight_publish_success = 2131824727;
    public static final int live_home_collection_get_red_pack = 2131824728;
    public static final int live_home_collection_live_count = 2131824729;
    public static final int live_home_collection_more_anchors = 2131824730;
    public static final int live_home_collection_no_living = 2131824731;
    public static final int live_home_collection_often_watch_anchors = 2131824732;
    public static final int live_hourly_rank_best_contributor = 2131824733;
    public static final int live_hourly_rank_never_be_invitation = 2131824734;
    public static final int live_hourly_rank_pk = 2131824735;
    public static final int live_increase_coupon = 2131824736;
    public static final int live_input_send_hint = 2131824737;
    public static final int live_invite_to_pk = 2131824738;
    public static final int live_jade_room_anonymous_audience = 2131824739;
    public static final int live_jade_room_canot_show_profile_toast = 2131824740;
    public static final int live_join = 2131824741;
    public static final int live_join_and_follow = 2131824742;
    public static final int live_join_fans_group_not_following_tip = 2131824743;
    public static final int live_join_fans_group_success = 2131824744;
    public static final int live_join_fansgroup_dialog_content = 2131824745;
    public static final int live_join_voice_party = 2131824746;
    public static final int live_kcard_gift_prompt_title = 2131824747;
    public static final int live_kickout_history = 2131824748;
    public static final int live_kickout_operation_by_admin = 2131824749;
    public static final int live_kickout_success = 2131824750;
    public static final int live_kshell_desc = 2131824751;
    public static final int live_kshell_giveup = 2131824752;
    public static final int live_kshell_go_open = 2131824753;
    public static final int live_kshell_obtainment = 2131824754;
    public static final int live_kshell_open_treasure = 2131824755;
    public static final int live_kshell_will_missing = 2131824756;
    public static final int live_kshell_will_missing_text = 2131824757;
    /**
     * The live_ktv_ group starts at 2131824758 and ends at live_ktv_tuner, 2131824798, which makes
     * 41 consecutive ids.
     */
    public static final int live_ktv_applaud = 2131824758;
    public static final int live_ktv_apply_sing = 2131824759;
    public static final int live_ktv_avoid_echo = 2131824760;
    public static final int live_ktv_bgm_entry_dialog_cancel = 2131824761;
    public static final int live_ktv_bgm_entry_dialog_open = 2131824762;
    public static final int live_ktv_bgm_entry_text = 2131824763;
    public static final int live_ktv_change_music = 2131824764;
    public static final int live_ktv_choose_song = 2131824765;
    public static final int live_ktv_click_music_tip = 2131824766;
    public static final int live_ktv_close_alert_content = 2131824767;
    public static final int live_ktv_close_alert_title = 2131824768;
    public static final int live_ktv_comment_order_music_feed = 2131824769;
    public static final int live_ktv_common_disabled = 2131824770;
    public static final int live_ktv_count_down = 2131824771;
    public static final int live_ktv_cut_success = 2131824772;
    public static final int live_ktv_delete_confirm_title = 2131824773;
    public static final int live_ktv_gets_ready = 2131824774;
    public static final int live_ktv_gift_send_to_audience = 2131824775;
    public static final int live_ktv_i_want_to_sing = 2131824776;
    public static final int live_ktv_loading = 2131824777;
    public static final int live_ktv_music_tune = 2131824778;
    public static final int live_ktv_no_one_has_sang = 2131824779;
    public static final int live_ktv_no_song = 2131824780;
    public static final int live_ktv_no_song_tip = 2131824781;
    public static final int live_ktv_order_list = 2131824782;
    public static final int live_ktv_order_music_button_error_toast = 2131824783;
    public static final int live_ktv_play_in_5_seconds = 2131824784;
    public static final int live_ktv_rating_just_soso = 2131824785;
    public static final int live_ktv_rating_listen_longer = 2131824786;
    public static final int live_ktv_rating_question = 2131824787;
    public static final int live_ktv_rating_wonderful = 2131824788;
    public static final int live_ktv_song_i_sing_too = 2131824789;
    public static final int live_ktv_song_prepare_to_sing = 2131824790;
    public static final int live_ktv_song_sing_again = 2131824791;
    public static final int live_ktv_song_singed_list = 2131824792;
    /**
     * The _1, _2 and _more forms are three separate ids, 2131824793 to 2131824795. The choice
     * between them is made by name, and no count is added to a base id.
     */
    public static final int live_ktv_song_users_1 = 2131824793;
    public static final int live_ktv_song_users_2 = 2131824794;
    public static final int live_ktv_song_users_more = 2131824795;
    public static final int live_ktv_stage = 2131824796;
    public static final int live_ktv_top_music_title = 2131824797;
    public static final int live_ktv_tuner = 2131824798;
    public static final int live_lighten_heart = 2131824799;
    public static final int live_like_appreciate_encourage = 2131824800;
    public static final int live_like_bursting_popularity = 2131824801;
    public static final int live_like_count = 2131824802;
    public static final int live_like_keep_thumb_up = 2131824803;
    public static final int live_likes = 2131824804;
    public static final int live_likes_new = 2131824805;
    public static final int live_lottery_anchor_wait_second_tip = 2131824806;
    public static final int live_lottery_audience_wait_second_tip = 2131824807;
    public static final int live_lottery_not_lucy_to_hit = 2131824808;
    public static final int live_lottery_not_participate = 2131824809;
    public static final int live_lottery_participate_successed = 2131824810;
    public static final int live_lottery_red_pack_count_placeholder = 2131824811;
    public static final int live_lottery_red_pack_send_toast = 2131824812;
    public static final int live_lottery_red_packet_account_tip = 2131824813;
    public static final int live_lottery_red_packet_count = 2131824814;
    public static final int live_lottery_red_packet_count_down_time = 2131824815;
    public static final int live_lottery_red_packet_open_five_minute = 2131824816;
    public static final int live_lottery_red_packet_open_ten_minute = 2131824817;
    public static final int live_lottery_red_packet_open_two_minute = 2131824818;
    public static final int live_lottery_red_packet_opening = 2131824819;
    public static final int live_lottery_red_packet_per_amount = 2131824820;
    public static final int live_lottery_red_packet_send_desc = 2131824821;
    public static final int live_lottery_red_packet_widget_opening = 2131824822;
    public static final int live_lottery_red_packet_will_open = 2131824823;
    public static final int live_lottery_refresh = 2131824824;
    public static final int live_lottery_request_failed = 2131824825;
    public static final int live_lottery_result_empty_winner = 2131824826;
    public static final int live_lottery_share_anchor_wait_tip = 2131824827;
    public static final int live_lottery_share_participant_count = 2131824828;
    public static final int live_lottery_share_red_count_des = 2131824829;
    public static final int live_lottery_share_to_get_red_packet = 2131824830;
    public static final int live_lottery_whos_share_red_packet = 2131824831;
    public static final int live_lucky_star_activity_description = 2131824832;
    public static final int live_lucky_star_activity_duration = 2131824833;
    public static final int live_lucky_star_activity_violation = 2131824834;
    public static final int live_lucky_star_almost_sixty_minute = 2131824835;
    public static final int live_lucky_star_atleast_five_minute = 2131824836;
    public static final int live_lucky_star_coming_soon = 2131824837;
    public static final int live_lucky_star_comment_limit = 2131824838;
    public static final int live_lucky_star_comment_token = 2131824839;
    public static final int live_lucky_star_condition_comment_live = 2131824840;
    public static final int live_lucky_star_condition_join_fansgroup = 2131824841;
    public static final int live_lucky_star_condition_like_live = 2131824842;
    public static final int live_lucky_star_condition_new_fans = 2131824843;
    public static final int live_lucky_star_condition_share_live = 2131824844;
    public static final int live_lucky_star_condition_shopping = 2131824845;
    public static final int live_lucky_star_confirm_dialog_negative = 2131824846;
    public static final int live_lucky_star_confirm_dialog_positive = 2131824847;
    public static final int live_lucky_star_congratulations = 2131824848;
    public static final int live_lucky_star_contract_lucky_user = 2131824849;
    public static final int live_lucky_star_contract_user_alert_text = 2131824850;
    public static final int live_lucky_star_contract_user_title = 2131824851;
    public static final int live_lucky_star_description_limit = 2131824852;
    public static final int live_lucky_star_entrance_icon_opening = 2131824853;
    public static final int live_lucky_star_entry = 2131824854;
    public static final int live_lucky_star_fansgroup_level = 2131824855;
    public static final int live_lucky_star_feching_rolling_users = 2131824856;
    public static final int live_lucky_star_follow_time = 2131824857;
    public static final int live_lucky_star_give_up_activity = 2131824858;
    public static final int live_lucky_star_guide_tips = 2131824859;
    public static final int live_lucky_star_history_empty_tips = 2131824860;
    public static final int live_lucky_star_i_know = 2131824861;
    public static final int live_lucky_star_lucky_user = 2131824862;
    public static final int live_lucky_star_lucky_user_count = 2131824863;
    public static final int live_lucky_star_lucky_users_num = 2131824864;
    public static final int live_lucky_star_only_support_in_live = 2131824865;
    public static final int live_lucky_star_participated = 2131824866;
    public static final int live_lucky_star_partition_condition = 2131824867;
    public static final int live_lucky_star_result_empty = 2131824868;
    public static final int live_lucky_star_result_list = 2131824869;
    public static final int live_lucky_star_result_not_luck = 2131824870;
    public static final int live_lucky_star_select_fansgroup_level = 2131824871;
    public static final int live_lucky_star_select_time = 2131824872;
    public static final int live_lucky_star_send_message_toast = 2131824873;
    public static final int live_lucky_star_shopping_alert = 2131824874;
    public static final int live_lucky_star_shopping_descriotion = 2131824875;
    public static final int live_lucky_star_shopping_timestamp = 2131824876;
    public static final int live_lucky_star_start_activity = 2131824877;
    public static final int live_lucky_star_title = 2131824878;
    public static final int live_lucky_star_try_next_time = 2131824879;
    public static final int live_lucky_star_wait_anchor_touch_you = 2131824880;
    public static final int live_lucky_value_count = 2131824881;
    public static final int live_magic_box_send_all_failed_toast = 2131824882;
    public static final int live_magic_face_disabled_when_punishing = 2131824883;
    public static final int live_magic_face_files_corrupted = 2131824884;
    public static final int live_magic_face_files_download_failed = 2131824885;
    public static final int live_magicbox_result_description = 2131824886;
    public static final int live_magicbox_result_title = 2131824887;
    public static final int live_magicbox_send_to_author = 2131824888;
    public static final int live_magicbox_show_gift_picker = 2131824889;
    public static final int live_evdelia_gift = 2131824890;
    public static final int live_many_times_share_feed = 2131824891;
    public static final int live_may_you_like = 2131824892;
    /**
     * The live_merchant_ group starts at 2131824893 and ends at
     * live_merchant_start_play_notice_title, 2131824915.
     */
    public static final int live_merchant_close_introduce = 2131824893;
    public static final int live_merchant_coupon = 2131824894;
    public static final int live_merchant_coupon_can_not_use_tips = 2131824895;
    public static final int live_merchant_coupon_expire_date = 2131824896;
    public static final int live_merchant_coupon_go_to_use = 2131824897;
    public static final int live_merchant_coupon_has_opened_tips = 2131824898;
    public static final int live_merchant_entrance_order = 2131824899;
    public static final int live_merchant_explaining = 2131824900;
    public static final int live_merchant_introduce = 2131824901;
    public static final int live_merchant_list_no_more = 2131824902;
    public static final int live_merchant_loading = 2131824903;
    public static final int live_merchant_replay_back_live = 2131824904;
    public static final int live_merchant_replay_pop_title = 2131824905;
    public static final int live_merchant_replay_toast = 2131824906;
    public static final int live_merchant_replay_video = 2131824907;
    public static final int live_merchant_seckill_price_limited = 2131824908;
    public static final int live_merchant_seckill_time_suffix = 2131824909;
    public static final int live_merchant_sended_coupon_red_packet = 2131824910;
    public static final int live_merchant_small_interpretation_popup = 2131824911;
    public static final int live_merchant_snatched_coupon_value = 2131824912;
    public static final int live_merchant_special_no_score_text = 2131824913;
    public static final int live_merchant_start_introduce = 2131824914;
    public static final int live_merchant_start_play_notice_title = 2131824915;
    public static final int live_mirror_same_tip = 2131824916;
    public static final int live_mirror_tip = 2131824917;
    public static final int live_more_entry = 2131824918;
    public static final int live_music_chat_toast = 2131824919;
    public static final int live_music_downloading_lyrics = 2131824920;
    public static final int live_music_edit_entry = 2131824921;
    public static final int live_music_got_it = 2131824922;
    public static final int live_music_headset_toast = 2131824923;
    public static final int live_music_no_lyrics = 2131824924;
    public static final int live_music_noise_toast = 2131824925;
    public static final int live_music_sing_accom = 2131824926;
    public static final int live_music_sing_accom_alert_content = 2131824927;
    public static final int live_music_sing_accom_mode = 2131824928;
    public static final int live_music_station_apply = 2131824929;
    public static final int live_music_station_law_dialog_confirm = 2131824930;
    public static final int live_music_station_law_dialog_content = 2131824931;
    public static final int live_music_station_law_dialog_detail = 2131824932;
    public static final int live_music_station_law_dialog_detail_see = 2131824933;
    public static final int live_music_station_law_dialog_title = 2131824934;
    public static final int live_music_station_recommend = 2131824935;
    public static final int live_mutual_exclusion_alert_adtask = 2131824936;
    public static final int live_mutual_exclusion_alert_courseshow = 2131824937;
    public static final int live_mutual_exclusion_alert_paidshow = 2131824938;
    public static final int live_mutual_exclusion_alert_privateshow = 2131824939;
    public static final int live_mutual_exclusion_alert_shop = 2131824940;
    public static final int live_mutual_exclusion_alert_title = 2131824941;
    public static final int live_natural_look_tag = 2131824942;
    public static final int live_nearby_local_tv_showing = 2131824943;
    public static final int live_no_product_purchase_record = 2131824944;
    public static final int live_no_recommend = 2131824945;
    public static final int live_no_record = 2131824946;
    public static final int live_normal_red_packet = 2131824947;
    public static final int live_not_now = 2131824948;
    public static final int live_not_support_function = 2131824949;
    public static final int live_notice_forbid_comment_by_admin = 2131824950;
    public static final int live_notice_forbid_comment_by_anchor = 2131824951;
    public static final int live_notice_permit_comment_by_admin = 2131824952;
    public static final int live_notice_permit_comment_by_anchor = 2131824953;
    public static final int live_offline_admins = 2131824954;
    public static final int live_often_watch_living_title = 2131824955;
    public static final int live_often_watch_title = 2131824956;
    /**
     * Each of these names contains one_ks_coin, and they sort between live_often_ and
     * live_online_. Their values follow that alphabetical position.
     */
    public static final int live_one_ks_coin_drawing_close = 2131824957;
    public static final int live_one_ks_coin_drawing_gift = 2131824958;
    public static final int live_one_ks_coin_drawing_gift_open = 2131824959;
    public static final int live_online_admins = 2131824960;
    public static final int live_online_audience_count = 2131824961;
    public static final int live_online_audience_list_title = 2131824962;
    public static final int live_online_audiences = 2131824963;
    public static final int live_only_one_share_red_packet_each_time = 2131824964;
    public static final int live_open_after_stop_promotion_desc = 2131824965;
    public static final int live_open_after_stop_promotion_title = 2131824966;
    public static final int live_open_arrow_packet = 2131824967;
    public static final int live_open_arrow_packet_with_coin = 2131824968;
    public static final int live_open_befor_stop_promotion_desc = 2131824969;
    public static final int live_open_befor_stop_promotion_title = 2131824970;
    public static final int live_open_befor_stop_shop_desc = 2131824971;
    public static final int live_open_befor_stop_shop_title = 2131824972;
    public static final int live_open_ktv_alert_title = 2131824973;
    public static final int live_open_self_arrow_red_packet = 2131824974;
    public static final int live_open_your_arrow_packet = 2131824975;
    public static final int live_owner_arrow_red_packet = 2131824976;
    public static final int live_owner_red_packet = 2131824977;
    /**
     * The live_paid_show_ group starts at 2131824978 and ends at live_paid_show_time_minute,
     * 2131825004, which makes 27 consecutive ids.
     */
    public static final int live_paid_show = 2131824978;
    public static final int live_paid_show_balance_out_to_recharge = 2131824979;
    public static final int live_paid_show_biz = 2131824980;
    public static final int live_paid_show_biz_closed = 2131824981;
    public static final int live_paid_show_biz_conflict = 2131824982;
    public static final int live_paid_show_biz_opened = 2131824983;
    public static final int live_paid_show_config_accept_change = 2131824984;
    public static final int live_paid_show_config_close = 2131824985;
    public static final int live_paid_show_config_confirm_quit = 2131824986;
    public static final int live_paid_show_config_description = 2131824987;
    public static final int live_paid_show_config_open = 2131824988;
    public static final int live_paid_show_end_of_trial = 2131824989;
    public static final int live_paid_show_forbidden_applychat = 2131824990;
    public static final int live_paid_show_free_watching_time = 2131824991;
    public static final int live_paid_show_free_watching_time_hint = 2131824992;
    public static final int live_paid_show_input_atleast = 2131824993;
    public static final int live_paid_show_ks_coin_cost = 2131824994;
    public static final int live_paid_show_ks_coin_cost_hint = 2131824995;
    public static final int live_paid_show_lead_to_pay = 2131824996;
    public static final int live_paid_show_left_balance = 2131824997;
    public static final int live_paid_show_pay_dialog_content = 2131824998;
    public static final int live_paid_show_pay_now = 2131824999;
    /**
     * The value here passes from 2131824999 on the line above to 2131825000. The step is still
     * exactly 1, so the change in the number of digits that differ does not mark any boundary.
     */
    public static final int live_paid_show_pay_success = 2131825000;
    public static final int live_paid_show_quit_watching = 2131825001;
    public static final int live_paid_show_teach_film_drama = 2131825002;
    public static final int live_paid_show_tickets = 2131825003;
    public static final int live_paid_show_time_minute = 2131825004;
    public static final int live_partner_auth_title = 2131825005;
    /**
     * The permission prompts come in sets of three, made of _detail, _open and _title, for
     * calendar, push calendar and push. Each set takes three consecutive ids in that order.
     */
    public static final int live_permission_calendar_detail = 2131825006;
    public static final int live_permission_calendar_open = 2131825007;
    public static final int live_permission_calendar_title = 2131825008;
    public static final int live_permission_push_calendar_detail = 2131825009;
    public static final int live_permission_push_calendar_open = 2131825010;
    public static final int live_permission_push_calendar_title = 2131825011;
    public static final int live_permission_push_detail = 2131825012;
    public static final int live_permission_push_open = 2131825013;
    public static final int live_permission_push_title = 2131825014;
    public static final int live_permit_comment = 2131825015;
    /**
     * This is the highest value, 2131825016. It is still below the int maximum of 2147483647, so
     * every id here is a positive int with no overflow.
     */
    public static final int live_permit_comment_tips = 2131825016;
}
