package com.velbeno.gifshow.camera.record.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the camera page fragments: it owns the page's controllers, hands each of them the
 * fragment's lifecycle in the order they were added, and builds the page's current status from
 * them.
 */
public class CameraBaseFragment extends BaseFragment {

    public final List<ICameraController> mControllers = new ArrayList<>();

    public void addController(@NonNull ICameraController controller) {
        mControllers.add(controller);
    }

    public List<ICameraController> getControllers() {
        return mControllers;
    }

    /** A fresh status, filled by every controller in turn. */
    public CurrentStatus getCurrentStatus() {
        CurrentStatus status = new CurrentStatus();
        for (ICameraController controller : mControllers) {
            controller.fillCurrentStatus(status);
        }
        return status;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (ICameraController controller : mControllers) {
            controller.onCreate(getActivity() == null ? null : getActivity().getIntent());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (ICameraController controller : mControllers) {
            controller.onViewCreated(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (ICameraController controller : mControllers) {
            controller.onResume();
        }
    }

    @Override
    public void onPause() {
        for (ICameraController controller : mControllers) {
            controller.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        for (ICameraController controller : mControllers) {
            controller.onDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        for (ICameraController controller : mControllers) {
            controller.onDestroy();
        }
        super.onDestroy();
    }

    /** True when one of the controllers consumed the back press. */
    public boolean onBackPressed() {
        for (ICameraController controller : mControllers) {
            if (controller.onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
