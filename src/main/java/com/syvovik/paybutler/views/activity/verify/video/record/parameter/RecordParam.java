/*
 * Holds the mutable state RecordPresenter shares across its methods and callbacks: the countdown
 * timer, the camera thread handler, the MediaRecorder, the camera manager, the device and the
 * capture session with their three callbacks, the current request builder, the chosen camera id
 * and the output file path. It has no logic of its own; the presenter sets and reads every field,
 * so whether a getter returns null depends on how far setup has got. Code on the UI thread and
 * callbacks on the child handler's thread both read these fields.
 */
package com.syvovik.paybutler.views.activity.verify.video.record.parameter;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;

public class RecordParam {

    /**
     * Started by startRecord and cancelled by endRecord or destroy; its onFinish ends the
     * recording when the countdown runs out.
     */
    private CountDownTimer timer;
    /**
     * Handler on the background thread that camera callbacks and capture requests run on; destroy
     * quits its looper.
     */
    private Handler childHandler;
    private MediaRecorder mediaRecorder;
    private CameraManager cameraManager;
    /**
     * Set in onOpened, so it is null until the camera has opened.
     */
    private CameraDevice cameraDevice;
    private CameraDevice.StateCallback cameraDeviceStateCallback;
    private CameraCaptureSession.StateCallback sessionStateCallback;
    private CameraCaptureSession.CaptureCallback sessionCaptureCallback;
    /**
     * Null before the first session is configured, and null again while config() rebuilds the
     * session for recording.
     */
    private CameraCaptureSession cameraCaptureSession;
    /**
     * Replaced by config() with a request that also targets the recorder surface.
     */
    private CaptureRequest.Builder previewCaptureRequest;
    /**
     * Id of the front-facing camera found by selectCamera; it stays null if no front camera is
     * listed.
     */
    private String currentSelectCamera;
    /**
     * Set by configMediaRecorder and returned as the activity result.
     */
    private String filePath;//文件路径

    public CountDownTimer getTimer() {
        return timer;
    }

    public void setTimer(CountDownTimer timer) {
        this.timer = timer;
    }

    public Handler getChildHandler() {
        return childHandler;
    }

    public void setChildHandler(Handler childHandler) {
        this.childHandler = childHandler;
    }

    public MediaRecorder getMediaRecorder() {
        return mediaRecorder;
    }

    public void setMediaRecorder(MediaRecorder mediaRecorder) {
        this.mediaRecorder = mediaRecorder;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public CameraDevice getCameraDevice() {
        return cameraDevice;
    }

    public void setCameraDevice(CameraDevice cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    public CameraDevice.StateCallback getCameraDeviceStateCallback() {
        return cameraDeviceStateCallback;
    }

    public void setCameraDeviceStateCallback(CameraDevice.StateCallback cameraDeviceStateCallback) {
        this.cameraDeviceStateCallback = cameraDeviceStateCallback;
    }

    public CameraCaptureSession.StateCallback getSessionStateCallback() {
        return sessionStateCallback;
    }

    public void setSessionStateCallback(CameraCaptureSession.StateCallback sessionStateCallback) {
        this.sessionStateCallback = sessionStateCallback;
    }

    public CameraCaptureSession.CaptureCallback getSessionCaptureCallback() {
        return sessionCaptureCallback;
    }

    public void setSessionCaptureCallback(CameraCaptureSession.CaptureCallback sessionCaptureCallback) {
        this.sessionCaptureCallback = sessionCaptureCallback;
    }

    public CameraCaptureSession getCameraCaptureSession() {
        return cameraCaptureSession;
    }

    public void setCameraCaptureSession(CameraCaptureSession cameraCaptureSession) {
        this.cameraCaptureSession = cameraCaptureSession;
    }

    public CaptureRequest.Builder getPreviewCaptureRequest() {
        return previewCaptureRequest;
    }

    public void setPreviewCaptureRequest(CaptureRequest.Builder previewCaptureRequest) {
        this.previewCaptureRequest = previewCaptureRequest;
    }

    public String getCurrentSelectCamera() {
        return currentSelectCamera;
    }

    public void setCurrentSelectCamera(String currentSelectCamera) {
        this.currentSelectCamera = currentSelectCamera;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
