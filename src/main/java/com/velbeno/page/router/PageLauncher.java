package com.velbeno.page.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * T is the implementing type, so chained with* calls keep that type.
 */
public interface PageLauncher<T extends PageLauncher> {

    /**
     * 设置启动使用的 context
     *
     * @param context context
     * @return T
     */
    T withContext(Context context);

    /**
     * 设置intent flags
     *
     * @param flag flag
     * @return T
     */
    T withFlags(int flag);

    /**
     * 构建跳转intent data
     *
     * @param uri uri
     * @return T
     */
    T withData(Uri uri);

    /**
     * 设置跳转的 requestCode
     *
     * @param requestCode requestCode
     * @return T
     */
    T withRequestCode(int requestCode);

    /**
     * 添加回调，处理 {@code Activity#onActivityResult(int, int, Intent)} 事件
     *
     * @param activityCallback 回调
     * @return T
     */
    T withCallback(ActivityCallback activityCallback);

    /**
     * 发起跳转
     */
    void launch();

    /**
     * 增加一个intent的访问者
     *
     * @param intentVisitor 访问者
     */
    T accept(IntentVisitor intentVisitor);

    /**
     * 实际的 LaunchParam 实例
     */
    LaunchParam launchParam();

    /**
     * Given the launch Intent to change it, for example by adding extras.
     */
    interface IntentVisitor {
        void visit(Intent intent);
    }

    /**
     * 空实现，所有操作均不生效
     */
    PageLauncher DEFAULT = new PageLauncher() {
        // Every builder method returns this, so chains on DEFAULT still compile and run but change
        // nothing.
        @Override
        public PageLauncher withContext(Context context) {
            return this;
        }

        @Override
        public PageLauncher withFlags(int flag) {
            return this;
        }

        @Override
        public PageLauncher withData(Uri uri) {
            return this;
        }

        @Override
        public PageLauncher withRequestCode(int requestCode) {
            return this;
        }

        @Override
        public PageLauncher withCallback(ActivityCallback activityCallback) {
            return this;
        }

        // Starts nothing.
        @Override
        public void launch() {
        }

        @Override
        public PageLauncher accept(IntentVisitor intentVisitor) {
            return this;
        }

        @Override
        public LaunchParam launchParam() {
            // Returns null, so callers that may hold DEFAULT must check before reading fields.
            return null;
        }
    };
}
