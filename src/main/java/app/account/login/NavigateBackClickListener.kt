/*
 * Moves the SMS fragment's navigation up one destination on click.
 */
package app.account.login

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zensarel.hlg.ui.account.SmsFragment

// 返回上一页
class NavigateBackClickListener(
    val fragment: SmsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // findNavController throws when the fragment has no NavController.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
