package com.velbeno.gifshow.prettify.base.options

import androidx.annotation.LayoutRes
import com.kwai.video.westeros.models.BeautifyVersion
import com.velbeno.gifshow.plugin.impl.prettify.BeautifyVersionType
import com.velbeno.gifshow.plugin.prettify.R
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener
import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem
import com.velbeno.gifshow.prettify.beauty.interfaces.DefaultBeautyEventListener
import com.velbeno.gifshow.prettify.beauty.interfaces.IBeautyEventListener
import com.velbeno.gifshow.prettify.beauty.repo.DefaultBeautyConfigRepo
import com.velbeno.gifshow.prettify.beauty.repo.IBeautyConfigRepo
import com.velbeno.gifshow.prettify.options.ForbidOption
import com.velbeno.gifshow.record.model.BeautifyConfig
import java.util.ArrayList

/**
 * 对美妆美型业务进行默认的配置（参考[BeautyOption.Builder]）
 *
 * [ForbidOption]：配置禁用哪些美化功能
 *
 * [GuideOption]: 引导配置
 *
 * 非必要项
 *
 * [Builder.lifecycleListener]：监听当前界面生命周期
 *
 * 非必要项
 *
 * [Builder.eventListener]：美化美型事件回调
 *
 * 非必要项
 *
 * [Builder.beautyRepo]：配置持久化数据的读写操作
 *
 * 非必要项
 *
 * [Builder.enableBrightV2]：对应 [enableBeautyV2]
 *
 * 非必要项
 */
class BeautyOption(
    @LayoutRes var fragmentLayoutRes: Int,
    @LayoutRes var configViewLayoutRes: Int,
    @LayoutRes var categoryItemLayoutRes: Int,
    @LayoutRes var itemLayoutRes: Int,
    var lastBeautyConfig: BeautifyConfig?,
    var beautyFilterItems: List<BeautyFilterItem>,
    var beautyVersionType: BeautifyVersionType,
    var enableBeautyV2: Boolean,
    var enableTouchView: Boolean,
    var hideCategory: Boolean,
    var iBeautyEventListener: IBeautyEventListener?,
    var iBeautyConfigRepo: IBeautyConfigRepo,
    var iPrettifyLifecycleListener: IPrettifyLifecycleListener?,
    var guideOption: GuideOption?,
    var forbidOption: ForbidOption?,
) {

    /**
     * 通过 [BeautyOption.Builder] 构建
     *
     * @param [builder] [BeautyOption.Builder] 实例
     */
    constructor(builder: Builder) : this(
        builder.fragmentLayoutRes,
        builder.configViewLayoutRes,
        builder.categoryItemLayoutRes,
        builder.itemLayoutRes,
        builder.lastBeautyConfig,
        builder.beautyFilterItems,
        builder.beautyVersion,
        builder.enableBrightV2,
        builder.enableTouchView,
        builder.hideSuit,
        builder.iBeautyEventListener,
        builder.iBeautyConfigRepo,
        builder.iPrettifyLifecycleListener,
        builder.guideOption,
        builder.forbidOption,
    )

    /**
     * Builder 用法
     */
    class Builder {
        /**
         * 禁用配置
         *
         * 非必要
         */
        internal var forbidOption: ForbidOption? = null

        /**
         * 引导配置
         *
         * 非必要
         */
        internal var guideOption: GuideOption? = null

        /**
         * lifecycle 监听，主要为页面生命周期监听
         *
         * 非必要
         */
        internal var iPrettifyLifecycleListener: IPrettifyLifecycleListener? = null

        /**
         * 是否启用 touch view
         *
         * 非必要
         */
        internal var enableTouchView = false

        /**
         * 是否启用 BeautyV2
         *
         * 非必要
         */
        internal var enableBrightV2 = false

        /**
         * 是否隐藏分类
         *
         * 非必要
         */
        internal var hideSuit = false

        /**
         * 美化美型版本类型，默认为 UNRECOGNIZED
         *
         * 非必要
         */
        internal var beautyVersion = BeautifyVersionType(BeautifyVersion.UNRECOGNIZED)

        /**
         * 美化美型页面布局
         *
         * 非必要
         */
        internal var fragmentLayoutRes = R.layout.live_beauty_filter_new_ui

        /**
         * 美化美型配置布局
         */
        internal var configViewLayoutRes = R.layout.prettify_common_panel_new_ui

        /**
         * 美化美型，分类列表 item 布局
         */
        internal var categoryItemLayoutRes = R.layout.live_beauty_filter_category_list_item_new_ui

        /**
         * 美化美型列表 item 布局
         */
        internal var itemLayoutRes = R.layout.live_beauty_filter_list_item_new_ui

        /**
         * 美化美型监听器
         *
         * 非必要
         */
        internal var iBeautyEventListener: IBeautyEventListener? = DefaultBeautyEventListener()

        /**
         * 美化美型存储仓库
         *
         * 非必要
         */
        internal var iBeautyConfigRepo: IBeautyConfigRepo = DefaultBeautyConfigRepo()

        /**
         * 上一次的美化美型配置
         *
         * 非必要
         */
        internal var lastBeautyConfig = BeautifyConfig()

        /**
         * 美化美型列表数据
         *
         * 非必要
         */
        internal var beautyFilterItems: List<BeautyFilterItem> = ArrayList()

        /**
         * 禁用配置
         *
         * [ForbidOption]
         *
         * 非必要
         */
        fun forbidOption(option: ForbidOption): Builder {
            // The last call wins. If this is never called, forbidOption is null on the built
            // option.
            forbidOption = option
            return this
        }

        /**
         * 引导配置
         *
         * @param option 不可为空
         * @return [Builder] 实例
         */
        fun guideOption(option: GuideOption): Builder {
            guideOption = option
            return this
        }

        /**
         * Lifecycle 监听
         *
         * [IPrettifyLifecycleListener]
         *
         * @param _i 监听实现类
         */
        fun lifecycleListener(_i: IPrettifyLifecycleListener) {
            // Returns Unit, unlike forbidOption, guideOption and the layout setters, so it ends a
            // call chain. If this is never called, the built option's lifecycle listener is null.
            iPrettifyLifecycleListener = _i
        }

        /**
         * 当前美化美型页是否启用 touch view
         *
         * @param enable 开关
         */
        fun enableTouchView(enable: Boolean) {
            // Returns Unit, so it cannot be chained. The default is false.
            enableTouchView = enable
        }

        /**
         * 是否启用 BeautyV2
         *
         * @param bright 是否启用
         */
        fun enableBrightV2(bright: Boolean) {
            // Stored here as enableBrightV2 but read as enableBeautyV2 on the built option.
            // Returns Unit.
            enableBrightV2 = bright
        }

        /**
         * 传递美化美型版本号信息
         *
         * @param _v [BeautifyVersionType]
         */
        fun beautyVersion(_v: BeautifyVersionType) {
            // If this is never called, the version stays UNRECOGNIZED. Returns Unit, not the
            // builder.
            beautyVersion = _v
        }

        /**
         * 切换美化美型页面的基础布局
         *
         * @param layoutRes fragment 布局
         * @return [Builder] 实例
         */
        fun fragmentLayoutRes(@LayoutRes layoutRes: Int): Builder {
            // Replaces live_beauty_filter_new_ui. Only the @LayoutRes annotation guards the value;
            // nothing is checked here.
            fragmentLayoutRes = layoutRes
            return this
        }

        /**
         * 切换美化美型页面的配置类布局
         *
         * @param layoutRes 配置布局
         * @return [Builder] 实例
         */
        fun configViewLayoutRes(@LayoutRes layoutRes: Int): Builder {
            configViewLayoutRes = layoutRes
            return this
        }

        /**
         * 切换美化美型页面的分类列表 item
         *
         * @param layoutRes 分类列表布局
         * @return [Builder] 实例
         */
        fun categoryItemLayoutRes(@LayoutRes layoutRes: Int): Builder {
            categoryItemLayoutRes = layoutRes
            return this
        }

        /**
         * 切换美化美型页面的列表 item
         *
         * @param layoutRes 美颜美型布局
         * @return [Builder] 实例
         */
        fun itemLayoutRes(@LayoutRes layoutRes: Int): Builder {
            itemLayoutRes = layoutRes
            return this
        }

        /**
         * 美化美型默认回调处理
         *
         * [IBeautyEventListener]
         *
         * [DefaultBeautyEventListener]
         *
         * @param _i 自定义回调，或者使用默认
         */
        fun eventListener(_i: IBeautyEventListener) {
            // Replaces the DefaultBeautyEventListener instance. The parameter is non-null, so the
            // builder can never set the listener to null, although the option field allows it.
            iBeautyEventListener = _i
        }

        /**
         * 美化美型存储仓库
         *
         * [IBeautyConfigRepo]
         *
         * [DefaultBeautyConfigRepo]
         *
         * @param _r 自定义实现，或者使用默认
         */
        fun beautyRepo(_r: IBeautyConfigRepo) {
            // Replaces DefaultBeautyConfigRepo, so the repo is never null on a built option.
            iBeautyConfigRepo = _r
        }

        /**
         * 当前美化美型配置
         *
         * [BeautifyConfig]
         *
         * @param _b 初始化默认配置
         */
        fun lastBeautyConfig(_b: BeautifyConfig) {
            // If this is never called, each builder holds its own new BeautifyConfig. So
            // lastBeautyConfig is never null when built through the builder.
            lastBeautyConfig = _b
        }

        /**
         * 配置美化美型页面列表
         *
         * [BeautyFilterItem]
         *
         * @param _l 列表数据
         */
        fun beautyListItems(_l: List<BeautyFilterItem>) {
            // The list reference is kept as given, not copied, so later changes to a mutable list
            // passed in show through the built option. The default is an empty list.
            beautyFilterItems = _l
        }

        /**
         * 根据当前配置创建 [BeautyOption]
         * @return [BeautyOption] 实例
         */
        fun build(): BeautyOption {
            // Copies the fields into BeautyOption by position. The four layout ids share Int and
            // the three flags share Boolean, so a reordering in that constructor still compiles.
            // Three fields are renamed on the way: enableBrightV2 becomes enableBeautyV2, hideSuit
            // becomes hideCategory and beautyVersion becomes beautyVersionType. Each build makes a
            // new option that shares the builder's object references.
            return BeautyOption(this)
        }
    }

    companion object {
        /**
         * 创建新的 [Builder]
         * @return [Builder] 实例
         */
        fun builder() = Builder()
    }
}
