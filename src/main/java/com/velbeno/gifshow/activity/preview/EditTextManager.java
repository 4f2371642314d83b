/*
 * Keeps a static catalogue of text-sticker ids for the editor's cover, text and subtitle entries,
 * and turns ids into config params and drawers through the factories in
 * TEXT_ID_EDIT_TEXT_FACTORY_MAP. Class loading calls each drawer factory's init(), fills the
 * offline, login and disable lists from switch and AB values, then takes id lists and extra
 * factories from PrettifyConfig when one exists. The list getters start from the config lists or
 * the built-in default arrays, pass each id through FILTER_WITH_SHOW_WHERE_FLAG and
 * FILTER_WITH_LOGIN_AND_SWITCH_CONFIG, and for the inner and outer panels merge the order saved in
 * AppPreferences. All of this state is static and shared by every caller.
 */
package com.velbeno.gifshow.activity.preview;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.kuaishou.edit.draft.FeatureId;
import com.velbeno.gifshow.model.CommonPreferenceObject;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.drawer.BannerCubeTextPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.BannerIdTextPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.BubbleMosaicTextDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.CommonBannerTextPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.FixedBackgroundSizeDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.FlatRowTextPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.GradientTextPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.GradualCandyTextPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.HorizontalAdjustableBackgroundDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.IdDateTextPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.IrregularPurpleTextDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.IrregularYellowTextDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.MemoryDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.NewYearText2020Drawer;
import com.velbeno.gifshow.v3.editor.text.drawer.NickNameFreshTextDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.NoteWhiteTextDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.PaperWhiteTextDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.QuietPurpleTextDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.RoundRectTextPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.SeasonMemory202008Drawer;
import com.velbeno.gifshow.v3.editor.text.drawer.SmartAlbumDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.SmartAlbumV2Drawer;
import com.velbeno.gifshow.v3.editor.text.drawer.SolidGradientTextDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.SubtitleDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextBrushBlackDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextBubbleBlueDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextColorfulGradientPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.TextCoverNormalPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.TextDateDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextEmptyWhiteDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextKwaiFoodDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextNeonPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.TextNicknameGreenPainter;
import com.velbeno.gifshow.v3.editor.text.drawer.TextNicknameOrangeDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextNicknameWhiteDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextRedCubeDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextSigninOrangeDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextSigninWhiteDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.TextYellowBackgroundPainter;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import app.prettify.config.PrettifyConfig;
import app.prettify.config.PrettifyHolder;
import app.preferences.AppPreferences;
import switchconfig.SwitchConfigManager;
import app.experiment.ABTestManager;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final class whose members are all static, so it is used only through the class name.
 */
public final class EditTextManager {

  public static final String TAG = "EditTextManager";

  /**
   * When this id appears in the cover or text offline list, canAddMoreButton returns false for
   * that entry.
   */
  public static final String MORE_BTN_ID = "banner_more";

  /**
   * Defaults to true, so the date bubbles go offline only when the switch is explicitly false.
   */
  public static final String DATE_BUBBLE_SWITCH_KEY = "enableDateBubble";

  /**
   * Defaults to true, so new_year_2020 is taken offline only when the switch is explicitly false.
   */
  public static final String ENABLE_NEW_YEAR_COVER_2020 = "newyear_cover";

  /**
   * Defaults to false, so kwai_food stays offline unless the switch is turned on.
   */
  public static final String KWAI_FOOD_BUBBLE_SWITCH_KEY = "enableKwaiFoodCover";

  /**
   * Used both to join the two AB strings and to split the joined result; a comma is literal in a
   * regex, so split treats it as plain text.
   */
  public static final String OFFLINE_TEXT_ID_DIVIDER = ",";

  //需要登陆的文字
  public static final List<String> ALL_NEED_LOGIN_TEXT_ID = new ArrayList<>();

  /**
   * Filled in the static block with the memory ids and every smart-album id; callers get it only
   * as a copy from getAllNeedDisableTextIdList.
   */
  public static final List<String> ALL_NEED_DISABLE_TEXT_ID = new ArrayList<>();

  // 默认顺序，配置的时候修改
  public static final String[] ALL_OUTER_TEXT_ID_DEFAULT_SORT_LIST = new String[]{
      "shadow_01",
      "shadow_02",
      "border_06",
      "border_05",
      "border_10",
      "border_04",
      "border_08",
      "border_02",
      "border_01",
      "border_07",
      "border_03",
      "border_09",
      "kwai_food",
      "yellow_02",
      "nickname_fresh",
      "bubble_mosaic",
      "solid_gradient",
      "nickname_green",
      "bubble_blue",
      "empty_white",
      "slogan_violet",
      "nickname_white",
      "quiet_purple",
      "brush_black",
      "four_lines_cube",
      "colorful_07",
      "white_01",
      "black_01",
      "yellow_05",
      "neon_red",
      "neon_blue",
      "gradual_candy",
      "fluorescent_green",
      "cube_text1",
      "new_year_2020",
      "yellow_01",
      "two_lines_red",
      "two_lines_blue",
      "two_lines_orange",
      "two_lines_black",
      "signin_orange",
      "nickname_orange",
      "id_red",
      "id_blue",
      "id_orange",
      "irregular_yellow",
      "note_white",
      "date_orange",
      "date_blue",
      "paper_white",
      "signin_white",
      "edit_pinkalbum_bubbles_title",
      "edit_greenalbum_bubbles_title",
      "edit_yellowalbum_bubbles_title",
      "album_blue",
      "album_purple",
      "album_pink",
      "album_yellow",
      "text_banner_memory",
      "2020_SummerMemory"
  };

  /**
   * Default inner order, used when there is no PrettifyConfig or the config returns no inner list.
   */
  public static final String[] ALL_INNER_TEXT_ID_DEFAULT_SORT_LIST = new String[]{
      "edit_cover_bubble2",
      "edit_cover_bubble1",
      "banner_text0",
      "banner_text1",
      "banner_text2",
      "gradient_text0",
      "gradient_text1",
      "gradient_text2",
      "gradient_text3",
      "round_text0",
      "round_text1",
      "bubble_cartoon_2",
      "bubble_draw_3",
      "bubble_normal_5",
      "bubble_rectangle_1",
      "bubble_rectangle_2",
      "bubble_rectangle_3",
      "bubble_rectangle_4",
      "bubble_rectangle_5",
      "bubble_rectangle_6",
      "bubble_tag_2",
      "kuang_18",
      "kuang_19"
  };

  //文字框里的新水印ID
  public static final String[] ALL_NEW_TEXT_ID_IN_TEXT = new String[]{
      "kwai_food",
      "new_year_2020",
      "shadow_01",
      "shadow_02",
      "border_06",
      "border_05",
      "border_10",
      "border_04",
      "border_08",
      "border_02",
      "border_01",
      "border_07",
      "border_03",
      "border_09",
  };

  //封面里的新水印ID，PrettifyHolder.getConfig()为空时的默认值
  public static final String[] ALL_NEW_TEXT_ID_IN_COVER = new String[]{
      "kwai_food",
      "yellow_02",
      "nickname_fresh",
      "bubble_mosaic",
      "solid_gradient",
      "nickname_green",
      "bubble_blue",
      "empty_white",
      "slogan_violet",
      "nickname_white",
      "quiet_purple",
      "brush_black",
      "four_lines_cube",
      "colorful_07",
      "white_01",
      "black_01",
      "yellow_05",
      "neon_red",
      "neon_blue",
      "gradual_candy",
      "fluorescent_green",
      "cube_text1",
      "new_year_2020",
      "yellow_01",
      "two_lines_red",
      "two_lines_blue",
      "two_lines_orange",
      "two_lines_black",
      "signin_orange",
      "nickname_orange",
      "id_red",
      "id_blue",
      "id_orange",
      "irregular_yellow",
      "note_white",
      "date_orange",
      "date_blue",
      "paper_white",
      "signin_white",
  };

  //强制置顶的水印
  public static final String[] FORCE_TOP_TEXT_ID = new String[]{
      "text_banner_memory",
      "2020_SummerMemory",
      "edit_pinkalbum_bubbles_title",
      "edit_greenalbum_bubbles_title",
      "edit_yellowalbum_bubbles_title",
      "album_blue",
      "album_purple",
      "album_pink",
      "album_yellow",
  };

  //智能相册水印
  public static final String[] SMART_ALBUM_TEXT_ID = new String[]{
      "edit_pinkalbum_bubbles_title",
      "edit_greenalbum_bubbles_title",
      "edit_yellowalbum_bubbles_title",
      "album_blue",
      "album_purple",
      "album_pink",
      "album_yellow",
  };

  //通过 AB 配置下线的水印
  public static final List<String> COVER_OFFLINE_TEXT_ID = new ArrayList<>();

  /**
   * Filled by loadOfflineTextId; FILTER_WITH_SHOW_WHERE_FLAG checks it only when the flag is
   * exactly 16.
   */
  public static final List<String> TEXT_OFFLINE_TEXT_ID = new ArrayList<>();

  //动态下发的时候会用
  public static List<String> ALL_TEXT_ID;

  /**
   * Stays null when there is no PrettifyConfig; getEditEnvIdList returns it for flag 1, and null
   * makes the filter fall back to showWhere bits.
   */
  public static List<String> ALL_COVER_ID;

  /**
   * Returned for flag 256; null here has the same showWhere fallback as ALL_COVER_ID.
   */
  public static List<String> ALL_SUBTITLE_ID;

  /**
   * Checked by the login filter for every entry type, so an id in here is hidden even for
   * logged-in users.
   */
  public static final List<String> ALL_OFFLINE_TEXT_ID = new ArrayList<>();

  /**
   * Plain HashMap keyed by text id; the lookup, filter and drawer methods below all read it, and a
   * later put for the same id replaces the earlier factory.
   */
  public static final Map<String, EditTextFactory> TEXT_ID_EDIT_TEXT_FACTORY_MAP = new HashMap<>();

  static {
    // Runs once, when the class is first loaded, so these init() calls finish before any static
    // method of this class can run.
    IrregularYellowTextDrawer.IrregularYellowTextFactory.init();
    MemoryDrawer.MemoryTextFactory.init();
    SeasonMemory202008Drawer.SeasonMemory202008TextFactory.init();
    NewYearText2020Drawer.NewYearText2020Factory.init();
    NoteWhiteTextDrawer.NoteWhiteTextFactory.init();
    PaperWhiteTextDrawer.PaperWhiteTextFactory.init();
    SmartAlbumDrawer.SmartAlbumTextFactory.init();
    SmartAlbumV2Drawer.SmartAlbumV2TextFactory.init();
    SolidGradientTextDrawer.SolidGradientTextFactory.init();
    SubtitleDrawer.SubtitleTextFactory.init();
    TextBrushBlackDrawer.TextBrushBlackFactory.init();
    TextBubbleBlueDrawer.TextBubbleBlueFactory.init();
    TextDateDrawer.TextDateFactory.init();
    TextEmptyWhiteDrawer.TextEmptyWhiteFactory.init();
    TextKwaiFoodDrawer.TextKwaiFoodTextFactory.init();
    TextNicknameOrangeDrawer.TextNicknameOrangeTextFactory.init();
    TextNicknameWhiteDrawer.TextNicknameWhiteFactory.init();
    TextRedCubeDrawer.TextRedCubeFactory.init();
    TextSigninOrangeDrawer.TextSignInOrangeFactory.init();
    TextSigninWhiteDrawer.TextSignInWhiteFactory.init();
    BannerCubeTextPainter.BannerCubeTextFactory.init();
    BannerIdTextPainter.BannerIdTextFactory.init();
    HorizontalAdjustableBackgroundDrawer.HorizontalAdjustableBackgroundTextFactory.init();
    CommonBannerTextPainter.CommonBannerTextFactory.init();
    FixedBackgroundSizeDrawer.FixedBackgroundSizeTextFactory.init();
    IdDateTextPainter.IdDateTextFactory.init();
    RoundRectTextPainter.RoundRectTextFactory.init();
    GradientTextPainter.GradientTextFactory.init();
    FlatRowTextPainter.FlatRowTextFactory.init();
    FlatRowTextPainter.PlainRowTextFactory.init();
    IrregularPurpleTextDrawer.IrregularPurpleTextFactory.init();
    TextNicknameGreenPainter.TextNicknameGreenTextFactory.init();
    TextCoverNormalPainter.CoverNormalTextFactory.init();
    TextNeonPainter.NeonTextFactory.init();
    TextColorfulGradientPainter.ColorfulGradientTextFactory.init();
    NickNameFreshTextDrawer.NickNameFreshTextFactory.init();
    TextYellowBackgroundPainter.YellowBackgroundTextFactory.init();
    BubbleMosaicTextDrawer.BubbleMosaicTextFactory.init();
    QuietPurpleTextDrawer.QuietPurpleTextFactory.init();
    GradualCandyTextPainter.GradualCandyTextFactory.init();

    // A missing switch reads as false, so kwai_food is offline by default.
    if (!SwitchConfigManager.getInstance().getBoolean(KWAI_FOOD_BUBBLE_SWITCH_KEY, false)) {
      ALL_OFFLINE_TEXT_ID.add("kwai_food");
    }

    if (!SwitchConfigManager.getInstance().getBoolean(ENABLE_NEW_YEAR_COVER_2020, true)) {
      ALL_OFFLINE_TEXT_ID.add("new_year_2020");
    }

    // One switch controls three ids: the two date bubbles in the outer list and edit_cover_bubble1
    // in the inner list.
    if (!SwitchConfigManager.getInstance().getBoolean(DATE_BUBBLE_SWITCH_KEY, true)) {
      ALL_OFFLINE_TEXT_ID.add("date_blue");
      ALL_OFFLINE_TEXT_ID.add("date_orange");
      ALL_OFFLINE_TEXT_ID.add("edit_cover_bubble1");
    }

    // When isLogin is false, FILTER_WITH_LOGIN_AND_SWITCH_CONFIG drops these ids; logged-in users
    // keep them.
    ALL_NEED_LOGIN_TEXT_ID.add("nickname_white");
    ALL_NEED_LOGIN_TEXT_ID.add("edit_cover_bubble1");
    ALL_NEED_LOGIN_TEXT_ID.add("text_banner_memory");
    ALL_NEED_LOGIN_TEXT_ID.add("2020_SummerMemory");
    ALL_NEED_LOGIN_TEXT_ID.add("id_blue");
    ALL_NEED_LOGIN_TEXT_ID.add("id_red");
    ALL_NEED_LOGIN_TEXT_ID.add("id_orange");
    ALL_NEED_LOGIN_TEXT_ID.add("nickname_green");
    ALL_NEED_LOGIN_TEXT_ID.add("nickname_fresh");
    ALL_NEED_LOGIN_TEXT_ID.add("nickname_orange");

    // Both memory ids and all SMART_ALBUM_TEXT_ID entries; the same ids also sit in
    // FORCE_TOP_TEXT_ID.
    ALL_NEED_DISABLE_TEXT_ID.add("text_banner_memory");
    ALL_NEED_DISABLE_TEXT_ID.add("2020_SummerMemory");
    ALL_NEED_DISABLE_TEXT_ID.addAll(Arrays.asList(SMART_ALBUM_TEXT_ID));

    // Appends AB-driven ids to COVER_OFFLINE_TEXT_ID and TEXT_OFFLINE_TEXT_ID, separate from the
    // switch-driven ALL_OFFLINE_TEXT_ID above.
    loadOfflineTextId();
    // With no config, the three env id lists stay null and only factories registered elsewhere are
    // in the map.
    PrettifyConfig config = PrettifyHolder.getConfig();
    if (config != null) {
      ALL_TEXT_ID = config.getBeautyFilterKeys();
      ALL_COVER_ID = config.getEnabledKeys();
      ALL_SUBTITLE_ID = config.getPresetKeys();
      List<Pair<String, EditTextFactory>> beautyItems = config.getBeautyItems();
      if (beautyItems != null) {
        // Config pairs are put after the init() calls, so a config pair with an existing id
        // replaces the factory registered earlier.
        for (Pair<String, EditTextFactory> pair : beautyItems) {
          TEXT_ID_EDIT_TEXT_FACTORY_MAP.put(pair.first, pair.second);
        }
      }
    }
  }

  /**
   * Each call appends without clearing, so calling it again after class loading adds the same ids
   * a second time.
   */
  public static void loadOfflineTextId() {
    // The two AB values are joined with the divider before splitting, so both feed one list; for
    // example "" and "x,y" give ",x,y", which splits into "", "x", "y". The leading empty entry
    // matches no real id, and String.split drops trailing empty strings.
    String[] coverOfflineTextId = (ABTestManager.getValue(
        "enableDeleteCoverBubbleADR", String.class,
        "") + OFFLINE_TEXT_ID_DIVIDER + ABTestManager.getValue(
            "enableDeleteCoverBubbleADR2", String.class,
            "")).split(OFFLINE_TEXT_ID_DIVIDER);
    COVER_OFFLINE_TEXT_ID.addAll(Lists.newArrayList(coverOfflineTextId));
    String[] textOfflineTextId = (ABTestManager.getValue(
        "enableDeleteTextBubbleADR", String.class,
        "") + OFFLINE_TEXT_ID_DIVIDER + ABTestManager.getValue(
            "enableDeleteTextBubbleADR2", String.class,
            "")).split(OFFLINE_TEXT_ID_DIVIDER);
    TEXT_OFFLINE_TEXT_ID.addAll(Lists.newArrayList(textOfflineTextId));
  }

  /**
   * Only a cover call checks the cover list; every other call, subtitle included, checks the text
   * list.
   */
  public static boolean canAddMoreButton(boolean fromCover) {
    if (fromCover) {
      return !COVER_OFFLINE_TEXT_ID.contains(MORE_BTN_ID);
    } else {
      return !TEXT_OFFLINE_TEXT_ID.contains(MORE_BTN_ID);
    }
  }

  /**
   * Exact equality, not a bit test: 257 has the cover bit set but returns false here.
   */
  public static boolean isFromCover(int addType) {
    return addType == 1;
  }

  public static boolean addInSubtitle(int addType) {
    // Bit test on 0x100, so 256 and 257 both return true while 1 and 16 return false.
    return (addType & 0x100) == 256;
  }

  public static List<String> getSmartAlbumTextIdList() {
    return CollectionUtils.arrayToList(SMART_ALBUM_TEXT_ID);
  }

  public static boolean isSmartAlbumText(String textId) {
    // Linear scan over the seven smart-album ids; a null textId returns false because equals(null)
    // is false.
    for (String smartAlbumId : SMART_ALBUM_TEXT_ID) {
      if (smartAlbumId.equals(textId)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isTextDateDrawerText(String textId) {
    // The constant is the receiver, so a null textId returns false instead of throwing.
    return "date_orange".equals(textId) || "date_blue".equals(textId);
  }

  public static List<String> getAllOuterTextIdList() {
    // true selects the outer list from config.getConfigsByFlag; getAllInnerTextIdList passes
    // false.
    return realGetTextIdList(ALL_OUTER_TEXT_ID_DEFAULT_SORT_LIST, true);
  }

  public static List<String> getAllInnerTextIdList() {
    return realGetTextIdList(ALL_INNER_TEXT_ID_DEFAULT_SORT_LIST, false);
  }

  /**
   * Every path returns a new ArrayList, so callers can filter or reorder the result without
   * touching the default arrays or the config's own list.
   */
  public static List<String> realGetTextIdList(String[] defaultList, boolean contains) {
    PrettifyConfig config = PrettifyHolder.getConfig();
    if (config == null) {
      return new ArrayList<>(Arrays.asList(defaultList));
    } else {
      List<String> trueOfList = new ArrayList<>();
      List<String> list = config.getConfigsByFlag(contains);
      if (list != null) {
        trueOfList.addAll(list);
      } else {
        trueOfList.addAll(new ArrayList<>(Arrays.asList(defaultList)));
      }
      return trueOfList;
    }
  }

  /**
   * Returns the array itself, not a copy; getOuterShowingSortedTextIdList wraps it in a new list
   * before filtering. innerCover true selects the cover defaults, and config tab names replace
   * both defaults whenever they are non-null.
   */
  public static String[] getAllNewTextList(boolean innerCover) {
    PrettifyConfig config = PrettifyHolder.getConfig();
    if (config == null) {
      if (innerCover) {
        return ALL_NEW_TEXT_ID_IN_COVER;
      } else {
        return ALL_NEW_TEXT_ID_IN_TEXT;
      }
    } else {
      String[] tabNames = config.getTabNames();
      if (tabNames == null) {
        if (innerCover) {
          return ALL_NEW_TEXT_ID_IN_COVER;
        } else {
          return ALL_NEW_TEXT_ID_IN_TEXT;
        }
      } else {
        return tabNames;
      }
    }
  }

  public static String findTextIdFromFeatureId(FeatureId featureId) {
    return TextIdFeatureIdConverter.findTextIdFromFeatureId(featureId);
  }

  public static FeatureId findFeatureIdFromTextId(String textId) {
    // Direct map lookup, so an unknown textId gives null.
    return TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.get(textId);
  }

  /**
   * Unknown ids do not throw: they log an error and a dump of every registered key and factory,
   * then return shadow_01's param.
   */
  public static TextConfigParam generateTextConfigParamFromTextId(String textId) {
    EditTextFactory editTextFactory = TEXT_ID_EDIT_TEXT_FACTORY_MAP.get(textId);
    Log.i(TAG, "generateTextConfigParamFromTextId textId:" + textId);
    if (editTextFactory != null) {
      return editTextFactory.generateTextConfigParam(textId);
    }
    DebugUtil.logError(new RuntimeException("generateTextConfigParamFromTextId textId:" + textId));
    StringBuilder stringBuilder = new StringBuilder();
    for (String key : TEXT_ID_EDIT_TEXT_FACTORY_MAP.keySet()) {
      stringBuilder.append("key:").append(key).append(",EditTextFactory:").append(
          TEXT_ID_EDIT_TEXT_FACTORY_MAP.get(key));
    }
    Log.i(TAG, "generateTextConfigParamFromTextId error textId:" + textId + ",TEXT_ID_EDIT_TEXT_FACTORY:" + stringBuilder.toString());
    // 找不到对应的工厂时退回到 shadow_01
    return TEXT_ID_EDIT_TEXT_FACTORY_MAP.get("shadow_01").generateTextConfigParam("shadow_01");
  }

  /**
   * Any id the converter returns for an unmapped feature goes through the same shadow_01 fallback.
   */
  public static TextConfigParam generateTextConfigParamFromFeatureId(FeatureId featureId) {
    String textId = findTextIdFromFeatureId(featureId);
    return generateTextConfigParamFromTextId(textId);
  }

  /**
   * Returns the live map, so any change a caller makes affects every lookup in this class.
   */
  public static Map<String, EditTextFactory> getTextIdEditTextFactoryMap() {
    return TEXT_ID_EDIT_TEXT_FACTORY_MAP;
  }

  /**
   * 返回经过展示位置、登录和开关过滤后的外部文字水印列表
   */
  public static List<String> getSubtitleShowingSortedTextIdList(boolean isLogin, int addType) {
    // Unlike the inner and outer variants, no saved user order is merged in, so the result keeps
    // the config or default outer order.
    List<String> outerTextIdList = getAllOuterTextIdList();
    CollectionUtils.filter(outerTextIdList,
        source -> FILTER_WITH_SHOW_WHERE_FLAG.apply(new Pair<>(source, addType)));
    CollectionUtils.filter(outerTextIdList,
        source -> FILTER_WITH_LOGIN_AND_SWITCH_CONFIG.apply(new Pair<>(source, isLogin)));
    return outerTextIdList;
  }

  /**
   * 分别根据封面、文字页入口，返回内部文字水印列表
   *
   * @return first, 排序后的内部水印; second, 默认展示顺序
   */
  public static Pair<List<String>, List<String>> getInnerShowingSortedTextIdList(boolean isLogin,
      int addType) {
    // Pulls the saved order for the entry: cover for addType 1, the text-page order for any other
    // value.
    List<String> innerTextIdList = getAllInnerTextIdList();
    List<String> allIdSequence;
    if (isFromCover(addType)) {
      allIdSequence = AppPreferences.getCoverBubbleSequence(CommonPreferenceObject.TYPE_STRING_LIST);
    } else {
      allIdSequence = AppPreferences.getNewTextBubbleSequence(CommonPreferenceObject.TYPE_STRING_LIST);
    }

    // Taken before filtering, so with no saved order it holds the whole unfiltered inner list, and
    // with one it keeps the saved order before the pruning below.
    List<String> defaultShowIdSequence = new ArrayList<>();
    if (!CollectionUtils.isEmpty(allIdSequence)) {
      defaultShowIdSequence.addAll(allIdSequence);
    } else {
      defaultShowIdSequence.addAll(innerTextIdList);
    }
    CollectionUtils.filter(innerTextIdList,
        source -> FILTER_WITH_SHOW_WHERE_FLAG.apply(new Pair<>(source, addType)));
    CollectionUtils.filter(innerTextIdList,
        source -> FILTER_WITH_LOGIN_AND_SWITCH_CONFIG.apply(new Pair<>(source, isLogin)));

    // Merges the saved order with the filtered list. Example: filtered [A,B,C,D] and saved [C,X,A]
    // give other=[X] and new ids [B,D]; removing X leaves [C,A], and appending gives [C,A,B,D].
    // Saved ids that no longer pass the filters drop out, and new ids follow in default order.
    if (!CollectionUtils.isEmpty(allIdSequence)) {
      List<String> other = new ArrayList<>(allIdSequence);
      other.removeAll(innerTextIdList);

      List<String> otherTextIdList = new ArrayList<>(innerTextIdList);
      otherTextIdList.removeAll(allIdSequence);
      allIdSequence.removeAll(other);
      allIdSequence.addAll(otherTextIdList);
      innerTextIdList = allIdSequence;
    }

    return new Pair<>(innerTextIdList, defaultShowIdSequence);
  }

  /**
   * 分别根据封面、文字页入口，返回外部文字水印列表
   *
   * @return first, 含置顶水印的展示顺序; second, 去掉置顶水印后的展示顺序
   */
  public static Pair<List<String>, List<String>> getOuterShowingSortedTextIdList(boolean isLogin,
      int addType, List<String> innerTextIdList) {
    // The result is force-top ids, then new ids, then the remaining outer ids in saved or default
    // order, with anything already in innerTextIdList removed.
    boolean isFromCover = isFromCover(addType);
    List<String> outerTextIdList = getAllOuterTextIdList();
    CollectionUtils.filter(outerTextIdList,
        source -> FILTER_WITH_SHOW_WHERE_FLAG.apply(new Pair<>(source, addType)));
    CollectionUtils.filter(outerTextIdList,
        source -> FILTER_WITH_LOGIN_AND_SWITCH_CONFIG.apply(new Pair<>(source, isLogin)));

    // The new-id and force-top lists are filtered on their own and never intersected with
    // outerTextIdList, so an id can reach the top even when the outer list lacks it.
    List<String> newTextIdList = Lists.newArrayList(getAllNewTextList(isFromCover));
    CollectionUtils.filter(newTextIdList,
        source -> FILTER_WITH_SHOW_WHERE_FLAG.apply(new Pair<>(source, addType)));
    CollectionUtils.filter(newTextIdList,
        source -> FILTER_WITH_LOGIN_AND_SWITCH_CONFIG.apply(new Pair<>(source, isLogin)));

    ArrayList<String> forceTopTextIdList = Lists.newArrayList(FORCE_TOP_TEXT_ID);
    CollectionUtils.filter(forceTopTextIdList,
        source -> FILTER_WITH_SHOW_WHERE_FLAG.apply(new Pair<>(source, addType)));
    CollectionUtils.filter(forceTopTextIdList,
        source -> FILTER_WITH_LOGIN_AND_SWITCH_CONFIG.apply(new Pair<>(source, isLogin)));

    List<String> newIdSequence;
    if (isFromCover) {
      newIdSequence = AppPreferences.getCoverBubbleOuterSequence(CommonPreferenceObject.TYPE_STRING_LIST);
    } else {
      newIdSequence = AppPreferences.getNewTextBubbleOuterSequence(CommonPreferenceObject.TYPE_STRING_LIST);
    }
    // A saved outer order exists, so every new id already in it loses its promoted slot and keeps
    // its saved position instead.
    if (!CollectionUtils.isEmpty(newIdSequence)) {
      String[] recommendMuse = getAllNewTextList(isFromCover);
      for (String id : recommendMuse) {
        if (newIdSequence.contains(id)) {
          newTextIdList.remove(id);
        }
      }

      // Same merge as the inner list. Example: outer [M,N1,N2,O1,O2,O3] and saved [N1,O2,O1] give
      // [N1,O2,O1,M,N2,O3].
      List<String> other = new ArrayList<>(newIdSequence);
      other.removeAll(outerTextIdList);
      List<String> outerDefaultTextIdList = new ArrayList<>(outerTextIdList);
      outerDefaultTextIdList.removeAll(newIdSequence);
      newIdSequence.removeAll(other);
      newIdSequence.addAll(outerDefaultTextIdList);
      outerTextIdList = newIdSequence;
    }

    // Force-top and new ids are taken out here and put back in front below. Continuing the example
    // with force-top [M] and new [N2], the rest becomes [N1,O2,O1,O3].
    outerTextIdList.removeAll(forceTopTextIdList);
    outerTextIdList.removeAll(newTextIdList);

    // Example: [M] + [N2] + [N1,O2,O1,O3] gives [M,N2,N1,O2,O1,O3]; ids in the inner list are
    // removed so none appears in both panels.
    List<String> defaultShowIdSequence = new ArrayList<>();
    defaultShowIdSequence.addAll(forceTopTextIdList);
    defaultShowIdSequence.addAll(newTextIdList);
    defaultShowIdSequence.addAll(outerTextIdList);
    defaultShowIdSequence.removeAll(innerTextIdList);

    // Copy without the force-top ids, for example [N2,N1,O2,O1,O3].
    List<String> newDefaultShowIdSequence = new ArrayList<>(defaultShowIdSequence);
    newDefaultShowIdSequence.removeAll(forceTopTextIdList);

    return new Pair<>(defaultShowIdSequence, newDefaultShowIdSequence);
  }

  //根据类型，表示出现在那个部分
  public static final Predicate<Pair<String, Integer>> FILTER_WITH_SHOW_WHERE_FLAG
      = (@NonNull Pair<String, Integer> pair) -> {

    // The AB cover offline list applies only when the flag is exactly 1, and the text list only
    // when it is exactly 16, so subtitle (256) or combined flags skip both.
    if (pair.second == 1
        && COVER_OFFLINE_TEXT_ID.contains(pair.first)) {
      return false;
    }

    if (pair.second == 16
        && TEXT_OFFLINE_TEXT_ID.contains(pair.first)) {
      return false;
    }

    // Ids with no factory are always dropped, before any config list can accept them.
    EditTextFactory editTextFactory = TEXT_ID_EDIT_TEXT_FACTORY_MAP.get(pair.first);
    if (editTextFactory == null) {
      return false;
    }

    // A config list for this flag decides alone, and the factory's showWhere bits are then
    // ignored.
    List<String> editEnvIdList = getEditEnvIdList(pair.second);
    if (editEnvIdList != null) {
      return editEnvIdList.contains(pair.first);
    }

    // Every bit of the flag must be set in showWhere: showWhere 0x111 with flag 16 passes,
    // showWhere 1 with flag 16 fails, and flag 0 always passes.
    boolean contains =
        (editTextFactory.showWhere() & pair.second) == pair.second;
    return contains;
  };

  public static final Predicate<Pair<String, Boolean>> FILTER_WITH_LOGIN_AND_SWITCH_CONFIG
      = (@NonNull Pair<String, Boolean> pair) -> {

    // Offline is checked before login, so logged-in users still lose switched-off ids.
    if (ALL_OFFLINE_TEXT_ID.contains(pair.first)) {
      return false;
    }

    if (pair.second) {
      return true;
    }

    return !ALL_NEED_LOGIN_TEXT_ID.contains(pair.first);
  };

  /**
   * Returns a copy, so callers cannot change the shared list.
   */
  public static List<String> getAllNeedDisableTextIdList() {
    return new ArrayList<>(ALL_NEED_DISABLE_TEXT_ID);
  }

  /**
   * Only 1, 16 and 256 map to a list; any other flag, or no config, returns null, and the
   * show-where filter then uses showWhere bits.
   */
  public static List<String> getEditEnvIdList(int flag) {
    if (flag == 1) {
      return ALL_COVER_ID;
    } else if (flag == 16) {
      return ALL_TEXT_ID;
    } else if (flag == 256) {
      return ALL_SUBTITLE_ID;
    } else {
      return null;
    }
  }

  /**
   * Ids without a factory are logged and skipped, so the result can be shorter than the input and
   * its indexes need not line up with it.
   */
  public static List<TextConfigParam> getTextConfigParamList(List<String> outerTextIdList) {
    List<TextConfigParam> configParamList = new ArrayList<>();
    for (int i = 0; i < outerTextIdList.size(); i++) {
      EditTextFactory factory = TEXT_ID_EDIT_TEXT_FACTORY_MAP.get(outerTextIdList.get(i));
      if (factory == null) {
        DebugUtil.logError(new RuntimeException("getTextConfigParamList un expect textId:" + outerTextIdList.get(i)));
        continue;
      }

      TextConfigParam textConfigParam = factory.generateTextConfigParam(outerTextIdList.get(i));
      configParamList.add(textConfigParam);
    }
    return configParamList;
  }

  public static EditTextFactory getEditTextFactory(String textId) {
    // Null or empty ids return null without touching the map.
    if (TextUtils.isEmpty(textId)) {
      return null;
    }
    return TEXT_ID_EDIT_TEXT_FACTORY_MAP.get(textId);
  }

  /**
   * Unlike generateTextConfigParamFromTextId, an unknown id throws instead of falling back, and
   * the factory gets an empty typeface map.
   */
  public static BaseTextDrawer generateTextPainter(@NonNull String textId) {
    EditTextFactory editTextFactory = TEXT_ID_EDIT_TEXT_FACTORY_MAP.get(textId);
    if (editTextFactory != null) {
      return editTextFactory.generateTextPainter(textId, new HashMap<>());
    } else {
      throw new RuntimeException("generateBaseTextDrawer can not generate drawer from " + textId);
    }
  }

  /**
   * The cast is unchecked, so a Drawer type the caller picks wrongly is not caught here; it fails
   * with ClassCastException where the caller uses the result.
   */
  @SuppressWarnings("unchecked")
  public static <Drawer extends BaseTextDrawer> Drawer generateTextPainter(@NonNull String textId,
      Map<String, ?> textTypeFaceMap) {
    EditTextFactory editTextFactory = TEXT_ID_EDIT_TEXT_FACTORY_MAP.get(textId);
    if (editTextFactory != null) {
      return (Drawer) editTextFactory.generateTextPainter(textId, textTypeFaceMap);
    } else {
      throw new RuntimeException("generateBaseTextDrawer can not generate drawer from " + textId);
    }
  }


}
