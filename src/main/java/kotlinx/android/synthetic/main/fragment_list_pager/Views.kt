// Views of layout fragment_list_pager, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.fragment_list_pager

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView

val Fragment.mainList: EpoxyRecyclerView get() = requireView().findViewById(R.id.mainList)
val Fragment.errorContainer: NetWorkErrorView get() = requireView().findViewById(R.id.errorContainer)
