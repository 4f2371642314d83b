package com.velbeno.gifshow.image;

import android.content.Context;

/**
 * 针对图片库基础设施层相关变量的容器
 * 保存的Context对象也应该遵守不能持有Activity的原则
 */
public class ImageContext {

    /**
     * The application context is set by ImageManager.initialize; this is null before that.
     */
    public static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }
}
