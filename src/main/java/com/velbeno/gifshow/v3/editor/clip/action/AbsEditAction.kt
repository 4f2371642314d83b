/*
 * Base class for reversible edits on a shared track list. doAction and undoAction check the can-do
 * and can-undo flags, log an error and return if a flag is off, and otherwise hand over to the
 * subclass's perform methods.
 */
package com.velbeno.gifshow.v3.editor.clip.action

import app.livedata.list.ListLiveData2
import com.velbeno.gifshow.util.DebugUtil

private const val TAG = "AbsEditAction"

abstract class AbsEditAction<T>(
        val mTargetIndex: Int,
        mTargetLiveData: ListLiveData2<T>,
        //是否能执行doAction()
        val mCanDo: Boolean = true,
        //是否能执行undoAction()
        val mCanUndo: Boolean = true
) {
        fun doAction() {
                if (!mCanDo) {
                        DebugUtil.logError(
                                RuntimeException("AbsEditAction" +
                                        "doAction error can not do maybe recover from draft")
                        )
                        return
                }

                // When checkExecutable is false the edit is skipped without a log, and doAction
                // returns nothing either way.
                if (checkExecutable()) performDoAction()

        }

        fun undoAction(restoreTransition : Boolean) {
                if (!mCanUndo) {
                        DebugUtil.logError(
                                RuntimeException("AbsEditAction" +
                                        "undoAction error can not undo maybe recover from draft")
                        )
                        return
                }
                // Undo runs without a checkExecutable step.
                performUndoAction(restoreTransition)
        }

        abstract fun checkExecutable(): Boolean

        abstract fun performDoAction()

        abstract fun performUndoAction(restoreTransition: Boolean)

        /**
         * Tags that the actions pass along with each change they make to the track list.
         */
        enum class ClipActionType {
                SPLIT,
                DELETE,
                ADJUST_RANGE,
                ADD_TRANSITION,
                ADJUST_SPEED,

                UNDO_SPLIT,
                UNDO_DELETE,
                UNDO_ADJUST_RANGE,
                UNDO_ADD_TRANSITION,
                UNDO_ADJUST_SPEED,
                ROTATE

        }

        override fun toString(): String {
               return "AbsEditAction(mTargetIndex=$mTargetIndex, mCanDo=$mCanDo, mCanUndo=$mCanUndo)"
        }
}
