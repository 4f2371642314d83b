/*
 * Wraps the Flutter view in a container layout with an ImageView overlay that covers it while
 * Flutter is not drawing. Just before the view detaches from the engine, the hooker interceptor
 * calls tryShowSnapshot, which shows the overlay and fills it with a bitmap rendered by the engine
 * when saveSnapshotOnPause is set. On the first rendered frame, tryHideSnapshot hides the overlay
 * 32 ms later. showSnapshotId counts every show and hide, so a delayed hide is dropped if anything
 * came after it. A saved bitmap becomes the placeholder when the view is created again.
 */
package com.kuaishou.flutter.pagestack.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kuaishou.flutter.pagestack.KwaiFlutterContainerDelegate;
import com.kuaishou.flutter.pagestack.R;
import com.kuaishou.flutter.pagestack.bean.NativeContainerConfig;
import com.kuaishou.flutter.pagestack.builder.FlutterPageBuilder;
import com.kuaishou.flutter.pagestack.fix.FlutterReflectionUtils;
import com.kuaishou.flutter.pagestack.launch.IFlutterViewHooker;
import com.kuaishou.flutter.pagestack.launch.IFlutterViewInterceptor;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public class ImageSnapshotContainerDelegate extends ParseBundleContainerDelegate {
    /**
     * Read from the arguments bundle; it controls whether tryShowSnapshot shows and captures
     * anything.
     */
    public final boolean saveSnapshotOnPause;
    public Bitmap snapshot;
    public ImageView snapshotView;
    /**
     * Raised by every show and hide, so a pending hide can tell whether it is still the latest
     * request.
     */
    public long showSnapshotId;
    public final NativeContainerConfig nativeContainerConfig;

    /**
     * Registered in onFlutterViewCreated and removed in onDestroyView.
     */
    public FlutterUiDisplayListener uiDisplayListener = new FlutterUiDisplayListener() {
        @Override
        public void onFlutterUiDisplayed() {
            tryHideSnapshot();
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {

        }
    };

    /**
     * Only beforeDetach acts, so the overlay is filled while the view can still render through the
     * engine.
     */
    public IFlutterViewInterceptor mSnapshotInterceptor = new IFlutterViewInterceptor() {

        @Override
        public void afterAttach(@NonNull FlutterView view, @NonNull FlutterEngine engine) {
        }

        @Override
        public void beforeDetach(@NonNull FlutterView view, @NonNull FlutterEngine engine) {
            tryShowSnapshot();
        }
    };

    public ImageSnapshotContainerDelegate(@NonNull KwaiFlutterContainerDelegate.KwaiHost host, @NonNull Bundle arguments) {
        super(host, arguments);
        saveSnapshotOnPause = FlutterPageBuilder.parseSaveSnapshotOnPause(arguments);
        nativeContainerConfig = FlutterPageBuilder.parseConfig(arguments);
    }

    public boolean hasSnapshot() {
        return saveSnapshotOnPause && snapshot != null;
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View flutterView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the parent; the returned layout holds the Flutter view
        // with the overlay image.
        ViewGroup containerView = (ViewGroup) inflater.inflate(R.layout.flutter_container_view, container, false);
        containerView.addView(flutterView);
        ImageView snapShotImage = (ImageView) containerView.findViewById(R.id.flutter_snapshot);
        // A bitmap kept from the previous view is shown once and then released from the field;
        // without one, the configured background color fills the overlay.
        if (snapshot != null) {
            snapShotImage.setImageBitmap(snapshot);
            snapshot = null;
        } else if (nativeContainerConfig != null) {
            snapShotImage.setImageDrawable(new ColorDrawable(nativeContainerConfig.getBackgroundColor()));
        }
        snapshotView = snapShotImage;
        return containerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        flutterView.removeOnFirstFrameRenderedListener(uiDisplayListener);
        if (flutterView instanceof IFlutterViewHooker) {
            ((IFlutterViewHooker) flutterView).removeInterceptor(mSnapshotInterceptor);
        }
        // With these cleared, a later tryHideSnapshot returns early instead of touching destroyed
        // views.
        flutterView = null;
        snapshotView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The saved bitmap is dropped on detach, since no new view will use it.
        snapshot = null;
    }

    @Override
    public void onFlutterViewCreated(FlutterView flutterView) {
        super.onFlutterViewCreated(flutterView);
        if (flutterView instanceof IFlutterViewHooker) {
            ((IFlutterViewHooker) flutterView).addInterceptor(mSnapshotInterceptor);
        }
        flutterView.addOnFirstFrameRenderedListener(uiDisplayListener);
        this.flutterView = flutterView;
    }

    public Bitmap takeSnapshot() {
        FlutterEngine flutterEngine = this.flutterEngine;
        // Returns null when there is no engine or its JNI is not attached, as there is nothing to
        // render from.
        FlutterJNI flutterJNI = FlutterReflectionUtils.getFlutterJNIFromFlutterEngine(flutterEngine);
        if (flutterEngine == null || flutterJNI == null || !flutterJNI.isAttached()) {
            return null;
        }
        return flutterEngine.getRenderer().getBitmap();
    }

    public void tryHideSnapshot() {
        // Say this hide takes id 5 and a show raises it to 6 within 32 ms: the posted check sees 5
        // != 6 and leaves the overlay visible.
        final long checkId = ++showSnapshotId;
        final FlutterView flutterView = this.flutterView;
        final ImageView snapshotView = this.snapshotView;
        if (flutterView == null || snapshotView == null) {
            return;
        }
        // Hide only if no newer show/hide request happened in the meantime.
        flutterView.postDelayed(() -> {
            if (checkId != showSnapshotId) {
                return;
            }
            // Hides the overlay only if the view is still attached and the overlay is showing, and
            // clears its bitmap.
            if (flutterView.isAttachedToFlutterEngine() && snapshotView.getVisibility() == View.VISIBLE) {
                snapshotView.setImageBitmap(null);
                snapshotView.setVisibility(View.GONE);
            }
        }, 32);
    }

    public void tryShowSnapshot() {
        // Raising the id cancels any hide that is still pending.
        ++showSnapshotId;
        if (saveSnapshotOnPause) {
            ImageView snapshotView = this.snapshotView;
            snapshotView.setVisibility(View.VISIBLE);
            Bitmap snapshot = takeSnapshot();
            // A null bitmap clears the image, but the overlay still stays visible.
            snapshotView.setImageBitmap(snapshot);
            // Kept for reuse by onCreateView only if the bitmap is usable.
            if (snapshot != null && !snapshot.isRecycled()) {
                this.snapshot = snapshot;
            }
        }
    }
}
