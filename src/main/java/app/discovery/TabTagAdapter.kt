/*
 * Builds the text tags shown in the tab flow layout, one per tab name, and switches a tag's text
 * color as it is selected or unselected.
 */
package app.discovery

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.model.main.feed.FeedTabResp
import com.zensarel.hlg.ui.components.search.FlowLayout
import flow.TagFlowAdapter
import org.jetbrains.anko.dip

class TabTagAdapter(private val host:TabChangeObserver,private val resp: FeedTabResp, datas:List<String>)
    : TagFlowAdapter<String, AppCompatTextView>(datas) {
    override fun onItemSelected(position: Int, view: AppCompatTextView) {
        // context!! throws if the fragment is no longer attached, here and in createView.
        view.setTextColor(ContextCompat.getColor(host.fragment.context!!,2131099687))
    }

    override fun onItemUnselected(position: Int, view: AppCompatTextView) {
        view.setTextColor(ContextCompat.getColor(host.fragment.context!!,2131102134))
    }

    override fun createView(parent: FlowLayout, position: Int, data: String): AppCompatTextView {
        val tv = AppCompatTextView(host.fragment.requireContext())
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
        tv.setTextColor(ContextCompat.getColor(host.fragment.context!!,2131102134))
        // The horizontal padding is 26dp and the vertical padding 9.5dp, each converted to pixels
        // through Anko's dip.
        tv.setPadding(
            host.fragment.context!!.dip(26),
            host.fragment.context!!.dip(9.5f),
            host.fragment.context!!.dip(26),
            host.fragment.context!!.dip(9.5f)
        )
        tv.setBackgroundResource(2131232937)
        tv.text = data
        return tv
    }

    override fun isSelectable(position: Int, data: String): Boolean {
        // Only the tag whose position equals the fragment's menuState is selectable; for example,
        // menuState 2 allows just the third tag.
        return position==host.fragment.menuState

    }
}
