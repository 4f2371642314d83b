package app.resources.strings4;

/**
 * Holds named int identifiers as public static final fields. Each one is a compile-time constant,
 * so Java copies its number into every class that reads it. Changing a value here does not reach
 * classes compiled earlier until they are rebuilt too. The fields are plain ints, so the compiler
 * cannot tell one of these identifiers from any other int. Passing the wrong field, or an
 * unrelated number, still compiles.
 */
public final class StringIds {
    /**
     * First and lowest value in the list, 2131827135. The fields follow name order, and their
     * values rise in that same order. The values are not consecutive, so never work one out from
     * its position or from a neighbour's value. Refer to each identifier by its field. Every value
     * is positive and below Integer.MAX_VALUE (2147483647), and a new one must be too, or its int
     * literal will not compile.
     */
    public static final int privacy_policy_not_accept_notice = 2131827135;
    public static final int privacy_policy_second_content = 2131827136;
    public static final int privacy_policy_second_title = 2131827137;
    public static final int privacy_policy_third_title = 2131827138;
    public static final int privacy_policy_worry = 2131827139;
    public static final int privacy_prepipeline_tip = 2131827140;
    public static final int privacy_prepipeline_upload = 2131827141;
    public static final int privacy_setting = 2131827142;
    public static final int privacy_terms_and_policy = 2131827143;
    public static final int privacy_terms_and_policy_content_oem = 2131827144;
    public static final int privacy_terms_and_policy_notice = 2131827145;
    public static final int privacy_terms_and_policy_title = 2131827146;
    public static final int private_location_double_check_prompt = 2131827147;
    public static final int private_location_prompt = 2131827148;
    public static final int private_policy = 2131827149;
    public static final int private_post = 2131827150;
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
     * The values jump here from 2131827169 to 2131827171, and no field in this class holds
     * 2131827170. Code that walks the identifiers by adding 1 would land on numbers with no name
     * here. These age-range entries are separate values from the profile_visible_range_* entries
     * further down, even though the endings match. One set cannot stand in for the other.
     */
    public static final int profile_age_visible_range_everyone = 2131827171;
    public static final int profile_age_visible_range_friends = 2131827172;
    public static final int profile_age_visible_range_self = 2131827173;
    public static final int profile_alert_missu_success_notify_toast = 2131827174;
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
    /**
     * profile_edit_name_time (2131827211) and profile_edit_name_times (2131827212) are two
     * distinct values whose names differ by one letter. Choosing the wrong one compiles without
     * complaint.
     */
    public static final int profile_edit_name_times = 2131827212;
    public static final int profile_edit_summary = 2131827213;
    /**
     * The values skip two numbers here, from 2131827213 to 2131827216.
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
    /**
     * The her and his variants each carry their own value. Nothing in this class ties them
     * together, so the caller has to pick the matching one.
     */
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
     * The values jump from 2131827310 to 2131827315, so four numbers in between belong to no field
     * here.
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
    public static final int publish_deny_download_prompt = 2131827361;
    public static final int publish_deny_download_title = 2131827362;
    public static final int publish_description_default = 2131827363;
    /**
     * This is the widest jump in the list, from 2131827363 to 2131827385, so 21 numbers have no
     * field here.
     */
    public static final int publish_edit_topic_hint = 2131827385;
    public static final int publish_not_match_topic_recommend_tips = 2131827394;
    public static final int publish_not_match_topic_tips = 2131827395;
    public static final int publish_over_at_limit = 2131827396;
    /**
     * The _v2 entry is a separate value (2131827397) from publish_over_at_limit (2131827396). The
     * suffix creates no link between the two.
     */
    public static final int publish_over_at_limit_v2 = 2131827397;
    public static final int publish_photo_visibility_public = 2131827399;
    public static final int publish_photo_visibility_story = 2131827400;
    public static final int publish_reedit_atlas_assets_missing = 2131827403;
    public static final int publish_reedit_atlas_tips = 2131827404;
    public static final int publish_reedit_atlas_tips_confirm = 2131827405;
    /**
     * The values jump again here, from 2131827405 to 2131827425, leaving 19 numbers with no field
     * here.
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
    public static final int recent_visit = 2131827514;
    public static final int recently_lived = 2131827515;
    public static final int recharge = 2131827516;
    public static final int recharge_alipay_provider = 2131827517;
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
    public static final int recharge_wechat_provider = 2131827533;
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
    /**
     * recommend_users_rightbaritem (2131827574) differs from recommend_user_rightbaritem
     * (2131827565) only by the plural. The same holds for the _done pair, 2131827575 against
     * 2131827566.
     */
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
    /**
     * Last and highest value, 2131827616. The range from 2131827135 to here spans 482 numbers, but
     * only 405 fields are listed, so 77 numbers in the range have no name in this class. No two
     * fields share a value, which keeps a switch over these constants free of duplicate case
     * labels. A new field needs a value not already used, or such a switch stops compiling.
     */
    public static final int red_packet_all_opened = 2131827616;
}
