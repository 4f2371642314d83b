// Stands in for the IM SDK's log-report constants (its log server can't be had): the custom stat
// event keys the IM code reports through Azeroth's logger.
package com.kwai.chat.sdk.logreport.config;

public final class LogConstants {

    private LogConstants() {
    }

    public enum LogEventKey {
        IMSDK_MESSAGESEND_FAILED("imsdk_messagesend_failed"),
        IMSDK_TCPLINK_MESSAGESEND_FAILED("imsdk_tcplink_messagesend_failed"),
        IMSDK_TCPLINK_MESSAGESEND_SUCCESS("imsdk_tcplink_messagesend_success"),
        IMSDK_UPLOAD_RES_FAILED("imsdk_upload_res_failed"),
        IMSDK_UPLOAD_RES_SUCCESS("imsdk_upload_res_success");

        private final String eventKey;

        LogEventKey(String eventKey) {
            this.eventKey = eventKey;
        }

        public String getEventKey() {
            return eventKey;
        }
    }
}
