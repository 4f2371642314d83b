package com.velbeno.gifshow.prettify

import android.os.Bundle
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment
import com.velbeno.gifshow.prettify.base.options.PrettifyOption
import com.velbeno.gifshow.recycler.fragment.BaseFragment

object PrettifyFactory {

    /**
     * 获取美化 fragment，不设置 arguments
     *
     * @param prettifyOption 美化配置
     * @return 美化 fragment
     */
    @JvmStatic
    fun generatePrettifyFragment(prettifyOption: PrettifyOption): BaseFragment {
        // Creates a new fragment on every call; instances are never reused.
        val fragment = PrettifyBaseFragment()
        fragment.setPrettifyOption(prettifyOption)
        return fragment
    }

    /**
     * 使用外部传入的 [android.os.Bundle] 获取美化 fragment
     *
     * @param prettifyOption 美化配置
     * @param bundle 作为 fragment 的 arguments
     * @return 美化 fragment
     */
    @JvmStatic
    fun generatePrettifyFragment(prettifyOption: PrettifyOption, bundle: Bundle): BaseFragment {
        val fragment = PrettifyBaseFragment()
        fragment.setPrettifyOption(prettifyOption)
        // The caller's bundle replaces any arguments. The option is set through the setter above,
        // not put into this bundle.
        fragment.arguments = bundle
        return fragment
    }
}
