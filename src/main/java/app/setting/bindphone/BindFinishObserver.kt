/*
 * Any emitted value, true or false, sets the host activity's result to OK and then closes it. With
 * no activity attached, nothing happens.
 */
package app.setting.bindphone

import android.app.Activity
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class BindFinishObserver(val fragment: PhoneBindFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}
