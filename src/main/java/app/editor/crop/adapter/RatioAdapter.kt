/*
 * Lists the crop panel's ratio options as plain centred TextViews. Each row is sized to its
 * option's frame and drawn in highlight colours when its ratio type is the selected one. Taps go
 * to the registered RatioClickListener with the tapped option. setList and select only store
 * values, so rows change when they are next bound.
 */
package app.editor.crop.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.editor.crop.option.RatioOption
import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType

/**
 * The crop panel's ratio list: one item a ratio, sized by the option's frame and labelled with its
 * name; the selected ratio is drawn highlighted.
 */
class RatioAdapter : RecyclerView.Adapter<RatioAdapter.RatioHolder>() {

    private var list: List<RatioOption> = emptyList()
    private var selected: CropRatioType = CropRatioType.FREE
    private var clickListener: RatioClickListener? = null

    class RatioHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setClickListener(listener: RatioClickListener) {
        clickListener = listener
    }

    /**
     * Only replaces the reference. The RecyclerView is not notified by this method.
     */
    fun setList(list: List<RatioOption>) {
        this.list = list
    }

    /**
     * Changes which type binds as selected. Rows already bound keep their colours until they are
     * bound again.
     */
    fun select(ratioType: CropRatioType) {
        selected = ratioType
    }

    /** The position of the ratio in the list, 0 when it is not listed. */
    fun positionOf(ratioType: CropRatioType): Int =
        list.indexOfFirst { it.cropRatioType == ratioType }.coerceAtLeast(0)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioHolder {
        val textView = TextView(parent.context)
        textView.gravity = Gravity.CENTER
        return RatioHolder(textView)
    }

    override fun onBindViewHolder(holder: RatioHolder, position: Int) {
        val option = list[position]
        // Rows take their option's frame size, so rows for different ratios can differ in size.
        holder.textView.layoutParams = RecyclerView.LayoutParams(option.innerWidth, option.innerHeight)
        holder.textView.setText(option.nameResId)
        val isSelected = option.cropRatioType == selected
        holder.textView.isSelected = isSelected
        // Selection shows both in the view's selected state and in its colours: yellow text on
        // dark grey when selected, white on black otherwise.
        holder.textView.setTextColor(if (isSelected) Color.YELLOW else Color.WHITE)
        holder.textView.setBackgroundColor(if (isSelected) Color.DKGRAY else Color.BLACK)
        // The listener is read when the tap happens, so one set after binding still receives taps.
        // With none set, the tap is ignored.
        holder.textView.setOnClickListener { clickListener?.onRatioClick(option) }
    }
}
