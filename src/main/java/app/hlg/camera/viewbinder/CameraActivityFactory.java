/*
 * Supplies the "hlg" camera screen binder: register() installs one CameraActivityFactory in
 * ViewBinderFactoryConfig under AbsCameraActivityViewBinder, and each newInstance call creates a
 * new HlgCameraActivityViewBinder.
 */
package app.hlg.camera.viewbinder;

import com.kuaishou.viewbinder.ViewBinderFactoryConfig;
import com.zensarel.hlg.ksposter.record.HlgCameraActivityViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.AbsCameraActivityViewBinder;

import app.view.binder.ViewBinderContext;
import app.view.binder.ViewBinderFactory;

public final class CameraActivityFactory extends ViewBinderFactory<HlgCameraActivityViewBinder> {
    public static final void register() {
        ViewBinderFactoryConfig.register(AbsCameraActivityViewBinder.class, "hlg", new CameraActivityFactory());
    }

    @Override
    public HlgCameraActivityViewBinder newInstance(ViewBinderContext viewBinderContext, int itemType) {
        // itemType is not used; the camera binder takes only the context.
        return new HlgCameraActivityViewBinder(viewBinderContext);
    }
}
