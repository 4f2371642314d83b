package app.res.strings;

// Excerpt from a larger class. This part declares a run of string resource identifiers
// covering follow, game center, gift, gossip, group and gzone text.
public final class StringResourceIds {
	/**
	 * From this first field the values rise by exactly one per declaration, 0x7f110795, 0x7f110796
	 * and so on, up to forget_password at 0x7f1107b1. That is 29 consecutive values.
	 */
	public static final int follow_friend_header_title = 0x7f110795;

	public static final int follow_list_missu_hint_female = 0x7f110796;

	public static final int follow_list_missu_hint_male = 0x7f110797;

	public static final int follow_newsfriendphoto = 0x7f110798;

	public static final int follow_newslive = 0x7f110799;

	public static final int follow_nodata_place_holder = 0x7f11079a;

	public static final int follow_pymi_live_number = 0x7f11079b;

	public static final int follow_pymk_recommend = 0x7f11079c;

	public static final int follow_recommend_batch_change = 0x7f11079d;

	public static final int follow_recommend_batch_follow = 0x7f11079e;

	public static final int follow_recommend_batch_follow_success = 0x7f11079f;

	public static final int follow_recommend_no_more_posts = 0x7f1107a0;

	public static final int follow_recommend_slide_up_tips = 0x7f1107a1;

	public static final int follow_record_same_video = 0x7f1107a2;

	public static final int follow_record_same_video_guide = 0x7f1107a3;

	public static final int follow_saved_to_draft = 0x7f1107a4;

	public static final int follow_share_batch_users = 0x7f1107a5;

	public static final int follow_share_to = 0x7f1107a6;

	public static final int follow_shoot_place_holder_tab_name = 0x7f1107a7;

	public static final int follow_shoot_sample = 0x7f1107a8;

	public static final int follow_successfully = 0x7f1107a9;

	public static final int followed = 0x7f1107aa;

	public static final int followed_each_other_friends = 0x7f1107ab;

	public static final int follower = 0x7f1107ac;

	public static final int followers_title = 0x7f1107ad;

	public static final int following = 0x7f1107ae;

	public static final int following_live = 0x7f1107af;

	public static final int forenoon = 0x7f1107b0;

	public static final int forget_password = 0x7f1107b1;

	/**
	 * The initializers jump here from 0x7f1107b1 (forget_password) to 0x7f1107b4, a step of 3. An
	 * id cannot be worked out from its neighbour by adding one. Look each one up by name.
	 */
	public static final int format_use_people_count = 0x7f1107b4;

	public static final int forward_multi_photo = 0x7f1107b5;

	public static final int forward_successfully = 0x7f1107b6;

	public static final int found_a_new_video = 0x7f1107b7;

	public static final int fourfold_flip = 0x7f1107b8;

	public static final int fps = 0x7f1107b9;

	public static final int fragment_select_asset_limit_duration = 0x7f1107ba;

	public static final int fragment_total_asset_limit_duration = 0x7f1107bb;

	public static final int frame_adjust_1_1 = 0x7f1107bc;

	public static final int frame_adjust_3_4 = 0x7f1107bd;

	public static final int frame_adjust_4_3 = 0x7f1107be;

	public static final int frame_adjust_9_16 = 0x7f1107bf;

	public static final int frame_adjust_original = 0x7f1107c0;

	public static final int frame_adjust_title = 0x7f1107c1;

	public static final int frame_switch_disabled_by_smart_shoot = 0x7f1107c2;

	public static final int free_traffic_dialog_button1_text1 = 0x7f1107c3;

	public static final int free_traffic_dialog_button2_text = 0x7f1107c4;

	public static final int free_traffic_dialog_notice = 0x7f1107c5;

	public static final int frequent_user_detail_page_close_hint = 0x7f1107c6;

	public static final int frequent_user_s_post = 0x7f1107c7;

	public static final int friend = 0x7f1107c8;

	public static final int friend_add_operation_waiting = 0x7f1107c9;

	public static final int friend_chat_invite = 0x7f1107ca;

	public static final int friend_go_to_moment_square = 0x7f1107cb;

	public static final int friend_like_watch = 0x7f1107cc;

	public static final int friends = 0x7f1107cd;

	public static final int friends_by_platform = 0x7f1107ce;

	public static final int friends_chat = 0x7f1107cf;

	public static final int from_camera = 0x7f1107d0;

	public static final int from_gallery = 0x7f1107d1;

	public static final int front_one_yuan_recharge_activity = 0x7f1107d2;

	public static final int froze_account = 0x7f1107d3;

	public static final int frozen_follow = 0x7f1107d4;

	public static final int full_video_btn_hint = 0x7f1107d5;

	public static final int funds_to_account_in_24hours = 0x7f1107d6;

	/**
	 * From game through the rest of the game_ fields, the values continue one per line from
	 * funds_to_account_in_24hours (0x7f1107d6). The source order and the numeric order match in
	 * this stretch.
	 */
	public static final int game = 0x7f1107d7;

	public static final int game_be_ready = 0x7f1107d8;

	public static final int game_cancel_load_tip = 0x7f1107d9;

	public static final int game_centenr_download_waiting = 0x7f1107da;

	public static final int game_center_action_cancel_download = 0x7f1107db;

	public static final int game_center_ad_detection = 0x7f1107dc;

	public static final int game_center_appoint = 0x7f1107dd;

	public static final int game_center_appoint_f_welfare_follow_tip = 0x7f1107de;

	public static final int game_center_appoint_follow = 0x7f1107df;

	public static final int game_center_appoint_follow_simpcard = 0x7f1107e0;

	public static final int game_center_appoint_follow_tip = 0x7f1107e1;

	public static final int game_center_appoint_follow_too = 0x7f1107e2;

	public static final int game_center_appoint_follow_welfare_tip = 0x7f1107e3;

	public static final int game_center_appoint_guide_follow = 0x7f1107e4;

	public static final int game_center_appoint_simpcard = 0x7f1107e5;

	public static final int game_center_appoint_success = 0x7f1107e6;

	public static final int game_center_appoint_too = 0x7f1107e7;

	public static final int game_center_appoint_welfare_follow_tip = 0x7f1107e8;

	public static final int game_center_appoint_welfare_tip = 0x7f1107e9;

	public static final int game_center_appoint_wifi_download = 0x7f1107ea;

	public static final int game_center_appointed = 0x7f1107eb;

	public static final int game_center_appointed_follow = 0x7f1107ec;

	public static final int game_center_broadcast_load = 0x7f1107ed;

	public static final int game_center_broadcast_load_time = 0x7f1107ee;

	public static final int game_center_broadcast_order = 0x7f1107ef;

	public static final int game_center_broadcast_order_follow = 0x7f1107f0;

	public static final int game_center_broadcast_order_follow_time = 0x7f1107f1;

	public static final int game_center_broadcast_order_time = 0x7f1107f2;

	public static final int game_center_cancel = 0x7f1107f3;

	public static final int game_center_click_to_retry = 0x7f1107f4;

	public static final int game_center_close = 0x7f1107f5;

	public static final int game_center_detail_download = 0x7f1107f6;

	public static final int game_center_detail_gift_title = 0x7f1107f7;

	public static final int game_center_display_at_most_tip = 0x7f1107f8;

	public static final int game_center_dont_download = 0x7f1107f9;

	public static final int game_center_download = 0x7f1107fa;

	public static final int game_center_download_complete_immediate = 0x7f1107fb;

	public static final int game_center_download_downloading = 0x7f1107fc;

	public static final int game_center_download_estimated_time = 0x7f1107fd;

	public static final int game_center_download_internal_simpcard = 0x7f1107fe;

	public static final int game_center_download_manager_can_install = 0x7f1107ff;

	public static final int game_center_download_manager_continue = 0x7f110800;

	public static final int game_center_download_manager_delete_task = 0x7f110801;

	public static final int game_center_download_manager_downloading = 0x7f110802;

	public static final int game_center_download_manager_install = 0x7f110803;

	public static final int game_center_download_mobile_data_mode = 0x7f110804;

	public static final int game_center_download_simpcard = 0x7f110805;

	public static final int game_center_download_storage_tip = 0x7f110806;

	public static final int game_center_download_storage_title = 0x7f110807;

	public static final int game_center_download_title = 0x7f110808;

	public static final int game_center_download_title_cancel = 0x7f110809;

	public static final int game_center_download_title_del = 0x7f11080a;

	public static final int game_center_download_trail = 0x7f11080b;

	public static final int game_center_download_with_wifi_connect = 0x7f11080c;

	public static final int game_center_enter = 0x7f11080d;

	public static final int game_center_enter_simpcard = 0x7f11080e;

	public static final int game_center_entrance = 0x7f11080f;

	public static final int game_center_feature_play_next_game_video = 0x7f110810;

	public static final int game_center_feed_publish_alert = 0x7f110811;

	public static final int game_center_feed_publish_error_saved = 0x7f110812;

	public static final int game_center_feed_publish_fail = 0x7f110813;

	public static final int game_center_feed_publish_specs = 0x7f110814;

	public static final int game_center_feed_publishing = 0x7f110815;

	public static final int game_center_follow_appointed = 0x7f110816;

	public static final int game_center_follow_appointed_follow = 0x7f110817;

	public static final int game_center_follow_playing = 0x7f110818;

	public static final int game_center_free_flow_download = 0x7f110819;

	public static final int game_center_free_flow_trail = 0x7f11081a;

	public static final int game_center_game_detail = 0x7f11081b;

	public static final int game_center_game_introduce = 0x7f11081c;

	public static final int game_center_game_list_load_fail = 0x7f11081d;

	public static final int game_center_goto_cancel_download = 0x7f11081e;

	public static final int game_center_goto_pick = 0x7f11081f;

	public static final int game_center_goto_to_camera = 0x7f110820;

	public static final int game_center_goto_use = 0x7f110821;

	public static final int game_center_guide_follow_tip = 0x7f110822;

	public static final int game_center_guide_follow_title = 0x7f110823;

	public static final int game_center_i_know = 0x7f110824;

	public static final int game_center_inject_publish_video = 0x7f110825;

	public static final int game_center_install = 0x7f110826;

	public static final int game_center_install_package = 0x7f110827;

	public static final int game_center_install_simpcard = 0x7f110828;

	public static final int game_center_install_storage_tip = 0x7f110829;

	public static final int game_center_install_storage_title = 0x7f11082a;

	public static final int game_center_keep_download = 0x7f11082b;

	public static final int game_center_known = 0x7f11082c;

	public static final int game_center_live_entrance_close_tip = 0x7f11082d;

	public static final int game_center_live_entrance_loading_tip = 0x7f11082e;

	public static final int game_center_long_click_delete = 0x7f11082f;

	public static final int game_center_low_storge_autodownload = 0x7f110830;

	public static final int game_center_management = 0x7f110831;

	public static final int game_center_menu_game_download_error = 0x7f110832;

	public static final int game_center_menu_game_downloading_single = 0x7f110833;

	public static final int game_center_menu_games_downloading = 0x7f110834;

	public static final int game_center_mobile_data_download_remind = 0x7f110835;

	public static final int game_center_mobile_data_mode_rule = 0x7f110836;

	public static final int game_center_net_error_retry = 0x7f110837;

	public static final int game_center_network_error_retry = 0x7f110838;

	public static final int game_center_network_error_tip = 0x7f110839;

	public static final int game_center_next_step = 0x7f11083a;

	public static final int game_center_no_approximate_time = 0x7f11083b;

	public static final int game_center_no_more_video_tip = 0x7f11083c;

	public static final int game_center_no_prompt = 0x7f11083d;

	public static final int game_center_notification_click_to_view = 0x7f11083e;

	public static final int game_center_notification_compelete = 0x7f11083f;

	public static final int game_center_notification_downloading_cnt = 0x7f110840;

	public static final int game_center_notification_downloading_s = 0x7f110841;

	public static final int game_center_notification_to_install = 0x7f110842;

	public static final int game_center_off_the_shelf = 0x7f110843;

	public static final int game_center_open_mobile_data_mode = 0x7f110844;

	public static final int game_center_pause = 0x7f110845;

	public static final int game_center_performance_detection = 0x7f110846;

	public static final int game_center_play_next_game_video = 0x7f110847;

	public static final int game_center_play_too = 0x7f110848;

	public static final int game_center_playable_desc = 0x7f110849;

	public static final int game_center_publish_explanation_no_tip = 0x7f11084a;

	public static final int game_center_publish_explanation_title = 0x7f11084b;

	public static final int game_center_publish_must_install = 0x7f11084c;

	public static final int game_center_publish_success_info = 0x7f11084d;

	public static final int game_center_reject_install = 0x7f11084e;

	public static final int game_center_release_time = 0x7f11084f;

	public static final int game_center_reservation_auto_download = 0x7f110850;

	public static final int game_center_resume_download = 0x7f110851;

	public static final int game_center_security = 0x7f110852;

	public static final int game_center_security_certificate = 0x7f110853;

	public static final int game_center_security_tips = 0x7f110854;

	public static final int game_center_select_theme = 0x7f110855;

	public static final int game_center_shoot_can_not_publish = 0x7f110856;

	public static final int game_center_show_more = 0x7f110857;

	public static final int game_center_status_can_install = 0x7f110858;

	public static final int game_center_status_fail = 0x7f110859;

	public static final int game_center_status_loading = 0x7f11085a;

	public static final int game_center_status_pause = 0x7f11085b;

	public static final int game_center_status_wait = 0x7f11085c;

	public static final int game_center_submit = 0x7f11085d;

	public static final int game_center_text_ten_thousand = 0x7f11085e;

	public static final int game_center_tip_appoint_follow_success = 0x7f11085f;

	public static final int game_center_tip_appoint_success = 0x7f110860;

	public static final int game_center_tip_ok = 0x7f110861;

	public static final int game_center_type = 0x7f110862;

	public static final int game_center_unknown = 0x7f110863;

	public static final int game_center_unopen_mobile_data_mode = 0x7f110864;

	public static final int game_center_uploading = 0x7f110865;

	public static final int game_center_video_load_fail = 0x7f110866;

	public static final int game_center_virus_detection = 0x7f110867;

	public static final int game_center_wifi_auto_download_tip = 0x7f110868;

	public static final int game_center_wifi_download_remind_tip = 0x7f110869;

	public static final int game_center_wifi_reconnect_auto_download = 0x7f11086a;

	public static final int game_center_withhold = 0x7f11086b;

	public static final int game_centet_gift_all = 0x7f11086c;

	public static final int game_internal_error = 0x7f11086d;

	public static final int game_quit = 0x7f11086e;

	public static final int game_quit_continue = 0x7f11086f;

	public static final int game_quit_msg = 0x7f110870;

	public static final int game_quit_multi_msg = 0x7f110871;

	public static final int game_quit_multi_sure = 0x7f110872;

	public static final int game_quit_single_msg = 0x7f110873;

	public static final int game_quit_sure = 0x7f110874;

	public static final int game_quit_title = 0x7f110875;

	public static final int game_rank_appoint_single = 0x7f110876;

	public static final int game_rank_appoint_together = 0x7f110877;

	public static final int game_rank_expand = 0x7f110878;

	public static final int game_rank_follow_single = 0x7f110879;

	public static final int game_rank_follow_together = 0x7f11087a;

	public static final int game_rank_online = 0x7f11087b;

	public static final int game_rank_play_single = 0x7f11087c;

	public static final int game_rank_play_together = 0x7f11087d;

	public static final int game_rank_title = 0x7f11087e;

	public static final int game_ready = 0x7f11087f;

	public static final int game_recording_livemate = 0x7f110880;

	public static final int game_recording_livemate_download = 0x7f110881;

	public static final int game_recording_livemate_open = 0x7f110882;

	public static final int game_recording_livemate_open_tips = 0x7f110883;

	public static final int game_recording_livemate_tips = 0x7f110884;

	public static final int game_result_title = 0x7f110885;

	public static final int game_rule = 0x7f110886;

	public static final int game_rule_title = 0x7f110887;

	public static final int game_saved_to_draft = 0x7f110888;

	public static final int game_start_data_is_null = 0x7f110889;

	public static final int game_uninstall_dialog_exit_app = 0x7f11088a;

	public static final int game_uninstall_dialog_hint = 0x7f11088b;

	public static final int game_uninstall_dialog_install_apk = 0x7f11088c;

	/**
	 * The gateway_ and gc_ fields carry on the same sequence after the game_ ones, from 0x7f11088d
	 * to 0x7f11089e with no step larger than one.
	 */
	public static final int gateway_pay_confirm = 0x7f11088d;

	public static final int gc_appoint_success_app_store = 0x7f11088e;

	public static final int gc_appoint_success_app_store_desc = 0x7f11088f;

	public static final int gc_appoint_success_app_store_subtitle = 0x7f110890;

	public static final int gc_appoint_success_calendar = 0x7f110891;

	public static final int gc_appoint_success_calendar_desc = 0x7f110892;

	public static final int gc_appoint_success_close_app_store = 0x7f110893;

	public static final int gc_appoint_success_close_follow = 0x7f110894;

	public static final int gc_appoint_success_follow = 0x7f110895;

	public static final int gc_appoint_success_follow_game_desc = 0x7f110896;

	public static final int gc_appoint_success_follow_official_desc = 0x7f110897;

	public static final int gc_appoint_success_game_subtitle = 0x7f110898;

	public static final int gc_appoint_success_official_subtitle = 0x7f110899;

	public static final int gc_appoint_success_ok_app_store = 0x7f11089a;

	public static final int gc_appoint_success_ok_follow = 0x7f11089b;

	public static final int gc_appoint_success_setting_all = 0x7f11089c;

	public static final int gc_appoint_success_subtitle = 0x7f11089d;

	public static final int gc_appoint_success_title = 0x7f11089e;

	public static final int gender = 0x7f11089f;

	public static final int gender_label = 0x7f1108a0;

	public static final int general_setting = 0x7f1108a1;

	public static final int general_title = 0x7f1108a2;

	public static final int generate_album_in_progress = 0x7f1108a3;

	public static final int generating = 0x7f1108a4;

	public static final int get_fans_top_btn = 0x7f1108a5;

	public static final int get_fans_top_error = 0x7f1108a6;

	public static final int get_fans_top_fail = 0x7f1108a7;

	public static final int get_fans_top_success = 0x7f1108a8;

	public static final int get_fans_top_success_desc = 0x7f1108a9;

	/**
	 * Another jump: the step from get_fans_top_success_desc at 0x7f1108a9 to here at 0x7f1108ab is
	 * 2.
	 */
	public static final int get_location_failed_frequently_tip = 0x7f1108ab;

	public static final int get_location_failed_tip = 0x7f1108ac;

	/**
	 * Another step of 2: get_location_failed_tip is 0x7f1108ac and this field is 0x7f1108ae.
	 */
	public static final int get_more_rewards = 0x7f1108ae;

	public static final int get_tx_card_pocket = 0x7f1108af;

	public static final int get_verification_code = 0x7f1108b0;

	public static final int gif_emotion_search_gif = 0x7f1108b1;

	public static final int gifemotion_addfail = 0x7f1108b2;

	public static final int gifemotion_guide = 0x7f1108b3;

	public static final int gifemotion_history = 0x7f1108b4;

	public static final int gifemotion_manage_emotion = 0x7f1108b5;

	public static final int gifemotion_reach_maxcount = 0x7f1108b6;

	public static final int gift_coins_notice = 0x7f1108b7;

	public static final int gift_number_exceed = 0x7f1108b8;

	public static final int gift_received = 0x7f1108b9;

	public static final int gift_send_successfully = 0x7f1108ba;

	public static final int gifts_effect = 0x7f1108bb;

	public static final int gifts_effect_closed_by_anchor = 0x7f1108bc;

	public static final int gifts_given = 0x7f1108bd;

	public static final int give_up = 0x7f1108be;

	public static final int global_reset = 0x7f1108bf;

	public static final int go_back = 0x7f1108c0;

	public static final int go_bid = 0x7f1108c1;

	public static final int go_bind = 0x7f1108c2;

	public static final int go_publishing = 0x7f1108c3;

	public static final int go_to_create_kmoji = 0x7f1108c4;

	public static final int go_to_switch_browse_type = 0x7f1108c5;

	public static final int go_upload = 0x7f1108c6;

	public static final int go_upload_video = 0x7f1108c7;

	public static final int go_use = 0x7f1108c8;

	/**
	 * These two goto_ fields are declared before the gossip_ fields but have higher values:
	 * 0x7f1108d5 and 0x7f1108d6, against 0x7f1108c9 to 0x7f1108d2 for gossip_. Declaration order
	 * follows the names, not the numbers. Do not assume that adjacent fields have adjacent values,
	 * and do not sort by value expecting the source order.
	 */
	public static final int goto_online_music_library = 0x7f1108d5;

	public static final int goto_shoot = 0x7f1108d6;

	/**
	 * The gossip_ run starts at 0x7f1108c9, one past go_use at 0x7f1108c8, and rises by one per
	 * field up to gossip_title at 0x7f1108d2.
	 */
	public static final int gossip_distribute_moment = 0x7f1108c9;

	public static final int gossip_follow_fan = 0x7f1108ca;

	public static final int gossip_follow_me = 0x7f1108cb;

	public static final int gossip_follow_subtitle_default = 0x7f1108cc;

	public static final int gossip_like_n_photo = 0x7f1108cd;

	public static final int gossip_like_one_photo_new = 0x7f1108ce;

	public static final int gossip_moment = 0x7f1108cf;

	public static final int gossip_moment_location_text = 0x7f1108d0;

	public static final int gossip_moment_update_info = 0x7f1108d1;

	public static final int gossip_title = 0x7f1108d2;

	public static final int got_it;

	public static final int goto_bind = 0x7f1108d4;

	/**
	 * The group run starts at 0x7f1108db, five above goto_shoot at 0x7f1108d6. None of the
	 * initializers shown use 0x7f1108d7 to 0x7f1108da.
	 */
	public static final int group = 0x7f1108db;

	public static final int group_admin_delete_and_leave = 0x7f1108dc;

	public static final int group_admin_introduce = 0x7f1108dd;

	public static final int group_admin_tip1 = 0x7f1108de;

	public static final int group_admin_tip2 = 0x7f1108df;

	public static final int group_avatar = 0x7f1108e0;

	public static final int group_blacklist = 0x7f1108e1;

	public static final int group_check_tip = 0x7f1108e2;

	public static final int group_delete_and_leave = 0x7f1108e3;

	public static final int group_introduction = 0x7f1108e4;

	public static final int group_introduction_prompt = 0x7f1108e5;

	public static final int group_join_filfter_title = 0x7f1108e6;

	public static final int group_join_filfter_title_tip = 0x7f1108e7;

	public static final int group_join_filter_item_tip = 0x7f1108e8;

	public static final int group_kind = 0x7f1108e9;

	public static final int group_lead_follow_tip = 0x7f1108ea;

	public static final int group_location = 0x7f1108eb;

	public static final int group_manager_num = 0x7f1108ec;

	public static final int group_name = 0x7f1108ed;

	public static final int group_nickname_hint = 0x7f1108ee;

	public static final int group_nickname_title = 0x7f1108ef;

	public static final int group_picture_share_qr_tip = 0x7f1108f0;

	public static final int group_share_guide_description = 0x7f1108f1;

	public static final int group_share_name = 0x7f1108f2;

	public static final int group_verfiy_title = 0x7f1108f3;

	public static final int guide_notification_push_open = 0x7f1108f4;

	public static final int guide_slide_no_more_works = 0x7f1108f5;

	/**
	 * The gzone_ fields cover 0x7f1108f6 to 0x7f110939 without a jump. 0x939 - 0x8f6 = 0x43 = 67
	 * steps, which gives 68 fields, one value each.
	 */
	public static final int gzone_aggregate_watching = 0x7f1108f6;

	public static final int gzone_aggregate_watching_default = 0x7f1108f7;

	public static final int gzone_all_hero = 0x7f1108f8;

	public static final int gzone_anchor_ranking_empty_tip = 0x7f1108f9;

	public static final int gzone_anchor_ranking_popuparity = 0x7f1108fa;

	public static final int gzone_anchor_ranking_rule_des = 0x7f1108fb;

	public static final int gzone_anchor_ranking_rule_title = 0x7f1108fc;

	public static final int gzone_brilliant_program_n = 0x7f1108fd;

	public static final int gzone_brilliant_program_play_n = 0x7f1108fe;

	public static final int gzone_cancel_subscribed = 0x7f1108ff;

	public static final int gzone_competition = 0x7f110900;

	public static final int gzone_competition_all_competition = 0x7f110901;

	public static final int gzone_competition_all_members = 0x7f110902;

	public static final int gzone_competition_all_team = 0x7f110903;

	public static final int gzone_competition_anchor_commentary = 0x7f110904;

	public static final int gzone_competition_brief = 0x7f110905;

	public static final int gzone_competition_data_source = 0x7f110906;

	public static final int gzone_competition_follow_official = 0x7f110907;

	public static final int gzone_competition_living = 0x7f110908;

	public static final int gzone_competition_more = 0x7f110909;

	public static final int gzone_competition_no_more = 0x7f11090a;

	public static final int gzone_competition_no_playback = 0x7f11090b;

	public static final int gzone_competition_over = 0x7f11090c;

	public static final int gzone_competition_playback = 0x7f11090d;

	public static final int gzone_competition_recent_events = 0x7f11090e;

	public static final int gzone_competition_reserved = 0x7f11090f;

	public static final int gzone_competition_schedule = 0x7f110910;

	public static final int gzone_competition_schedule_appointment = 0x7f110911;

	public static final int gzone_competition_settled = 0x7f110912;

	public static final int gzone_competition_subscribe = 0x7f110913;

	public static final int gzone_competition_subscribe_confirm_title = 0x7f110914;

	public static final int gzone_competition_subscribe_failed = 0x7f110915;

	public static final int gzone_competition_subscribe_success = 0x7f110916;

	public static final int gzone_competition_team_cancel_subscribe = 0x7f110917;

	public static final int gzone_competition_team_honors = 0x7f110918;

	public static final int gzone_competition_team_members = 0x7f110919;

	public static final int gzone_competition_team_num = 0x7f11091a;

	public static final int gzone_competition_team_profile = 0x7f11091b;

	public static final int gzone_competition_team_score = 0x7f11091c;

	public static final int gzone_competition_team_subscribe = 0x7f11091d;

	public static final int gzone_competition_view_all = 0x7f11091e;

	public static final int gzone_competition_watch_live = 0x7f11091f;

	public static final int gzone_custom_add_game = 0x7f110920;

	public static final int gzone_custom_game_all_category = 0x7f110921;

	public static final int gzone_custom_game_grag_to_sort = 0x7f110922;

	public static final int gzone_custom_game_long_edit = 0x7f110923;

	public static final int gzone_custom_game_manager = 0x7f110924;

	public static final int gzone_custom_game_rank_tips = 0x7f110925;

	public static final int gzone_custom_game_recent_watched = 0x7f110926;

	public static final int gzone_custom_game_tips = 0x7f110927;

	public static final int gzone_day_moon = 0x7f110928;

	public static final int gzone_follow = 0x7f110929;

	public static final int gzone_follow_list_empty_tip = 0x7f11092a;

	public static final int gzone_follow_lives_empty = 0x7f11092b;

	public static final int gzone_follow_no_more_tip = 0x7f11092c;

	public static final int gzone_game_limit_alert = 0x7f11092d;

	public static final int gzone_game_live = 0x7f11092e;

	public static final int gzone_game_recommend_tab = 0x7f11092f;

	public static final int gzone_gangqiangdashen = 0x7f110930;

	public static final int gzone_guess_like = 0x7f110931;

	public static final int gzone_hero = 0x7f110932;

	public static final int gzone_hot_words = 0x7f110933;

	public static final int gzone_i_want_record = 0x7f110934;

	public static final int gzone_juesaishike = 0x7f110935;

	public static final int gzone_kill = 0x7f110936;

	public static final int gzone_lab_dialog_button_cancel = 0x7f110937;

	public static final int gzone_lab_dialog_button_open = 0x7f110938;

	public static final int gzone_lab_dialog_message = 0x7f110939;

}
