/*
 * Fills a RecyclerView with one card per LocateViewInfo, turning each record's fields into
 * labelled text on the holder_code_info layout. setItems replaces the whole list and redraws;
 * onBindViewHolder then fills the card through the holder's getters and uses bindText to hide any
 * field that is null or empty. Only position 0 gets the target-view section (device tip, text
 * content or image details); every other position hides it. Holders are recycled, so each branch
 * of the bind sets visibility explicitly instead of relying on the layout's defaults.
 */
package app.debug.locate

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.debug.R
import com.velbeno.gifshow.locate.KwaiLayoutInflater

class LocateInfoAdapter : RecyclerView.Adapter<LocateInfoAdapter.LocateInfoViewHolder>() {

    /**
     * The adapter owns this list; setItems adds the caller's elements into it, so later changes to
     * the caller's ArrayList do not change what is shown.
     */
    private val items = mutableListOf<LocateViewInfo>()

    /**
     * Clears first and then adds, so the result holds exactly newItems. notifyDataSetChanged makes
     * every visible holder bind again, and an empty newItems leaves no cards.
     */
    public fun setItems(newItems: ArrayList<LocateViewInfo>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row uses the same layout and viewType is ignored; the holder looks up all its child
     * views once, in its constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocateInfoViewHolder {
        val view = KwaiLayoutInflater.inflate(parent, R.layout.holder_code_info)
        return LocateInfoViewHolder(view)
    }

    /**
     * Fills the card for items[position] in this order: base layout info and box metrics, the
     * target section (position 0 only), the rounded background, the host activity, fragment and
     * adapter, the inflate stack, and the places that reference the view.
     */
    override fun onBindViewHolder(holder: LocateInfoViewHolder, position: Int) {
        val item = items[position]
        // Base Layout Info
        bindText(holder.getViewIdView(), item.viewId)
        // This line does not go through bindText, so the class line is always shown with "view/"
        // in front of whatever viewClass holds.
        holder.getViewClassNameView().setText("view/" + item.viewClass)
        bindText(holder.getLayoutInfoView(), item.idTag)

        // Theme
        bindText(holder.getThemeView(), item.themeName)
        // Background Info.
        bindText(holder.getBackgroundInfoView(), item.bgResName, "Background: ")
        // Size Info
        bindText(
            holder.getSizeInfoView(),
            "Size: [width=${item.width}; height=${item.height}]"
        )
        // PADDING INFO
        holder.getPaddingInfoView()
            .setText(
                "Padding: [T: ${item.paddingTop}; B: ${item.paddingBottom}; " +
                    "L: ${item.paddingLeft}; R: ${item.paddingRight}]"
            )
        // Margin INFO
        holder.getMarginInfoView()
            .setText(
                "Margin: [T: ${item.marginTop}; B: ${item.marginBottom}; " +
                    "L: ${item.marginLeft}; R: ${item.marginRight}]"
            )
        // Screen Info
        holder.getScreenInfoView()
            .setText(
                "Screen: [T: ${item.positionTop}; B: ${item.positionBottom}; " +
                    "L: ${item.positionLeft}; R: ${item.positionRight}]"
            )

        // 目标 View 信息仅在第一项显示
        holder.getTargetViewContainer().visibility = if (position == 0) View.VISIBLE else View.INVISIBLE

        // Inside this branch the device tip is set first. Then all three target detail views are
        // reset to GONE, so only the branch that matches widgetType turns one back on and a
        // recycled holder cannot keep rows from an earlier item.
        if (position == 0) {
            // Below API 29 (Q) the tip is VISIBLE; from Q onward it is GONE.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // 提示信息仅在不满足要求的时候才显示
                holder.getDeviceTipsView().visibility = View.VISIBLE
            } else {
                holder.getDeviceTipsView().visibility = View.GONE
            }
            holder.getTargetViewContainer().visibility = View.VISIBLE
            holder.getTextContextView().visibility = View.GONE
            holder.getImageCornerRadiusView().visibility = View.GONE
            holder.getImageUriView().visibility = View.GONE

            // 当前仅可以获取到最顶部的 View 的相关信息
            if ("Text" == item.widgetType && !item.text.isNullOrEmpty()) {
                // Reached only when widgetType is exactly "Text" and text has content; for
                // example, text "Hi" shows "Text: Hi".
                holder.getTextContextView().visibility = View.VISIBLE
                holder.getTextContextView().text = "Text: ${item.text}"
            } else if ("Image" == item.widgetType) {
                // 圆角信息
                if (!item.cornerRadius.isNullOrEmpty()) {
                    // The corner-radius row appears only for images with a non-empty cornerRadius.
                    // The URI row below follows bindText's hide-when-empty rule.
                    holder.getImageCornerRadiusView().visibility = View.VISIBLE
                    holder.getImageCornerRadiusView().text = "Image Corner Radius: ${item.cornerRadius}"
                }
                bindText(holder.getImageUriView(), item.imageUri)
            }
        } else {
            // 其他位置的 View，不显示此部分信息
            holder.getTargetViewContainer().visibility = View.GONE
        }

        // 圆角背景信息
        if (item.isRoundedBackground) {
            // 圆角信息
            val cornerRadii = item.cornerRadii
            // Both rows start hidden. The radius row is shown below only when there is something
            // to print, and the stroke row stays hidden throughout this method.
            holder.getRadiusInfoView().visibility = View.GONE
            holder.getStrokeInfoView().visibility = View.GONE

            // When roundLabel has content it wins, even if cornerRadii is also set; cornerRadii is
            // read only when there is no label.
            if ((!item.roundLabel.isNullOrEmpty()) || null != cornerRadii) {
                // 圆角信息
                if (!item.roundLabel.isNullOrEmpty()) {
                    holder.getRadiusInfoView().text = "Radius: ${item.roundLabel}"
                } else if (null != cornerRadii) {
                    // Indices are read as 0 = top-left, 1 = top-right, 2 = bottom-right and 3 =
                    // bottom-left, so the array needs at least four entries. For example, [4, 4,
                    // 0, 0] prints "TL: 4dp, TR: 4dp, BR: 0dp, BL: 0dp" on a second line.
                    holder.getRadiusInfoView().text =
                        "Radius: \nTL: ${cornerRadii[0]}dp, TR: ${cornerRadii[1]}dp, BR: ${cornerRadii[2]}dp, BL: ${cornerRadii[3]}dp"
                }
                holder.getRadiusInfoView().visibility = View.VISIBLE
            }

            // show background container
            holder.getBackgroundContainer().visibility = View.VISIBLE
        } else {
            // hide background container
            holder.getBackgroundContainer().visibility = View.GONE
        }

        // Activity Info
        bindText(holder.getActivityInfoView(), item.activityName, "activity/")
        // Fragment Info
        bindText(holder.getFragmentInfoView(), item.fragmentName, "fragment/")
        // Recycler View Info
        bindText(holder.getAdapterNameView(), item.adapter, "adapter/")

        // Inflate Info
        if (item.viewTag.isNullOrEmpty()) {
            // The whole stack section depends only on viewTag. layoutTag and styleTag are shown
            // only when viewTag has content, and each of the three lines then hides on its own if
            // it is empty.
            holder.getInflateStackContainer().visibility = View.GONE
        } else {
            holder.getInflateStackContainer().visibility = View.VISIBLE
            bindText(holder.getInflateStack1View(), item.viewTag)
            bindText(holder.getInflateStack2View(), item.layoutTag)
            bindText(holder.getInflateStack3View(), item.styleTag)
        }
        // Reference(Presenter)
        if (item.extras.isNullOrEmpty()) {
            // When extras is null or empty, the reference view is hidden.
            holder.getPresenterInfoView().visibility = View.GONE
        } else {
            holder.getPresenterInfoView().visibility = View.VISIBLE
            // Builds a header line followed by one line per extra, indented by four spaces. It
            // then drops the final newline so the text ends on the last entry; for extras [A, B]
            // that gives the header, "    A" and "    B".
            holder.getPresenterInfoView().text = buildString {
                append("引用到该View的地方：\n")
                item.extras?.forEach {
                    append("    ${it}\n")
                }
            }.removeSuffix("\n")
        }
    }

    /**
     * Shows prefix + text when text has content and hides the view otherwise. For example,
     * bindText(v, "MainActivity", "activity/") shows "activity/MainActivity", while bindText(v,
     * null) sets GONE. The prefix defaults to empty.
     */
    private fun bindText(textView: TextView, text: String?, prefix: String = "") {
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = "$prefix$text"
        }
    }

    /**
     * Looks up every child view once, when the holder is built, and exposes each one through a
     * getter so that binding never searches the view tree again.
     */
    inner class LocateInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val deviceTipsView = findView<View>(R.id.tvDeviceTips)
        private val targetViewContainer = findView<View>(R.id.targetViewInfo)
        private val textContextView = findView<TextView>(R.id.tvTextContext)
        private val imageUriView = findView<TextView>(R.id.tvImageUri)
        private val imageCornerRadiusView = findView<TextView>(R.id.tvImageCornerRadius)
        private val sizeInfoView = findView<TextView>(R.id.tvSizeInfo)
        private val paddingView = findView<TextView>(R.id.tvPaddingInfo)
        private val marginInfoView = findView<TextView>(R.id.tvMarginInfo)
        private val screenInfoView = findView<TextView>(R.id.tvScreenInfo)
        private val activityInfoView = findView<TextView>(R.id.tvActivityInfo)
        private val fragmentInfoView = findView<TextView>(R.id.tvFragmentInfo)
        private val viewClassNameView = findView<TextView>(R.id.tvViewClsName)
        private val adapterNameView = findView<TextView>(R.id.tvAdapterName)
        private val viewIdView = findView<TextView>(R.id.tvViewId)
        private val layoutInfoView = findView<TextView>(R.id.tvLayoutInfo)
        private val themeView = findView<TextView>(R.id.tvTheme)
        private val backgroundInfoView = findView<TextView>(R.id.tvBackgroundInfo)
        private val inflateStackContainer = findView<View>(R.id.vgInflateStackInfo)
        private val inflateStack1View = findView<TextView>(R.id.tvInflateStack1)
        private val inflateStack2View = findView<TextView>(R.id.tvInflateStack2)
        private val inflateStack3View = findView<TextView>(R.id.tvInflateStack3)
        private val backgroundContainer = findView<View>(R.id.vgBackgroundInfo)
        private val radiusInfoView = findView<TextView>(R.id.tvRadiusInfo)
        private val strokeInfoView = findView<TextView>(R.id.tvStrokeInfo)
        private val presenterInfoView = findView<TextView>(R.id.tvPresenterInfo)

        /**
         * These are plain accessors over the fields above; onBindViewHolder reaches the card's
         * views only through them.
         */
        public fun getTargetViewContainer(): View {
            return targetViewContainer
        }

        public fun getActivityInfoView(): TextView {
            return activityInfoView
        }

        public fun getAdapterNameView(): TextView {
            return adapterNameView
        }

        public fun getBackgroundInfoView(): TextView {
            return backgroundInfoView
        }

        public fun getDeviceTipsView(): View {
            return deviceTipsView
        }

        public fun getFragmentInfoView(): TextView {
            return fragmentInfoView
        }

        public fun getImageCornerRadiusView(): TextView {
            return imageCornerRadiusView
        }

        public fun getImageUriView(): TextView {
            return imageUriView
        }

        public fun getInflateStack1View(): TextView {
            return inflateStack1View
        }

        public fun getInflateStack2View(): TextView {
            return inflateStack2View
        }

        public fun getInflateStack3View(): TextView {
            return inflateStack3View
        }

        public fun getLayoutInfoView(): TextView {
            return layoutInfoView
        }

        public fun getMarginInfoView(): TextView {
            return marginInfoView
        }

        public fun getPaddingInfoView(): TextView {
            return paddingView
        }

        public fun getPresenterInfoView(): TextView {
            return presenterInfoView
        }

        public fun getRadiusInfoView(): TextView {
            return radiusInfoView
        }

        public fun getScreenInfoView(): TextView {
            return screenInfoView
        }

        public fun getSizeInfoView(): TextView {
            return sizeInfoView
        }

        public fun getStrokeInfoView(): TextView {
            return strokeInfoView
        }

        public fun getTextContextView(): TextView {
            return textContextView
        }

        public fun getThemeView(): TextView {
            return themeView
        }

        public fun getViewClassNameView(): TextView {
            return viewClassNameView
        }

        public fun getViewIdView(): TextView {
            return viewIdView
        }

        public fun getBackgroundContainer(): View {
            return backgroundContainer
        }

        public fun getInflateStackContainer(): View {
            return inflateStackContainer
        }

        /**
         * The cast is unchecked inside this method. T comes from the type the caller names, as in
         * findView<TextView>(R.id.tvSizeInfo).
         */
        @Suppress("UNCHECKED_CAST")
        public fun <T : View> findView(id: Int): T {
            return itemView.findViewById<View>(id) as T
        }
    }
}
