package app.resources.strings4;

// String resource identifier constants, from story_deleted through turn_on.
public final class StringIds {

  /**
   * Every field is a compile-time constant, so javac copies its value into each class that reads
   * it. If a value changes here, callers that are not recompiled keep the old number. Values rise
   * with the names, from 2131828525 for story_deleted to 2131828963 for turn_on. No two fields
   * share a value, so any of them can sit together as case labels in one switch.
   */
  public final static int story_deleted = 2131828525;

  public final static int story_detail_item_publish_page_label = 2131828526;

  public final static int story_detail_uploading = 2131828527;

  public final static int story_find_more = 2131828528;

  public final static int story_follow_publish_text = 2131828529;

  public final static int story_got_it_text = 2131828530;

  public final static int story_has_test_qualifications = 2131828531;

  public final static int story_im_hint_msg_visibility = 2131828532;

  public final static int story_light_touch_input_text = 2131828533;

  /**
   * This singular/plural pair has adjacent values, 2131828534 and 2131828535. They are separate
   * ids, and neither can be derived from the other at run time.
   */
  public final static int story_n_detail_comment_text = 2131828534;

  public final static int story_n_detail_comment_texts = 2131828535;

  /**
   * This is another singular/plural pair: story_n_user_views_text is 2131828536 and the texts
   * variant is 2131828537.
   */
  public final static int story_n_user_views_text = 2131828536;

  public final static int story_n_user_views_texts = 2131828537;

  public final static int story_new_version_moment_highlight = 2131828538;

  public final static int story_no_viewer = 2131828539;

  public final static int story_only_test_user = 2131828540;

  public final static int story_only_visible_self_after_24hours = 2131828541;

  public final static int story_people_are_using_moment = 2131828542;

  public final static int story_please_input_text = 2131828543;

  public final static int story_poi_sticker_title = 2131828544;

  public final static int story_post_done = 2131828545;

  public final static int story_post_music_load_fail = 2131828546;

  public final static int story_post_saving = 2131828547;

  public final static int story_profile_empty_tip_first_part = 2131828548;

  public final static int story_profile_empty_tip_second_part = 2131828549;

  public final static int story_profile_my_moment_text = 2131828550;

  public final static int story_publish_expired_hints = 2131828551;

  /**
   * This name and the next differ only in spelling and a _text suffix, yet they hold different
   * values, 2131828552 and 2131828553. Pick by exact name, since either compiles where the other
   * was meant.
   */
  public final static int story_publish_success_24_hours = 2131828552;

  public final static int story_publish_sucess_24_hours_text = 2131828553;

  public final static int story_reach_video_duration_limit = 2131828554;

  public final static int story_reload = 2131828555;

  public final static int story_reply = 2131828556;

  public final static int story_retry_upload = 2131828557;

  public final static int story_setting_my_moment_text = 2131828558;

  public final static int story_start_experience = 2131828559;

  public final static int story_tap_photo_view_moment = 2131828560;

  public final static int story_text_classic = 2131828561;

  public final static int story_text_neno = 2131828562;

  public final static int story_text_strengthen = 2131828563;

  public final static int story_tips_comment_has_been_sent = 2131828564;

  public final static int story_tips_comment_replied = 2131828565;

  public final static int story_tips_empty_prompt = 2131828566;

  public final static int story_tips_no_comment = 2131828567;

  public final static int story_tips_no_comment_guest = 2131828568;

  public final static int story_to_privacy_alert_text = 2131828569;

  public final static int story_to_privacy_tip = 2131828570;

  public final static int story_unable_to_reply_because_timeout = 2131828571;

  public final static int story_upload_failed = 2131828572;

  public final static int story_video_record_tips_info = 2131828573;

  public final static int story_video_sound = 2131828574;

  public final static int story_view_my_stories = 2131828575;

  public final static int story_view_post = 2131828576;

  public final static int story_viewed_n = 2131828577;

  public final static int story_you_may_like = 2131828578;

  /**
   * These two names begin with stoty_, not story_. A search or prefix filter on story_ skips them,
   * even though their values, 2131828579 and 2131828580, directly follow story_you_may_like.
   */
  public final static int stoty_guide_tap_left = 2131828579;

  public final static int stoty_guide_tap_right = 2131828580;

  public final static int sub_comments_folded = 2131828581;

  public final static int submit = 2131828582;

  public final static int submit_too_fast = 2131828583;

  public final static int subtitle_auto = 2131828584;

  public final static int subtitle_bubble_hint = 2131828585;

  public final static int subtitle_clear = 2131828586;

  public final static int subtitle_clear_alert = 2131828587;

  public final static int subtitle_recognized_failed = 2131828588;

  public final static int subtitle_recognized_not_result = 2131828589;

  public final static int subtitle_recognized_success = 2131828590;

  public final static int subtitle_use_mandarin = 2131828591;

  public final static int succeed_to_collect = 2131828592;

  public final static int success = 2131828593;

  public final static int suggested_for_you = 2131828594;

  public final static int suggested_users = 2131828595;

  public final static int summer_album_desc = 2131828596;

  public final static int summer_album_has_created = 2131828597;

  public final static int summer_album_has_created_for_msg = 2131828598;

  public final static int summer_album_not_ready = 2131828599;

  public final static int sure_want_to_start_explain = 2131828600;

  public final static int sure_want_to_start_explain_number = 2131828601;

  public final static int survey_fail_submit = 2131828602;

  public final static int swan_neck_item_name = 2131828603;

  public final static int swap = 2131828604;

  public final static int swap_picture_no_face_detected = 2131828605;

  public final static int swipe_to_switch_live = 2131828606;

  public final static int switch_account_register_success = 2131828607;

  /**
   * switch_cam and switch_camera are distinct constants, 2131828608 and 2131828609. Swapping one
   * for the other still compiles.
   */
  public final static int switch_cam = 2131828608;

  public final static int switch_camera = 2131828609;

  public final static int switch_city = 2131828610;

  public final static int switch_current_user = 2131828611;

  /**
   * The sequence jumps from 2131828611 to 2131828618 here. The six values in between belong to no
   * field of this class, so stepping by one from switch_current_user does not reach
   * switch_glass_no_bond_device.
   */
  public final static int switch_glass_no_bond_device = 2131828618;

  public final static int switch_logout_all = 2131828619;

  /**
   * There is another gap: switch_logout_all is 2131828619 and this is 2131828621, so 2131828620
   * has no name here.
   */
  public final static int switch_quality_entrance_guide = 2131828621;

  public final static int switch_raw_audio_forbid = 2131828622;

  public final static int switch_setting_view_title = 2131828623;

  /**
   * switch_setting_view_title is 2131828623 and this is 2131828626, so two values are skipped.
   */
  public final static int switch_success = 2131828626;

  public final static int switch_to_fluency = 2131828627;

  public final static int switch_to_fluency_success_tips = 2131828628;

  public final static int switch_to_hd = 2131828629;

  public final static int switch_to_hd_success_tips = 2131828630;

  public final static int switch_to_moments_to_share = 2131828631;

  public final static int switch_touch_select_user_title = 2131828632;

  public final static int switch_user_account_exception_button = 2131828633;

  public final static int switch_user_account_exception_notice = 2131828634;

  public final static int switching_account = 2131828635;

  public final static int sync_not_now = 2131828636;

  public final static int sync_success_msg = 2131828637;

  /**
   * sync_success_msg is 2131828637 and this is 2131828639, so the step here is two, not one.
   */
  public final static int system_log_exception = 2131828639;

  public final static int system_share_image_live = 2131828640;

  public final static int system_share_image_long_press_browse = 2131828641;

  public final static int system_share_image_long_press_play = 2131828642;

  public final static int system_share_image_long_press_view = 2131828643;

  public final static int system_share_image_photo = 2131828644;

  public final static int system_share_image_user = 2131828645;

  public final static int system_share_image_user_id_format = 2131828646;

  public final static int tab_menu_qrcode_scan = 2131828647;

  public final static int tab_take_photo = 2131828648;

  public final static int tab_video = 2131828649;

  public final static int tag = 2131828650;

  public final static int tag_activity_less = 2131828651;

  public final static int tag_activity_more = 2131828652;

  public final static int tag_contribution_ahead = 2131828653;

  public final static int tag_contribution_left = 2131828654;

  public final static int tag_contribution_less = 2131828655;

  public final static int tag_contributions = 2131828656;

  public final static int tag_detail_vote_for = 2131828657;

  public final static int tag_feed_original_flag = 2131828658;

  public final static int tag_follow_bubble_tips = 2131828659;

  public final static int tag_follow_reach_max = 2131828660;

  public final static int tag_follow_reach_max_24hours = 2131828661;

  public final static int tag_followed = 2131828662;

  public final static int tag_history_rankings = 2131828663;

  public final static int tag_hot_events = 2131828664;

  public final static int tag_hot_title = 2131828665;

  public final static int tag_info_actors = 2131828666;

  public final static int tag_info_products = 2131828667;

  public final static int tag_leaderboard_celebrity = 2131828668;

  public final static int tag_leaderboard_follow = 2131828669;

  public final static int tag_leaderboard_power = 2131828670;

  public final static int tag_leaderboard_rule = 2131828671;

  public final static int tag_leaderboard_sponsors = 2131828672;

  public final static int tag_leaderboard_vote = 2131828673;

  public final static int tag_music_collect_succeed = 2131828674;

  public final static int tag_music_ktv_singer_count = 2131828675;

  public final static int tag_music_kuaiying_back = 2131828676;

  public final static int tag_music_radio_views = 2131828677;

  public final static int tag_music_recommend_title = 2131828678;

  public final static int tag_music_return_kwaiying_error = 2131828679;

  public final static int tag_music_station_enter = 2131828680;

  public final static int tag_newest_title = 2131828681;

  public final static int tag_people_joined = 2131828682;

  public final static int tag_picture_share_title = 2131828683;

  public final static int tag_power_ahead = 2131828684;

  public final static int tag_power_left = 2131828685;

  public final static int tag_power_less = 2131828686;

  public final static int tag_ranking_list = 2131828687;

  public final static int tag_related_account = 2131828688;

  public final static int tag_related_accounts_title = 2131828689;

  public final static int tag_related_tags_title = 2131828690;

  /**
   * The widest jump in the class is here: tag_related_tags_title is 2131828690 and this is
   * 2131828698. Seven values in between have no field.
   */
  public final static int tag_search_placeholder = 2131828698;

  /**
   * tag_search_placeholder is 2131828698 and this is 2131828702, so three values are unnamed.
   */
  public final static int tag_share_magic_title = 2131828702;

  public final static int tag_share_music_title = 2131828703;

  public final static int tag_share_tag_title = 2131828704;

  public final static int tag_similar = 2131828705;

  public final static int tag_sponsers_title = 2131828706;

  /**
   * tag_sponsers_title is 2131828706 and this is 2131828708.
   */
  public final static int tag_unfollowed = 2131828708;

  public final static int tag_video_number = 2131828709;

  public final static int tag_weekly_sponsors = 2131828710;

  public final static int tagpage_phase = 2131828711;

  public final static int take_hd_picture_tips = 2131828712;

  public final static int take_photo = 2131828713;

  public final static int tap_to_enter_live = 2131828714;

  public final static int tap_to_next_page_button_text = 2131828715;

  public final static int tap_to_set_remark_name = 2131828716;

  /**
   * tap_to_set_remark_name is 2131828716 and this is 2131828719, so two values are unnamed.
   */
  public final static int template = 2131828719;

  public final static int tencent_app_store = 2131828720;

  public final static int tencent_clear_cache = 2131828721;

  public final static int tencent_king_card_download_free = 2131828722;

  public final static int tencent_login_button = 2131828723;

  public final static int tencent_weibo = 2131828724;

  /**
   * tencent_weibo is 2131828724 and this is 2131828727, so two values are unnamed.
   */
  public final static int text = 2131828727;

  public final static int thank_you_for_course_score = 2131828728;

  public final static int thanks_by_private_message = 2131828729;

  /**
   * The numbered inputs follow text order, not numeric order: 1, 10, 11, then 2 through 9. input10
   * is 2131828731, one above input1, and input2 is 2131828733. So input N is not input1 + N - 1
   * for any N from 2 to 11. Code that picks one by number needs an explicit mapping.
   */
  public final static int thanos_big_marquee_default_input1 = 2131828730;

  public final static int thanos_big_marquee_default_input10 = 2131828731;

  public final static int thanos_big_marquee_default_input11 = 2131828732;

  public final static int thanos_big_marquee_default_input2 = 2131828733;

  public final static int thanos_big_marquee_default_input3 = 2131828734;

  public final static int thanos_big_marquee_default_input4 = 2131828735;

  public final static int thanos_big_marquee_default_input5 = 2131828736;

  public final static int thanos_big_marquee_default_input6 = 2131828737;

  public final static int thanos_big_marquee_default_input7 = 2131828738;

  public final static int thanos_big_marquee_default_input8 = 2131828739;

  public final static int thanos_big_marquee_default_input9 = 2131828740;

  public final static int thanos_bottom_float_guide_text = 2131828741;

  public final static int thanos_bubble_close_large_screent_mode2 = 2131828742;

  /**
   * This is a singular/plural pair, 2131828743 and 2131828744. The two are not interchangeable.
   */
  public final static int thanos_commentlist_header_title_comment = 2131828743;

  public final static int thanos_commentlist_header_title_comments = 2131828744;

  public final static int thanos_detail_comment_empty_tips = 2131828745;

  public final static int thanos_dislike_success = 2131828746;

  public final static int thanos_follow_live_anchor_end_tips = 2131828747;

  public final static int thanos_force_open_text1 = 2131828748;

  public final static int thanos_frequent_user_my_follow = 2131828749;

  public final static int thanos_hot_follow_live = 2131828750;

  public final static int thanos_hot_live_no_recommend = 2131828751;

  public final static int thanos_input_quick_comment_third_tips = 2131828752;

  public final static int thanos_marquee_comment_replies = 2131828753;

  public final static int thanos_marquee_comment_reply = 2131828754;

  public final static int thanos_no_caption = 2131828755;

  public final static int thanos_no_wifi_toast = 2131828756;

  public final static int thanos_only_author_friends_can_comment = 2131828757;

  public final static int thanos_open_gallery = 2131828758;

  public final static int thanos_photo_download_allowed = 2131828759;

  public final static int thanos_photo_download_not_allowed = 2131828760;

  public final static int thanos_pull_to_refresh = 2131828761;

  public final static int thanos_quick_comment_tip = 2131828762;

  public final static int thanos_retry_network_tips = 2131828763;

  public final static int thanos_reward_operation_close = 2131828764;

  public final static int thanos_reward_operation_open = 2131828765;

  public final static int thanos_save_emotion_to_album = 2131828766;

  public final static int thanos_save_emotion_to_album_success = 2131828767;

  public final static int thanos_search_entrance_hint = 2131828768;

  /**
   * The _f/_m suffix pairs here and below each take two adjacent values, with _f first. Choosing
   * between them takes both ids, not one id plus an offset the code can rely on.
   */
  public final static int thanos_slide_top_posts_title_f = 2131828769;

  public final static int thanos_slide_top_posts_title_m = 2131828770;

  public final static int thanos_slide_up_tips_enter_profile_f = 2131828771;

  public final static int thanos_slide_up_tips_enter_profile_m = 2131828772;

  /**
   * This _female/_male pair follows the same order as the _f/_m pairs above: female is 2131828773
   * and male is 2131828774.
   */
  public final static int thanos_specical_focus_tip_female = 2131828773;

  public final static int thanos_specical_focus_tip_male = 2131828774;

  public final static int thanos_tap_to_enter_live = 2131828775;

  public final static int thanos_turn_on_giant_alert_sub_title = 2131828776;

  public final static int thanos_turn_on_giant_alert_sub_title2 = 2131828777;

  public final static int thanos_turn_on_giant_alert_title = 2131828778;

  public final static int thanos_turn_on_giant_alert_title2 = 2131828779;

  public final static int the_current_bid = 2131828780;

  public final static int the_remaining_episodes_are_offline = 2131828781;

  public final static int theater_click_music_tip = 2131828782;

  public final static int theater_offline = 2131828783;

  public final static int theme_ancient = 2131828784;

  public final static int theme_black_white = 2131828785;

  public final static int theme_cloudy = 2131828786;

  public final static int theme_diary = 2131828787;

  public final static int theme_dynamic = 2131828788;

  public final static int theme_layering = 2131828789;

  public final static int theme_love = 2131828790;

  public final static int theme_memory = 2131828791;

  public final static int theme_morning = 2131828792;

  public final static int theme_old_time = 2131828793;

  public final static int theme_record = 2131828794;

  public final static int theme_time = 2131828795;

  public final static int thin_shoulder_item_name = 2131828796;

  public final static int thin_waist_item_name = 2131828797;

  public final static int third_app_share_to_dordarex_fallback_allow = 2131828798;

  public final static int third_app_share_to_dordarex_fallback_device = 2131828799;

  public final static int third_party_account_binding = 2131828800;

  public final static int third_party_binding_install_tip = 2131828801;

  public final static int third_party_binding_verify_phone_message = 2131828802;

  public final static int third_party_click_to_bind = 2131828803;

  public final static int thirdparty_app_install_tip = 2131828804;

  public final static int this_phone_onekey_login = 2131828805;

  public final static int thrid_item_main_text = 2131828806;

  /**
   * thrid_item_main_text is 2131828806 and this is 2131828808, so 2131828807 has no field.
   */
  public final static int time = 2131828808;

  public final static int time_day = 2131828809;

  public final static int time_min_with_placeholder = 2131828810;

  public final static int time_month = 2131828811;

  /**
   * time_month is 2131828811 and this is 2131828813, so there is no constant at 2131828812 between
   * them.
   */
  public final static int time_second_with_placeholder = 2131828813;

  public final static int time_year = 2131828814;

  /**
   * tip, tips and tips_title are three distinct values, 2131828815 to 2131828817. Code that
   * expects one of them does not get the others.
   */
  public final static int tip = 2131828815;

  public final static int tips = 2131828816;

  public final static int tips_title = 2131828817;

  public final static int title_action_cancel = 2131828818;

  public final static int title_action_select = 2131828819;

  /**
   * title_action_select is 2131828819 and this is 2131828821.
   */
  public final static int to_explain = 2131828821;

  public final static int to_main_page = 2131828822;

  public final static int to_private_photo = 2131828823;

  public final static int toast_block_user_success = 2131828824;

  public final static int toast_cancel_block_user_success = 2131828825;

  public final static int toast_change_fail = 2131828826;

  public final static int toast_input_answer_max = 2131828827;

  public final static int toast_input_answer_null = 2131828828;

  public final static int toast_over_max_length = 2131828829;

  public final static int toggle_checkable = 2131828830;

  public final static int top = 2131828831;

  public final static int top_comment = 2131828832;

  public final static int top_comment_cancelled_successfully = 2131828833;

  public final static int top_comment_set_successfully = 2131828834;

  public final static int top_music_rank_date_picker_title = 2131828835;

  public final static int top_music_rank_photo_count = 2131828836;

  public final static int top_music_rank_rule = 2131828837;

  public final static int top_music_rank_time = 2131828838;

  public final static int top_music_rank_title = 2131828839;

  public final static int top_share_success_cancel = 2131828840;

  public final static int top_share_success_content = 2131828841;

  public final static int top_share_success_go = 2131828842;

  public final static int top_share_success_title = 2131828843;

  public final static int top_success = 2131828844;

  public final static int topic = 2131828845;

  public final static int topic_introduce_title = 2131828846;

  public final static int topic_ranklist_hot = 2131828847;

  public final static int topping_bubble = 2131828848;

  public final static int total_collected_count = 2131828849;

  /**
   * total_collected_count is 2131828849 and this is 2131828851, so 2131828850 is unnamed.
   */
  public final static int total_koins_count = 2131828851;

  public final static int total_rewards_count = 2131828852;

  public final static int trace_questionnaire_dialog_commit_btn = 2131828853;

  public final static int trace_questionnaire_dialog_commit_toast = 2131828854;

  public final static int transfer_fans_msg_v1 = 2131828855;

  public final static int transfer_fans_msg_v2 = 2131828856;

  public final static int transition = 2131828857;

  public final static int trending_back_to_previous = 2131828858;

  public final static int trending_current_desc_prefix = 2131828859;

  public final static int trending_hot_list = 2131828860;

  public final static int trending_hot_val = 2131828861;

  public final static int trending_link_label = 2131828862;

  public final static int trending_more_desc_prefix = 2131828863;

  public final static int trending_more_topic = 2131828864;

  public final static int trending_moved_to_next = 2131828865;

  public final static int trending_no_more_video = 2131828866;

  public final static int trending_related_videos = 2131828867;

  public final static int trending_tap_to_find_more = 2131828868;

  public final static int trending_top_entered = 2131828869;

  public final static int trending_top_hot = 2131828870;

  public final static int trending_top_rank = 2131828871;

  public final static int trim = 2131828872;

  public final static int trim_asset_duration = 2131828873;

  public final static int triple_blur = 2131828874;

  public final static int triple_screen = 2131828875;

  /**
   * triple_screen is 2131828875 and this is 2131828877, so 2131828876 is unnamed.
   */
  public final static int tube_author_other_series = 2131828877;

  public final static int tube_auto_play_next_tip = 2131828878;

  public final static int tube_collection_no_more = 2131828879;

  public final static int tube_count_b_format_str = 2131828880;

  public final static int tube_desc_prefix_key = 2131828881;

  public final static int tube_detail_entrance = 2131828882;

  public final static int tube_detail_episode_offline_tips = 2131828883;

  public final static int tube_detail_jump_last_seen_button = 2131828884;

  public final static int tube_detail_last_watch_toast = 2131828885;

  public final static int tube_detail_reco_viewcount_prefix = 2131828886;

  public final static int tube_detail_select = 2131828887;

  public final static int tube_detail_watched_prefix = 2131828888;

  public final static int tube_entrance_title = 2131828889;

  public final static int tube_episode_offline_tips = 2131828890;

  public final static int tube_episode_update_to_target_episode = 2131828891;

  public final static int tube_error_note_no_photo_to_play = 2131828892;

  public final static int tube_error_note_switch_to_next = 2131828893;

  public final static int tube_error_note_tube_offline_and_suggest = 2131828894;

  public final static int tube_feed_find_more_tip = 2131828895;

  public final static int tube_feed_go_to = 2131828896;

  public final static int tube_feed_play_toast = 2131828897;

  public final static int tube_feed_watch_end = 2131828898;

  public final static int tube_feeds_detail_popup_window_entrance = 2131828899;

  public final static int tube_free_subscribe_str = 2131828900;

  public final static int tube_guide_subscribe = 2131828901;

  public final static int tube_home_hot_serials = 2131828902;

  public final static int tube_home_reload_more = 2131828903;

  public final static int tube_home_subchannel_view_all_button = 2131828904;

  public final static int tube_home_view_all_button = 2131828905;

  public final static int tube_next_episode_str = 2131828906;

  public final static int tube_offline = 2131828907;

  public final static int tube_offline_tips = 2131828908;

  public final static int tube_offline_upgrading_title = 2131828909;

  public final static int tube_popup_window_bottom_desc_subscribe = 2131828910;

  public final static int tube_popup_window_bottom_desc_subscribed = 2131828911;

  public final static int tube_private_message_switch_title = 2131828912;

  public final static int tube_rank_all_list_button = 2131828913;

  public final static int tube_rank_latest = 2131828914;

  public final static int tube_rank_rule = 2131828915;

  public final static int tube_rank_title = 2131828916;

  public final static int tube_rank_top_ranking = 2131828917;

  public final static int tube_rank_update_time = 2131828918;

  public final static int tube_search_placeholder = 2131828919;

  public final static int tube_show_more = 2131828920;

  public final static int tube_show_more_history = 2131828921;

  public final static int tube_similar_series = 2131828922;

  public final static int tube_square_all = 2131828923;

  public final static int tube_square_all_photo_count = 2131828924;

  public final static int tube_square_author_name_suffix = 2131828925;

  public final static int tube_square_cell_more_note = 2131828926;

  public final static int tube_square_cell_updated_to = 2131828927;

  public final static int tube_square_close_update_notifi_toast = 2131828928;

  public final static int tube_square_history_earlier = 2131828929;

  public final static int tube_square_history_none = 2131828930;

  public final static int tube_square_history_title = 2131828931;

  public final static int tube_square_history_today = 2131828932;

  public final static int tube_square_last_watch = 2131828933;

  public final static int tube_square_last_watch_to_latest = 2131828934;

  public final static int tube_square_mysubscription_title = 2131828935;

  public final static int tube_square_navigation_title = 2131828936;

  public final static int tube_square_never_watch = 2131828937;

  public final static int tube_square_official_guide_content = 2131828938;

  public final static int tube_square_official_guide_positive = 2131828939;

  public final static int tube_square_official_guide_title = 2131828940;

  public final static int tube_square_open_update_notifi_toast = 2131828941;

  public final static int tube_square_photo_count = 2131828942;

  public final static int tube_square_play = 2131828943;

  public final static int tube_square_select_episode = 2131828944;

  public final static int tube_square_subscribe = 2131828945;

  public final static int tube_square_subscribed = 2131828946;

  public final static int tube_square_subscription_empty = 2131828947;

  public final static int tube_square_tab_find = 2131828948;

  public final static int tube_square_tab_mine = 2131828949;

  public final static int tube_square_tab_recommend = 2131828950;

  public final static int tube_square_tab_subscribed = 2131828951;

  public final static int tube_square_unsubscribe = 2131828952;

  public final static int tube_subscribe_success = 2131828953;

  public final static int tube_tag_play = 2131828954;

  public final static int tube_tag_subscribe_count = 2131828955;

  public final static int tube_tag_view_count = 2131828956;

  /**
   * The 50 in this name is part of the identifier only. The value is 2131828957 and carries no
   * count.
   */
  public final static int tube_top_50 = 2131828957;

  public final static int tube_topic_str = 2131828958;

  public final static int tube_unsubscribe_success = 2131828959;

  public final static int tuhao_offline = 2131828960;

  public final static int tuhao_offline_open_tips = 2131828961;

  public final static int tuhao_offline_open_title = 2131828962;

  /**
   * This is the highest value in the class. Any new field should keep the rule of no shared values
   * above, because a duplicate would make two case labels in one switch fail to compile.
   */
  public final static int turn_on = 2131828963;
}
