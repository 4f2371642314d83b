package com.kwai.middleware.azeroth.link

import io.reactivex.Observable

/**
 * Entry points for the link channel. Registrations and sends return q_2 values typed by the event
 * they carry. The vararg registration lets one subscription cover several commands under a single
 * subBiz. getLastConnectState returns a raw Int whose meaning the interface leaves to
 * implementations.
 */
interface IKwaiLink {

    /**
     * 注册一个监听通道状态的观察者
     *
     * @return 通道状态事件的被观察者实体
     */
    fun registerLinkStatusEvent(): Observable<LinkStatusEvent>

    /**
     * 注册一个监听服务状态的观察者
     *
     * @return 服务状态事件的被观察者实体
     */
    fun registerServiceStatusEvent(): Observable<LinkServiceStatusEvent>

    /**
     * 注册一个监听通道入站信息的观察者
     *
     * @param subBiz 用于标识这条信号的业务
     * @param command 用于标识这条信号的具体信号
     * @return 信号的被观察者实体
     */
    fun registerPullCommandSignalEvent(subBiz: String, command: String): Observable<LinkPullCommandEvent>

    /**
     * 注册一个监听通道入站信息的观察者
     *
     * @param subBiz 用于标识这条信号的业务
     * @param commands 用于标识这条信号的具体信号
     * @return 信号的被观察者实体
     */
    fun registerPullCommandSignalEvent(subBiz: String, vararg commands: String): Observable<LinkPullCommandEvent>

    /**
     * 发送信号，不设超时参数时传 0
     *
     * @param subBiz 用于标识这条信号的业务
     * @param command 用于标识这条信号的具体信号
     * @param data 该信号内带的具体信息
     * @return 回执信号的被观察者实体
     */
    fun sendCommand(subBiz: String, command: String, data: ByteArray): Observable<LinkSignal> {
        // Delegates with 0, the value the doc reserves for "no timeout set". Implementations of
        // the four-argument overload must therefore accept 0 with that meaning rather than as an
        // immediate expiry.
        return sendCommand(subBiz, command, data, 0)
    }

    /**
     * 发送信号
     *
     * @param subBiz 用于标识这条信号的业务
     * @param command 用于标识这条信号的具体信号
     * @param data 该信号内带的具体信息
     * @param timeoutMillis 超时时间
     * @return 回执信号的被观察者实体
     */
    fun sendCommand(subBiz: String, command: String, data: ByteArray, timeoutMillis: Long): Observable<LinkSignal>

    /**
     * 获得最近一次的连接状态
     *
     * @return 最近一次的连接状态
     */
    fun getLastConnectState(): Int

    /**
     * 获得当前连接上的 ServerIP
     *
     * @return 当前连接 ServerIP
     */
    fun getCurrentServerIp(): String

    /**
     * 获得当前连接上的端口
     *
     * @return 当前连接端口
     */
    fun getCurrentServerPort(): Int

    /**
     * 获得当前 Link 服务注册的 UID
     *
     * @return Link 服务注册的 UID
     */
    fun getCurrentUserId(): String

    /**
     * 获得当前 Link AidlService 连接状态
     *
     * @return Link AidlService 连接状态
     */
    fun isAidlServiceBound(): Boolean

    /**
     * 获得 Link 的版本号
     *
     * @return Link 的版本号
     */
    fun getLinkVersion(): String?

    /**
     * 获得 AppId
     *
     * @return 宿主 appId
     */
    fun getAppId(): Int

    /**
     * 获取当前的通道的账号信息
     *
     * @return 通道的账号信息
     */
    fun getCurrentLinkAccount(): LinkAccount?

    /**
     * 实例标志
     *
     * @return 实例 id
     */
    fun getInstanceId(): Long

    /**
     * Link 保活通道是否已经连上
     */
    fun isLinkConnected(): Boolean

    /**
     * 服务器时间戳
     */
    fun getServerClock(): Long

    /**
     * 获取最近一次的连接信息
     */
    fun getLastConnectMessage(): String

    /**
     * 同时竞争通道的最大数量
     */
    fun setMaxConcurrentRaceCount(maxConcurrency: Int)

    /**
     * 设置网络流量消耗数据的采样率
     */
    fun setNetworkFlowCostSampleRatio(ratio: Float)

    /**
     * 设置指令的采样率
     */
    fun setCommandSampleRatio(ratio: Float)

    /**
     * 马上开始竞争连接
     */
    fun mayRaceImmediately()

    /**
     * 注册 pushNotifier 监听器
     * @return 注册行为的被观察者实体
     */
    fun registerPushNotifier(): Observable<PushNotifierInfo?>
}
