/*
 * Connects a ViewStubViewBinder to a stub's inflate callback and hands the binder the inflated
 * root view.
 */
package view.intercept

import android.view.View
import android.view.ViewStub
import com.kuaishou.viewbinder.ViewStubViewBinder

/**
 * 监听 [ViewStub] 填充完毕，然后对填充进来的 View 进行绑定
 */
class ViewStubInflateListener(private val viewBinder: ViewStubViewBinder) :
    ViewStub.OnInflateListener {
    
    override fun onInflate(stub: ViewStub, inflated: View) {
        // Called when inflate replaces the stub, so the binder only sees views that already exist.
        viewBinder.bindViews(inflated)
    }
    
}
