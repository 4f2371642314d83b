/*
 * Holds the transition panel's state between the host and its views. The host calls bind with the
 * effect, listener and layouts, then showFragment. The views are wired in onViewCreated, or at
 * once in bind when the view already exists. mPrevEffect keeps the effect the panel opened with
 * and mSelectedEffect the working choice: bind and update set both, while a tap moves only the
 * second. Taps, confirm, close and apply-all changes are passed to the listener with these values.
 */
package com.velbeno.gifshow.v3.editor.transition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.edit.R

/**
 * The transition panel: the effects of TransitionEffectRepo in a row, the one chosen marked. A tap
 * on an effect previews it (onSelect), confirm keeps it (onConfirm), close goes back to the effect
 * the panel was opened with (onReset); the apply-to-all box hands the choice to every segment.
 */
class TransitionEffectFragment : Fragment() {

    interface TransitionSelectListener {
        fun onSelect(effect: TransitionEffect, apply2All: Boolean)
        fun onConfirm(effect: TransitionEffect, apply2All: Boolean, durationChanged: Boolean)
        fun onReset(prevEffect: TransitionEffect)
        fun onClickApplyAll(effect: TransitionEffect, apply2All: Boolean)
        fun onTouchButton(down: Boolean, hasSlowTransition: Boolean)
    }

    /**
     * The effect the panel was opened with; close hands it back, and confirm compares its time
     * with the choice.
     */
    private var mPrevEffect: TransitionEffect = DEFAULT_EFFECT
    private var mSelectedEffect: TransitionEffect = DEFAULT_EFFECT
    private var mApplyAll = false
    private var mShowApplyAll = true
    private var mListener: TransitionSelectListener? = null
    private var mLayoutRes = 0
    private var mItemLayoutRes = 0
    private val mAdapter = EffectAdapter()

    fun bind(effect: TransitionEffect, applyAll: Boolean, listener: TransitionSelectListener,
             showApplyAll: Boolean, layoutRes: Int, itemLayoutRes: Int) {
        mPrevEffect = effect
        mSelectedEffect = effect
        mApplyAll = applyAll
        mListener = listener
        mShowApplyAll = showApplyAll
        mLayoutRes = layoutRes
        mItemLayoutRes = itemLayoutRes
        // When the panel is already showing, this rebinds the checkbox, its visibility and the
        // buttons to the new state at once; otherwise onViewCreated does it.
        view?.let { bindViews(it) }
    }

    /** The panel is already showing: it now stands for another segment's transition. */
    fun update(effect: TransitionEffect) {
        mPrevEffect = effect
        mSelectedEffect = effect
        // Redraws every item so the marker moves to the new effect.
        mAdapter.notifyDataSetChanged()
    }

    fun showFragment(containerId: Int, activity: FragmentActivity) {
        // Replace drops whatever panel was in the container, and allowing state loss lets the
        // commit go through after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().replace(containerId, this).commitAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from bind, so bind must run before the view is created.
        return inflater.inflate(mLayoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.transition_recycler)
        recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = mAdapter
        val applyAll = view.findViewById<CheckBox>(R.id.apply_all_checkbox)
        applyAll.visibility = if (mShowApplyAll) View.VISIBLE else View.GONE
        // The old listener is cleared first, so restoring mApplyAll below does not report a change
        // the user never made.
        applyAll.setOnCheckedChangeListener(null)
        applyAll.isChecked = mApplyAll
        applyAll.setOnCheckedChangeListener { _, checked ->
            mApplyAll = checked
            mListener?.onClickApplyAll(mSelectedEffect, checked)
        }
        view.findViewById<View>(R.id.transition_confirm).setOnClickListener {
            // durationChanged compares only times: opened with DEFAULT_EFFECT (0.0 s) and
            // confirming an effect of 0.5 s gives true, while two types with equal times give
            // false.
            mListener?.onConfirm(mSelectedEffect, mApplyAll, mSelectedEffect.mCostTime != mPrevEffect.mCostTime)
        }
        view.findViewById<View>(R.id.transition_close).setOnClickListener {
            // Only reports the opening effect; mSelectedEffect keeps the last tap until bind or
            // update resets it.
            mListener?.onReset(mPrevEffect)
        }
    }

    private inner class EffectAdapter : RecyclerView.Adapter<TransitionEffectViewHolder>() {
        /**
         * Read once, when the fragment is built, as the new list getTransitionEffects returns;
         * later changes to the repo do not appear.
         */
        private val mEffects = TransitionEffectRepo.getTransitionEffects()

        override fun getItemCount(): Int = mEffects.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitionEffectViewHolder =
            TransitionEffectViewHolder(LayoutInflater.from(parent.context).inflate(mItemLayoutRes, parent, false))

        override fun onBindViewHolder(holder: TransitionEffectViewHolder, position: Int) {
            val effect = mEffects[position]
            holder.mImageView.setImageResource(effect.mIndicatorRes)
            // Marked by engine type, so an effect with the same type but another time still shows
            // as chosen.
            holder.mIndicator.visibility = if (effect.mSdkId == mSelectedEffect.mSdkId) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                mSelectedEffect = effect
                // The whole list is redrawn because the position of the old marker is not kept.
                notifyDataSetChanged()
                mListener?.onSelect(effect, mApplyAll)
            }
        }
    }
}
