/*
 * Turns the options picker's selected positions into a region string and stores it in the view
 * model's regionName; the third-level position is not used.
 */
package app.profile.listeners

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zensarel.hlg.ui.profile.EditProfileActivity

// 选择地区控件的点击事件
class RegionPickerListener(val activity: EditProfileActivity) : OnOptionsSelectListener{
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        //返回的分别是三个级别的选中位置

        val tx1 = if (activity.viewModel.provinceList.value?.isNotEmpty()!!) {
            activity.viewModel.provinceList.value?.get(options1) + " "
        } else ""
        val tx2 = if (activity.viewModel.cityList.value?.get(options1)?.isNotEmpty()!!) {
            activity.viewModel.cityList.value?.get(options1)?.get(option2).toString()
        } else ""
        activity.viewModel.regionName.value = tx1 + tx2
    }

}
