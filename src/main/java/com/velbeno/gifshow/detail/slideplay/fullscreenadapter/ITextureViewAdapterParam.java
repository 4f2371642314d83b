/*
 * Input handed to each size adapter; addDebugLog turns on logging of successful adapts.
 */
package com.velbeno.gifshow.detail.slideplay.fullscreenadapter;

public interface ITextureViewAdapterParam {
    boolean addDebugLog();
}
