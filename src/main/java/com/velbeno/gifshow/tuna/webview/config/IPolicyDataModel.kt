package com.velbeno.gifshow.tuna.webview.config

/**
 * The data a download-intercept policy (ICommercialDownloadInterceptPolicy) decides on; the
 * policy's type argument names the kind.
 */
interface IPolicyDataModel
