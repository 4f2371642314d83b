/*
 * Builds camera requests from a chain of templates. A root template creates the base builder,
 * either from a camera template or from a captured result given by configProvider. Each child asks
 * its parent for a builder first and then layers on its own settings. At every level, applyAll
 * writes this template's parameters, then the device-wide global parameters, then surfaces and
 * callbacks, so the last writer of a key wins. Template parameters are guarded by lock; global
 * ones are guarded by the shared map taken from the device's capture config.
 */
package app.camera.session;

import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.vivo.vcamera.core.VCameraDevice;

import app.holder.Holder;
import app.holder.Supplier2;

import camera.log.CameraLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class RequestTemplate {


    /**
     * Stores a Holder rather than a value, so value.get() is read anew on every applyTo and each
     * built request can get a different value.
     */
    public class Parameter<T> {
        public CaptureRequest.Key<T> key;
        public Holder<T> value;

        public Parameter(CaptureRequest.Key<T> key, Holder<T> value) {
            this.key = key;
            this.value = value;
        }

        public void applyTo(VRequest.RequestBuilder2 builder) {
            builder.setValue(key, value.get());
        }

        @Override
        public String toString() {
            return "[" + key.getName() + " = " + value.get() + "]";
        }
    }

    /**
     * Null for a root template; a child delegates base builder creation to this parent.
     */
    public RequestTemplate parent = null;

    public VCameraDevice device;
    /**
     * May yield a captured result to seed the request; a null provider or a null result falls back
     * to the plain camera template.
     */
    public Supplier2<TotalCaptureResultView> configProvider;
    public ArrayList<Surface> repeatingSurfaces = new ArrayList<>();
    public ArrayList<Surface> targetSurfaces = new ArrayList<>();
    public ArrayList<CameraSession2.CaptureListener> sessionCallbacks = new ArrayList<>();
    public final Object lock = new Object();
    /**
     * Keyed by key name in insertion order; putting an existing key replaces its Parameter but
     * keeps its original position.
     */
    public LinkedHashMap<String, Parameter<?>> parameters = new LinkedHashMap<>();

    public RequestTemplate(VCameraDevice device, Supplier2<TotalCaptureResultView> configProvider) {
        this.device = device;
        this.configProvider = configProvider;
    }

    /**
     * A child shares the parent's device but has no config provider; its own surfaces and
     * callbacks start empty and are added on top of the parent's.
     */
    public RequestTemplate(RequestTemplate parent) {
        this.parent = parent;
        this.device = parent.device;
        this.configProvider = null;
    }

    public RequestTemplate addRepeatingSurfaces(List<Surface> surfaces) {
        repeatingSurfaces.addAll(surfaces);
        return this;
    }

    public RequestTemplate addSessionCallback(CameraSession2.CaptureListener captureListener) {
        sessionCallbacks.add(captureListener);
        return this;
    }

    /**
     * No-op when the device has no capture config. The log prints this template's lock hash, not
     * the hash of the map being locked.
     */
    public <T> void setGlobalParameter2(CaptureRequest.Key<T> key, Holder<T> value) {
        CameraSession2 config = device.getCaptureConfig();
        if (config != null) {
            synchronized (config.getGlobalParameters()) {
                CameraLog.warn("RequestTemplate",
                        "setGlobalParameter() called with: " + "key = " + key.getName() + " value = " + value.get() + " " + lock.hashCode());
                config.getGlobalParameters().put(key.getName(), new Parameter<>(key, value));
            }
        }
    }

    public <T> void setGlobalParameter3(CaptureRequest.Key<T> key, T value) {
        setGlobalParameter2(key, Holder.Companion.of(value));
    }

    /**
     * Same no-op rule as setGlobalParameter2; removing a missing key changes nothing.
     */
    public <T> void removeGlobalParameter2(CaptureRequest.Key<T> key) {
        if (device.getCaptureConfig() != null) {
            synchronized (device.getCaptureConfig().getGlobalParameters()) {
                CameraLog.debug("RequestTemplate", "removeGlobalParameter() called with: " + "key = " + key.getName() + " " + lock.hashCode());
                device.getCaptureConfig().getGlobalParameters().remove(key.getName());
            }
        }
    }

    public <T> void putParameter(CaptureRequest.Key<T> key, Holder<T> value) {
        synchronized (lock) {
            parameters.put(key.getName(), new Parameter<>(key, value));
        }
    }

    public <T> void setParameter(CaptureRequest.Key<T> key, T value) {
        putParameter(key, Holder.Companion.of(value));
    }

    /**
     * Example with root R and child C: R builds from the device and applies its own parameters and
     * the globals, then C's hook runs and C applies its parameters and the globals again. A global
     * with the same key as a parameter of C therefore ends up winning.
     */
    public VRequest.RequestBuilder2 createBuilder(VCameraDevice.Template template) {
        if (parent != null) {
            VRequest.RequestBuilder2 requestBuilder2 =
                    parent.createBuilder(template);
            onBuilderCreated(requestBuilder2);
            return applyAll(requestBuilder2);
        }

        TotalCaptureResultView captureResult = null;
        if (configProvider !=null) {
            captureResult = configProvider.get();
        }

        VRequest.RequestBuilder2 builder2;
        if (captureResult == null) {
            // Without a captured result, the base request comes from the camera template kind
            // passed in.
            builder2 = new VRequest.RequestBuilder2(device.createRequest(template));
        } else {
            builder2  = new VRequest.RequestBuilder2(device.createCustomRequest(captureResult));
        }
        onBuilderCreated(builder2);
        return applyAll(builder2);
    }

    /**
     * Runs before applyAll, so anything a subclass sets here can be overwritten by parameters or
     * globals for the same key.
     */
    public void onBuilderCreated(VRequest.RequestBuilder2 builder) {
        // to be override by subclass
    }

    /**
     * Globals are applied after local parameters, so they override a same-named local key.
     * Surfaces and callbacks are only added, never replaced.
     */
    public VRequest.RequestBuilder2 applyAll(VRequest.RequestBuilder2 builder) {
        applyParameters(builder);
        applyGlobalParameters(builder);
        applyRepeatingTargets(builder);
        applyTargetSurfaces(builder);
        applyCallbacks(builder);
        return builder;
    }

    public final VRequest.RequestBuilder2 applyGlobalParameters(VRequest.RequestBuilder2 builder) {
        if (device.getCaptureConfig() != null) {
            Map<String, Parameter<?>> globalParameters = device.getCaptureConfig().getGlobalParameters();
            // The lock is the shared map itself, matching setGlobalParameter2 and
            // removeGlobalParameter2.
            synchronized (globalParameters) {
                globalParameters.values().forEach(p -> p.applyTo(builder));
            }
        }
        return builder;
    }

    public final VRequest.RequestBuilder2 applyParameters(VRequest.RequestBuilder2 builder) {
        synchronized (lock) {
            parameters.values().forEach(p -> p.applyTo(builder));
            return builder;
        }
    }

    public final VRequest.RequestBuilder2 applyRepeatingTargets(VRequest.RequestBuilder2 builder) {
        CameraLog.debug("RequestTemplate", "applyRepeatingTargets size: " + repeatingSurfaces.size() + " hashCode: " + hashCode());
        repeatingSurfaces.forEach(builder::setRepeatingTarget);
        return builder;
    }

    public final VRequest.RequestBuilder2 applyTargetSurfaces(VRequest.RequestBuilder2 builder) {
        targetSurfaces.forEach(builder::addTarget);
        return builder;
    }

    public final VRequest.RequestBuilder2 applyCallbacks(VRequest.RequestBuilder2 builder) {
        sessionCallbacks.forEach(builder::addCallback);
        return builder;
    }

    /**
     * transform replaces the held template with whatever the mapper returns, so a mapper can
     * configure the template in place or wrap it in a child template.
     */
    public static class TemplateBuilder {

        public RequestTemplate template;

        public TemplateBuilder(VCameraDevice device, Supplier2<TotalCaptureResultView> configProvider) {
            template = new RequestTemplate(device, configProvider);
        }

        public TemplateBuilder transform(Function<RequestTemplate, RequestTemplate> mapper) {
            template = mapper.apply(template);
            return this;
        }

        public RequestTemplate build() {
            return template;
        }
    }
}
