/*
 * Builds a share panel from the fields set on it. onCreateView inflates the chosen or default
 * layout and wires the cancel button. onViewCreated styles the panel from theme, then fills it
 * from operationBundles. If the first bundle holds one banner item, that item is drawn above the
 * list, either as a Litho component built from a flex template or as a Fresco image. The remaining
 * bundles go to a RecyclerView through BundleAdapter. theme, layoutId, operationBundles and
 * templateProvider are read once while the view is built, so they must be set before the
 * fragment's view is created.
 */
package com.kwai.sharelib.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.BundleAdapter
import app.resources2.BundleClickListener
import app.resources2.BundleRefClickListener
import app.resources2.CancelClickListener
import com.zensarel.hlg.R.color as ColorIds
import app.resources2.DefaultUiTransform
import com.zensarel.hlg.R.layout as LayoutIds
import app.resources2.OperationListener
import app.resources2.PanelController
import app.resources2.TemplateProvider
import app.resources2.UiTransform
import app.resources2.ViewIds
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.litho.Component
import com.facebook.litho.LithoView
import com.google.gson.Gson
import com.kuaishou.flex.LithoBuildTool
import com.kuaishou.flex.template.TemplateNode
import com.kwai.sharelib.KsShareApi
import com.kwai.sharelib.KsShareOperationController
import com.kwai.sharelib.OperationBundle
import com.kwai.sharelib.model.ShareInitResponse
import com.kwai.sharelib.tools.createPanelBackground
import com.kwai.sharelib.tools.createSelector
import com.kwai.sharelib.tools.parseColour
import com.velbeno.utility.ViewUtil
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

/** Fragment control for share panel. */
class SharePanelFragment : Fragment(), KsShareOperationController {
  private lateinit var uiController: PanelController
  private var recyclerView: RecyclerView? = null
  private var listener: OperationListener? = null
  private var disposable : Disposable? = null

  /**
   * Read by applyTheme, by the list divider and by BundleAdapter; each themed property is applied
   * only when it is present.
   */
  var theme: ShareInitResponse.ShareTheme = ShareInitResponse.ShareTheme()
  /**
   * -1 selects default_layout; any other value is inflated as a layout resource id.
   */
  var layoutId: Int = -1
  var shareCallback: UiTransform = DefaultUiTransform()
  /**
   * The first entry may be shown as the banner; see populate.
   */
  var operationBundles: MutableList<OperationBundle> = mutableListOf()
  var templateProvider: TemplateProvider? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // SimpleDraweeView needs Fresco initialized before it is inflated; this check runs the
    // initialization only once per process.
    if (!Fresco.hasBeenInitialized()) {
      Fresco.initialize(KsShareApi.context)
    }
    val view =
        inflater.inflate(
            if (layoutId == -1) LayoutIds.default_layout else layoutId, container, false)
    // A custom layout must contain cancel_button, panel, recyclerView and the two banner stubs,
    // because these lookups are used without null checks.
    view.findViewById<View>(ViewIds.cancel_button).setOnClickListener(CancelClickListener(this))
    return view
  }

  override fun onDestroy() {
    super.onDestroy()

    // Only a disposable that is still live is disposed.
    disposable?.takeIf { !it.isDisposed }?.dispose()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    applyTheme(view)
    populate(view)
  }

  private fun applyTheme(view: View) {
    // cancel button
    theme.mCancelButton?.let {
      val button = view.findViewById<TextView>(ViewIds.cancel_button)
      // The size is read as sp, so 16 becomes 16sp.
      it.mFontSize?.let { button.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
      // If parseColour cannot read the string, it returns null and the button keeps its default
      // text colour.
      it.mFontColour?.let { parseColour(it)?.let { button.setTextColor(it) } }
      // A null selector leaves the button's existing background in place.
      createSelector(
          it.mBackgroundColour, it.mHighlightedBackgroundColour, it.mCornerRadius)?.let { button.background = it }
    }
    // panel
    createPanelBackground(theme.mPanel)?.let { view.findViewById<View>(ViewIds.panel).background = it }
  }

  private fun populate(view: View) {
    // With no bundles, nothing is shown and the RecyclerView gets no adapter.
    if (operationBundles.size == 0) {
      return
    }
    val bundle = operationBundles[0]
    // The first bundle counts as a banner only when it holds exactly one item whose element type
    // is "banner". A first bundle with two items, or one item of another type, is listed with the
    // others.
    val banner: OperationBundle? =
        if (bundle.data.size == 1 && "banner" == bundle.data[0].operationDisplay.mElementType) bundle
        else null
    if (banner != null) {
      var flexShowing = false
      // shared with the click listener, which reads the template node when clicked
      val flexTemplateNode = Ref.ObjectRef<TemplateNode?>()
      // Without a template id, flexShowing stays false and the image banner is used.
      bundle.data[0].operationDisplay.mFlexTemplateId?.let {
        flexTemplateNode.element = templateProvider?.createTemplateNode(it)
        flexShowing = flexTemplateNode.element != null
      }
      // The flex path needs both a templateProvider and a non-null node from it.
      if (flexShowing) {
        val bannerView = view.findViewById<ViewStub>(ViewIds.forward_banner_flex).inflate() as LinearLayout
        var data = hashMapOf<String, Any?>()

        // Extra params are parsed as a JSON map; a missing string, a parse that yields null, or
        // one that throws all give an empty map.
        val flexExtParam = try {
          val g = Gson()
          g.fromJson<Map<String, String?>?>(bundle.data[0].operationDisplay.mFlexTemplateExtParams, Map::class.java as Type)
        } catch (e: Exception) {
          mutableMapOf<String?, Any?>()
        } ?: mutableMapOf<String?, Any?>()
        // The template receives two keys: flexContent with the extra params, and flexParams with
        // the option height and width.
        data["flexContent"] = flexExtParam
        val buttonSize = bundle.data[0].operationDisplay.run {
          mapOf<String, Any?>(
                  "optionHeight" to mHeight,
                  "optionWidth" to mWidth,
          )
        }
        data["flexParams"] = buttonSize
        // If building the component throws, the stack trace is printed and the stub stays empty.
        // It is still given a click listener and reported to the listener.
        try {
          var component: Component? = flexTemplateNode.element?.let {
            LithoBuildTool.build(bannerView.context, it, data).component.build()
          }

          bannerView.addView(LithoView.create(bannerView.context, component), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        } catch (e: Throwable) {
          e.printStackTrace()
        }

        bannerView.setOnClickListener(BundleRefClickListener(this, bundle, flexTemplateNode))
        listener?.onOperationSelected(bundle.data[0], bannerView)
      } else {
        // Image banner: an optional solid background colour, the icon URL, and a size taken from
        // the item.
        val bannerView = view.findViewById<ViewStub>(ViewIds.forward_banner).inflate() as SimpleDraweeView
        bundle.data[0].operationDisplay.let {
          // The background is set only when the colour parses; it becomes a GradientDrawable
          // filled with that colour.
          it.mBgColor?.let {bgColour ->
            parseColour(bgColour)?.let {
              bannerView.hierarchy = GenericDraweeHierarchyBuilder.newInstance(KsShareApi.context.resources)
                      .a(GradientDrawable().apply {
                        this.setColor(it)
                      }).build()
            }
          }

          bannerView.setImageURI(it.mIconUrl)
          // Height and width are given in dp and converted to pixels, then truncated to Int.
          bannerView.layoutParams.height = ViewUtil.dip2px(bannerView.context, it.mHeight).toInt()
          bannerView.layoutParams.width = ViewUtil.dip2px(bannerView.context, it.mWidth).toInt()
        }
        bannerView.setOnClickListener(BundleClickListener(this, bundle))
        listener?.onOperationSelected(bundle.data[0], bannerView)
      }
    }

    // subList is a view backed by operationBundles, not a copy. For example, 5 bundles with a
    // banner leave 4 listed items.
    val operationList = if (banner != null) operationBundles.subList(1, operationBundles.size) else operationBundles
    view.findViewById<RecyclerView>(ViewIds.recyclerView).apply {

      layoutManager = object : LinearLayoutManager(view.context) {
        // The list scrolls only when it has more than 3 items: 3 stay fixed, 4 scroll.
        override fun canScrollVertically(): Boolean {
          return operationList.size > 3
        }
      }.apply { orientation = LinearLayoutManager.VERTICAL }
      addItemDecoration(
              DividerItemDecoration(
                      KsShareApi.context, DividerItemDecoration.VERTICAL).apply {
                // The theme's separator colour is used when it parses; otherwise the
                // share_panel_divider resource colour is used.
                setDrawable(
                        ColorDrawable(
                                theme.mPanel?.mSeparatorColour?.let { parseColour(it) }
                                        ?: ContextCompat.getColor(
                                                KsShareApi.context, ColorIds.share_panel_divider)))
              })
      adapter =
          BundleAdapter(
              operationList,
              theme,
              uiController, listener, shareCallback)

      recyclerView = this
    }

  }
}
