/*
 * Mutable holder for the camera2 state that ShootPresenter's callbacks share, so each callback can
 * reach objects an earlier step created. The fields fill in a fixed order. First come the
 * callbacks and the listener. Then the surface size, once the preview texture appears. Then the
 * image reader and the preview size, before the camera opens. After that the device, the session
 * with its built preview request, a still-capture builder for each shot, and finally the file
 * path. The accessors are plain get/set pairs with no checks.
 */
package com.syvovik.paybutler.views.activity.verify.identity.shoot.parameter;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;

public class ShootParam {

    /**
     * Chosen to match the aspect ratio of the largest JPEG size; takePreview sizes the
     * SurfaceTexture buffer with it, so it must be set before the camera opens.
     */
    private Size previewSize;
    /**
     * Size of the preview texture surface as reported when it became available, used with height
     * as the minimum bounds when the preview size is chosen.
     */
    private int width;
    private int height;
    private CameraManager cameraManager;
    /**
     * Camera id given to both getCameraCharacteristics and openCamera, so the reader, preview size
     * and device come from the same camera; ShootPresenter leaves it at "0".
     */
    private String currentSelectCamera = "0";
    /**
     * Null until onOpened, and cleared again on disconnect, error or stopCamera; takePicture
     * returns early while it is null.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession cameraCaptureSession;
    private CameraDevice.StateCallback cameraDeviceStateCallback;
    /**
     * Builder for the repeating preview; captureRequest holds the request built from it, which is
     * reused to restart the preview after a still capture.
     */
    private CaptureRequest.Builder previewCaptureRequest;
    private CameraCaptureSession.StateCallback sessionStateCallback;
    private CameraCaptureSession.CaptureCallback sessionCaptureCallback;
    private CaptureRequest captureRequest;
    /**
     * JPEG reader whose surface is registered with the session and targeted by every still
     * capture; closed and replaced each time the camera characteristics are read.
     */
    private ImageReader imageReader;
    private Handler childHandler;
    /**
     * Rebuilt from the still-capture template on every takePicture call.
     */
    private CaptureRequest.Builder takeBuilder;
    /**
     * Returned to the caller under the "result" extra, from either a saved capture or a picked
     * photo.
     */
    private String filePath;

    /**
     * Read from the starting intent's "isBack" extra and passed to the view to pick its
     * background.
     */
    private boolean isBack = false;

    private ImageReader.OnImageAvailableListener imageAvailableListener;

    public ShootParam() {
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Handler getChildHandler() {
        return childHandler;
    }

    public void setChildHandler(Handler childHandler) {
        this.childHandler = childHandler;
    }

    public ImageReader getImageReader() {
        return imageReader;
    }

    public void setImageReader(ImageReader imageReader) {
        this.imageReader = imageReader;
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

    public CameraCaptureSession getCameraCaptureSession() {
        return cameraCaptureSession;
    }

    public void setCameraCaptureSession(CameraCaptureSession cameraCaptureSession) {
        this.cameraCaptureSession = cameraCaptureSession;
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

    public CaptureRequest.Builder getPreviewCaptureRequest() {
        return previewCaptureRequest;
    }

    public void setPreviewCaptureRequest(CaptureRequest.Builder previewCaptureRequest) {
        this.previewCaptureRequest = previewCaptureRequest;
    }

    public CaptureRequest.Builder getTakeBuilder() {
        return takeBuilder;
    }

    public void setTakeBuilder(CaptureRequest.Builder takeBuilder) {
        this.takeBuilder = takeBuilder;
    }

    public CaptureRequest getCaptureRequest() {
        return captureRequest;
    }

    public void setCaptureRequest(CaptureRequest captureRequest) {
        this.captureRequest = captureRequest;
    }

    public ImageReader.OnImageAvailableListener getImageAvailableListener() {
        return imageAvailableListener;
    }

    public void setImageAvailableListener(ImageReader.OnImageAvailableListener imageAvailableListener) {
        this.imageAvailableListener = imageAvailableListener;
    }

    public String getCurrentSelectCamera() {
        return currentSelectCamera;
    }

    public void setCurrentSelectCamera(String currentSelectCamera) {
        this.currentSelectCamera = currentSelectCamera;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(Size previewSize) {
        this.previewSize = previewSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
