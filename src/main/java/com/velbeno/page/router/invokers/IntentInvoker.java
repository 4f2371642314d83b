/*
 * Turns an implicit Intent into an explicit one aimed at the class named by getClassName, then
 * launches it; setData must run before getIntent or invoke.
 */
package com.velbeno.page.router.invokers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velbeno.page.router.PageLaunchers;
import com.velbeno.page.router.filter.SchemeInvoker;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

public abstract class IntentInvoker implements SchemeInvoker {

    @NonNull
    public Intent mIntent;

    @NonNull
    public Context mContext;

    @NonNull
    public abstract String getClassName();

    @NonNull
    public final Intent getIntent() {
        Preconditions.checkState(mIntent != null, "getIntent 前需要 setData");
        return mIntent;
    }

    @Override
    public final void invoke(Uri uri) {
        // The uri argument is not read; the Intent prepared by setData already carries the data.
        Preconditions.checkState(mIntent != null, "invoke 前需要 setData");
        PageLaunchers.launch(mContext, mIntent);
    }

    public void setData(@NonNull Context from, @NonNull Intent implicit) {
        mContext = from;
        // Copies the implicit Intent so the caller's instance is left unchanged, then targets the
        // class within the package of the from Context; the later setData also clears any MIME
        // type the copy carried.
        mIntent = new Intent(implicit);
        mIntent.setClassName(from, getClassName());
        mIntent.setData(implicit.getData());
    }
}
