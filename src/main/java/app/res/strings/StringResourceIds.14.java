package app.res.strings;

// String resource identifiers for message, music, moment, nearby and network texts.
public final class StringResourceIds {

    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * The compiler copies the number into each class that reads it, so a class compiled before a
     * value changed keeps the old number until it is rebuilt. Change a value only if every reader
     * is recompiled with it.
     */
    public static final int message_at_me_reminder = 0x7f111601;
    /**
     * Entries are kept in ASCII order of their names, and the values rise in the same order. The
     * first value, 0x7f111601, is the lowest; the last, 0x7f1117c7, is the highest. All of them
     * share the upper 16 bits 0x7f11 and differ only in the low 16 bits, which run from 0x1601
     * (5633) to 0x17c7 (6087). A new entry keeps both orders only if it goes between neighbours
     * whose values leave room for it.
     */
    public static final int message_begin_friends_chat = 0x7f111602;
    /**
     * Values rise, but not by one per line: 0x7f111602 is followed by 0x7f111606. An id can't be
     * found by adding one to its neighbour. Look up each name here.
     */
    public static final int message_chat_info = 0x7f111606;
    public static final int message_clear_msg_content = 0x7f111607;
    public static final int message_clear_msg_success = 0x7f111608;
    /**
     * This constant and the one above it, message_clear_msg_success, are three apart (0x...608 to
     * 0x...60b). This is another place where the table's order says nothing about how far apart
     * two values are.
     */
    public static final int message_confirm_approve_invite = 0x7f11160b;
    public static final int message_confirm_done = 0x7f11160c;
    public static final int message_create_group = 0x7f11160d;
    public static final int message_creating = 0x7f11160e;
    public static final int message_delete_and_quit = 0x7f11160f;
    public static final int message_draft = 0x7f111610;
    public static final int message_edit_group_announce = 0x7f111611;
    public static final int message_edit_group_announce_continue = 0x7f111612;
    public static final int message_edit_group_announce_did_exit = 0x7f111613;
    public static final int message_edit_group_announce_exit = 0x7f111614;
    public static final int message_edit_group_announce_own_tip = 0x7f111615;
    public static final int message_edit_group_announce_tip_get_it = 0x7f111616;
    /**
     * The step from message_edit_group_announce_tip_get_it (0x7f111616) to this entry (0x7f11161a)
     * is four. Code that loops over a numeric range between two of these constants would pass
     * numbers that no name here holds.
     */
    public static final int message_enter_group = 0x7f11161a;
    public static final int message_enter_group_name = 0x7f11161b;
    /**
     * Every value in the table is distinct, and keeping it so matters. Because these are
     * constants, they can serve as case labels. Two names with the same number in one switch would
     * not compile, and outside a switch the two names would be indistinguishable.
     */
    public static final int message_friend = 0x7f11161d;
    public static final int message_group_admin_quit_prompt = 0x7f11161e;
    public static final int message_group_announce_post = 0x7f11161f;
    public static final int message_group_announce_post_tip = 0x7f111620;
    public static final int message_group_announce_posted = 0x7f111621;
    public static final int message_group_announcement = 0x7f111622;
    public static final int message_group_announcement_clear_cancel = 0x7f111623;
    public static final int message_group_announcement_cleared = 0x7f111624;
    public static final int message_group_announcement_edit = 0x7f111625;
    public static final int message_group_announcement_finish = 0x7f111626;
    public static final int message_group_announcement_post_cancel = 0x7f111627;
    public static final int message_group_at_friend = 0x7f111628;
    public static final int message_group_member_count = 0x7f111629;
    public static final int message_group_member_title = 0x7f11162a;
    public static final int message_group_owner = 0x7f11162b;
    public static final int message_group_title_empty = 0x7f11162c;
    public static final int message_group_visible_friend = 0x7f11162d;
    public static final int message_information_card_receive_item = 0x7f11162e;
    public static final int message_information_card_receive_title = 0x7f11162f;
    public static final int message_information_card_reject_item = 0x7f111630;
    public static final int message_information_card_reject_title = 0x7f111631;
    public static final int message_invite_confirm = 0x7f111632;
    public static final int message_invite_detail = 0x7f111633;
    public static final int message_invite_number = 0x7f111634;
    public static final int message_invite_reason = 0x7f111635;
    public static final int message_limit_followed_each_other = 0x7f111636;
    public static final int message_live_summary = 0x7f111637;
    public static final int message_new_msg_prompt = 0x7f111638;
    public static final int message_no_friend = 0x7f111639;
    public static final int message_not_disturb = 0x7f11163a;
    public static final int message_not_receive_group_msg = 0x7f11163b;
    public static final int message_not_set_name = 0x7f11163c;
    public static final int message_only_group_see = 0x7f11163d;
    public static final int message_page_new = 0x7f11163e;
    public static final int message_page_read = 0x7f11163f;
    public static final int message_poke_summary = 0x7f111640;
    public static final int message_privacy = 0x7f111641;
    public static final int message_privacy_title = 0x7f111642;
    public static final int message_profile_mutual_follow = 0x7f111643;
    public static final int message_profile_my_follow = 0x7f111644;
    public static final int message_quite_group = 0x7f111645;
    public static final int message_remove = 0x7f111646;
    public static final int message_remove_member = 0x7f111647;
    public static final int message_select_group = 0x7f111648;
    public static final int message_select_group_title = 0x7f111649;
    public static final int message_sendto = 0x7f11164a;
    public static final int message_stranger = 0x7f11164b;
    public static final int message_too_short = 0x7f11164c;
    /**
     * The prefix changes from message_ to mine_ while the values keep rising by one: 0x7f11164c,
     * then 0x7f11164d. Name groups are not aligned to any boundary in the value.
     */
    public static final int mine_channels = 0x7f11164d;
    public static final int mini_share_fans_count = 0x7f11164e;
    public static final int mini_share_follower_count = 0x7f11164f;
    public static final int mini_share_photo_count = 0x7f111650;
    public static final int mini_share_play_count = 0x7f111651;
    public static final int minors_recharge_notice = 0x7f111652;
    public static final int mins_before_online = 0x7f111653;
    public static final int minute = 0x7f111654;
    public static final int mirror = 0x7f111655;
    public static final int missu = 0x7f111656;
    public static final int missu_count = 0x7f111657;
    public static final int missu_disable_hint = 0x7f111658;
    public static final int missu_guide = 0x7f111659;
    public static final int missu_guide_female = 0x7f11165a;
    public static final int missu_history = 0x7f11165b;
    public static final int missu_success_notify_female = 0x7f11165c;
    public static final int missu_success_notify_male = 0x7f11165d;
    public static final int missu_time = 0x7f11165e;
    /**
     * missued sorts after missu_time because '_' (0x5F) comes before 'e' (0x65) in ASCII. The same
     * byte order is used throughout, not a case-folded or locale order.
     */
    public static final int missued = 0x7f11165f;
    public static final int mix_total_duration = 0x7f111660;
    public static final int mobile_network_problems = 0x7f111661;
    public static final int model_loading;
    public static final int moment_activity_publish = 0x7f111663;
    public static final int moment_delete_photo_hint = 0x7f111664;
    public static final int moment_firstday_useingkwai = 0x7f111665;
    public static final int moment_for_sending = 0x7f111666;
    public static final int moment_image_save_failed = 0x7f111667;
    public static final int moment_image_saved = 0x7f111668;
    public static final int moment_imageloading_retry = 0x7f111669;
    public static final int moment_month = 0x7f11166a;
    public static final int moment_month_day = 0x7f11166b;
    public static final int moment_nearby = 0x7f11166c;
    public static final int moment_nearby_desc = 0x7f11166d;
    public static final int moment_product_suffix = 0x7f11166e;
    public static final int moment_register_day = 0x7f11166f;
    public static final int moment_save_image = 0x7f111670;
    public static final int moment_send_immediately = 0x7f111671;
    public static final int moment_square = 0x7f111672;
    public static final int moment_square_introduce = 0x7f111673;
    public static final int moment_tip_follow_title = 0x7f111674;
    public static final int moment_today = 0x7f111675;
    public static final int moment_topic_choose_tip = 0x7f111676;
    public static final int more = 0x7f111677;
    public static final int more_operaion_guide_tips = 0x7f111678;
    public static final int more_operation_tip = 0x7f111679;
    public static final int more_panel_not_interest = 0x7f11167a;
    public static final int more_panel_same_frame = 0x7f11167b;
    public static final int more_seconds_get_award_so_more = 0x7f11167c;
    public static final int more_share_options = 0x7f11167d;
    public static final int more_suggested_users = 0x7f11167e;
    public static final int more_text = 0x7f11167f;
    public static final int more_videos_posted = 0x7f111680;
    public static final int movie_build_err = 0x7f111681;
    public static final int movie_building = 0x7f111682;
    public static final int movie_prepare = 0x7f111683;
    public static final int msg_privacy_tips_followed = 0x7f111684;
    public static final int msg_privacy_tips_followed_each_other = 0x7f111685;
    public static final int msg_recall = 0x7f111686;
    public static final int msg_type_emoticon = 0x7f111687;

    /**
     * The values around this entry jump. msg_type_emoticon is 0x7f111687 and this is 0x7f111689.
     * The next entry, multi_parts_separator, is 0x7f1116aa, 0x21 (33) higher than this one.
     */
    public static final int mtrl_chip_close_icon_content_description = 0x7f111689;

    /**
     * multi_parts_separator sorts before multigame_cancel_limit because '_' (0x5F) precedes 'g'
     * (0x67). For the same reason multi_transition_video_duration_limit, at the next value, also
     * precedes the multigame_ entries.
     */
    public static final int multi_parts_separator = 0x7f1116aa;
    public static final int multi_transition_video_duration_limit = 0x7f1116ab;
    public static final int multigame_cancel_limit = 0x7f1116ac;
    public static final int multigame_setting_voice = 0x7f1116ad;
    public static final int multigame_speak = 0x7f1116ae;
    public static final int multigame_speak_disable = 0x7f1116af;
    public static final int multigame_speak_press = 0x7f1116b0;
    public static final int multigame_userview_offline = 0x7f1116b1;
    public static final int multiwindow_size_limited = 0x7f1116b2;
    /**
     * The music_ entries run from here to music_withdraw, at 0x7f1116b3 through 0x7f111733. That
     * is 0x80 (128) values, each one higher than the last.
     */
    public static final int music = 0x7f1116b3;
    public static final int music_accompaniment = 0x7f1116b4;
    public static final int music_background = 0x7f1116b5;
    public static final int music_can_not_use_tips = 0x7f1116b6;
    public static final int music_cannot_use_for_no_space = 0x7f1116b7;
    public static final int music_favorite_channel_name = 0x7f1116b8;
    public static final int music_feed_original_flag = 0x7f1116b9;
    public static final int music_kara = 0x7f1116ba;
    public static final int music_local = 0x7f1116bb;
    public static final int music_mine_navigation_title = 0x7f1116bc;
    public static final int music_not_download = 0x7f1116bd;
    public static final int music_notify_v1 = 0x7f1116be;
    public static final int music_offline = 0x7f1116bf;
    public static final int music_offline_alert = 0x7f1116c0;
    public static final int music_online = 0x7f1116c1;
    public static final int music_original_sound = 0x7f1116c2;
    public static final int music_panel_collect_animation_plus_one = 0x7f1116c3;
    public static final int music_part = 0x7f1116c4;
    public static final int music_photo_count = 0x7f1116c5;
    public static final int music_playscript_cell_demo = 0x7f1116c6;
    public static final int music_playscript_cell_post = 0x7f1116c7;
    public static final int music_playscript_cell_sound_track = 0x7f1116c8;
    public static final int music_playscript_cell_use_music = 0x7f1116c9;
    public static final int music_playscript_list_title = 0x7f1116ca;
    public static final int music_playscript_tag_creation = 0x7f1116cb;
    public static final int music_playscript_tag_more = 0x7f1116cc;
    public static final int music_radio_channel_title = 0x7f1116cd;
    public static final int music_radio_show_product = 0x7f1116ce;
    public static final int music_record = 0x7f1116cf;
    public static final int music_record_max_duration_tip = 0x7f1116d0;
    public static final int music_sheet_square_more_channel = 0x7f1116d1;
    public static final int music_sheet_square_selected_channel = 0x7f1116d2;
    public static final int music_sheet_square_title = 0x7f1116d3;
    public static final int music_sheet_tag_favor = 0x7f1116d4;
    public static final int music_sheet_tag_has_favored = 0x7f1116d5;
    /**
     * music_station sorts before its longer music_station_ names because a string that is a prefix
     * of another sorts first.
     */
    public static final int music_station = 0x7f1116d6;
    public static final int music_station_add_sidebar_entry = 0x7f1116d7;
    public static final int music_station_all_live_segment = 0x7f1116d8;
    public static final int music_station_all_live_snippets = 0x7f1116d9;
    public static final int music_station_barrage_off = 0x7f1116da;
    public static final int music_station_barrage_on = 0x7f1116db;
    public static final int music_station_cancel = 0x7f1116dc;
    public static final int music_station_close_nearby_cancel = 0x7f1116dd;
    public static final int music_station_close_nearby_closed = 0x7f1116de;
    public static final int music_station_close_nearby_confirm = 0x7f1116df;
    public static final int music_station_close_nearby_subtitle = 0x7f1116e0;
    public static final int music_station_close_nearby_title = 0x7f1116e1;
    public static final int music_station_danmaku_label = 0x7f1116e2;
    public static final int music_station_dislike_success = 0x7f1116e3;
    public static final int music_station_display_count_format = 0x7f1116e4;
    public static final int music_station_entry_title = 0x7f1116e5;
    public static final int music_station_follo_guide_unfollow = 0x7f1116e6;
    public static final int music_station_go_look_reco = 0x7f1116e7;
    public static final int music_station_home_fold_living_desc = 0x7f1116e8;
    public static final int music_station_home_fold_recent_play_desc = 0x7f1116e9;
    public static final int music_station_home_fold_reco_desc = 0x7f1116ea;
    public static final int music_station_hot_music_recomend_title = 0x7f1116eb;
    public static final int music_station_join_title_plan_b = 0x7f1116ec;
    public static final int music_station_karaoke_dute = 0x7f1116ed;
    public static final int music_station_lab_guide_toast = 0x7f1116ee;
    public static final int music_station_leave_guide_confirm_op_two = 0x7f1116ef;
    public static final int music_station_like = 0x7f1116f0;
    public static final int music_station_live_part_count = 0x7f1116f1;
    public static final int music_station_live_part_count_format = 0x7f1116f2;
    public static final int music_station_live_union_recommand = 0x7f1116f3;
    public static final int music_station_more_action_help = 0x7f1116f4;
    public static final int music_station_more_action_like = 0x7f1116f5;
    public static final int music_station_more_channel = 0x7f1116f6;
    public static final int music_station_my_live_segment = 0x7f1116f7;
    public static final int music_station_my_works = 0x7f1116f8;
    public static final int music_station_nearby_default_channelname = 0x7f1116f9;
    public static final int music_station_nearby_play = 0x7f1116fa;
    public static final int music_station_nearby_view = 0x7f1116fb;
    public static final int music_station_no_follower_post = 0x7f1116fc;
    public static final int music_station_no_like_muic = 0x7f1116fd;
    public static final int music_station_no_more = 0x7f1116fe;
    public static final int music_station_opened_by_lab_tips = 0x7f1116ff;
    public static final int music_station_personal_aggregate = 0x7f111700;
    public static final int music_station_personal_like_product = 0x7f111701;
    public static final int music_station_personal_like_title = 0x7f111702;
    public static final int music_station_personal_no_like = 0x7f111703;
    public static final int music_station_personal_play_all = 0x7f111704;
    public static final int music_station_personal_play_random = 0x7f111705;
    public static final int music_station_personal_product_count = 0x7f111706;
    public static final int music_station_personal_product_title = 0x7f111707;
    public static final int music_station_product_count_format = 0x7f111708;
    public static final int music_station_recent_live_empty_desc = 0x7f111709;
    public static final int music_station_recent_live_living_title = 0x7f11170a;
    public static final int music_station_recent_live_reco_follow = 0x7f11170b;
    public static final int music_station_recent_live_reco_title = 0x7f11170c;
    public static final int music_station_recent_live_title = 0x7f11170d;
    public static final int music_station_recommend = 0x7f11170e;
    public static final int music_station_record_apply = 0x7f11170f;
    public static final int music_station_sidebar_guide1 = 0x7f111710;
    public static final int music_station_sidebar_guide2 = 0x7f111711;
    public static final int music_station_sidebar_guide3 = 0x7f111712;
    public static final int music_station_singer_album_tips = 0x7f111713;
    public static final int music_station_tab_live = 0x7f111714;
    public static final int music_station_tab_video = 0x7f111715;
    public static final int music_station_top_bar_barrage_close = 0x7f111716;
    public static final int music_station_top_bar_barrage_open = 0x7f111717;
    /**
     * The _v2_ entries sit among the other music_station_ names purely by ASCII order: 'v' comes
     * after 't' in music_station_top_bar_barrage_open. Their place here follows from spelling
     * alone.
     */
    public static final int music_station_v2_home = 0x7f111718;
    public static final int music_station_v2_home_following = 0x7f111719;
    public static final int music_station_v2_home_like = 0x7f11171a;
    public static final int music_station_v2_home_mine = 0x7f11171b;
    public static final int music_station_v2_home_recently = 0x7f11171c;
    public static final int music_station_v2_video = 0x7f11171d;
    public static final int music_station_watch_reco = 0x7f11171e;
    public static final int music_tag_all_photos_title = 0x7f11171f;
    public static final int music_tag_author_suffix = 0x7f111720;
    public static final int music_tag_collect = 0x7f111721;
    public static final int music_tag_i_want_sing = 0x7f111722;
    public static final int music_tag_record_video = 0x7f111723;
    public static final int music_tag_related_soundtrack = 0x7f111724;
    public static final int music_tag_similar_music = 0x7f111725;
    public static final int music_tag_soundtrack_author_suffix = 0x7f111726;
    public static final int music_tag_works_all = 0x7f111727;
    public static final int music_tag_works_count_suffix = 0x7f111728;
    public static final int music_trim_artist_all_music = 0x7f111729;
    public static final int music_trim_edit_use = 0x7f11172a;
    public static final int music_trim_record_use = 0x7f11172b;
    public static final int music_trim_repick = 0x7f11172c;
    public static final int music_trim_repick_tag = 0x7f11172d;
    public static final int music_trim_view_photo = 0x7f11172e;
    public static final int music_upload_rule_link = 0x7f11172f;
    public static final int music_used_count = 0x7f111730;
    public static final int music_used_tab = 0x7f111731;
    public static final int music_voice = 0x7f111732;
    public static final int music_withdraw = 0x7f111733;
    /**
     * musician_songs follows music_withdraw because '_' (0x5F) sorts before 'i' (0x69). That is
     * also why all music_ names come before musician_ and musicstation_.
     */
    public static final int musician_songs = 0x7f111734;
    public static final int musician_songs_count = 0x7f111735;
    /**
     * musicstation_ names are a separate group from the music_station_ names above, with values
     * 0x7f111736 to 0x7f111738. They are distinct constants, not aliases of the earlier ones.
     */
    public static final int musicstation_close_nearby = 0x7f111736;
    public static final int musicstation_feedback = 0x7f111737;
    public static final int musicstation_open_nearby = 0x7f111738;
    public static final int mutual_friends = 0x7f111739;
    public static final int my_bill = 0x7f11173a;
    public static final int my_followed_people = 0x7f11173b;
    public static final int my_likes = 0x7f11173c;
    /**
     * my_qr_code_subtitle and the three entries after it spell the same word two ways,
     * my_qr_code_, my_qrcode and myqrcode_. Each spelling is its own constant with its own value.
     * Code that refers to one doesn't get another.
     */
    public static final int my_qr_code_subtitle = 0x7f11173d;
    public static final int my_qrcode = 0x7f11173e;
    public static final int my_wallet = 0x7f11173f;
    public static final int myqrcode_description = 0x7f111740;
    /**
     * n24 sorts before n_comments because '2' (0x32) comes before '_' (0x5F). Its value,
     * 0x7f111741, is one below n_comments at 0x7f111742.
     */
    public static final int n24 = 0x7f111741;
    public static final int n_comments = 0x7f111742;
    public static final int n_files_deleted = 0x7f111743;
    public static final int n_likes = 0x7f111744;
    public static final int n_minutes_later = 0x7f111745;
    public static final int n_photos_required = 0x7f111746;
    public static final int n_played = 0x7f111747;
    public static final int n_played_image = 0x7f111748;
    public static final int n_seconds_later = 0x7f111749;
    public static final int n_views = 0x7f11174a;
    public static final int n_works = 0x7f11174b;
    /**
     * name follows n_works because 'a' (0x61) sorts after '_' (0x5F). The plain words name and
     * nearby sit at their ASCII places, not ahead of the n_ entries.
     */
    public static final int name = 0x7f11174c;
    public static final int name_or_id_invalid = 0x7f11174d;
    public static final int nasa_atlas_slide_left_to_switch_photo = 0x7f11174e;
    public static final int nasa_click_screen_to_close_atlas_photo = 0x7f11174f;
    public static final int nasa_click_screen_to_open_atlas_photo = 0x7f111750;
    public static final int nasa_click_screen_to_open_long_photo = 0x7f111751;
    public static final int nasa_comment_say_something = 0x7f111752;
    public static final int nasa_save_to_album = 0x7f111753;
    public static final int nasa_slide_thumbnail_to_fast_switch = 0x7f111754;
    public static final int nasa_special_focus_fast = 0x7f111755;
    /**
     * The nearby_ entries run from here through nearby_wire_wait_for_calling, at 0x7f111756 to
     * 0x7f1117b5. That is 0x5f (95) values, each one above the last, the largest run of one prefix
     * in this table.
     */
    public static final int nearby = 0x7f111756;
    public static final int nearby_city_roam = 0x7f111757;
    public static final int nearby_national_activity_end = 0x7f111758;
    public static final int nearby_national_activity_time = 0x7f111759;
    public static final int nearby_national_check_now = 0x7f11175a;
    public static final int nearby_national_city_panel_title = 0x7f11175b;
    public static final int nearby_national_city_unchangeable = 0x7f11175c;
    public static final int nearby_national_dimension_door = 0x7f11175d;
    public static final int nearby_national_dream_city = 0x7f11175e;
    public static final int nearby_national_dream_city_fund = 0x7f11175f;
    public static final int nearby_national_get_now = 0x7f111760;
    public static final int nearby_national_guide_dialog_describe = 0x7f111761;
    public static final int nearby_national_known = 0x7f111762;
    public static final int nearby_national_my_dream_city = 0x7f111763;
    public static final int nearby_national_network_retry = 0x7f111764;
    public static final int nearby_national_see_you = 0x7f111765;
    public static final int nearby_national_shake_fund = 0x7f111766;
    public static final int nearby_national_today_times = 0x7f111767;
    public static final int nearby_subcategory_live = 0x7f111768;
    public static final int nearby_subcategory_people = 0x7f111769;
    public static final int nearby_subcategory_title_8 = 0x7f11176a;
    public static final int nearby_user_age = 0x7f11176b;
    public static final int nearby_user_gender_filter_all = 0x7f11176c;
    public static final int nearby_user_gender_filter_female = 0x7f11176d;
    public static final int nearby_user_gender_filter_male = 0x7f11176e;
    public static final int nearby_user_gender_filter_title = 0x7f11176f;
    /**
     * This entry and the greeted entries below it are ordered by spelling only. greet_ sorts
     * before greeted because '_' (0x5F) precedes 'e' (0x65).
     */
    public static final int nearby_user_greet_limit_toast = 0x7f111770;
    public static final int nearby_user_greeted = 0x7f111771;
    public static final int nearby_user_greeted_failed_toast = 0x7f111772;
    public static final int nearby_user_greeted_success = 0x7f111773;
    public static final int nearby_user_greeted_toast = 0x7f111774;
    public static final int nearby_user_no_more_detail = 0x7f111775;
    public static final int nearby_user_pic_num = 0x7f111776;
    public static final int nearby_user_say_hi = 0x7f111777;
    public static final int nearby_user_say_something = 0x7f111778;
    public static final int nearby_wire_certification_account_status = 0x7f111779;
    public static final int nearby_wire_certification_adult = 0x7f11177a;
    public static final int nearby_wire_certification_conditions = 0x7f11177b;
    public static final int nearby_wire_certification_reported_times = 0x7f11177c;
    public static final int nearby_wire_certification_satisfied = 0x7f11177d;
    public static final int nearby_wire_certification_title = 0x7f11177e;
    public static final int nearby_wire_certification_toggle = 0x7f11177f;
    public static final int nearby_wire_certification_unsatisfied = 0x7f111780;
    public static final int nearby_wire_certification_verified = 0x7f111781;
    public static final int nearby_wire_certification_verify = 0x7f111782;
    public static final int nearby_wire_certification_violation_rate = 0x7f111783;
    public static final int nearby_wire_connecting_couple_scene = 0x7f111784;
    public static final int nearby_wire_connecting_quit_connection = 0x7f111785;
    public static final int nearby_wire_connecting_scene = 0x7f111786;
    public static final int nearby_wire_connecting_switch_camera = 0x7f111787;
    public static final int nearby_wire_connection_cancel_connection = 0x7f111788;
    public static final int nearby_wire_connection_matching_for_you = 0x7f111789;
    public static final int nearby_wire_connection_will_begin = 0x7f11178a;
    public static final int nearby_wire_end_applied = 0x7f11178b;
    public static final int nearby_wire_end_apply_attention = 0x7f11178c;
    public static final int nearby_wire_end_connection_time_length = 0x7f11178d;
    public static final int nearby_wire_end_continue_connection = 0x7f11178e;
    public static final int nearby_wire_end_do_not_like_ta = 0x7f11178f;
    public static final int nearby_wire_end_interested_can_apply_attention = 0x7f111790;
    public static final int nearby_wire_end_report_reason_choose = 0x7f111791;
    public static final int nearby_wire_func_unavailable = 0x7f111792;
    public static final int nearby_wire_game_cancel_invite = 0x7f111793;
    public static final int nearby_wire_game_ta_invite_you_play = 0x7f111794;
    public static final int nearby_wire_game_waitting_for_accept = 0x7f111795;
    public static final int nearby_wire_guide_expect_chat = 0x7f111796;
    public static final int nearby_wire_guide_expect_hobbies = 0x7f111797;
    public static final int nearby_wire_guide_expect_love = 0x7f111798;
    public static final int nearby_wire_guide_expect_new_friend = 0x7f111799;
    public static final int nearby_wire_guide_expect_play = 0x7f11179a;
    public static final int nearby_wire_guide_start_wire = 0x7f11179b;
    public static final int nearby_wire_guide_title_expect = 0x7f11179c;
    public static final int nearby_wire_guide_title_friend = 0x7f11179d;
    public static final int nearby_wire_guide_title_wire = 0x7f11179e;
    public static final int nearby_wire_music_play_conflict = 0x7f11179f;
    public static final int nearby_wire_other_loading_tip = 0x7f1117a0;
    public static final int nearby_wire_pending_rule = 0x7f1117a1;
    public static final int nearby_wire_pending_start_wire = 0x7f1117a2;
    public static final int nearby_wire_pending_view_rule = 0x7f1117a3;
    public static final int nearby_wire_switch_to_video = 0x7f1117a4;
    public static final int nearby_wire_switch_to_voice = 0x7f1117a5;
    public static final int nearby_wire_timeout = 0x7f1117a6;
    public static final int nearby_wire_toast_account_abnormal = 0x7f1117a7;
    public static final int nearby_wire_toast_at_least_select_one = 0x7f1117a8;
    public static final int nearby_wire_toast_connect_fail_check_network = 0x7f1117a9;
    public static final int nearby_wire_toast_connection_end = 0x7f1117aa;
    public static final int nearby_wire_toast_not_in_open_time = 0x7f1117ab;
    public static final int nearby_wire_toast_only_adult_can_use = 0x7f1117ac;
    public static final int nearby_wire_toast_pair_cancel_invite = 0x7f1117ad;
    public static final int nearby_wire_toast_pair_leave = 0x7f1117ae;
    public static final int nearby_wire_toast_pair_reject_invite = 0x7f1117af;
    public static final int nearby_wire_toast_please_continue_post = 0x7f1117b0;
    public static final int nearby_wire_toast_please_verify_first = 0x7f1117b1;
    public static final int nearby_wire_toast_report_too_many = 0x7f1117b2;
    public static final int nearby_wire_toast_satisfy_above_can_connection = 0x7f1117b3;
    public static final int nearby_wire_toast_submit_success = 0x7f1117b4;
    public static final int nearby_wire_wait_for_calling = 0x7f1117b5;
    /**
     * The prefix changes from nearby_ to nebula_ with no jump in value: 0x7f1117b5 is followed by
     * 0x7f1117b6.
     */
    public static final int nebula_hot_live_end_title = 0x7f1117b6;
    public static final int nebula_hot_live_play_next = 0x7f1117b7;
    public static final int nebula_hot_live_watch_count = 0x7f1117b8;
    /**
     * The last nebula_ entry has value 0x7f1117b9. The next entry, need_close_curr_sandeago, is
     * 0x7f1117bb, so one step is two rather than one.
     */
    public static final int nebula_inspire_ad_close_alert_give_up = 0x7f1117b9;

    /**
     * need_close_curr_sandeago is 0x7f1117bb and need_select_gender below it is 0x7f1117bd, again
     * two apart. After that, negative_feed_back_do_not_know_author at 0x7f1117be resumes steps of
     * one.
     */
    public static final int need_close_curr_sandeago = 0x7f1117bb;

    /**
     * need_select_gender precedes the negative_ names because 'd' (0x64) sorts before 'g' (0x67)
     * at the fourth letter.
     */
    public static final int need_select_gender = 0x7f1117bd;

    /**
     * The negative_ group covers 0x7f1117be to 0x7f1117c3, six consecutive values, one per line.
     */
    public static final int negative_feed_back_do_not_know_author = 0x7f1117be;
    public static final int negative_feed_back_friend_circle_author = 0x7f1117bf;
    public static final int negative_feed_back_live_square_author = 0x7f1117c0;
    public static final int negative_feed_back_live_square_live = 0x7f1117c1;
    public static final int negative_gift = 0x7f1117c2;
    public static final int negative_remove_frequent_user_content = 0x7f1117c3;
    /**
     * network_error and network_error_and_try_agin_later hold different values, 0x7f1117c4 and
     * 0x7f1117c5. Each name resolves to its own number, whatever the text behind it.
     */
    public static final int network_error = 0x7f1117c4;
    public static final int network_error_and_try_agin_later = 0x7f1117c5;
    public static final int network_failed_tip;

    /**
     * network_status_tip holds 0x7f1117c7, the highest value in this table. Any entry added after
     * it in name order needs a value above 0x7f1117c7 to keep values rising with names.
     */
    public static final int network_status_tip = 0x7f1117c7;

}
