package app.resources.strings;

// String resource identifiers.
public final class StringResourceIds {

    /**
     * Every field from here down to zt_game_rewardvideoad_error is initialized with a literal, so
     * each is a compile-time constant. The compiler copies the number into every class that reads
     * it. After a value changes here, a caller only sees the new value once that caller is
     * recompiled as well. Values strictly increase down the list, from 2131828960 here to
     * 2131829419 at the end, so no two names in this run share a number. Keep it that way. A
     * duplicated value would make two names indistinguishable, and two of them used as case labels
     * in the same switch would no longer compile.
     */
    public static final int tuhao_offline = 2131828960;
    public static final int tuhao_offline_open_tips = 2131828961;
    public static final int tuhao_offline_open_title = 2131828962;
    public static final int turn_on = 2131828963;
    public static final int turntable_confirm = 2131828964;
    public static final int turntable_current_remain_opportunity = 2131828965;
    public static final int turntable_daily_task = 2131828966;
    public static final int turntable_dialog_congratulation = 2131828967;
    public static final int turntable_dialog_congratulation_title = 2131828968;
    public static final int turntable_dialog_network_error = 2131828969;
    public static final int turntable_dialog_prize_into_pack = 2131828970;
    public static final int turntable_dialog_record_tips = 2131828971;
    public static final int turntable_dialog_redeem_immediately = 2131828972;
    public static final int turntable_dialog_redeem_prize_tips = 2131828973;
    public static final int turntable_dialog_retry = 2131828974;
    public static final int turntable_dialog_sorry = 2131828975;
    public static final int turntable_dialog_version_tips = 2131828976;
    public static final int turntable_empty_prize = 2131828977;
    public static final int turntable_gain_more = 2131828978;
    /**
     * Names like turntable_gain_opportinuty, turntable_goto_paly and turntable_winner_empyt_tips
     * are spelled as they are used. Correcting the spelling here changes the Java identifier, and
     * every reference must change in the same build. The integer value stays the same, so code
     * that only stored the number is unaffected.
     */
    public static final int turntable_gain_opportinuty = 2131828979;
    public static final int turntable_goto_paly = 2131828980;
    public static final int turntable_introduce = 2131828981;
    public static final int turntable_lucky_medal = 2131828982;
    public static final int turntable_lucky_medal_dialog = 2131828983;
    public static final int turntable_not_enough = 2131828984;
    public static final int turntable_obtain_opportunity = 2131828985;
    public static final int turntable_obtained = 2131828986;
    public static final int turntable_opportunity_obtained_tips = 2131828987;
    public static final int turntable_record = 2131828988;
    public static final int turntable_remain_opportunity = 2131828989;
    public static final int turntable_task_acquire = 2131828990;
    public static final int turntable_task_deadline = 2131828991;
    public static final int turntable_task_obtainable = 2131828992;
    public static final int turntable_title = 2131828993;
    public static final int turntable_to_finish = 2131828994;
    public static final int turntable_winner_empyt_tips = 2131828995;
    public static final int turntable_winner_info = 2131828996;
    /**
     * This run of seventeen names, from here through ultra_wide_flash_disabled_tip, is contiguous:
     * 2131828997 through 2131829013 with no value skipped. Code that relies on that would break as
     * soon as an entry is removed or inserted. It holds for this stretch but not for the class as
     * a whole.
     */
    public static final int ultra_steady_disabled_for_beauty_tip = 2131828997;
    public static final int ultra_steady_disabled_for_body_tip = 2131828998;
    public static final int ultra_steady_disabled_for_front_camera = 2131828999;
    public static final int ultra_steady_disabled_for_makeup_tip = 2131829000;
    public static final int ultra_steady_disabled_for_special_magic = 2131829001;
    public static final int ultra_steady_disabled_for_ultra_wide_tip = 2131829002;
    public static final int ultra_steady_flash_disabled_tip = 2131829003;
    public static final int ultra_steady_normal = 2131829004;
    public static final int ultra_steady_normal_tip = 2131829005;
    public static final int ultra_steady_off_tip = 2131829006;
    public static final int ultra_steady_pro = 2131829007;
    public static final int ultra_steady_pro_tip = 2131829008;
    public static final int ultra_wide = 2131829009;
    public static final int ultra_wide_disabled_for_front_camera_tip = 2131829010;
    public static final int ultra_wide_disabled_for_special_magic = 2131829011;
    public static final int ultra_wide_disabled_for_ultra_steady_tip = 2131829012;
    public static final int ultra_wide_flash_disabled_tip = 2131829013;
    /**
     * The numbers are not contiguous, so do not derive one identifier from another by adding or
     * subtracting. ultra_wide_flash_disabled_tip above is 2131829013 and this one is 2131829015,
     * which skips 2131829014. The next entry jumps to 2131829021, leaving 2131829016 through
     * 2131829020 unused in this class.
     */
    public static final int un_collection_toast = 2131829015;
    public static final int un_shop_live_forbidden_on_sell_text = 2131829021;
    public static final int un_shop_live_forbidden_on_sell_text_new = 2131829022;
    public static final int un_shop_live_forbidden_on_sell_title = 2131829023;
    public static final int unable_download_tips = 2131829024;
    public static final int unable_download_wording = 2131829025;
    public static final int unable_recall_too_late = 2131829026;
    public static final int unbind = 2131829027;
    public static final int unbind_alipay = 2131829028;
    public static final int unbind_phone = 2131829029;
    public static final int unbinde_sucess = 2131829031;
    public static final int unblock = 2131829032;
    public static final int unblock_successfully = 2131829033;
    public static final int unblocked = 2131829034;
    public static final int undo = 2131829036;
    public static final int unfollow = 2131829037;
    public static final int unfollow_successfully = 2131829038;
    public static final int unfollow_user_ask = 2131829039;
    public static final int unfroze = 2131829040;
    public static final int unfroze_account = 2131829041;
    public static final int unicom_quick_login_protocol = 2131829042;
    public static final int unit = 2131829043;
    public static final int unknown = 2131829044;
    public static final int unliked_live_production = 2131829045;
    public static final int unlink_button_title = 2131829046;
    public static final int unlink_qq = 2131829047;
    public static final int unlink_qq_description = 2131829048;
    public static final int unlink_qq_title = 2131829049;
    public static final int unlink_require_bind_phone_desc = 2131829050;
    public static final int unlink_require_bind_phone_title = 2131829051;
    public static final int unlink_wechat = 2131829052;
    public static final int unlink_wechat_description = 2131829053;
    public static final int unlink_wechat_title = 2131829054;
    public static final int unpick = 2131829055;
    public static final int unread_hint = 2131829056;
    public static final int unsatisfied_with_result_and_feedback = 2131829057;
    public static final int unsupported_message_type = 2131829058;
    public static final int untop = 2131829059;
    public static final int untop_success = 2131829060;
    /**
     * untop_success is 2131829060 and update_remark_name_with_contact is 2131829064. The three
     * values 2131829061 to 2131829063 are absent, so a count of names between two entries does not
     * equal the difference of their numbers. Here it is 1 name for a difference of 4.
     */
    public static final int update_remark_name_with_contact = 2131829064;
    public static final int update_to_kwai_id = 2131829065;
    /**
     * The upgrade_ entries are not contiguous either. upgrade_4g_network_hint is 2131829069 and
     * upgrade_install_hint_button is 2131829074, and upgrade_new_version_to_use_magic at
     * 2131829076 is followed by upgrade_silent_upgrade at 2131829079. Names that share a prefix
     * are not guaranteed consecutive numbers.
     */
    public static final int upgrade_4g_network_cancel = 2131829067;
    public static final int upgrade_4g_network_continue = 2131829068;
    public static final int upgrade_4g_network_hint = 2131829069;
    public static final int upgrade_install_hint_button = 2131829074;
    public static final int upgrade_install_hint_text = 2131829075;
    public static final int upgrade_new_version_to_use_magic = 2131829076;
    public static final int upgrade_silent_upgrade = 2131829079;
    public static final int upgrade_to_thanos_dialog_desc = 2131829080;
    public static final int upgrade_to_thanos_dialog_title = 2131829081;
    public static final int upload = 2131829083;
    public static final int upload_degrade_hint = 2131829084;
    public static final int upload_error = 2131829085;
    public static final int upload_fail = 2131829086;
    public static final int upload_fail_default_toast_message = 2131829087;
    public static final int upload_fail_tip = 2131829088;
    public static final int upload_failed_draft = 2131829089;
    public static final int upload_failed_save_to_draft = 2131829090;
    public static final int upload_music = 2131829091;
    public static final int upload_notice_info = 2131829092;
    public static final int upload_share_post_again_exp1 = 2131829093;
    public static final int upload_share_post_again_exp2 = 2131829094;
    public static final int upload_share_tip = 2131829095;
    public static final int upload_success = 2131829096;
    public static final int upload_success_only = 2131829097;
    public static final int uploading_n = 2131829098;
    public static final int use = 2131829099;
    public static final int use_coupons_to_start_live_promotion = 2131829100;
    public static final int use_pre_load = 2131829101;
    public static final int use_preset = 2131829102;
    public static final int use_profile_not_follow = 2131829103;
    public static final int used_original_video_magic = 2131829104;
    public static final int used_original_video_music = 2131829105;
    public static final int used_original_video_soundtrack = 2131829106;
    public static final int user = 2131829107;
    public static final int user_banned = 2131829109;
    public static final int user_banned_tips = 2131829110;
    public static final int user_canceled = 2131829111;
    public static final int user_clapped = 2131829112;
    public static final int user_detail_back_guide = 2131829113;
    /**
     * This is the widest gap in the list. user_detail_back_guide is 2131829113 and user_has_reset
     * is 2131829129, so fifteen values, 2131829114 through 2131829128, have no name here. Any
     * lookup that walks the range by steps of one will hit numbers with no field behind them.
     */
    public static final int user_has_reset = 2131829129;
    public static final int user_id = 2131829130;
    public static final int user_id_copied = 2131829131;
    public static final int user_id_label = 2131829132;
    public static final int user_info_day = 2131829133;
    public static final int user_info_month = 2131829134;
    public static final int user_info_set_avatar = 2131829135;
    public static final int user_info_year = 2131829136;
    public static final int user_location = 2131829137;
    public static final int user_name_in_contact = 2131829138;
    public static final int user_online = 2131829139;
    public static final int user_profile_avatar_nick_name = 2131829140;
    public static final int user_profile_prompt_follow = 2131829141;
    public static final int user_protocol = 2131829142;
    public static final int user_reset_unfollow = 2131829143;
    public static final int user_reset_unlook = 2131829144;
    public static final int user_service_protocol = 2131829145;
    public static final int user_text = 2131829146;
    public static final int user_viewed = 2131829147;
    /**
     * Short names such as v_cache, v_delay, vdec and venc_init are kept exactly as spelled.
     * Callers refer to them by these identifiers, so renaming one means updating every reference.
     * Because the number is inlined, a caller compiled against the old name keeps working with its
     * copied value until it is rebuilt.
     */
    public static final int v_cache = 2131829148;
    public static final int v_delay = 2131829149;
    public static final int v_user_edit_tip = 2131829150;
    public static final int vdec = 2131829151;
    public static final int venc_dynamic = 2131829152;
    public static final int venc_init = 2131829153;
    public static final int verification_code = 2131829154;
    public static final int verification_code_empty_prompt = 2131829155;
    public static final int verified_user = 2131829156;
    public static final int verify_card_title = 2131829157;
    public static final int verify_code_login = 2131829158;
    public static final int verify_error = 2131829159;
    public static final int verify_id_reason = 2131829160;
    public static final int verify_phone = 2131829161;
    public static final int verify_set_password_tip = 2131829162;
    public static final int verify_success = 2131829163;
    public static final int verify_v_mobile = 2131829164;
    public static final int verifycode_will_send_to = 2131829165;
    public static final int vertical_flip = 2131829166;
    public static final int very_long_video_tab_name = 2131829167;
    public static final int video = 2131829168;
    public static final int video_capture_not_found = 2131829169;
    public static final int video_chat_close_cz_network = 2131829170;
    public static final int video_codec = 2131829171;
    public static final int video_download_not_permitted = 2131829172;
    public static final int video_download_permitted = 2131829173;
    public static final int video_downloading = 2131829174;
    public static final int video_live = 2131829175;
    public static final int video_not_support = 2131829177;
    public static final int video_play_feedback = 2131829178;
    public static final int video_play_feedback_click_network_detect = 2131829179;
    public static final int video_play_feedback_detail_desc = 2131829180;
    public static final int video_play_feedback_detect_no_result = 2131829181;
    public static final int video_play_feedback_detect_result = 2131829182;
    public static final int video_play_feedback_input_detail_tips = 2131829183;
    public static final int video_play_feedback_network_busy = 2131829184;
    public static final int video_play_feedback_network_detecting = 2131829185;
    public static final int video_play_feedback_network_notconnected = 2131829186;
    public static final int video_play_feedback_network_setting = 2131829187;
    public static final int video_play_feedback_ok = 2131829188;
    public static final int video_play_feedback_reason_cantplay = 2131829189;
    public static final int video_play_feedback_reason_huaping = 2131829190;
    public static final int video_play_feedback_reason_kadun = 2131829191;
    public static final int video_play_feedback_reason_mohu = 2131829192;
    public static final int video_play_feedback_restart_router = 2131829193;
    public static final int video_play_feedback_retry_tips = 2131829194;
    public static final int video_play_feedback_see_tips = 2131829195;
    public static final int video_play_feedback_select_reason = 2131829196;
    public static final int video_play_feedback_select_reason_tips = 2131829197;
    public static final int video_play_feedback_setting_detail = 2131829198;
    public static final int video_play_feedback_weak_4g = 2131829199;
    public static final int video_play_feedback_weak_signal = 2131829200;
    public static final int video_process_safe_area_hint_cover = 2131829201;
    public static final int video_process_safe_area_hint_sticker = 2131829202;
    public static final int video_process_safe_area_hint_text = 2131829203;
    public static final int video_quality_buffering_change_tips = 2131829208;
    public static final int video_quality_buffering_normal_tips = 2131829209;
    public static final int video_quality_switch_fin_prefix = 2131829210;
    public static final int video_quality_switch_prefix = 2131829211;
    public static final int video_quality_switch_suffix = 2131829212;
    public static final int video_repeat_download_tips = 2131829213;
    public static final int video_resource_download_wwan_alert = 2131829214;
    public static final int video_share_friends = 2131829216;
    public static final int video_size_over_num_limit = 2131829218;
    public static final int video_uploading_progress = 2131829219;
    public static final int view_all = 2131829220;
    public static final int view_all_history = 2131829221;
    public static final int view_contacts = 2131829222;
    public static final int view_contacts_friends = 2131829223;
    public static final int view_live_owner_profile = 2131829224;
    public static final int view_more = 2131829225;
    public static final int view_more_details = 2131829226;
    public static final int view_more_fancy_content = 2131829227;
    public static final int view_more_videos_after_login = 2131829228;
    public static final int view_nearby_posts = 2131829229;
    public static final int view_their_posts = 2131829230;
    public static final int view_viewed_about_this_works = 2131829231;
    public static final int viewed = 2131829232;
    public static final int viewed_history = 2131829233;
    public static final int visibility_all = 2131829234;
    public static final int visibility_all_des = 2131829235;
    public static final int visibility_self = 2131829236;
    public static final int visibility_self_des = 2131829237;
    public static final int visibility_snap_des = 2131829238;
    public static final int voice_comment = 2131829239;
    public static final int voice_comment_close = 2131829240;
    public static final int voice_effect = 2131829241;
    public static final int voice_input_touch_fast = 2131829242;
    public static final int voice_party_apply_mic_seats = 2131829243;
    public static final int voice_party_feed_age = 2131829244;
    public static final int voice_party_feed_count = 2131829245;
    public static final int voice_party_invite_mic_seat = 2131829246;
    public static final int voice_party_lock_mic_seat = 2131829247;
    public static final int voice_party_stream_type = 2131829248;
    public static final int voice_party_theater_anchor_tab_tube_home = 2131829249;
    public static final int voice_party_theater_close_cancel = 2131829250;
    public static final int voice_party_theater_close_ok = 2131829251;
    public static final int voice_party_theater_close_title = 2131829252;
    public static final int voice_party_theater_empty_video_play = 2131829253;
    public static final int voice_party_theater_his_work = 2131829254;
    public static final int voice_party_theater_palying_status = 2131829255;
    public static final int voice_party_theater_play_action = 2131829256;
    public static final int voice_party_theater_play_list_button = 2131829257;
    public static final int voice_party_theater_tips = 2131829258;
    public static final int voice_party_theater_tube_episode_count = 2131829259;
    public static final int voice_party_theater_tube_search_empty = 2131829260;
    public static final int voice_party_unlock_mic_seat = 2131829261;
    public static final int voice_party_unmute_mic_seat = 2131829262;
    public static final int voice_party_view_profile = 2131829263;
    public static final int voiceparty_congratulations_to_blue = 2131829264;
    public static final int voiceparty_congratulations_to_yellow = 2131829265;
    public static final int voiceparty_teampk = 2131829266;
    public static final int voiceparty_teampk_blue_is_full = 2131829267;
    public static final int voiceparty_teampk_cancel = 2131829268;
    public static final int voiceparty_teampk_close = 2131829269;
    public static final int voiceparty_teampk_close_pk = 2131829270;
    public static final int voiceparty_teampk_confirm_to_close = 2131829271;
    public static final int voiceparty_teampk_draw = 2131829272;
    public static final int voiceparty_teampk_introduction = 2131829273;
    public static final int voiceparty_teampk_invite_to_blue = 2131829274;
    public static final int voiceparty_teampk_invite_to_yellow = 2131829275;
    public static final int voiceparty_teampk_join_blue = 2131829276;
    public static final int voiceparty_teampk_join_pk = 2131829277;
    public static final int voiceparty_teampk_join_yellow = 2131829278;
    public static final int voiceparty_teampk_prepare_pk = 2131829279;
    public static final int voiceparty_teampk_punish_time = 2131829280;
    public static final int voiceparty_teampk_select_team_to_join = 2131829281;
    public static final int voiceparty_teampk_team_pk_introduction = 2131829282;
    public static final int voiceparty_teampk_yellow_is_full = 2131829283;
    public static final int vote_sticker_tag = 2131829284;
    public static final int vote_stiker_question = 2131829285;
    public static final int voting = 2131829286;
    public static final int voting_list_empty = 2131829287;
    public static final int voting_list_result = 2131829288;
    public static final int voting_num_limit_toast = 2131829289;
    /**
     * voting_option1 and voting_option2 differ by exactly one (2131829290 and 2131829291). They
     * are distinct constants, and nothing in this class ties the second to the first. Refer to
     * each by name rather than computing one from the other.
     */
    public static final int voting_option1 = 2131829290;
    public static final int voting_option2 = 2131829291;
    public static final int voting_view_result = 2131829292;
    public static final int wait_download_gift_cancel = 2131829293;
    public static final int wait_download_gift_confirm = 2131829294;
    public static final int wait_download_magic_face_res = 2131829295;
    public static final int waiting_for_installation = 2131829296;
    public static final int waiting_for_upload = 2131829297;
    public static final int wallet_balance = 2131829298;
    public static final int wallet_title = 2131829299;
    public static final int wallet_zuan_record = 2131829300;
    public static final int wallpaper_plugin_content = 2131829301;
    public static final int wallpaper_plugin_downloading = 2131829302;
    public static final int wallpaper_plugin_title = 2131829303;
    public static final int wallpaper_setting = 2131829304;
    public static final int wallpaper_setting_error = 2131829305;
    public static final int wallpaper_setting_ok = 2131829306;
    public static final int wallpaper_waitting = 2131829307;
    public static final int want_to_explain = 2131829308;
    public static final int warning = 2131829309;
    public static final int watch_live = 2131829310;
    public static final int watch_the_video = 2131829311;
    public static final int water_mark_text = 2131829312;
    public static final int watermark_user_info = 2131829313;
    public static final int wealth_grade_before_lightoff_content = 2131829314;
    public static final int wealth_grade_before_lightoff_sendgift = 2131829315;
    public static final int wealth_grade_lightoff_card_content = 2131829316;
    public static final int wealth_grade_lightoff_card_lighton = 2131829317;
    public static final int wealth_grade_lightoff_card_title = 2131829318;
    public static final int wechat = 2131829319;
    public static final int wechat_app_register_failed = 2131829320;
    public static final int wechat_can_not_share_to_timeline = 2131829321;
    public static final int wechat_friend = 2131829322;
    public static final int wechat_moment_share = 2131829324;
    public static final int wechat_not_installed = 2131829326;
    public static final int wechat_not_installed_for_login = 2131829327;
    public static final int wechat_pay_recharge = 2131829328;
    public static final int wechat_share_failed = 2131829329;
    public static final int wechat_timeline = 2131829330;
    public static final int wechat_timeline_limit_picture_describe = 2131829331;
    public static final int wechat_timeline_limit_video_describe = 2131829332;
    public static final int wechat_work = 2131829333;
    public static final int wechat_wow = 2131829334;
    /**
     * weibo_app_name follows wechat_wow with 2131829335 skipped between them, and
     * welcome_to_see_live then jumps to 2131829339. Numbers with no field here must not be assumed
     * free or assumed to belong to a neighbouring name.
     */
    public static final int weibo_app_name = 2131829336;
    public static final int welcome_to_see_live = 2131829339;
    public static final int whether_return_to_preview_page = 2131829340;
    public static final int who_friend_chat_invite_other = 2131829341;
    public static final int whoes_photo = 2131829342;
    public static final int whospy_civilian = 2131829343;
    public static final int whospy_civilian_fail = 2131829344;
    public static final int whospy_civilian_win = 2131829345;
    public static final int whospy_civilian_word_result = 2131829346;
    public static final int whospy_first_round = 2131829347;
    public static final int whospy_five_round = 2131829348;
    public static final int whospy_four_round = 2131829349;
    public static final int whospy_giveword_start_describe = 2131829350;
    public static final int whospy_giveword_title = 2131829351;
    public static final int whospy_input_describe = 2131829352;
    public static final int whospy_input_describe_title = 2131829353;
    public static final int whospy_input_describe_title2 = 2131829354;
    public static final int whospy_input_guess_title = 2131829355;
    public static final int whospy_input_guess_title2 = 2131829356;
    public static final int whospy_member_tip = 2131829357;
    public static final int whospy_no_one_out = 2131829358;
    public static final int whospy_no_one_out_title = 2131829359;
    public static final int whospy_out_role_civilian = 2131829360;
    public static final int whospy_out_role_spy = 2131829361;
    public static final int whospy_out_title = 2131829362;
    public static final int whospy_prepare_title = 2131829363;
    public static final int whospy_sencond_round = 2131829364;
    public static final int whospy_six_round = 2131829365;
    public static final int whospy_spy = 2131829366;
    public static final int whospy_spy_fail = 2131829367;
    public static final int whospy_spy_game_start = 2131829368;
    public static final int whospy_spy_win = 2131829369;
    public static final int whospy_spy_word_result = 2131829370;
    public static final int whospy_three_round = 2131829371;
    public static final int whospy_vote = 2131829372;
    public static final int whospy_voting = 2131829373;
    public static final int whospy_whospy_dead_no_talk = 2131829374;
    public static final int whospy_whospy_guessing = 2131829375;
    public static final int wishlist_achieved_audience_text = 2131829376;
    public static final int wishlist_expired_descirption = 2131829377;
    public static final int withdraw = 2131829378;
    public static final int withdraw_action = 2131829379;
    public static final int withdraw_amount = 2131829380;
    public static final int withdraw_bottom_new = 2131829381;
    public static final int withdraw_min_count = 2131829382;
    public static final int withdraw_money_exceeds_limit = 2131829383;
    public static final int withdraw_money_not_enough = 2131829384;
    public static final int withdraw_money_success_dec = 2131829385;
    public static final int withdraw_money_success_title = 2131829386;
    public static final int withdraw_remaining = 2131829387;
    public static final int withdraw_to_alipay = 2131829388;
    public static final int withdraw_to_wechat = 2131829389;
    /**
     * year_of_the_pig is 2131829391, while withdraw_to_wechat above is 2131829389. 2131829390 is
     * not named here. The same pattern repeats near the end: you_can_start_duet at 2131829400
     * skips 2131829399.
     */
    public static final int year_of_the_pig = 2131829391;
    public static final int yellow_diamond = 2131829392;
    public static final int yellow_diamond_amount_not_enough = 2131829393;
    public static final int yellow_diamond_count = 2131829394;
    public static final int yellow_diamond_to_kwai_coin = 2131829395;
    public static final int yellow_diamond_withdraw = 2131829396;
    public static final int yes = 2131829397;
    public static final int yestoday = 2131829398;
    public static final int you_can_start_duet = 2131829400;
    public static final int you_has_no_follow = 2131829401;
    public static final int your_follower = 2131829402;
    public static final int yuan = 2131829403;
    public static final int zoom_disabled_for_ultra_steady_tip = 2131829404;
    public static final int zt_game_appoint_calendar_message = 2131829405;
    public static final int zt_game_appoint_calendar_no_permission = 2131829406;
    public static final int zt_game_appoint_calendar_toast_failed = 2131829407;
    public static final int zt_game_appoint_calendar_toast_succeed = 2131829408;
    public static final int zt_game_appoint_follow_calendar_message = 2131829409;
    public static final int zt_game_appoint_succeed_cancel = 2131829410;
    public static final int zt_game_appoint_succeed_setting = 2131829411;
    public static final int zt_game_calendar_account_name = 2131829412;
    public static final int zt_game_install_protect_btn = 2131829413;
    public static final int zt_game_install_protect_desc = 2131829414;
    public static final int zt_game_install_protect_detail_btn = 2131829415;
    public static final int zt_game_install_protect_detail_desc = 2131829416;
    public static final int zt_game_install_protect_hint = 2131829417;
    public static final int zt_game_install_protect_title = 2131829418;
    public static final int zt_game_rewardvideoad_error = 2131829419;
    /**
     * Unlike every other field here, this one has no initializer on its declaration, so it is not
     * a compile-time constant. Other classes read it from this field at run time instead of having
     * the number copied into them. It cannot be used as a case label in a switch statement.
     * Reading it also triggers initialization of this class, which reading the constants above
     * does not.
     */
    public static final int ksim_camera_send;

    static {
        // This static block is the only place ksim_camera_send gets its value. Java requires a
        // blank final static field to be assigned exactly once during class initialization, so
        // deleting this line or adding a second assignment will not compile. Its value,
        // 2131823415, is 5545 below the first entry of the run above (2131828960). Code that
        // treats these identifiers as one ascending range, or that looks for the lowest value at
        // the top of the list, will misplace it.
        ksim_camera_send = 2131823415;
    }
}
