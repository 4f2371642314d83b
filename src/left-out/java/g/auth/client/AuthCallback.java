/*
 * Defines the three outcomes a login attempt reports to its caller: success with a response,
 * failure with URL, code and message, or cancellation.
 */
package g.auth.client;

import com.kwai.auth.common.InternalResponse;

import androidx.annotation.NonNull;

public interface AuthCallback {
    /**
     * 授权成功时回调
     */
    public void onSuccess(@NonNull InternalResponse authCodeResp);
    /**
     * 授权失败时回调
     */
    public void onFailed(String errUrl, int errCode, String errMsg);
    /**
     * 取消授权后回调
     */
    public void onCancel();
}
