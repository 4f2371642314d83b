/*
 * Bridges one Flutter engine and the Android host activities over a JSON message channel named
 * "neptune_json". Commands from Dart (ready, detach, openPage, closePage) are dispatched in
 * onMessage, and every message is answered with a result-true reply. Outgoing pushPage messages
 * wait in pendingMessages until Dart sends "ready", then are flushed in order, and later ones are
 * sent directly. The activity lifecycle callbacks keep activityBinding on the current activity or
 * null, and openHostPage falls back to it as the launch context. onAttachedToEngine must run
 * before anything touches messageChannel, since it is lateinit.
 */
package neptune.flutter

import android.app.Activity
import androidx.annotation.NonNull
import com.kwai.neptune.NeptuneActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue

class NeptuneFlutterPlugin: FlutterPlugin, BasicMessageChannel.MessageHandler<Any>, ActivityAware {
    companion object {
        private const val TAG = "NeptunePlugin"
        private const val KEY_ENGINE_ID = "neptune_engine_id"
        private const val KEY_PAGE_ID = "pageId"
        private const val KEY_PAGE_URL = "pageUrl"
        private const val KEY_EXTRA_BUNDLE = "extra_bundle"
    }

    /**
     * Starts false and only onMessage sets it, on "ready"; this class never resets it, so after
     * that first ready sendMessage always sends immediately.
     */
    var ready = false
    private var flutterBinding: FlutterPlugin.FlutterPluginBinding? = null
    private lateinit var messageChannel: BasicMessageChannel<Any>
    var activityBinding: ActivityPluginBinding? = null
        private set
    /**
     * Filled by sendMessage in call order and emptied by flushPendingMessages.
     */
    val pendingMessages = ArrayList<Map<String, Any>>()
    private var logger = NeptuneManager.getLogger()
    /**
     * FIFO of host-side open requests; openPage takes the head only when its key matches the
     * incoming taskId, and onDetachedFromEngine empties it.
     */
    val pushTasks: Queue<PushTask> = LinkedList<PushTask>()

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        logger.i(TAG, "onAttachedToEngine")
        this.flutterBinding = flutterPluginBinding
        messageChannel = BasicMessageChannel<Any>(
            flutterBinding!!.binaryMessenger, "neptune_json", JSONMessageCodec.INSTANCE)
        messageChannel.setMessageHandler(this)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        logger.i(TAG,
            "onReattachedToActivityForConfigChanges ${binding.activity}"
        )
        activityBinding = binding
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        logger.i(TAG, "onMessage: $message")
        // A message that is not a JSONObject, including null, throws ClassCastException here
        // before any reply is sent.
        val m = (message as JSONObject)
        val cmdObj = m["cmd"]
        // Unrecognised or missing cmd values match no branch but still get the true reply below.
        if (cmdObj == "ready") {
            ready = true
            flushPendingMessages()
        } else if (cmdObj == "detach") {
            detach()
        } else if (cmdObj == "openPage") {
            openPage(m)
        } else if (cmdObj == "closePage") {
            closePage(m)
        }
        reply.reply(mapOf("result" to true))
    }

    private fun closePage(m: JSONObject?) {
        // Dropping the binding means a later openHostPage needs the task's own context until an
        // attach callback sets a new binding.
        activityBinding?.activity?.finish()
        activityBinding = null
    }

    private fun openPage(m: JSONObject) {
        val pageUrl = m["url"] as String
        // The casts throw if url is not a String or pageId is not an Int.
        val pageId = m["pageId"] as Int
        // opt gives null for a missing taskId and as? gives null for a non-string, so such
        // messages never match a queued task.
        val key = m.opt("taskId") as? String
        logger.i(TAG, "flutterOpenPage: try to open $m")
        // Only the head is compared: with queue [A, B] and taskId equal to B.key, a new task is
        // built and A and B stay queued.
        val task = if (pushTasks.isNotEmpty() && pushTasks.peek()!!.key == key) run {
            pushTasks.poll()!!
                .also { logger.i(TAG, "flutterOpenPage: open $m for $it") }
        } else run {
            // A task built from the message has no class, bundle or request code, so it launches
            // the default NeptuneActivity with plain startActivity.
            PushTask(pageUrl, pageId, activityBinding?.activity)
                .also { logger.i(TAG, "flutterOpenPage: open $m from flutter, create task: $it") }
        }
        openHostPage(task)
    }

    fun openHostPage(task: PushTask) {
        logger.i(TAG, "openHostPage: $task")
        // The task's own context wins; the current activity is only a fallback, and with neither
        // the open is logged and dropped.
        val context = task.context ?: activityBinding?.activity
        if (context == null) {
            logger.e(TAG, "openHostPage: context is null! $task")
            return
        }
        val interceptor = NeptuneManager.getPageOpenInterceptor()
        // An interceptor returning true takes over the open entirely; a null pageId reaches it as
        // the string "null".
        if (interceptor != null && interceptor.openPage(context, task.pageUrl, task.pageId.toString(), task.requestCode)) {
            return
        }

        val clazz = task.clazz?: NeptuneActivity::class.java
        val intent = NeptuneActivity.Builder(clazz, KEY_ENGINE_ID)
            .setBackgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
            .createIntent(context)
            .apply {
                logger.i(TAG, "openHostPage startActivity $task")
                putExtra(KEY_PAGE_ID, task.pageId)
                putExtra(KEY_PAGE_URL, task.pageUrl)
                // The extra is only put when a bundle exists, so receivers must allow it to be
                // absent.
                task.bundle?.let { putExtra(KEY_EXTRA_BUNDLE, it) }
            }
        val requestCode = task.requestCode
        // A request code with a non-Activity context cannot get a result, so it falls through to
        // startActivity.
        if (requestCode != null && context is Activity) {
            logger.i(TAG, "openHostPage startActivityForResult $task")
            context.startActivityForResult(intent, requestCode)
        } else {
            logger.i(TAG, "openHostPage startActivity normally $task")
            context.startActivity(intent)
        }
    }

    fun pushPage(pageUrl: String, pageId: String) {
        NeptuneManager.getLogger().i(TAG, "pushPage: $pageUrl $pageId")
        // Goes through sendMessage, so it is buffered until Dart reports ready.
        sendMessage(mapOf("cmd" to "pushPage", "url" to pageUrl, "pageId" to pageId))
    }

    fun resetToHome() {
        NeptuneManager.getLogger().i(TAG, "resetToHome")
        // Sent straight on the channel, not buffered, so it is not held back by ready and needs
        // onAttachedToEngine to have run.
        messageChannel.send(mapOf("cmd" to "resetToHome"))
    }

    private fun flushPendingMessages() {
        NeptuneManager.getLogger().i(TAG, "flushPendingMessages")
        pendingMessages.forEach {
            NeptuneManager.getLogger().i(TAG, "flushPendingMessages: send $it")
            messageChannel.send(it)
        }
        // Cleared after the loop so the list is not modified while forEach walks it.
        pendingMessages.clear()
    }

    private fun sendMessage(message: Map<String, Any>) {
        if (ready) {
            messageChannel.send(message)
        } else {
            pendingMessages.add(message)
        }
    }

    override fun onDetachedFromActivity() {
        logger.i(TAG, "onDetachedFromActivity")
        activityBinding = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        logger.i(TAG, "onDetachedFromActivityForConfigChanges")
        activityBinding = null
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        logger.i(TAG, "onDetachedFromEngine")
        flutterBinding = null
        pushTasks.clear()
        // Removing the handler stops further onMessage calls from this engine's channel.
        messageChannel.setMessageHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        logger.i(TAG, "onAttachedToActivity ${binding.activity}")
        activityBinding = binding
    }

    private fun detach() {
        logger.i(TAG,
            "detach: ${activityBinding} ${activityBinding?.activity}"
        )
        activityBinding?.activity?.let {
            // A fragment registered for the activity is detached first; otherwise the activity
            // detaches itself if it is a DetachableActivity, else nothing happens.
            if (NeptuneManager.getActivityFragments().containsKey(it)) {
                NeptuneManager.getActivityFragments()[it]?.detach()
                logger.i(TAG, "detach by flutter fragment")
            } else {
                (it as? DetachableActivity)?.detach()
            }
        }
    }
}
