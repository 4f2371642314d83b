package app.im;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.List;

/**
 * Paired outcomes: loaded messages with a flag, or an error code.
 */
public interface MessageListener {
    /**
     * 回调
     *
     * @param messages 消息的结果
     */
    void onMessages(boolean result, List<KwaiMsg> messages);

    /**
     * 错误回调
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    void onError(int errorCode, String errorMessage);
}
