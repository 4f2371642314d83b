// Views of layout fragment_channel_list, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.fragment_channel_list

import android.view.View
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R

/**
 * requireView() throws while the fragment has no view, so these reads belong between onViewCreated
 * and onDestroyView. Each read searches that view again.
 */
val Fragment.channelList: EpoxyRecyclerView get() = requireView().findViewById(R.id.channelList)
val Fragment.channelSpaceTop: View get() = requireView().findViewById(R.id.channelSpaceTop)
val Fragment.channelSpaceRight: View get() = requireView().findViewById(R.id.channelSpaceRight)
