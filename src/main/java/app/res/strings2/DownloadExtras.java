/*
 * Declares a final class whose members are public static final int fields and one static
 * initializer, with no methods, so other code reads a value as DownloadExtras.name. Most fields
 * carry their literal in the declaration, in decimal at the top and bottom and in hexadecimal in
 * the middle run; that makes them constant variables, whose values are built into referencing code
 * when it is compiled. Twelve fields are declared without a value and get it in the static block
 * at the end, so they are read from the class at run time and their first use triggers its
 * initialization. Values climb overall from 2131822493 at the top to 2131827642 at the bottom, but
 * neighbouring values are not always one apart.
 */
package app.res.strings2;

/**
 * Holds a block of static integer constants that map string resource names to their ids.
 */
public final class DownloadExtras {
	/**
	 * A literal in the declaration makes this a constant variable. Code in other classes that
	 * reads it gets 2131822493 built in when that code is compiled, so editing the number here
	 * changes nothing for such code until it is recompiled too. Because it is a constant
	 * expression, it can also serve as a case label in a switch or as an annotation element value,
	 * unlike the fields that are assigned in the static block.
	 */
	public static final int follow_recommend_batch_change = 2131822493;
	/**
	 * Here the step from the line above is one: 2131822494 is 2131822493 plus 1. That spacing is
	 * not a rule of the class, as the jumps further down show, so an identifier has to be taken
	 * from its own field and never worked out by adding an offset to a neighbour's value.
	 */
	public static final int follow_recommend_batch_follow = 2131822494;
	public static final int follow_recommend_batch_follow_success = 2131822495;
	public static final int follow_recommend_no_more_posts = 2131822496;
	public static final int follow_recommend_slide_up_tips = 2131822497;
	public static final int follow_record_same_video = 2131822498;
	public static final int follow_record_same_video_guide = 2131822499;
	public static final int follow_saved_to_draft = 2131822500;
	public static final int follow_share_batch_users = 2131822501;
	public static final int follow_share_to = 2131822502;
	public static final int follow_shoot_place_holder_tab_name = 2131822503;
	public static final int follow_shoot_sample = 2131822504;
	public static final int follow_successfully = 2131822505;
	public static final int followed = 2131822506;
	public static final int followed_each_other_friends = 2131822507;
	public static final int follower = 2131822508;
	public static final int followers_title = 2131822509;
	public static final int following = 2131822510;
	public static final int following_live = 2131822511;
	public static final int forenoon = 2131822512;
	public static final int forget_password = 2131822513;
	/**
	 * format_use_people_count holds 2131822516, three above forget_password's 2131822513. A loop
	 * or range check that walks from one of these values to the next by steps of one would pass
	 * over two numbers that no declaration here uses.
	 */
	public static final int format_use_people_count = 2131822516;
	public static final int forward_multi_photo = 2131822517;
	public static final int forward_successfully = 2131822518;
	public static final int found_a_new_video = 2131822519;
	public static final int fourfold_flip = 2131822520;
	public static final int fps = 2131822521;
	public static final int fragment_select_asset_limit_duration = 2131822522;
	public static final int fragment_total_asset_limit_duration = 2131822523;
	public static final int frame_adjust_1_1 = 2131822524;
	public static final int frame_adjust_3_4 = 2131822525;
	public static final int frame_adjust_4_3 = 2131822526;
	public static final int frame_adjust_9_16 = 2131822527;
	public static final int frame_adjust_original = 2131822528;
	public static final int frame_adjust_title = 2131822529;
	public static final int frame_switch_disabled_by_smart_shoot = 2131822530;
	public static final int free_traffic_dialog_button1_text1 = 2131822531;
	public static final int free_traffic_dialog_button2_text = 2131822532;
	public static final int free_traffic_dialog_notice = 2131822533;
	public static final int frequent_user_detail_page_close_hint = 2131822534;
	public static final int frequent_user_s_post = 2131822535;
	public static final int friend = 2131822536;
	public static final int friend_add_operation_waiting = 2131822537;
	public static final int friend_chat_invite = 2131822538;
	public static final int friend_go_to_moment_square = 2131822539;
	public static final int friend_like_watch = 2131822540;
	public static final int friends = 2131822541;
	public static final int friends_by_platform = 2131822542;
	public static final int friends_chat = 2131822543;
	/**
	 * This blank final has no literal; the static block at the end sets it to 2131822544, which
	 * sits between friends_chat at 2131822543 and front_one_yuan_recharge_activity at 2131822546.
	 * Because the value is not part of the declaration, it is not a constant expression: it cannot
	 * be a switch case label, and each read happens at run time, so the first read forces
	 * DownloadExtras to initialize.
	 */
	public static final int from_camera;
	/**
	 * The static block gives this field 2131822545, one above from_camera, which closes the run
	 * 2131822543, 2131822544, 2131822545, 2131822546 with the lines around it. Java requires a
	 * blank final static field to be definitely assigned exactly once in a static initializer, so
	 * removing its assignment below, or adding a second one, stops compilation.
	 */
	public static final int from_gallery;
	public static final int front_one_yuan_recharge_activity = 2131822546;
	public static final int froze_account = 2131822547;
	public static final int frozen_follow = 2131822548;
	public static final int full_video_btn_hint = 2131822549;
	public static final int funds_to_account_in_24hours = 2131822550;
	public static final int game = 2131822551;
	public static final int game_be_ready = 2131822552;
	public static final int game_cancel_load_tip = 2131822553;
	public static final int game_centenr_download_waiting = 2131822554;
	public static final int game_center_action_cancel_download = 2131822555;
	public static final int game_center_ad_detection = 2131822556;
	public static final int game_center_appoint = 2131822557;
	public static final int game_center_appoint_f_welfare_follow_tip = 2131822558;
	public static final int game_center_appoint_follow = 2131822559;
	public static final int game_center_appoint_follow_simpcard = 2131822560;
	public static final int game_center_appoint_follow_tip = 2131822561;
	public static final int game_center_appoint_follow_too = 2131822562;
	public static final int game_center_appoint_follow_welfare_tip = 2131822563;
	public static final int game_center_appoint_guide_follow = 2131822564;
	public static final int game_center_appoint_simpcard = 2131822565;
	public static final int game_center_appoint_success = 2131822566;
	public static final int game_center_appoint_too = 2131822567;
	public static final int game_center_appoint_welfare_follow_tip = 2131822568;
	public static final int game_center_appoint_welfare_tip = 2131822569;
	public static final int game_center_appoint_wifi_download = 2131822570;
	public static final int game_center_appointed = 2131822571;
	public static final int game_center_appointed_follow = 2131822572;
	public static final int game_center_broadcast_load = 2131822573;
	public static final int game_center_broadcast_load_time = 2131822574;
	public static final int game_center_broadcast_order = 2131822575;
	public static final int game_center_broadcast_order_follow = 2131822576;
	public static final int game_center_broadcast_order_follow_time = 2131822577;
	public static final int game_center_broadcast_order_time = 2131822578;
	public static final int game_center_cancel = 2131822579;
	public static final int game_center_click_to_retry = 2131822580;
	public static final int game_center_close = 2131822581;
	public static final int game_center_detail_download = 2131822582;
	public static final int game_center_detail_gift_title = 2131822583;
	public static final int game_center_display_at_most_tip = 2131822584;
	public static final int game_center_dont_download = 2131822585;
	public static final int game_center_download = 2131822586;
	public static final int game_center_download_complete_immediate = 2131822587;
	public static final int game_center_download_downloading = 2131822588;
	public static final int game_center_download_estimated_time = 2131822589;
	public static final int game_center_download_internal_simpcard = 2131822590;
	public static final int game_center_download_manager_can_install = 2131822591;
	public static final int game_center_download_manager_continue = 2131822592;
	public static final int game_center_download_manager_delete_task = 2131822593;
	public static final int game_center_download_manager_downloading = 2131822594;
	public static final int game_center_download_manager_install = 2131822595;
	public static final int game_center_download_mobile_data_mode = 2131822596;
	public static final int game_center_download_simpcard = 2131822597;
	public static final int game_center_download_storage_tip = 2131822598;
	public static final int game_center_download_storage_title = 2131822599;
	public static final int game_center_download_title = 2131822600;
	public static final int game_center_download_title_cancel = 2131822601;
	public static final int game_center_download_title_del = 2131822602;
	public static final int game_center_download_trail = 2131822603;
	public static final int game_center_download_with_wifi_connect = 2131822604;
	public static final int game_center_enter = 2131822605;
	public static final int game_center_enter_simpcard = 2131822606;
	public static final int game_center_entrance = 2131822607;
	public static final int game_center_feature_play_next_game_video = 2131822608;
	public static final int game_center_feed_publish_alert = 2131822609;
	public static final int game_center_feed_publish_error_saved = 2131822610;
	public static final int game_center_feed_publish_fail = 2131822611;
	public static final int game_center_feed_publish_specs = 2131822612;
	public static final int game_center_feed_publishing = 2131822613;
	public static final int game_center_follow_appointed = 2131822614;
	public static final int game_center_follow_appointed_follow = 2131822615;
	public static final int game_center_follow_playing = 2131822616;
	public static final int game_center_free_flow_download = 2131822617;
	public static final int game_center_free_flow_trail = 2131822618;
	public static final int game_center_game_detail = 2131822619;
	public static final int game_center_game_introduce = 2131822620;
	public static final int game_center_game_list_load_fail = 2131822621;
	public static final int game_center_goto_cancel_download = 2131822622;
	public static final int game_center_goto_pick = 2131822623;
	public static final int game_center_goto_to_camera = 2131822624;
	public static final int game_center_goto_use = 2131822625;
	public static final int game_center_guide_follow_tip = 2131822626;
	public static final int game_center_guide_follow_title = 2131822627;
	public static final int game_center_i_know = 2131822628;
	public static final int game_center_inject_publish_video = 2131822629;
	public static final int game_center_install = 2131822630;
	public static final int game_center_install_package = 2131822631;
	public static final int game_center_install_simpcard = 2131822632;
	public static final int game_center_install_storage_tip = 2131822633;
	public static final int game_center_install_storage_title = 2131822634;
	public static final int game_center_keep_download = 2131822635;
	public static final int game_center_known = 2131822636;
	public static final int game_center_live_entrance_close_tip = 2131822637;
	public static final int game_center_live_entrance_loading_tip = 2131822638;
	public static final int game_center_long_click_delete = 2131822639;
	public static final int game_center_low_storge_autodownload = 2131822640;
	public static final int game_center_management = 2131822641;
	public static final int game_center_menu_game_download_error = 2131822642;
	public static final int game_center_menu_game_downloading_single = 2131822643;
	public static final int game_center_menu_games_downloading = 2131822644;
	public static final int game_center_mobile_data_download_remind = 2131822645;
	public static final int game_center_mobile_data_mode_rule = 2131822646;
	public static final int game_center_net_error_retry = 2131822647;
	public static final int game_center_network_error_retry = 2131822648;
	public static final int game_center_network_error_tip = 2131822649;
	public static final int game_center_next_step = 2131822650;
	public static final int game_center_no_approximate_time = 2131822651;
	public static final int game_center_no_more_video_tip = 2131822652;
	public static final int game_center_no_prompt = 2131822653;
	public static final int game_center_notification_click_to_view = 2131822654;
	public static final int game_center_notification_compelete = 2131822655;
	public static final int game_center_notification_downloading_cnt = 2131822656;
	public static final int game_center_notification_downloading_s = 2131822657;
	public static final int game_center_notification_to_install = 2131822658;
	public static final int game_center_off_the_shelf = 2131822659;
	public static final int game_center_open_mobile_data_mode = 2131822660;
	public static final int game_center_pause = 2131822661;
	public static final int game_center_performance_detection = 2131822662;
	public static final int game_center_play_next_game_video = 2131822663;
	public static final int game_center_play_too = 2131822664;
	public static final int game_center_playable_desc = 2131822665;
	public static final int game_center_publish_explanation_no_tip = 2131822666;
	public static final int game_center_publish_explanation_title = 2131822667;
	public static final int game_center_publish_must_install = 2131822668;
	public static final int game_center_publish_success_info = 2131822669;
	public static final int game_center_reject_install = 2131822670;
	public static final int game_center_release_time = 2131822671;
	public static final int game_center_reservation_auto_download = 2131822672;
	public static final int game_center_resume_download = 2131822673;
	public static final int game_center_security = 2131822674;
	public static final int game_center_security_certificate = 2131822675;
	public static final int game_center_security_tips = 2131822676;
	public static final int game_center_select_theme = 2131822677;
	public static final int game_center_shoot_can_not_publish = 2131822678;
	public static final int game_center_show_more = 2131822679;
	public static final int game_center_status_can_install = 2131822680;
	public static final int game_center_status_fail = 2131822681;
	public static final int game_center_status_loading = 2131822682;
	public static final int game_center_status_pause = 2131822683;
	public static final int game_center_status_wait = 2131822684;
	public static final int game_center_submit = 2131822685;
	public static final int game_center_text_ten_thousand = 2131822686;
	public static final int game_center_tip_appoint_follow_success = 2131822687;
	public static final int game_center_tip_appoint_success = 2131822688;
	public static final int game_center_tip_ok = 2131822689;
	public static final int game_center_type = 2131822690;
	public static final int game_center_unknown = 2131822691;
	public static final int game_center_unopen_mobile_data_mode = 2131822692;
	public static final int game_center_uploading = 2131822693;
	public static final int game_center_video_load_fail = 2131822694;
	public static final int game_center_virus_detection = 2131822695;
	public static final int game_center_wifi_auto_download_tip = 2131822696;
	public static final int game_center_wifi_download_remind_tip = 2131822697;
	public static final int game_center_wifi_reconnect_auto_download = 2131822698;
	public static final int game_center_withhold = 2131822699;
	public static final int game_centet_gift_all = 2131822700;
	public static final int game_internal_error = 2131822701;
	public static final int game_quit = 2131822702;
	public static final int game_quit_continue = 2131822703;
	public static final int game_quit_msg = 2131822704;
	public static final int game_quit_multi_msg = 2131822705;
	public static final int game_quit_multi_sure = 2131822706;
	public static final int game_quit_single_msg = 2131822707;
	public static final int game_quit_sure = 2131822708;
	public static final int game_quit_title = 2131822709;
	public static final int game_rank_appoint_single = 2131822710;
	public static final int game_rank_appoint_together = 2131822711;
	public static final int game_rank_expand = 2131822712;
	public static final int game_rank_follow_single = 2131822713;
	public static final int game_rank_follow_together = 2131822714;
	public static final int game_rank_online = 2131822715;
	public static final int game_rank_play_single = 2131822716;
	public static final int game_rank_play_together = 2131822717;
	public static final int game_rank_title = 2131822718;
	public static final int game_ready = 2131822719;
	public static final int game_recording_livemate = 2131822720;
	public static final int game_recording_livemate_download = 2131822721;
	public static final int game_recording_livemate_open = 2131822722;
	public static final int game_recording_livemate_open_tips = 2131822723;
	public static final int game_recording_livemate_tips = 2131822724;
	public static final int game_result_title = 2131822725;
	public static final int game_rule = 2131822726;
	public static final int game_rule_title = 2131822727;
	public static final int game_saved_to_draft = 2131822728;
	public static final int game_start_data_is_null = 2131822729;
	public static final int game_uninstall_dialog_exit_app = 2131822730;
	public static final int game_uninstall_dialog_hint = 2131822731;
	public static final int game_uninstall_dialog_install_apk = 2131822732;
	public static final int gateway_pay_confirm = 2131822733;
	public static final int gc_appoint_success_app_store = 2131822734;
	public static final int gc_appoint_success_app_store_desc = 2131822735;
	public static final int gc_appoint_success_app_store_subtitle = 2131822736;
	public static final int gc_appoint_success_calendar = 2131822737;
	public static final int gc_appoint_success_calendar_desc = 2131822738;
	public static final int gc_appoint_success_close_app_store = 2131822739;
	public static final int gc_appoint_success_close_follow = 2131822740;
	public static final int gc_appoint_success_follow = 2131822741;
	public static final int gc_appoint_success_follow_game_desc = 2131822742;
	public static final int gc_appoint_success_follow_official_desc = 2131822743;
	public static final int gc_appoint_success_game_subtitle = 2131822744;
	public static final int gc_appoint_success_official_subtitle = 2131822745;
	public static final int gc_appoint_success_ok_app_store = 2131822746;
	public static final int gc_appoint_success_ok_follow = 2131822747;
	public static final int gc_appoint_success_setting_all = 2131822748;
	public static final int gc_appoint_success_subtitle = 2131822749;
	public static final int gc_appoint_success_title = 2131822750;
	public static final int gender = 2131822751;
	public static final int gender_label = 2131822752;
	public static final int general_setting = 2131822753;
	public static final int general_title = 2131822754;
	public static final int generate_album_in_progress = 2131822755;
	public static final int generating = 2131822756;
	public static final int get_fans_top_btn = 2131822757;
	public static final int get_fans_top_error = 2131822758;
	public static final int get_fans_top_fail = 2131822759;
	public static final int get_fans_top_success = 2131822760;
	public static final int get_fans_top_success_desc = 2131822761;
	/**
	 * get_location_failed_frequently_tip is 2131822763, two above get_fans_top_success_desc's
	 * 2131822761. The line after it steps by one to 2131822764, and get_more_rewards then jumps by
	 * two again to 2131822766, so gaps of different sizes sit close together.
	 */
	public static final int get_location_failed_frequently_tip = 2131822763;
	public static final int get_location_failed_tip = 2131822764;
	/**
	 * get_more_rewards takes 2131822766 after get_location_failed_tip's 2131822764, another step
	 * of two. Code that keeps these identifiers in an array indexed by their difference from some
	 * base value would need slots for unused numbers.
	 */
	public static final int get_more_rewards = 2131822766;
	public static final int get_tx_card_pocket = 2131822767;
	public static final int get_verification_code = 2131822768;
	public static final int gif_emotion_search_gif = 2131822769;
	public static final int gifemotion_addfail = 2131822770;
	public static final int gifemotion_guide = 2131822771;
	public static final int gifemotion_history = 2131822772;
	public static final int gifemotion_manage_emotion = 2131822773;
	public static final int gifemotion_reach_maxcount = 2131822774;
	public static final int gift_coins_notice = 2131822775;
	public static final int gift_number_exceed = 2131822776;
	public static final int gift_received = 2131822777;
	public static final int gift_send_successfully = 2131822778;
	public static final int gifts_effect = 2131822779;
	public static final int gifts_effect_closed_by_anchor = 2131822780;
	public static final int gifts_given = 2131822781;
	public static final int give_up = 2131822782;
	public static final int global_reset = 2131822783;
	public static final int go_back = 2131822784;
	public static final int go_bid = 2131822785;
	public static final int go_bind = 2131822786;
	public static final int go_publishing = 2131822787;
	public static final int go_to_create_kmoji = 2131822788;
	public static final int go_to_switch_browse_type = 2131822789;
	public static final int go_upload = 2131822790;
	public static final int go_upload_video = 2131822791;
	public static final int go_use = 2131822792;
	public static final int gossip_distribute_moment = 2131822793;
	public static final int gossip_follow_fan = 2131822794;
	public static final int gossip_follow_me = 2131822795;
	public static final int gossip_follow_subtitle_default = 2131822796;
	public static final int gossip_like_n_photo = 2131822797;
	public static final int gossip_like_one_photo_new = 2131822798;
	public static final int gossip_moment = 2131822799;
	public static final int gossip_moment_location_text = 2131822800;
	public static final int gossip_moment_update_info = 2131822801;
	public static final int gossip_title = 2131822802;
	public static final int got_it = 2131822803;
	public static final int goto_bind = 2131822804;
	public static final int goto_online_music_library = 2131822805;
	public static final int goto_shoot = 2131822806;
	/**
	 * group gets no literal; the static block assigns 2131822811. goto_shoot above holds
	 * 2131822806 and group_admin_delete_and_leave below holds 2131822812, so the jump of five
	 * falls before group, and the step after it is one. A switch that needs this value in a case
	 * label will not compile; an if comparison against the field works.
	 */
	public static final int group;
	public static final int group_admin_delete_and_leave = 2131822812;
	public static final int group_admin_introduce = 2131822813;
	public static final int group_admin_tip1 = 2131822814;
	public static final int group_admin_tip2 = 2131822815;
	public static final int group_avatar = 2131822816;
	public static final int group_blacklist = 2131822817;
	public static final int group_check_tip = 2131822818;
	public static final int group_delete_and_leave = 2131822819;
	public static final int group_introduction = 2131822820;
	public static final int group_introduction_prompt = 2131822821;
	public static final int group_join_filfter_title = 2131822822;
	public static final int group_join_filfter_title_tip = 2131822823;
	public static final int group_join_filter_item_tip = 2131822824;
	public static final int group_kind = 2131822825;
	public static final int group_lead_follow_tip = 2131822826;
	public static final int group_location = 2131822827;
	public static final int group_manager_num = 2131822828;
	public static final int group_name = 2131822829;
	public static final int group_nickname_hint = 2131822830;
	public static final int group_nickname_title = 2131822831;
	public static final int group_picture_share_qr_tip = 2131822832;
	public static final int group_share_guide_description = 2131822833;
	public static final int group_share_name = 2131822834;
	public static final int group_verfiy_title = 2131822835;
	public static final int guide_notification_push_open = 2131822836;
	public static final int guide_slide_no_more_works = 2131822837;
	public static final int gzone_aggregate_watching = 2131822838;
	public static final int gzone_aggregate_watching_default = 2131822839;
	public static final int gzone_all_hero = 2131822840;
	public static final int gzone_anchor_ranking_empty_tip = 2131822841;
	public static final int gzone_anchor_ranking_popuparity = 2131822842;
	public static final int gzone_anchor_ranking_rule_des = 2131822843;
	public static final int gzone_anchor_ranking_rule_title = 2131822844;
	public static final int gzone_brilliant_program_n = 2131822845;
	public static final int gzone_brilliant_program_play_n = 2131822846;
	public static final int gzone_cancel_subscribed = 2131822847;
	public static final int gzone_competition = 2131822848;
	public static final int gzone_competition_all_competition = 2131822849;
	public static final int gzone_competition_all_members = 2131822850;
	public static final int gzone_competition_all_team = 2131822851;
	public static final int gzone_competition_anchor_commentary = 2131822852;
	public static final int gzone_competition_brief = 2131822853;
	public static final int gzone_competition_data_source = 2131822854;
	public static final int gzone_competition_follow_official = 2131822855;
	public static final int gzone_competition_living = 2131822856;
	public static final int gzone_competition_more = 2131822857;
	public static final int gzone_competition_no_more = 2131822858;
	public static final int gzone_competition_no_playback = 2131822859;
	public static final int gzone_competition_over = 2131822860;
	public static final int gzone_competition_playback = 2131822861;
	public static final int gzone_competition_recent_events = 2131822862;
	public static final int gzone_competition_reserved = 2131822863;
	public static final int gzone_competition_schedule = 2131822864;
	public static final int gzone_competition_schedule_appointment = 2131822865;
	public static final int gzone_competition_settled = 2131822866;
	public static final int gzone_competition_subscribe = 2131822867;
	public static final int gzone_competition_subscribe_confirm_title = 2131822868;
	public static final int gzone_competition_subscribe_failed = 2131822869;
	public static final int gzone_competition_subscribe_success = 2131822870;
	public static final int gzone_competition_team_cancel_subscribe = 2131822871;
	public static final int gzone_competition_team_honors = 2131822872;
	public static final int gzone_competition_team_members = 2131822873;
	public static final int gzone_competition_team_num = 2131822874;
	public static final int gzone_competition_team_profile = 2131822875;
	public static final int gzone_competition_team_score = 2131822876;
	public static final int gzone_competition_team_subscribe = 2131822877;
	public static final int gzone_competition_view_all = 2131822878;
	public static final int gzone_competition_watch_live = 2131822879;
	public static final int gzone_custom_add_game = 2131822880;
	public static final int gzone_custom_game_all_category = 2131822881;
	public static final int gzone_custom_game_grag_to_sort = 2131822882;
	public static final int gzone_custom_game_long_edit = 2131822883;
	public static final int gzone_custom_game_manager = 2131822884;
	public static final int gzone_custom_game_rank_tips = 2131822885;
	public static final int gzone_custom_game_recent_watched = 2131822886;
	public static final int gzone_custom_game_tips = 2131822887;
	public static final int gzone_day_moon = 2131822888;
	public static final int gzone_follow = 2131822889;
	public static final int gzone_follow_list_empty_tip = 2131822890;
	public static final int gzone_follow_lives_empty = 2131822891;
	public static final int gzone_follow_no_more_tip = 2131822892;
	public static final int gzone_game_limit_alert = 2131822893;
	public static final int gzone_game_live = 2131822894;
	public static final int gzone_game_recommend_tab = 2131822895;
	public static final int gzone_gangqiangdashen = 2131822896;
	public static final int gzone_guess_like = 2131822897;
	public static final int gzone_hero = 2131822898;
	public static final int gzone_hot_words = 2131822899;
	public static final int gzone_i_want_record = 2131822900;
	public static final int gzone_juesaishike = 2131822901;
	public static final int gzone_kill = 2131822902;
	public static final int gzone_lab_dialog_button_cancel = 2131822903;
	public static final int gzone_lab_dialog_button_open = 2131822904;
	public static final int gzone_lab_dialog_message = 2131822905;
	public static final int gzone_lab_dialog_title = 2131822906;
	public static final int gzone_lab_opened_dialog_content = 2131822907;
	public static final int gzone_lab_opened_dialog_title = 2131822908;
	public static final int gzone_live_count = 2131822909;
	public static final int gzone_live_download_livepart_tip = 2131822910;
	public static final int gzone_live_goto_download = 2131822911;
	public static final int gzone_live_no_store_tip = 2131822912;
	public static final int gzone_live_stream_caption_default_text = 2131822913;
	public static final int gzone_more = 2131822914;
  
  public static final int gzone_no_content = 2131822915;
  public static final int gzone_no_internet = 2131822916;
  public static final int gzone_no_more_tips = 2131822917;
  public static final int gzone_open_lab_switch = 2131822918;
  public static final int gzone_play = 2131822919;
  public static final int gzone_playback = 2131822920;
  public static final int gzone_playback_quality_high = 2131822921;
  public static final int gzone_playback_quality_standard = 2131822922;
  public static final int gzone_playback_quality_super = 2131822923;
  public static final int gzone_playback_select_quality = 2131822924;
  public static final int gzone_please_input_voice = 2131822925;
  public static final int gzone_recomend_game = 2131822926;
  public static final int gzone_refresh_batche = 2131822927;
  public static final int gzone_share_content = 2131822928;
  public static final int gzone_share_game_detail = 2131822929;
  public static final int gzone_share_home = 2131822930;
  public static final int gzone_share_title = 2131822931;
  public static final int gzone_sort_hot = 2131822932;
  public static final int gzone_subscribe = 2131822933;
  public static final int gzone_subscribe_count = 2131822934;
  public static final int gzone_subscribe_follow_and_subscribe = 2131822935;
  public static final int gzone_subscribe_guide = 2131822936;
  public static final int gzone_subscribe_prompt_to_follow = 2131822937;
  public static final int gzone_subscribe_tip = 2131822938;
  public static final int gzone_subscribed = 2131822939;
  public static final int gzone_survival = 2131822940;
  public static final int gzone_tab_live = 2131822941;
  public static final int gzone_tab_video = 2131822942;
  public static final int gzone_today = 2131822943;
  public static final int gzone_today_see_banner_slogan = 2131822944;
  public static final int gzone_today_see_got_it = 2131822945;
  public static final int gzone_todaysee_banner_tips = 2131822946;
  public static final int gzone_todaysee_banner_title = 2131822947;
  public static final int gzone_todaysee_dialog_info = 2131822948;
  public static final int gzone_todaysee_dialog_title = 2131822949;
  public static final int gzone_todaysee_open = 2131822950;
  public static final int gzone_todaysee_play_count = 2131822951;
  public static final int gzone_todaysee_play_video_n = 2131822952;
  public static final int gzone_todaysee_ranking_list_title = 2131822953;
  public static final int gzone_todaysee_ranking_n = 2131822954;
  public static final int gzone_todaysee_title = 2131822955;
  public static final int gzone_tomorrow = 2131822956;
  public static final int gzone_tube_banner_slogan = 2131822957;
  public static final int gzone_tube_banner_tips = 2131822958;
  public static final int gzone_tube_brilliant_program = 2131822959;
  public static final int gzone_tube_description = 2131822960;
  public static final int gzone_tube_episode = 2131822961;
  public static final int gzone_tube_go_and_see = 2131822962;
  public static final int gzone_tube_rank = 2131822963;
  public static final int gzone_update = 2131822964;
  public static final int gzone_voice_comment_long_press_hint = 2131822965;
  public static final int gzone_voice_comment_speak_short = 2131822966;
  public static final int gzone_yesterday = 2131822967;
  public static final int gzone_zhubohudong = 2131822968;
  public static final int had_explain = 2131822969;
  public static final int had_used = 2131822970;
  public static final int has_collected = 2131822971;
  public static final int has_no_fans = 2131822972;
  public static final int has_no_follows = 2131822973;
  public static final int has_no_friends = 2131822974;
  /**
   * have_not_collect_any_music is 2131822997, twenty-three above has_no_friends at 2131822974.
   * This is one of the wider jumps in the decimal run and shows that alphabetical neighbours can
   * be far apart in value.
   */
  public static final int have_not_collect_any_music = 2131822997;
  public static final int have_not_use_anyting = 2131822998;
  public static final int have_received = 2131822999;
  public static final int hd_switch = 2131823000;
  public static final int hd_video = 2131823001;
  public static final int headline = 2131823002;
  public static final int help_on_top = 2131823003;
  public static final int hide_bottom_view_on_scroll_behavior = 2131823004;
  /**
   * hide_receive_gifts_anchor_in_zanlist holds 2131823009, five above
   * hide_bottom_view_on_scroll_behavior's 2131823004.
   */
  public static final int hide_receive_gifts_anchor_in_zanlist = 2131823009;
  public static final int high_quality_feedback = 2131823010;
  public static final int history_record = 2131823011;
  public static final int history_tags = 2131823012;
  /**
   * hold_to_delete is 2131823105, ninety-three above history_tags at 2131823012. A range check
   * such as value >= history_tags && value <= hold_to_delete would match 94 numbers while only
   * these two fields in that span are declared here.
   */
  public static final int hold_to_delete = 2131823105;
  public static final int home_icon_relation_friend = 2131823106;
  public static final int home_local_panel_map = 2131823107;
  public static final int home_local_panel_retry_click = 2131823108;
  public static final int home_local_panel_retry_title = 2131823109;
  public static final int home_local_roam_panel_back_nearby = 2131823110;
  public static final int home_local_roam_panel_enable_permission = 2131823111;
  public static final int home_local_roam_panel_search_tip = 2131823112;
  public static final int home_publish_entrance_float_hint = 2131823113;
  /**
   * This blank final receives 2131823114 in the static block, between
   * home_publish_entrance_float_hint at 2131823113 and horizontal_flip at 2131823115. The static
   * block is the last initializer in the class and no field initializer reads a blank final, so
   * none is seen as 0. A new field initializer placed above the block that read
   * DownloadExtras.home_tab_follow through the class name would get 0, because the assignment
   * would not yet have run.
   */
  public static final int home_tab_follow;
  public static final int horizontal_flip = 2131823115;
  public static final int host = 2131823116;
  public static final int host_info = 2131823117;
  public static final int hot_channel_alert_message = 2131823118;
  public static final int hot_channel_alert_title = 2131823119;
  public static final int hot_channel_recommend = 2131823120;
  public static final int hot_channel_setting_item_title = 2131823121;
  public static final int hot_gif = 2131823122;
  public static final int hot_tags = 2131823123;
  public static final int hotspot_title_format = 2131823124;
  /**
   * hottest has no literal; the static block sets 2131823125, one above hotspot_title_format's
   * 2131823124 and one below hour's 2131823126. Like the other blank finals, its value is not
   * built into callers, so changing the static block takes effect without recompiling code that
   * reads it.
   */
  public static final int hottest;
  public static final int hour = 2131823126;
  public static final int http_1st_pkt_time = 2131823127;
  public static final int hug_all_life = 2131823128;
  public static final int i_wanna_share = 2131823129;
  /**
   * icebreak_common_following_key is 2131823131, two above i_wanna_share's 2131823129, and
   * id_number on the next line steps two more to 2131823133.
   */
  public static final int icebreak_common_following_key = 2131823131;
  public static final int id_number = 2131823133;
  public static final int id_verify = 2131823134;
  public static final int ignore_bind_phone = 2131823135;
  public static final int im_album_limit_tips = 2131823136;
  public static final int im_audio_cancel = 2131823138;
  public static final int im_audio_duration_tooshort = 2131823139;
  public static final int im_audio_during_live = 2131823140;
  public static final int im_audio_only_for_friends = 2131823141;
  public static final int im_audio_pressed = 2131823142;
  public static final int im_audio_send = 2131823143;
  public static final int im_audio_vol_higher = 2131823144;
  public static final int im_chat_page_follow_guide = 2131823145;
  public static final int im_convert_failed = 2131823146;
  public static final int im_convert_finished = 2131823147;
  public static final int im_core_name = 2131823148;
  public static final int im_create_friends_chat = 2131823149;
  public static final int im_create_new_friends_chat = 2131823150;
  public static final int im_cs_receive_msg = 2131823151;
  public static final int im_cs_receive_msg_confirm = 2131823152;
  public static final int im_cs_receive_msg_desc = 2131823153;
  public static final int im_cs_reject_msg = 2131823154;
  public static final int im_cs_reject_msg_confirm = 2131823155;
  public static final int im_cs_reject_msg_desc = 2131823156;
  public static final int im_customer_comment_desc = 2131823157;
  public static final int im_customer_service_has_refuse_msg = 2131823158;
  public static final int im_customer_service_message = 2131823159;
  public static final int im_customer_service_message_setting = 2131823160;
  public static final int im_customer_service_msg_setting = 2131823161;
  public static final int im_customer_service_receive_msg = 2131823162;
  public static final int im_discard_edit = 2131823163;
  public static final int im_emotion_forward = 2131823164;
  public static final int im_failed_to_load_the_video = 2131823165;
  public static final int im_friend_owner_quit_tip = 2131823166;
  public static final int im_friend_quit_tip = 2131823167;
  public static final int im_friends_chat_enter_name = 2131823168;
  public static final int im_friends_chat_invite_new_member_tip = 2131823169;
  public static final int im_friends_chat_invite_prompt = 2131823170;
  public static final int im_friends_chat_invite_success_tip = 2131823171;
  public static final int im_friends_chat_members = 2131823172;
  public static final int im_friends_chat_none_friend = 2131823173;
  public static final int im_friends_chat_owner = 2131823174;
  public static final int im_friends_chat_share_guide_description = 2131823175;
  public static final int im_friends_chat_share_tips_outside = 2131823176;
  public static final int im_friends_chat_verfiy_title = 2131823177;
  public static final int im_group_data_on_checking = 2131823178;
  public static final int im_group_forbid_cannot_at = 2131823179;
  public static final int im_group_inactive_members = 2131823180;
  public static final int im_group_inactive_members_comfirm_title = 2131823181;
  public static final int im_group_inactive_members_desc = 2131823182;
  public static final int im_group_inactive_members_no_member = 2131823183;
  public static final int im_group_inactive_members_title = 2131823184;
  public static final int im_group_manager_remove_success = 2131823185;
  public static final int im_group_mute_to_all = 2131823186;
  public static final int im_group_mute_to_all_tip = 2131823187;
  public static final int im_group_muting = 2131823188;
  public static final int im_group_nick_name = 2131823189;
  public static final int im_group_user_not_in_cannot_at = 2131823190;
  public static final int im_message_expired = 2131823191;
  public static final int im_message_send_error = 2131823192;
  public static final int im_my_nick_name = 2131823193;
  public static final int im_network_error = 2131823194;
  public static final int im_no_group_member = 2131823195;
  public static final int im_report_chat_message = 2131823196;
  public static final int im_save_failed_please_try_again = 2131823197;
  public static final int im_save_video = 2131823198;
  public static final int im_sdk_name = 2131823199;
  public static final int im_search_public_group_more = 2131823200;
  public static final int im_search_result_title_friends_chat = 2131823201;
  public static final int im_send_to_friends = 2131823202;
  public static final int im_service_unavailable = 2131823203;
  public static final int im_session_loading = 2131823204;
  /**
   * im_user_nick_name holds 2131823206, two above im_session_loading's 2131823204.
   */
  public static final int im_user_nick_name = 2131823206;
  public static final int im_video_max_duration_tips = 2131823207;
  public static final int im_video_message = 2131823208;
  public static final int im_video_min_duration_tips = 2131823209;
  public static final int im_voice = 2131823210;
  public static final int im_voice_to_text = 2131823211;
  public static final int image_2_video = 2131823212;
  public static final int image_download_failed = 2131823213;
  public static final int image_file_exception = 2131823214;
  public static final int image_fine_tuning_brightness = 2131823215;
  public static final int image_fine_tuning_contrast = 2131823216;
  public static final int image_fine_tuning_last_edit = 2131823217;
  public static final int image_fine_tuning_saturation = 2131823218;
  public static final int image_fine_tuning_sharpen = 2131823219;
  public static final int image_fine_tuning_temperature = 2131823220;
  public static final int image_save_fail = 2131823221;
  public static final int image_save_failed = 2131823222;
  public static final int image_save_success = 2131823223;
  public static final int image_saved_to_album = 2131823224;
  public static final int import_multi_media_duration_limit = 2131823225;
  public static final int import_multi_media_duration_limit_minute = 2131823226;
  public static final int important = 2131823227;
  public static final int imsdk_audio_msg = 2131823228;
  public static final int imsdk_custom_msg = 2131823229;
  public static final int imsdk_emotion_msg = 2131823230;
  public static final int imsdk_file_msg = 2131823231;
  public static final int imsdk_forward_msg = 2131823232;
  public static final int imsdk_image_msg = 2131823233;
  public static final int imsdk_recalled_msg = 2131823234;
  public static final int imsdk_video_msg = 2131823235;
  public static final int in_use_device = 2131823236;
  public static final int increase_coupon_red_packet_amount = 2131823237;
  public static final int individual_orders = 2131823238;
  public static final int indo_invite_friends = 2131823239;
  /**
   * inform is 2131823241, two above indo_invite_friends' 2131823239. The next line,
   * inform_successfully, jumps eight to 2131823249.
   */
  public static final int inform = 2131823241;
  public static final int inform_successfully = 2131823249;
  public static final int input_email_hint = 2131823250;
  public static final int input_exchange_yellow_diamond_nums = 2131823251;
  public static final int input_live_title_new = 2131823253;
  public static final int input_nick_name = 2131823254;
  public static final int input_password_edit_hint = 2131823255;
  public static final int input_password_hint = 2131823256;
  public static final int input_recharge_RMB_amount = 2131823257;
  public static final int input_recharge_amount = 2131823258;
  public static final int input_sensitive_word_tip = 2131823259;
  public static final int input_something = 2131823261;
  public static final int input_verification_code = 2131823262;
  public static final int input_verify_code_hint = 2131823263;
  public static final int input_withdraw_money = 2131823264;
  public static final int inspire_ad_close_alert_continue = 2131823265;
  public static final int inspire_ad_close_alert_give_up = 2131823266;
  public static final int inspire_ad_close_alert_message = 2131823267;
  public static final int inspire_ad_close_btn_title = 2131823268;
  public static final int inspire_ad_confirm_dialog_cancel = 2131823269;
  public static final int inspire_ad_confirm_dialog_download = 2131823270;
  public static final int inspire_ad_confirm_dialog_message = 2131823271;
  public static final int inspire_ad_count_down = 2131823272;
  public static final int inspire_ad_empty_tip = 2131823273;
  public static final int inspire_ad_install_get_coin = 2131823274;
  public static final int inspire_ad_more_seconds = 2131823275;
  public static final int inspire_ad_network_error_tip = 2131823276;
  public static final int inspire_ad_surprised_award = 2131823277;
  public static final int inspire_i_got = 2131823278;
  public static final int install_now = 2131823280;
  public static final int instrumental_music = 2131823281;
  public static final int interpretation_already_applied = 2131823282;
  public static final int intown_news = 2131823283;
  public static final int invalid_password = 2131823285;
  public static final int invite = 2131823286;
  /**
   * The invite lines step unevenly: invite 2131823286, invite_copy 2131823289, invite_new_member
   * 2131823296, invite_success 2131823301, then isLiveAdaptive 2131823303, giving differences of
   * 3, 7, 5 and 2.
   */
  public static final int invite_copy = 2131823289;
  public static final int invite_new_member = 2131823296;
  public static final int invite_success = 2131823301;
  /**
   * isLiveAdaptive and isLiveEncrypted use camel case while the fields around them use
   * underscores. Java identifiers are case-sensitive, so references must match this spelling
   * exactly.
   */
  public static final int isLiveAdaptive = 2131823303;
  public static final int isLiveEncrypted = 2131823304;
  public static final int is_create_kmoji_tips = 2131823306;
  public static final int is_following = 2131823307;
  public static final int is_playing = 2131823308;
  /**
   * join_group_blacklist is 2131823314, six above is_playing's 2131823308.
   */
  public static final int join_group_blacklist = 2131823314;
  public static final int join_to_group_chat = 2131823315;
  public static final int joint = 2131823316;
  public static final int judge = 2131823318;
  public static final int just_browsing = 2131823319;
  public static final int just_now = 2131823320;
  public static final int karaoke_photomovie_reachmax = 2131823321;
  public static final int karaoke_pickimage_changealert = 2131823322;
  public static final int kcard_redpocket_3 = 2131823323;
  public static final int kcard_redpocket_yuan = 2131823324;
  public static final int keep_your_phone_stable = 2131823325;
  public static final int keyword_already_exist = 2131823326;
  public static final int keyword_blocked = 2131823327;
  public static final int keywords_blocked = 2131823328;
  public static final int keywords_blocked_with_count = 2131823329;
  public static final int keywords_number_reach_upper_limit = 2131823330;
  public static final int kick_member_confirm = 2131823331;
  public static final int king_card_new_user_reflect = 2131823332;
  public static final int king_card_vip = 2131823333;
  public static final int know_already = 2131823334;
  public static final int ks_comment_continuous_bomb_guidance = 2131823335;
  /**
   * The static block assigns 2131823336 to this blank final, between
   * ks_comment_continuous_bomb_guidance at 2131823335 and ks_export_title at 2131823337. Reading
   * it is a field access at run time rather than a built-in constant, and the first such access
   * causes DownloadExtras to be initialized.
   */
  public static final int ks_export_asset_fail;
  public static final int ks_export_title = 2131823337;
  public static final int ks_export_video_fail = 2131823338;
  public static final int ks_im_inputing = 2131823339;
  public static final int ks_im_recording = 2131823340;
  public static final int ks_merchant_item_audit = 2131823341;
  public static final int ks_merchant_item_deleted = 2131823342;
  public static final int ks_merchant_shop_closed = 2131823343;
  public static final int ks_poi_ad_disclaimer = 2131823344;
  public static final int ks_poi_distance = 2131823345;
  public static final int ks_poi_hotspot = 2131823346;
  public static final int ks_poi_latitude_north = 2131823347;
  public static final int ks_poi_latitude_south = 2131823348;
  public static final int ks_poi_longitude_east = 2131823349;
  public static final int ks_poi_longitude_west = 2131823350;
  public static final int ks_poi_rate = 2131823351;
  public static final int ks_products_in_stock = 2131823352;
  public static final int ks_resource_download_fail = 2131823353;
  public static final int ks_system_error_toast = 2131823354;
  public static final int ks_theme_guide = 2131823355;
  public static final int ks_theme_list_download_fail = 2131823356;
  public static final int ks_theme_template_download_fail = 2131823357;
  public static final int ks_video_cut_loading = 2131823358;
  public static final int ks_video_cut_loop_play_tip = 2131823359;
  public static final int ks_video_cut_select_fragments_title = 2131823360;
  public static final int ks_whoes_product = 2131823361;
  public static final int ks_whoes_store = 2131823362;
  public static final int ksalbum_album_component_not_init = 2131823363;
  public static final int ksalbum_album_discard_edit_discard = 2131823364;
  public static final int ksalbum_album_discard_edit_message = 2131823365;
  public static final int ksalbum_album_file_not_found = 2131823366;
  public static final int ksalbum_album_max_select_count = 2131823367;
  public static final int ksalbum_album_selected_media_mixed = 2131823368;
  public static final int ksalbum_album_tab_tiltle_all = 2131823369;
  public static final int ksalbum_alert_info = 2131823370;
  public static final int ksalbum_all_photos = 2131823371;
  public static final int ksalbum_all_videos = 2131823372;
  public static final int ksalbum_camera_album = 2131823373;
  public static final int ksalbum_cancel = 2131823374;
  public static final int ksalbum_close = 2131823375;
  public static final int ksalbum_finish = 2131823376;
  public static final int ksalbum_fragment_total_asset_limit_duration = 2131823377;
  public static final int ksalbum_from_camera = 2131823378;
  public static final int ksalbum_from_gallery = 2131823379;
  public static final int ksalbum_go_back = 2131823380;
  public static final int ksalbum_import_multi_media_duration_limit_minute = 2131823381;
  public static final int ksalbum_know_already = 2131823382;
  public static final int ksalbum_loading = 2131823383;
  public static final int ksalbum_model_loading = 2131823384;
  public static final int ksalbum_next = 2131823385;
  public static final int ksalbum_no_image_found = 2131823386;
  public static final int ksalbum_no_video_found = 2131823387;
  public static final int ksalbum_ok = 2131823388;
  public static final int ksalbum_photo = 2131823389;
  public static final int ksalbum_photo_preview = 2131823390;
  public static final int ksalbum_photograph = 2131823391;
  public static final int ksalbum_preview = 2131823392;
  public static final int ksalbum_profile_cover_rotate_cancel = 2131823393;
  public static final int ksalbum_remove = 2131823394;
  public static final int ksalbum_request_camera_permission_message = 2131823395;
  public static final int ksalbum_request_external_storage_permission = 2131823396;
  public static final int ksalbum_request_location_permission_message = 2131823397;
  public static final int ksalbum_request_read_contacts_permission_message = 2131823398;
  public static final int ksalbum_request_read_phone_state_permission = 2131823399;
  public static final int ksalbum_request_record_audio_permission_message = 2131823400;
  public static final int ksalbum_select_image_video = 2131823401;
  public static final int ksalbum_select_m_n_photos = 2131823402;
  /**
   * ksalbum_take_photo is 2131823404, two above ksalbum_select_m_n_photos' 2131823402.
   */
  public static final int ksalbum_take_photo = 2131823404;
  public static final int ksalbum_title_action_select = 2131823405;
  public static final int ksalbum_video = 2131823406;
  public static final int ksalbum_video_not_support = 2131823407;
  public static final int kshell_count = 2131823408;
  public static final int kshell_insufficient_cancel = 2131823409;
  public static final int kshell_insufficient_confirm = 2131823410;
  public static final int kshell_insufficient_hint = 2131823411;
  public static final int kshell_pendant_popup_hint = 2131823412;
  public static final int ksim_account_cancelled_work_not_exist = 2131823413;
  public static final int ksim_base_10002 = 2131823414;
  public static final int ksim_camera_send = 2131823415;
  public static final int ksim_camera_shoot = 2131823416;
  public static final int ksim_click_to_copy = 2131823417;
  public static final int ksim_commodity = 2131823418;
  public static final int ksim_contacts = 2131823419;
  public static final int ksim_contacts_include_key = 2131823420;
  public static final int ksim_conversation_mute_general_tip = 2131823421;
  public static final int ksim_conversation_open_mute_general_tip = 2131823422;
  public static final int ksim_current_join_group_threshold = 2131823423;
  public static final int ksim_edit_public_group_announce_own_tip = 2131823424;
  public static final int ksim_emotion_all = 2131823425;
  public static final int ksim_emotion_custom = 2131823426;
  public static final int ksim_emotion_gif = 2131823427;
  public static final int ksim_emotion_history = 2131823428;
  public static final int ksim_err_msg_20002 = 2131823429;
  public static final int ksim_err_msg_80122 = 2131823430;
  public static final int ksim_err_msg_80141 = 2131823431;
  public static final int ksim_game_admin = 2131823432;
  public static final int ksim_game_invitation = 2131823433;
  public static final int ksim_game_match = 2131823434;
  public static final int ksim_game_wait_others_join = 2131823435;
  public static final int ksim_game_will_launch = 2131823436;
  public static final int ksim_game_will_start = 2131823437;
  public static final int ksim_go_create_public_group = 2131823438;
  public static final int ksim_go_to_set = 2131823439;
  public static final int ksim_group_accept = 2131823440;
  public static final int ksim_group_accepted = 2131823441;
  public static final int ksim_group_accepted_apply = 2131823442;
  public static final int ksim_group_application = 2131823443;
  public static final int ksim_group_apply_for_in = 2131823444;
  public static final int ksim_group_approval = 2131823445;
  public static final int ksim_group_approval_full_tip = 2131823446;
  public static final int ksim_group_approval_waiting_tip = 2131823447;
  public static final int ksim_group_auditing_toast = 2131823448;
  public static final int ksim_group_continue_edit = 2131823449;
  public static final int ksim_group_create_count_limit = 2131823450;
  public static final int ksim_group_create_group = 2131823451;
  public static final int ksim_group_discard_changes = 2131823452;
  public static final int ksim_group_displayed_groups = 2131823453;
  public static final int ksim_group_edit = 2131823454;
  public static final int ksim_group_err_dismissed = 2131823455;
  public static final int ksim_group_expired = 2131823456;
  public static final int ksim_group_expired_toast = 2131823457;
  public static final int ksim_group_full = 2131823458;
  public static final int ksim_group_full_reservation = 2131823459;
  public static final int ksim_group_full_reserved = 2131823460;
  public static final int ksim_group_hang_forbidden = 2131823461;
  public static final int ksim_group_he_joined = 2131823462;
  public static final int ksim_group_join_success = 2131823463;
  public static final int ksim_group_joined = 2131823464;
  public static final int ksim_group_joined_section = 2131823465;
  public static final int ksim_group_manager = 2131823466;
  public static final int ksim_group_manager_section = 2131823467;
  public static final int ksim_group_member_allow_speak = 2131823468;
  public static final int ksim_group_member_count_upgrade = 2131823469;
  public static final int ksim_group_member_forbid_10min = 2131823470;
  public static final int ksim_group_member_forbid_1day = 2131823471;
  public static final int ksim_group_member_forbid_1hour = 2131823472;
  public static final int ksim_group_member_forbid_speak = 2131823473;
  public static final int ksim_group_member_forbid_time_choose = 2131823474;
  public static final int ksim_group_member_profile_kick_user = 2131823475;
  public static final int ksim_group_member_profile_manage = 2131823476;
  public static final int ksim_group_nickname_private = 2131823477;
  public static final int ksim_group_notice_template = 2131823478;
  public static final int ksim_group_notice_template_2 = 2131823479;
  /**
   * This is the last decimal literal before the hexadecimal run. 2131823480 converts to
   * 0x7f110b78, and the next value, 0x7f11145e, equals 2131825758, so the run that follows
   * continues upward from here.
   */
  public static final int ksim_group_notice_template_3 = 2131823480;
// One section of a larger class holding resource string identifiers. This section lists
// identifiers for live wheel, live wish, local topic, login, magic face, merchant and message strings.
    public  static final int live_wheel_decide_anchor_rule_toast=0x7f11145e;
    /**
     * Literals are written in hexadecimal from here. An int literal means the same value in either
     * base: 0x7f11145f is 2131825759, one above 0x7f11145e on the line before. A text search for a
     * decimal value will not find its hex form. Every hex literal here starts with digit 7, which
     * leaves the int sign bit clear, so these values are positive and compare the same way as the
     * decimal ones.
     */
    public  static final int live_wheel_decide_audience_guide_tip=0x7f11145f;
    public  static final int live_wheel_decide_audience_rule_toast=0x7f111460;
    public  static final int live_wheel_decide_close_wheel_closed_tip=0x7f111461;
    public  static final int live_wheel_decide_close_wheel_title=0x7f111462;
    public  static final int live_wheel_decide_edit_tip_label=0x7f111463;
    public  static final int live_wheel_decide_history_empty=0x7f111464;
    public  static final int live_wheel_decide_lacking_money_desc=0x7f111465;
    public  static final int live_wheel_decide_payment_tips=0x7f111466;
    public  static final int live_wheel_decide_pick=0x7f111467;
    public  static final int live_wheel_decide_play_rules=0x7f111468;
    public  static final int live_wheel_decide_reject=0x7f111469;
    public  static final int live_wheel_decide_reject_button_edit=0x7f11146a;
    public  static final int live_wheel_decide_rule_agree_button=0x7f11146b;
    public  static final int live_wheel_decide_rule_link_prefix=0x7f11146c;
    public  static final int live_wheel_decide_rule_link_text=0x7f11146d;
    public  static final int live_wheel_decide_select_gift_title=0x7f11146e;
    public  static final int live_wheel_decide_send_gift=0x7f11146f;
    public  static final int live_wheel_decide_success_close_btn=0x7f111470;
    public  static final int live_wheel_decide_success_edit_button=0x7f111471;
    public  static final int live_wheel_draw_result_tips=0x7f111472;
    public  static final int live_wheeldecide_edit_finish_has_custom=0x7f111473;
    public  static final int live_wheeldecide_exit_data_nosave=0x7f111474;
    public  static final int live_wheeldecide_finish_complete=0x7f111475;
    public  static final int live_wheeldecide_title=0x7f111476;
    public  static final int live_wish_anchor_achieve_content=0x7f111477;
    public  static final int live_wish_completed=0x7f111478;
    public  static final int live_wish_completed_one=0x7f111479;
    public  static final int live_wish_completed_three=0x7f11147a;
    public  static final int live_wish_completed_two=0x7f11147b;
    public  static final int live_wish_delete=0x7f11147c;
    public  static final int live_wish_entrance_text=0x7f11147d;
    public  static final int live_wish_exit=0x7f11147e;
    public  static final int live_wish_list_add=0x7f11147f;
    public  static final int live_wish_list_description_not_recommend=0x7f111480;
    public  static final int live_wish_list_description_recommend=0x7f111481;
    public  static final int live_wish_list_rank_title=0x7f111482;
    public  static final int live_wish_list_reset_button_title=0x7f111483;
    public  static final int live_wish_list_reset_fail_toast=0x7f111484;
    public  static final int live_wish_list_reset_success_toast=0x7f111485;
    public  static final int live_wish_list_roll=0x7f111486;
    public  static final int live_wish_list_send_button_title=0x7f111487;
    public  static final int live_wish_list_sponsor_description=0x7f111488;
    public  static final int live_wish_unsaved=0x7f111489;
    public  static final int live_wish_valid_description=0x7f11148a;
    public  static final int live_wishinfo_title=0x7f11148b;
    public  static final int live_wishlist=0x7f11148c;
    public  static final int live_wishlist_closed_notice=0x7f11148d;
    public  static final int live_wishlist_giftbox_title=0x7f11148e;
    public  static final int live_wishlist_save_notice=0x7f11148f;
    public  static final int live_wishlist_save_success=0x7f111490;
    public  static final int live_works=0x7f111491;
    public  static final int live_zoom_setting=0x7f111492;
    public  static final int livesquare_bottom_userguide=0x7f111493;
    public  static final int livesquare_fullscreen_userguide=0x7f111494;
    public  static final int living=0x7f111495;
    public  static final int living_verify_finish=0x7f111496;
    public  static final int living_verify_start=0x7f111497;
    public  static final int living_verify_tip_one=0x7f111498;
    public  static final int living_verify_tip_two=0x7f111499;
    public  static final int load_gift_failed=0x7f11149a;
    public  static final int loading=0x7f11149b;
    public  static final int loading_failed=0x7f11149c;
    /**
     * local has no literal; the static block assigns 2131825821, which is 0x7f11149d, one above
     * loading_failed's 0x7f11149c and one below local_album_download_bubble's 0x7f11149e. The
     * static block writes it in decimal while its neighbours use hex, so comparing it with them
     * means converting first.
     */
    public  static final int local;
    public  static final int local_album_download_bubble=0x7f11149e;
    public  static final int local_album_join_not_support_picture=0x7f11149f;
    public  static final int local_album_join_only_support_two=0x7f1114a0;
    public  static final int local_album_long_video_join_alert=0x7f1114a1;
    public  static final int local_album_lv_tips1_continue=0x7f1114a2;
    public  static final int local_album_lv_tips1_message=0x7f1114a3;
    public  static final int local_album_lv_tips1_title=0x7f1114a4;
    public  static final int local_album_nowork_post=0x7f1114a5;
    public  static final int local_album_to_publish=0x7f1114a6;
    public  static final int local_city_migrate_tip=0x7f1114a7;
    public  static final int local_community_follow_success=0x7f1114a8;
    public  static final int local_duration_limit_content=0x7f1114a9;
    public  static final int local_duration_limit_tip=0x7f1114aa;
    public  static final int local_enable_location_permission=0x7f1114ab;
    public  static final int local_operation_progress=0x7f1114ac;
    public  static final int local_poi_more=0x7f1114ad;
    public  static final int local_poi_switch=0x7f1114ae;
    public  static final int local_rank_view_now=0x7f1114af;
    public  static final int local_save_to_album=0x7f1114b0;
    public  static final int local_send_email_space_tip=0x7f1114b1;
    public  static final int local_smart_album_list_header_title=0x7f1114b2;
    public  static final int local_topic_choose_city_manually=0x7f1114b3;
    public  static final int local_topic_circle_friends=0x7f1114b4;
    public  static final int local_topic_circle_guide_detial=0x7f1114b5;
    public  static final int local_topic_circle_guide_enter_now=0x7f1114b6;
    public  static final int local_topic_circle_guide_title1=0x7f1114b7;
    public  static final int local_topic_circle_guide_title2=0x7f1114b8;
    public  static final int local_topic_circle_guide_wandera_round=0x7f1114b9;
    public  static final int local_topic_circle_hot_circles=0x7f1114ba;
    public  static final int local_topic_circle_join_failure=0x7f1114bb;
    public  static final int local_topic_circle_joined_circles=0x7f1114bc;
    public  static final int local_topic_community_go_hot=0x7f1114bd;
    public  static final int local_topic_community_guide_context=0x7f1114be;
    public  static final int local_topic_community_guide_title=0x7f1114bf;
    public  static final int local_topic_community_has_join=0x7f1114c0;
    public  static final int local_topic_community_has_no_member=0x7f1114c1;
    public  static final int local_topic_community_has_not_topic=0x7f1114c2;
    public  static final int local_topic_community_hot=0x7f1114c3;
    public  static final int local_topic_community_hot_circles=0x7f1114c4;
    public  static final int local_topic_community_join=0x7f1114c5;
    public  static final int local_topic_community_member=0x7f1114c6;
    public  static final int local_topic_community_my_joined=0x7f1114c7;
    public  static final int local_topic_community_not_joined=0x7f1114c8;
    public  static final int local_topic_community_photo=0x7f1114c9;
    public  static final int local_topic_community_quit_comfirm=0x7f1114ca;
    public  static final int local_topic_community_recent=0x7f1114cb;
    public  static final int local_topic_community_request_failed=0x7f1114cc;
    public  static final int local_topic_community_switch_bj_access=0x7f1114cd;
    public  static final int local_topic_community_to_beijing=0x7f1114ce;
    public  static final int local_topic_non_permission_msg=0x7f1114cf;
    public  static final int local_topic_permission_guiding_msg=0x7f1114d0;
    public  static final int local_topic_tab_recommend=0x7f1114d1;
    public  static final int local_topic_tab_topic=0x7f1114d2;
    public  static final int local_topic_to_access_permission=0x7f1114d3;
    public  static final int localtion_permission_title=0x7f1114d4;
    public  static final int locate_to_coversation=0x7f1114d5;
    public  static final int locating_city_tip=0x7f1114d6;
    public  static final int location_permission_guidance_message=0x7f1114d7;
    public  static final int location_permission_guidance_title=0x7f1114d8;
    /**
     * location_recent_visit is 0x7f1114dc, four above location_permission_guidance_title's
     * 0x7f1114d8.
     */
    public  static final int location_recent_visit=0x7f1114dc;
    public  static final int login=0x7f1114dd;
    public  static final int login_account_verify_title=0x7f1114de;
    /**
     * login_before_camera takes 0x7f1114e0, two above login_account_verify_title's 0x7f1114de.
     */
    public  static final int login_before_camera=0x7f1114e0;
    public  static final int login_bubble_protocol_msg=0x7f1114e1;
    public  static final int login_during_account_cancel_left_button=0x7f1114e2;
    public  static final int login_during_account_cancel_right_button=0x7f1114e3;
    public  static final int login_during_account_destroy_popup=0x7f1114e4;
    /**
     * The login lines skip values: login_during_account_destroy_popup is 0x7f1114e4,
     * login_failed_prompt is 0x7f1114e6, and login_guide_contact_empty on the next line is
     * 0x7f1114e9, giving steps of 2 and 3.
     */
    public  static final int login_failed_prompt=0x7f1114e6;
    public  static final int login_guide_contact_empty=0x7f1114e9;
    public  static final int login_guide_follow_to_view_works=0x7f1114ea;
    public  static final int login_guide_view_contacts_play_gifshow=0x7f1114eb;
    /**
     * login_input_password is 0x7f1114ed, two above 0x7f1114eb. The next lines continue at
     * 0x7f1114f0, 0x7f1114f5 and 0x7f1114f7, steps of 3, 5 and 2.
     */
    public  static final int login_input_password=0x7f1114ed;
    public  static final int login_not_logged_in=0x7f1114f0;
    public  static final int login_page_help=0x7f1114f5;
    public  static final int login_prompt_at=0x7f1114f7;
    public  static final int login_prompt_blacklist=0x7f1114f8;
    public  static final int login_prompt_comment=0x7f1114f9;
    public  static final int login_prompt_follow=0x7f1114fa;
    public  static final int login_prompt_general=0x7f1114fb;
    public  static final int login_prompt_like=0x7f1114fc;
    public  static final int login_prompt_live_recharge=0x7f1114fd;
    public  static final int login_prompt_look=0x7f1114fe;
    public  static final int login_prompt_message=0x7f1114ff;
    public  static final int login_prompt_post=0x7f111500;
    public  static final int login_prompt_report=0x7f111501;
    public  static final int login_prompt_send_gift=0x7f111502;
    public  static final int login_prompt_share=0x7f111503;
    public  static final int login_protocol=0x7f111504;
    public  static final int login_required=0x7f111505;
    public  static final int login_select_user_title=0x7f111507;
    public  static final int login_set_new_password=0x7f111508;
    /**
     * login_success_prompt is 0x7f11150a, two above login_set_new_password's 0x7f111508, and
     * login_to_enter_gamecenter next jumps five to 0x7f11150f.
     */
    public  static final int login_success_prompt=0x7f11150a;
    public  static final int login_to_enter_gamecenter=0x7f11150f;
    public  static final int login_to_s=0x7f111511;
    public  static final int login_to_see_more=0x7f111512;
    public  static final int login_to_watch_viewed_history=0x7f111513;
    public  static final int login_view_more_video=0x7f111514;
    public  static final int login_with_captcha_prompt_title=0x7f111516;
    public  static final int login_with_email=0x7f111517;
    public  static final int login_with_other_methods=0x7f111518;
    public  static final int login_with_others=0x7f111519;
    public  static final int login_with_password=0x7f11151a;
    public  static final int login_with_phone=0x7f11151b;
    public  static final int login_with_qq=0x7f11151c;
    public  static final int login_with_wechat=0x7f11151d;
    /**
     * logout holds 0x7f11151f, two above login_with_wechat's 0x7f11151d.
     */
    public  static final int logout=0x7f11151f;
    public  static final int logout_both_account=0x7f111520;
    public  static final int logout_prompt=0x7f111522;
    public  static final int logout_reset_psd_sub_title=0x7f111523;
    public  static final int logout_side_account=0x7f111524;
    public  static final int long_click_comment_hint=0x7f111525;
    public  static final int long_long_video_tab_name=0x7f111526;
    public  static final int long_photo=0x7f111527;
    public  static final int long_press_recognize_little_app=0x7f111528;
    public  static final int long_press_to_unliked_production=0x7f111529;
    public  static final int long_video_unsupport_feature_tips_1=0x7f11152a;
    public  static final int longpress_more_friends=0x7f11152b;
    public  static final int look_explain=0x7f11152c;
    /**
     * low_disk_space is 0x7f11152e, two above look_explain's 0x7f11152c.
     */
    public  static final int low_disk_space=0x7f11152e;
    public  static final int lucky_star_display_lucky_user_count=0x7f11152f;
    public  static final int lucky_star_follow_author_condition=0x7f111530;
    public  static final int magic=0x7f111531;
    public  static final int magic_album_item_text=0x7f111532;
    public  static final int magic_album_no_data_text=0x7f111533;
    public  static final int magic_album_show_permission_dialog=0x7f111534;
    public  static final int magic_edit_title=0x7f111535;
    public  static final int magic_edition_toast=0x7f111536;
    public  static final int magic_emoji_switch_tip=0x7f111537;
    public  static final int magic_face=0x7f111538;
    public  static final int magic_face_can_not_use_tips=0x7f111539;
    public  static final int magic_face_canot_show=0x7f11153a;
    public  static final int magic_face_effect_closed=0x7f11153b;
    public  static final int magic_face_effect_open=0x7f11153c;
    public  static final int magic_face_has_removed=0x7f11153d;
    public  static final int magic_face_recent_tab_tips=0x7f11153e;
    public  static final int magic_face_unsupported=0x7f11153f;
    public  static final int magic_face_used_and_fav_merge_bubble=0x7f111540;
    public  static final int magic_finger_ballon=0x7f111541;
    public  static final int magic_finger_celebration=0x7f111542;
    public  static final int magic_finger_fire=0x7f111543;
    public  static final int magic_finger_heart=0x7f111544;
    public  static final int magic_finger_ice=0x7f111545;
    public  static final int magic_finger_lips=0x7f111546;
    public  static final int magic_finger_lotus=0x7f111547;
    public  static final int magic_finger_magic_stick=0x7f111548;
    public  static final int magic_finger_meteor_shower=0x7f111549;
    public  static final int magic_finger_prism=0x7f11154a;
    public  static final int magic_finger_rain=0x7f11154b;
    public  static final int magic_finger_rich=0x7f11154c;
    public  static final int magic_guide_dialog_know=0x7f11154d;
    public  static final int magic_music_recommend=0x7f11154e;
    public  static final int magic_music_recommend_text=0x7f11154f;
    public  static final int magic_not_support_hd_picture=0x7f111550;
    public  static final int magic_not_support_resolution_toast=0x7f111551;
    public  static final int magic_permission_dialog_cancel=0x7f111552;
    public  static final int magic_permission_dialog_ok=0x7f111553;
    public  static final int magic_permission_dialog_text=0x7f111554;
    public  static final int magic_permission_dialog_title=0x7f111555;
    public  static final int magic_recommend=0x7f111556;
    public  static final int magic_recommend_apply=0x7f111557;
    public  static final int magic_seek_bar_intensity=0x7f111558;
    /**
     * evdelia_add_to_favorites follows magic_seek_bar_intensity because '_' sorts before 'f'.
     * Values continue from 0x7f111558 to 0x7f111559.
     */
    public  static final int evdelia_add_to_favorites=0x7f111559;
    public  static final int evdelia_favourite_guide_tips=0x7f11155a;
    public  static final int evdelia_is_favorite=0x7f11155b;
    public  static final int evdelia_no_favourites=0x7f11155c;
    public  static final int evdelia_tag_favourite_toast=0x7f11155d;
    public  static final int evdelia_used_and_fav_empty_tip=0x7f11155e;
    public  static final int mail_limit=0x7f11155f;
    /**
     * make_follow is 0x7f111567, eight above mail_limit's 0x7f11155f, which is 2131826015 against
     * 2131826023 in decimal.
     */
    public  static final int make_follow=0x7f111567;
    public  static final int maker_tab_album=0x7f111568;
    public  static final int makeup=0x7f111569;
    public  static final int makeup_off_reason_for_evdelia=0x7f11156a;
    public  static final int makeup_reset=0x7f11156b;
    public  static final int makeup_reset_cancel=0x7f11156c;
    public  static final int makeup_reset_ok=0x7f11156d;
    public  static final int makeup_reset_prompt=0x7f11156e;
    public  static final int male=0x7f11156f;
    public  static final int manage_frequent_user_page_title=0x7f111570;
    public  static final int manage_frequent_users=0x7f111571;
    public  static final int manual_open_more_comments=0x7f111572;
    public  static final int map_loading=0x7f111573;
    public  static final int map_loading_without_search_tip=0x7f111574;
    public  static final int match=0x7f111575;
    public  static final int match_success=0x7f111576;
    public  static final int matching=0x7f111577;
    public  static final int max_add_channel_count=0x7f111578;
    public  static final int max_group_manager_tip=0x7f111579;
    public  static final int max_selete_iamges=0x7f11157a;
    public  static final int maybe_want_to_search=0x7f11157b;
    public  static final int me_settings=0x7f11157c;
    public  static final int memory_2019_toast_low_device=0x7f11157d;
    public  static final int memory_activity_2019_content=0x7f11157e;
    public  static final int memory_enter=0x7f11157f;
    public  static final int memory_enter_title=0x7f111580;
    public  static final int memory_go_back=0x7f111581;
    public  static final int memory_go_back_to_previous_page=0x7f111582;
    public  static final int memory_network_failed_tip=0x7f111583;
    public  static final int memory_preview_2019_title=0x7f111584;
    public  static final int memory_to_publish=0x7f111585;
    public  static final int menu_game=0x7f111586;
    public  static final int menu_live_square=0x7f111587;
    // merchant 商家
    public  static final int merchant_anchor_coupon=0x7f111588;
    public  static final int merchant_anonymous=0x7f111589;
    public  static final int merchant_app_download1=0x7f11158a;
    public  static final int merchant_app_download2=0x7f11158b;
    public  static final int merchant_app_downloading1=0x7f11158c;
    public  static final int merchant_app_downloading2=0x7f11158d;
    public  static final int merchant_app_install=0x7f11158e;
    public  static final int merchant_buy_now=0x7f11158f;
    public  static final int merchant_buyer_show=0x7f111590;
    public  static final int merchant_cash_token_away=0x7f111591;
    public  static final int merchant_check_net=0x7f111592;
    public  static final int merchant_comment=0x7f111593;
    public  static final int merchant_comment_with_count=0x7f111594;
    public  static final int merchant_commodity_coupon=0x7f111595;
    public  static final int merchant_copy_to_clipboard=0x7f111596;
    public  static final int merchant_copy_to_clipboard_cq_toast=0x7f111597;
    public  static final int merchant_copy_to_clipboard_wx_toast=0x7f111598;
    public  static final int merchant_coupon=0x7f111599;
    public  static final int merchant_coupon_check_detail=0x7f11159a;
    public  static final int merchant_coupon_go_into_shopping_car=0x7f11159b;
    public  static final int merchant_coupon_in_account=0x7f11159c;
    public  static final int merchant_coupon_range_title=0x7f11159d;
    public  static final int merchant_coupon_receive_num=0x7f11159e;
    public  static final int merchant_create_multiple_discounts=0x7f11159f;
    public  static final int merchant_create_qrcode=0x7f1115a0;
    public  static final int merchant_customer_evaluation=0x7f1115a1;
    public  static final int merchant_detail=0x7f1115a2;
    public  static final int merchant_detail_coupon=0x7f1115a3;
    public  static final int merchant_error_try_again=0x7f1115a4;
    public  static final int merchant_finish=0x7f1115a5;
    public  static final int merchant_float_window_guide_content=0x7f1115a6;
    public  static final int merchant_float_window_guide_title=0x7f1115a7;
    public  static final int merchant_float_window_not_now=0x7f1115a8;
    public  static final int merchant_float_window_not_remind=0x7f1115a9;
    public  static final int merchant_float_window_turn_on=0x7f1115aa;
    public  static final int merchant_general_coupon=0x7f1115ab;
    public  static final int merchant_has_selected=0x7f1115ac;
    public  static final int merchant_im_service=0x7f1115ad;
    public  static final int merchant_live_coupon=0x7f1115ae;
    public  static final int merchant_live_interpreting=0x7f1115af;
    public  static final int merchant_live_shop_score=0x7f1115b0;
    public  static final int merchant_longer_see_greater_num=0x7f1115b1;
    public  static final int merchant_lottery_anchor_waring_toast=0x7f1115b2;
    public  static final int merchant_lottery_token_btn_title=0x7f1115b3;
    public  static final int merchant_lottery_welfare_awarded=0x7f1115b4;
    public  static final int merchant_lottery_welfare_bubble_title=0x7f1115b5;
    public  static final int merchant_lottery_welfare_bubble_to_title=0x7f1115b6;
    public  static final int merchant_lottery_welfare_count=0x7f1115b7;
    public  static final int merchant_lottery_welfare_count_anchor=0x7f1115b8;
    public  static final int merchant_lottery_welfare_countdown=0x7f1115b9;
    public  static final int merchant_lottery_welfare_draw=0x7f1115ba;
    public  static final int merchant_lottery_welfare_opening=0x7f1115bb;
    public  static final int merchant_multiple_discounts_detail=0x7f1115bc;
    public  static final int merchant_net_error_and_check=0x7f1115bd;
    public  static final int merchant_network_error_toast=0x7f1115be;
    public  static final int merchant_no_comment=0x7f1115bf;
    public  static final int merchant_now_buy_buy_buy=0x7f1115c0;
    public  static final int merchant_out_of_stock=0x7f1115c1;
    public  static final int merchant_playback_cart=0x7f1115c2;
    public  static final int merchant_playback_detail_title=0x7f1115c3;
    public  static final int merchant_please_select_sku=0x7f1115c4;
    public  static final int merchant_product_deleted=0x7f1115c5;
    public  static final int merchant_product_in_reviewing=0x7f1115c6;
    public  static final int merchant_profile=0x7f1115c7;
    public  static final int merchant_purchase_limit=0x7f1115c8;
    public  static final int merchant_purchase_num=0x7f1115c9;
    public  static final int merchant_quantity=0x7f1115ca;
    public  static final int merchant_quantity_exceed_stock=0x7f1115cb;
    public  static final int merchant_quantity_exceeds_maximum_limit=0x7f1115cc;
    public  static final int merchant_quantity_less_than_limit=0x7f1115cd;
    public  static final int merchant_receive_coupon=0x7f1115ce;
    public  static final int merchant_receive_coupon_follow_toast=0x7f1115cf;
    public  static final int merchant_receive_right_now=0x7f1115d0;
    public  static final int merchant_receive_rising_coupon_right_now=0x7f1115d1;
    public  static final int merchant_remaining=0x7f1115d2;
    public  static final int merchant_risingcoupon_expire=0x7f1115d3;
    public  static final int merchant_risingcoupon_header_complete=0x7f1115d4;
    public  static final int merchant_risingcoupon_header_newuser=0x7f1115d5;
    public  static final int merchant_risingcoupon_header_rising=0x7f1115d6;
    public  static final int merchant_sandeago_listing=0x7f1115d7;
    public  static final int merchant_sandeago_mode_on_tip=0x7f1115d8;
    public  static final int merchant_sandeago_start_fail=0x7f1115d9;
    public  static final int merchant_sandeago_upload_img_fail=0x7f1115da;
    public  static final int merchant_search_bullet_content=0x7f1115db;
    public  static final int merchant_select=0x7f1115dc;
    public  static final int merchant_select_commodity_explain=0x7f1115dd;
    public  static final int merchant_select_product=0x7f1115de;
    public  static final int merchant_selected=0x7f1115df;
    public  static final int merchant_service=0x7f1115e0;
    public  static final int merchant_service_ensure=0x7f1115e1;
    public  static final int merchant_set_success=0x7f1115e2;
    public  static final int merchant_shop=0x7f1115e3;
    public  static final int merchant_shop_coupon=0x7f1115e4;
    public  static final int merchant_sold_out=0x7f1115e5;
    public  static final int merchant_sorry=0x7f1115e6;
    public  static final int merchant_source=0x7f1115e7;
    public  static final int merchant_spike_now=0x7f1115e8;
    public  static final int merchant_spike_purchased=0x7f1115e9;
    public  static final int merchant_stock=0x7f1115ea;
    public  static final int merchant_that_is_all=0x7f1115eb;
    public  static final int merchant_to_pick=0x7f1115ec;
    public  static final int merchant_to_use=0x7f1115ed;
    public  static final int merchant_url_filter_dialog_content=0x7f1115ee;
    public  static final int merchant_url_filter_dialog_go_on=0x7f1115ef;
    public  static final int merchant_url_filter_dialog_stop=0x7f1115f0;
    public  static final int merchant_url_filter_dialog_title=0x7f1115f1;
    public  static final int merchant_url_filter_forbidden_dialog=0x7f1115f2;
    public  static final int merchant_use_right_now=0x7f1115f3;
    public  static final int merchant_watch_and_voucher=0x7f1115f4;
    public  static final int merchant_watch_and_voucher_go_on=0x7f1115f5;
    public  static final int merchant_watch_more_voucher_more=0x7f1115f6;
    public  static final int mermber_not_in_group=0x7f1115f7;
    public  static final int message=0x7f1115f8;
    public  static final int message_admin_quite_group=0x7f1115f9;
    public  static final int message_all_group=0x7f1115fa;
    public  static final int message_all_read=0x7f1115fb;
    public  static final int message_all_read_confirm=0x7f1115fc;
    public  static final int message_all_read_confirm_title=0x7f1115fd;
    public  static final int message_at_all=0x7f1115fe;
    public  static final int message_at_all_reminder=0x7f1115ff;
    public  static final int message_at_me=0x7f111600;
    public  static final int message_at_me_reminder=0x7f111601;
    public  static final int message_begin_friends_chat=0x7f111602;
    /**
     * message_chat_info takes 0x7f111606, four above message_begin_friends_chat's 0x7f111602. The
     * next lines run 0x7f111607, 0x7f111608, then 0x7f11160b, three higher.
     */
    public  static final int message_chat_info=0x7f111606;
    public  static final int message_clear_msg_content=0x7f111607;
    public  static final int message_clear_msg_success=0x7f111608;
    public  static final int message_confirm_approve_invite=0x7f11160b;
    public  static final int message_confirm_done=0x7f11160c;
    public  static final int message_create_group=0x7f11160d;
    public  static final int message_creating=0x7f11160e;
    public  static final int message_delete_and_quit=0x7f11160f;
    public  static final int message_draft=0x7f111610;
    public  static final int message_edit_group_announce=0x7f111611;
    public  static final int message_edit_group_announce_continue=0x7f111612;
    public  static final int message_edit_group_announce_did_exit=0x7f111613;
    public  static final int message_edit_group_announce_exit=0x7f111614;
    public  static final int message_edit_group_announce_own_tip=0x7f111615;
    public  static final int message_edit_group_announce_tip_get_it=0x7f111616;
    /**
     * message_enter_group is 0x7f11161a, four above message_edit_group_announce_tip_get_it's
     * 0x7f111616, and message_friend two lines down is 0x7f11161d, three above
     * message_enter_group_name's 0x7f11161b.
     */
    public  static final int message_enter_group=0x7f11161a;
    public  static final int message_enter_group_name=0x7f11161b;
    public  static final int message_friend=0x7f11161d;
    public  static final int message_group_admin_quit_prompt=0x7f11161e;
    public  static final int message_group_announce_post=0x7f11161f;
    /**
     * This is the last hexadecimal literal. 0x7f111620 equals 2131826208, and the next declaration
     * holds 2131827143, which is 935 higher.
     */
    public  static final int message_group_announce_post_tip=0x7f111620;
// String resource identifier constants for privacy, profile, publishing, push, recharge and
// recommendation entries.
  public static final int privacy_terms_and_policy = 2131827143;

  /**
   * Decimal literals resume, with a blank line between declarations; layout has no effect on the
   * values. 2131827144 is 0x7f1119c8, one above privacy_terms_and_policy's 2131827143.
   */
  public static final int privacy_terms_and_policy_content_oem = 2131827144;

  public static final int privacy_terms_and_policy_notice = 2131827145;

  public static final int privacy_terms_and_policy_title = 2131827146;

  public static final int private_location_double_check_prompt = 2131827147;

  public static final int private_location_prompt = 2131827148;

  public static final int private_policy = 2131827149;

  /**
   * private_post is declared without a value and set to 2131827150 in the static block, between
   * private_policy at 2131827149 and private_setting_comment_title at 2131827151. As a blank final
   * it is not usable where Java requires a constant expression, such as a case label or an
   * annotation value.
   */
  public static final int private_post;

  public static final int private_setting_comment_title = 2131827151;

  public static final int private_user = 2131827152;

  public static final int private_user_double_check_prompt = 2131827153;

  public static final int private_user_prompt = 2131827154;

  public static final int privatefeed_post_share_title = 2131827155;

  public static final int pro_saved_to_portfolio = 2131827156;

  public static final int process_safe_area_hint_cover = 2131827157;

  public static final int processing = 2131827158;

  public static final int processing_and_wait = 2131827159;

  public static final int product_no = 2131827160;

  public static final int profile = 2131827161;

  public static final int profile_add_address_hint = 2131827162;

  public static final int profile_add_age_address = 2131827163;

  public static final int profile_add_age_hint = 2131827164;

  public static final int profile_add_gender_address_hint = 2131827165;

  public static final int profile_add_gender_age_hint = 2131827166;

  public static final int profile_add_gender_hint = 2131827167;

  public static final int profile_address_title = 2131827168;

  public static final int profile_adolescent_function_disable_tip = 2131827169;

  /**
   * profile_age_visible_range_everyone is 2131827171, two above
   * profile_adolescent_function_disable_tip's 2131827169.
   */
  public static final int profile_age_visible_range_everyone = 2131827171;

  public static final int profile_age_visible_range_friends = 2131827172;

  public static final int profile_age_visible_range_self = 2131827173;

  public static final int profile_alert_missu_success_notify_toast = 2131827174;

  /**
   * profile_article holds 2131827176, two above profile_alert_missu_success_notify_toast's
   * 2131827174.
   */
  public static final int profile_article = 2131827176;

  public static final int profile_auto_input_contact_name = 2131827177;

  public static final int profile_auto_input_qq_name = 2131827178;

  public static final int profile_auto_input_third_name = 2131827179;

  public static final int profile_avatar_ok = 2131827180;

  public static final int profile_avatar_size_message = 2131827181;

  public static final int profile_avatar_title = 2131827182;

  public static final int profile_avatar_upload_success = 2131827183;

  public static final int profile_avatar_uploading = 2131827184;

  public static final int profile_birthday = 2131827185;

  public static final int profile_birthday_title = 2131827186;

  public static final int profile_birthday_wish = 2131827187;

  public static final int profile_business_map_load_failed = 2131827188;

  public static final int profile_business_map_loading = 2131827189;

  /**
   * profile_check_contact is 2131827191, two above profile_business_map_loading's 2131827189.
   */
  public static final int profile_check_contact = 2131827191;

  public static final int profile_collect = 2131827192;

  public static final int profile_collect_access_bubble = 2131827193;

  public static final int profile_collect_delete_invalid_tip = 2131827194;

  public static final int profile_collect_empty_tips = 2131827195;

  public static final int profile_collect_empty_title = 2131827196;

  public static final int profile_collect_post_close_tips = 2131827197;

  public static final int profile_collect_post_end_tips = 2131827198;

  public static final int profile_collect_post_public_tips = 2131827199;

  public static final int profile_collect_tab_tips = 2131827200;

  public static final int profile_collect_title = 2131827201;

  public static final int profile_comment_long_click_hint = 2131827202;

  public static final int profile_coupon_default_period = 2131827203;

  public static final int profile_cover_rotate_cancel = 2131827204;

  public static final int profile_creator_center_tips = 2131827205;

  public static final int profile_data_assistant_tip = 2131827206;

  public static final int profile_default_location = 2131827207;

  public static final int profile_draft_count_tips = 2131827208;

  public static final int profile_draft_title = 2131827209;

  public static final int profile_edit_me_settings = 2131827210;

  public static final int profile_edit_name_time = 2131827211;

  public static final int profile_edit_name_times = 2131827212;

  public static final int profile_edit_summary = 2131827213;

  /**
   * profile_feed_invalid is 2131827216, three above profile_edit_summary's 2131827213.
   */
  public static final int profile_feed_invalid = 2131827216;

  public static final int profile_follow_guide_tip = 2131827217;

  public static final int profile_friend_follow_count = 2131827219;

  public static final int profile_friend_follow_prefix = 2131827220;

  public static final int profile_friend_follow_suffix_female = 2131827221;

  public static final int profile_friend_follow_suffix_male = 2131827222;

  public static final int profile_friends_follow_prefix = 2131827223;

  public static final int profile_full_screen = 2131827224;

  public static final int profile_gender_age_address_hint = 2131827225;

  public static final int profile_go_gossips = 2131827226;

  public static final int profile_go_moment_square = 2131827227;

  public static final int profile_gossip_remind = 2131827228;

  public static final int profile_gossip_remind_her = 2131827229;

  public static final int profile_gossip_remind_his = 2131827230;

  public static final int profile_gossip_setting_new_title = 2131827231;

  public static final int profile_gossip_setting_title = 2131827232;

  public static final int profile_groupchat_count_postfix = 2131827233;

  public static final int profile_groupchat_her = 2131827234;

  public static final int profile_groupchat_his = 2131827235;

  public static final int profile_groupchat_management = 2131827236;

  public static final int profile_groupchat_more = 2131827237;

  public static final int profile_groupchat_nogroup = 2131827238;

  public static final int profile_he_hide_follow_and_fans = 2131827239;

  /**
   * profile_justWatched mixes camel case into an underscored name; references must use this exact
   * spelling. Its value 2131827241 is two above profile_he_hide_follow_and_fans' 2131827239.
   */
  public static final int profile_justWatched = 2131827241;

  public static final int profile_like_delete_invalid_tip = 2131827242;

  public static final int profile_like_list_live_tag_text = 2131827243;

  public static final int profile_likes_title = 2131827245;

  public static final int profile_live_end = 2131827246;

  public static final int profile_location = 2131827247;

  public static final int profile_map_destination_loading = 2131827248;

  public static final int profile_missu_success_notify_toast = 2131827249;

  public static final int profile_moment = 2131827250;

  public static final int profile_moment_comment_deleted = 2131827251;

  public static final int profile_moment_create = 2131827252;

  public static final int profile_moment_delete = 2131827253;

  public static final int profile_moment_delete_comment = 2131827254;

  public static final int profile_moment_delete_confirm = 2131827255;

  public static final int profile_moment_deleted = 2131827256;

  public static final int profile_moment_empty_in_tag = 2131827257;

  public static final int profile_moment_empty_other = 2131827258;

  public static final int profile_moment_expand_to_see = 2131827259;

  public static final int profile_moment_friend_last_position = 2131827260;

  public static final int profile_moment_head_tip = 2131827261;

  public static final int profile_moment_invalid_func = 2131827262;

  public static final int profile_moment_new = 2131827263;

  public static final int profile_moment_nomore_other = 2131827264;

  public static final int profile_moment_num = 2131827265;

  public static final int profile_moment_praises = 2131827266;

  public static final int profile_moment_publish_fail = 2131827267;

  public static final int profile_moment_publish_success = 2131827268;

  public static final int profile_moment_publishing = 2131827269;

  public static final int profile_moment_publishing_wait = 2131827270;

  public static final int profile_moment_reply_to = 2131827271;

  public static final int profile_moment_story_num_limit = 2131827272;

  public static final int profile_moment_text_collapse = 2131827273;

  public static final int profile_moment_text_expand = 2131827274;

  public static final int profile_more_set_alias_name = 2131827275;

  public static final int profile_music_cell_video_count = 2131827276;

  public static final int profile_music_play_from_hot = 2131827277;

  public static final int profile_music_play_from_start = 2131827278;

  public static final int profile_music_play_start = 2131827279;

  public static final int profile_music_single_tab = 2131827280;

  public static final int profile_music_tab = 2131827281;

  public static final int profile_mutual_follow_go_to_set = 2131827282;

  public static final int profile_mutual_following_setting_tips = 2131827283;

  public static final int profile_my_default_description = 2131827284;

  public static final int profile_no_collect_tips = 2131827285;

  public static final int profile_no_collect_tips_more = 2131827286;

  public static final int profile_no_more_moment = 2131827287;

  public static final int profile_no_morephoto = 2131827288;

  public static final int profile_please_edit_nick_name = 2131827289;

  public static final int profile_post_entrance_title_post = 2131827290;

  public static final int profile_post_entrance_title_record = 2131827291;

  public static final int profile_post_entrance_title_work = 2131827292;

  public static final int profile_private_user = 2131827293;

  public static final int profile_pymk_swipe_more = 2131827294;

  public static final int profile_pymk_view_more = 2131827295;

  public static final int profile_same_follow_count = 2131827296;

  public static final int profile_same_follow_prefix = 2131827297;

  public static final int profile_setting_avatar = 2131827298;

  public static final int profile_share_pic_kwaiid = 2131827299;

  public static final int profile_share_pic_userid = 2131827300;

  public static final int profile_share_picture_add = 2131827301;

  public static final int profile_share_picture_her_profile = 2131827302;

  public static final int profile_share_picture_his_profile = 2131827303;

  public static final int profile_share_picture_more = 2131827304;

  public static final int profile_she_hide_follow_and_fans = 2131827305;

  public static final int profile_story_other_visible_hint = 2131827307;

  public static final int profile_summary_more_than_max_count_tip = 2131827308;

  public static final int profile_summary_tag_title = 2131827309;

  public static final int profile_ta = 2131827310;

  /**
   * profile_title_contact_friend is 2131827315, five above profile_ta's 2131827310.
   */
  public static final int profile_title_contact_friend = 2131827315;

  public static final int profile_title_qq_friend = 2131827316;

  public static final int profile_unfollow_her_tips_title = 2131827318;

  public static final int profile_unfollow_his_tips_title = 2131827319;

  public static final int profile_user_default_description = 2131827320;

  public static final int profile_user_gossip_tips_allow = 2131827321;

  public static final int profile_user_gossip_tips_her = 2131827322;

  public static final int profile_user_gossip_tips_his = 2131827323;

  public static final int profile_user_info_completion = 2131827324;

  public static final int profile_user_text_expand = 2131827325;

  public static final int profile_visible_range_everyone = 2131827326;

  public static final int profile_visible_range_friends = 2131827327;

  public static final int profile_visible_range_self = 2131827328;

  public static final int profile_won_like = 2131827329;

  public static final int profile_your_moment_likers = 2131827330;

  /**
   * promote_for_me_entrance holds 2131827335, five above profile_your_moment_likers' 2131827330.
   */
  public static final int promote_for_me_entrance = 2131827335;

  public static final int promote_for_others_entrance = 2131827336;

  public static final int promote_your_live = 2131827337;

  public static final int promotion_task = 2131827338;

  public static final int prompt = 2131827339;

  public static final int prompt_follow_by_watching_live = 2131827340;

  public static final int protector_dialog_message = 2131827341;

  public static final int protector_dialog_repair = 2131827342;

  public static final int protector_loading = 2131827343;

  public static final int protocol = 2131827344;

  public static final int public_follow_list_i_know = 2131827345;

  public static final int public_follow_list_open = 2131827346;

  public static final int public_follow_list_open_tip = 2131827347;

  public static final int public_follow_list_setting_tip = 2131827348;

  public static final int public_group_agree_tip = 2131827349;

  public static final int public_group_share_name = 2131827350;

  public static final int public_live_to_see = 2131827351;

  public static final int public_photo_to_see = 2131827352;

  public static final int publicfeed_post_share_title = 2131827353;

  public static final int publish = 2131827354;

  public static final int publish_a_new_video = 2131827355;

  /**
   * publish_deny_download_prompt is 2131827361, six above publish_a_new_video's 2131827355.
   */
  public static final int publish_deny_download_prompt = 2131827361;

  public static final int publish_deny_download_title = 2131827362;

  public static final int publish_description_default = 2131827363;

  /**
   * publish_edit_topic_hint is 2131827385, twenty-two above publish_description_default's
   * 2131827363, and the next field, publish_not_match_topic_recommend_tips, jumps nine more to
   * 2131827394.
   */
  public static final int publish_edit_topic_hint = 2131827385;

  public static final int publish_not_match_topic_recommend_tips = 2131827394;

  public static final int publish_not_match_topic_tips = 2131827395;

  public static final int publish_over_at_limit = 2131827396;

  public static final int publish_over_at_limit_v2 = 2131827397;

  /**
   * This blank final gets 2131827399 in the static block, two above publish_over_at_limit_v2's
   * 2131827397. Its value is read through the field at run time rather than built into the caller.
   */
  public static final int publish_photo_visibility_public;

  /**
   * The static block sets this one to 2131827400, one above publish_photo_visibility_public.
   * publish_reedit_atlas_assets_missing on the next declaration is 2131827403, three higher.
   */
  public static final int publish_photo_visibility_story;

  public static final int publish_reedit_atlas_assets_missing = 2131827403;

  public static final int publish_reedit_atlas_tips = 2131827404;

  public static final int publish_reedit_atlas_tips_confirm = 2131827405;

  /**
   * push_example is 2131827425, twenty above publish_reedit_atlas_tips_confirm's 2131827405.
   */
  public static final int push_example = 2131827425;

  public static final int push_guide_button_go_open = 2131827426;

  public static final int push_guide_button_ignore = 2131827427;

  public static final int push_guide_dialog_comment_message = 2131827428;

  public static final int push_guide_dialog_comment_title = 2131827429;

  public static final int push_guide_dialog_favorite_message = 2131827430;

  public static final int push_guide_dialog_favorite_open_message = 2131827431;

  public static final int push_guide_dialog_favorite_title = 2131827432;

  public static final int push_guide_dialog_follow_message = 2131827433;

  public static final int push_guide_dialog_follow_title = 2131827434;

  public static final int push_guide_dialog_poke_her_message = 2131827435;

  public static final int push_guide_dialog_poke_her_title = 2131827436;

  public static final int push_guide_dialog_poke_him_message = 2131827437;

  public static final int push_guide_dialog_poke_him_title = 2131827438;

  public static final int push_guide_dialog_publish_message = 2131827439;

  public static final int push_guide_dialog_publish_title = 2131827440;

  public static final int push_live_kickout = 2131827441;

  public static final int push_live_set_admin = 2131827442;

  public static final int push_notifications = 2131827443;

  public static final int push_play = 2131827444;

  public static final int push_setting = 2131827445;

  public static final int push_silence = 2131827446;

  public static final int push_silence_close = 2131827447;

  public static final int push_silence_description = 2131827448;

  public static final int push_silence_end_time = 2131827449;

  public static final int push_silence_open = 2131827450;

  public static final int push_silence_start_time = 2131827451;

  public static final int put_face_to_recognize = 2131827452;

  public static final int pymi_guide_text = 2131827453;

  public static final int pymk_contact_bind_phone_tips = 2131827454;

  public static final int pymk_dialog_net_error = 2131827455;

  public static final int pymk_label_view_interested = 2131827456;

  public static final int pymk_start_scroll_tips = 2131827457;

  public static final int qq = 2131827458;

  public static final int qq_friends = 2131827459;

  public static final int qrcode_id_label = 2131827460;

  public static final int qrcode_label = 2131827461;

  public static final int qrcode_loading = 2131827462;

  public static final int qrcode_not_found = 2131827463;

  public static final int qrcode_relogin = 2131827464;

  public static final int qrcode_saved_to_local = 2131827465;

  public static final int qrcode_saved_to_local_fail = 2131827466;

  public static final int qrcode_scan_album = 2131827467;

  public static final int qrcode_scan_tips = 2131827468;

  public static final int qrcode_touch_to_continue = 2131827469;

  public static final int qrcode_unrecongnized = 2131827470;

  public static final int qrcode_web_login_cancel = 2131827471;

  public static final int qrcode_web_login_ok = 2131827472;

  public static final int qrcode_web_login_title = 2131827473;

  public static final int quadruple_screen = 2131827474;

  public static final int quality_switch_cancel_text = 2131827475;

  public static final int quality_switch_pay_course_title = 2131827476;

  public static final int quality_switch_standard_mode = 2131827477;

  /**
   * quick_entrance_label is 2131827479, two above quality_switch_standard_mode's 2131827477, and
   * quick_slimming_item_name next is two higher again at 2131827481.
   */
  public static final int quick_entrance_label = 2131827479;

  public static final int quick_slimming_item_name = 2131827481;

  public static final int quit = 2131827482;

  public static final int quit_screencast = 2131827483;

  public static final int qzone = 2131827484;

  public static final int raise_red_packet = 2131827485;

  public static final int raise_red_packet_confirm = 2131827486;

  public static final int raise_red_packet_only = 2131827487;

  public static final int raise_red_packet_to_amount = 2131827488;

  public static final int rank_list_no_more = 2131827489;

  public static final int rank_list_share = 2131827490;

  public static final int rate_success = 2131827491;

  public static final int rating_me = 2131827492;

  public static final int re_edit = 2131827493;

  public static final int re_select_style = 2131827494;

  public static final int reach_last_feed_detail = 2131827495;

  public static final int reach_maxlength = 2131827496;

  public static final int read_all = 2131827497;

  public static final int read_phone_state_permission_guidance_message = 2131827498;

  public static final int reason_disabled_speed_by_magic = 2131827499;

  public static final int reason_front_flash_disabled = 2131827500;

  public static final int reason_music_disabled_by_magic = 2131827501;

  public static final int reason_prettify_disabled_by_magic = 2131827502;

  public static final int receive_arrow_red_packet_tip = 2131827503;

  public static final int receive_coupon_and_buy = 2131827504;

  public static final int receive_coupon_failed = 2131827505;

  public static final int receive_coupon_red_packet_tip = 2131827506;

  public static final int receive_message = 2131827507;

  public static final int receive_pocket_success = 2131827508;

  public static final int receive_red_packet_tip = 2131827509;

  public static final int received_gifts = 2131827510;

  public static final int received_pocket = 2131827511;

  public static final int received_yellow_diamonds = 2131827512;

  /**
   * recent_visit takes 2131827514, two above received_yellow_diamonds' 2131827512.
   */
  public static final int recent_visit = 2131827514;

  public static final int recently_lived = 2131827515;

  public static final int recharge = 2131827516;

  /**
   * recharge_alipay_provider is a blank final that the static block sets to 2131827517, between
   * recharge at 2131827516 and recharge_channel_recommend at 2131827518. Callers read it at run
   * time, and the first read initializes DownloadExtras.
   */
  public static final int recharge_alipay_provider;

  public static final int recharge_channel_recommend = 2131827518;

  public static final int recharge_first_time = 2131827519;

  public static final int recharge_first_time_long = 2131827520;

  public static final int recharge_first_time_success_notice = 2131827521;

  public static final int recharge_item = 2131827522;

  public static final int recharge_kwai_coin = 2131827523;

  public static final int recharge_kwai_coin_cancel = 2131827524;

  public static final int recharge_kwai_coin_failure = 2131827525;

  public static final int recharge_kwai_coin_failure_hint = 2131827526;

  public static final int recharge_kwai_coin_success_desc = 2131827527;

  public static final int recharge_kwai_coin_success_title = 2131827528;

  public static final int recharge_max_value = 2131827529;

  public static final int recharge_money_not_enough = 2131827530;

  public static final int recharge_more_provider = 2131827531;

  public static final int recharge_now = 2131827532;

  /**
   * The static block gives this blank final 2131827533, one above recharge_now's 2131827532 and
   * one below reco_text_follow_comment's 2131827534.
   */
  public static final int recharge_wechat_provider;

  public static final int reco_text_follow_comment = 2131827534;

  public static final int reco_text_follow_watching = 2131827535;

  public static final int reco_text_friend_comment = 2131827536;

  public static final int reco_text_friend_liked = 2131827537;

  public static final int reco_text_friend_watching = 2131827538;

  public static final int reco_text_multifollow_liked = 2131827539;

  public static final int reco_text_multifriends_liked = 2131827540;

  public static final int reco_text_multifriends_s2 = 2131827541;

  public static final int recognize_succeed = 2131827542;

  public static final int recognizing = 2131827543;

  public static final int recognizing_exclusive_kmoji = 2131827544;

  public static final int recommend_channels = 2131827545;

  public static final int recommend_checked = 2131827546;

  public static final int recommend_for_you = 2131827547;

  public static final int recommend_music_for_edit = 2131827548;

  public static final int recommend_photos_to_friends = 2131827549;

  public static final int recommend_refresh_now = 2131827550;

  public static final int recommend_user = 2131827551;

  public static final int recommend_user_add_user = 2131827552;

  public static final int recommend_user_already_followed = 2131827553;

  public static final int recommend_user_cancel = 2131827554;

  public static final int recommend_user_delete = 2131827555;

  public static final int recommend_user_delete_confirm_msg = 2131827556;

  public static final int recommend_user_delete_list = 2131827557;

  public static final int recommend_user_first_select_hint = 2131827558;

  public static final int recommend_user_follow_all = 2131827559;

  public static final int recommend_user_hint = 2131827560;

  public static final int recommend_user_hint_new = 2131827561;

  public static final int recommend_user_limit_reach = 2131827562;

  public static final int recommend_user_limit_tips = 2131827563;

  public static final int recommend_user_modify_name = 2131827564;

  public static final int recommend_user_rightbaritem = 2131827565;

  public static final int recommend_user_rightbaritem_done = 2131827566;

  public static final int recommend_user_save = 2131827567;

  public static final int recommend_user_share_count = 2131827568;

  public static final int recommend_user_share_form_friend = 2131827569;

  public static final int recommend_user_share_from = 2131827570;

  public static final int recommend_user_share_list = 2131827571;

  public static final int recommend_user_share_list_name = 2131827572;

  public static final int recommend_users = 2131827573;

  public static final int recommend_users_rightbaritem = 2131827574;

  public static final int recommend_users_rightbaritem_done = 2131827575;

  public static final int recommend_v2_currently_playing = 2131827576;

  public static final int recommend_v2_manual_update = 2131827577;

  public static final int recommended_user_title = 2131827578;

  public static final int recommendphoto_profile = 2131827579;

  public static final int record_change_music = 2131827580;

  public static final int record_close_count_down_tip = 2131827581;

  public static final int record_error_title = 2131827582;

  public static final int record_exit = 2131827583;

  public static final int record_exit_musicmode = 2131827584;

  public static final int record_lip = 2131827585;

  public static final int record_lyrics = 2131827586;

  public static final int record_milestone_add = 2131827587;

  public static final int record_milestone_update = 2131827588;

  public static final int record_music_repick_delete = 2131827589;

  public static final int record_pointstop = 2131827590;

  public static final int record_restart = 2131827591;

  public static final int record_smart_network_error = 2131827592;

  public static final int record_smart_shoot = 2131827593;

  public static final int record_smart_shoot_disabled_by_magic = 2131827594;

  public static final int record_smart_shoot_exit = 2131827595;

  public static final int record_smart_shoot_guide_tip = 2131827596;

  public static final int record_smart_shoot_identify_fail_tip = 2131827597;

  public static final int record_smart_shoot_identifying_tip = 2131827598;

  public static final int record_smart_shoot_recognized_tip = 2131827599;

  public static final int record_smart_shoot_recommend_error = 2131827600;

  public static final int record_smart_shoot_refresh = 2131827601;

  public static final int record_smart_shoot_refresh_hint = 2131827602;

  public static final int record_smart_shoot_resource_downloading = 2131827603;

  public static final int record_sound_track_name_suffix = 2131827604;

  public static final int recording_live = 2131827605;

  public static final int recover_camera_dialog_message_home = 2131827606;

  public static final int recover_crash_cancel = 2131827607;

  public static final int recover_crash_capture = 2131827608;

  public static final int recover_crash_continue = 2131827609;

  public static final int recover_crash_edit = 2131827610;

  public static final int recover_edit_crash_cancel = 2131827611;

  public static final int recover_edit_crash_continue = 2131827612;

  public static final int recover_edit_dialog_message_home = 2131827613;

  public static final int recover_post_crash_cancel = 2131827614;

  public static final int recover_post_crash_continue = 2131827615;

  public static final int red_packet_all_opened = 2131827616;

  public static final int red_packet_auto_open = 2131827617;

  public static final int red_packet_grab_failed = 2131827618;

  public static final int red_packet_history = 2131827619;

  public static final int red_packet_ready_to_grab = 2131827620;

  public static final int red_packet_remain_money_tip = 2131827621;

  public static final int red_packet_un_login_tips = 2131827622;

  public static final int reduce_similar_photos = 2131827623;

  public static final int reedit_cover_offline_tip = 2131827624;

  public static final int referrer = 2131827625;

  public static final int refresh = 2131827626;

  /**
   * reget is 2131827628, two above refresh's 2131827626. The next two fields step two and five, to
   * 2131827630 and 2131827635.
   */
  public static final int reget = 2131827628;

  public static final int register_without_passwd_big_title = 2131827630;

  public static final int related = 2131827635;

  public static final int related_contacts_message = 2131827636;

  public static final int related_contacts_ok = 2131827637;

  public static final int related_contacts_title = 2131827638;

  public static final int related_magic = 2131827639;

  public static final int related_photos = 2131827640;

  public static final int relogin = 2131827641;

  /**
   * This last field holds 2131827642, which is 0x7f111bba. That is 15656005 below
   * Integer.MAX_VALUE, 2147483647, so values in this range stay positive ints.
   */
  public static final int relogin_tips_detail = 2131827642;

  static {
    // The block runs once, when DownloadExtras is initialized, and assigns each of the twelve
    // fields declared without a literal exactly once. Java initializes fields that hold constant
    // values before running static initializers, so the literal-valued fields are already set when
    // this block runs. None of these assignments reads another field, so their order within the
    // block does not change any result.
    from_camera = 2131822544;
    from_gallery = 2131822545;
    group = 2131822811;
    home_tab_follow = 2131823114;
    hottest = 2131823125;
    ks_export_asset_fail = 2131823336;
    // This assignment uses decimal for local even though the fields around local's declaration are
    // written in hex; 2131825821 and 0x7f11149d are the same int.
    local = 2131825821;
    private_post = 2131827150;
    publish_photo_visibility_public = 2131827399;
    publish_photo_visibility_story = 2131827400;
    recharge_alipay_provider = 2131827517;
    // The last assignment completes the twelve. Adding a new field without a literal means adding
    // its assignment here as well, or the class does not compile.
    recharge_wechat_provider = 2131827533;
  }
}
