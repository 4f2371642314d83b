/*
 * Turns a list of LocateViewInfo entries into rows of one item layout. The entry at position 0 is
 * the target view and also gets a section with its size, padding, text or image content,
 * presenters and layout name. Every row shows background radius, activity, fragment, class,
 * adapter, id, layout and inflate-stack lines. Because holders are recycled, each optional line
 * has its visibility set on every bind, mostly through setInfoIfNotNull. Each holder looks up its
 * child views once, when it is created.
 */
package com.velbeno.gifshow.locate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class LocateCodeInfoAdapter : RecyclerView.Adapter<LocateCodeInfoAdapter.LocateCodeInfoHolder>() {

    /**
     * The adapter's own copy of the rows; setData replaces its contents and getItemCount reports
     * its size.
     */
    val mDataSet = ArrayList<LocateViewInfo>()

    override fun getItemCount(): Int {
        return mDataSet.size
    }

    fun setData(list: ArrayList<LocateViewInfo>) {
        mDataSet.clear()
        mDataSet.addAll(list)
        // Rebinds every row; there is no per-item diff.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LocateCodeInfoHolder, position: Int) {
        val locateViewInfo = mDataSet[position]

        holder.targetViewInfo.visibility =
            if (position == 0) View.VISIBLE else View.INVISIBLE
        // Only the first row fills the target section; every other row hides it as a whole at the
        // else branch.
        if (position == 0) {
            holder.targetViewInfo.visibility = View.VISIBLE

            // The template string is never empty, so this line is always visible.
            setInfoIfNotNull(
                holder.tvSizeInfo,
                "SizeInfo: \nwidth = ${locateViewInfo.width}; height = ${locateViewInfo.height}"
            )
            holder.tvPaddingInfo.text =
                "PaddingInfo: \npaddingTop: ${locateViewInfo.paddingTop}dp, paddingBottom: ${locateViewInfo.paddingBottom}dp, \npaddingLeft: ${locateViewInfo.paddingLeft}dp, paddingRight: ${locateViewInfo.paddingRight}dp"

            // These three are hidden first so a recycled holder does not keep content-type lines
            // from an earlier bind; the branches below show only what applies.
            holder.tvTextContext.visibility = View.GONE
            holder.tvImageCornerRadius.visibility = View.GONE
            holder.tvImageUri.visibility = View.GONE

            val textInfo = locateViewInfo.textInfo
            // The literal is on the left, so a null contentType matches neither branch and all
            // three lines stay hidden.
            if ("Text" == locateViewInfo.contentType) {
                if (!textInfo.isNullOrEmpty()) {
                    holder.tvTextContext.visibility = View.VISIBLE
                    holder.tvTextContext.text = "Text: \n${locateViewInfo.textInfo}"
                }
            } else if ("Image" == locateViewInfo.contentType) {
                if (!locateViewInfo.imageCornerRadius.isNullOrEmpty()) {
                    holder.tvImageCornerRadius.visibility = View.VISIBLE
                    holder.tvImageCornerRadius.text =
                        "Image Corner Radius: ${locateViewInfo.imageCornerRadius}"
                }
                setInfoIfNotNull(holder.tvImageUri, locateViewInfo.imageUrl)
            }

            if (!locateViewInfo.presenters.isNullOrEmpty()) {
                holder.tvPresenterInfo.visibility = View.VISIBLE
                // Builds the heading and then one indented line per presenter, for example ["A",
                // "B"] gives the heading, "    A\n" and "    B\n". The final newline is removed
                // below.
                var text = StringBuilder("引用到该View的地方：\n")
                locateViewInfo.presenters!!.forEach {
                    text = text.append("    $it\n")
                }
                holder.tvPresenterInfo.text = text.removeSuffix("\n").toString()
            } else {
                holder.tvPresenterInfo.visibility = View.GONE
            }

            if (locateViewInfo.targetLayoutName.isNullOrEmpty()) {
                holder.tvTargetLayoutName.visibility = View.GONE
            } else {
                holder.tvTargetLayoutName.text =
                    "该View所在的布局：\n    ${locateViewInfo.targetLayoutName}"
                holder.tvTargetLayoutName.visibility = View.VISIBLE
            }
        } else {
            holder.targetViewInfo.visibility = View.GONE
        }

        // Only gradient backgrounds show this group; any other entry hides it.
        if (locateViewInfo.isGradientDrawable) {
            val radiusArray: FloatArray? = locateViewInfo.gradientRadiusArray
            // Both lines are hidden first so a recycled row does not keep an old radius.
            holder.tvRadiusInfo.visibility = View.GONE
            holder.tvStrokeInfo.visibility = View.GONE
            // A non-empty gradientRadius wins over the array. For example, with gradientRadius
            // empty and the array [4, 4, 0, 0], the line reads "TL: 4.0dp, TR: 4.0dp, BR: 0.0dp,
            // BL: 0.0dp", with corners in top-left, top-right, bottom-right, bottom-left order.
            if (!locateViewInfo.gradientRadius.isNullOrEmpty() || radiusArray != null) {
                if (!locateViewInfo.gradientRadius.isNullOrEmpty()) {
                    holder.tvRadiusInfo.text = "Radius: ${locateViewInfo.gradientRadius}"
                } else if (radiusArray != null) {
                    holder.tvRadiusInfo.text =
                        "Radius: \nTL: ${radiusArray[0]}dp, TR: ${radiusArray[1]}dp, BR: ${radiusArray[2]}dp, BL: ${radiusArray[3]}dp"
                }
                holder.tvRadiusInfo.visibility = View.VISIBLE
            }
            holder.vgBackgroundInfo.visibility = View.VISIBLE
        } else {
            holder.vgBackgroundInfo.visibility = View.GONE
        }

        setInfoIfNotNull(holder.tvActivityInfo, locateViewInfo.activityName)
        setInfoIfNotNull(holder.tvFragmentInfo, locateViewInfo.fragmentName)
        // The class name is set without touching visibility, so this line keeps whatever
        // visibility the layout gives it.
        holder.tvViewClsName.text = locateViewInfo.viewClass
        setInfoIfNotNull(holder.tvAdapterName, locateViewInfo.adapterName)
        setInfoIfNotNull(holder.tvViewId, locateViewInfo.viewId)
        setInfoIfNotNull(holder.tvLayoutInfo, locateViewInfo.layoutName)

        if (locateViewInfo.inflateStack1.isNullOrEmpty()) {
            holder.vgInflateStackInfo.visibility = View.GONE
        } else {
            holder.vgInflateStackInfo.visibility = View.VISIBLE
            setInfoIfNotNull(holder.tvInflateStack1, locateViewInfo.inflateStack1)
            setInfoIfNotNull(holder.tvInflateStack2, locateViewInfo.inflateStack2)
            setInfoIfNotNull(holder.tvInflateStack3, locateViewInfo.inflateStack3)
        }
    }

    /**
     * Sets visibility in both branches, so a recycled TextView is shown or hidden to match the
     * current value. Null and "" are treated the same.
     */
    private fun setInfoIfNotNull(tv: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            tv.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocateCodeInfoHolder {
        val view = KwaiLayoutInflater.inflate(parent, R.layout.holder_code_info)
        return LocateCodeInfoHolder(view)
    }

    /**
     * Each field runs bind once, in declaration order, when the holder is built, so
     * onBindViewHolder does no view lookups.
     */
    inner class LocateCodeInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var targetViewInfo: View =
            bind(R.id.targetViewInfo)
        var tvTextContext: TextView =
            bind(R.id.tvTextContext)
        var tvImageUri: TextView =
            bind(R.id.tvImageUri)
        var tvImageCornerRadius: TextView =
            bind(R.id.tvImageCornerRadius)
        var tvSizeInfo: TextView = bind(R.id.tvSizeInfo)
        var tvPaddingInfo: TextView =
            bind(R.id.tvPaddingInfo)
        var tvActivityInfo: TextView =
            bind(R.id.tvActivityInfo)
        var tvFragmentInfo: TextView =
            bind(R.id.tvFragmentInfo)
        var tvViewClsName: TextView =
            bind(R.id.tvViewClsName)
        var tvAdapterName: TextView =
            bind(R.id.tvAdapterName)
        var tvViewId: TextView = bind(R.id.tvViewId)
        var tvLayoutInfo: TextView =
            bind(R.id.tvLayoutInfo)
        var vgInflateStackInfo: View =
            bind(R.id.vgInflateStackInfo)
        var tvInflateStack1: TextView =
            bind(R.id.tvInflateStack1)
        var tvInflateStack2: TextView =
            bind(R.id.tvInflateStack2)
        var tvInflateStack3: TextView =
            bind(R.id.tvInflateStack3)
        var vgBackgroundInfo: View =
            bind(R.id.vgBackgroundInfo)
        var tvRadiusInfo: TextView =
            bind(R.id.tvRadiusInfo)
        var tvStrokeInfo: TextView =
            bind(R.id.tvStrokeInfo)
        var tvPresenterInfo: TextView =
            bind(R.id.tvPresenterInfo)
        var tvTargetLayoutName: TextView =
            bind(R.id.tvTargetLayoutName)

        @Suppress("UNCHECKED_CAST")
        fun <T : View> bind(id: Int): T {
            return itemView.findViewById<View>(id) as T
        }
    }

}
