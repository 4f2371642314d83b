/*
 * Pops the login fragment's navigation one step on click.
 */
package app.account.login

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zensarel.hlg.ui.account.LoginFragment

// 返回上一页
class LoginBackClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // findNavController throws if the fragment has no NavController.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
