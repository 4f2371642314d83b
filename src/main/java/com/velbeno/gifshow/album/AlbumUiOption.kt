/*
 * Carries the look-and-behaviour settings of the album picker screen and moves them into and out
 * of an Android Bundle. Settings are collected with the nested Builder, whose field initialisers
 * supply the defaults. build passes them to a private constructor that copies each into a mutable
 * property. toBundle writes every property under its own string key but leaves keys already in the
 * Bundle untouched. fromBundle starts from a default-built instance and overwrites only the
 * properties whose keys are present, so both methods must use the same key for each property or a
 * written value is never read back.
 */
package com.velbeno.gifshow.album

import android.os.Bundle
import android.text.TextUtils

import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.album.util.AlbumExperimentUtils
import com.velbeno.gifshow.album.util.CommonUtil

/**
 * The public primary constructor takes all 27 settings by position and only seeds the properties
 * below, so building through builder() avoids matching this order by hand.
 */
class AlbumUiOption(
  enterToast: String?,
  titleEnable: Boolean,
  customTitle: String?,
  imageScaleType: Int,
  backgroundColor: Int,
  removeCloseButton: Boolean,
  needMaskFadeEffect: Boolean,
  titleBarRoundCorner: Boolean,
  selectDescription: String?,
  showDefaultSelectDescription: Boolean,
  hideDefDesWhenVideoShow: Boolean,
  nextStepButtonText: String?,
  nextStepButtonEmptyToast: String?,
  nextStepWithNumber: Boolean,
  showSelectedCount: Boolean,
  showSelectedDurationIcon: Boolean,
  showMixDuration: Boolean,
  recommendMaxDuration: Long,
  recommendDurationText: String?,
  @AlbumConstants.ERROR_TIP_STYLE errorTipStyle: Int,
  scrollToPath: String?,
  selectedDataScrollToCenter: Boolean,
  listColumnCount: Int,
  nextStepWithTotal: Boolean,
  selectContainerShow: Boolean,
  showStickySelectBar: Boolean,
  assetContentPaddingBottom: Int
) {

  /**
   * Every setting is a var rather than a val so that fromBundle can overwrite single values on an
   * instance that is already built.
   */
  var enterToast: String? = enterToast
  var titleEnable: Boolean = titleEnable
  var customTitle: String? = customTitle
  var imageScaleType: Int = imageScaleType
  /**
   * The Builder default of -1 means no colour was chosen; toBundle never writes the key for that
   * value.
   */
  var backgroundColor: Int = backgroundColor
  var removeCloseButton: Boolean = removeCloseButton
  var needMaskFadeEffect: Boolean = needMaskFadeEffect
  var titleBarRoundCorner: Boolean = titleBarRoundCorner
  var selectDescription: String? = selectDescription
  var showDefaultSelectDescription: Boolean = showDefaultSelectDescription
  var hideDefDesWhenVideoShow: Boolean = hideDefDesWhenVideoShow
  var nextStepButtonText: String? = nextStepButtonText
  var nextStepButtonEmptyToast: String? = nextStepButtonEmptyToast
  var nextStepWithNumber: Boolean = nextStepWithNumber
  var showSelectedCount: Boolean = showSelectedCount
  var showSelectedDurationIcon: Boolean = showSelectedDurationIcon
  var showMixDuration: Boolean = showMixDuration
  /**
   * Defaults to -1 in the Builder; unlike backgroundColor, toBundle writes this value even when it
   * is -1.
   */
  var recommendMaxDuration: Long = recommendMaxDuration
  var recommendDurationText: String? = recommendDurationText
  var errorTipStyle: Int = errorTipStyle
  var scrollToPath: String? = scrollToPath
  var selectedDataScrollToCenter: Boolean = selectedDataScrollToCenter
  /**
   * Defaults to 4; it is stored as given, and neither the Builder nor fromBundle checks its range.
   */
  var listColumnCount: Int = listColumnCount
  var nextStepWithTotal: Boolean = nextStepWithTotal
  /**
   * Filled from the Builder's showSelectContainer field, the only property whose Builder
   * counterpart has a different name.
   */
  var selectContainerShow: Boolean = selectContainerShow
  /**
   * Its Builder default comes from AlbumExperimentUtils rather than a constant.
   */
  var showStickySelectBar: Boolean = showStickySelectBar
  var assetContentPaddingBottom: Int = assetContentPaddingBottom

  /**
   * Being private, this constructor is reached only through Builder.build. Arguments follow the
   * primary constructor's parameter order, which is why builder.showSelectContainer sits in the
   * selectContainerShow slot.
   */
  private constructor(builder: Builder) : this(
    builder.enterToast,
    builder.titleEnable,
    builder.customTitle,
    builder.imageScaleType,
    builder.backgroundColor,
    builder.removeCloseButton,
    builder.needMaskFadeEffect,
    builder.titleBarRoundCorner,
    builder.selectDescription,
    builder.showDefaultSelectDescription,
    builder.hideDefDesWhenVideoShow,
    builder.nextStepButtonText,
    builder.nextStepButtonEmptyToast,
    builder.nextStepWithNumber,
    builder.showSelectedCount,
    builder.showSelectedDurationIcon,
    builder.showMixDuration,
    builder.recommendMaxDuration,
    builder.recommendDurationText,
    builder.errorTipStyle,
    builder.scrollToPath,
    builder.selectedDataScrollToCenter,
    builder.listColumnCount,
    builder.nextStepWithTotal,
    builder.showSelectContainer,
    builder.showStickySelectBar,
    builder.assetContentPaddingBottom
  )

  /**
   * Copies the settings into the given Bundle without overwriting: each key is written only when
   * the Bundle lacks it, so values a caller has already put there win. For example, a Bundle
   * already holding album_list_column_count = 3 keeps 3 even when listColumnCount is 4. Null
   * string properties are still written, as explicit null entries that fromBundle later treats
   * specially.
   */
  fun toBundle(bundle: Bundle) {
    if (!bundle.containsKey("album_enter_toast_str")) {
      bundle.putString("album_enter_toast_str", enterToast)
    }

    if (!bundle.containsKey("album_enable_select_directory")) {
      bundle.putBoolean("album_enable_select_directory", titleEnable)
    }

    if (!bundle.containsKey("album_title_text")) {
      bundle.putString("album_title_text", customTitle)
    }

    if (!bundle.containsKey("album_scale_type")) {
      bundle.putInt("album_scale_type", imageScaleType)
    }

    if (!bundle.containsKey("content_view_background_color")) {
      // With the default -1 the key stays absent, and fromBundle then keeps its own default of -1,
      // so the colour survives a round trip either way.
      if (backgroundColor != -1) {
        bundle.putInt("content_view_background_color", backgroundColor)
      }
    }

    if (!bundle.containsKey("album_title_bar_remove_close_icon")) {
      bundle.putBoolean("album_title_bar_remove_close_icon", removeCloseButton)
    }

    if (!bundle.containsKey("album_mask_fadeinout")) {
      bundle.putBoolean("album_mask_fadeinout", needMaskFadeEffect)
    }

    if (!bundle.containsKey("album_title_bar_round_corner")) {
      bundle.putBoolean("album_title_bar_round_corner", titleBarRoundCorner)
    }

    if (!bundle.containsKey("album_des_str")) {
      bundle.putString("album_des_str", selectDescription)
    }

    if (!bundle.containsKey("ALBUM_SHOW_DEFAULT_DES_STR")) {
      bundle.putBoolean("ALBUM_SHOW_DEFAULT_DES_STR", showDefaultSelectDescription)
    }

    if (!bundle.containsKey("album_next_des_str")) {
      bundle.putString("album_next_des_str", nextStepButtonText)
    }

    if (!bundle.containsKey("album_next_empty_toast_str")) {
      bundle.putString("album_next_empty_toast_str", nextStepButtonEmptyToast)
    }

    if (!bundle.containsKey("album_next_text_with_number")) {
      bundle.putBoolean("album_next_text_with_number", nextStepWithNumber)
    }

    if (!bundle.containsKey("album_show_selected_count")) {
      bundle.putBoolean("album_show_selected_count", showSelectedCount)
    }

    if (!bundle.containsKey("ALBUM_SHOW_SELECTED_TOTAL_DURATION_WITH_ICON")) {
      bundle.putBoolean("ALBUM_SHOW_SELECTED_TOTAL_DURATION_WITH_ICON", showSelectedDurationIcon)
    }

    // showMixDuration is stored under a key named for picture duration; fromBundle reads it back
    // under this same key, and both places must change together.
    if (!bundle.containsKey("ALBUM_SHOW_PICTURE_DURATION")) {
      bundle.putBoolean("ALBUM_SHOW_PICTURE_DURATION", showMixDuration)
    }

    if (!bundle.containsKey("ALBUM_RECOMMEND_MAX_DURATION")) {
      bundle.putLong("ALBUM_RECOMMEND_MAX_DURATION", recommendMaxDuration)
    }

    if (!bundle.containsKey("ALBUM_RECOMMEND_DURATION_STR")) {
      bundle.putString("ALBUM_RECOMMEND_DURATION_STR", recommendDurationText)
    }

    if (!bundle.containsKey("ALBUM_ERROR_TIP_STYLE")) {
      bundle.putInt("ALBUM_ERROR_TIP_STYLE", errorTipStyle)
    }

    if (!bundle.containsKey("album_scroll_to_path")) {
      bundle.putString("album_scroll_to_path", scrollToPath)
    }

    if (!bundle.containsKey("album_selected_data_scroll_to_center")) {
      bundle.putBoolean("album_selected_data_scroll_to_center", selectedDataScrollToCenter)
    }

    if (!bundle.containsKey("album_list_column_count")) {
      bundle.putInt("album_list_column_count", listColumnCount)
    }

    if (!bundle.containsKey("album_next_step_with_total")) {
      bundle.putBoolean("album_next_step_with_total", nextStepWithTotal)
    }

    if (!bundle.containsKey("ALBUM_SELECT_CONTAINER_SHOW")) {
      bundle.putBoolean("ALBUM_SELECT_CONTAINER_SHOW", selectContainerShow)
    }

    if (!bundle.containsKey("ALBUM_STICKY_SELECT_BAR")) {
      bundle.putBoolean("ALBUM_STICKY_SELECT_BAR", showStickySelectBar)
    }

    // The order of these writes does not matter to the Bundle; this property is written late even
    // though it comes eleventh in the constructor.
    if (!bundle.containsKey("ALBUM_HIDE_DEF_SEC_WHEN_VIDEO_SHOW")) {
      bundle.putBoolean("ALBUM_HIDE_DEF_SEC_WHEN_VIDEO_SHOW", hideDefDesWhenVideoShow)
    }

    if (!bundle.containsKey("ALBUM_CONTENT_PADDING_BOTTOM")) {
      bundle.putInt("ALBUM_CONTENT_PADDING_BOTTOM", assetContentPaddingBottom)
    }
  }

  companion object {
    /**
     * Returns a fresh Builder, so every call starts again from the defaults in its field
     * initialisers.
     */
    fun builder(): Builder {
      return Builder()
    }

    /**
     * 从 Bundle 中恢复 [AlbumUiOption]，Bundle 不能为 null
     *
     * @param bundle Bundle
     */
    fun fromBundle(bundle: Bundle): AlbumUiOption {
      // Starts from the Builder defaults, so any key missing from the Bundle leaves that property
      // at its default; a Bundle without album_list_column_count yields listColumnCount 4. The
      // experiment-driven showStickySelectBar default is also read at this point.
      val ai = builder().build()

      if (bundle.containsKey("album_enter_toast_str")) {
        // Since the key is known to exist, the fallback given to getString takes effect only when
        // a null is stored under it, as toBundle does for a null enterToast; such a value comes
        // back as an empty string rather than null.
        ai.enterToast = bundle.getString("album_enter_toast_str", "")
      }

      if (bundle.containsKey("album_enable_select_directory")) {
        // For booleans and ints the fallback argument only matters if the key holds a value of
        // another type, because the key was checked first.
        ai.titleEnable = bundle.getBoolean("album_enable_select_directory", true)
      }

      if (bundle.containsKey("album_title_text")) {
        ai.customTitle = bundle.getString("album_title_text")
      }

      if (bundle.containsKey("album_scale_type")) {
        ai.imageScaleType = bundle.getInt("album_scale_type", 0)
      }

      if (bundle.containsKey("content_view_background_color")) {
        ai.backgroundColor = bundle.getInt("content_view_background_color", -1)
      }

      if (bundle.containsKey("album_title_bar_remove_close_icon")) {
        ai.removeCloseButton = bundle.getBoolean("album_title_bar_remove_close_icon")
      }

      if (bundle.containsKey("album_mask_fadeinout")) {
        ai.needMaskFadeEffect = bundle.getBoolean("album_mask_fadeinout")
      }

      if (bundle.containsKey("album_title_bar_round_corner")) {
        ai.titleBarRoundCorner = bundle.getBoolean("album_title_bar_round_corner", true)
      }

      if (bundle.containsKey("album_des_str")) {
        ai.selectDescription = bundle.getString("album_des_str")
      }

      if (bundle.containsKey("ALBUM_SHOW_DEFAULT_DES_STR")) {
        ai.showDefaultSelectDescription = bundle.getBoolean("ALBUM_SHOW_DEFAULT_DES_STR", true)
      }

      if (bundle.containsKey("album_next_des_str")) {
        // A null stored by toBundle for nextStepButtonText is read back as the string fetched
        // through CommonUtil.string, not as null.
        ai.nextStepButtonText = bundle.getString("album_next_des_str", CommonUtil.string(R.string.ksalbum_next))
      }

      if (bundle.containsKey("album_next_empty_toast_str")) {
        // Likewise, a stored null empty-selection toast comes back as the string fetched through
        // CommonUtil.string.
        ai.nextStepButtonEmptyToast = bundle.getString("album_next_empty_toast_str", CommonUtil.string(R.string.album_no_selected_tip))
      }

      if (bundle.containsKey("album_next_text_with_number")) {
        ai.nextStepWithNumber = bundle.getBoolean("album_next_text_with_number", true)
      }

      if (bundle.containsKey("album_show_selected_count")) {
        ai.showSelectedCount = bundle.getBoolean("album_show_selected_count")
      }

      if (bundle.containsKey("ALBUM_SHOW_SELECTED_TOTAL_DURATION_WITH_ICON")) {
        ai.showSelectedDurationIcon = bundle.getBoolean("ALBUM_SHOW_SELECTED_TOTAL_DURATION_WITH_ICON", true)
      }

      if (bundle.containsKey("ALBUM_SHOW_PICTURE_DURATION")) {
        ai.showMixDuration = bundle.getBoolean("ALBUM_SHOW_PICTURE_DURATION", true)
      }

      if (bundle.containsKey("ALBUM_RECOMMEND_MAX_DURATION")) {
        // No fallback is passed, so a value of another type under this key reads as 0 instead of
        // the Builder default of -1.
        ai.recommendMaxDuration = bundle.getLong("ALBUM_RECOMMEND_MAX_DURATION")
      }

      if (bundle.containsKey("ALBUM_RECOMMEND_DURATION_STR")) {
        ai.recommendDurationText = bundle.getString("ALBUM_RECOMMEND_DURATION_STR")
      }

      if (bundle.containsKey("ALBUM_ERROR_TIP_STYLE")) {
        ai.errorTipStyle = bundle.getInt("ALBUM_ERROR_TIP_STYLE", 0)
      }

      if (bundle.containsKey("album_scroll_to_path")) {
        ai.scrollToPath = bundle.getString("album_scroll_to_path")
      }

      if (bundle.containsKey("album_selected_data_scroll_to_center")) {
        ai.selectedDataScrollToCenter = bundle.getBoolean("album_selected_data_scroll_to_center")
      }

      if (bundle.containsKey("album_list_column_count")) {
        // A value of another type here reads as 0, not the default of 4.
        ai.listColumnCount = bundle.getInt("album_list_column_count")
      }

      if (bundle.containsKey("album_next_step_with_total")) {
        ai.nextStepWithTotal = bundle.getBoolean("album_next_step_with_total")
      }

      if (bundle.containsKey("ALBUM_SELECT_CONTAINER_SHOW")) {
        ai.selectContainerShow = bundle.getBoolean("ALBUM_SELECT_CONTAINER_SHOW")
      }

      if (bundle.containsKey("ALBUM_STICKY_SELECT_BAR")) {
        ai.showStickySelectBar = bundle.getBoolean("ALBUM_STICKY_SELECT_BAR")
      }

      if (bundle.containsKey("ALBUM_HIDE_DEF_SEC_WHEN_VIDEO_SHOW")) {
        ai.hideDefDesWhenVideoShow = bundle.getBoolean("ALBUM_HIDE_DEF_SEC_WHEN_VIDEO_SHOW")
      }

      if (bundle.containsKey("ALBUM_CONTENT_PADDING_BOTTOM")) {
        ai.assetContentPaddingBottom = bundle.getInt("ALBUM_CONTENT_PADDING_BOTTOM")
      }

      return ai
    }
  }

  /**
   * Collects settings through chainable setters that each return this Builder. The field
   * initialisers are the defaults every new AlbumUiOption starts from. Fields are internal because
   * AlbumUiOption's constructor cannot see a nested class's private members.
   */
  class Builder {
    internal var enterToast: String? = null
    internal var titleEnable: Boolean = true
    internal var customTitle: String? = null
    internal var imageScaleType: Int = 0
    /**
     * -1 marks no background colour; toBundle skips the key for this value.
     */
    internal var backgroundColor: Int = -1
    internal var removeCloseButton: Boolean = false
    internal var needMaskFadeEffect: Boolean = false
    internal var titleBarRoundCorner: Boolean = true
    internal var selectDescription: String? = null
    internal var showDefaultSelectDescription: Boolean = true
    internal var hideDefDesWhenVideoShow: Boolean = true
    internal var nextStepButtonText: String? = null
    internal var nextStepButtonEmptyToast: String? = null
    internal var nextStepWithNumber: Boolean = true
    internal var showSelectedCount: Boolean = false
    internal var showSelectedDurationIcon: Boolean = true // 已选时长显示方式 默认显示icon
    internal var showMixDuration: Boolean = true // 视频占位按照时长显示 默认显示 否则显示固定占位
    /**
     * -1 is the default recommended maximum and is written to the Bundle as is.
     */
    internal var recommendMaxDuration: Long = -1
    internal var recommendDurationText: String? = null
    @AlbumConstants.ERROR_TIP_STYLE internal var errorTipStyle: Int = 0
    internal var scrollToPath: String? = null
    internal var selectedDataScrollToCenter: Boolean = false
    /**
     * Four columns per row unless listColumnCount is called.
     */
    internal var listColumnCount: Int = 4
    internal var nextStepWithTotal: Boolean = false
    /**
     * Feeds the option's selectContainerShow property and the ALBUM_SELECT_CONTAINER_SHOW key.
     */
    internal var showSelectContainer: Boolean = true
    /**
     * Evaluated each time a Builder is created, including the one fromBundle makes, rather than
     * once.
     */
    internal var showStickySelectBar: Boolean = AlbumExperimentUtils.isNextButtonAlwaysShow()
    internal var assetContentPaddingBottom: Int = 0

    /**
     * 设置进入时 toast 提示语
     *
     * @param msg 提示语
     */
    fun enterToast(msg: String?): Builder {
      // Accepts null, which clears any earlier toast text.
      this.enterToast = msg
      return this
    }

    /**
     * 是否可以切换目录
     *
     * @param enable 是/否
     */
    fun titleEnable(enable: Boolean): Builder {
      this.titleEnable = enable
      return this
    }

    /**
     * 设置标题栏的自定义文字，设置非空值后默认不可切换目录
     *
     * @param customTitle 自定义标题
     */
    fun customTitle(customTitle: String?): Builder {
      this.customTitle = customTitle
      // A non-empty title also turns directory switching off, so call order matters:
      // customTitle("Recent") followed by titleEnable(true) leaves switching on, while
      // titleEnable(true) followed by customTitle("Recent") leaves it off. A null or empty title
      // is stored but leaves titleEnable unchanged.
      customTitle?.also {
        if (!TextUtils.isEmpty(customTitle)) {
          //如果设置了自定义标题，默认不可切换目录
          titleEnable(false)
        }
      }
      return this
    }

    /**
     * Asset 单元的缩放类型
     *
     * @param type 类型
     */
    fun imageScaleType(type: Int): Builder {
      this.imageScaleType = type
      return this
    }

    /**
     * 相册背景色
     *
     * @param backgroundColor 颜色
     */
    fun backgroundColor(backgroundColor: Int): Builder {
      this.backgroundColor = backgroundColor
      return this
    }

    /**
     * 是否移除关闭按钮
     *
     * @param remove boolean
     */
    fun removeCloseButton(remove: Boolean): Builder {
      this.removeCloseButton = remove
      return this
    }

    /**
     * 是否显示蒙版渐现渐隐效果
     *
     * @param need boolean
     */
    fun needMaskFadeEffect(need: Boolean): Builder {
      this.needMaskFadeEffect = need
      return this
    }

    /**
     * 标题栏是否圆角
     *
     * @param roundCorner boolean
     */
    fun titleBarRoundCorner(roundCorner: Boolean): Builder {
      this.titleBarRoundCorner = roundCorner
      return this
    }

    /**
     * 自定义底部描述
     *
     * @param des 描述字符串
     */
    fun selectDescription(des: String?): Builder {
      this.selectDescription = des
      return this
    }

    /**
     * 是否显示默认的底部描述，默认 true
     *
     * @param show boolean
     */
    fun showDefaultSelectDescription(show: Boolean): Builder {
      this.showDefaultSelectDescription = show
      return this
    }

    /**
     * 下一步按钮按钮文字样式
     *
     * @param style boolean
     */
    fun nextStepWithNumber(style: Boolean): Builder {
      this.nextStepWithNumber = style
      return this
    }

    /**
     * 下一步按钮的显示文字
     *
     * @param text 文字
     */
    fun nextStepButtonText(text: String?): Builder {
      // Null is ignored and keeps the earlier text, unlike setters such as enterToast that accept
      // null and clear the value; an empty string is still stored.
      text?.also {
        this.nextStepButtonText = text
      }
      return this
    }

    /**
     * 图片列表点击下一步时如果未选中图片的 toast
     *
     * @param text String
     */
    fun nextStepButtonEmptyToast(text: String?): Builder {
      // As with nextStepButtonText, null keeps the earlier toast text and only a non-null value
      // replaces it.
      text?.also {
        this.nextStepButtonEmptyToast = text
      }
      return this
    }

    /**
     * 是否显示已选择的整数 count
     *
     * @param show boolean
     */
    fun showSelectedCount(show: Boolean): Builder {
      this.showSelectedCount = show
      return this
    }

    /**
     * 已选时长：镜头样式
     *
     * @param show boolean
     */
    fun showSelectedDurationIcon(show: Boolean): Builder {
      this.showSelectedDurationIcon = show
      return this
    }

    /**
     * 是否显示视频时长
     *
     * @param show boolean
     */
    fun showMixDuration(show: Boolean): Builder {
      this.showMixDuration = show
      return this
    }

    /**
     * 建议的最大视频时长
     *
     * @param recommendDuration long
     */
    fun recommendMaxDuration(recommendDuration: Long): Builder {
      // Leaving this at -1 still sends -1 through the Bundle, because toBundle treats only
      // backgroundColor's -1 as unset.
      this.recommendMaxDuration = recommendDuration
      return this
    }

    /**
     * 提示 text 一般与 [recommendMaxDuration] 值搭配使用
     *
     * @param text String
     */
    fun recommendDurationText(text: String?): Builder {
      this.recommendDurationText = text
      return this
    }

    /**
     * 视频选择错误时的提示样式
     *
     * @param style ErrorTipStyle
     */
    fun errorTipStyle(style: Int): Builder {
      this.errorTipStyle = style
      return this
    }

    /**
     * 启动页默认置顶 选中文件夹路径
     *
     * @param path 文件夹路径
     */
    fun scrollToPath(path: String?): Builder {
      this.scrollToPath = path
      return this
    }

    /**
     * 选中的数据滚动居中
     *
     * @param scrollToCenter true 居中 false 默认配置
     */
    fun selectedDataScrollToCenter(scrollToCenter: Boolean): Builder {
      this.selectedDataScrollToCenter = scrollToCenter
      return this
    }

    /**
     * 设置浏览页每行个数
     *
     * @param count 每行个数
     */
    fun listColumnCount(count: Int): Builder {
      // The count is stored unchecked, so zero or negative values reach the built option as given.
      this.listColumnCount = count
      return this
    }

    /**
     * 控制多选按钮文字 是否展示选择数量
     *
     * @param total true:展示选择数量 false:不展示选择数量
     */
    fun nextStepWithTotal(total: Boolean): Builder {
      this.nextStepWithTotal = total
      return this
    }

    /**
     * 是否展示选择容器
     */
    fun showSelectContainer(containerShow: Boolean): Builder {
      // The value ends up in the option's selectContainerShow property.
      this.showSelectContainer = containerShow
      return this
    }

    /**
     * 是否粘贴在底部 独占一行展示
     */
    fun showStickySelectBar(isStickyShow: Boolean): Builder {
      // An explicit call here replaces the default taken from AlbumExperimentUtils when this
      // Builder was created.
      this.showStickySelectBar = isStickyShow
      return this
    }

    /**
     * 网格距离底部间距
     */
    fun assetContentPaddingBottom(padding: Int): Builder {
      this.assetContentPaddingBottom = padding
      return this
    }

    /**
     * 是否在视频展示时隐藏默认的描述
     *
     * @param isHide boolean
     */
    fun hideDefDesWhenVideoShow(isHide: Boolean): Builder {
      this.hideDefDesWhenVideoShow = isHide
      return this
    }

    fun build(): AlbumUiOption {
      // Each call creates a new AlbumUiOption from the current field values; the Builder stays
      // usable, and later setter calls do not change options already built.
      return AlbumUiOption(this)
    }
  }
}
