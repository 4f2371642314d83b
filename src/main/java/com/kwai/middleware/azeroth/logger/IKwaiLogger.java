package com.kwai.middleware.azeroth.logger;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.EventListener;

public interface IKwaiLogger {

    /**
     * 设置当前页面
     */
    void setCurrentPage(Page page);

    /**
     * 添加一个自定义的状态事件
     *
     * @param eventId eventId
     * @param key     key
     * @param value   value
     */
    void addCustomStatEvent(String eventId,
                            @NonNull String key,
                            String value);

    /**
     * 添加一个自定义的状态事件
     *
     * @param customStatEvent customStatEvent
     */
    void addCustomStatEvent(CustomStatEvent customStatEvent);

    /**
     * 添加一个自定义的状态事件，带 JSON 参数
     *
     * @param eventId eventId
     * @param key     key
     * @param value   value
     * @param params  params
     */
    void addCustomStatEvent(String eventId,
                            String key,
                            @NonNull String value,
                            JsonObject params);

    /**
     * 添加一个自定义的状态事件，带字符串参数
     *
     * @param eventId eventId
     * @param key     key
     * @param value   value
     * @param params  params
     */
    void addCustomStatEvent(String eventId,
                            String key,
                            @NonNull String value,
                            String params);

    /**
     * 添加一个自定义的状态事件，带参数
     *
     * @param eventId eventId
     * @param key     key
     * @param value   value
     * @param params  params
     */
    void addCustomStatEvent(String eventId,
                            String key,
                            @NonNull String value,
                            Map<String, String> params);

    /**
     * 添加一个Element事件
     *
     * @param elementShowEvent elementShowEvent
     * @param fromPageTag      fromPageTag
     */
    void addElementShowEvent(ElementShowEvent elementShowEvent, PageTag fromPageTag);

    /**
     * 添加一个Element事件
     *
     * @deprecated use {@link #addElementShowEvent(ElementShowEvent, PageTag)} instead
     */
    @Deprecated
    void addElementShowEvent(ElementShowEvent eventPackage);

    /**
     * 上报一个异常事件
     *
     * @param eventId eventId
     * @param type    type
     * @param message message
     */
    void addExceptionEvent(String eventId,
                           String type,
                           @NonNull String message,
                           @ExceptionType int exceptionType);

    /**
     * 上报一个异常事件
     *
     * @param eventId   eventId
     * @param message   message
     * @param throwable throwable
     */
    void addExceptionEvent(String eventId,
                           String message,
                           @NonNull Throwable throwable);

    /**
     * 上报一个异常事件
     *
     * @param eventId   eventId
     * @param throwable throwable
     */
    void addExceptionEvent(String eventId,
                           @NonNull Throwable throwable);

    /**
     * 上报一个异常事件
     *
     * @param exceptionEvent exceptionEvent
     */
    void addExceptionEvent(ExceptionEvent exceptionEvent);

    /**
     * 添加一个后台任务事件
     *
     * @param taskEvent    taskEvent
     * @param fromPageTage fromPageTage
     */
    void addTaskEvent(TaskEvent taskEvent, PageTag fromPageTage);

    /**
     * 添加一个后台任务事件
     *
     * @deprecated use {@link #addTaskEvent(TaskEvent, PageTag)} instead
     */
    @Deprecated
    void addTaskEvent(TaskEvent eventPackage);

    /**
     * 添加一个自定义protobuffer事件信息
     *
     * @param customProtoEvent customProtoEvent
     */
    void addCustomProtoEvent(CustomProtoEvent customProtoEvent);

    /**
     * build一个ElementPackage
     *
     * @param action  事件的类型
     * @param details 包含的具体的细节信息
     * @return ElementPackage
     */
    ElementPackage buildElementPackage(String action, String details);

    /**
     * 根据 pageTag 创建一个refer ElementPackage
     *
     * @param pageTag pageTag
     * @return refer ElementPackage
     */
    ElementPackage buildReferElementPackage(PageTag pageTag);

    /**
     * okhttp EventListener.Factory. An OkHttpClient created with it reports each call's network
     * events to a listener from this factory.
     */
    EventListener.Factory getNetworkEventListenerFactory();

    /**
     * 创建一个UrlPackage
     *
     * @param pageTag pageTag
     * @return UrlPackage
     */
    UrlPackage buildUrlPackage(PageTag pageTag);

    /**
     * 创建一个refer UrlPackage
     *
     * @param pageTag pageTag
     * @return refer UrlPackage
     */
    UrlPackage buildReferUrlPackage(PageTag pageTag);

    /**
     * 添加一个接口耗时统计事件
     *
     * @param apiCostDetailStatEventListener apiCostDetailStatEventListener
     */
    void addApiCostStatEventListener(ApiCostDetailStatEvent apiCostDetailStatEventListener);
}
