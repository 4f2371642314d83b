package com.kwai.middleware.openapi

/**
 * 标出一个开放平台客户端类及其平台名（与该客户端的 platform 相同）。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class OpenApiClient(val platform: String)
