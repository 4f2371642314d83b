/*
 * Extends LeiaResponseParseListener for analytics use, redeclaring its delayLogToResponseParsed
 * and responseParseEnded callbacks unchanged.
 */
package com.kwai.middleware.azeroth.logger;

import com.kwai.middleware.leia.listener.LeiaResponseParseListener;

/**
 * 针对分析的一些特有功能扩展
 */
public interface HttpEventResponseParseListener extends LeiaResponseParseListener {
    @Override
    void delayLogToResponseParsed();

    @Override
    void responseParseEnded(int logInterval);
}
