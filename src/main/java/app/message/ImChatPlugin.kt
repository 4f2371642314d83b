/*
 * Bridges a Flutter chat screen to the IM SDK over one method channel and one event channel. Dart
 * calls arrive in onMethodCall and are routed to handlers that build SDK conversations or messages
 * from the call arguments and pass them to IMManager.kwaiIMManager. Replies come back either
 * directly or through callback objects holding the MethodChannel.Result. The four listener objects
 * are built with this plugin and read its event sink and current conversation through the
 * companion accessors. initChannels must run before Dart can call in, and registerListeners before
 * SDK events reach Dart.
 */
package app.message

import app.chat.core.ImClient as KwaiIMManagerInternal
import app.group.request.MessageSDKClient
import app.im.manager.IMManager
import com.google.gson.Gson
import com.kwai.imsdk.KwaiConversation
import com.kwai.imsdk.msg.KwaiMsg
import com.kwai.imsdk.msg.TextMsg
import conversation.manager.ClientSeqTracker
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Dart calls are handled through the method channel and SDK events go out through the event
 * channel.
 */
class ImChatPlugin(private val dartExecutor: DartExecutor): MethodChannel.MethodCallHandler, EventChannel.StreamHandler{
  private lateinit var nativeChannel: MethodChannel
  private lateinit var eventChannel: EventChannel
  /**
   * Stays null until Dart starts listening on the event channel, so events raised before then have
   * nowhere to go.
   */
  private var eventSink : EventChannel.EventSink? = null
  /**
   * Set only by loadMessage, so reading it through getKwaiConversation before any loadMessage call
   * throws, because the property is lateinit.
   */
  private lateinit var kwaiConversation: KwaiConversation
  private val loginListener=ConnectionStateListener(this)
  private val sendCallback = SendMessageCallback(this)
  private val msgListener =ConversationChangeListener(this)
  private val connectListener = MessageChangeListener(this)


  /**
   * Both channel names must match the ones the Dart side opens, or calls and events never meet.
   */
  fun initChannels()
  {
    nativeChannel = MethodChannel(dartExecutor, "com.zensarel.hlg.flutter/chat/native/method")
    eventChannel = EventChannel(dartExecutor,"com.zensarel.hlg.flutter/chat/event")
    nativeChannel.setMethodCallHandler(this)
    eventChannel.setStreamHandler(this)
  }



  fun setMessageRead(call: MethodCall, result: MethodChannel.Result) {
    val targetType = call.argument<Int>("targetType") ?: 0
    val targetId = call.argument<String>("targetId")
    // The conversation is built locally here, so the plugin's shared kwaiConversation field is
    // left unchanged.
    val kwaiConversation = KwaiConversation(targetType, targetId)
    IMManager.kwaiIMManager.notifyConversationUpdated(
      kwaiConversation,
      ChannelResultCallback2(result)
    )
  }

  override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
    // The sink is kept so the listener objects can push SDK events to Dart through getEventSink.
    eventSink = events!!
  }

  override fun onCancel(arguments: Any?) {
  }

  /**
   * The send handlers and imLogin never use result. Their outcome reaches Dart through
   * sendCallback or loginListener instead.
   */
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "imLogin"->imLogin()
      "getConversationList"->getConversationList(call,result)
      "getConnectState"->getConnectState(result)
      "loadMessage"-> loadMessage(true,call,result)
      "sendTextMessage"->sendTextMessage(call)
      "sendTextMessageByJson"->sendTextMessageByJson(call)
      "setMessageRead"->setMessageRead(call,result)
      "getMessageState"->result.success(getMessageState(call))
      "isSendingMsg"-> isSendingMsg(call,result)
      "deleteConversation"-> deleteConversation(call,result)
      "sendMsg"->sendTextMessage(call)

    }
  }

  fun imLogin() {
    IMManager.connect(loginListener)
  }

  /**
   * Missing targetType falls back to 0 and missing isShowTime to false.
   */
  fun sendTextMessage(call: MethodCall)  {
    val msg = call.argument<String>("msg")

    val targetId = call.argument<String>("targetId")
    val targetType = call.argument<Int>("targetType") ?: 0
    val showTime = call.argument<Boolean>("isShowTime")
    val textMsg = TextMsg(targetType,targetId,msg)
    //设置是否显示时间
    textMsg.setShowTime(showTime?:false)
    val kwaiIMManager=IMManager.kwaiIMManager
    kwaiIMManager.sendMessage(textMsg,sendCallback)
  }

  /**
   * Maps a message to a state code for Dart. Messages from anyone but the logged-in user give 3.
   * Own messages with outboundStatus 0 or 1 give 1, and so do messages for which
   * checkSyncTime(clientSeq) is true. Otherwise the result is 0 if ClientSeqTracker reports the
   * clientSeq as sent, else 2. For example, an own message with outboundStatus 2, checkSyncTime
   * false and isSent true returns 0.
   */
  fun getMessageState(call: MethodCall):Int {
    val sender = call.argument<String>("sender")
    var outboundStatus = call.argument<Int>("outboundStatus")
    val clientSeq = call.argument<Long?>("clientSeq")
    return if(KwaiIMManagerInternal.getDefault().userId4==sender){
      if(outboundStatus==1||outboundStatus==0){
        1
      }else{
        if(MessageSDKClient.checkSyncTime(clientSeq!!)){
          1
        }else{
          if(ClientSeqTracker.getInstance().isSent(clientSeq))
            0
          else
            2
        }

      }

    }else{
      3
    }
  }

  fun isSendingMsg(call: MethodCall, result: MethodChannel.Result){
    val clientSeq = call.argument<Long>("clientSeq")
    val clientSeqTracker = ClientSeqTracker.getInstance()
    result.success(clientSeqTracker.isSent(clientSeq!!))
  }

  /**
   * The whole message, whatever its kind, is rebuilt by Gson from the JSON Dart sent, and only the
   * show-time flag is set from a separate argument.
   */
  fun sendTextMessageByJson(call: MethodCall)  {
    val msgJson = call.argument<String>("msgJson")
    val msgObj = Gson().fromJson(msgJson,KwaiMsg::class.java)

    val showTime = call.argument<Boolean>("isShowTime")
    //设置是否显示时间
    msgObj.setShowTime(showTime?:false)
    val kwaiIMManager=IMManager.kwaiIMManager
    kwaiIMManager.sendMessage(msgObj,sendCallback)
  }

  /**
   * Adds both listeners to the SDK manager. Calling this more than once adds them again.
   */
  fun registerListeners()
  {
    val kwaiIMManager=IMManager.kwaiIMManager
    kwaiIMManager.addMessageListener(connectListener)
    kwaiIMManager.addConversationListener(msgListener)
  }

  fun getConnectState(result: MethodChannel.Result)
  {
    // 在后台读取连接状态，再回到主线程返回结果
    GlobalScope.launch(Dispatchers.IO) {
      val kwaiIMManager=IMManager.kwaiIMManager
      val connectState=kwaiIMManager.getState()
      MainScope().launch {
        result.success(connectState)
      }
    }
  }

  /**
   * Loads history in pages of 20, starting from the seq of the message given in msgJson, or from
   * -1 when no message is given. Gson returns null for a null string, which is what leads to the
   * -1. onMethodCall always passes loadLatest as true.
   */
  fun loadMessage(loadLatest:Boolean,call: MethodCall,result: MethodChannel.Result)
  {
    val targetType = call.argument<Int>("targetType") ?: 0
    val targetId = call.argument<String>("targetId")

    val msgJson = call.argument<String>("msgJson")
    // Stored in the field rather than a local so ConversationMessageCallback and the listeners can
    // read the conversation currently open.
    kwaiConversation= KwaiConversation(targetType,targetId)
    val seq = Gson().fromJson(msgJson, KwaiMsg::class.java)
    val kwaiIMManager=IMManager.kwaiIMManager
    kwaiIMManager.loadHistory(
      kwaiConversation,
      seq?.seq?:-1,
      20,
      loadLatest,
      ConversationMessageCallback(this,result)
    )
  }

  fun getConversationList(call: MethodCall,result: MethodChannel.Result)
  {
    val category = call.argument<Int>("category") ?: 0
    val feature = HashSet<String>()
    feature.add("online_status")
    // Int.MAX_VALUE is passed as the count, and the single online_status feature is requested
    // along with the conversations.
    IMManager.kwaiIMManager
        .loadConversationsWithStatus(category, Int.MAX_VALUE, feature,
          ConversationListCallback2(category, result)
        )
  }

  fun deleteConversation(call: MethodCall, result: MethodChannel.Result) {
    val json = call.argument<String>("conversationJson")
    val kwaiConversation = Gson().fromJson(json, KwaiConversation::class.java)
    //是否清理缓存
    val cleanCache = call.argument<Boolean?>("cleanCache")==true
    IMManager.kwaiIMManager.loadPackets(
      kwaiConversation,
      cleanCache,
      ChannelResultCallback2(result)
    )



  }

  companion object {
    /** The split-out listeners reach the plugin's sink and conversation through these. */
    fun getEventSink(plugin: ImChatPlugin) = plugin.eventSink
    fun getKwaiConversation(plugin: ImChatPlugin) = plugin.kwaiConversation
  }

}
