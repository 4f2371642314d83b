package app.resources.strings2;

/*
 * String resource identifier constants covering story, subtitle, tag, thanos, theme, and tube
 * text.
 */
public final class StringResourceIds {
  /**
   * Each field is a compile-time constant, so javac copies its number into every class that reads
   * it. If a value here changes and those classes are not rebuilt, they keep the old number.
   */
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
   * This field and story_n_detail_comment_texts below are separate ids, 2131828534 and 2131828535.
   * Code that uses one does not reach the other by value, so each caller must name the one it
   * wants.
   */
  public static final int story_n_detail_comment_text = 2131828534;

  public static final int story_n_detail_comment_texts = 2131828535;

  /**
   * This field and story_n_user_views_texts below are likewise distinct, 2131828536 and
   * 2131828537.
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

  public static final int story_profile_empty_tip_first_part = 2131828548;

  public static final int story_profile_empty_tip_second_part = 2131828549;

  public static final int story_profile_my_moment_text = 2131828550;

  public static final int story_publish_expired_hints = 2131828551;

  public static final int story_publish_success_24_hours = 2131828552;

  public static final int story_publish_sucess_24_hours_text = 2131828553;

  public static final int story_reach_video_duration_limit = 2131828554;

  public static final int story_reload = 2131828555;

  public static final int story_reply = 2131828556;

  public static final int story_retry_upload = 2131828557;

  public static final int story_setting_my_moment_text = 2131828558;

  public static final int story_start_experience = 2131828559;

  public static final int story_tap_photo_view_moment = 2131828560;

  public static final int story_text_classic = 2131828561;

  public static final int story_text_neno = 2131828562;

  public static final int story_text_strengthen = 2131828563;

  public static final int story_tips_comment_has_been_sent = 2131828564;

  public static final int story_tips_comment_replied = 2131828565;

  public static final int story_tips_empty_prompt = 2131828566;

  public static final int story_tips_no_comment = 2131828567;

  public static final int story_tips_no_comment_guest = 2131828568;

  public static final int story_to_privacy_alert_text = 2131828569;

  public static final int story_to_privacy_tip = 2131828570;

  public static final int story_unable_to_reply_because_timeout = 2131828571;

  public static final int story_upload_failed = 2131828572;

  public static final int story_video_record_tips_info = 2131828573;

  public static final int story_video_sound = 2131828574;

  public static final int story_view_my_stories = 2131828575;

  public static final int story_view_post = 2131828576;

  public static final int story_viewed_n = 2131828577;

  public static final int story_you_may_like = 2131828578;

  /**
   * These names follow every story_ name because they sort after it as text. Their values,
   * 2131828579 and 2131828580, keep rising from story_you_may_like.
   */
  public static final int stoty_guide_tap_left = 2131828579;

  public static final int stoty_guide_tap_right = 2131828580;

  public static final int sub_comments_folded = 2131828581;

  public static final int submit = 2131828582;

  public static final int submit_too_fast = 2131828583;

  public static final int subtitle_auto = 2131828584;

  public static final int subtitle_bubble_hint = 2131828585;

  public static final int subtitle_clear = 2131828586;

  public static final int subtitle_clear_alert = 2131828587;

  public static final int subtitle_recognized_failed = 2131828588;

  public static final int subtitle_recognized_not_result = 2131828589;

  public static final int subtitle_recognized_success = 2131828590;

  public static final int subtitle_use_mandarin = 2131828591;

  public static final int succeed_to_collect = 2131828592;

  public static final int success = 2131828593;

  public static final int suggested_for_you = 2131828594;

  public static final int suggested_users = 2131828595;

  public static final int summer_album_desc = 2131828596;

  public static final int summer_album_has_created = 2131828597;

  public static final int summer_album_has_created_for_msg = 2131828598;

  public static final int summer_album_not_ready = 2131828599;

  public static final int sure_want_to_start_explain = 2131828600;

  public static final int sure_want_to_start_explain_number = 2131828601;

  public static final int survey_fail_submit = 2131828602;

  public static final int swan_neck_item_name = 2131828603;

  public static final int swap = 2131828604;

  public static final int swap_picture_no_face_detected = 2131828605;

  public static final int swipe_to_switch_live = 2131828606;

  public static final int switch_account_register_success = 2131828607;

  /**
   * switch_cam and switch_camera are two separate ids, 2131828608 and 2131828609. A comparison
   * against one never matches the other.
   */
  public static final int switch_cam = 2131828608;

  public static final int switch_camera = 2131828609;

  public static final int switch_city = 2131828610;

  public static final int switch_current_user = 2131828611;

  /**
   * Values jump here from 2131828611 to 2131828618. The six numbers between them belong to no
   * field in this class, so a neighbouring id cannot be found by adding 1.
   */
  public static final int switch_glass_no_bond_device = 2131828618;

  public static final int switch_logout_all = 2131828619;

  /**
   * The value 2131828620 is skipped between 2131828619 and 2131828621, so consecutive names are
   * not always one apart.
   */
  public static final int switch_quality_entrance_guide = 2131828621;

  public static final int switch_raw_audio_forbid = 2131828622;

  public static final int switch_setting_view_title = 2131828623;

  /**
   * Two values, 2131828624 and 2131828625, are skipped after 2131828623.
   */
  public static final int switch_success = 2131828626;

  public static final int switch_to_fluency = 2131828627;

  public static final int switch_to_fluency_success_tips = 2131828628;

  public static final int switch_to_hd = 2131828629;

  public static final int switch_to_hd_success_tips = 2131828630;

  public static final int switch_to_moments_to_share = 2131828631;

  public static final int switch_touch_select_user_title = 2131828632;

  public static final int switch_user_account_exception_button = 2131828633;

  public static final int switch_user_account_exception_notice = 2131828634;

  public static final int switching_account = 2131828635;

  public static final int sync_not_now = 2131828636;

  public static final int sync_success_msg = 2131828637;

  /**
   * 2131828638 is skipped between 2131828637 and 2131828639.
   */
  public static final int system_log_exception = 2131828639;

  public static final int system_share_image_live = 2131828640;

  public static final int system_share_image_long_press_browse = 2131828641;

  public static final int system_share_image_long_press_play = 2131828642;

  public static final int system_share_image_long_press_view = 2131828643;

  public static final int system_share_image_photo = 2131828644;

  public static final int system_share_image_user = 2131828645;

  public static final int system_share_image_user_id_format = 2131828646;

  public static final int tab_menu_qrcode_scan = 2131828647;

  public static final int tab_take_photo = 2131828648;

  public static final int tab_video = 2131828649;

  public static final int tag = 2131828650;

  public static final int tag_activity_less = 2131828651;

  public static final int tag_activity_more = 2131828652;

  public static final int tag_contribution_ahead = 2131828653;

  public static final int tag_contribution_left = 2131828654;

  public static final int tag_contribution_less = 2131828655;

  public static final int tag_contributions = 2131828656;

  public static final int tag_detail_vote_for = 2131828657;

  public static final int tag_feed_original_flag = 2131828658;

  public static final int tag_follow_bubble_tips = 2131828659;

  public static final int tag_follow_reach_max = 2131828660;

  public static final int tag_follow_reach_max_24hours = 2131828661;

  public static final int tag_followed = 2131828662;

  public static final int tag_history_rankings = 2131828663;

  public static final int tag_hot_events = 2131828664;

  public static final int tag_hot_title = 2131828665;

  public static final int tag_info_actors = 2131828666;

  public static final int tag_info_products = 2131828667;

  public static final int tag_leaderboard_celebrity = 2131828668;

  public static final int tag_leaderboard_follow = 2131828669;

  public static final int tag_leaderboard_power = 2131828670;

  public static final int tag_leaderboard_rule = 2131828671;

  public static final int tag_leaderboard_sponsors = 2131828672;

  public static final int tag_leaderboard_vote = 2131828673;

  public static final int tag_music_collect_succeed = 2131828674;

  public static final int tag_music_ktv_singer_count = 2131828675;

  public static final int tag_music_kuaiying_back = 2131828676;

  public static final int tag_music_radio_views = 2131828677;

  public static final int tag_music_recommend_title = 2131828678;

  public static final int tag_music_return_kwaiying_error = 2131828679;

  public static final int tag_music_station_enter = 2131828680;

  public static final int tag_newest_title = 2131828681;

  public static final int tag_people_joined = 2131828682;

  public static final int tag_picture_share_title = 2131828683;

  public static final int tag_power_ahead = 2131828684;

  public static final int tag_power_left = 2131828685;

  public static final int tag_power_less = 2131828686;

  public static final int tag_ranking_list = 2131828687;

  public static final int tag_related_account = 2131828688;

  public static final int tag_related_accounts_title = 2131828689;

  public static final int tag_related_tags_title = 2131828690;

  /**
   * A gap of 8 from 2131828690 to 2131828698 is followed below by a gap of 4 to 2131828702. Ids in
   * the tag group are not contiguous.
   */
  public static final int tag_search_placeholder = 2131828698;

  public static final int tag_share_magic_title = 2131828702;

  public static final int tag_share_music_title = 2131828703;

  public static final int tag_share_tag_title = 2131828704;

  public static final int tag_similar = 2131828705;

  public static final int tag_sponsers_title = 2131828706;

  /**
   * 2131828707 is skipped between 2131828706 and 2131828708.
   */
  public static final int tag_unfollowed = 2131828708;

  public static final int tag_video_number = 2131828709;

  public static final int tag_weekly_sponsors = 2131828710;

  public static final int tagpage_phase = 2131828711;

  public static final int take_hd_picture_tips = 2131828712;

  public static final int take_photo = 2131828713;

  public static final int tap_to_enter_live = 2131828714;

  public static final int tap_to_next_page_button_text = 2131828715;

  public static final int tap_to_set_remark_name = 2131828716;

  /**
   * 2131828717 and 2131828718 are skipped after 2131828716.
   */
  public static final int template = 2131828719;

  public static final int tencent_app_store = 2131828720;

  public static final int tencent_clear_cache = 2131828721;

  public static final int tencent_king_card_download_free = 2131828722;

  public static final int tencent_login_button = 2131828723;

  public static final int tencent_weibo = 2131828724;

  /**
   * 2131828725 and 2131828726 are skipped after 2131828724.
   */
  public static final int text = 2131828727;

  public static final int thank_you_for_course_score = 2131828728;

  public static final int thanks_by_private_message = 2131828729;

  /**
   * Names sort as text, so input10 and input11 sit straight after input1. Input10 is 2131828731
   * (input1 + 1), and input2 is 2131828733 (input1 + 3). The digit suffix therefore does not give
   * a field's offset from input1.
   */
  public static final int thanos_big_marquee_default_input1 = 2131828730;

  public static final int thanos_big_marquee_default_input10 = 2131828731;

  public static final int thanos_big_marquee_default_input11 = 2131828732;

  public static final int thanos_big_marquee_default_input2 = 2131828733;

  public static final int thanos_big_marquee_default_input3 = 2131828734;

  public static final int thanos_big_marquee_default_input4 = 2131828735;

  public static final int thanos_big_marquee_default_input5 = 2131828736;

  public static final int thanos_big_marquee_default_input6 = 2131828737;

  public static final int thanos_big_marquee_default_input7 = 2131828738;

  public static final int thanos_big_marquee_default_input8 = 2131828739;

  public static final int thanos_big_marquee_default_input9 = 2131828740;

  public static final int thanos_bottom_float_guide_text = 2131828741;

  public static final int thanos_bubble_close_large_screent_mode2 = 2131828742;

  /**
   * The _comment and _comments forms are two separate ids, one apart: 2131828743 and 2131828744.
   */
  public static final int thanos_commentlist_header_title_comment = 2131828743;

  public static final int thanos_commentlist_header_title_comments = 2131828744;

  public static final int thanos_detail_comment_empty_tips = 2131828745;

  public static final int thanos_dislike_success = 2131828746;

  public static final int thanos_follow_live_anchor_end_tips = 2131828747;

  public static final int thanos_force_open_text1 = 2131828748;

  public static final int thanos_frequent_user_my_follow = 2131828749;

  public static final int thanos_hot_follow_live = 2131828750;

  public static final int thanos_hot_live_no_recommend = 2131828751;

  public static final int thanos_input_quick_comment_third_tips = 2131828752;

  /**
   * Replies sorts before reply, so the plural form has the lower value: 2131828753 against
   * 2131828754.
   */
  public static final int thanos_marquee_comment_replies = 2131828753;

  public static final int thanos_marquee_comment_reply = 2131828754;

  public static final int thanos_no_caption = 2131828755;

  public static final int thanos_no_wifi_toast = 2131828756;

  public static final int thanos_only_author_friends_can_comment = 2131828757;

  public static final int thanos_open_gallery = 2131828758;

  public static final int thanos_photo_download_allowed = 2131828759;

  public static final int thanos_photo_download_not_allowed = 2131828760;

  public static final int thanos_pull_to_refresh = 2131828761;

  public static final int thanos_quick_comment_tip = 2131828762;

  public static final int thanos_retry_network_tips = 2131828763;

  public static final int thanos_reward_operation_close = 2131828764;

  public static final int thanos_reward_operation_open = 2131828765;

  public static final int thanos_save_emotion_to_album = 2131828766;

  public static final int thanos_save_emotion_to_album_success = 2131828767;

  public static final int thanos_search_entrance_hint = 2131828768;

  /**
   * The _f and _m variants are separate ids one apart, 2131828769 and 2131828770. The same pattern
   * holds for the enter_profile pair below.
   */
  public static final int thanos_slide_top_posts_title_f = 2131828769;

  public static final int thanos_slide_top_posts_title_m = 2131828770;

  public static final int thanos_slide_up_tips_enter_profile_f = 2131828771;

  public static final int thanos_slide_up_tips_enter_profile_m = 2131828772;

  /**
   * The female and male variants are separate ids, 2131828773 and 2131828774.
   */
  public static final int thanos_specical_focus_tip_female = 2131828773;

  public static final int thanos_specical_focus_tip_male = 2131828774;

  public static final int thanos_tap_to_enter_live = 2131828775;

  /**
   * The sub_title and sub_title2 variants are consecutive separate ids, as are title and title2
   * below.
   */
  public static final int thanos_turn_on_giant_alert_sub_title = 2131828776;

  public static final int thanos_turn_on_giant_alert_sub_title2 = 2131828777;

  public static final int thanos_turn_on_giant_alert_title = 2131828778;

  public static final int thanos_turn_on_giant_alert_title2 = 2131828779;

  public static final int the_current_bid = 2131828780;

  public static final int the_remaining_episodes_are_offline = 2131828781;

  public static final int theater_click_music_tip = 2131828782;

  public static final int theater_offline = 2131828783;

  public static final int theme_ancient = 2131828784;

  public static final int theme_black_white = 2131828785;

  public static final int theme_cloudy = 2131828786;

  public static final int theme_diary = 2131828787;

  public static final int theme_dynamic = 2131828788;

  public static final int theme_layering = 2131828789;

  public static final int theme_love = 2131828790;

  public static final int theme_memory = 2131828791;

  public static final int theme_morning = 2131828792;

  public static final int theme_old_time = 2131828793;

  public static final int theme_record = 2131828794;

  public static final int theme_time = 2131828795;

  public static final int thin_shoulder_item_name = 2131828796;

  public static final int thin_waist_item_name = 2131828797;

  public static final int third_app_share_to_dordarex_fallback_allow = 2131828798;

  public static final int third_app_share_to_dordarex_fallback_device = 2131828799;

  public static final int third_party_account_binding = 2131828800;

  public static final int third_party_binding_install_tip = 2131828801;

  public static final int third_party_binding_verify_phone_message = 2131828802;

  public static final int third_party_click_to_bind = 2131828803;

  public static final int thirdparty_app_install_tip = 2131828804;

  public static final int this_phone_onekey_login = 2131828805;

  /**
   * 2131828807 is skipped before the value below, so thrid_item_main_text and time are two apart.
   */
  public static final int thrid_item_main_text = 2131828806;

  public static final int time = 2131828808;

  public static final int time_day = 2131828809;

  public static final int time_min_with_placeholder = 2131828810;

  public static final int time_month = 2131828811;

  /**
   * 2131828812 is skipped between time_month and this field.
   */
  public static final int time_second_with_placeholder = 2131828813;

  public static final int time_year = 2131828814;

  public static final int tip = 2131828815;

  public static final int tips = 2131828816;

  public static final int tips_title = 2131828817;

  public static final int title_action_cancel = 2131828818;

  public static final int title_action_select = 2131828819;

  /**
   * 2131828820 is skipped between title_action_select and this field.
   */
  public static final int to_explain = 2131828821;

  public static final int to_main_page = 2131828822;

  public static final int to_private_photo = 2131828823;

  public static final int toast_block_user_success = 2131828824;

  public static final int toast_cancel_block_user_success = 2131828825;

  public static final int toast_change_fail = 2131828826;

  public static final int toast_input_answer_max = 2131828827;

  public static final int toast_input_answer_null = 2131828828;

  public static final int toast_over_max_length = 2131828829;

  public static final int toggle_checkable = 2131828830;

  public static final int top = 2131828831;

  public static final int top_comment = 2131828832;

  public static final int top_comment_cancelled_successfully = 2131828833;

  public static final int top_comment_set_successfully = 2131828834;

  public static final int top_music_rank_date_picker_title = 2131828835;

  public static final int top_music_rank_photo_count = 2131828836;

  public static final int top_music_rank_rule = 2131828837;

  public static final int top_music_rank_time = 2131828838;

  public static final int top_music_rank_title = 2131828839;

  public static final int top_share_success_cancel = 2131828840;

  public static final int top_share_success_content = 2131828841;

  public static final int top_share_success_go = 2131828842;

  public static final int top_share_success_title = 2131828843;

  public static final int top_success = 2131828844;

  public static final int topic = 2131828845;

  public static final int topic_introduce_title = 2131828846;

  public static final int topic_ranklist_hot = 2131828847;

  public static final int topping_bubble = 2131828848;

  public static final int total_collected_count = 2131828849;

  /**
   * 2131828850 is skipped between total_collected_count and this field.
   */
  public static final int total_koins_count = 2131828851;

  public static final int total_rewards_count = 2131828852;

  public static final int trace_questionnaire_dialog_commit_btn = 2131828853;

  public static final int trace_questionnaire_dialog_commit_toast = 2131828854;

  /**
   * The v1 and v2 variants are separate ids, 2131828855 and 2131828856.
   */
  public static final int transfer_fans_msg_v1 = 2131828855;

  public static final int transfer_fans_msg_v2 = 2131828856;

  public static final int transition = 2131828857;

  public static final int trending_back_to_previous = 2131828858;

  public static final int trending_current_desc_prefix = 2131828859;

  public static final int trending_hot_list = 2131828860;

  public static final int trending_hot_val = 2131828861;

  public static final int trending_link_label = 2131828862;

  public static final int trending_more_desc_prefix = 2131828863;

  public static final int trending_more_topic = 2131828864;

  public static final int trending_moved_to_next = 2131828865;

  public static final int trending_no_more_video = 2131828866;

  public static final int trending_related_videos = 2131828867;

  public static final int trending_tap_to_find_more = 2131828868;

  public static final int trending_top_entered = 2131828869;

  public static final int trending_top_hot = 2131828870;

  public static final int trending_top_rank = 2131828871;

  public static final int trim = 2131828872;

  public static final int trim_asset_duration = 2131828873;

  public static final int triple_blur = 2131828874;

  public static final int triple_screen = 2131828875;

  /**
   * 2131828876 is skipped between triple_screen and this field.
   */
  public static final int tube_author_other_series = 2131828877;

  public static final int tube_auto_play_next_tip = 2131828878;

  public static final int tube_collection_no_more = 2131828879;

  public static final int tube_count_b_format_str = 2131828880;

  public static final int tube_desc_prefix_key = 2131828881;

  public static final int tube_detail_entrance = 2131828882;

  public static final int tube_detail_episode_offline_tips = 2131828883;

  public static final int tube_detail_jump_last_seen_button = 2131828884;

  public static final int tube_detail_last_watch_toast = 2131828885;

  public static final int tube_detail_reco_viewcount_prefix = 2131828886;

  public static final int tube_detail_select = 2131828887;

  public static final int tube_detail_watched_prefix = 2131828888;

  public static final int tube_entrance_title = 2131828889;

  public static final int tube_episode_offline_tips = 2131828890;

  public static final int tube_episode_update_to_target_episode = 2131828891;

  public static final int tube_error_note_no_photo_to_play = 2131828892;

  public static final int tube_error_note_switch_to_next = 2131828893;

  public static final int tube_error_note_tube_offline_and_suggest = 2131828894;

  public static final int tube_feed_find_more_tip = 2131828895;

  public static final int tube_feed_go_to = 2131828896;

  public static final int tube_feed_play_toast = 2131828897;

  public static final int tube_feed_watch_end = 2131828898;

  public static final int tube_feeds_detail_popup_window_entrance = 2131828899;

  public static final int tube_free_subscribe_str = 2131828900;

  public static final int tube_guide_subscribe = 2131828901;

  public static final int tube_home_hot_serials = 2131828902;

  public static final int tube_home_reload_more = 2131828903;

  public static final int tube_home_subchannel_view_all_button = 2131828904;

  public static final int tube_home_view_all_button = 2131828905;

  public static final int tube_next_episode_str = 2131828906;

  public static final int tube_offline = 2131828907;

  public static final int tube_offline_tips = 2131828908;

  public static final int tube_offline_upgrading_title = 2131828909;

  public static final int tube_popup_window_bottom_desc_subscribe = 2131828910;

  public static final int tube_popup_window_bottom_desc_subscribed = 2131828911;

  public static final int tube_private_message_switch_title = 2131828912;

  public static final int tube_rank_all_list_button = 2131828913;

  public static final int tube_rank_latest = 2131828914;

  public static final int tube_rank_rule = 2131828915;

  public static final int tube_rank_title = 2131828916;

  public static final int tube_rank_top_ranking = 2131828917;

  public static final int tube_rank_update_time = 2131828918;

  public static final int tube_search_placeholder = 2131828919;

  public static final int tube_show_more = 2131828920;

  public static final int tube_show_more_history = 2131828921;

  public static final int tube_similar_series = 2131828922;

  public static final int tube_square_all = 2131828923;

  public static final int tube_square_all_photo_count = 2131828924;

  public static final int tube_square_author_name_suffix = 2131828925;

  public static final int tube_square_cell_more_note = 2131828926;

  public static final int tube_square_cell_updated_to = 2131828927;

  public static final int tube_square_close_update_notifi_toast = 2131828928;

  public static final int tube_square_history_earlier = 2131828929;

  public static final int tube_square_history_none = 2131828930;

  public static final int tube_square_history_title = 2131828931;

  public static final int tube_square_history_today = 2131828932;

  public static final int tube_square_last_watch = 2131828933;

  public static final int tube_square_last_watch_to_latest = 2131828934;

  public static final int tube_square_mysubscription_title = 2131828935;

  public static final int tube_square_navigation_title = 2131828936;

  public static final int tube_square_never_watch = 2131828937;

  public static final int tube_square_official_guide_content = 2131828938;

  public static final int tube_square_official_guide_positive = 2131828939;

  public static final int tube_square_official_guide_title = 2131828940;

  public static final int tube_square_open_update_notifi_toast = 2131828941;

  public static final int tube_square_photo_count = 2131828942;

  public static final int tube_square_play = 2131828943;

  public static final int tube_square_select_episode = 2131828944;

  public static final int tube_square_subscribe = 2131828945;

  public static final int tube_square_subscribed = 2131828946;

  public static final int tube_square_subscription_empty = 2131828947;

  public static final int tube_square_tab_find = 2131828948;

  public static final int tube_square_tab_mine = 2131828949;

  public static final int tube_square_tab_recommend = 2131828950;

  public static final int tube_square_tab_subscribed = 2131828951;

  public static final int tube_square_unsubscribe = 2131828952;

  public static final int tube_subscribe_success = 2131828953;

  public static final int tube_tag_play = 2131828954;

  public static final int tube_tag_subscribe_count = 2131828955;

  public static final int tube_tag_view_count = 2131828956;

  public static final int tube_top_50 = 2131828957;

  public static final int tube_topic_str = 2131828958;

  public static final int tube_unsubscribe_success = 2131828959;

  public static final int tuhao_offline = 2131828960;

  /**
   * This is the highest value in the class. It sits below Integer.MAX_VALUE, 2147483647, by
   * 15654686, so every field here is a positive int.
   */
  public static final int tuhao_offline_open_tips = 2131828961;
}
