package app.res.strings7;

// String resource IDs, each held in a public static final int constant.
public final class StringIds {

    /**
     * @string cobra_toast_recording_upgrade
     */
    public static final int cobra_toast_recording_upgrade = 2131821440;

    /**
     * @string cobra_toast_video_bt_off
     */
    public static final int cobra_toast_video_bt_off = 2131821441;

    /**
     * @string cobra_toast_video_wifi_off
     */
    public static final int cobra_toast_video_wifi_off = 2131821442;

    /**
     * @string cobra_upgrade_failed
     */
    public static final int cobra_upgrade_failed = 2131821443;

    /**
     * @string cobra_upgrade_ok
     */
    public static final int cobra_upgrade_ok = 2131821444;

    /**
     * @string cobra_upgrade_success
     */
    public static final int cobra_upgrade_success = 2131821445;

    /**
     * @string cobra_upgrade_title_name
     */
    public static final int cobra_upgrade_title_name = 2131821446;

    /**
     * @string cobra_upgrade_upgrading
     */
    public static final int cobra_upgrade_upgrading = 2131821447;

    /**
     * @string cobra_upgrading
     */
    public static final int cobra_upgrading = 2131821448;

    /**
     * @string cobra_uploadling_upgrade
     */
    public static final int cobra_uploadling_upgrade = 2131821449;

    /**
     * @string cobra_version_explain
     */
    public static final int cobra_version_explain = 2131821450;

    /**
     * @string cobra_video_count
     */
    public static final int cobra_video_count = 2131821451;

    /**
     * @string cobra_video_downloading
     */
    public static final int cobra_video_downloading = 2131821452;

    /**
     * @string cobra_view_help
     */
    public static final int cobra_view_help = 2131821453;

    /**
     * @string cobra_waiting_importing
     */
    public static final int cobra_waiting_importing = 2131821454;

    /**
     * @string cobra_yes
     */
    public static final int cobra_yes = 2131821455;

    /**
     * @string collapse
     */
    public static final int collapse = 2131821456;

    /**
     * @string collect
     */
    public static final int collect = 2131821457;

    /**
     * @string collect_cancel
     */
    public static final int collect_cancel = 2131821458;

    /**
     * @string collect_cancelled
     */
    public static final int collect_cancelled = 2131821459;

    /**
     * @string collect_has_select_product
     */
    public static final int collect_has_select_product = 2131821460;

    /**
     * @string collect_immediately
     */
    public static final int collect_immediately = 2131821461;

    /**
     * @string collect_import
     */
    public static final int collect_import = 2131821462;

    /**
     * @string collect_import_like_failed
     */
    public static final int collect_import_like_failed = 2131821463;

    /**
     * @string collect_import_like_sucssess
     */
    public static final int collect_import_like_sucssess = 2131821464;

    /**
     * @string collect_network_interrupt
     */
    public static final int collect_network_interrupt = 2131821465;

    /**
     * @string collect_no_like_product
     */
    public static final int collect_no_like_product = 2131821466;

    /**
     * @string collect_start_and_share
     */
    public static final int collect_start_and_share = 2131821467;

    /**
     * @string collect_to_profile_tab
     */
    public static final int collect_to_profile_tab = 2131821469;

    /**
     * @string collection_magic_no_more
     */
    public static final int collection_magic_no_more = 2131821470;

    /**
     * @string collection_music_no_more
     */
    public static final int collection_music_no_more = 2131821471;

    /**
     * @string collection_music_tab_empty_tips
     */
    public static final int collection_music_tab_empty_tips = 2131821472;

    /**
     * @string collection_no_magic_tips
     */
    public static final int collection_no_magic_tips = 2131821473;

    /**
     * @string collection_no_tag_tips
     */
    public static final int collection_no_tag_tips = 2131821474;

    /**
     * @string collection_post_no_more
     */
    public static final int collection_post_no_more = 2131821475;

    /**
     * @string collection_tab_magic
     */
    public static final int collection_tab_magic = 2131821476;

    /**
     * @string collection_tab_music
     */
    public static final int collection_tab_music = 2131821477;

    /**
     * @string collection_tab_post
     */
    public static final int collection_tab_post = 2131821478;

    /**
     * @string collection_tab_tag
     */
    public static final int collection_tab_tag = 2131821479;

    /**
     * @string collection_tag_no_more
     */
    public static final int collection_tag_no_more = 2131821480;

    /**
     * @string collection_to_close
     */
    public static final int collection_to_close = 2131821481;

    /**
     * @string collection_to_public
     */
    public static final int collection_to_public = 2131821482;

    /**
     * @string collection_works_close_tips
     */
    public static final int collection_works_close_tips = 2131821483;

    /**
     * @string collection_works_public_tips
     */
    public static final int collection_works_public_tips = 2131821484;

    /**
     * @string collects_list_title
     */
    public static final int collects_list_title = 2131821485;

    /**
     * @string colletion_setting
     */
    public static final int colletion_setting = 2131821486;

    /**
     * @string comfirm_to_download_apk
     */
    public static final int comfirm_to_download_apk = 2131821487;

    /**
     * @string comment
     */
    public static final int comment = 2131821488;

    /**
     * @string comment_author
     */
    public static final int comment_author = 2131821489;

    /**
     * @string comment_author_praised
     */
    public static final int comment_author_praised = 2131821490;

    /**
     * @string comment_authority_setting
     */
    public static final int comment_authority_setting = 2131821491;

    /**
     * @string comment_count_friend_limit
     */
    public static final int comment_count_friend_limit = 2131821493;

    /**
     * @string comment_encourage
     */
    public static final int comment_encourage = 2131821495;

    /**
     * @string comment_friend_limit
     */
    public static final int comment_friend_limit = 2131821496;

    /**
     * @string comment_hot_more_content
     */
    public static final int comment_hot_more_content = 2131821497;

    /**
     * @string comment_hot_no_more_hint
     */
    public static final int comment_hot_no_more_hint = 2131821498;

    /**
     * @string comment_hot_title
     */
    public static final int comment_hot_title = 2131821499;

    /**
     * @string comment_latest_title
     */
    public static final int comment_latest_title = 2131821500;

    /**
     * @string comment_limit
     */
    public static final int comment_limit = 2131821501;

    /**
     * @string comment_limit_all_people
     */
    public static final int comment_limit_all_people = 2131821502;

    /**
     * @string comment_limit_description
     */
    public static final int comment_limit_description = 2131821503;

    /**
     * @string comment_limit_new_photo
     */
    public static final int comment_limit_new_photo = 2131821504;

    /**
     * @string comment_limit_only_friends
     */
    public static final int comment_limit_only_friends = 2131821505;

    /**
     * @string comment_limit_proccessing
     */
    public static final int comment_limit_proccessing = 2131821506;

    /**
     * @string comment_limit_threshold_toast
     */
    public static final int comment_limit_threshold_toast = 2131821507;

    /**
     * @string comment_max_atcount
     */
    public static final int comment_max_atcount = 2131821508;

    /**
     * @string comment_not_allowed_pinned
     */
    public static final int comment_not_allowed_pinned = 2131821509;

    /**
     * @string comment_setting_select_title
     */
    public static final int comment_setting_select_title = 2131821511;

    /**
     * @string comment_slide_empty
     */
    public static final int comment_slide_empty = 2131821512;

    /**
     * @string comment_slide_more
     */
    public static final int comment_slide_more = 2131821513;

    /**
     * @string commentauthority_setting_success
     */
    public static final int commentauthority_setting_success = 2131821532;

    /**
     * @string comments_copy
     */
    public static final int comments_copy = 2131821533;

    /**
     * @string commodity_remark
     */
    public static final int commodity_remark = 2131821534;

    /**
     * @string commonly_used
     */
    public static final int commonly_used = 2131821553;

    /**
     * @string confirm
     */
    public static final int confirm = 2131821558;

    /**
     * @string confirm_clear_message
     */
    public static final int confirm_clear_message = 2131821560;

    /**
     * @string confirm_clear_viewed_history
     */
    public static final int confirm_clear_viewed_history = 2131821561;

    /**
     * @string confirm_delete_album
     */
    public static final int confirm_delete_album = 2131821562;

    /**
     * @string confirm_delete_album_tips
     */
    public static final int confirm_delete_album_tips = 2131821563;

    /**
     * @string confirm_download_gift_res
     */
    public static final int confirm_download_gift_res = 2131821564;

    /**
     * @string confirm_leaving
     */
    public static final int confirm_leaving = 2131821565;

    /**
     * @string confirm_remove_administrator
     */
    public static final int confirm_remove_administrator = 2131821567;

    /**
     * @string confirm_remove_group_members
     */
    public static final int confirm_remove_group_members = 2131821568;

    /**
     * @string confirm_sync
     */
    public static final int confirm_sync = 2131821569;

    /**
     * @string confirm_to_close_frequent_users
     */
    public static final int confirm_to_close_frequent_users = 2131821570;

    /**
     * @string contact_business
     */
    public static final int contact_business = 2131821573;

    /**
     * @string contact_exchange_name_kwai_nick_name
     */
    public static final int contact_exchange_name_kwai_nick_name = 2131821574;

    /**
     * @string contact_list_number_play_kwai
     */
    public static final int contact_list_number_play_kwai = 2131821575;

    /**
     * @string contact_permission_reacquire
     */
    public static final int contact_permission_reacquire = 2131821576;

    /**
     * @string contact_title_authed
     */
    public static final int contact_title_authed = 2131821577;

    /**
     * @string contact_title_noauth
     */
    public static final int contact_title_noauth = 2131821578;

    /**
     * @string contact_us
     */
    public static final int contact_us = 2131821579;

    /**
     * @string contacts
     */
    public static final int contacts = 2131821580;

    /**
     * @string contacts_err
     */
    public static final int contacts_err = 2131821581;

    /**
     * @string contacts_friends_num
     */
    public static final int contacts_friends_num = 2131821582;

    /**
     * @string contacts_no_permission
     */
    public static final int contacts_no_permission = 2131821583;

    /**
     * @string contacts_no_permission_tip
     */
    public static final int contacts_no_permission_tip = 2131821584;

    /**
     * @string contacts_privacy_desc
     */
    public static final int contacts_privacy_desc = 2131821585;

    /**
     * @string contacts_privacy_title
     */
    public static final int contacts_privacy_title = 2131821586;

    /**
     * @string contacts_read_allow
     */
    public static final int contacts_read_allow = 2131821587;

    /**
     * @string continue_browse
     */
    public static final int continue_browse = 2131821592;

    /**
     * @string continue_download
     */
    public static final int continue_download = 2131821593;

    /**
     * @string continue_follow
     */
    public static final int continue_follow = 2131821594;

    /**
     * @string continue_sharing_to_moments
     */
    public static final int continue_sharing_to_moments = 2131821595;

    /**
     * @string copy
     */
    public static final int copy = 2131821596;

    /**
     * @string copy_to_clipboard_successfully
     */
    public static final int copy_to_clipboard_successfully = 2131821597;

    /**
     * @string copyed_to_clipboard
     */
    public static final int copyed_to_clipboard = 2131821598;

    /**
     * @string copylink
     */
    public static final int copylink = 2131821599;

    /**
     * @string coroan_serial_seen_num
     */
    public static final int coroan_serial_seen_num = 2131821600;

    /**
     * @string corona_author
     */
    public static final int corona_author = 2131821601;

    /**
     * @string corona_brightness_adjustment
     */
    public static final int corona_brightness_adjustment = 2131821602;

    /**
     * @string corona_collect_cancel
     */
    public static final int corona_collect_cancel = 2131821603;

    /**
     * @string corona_collect_error
     */
    public static final int corona_collect_error = 2131821604;

    /**
     * @string corona_collect_guide
     */
    public static final int corona_collect_guide = 2131821605;

    /**
     * @string corona_collect_hint
     */
    public static final int corona_collect_hint = 2131821606;

    /**
     * @string corona_collect_success_hint
     */
    public static final int corona_collect_success_hint = 2131821607;

    /**
     * @string corona_collection_empty
     */
    public static final int corona_collection_empty = 2131821608;

    /**
     * @string corona_detail_feedback
     */
    public static final int corona_detail_feedback = 2131821609;

    /**
     * @string corona_detailreco_reco
     */
    public static final int corona_detailreco_reco = 2131821610;

    /**
     * @string corona_enter_corona_profile
     */
    public static final int corona_enter_corona_profile = 2131821611;

    /**
     * @string corona_enter_corona_profile_any
     */
    public static final int corona_enter_corona_profile_any = 2131821612;

    /**
     * @string corona_enter_corona_profile_he
     */
    public static final int corona_enter_corona_profile_he = 2131821613;

    /**
     * @string corona_enter_corona_profile_she
     */
    public static final int corona_enter_corona_profile_she = 2131821614;

    /**
     * @string corona_follow_author_no_post
     */
    public static final int corona_follow_author_no_post = 2131821615;

    /**
     * @string corona_follow_no_author_post
     */
    public static final int corona_follow_no_author_post = 2131821616;

    /**
     * @string corona_follow_rec_author
     */
    public static final int corona_follow_rec_author = 2131821617;

    /**
     * @string corona_follow_see_all
     */
    public static final int corona_follow_see_all = 2131821618;

    /**
     * @string corona_follow_user_update
     */
    public static final int corona_follow_user_update = 2131821619;

    /**
     * @string corona_follow_your_following_author
     */
    public static final int corona_follow_your_following_author = 2131821620;

    /**
     * @string corona_full_screen_guide_text
     */
    public static final int corona_full_screen_guide_text = 2131821621;

    /**
     * @string corona_land_recommend_video
     */
    public static final int corona_land_recommend_video = 2131821622;

    /**
     * @string corona_landreco_clickretry
     */
    public static final int corona_landreco_clickretry = 2131821623;

    /**
     * @string corona_landreco_empty
     */
    public static final int corona_landreco_empty = 2131821624;

    /**
     * @string corona_landreco_loadfail
     */
    public static final int corona_landreco_loadfail = 2131821625;

    /**
     * @string corona_landreco_loading
     */
    public static final int corona_landreco_loading = 2131821626;

    /**
     * @string corona_landreco_nomore
     */
    public static final int corona_landreco_nomore = 2131821627;

    /**
     * @string corona_landreco_reco
     */
    public static final int corona_landreco_reco = 2131821628;

    /**
     * @string corona_my_collection
     */
    public static final int corona_my_collection = 2131821629;

    /**
     * @string corona_photo_loading
     */
    public static final int corona_photo_loading = 2131821630;

    /**
     * @string corona_play_next
     */
    public static final int corona_play_next = 2131821631;

    /**
     * @string corona_playing
     */
    public static final int corona_playing = 2131821632;

    /**
     * @string corona_profile_ceiling_title
     */
    public static final int corona_profile_ceiling_title = 2131821633;

    /**
     * @string corona_profile_user_default_description
     */
    public static final int corona_profile_user_default_description = 2131821634;

    /**
     * @string corona_progress_adjustment
     */
    public static final int corona_progress_adjustment = 2131821635;

    /**
     * @string corona_replay
     */
    public static final int corona_replay = 2131821636;

    /**
     * @string corona_same_author
     */
    public static final int corona_same_author = 2131821637;

    /**
     * @string corona_serial
     */
    public static final int corona_serial = 2131821638;

    /**
     * @string corona_serial_cancel_collect_title
     */
    public static final int corona_serial_cancel_collect_title = 2131821639;

    /**
     * @string corona_serial_collect_title
     */
    public static final int corona_serial_collect_title = 2131821640;

    /**
     * @string corona_serial_feed_not_exist_tip
     */
    public static final int corona_serial_feed_not_exist_tip = 2131821641;

    /**
     * @string corona_serial_num
     */
    public static final int corona_serial_num = 2131821642;

    /**
     * @string corona_serial_select
     */
    public static final int corona_serial_select = 2131821643;

    /**
     * @string corona_serial_select_tag
     */
    public static final int corona_serial_select_tag = 2131821644;

    /**
     * @string corona_that_is_all_posts
     */
    public static final int corona_that_is_all_posts = 2131821645;

    /**
     * @string corona_user_fans
     */
    public static final int corona_user_fans = 2131821646;

    /**
     * @string corona_user_intro
     */
    public static final int corona_user_intro = 2131821647;

    /**
     * @string corona_volume_adjustment
     */
    public static final int corona_volume_adjustment = 2131821648;

    /**
     * @string count_down_button_txt
     */
    public static final int count_down_button_txt = 2131821649;

    /**
     * @string count_down_close_toast_txt
     */
    public static final int count_down_close_toast_txt = 2131821650;

    /**
     * @string count_down_open_toast_txt
     */
    public static final int count_down_open_toast_txt = 2131821651;

    /**
     * @string country_code_empty_prompt
     */
    public static final int country_code_empty_prompt = 2131821652;

    /**
     * @string coupon
     */
    public static final int coupon = 2131821653;

    /**
     * @string coupon_valid_time
     */
    public static final int coupon_valid_time = 2131821654;

    /**
     * @string courese_score_later_and_quit
     */
    public static final int courese_score_later_and_quit = 2131821655;

    /**
     * @string course_pay_forward_subtitle
     */
    public static final int course_pay_forward_subtitle = 2131821656;

    /**
     * @string course_pay_forward_title
     */
    public static final int course_pay_forward_title = 2131821657;

    /**
     * @string course_purchased_tip_for_binding_phone
     */
    public static final int course_purchased_tip_for_binding_phone = 2131821658;

    /**
     * @string course_score_commit
     */
    public static final int course_score_commit = 2131821659;

    /**
     * @string course_score_commit_and_quit
     */
    public static final int course_score_commit_and_quit = 2131821660;

    /**
     * @string course_score_just_so_so
     */
    public static final int course_score_just_so_so = 2131821661;

    /**
     * @string course_score_not_satisfied
     */
    public static final int course_score_not_satisfied = 2131821662;

    /**
     * @string course_score_very_good
     */
    public static final int course_score_very_good = 2131821663;

    /**
     * @string cover
     */
    public static final int cover = 2131821664;

    /**
     * @string cover_place_holder_tab_name
     */
    public static final int cover_place_holder_tab_name = 2131821665;

    /**
     * @string cover_ratio_entrance_tip
     */
    public static final int cover_ratio_entrance_tip = 2131821666;

    /**
     * @string cover_ratio_tip
     */
    public static final int cover_ratio_tip = 2131821667;

    /**
     * @string cover_version
     */
    public static final int cover_version = 2131821668;

    /**
     * @string create
     */
    public static final int create = 2131821669;

    /**
     * @string create_exclusive_kmoji
     */
    public static final int create_exclusive_kmoji = 2131821670;

    /**
     * @string create_group
     */
    public static final int create_group = 2131821671;

    /**
     * @string create_group_limit_tip
     */
    public static final int create_group_limit_tip = 2131821672;

    /**
     * @string create_group_tip_1
     */
    public static final int create_group_tip_1 = 2131821673;

    /**
     * @string create_group_tip_2
     */
    public static final int create_group_tip_2 = 2131821674;

    /**
     * @string create_group_tip_3
     */
    public static final int create_group_tip_3 = 2131821675;

    /**
     * @string creation_offline_alert
     */
    public static final int creation_offline_alert = 2131821676;

    /**
     * @string crop
     */
    public static final int crop = 2131821678;

    /**
     * @string cruel_no
     */
    public static final int cruel_no = 2131821679;

    /**
     * @string ct_quick_login_protocol
     */
    public static final int ct_quick_login_protocol = 2131821684;

    /**
     * @string current_bind_phone_format
     */
    public static final int current_bind_phone_format = 2131821689;

    /**
     * @string current_city
     */
    public static final int current_city = 2131821692;

    /**
     * @string current_recent_visits
     */
    public static final int current_recent_visits = 2131821694;

    /**
     * @string current_red_packet_amount
     */
    public static final int current_red_packet_amount = 2131821695;

    /**
     * @string current_works
     */
    public static final int current_works = 2131821697;

    /**
     * @string custom_coin_num
     */
    public static final int custom_coin_num = 2131821698;

    /**
     * @string custom_emotion_add
     */
    public static final int custom_emotion_add = 2131821699;

    /**
     * @string custom_emotion_add_failed
     */
    public static final int custom_emotion_add_failed = 2131821700;

    /**
     * @string custom_emotion_add_loading
     */
    public static final int custom_emotion_add_loading = 2131821701;

    /**
     * @string custom_emotion_bubble1
     */
    public static final int custom_emotion_bubble1 = 2131821702;

    /**
     * @string custom_emotion_bubble2
     */
    public static final int custom_emotion_bubble2 = 2131821703;

    /**
     * @string custom_emotion_collating
     */
    public static final int custom_emotion_collating = 2131821704;

    /**
     * @string custom_emotion_delete_confirm
     */
    public static final int custom_emotion_delete_confirm = 2131821705;

    /**
     * @string custom_emotion_delete_loading
     */
    public static final int custom_emotion_delete_loading = 2131821706;

    /**
     * @string custom_emotion_delete_selected
     */
    public static final int custom_emotion_delete_selected = 2131821707;

    /**
     * @string custom_emotion_move_ahead
     */
    public static final int custom_emotion_move_ahead = 2131821708;

    /**
     * @string custom_emotion_nav_title
     */
    public static final int custom_emotion_nav_title = 2131821709;

    /**
     * @string custom_emotion_overload
     */
    public static final int custom_emotion_overload = 2131821710;

    /**
     * @string custom_emotion_sort_loading
     */
    public static final int custom_emotion_sort_loading = 2131821711;

    /**
     * @string custom_emotion_too_big
     */
    public static final int custom_emotion_too_big = 2131821712;

    /**
     * @string custom_emotion_upload_preview
     */
    public static final int custom_emotion_upload_preview = 2131821713;

    /**
     * @string custom_emtion_add_success
     */
    public static final int custom_emtion_add_success = 2131821714;

    /**
     * @string custom_snippet
     */
    public static final int custom_snippet = 2131821715;

    /**
     * @string customer_no_compliance_orders
     */
    public static final int customer_no_compliance_orders = 2131821716;

    /**
     * @string customer_transaction_empty
     */
    public static final int customer_transaction_empty = 2131821717;

    /**
     * @string customer_transaction_refund
     */
    public static final int customer_transaction_refund = 2131821718;

    /**
     * @string dark_mode
     */
    public static final int dark_mode = 2131821719;

    /**
     * @string dark_mode_action_back_to_light
     */
    public static final int dark_mode_action_back_to_light = 2131821720;

    /**
     * @string dark_mode_action_stay_in_dark
     */
    public static final int dark_mode_action_stay_in_dark = 2131821721;

    /**
     * @string dark_mode_action_turn_on
     */
    public static final int dark_mode_action_turn_on = 2131821722;

    /**
     * @string dark_mode_desc
     */
    public static final int dark_mode_desc = 2131821723;

    /**
     * @string dark_mode_dialog_default_enabled_desc
     */
    public static final int dark_mode_dialog_default_enabled_desc = 2131821724;

    /**
     * @string dark_mode_dialog_desc
     */
    public static final int dark_mode_dialog_desc = 2131821725;

    /**
     * @string dark_mode_dialog_setting
     */
    public static final int dark_mode_dialog_setting = 2131821726;

    /**
     * @string dark_mode_enabled_toast
     */
    public static final int dark_mode_enabled_toast = 2131821727;

    /**
     * @string dark_mode_follow_system
     */
    public static final int dark_mode_follow_system = 2131821728;

    /**
     * @string dark_mode_guide_des
     */
    public static final int dark_mode_guide_des = 2131821729;

    /**
     * @string dark_mode_guide_follow_system
     */
    public static final int dark_mode_guide_follow_system = 2131821730;

    /**
     * @string dark_mode_guide_go_setting
     */
    public static final int dark_mode_guide_go_setting = 2131821731;

    /**
     * @string dark_mode_open
     */
    public static final int dark_mode_open = 2131821732;

    /**
     * @string dark_mode_setting_close
     */
    public static final int dark_mode_setting_close = 2131821733;

    /**
     * @string dark_mode_setting_open
     */
    public static final int dark_mode_setting_open = 2131821734;

    /**
     * @string dark_mode_unused
     */
    public static final int dark_mode_unused = 2131821735;

    /**
     * @string dark_mode_used
     */
    public static final int dark_mode_used = 2131821736;

    /**
     * @string dark_mode_used_desc
     */
    public static final int dark_mode_used_desc = 2131821737;

    /**
     * @string data_invalid
     */
    public static final int data_invalid = 2131821739;

    /**
     * @string dbl_click_to_edit
     */
    public static final int dbl_click_to_edit = 2131821740;

    /**
     * @string decoration
     */
    public static final int decoration = 2131821743;

    /**
     * @string default_caption
     */
    public static final int default_caption = 2131821744;

    /**
     * @string deform_off_reason_for_evdelia
     */
    public static final int deform_off_reason_for_evdelia = 2131821747;

    /**
     * @string delete_current_view_history
     */
    public static final int delete_current_view_history = 2131821755;

    /**
     * @string delete_music_failed
     */
    public static final int delete_music_failed = 2131821761;

    /**
     * @string delete_music_succeed
     */
    public static final int delete_music_succeed = 2131821762;

    /**
     * @string delete_my_music_confirm_title
     */
    public static final int delete_my_music_confirm_title = 2131821763;

    /**
     * @string delete_photo_dialog_cancel
     */
    public static final int delete_photo_dialog_cancel = 2131821764;

    /**
     * @string delete_photo_dialog_confirm
     */
    public static final int delete_photo_dialog_confirm = 2131821765;

    /**
     * @string delete_photo_dialog_reedit
     */
    public static final int delete_photo_dialog_reedit = 2131821766;

    /**
     * @string delete_photo_dialog_title
     */
    public static final int delete_photo_dialog_title = 2131821767;

    /**
     * @string delete_selected
     */
    public static final int delete_selected = 2131821768;

    /**
     * @string delete_sensitive_word_confirm
     */
    public static final int delete_sensitive_word_confirm = 2131821769;

    /**
     * @string deleting
     */
    public static final int deleting = 2131821770;

    /**
     * @string denoise_not_support_hd_picture
     */
    public static final int denoise_not_support_hd_picture = 2131821771;

    /**
     * @string destroy_account
     */
    public static final int destroy_account = 2131821772;

    /**
     * @string detail
     */
    public static final int detail = 2131821773;

    /**
     * @string detail_ad_download_net_tip
     */
    public static final int detail_ad_download_net_tip = 2131821774;

    /**
     * @string detail_ad_download_waiting
     */
    public static final int detail_ad_download_waiting = 2131821775;

    /**
     * @string detail_ai_cut_use_this_style
     */
    public static final int detail_ai_cut_use_this_style = 2131821776;

    /**
     * @string detail_cannot_play_video
     */
    public static final int detail_cannot_play_video = 2131821779;

    /**
     * @string detail_collect_guide
     */
    public static final int detail_collect_guide = 2131821780;

    /**
     * @string detail_collect_jump_tip
     */
    public static final int detail_collect_jump_tip = 2131821781;

    /**
     * @string detail_collect_success
     */
    public static final int detail_collect_success = 2131821782;

    /**
     * @string detail_comment_voice_guide
     */
    public static final int detail_comment_voice_guide = 2131821783;

    /**
     * @string detail_comment_voice_input
     */
    public static final int detail_comment_voice_input = 2131821784;

    /**
     * @string detail_comment_voice_too_long
     */
    public static final int detail_comment_voice_too_long = 2131821785;

    /**
     * @string detail_download_picture
     */
    public static final int detail_download_picture = 2131821786;

    /**
     * @string detail_follow_guide_content_nearby
     */
    public static final int detail_follow_guide_content_nearby = 2131821789;

    /**
     * @string detail_kuaishan_button_title
     */
    public static final int detail_kuaishan_button_title = 2131821790;

    /**
     * @string detail_kuaishan_button_title_short
     */
    public static final int detail_kuaishan_button_title_short = 2131821791;

    /**
     * @string detail_label_usage_text
     */
    public static final int detail_label_usage_text = 2131821792;

    /**
     * @string detail_max_play_cnt
     */
    public static final int detail_max_play_cnt = 2131821793;

    /**
     * @string detail_menu_download_picture
     */
    public static final int detail_menu_download_picture = 2131821794;

    /**
     * @string detail_music_unavailable
     */
    public static final int detail_music_unavailable = 2131821795;

    /**
     * @string detail_no_subtitle_hint
     */
    public static final int detail_no_subtitle_hint = 2131821798;

    /**
     * @string detail_photo_error_default
     */
    public static final int detail_photo_error_default = 2131821799;

    /**
     * @string detail_play_next_tip
     */
    public static final int detail_play_next_tip = 2131821800;

    /**
     * @string detail_play_tube_offline
     */
    public static final int detail_play_tube_offline = 2131821801;

    /**
     * @string detail_recommend_collapse
     */
    public static final int detail_recommend_collapse = 2131821802;

    /**
     * @string detail_recommend_expand
     */
    public static final int detail_recommend_expand = 2131821803;

    /**
     * @string detail_reward_again
     */
    public static final int detail_reward_again = 2131821805;

    /**
     * @string detail_serialization_entry
     */
    public static final int detail_serialization_entry = 2131821807;

    /**
     * @string detail_subtitle_guide_text
     */
    public static final int detail_subtitle_guide_text = 2131821808;

    /**
     * @string detail_swipe_back_hint
     */
    public static final int detail_swipe_back_hint = 2131821809;

    /**
     * @string detail_tap_to_retry_play
     */
    public static final int detail_tap_to_retry_play = 2131821811;

    /**
     * @string detail_turn_on_subtitle
     */
    public static final int detail_turn_on_subtitle = 2131821812;

    /**
     * @string detail_turned_on_subtitle
     */
    public static final int detail_turned_on_subtitle = 2131821813;

    /**
     * @string detail_video_distance
     */
    public static final int detail_video_distance = 2131821814;

    /**
     * @string determine_bid
     */
    public static final int determine_bid = 2131821816;

    /**
     * @string diagonal_flip
     */
    public static final int diagonal_flip = 2131821817;

    /**
     * @string dialog_cancel_child_lock
     */
    public static final int dialog_cancel_child_lock = 2131821819;

    /**
     * @string dialog_upload_crash_cancel
     */
    public static final int dialog_upload_crash_cancel = 2131821824;

    /**
     * @string dialog_upload_crash_cancel_all
     */
    public static final int dialog_upload_crash_cancel_all = 2131821825;

    /**
     * @string dialog_upload_crash_redo
     */
    public static final int dialog_upload_crash_redo = 2131821826;

    /**
     * @string dialog_upload_crash_title
     */
    public static final int dialog_upload_crash_title = 2131821827;

    /**
     * @string ding_talk
     */
    public static final int ding_talk = 2131821828;

    /**
     * @string dinting
     */
    public static final int dinting = 2131821829;

    /**
     * @string dirty_back_lens_wipe
     */
    public static final int dirty_back_lens_wipe = 2131821830;

    /**
     * @string dirty_front_lens_wipe
     */
    public static final int dirty_front_lens_wipe = 2131821831;

    /**
     * @string disable_missu
     */
    public static final int disable_missu = 2131821832;

    /**
     * @string disable_missu_prompt
     */
    public static final int disable_missu_prompt = 2131821833;

    /**
     * @string disable_save_to_draft_tip
     */
    public static final int disable_save_to_draft_tip = 2131821834;

    /**
     * @string disable_switch_magic_emoji
     */
    public static final int disable_switch_magic_emoji = 2131821835;

    /**
     * @string disable_upload_again_toast
     */
    public static final int disable_upload_again_toast = 2131821836;

    /**
     * @string disk_free_space_limit
     */
    public static final int disk_free_space_limit = 2131821847;

    /**
     * @string dislike_feed_success
     */
    public static final int dislike_feed_success = 2131821848;

    /**
     * @string dislike_followers_success
     */
    public static final int dislike_followers_success = 2131821849;

    /**
     * @string dislike_live_anchor_success
     */
    public static final int dislike_live_anchor_success = 2131821850;

    /**
     * @string dislike_live_feed_success
     */
    public static final int dislike_live_feed_success = 2131821851;

    /**
     * @string dislike_live_success_detail
     */
    public static final int dislike_live_success_detail = 2131821852;

    /**
     * @string dislike_live_success_detail_slide
     */
    public static final int dislike_live_success_detail_slide = 2131821853;

    /**
     * @string dlg_btn_negative_default
     */
    public static final int dlg_btn_negative_default = 2131821854;

    /**
     * @string dlg_btn_positive_default
     */
    public static final int dlg_btn_positive_default = 2131821855;

    /**
     * @string domestic_hot_city
     */
    public static final int domestic_hot_city = 2131821857;

    /**
     * @string double_screen
     */
    public static final int double_screen = 2131821858;

    /**
     * @string download_again
     */
    public static final int download_again = 2131821859;

    /**
     * @string download_apk_for_free_flow_card
     */
    public static final int download_apk_for_free_flow_card = 2131821860;

    /**
     * @string download_apk_success_prompt
     */
    public static final int download_apk_success_prompt = 2131821861;

    /**
     * @string download_confim_content
     */
    public static final int download_confim_content = 2131821863;

    /**
     * @string download_confim_file
     */
    public static final int download_confim_file = 2131821864;

    /**
     * @string download_confim_filename_fallback
     */
    public static final int download_confim_filename_fallback = 2131821865;

    /**
     * @string download_file_size
     */
    public static final int download_file_size = 2131821868;

    /**
     * @string download_file_success_prompt
     */
    public static final int download_file_success_prompt = 2131821869;

    /**
     * @string download_finished
     */
    public static final int download_finished = 2131821870;

    /**
     * @string download_go_ahead
     */
    public static final int download_go_ahead = 2131821871;

    /**
     * @string download_guide_tips
     */
    public static final int download_guide_tips = 2131821872;

    /**
     * @string download_pause
     */
    public static final int download_pause = 2131821873;

    /**
     * @string download_permission_set
     */
    public static final int download_permission_set = 2131821874;

    /**
     * @string download_photo_confirm_cancel
     */
    public static final int download_photo_confirm_cancel = 2131821875;

    /**
     * @string download_photo_confirm_close
     */
    public static final int download_photo_confirm_close = 2131821876;

    /**
     * @string download_photo_confirm_dialog
     */
    public static final int download_photo_confirm_dialog = 2131821877;

    /**
     * @string download_photo_done
     */
    public static final int download_photo_done = 2131821878;

    /**
     * @string download_photo_double_check_prompt
     */
    public static final int download_photo_double_check_prompt = 2131821879;

    /**
     * @string download_photo_long
     */
    public static final int download_photo_long = 2131821880;

    /**
     * @string download_photo_process
     */
    public static final int download_photo_process = 2131821881;

    /**
     * @string download_photo_ps
     */
    public static final int download_photo_ps = 2131821882;

    /**
     * @string download_photo_retry
     */
    public static final int download_photo_retry = 2131821883;

    /**
     * @string download_photo_save
     */
    public static final int download_photo_save = 2131821884;

    /**
     * @string download_photo_save_all
     */
    public static final int download_photo_save_all = 2131821885;

    /**
     * @string download_photo_save_long
     */
    public static final int download_photo_save_long = 2131821886;

    /**
     * @string download_photo_success
     */
    public static final int download_photo_success = 2131821887;

    /**
     * @string download_progress
     */
    public static final int download_progress = 2131821888;

    /**
     * @string download_resume
     */
    public static final int download_resume = 2131821889;

    /**
     * @string download_right_now
     */
    public static final int download_right_now = 2131821890;

    /**
     * @string download_share_dialog_cancel
     */
    public static final int download_share_dialog_cancel = 2131821893;

    /**
     * @string download_share_dialog_go_on_wechat
     */
    public static final int download_share_dialog_go_on_wechat = 2131821894;

    /**
     * @string download_share_dialog_message
     */
    public static final int download_share_dialog_message = 2131821895;

    /**
     * @string download_share_dialog_on
     */
    public static final int download_share_dialog_on = 2131821896;

    /**
     * @string download_share_dialog_opened
     */
    public static final int download_share_dialog_opened = 2131821897;

    /**
     * @string download_share_dialog_save_to_photos
     */
    public static final int download_share_dialog_save_to_photos = 2131821898;

    /**
     * @string download_share_dialog_see_more_her_s
     */
    public static final int download_share_dialog_see_more_her_s = 2131821899;

    /**
     * @string download_share_dialog_see_more_his_s
     */
    public static final int download_share_dialog_see_more_his_s = 2131821900;

    /**
     * @string download_share_qq
     */
    public static final int download_share_qq = 2131821901;

    /**
     * @string download_share_saved_to_album
     */
    public static final int download_share_saved_to_album = 2131821902;

    /**
     * @string download_share_sina
     */
    public static final int download_share_sina = 2131821903;

    /**
     * @string download_share_wechat
     */
    public static final int download_share_wechat = 2131821904;

    /**
     * @string download_title_downloading
     */
    public static final int download_title_downloading = 2131821906;

    /**
     * @string downloading
     */
    public static final int downloading = 2131821909;

    /**
     * @string downloading_photo
     */
    public static final int downloading_photo = 2131821910;

    /**
     * @string downloading_tencent_manager
     */
    public static final int downloading_tencent_manager = 2131821911;

    /**
     * @string draft_no_space_tip
     */
    public static final int draft_no_space_tip = 2131821912;

    /**
     * @string drag_down_view_albums
     */
    public static final int drag_down_view_albums = 2131821913;

    /**
     * @string drag_to_sort
     */
    public static final int drag_to_sort = 2131821914;

    /**
     * @string draw_game_answer
     */
    public static final int draw_game_answer = 2131821915;

    /**
     * @string draw_game_answer_tip
     */
    public static final int draw_game_answer_tip = 2131821916;

    /**
     * @string draw_game_input_answer
     */
    public static final int draw_game_input_answer = 2131821917;

    /**
     * @string draw_game_input_answer_hint
     */
    public static final int draw_game_input_answer_hint = 2131821918;

    /**
     * @string draw_game_request_answer
     */
    public static final int draw_game_request_answer = 2131821919;

    /**
     * @string draw_guess_permission_audio
     */
    public static final int draw_guess_permission_audio = 2131821920;

    /**
     * @string drawing_gift_empty
     */
    public static final int drawing_gift_empty = 2131821921;

    /**
     * @string drawing_gift_history_empty
     */
    public static final int drawing_gift_history_empty = 2131821922;

    /**
     * @string drawing_gift_price
     */
    public static final int drawing_gift_price = 2131821923;

    /**
     * @string drawing_gift_suffix
     */
    public static final int drawing_gift_suffix = 2131821924;

    /**
     * @string drawing_gift_too_large
     */
    public static final int drawing_gift_too_large = 2131821925;

    /**
     * @string drawing_gift_too_less
     */
    public static final int drawing_gift_too_less = 2131821926;

    /**
     * @string duraing_chatroom_disable_applychat
     */
    public static final int duraing_chatroom_disable_applychat = 2131821928;

    /**
     * @string during_applychatting_disable_chatroom
     */
    public static final int during_applychatting_disable_chatroom = 2131821929;

    /**
     * @string during_chatroom_disable_pk
     */
    public static final int during_chatroom_disable_pk = 2131821930;

    /**
     * @string during_chatroom_forbidden_applychat
     */
    public static final int during_chatroom_forbidden_applychat = 2131821931;

    /**
     * @string dynamic_wallpaper_tips
     */
    public static final int dynamic_wallpaper_tips = 2131821932;

    /**
     * @string edit
     */
    public static final int edit = 2131821933;

    /**
     * @string edit_ai_cut_analyzing
     */
    public static final int edit_ai_cut_analyzing = 2131821934;

    /**
     * @string edit_ai_cut_entrance_tip
     */
    public static final int edit_ai_cut_entrance_tip = 2131821935;

    /**
     * @string edit_ai_cut_entrance_title
     */
    public static final int edit_ai_cut_entrance_title = 2131821936;

    /**
     * @string edit_ai_cut_entrance_title2
     */
    public static final int edit_ai_cut_entrance_title2 = 2131821937;

    /**
     * @string edit_ai_cut_file_abnormal
     */
    public static final int edit_ai_cut_file_abnormal = 2131821938;

    /**
     * @string edit_ai_cut_max_duration
     */
    public static final int edit_ai_cut_max_duration = 2131821939;

    /**
     * @string edit_ai_cut_progress
     */
    public static final int edit_ai_cut_progress = 2131821940;

    /**
     * @string edit_ai_cut_progress2
     */
    public static final int edit_ai_cut_progress2 = 2131821941;

    /**
     * @string edit_ai_cut_should_contain_video_tip
     */
    public static final int edit_ai_cut_should_contain_video_tip = 2131821942;

    /**
     * @string edit_ai_cut_should_contain_video_tip2
     */
    public static final int edit_ai_cut_should_contain_video_tip2 = 2131821943;

    /**
     * @string edit_ai_cut_style
     */
    public static final int edit_ai_cut_style = 2131821944;

    /**
     * @string edit_ai_cut_style_tip
     */
    public static final int edit_ai_cut_style_tip = 2131821945;

    /**
     * @string edit_already_clip_duration
     */
    public static final int edit_already_clip_duration = 2131821946;

    /**
     * @string edit_atlas_sticker_tips
     */
    public static final int edit_atlas_sticker_tips = 2131821947;

    /**
     * @string edit_atlas_text_tips
     */
    public static final int edit_atlas_text_tips = 2131821948;

    /**
     * @string edit_audio_music_tab
     */
    public static final int edit_audio_music_tab = 2131821949;

    /**
     * @string edit_audio_music_tips
     */
    public static final int edit_audio_music_tips = 2131821950;

    /**
     * @string edit_audio_mute_original
     */
    public static final int edit_audio_mute_original = 2131821951;

    /**
     * @string edit_audio_mute_original_toast
     */
    public static final int edit_audio_mute_original_toast = 2131821952;

    /**
     * @string edit_audio_mute_record
     */
    public static final int edit_audio_mute_record = 2131821953;

    /**
     * @string edit_audio_mute_record_toast
     */
    public static final int edit_audio_mute_record_toast = 2131821954;

    /**
     * @string edit_audio_record_changer_toast
     */
    public static final int edit_audio_record_changer_toast = 2131821955;

    /**
     * @string edit_audio_record_time
     */
    public static final int edit_audio_record_time = 2131821956;

    /**
     * @string edit_audio_sound
     */
    public static final int edit_audio_sound = 2131821957;

    /**
     * @string edit_audio_sound_tab
     */
    public static final int edit_audio_sound_tab = 2131821958;

    /**
     * @string edit_audio_unmute_original_toast
     */
    public static final int edit_audio_unmute_original_toast = 2131821959;

    /**
     * @string edit_audio_unmute_record_toast
     */
    public static final int edit_audio_unmute_record_toast = 2131821960;

    /**
     * @string edit_audio_voice_change_explain
     */
    public static final int edit_audio_voice_change_explain = 2131821961;

    /**
     * @string edit_audio_volume_tab
     */
    public static final int edit_audio_volume_tab = 2131821962;

    /**
     * @string edit_back_camera_confirm_msg
     */
    public static final int edit_back_camera_confirm_msg = 2131821963;

    /**
     * @string edit_back_import_confirm_msg
     */
    public static final int edit_back_import_confirm_msg = 2131821964;

    /**
     * @string edit_bubble_enter_text_tips
     */
    public static final int edit_bubble_enter_text_tips = 2131821965;

    /**
     * @string edit_channel
     */
    public static final int edit_channel = 2131821967;

    /**
     * @string edit_clip_confirm
     */
    public static final int edit_clip_confirm = 2131821968;

    /**
     * @string edit_clip_delete
     */
    public static final int edit_clip_delete = 2131821969;

    /**
     * @string edit_clip_divide
     */
    public static final int edit_clip_divide = 2131821970;

}
