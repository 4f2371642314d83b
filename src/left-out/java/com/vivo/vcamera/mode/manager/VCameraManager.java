/*
 * Looks up camera ids and mode support in the shared CommonProto registry, then opens a camera and
 * wraps it in a mode object. The static lookups turn a facing, a mode name and a camera type into
 * a ModeInfo, and init must run first so the registries are filled. createMode records a
 * ModeContext in sessions under the camera id and posts the open to the caller's handler.
 * ModeDeviceCallback receives the device events, fills or removes that ModeContext, builds the
 * mode through chooseMode and reports back through ModeCallback on the same handler.
 */
package com.vivo.vcamera.mode.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.camera.session.CameraRegistry;
import camera.log.CameraLog;
import app.mode.holder.ModeContext;
import app.mode.video.VideoMode;
import app.vcamera.mode.CommonProto;
import app.vcamera.mode.ModeInfo;
import app.vcamera.mode.VCameraMode;

import com.vivo.vcamera.core.VCameraDevice;
import com.vivo.vcamera.core.VCameraInfo;

import java.util.concurrent.ConcurrentHashMap;

public class VCameraManager {

    /**
     * Holds open sessions keyed by camera id. createMode fills it, onOpened reads it, and onClosed
     * and onError remove entries by id. A concurrent map is used because both createMode's caller
     * and the device callbacks write to it.
     */
    public ConcurrentHashMap<String, ModeContext> sessions = new ConcurrentHashMap<>(2);
    public static VCameraManager instance;

    /**
     * Creates the single manager lazily. The method is synchronized so two first callers cannot
     * each build their own instance.
     */
    public synchronized static VCameraManager getInstance() {
        if (instance == null)
            instance = new VCameraManager();
        return instance;
    }

    /**
     * Fills the camera registry first and then the proto registry. Every static lookup below reads
     * CommonProto.registry, so this must run before any of them.
     */
    public static void init(Context context) {
        CameraLog.debug("VCameraManager", "init E");
        CameraRegistry.getInstance().init(context);
        CommonProto.registry.init();
        CameraLog.debug("VCameraManager", "init X");
    }

    /**
     * Any facing other than FACING_FRONT, null included, asks the registry for the back ids.
     */
    public static String[] getCameraIds(CameraFacing facing) {
        return CommonProto.registry.getIds(facing == CameraFacing.FACING_FRONT);
    }

    public static VCameraInfo getCameraInfo(String cameraId) {
        return (VCameraInfo) CommonProto.registry.getCameraInfos().get(cameraId);
    }

    /**
     * Looks the camera type up in the id map for the given facing. An unknown type, or a facing
     * that is neither value (such as null), returns null.
     */
    public static String getCameraId(CameraFacing facing, String cameraType) {
        Log.d("VCameraManager", "getCameraIdByTypeBack:" + CommonProto.registry.getBackCameraIds());
        Log.d("VCameraManager", "getCameraIdByTypeFront:" + CommonProto.registry.getFrontCameraIds());

        if (facing == CameraFacing.FACING_BACK)
            return (String) CommonProto.registry.getBackCameraIds().get(cameraType);
        else if (facing == CameraFacing.FACING_FRONT)
            return (String) CommonProto.registry.getFrontCameraIds().get(cameraType);
        else
            return null;
    }


    /**
     * As in getCameraIds, a null facing is treated as back.
     */
    public static boolean isModeSupported(CameraFacing facing, String modeName, String cameraType) {
        return CommonProto.registry.isSupported(facing == CameraFacing.FACING_FRONT, modeName, cameraType);
    }


    /**
     * Returns null when the registry rejects the combination. Otherwise it resolves the camera id
     * and builds a ModeInfo from that id's VCameraInfo, the camera type and the mode name. A
     * missing id is reported through CameraLog.fail.
     */
    public static ModeInfo getModeInfo(CameraFacing facing, String modeName, String cameraType) {
        CameraLog.debug("VCameraManager", "getModeInfo E");
        if (!isModeSupported(facing, modeName, cameraType)) {
            CameraLog.error("VCameraManager", "do not support facing: " + facing + " modeName: " + modeName + "cameraType: "+ cameraType);
            return null;
        }

        String cameraId = getCameraId(facing, cameraType);
        if (cameraId == null)
            CameraLog.fail("cameraId must not be null!!!");

        CameraLog.info("VCameraManager", "getModeInfo cameraType: " + cameraType + " cameraId: " + cameraId + " facing: " + facing+ " mode Name:"+modeName);
        ModeInfo modeInfo = new ModeInfo(getCameraInfo(cameraId), cameraType, modeName);
        CameraLog.debug("VCameraManager", "getModeInfo X");
        return modeInfo;

    }

    /**
     * Reuses an existing ModeContext for the camera id, so repeated calls share one entry. The
     * entry must exist before the device opens, because onOpened looks it up by the device id and
     * reports failure 1002 when it is absent. The open is posted so it runs on the handler's
     * thread.
     */
    @SuppressLint("MissingPermission")
    public void createMode(ModeInfo modeInfo, ModeCallback callback, Handler handler) {
        CameraLog.debug("VCameraManager", "create mode ModeName: "+modeInfo.getCameraIdString()+" cameraId: " +modeInfo.getCameraId()+ " vifType: "+modeInfo.getVifType());
        ModeContext context = sessions.get(modeInfo.getCameraId());
        if (context == null) {
            context = new ModeContext(modeInfo);
            sessions.put(modeInfo.getCameraId(), context);
        }

        handler.post(()-> {
            openDevice(modeInfo, callback, handler);
        });
    }

    private void openDevice(ModeInfo modeInfo, ModeCallback callback, Handler handler) {
        CameraRegistry.getInstance().openCamera(modeInfo.getCameraId(), new ModeDeviceCallback(modeInfo, callback, handler));
    }


    /**
     * Only a mode name equal to "Video" yields a VideoMode. Any other name returns null, and
     * onOpened stores that null and passes it to onModeOpened.
     */
    public final VCameraMode chooseMode(VCameraDevice cameraDevice, ModeInfo modeInfo, ModeCallback callback, Handler handler) {
        CameraLog.debug("VCameraManager", "chooseMode modeName = "+modeInfo.getCameraIdString()+" CameraType = "+modeInfo.getModeName()+" facing = "+modeInfo.getFacing());
        VCameraMode mode = null;
        String str = modeInfo.getCameraIdString();
        boolean notVideo = true;
        // The hash switch only narrows the candidates and the equals check decides, so a different
        // string with the same hash still leaves notVideo true.
        switch(str.hashCode()) {
            case 82650203:
                if (str.equals("Video")) {
                    notVideo = false;
                }
                break;
            default:
                notVideo = true;
        }

        if (!notVideo) {
            mode = new VideoMode(cameraDevice, modeInfo, callback, handler);
        }
        CameraLog.debug("VCameraManager", "choose mode exit");
        return mode;
    }


    /**
     * Receives mode lifecycle results from ModeDeviceCallback. Failure codes 1002, 1003 and 1004
     * mean no session was found for the device id on open, close and error respectively.
     */
    public interface ModeCallback {
        void onModeOpened(VCameraMode mode);
        void onModeClosed(VCameraMode mode);
        void onModeError(VCameraMode mode, int error);
        void onModeFailure(int errno, String errormessage);
        void onModeConfigured(VCameraMode mode);

        void onReady();
        void onModeStarted();
        void onModeStopped();
    }

    /**
     * Serves one openCamera request. It keeps the ModeInfo, callback and handler it was created
     * with, and posts every callback dispatch (the open, close, error and device-failure paths) to
     * that handler. The 1002–1004 failures are the exception: they are delivered directly on the
     * calling thread.
     */
    private class ModeDeviceCallback implements VCameraDevice.DeviceStateCallback {
        public ModeInfo modeInfo;
        public ModeCallback callback;
        public Handler handler;

        public ModeDeviceCallback(ModeInfo modeInfo, ModeCallback callback, Handler handler) {
            this.modeInfo = modeInfo;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void onOpened(VCameraDevice camera) {
            CameraLog.debug("VCameraManager", "real cameraDevice: "+camera.getId()+" onOpened callback, modeName = "+modeInfo.getCameraIdString()+" CameraType = "+modeInfo.modeName+" facing = "+modeInfo.getFacing());
            Log.d("VCameraManager", "VCameraManager onOpened" + camera);
            ModeContext modeContext = sessions.get(camera.getId());
            if (modeContext == null){
                callback.onModeFailure(1002, "onOpened No find cameraDevice" + camera.getId());
            } else {
                // The device and mode are stored before the dispatch is posted, so the callback
                // sees a filled context.
                modeContext.device = camera;
                modeContext.mode = chooseMode(camera, modeInfo, callback, handler);
                handler.post(()->dispatchModeOpened(modeContext));
            }

        }

        @Override
        public void onClosed(VCameraDevice camera) {
            // Removing the entry here means a later createMode for the same id starts with a fresh
            // ModeContext.
            ModeContext modeContext = sessions.remove(camera.getId());
            if (modeContext == null)
                callback.onModeFailure(1003, "onClosed No find cameraDevice" + camera.getId());
            else
                handler.post(()->dispatchModeClosed(modeContext));
        }

        @Override
        public void onDisconnected(VCameraDevice camera) {

        }

        @Override
        public void onError(VCameraDevice camera, int error) {
            ModeContext modeContext = sessions.remove(camera.getId());
            if (modeContext == null)
                callback.onModeFailure(1004, "onError No find cameraDevice" + camera.getId());
            else
                handler.post(()->dispatchModeError(modeContext, error));
        }

        /**
         * Device failures do no session lookup. The errno and message pass through unchanged.
         */
        @Override
        public void onDeviceFailure(int errno, String errormessage) {
            handler.post(()->dispatchDeviceFailure(errno, errormessage));
        }

        private void dispatchModeOpened(ModeContext modeContext) {
            callback.onModeOpened(modeContext.mode);
        }

        private void dispatchModeClosed(ModeContext modeContext) {
            callback.onModeClosed(modeContext.mode);
        }

        private void dispatchModeError(ModeContext modeContext, int error) {
            callback.onModeError(modeContext.mode, error);
        }

        private  void dispatchDeviceFailure(int errno, String errormessage) {
            callback.onModeFailure(errno, errormessage);
        }
    }


    public enum CameraFacing {
        FACING_FRONT,
        FACING_BACK,
    }
}
