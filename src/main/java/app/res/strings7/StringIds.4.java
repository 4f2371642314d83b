package app.res.strings7;

/**
 * Maps each name to an int identifier. Each field is static final with a constant initializer, so
 * it is a compile-time constant. Code compiled against this class copies the number into its own
 * bytecode. If a value changes here, dependent code keeps the old number until it is recompiled
 * too.
 */
public final class StringIds {
    /**
     * The first value is 2131821971, which fits in a positive int. The last, 2131822481, does too,
     * so no constant here is negative.
     */
    public static final int edit_clip_select = 2131821971;
    public static final int edit_clip_tip_delete = 2131821972;
    public static final int edit_clip_tip_undo_delete = 2131821973;
    public static final int edit_clip_tip_undo_select = 2131821974;
    public static final int edit_clip_toast_duration_length = 2131821975;
    public static final int edit_clip_undo = 2131821976;
    /**
     * The value 2131821977 is skipped between edit_clip_undo and this field. No name in this class
     * has that value.
     */
    public static final int edit_cover_guide_tip = 2131821978;
    public static final int edit_current_music = 2131821979;
    public static final int edit_effect_longpress_tip = 2131821981;
    public static final int edit_effect_resource_download = 2131821982;
    public static final int edit_effect_time_tip1 = 2131821983;
    public static final int edit_effect_tip2 = 2131821984;
    public static final int edit_font_resource_download = 2131821985;
    public static final int edit_group_intro = 2131821986;
    public static final int edit_image_fine_tuning = 2131821987;
    public static final int edit_image_fine_tuning_guide = 2131821988;
    public static final int edit_image_reorder = 2131821989;
    public static final int edit_image_reorder_add = 2131821990;
    public static final int edit_image_reorder_cancel_theme = 2131821991;
    public static final int edit_image_reorder_cannot_remove = 2131821992;
    public static final int edit_image_reorder_change_cover = 2131821993;
    public static final int edit_image_reorder_exchange = 2131821994;
    public static final int edit_image_reorder_guide = 2131821995;
    public static final int edit_image_reorder_max_count = 2131821996;
    public static final int edit_image_reorder_min_count = 2131821997;
    public static final int edit_info_upload_avatar = 2131821998;
    public static final int edit_local_selecting_title = 2131821999;
    public static final int edit_long_photos_max_count = 2131822000;
    public static final int edit_magic_finger_tip1 = 2131822001;
    public static final int edit_magic_finger_tip2 = 2131822002;
    public static final int edit_magic_finger_tip3 = 2131822003;
    public static final int edit_magic_finger_tips = 2131822004;
    public static final int edit_mix_delete = 2131822005;
    public static final int edit_mix_speed = 2131822006;
    /**
     * Names sort in the same order as their values, so a new name added in alphabetical position
     * needs a value between its neighbours. Where two neighbours differ by 1, there is no free
     * value between them.
     */
    public static final int edit_music_collection = 2131822007;
    public static final int edit_music_collection_tab = 2131822008;
    public static final int edit_music_cut = 2131822009;
    public static final int edit_music_recommend = 2131822010;
    public static final int edit_music_retry = 2131822011;
    public static final int edit_music_voice_change = 2131822012;
    public static final int edit_music_voice_change_banana = 2131822013;
    public static final int edit_music_voice_change_echo = 2131822014;
    public static final int edit_music_voice_change_electronic = 2131822015;
    public static final int edit_music_voice_change_explain = 2131822016;
    public static final int edit_music_voice_change_female = 2131822017;
    public static final int edit_music_voice_change_loli = 2131822018;
    public static final int edit_music_voice_change_none = 2131822019;
    public static final int edit_music_voice_change_robot = 2131822020;
    public static final int edit_music_voice_change_uncle = 2131822021;
    public static final int edit_notice = 2131822022;
    public static final int edit_online_music_library_entrance = 2131822023;
    public static final int edit_photo_quit_confirm_msg = 2131822024;
    public static final int edit_picture_cover_cropped = 2131822025;
    public static final int edit_picture_crop = 2131822026;
    public static final int edit_picture_crop_16_9 = 2131822027;
    public static final int edit_picture_crop_1_1 = 2131822028;
    public static final int edit_picture_crop_3_4 = 2131822029;
    public static final int edit_picture_crop_4_3 = 2131822030;
    public static final int edit_picture_crop_9_16 = 2131822031;
    public static final int edit_picture_crop_cant_apply_ratio_toast = 2131822032;
    public static final int edit_picture_crop_free = 2131822033;
    public static final int edit_picture_crop_guide_bubble = 2131822034;
    public static final int edit_picture_crop_origin = 2131822035;
    public static final int edit_picture_crop_reset = 2131822036;
    public static final int edit_picture_crop_tips_alert = 2131822037;
    public static final int edit_picture_crop_tips_alert_confirm = 2131822038;
    /**
     * Its value sits inside the run of edit_picture_crop_ values, between
     * edit_picture_crop_tips_alert_confirm and edit_prettify_makeup_slimming_bubble. Its name does
     * not start with edit_picture_crop, so a search by that prefix misses it.
     */
    public static final int edit_picutre_crop_rotate = 2131822039;
    public static final int edit_prettify_makeup_slimming_bubble = 2131822040;
    /**
     * The jump from 2131822040 to 2131822069 leaves 28 values unused by this class. Any identifier
     * in that range does not belong to a name here.
     */
    public static final int edit_quit_confirm_continue = 2131822069;
    public static final int edit_recognition_volume_higher = 2131822070;
    public static final int edit_resource_download = 2131822071;
    public static final int edit_resource_download_tips = 2131822072;
    public static final int edit_resource_downloading = 2131822073;
    public static final int edit_resource_net_failed = 2131822074;
    public static final int edit_resource_net_failed_retry = 2131822075;
    public static final int edit_resource_redownload = 2131822076;
    public static final int edit_save_and_exit = 2131822077;
    public static final int edit_save_no = 2131822078;
    public static final int edit_save_prompt = 2131822079;
    public static final int edit_segment = 2131822080;
    public static final int edit_segment_clip_max_time = 2131822081;
    public static final int edit_segment_clip_max_toast = 2131822082;
    public static final int edit_segment_duration = 2131822083;
    public static final int edit_segment_max_count = 2131822084;
    public static final int edit_segment_popup_text = 2131822085;
    public static final int edit_segment_select_minimum_duration = 2131822086;
    public static final int edit_share_add_describe = 2131822087;
    public static final int edit_share_back_alert_context = 2131822088;
    public static final int edit_share_back_alert_context2 = 2131822089;
    public static final int edit_share_bubble_describe = 2131822090;
    public static final int edit_share_bubble_post = 2131822091;
    public static final int edit_share_bubble_setting = 2131822092;
    public static final int edit_share_cancel_topic = 2131822093;
    public static final int edit_share_describe_title = 2131822094;
    public static final int edit_share_do_not_show_location = 2131822095;
    public static final int edit_share_feed_private = 2131822096;
    public static final int edit_share_feed_setting = 2131822097;
    public static final int edit_share_only_friends = 2131822098;
    public static final int edit_share_permission_setting = 2131822099;
    public static final int edit_share_position = 2131822100;
    public static final int edit_share_post_setting = 2131822101;
    public static final int edit_share_public_post = 2131822102;
    public static final int edit_share_setting_save_to_album = 2131822103;
    public static final int edit_share_tag_setting = 2131822104;
    public static final int edit_speed_divide_tips = 2131822105;
    public static final int edit_speed_rotate_divide_tips = 2131822106;
    public static final int edit_split_asset_duration_tip = 2131822107;
    public static final int edit_support_divide_video = 2131822108;
    public static final int edit_support_music_recognition = 2131822109;
    public static final int edit_tab_cut_speed_rotate = 2131822110;
    public static final int edit_theme = 2131822111;
    public static final int edit_theme_title = 2131822112;
    public static final int edit_transition_all_assets = 2131822113;
    public static final int edit_transition_blur = 2131822114;
    public static final int edit_transition_fade_black = 2131822115;
    public static final int edit_transition_fade_white = 2131822116;
    public static final int edit_transition_mix = 2131822117;
    public static final int edit_transition_rotate = 2131822118;
    public static final int edit_transition_slide_left = 2131822119;
    public static final int edit_transition_slide_right = 2131822120;
    public static final int edit_transition_zoom_in = 2131822121;
    public static final int edit_undo_rotate = 2131822122;
    public static final int edit_undo_speed = 2131822123;
    public static final int edit_video_begin = 2131822124;
    public static final int edit_video_block = 2131822125;
    public static final int edit_video_end = 2131822126;
    public static final int edit_video_speed_fast = 2131822127;
    public static final int edit_video_speed_slow = 2131822128;
    public static final int edit_video_speed_very_fast = 2131822129;
    public static final int edit_video_speed_very_slow = 2131822130;
    public static final int edit_videoframe_all_assets = 2131822131;
    /**
     * Names starting editor_ follow the edit_ block, and 2131822132 is skipped between them. Each
     * prefix block therefore cannot be found by a fixed offset from another.
     */
    public static final int editor_effect_split_screen = 2131822133;
    public static final int editor_effect_time = 2131822134;
    public static final int editor_effect_visual = 2131822135;
    public static final int editor_kmoji = 2131822136;
    public static final int editor_recover_camera_title = 2131822137;
    public static final int effect_block_to = 2131822138;
    public static final int effect_block_up = 2131822139;
    public static final int effect_dazzled = 2131822140;
    /**
     * Like every field here, this holds only a number. The text it identifies is not in this
     * class.
     */
    public static final int effect_fenge = 2131822141;
    public static final int effect_function_tip = 2131822142;
    public static final int effect_ghost_trail = 2131822143;
    public static final int effect_heat_wave = 2131822144;
    public static final int effect_illusion = 2131822145;
    public static final int effect_jiaoquan = 2131822146;
    public static final int effect_max_time_hint = 2131822147;
    public static final int effect_max_time_hint_30 = 2131822148;
    public static final int effect_mirror = 2131822149;
    public static final int effect_noise_line = 2131822150;
    public static final int effect_rad_blur = 2131822151;
    public static final int effect_repeat = 2131822152;
    public static final int effect_revert = 2131822153;
    public static final int effect_rgbud = 2131822154;
    public static final int effect_slow = 2131822155;
    public static final int effect_soul_up = 2131822156;
    public static final int effect_soulstuff = 2131822157;
    public static final int effect_speaker = 2131822158;
    public static final int effect_special_color = 2131822159;
    public static final int effect_the_wave = 2131822160;
    public static final int effect_turnover = 2131822161;
    public static final int effect_tv_black = 2131822162;
    public static final int effect_tv_shake = 2131822163;
    public static final int effects = 2131822164;
    public static final int email = 2131822165;
    public static final int email_empty_prompt = 2131822166;
    public static final int email_hint = 2131822167;
    /**
     * Three values, 2131822168 to 2131822170, are skipped after email_hint.
     */
    public static final int emotion = 2131822171;
    public static final int emotion_long_click_guide = 2131822172;
    public static final int emotion_package_animation = 2131822173;
    public static final int emotion_package_author_profile = 2131822174;
    public static final int empty_comment_tips = 2131822175;
    public static final int empty_live_admin_list_prompt_new = 2131822177;
    public static final int empty_message = 2131822178;
    public static final int empty_photo_goto_camera_prompt = 2131822181;
    public static final int empty_photo_prompt = 2131822182;
    public static final int empty_prompt = 2131822183;
    public static final int empty_user_text = 2131822185;
    public static final int enable_auto_reply = 2131822186;
    public static final int enable_location_permission_tip = 2131822187;
    public static final int end_live_later = 2131822189;
    public static final int end_live_now = 2131822190;
    public static final int enhance_color_filter = 2131822192;
    public static final int enhance_color_filter_opened = 2131822193;
    public static final int enter_city_name_search_tip = 2131822195;
    public static final int enter_group_name_hint = 2131822196;
    public static final int enter_id_hint = 2131822197;
    public static final int enter_live_product_list = 2131822198;
    public static final int enter_liveroom_tips = 2131822199;
    public static final int enter_name = 2131822200;
    public static final int enter_name_hint = 2131822201;
    public static final int episode_offline = 2131822204;
    public static final int episode_offline_and_next_episode_tip = 2131822205;
    public static final int err_msg_group_invited = 2131822206;
    public static final int err_msg_invite_group = 2131822207;
    public static final int err_msg_invite_group_agree = 2131822208;
    public static final int err_msg_invite_group_both_agree = 2131822209;
    public static final int error = 2131822210;
    public static final int error_3rd_platform = 2131822211;
    public static final int error_bluetooth_not_supported = 2131822212;
    /**
     * Three values, 2131822213 to 2131822215, are skipped between error_bluetooth_not_supported
     * and this field.
     */
    public static final int error_parameter_invalid = 2131822216;
    public static final int error_prompt = 2131822217;
    public static final int exceeded_maximum_seconds = 2131822219;
    public static final int exchange = 2131822220;
    public static final int exchange_kwai_coin_min_hint = 2131822221;
    public static final int exchange_kwai_coin_must_integer = 2131822222;
    public static final int exchange_success_desc = 2131822223;
    public static final int exchange_success_title = 2131822224;
    public static final int exclusive_kmoji = 2131822225;
    public static final int existed_sensitive_word = 2131822226;
    public static final int exit_press_again = 2131822231;
    public static final int explain_guide_desc = 2131822232;
    public static final int explain_guide_title = 2131822233;
    public static final int explore_friend = 2131822234;
    public static final int explore_friend_connect = 2131822235;
    public static final int explore_friend_connect_contact = 2131822236;
    public static final int explore_friend_contact_friend = 2131822237;
    public static final int explore_friend_contact_number_in_kwai = 2131822238;
    public static final int explore_friend_expand = 2131822239;
    public static final int explore_friend_follow_interested_people = 2131822240;
    public static final int explore_friend_goto_follow = 2131822241;
    public static final int explore_friend_interest_people = 2131822242;
    public static final int explore_friend_may_like = 2131822243;
    public static final int explore_friend_news = 2131822244;
    public static final int explore_friend_news_tips = 2131822245;
    public static final int explore_friend_no_contact_friend = 2131822246;
    public static final int explore_friend_notify = 2131822247;
    public static final int explore_friend_notify_tip_new = 2131822248;
    public static final int explore_friend_post_tip = 2131822249;
    public static final int explore_friend_recommend = 2131822250;
    public static final int explore_friend_share_to_qq = 2131822251;
    public static final int explore_friend_share_to_wechat = 2131822252;
    public static final int explore_friend_welcome = 2131822253;
    public static final int face_into_view_tips = 2131822262;
    public static final int face_retouch_off_reason_for_evdelia = 2131822263;
    /**
     * This is an int identifier like its neighbours, not the text its name refers to.
     */
    public static final int facebook_app_id = 2131822264;
    public static final int fail_download = 2131822265;
    public static final int fail_follow_tip = 2131822266;
    public static final int fail_to_capture = 2131822267;
    public static final int fail_to_clip_audio = 2131822268;
    public static final int fail_to_open_photo = 2131822269;
    public static final int fail_to_play_music = 2131822270;
    public static final int fail_to_play_video = 2131822271;
    public static final int fail_to_preview = 2131822272;
    public static final int failed_to_collect = 2131822273;
    public static final int failed_to_load_evdelia = 2131822274;
    public static final int failed_to_load_music = 2131822275;
    public static final int failed_to_login_with_phone = 2131822276;
    public static final int failed_to_post = 2131822277;
    /**
     * Callers must use this exact spelling of the name. A search for failed_to_load finds
     * failed_to_load_music but not this field.
     */
    public static final int falied_to_load_soundtrack = 2131822278;
    public static final int fallsfollow_frequentuser_nonwifi_toast = 2131822279;
    public static final int fans4u_notification_pushed = 2131822280;
    public static final int fans_count_loading = 2131822281;
    public static final int fans_follow_count = 2131822282;
    public static final int fans_headline = 2131822283;
    public static final int fans_headline_tip = 2131822284;
    public static final int fans_motivate_has_been_used = 2131822285;
    public static final int fans_motivate_has_expired = 2131822286;
    public static final int fans_motivate_notify_success = 2131822287;
    public static final int fans_notification = 2131822288;
    public static final int fans_notification_push_closed = 2131822289;
    public static final int fans_notification_push_closed_tip = 2131822290;
    public static final int fans_notification_push_open = 2131822291;
    public static final int fans_page_before = 2131822292;
    public static final int fans_top_float_desc = 2131822293;
    public static final int fans_top_float_use_btn = 2131822294;
    public static final int fans_top_float_use_txt = 2131822295;
    public static final int fans_top_for_me_entrance = 2131822296;
    public static final int fans_top_for_others_entrance = 2131822297;
    public static final int fans_top_live_already_consume_balance = 2131822298;
    public static final int fans_top_live_already_consume_diamond = 2131822299;
    public static final int fans_top_live_already_consume_kwai_coin = 2131822300;
    public static final int fans_top_live_coupon_end_time = 2131822301;
    public static final int fans_top_live_coupon_threshold = 2131822302;
    public static final int fans_top_live_cover_kwai_coin = 2131822303;
    /**
     * fans_top_live_cover_kwai_coin and this field are separate constants with consecutive values,
     * 2131822303 and 2131822304. Choosing one over the other gives a different identifier.
     */
    public static final int fans_top_live_cover_kwai_coin1 = 2131822304;
    public static final int fans_top_live_fans_increase = 2131822305;
    public static final int fans_top_live_free_coupon = 2131822306;
    public static final int fans_top_live_money_off_coupon = 2131822307;
    public static final int fans_top_live_no_threshold = 2131822308;
    public static final int fans_top_live_punished = 2131822309;
    public static final int fans_top_live_shop_click = 2131822310;
    public static final int fans_top_live_spread_refund = 2131822311;
    public static final int fans_top_popup_confirm = 2131822312;
    public static final int fans_top_popup_use = 2131822313;
    public static final int fans_top_popup_view_detail = 2131822314;
    /**
     * This field and fans_top_popup_view_detail are separate constants, 2131822314 and 2131822315.
     * Code holding one value does not match the other.
     */
    public static final int fans_top_popup_view_detail_2 = 2131822315;
    public static final int fans_top_setting_promote_entrance = 2131822316;
    public static final int fanstop_data_promoting = 2131822317;
    public static final int fanstop_playcount_from = 2131822318;
    public static final int fanstop_promote_works = 2131822319;
    public static final int fanstop_promotion_boosting = 2131822320;
    public static final int fanstop_promotion_no_boosting = 2131822321;
    public static final int fanstop_promotion_reviewing = 2131822322;
    public static final int fanstop_promotion_works_tip = 2131822323;
    public static final int fanstop_reviewing = 2131822324;
    public static final int favorite = 2131822325;
    public static final int favorite_add = 2131822326;
    public static final int favorite_add_success = 2131822327;
    public static final int favorite_add_success_tips = 2131822328;
    public static final int favorite_all_favorites = 2131822329;
    public static final int favorite_cancel = 2131822330;
    public static final int favorite_cancel_setting = 2131822331;
    public static final int favorite_cancel_success = 2131822332;
    public static final int favorite_effect_with_female = 2131822333;
    public static final int favorite_effect_with_male = 2131822334;
    public static final int favorite_not_set = 2131822335;
    public static final int favorite_remove = 2131822336;
    public static final int favorite_set = 2131822337;
    public static final int favorite_tip = 2131822338;
    public static final int feature_not_support = 2131822340;
    public static final int feature_rate_commit_success = 2131822341;
    public static final int feed_ad = 2131822342;
    public static final int feed_bottom_refresh_tip_no_interesting = 2131822345;
    public static final int feed_bottom_refresh_tip_refresh = 2131822346;
    public static final int feed_continue_download = 2131822353;
    public static final int feed_deny_download_prompt = 2131822355;
    public static final int feed_detail_header_avatar_new_dynamic = 2131822357;
    public static final int feed_detail_trending_entry_checkout = 2131822358;
    public static final int feed_live_spread = 2131822363;
    public static final int feed_negative_ad_second_title = 2131822366;
    public static final int feed_negative_roast_hint = 2131822367;
    public static final int feed_negative_second_title = 2131822368;
    public static final int feed_play_double_tap_like_hint = 2131822370;
    public static final int feed_play_follow_bubble_hint = 2131822371;
    public static final int feed_play_left_slide_hint = 2131822372;
    public static final int feed_reedit_ad_photo_toast = 2131822373;
    public static final int feed_reedit_add_texture = 2131822374;
    public static final int feed_reedit_bubble_title = 2131822375;
    public static final int feed_reedit_dialog_message = 2131822376;
    public static final int feed_reedit_download_fail_toast = 2131822377;
    public static final int feed_reedit_fanstop_toast = 2131822378;
    public static final int feed_reedit_publish_title = 2131822379;
    public static final int feed_reedit_title = 2131822380;
    public static final int feed_reedit_toast_update_fail = 2131822381;
    public static final int feed_reedit_toast_update_success = 2131822382;
    public static final int feed_reedit_too_fast_toast = 2131822383;
    public static final int feed_reedit_update_cover = 2131822384;
    public static final int feed_reedit_updating_title = 2131822385;
    /**
     * This field and feed_resource_downloading below are two constants with different values,
     * 2131822386 and 2131822387. Renaming either to the other's spelling makes two fields share a
     * name and stops compilation.
     */
    public static final int feed_resource_dowloading = 2131822386;
    public static final int feed_resource_downloading = 2131822387;
    public static final int feed_save_to_photo_album = 2131822388;
    /**
     * The jump from 2131822388 to 2131822407 leaves 18 values unused by this class.
     */
    public static final int feedback_no_more = 2131822407;
    public static final int feedback_qq = 2131822410;
    /**
     * Six values, 2131822411 to 2131822416, are skipped after feedback_qq.
     */
    public static final int feeds_add_comment = 2131822417;
    public static final int feeds_last_exposure_here = 2131822418;
    public static final int feeds_live_audience_show = 2131822419;
    public static final int female = 2131822420;
    public static final int file_length_too_large_tip_with_limit = 2131822421;
    public static final int file_not_found = 2131822422;
    public static final int filter_name_softglow = 2131822423;
    public static final int filter_normal = 2131822424;
    public static final int filter_off_reason_for_evdelia = 2131822425;
    public static final int find = 2131822426;
    public static final int find_friends_in_contacts = 2131822427;
    public static final int finish = 2131822429;
    public static final int finish_channel = 2131822430;
    public static final int finish_current_record_task = 2131822431;
    public static final int first_click_treasure_pendant_tips = 2131822432;
    public static final int first_get_kshell_message = 2131822434;
    public static final int first_get_kshell_remaind_later = 2131822435;
    public static final int first_get_kshell_send_gift = 2131822436;
    public static final int first_get_kshell_title = 2131822437;
    public static final int first_item_sub_text = 2131822438;
    /**
     * Its name does not share a prefix with first_item_sub_text above. Grouping by the first_
     * prefix misses it, although the values are only two apart.
     */
    public static final int fist_item_main_text = 2131822440;
    public static final int flash_buy_button = 2131822441;
    public static final int flow_fee_play_continue = 2131822442;
    public static final int flow_free_service = 2131822443;
    public static final int flow_free_service_closed = 2131822444;
    public static final int flow_free_service_live_unstable = 2131822445;
    public static final int flow_free_service_mobile_playing = 2131822446;
    public static final int flow_free_service_open = 2131822447;
    public static final int flow_free_service_play_unstable = 2131822448;
    public static final int flow_free_service_push_live_unstable = 2131822449;
    public static final int flow_free_video_live = 2131822450;
    /**
     * Three values, 2131822451 to 2131822453, are skipped after flow_free_video_live.
     */
    public static final int fold_up = 2131822454;
    public static final int folded_comment_err_toast = 2131822455;
    public static final int folded_comment_footer_count = 2131822456;
    public static final int folded_comment_header_title = 2131822457;
    public static final int follow = 2131822458;
    public static final int follow_added_new_post = 2131822459;
    public static final int follow_article = 2131822460;
    public static final int follow_by_watching_live_text = 2131822461;
    public static final int follow_each_other_people = 2131822462;
    public static final int follow_each_other_status = 2131822463;
    public static final int follow_empty_contact_auth_title = 2131822464;
    public static final int follow_empty_contact_empty_desc = 2131822465;
    public static final int follow_empty_contact_empty_title = 2131822466;
    public static final int follow_empty_contact_follow_tip = 2131822467;
    public static final int follow_empty_contact_n_play_gifshow = 2131822468;
    public static final int follow_empty_go_and_see = 2131822469;
    public static final int follow_enter_liveroom = 2131822470;
    public static final int follow_feed_and = 2131822471;
    public static final int follow_feed_click_to_check_comment = 2131822472;
    public static final int follow_feed_click_to_check_more = 2131822473;
    public static final int follow_feed_liked = 2131822474;
    public static final int follow_feed_n_user = 2131822475;
    public static final int follow_feed_reduce_similar_live = 2131822476;
    public static final int follow_feed_reduce_similar_photos = 2131822477;
    public static final int follow_feed_unfollow = 2131822478;
    public static final int follow_feeds_frequent_users = 2131822479;
    /**
     * This field and follow_feeds_frequent_users are separate constants with consecutive values.
     * The suffix makes a distinct name, not an alias.
     */
    public static final int follow_feeds_frequent_users_1 = 2131822480;
    public static final int follow_feeds_live_count_down_hint = 2131822481;
}
