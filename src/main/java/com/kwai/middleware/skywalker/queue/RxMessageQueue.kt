/*
 * Delivers items in order on a dedicated HandlerThread and publishes them as an Observable. offer
 * appends an item to the thread's message queue and offerFirst puts it ahead of queued items. The
 * handler then pushes each item into a serialized PublishRelay. Subscribers from register only see
 * items delivered after they subscribe.
 */
package com.kwai.middleware.skywalker.queue

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/** 消息队列 */
class RxMessageQueue<T>(name: String, priority: Int = Process.THREAD_PRIORITY_DEFAULT) {

  private val mHandlerThread = HandlerThread(name, priority)
  private val mPublishRelay = PublishRelay.create<T>().toSerialized()

  private val mHandler: Handler
  init {
    // The thread must be started before its looper is read for the handler.
    mHandlerThread.start()
    mHandler = object : Handler(mHandlerThread.looper) {
      override fun handleMessage(msg: Message?) {
        // Null items and objects that are not of type T are dropped rather than published.
        val data = msg?.obj as? T
        if (data != null) {
          mPublishRelay.accept(data)
        }
      }
    }
  }

  fun offer(data: T) {
    val message = mHandler.obtainMessage()
    message.what = CODE_MESSAGE
    message.obj = data
    mHandler.sendMessage(message)
  }

  fun offerFirst(data: T) {
    val message = mHandler.obtainMessage()
    message.what = CODE_MESSAGE
    message.obj = data
    // The item is handled before any messages that are already waiting.
    mHandler.sendMessageAtFrontOfQueue(message)
  }

  /**
   * A PublishRelay replays nothing, so items delivered before subscribing are lost.
   */
  fun register(): Observable<T> = mPublishRelay

  companion object {
    const val CODE_MESSAGE = 1
  }
}
