/*
 * Activity that shows the memory preview. onCreate closes it when a URI launch arrives while the
 * preview entrance is off. createFragment builds a MemoryPreviewFragment from the intent's open
 * parameter and task id, making a default for either when it is absent. The task id is also kept
 * for getPageParams.
 */
package com.velbeno.gifshow.memory;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.SingleFragmentPostActivity;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.memory.MemoryOpenParam;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import app.util.ToastUtils;

public class KSPostMemoryPreviewActivity extends SingleFragmentPostActivity {
    public static final String TAG = "KSPostMemoryPreviewActivity";
    public static final String MEMORY_PREVIEW = "MEMORY_PREVIEW";
    public String mTaskId;

    /**
     * Only URI launches are checked; a launch without data is always accepted. A URI launch is
     * rejected, with a toast built from the source, when the entrance for MEMORY_PREVIEW is
     * unavailable and the scheme source is non-empty.
     */
    private boolean isValidRequestData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String schemeSource = MemoryEntranceUtils.getSchemeSource(getIntent());
            Log.i(TAG, "schemeSource " + schemeSource);
            if (!MemoryEntranceUtils.hasMemoryEntrance(MEMORY_PREVIEW) && !TextUtils.isEmpty(schemeSource)) {
                ToastUtils.INSTANCE.show(this, MemoryEntranceUtils.getActivityOfflineToastHintStr(schemeSource));
                return false;
            }
        }
        return true;
    }

    public boolean enableEnterFullScreenMode() {
        return true;
    }

    @Override
    public Fragment createFragment() {
        // A missing open parameter is replaced by a default-constructed one, so
        // MemoryPreviewFragment.build always receives a non-null value.
        MemoryOpenParam memoryOpenParam =
                (MemoryOpenParam) IntentUtils.getSerializableExtra(getIntent(), MemoryConstants.MEMORY_OPEN_PARAM_KEY);
        if (memoryOpenParam == null) {
            memoryOpenParam = new MemoryOpenParam();
        }
        // Falls back to a freshly generated session id when the intent's task id is missing or
        // empty.
        mTaskId = IntentUtils.getStringExtra(getIntent(), "photo_task_id");
        if (TextUtils.isEmpty(mTaskId)) {
            mTaskId = Logger.generateTaskSessionId();
        }
        final MemoryPreviewFragment fragment = MemoryPreviewFragment.build(memoryOpenParam, mTaskId);
        Log.i(TAG, "initFragments memoryOpenParam:" + memoryOpenParam + ", taskId: " + mTaskId);
        return fragment;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so these animations replace the default exit transition.
        overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
    }

    public int getCategory() {
        return 1;
    }

    public String getPageParams() {
        // Reads mTaskId as set by createFragment.
        return "task_id=" + mTaskId;
    }

    public String getPage2() {
        return MEMORY_PREVIEW;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isValidRequestData()) {
            Log.i(TAG, "onCreate invalid data request");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This branch requires API 23 or later and a true hasHole from AppEnv.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AppEnv.get().hasHole()) {
                getWindow().setStatusBarColor(Color.BLACK);
            }
        }
    }
}
