package app.im;

/**
 * IM请求的回调
 *
 * @param <T> 结果的数据类型
 */
public abstract class ResultCallback<T> implements ErrorCallback {


    /**
     * 请求成功
     *
     * @param data 请求结果数据
     */
    public abstract void onSuccess(T data);

    /**
     * 请求失败
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     * @param data         请求的结果
     */
    public void onFailure(int errorCode, String errorMessage, T data) {

    }
}
