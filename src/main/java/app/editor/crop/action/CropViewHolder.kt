/*
 * Binds the crop panel's views to CropEditorViewModel. It builds the horizontal ratio list, wires
 * the rotate button, and observes the ratio list and current crop UI data for the fragment's
 * lifecycle. onAttach installs a pre-action listener on the expand/fold view and onDetach removes
 * it, so the right-button wait logic only runs while attached. Ratio clicks go straight to the
 * view model; the list selection itself is updated by CropRatioChangeObserver when the crop UI
 * data changes.
 */
package app.editor.crop.action

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.RootViewHolder
import app.editor.crop.adapter.RatioAdapter
import app.editor.crop.adapter.RatioClickListener
import app.editor.crop.model.picture.EditorPictureHolder
import app.editor.crop.option.RatioOption
import app.editor.crop2.CropEditorViewModel
import shared.platform.widget.recycler.layout.decoration.SpaceItemDecoration2
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.v3.widget.CenterLayoutManager
import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView
import com.velbeno.utility.ViewUtil
import com.braderia.gifshow.v3.editor.crop.data.ui.CropAction

class CropViewHolder(
    val fragment: Fragment,
    rootView: View,
    val viewModel: CropEditorViewModel
) : RootViewHolder(rootView), RatioClickListener {

    val expandFoldView: ExpandFoldHelperView = rootView.findViewById(R.id.opview)
    val recyclerView: ScrollToCenterRecyclerView =
        rootView.findViewById(R.id.aspect_ratio_recycler_view)
    val rotateLayout: View = rootView.findViewById(R.id.rotate_layout)

    /**
     * 时间轴容器
     */
    val timelineContainer: View = rootView.findViewById(R.id.timeline_container_view)

    init {
        val adapter = RatioAdapter()
        adapter.setClickListener(this)
        recyclerView.adapter = adapter
        val itemPadding = ViewUtil.dip2px(fragment.context, 12f)
        val rightMargin = ViewUtil.dip2px(fragment.context, 27f)
        // The layout manager gets twice the 12 dp item padding, and its left margin is the 27 dp
        // value held in rightMargin.
        val layoutManager = CenterLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false,
            itemPadding * 2)
        layoutManager.setMoveSpeed(200f)
        layoutManager.setLeftMargin(rightMargin)


        recyclerView.layoutManager = layoutManager
        val itemSpace = ViewUtil.dip2px(fragment.context, 10f)
        recyclerView.addItemDecoration(SpaceItemDecoration2(0, itemSpace, itemPadding, itemPadding))
        rotateLayout.setOnClickListener(CropRotateClickListener(this))

        // Both observers use the fragment as lifecycle owner, so LiveData only delivers while it
        // is at least started and drops them when it is destroyed.
        viewModel.ratioList.observe(fragment, RatioListObserver<Any?>(adapter))
        viewModel.mCurrentCropUIData.observe(fragment,
            CropRatioChangeObserver<Pair<EditorPictureHolder, CropAction>>(
                this,
                adapter
            ))
    }

    override fun onAttach() {
        super.onAttach()
        expandFoldView.setPreActionListener(CropPreActionListener(this))
        timelineContainer.setPadding(0, 0, 0, 0)
    }

    override fun onDetach() {
        super.onDetach()
        expandFoldView.setPreActionListener(null)
    }

    override fun onRatioClick(info: RatioOption) {
        viewModel.selectRatio(info.cropRatioType)
    }
}
