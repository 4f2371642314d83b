package app.res.strings5;

/**
 * Holds string resource identifiers for message, music, nearby and related strings.
 */
public final class StringResourceIds {
    /**
     * Every field here is a public static final int set to a literal, so it is a compile-time
     * constant. The Java compiler copies the number itself into any class that reads it, rather
     * than looking the field up when the program runs. If a value here changes, classes compiled
     * against the old value keep using the old number until they are recompiled as well.
     */
    public static final int message_group_at_friend = 2131826216;
    public static final int message_group_member_count = 2131826217;
    public static final int message_group_member_title = 2131826218;
    public static final int message_group_owner = 2131826219;
    public static final int message_group_title_empty = 2131826220;
    public static final int message_group_visible_friend = 2131826221;
    public static final int message_information_card_receive_item = 2131826222;
    public static final int message_information_card_receive_title = 2131826223;
    public static final int message_information_card_reject_item = 2131826224;
    public static final int message_information_card_reject_title = 2131826225;
    public static final int message_invite_confirm = 2131826226;
    public static final int message_invite_detail = 2131826227;
    public static final int message_invite_number = 2131826228;
    public static final int message_invite_reason = 2131826229;
    public static final int message_limit_followed_each_other = 2131826230;
    public static final int message_live_summary = 2131826231;
    public static final int message_new_msg_prompt = 2131826232;
    public static final int message_no_friend = 2131826233;
    public static final int message_not_disturb = 2131826234;
    public static final int message_not_receive_group_msg = 2131826235;
    public static final int message_not_set_name = 2131826236;
    public static final int message_only_group_see = 2131826237;
    public static final int message_page_new = 2131826238;
    public static final int message_page_read = 2131826239;
    public static final int message_poke_summary = 2131826240;
    public static final int message_privacy = 2131826241;
    public static final int message_privacy_title = 2131826242;
    public static final int message_profile_mutual_follow = 2131826243;
    public static final int message_profile_my_follow = 2131826244;
    public static final int message_quite_group = 2131826245;
    public static final int message_remove = 2131826246;
    public static final int message_remove_member = 2131826247;
    public static final int message_select_group = 2131826248;
    public static final int message_select_group_title = 2131826249;
    public static final int message_sendto = 2131826250;
    public static final int message_stranger = 2131826251;
    public static final int message_too_short = 2131826252;
    public static final int mine_channels = 2131826253;
    public static final int mini_share_fans_count = 2131826254;
    public static final int mini_share_follower_count = 2131826255;
    public static final int mini_share_photo_count = 2131826256;
    public static final int mini_share_play_count = 2131826257;
    public static final int minors_recharge_notice = 2131826258;
    public static final int mins_before_online = 2131826259;
    public static final int minute = 2131826260;
    public static final int mirror = 2131826261;
    public static final int missu = 2131826262;
    public static final int missu_count = 2131826263;
    public static final int missu_disable_hint = 2131826264;
    public static final int missu_guide = 2131826265;
    public static final int missu_guide_female = 2131826266;
    public static final int missu_history = 2131826267;
    public static final int missu_success_notify_female = 2131826268;
    public static final int missu_success_notify_male = 2131826269;
    public static final int missu_time = 2131826270;
    public static final int missued = 2131826271;
    public static final int mix_total_duration = 2131826272;
    public static final int mobile_network_problems = 2131826273;
    public static final int model_loading = 2131826274;
    public static final int moment_activity_publish = 2131826275;
    public static final int moment_delete_photo_hint = 2131826276;
    public static final int moment_firstday_useingkwai = 2131826277;
    public static final int moment_for_sending = 2131826278;
    public static final int moment_image_save_failed = 2131826279;
    public static final int moment_image_saved = 2131826280;
    public static final int moment_imageloading_retry = 2131826281;
    public static final int moment_month = 2131826282;
    public static final int moment_month_day = 2131826283;
    public static final int moment_nearby = 2131826284;
    public static final int moment_nearby_desc = 2131826285;
    public static final int moment_product_suffix = 2131826286;
    public static final int moment_register_day = 2131826287;
    public static final int moment_save_image = 2131826288;
    public static final int moment_send_immediately = 2131826289;
    public static final int moment_square = 2131826290;
    public static final int moment_square_introduce = 2131826291;
    public static final int moment_tip_follow_title = 2131826292;
    public static final int moment_today = 2131826293;
    public static final int moment_topic_choose_tip = 2131826294;
    public static final int more = 2131826295;
    public static final int more_operaion_guide_tips = 2131826296;
    public static final int more_operation_tip = 2131826297;
    public static final int more_panel_not_interest = 2131826298;
    public static final int more_panel_same_frame = 2131826299;
    public static final int more_seconds_get_award_so_more = 2131826300;
    public static final int more_share_options = 2131826301;
    public static final int more_suggested_users = 2131826302;
    public static final int more_text = 2131826303;
    public static final int more_videos_posted = 2131826304;
    public static final int movie_build_err = 2131826305;
    public static final int movie_building = 2131826306;
    public static final int movie_prepare = 2131826307;
    public static final int msg_privacy_tips_followed = 2131826308;
    public static final int msg_privacy_tips_followed_each_other = 2131826309;
    public static final int msg_recall = 2131826310;
    public static final int msg_type_emoticon = 2131826311;
    /**
     * Declaration order is not the same as contiguous numbering. This value is 35 above
     * msg_type_emoticon (2131826311), so the 34 integers 2131826312 to 2131826345 belong to no
     * field in this class. Code that walks this block by adding 1 to an identifier cannot reach
     * from the msg_ fields to the multi_ fields.
     */
    public static final int multi_parts_separator = 2131826346;
    public static final int multi_transition_video_duration_limit = 2131826347;
    public static final int multigame_cancel_limit = 2131826348;
    public static final int multigame_setting_voice = 2131826349;
    public static final int multigame_speak = 2131826350;
    public static final int multigame_speak_disable = 2131826351;
    public static final int multigame_speak_press = 2131826352;
    public static final int multigame_userview_offline = 2131826353;
    public static final int multiwindow_size_limited = 2131826354;
    /**
     * This field begins a run of music-prefixed fields that runs unbroken from 2131826355 to
     * 2131826483. That is 129 consecutive values with a step of 1.
     */
    public static final int music = 2131826355;
    public static final int music_accompaniment = 2131826356;
    public static final int music_background = 2131826357;
    public static final int music_can_not_use_tips = 2131826358;
    public static final int music_cannot_use_for_no_space = 2131826359;
    public static final int music_favorite_channel_name = 2131826360;
    public static final int music_feed_original_flag = 2131826361;
    public static final int music_kara = 2131826362;
    public static final int music_local = 2131826363;
    public static final int music_mine_navigation_title = 2131826364;
    public static final int music_not_download = 2131826365;
    public static final int music_notify_v1 = 2131826366;
    public static final int music_offline = 2131826367;
    public static final int music_offline_alert = 2131826368;
    public static final int music_online = 2131826369;
    public static final int music_original_sound = 2131826370;
    public static final int music_panel_collect_animation_plus_one = 2131826371;
    public static final int music_part = 2131826372;
    public static final int music_photo_count = 2131826373;
    public static final int music_playscript_cell_demo = 2131826374;
    public static final int music_playscript_cell_post = 2131826375;
    public static final int music_playscript_cell_sound_track = 2131826376;
    public static final int music_playscript_cell_use_music = 2131826377;
    public static final int music_playscript_list_title = 2131826378;
    public static final int music_playscript_tag_creation = 2131826379;
    public static final int music_playscript_tag_more = 2131826380;
    public static final int music_radio_channel_title = 2131826381;
    public static final int music_radio_show_product = 2131826382;
    public static final int music_record = 2131826383;
    public static final int music_record_max_duration_tip = 2131826384;
    public static final int music_sheet_square_more_channel = 2131826385;
    public static final int music_sheet_square_selected_channel = 2131826386;
    public static final int music_sheet_square_title = 2131826387;
    public static final int music_sheet_tag_favor = 2131826388;
    public static final int music_sheet_tag_has_favored = 2131826389;
    /**
     * The music_station fields fill 2131826390 to 2131826462 without a break. The separate
     * musicstation_ fields, written without an underscore, sit later at 2131826486 to 2131826488.
     * Fields with similar names are therefore not always next to each other in value.
     */
    public static final int music_station = 2131826390;
    public static final int music_station_add_sidebar_entry = 2131826391;
    public static final int music_station_all_live_segment = 2131826392;
    public static final int music_station_all_live_snippets = 2131826393;
    public static final int music_station_barrage_off = 2131826394;
    public static final int music_station_barrage_on = 2131826395;
    public static final int music_station_cancel = 2131826396;
    public static final int music_station_close_nearby_cancel = 2131826397;
    public static final int music_station_close_nearby_closed = 2131826398;
    public static final int music_station_close_nearby_confirm = 2131826399;
    public static final int music_station_close_nearby_subtitle = 2131826400;
    public static final int music_station_close_nearby_title = 2131826401;
    public static final int music_station_danmaku_label = 2131826402;
    public static final int music_station_dislike_success = 2131826403;
    public static final int music_station_display_count_format = 2131826404;
    public static final int music_station_entry_title = 2131826405;
    public static final int music_station_follo_guide_unfollow = 2131826406;
    public static final int music_station_go_look_reco = 2131826407;
    public static final int music_station_home_fold_living_desc = 2131826408;
    public static final int music_station_home_fold_recent_play_desc = 2131826409;
    public static final int music_station_home_fold_reco_desc = 2131826410;
    public static final int music_station_hot_music_recomend_title = 2131826411;
    public static final int music_station_join_title_plan_b = 2131826412;
    public static final int music_station_karaoke_dute = 2131826413;
    public static final int music_station_lab_guide_toast = 2131826414;
    public static final int music_station_leave_guide_confirm_op_two = 2131826415;
    public static final int music_station_like = 2131826416;
    public static final int music_station_live_part_count = 2131826417;
    public static final int music_station_live_part_count_format = 2131826418;
    public static final int music_station_live_union_recommand = 2131826419;
    public static final int music_station_more_action_help = 2131826420;
    public static final int music_station_more_action_like = 2131826421;
    public static final int music_station_more_channel = 2131826422;
    public static final int music_station_my_live_segment = 2131826423;
    public static final int music_station_my_works = 2131826424;
    public static final int music_station_nearby_default_channelname = 2131826425;
    public static final int music_station_nearby_play = 2131826426;
    public static final int music_station_nearby_view = 2131826427;
    public static final int music_station_no_follower_post = 2131826428;
    public static final int music_station_no_like_muic = 2131826429;
    public static final int music_station_no_more = 2131826430;
    public static final int music_station_opened_by_lab_tips = 2131826431;
    public static final int music_station_personal_aggregate = 2131826432;
    public static final int music_station_personal_like_product = 2131826433;
    public static final int music_station_personal_like_title = 2131826434;
    public static final int music_station_personal_no_like = 2131826435;
    public static final int music_station_personal_play_all = 2131826436;
    public static final int music_station_personal_play_random = 2131826437;
    public static final int music_station_personal_product_count = 2131826438;
    public static final int music_station_personal_product_title = 2131826439;
    public static final int music_station_product_count_format = 2131826440;
    public static final int music_station_recent_live_empty_desc = 2131826441;
    public static final int music_station_recent_live_living_title = 2131826442;
    public static final int music_station_recent_live_reco_follow = 2131826443;
    public static final int music_station_recent_live_reco_title = 2131826444;
    public static final int music_station_recent_live_title = 2131826445;
    public static final int music_station_recommend = 2131826446;
    public static final int music_station_record_apply = 2131826447;
    public static final int music_station_sidebar_guide1 = 2131826448;
    public static final int music_station_sidebar_guide2 = 2131826449;
    public static final int music_station_sidebar_guide3 = 2131826450;
    public static final int music_station_singer_album_tips = 2131826451;
    public static final int music_station_tab_live = 2131826452;
    public static final int music_station_tab_video = 2131826453;
    public static final int music_station_top_bar_barrage_close = 2131826454;
    public static final int music_station_top_bar_barrage_open = 2131826455;
    public static final int music_station_v2_home = 2131826456;
    public static final int music_station_v2_home_following = 2131826457;
    public static final int music_station_v2_home_like = 2131826458;
    public static final int music_station_v2_home_mine = 2131826459;
    public static final int music_station_v2_home_recently = 2131826460;
    public static final int music_station_v2_video = 2131826461;
    public static final int music_station_watch_reco = 2131826462;
    public static final int music_tag_all_photos_title = 2131826463;
    public static final int music_tag_author_suffix = 2131826464;
    public static final int music_tag_collect = 2131826465;
    public static final int music_tag_i_want_sing = 2131826466;
    public static final int music_tag_record_video = 2131826467;
    public static final int music_tag_related_soundtrack = 2131826468;
    public static final int music_tag_similar_music = 2131826469;
    public static final int music_tag_soundtrack_author_suffix = 2131826470;
    public static final int music_tag_works_all = 2131826471;
    public static final int music_tag_works_count_suffix = 2131826472;
    public static final int music_trim_artist_all_music = 2131826473;
    public static final int music_trim_edit_use = 2131826474;
    public static final int music_trim_record_use = 2131826475;
    public static final int music_trim_repick = 2131826476;
    public static final int music_trim_repick_tag = 2131826477;
    public static final int music_trim_view_photo = 2131826478;
    public static final int music_upload_rule_link = 2131826479;
    public static final int music_used_count = 2131826480;
    public static final int music_used_tab = 2131826481;
    public static final int music_voice = 2131826482;
    public static final int music_withdraw = 2131826483;
    public static final int musician_songs = 2131826484;
    public static final int musician_songs_count = 2131826485;
    public static final int musicstation_close_nearby = 2131826486;
    public static final int musicstation_feedback = 2131826487;
    public static final int musicstation_open_nearby = 2131826488;
    public static final int mutual_friends = 2131826489;
    public static final int my_bill = 2131826490;
    public static final int my_followed_people = 2131826491;
    public static final int my_likes = 2131826492;
    public static final int my_qr_code_subtitle = 2131826493;
    public static final int my_qrcode = 2131826494;
    public static final int my_wallet = 2131826495;
    public static final int myqrcode_description = 2131826496;
    /**
     * Several names from here on begin with n followed by an underscore or digits. They are
     * matched by spelling only, like every other field.
     */
    public static final int n24 = 2131826497;
    public static final int n_comments = 2131826498;
    public static final int n_files_deleted = 2131826499;
    public static final int n_likes = 2131826500;
    public static final int n_minutes_later = 2131826501;
    public static final int n_photos_required = 2131826502;
    public static final int n_played = 2131826503;
    public static final int n_played_image = 2131826504;
    public static final int n_seconds_later = 2131826505;
    public static final int n_views = 2131826506;
    public static final int n_works = 2131826507;
    public static final int name = 2131826508;
    public static final int name_or_id_invalid = 2131826509;
    public static final int nasa_atlas_slide_left_to_switch_photo = 2131826510;
    public static final int nasa_click_screen_to_close_atlas_photo = 2131826511;
    public static final int nasa_click_screen_to_open_atlas_photo = 2131826512;
    public static final int nasa_click_screen_to_open_long_photo = 2131826513;
    public static final int nasa_comment_say_something = 2131826514;
    public static final int nasa_save_to_album = 2131826515;
    public static final int nasa_slide_thumbnail_to_fast_switch = 2131826516;
    public static final int nasa_special_focus_fast = 2131826517;
    /**
     * The nearby-prefixed fields span 2131826518 to 2131826613 with a step of 1. The nearby_wire_
     * subgroup inside them starts at 2131826553.
     */
    public static final int nearby = 2131826518;
    public static final int nearby_city_roam = 2131826519;
    public static final int nearby_national_activity_end = 2131826520;
    public static final int nearby_national_activity_time = 2131826521;
    public static final int nearby_national_check_now = 2131826522;
    public static final int nearby_national_city_panel_title = 2131826523;
    public static final int nearby_national_city_unchangeable = 2131826524;
    public static final int nearby_national_dimension_door = 2131826525;
    public static final int nearby_national_dream_city = 2131826526;
    public static final int nearby_national_dream_city_fund = 2131826527;
    public static final int nearby_national_get_now = 2131826528;
    public static final int nearby_national_guide_dialog_describe = 2131826529;
    public static final int nearby_national_known = 2131826530;
    public static final int nearby_national_my_dream_city = 2131826531;
    public static final int nearby_national_network_retry = 2131826532;
    public static final int nearby_national_see_you = 2131826533;
    public static final int nearby_national_shake_fund = 2131826534;
    public static final int nearby_national_today_times = 2131826535;
    public static final int nearby_subcategory_live = 2131826536;
    public static final int nearby_subcategory_people = 2131826537;
    public static final int nearby_subcategory_title_8 = 2131826538;
    public static final int nearby_user_age = 2131826539;
    public static final int nearby_user_gender_filter_all = 2131826540;
    public static final int nearby_user_gender_filter_female = 2131826541;
    public static final int nearby_user_gender_filter_male = 2131826542;
    public static final int nearby_user_gender_filter_title = 2131826543;
    public static final int nearby_user_greet_limit_toast = 2131826544;
    public static final int nearby_user_greeted = 2131826545;
    public static final int nearby_user_greeted_failed_toast = 2131826546;
    public static final int nearby_user_greeted_success = 2131826547;
    public static final int nearby_user_greeted_toast = 2131826548;
    public static final int nearby_user_no_more_detail = 2131826549;
    public static final int nearby_user_pic_num = 2131826550;
    public static final int nearby_user_say_hi = 2131826551;
    public static final int nearby_user_say_something = 2131826552;
    public static final int nearby_wire_certification_account_status = 2131826553;
    public static final int nearby_wire_certification_adult = 2131826554;
    public static final int nearby_wire_certification_conditions = 2131826555;
    public static final int nearby_wire_certification_reported_times = 2131826556;
    public static final int nearby_wire_certification_satisfied = 2131826557;
    public static final int nearby_wire_certification_title = 2131826558;
    public static final int nearby_wire_certification_toggle = 2131826559;
    public static final int nearby_wire_certification_unsatisfied = 2131826560;
    public static final int nearby_wire_certification_verified = 2131826561;
    public static final int nearby_wire_certification_verify = 2131826562;
    public static final int nearby_wire_certification_violation_rate = 2131826563;
    public static final int nearby_wire_connecting_couple_scene = 2131826564;
    public static final int nearby_wire_connecting_quit_connection = 2131826565;
    public static final int nearby_wire_connecting_scene = 2131826566;
    public static final int nearby_wire_connecting_switch_camera = 2131826567;
    public static final int nearby_wire_connection_cancel_connection = 2131826568;
    public static final int nearby_wire_connection_matching_for_you = 2131826569;
    public static final int nearby_wire_connection_will_begin = 2131826570;
    public static final int nearby_wire_end_applied = 2131826571;
    public static final int nearby_wire_end_apply_attention = 2131826572;
    public static final int nearby_wire_end_connection_time_length = 2131826573;
    public static final int nearby_wire_end_continue_connection = 2131826574;
    public static final int nearby_wire_end_do_not_like_ta = 2131826575;
    public static final int nearby_wire_end_interested_can_apply_attention = 2131826576;
    public static final int nearby_wire_end_report_reason_choose = 2131826577;
    public static final int nearby_wire_func_unavailable = 2131826578;
    public static final int nearby_wire_game_cancel_invite = 2131826579;
    public static final int nearby_wire_game_ta_invite_you_play = 2131826580;
    public static final int nearby_wire_game_waitting_for_accept = 2131826581;
    public static final int nearby_wire_guide_expect_chat = 2131826582;
    public static final int nearby_wire_guide_expect_hobbies = 2131826583;
    public static final int nearby_wire_guide_expect_love = 2131826584;
    public static final int nearby_wire_guide_expect_new_friend = 2131826585;
    public static final int nearby_wire_guide_expect_play = 2131826586;
    public static final int nearby_wire_guide_start_wire = 2131826587;
    public static final int nearby_wire_guide_title_expect = 2131826588;
    public static final int nearby_wire_guide_title_friend = 2131826589;
    public static final int nearby_wire_guide_title_wire = 2131826590;
    public static final int nearby_wire_music_play_conflict = 2131826591;
    public static final int nearby_wire_other_loading_tip = 2131826592;
    public static final int nearby_wire_pending_rule = 2131826593;
    public static final int nearby_wire_pending_start_wire = 2131826594;
    public static final int nearby_wire_pending_view_rule = 2131826595;
    public static final int nearby_wire_switch_to_video = 2131826596;
    public static final int nearby_wire_switch_to_voice = 2131826597;
    public static final int nearby_wire_timeout = 2131826598;
    public static final int nearby_wire_toast_account_abnormal = 2131826599;
    public static final int nearby_wire_toast_at_least_select_one = 2131826600;
    public static final int nearby_wire_toast_connect_fail_check_network = 2131826601;
    public static final int nearby_wire_toast_connection_end = 2131826602;
    public static final int nearby_wire_toast_not_in_open_time = 2131826603;
    public static final int nearby_wire_toast_only_adult_can_use = 2131826604;
    public static final int nearby_wire_toast_pair_cancel_invite = 2131826605;
    public static final int nearby_wire_toast_pair_leave = 2131826606;
    public static final int nearby_wire_toast_pair_reject_invite = 2131826607;
    public static final int nearby_wire_toast_please_continue_post = 2131826608;
    public static final int nearby_wire_toast_please_verify_first = 2131826609;
    public static final int nearby_wire_toast_report_too_many = 2131826610;
    public static final int nearby_wire_toast_satisfy_above_can_connection = 2131826611;
    public static final int nearby_wire_toast_submit_success = 2131826612;
    public static final int nearby_wire_wait_for_calling = 2131826613;
    public static final int nebula_hot_live_end_title = 2131826614;
    public static final int nebula_hot_live_play_next = 2131826615;
    public static final int nebula_hot_live_watch_count = 2131826616;
    public static final int nebula_inspire_ad_close_alert_give_up = 2131826617;
    /**
     * This value is 2 above nebula_inspire_ad_close_alert_give_up (2131826617). 2131826618 has no
     * field here.
     */
    public static final int need_close_curr_sandeago = 2131826619;
    /**
     * Again a step of 2 from the previous field: 2131826619 to 2131826621, so 2131826620 has no
     * field here. After this field the values go back to steps of exactly 1 through to the end of
     * the class.
     */
    public static final int need_select_gender = 2131826621;
    public static final int negative_feed_back_do_not_know_author = 2131826622;
    public static final int negative_feed_back_friend_circle_author = 2131826623;
    public static final int negative_feed_back_live_square_author = 2131826624;
    public static final int negative_feed_back_live_square_live = 2131826625;
    public static final int negative_gift = 2131826626;
    public static final int negative_remove_frequent_user_content = 2131826627;
    public static final int network_error = 2131826628;
    public static final int network_error_and_try_agin_later = 2131826629;
    public static final int network_failed_tip = 2131826630;
    public static final int network_status_tip = 2131826631;
    public static final int network_unavailable = 2131826632;
    public static final int new_device_interest_tag_1 = 2131826633;
    public static final int new_device_interest_tag_9 = 2131826634;
    public static final int new_follow_feed_comment_number = 2131826635;
    public static final int new_group_copied = 2131826636;
    public static final int new_group_create_time = 2131826637;
    public static final int new_group_data_submit_succeed = 2131826638;
    public static final int new_group_edit_data = 2131826639;
    public static final int new_group_edit_name = 2131826640;
    public static final int new_group_join_mode = 2131826641;
    public static final int new_group_join_mode_anyone = 2131826642;
    public static final int new_group_join_mode_verify = 2131826643;
    public static final int new_group_manage = 2131826644;
    public static final int new_group_not_admin_or_manage = 2131826645;
    public static final int new_group_num = 2131826646;
    public static final int new_group_owner = 2131826647;
    public static final int new_group_send_msg = 2131826648;
    public static final int new_group_share_msg_inner = 2131826649;
    public static final int new_group_share_msg_outside = 2131826650;
    public static final int new_message_unfollow_tip = 2131826651;
    public static final int new_password = 2131826652;
    public static final int new_smart_album_tips = 2131826653;
    /**
     * This is the highest value in the class, 2131826654. A field appended after it keeps the
     * rising order only if its value is larger than this one.
     */
    public static final int new_user_reco_tag_change_title = 2131826654;
}
