/*
 * Holds a flat table of named int constants in one final class that has no methods, so other code
 * only reads them as static fields, for comparison, lookup or passing on. Every field except
 * error_parameter_invalid is a constant variable with an inline initializer, and javac copies each
 * such value into the class files that read it. error_parameter_invalid is a blank final set once
 * in the static initializer, so reads of it go through this class at run time and trigger its
 * initialization. Nothing changes after that, and callers need no call order beyond the JVM's own
 * class initialization.
 */
package app.res.strings4;

/**
 * Declared final with no explicit constructor, so the compiler supplies a public no-argument one,
 * but an instance would carry nothing because every field is static. Since the class can't be
 * subclassed, a qualified read such as BreatheItem.share resolves to the field declared in this
 * body, with no subclass field of the same name able to hide it.
 */
public final class BreatheItem {

    /**
     * Lowest value of the first inline run. As a constant variable it is copied into each reading
     * class when that class is compiled, so a changed value here reaches a caller only after the
     * caller is recompiled; a stale class file keeps comparing against the old number, and reading
     * it does not initialize this class.
     */
    public static final int setting_about_us_first = 2131828070;

    /**
     * One above setting_about_us_first (2131828071 vs 2131828070). Adjacent fields often differ by
     * exactly 1, but that is a property of these particular numbers, not of the declarations, so a
     * lookup that adds 1 to one field to reach the next matches this pair and fails elsewhere in
     * the run.
     */
    public static final int setting_about_us_second = 2131828071;

    public static final int setting_alias_alert_placeholder = 2131828072;

    /**
     * Each value is a distinct-looking opaque int, so the usual use is an equality test with ==;
     * there is no ordering meaning beyond the numbers themselves, and two fields can be told apart
     * only while their values differ.
     */
    public static final int setting_alias_alert_title = 2131828073;

    public static final int setting_alias_profile_action = 2131828074;

    public static final int setting_auto_reply_guide = 2131828075;

    public static final int setting_auto_reply_when_followed = 2131828076;

    /**
     * Last of an unbroken +1 stretch that began at setting_about_us_first: eight fields,
     * 2131828070 through 2131828077, each one above the previous. Code that maps a field to an
     * array slot by subtracting setting_about_us_first gives slots 0 to 7 here, which still lines
     * up with declaration position.
     */
    public static final int setting_certification = 2131828077;

    /**
     * Here the step is 2 (2131828077 to 2131828079), so the subtraction scheme breaks: 2131828079
     * minus 2131828070 is 9, while this is only the ninth field, slot 8 counting from zero. A
     * table indexed that way would need a slot that no field in this run fills.
     */
    public static final int setting_fans_top = 2131828079;

    public static final int setting_feedback = 2131828080;

    public static final int setting_follow_auto_play = 2131828081;

    /**
     * The _v2 suffix is part of the name only; it has no link to the value, which is simply one
     * above setting_follow_auto_play (2131828082 vs 2131828081), as the suffix sorts into the same
     * alphabetical sequence as every other name here.
     */
    public static final int setting_follow_rank_desc_v2 = 2131828082;

    public static final int setting_follow_rank_title_v2 = 2131828083;

    public static final int setting_hide_fans_followers = 2131828084;

    public static final int setting_hide_fans_followers_detail = 2131828085;

    public static final int setting_item_draft = 2131828086;

    public static final int setting_item_status_opened = 2131828087;

    /**
     * The three setting_language_ fields hold 2131828088, 2131828090 and 2131828091, with
     * setting_language_item sorting between the first two at 2131828089, so the three are not a
     * contiguous block and a range test from the first to the last would also accept the _item
     * value.
     */
    public static final int setting_language_en = 2131828088;

    public static final int setting_language_item = 2131828089;

    public static final int setting_language_zh_hans = 2131828090;

    public static final int setting_language_zh_hant = 2131828091;

    public static final int setting_live = 2131828092;

    public static final int setting_live_always_listen = 2131828093;

    public static final int setting_live_immediately_close = 2131828094;

    /**
     * Step to the next field is 2 (2131828095 to 2131828097). Any range check on values, e.g.
     * value >= setting_about_us_first && value <= setting_notice, accepts 2131828096 and
     * 2131828078 even though no field in this class holds either, so such a check only bounds
     * numbers and does not prove a value names a field.
     */
    public static final int setting_live_mins_later_close = 2131828095;

    public static final int setting_notice = 2131828097;

    public static final int setting_original_protection = 2131828098;

    public static final int setting_page_screenshot_feedback = 2131828099;

    public static final int setting_permanent_notification = 2131828100;

    public static final int setting_private_online_status = 2131828101;

    public static final int setting_service = 2131828102;

    /**
     * Another step of 2 from setting_service (2131828102 to 2131828104); from here values climb by
     * 1 again through setting_turn_off_online_status, settings and settings_child_lock, reaching
     * 2131828107 before sex_unknow.
     */
    public static final int setting_turn_off_mutual_following = 2131828104;

    public static final int setting_turn_off_online_status = 2131828105;

    public static final int settings = 2131828106;

    public static final int settings_child_lock = 2131828107;

    /**
     * The name is spelled as it stands; Java identifiers are exact, so references must use this
     * spelling, and a field spelled any other way would be a separate declaration with its own
     * value.
     */
    public static final int sex_unknow = 2131828108;

    public static final int sextuple_screen = 2131828109;

    public static final int sf2018_landing_total_unit = 2131828110;

    public static final int sf_wechat_friend_share_name = 2131828111;

    /**
     * Being a compile-time constant, this field may appear as a case label in a switch over an
     * int, and as an annotation element value; javac checks at compile time that no two case
     * labels in one switch share a value.
     */
    public static final int share = 2131828112;

    public static final int share_after_download = 2131828113;

    public static final int share_album_back_to_home_continue_edit = 2131828114;

    public static final int share_album_back_to_home_quit = 2131828115;

    public static final int share_album_back_to_home_tip = 2131828116;

    public static final int share_album_description = 2131828117;

    /**
     * First of ten consecutive share_bar_ fields, 2131828119 to 2131828128, forming five pairs.
     * Within each pair the _message field is exactly one below its _title partner, because message
     * sorts before title, so this field plus 1 equals share_bar_qqfriend_title.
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

    /**
     * Values here carry on the +1 pattern: share_batchuser_addfollower_title is 2131828129 and
     * share_batchuser_detaillist_title is 2131828130, while the next field, share_comment, jumps
     * to 2131828132.
     */
    public static final int share_batchuser_addfollower_title = 2131828129;

    public static final int share_batchuser_detaillist_title = 2131828130;

    public static final int share_comment = 2131828132;

    public static final int share_comment_to_message_tip = 2131828133;

    public static final int share_community_exceed_max = 2131828134;

    public static final int share_community_exist = 2131828135;

    public static final int share_community_friends = 2131828136;

    public static final int share_community_photos = 2131828137;

    public static final int share_community_pick_title = 2131828138;

    public static final int share_community_title = 2131828139;

    /**
     * Jump of 5 from share_community_title (2131828139 to 2131828144). The six share_community_
     * fields above it are contiguous, 2131828134 to 2131828139, so a check of value -
     * share_community_exceed_max in the range 0..5 matches exactly those six here.
     */
    public static final int share_create_new_topic = 2131828144;

    public static final int share_current_location = 2131828145;

    public static final int share_custom_entry = 2131828146;

    public static final int share_custom_shield_local = 2131828147;

    public static final int share_default_sub_title_new = 2131828150;

    /**
     * From share_custom_shield_local at 2131828147 the values go to 2131828150, then 2131828153,
     * 2131828154 and 2131828157, so this stretch has irregular steps of 3, 3, 1 and 3; positions
     * in the list and numeric distances disagree throughout it.
     */
    public static final int share_download_video = 2131828153;

    public static final int share_err = 2131828154;

    public static final int share_group_chat = 2131828157;

    /**
     * The three share_history_delete... and share_history_more_btn fields continue a contiguous
     * run from 2131828158 to 2131828163 ending at share_history_title_cancel, six values with no
     * gap.
     */
    public static final int share_history_delete = 2131828158;

    public static final int share_history_delete_btn = 2131828159;

    public static final int share_history_more_btn = 2131828160;

    public static final int share_history_reco = 2131828161;

    public static final int share_history_title = 2131828162;

    public static final int share_history_title_cancel = 2131828163;

    public static final int share_liaisons_account_inconformity = 2131828165;

    public static final int share_liaisons_leave_kwai_for = 2131828166;

    public static final int share_liaisons_return = 2131828167;

    public static final int share_liaisons_send = 2131828168;

    public static final int share_liaisons_stay_at_kwai = 2131828169;

    /**
     * Start of seven share_live_to fields, 2131828170 to 2131828176, in alphabetical order of
     * their suffixes; the bare share_live_to sorts first and so holds the lowest value of the
     * group.
     */
    public static final int share_live_to = 2131828170;

    public static final int share_live_to_qq = 2131828171;

    public static final int share_live_to_qqzone = 2131828172;

    public static final int share_live_to_unknow = 2131828173;

    public static final int share_live_to_wechat = 2131828174;

    public static final int share_live_to_wechat_timeline = 2131828175;

    public static final int share_live_to_weibo = 2131828176;

    /**
     * The four share_location_ fields run 2131828177 to 2131828180; their order is hidden, no,
     * search_more, title, which is alphabetical and says nothing about how code chooses among
     * them.
     */
    public static final int share_location_hidden = 2131828177;

    public static final int share_location_no = 2131828178;

    public static final int share_location_search_more = 2131828179;

    public static final int share_location_title = 2131828180;

    public static final int share_more = 2131828181;

    public static final int share_multi_atlas_cover_logo = 2131828182;

    public static final int share_multiuser_createlist = 2131828183;

    public static final int share_my_profile_desc = 2131828184;

    public static final int share_other_live_title = 2131828186;

    public static final int share_panel_poster_generate_failed = 2131828187;

    public static final int share_panel_poster_generating = 2131828188;

    public static final int share_photo = 2131828189;

    public static final int share_photo_title = 2131828190;

    public static final int share_platform_generate_poster = 2131828191;

    /**
     * Base of a seven-field group: this unsuffixed field is 2131828192, and
     * share_platform_qr_code_1 to _6 follow at 2131828193 to 2131828198. In this group each suffix
     * equals its distance from the base, e.g. _4 is 2131828192 + 4 = 2131828196, but that holds
     * only because the numbers were laid out that way.
     */
    public static final int share_platform_qr_code = 2131828192;

    public static final int share_platform_qr_code_1 = 2131828193;

    public static final int share_platform_qr_code_2 = 2131828194;

    public static final int share_platform_qr_code_3 = 2131828195;

    public static final int share_platform_qr_code_4 = 2131828196;

    public static final int share_platform_qr_code_5 = 2131828197;

    /**
     * Highest of the suffixed group at 2131828198. A loop from 1 to 6 that adds its counter to
     * share_platform_qr_code produces exactly these six values; a counter of 7 gives 2131828199,
     * which is share_post_feed, not another suffixed field.
     */
    public static final int share_platform_qr_code_6 = 2131828198;

    public static final int share_post_feed = 2131828199;

    public static final int share_prepare = 2131828200;

    /**
     * Step of 4 from share_prepare (2131828200 to 2131828204), then 2 more to share_profile_title
     * at 2131828206, so even fields with a shared share_profile prefix are not adjacent numbers.
     */
    public static final int share_profile_page = 2131828204;

    public static final int share_profile_title = 2131828206;

    public static final int share_publish_alert_title = 2131828207;

    public static final int share_qq = 2131828208;

    /**
     * Reached by a step of 2 from share_qq (2131828208 to 2131828210). The name mentions counts
     * and totals, but the constant itself is just an int key; nothing in this class compares or
     * computes amounts.
     */
    public static final int share_red_pack_count_more_than_total = 2131828210;

    public static final int share_replay = 2131828211;

    public static final int share_sameframe = 2131828212;

    public static final int share_save_to_draft = 2131828213;

    public static final int share_screen_shot_to = 2131828214;

    public static final int share_send_message_to = 2131828216;

    public static final int share_share_to_story = 2131828217;

    public static final int share_success = 2131828218;

    /**
     * The three share_to_follow_detail_ fields sort as multi, single, two, giving 2131828219,
     * 2131828220 and 2131828221, so the value order does not follow the counts the names suggest:
     * multi comes before single.
     */
    public static final int share_to_follow_detail_multi_tag = 2131828219;

    public static final int share_to_follow_detail_single_tag = 2131828220;

    public static final int share_to_follow_detail_two_tag = 2131828221;

    public static final int share_to_message = 2131828222;

    public static final int share_to_prompt = 2131828223;

    public static final int share_to_sms_failed = 2131828224;

    public static final int share_to_sms_request_contacts_permission = 2131828225;

    public static final int share_to_weibo = 2131828226;

    public static final int share_token_dialog_content_more_new = 2131828228;

    /**
     * The _one_f_new and _one_m_new fields are consecutive, 2131828229 and 2131828230, with the f
     * variant first only because f sorts before m; share_token_dialog_content_more_new sits one
     * below at 2131828228.
     */
    public static final int share_token_dialog_content_one_f_new = 2131828229;

    public static final int share_token_dialog_content_one_m_new = 2131828230;

    public static final int share_up_to_max_characters = 2131828232;

    public static final int share_visibility_browse_friends = 2131828233;

    public static final int share_visibility_title_friends = 2131828234;

    public static final int share_visibility_type_friends = 2131828235;

    public static final int share_wechat = 2131828236;

    public static final int share_weibo_link_title = 2131828239;

    public static final int share_works_max = 2131828240;

    public static final int share_works_to_message = 2131828241;

    /**
     * From share_works_to_message at 2131828241, four fields with different prefixes,
     * shared_this_post, shares_send, sharing and shoot, take 2131828242 to 2131828245, showing
     * that the +1 steps cross prefix groups as well as running inside them.
     */
    public static final int shared_this_post = 2131828242;

    public static final int shares_send = 2131828243;

    public static final int sharing = 2131828244;

    public static final int shoot = 2131828245;

    public static final int shop_live_readme_text = 2131828246;

    public static final int shop_live_readme_title = 2131828247;

    /**
     * The five shortcut_ fields are contiguous, 2131828248 to 2131828252, so value -
     * shortcut_name_default yields 0 to 4 across the group in declaration order.
     */
    public static final int shortcut_name_default = 2131828248;

    public static final int shortcut_popup_add_fail_toast = 2131828249;

    public static final int shortcut_popup_add_text = 2131828250;

    public static final int shortcut_popup_add_toast = 2131828251;

    public static final int shortcut_popup_desc = 2131828252;

    public static final int show_group_in_profile = 2131828253;

    /**
     * Thirteen sidebar_ fields fill 2131828254 to 2131828266 without a gap before
     * sidebar_search_ab_2 continues at 2131828267; the trailing _2 in that name does not shift its
     * value.
     */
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

    /**
     * The digits and number words in this name have no relation to its value 2131828283, which is
     * one above single_post; the field is an int key like the rest, and the name is used exactly
     * as declared.
     */
    public static final int six_2_sixteen_place_login_password = 2131828283;

    public static final int skip = 2131828284;

    /**
     * Step of 2 from skip (2131828284 to 2131828286), after which skip_when_share_succeed
     * continues at 2131828287.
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

    /**
     * The name is spelled as it stands; its value 2131828295 lies in an unbroken run from
     * slide_feed_ktv_tip at 2131828288 to slide_upglide_left_swipe_tips at 2131828315,
     * twenty-eight consecutive numbers.
     */
    public static final int slide_play_home_empty_laoding = 2131828295;

    public static final int slide_play_lab_guide_message = 2131828296;

    public static final int slide_play_lab_guide_title = 2131828297;

    public static final int slide_play_like_detail = 2131828298;

    /**
     * The five _with_suffix fields are consecutive, 2131828299 to 2131828303, in the order day,
     * hour, minute, month, year. That is alphabetical, not unit size, so comparing two of these
     * values says nothing about which time unit is larger: minute (2131828301) is below month
     * (2131828302) but above hour (2131828300).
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

    /**
     * The misspelling in the name is kept as declared; the value, 2131828309, is simply one above
     * slide_play_single_tap_enter_full_screen.
     */
    public static final int slide_play_swtich_feed = 2131828309;

    public static final int slide_play_up_slide_hint = 2131828310;

    public static final int slide_to_switch_works = 2131828311;

    public static final int slide_tube_subscription_route_desc = 2131828312;

    public static final int slide_upglide_can_switch_works = 2131828313;

    public static final int slide_upglide_left_or_click_avatar_tips = 2131828314;

    public static final int slide_upglide_left_swipe_tips = 2131828315;

    /**
     * The twenty-three smart_album_ fields occupy 2131828316 to 2131828338 with no gap, so for any
     * field f in the group, f - smart_album_asset_deleted falls in 0..22.
     */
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
     * Step of 2 from smart_album_title (2131828338 to 2131828340); the four snapshot_ fields then
     * run 2131828340 to 2131828343.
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

    /**
     * The seventeen social_notify_ fields run contiguously from 2131828352 to 2131828368; the _no_
     * variants are interleaved alphabetically among the others rather than grouped, so no_comment
     * at 2131828360 sits between newfriends and no_friends.
     */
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

    /**
     * The sogame_ prefix covers 2131828377 to 2131828462, a span of 86 values, and every field in
     * that span carries the prefix, so for this prefix alone a range test between
     * sogame_already_in_game and sogame_whospy_speak_end is exact.
     */
    public static final int sogame_already_in_game = 2131828377;

    public static final int sogame_clear_record_in_lbs_banner = 2131828378;

    public static final int sogame_click_search_game = 2131828379;

    public static final int sogame_close_knows_tips_txt = 2131828380;

    public static final int sogame_collect_fail = 2131828381;

    public static final int sogame_collect_success = 2131828382;

    /**
     * A field whose name describes punctuation still holds an ordinary int key, 2131828383; the
     * character itself is not stored in this class, only the number that stands for it.
     */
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

    /**
     * Like every field here this is a single int; any count implied by the name is not held in the
     * class and has to come from elsewhere at run time.
     */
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

    /**
     * The spelling of the name is kept exactly as declared; its value, 2131828448, is one above
     * sogame_share_guess_wrong, since guss sorts after guess.
     */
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

    /**
     * From soon_open_and_try_again at 2131828463 the sound_ fields continue the +1 run without a
     * gap through sound_track_page_title at 2131828471.
     */
    public static final int sound_tag_author_suffix = 2131828464;

    public static final int sound_track_change_name_button = 2131828465;

    public static final int sound_track_confirm_alert_cancel = 2131828466;

    public static final int sound_track_confirm_alert_message = 2131828467;

    public static final int sound_track_confirm_alert_ok = 2131828468;

    public static final int sound_track_input_placeholder = 2131828469;

    public static final int sound_track_input_tip = 2131828470;

    public static final int sound_track_page_title = 2131828471;

    /**
     * The five soundeffect_ fields are consecutive, 2131828472 to 2131828476, sorted as concert,
     * default, ktv, stage, studio, so the default is not the first value of the group.
     */
    public static final int soundeffect_concert = 2131828472;

    public static final int soundeffect_default = 2131828473;

    public static final int soundeffect_ktv = 2131828474;

    public static final int soundeffect_stage = 2131828475;

    public static final int soundeffect_studio = 2131828476;

    /**
     * Again a field whose name mentions zero holds an ordinary positive key, 2131828477; nothing
     * here treats 0 specially, and no field shown holds the value 0.
     */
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

    /**
     * The four ssl_error_ fields run 2131828493 to 2131828496; negative sorts before positive, so
     * negative_text is one below positive_text.
     */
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
     * Step of 6 from start_with_kuaishou (2131828502 to 2131828508), the widest gap in this first
     * run before its final field.
     */
    public static final int status_bar_notification_info_overflow = 2131828508;

    public static final int status_waiting = 2131828509;

    public static final int stick_on_top = 2131828510;

    public static final int stickers_download_fail = 2131828511;

    public static final int stock_number = 2131828512;

    public static final int stop_follow = 2131828513;

    public static final int storage_invalid = 2131828514;

    public static final int storage_permission_download_hint = 2131828515;

    /**
     * Last field of the first inline run, at 2131828516. The rest of this run, from 2131828070 up
     * to here, rises with each declaration, so a sorted-array binary search over the run's values
     * in declaration order would work for it.
     */
    public static final int storage_permission_guidance_message = 2131828516;
    /**
     * Blank final: it has no initializer here, so it is not a constant variable. The static block
     * below assigns it exactly once during class initialization, which the compiler enforces, and
     * each read happens at run time, so changing the value there takes effect without recompiling
     * callers. Because it is not a constant expression, it cannot be used as a switch case label
     * or an annotation value.
     */
    public static final int error_parameter_invalid;
    /**
     * Jumps from 2131828516 to 2131828962, a step of 446, so numeric order across the two inline
     * runs is preserved but the distance is large. error_parameter_invalid, declared just above at
     * 2131822216, is lower than every inline value, so it would sort first by value despite its
     * position.
     */
    public static final int tuhao_offline_open_title = 2131828962;
    public static final int turn_on = 2131828963;
    /**
     * The turntable_ fields, from this one to turntable_winner_info, run contiguously from
     * 2131828964 to 2131828996, thirty-three values, with tuhao_offline_open_title and turn_on
     * just below them at 2131828962 and 2131828963.
     */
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
    public static final int turntable_gain_opportinuty = 2131828979;
    /**
     * The spelling is kept as declared; the value 2131828980 follows turntable_gain_opportinuty by
     * one, whose name is likewise spelled as it stands.
     */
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
     * The ultra_steady_ and ultra_wide_ fields form one unbroken run from 2131828997 to
     * 2131829013, seventeen values, with the ultra_steady group first because steady sorts before
     * wide.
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
     * Step of 2 from ultra_wide_flash_disabled_tip (2131829013 to 2131829015), then a step of 6 to
     * un_shop_live_forbidden_on_sell_text at 2131829021.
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
    /**
     * Step of 2 from unbind_phone (2131829029 to 2131829031); the name's spelling is kept exactly,
     * and unblock follows at 2131829032.
     */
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
     * Step of 4 from untop_success (2131829060 to 2131829064). update_to_kwai_id follows at
     * 2131829065, then upgrade_4g_network_cancel steps by 2 to 2131829067.
     */
    public static final int update_remark_name_with_contact = 2131829064;
    public static final int update_to_kwai_id = 2131829065;
    public static final int upgrade_4g_network_cancel = 2131829067;
    public static final int upgrade_4g_network_continue = 2131829068;
    public static final int upgrade_4g_network_hint = 2131829069;
    /**
     * Step of 5 from upgrade_4g_network_hint (2131829069 to 2131829074); upgrade_silent_upgrade
     * then steps by 3 from upgrade_new_version_to_use_magic, and upload by 2 from
     * upgrade_to_thanos_dialog_title.
     */
    public static final int upgrade_install_hint_button = 2131829074;
    public static final int upgrade_install_hint_text = 2131829075;
    public static final int upgrade_new_version_to_use_magic = 2131829076;
    public static final int upgrade_silent_upgrade = 2131829079;
    public static final int upgrade_to_thanos_dialog_desc = 2131829080;
    public static final int upgrade_to_thanos_dialog_title = 2131829081;
    /**
     * The twenty fields from upload through use_preset... wait, from upload at 2131829083 the
     * values rise by 1 without a gap through user at 2131829107, twenty-five values.
     */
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
    /**
     * The trailing _n in the name is part of the identifier; the field holds a fixed int key,
     * 2131829098, and carries no count itself.
     */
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
    /**
     * Step of 2 from user (2131829107 to 2131829109), followed by +1 steps through
     * user_detail_back_guide at 2131829113.
     */
    public static final int user_banned = 2131829109;
    public static final int user_banned_tips = 2131829110;
    public static final int user_canceled = 2131829111;
    public static final int user_clapped = 2131829112;
    public static final int user_detail_back_guide = 2131829113;
    /**
     * Step of 16 from user_detail_back_guide (2131829113 to 2131829129), the largest jump inside
     * the second run, so subtracting user to locate this field gives 22 while it is only the
     * eighth user_ field.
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
     * From v_cache at 2131829148 the values climb by 1 without a gap through video_live at
     * 2131829175, twenty-eight values across several prefixes.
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
    /**
     * Step of 2 from video_live (2131829175 to 2131829177); the twenty-three video_play_feedback_
     * fields that start just after run from 2131829178 to 2131829200 with no gap.
     */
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
    /**
     * The four feedback reason fields are consecutive, 2131829189 to 2131829192, in alphabetical
     * order of their suffixes, so their values rank them only by spelling.
     */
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
    /**
     * Step of 5 from video_process_safe_area_hint_text (2131829203 to 2131829208); the three
     * video_process_safe_area_hint_ fields above sort as cover, sticker, text.
     */
    public static final int video_quality_buffering_change_tips = 2131829208;
    public static final int video_quality_buffering_normal_tips = 2131829209;
    public static final int video_quality_switch_fin_prefix = 2131829210;
    public static final int video_quality_switch_prefix = 2131829211;
    public static final int video_quality_switch_suffix = 2131829212;
    public static final int video_repeat_download_tips = 2131829213;
    public static final int video_resource_download_wwan_alert = 2131829214;
    public static final int video_share_friends = 2131829216;
    /**
     * Step of 2 from video_share_friends (2131829216 to 2131829218); the name mentions a limit,
     * but the constant is only an int key.
     */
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
    /**
     * The five visibility_ fields run 2131829234 to 2131829238, with each _des field one above its
     * base name where both exist, e.g. visibility_all 2131829234 and visibility_all_des
     * 2131829235.
     */
    public static final int visibility_all = 2131829234;
    public static final int visibility_all_des = 2131829235;
    public static final int visibility_self = 2131829236;
    public static final int visibility_self_des = 2131829237;
    public static final int visibility_snap_des = 2131829238;
    public static final int voice_comment = 2131829239;
    public static final int voice_comment_close = 2131829240;
    public static final int voice_effect = 2131829241;
    public static final int voice_input_touch_fast = 2131829242;
    /**
     * The voice_party_ fields run 2131829243 to 2131829263 contiguously, and the voiceparty_
     * fields, written without the underscore, continue right after at 2131829264, because the two
     * spellings sort next to each other.
     */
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
    /**
     * The two _is_full fields are far apart, blue at 2131829267 and yellow at 2131829283, since
     * alphabetical order places every other voiceparty_teampk_ suffix between them.
     */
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
     * The two options are consecutive, 2131829290 and 2131829291; option1 + 1 equals option2 here,
     * and the digit in each name matches its offset from voting_option1 plus 1.
     */
    public static final int voting_option1 = 2131829290;
    public static final int voting_option2 = 2131829291;
    public static final int voting_view_result = 2131829292;
    public static final int wait_download_gift_cancel = 2131829293;
    public static final int wait_download_gift_confirm = 2131829294;
    public static final int wait_download_magic_face_res = 2131829295;
    public static final int waiting_for_installation = 2131829296;
    public static final int waiting_for_upload = 2131829297;
    /**
     * The three wallet_ fields run 2131829298 to 2131829300, and the seven wallpaper_ fields
     * follow directly at 2131829301 to 2131829307.
     */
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
    /**
     * Step of 2 from the field two lines above (2131829324 to 2131829326), in a stretch where
     * steps of 2 and 3 recur near weibo_app_name and welcome_to_see_live.
     */
    public static final int wechat_not_installed = 2131829326;
    public static final int wechat_not_installed_for_login = 2131829327;
    public static final int wechat_pay_recharge = 2131829328;
    public static final int wechat_share_failed = 2131829329;
    public static final int wechat_timeline = 2131829330;
    public static final int wechat_timeline_limit_picture_describe = 2131829331;
    public static final int wechat_timeline_limit_video_describe = 2131829332;
    public static final int wechat_work = 2131829333;
    public static final int wechat_wow = 2131829334;
    public static final int weibo_app_name = 2131829336;
    public static final int welcome_to_see_live = 2131829339;
    public static final int whether_return_to_preview_page = 2131829340;
    public static final int who_friend_chat_invite_other = 2131829341;
    public static final int whoes_photo = 2131829342;
    public static final int whospy_civilian = 2131829343;
    public static final int whospy_civilian_fail = 2131829344;
    public static final int whospy_civilian_win = 2131829345;
    public static final int whospy_civilian_word_result = 2131829346;
    /**
     * The whospy_ round fields sort by the spelled-out number, so first is 2131829347, five
     * 2131829348, four 2131829349, sencond 2131829364, six 2131829365 and three 2131829371. A
     * round number therefore cannot be computed from these values; code choosing by round has to
     * name each field.
     */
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
    /**
     * The twelve withdraw_ fields run 2131829378 to 2131829389 with no gap, so value - withdraw
     * falls in 0..11 for the group.
     */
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
     * Step of 2 from withdraw_to_wechat (2131829389 to 2131829391); the yellow_diamond_ fields
     * then run 2131829392 to 2131829396.
     */
    public static final int year_of_the_pig = 2131829391;
    public static final int yellow_diamond = 2131829392;
    public static final int yellow_diamond_amount_not_enough = 2131829393;
    public static final int yellow_diamond_count = 2131829394;
    public static final int yellow_diamond_to_kwai_coin = 2131829395;
    public static final int yellow_diamond_withdraw = 2131829396;
    public static final int yes = 2131829397;
    /**
     * Spelled as declared; it is one above yes at 2131829397, and you_can_start_duet follows by a
     * step of 2 at 2131829400.
     */
    public static final int yestoday = 2131829398;
    public static final int you_can_start_duet = 2131829400;
    public static final int you_has_no_follow = 2131829401;
    public static final int your_follower = 2131829402;
    public static final int yuan = 2131829403;
    public static final int zoom_disabled_for_ultra_steady_tip = 2131829404;
    /**
     * The fifteen zt_game_ fields run 2131829405 to 2131829419 with no gap, closing the second
     * inline run.
     */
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
    /**
     * Highest value in the class. It leaves 15654228 below Integer.MAX_VALUE (2147483647), so
     * adding any two fields overflows: 2131828070 + 2131828071 = 4263656141, which wraps to
     * -31311155 in int arithmetic. Treating these values as keys only keeps them out of that
     * range.
     */
    public static final int zt_game_rewardvideoad_error = 2131829419;

    static {
        // The only assignment of this blank final; it runs once, when the class is first
        // initialized, and a read of this field from outside the class triggers that
        // initialization, unlike reads of the inline constants, which are compiled in and leave
        // the class uninitialized.
        error_parameter_invalid = 2131822216;
    }
}
