package app.resources.strings5;

/**
 * String resource IDs. The static block assigns the two constants declared
 * without initializers.
 */
public final class StringIds {

  /**
   * This is a blank final, so it is not a compile-time constant. Callers read it at run time,
   * reading it makes the class initialize first, and it cannot be used as a switch case label,
   * unlike the chained constants.
   */
  public static final int history_record;

  /**
   * This is a blank final like history_record and is assigned only in the static block. Java
   * rejects the class if that block is removed or assigns this field twice.
   */
  public static final int maybe_want_to_search;

  /**
   * This is the base of the chain. The underscores only group digits, so the value is 2131828962.
   * Changing it shifts every constant below by the same amount.
   */
  public static final int tuhao_offline_open_title = 2131_828_962;

  /**
   * Each constant is its predecessor plus a fixed step, so this one is 2131828963 and
   * turntable_confirm is 2131828964. Java forbids using a field by simple name before its
   * declaration, so the chain only compiles in this order.
   */
  public static final int turn_on = tuhao_offline_open_title + 1;

  public static final int turntable_confirm = turn_on + 1;

  public static final int turntable_current_remain_opportunity = turntable_confirm + 1;

  public static final int turntable_daily_task = turntable_current_remain_opportunity + 1;

  public static final int turntable_dialog_congratulation = turntable_daily_task + 1;

  public static final int turntable_dialog_congratulation_title = turntable_dialog_congratulation + 1;

  public static final int turntable_dialog_network_error = turntable_dialog_congratulation_title + 1;

  public static final int turntable_dialog_prize_into_pack = turntable_dialog_network_error + 1;

  public static final int turntable_dialog_record_tips = turntable_dialog_prize_into_pack + 1;

  public static final int turntable_dialog_redeem_immediately = turntable_dialog_record_tips + 1;

  public static final int turntable_dialog_redeem_prize_tips = turntable_dialog_redeem_immediately + 1;

  public static final int turntable_dialog_retry = turntable_dialog_redeem_prize_tips + 1;

  public static final int turntable_dialog_sorry = turntable_dialog_retry + 1;

  public static final int turntable_dialog_version_tips = turntable_dialog_sorry + 1;

  public static final int turntable_empty_prize = turntable_dialog_version_tips + 1;

  public static final int turntable_gain_more = turntable_empty_prize + 1;

  public static final int turntable_gain_opportinuty = turntable_gain_more + 1;

  public static final int turntable_goto_paly = turntable_gain_opportinuty + 1;

  public static final int turntable_introduce = turntable_goto_paly + 1;

  public static final int turntable_lucky_medal = turntable_introduce + 1;

  public static final int turntable_lucky_medal_dialog = turntable_lucky_medal + 1;

  public static final int turntable_not_enough = turntable_lucky_medal_dialog + 1;

  public static final int turntable_obtain_opportunity = turntable_not_enough + 1;

  public static final int turntable_obtained = turntable_obtain_opportunity + 1;

  public static final int turntable_opportunity_obtained_tips = turntable_obtained + 1;

  public static final int turntable_record = turntable_opportunity_obtained_tips + 1;

  public static final int turntable_remain_opportunity = turntable_record + 1;

  public static final int turntable_task_acquire = turntable_remain_opportunity + 1;

  public static final int turntable_task_deadline = turntable_task_acquire + 1;

  public static final int turntable_task_obtainable = turntable_task_deadline + 1;

  public static final int turntable_title = turntable_task_obtainable + 1;

  public static final int turntable_to_finish = turntable_title + 1;

  public static final int turntable_winner_empyt_tips = turntable_to_finish + 1;

  public static final int turntable_winner_info = turntable_winner_empyt_tips + 1;

  /**
   * Each constant here is a compile-time constant, so classes that use it copy its value when
   * compiled. After a value changes, those classes need recompiling or they keep the old number.
   */
  public static final int ultra_steady_disabled_for_beauty_tip = turntable_winner_info + 1;

  public static final int ultra_steady_disabled_for_body_tip = ultra_steady_disabled_for_beauty_tip + 1;

  public static final int ultra_steady_disabled_for_front_camera = ultra_steady_disabled_for_body_tip + 1;

  public static final int ultra_steady_disabled_for_makeup_tip = ultra_steady_disabled_for_front_camera + 1;

  public static final int ultra_steady_disabled_for_special_magic = ultra_steady_disabled_for_makeup_tip + 1;

  public static final int ultra_steady_disabled_for_ultra_wide_tip = ultra_steady_disabled_for_special_magic + 1;

  public static final int ultra_steady_flash_disabled_tip = ultra_steady_disabled_for_ultra_wide_tip + 1;

  public static final int ultra_steady_normal = ultra_steady_flash_disabled_tip + 1;

  public static final int ultra_steady_normal_tip = ultra_steady_normal + 1;

  public static final int ultra_steady_off_tip = ultra_steady_normal_tip + 1;

  public static final int ultra_steady_pro = ultra_steady_off_tip + 1;

  public static final int ultra_steady_pro_tip = ultra_steady_pro + 1;

  public static final int ultra_wide = ultra_steady_pro_tip + 1;

  public static final int ultra_wide_disabled_for_front_camera_tip = ultra_wide + 1;

  public static final int ultra_wide_disabled_for_special_magic = ultra_wide_disabled_for_front_camera_tip + 1;

  public static final int ultra_wide_disabled_for_ultra_steady_tip = ultra_wide_disabled_for_special_magic + 1;

  public static final int ultra_wide_flash_disabled_tip = ultra_wide_disabled_for_ultra_steady_tip + 1;

  /**
   * This step of 2 leaves the value just above ultra_wide_flash_disabled_tip unnamed here. A
   * constant inserted into the chain with step 1 would push every later value up by one.
   */
  public static final int un_collection_toast = ultra_wide_flash_disabled_tip + 2;

  /**
   * This step of 6 leaves five values after un_collection_toast unnamed here. Making it smaller
   * moves this constant and everything after it down.
   */
  public static final int un_shop_live_forbidden_on_sell_text = un_collection_toast + 6;

  public static final int un_shop_live_forbidden_on_sell_text_new = un_shop_live_forbidden_on_sell_text + 1;

  public static final int un_shop_live_forbidden_on_sell_title = un_shop_live_forbidden_on_sell_text_new + 1;

  public static final int unable_download_tips = un_shop_live_forbidden_on_sell_title + 1;

  public static final int unable_download_wording = unable_download_tips + 1;

  public static final int unable_recall_too_late = unable_download_wording + 1;

  public static final int unbind = unable_recall_too_late + 1;

  public static final int unbind_alipay = unbind + 1;

  public static final int unbind_phone = unbind_alipay + 1;

  /**
   * This step of 2 leaves one value after unbind_phone unnamed here.
   */
  public static final int unbinde_sucess = unbind_phone + 2;

  public static final int unblock = unbinde_sucess + 1;

  public static final int unblock_successfully = unblock + 1;

  public static final int unblocked = unblock_successfully + 1;

  /**
   * This step of 2 leaves one value after unblocked unnamed here.
   */
  public static final int undo = unblocked + 2;

  public static final int unfollow = undo + 1;

  public static final int unfollow_successfully = unfollow + 1;

  public static final int unfollow_user_ask = unfollow_successfully + 1;

  public static final int unfroze = unfollow_user_ask + 1;

  public static final int unfroze_account = unfroze + 1;

  public static final int unicom_quick_login_protocol = unfroze_account + 1;

  public static final int unit = unicom_quick_login_protocol + 1;

  public static final int unknown = unit + 1;

  public static final int unliked_live_production = unknown + 1;

  public static final int unlink_button_title = unliked_live_production + 1;

  public static final int unlink_qq = unlink_button_title + 1;

  public static final int unlink_qq_description = unlink_qq + 1;

  public static final int unlink_qq_title = unlink_qq_description + 1;

  public static final int unlink_require_bind_phone_desc = unlink_qq_title + 1;

  public static final int unlink_require_bind_phone_title = unlink_require_bind_phone_desc + 1;

  public static final int unlink_wechat = unlink_require_bind_phone_title + 1;

  public static final int unlink_wechat_description = unlink_wechat + 1;

  public static final int unlink_wechat_title = unlink_wechat_description + 1;

  public static final int unpick = unlink_wechat_title + 1;

  public static final int unread_hint = unpick + 1;

  public static final int unsatisfied_with_result_and_feedback = unread_hint + 1;

  public static final int unsupported_message_type = unsatisfied_with_result_and_feedback + 1;

  public static final int untop = unsupported_message_type + 1;

  public static final int untop_success = untop + 1;

  /**
   * This step of 4 leaves three values after untop_success unnamed here.
   */
  public static final int update_remark_name_with_contact = untop_success + 4;

  public static final int update_to_kwai_id = update_remark_name_with_contact + 1;

  /**
   * This step of 2 leaves one value after update_to_kwai_id unnamed here.
   */
  public static final int upgrade_4g_network_cancel = update_to_kwai_id + 2;

  public static final int upgrade_4g_network_continue = upgrade_4g_network_cancel + 1;

  public static final int upgrade_4g_network_hint = upgrade_4g_network_continue + 1;

  /**
   * This step of 5 leaves four values after upgrade_4g_network_hint unnamed here.
   */
  public static final int upgrade_install_hint_button = upgrade_4g_network_hint + 5;

  public static final int upgrade_install_hint_text = upgrade_install_hint_button + 1;

  public static final int upgrade_new_version_to_use_magic = upgrade_install_hint_text + 1;

  /**
   * This step of 3 leaves two values after upgrade_new_version_to_use_magic unnamed here.
   */
  public static final int upgrade_silent_upgrade = upgrade_new_version_to_use_magic + 3;

  public static final int upgrade_to_thanos_dialog_desc = upgrade_silent_upgrade + 1;

  public static final int upgrade_to_thanos_dialog_title = upgrade_to_thanos_dialog_desc + 1;

  /**
   * This step of 2 leaves one value after upgrade_to_thanos_dialog_title unnamed here.
   */
  public static final int upload = upgrade_to_thanos_dialog_title + 2;

  public static final int upload_degrade_hint = upload + 1;

  public static final int upload_error = upload_degrade_hint + 1;

  public static final int upload_fail = upload_error + 1;

  public static final int upload_fail_default_toast_message = upload_fail + 1;

  public static final int upload_fail_tip = upload_fail_default_toast_message + 1;

  public static final int upload_failed_draft = upload_fail_tip + 1;

  public static final int upload_failed_save_to_draft = upload_failed_draft + 1;

  public static final int upload_music = upload_failed_save_to_draft + 1;

  public static final int upload_notice_info = upload_music + 1;

  public static final int upload_share_post_again_exp1 = upload_notice_info + 1;

  public static final int upload_share_post_again_exp2 = upload_share_post_again_exp1 + 1;

  public static final int upload_share_tip = upload_share_post_again_exp2 + 1;

  public static final int upload_success = upload_share_tip + 1;

  public static final int upload_success_only = upload_success + 1;

  public static final int uploading_n = upload_success_only + 1;

  public static final int use = uploading_n + 1;

  public static final int use_coupons_to_start_live_promotion = use + 1;

  public static final int use_pre_load = use_coupons_to_start_live_promotion + 1;

  public static final int use_preset = use_pre_load + 1;

  public static final int use_profile_not_follow = use_preset + 1;

  public static final int used_original_video_magic = use_profile_not_follow + 1;

  public static final int used_original_video_music = used_original_video_magic + 1;

  public static final int used_original_video_soundtrack = used_original_video_music + 1;

  public static final int user = used_original_video_soundtrack + 1;

  /**
   * This step of 2 leaves one value after user unnamed here.
   */
  public static final int user_banned = user + 2;

  public static final int user_banned_tips = user_banned + 1;

  public static final int user_canceled = user_banned_tips + 1;

  public static final int user_clapped = user_canceled + 1;

  public static final int user_detail_back_guide = user_clapped + 1;

  /**
   * This step of 16 leaves fifteen values after user_detail_back_guide with no name in this class.
   * A new name placed in that range must not reuse a value already taken by a neighbour.
   */
  public static final int user_has_reset = user_detail_back_guide + 16;

  public static final int user_id = user_has_reset + 1;

  public static final int user_id_copied = user_id + 1;

  public static final int user_id_label = user_id_copied + 1;

  public static final int user_info_day = user_id_label + 1;

  public static final int user_info_month = user_info_day + 1;

  public static final int user_info_set_avatar = user_info_month + 1;

  public static final int user_info_year = user_info_set_avatar + 1;

  public static final int user_location = user_info_year + 1;

  public static final int user_name_in_contact = user_location + 1;

  public static final int user_online = user_name_in_contact + 1;

  public static final int user_profile_avatar_nick_name = user_online + 1;

  public static final int user_profile_prompt_follow = user_profile_avatar_nick_name + 1;

  public static final int user_protocol = user_profile_prompt_follow + 1;

  public static final int user_reset_unfollow = user_protocol + 1;

  public static final int user_reset_unlook = user_reset_unfollow + 1;

  public static final int user_service_protocol = user_reset_unlook + 1;

  public static final int user_text = user_service_protocol + 1;

  public static final int user_viewed = user_text + 1;

  public static final int v_cache = user_viewed + 1;

  public static final int v_delay = v_cache + 1;

  public static final int v_user_edit_tip = v_delay + 1;

  public static final int vdec = v_user_edit_tip + 1;

  public static final int venc_dynamic = vdec + 1;

  public static final int venc_init = venc_dynamic + 1;

  public static final int verification_code = venc_init + 1;

  public static final int verification_code_empty_prompt = verification_code + 1;

  public static final int verified_user = verification_code_empty_prompt + 1;

  public static final int verify_card_title = verified_user + 1;

  public static final int verify_code_login = verify_card_title + 1;

  public static final int verify_error = verify_code_login + 1;

  public static final int verify_id_reason = verify_error + 1;

  public static final int verify_phone = verify_id_reason + 1;

  public static final int verify_set_password_tip = verify_phone + 1;

  public static final int verify_success = verify_set_password_tip + 1;

  public static final int verify_v_mobile = verify_success + 1;

  public static final int verifycode_will_send_to = verify_v_mobile + 1;

  public static final int vertical_flip = verifycode_will_send_to + 1;

  public static final int very_long_video_tab_name = vertical_flip + 1;

  public static final int video = very_long_video_tab_name + 1;

  public static final int video_capture_not_found = video + 1;

  public static final int video_chat_close_cz_network = video_capture_not_found + 1;

  public static final int video_codec = video_chat_close_cz_network + 1;

  public static final int video_download_not_permitted = video_codec + 1;

  public static final int video_download_permitted = video_download_not_permitted + 1;

  public static final int video_downloading = video_download_permitted + 1;

  public static final int video_live = video_downloading + 1;

  /**
   * This step of 2 leaves one value after video_live unnamed here.
   */
  public static final int video_not_support = video_live + 2;

  public static final int video_play_feedback = video_not_support + 1;

  public static final int video_play_feedback_click_network_detect = video_play_feedback + 1;

  public static final int video_play_feedback_detail_desc = video_play_feedback_click_network_detect + 1;

  public static final int video_play_feedback_detect_no_result = video_play_feedback_detail_desc + 1;

  public static final int video_play_feedback_detect_result = video_play_feedback_detect_no_result + 1;

  public static final int video_play_feedback_input_detail_tips = video_play_feedback_detect_result + 1;

  public static final int video_play_feedback_network_busy = video_play_feedback_input_detail_tips + 1;

  public static final int video_play_feedback_network_detecting = video_play_feedback_network_busy + 1;

  public static final int video_play_feedback_network_notconnected = video_play_feedback_network_detecting + 1;

  public static final int video_play_feedback_network_setting = video_play_feedback_network_notconnected + 1;

  public static final int video_play_feedback_ok = video_play_feedback_network_setting + 1;

  public static final int video_play_feedback_reason_cantplay = video_play_feedback_ok + 1;

  public static final int video_play_feedback_reason_huaping = video_play_feedback_reason_cantplay + 1;

  public static final int video_play_feedback_reason_kadun = video_play_feedback_reason_huaping + 1;

  public static final int video_play_feedback_reason_mohu = video_play_feedback_reason_kadun + 1;

  public static final int video_play_feedback_restart_router = video_play_feedback_reason_mohu + 1;

  public static final int video_play_feedback_retry_tips = video_play_feedback_restart_router + 1;

  public static final int video_play_feedback_see_tips = video_play_feedback_retry_tips + 1;

  public static final int video_play_feedback_select_reason = video_play_feedback_see_tips + 1;

  public static final int video_play_feedback_select_reason_tips = video_play_feedback_select_reason + 1;

  public static final int video_play_feedback_setting_detail = video_play_feedback_select_reason_tips + 1;

  public static final int video_play_feedback_weak_4g = video_play_feedback_setting_detail + 1;

  public static final int video_play_feedback_weak_signal = video_play_feedback_weak_4g + 1;

  public static final int video_process_safe_area_hint_cover = video_play_feedback_weak_signal + 1;

  public static final int video_process_safe_area_hint_sticker = video_process_safe_area_hint_cover + 1;

  public static final int video_process_safe_area_hint_text = video_process_safe_area_hint_sticker + 1;

  /**
   * This step of 5 leaves four values after video_process_safe_area_hint_text unnamed here.
   */
  public static final int video_quality_buffering_change_tips = video_process_safe_area_hint_text + 5;

  public static final int video_quality_buffering_normal_tips = video_quality_buffering_change_tips + 1;

  public static final int video_quality_switch_fin_prefix = video_quality_buffering_normal_tips + 1;

  public static final int video_quality_switch_prefix = video_quality_switch_fin_prefix + 1;

  public static final int video_quality_switch_suffix = video_quality_switch_prefix + 1;

  public static final int video_repeat_download_tips = video_quality_switch_suffix + 1;

  public static final int video_resource_download_wwan_alert = video_repeat_download_tips + 1;

  /**
   * This step of 2 leaves one value after video_resource_download_wwan_alert unnamed here.
   */
  public static final int video_share_friends = video_resource_download_wwan_alert + 2;

  /**
   * This step of 2 leaves one value after video_share_friends unnamed here.
   */
  public static final int video_size_over_num_limit = video_share_friends + 2;

  public static final int video_uploading_progress = video_size_over_num_limit + 1;

  public static final int view_all = video_uploading_progress + 1;

  public static final int view_all_history = view_all + 1;

  public static final int view_contacts = view_all_history + 1;

  public static final int view_contacts_friends = view_contacts + 1;

  public static final int view_live_owner_profile = view_contacts_friends + 1;

  public static final int view_more = view_live_owner_profile + 1;

  public static final int view_more_details = view_more + 1;

  public static final int view_more_fancy_content = view_more_details + 1;

  public static final int view_more_videos_after_login = view_more_fancy_content + 1;

  public static final int view_nearby_posts = view_more_videos_after_login + 1;

  public static final int view_their_posts = view_nearby_posts + 1;

  public static final int view_viewed_about_this_works = view_their_posts + 1;

  public static final int viewed = view_viewed_about_this_works + 1;

  public static final int viewed_history = viewed + 1;

  public static final int visibility_all = viewed_history + 1;

  public static final int visibility_all_des = visibility_all + 1;

  public static final int visibility_self = visibility_all_des + 1;

  public static final int visibility_self_des = visibility_self + 1;

  public static final int visibility_snap_des = visibility_self_des + 1;

  public static final int voice_comment = visibility_snap_des + 1;

  public static final int voice_comment_close = voice_comment + 1;

  public static final int voice_effect = voice_comment_close + 1;

  public static final int voice_input_touch_fast = voice_effect + 1;

  public static final int voice_party_apply_mic_seats = voice_input_touch_fast + 1;

  public static final int voice_party_feed_age = voice_party_apply_mic_seats + 1;

  public static final int voice_party_feed_count = voice_party_feed_age + 1;

  public static final int voice_party_invite_mic_seat = voice_party_feed_count + 1;

  public static final int voice_party_lock_mic_seat = voice_party_invite_mic_seat + 1;

  public static final int voice_party_stream_type = voice_party_lock_mic_seat + 1;

  public static final int voice_party_theater_anchor_tab_tube_home = voice_party_stream_type + 1;

  public static final int voice_party_theater_close_cancel = voice_party_theater_anchor_tab_tube_home + 1;

  public static final int voice_party_theater_close_ok = voice_party_theater_close_cancel + 1;

  public static final int voice_party_theater_close_title = voice_party_theater_close_ok + 1;

  public static final int voice_party_theater_empty_video_play = voice_party_theater_close_title + 1;

  public static final int voice_party_theater_his_work = voice_party_theater_empty_video_play + 1;

  public static final int voice_party_theater_palying_status = voice_party_theater_his_work + 1;

  public static final int voice_party_theater_play_action = voice_party_theater_palying_status + 1;

  public static final int voice_party_theater_play_list_button = voice_party_theater_play_action + 1;

  public static final int voice_party_theater_tips = voice_party_theater_play_list_button + 1;

  public static final int voice_party_theater_tube_episode_count = voice_party_theater_tips + 1;

  public static final int voice_party_theater_tube_search_empty = voice_party_theater_tube_episode_count + 1;

  public static final int voice_party_unlock_mic_seat = voice_party_theater_tube_search_empty + 1;

  public static final int voice_party_unmute_mic_seat = voice_party_unlock_mic_seat + 1;

  public static final int voice_party_view_profile = voice_party_unmute_mic_seat + 1;

  public static final int voiceparty_congratulations_to_blue = voice_party_view_profile + 1;

  public static final int voiceparty_congratulations_to_yellow = voiceparty_congratulations_to_blue + 1;

  public static final int voiceparty_teampk = voiceparty_congratulations_to_yellow + 1;

  public static final int voiceparty_teampk_blue_is_full = voiceparty_teampk + 1;

  public static final int voiceparty_teampk_cancel = voiceparty_teampk_blue_is_full + 1;

  public static final int voiceparty_teampk_close = voiceparty_teampk_cancel + 1;

  public static final int voiceparty_teampk_close_pk = voiceparty_teampk_close + 1;

  public static final int voiceparty_teampk_confirm_to_close = voiceparty_teampk_close_pk + 1;

  public static final int voiceparty_teampk_draw = voiceparty_teampk_confirm_to_close + 1;

  public static final int voiceparty_teampk_introduction = voiceparty_teampk_draw + 1;

  public static final int voiceparty_teampk_invite_to_blue = voiceparty_teampk_introduction + 1;

  public static final int voiceparty_teampk_invite_to_yellow = voiceparty_teampk_invite_to_blue + 1;

  public static final int voiceparty_teampk_join_blue = voiceparty_teampk_invite_to_yellow + 1;

  public static final int voiceparty_teampk_join_pk = voiceparty_teampk_join_blue + 1;

  public static final int voiceparty_teampk_join_yellow = voiceparty_teampk_join_pk + 1;

  public static final int voiceparty_teampk_prepare_pk = voiceparty_teampk_join_yellow + 1;

  public static final int voiceparty_teampk_punish_time = voiceparty_teampk_prepare_pk + 1;

  public static final int voiceparty_teampk_select_team_to_join = voiceparty_teampk_punish_time + 1;

  public static final int voiceparty_teampk_team_pk_introduction = voiceparty_teampk_select_team_to_join + 1;

  public static final int voiceparty_teampk_yellow_is_full = voiceparty_teampk_team_pk_introduction + 1;

  public static final int vote_sticker_tag = voiceparty_teampk_yellow_is_full + 1;

  public static final int vote_stiker_question = vote_sticker_tag + 1;

  public static final int voting = vote_stiker_question + 1;

  public static final int voting_list_empty = voting + 1;

  public static final int voting_list_result = voting_list_empty + 1;

  public static final int voting_num_limit_toast = voting_list_result + 1;

  public static final int voting_option1 = voting_num_limit_toast + 1;

  public static final int voting_option2 = voting_option1 + 1;

  public static final int voting_view_result = voting_option2 + 1;

  public static final int wait_download_gift_cancel = voting_view_result + 1;

  public static final int wait_download_gift_confirm = wait_download_gift_cancel + 1;

  public static final int wait_download_magic_face_res = wait_download_gift_confirm + 1;

  public static final int waiting_for_installation = wait_download_magic_face_res + 1;

  public static final int waiting_for_upload = waiting_for_installation + 1;

  public static final int wallet_balance = waiting_for_upload + 1;

  public static final int wallet_title = wallet_balance + 1;

  public static final int wallet_zuan_record = wallet_title + 1;

  public static final int wallpaper_plugin_content = wallet_zuan_record + 1;

  public static final int wallpaper_plugin_downloading = wallpaper_plugin_content + 1;

  public static final int wallpaper_plugin_title = wallpaper_plugin_downloading + 1;

  public static final int wallpaper_setting = wallpaper_plugin_title + 1;

  public static final int wallpaper_setting_error = wallpaper_setting + 1;

  public static final int wallpaper_setting_ok = wallpaper_setting_error + 1;

  public static final int wallpaper_waitting = wallpaper_setting_ok + 1;

  public static final int want_to_explain = wallpaper_waitting + 1;

  public static final int warning = want_to_explain + 1;

  public static final int watch_live = warning + 1;

  public static final int watch_the_video = watch_live + 1;

  public static final int water_mark_text = watch_the_video + 1;

  public static final int watermark_user_info = water_mark_text + 1;

  public static final int wealth_grade_before_lightoff_content = watermark_user_info + 1;

  public static final int wealth_grade_before_lightoff_sendgift = wealth_grade_before_lightoff_content + 1;

  public static final int wealth_grade_lightoff_card_content = wealth_grade_before_lightoff_sendgift + 1;

  public static final int wealth_grade_lightoff_card_lighton = wealth_grade_lightoff_card_content + 1;

  public static final int wealth_grade_lightoff_card_title = wealth_grade_lightoff_card_lighton + 1;

  public static final int wechat = wealth_grade_lightoff_card_title + 1;

  public static final int wechat_app_register_failed = wechat + 1;

  public static final int wechat_can_not_share_to_timeline = wechat_app_register_failed + 1;

  public static final int wechat_friend = wechat_can_not_share_to_timeline + 1;

  /**
   * This step of 2 leaves one value after wechat_friend unnamed here.
   */
  public static final int wechat_moment_share = wechat_friend + 2;

  /**
   * This step of 2 leaves one value after wechat_moment_share unnamed here.
   */
  public static final int wechat_not_installed = wechat_moment_share + 2;

  public static final int wechat_not_installed_for_login = wechat_not_installed + 1;

  public static final int wechat_pay_recharge = wechat_not_installed_for_login + 1;

  public static final int wechat_share_failed = wechat_pay_recharge + 1;

  public static final int wechat_timeline = wechat_share_failed + 1;

  public static final int wechat_timeline_limit_picture_describe = wechat_timeline + 1;

  public static final int wechat_timeline_limit_video_describe = wechat_timeline_limit_picture_describe + 1;

  public static final int wechat_work = wechat_timeline_limit_video_describe + 1;

  public static final int wechat_wow = wechat_work + 1;

  /**
   * This step of 2 leaves one value after wechat_wow unnamed here.
   */
  public static final int weibo_app_name = wechat_wow + 2;

  /**
   * This step of 3 leaves two values after weibo_app_name unnamed here.
   */
  public static final int welcome_to_see_live = weibo_app_name + 3;

  public static final int whether_return_to_preview_page = welcome_to_see_live + 1;

  public static final int who_friend_chat_invite_other = whether_return_to_preview_page + 1;

  public static final int whoes_photo = who_friend_chat_invite_other + 1;

  public static final int whospy_civilian = whoes_photo + 1;

  public static final int whospy_civilian_fail = whospy_civilian + 1;

  public static final int whospy_civilian_win = whospy_civilian_fail + 1;

  public static final int whospy_civilian_word_result = whospy_civilian_win + 1;

  public static final int whospy_first_round = whospy_civilian_word_result + 1;

  public static final int whospy_five_round = whospy_first_round + 1;

  public static final int whospy_four_round = whospy_five_round + 1;

  public static final int whospy_giveword_start_describe = whospy_four_round + 1;

  public static final int whospy_giveword_title = whospy_giveword_start_describe + 1;

  public static final int whospy_input_describe = whospy_giveword_title + 1;

  public static final int whospy_input_describe_title = whospy_input_describe + 1;

  public static final int whospy_input_describe_title2 = whospy_input_describe_title + 1;

  public static final int whospy_input_guess_title = whospy_input_describe_title2 + 1;

  public static final int whospy_input_guess_title2 = whospy_input_guess_title + 1;

  public static final int whospy_member_tip = whospy_input_guess_title2 + 1;

  public static final int whospy_no_one_out = whospy_member_tip + 1;

  public static final int whospy_no_one_out_title = whospy_no_one_out + 1;

  public static final int whospy_out_role_civilian = whospy_no_one_out_title + 1;

  public static final int whospy_out_role_spy = whospy_out_role_civilian + 1;

  public static final int whospy_out_title = whospy_out_role_spy + 1;

  public static final int whospy_prepare_title = whospy_out_title + 1;

  public static final int whospy_sencond_round = whospy_prepare_title + 1;

  public static final int whospy_six_round = whospy_sencond_round + 1;

  public static final int whospy_spy = whospy_six_round + 1;

  public static final int whospy_spy_fail = whospy_spy + 1;

  public static final int whospy_spy_game_start = whospy_spy_fail + 1;

  public static final int whospy_spy_win = whospy_spy_game_start + 1;

  public static final int whospy_spy_word_result = whospy_spy_win + 1;

  public static final int whospy_three_round = whospy_spy_word_result + 1;

  public static final int whospy_vote = whospy_three_round + 1;

  public static final int whospy_voting = whospy_vote + 1;

  public static final int whospy_whospy_dead_no_talk = whospy_voting + 1;

  public static final int whospy_whospy_guessing = whospy_whospy_dead_no_talk + 1;

  public static final int wishlist_achieved_audience_text = whospy_whospy_guessing + 1;

  public static final int wishlist_expired_descirption = wishlist_achieved_audience_text + 1;

  public static final int withdraw = wishlist_expired_descirption + 1;

  public static final int withdraw_action = withdraw + 1;

  public static final int withdraw_amount = withdraw_action + 1;

  public static final int withdraw_bottom_new = withdraw_amount + 1;

  public static final int withdraw_min_count = withdraw_bottom_new + 1;

  public static final int withdraw_money_exceeds_limit = withdraw_min_count + 1;

  public static final int withdraw_money_not_enough = withdraw_money_exceeds_limit + 1;

  public static final int withdraw_money_success_dec = withdraw_money_not_enough + 1;

  public static final int withdraw_money_success_title = withdraw_money_success_dec + 1;

  public static final int withdraw_remaining = withdraw_money_success_title + 1;

  public static final int withdraw_to_alipay = withdraw_remaining + 1;

  public static final int withdraw_to_wechat = withdraw_to_alipay + 1;

  /**
   * This step of 2 leaves one value after withdraw_to_wechat unnamed here.
   */
  public static final int year_of_the_pig = withdraw_to_wechat + 2;

  public static final int yellow_diamond = year_of_the_pig + 1;

  public static final int yellow_diamond_amount_not_enough = yellow_diamond + 1;

  public static final int yellow_diamond_count = yellow_diamond_amount_not_enough + 1;

  public static final int yellow_diamond_to_kwai_coin = yellow_diamond_count + 1;

  public static final int yellow_diamond_withdraw = yellow_diamond_to_kwai_coin + 1;

  public static final int yes = yellow_diamond_withdraw + 1;

  public static final int yestoday = yes + 1;

  /**
   * This step of 2 leaves one value after yestoday unnamed here.
   */
  public static final int you_can_start_duet = yestoday + 2;

  public static final int you_has_no_follow = you_can_start_duet + 1;

  public static final int your_follower = you_has_no_follow + 1;

  public static final int yuan = your_follower + 1;

  public static final int zoom_disabled_for_ultra_steady_tip = yuan + 1;

  public static final int zt_game_appoint_calendar_message = zoom_disabled_for_ultra_steady_tip + 1;

  public static final int zt_game_appoint_calendar_no_permission = zt_game_appoint_calendar_message + 1;

  public static final int zt_game_appoint_calendar_toast_failed = zt_game_appoint_calendar_no_permission + 1;

  public static final int zt_game_appoint_calendar_toast_succeed = zt_game_appoint_calendar_toast_failed + 1;

  public static final int zt_game_appoint_follow_calendar_message = zt_game_appoint_calendar_toast_succeed + 1;

  public static final int zt_game_appoint_succeed_cancel = zt_game_appoint_follow_calendar_message + 1;

  public static final int zt_game_appoint_succeed_setting = zt_game_appoint_succeed_cancel + 1;

  public static final int zt_game_calendar_account_name = zt_game_appoint_succeed_setting + 1;

  public static final int zt_game_install_protect_btn = zt_game_calendar_account_name + 1;

  public static final int zt_game_install_protect_desc = zt_game_install_protect_btn + 1;

  public static final int zt_game_install_protect_detail_btn = zt_game_install_protect_desc + 1;

  public static final int zt_game_install_protect_detail_desc = zt_game_install_protect_detail_btn + 1;

  public static final int zt_game_install_protect_hint = zt_game_install_protect_detail_desc + 1;

  public static final int zt_game_install_protect_title = zt_game_install_protect_hint + 1;

  /**
   * This is the last link of the chain. Every step is positive, so the values are distinct and
   * strictly increasing. A few hundred small steps from 2131828962 stay far below
   * Integer.MAX_VALUE (2147483647), so the sums cannot overflow.
   */
  public static final int zt_game_rewardvideoad_error = zt_game_install_protect_title + 1;

  static {
    // These two assignments give the blank finals above their values. Both values are below the
    // 2131828962 that starts the chain, and the chain only grows, so neither can equal any chained
    // constant.
    history_record = 2131823011;
    maybe_want_to_search = 2131826043;
  }
}
