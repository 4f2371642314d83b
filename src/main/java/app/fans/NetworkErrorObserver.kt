/*
 * Shows a short network-error toast on each emission and ignores the emitted text. Nothing is
 * shown when the fragment has no activity.
 */
package app.fans

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.relation.RelationBaseFragment

class NetworkErrorObserver(private val fragment: RelationBaseFragment):Observer<String?> {
    override fun onChanged(t: String?){
        fragment.activity?.let {
            Toast.makeText(it, fragment.getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
