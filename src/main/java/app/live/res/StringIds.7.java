package app.live.res;

/**
 * Constant IDs for string resources.
 */
public final class StringIds {
  /**
   * Each value is a compile-time constant, so javac copies the number into every class that reads
   * it. A class built against an old value keeps that old number until it is recompiled as well.
   * Because the values are constant expressions, they can also serve as switch case labels. No two
   * names may share a value, or both would resolve to the same string. The names are listed in
   * character-code order, and each value is one more than the one before, except at the gaps
   * marked below.
   */
  public static final int ksim_merchant_questions_guide = 2131823508;
  public static final int ksim_message_say_hi = 2131823509;
  public static final int ksim_msg_cannot_resend_tips = 2131823510;
  public static final int ksim_msg_has_deleted = 2131823511;
  public static final int ksim_msg_image_processing_tips = 2131823512;
  public static final int ksim_msg_share_photo_reply = 2131823513;
  public static final int ksim_msg_video_processing_tips = 2131823514;
  public static final int ksim_nearby_groups_create = 2131823515;
  public static final int ksim_nearby_groups_creation_tip = 2131823516;
  public static final int ksim_nearby_groups_empty = 2131823517;
  public static final int ksim_nearby_groups_empty_tip = 2131823518;
  public static final int ksim_nearby_groups_recommend = 2131823519;
  public static final int ksim_nearby_groups_title = 2131823520;
  public static final int ksim_online = 2131823521;
  public static final int ksim_online_hour_ago = 2131823522;
  public static final int ksim_online_mins_ago = 2131823523;
  public static final int ksim_online_today = 2131823524;
  public static final int ksim_order = 2131823525;
  public static final int ksim_order_address = 2131823526;
  public static final int ksim_order_consignee = 2131823527;
  public static final int ksim_order_phone = 2131823528;
  public static final int ksim_order_remarks = 2131823529;
  public static final int ksim_permission_denied = 2131823530;
  public static final int ksim_receive_customer_msg = 2131823531;
  public static final int ksim_say_hello_to_everyone = 2131823532;
  public static final int ksim_say_hi_to_stranger_notice = 2131823533;
  public static final int ksim_set_join_group_threshold = 2131823534;
  public static final int ksim_shoot_follow_each_other_tips = 2131823535;
  public static final int ksim_show_my_group = 2131823536;
  public static final int ksim_start_game = 2131823537;
  public static final int ksim_start_game_tip_admin = 2131823538;
  public static final int ksim_start_game_tip_member = 2131823539;
  public static final int ksim_tag_friends = 2131823540;
  public static final int ksim_target_msg_unread = 2131823541;
  public static final int ksim_unsupported_game_version = 2131823542;
  public static final int ksim_web_api_msg_30021 = 2131823543;
  public static final int ksim_welcome_ask_for_photo = 2131823544;
  public static final int ksim_welcome_constellation = 2131823545;
  public static final int ksim_welcome_game = 2131823546;
  public static final int ksim_welcome_hometown = 2131823547;
  public static final int ksim_welcome_homework = 2131823548;
  public static final int ksim_welcome_is_single = 2131823549;
  public static final int ksim_welcome_kwai_works = 2131823550;
  public static final int ksim_welcome_pets = 2131823551;
  public static final int ksim_welcome_sing = 2131823552;
  public static final int ksim_welcome_tv = 2131823553;
  public static final int kslive_anchor_more_countdown_rest_mins = 2131823554;
  public static final int kslive_anchor_more_game_guide_remmend = 2131823555;
  public static final int kslive_anchor_more_riddle_amount_alert = 2131823556;
  public static final int kslive_anchor_more_riddle_detail_label = 2131823557;
  public static final int kslive_anchor_more_riddle_endtips = 2131823558;
  public static final int kslive_anchor_more_riddle_game_guide = 2131823559;
  public static final int kslive_anchor_more_riddle_maxlength = 2131823560;
  public static final int kslive_anchor_more_view_riddle_title = 2131823561;
  public static final int kslive_anchor_riddle_answer = 2131823562;
  public static final int kslive_anchor_riddle_in_riddling = 2131823563;
  public static final int kslive_anchour_riddle_immediately_stop = 2131823564;
  public static final int kslive_audience_riddle_bottom_tips = 2131823565;
  public static final int kslive_audience_riddle_remindtips = 2131823566;
  public static final int kslive_during_pk_disable_chat_room = 2131823567;
  public static final int kslive_nolonger_match_the_anchor = 2131823568;
  public static final int kslive_riddle_audience_bonuscoin = 2131823569;
  public static final int kslive_riddle_corrected_user_count = 2131823570;
  public static final int kslive_riddle_ended_in_statistics = 2131823571;
  public static final int kslive_riddle_game_over_tips = 2131823572;
  /**
   * These three names sort as text, not by the number of minutes. So 10mins gets 2131823573, 2mins
   * gets 2131823574 and 5mins gets 2131823575. Code that picks one of them by minute count must
   * name each constant; adding an offset to a base value would return the wrong entry.
   */
  public static final int kslive_riddle_minute_game_10mins = 2131823573;
  public static final int kslive_riddle_minute_game_2mins = 2131823574;
  public static final int kslive_riddle_minute_game_5mins = 2131823575;
  public static final int ksthanos_music_original_sound = 2131823576;
  /**
   * The bare name sorts ahead of every name that extends it, so it holds the lowest value of that
   * group, 2131823577.
   */
  public static final int ktv = 2131823577;
  public static final int ktv_15s_finish_toast = 2131823578;
  /**
   * This name sorts before the lowercase entries that follow because uppercase letters come before
   * lowercase ones in character order. Its value is therefore 2131823579, lower than that of the
   * name that follows.
   */
  public static final int ktv_I_want_sing = 2131823579;
  public static final int ktv_add_cover = 2131823580;
  public static final int ktv_at_last_3s = 2131823581;
  public static final int ktv_audio_bathroom = 2131823582;
  public static final int ktv_audio_bright = 2131823583;
  public static final int ktv_audio_deep = 2131823584;
  public static final int ktv_audio_demon = 2131823585;
  public static final int ktv_audio_demoniac = 2131823586;
  public static final int ktv_audio_mode_tab = 2131823587;
  public static final int ktv_audio_phonograph = 2131823588;
  public static final int ktv_audio_psychedelic = 2131823589;
  public static final int ktv_audio_room = 2131823590;
  public static final int ktv_audio_theater = 2131823591;
  public static final int ktv_audio_tone = 2131823592;
  public static final int ktv_category = 2131823593;
  public static final int ktv_channel_title_chorus = 2131823594;
  public static final int ktv_channel_title_popular = 2131823595;
  public static final int ktv_channel_title_soar = 2131823596;
  public static final int ktv_channel_title_theme = 2131823597;
  public static final int ktv_choose_accompany = 2131823598;
  public static final int ktv_choose_img_first = 2131823599;
  public static final int ktv_clip_min = 2131823600;
  /**
   * The two range entries sit next to each other at 2131823601 and 2131823602. Code that steps
   * from the first to the second by adding one holds only while no other name sorts between them.
   */
  public static final int ktv_clip_range_1 = 2131823601;
  public static final int ktv_clip_range_2 = 2131823602;
  public static final int ktv_clip_song_min_duration_tips = 2131823603;
  public static final int ktv_complete_record = 2131823604;
  public static final int ktv_complete_record_dialog_title = 2131823605;
  public static final int ktv_coved_count = 2131823606;
  public static final int ktv_coved_count_no_friend = 2131823607;
  public static final int ktv_detail_sing_rank = 2131823608;
  public static final int ktv_downloading = 2131823609;
  public static final int ktv_duet = 2131823610;
  public static final int ktv_duet_billboard = 2131823611;
  public static final int ktv_duet_headset_tip = 2131823612;
  public static final int ktv_duet_hint_for_a = 2131823613;
  public static final int ktv_duet_hint_for_b = 2131823614;
  public static final int ktv_duet_join = 2131823615;
  public static final int ktv_duet_join_short = 2131823616;
  public static final int ktv_duet_mode_change_to_duet = 2131823617;
  public static final int ktv_duet_mode_change_to_solo = 2131823618;
  public static final int ktv_duet_sing_music_with = 2131823619;
  public static final int ktv_duet_sing_with = 2131823620;
  public static final int ktv_duet_solo = 2131823621;
  public static final int ktv_duet_total_sang = 2131823622;
  public static final int ktv_duet_wait_for_you = 2131823623;
  public static final int ktv_edit_change_cover = 2131823624;
  public static final int ktv_edit_exit = 2131823625;
  public static final int ktv_edit_no_save = 2131823626;
  public static final int ktv_edit_quit_cancel = 2131823627;
  public static final int ktv_edit_quit_retry = 2131823628;
  /**
   * The plain name and the name ending in 2 are consecutive at 2131823629 and 2131823630. The
   * suffixed name sorts after the plain one because the plain name is its prefix.
   */
  public static final int ktv_edit_s_text = 2131823629;
  public static final int ktv_edit_s_text2 = 2131823630;
  public static final int ktv_edit_save_local = 2131823631;
  public static final int ktv_edit_save_text = 2131823632;
  public static final int ktv_edit_sing_again = 2131823633;
  public static final int ktv_edit_volumn = 2131823634;
  public static final int ktv_editor = 2131823635;
  public static final int ktv_editor_echo = 2131823636;
  public static final int ktv_editor_effect_banana = 2131823637;
  public static final int ktv_editor_effect_chorus = 2131823638;
  public static final int ktv_editor_effect_classic = 2131823639;
  public static final int ktv_editor_effect_echo = 2131823640;
  public static final int ktv_editor_effect_electronic = 2131823641;
  public static final int ktv_editor_effect_ethereal = 2131823642;
  public static final int ktv_editor_effect_loli = 2131823643;
  public static final int ktv_editor_effect_oldradio = 2131823644;
  public static final int ktv_editor_effect_pleasent = 2131823645;
  public static final int ktv_editor_effect_popular = 2131823646;
  public static final int ktv_editor_effect_reverb = 2131823647;
  public static final int ktv_editor_effect_robet = 2131823648;
  public static final int ktv_editor_effect_superstar = 2131823649;
  public static final int ktv_editor_effect_thick = 2131823650;
  public static final int ktv_editor_effect_uncle = 2131823651;
  public static final int ktv_editor_offset = 2131823652;
  public static final int ktv_editor_volumn_accompany = 2131823653;
  public static final int ktv_editor_volumn_record = 2131823654;
  public static final int ktv_effect_noise = 2131823655;
  public static final int ktv_empty_used_melody = 2131823656;
  public static final int ktv_finish_record_confirm = 2131823657;
  public static final int ktv_have_duet_with = 2131823658;
  public static final int ktv_headset_unplugged_alert = 2131823659;
  public static final int ktv_live_effect_bass = 2131823660;
  public static final int ktv_live_effect_bath = 2131823661;
  public static final int ktv_live_effect_mic = 2131823662;
  public static final int ktv_live_music_voice_key = 2131823663;
  public static final int ktv_load_fail_retry = 2131823664;
  public static final int ktv_melody_mode_tip = 2131823665;
  public static final int ktv_melody_selection_duet = 2131823666;
  public static final int ktv_melody_selection_free = 2131823667;
  public static final int ktv_melody_selection_full = 2131823668;
  public static final int ktv_melody_selection_hot = 2131823669;
  public static final int ktv_min_duration_for_game = 2131823670;
  public static final int ktv_mode_mv = 2131823671;
  public static final int ktv_no_karaoke_photos_nearby = 2131823672;
  public static final int ktv_nobody_sings_this_song = 2131823673;
  public static final int ktv_nobody_sings_this_song_short = 2131823674;
  public static final int ktv_play_back_hint = 2131823675;
  public static final int ktv_playback = 2131823676;
  public static final int ktv_quit_comfirm = 2131823677;
  public static final int ktv_rank_cover_star = 2131823678;
  public static final int ktv_rank_daily = 2131823679;
  public static final int ktv_rank_daily_num = 2131823680;
  /**
   * The three dialog texts hold the consecutive values 2131823681, 2131823682 and 2131823683.
   * Adding 0, 1 or 2 to the first one reaches each of them only while no other name sorts between
   * them.
   */
  public static final int ktv_rank_dialog_text1 = 2131823681;
  public static final int ktv_rank_dialog_text2 = 2131823682;
  public static final int ktv_rank_dialog_text3 = 2131823683;
  public static final int ktv_rank_duet_num = 2131823684;
  public static final int ktv_rank_empty = 2131823685;
  public static final int ktv_rank_follow = 2131823686;
  public static final int ktv_rank_got_it = 2131823687;
  public static final int ktv_rank_no_sing = 2131823688;
  public static final int ktv_rank_not_in_rank = 2131823689;
  public static final int ktv_rank_rules = 2131823690;
  public static final int ktv_rank_rules_v2 = 2131823691;
  public static final int ktv_rank_sing_again = 2131823692;
  public static final int ktv_rank_singer_count = 2131823693;
  public static final int ktv_rank_singing_count = 2131823694;
  public static final int ktv_rank_want_sing = 2131823695;
  public static final int ktv_rank_weekly = 2131823696;
  public static final int ktv_rank_weekly_num = 2131823697;
  public static final int ktv_record_more = 2131823698;
  public static final int ktv_recording = 2131823699;
  public static final int ktv_recording_quit_confirm = 2131823700;
  public static final int ktv_recored_mv = 2131823701;
  public static final int ktv_remove_fail = 2131823702;
  public static final int ktv_retry = 2131823703;
  public static final int ktv_retry_confirm = 2131823704;
  public static final int ktv_score_encourage_hint = 2131823705;
  public static final int ktv_selection_end = 2131823706;
  public static final int ktv_selection_start = 2131823707;
  public static final int ktv_share_guide_friend = 2131823708;
  public static final int ktv_share_guide_normal_text = 2131823709;
  public static final int ktv_share_guide_private = 2131823710;
  public static final int ktv_share_guide_s_text = 2131823711;
  public static final int ktv_share_guide_saved = 2131823712;
  public static final int ktv_show_score_detail = 2131823713;
  public static final int ktv_sing_one_person = 2131823714;
  public static final int ktv_singing_nearby = 2131823715;
  public static final int ktv_skip_prelude = 2131823716;
  public static final int ktv_someones_duet = 2131823717;
  /**
   * The two segment entries are consecutive at 2131823718 and 2131823719. Any offset from the
   * first to the second depends on no name sorting between them.
   */
  public static final int ktv_sound_seg1 = 2131823718;
  public static final int ktv_sound_seg2 = 2131823719;
  public static final int ktv_super_reverberation = 2131823720;
  public static final int ktv_tab_recommend = 2131823721;
  public static final int ktv_this_time_score = 2131823722;
  public static final int ktv_tuning = 2131823723;
  public static final int ktv_uesd = 2131823724;
  public static final int ktv_use_headset = 2131823725;
  public static final int ktv_used_remove_confirm = 2131823726;
  public static final int ktv_vocal_offset_backward = 2131823727;
  public static final int ktv_vocal_offset_forward = 2131823728;
  public static final int ktv_wait_for_u = 2131823729;
  public static final int ktv_wait_recording = 2131823730;
  public static final int ktv_works_rank = 2131823731;
  /**
   * This name comes before the longer prefix below because '_' has a lower character code than
   * 'n'. Its value, 2131823732, is one less than the first of that group.
   */
  public static final int kuaisha_new_function_tip = 2131823732;
  public static final int kuaishan_add_img = 2131823733;
  public static final int kuaishan_add_multi_img = 2131823734;
  public static final int kuaishan_add_picture_and_video = 2131823735;
  public static final int kuaishan_adjust_image_tip = 2131823736;
  public static final int kuaishan_album_pic_choose_tip = 2131823737;
  public static final int kuaishan_album_video_choose_tip = 2131823738;
  public static final int kuaishan_at_least_one_image = 2131823739;
  public static final int kuaishan_at_least_one_image_or_video = 2131823740;
  public static final int kuaishan_batch_replace = 2131823741;
  public static final int kuaishan_best_effect_suggest = 2131823742;
  public static final int kuaishan_capture_page_tip = 2131823743;
  public static final int kuaishan_exit_confirm = 2131823744;
  public static final int kuaishan_exit_preview = 2131823745;
  public static final int kuaishan_finish_pick_asset = 2131823746;
  public static final int kuaishan_flutter_title = 2131823747;
  public static final int kuaishan_go_edit_tip = 2131823748;
  public static final int kuaishan_go_edit_title = 2131823749;
  public static final int kuaishan_go_publish_tip = 2131823750;
  public static final int kuaishan_go_publish_title = 2131823751;
  public static final int kuaishan_got_it = 2131823752;
  public static final int kuaishan_guide_gotit = 2131823753;
  public static final int kuaishan_image_num = 2131823754;
  public static final int kuaishan_jump_not_support = 2131823755;
  public static final int kuaishan_jump_offline = 2131823756;
  public static final int kuaishan_jump_upgrade = 2131823757;
  public static final int kuaishan_min_duration_required = 2131823758;
  public static final int kuaishan_move_down_tip_des = 2131823759;
  public static final int kuaishan_move_down_tip_title = 2131823760;
  public static final int kuaishan_next_step = 2131823761;
  public static final int kuaishan_no_more_tips = 2131823762;
  public static final int kuaishan_pick_server_title = 2131823763;
  public static final int kuaishan_preview_video = 2131823764;
  public static final int kuaishan_privacy_alert_ok = 2131823765;
  public static final int kuaishan_privacy_message = 2131823766;
  public static final int kuaishan_privacy_not_remind = 2131823767;
  public static final int kuaishan_privacy_title = 2131823768;
  /**
   * The two back-title entries are consecutive at 2131823769 and 2131823770. Any offset from the
   * first to the second depends on no name sorting between them.
   */
  public static final int kuaishan_publish_back_title_1 = 2131823769;
  public static final int kuaishan_publish_back_title_2 = 2131823770;
  public static final int kuaishan_select_v2_goto_edit = 2131823771;
  public static final int kuaishan_select_v2_template_duration = 2131823772;
  public static final int kuaishan_select_v2_template_pick_photo = 2131823773;
  public static final int kuaishan_select_v2_template_pick_video = 2131823774;
  public static final int kuaishan_select_v2_template_usage_count = 2131823775;
  public static final int kuaishan_server_album_pic_tip = 2131823776;
  public static final int kuaishan_server_album_video_tip = 2131823777;
  public static final int kuaishan_server_generate_tip = 2131823778;
  public static final int kuaishan_server_request_failed = 2131823779;
  public static final int kuaishan_single_replace = 2131823780;
  public static final int kuaishan_tab_name = 2131823781;
  public static final int kuaishan_template_fetch_failed = 2131823782;
  public static final int kuaishan_template_load_failed = 2131823783;
  public static final int kuaishan_template_picker = 2131823784;
  public static final int kuaishan_title = 2131823785;
  public static final int kuaishan_video_export_suggest = 2131823786;
  public static final int kuaishan_video_import_tip = 2131823787;
  /**
   * The value jumps here from 2131823787 to 2131823796. The eight numbers 2131823788 through
   * 2131823795 belong to no name in this class. An offset added to an ID must therefore stay
   * within one unbroken run.
   */
  public static final int kwai_app = 2131823796;
  public static final int kwai_app_name = 2131823797;
  public static final int kwai_balance = 2131823798;
  public static final int kwai_coin = 2131823799;
  public static final int kwai_coin_balance = 2131823800;
  public static final int kwai_coin_count = 2131823801;
  public static final int kwai_coin_unit = 2131823802;
  public static final int kwai_file_cache = 2131823803;
  public static final int kwai_group_not_share_self_photo = 2131823804;
  public static final int kwai_id_confirm_tip = 2131823805;
  public static final int kwai_id_format_tip = 2131823806;
  public static final int kwai_id_prompt = 2131823807;
  public static final int kwai_id_set_tip = 2131823808;
  public static final int kwai_identity = 2131823809;
  public static final int kwai_identity_title = 2131823810;
  public static final int kwai_im_conversation_close_mute = 2131823811;
  public static final int kwai_im_conversation_close_mute_message = 2131823812;
  public static final int kwai_im_conversation_exit_group = 2131823813;
  public static final int kwai_im_conversation_exit_group_tip = 2131823814;
  public static final int kwai_im_conversation_mute_tip = 2131823815;
  public static final int kwai_im_conversation_open_mute = 2131823816;
  public static final int kwai_im_conversation_open_mute_message = 2131823817;
  public static final int kwai_im_conversation_open_mute_tip = 2131823818;
  public static final int kwai_im_group_active_end_tips = 2131823819;
  public static final int kwai_im_group_active_start_tips = 2131823820;
  public static final int kwai_im_group_has_mute_toast = 2131823821;
  public static final int kwai_im_group_has_open_mute_start_tips = 2131823822;
  public static final int kwai_im_group_modify_mute_setting = 2131823823;
  public static final int kwai_im_sure_mute = 2131823824;
  public static final int kwai_money_count = 2131823825;
  public static final int kwai_order_info = 2131823826;
  public static final int kwai_pay = 2131823827;
  public static final int kwai_pay_insufficient = 2131823828;
  public static final int kwai_pay_way = 2131823829;
  /**
   * One value is skipped here. The number 2131823830, between the previous entry's 2131823829 and
   * this entry's 2131823831, belongs to no name in this class.
   */
  public static final int kwai_shop = 2131823831;
  public static final int kwai_token = 2131823832;
  public static final int kwai_token_from_go_and_see = 2131823833;
  public static final int kwai_token_go_and_see = 2131823834;
  public static final int kwai_token_go_to_paste_notice = 2131823835;
  public static final int kwai_token_go_to_profile = 2131823836;
  public static final int kwai_token_paste_notice = 2131823837;
  public static final int kwai_token_share_confirm = 2131823838;
  public static final int kwai_token_version_too_low_to_display = 2131823839;
  /**
   * The value jumps here from 2131823839 to 2131823856. The sixteen numbers 2131823840 through
   * 2131823855 belong to no name in this class.
   */
  public static final int laboratory = 2131823856;
  /**
   * One value is skipped here. The number 2131823857, between 2131823856 above and 2131823858
   * here, belongs to no name in this class.
   */
  public static final int lacking_count_desc = 2131823858;
  public static final int lacking_money = 2131823859;
  public static final int lacking_money_desc = 2131823860;
  public static final int large_screen_mode = 2131823861;
  public static final int large_screen_mode_close = 2131823862;
  public static final int large_screen_mode_open = 2131823863;
  public static final int large_screen_mode_switch_dialog_title = 2131823864;
  public static final int last_error = 2131823865;
  public static final int last_page_tips = 2131823866;
  public static final int latest_contact = 2131823867;
  public static final int latest_conversation = 2131823868;
  public static final int lead_follow_tip = 2131823869;
  public static final int leave_a_message = 2131823870;
  public static final int length_leg_item_name = 2131823871;
  public static final int let_more_people_watch_your_live = 2131823872;
  public static final int lets_go = 2131823873;
  public static final int like = 2131823874;
  public static final int like_and_emotion = 2131823875;
  /**
   * One value is skipped here. The number 2131823876, between 2131823875 above and 2131823877
   * here, belongs to no name in this class.
   */
  public static final int like_me_users = 2131823877;
  public static final int like_my_share_photo = 2131823878;
  public static final int like_new = 2131823879;
  public static final int like_reach_limit = 2131823880;
  public static final int liked = 2131823881;
  /**
   * One value is skipped here. The number 2131823882, between 2131823881 above and 2131823883
   * here, belongs to no name in this class.
   */
  public static final int liked_photo_title = 2131823883;
  public static final int liked_photos_list_title_null = 2131823884;
  public static final int likes_new = 2131823885;
  public static final int likes_title_new = 2131823886;
  public static final int link = 2131823887;
  public static final int link_goods_or_mission = 2131823888;
  public static final int link_goods_title = 2131823889;
  public static final int link_has_been_copied = 2131823890;
  public static final int link_mission_title = 2131823891;
  public static final int link_optimize_save_local = 2131823892;
  public static final int link_optimize_save_local_check = 2131823893;
  public static final int link_optimize_save_local_draft = 2131823894;
  public static final int link_optimize_save_local_record_again = 2131823895;
  public static final int link_third_party_account_failed = 2131823896;
  public static final int little_head_item_name = 2131823897;
  public static final int live = 2131823898;
  /**
   * This name sorts after the bare name above because a shorter name comes first when it is a
   * prefix of a longer one. Uppercase letters after that prefix sort ahead of the lowercase ones
   * elsewhere in the list.
   */
  public static final int liveAEncInit = 2131823899;
  public static final int liveAudioBufLen = 2131823900;
  public static final int liveAudioBufTime = 2131823901;
  public static final int liveAudioTotalBytes = 2131823902;
  public static final int liveBandwidth = 2131823903;
  public static final int liveComment = 2131823904;
  public static final int liveDroppedTotal = 2131823905;
  public static final int liveE2EDelay = 2131823906;
  public static final int liveFirstScreenTimeCodecOpen = 2131823907;
  public static final int liveFirstScreenTimeDecode = 2131823908;
  public static final int liveFirstScreenTimeDnsAnalyze = 2131823909;
  public static final int liveFirstScreenTimeDroppedDuration = 2131823910;
  public static final int liveFirstScreenTimeHttpConnect = 2131823911;
  public static final int liveFirstScreenTimeInputOpen = 2131823912;
  public static final int liveFirstScreenTimePktRecv = 2131823913;
  public static final int liveFirstScreenTimePreDecode = 2131823914;
  public static final int liveFirstScreenTimeRender = 2131823915;
  public static final int liveFirstScreenTimeStreamFind = 2131823916;
  public static final int liveFirstScreenTimeTotal = 2131823917;
  public static final int liveFirstScreenTimeWaitForPlay = 2131823918;
  public static final int liveHostInfo = 2131823919;
}
