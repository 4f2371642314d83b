// Views of layout detail_header_view, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.detail_header_view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.FollowButton

/**
 * Each read calls requireView(), which throws IllegalStateException while the fragment has no view
 * (before onCreateView returns or after onDestroyView), and then searches that view by id.
 */
val Fragment.headContainer: View get() = requireView().findViewById(R.id.headContainer)
val Fragment.headImage: ImageView get() = requireView().findViewById(R.id.headImage)
/**
 * Despite the name, this returns the TextView under R.id.name, not a string.
 */
val Fragment.name: TextView get() = requireView().findViewById(R.id.name)
val Fragment.verifiedPersonal: View get() = requireView().findViewById(R.id.verifiedPersonal)
val Fragment.follow: FollowButton get() = requireView().findViewById(R.id.follow)
