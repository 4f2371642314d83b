/*
 * Implements MelriVanPlugin by delegating each call to a static helper: CameraRecorderSDK for
 * config, context, preload and init, HardwareEncodeCompatibilityTool for stored encoder and OpenGL
 * test results, and the Faceless resource classes for beauty resources. The class has no fields,
 * so any state lives in those helpers and each instance behaves the same. getCameraApiVersion and
 * reportLog check that the SDK context is set before using it and fall back when it is not.
 */
package com.velbeno.gifshow.melrivan;

import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.video.westeros.v2.faceless.FacelessResourceChecker;
import com.kwai.video.westeros.v2.faceless.FacelessResourceManager;
import com.velbeno.gifshow.melrivan.compatibility.EncodeSchemeHelper;
import com.velbeno.gifshow.melrivan.compatibility.HardwareEncodeCompatibilityTool;
import com.velbeno.gifshow.melrivan.util.magicPassThrough.MagicPassThroughDataObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.Map;

public class MelriVanPluginImpl implements MelriVanPlugin {
	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public void encodeReport() {
		EncodeSchemeHelper.report();
	}

	@Override
	public String getAbTestConfig() {
		return CameraRecorderSDK.getAbTestConfig();
	}

	@Override
	public String getBeautyResourceUrl() {
		return FacelessResourceManager.getBeautyResUrl();
	}

	@Override
	public CameraApiVersion getCameraApiVersion() {
		// Without an SDK context the Camera1 API version is reported.
		return CameraRecorderSDK.getContext() != null
				? CameraRecorderSDK.getContext().getCameraApiVersion()
				: CameraApiVersion.kAndroidCamera1;
	}

	@Override
	public Boolean getEncodeCompatibilityTestResult() {
		// Returns the tool's boxed Boolean as it is, so a null value reaches the caller.
		return HardwareEncodeCompatibilityTool.getEncodeCompatibilityTestResult();
	}

	@Override
	public int getHardwareEncodeResolution() {
		return HardwareEncodeCompatibilityTool.getHardwareEncodeResolution();
	}

	@Override
	public long getHardwareEncodeResolutionTestAverageCostTime() {
		return HardwareEncodeCompatibilityTool.getHardwareEncodeResolutionTestAverageCostTime();
	}

	@Override
	public Observable<String> getMagicPassThroughDataObservable() {
		// Each call builds a new Observable; because of subscribeOn, the subscribe work of
		// MagicPassThroughDataObservableOnSubscribe runs on the Android main thread.
		return Observable.create(new MagicPassThroughDataObservableOnSubscribe()).subscribeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Map<String, String> getYlabPathMap() {
		return CameraRecorderSDK.getContext().getYlabPathMap();
	}

	@Override
	public void initConfigRunOnBackgroundThread() {
		CameraRecorderSDK.preload();
	}

	@Override
	public void initSDK(CameraRecorderContext context) {
		CameraRecorderSDK.init(context);
	}

	@Override
	public boolean isBeautyResourceValid(String path) {
		return FacelessResourceChecker.isDirectoryValid(path);
	}

	@Override
	public boolean isHardwareEncodeCompatible() {
		return HardwareEncodeCompatibilityTool.isHardwareEncodeCompatible();
	}

	@Override
	public boolean isHardwareEncodeCrashHappened() {
		return HardwareEncodeCompatibilityTool.isHardwareEncodeCrashHappened();
	}

	@Override
	public boolean isHardwareEncodeRecordRunned() {
		return HardwareEncodeCompatibilityTool.isHardwareEncodeRecordRunned();
	}

	@Override
	public boolean isNeedRunDeviceInfoTest() {
		return HardwareEncodeCompatibilityTool.isNeedRunDeviceInfoTest();
	}

	@Override
	public boolean isNeedRunOpenGLTest() {
		return HardwareEncodeCompatibilityTool.isNeedRunOpenGLTest();
	}

	@Override
	public void reportLog(String msg, String taskId) {
		// The message is dropped when no SDK context is set.
		if (CameraRecorderSDK.getContext() != null) {
			CameraRecorderSDK.getContext().reportLog(msg, taskId);
		}
	}

	@Override
	public void testHardwareEncodeCompatibility() {
		CameraRecorderSDK.testHardwareEncodeCompatibility();
	}
}
