package com.velbeno.gifshow.camera.record.base;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera controller that holds child controllers and passes each lifecycle callback on to them,
 * after handling it itself, in the order they were added.
 */
public class CameraControllerGroup extends CameraController implements IControllerGroup {

    public final List<ICameraController> mChildren = new ArrayList<>();

    public CameraControllerGroup(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment) {
        super(pageType, fragment);
    }

    public void addChild(@NonNull ICameraController child) {
        mChildren.add(child);
    }

    @Override
    public List<ICameraController> getChildren() {
        return mChildren;
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);
        for (ICameraController child : mChildren) {
            child.setCameraHelper(cameraHelper);
        }
    }

    @Override
    public void onCreate(Intent intent) {
        for (ICameraController child : mChildren) {
            child.onCreate(intent);
        }
    }

    @Override
    public void onViewCreated(View rootView) {
        for (ICameraController child : mChildren) {
            child.onViewCreated(rootView);
        }
    }

    @Override
    public void onResume() {
        mIsOnResumeRun = true;
        for (ICameraController child : mChildren) {
            child.onResume();
        }
    }

    @Override
    public void onPause() {
        for (ICameraController child : mChildren) {
            child.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        for (ICameraController child : mChildren) {
            child.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        for (ICameraController child : mChildren) {
            child.onDestroy();
        }
    }

    /** True when a child consumed the back press. */
    @Override
    public boolean onBackPressed() {
        for (ICameraController child : mChildren) {
            if (child.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        for (ICameraController child : mChildren) {
            child.fillCurrentStatus(currentStatus);
        }
    }

    /** True when a child group consumed the key. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (ICameraController child : mChildren) {
            if (child instanceof CameraControllerGroup
                    && ((CameraControllerGroup) child).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return false;
    }
}
