package app.res;

// String resource ID constants.
public final class StringIds {
    /**
     * Each field is a compile-time constant, so the compiler copies its number into every class
     * that reads it. If a value here changes, classes not rebuilt keep the old number. Being
     * constants, they can also serve as switch case labels and annotation arguments. The values
     * rise strictly from top to bottom, and no two fields share a value.
     */
    public static final int cobra_toast_recording_upgrade = 2131821440;
    public static final int cobra_toast_video_bt_off = 2131821441;
    public static final int cobra_toast_video_wifi_off = 2131821442;
    public static final int cobra_upgrade_failed = 2131821443;
    public static final int cobra_upgrade_ok = 2131821444;
    public static final int cobra_upgrade_success = 2131821445;
    public static final int cobra_upgrade_title_name = 2131821446;
    public static final int cobra_upgrade_upgrading = 2131821447;
    public static final int cobra_upgrading = 2131821448;
    public static final int cobra_uploadling_upgrade = 2131821449;
    public static final int cobra_version_explain = 2131821450;
    public static final int cobra_video_count = 2131821451;
    public static final int cobra_video_downloading = 2131821452;
    public static final int cobra_view_help = 2131821453;
    public static final int cobra_waiting_importing = 2131821454;
    public static final int cobra_yes = 2131821455;
    /**
     * The numbering takes no notice of the name prefix: the last cobra_ entry is 2131821455 and
     * this one is 2131821456. A group of names says nothing about where its values start or end.
     */
    public static final int collapse = 2131821456;
    public static final int collect = 2131821457;
    public static final int collect_cancel = 2131821458;
    public static final int collect_cancelled = 2131821459;
    public static final int collect_has_select_product = 2131821460;
    public static final int collect_immediately = 2131821461;
    public static final int collect_import = 2131821462;
    public static final int collect_import_like_failed = 2131821463;
    public static final int collect_import_like_sucssess = 2131821464;
    public static final int collect_network_interrupt = 2131821465;
    public static final int collect_no_like_product = 2131821466;
    public static final int collect_start_and_share = 2131821467;
    /**
     * The values are not contiguous. This jumps from 2131821467 to 2131821469, and no field here
     * holds 2131821468. Code must not find one string by adding an offset to another field's
     * value.
     */
    public static final int collect_to_profile_tab = 2131821469;
    public static final int collection_magic_no_more = 2131821470;
    public static final int collection_music_no_more = 2131821471;
    public static final int collection_music_tab_empty_tips = 2131821472;
    public static final int collection_no_magic_tips = 2131821473;
    public static final int collection_no_tag_tips = 2131821474;
    public static final int collection_post_no_more = 2131821475;
    public static final int collection_tab_magic = 2131821476;
    public static final int collection_tab_music = 2131821477;
    public static final int collection_tab_post = 2131821478;
    public static final int collection_tab_tag = 2131821479;
    public static final int collection_tag_no_more = 2131821480;
    public static final int collection_to_close = 2131821481;
    public static final int collection_to_public = 2131821482;
    public static final int collection_works_close_tips = 2131821483;
    public static final int collection_works_public_tips = 2131821484;
    public static final int collects_list_title = 2131821485;
    public static final int colletion_setting = 2131821486;
    public static final int comfirm_to_download_apk = 2131821487;
    public static final int comment = 2131821488;
    public static final int comment_author = 2131821489;
    public static final int comment_author_praised = 2131821490;
    public static final int comment_authority_setting = 2131821491;
    /**
     * Another gap: 2131821491 to 2131821493. The next field skips 2131821494 as well. Neighbouring
     * names are not one apart in value.
     */
    public static final int comment_count_friend_limit = 2131821493;
    public static final int comment_encourage = 2131821495;
    public static final int comment_friend_limit = 2131821496;
    public static final int comment_hot_more_content = 2131821497;
    public static final int comment_hot_no_more_hint = 2131821498;
    public static final int comment_hot_title = 2131821499;
    public static final int comment_latest_title = 2131821500;
    public static final int comment_limit = 2131821501;
    public static final int comment_limit_all_people = 2131821502;
    public static final int comment_limit_description = 2131821503;
    public static final int comment_limit_new_photo = 2131821504;
    public static final int comment_limit_only_friends = 2131821505;
    public static final int comment_limit_proccessing = 2131821506;
    public static final int comment_limit_threshold_toast = 2131821507;
    public static final int comment_max_atcount = 2131821508;
    public static final int comment_not_allowed_pinned = 2131821509;
    public static final int comment_setting_select_title = 2131821511;
    public static final int comment_slide_empty = 2131821512;
    public static final int comment_slide_more = 2131821513;
    /**
     * A wide gap: 2131821513 to 2131821532, so 18 values in between are not named here. Counting
     * the fields between two names does not give the difference of their values.
     */
    public static final int commentauthority_setting_success = 2131821532;
    public static final int comments_copy = 2131821533;
    public static final int commodity_remark = 2131821534;
    /**
     * A gap of 19: 2131821534 to 2131821553. Iterating from the first field to the last by steps
     * of one would hit many numbers with no field in this class.
     */
    public static final int commonly_used = 2131821553;
    /**
     * A gap of 5: 2131821553 to 2131821558.
     */
    public static final int confirm = 2131821558;
    public static final int confirm_clear_message = 2131821560;
    public static final int confirm_clear_viewed_history = 2131821561;
    public static final int confirm_delete_album = 2131821562;
    public static final int confirm_delete_album_tips = 2131821563;
    public static final int confirm_download_gift_res = 2131821564;
    public static final int confirm_leaving = 2131821565;
    public static final int confirm_remove_administrator = 2131821567;
    public static final int confirm_remove_group_members = 2131821568;
    public static final int confirm_sync = 2131821569;
    public static final int confirm_to_close_frequent_users = 2131821570;
    public static final int contact_business = 2131821573;
    public static final int contact_exchange_name_kwai_nick_name = 2131821574;
    public static final int contact_list_number_play_kwai = 2131821575;
    public static final int contact_permission_reacquire = 2131821576;
    public static final int contact_title_authed = 2131821577;
    public static final int contact_title_noauth = 2131821578;
    public static final int contact_us = 2131821579;
    public static final int contacts = 2131821580;
    public static final int contacts_err = 2131821581;
    public static final int contacts_friends_num = 2131821582;
    public static final int contacts_no_permission = 2131821583;
    public static final int contacts_no_permission_tip = 2131821584;
    public static final int contacts_privacy_desc = 2131821585;
    public static final int contacts_privacy_title = 2131821586;
    public static final int contacts_read_allow = 2131821587;
    public static final int continue_browse = 2131821592;
    public static final int continue_download = 2131821593;
    public static final int continue_follow = 2131821594;
    public static final int continue_sharing_to_moments = 2131821595;
    public static final int copy = 2131821596;
    public static final int copy_to_clipboard_successfully = 2131821597;
    public static final int copyed_to_clipboard = 2131821598;
    public static final int copylink = 2131821599;
    public static final int coroan_serial_seen_num = 2131821600;
    public static final int corona_author = 2131821601;
    public static final int corona_brightness_adjustment = 2131821602;
    public static final int corona_collect_cancel = 2131821603;
    public static final int corona_collect_error = 2131821604;
    public static final int corona_collect_guide = 2131821605;
    public static final int corona_collect_hint = 2131821606;
    public static final int corona_collect_success_hint = 2131821607;
    public static final int corona_collection_empty = 2131821608;
    public static final int corona_detail_feedback = 2131821609;
    public static final int corona_detailreco_reco = 2131821610;
    public static final int corona_enter_corona_profile = 2131821611;
    public static final int corona_enter_corona_profile_any = 2131821612;
    public static final int corona_enter_corona_profile_he = 2131821613;
    public static final int corona_enter_corona_profile_she = 2131821614;
    public static final int corona_follow_author_no_post = 2131821615;
    public static final int corona_follow_no_author_post = 2131821616;
    public static final int corona_follow_rec_author = 2131821617;
    public static final int corona_follow_see_all = 2131821618;
    public static final int corona_follow_user_update = 2131821619;
    public static final int corona_follow_your_following_author = 2131821620;
    public static final int corona_full_screen_guide_text = 2131821621;
    public static final int corona_land_recommend_video = 2131821622;
    public static final int corona_landreco_clickretry = 2131821623;
    public static final int corona_landreco_empty = 2131821624;
    public static final int corona_landreco_loadfail = 2131821625;
    public static final int corona_landreco_loading = 2131821626;
    public static final int corona_landreco_nomore = 2131821627;
    public static final int corona_landreco_reco = 2131821628;
    public static final int corona_my_collection = 2131821629;
    public static final int corona_photo_loading = 2131821630;
    public static final int corona_play_next = 2131821631;
    public static final int corona_playing = 2131821632;
    public static final int corona_profile_ceiling_title = 2131821633;
    public static final int corona_profile_user_default_description = 2131821634;
    public static final int corona_progress_adjustment = 2131821635;
    public static final int corona_replay = 2131821636;
    public static final int corona_same_author = 2131821637;
    public static final int corona_serial = 2131821638;
    public static final int corona_serial_cancel_collect_title = 2131821639;
    public static final int corona_serial_collect_title = 2131821640;
    public static final int corona_serial_feed_not_exist_tip = 2131821641;
    public static final int corona_serial_num = 2131821642;
    public static final int corona_serial_select = 2131821643;
    public static final int corona_serial_select_tag = 2131821644;
    public static final int corona_that_is_all_posts = 2131821645;
    public static final int corona_user_fans = 2131821646;
    public static final int corona_user_intro = 2131821647;
    public static final int corona_volume_adjustment = 2131821648;
    public static final int count_down_button_txt = 2131821649;
    public static final int count_down_close_toast_txt = 2131821650;
    public static final int count_down_open_toast_txt = 2131821651;
    public static final int country_code_empty_prompt = 2131821652;
    public static final int coupon = 2131821653;
    public static final int coupon_valid_time = 2131821654;
    public static final int courese_score_later_and_quit = 2131821655;
    public static final int course_pay_forward_subtitle = 2131821656;
    public static final int course_pay_forward_title = 2131821657;
    public static final int course_purchased_tip_for_binding_phone = 2131821658;
    public static final int course_score_commit = 2131821659;
    public static final int course_score_commit_and_quit = 2131821660;
    public static final int course_score_just_so_so = 2131821661;
    public static final int course_score_not_satisfied = 2131821662;
    public static final int course_score_very_good = 2131821663;
    public static final int cover = 2131821664;
    public static final int cover_place_holder_tab_name = 2131821665;
    public static final int cover_ratio_entrance_tip = 2131821666;
    public static final int cover_ratio_tip = 2131821667;
    public static final int cover_version = 2131821668;
    public static final int create = 2131821669;
    public static final int create_exclusive_kmoji = 2131821670;
    public static final int create_group = 2131821671;
    public static final int create_group_limit_tip = 2131821672;
    public static final int create_group_tip_1 = 2131821673;
    public static final int create_group_tip_2 = 2131821674;
    public static final int create_group_tip_3 = 2131821675;
    public static final int creation_offline_alert = 2131821676;
    /**
     * A single missing value: 2131821676 to 2131821678.
     */
    public static final int crop = 2131821678;
    public static final int cruel_no = 2131821679;
    /**
     * A gap of 5: 2131821679 to 2131821684. The next two fields jump again, to 2131821689 and
     * 2131821692.
     */
    public static final int ct_quick_login_protocol = 2131821684;
    public static final int current_bind_phone_format = 2131821689;
    public static final int current_city = 2131821692;
    public static final int current_recent_visits = 2131821694;
    public static final int current_red_packet_amount = 2131821695;
    public static final int current_works = 2131821697;
    public static final int custom_coin_num = 2131821698;
    public static final int custom_emotion_add = 2131821699;
    public static final int custom_emotion_add_failed = 2131821700;
    public static final int custom_emotion_add_loading = 2131821701;
    public static final int custom_emotion_bubble1 = 2131821702;
    public static final int custom_emotion_bubble2 = 2131821703;
    public static final int custom_emotion_collating = 2131821704;
    public static final int custom_emotion_delete_confirm = 2131821705;
    public static final int custom_emotion_delete_loading = 2131821706;
    public static final int custom_emotion_delete_selected = 2131821707;
    public static final int custom_emotion_move_ahead = 2131821708;
    public static final int custom_emotion_nav_title = 2131821709;
    public static final int custom_emotion_overload = 2131821710;
    public static final int custom_emotion_sort_loading = 2131821711;
    public static final int custom_emotion_too_big = 2131821712;
    public static final int custom_emotion_upload_preview = 2131821713;
    public static final int custom_emtion_add_success = 2131821714;
    public static final int custom_snippet = 2131821715;
    public static final int customer_no_compliance_orders = 2131821716;
    public static final int customer_transaction_empty = 2131821717;
    public static final int customer_transaction_refund = 2131821718;
    public static final int dark_mode = 2131821719;
    public static final int dark_mode_action_back_to_light = 2131821720;
    public static final int dark_mode_action_stay_in_dark = 2131821721;
    public static final int dark_mode_action_turn_on = 2131821722;
    public static final int dark_mode_desc = 2131821723;
    public static final int dark_mode_dialog_default_enabled_desc = 2131821724;
    public static final int dark_mode_dialog_desc = 2131821725;
    public static final int dark_mode_dialog_setting = 2131821726;
    public static final int dark_mode_enabled_toast = 2131821727;
    public static final int dark_mode_follow_system = 2131821728;
    public static final int dark_mode_guide_des = 2131821729;
    public static final int dark_mode_guide_follow_system = 2131821730;
    public static final int dark_mode_guide_go_setting = 2131821731;
    public static final int dark_mode_open = 2131821732;
    public static final int dark_mode_setting_close = 2131821733;
    public static final int dark_mode_setting_open = 2131821734;
    public static final int dark_mode_unused = 2131821735;
    public static final int dark_mode_used = 2131821736;
    public static final int dark_mode_used_desc = 2131821737;
    public static final int data_invalid = 2131821739;
    public static final int dbl_click_to_edit = 2131821740;
    public static final int decoration = 2131821743;
    public static final int default_caption = 2131821744;
    public static final int deform_off_reason_for_evdelia = 2131821747;
    public static final int delete_current_view_history = 2131821755;
    public static final int delete_music_failed = 2131821761;
    public static final int delete_music_succeed = 2131821762;
    public static final int delete_my_music_confirm_title = 2131821763;
    public static final int delete_photo_dialog_cancel = 2131821764;
    public static final int delete_photo_dialog_confirm = 2131821765;
    public static final int delete_photo_dialog_reedit = 2131821766;
    public static final int delete_photo_dialog_title = 2131821767;
    public static final int delete_selected = 2131821768;
    public static final int delete_sensitive_word_confirm = 2131821769;
    public static final int deleting = 2131821770;
    public static final int denoise_not_support_hd_picture = 2131821771;
    public static final int destroy_account = 2131821772;
    public static final int detail = 2131821773;
    public static final int detail_ad_download_net_tip = 2131821774;
    public static final int detail_ad_download_waiting = 2131821775;
    public static final int detail_ai_cut_use_this_style = 2131821776;
    public static final int detail_cannot_play_video = 2131821779;
    public static final int detail_collect_guide = 2131821780;
    public static final int detail_collect_jump_tip = 2131821781;
    public static final int detail_collect_success = 2131821782;
    public static final int detail_comment_voice_guide = 2131821783;
    public static final int detail_comment_voice_input = 2131821784;
    public static final int detail_comment_voice_too_long = 2131821785;
    public static final int detail_download_picture = 2131821786;
    public static final int detail_follow_guide_content_nearby = 2131821789;
    public static final int detail_kuaishan_button_title = 2131821790;
    public static final int detail_kuaishan_button_title_short = 2131821791;
    public static final int detail_label_usage_text = 2131821792;
    public static final int detail_max_play_cnt = 2131821793;
    public static final int detail_menu_download_picture = 2131821794;
    public static final int detail_music_unavailable = 2131821795;
    public static final int detail_no_subtitle_hint = 2131821798;
    public static final int detail_photo_error_default = 2131821799;
    public static final int detail_play_next_tip = 2131821800;
    public static final int detail_play_tube_offline = 2131821801;
    public static final int detail_recommend_collapse = 2131821802;
    public static final int detail_recommend_expand = 2131821803;
    public static final int detail_reward_again = 2131821805;
    public static final int detail_serialization_entry = 2131821807;
    public static final int detail_subtitle_guide_text = 2131821808;
    public static final int detail_swipe_back_hint = 2131821809;
    public static final int detail_tap_to_retry_play = 2131821811;
    public static final int detail_turn_on_subtitle = 2131821812;
    public static final int detail_turned_on_subtitle = 2131821813;
    public static final int detail_video_distance = 2131821814;
    public static final int determine_bid = 2131821816;
    public static final int diagonal_flip = 2131821817;
    public static final int dialog_cancel_child_lock = 2131821819;
    public static final int dialog_upload_crash_cancel = 2131821824;
    public static final int dialog_upload_crash_cancel_all = 2131821825;
    public static final int dialog_upload_crash_redo = 2131821826;
    public static final int dialog_upload_crash_title = 2131821827;
    public static final int ding_talk = 2131821828;
    public static final int dinting = 2131821829;
    public static final int dirty_back_lens_wipe = 2131821830;
    public static final int dirty_front_lens_wipe = 2131821831;
    public static final int disable_missu = 2131821832;
    public static final int disable_missu_prompt = 2131821833;
    public static final int disable_save_to_draft_tip = 2131821834;
    public static final int disable_switch_magic_emoji = 2131821835;
    public static final int disable_upload_again_toast = 2131821836;
    /**
     * A gap of 11: 2131821836 to 2131821847. It is the widest jump in the later part of this list.
     */
    public static final int disk_free_space_limit = 2131821847;
    public static final int dislike_feed_success = 2131821848;
    public static final int dislike_followers_success = 2131821849;
    public static final int dislike_live_anchor_success = 2131821850;
    public static final int dislike_live_feed_success = 2131821851;
    public static final int dislike_live_success_detail = 2131821852;
    public static final int dislike_live_success_detail_slide = 2131821853;
    public static final int dlg_btn_negative_default = 2131821854;
    public static final int dlg_btn_positive_default = 2131821855;
    public static final int domestic_hot_city = 2131821857;
    public static final int double_screen = 2131821858;
    public static final int download_again = 2131821859;
    public static final int download_apk_for_free_flow_card = 2131821860;
    public static final int download_apk_success_prompt = 2131821861;
    public static final int download_confim_content = 2131821863;
    public static final int download_confim_file = 2131821864;
    public static final int download_confim_filename_fallback = 2131821865;
    public static final int download_file_size = 2131821868;
    public static final int download_file_success_prompt = 2131821869;
    public static final int download_finished = 2131821870;
    public static final int download_go_ahead = 2131821871;
    public static final int download_guide_tips = 2131821872;
    public static final int download_pause = 2131821873;
    public static final int download_permission_set = 2131821874;
    public static final int download_photo_confirm_cancel = 2131821875;
    public static final int download_photo_confirm_close = 2131821876;
    public static final int download_photo_confirm_dialog = 2131821877;
    public static final int download_photo_done = 2131821878;
    public static final int download_photo_double_check_prompt = 2131821879;
    public static final int download_photo_long = 2131821880;
    public static final int download_photo_process = 2131821881;
    public static final int download_photo_ps = 2131821882;
    public static final int download_photo_retry = 2131821883;
    public static final int download_photo_save = 2131821884;
    public static final int download_photo_save_all = 2131821885;
    public static final int download_photo_save_long = 2131821886;
    public static final int download_photo_success = 2131821887;
    public static final int download_progress = 2131821888;
    public static final int download_resume = 2131821889;
    public static final int download_right_now = 2131821890;
    public static final int download_share_dialog_cancel = 2131821893;
    public static final int download_share_dialog_go_on_wechat = 2131821894;
    public static final int download_share_dialog_message = 2131821895;
    public static final int download_share_dialog_on = 2131821896;
    public static final int download_share_dialog_opened = 2131821897;
    public static final int download_share_dialog_save_to_photos = 2131821898;
    public static final int download_share_dialog_see_more_her_s = 2131821899;
    public static final int download_share_dialog_see_more_his_s = 2131821900;
    public static final int download_share_qq = 2131821901;
    public static final int download_share_saved_to_album = 2131821902;
    public static final int download_share_sina = 2131821903;
    public static final int download_share_wechat = 2131821904;
    public static final int download_title_downloading = 2131821906;
    public static final int downloading = 2131821909;
    public static final int downloading_photo = 2131821910;
    public static final int downloading_tencent_manager = 2131821911;
    public static final int draft_no_space_tip = 2131821912;
    public static final int drag_down_view_albums = 2131821913;
    public static final int drag_to_sort = 2131821914;
    public static final int draw_game_answer = 2131821915;
    public static final int draw_game_answer_tip = 2131821916;
    public static final int draw_game_input_answer = 2131821917;
    public static final int draw_game_input_answer_hint = 2131821918;
    public static final int draw_game_request_answer = 2131821919;
    public static final int draw_guess_permission_audio = 2131821920;
    public static final int drawing_gift_empty = 2131821921;
    public static final int drawing_gift_history_empty = 2131821922;
    public static final int drawing_gift_price = 2131821923;
    public static final int drawing_gift_suffix = 2131821924;
    public static final int drawing_gift_too_large = 2131821925;
    public static final int drawing_gift_too_less = 2131821926;
    public static final int duraing_chatroom_disable_applychat = 2131821928;
    public static final int during_applychatting_disable_chatroom = 2131821929;
    public static final int during_chatroom_disable_pk = 2131821930;
    public static final int during_chatroom_forbidden_applychat = 2131821931;
    public static final int dynamic_wallpaper_tips = 2131821932;
    public static final int edit = 2131821933;
    public static final int edit_ai_cut_analyzing = 2131821934;
    public static final int edit_ai_cut_entrance_tip = 2131821935;
    public static final int edit_ai_cut_entrance_title = 2131821936;
    public static final int edit_ai_cut_entrance_title2 = 2131821937;
    public static final int edit_ai_cut_file_abnormal = 2131821938;
    public static final int edit_ai_cut_max_duration = 2131821939;
    public static final int edit_ai_cut_progress = 2131821940;
    public static final int edit_ai_cut_progress2 = 2131821941;
    public static final int edit_ai_cut_should_contain_video_tip = 2131821942;
    public static final int edit_ai_cut_should_contain_video_tip2 = 2131821943;
    public static final int edit_ai_cut_style = 2131821944;
    public static final int edit_ai_cut_style_tip = 2131821945;
    public static final int edit_already_clip_duration = 2131821946;
    public static final int edit_atlas_sticker_tips = 2131821947;
    public static final int edit_atlas_text_tips = 2131821948;
    public static final int edit_audio_music_tab = 2131821949;
    public static final int edit_audio_music_tips = 2131821950;
    public static final int edit_audio_mute_original = 2131821951;
    public static final int edit_audio_mute_original_toast = 2131821952;
    public static final int edit_audio_mute_record = 2131821953;
    public static final int edit_audio_mute_record_toast = 2131821954;
    public static final int edit_audio_record_changer_toast = 2131821955;
    public static final int edit_audio_record_time = 2131821956;
    public static final int edit_audio_sound = 2131821957;
    public static final int edit_audio_sound_tab = 2131821958;
    public static final int edit_audio_unmute_original_toast = 2131821959;
    public static final int edit_audio_unmute_record_toast = 2131821960;
    public static final int edit_audio_voice_change_explain = 2131821961;
    public static final int edit_audio_volume_tab = 2131821962;
    public static final int edit_back_camera_confirm_msg = 2131821963;
    public static final int edit_back_import_confirm_msg = 2131821964;
    public static final int edit_bubble_enter_text_tips = 2131821965;
    public static final int edit_channel = 2131821967;
    public static final int edit_clip_confirm = 2131821968;
    public static final int edit_clip_delete = 2131821969;
    /**
     * This is the largest value here, 2131821970. The smallest is 2131821440 on the first field, a
     * spread of 530 across fewer than 420 fields. The difference is made up of the gaps.
     */
    public static final int edit_clip_divide = 2131821970;
}
