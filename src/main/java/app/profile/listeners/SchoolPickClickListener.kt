/*
 * Stateless singleton; each click opens the school selection screen through ChooseSchoolActivity's
 * navigation method.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 跳转到选择页面
object SchoolPickClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ChooseSchoolActivity.navigateToChooseSchool()
    }
}
