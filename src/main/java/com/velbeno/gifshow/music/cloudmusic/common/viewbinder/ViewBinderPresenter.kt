/*
 * Joins a view binder to a presenter tree. Each child added through an addVBPresenter method gets
 * a back-reference to its parent. getPresenterHolder builds the item view from the binder, binds
 * its widgets and pairs the binder's root view with this presenter.
 */
package com.velbeno.gifshow.music.cloudmusic.common.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kuaishou.viewbinder.BaseViewBinder
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.recycler.PresenterHolder

public open class ViewBinderPresenter() : PresenterV2() {

   public var viewBinder: BaseViewBinder? = null

   public var parentPresenter: ViewBinderPresenter? = null

   public constructor(viewBinder: BaseViewBinder?) : this() {
      this.viewBinder = viewBinder
   }

   public fun addVBPresenter(presenter: ViewBinderPresenter) {
      add(presenter)
      // The link is set after adding, so the child can then reach this presenter through
      // parentPresenter.
      presenter.parentPresenter = this
   }

   public fun addVBPresenter(index: Int, presenter: ViewBinderPresenter) {
      add(index, presenter)
      presenter.parentPresenter = this
   }

   public fun addVBPresenterForDuplicateView(index: Int, presenter: ViewBinderPresenter) {
      addForDuplicateView(index, presenter)
      presenter.parentPresenter = this
   }

   public override fun doBindView(rootView: View?) {
      super.doBindView(rootView)
   }

   public fun getPresenterHolder(parent: ViewGroup): PresenterHolder {
      // With no viewBinder set, bindedView is null and the !! on the next line throws
      // NullPointerException.
      val bindedView: View? = viewBinder?.getBindedView(LayoutInflater.from(parent.context), parent, null)
      viewBinder?.bindViews(bindedView!!)
      return PresenterHolder(viewBinder?.rootView, this)
   }

   public override fun onBind() {
      super.onBind()
   }
}
