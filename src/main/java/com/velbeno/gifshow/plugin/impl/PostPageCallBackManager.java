/*
 * Routes page-finish results to one callback for each PostPath. A shared instance keeps two arrays
 * of callbacks, one per path. Custom callbacks from addPageCallBack take precedence. Default
 * callbacks are either registered or fetched on first use from the record, edit or publish plugin,
 * then cached. clearAllProxy empties both arrays, so defaults are fetched again.
 */
package com.velbeno.gifshow.plugin.impl;

import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.utility.plugin.PluginManager;

import page.launch.common.entry.param.PageCallBackHolder;

public class PostPageCallBackManager {
    public static final int PATH_COUNT = 4;
    public static PostPageCallBackManager INSTANCE = new PostPageCallBackManager();
    /**
     * Each path index must run from 0 to PATH_COUNT-1; any other value throws
     * ArrayIndexOutOfBoundsException at the array access.
     */
    public IPageCallBack[] mPageCallBacks = new IPageCallBack[PATH_COUNT];
    public IPageCallBack[] mCusPageCallBacks = new IPageCallBack[PATH_COUNT];

    public static PostPageCallBackManager getInstance() {
        return INSTANCE;
    }

    public void registerPageCallBack(int path, PageCallBackHolder holder) {
        // Sets the path's default to the holder's callback; if that callback is null, onPageFinish
        // falls back to the lazy plugin lookup.
        mPageCallBacks[path] = holder.mIPageCallBack;
    }

    private IPageCallBack getDefaultPageCallBack(@PostPath int path) {
        switch (path) {
            case PostPath.RECORD:
            // RECORD and TAKE_PIC fall through to the same record-plugin callback.
            case PostPath.TAKE_PIC:
                return PluginManager.get(RecordPlugin.class).getRecordPageCallBack();
            case PostPath.EDIT:
                return PluginManager.get(EditPlugin.class).getEditPageCallBack();
            case PostPath.SHARE:
                return PluginManager.get(PublishPlugin.class).getSharePageCallBack();
            default: {
                throw new IllegalArgumentException("getDefaultPageCallBack source unknown");
            }
        }
    }

    /**
     * 供各功能回调页面向外传出回调数据使用
     */
    public void onPageFinish(@PostPath int path, PageCallBackHolder holder, Context context, int requestCode, Intent data) {
        // A custom callback returns early, so the default slot is neither filled nor called. For
        // example, after addPageCallBack(EDIT, cb), finishing EDIT calls only cb until
        // clearProxy(EDIT).
        if (mCusPageCallBacks[path] != null) {
            mCusPageCallBacks[path].onPageFinish(holder, context, requestCode, data);
            return;
        }
        if (mPageCallBacks[path] == null) {
            mPageCallBacks[path] = getDefaultPageCallBack(path);
        }
        mPageCallBacks[path].onPageFinish(holder, context, requestCode, data);
    }

    /**
     * 清除该类型的自定义回调
     */
    public void clearProxy(@PostPath int path) {
        mCusPageCallBacks[path] = null;
    }

    /**
     * 自定义回调逻辑，多个相同回调类型会覆盖
     */
    public PostPageCallBackManager addPageCallBack(@PostPath int path, IPageCallBack iPageCallBack) {
        mCusPageCallBacks[path] = iPageCallBack;
        return this;
    }

    public void clearAllProxy() {
        for (int i = 0; i < PATH_COUNT; i++) {
            mCusPageCallBacks[i] = null;
            mPageCallBacks[i] = null;
        }
    }
}
