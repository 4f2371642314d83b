/*
 * Shows the details of a located view: the layout holds a snapshot image and a vertical list
 * inside a nested scroll view. Once the view exists, the list is filled from
 * LocateManager.mLocateInfoList and the image from LocateManager.getSnapShotBitmap().
 */
package com.velbeno.gifshow.locate

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resources.view.binding.CaptureListener
import com.velbeno.gifshow.recycler.fragment.BaseFragment
import com.velbeno.utility.ViewBindUtils

class LocateCodeInfoFragment : BaseFragment(), CaptureListener {
    /**
     * The adapter is created with the fragment, so a recreated view gets the same instance and
     * setData refills it.
     */
    private var mAdapter = LocateCodeInfoAdapter()

    private lateinit var vgScroll: NestedScrollView
    private lateinit var ivSnapshot: ImageView
    private lateinit var recyclerView: RecyclerView

    override fun doBindView(view: View) {
        vgScroll = ViewBindUtils.bindWidget(view, R.id.vgScroll) as NestedScrollView
        ivSnapshot = ViewBindUtils.bindWidget(view, R.id.ivSnapshot) as ImageView
        recyclerView = ViewBindUtils.bindWidget(view, R.id.recyclerView) as RecyclerView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_locate_code_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the lines below, which read the lateinit widget fields.
        doBindView(view)
        recyclerView.setHasFixedSize(false)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = mAdapter
        // setData copies the elements, so later changes to LocateManager.mLocateInfoList do not
        // appear until setData is called again.
        mAdapter.setData(LocateManager.mLocateInfoList)
        // A null bitmap leaves the image view as the layout inflated it.
        LocateManager.getSnapShotBitmap()?.let {
            ivSnapshot.setImageBitmap(it)
        }
        // Resets the scroll view to the top 200 ms later, after the list filled by setData has
        // been laid out.
        Handler().postDelayed({
            vgScroll.scrollTo(0, 0)
        }, 200)
    }
}
