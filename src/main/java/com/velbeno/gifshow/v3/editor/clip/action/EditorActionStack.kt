/*
 * Holds the edit actions in the order they were done, running each action as it is pushed and
 * undoing it as it is popped. Callbacks wrap both steps. A listener hears each push and pop made
 * through pushOnly and popOnly, so clear, putAll and forEachFromTopWithClear change the stack
 * without telling it.
 */
package com.velbeno.gifshow.v3.editor.clip.action

import java.util.Stack

private const val TAG = "EditorActionStack"

class EditorActionStack<T : AbsEditAction<*>>(
        @JvmField
        val mActionStack: Stack<T> = Stack()
) {
        var mUndoActionCallback: UndoActionCallBack<T>? = null
        var mDoActionCallback: DoActionCallback<T>? = null
        var mOnPushPopListener: OnPushPopListener? = null

        fun clear() {
                mActionStack.clear()
        }

        //执行undo操作，并弹出栈顶元素
        fun popAction(restoreTransition:Boolean): T? {
                // Popping comes first, so on an empty stack both callbacks still fire with null
                // and no undo runs.
                val popElement = popOnly()
                mUndoActionCallback?.beforeUndo(popElement)
                popElement?.undoAction(restoreTransition)
                mUndoActionCallback?.afterUndo(popElement)
                return popElement
        }

        //执行do操作，并压入栈顶
        fun pushAction(pushedAction: T) {

                mDoActionCallback?.beforeDoAction(pushedAction)
                // doAction returns nothing, so the action is pushed even when its flags or
                // checkExecutable kept it from running.
                pushedAction.doAction()
                pushOnly(pushedAction)
                mDoActionCallback?.afterDoAction(pushedAction)

        }

        fun isEmpty() = mActionStack.empty()

        fun top() = if (mActionStack.empty()) null else mActionStack.peek()

        fun pushOnly(pushedAction: T) {
                mActionStack.push(pushedAction)
                mOnPushPopListener?.onPushed()
        }

        fun putAll(actionStackList: List<T>) {
                // The list's first element goes deepest and its last ends on top.
                mActionStack.addAll(actionStackList.toList())
        }

        fun popOnly(): T? {
                if (mActionStack.empty()) return null

                return mActionStack.pop()?.also { mOnPushPopListener?.onPopped() }
        }

        fun forEach(action: (T) -> Unit) {
                mActionStack.forEach { action(it) }
        }

        fun forEachFromTopWithClear(action: (T) -> Unit) {
                while (!mActionStack.isEmpty()) {
                        val pop = mActionStack.pop()
                        action(pop)
                }
        }

        /**
         * Visits actions from top to bottom and stops at the first one for which the lambda
         * returns true.
         */
        fun forEachReversed(action: (T) -> Boolean) {
                val size = mActionStack.size - 1
                if (size < 0) return
                for (i in size downTo 0) {
                        if (action(mActionStack.get(i))) {
                                break
                        }
                }
        }


        interface DoActionCallback<T> {
                fun beforeDoAction(action: T)
                fun afterDoAction(action: T)
        }

        interface UndoActionCallBack<T> {
                fun beforeUndo(action: T?)
                fun afterUndo(action: T?)
        }

        interface OnPushPopListener {
                fun onPushed()
                fun onPopped()
        }
}
