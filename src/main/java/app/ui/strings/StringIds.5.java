package app.ui.strings;

/**
 * String resource identifiers, among them those for follow, friend, game center, gift, group
 * and gzone text.
 */
public final class StringIds {

    /**
     * Values rise strictly from here to the last field, so no two names share an id. Keep them
     * distinct. Code that uses these ids as switch case labels stops compiling if two become
     * equal, and lookups by id could not tell the two texts apart.
     */
    public static final int follow_newslive = 2131822489;

    public static final int follow_nodata_place_holder = 2131822490;

    public static final int follow_pymi_live_number = 2131822491;

    public static final int follow_pymk_recommend = 2131822492;

    public static final int follow_recommend_batch_change = 2131822493;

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

    /**
     * Names are ordered by character code, and values rise in the same order. '_' sorts before
     * lowercase letters, so every follow_ name precedes followed, which gets 2131822506, one past
     * follow_successfully at 2131822505.
     */
    public static final int followed = 2131822506;

    public static final int followed_each_other_friends = 2131822507;

    public static final int follower = 2131822508;

    public static final int followers_title = 2131822509;

    public static final int following = 2131822510;

    public static final int following_live = 2131822511;

    public static final int forenoon = 2131822512;

    public static final int forget_password = 2131822513;

    /**
     * The numbering is not contiguous here: forget_password is 2131822513 and this one is
     * 2131822516, so adding 1 to one id does not give its alphabetical neighbour. Look each id up
     * by name, never by offset from another field.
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

    /**
     * Because the order is textual, 9_16 comes after 4_3 rather than in numeric aspect order. The
     * four frame_adjust ratios run 2131822524 to 2131822527 in the order 1_1, 3_4, 4_3, 9_16.
     * Nothing here maps an id to the ratio it names.
     */
    public static final int frame_adjust_9_16 = 2131822527;

    public static final int frame_adjust_original = 2131822528;

    public static final int frame_adjust_title = 2131822529;

    public static final int frame_switch_disabled_by_smart_shoot = 2131822530;

    public static final int free_traffic_dialog_button1_text1 = 2131822531;

    public static final int free_traffic_dialog_button2_text = 2131822532;

    public static final int free_traffic_dialog_notice = 2131822533;

    public static final int frequent_user_detail_page_close_hint = 2131822534;

    public static final int frequent_user_s_post = 2131822535;

    /**
     * friend and friends are separate ids, 2131822536 and 2131822541, with the friend_ names
     * between them. Pick the singular or plural field by name; the two are not interchangeable.
     */
    public static final int friend = 2131822536;

    public static final int friend_add_operation_waiting = 2131822537;

    public static final int friend_chat_invite = 2131822538;

    public static final int friend_go_to_moment_square = 2131822539;

    public static final int friend_like_watch = 2131822540;

    public static final int friends = 2131822541;

    public static final int friends_by_platform = 2131822542;

    public static final int friends_chat = 2131822543;

    public static final int from_camera = 2131822544;

    public static final int from_gallery = 2131822545;

    public static final int front_one_yuan_recharge_activity = 2131822546;

    public static final int froze_account = 2131822547;

    public static final int frozen_follow = 2131822548;

    public static final int full_video_btn_hint = 2131822549;

    public static final int funds_to_account_in_24hours = 2131822550;

    /**
     * From here the game_ names begin. Their ids run in one unbroken sequence up to
     * game_uninstall_dialog_install_apk at 2131822732, 182 values in all.
     */
    public static final int game = 2131822551;

    public static final int game_be_ready = 2131822552;

    public static final int game_cancel_load_tip = 2131822553;

    /**
     * This name sorts before game_center_ because 'n' precedes 'r' at the sixth letter. It
     * therefore sits outside the game_center_ block even though it reads alike. Use the name
     * exactly as spelled here: a corrected spelling is a different field.
     */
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

    /**
     * This also falls outside the game_center_ block, after game_center_withhold, because 't'
     * sorts after 'r'. Code that scans all game_center_ ids by prefix will not reach it.
     */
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

    /**
     * gateway_ and the gc_ names below follow all game_ names, since 't' and 'c' are compared
     * against 'm' and 'a' at the second letter. The ids continue without a break from 2131822733
     * to 2131822750.
     */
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
     * A second break in the sequence: get_fans_top_success_desc is 2131822761 and this is
     * 2131822763. Ranges or loops built from a first and last id would pick up a value that no
     * field here holds.
     */
    public static final int get_location_failed_frequently_tip = 2131822763;

    public static final int get_location_failed_tip = 2131822764;

    /**
     * get_location_failed_tip is 2131822764 and this is 2131822766, so the gap of one recurs two
     * fields after the last gap.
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
     * The widest break shown: goto_shoot is 2131822806 and group starts at 2131822811, leaving
     * four values unnamed in between.
     */
    public static final int group = 2131822811;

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

    /**
     * Spelling differs from group_join_filter_item_tip two fields below. Each name is its own
     * field, and callers must use whichever spelling they mean.
     */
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

    /**
     * The gzone_ block runs from 2131822838 to the last field, 2131822909, with no gaps, 72 ids in
     * a row.
     */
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

    /**
     * Largest value shown, 2131822909. It is positive and about 15.6 million below
     * Integer.MAX_VALUE (2147483647). Int arithmetic on these ids has that much headroom before it
     * wraps to a negative number.
     */
    public static final int gzone_live_count = 2131822909;
}
