package app.res.strings2;

// Resource identifiers for share, sidebar, slide play, smart album, social, sogame, sound, spike and story strings.
public final class StringIds {
    /**
     * Fields are in name order, and their values rise with that order from 2131828110 here to
     * 2131828555 at story_reload. Because they strictly increase, no two share a value.
     */
    public static final int sf2018_landing_total_unit = 2131828110;
    public static final int sf_wechat_friend_share_name = 2131828111;
    public static final int share = 2131828112;
    public static final int share_after_download = 2131828113;
    public static final int share_album_back_to_home_continue_edit = 2131828114;
    public static final int share_album_back_to_home_quit = 2131828115;
    public static final int share_album_back_to_home_tip = 2131828116;
    public static final int share_album_description = 2131828117;
    /**
     * No field holds 2131828118, so the value jumps by 2 from share_album_description. These ids
     * are not dense, and one cannot be found by adding 1 to the previous field's value.
     */
    public static final int share_bar_qqfriend_message = 2131828119;
    public static final int share_bar_qqfriend_title = 2131828120;
    public static final int share_bar_qqzone_message = 2131828121;
    public static final int share_bar_qqzone_title = 2131828122;
    public static final int share_bar_weibo_message = 2131828123;
    public static final int share_bar_weibo_title = 2131828124;
    public static final int share_bar_wxsession_message = 2131828125;
    public static final int share_bar_wxsession_title = 2131828126;
    public static final int share_bar_wxtimeline_message = 2131828127;
    public static final int share_bar_wxtimeline_title = 2131828128;
    public static final int share_batchuser_addfollower_title = 2131828129;
    public static final int share_batchuser_detaillist_title = 2131828130;
    /**
     * 2131828131 is skipped between share_batchuser_detaillist_title (2131828130) and this field
     * (2131828132).
     */
    public static final int share_comment = 2131828132;
    public static final int share_comment_to_message_tip = 2131828133;
    public static final int share_community_exceed_max = 2131828134;
    public static final int share_community_exist = 2131828135;
    public static final int share_community_friends = 2131828136;
    public static final int share_community_photos = 2131828137;
    public static final int share_community_pick_title = 2131828138;
    public static final int share_community_title = 2131828139;
    /**
     * No field holds 2131828140 to 2131828143, a jump of 5 from share_community_title at
     * 2131828139.
     */
    public static final int share_create_new_topic = 2131828144;
    public static final int share_current_location = 2131828145;
    public static final int share_custom_entry = 2131828146;
    public static final int share_custom_shield_local = 2131828147;
    /**
     * 2131828148 and 2131828149 are skipped after share_custom_shield_local at 2131828147.
     */
    public static final int share_default_sub_title_new = 2131828150;
    /**
     * 2131828151 and 2131828152 are skipped, a jump of 3 from share_default_sub_title_new.
     */
    public static final int share_download_video = 2131828153;
    public static final int share_err = 2131828154;
    /**
     * 2131828155 and 2131828156 are skipped after share_err at 2131828154.
     */
    public static final int share_group_chat = 2131828157;
    public static final int share_history_delete = 2131828158;
    public static final int share_history_delete_btn = 2131828159;
    public static final int share_history_more_btn = 2131828160;
    public static final int share_history_reco = 2131828161;
    public static final int share_history_title = 2131828162;
    public static final int share_history_title_cancel = 2131828163;
    /**
     * 2131828164 is skipped after share_history_title_cancel at 2131828163.
     */
    public static final int share_liaisons_account_inconformity = 2131828165;
    public static final int share_liaisons_leave_kwai_for = 2131828166;
    public static final int share_liaisons_return = 2131828167;
    public static final int share_liaisons_send = 2131828168;
    public static final int share_liaisons_stay_at_kwai = 2131828169;
    public static final int share_live_to = 2131828170;
    public static final int share_live_to_qq = 2131828171;
    public static final int share_live_to_qqzone = 2131828172;
    public static final int share_live_to_unknow = 2131828173;
    public static final int share_live_to_wechat = 2131828174;
    public static final int share_live_to_wechat_timeline = 2131828175;
    public static final int share_live_to_weibo = 2131828176;
    public static final int share_location_hidden = 2131828177;
    public static final int share_location_no = 2131828178;
    public static final int share_location_search_more = 2131828179;
    public static final int share_location_title = 2131828180;
    public static final int share_more = 2131828181;
    public static final int share_multi_atlas_cover_logo = 2131828182;
    public static final int share_multiuser_createlist = 2131828183;
    public static final int share_my_profile_desc = 2131828184;
    /**
     * 2131828185 is skipped after share_my_profile_desc at 2131828184.
     */
    public static final int share_other_live_title = 2131828186;
    public static final int share_panel_poster_generate_failed = 2131828187;
    public static final int share_panel_poster_generating = 2131828188;
    public static final int share_photo;
    public static final int share_photo_title = 2131828190;
    public static final int share_platform_generate_poster = 2131828191;
    public static final int share_platform_qr_code = 2131828192;
    /**
     * share_platform_qr_code_1 to _6 take the unbroken run 2131828193 to 2131828198, so suffix n
     * maps to 2131828192 + n; for example, _4 is 2131828196. That sum holds only while the run has
     * no gap and the base field stays at 2131828192.
     */
    public static final int share_platform_qr_code_1 = 2131828193;
    public static final int share_platform_qr_code_2 = 2131828194;
    public static final int share_platform_qr_code_3 = 2131828195;
    public static final int share_platform_qr_code_4 = 2131828196;
    public static final int share_platform_qr_code_5 = 2131828197;
    public static final int share_platform_qr_code_6 = 2131828198;
    public static final int share_post_feed = 2131828199;
    public static final int share_prepare = 2131828200;
    /**
     * 2131828201 to 2131828203 are skipped, a jump of 4 from share_prepare at 2131828200.
     */
    public static final int share_profile_page = 2131828204;
    /**
     * 2131828205 is skipped between share_profile_page and this field.
     */
    public static final int share_profile_title = 2131828206;
    public static final int share_publish_alert_title = 2131828207;
    public static final int share_qq = 2131828208;
    /**
     * 2131828209 is skipped after share_qq at 2131828208.
     */
    public static final int share_red_pack_count_more_than_total = 2131828210;
    public static final int share_replay = 2131828211;
    public static final int share_sameframe = 2131828212;
    public static final int share_save_to_draft = 2131828213;
    public static final int share_screen_shot_to = 2131828214;
    /**
     * 2131828215 is skipped after share_screen_shot_to at 2131828214.
     */
    public static final int share_send_message_to = 2131828216;
    public static final int share_share_to_story = 2131828217;
    public static final int share_success = 2131828218;
    public static final int share_to_follow_detail_multi_tag = 2131828219;
    public static final int share_to_follow_detail_single_tag = 2131828220;
    public static final int share_to_follow_detail_two_tag = 2131828221;
    public static final int share_to_message = 2131828222;
    public static final int share_to_prompt = 2131828223;
    public static final int share_to_sms_failed = 2131828224;
    public static final int share_to_sms_request_contacts_permission = 2131828225;
    public static final int share_to_weibo = 2131828226;
    /**
     * 2131828227 is skipped after share_to_weibo at 2131828226.
     */
    public static final int share_token_dialog_content_more_new = 2131828228;
    public static final int share_token_dialog_content_one_f_new = 2131828229;
    public static final int share_token_dialog_content_one_m_new = 2131828230;
    /**
     * 2131828231 is skipped after share_token_dialog_content_one_m_new at 2131828230.
     */
    public static final int share_up_to_max_characters = 2131828232;
    public static final int share_visibility_browse_friends = 2131828233;
    public static final int share_visibility_title_friends = 2131828234;
    public static final int share_visibility_type_friends;
    public static final int share_wechat = 2131828236;
    /**
     * 2131828237 and 2131828238 are skipped, a jump of 3 from share_wechat at 2131828236.
     */
    public static final int share_weibo_link_title = 2131828239;
    public static final int share_works_max = 2131828240;
    public static final int share_works_to_message = 2131828241;
    public static final int shared_this_post = 2131828242;
    public static final int shares_send = 2131828243;
    public static final int sharing = 2131828244;
    public static final int shoot = 2131828245;
    public static final int shop_live_readme_text = 2131828246;
    public static final int shop_live_readme_title = 2131828247;
    public static final int shortcut_name_default = 2131828248;
    public static final int shortcut_popup_add_fail_toast = 2131828249;
    public static final int shortcut_popup_add_text = 2131828250;
    public static final int shortcut_popup_add_toast = 2131828251;
    public static final int shortcut_popup_desc = 2131828252;
    public static final int show_group_in_profile = 2131828253;
    public static final int sidebar_add_function_tip = 2131828254;
    public static final int sidebar_cancel_save_hint = 2131828255;
    public static final int sidebar_close = 2131828256;
    public static final int sidebar_edit_tip = 2131828257;
    public static final int sidebar_fill_profile = 2131828258;
    public static final int sidebar_function = 2131828259;
    public static final int sidebar_function_limit_tip = 2131828260;
    public static final int sidebar_large_screen = 2131828261;
    public static final int sidebar_mini_program = 2131828262;
    public static final int sidebar_more = 2131828263;
    public static final int sidebar_more_function = 2131828264;
    public static final int sidebar_open_live = 2131828265;
    public static final int sidebar_save_success = 2131828266;
    public static final int sidebar_search_ab_2 = 2131828267;
    public static final int sign_up_edit_profile_subtitle = 2131828268;
    public static final int sign_up_edit_profile_title = 2131828269;
    public static final int sign_up_email_toast_msg = 2131828270;
    public static final int sign_up_phone_number_only = 2131828271;
    public static final int signup_password_prompt = 2131828272;
    public static final int similar_photos_page_empty_tips = 2131828273;
    public static final int similar_photos_page_title = 2131828274;
    public static final int similar_recommend = 2131828275;
    public static final int sina_weibo = 2131828276;
    public static final int sinaweibo_login_button = 2131828277;
    public static final int singer = 2131828278;
    public static final int single_n_played = 2131828279;
    public static final int single_n_played_image = 2131828280;
    public static final int single_photo_reward_num = 2131828281;
    public static final int single_post = 2131828282;
    public static final int six_2_sixteen_place_login_password = 2131828283;
    public static final int skip = 2131828284;
    /**
     * 2131828285 is skipped between skip (2131828284) and this field (2131828286).
     */
    public static final int skip_recognize_kmoji = 2131828286;
    public static final int skip_when_share_succeed = 2131828287;
    public static final int slide_feed_ktv_tip = 2131828288;
    public static final int slide_left_see_more_content = 2131828289;
    public static final int slide_mode_switching = 2131828290;
    public static final int slide_play_comment_long_click_like = 2131828291;
    public static final int slide_play_empty_photo_tip = 2131828292;
    public static final int slide_play_guide_double_click_like = 2131828293;
    public static final int slide_play_guide_right_follow = 2131828294;
    public static final int slide_play_home_empty_laoding = 2131828295;
    public static final int slide_play_lab_guide_message = 2131828296;
    public static final int slide_play_lab_guide_title = 2131828297;
    public static final int slide_play_like_detail = 2131828298;
    /**
     * The five slide_play_num_*_with_suffix fields run 2131828299 to 2131828303 in the name order
     * day, hour, minute, month, year. That is not the order of unit size, so code that steps
     * through units by adding to one of these values would land on the wrong unit; for example,
     * day + 1 is hour.
     */
    public static final int slide_play_num_day_with_suffix = 2131828299;
    public static final int slide_play_num_hour_with_suffix = 2131828300;
    public static final int slide_play_num_minute_with_suffix = 2131828301;
    public static final int slide_play_num_month_with_suffix = 2131828302;
    public static final int slide_play_num_year_with_suffix = 2131828303;
    public static final int slide_play_open_long_atlas = 2131828304;
    public static final int slide_play_pause = 2131828305;
    public static final int slide_play_resume = 2131828306;
    public static final int slide_play_right_comment = 2131828307;
    public static final int slide_play_single_tap_enter_full_screen = 2131828308;
    public static final int slide_play_swtich_feed = 2131828309;
    public static final int slide_play_up_slide_hint = 2131828310;
    public static final int slide_to_switch_works = 2131828311;
    public static final int slide_tube_subscription_route_desc = 2131828312;
    public static final int slide_upglide_can_switch_works = 2131828313;
    public static final int slide_upglide_left_or_click_avatar_tips = 2131828314;
    public static final int slide_upglide_left_swipe_tips = 2131828315;
    public static final int smart_album_asset_deleted = 2131828316;
    public static final int smart_album_creation_entrance = 2131828317;
    public static final int smart_album_creation_entrance_short = 2131828318;
    public static final int smart_album_default_topic = 2131828319;
    public static final int smart_album_delete = 2131828320;
    public static final int smart_album_device_unsupported = 2131828321;
    public static final int smart_album_downloading_music = 2131828322;
    public static final int smart_album_entrance_title = 2131828323;
    public static final int smart_album_first_show_tip = 2131828324;
    public static final int smart_album_generate_fail = 2131828325;
    public static final int smart_album_generating = 2131828326;
    public static final int smart_album_got_it = 2131828327;
    public static final int smart_album_label_new = 2131828328;
    public static final int smart_album_lack_of_photo = 2131828329;
    public static final int smart_album_list_no_more = 2131828330;
    public static final int smart_album_music_download_fail = 2131828331;
    public static final int smart_album_new_album_tip = 2131828332;
    public static final int smart_album_new_albums_button_title = 2131828333;
    public static final int smart_album_none = 2131828334;
    public static final int smart_album_post_title = 2131828335;
    public static final int smart_album_privary_subtitle = 2131828336;
    public static final int smart_album_rebuild_project = 2131828337;
    public static final int smart_album_title = 2131828338;
    /**
     * 2131828339 is skipped after smart_album_title at 2131828338.
     */
    public static final int snapshot_save_local_album = 2131828340;
    public static final int snapshot_snapshot = 2131828341;
    public static final int snapshot_snapshot_tip = 2131828342;
    public static final int snapshot_upload_tip = 2131828343;
    public static final int social_ban_reason = 2131828344;
    public static final int social_empty_view_contact = 2131828345;
    public static final int social_news_empty = 2131828346;
    public static final int social_news_empty_tips = 2131828347;
    public static final int social_news_feeds_empty_tips = 2131828348;
    public static final int social_notice_click_show_more = 2131828349;
    public static final int social_notice_empty = 2131828350;
    public static final int social_notice_empty_tips = 2131828351;
    public static final int social_notify_chat = 2131828352;
    public static final int social_notify_comment = 2131828353;
    public static final int social_notify_find_friends = 2131828354;
    public static final int social_notify_guide_tip = 2131828355;
    public static final int social_notify_interact = 2131828356;
    public static final int social_notify_mentioned = 2131828357;
    public static final int social_notify_message = 2131828358;
    public static final int social_notify_newfriends = 2131828359;
    public static final int social_notify_no_comment = 2131828360;
    public static final int social_notify_no_friends = 2131828361;
    public static final int social_notify_no_mentioned = 2131828362;
    public static final int social_notify_no_praise = 2131828363;
    public static final int social_notify_praise = 2131828364;
    public static final int social_notify_push_guide = 2131828365;
    public static final int social_notify_receive_more_comment = 2131828366;
    public static final int social_notify_receive_more_praise = 2131828367;
    public static final int social_notify_show_all = 2131828368;
    public static final int social_privacy_bind_and_connect_contact = 2131828369;
    public static final int social_privacy_connect = 2131828370;
    public static final int social_privacy_connect_fail = 2131828371;
    public static final int social_privacy_connect_qq = 2131828372;
    public static final int social_privacy_connect_qq_tip = 2131828373;
    public static final int social_privacy_not_recommend_contact = 2131828374;
    public static final int social_privacy_not_recommend_contact_tip = 2131828375;
    public static final int social_privacy_opened_tip = 2131828376;
    public static final int sogame_already_in_game = 2131828377;
    public static final int sogame_clear_record_in_lbs_banner = 2131828378;
    public static final int sogame_click_search_game = 2131828379;
    public static final int sogame_close_knows_tips_txt = 2131828380;
    public static final int sogame_collect_fail = 2131828381;
    public static final int sogame_collect_success = 2131828382;
    public static final int sogame_colon = 2131828383;
    public static final int sogame_dialog_global_cancel = 2131828384;
    public static final int sogame_dialog_global_share_friends = 2131828385;
    public static final int sogame_download_failure = 2131828386;
    public static final int sogame_download_failure_tip = 2131828387;
    public static final int sogame_empty_retry = 2131828388;
    public static final int sogame_feed_video_load_fail = 2131828389;
    public static final int sogame_game_advice_content = 2131828390;
    public static final int sogame_game_advice_title = 2131828391;
    public static final int sogame_game_box_save_destop = 2131828392;
    public static final int sogame_game_box_save_destop_tip = 2131828393;
    public static final int sogame_game_invite = 2131828394;
    public static final int sogame_game_list_item_online_cnt = 2131828395;
    public static final int sogame_game_load_failed = 2131828396;
    public static final int sogame_game_over = 2131828397;
    public static final int sogame_go_to_settting = 2131828398;
    public static final int sogame_home_more_play_desc = 2131828399;
    public static final int sogame_home_more_play_tips = 2131828400;
    public static final int sogame_home_title = 2131828401;
    public static final int sogame_known = 2131828402;
    public static final int sogame_linkmic_permission_refused = 2131828403;
    public static final int sogame_lite_game = 2131828404;
    public static final int sogame_login_dialog_login_action = 2131828405;
    public static final int sogame_login_dialog_login_desc = 2131828406;
    public static final int sogame_look_up = 2131828407;
    public static final int sogame_match_failed = 2131828408;
    public static final int sogame_multi_switch_match_mode = 2131828409;
    public static final int sogame_new_user_guide_cancel = 2131828410;
    public static final int sogame_new_user_guide_next_tips = 2131828411;
    public static final int sogame_new_user_guide_play_game = 2131828412;
    public static final int sogame_new_user_guide_skip = 2131828413;
    public static final int sogame_no_setting_tips = 2131828414;
    public static final int sogame_no_storage_permission = 2131828415;
    public static final int sogame_pay_failure = 2131828416;
    public static final int sogame_paying = 2131828417;
    public static final int sogame_phone_call_open_mic_tips = 2131828418;
    public static final int sogame_publish_video = 2131828419;
    public static final int sogame_record_screen = 2131828420;
    public static final int sogame_record_screen_tips = 2131828421;
    public static final int sogame_res_dowload_fail = 2131828422;
    public static final int sogame_result_again = 2131828423;
    public static final int sogame_result_comp_leave = 2131828424;
    public static final int sogame_result_comp_leave_from_im = 2131828425;
    public static final int sogame_result_draw = 2131828426;
    public static final int sogame_result_fail = 2131828427;
    public static final int sogame_result_game_launch_tip = 2131828428;
    public static final int sogame_result_receive_invite = 2131828429;
    public static final int sogame_result_wait_comp = 2131828430;
    public static final int sogame_result_win = 2131828431;
    public static final int sogame_search_history_in_lbs_banner = 2131828432;
    public static final int sogame_search_tips_in_lbs_banner = 2131828433;
    public static final int sogame_server_error_try_again_txt = 2131828434;
    public static final int sogame_share_guess_answer_tip = 2131828435;
    public static final int sogame_share_guess_i_right = 2131828436;
    public static final int sogame_share_guess_input_answer = 2131828437;
    public static final int sogame_share_guess_input_max_tips = 2131828438;
    public static final int sogame_share_guess_net_error = 2131828439;
    public static final int sogame_share_guess_no_right = 2131828440;
    public static final int sogame_share_guess_over_tips = 2131828441;
    public static final int sogame_share_guess_person_tips = 2131828442;
    public static final int sogame_share_guess_see_right = 2131828443;
    public static final int sogame_share_guess_submit = 2131828444;
    public static final int sogame_share_guess_tell_ta = 2131828445;
    public static final int sogame_share_guess_top_ten_tips = 2131828446;
    public static final int sogame_share_guess_wrong = 2131828447;
    public static final int sogame_share_guss_play_too = 2131828448;
    public static final int sogame_share_requesting = 2131828449;
    public static final int sogame_spy_speak_show_others = 2131828450;
    public static final int sogame_spy_speak_show_you = 2131828451;
    public static final int sogame_try_again = 2131828452;
    public static final int sogame_user_prompt = 2131828453;
    public static final int sogame_version_not_support = 2131828454;
    public static final int sogame_version_upgrade_action_txt = 2131828455;
    public static final int sogame_version_upgrade_desc_txt = 2131828456;
    public static final int sogame_volume_mic = 2131828457;
    public static final int sogame_watch_desc_in_room_tips = 2131828458;
    public static final int sogame_watch_no_person_tips = 2131828459;
    public static final int sogame_watch_no_speak_tips = 2131828460;
    public static final int sogame_watch_title_tips = 2131828461;
    public static final int sogame_whospy_speak_end = 2131828462;
    public static final int soon_open_and_try_again = 2131828463;
    public static final int sound_tag_author_suffix = 2131828464;
    public static final int sound_track_change_name_button = 2131828465;
    public static final int sound_track_confirm_alert_cancel = 2131828466;
    public static final int sound_track_confirm_alert_message = 2131828467;
    public static final int sound_track_confirm_alert_ok = 2131828468;
    public static final int sound_track_input_placeholder = 2131828469;
    public static final int sound_track_input_tip = 2131828470;
    public static final int sound_track_page_title = 2131828471;
    public static final int soundeffect_concert = 2131828472;
    public static final int soundeffect_default = 2131828473;
    public static final int soundeffect_ktv = 2131828474;
    public static final int soundeffect_stage = 2131828475;
    public static final int soundeffect_studio = 2131828476;
    public static final int spike_amount_zero = 2131828477;
    public static final int spike_manage_entrance = 2131828478;
    public static final int spike_matter = 2131828479;
    public static final int spike_merchant_amount = 2131828480;
    public static final int spike_robbed = 2131828481;
    public static final int spike_sold_out = 2131828482;
    public static final int spike_soom_sold_out = 2131828483;
    public static final int spike_time_is_up = 2131828484;
    public static final int splash_ad = 2131828485;
    public static final int split = 2131828486;
    public static final int split_failed = 2131828487;
    public static final int split_successfully = 2131828488;
    public static final int spring_festival = 2131828489;
    public static final int spring_festival_disable_toast = 2131828490;
    public static final int spy_game_answer_describe = 2131828491;
    public static final int square = 2131828492;
    public static final int ssl_error_negative_text = 2131828493;
    public static final int ssl_error_positive_text = 2131828494;
    public static final int ssl_error_tip_content = 2131828495;
    public static final int ssl_error_tip_tile = 2131828496;
    public static final int start_create = 2131828497;
    public static final int start_download_apk_for_free_flow_card = 2131828498;
    public static final int start_here = 2131828499;
    public static final int start_live_chatting = 2131828500;
    public static final int start_pointer_sandeago = 2131828501;
    public static final int start_with_kuaishou = 2131828502;
    /**
     * 2131828503 to 2131828507 are skipped, a jump of 6 from start_with_kuaishou at 2131828502.
     */
    public static final int status_bar_notification_info_overflow = 2131828508;
    public static final int status_waiting = 2131828509;
    public static final int stick_on_top = 2131828510;
    public static final int stickers_download_fail = 2131828511;
    public static final int stock_number = 2131828512;
    public static final int stop_follow = 2131828513;
    public static final int storage_invalid = 2131828514;
    public static final int storage_permission_download_hint = 2131828515;
    public static final int storage_permission_guidance_message = 2131828516;
    public static final int store_raw_audio = 2131828517;
    public static final int story = 2131828518;
    public static final int story_add_moment = 2131828519;
    public static final int story_add_moment_here = 2131828520;
    public static final int story_background_music = 2131828521;
    public static final int story_check_who_viewed_text = 2131828522;
    public static final int story_comment_expired = 2131828523;
    public static final int story_comment_n = 2131828524;
    public static final int story_deleted = 2131828525;
    public static final int story_detail_item_publish_page_label = 2131828526;
    public static final int story_detail_uploading = 2131828527;
    public static final int story_find_more = 2131828528;
    public static final int story_follow_publish_text = 2131828529;
    public static final int story_got_it_text = 2131828530;
    public static final int story_has_test_qualifications = 2131828531;
    public static final int story_im_hint_msg_visibility = 2131828532;
    public static final int story_light_touch_input_text = 2131828533;
    /**
     * story_n_detail_comment_text and story_n_detail_comment_texts are separate ids (2131828534
     * and 2131828535). This class leaves the choice between them to the caller.
     */
    public static final int story_n_detail_comment_text = 2131828534;
    public static final int story_n_detail_comment_texts = 2131828535;
    /**
     * story_n_user_views_text and story_n_user_views_texts are likewise separate adjacent ids
     * (2131828536 and 2131828537). Nothing here selects one by count.
     */
    public static final int story_n_user_views_text = 2131828536;
    public static final int story_n_user_views_texts = 2131828537;
    public static final int story_new_version_moment_highlight = 2131828538;
    public static final int story_no_viewer = 2131828539;
    public static final int story_only_test_user = 2131828540;
    public static final int story_only_visible_self_after_24hours = 2131828541;
    public static final int story_people_are_using_moment = 2131828542;
    public static final int story_please_input_text = 2131828543;
    public static final int story_poi_sticker_title = 2131828544;
    public static final int story_post_done = 2131828545;
    public static final int story_post_music_load_fail = 2131828546;
    public static final int story_post_saving = 2131828547;
    /**
     * story_profile_empty_tip_first_part and story_profile_empty_tip_second_part are two distinct
     * ids, 2131828548 and 2131828549. Nothing in this class joins them into one text.
     */
    public static final int story_profile_empty_tip_first_part = 2131828548;
    public static final int story_profile_empty_tip_second_part = 2131828549;
    public static final int story_profile_my_moment_text = 2131828550;
    public static final int story_publish_expired_hints = 2131828551;
    /**
     * story_publish_success_24_hours (2131828552) and story_publish_sucess_24_hours_text
     * (2131828553) differ in spelling and hold different values. A reference must match the exact
     * name to get the intended id.
     */
    public static final int story_publish_success_24_hours = 2131828552;
    public static final int story_publish_sucess_24_hours_text = 2131828553;
    public static final int story_reach_video_duration_limit = 2131828554;
    /**
     * 2131828555 is the largest value in this class. Fields above rely on name order and rising
     * values staying in step, so an inserted field that breaks either order breaks the arithmetic
     * noted for the qr_code run.
     */
    public static final int story_reload = 2131828555;
}
