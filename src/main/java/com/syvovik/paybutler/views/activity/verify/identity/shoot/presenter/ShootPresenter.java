/*
 * Drives a camera2 capture screen that hands an image file path back to the calling activity,
 * taken either from a new still capture or from a photo picked with EasyPhotos. initialize stores
 * the callbacks in a shared ShootParam. When the preview surface appears, its size is recorded and
 * openCamera sets up an ImageReader and a preview size, then opens the camera. onOpened then
 * starts a repeating preview session. takePicture stops that preview and sends a still request to
 * the reader, whose listener writes the JPEG and calls setResult to finish the activity.
 */
package com.syvovik.paybutler.views.activity.verify.identity.shoot.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Environment;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.constant.Action;
import com.syvovik.paybutler.quote.glide.GlideEngine;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.verify.identity.shoot.ShootActivity;
import com.syvovik.paybutler.views.activity.verify.identity.shoot.parameter.ShootParam;
import com.syvovik.paybutler.views.activity.verify.identity.shoot.view.IShootView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShootPresenter extends BasePresenter<IShootView> implements IShoot {

    private ShootParam param;
    private ShootActivity activity;

    /**
     * iView is the field inherited from BasePresenter; a fresh ShootParam per presenter keeps
     * camera state tied to this screen.
     */
    public ShootPresenter(IShootView iView, ShootActivity activity) {
        this.iView = iView;
        this.activity = activity;
        this.param = new ShootParam();
    }

    @Override
    public void initialize() {
        param.setBack(activity.getIntent().getBooleanExtra("isBack", false));
        iView.setBgView(param.isBack());
        // The three callbacks are stored before the texture listener is set, because surface
        // availability leads to openCamera, which attaches the image listener and passes the
        // device callback.
        initCameraDeviceStateCallback();
        initImageAvailableListener();
        initSessionCaptureCallback();
        initTextureViewStateListener();
    }

    @Override
    public void openImage() {
        // The request code must match the check in disposeActivityResult. setCount(1) limits the
        // pick to one photo.
        EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance())
                .setFileProviderAuthority(activity.getPackageName() + ".fileProvider")
                .setPuzzleMenu(false)
                .setCount(1)
                .setCameraLocation(0)
                .setCleanMenu(false)
                .start(Action.RESULT_CODE_CHOOSE_IMAGE);
    }

    @Override
    public void disposeActivityResult(int requestCode, int resultCode, Intent data) {
        // Without data, for example when the picker is cancelled, no result is set and the screen
        // stays open.
        if(data == null){
            return;
        }
        // Only an OK result for the pick request is handled; the first photo in the list is used,
        // and a photo without a path is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == Action.RESULT_CODE_CHOOSE_IMAGE) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (photos == null || photos.size() == 0) {
                return;
            }
            Photo photo = photos.get(0);
            if (photo.path != null) {
                param.setFilePath(photo.path);
                setResult();
            }
        }
    }

    @Override
    public void setResult() {
        // The caller sets the file path first; it is sent as the "result" extra with RESULT_OK
        // before the activity finishes.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", param.getFilePath());
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finishActivity();
    }

    private void initTextureViewStateListener() {
        iView.setTextureViewListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Stored before openCamera because setCameraCharacteristics uses them as the
                // minimum preview width and height; later size changes are ignored, so the preview
                // keeps the size chosen at open.
                param.setWidth(width);
                param.setHeight(height);
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true tells the TextureView to release the SurfaceTexture itself after
                // the camera is closed.
                stopCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private void initCameraDeviceStateCallback() {
        param.setCameraDeviceStateCallback(new CameraDevice.StateCallback() {

            @Override
            public void onOpened(CameraDevice camera) {
                // The device is stored first because takePreview reads it back from param.
                param.setCameraDevice(camera);
                takePreview();
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                camera.close();
                param.setCameraDevice(null);
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                camera.close();
                // Cleared as on disconnect, so takePicture does nothing with the closed device.
                param.setCameraDevice(null);
            }
        });
    }

    /**
     * Relies on setCameraCharacteristics having set the preview size and the image reader. The
     * reader surface is registered with the session here alongside the preview surface, because a
     * camera2 session can only target surfaces given at creation, which lets takePicture later
     * capture into the reader on this same session.
     */
    private void takePreview() {
        SurfaceTexture texture = iView.getSurfaceTexture();
        texture.setDefaultBufferSize(param.getPreviewSize().getWidth(), param.getPreviewSize().getHeight());
        Surface previewSurface = new Surface(texture);
        try {
            param.setPreviewCaptureRequest(param.getCameraDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW));
            // Continuous-picture autofocus keeps the preview focused without an explicit trigger.
            param.getPreviewCaptureRequest().set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            param.getPreviewCaptureRequest().addTarget(previewSurface);
            // A null handler makes the session callbacks run on the calling thread's looper.
            param.getCameraDevice().createCaptureSession(Arrays.asList(previewSurface, param.getImageReader().getSurface()), new CameraCaptureSession.StateCallback() {

                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        // The built request is kept so that onCaptureCompleted can restart this
                        // same preview after a still capture.
                        param.setCaptureRequest(param.getPreviewCaptureRequest().build());
                        param.setCameraCaptureSession(session);
                        param.getCameraCaptureSession().setRepeatingRequest(param.getCaptureRequest(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {

                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    public void initImageAvailableListener() {
        param.setImageAvailableListener((ImageReader ir) -> {
            // Runs only while external storage is mounted; otherwise the user sees a toast and no
            // file is written.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Image image = ir.acquireNextImage();
                // For a JPEG reader the first plane holds the whole compressed image, so its bytes
                // are written to the file unchanged.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                String storagePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
                // Named by the current time in milliseconds, so captures made at different moments
                // get distinct files.
                String fileName = System.currentTimeMillis() + ".jpg";
                File imageFile = new File(storagePath, fileName);
                try (FileOutputStream output = new FileOutputStream(imageFile)) {
                    output.write(bytes);
                    param.setFilePath(imageFile.getPath());
                    // Called inside the try, so the activity finishes with a path only after the
                    // write succeeded; an IOException shows a toast and the screen stays open.
                    setResult();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage("照片保存失败");
                } finally {
                    // Closing the image in finally returns its buffer to the reader, which holds
                    // at most two images, even when writing fails.
                    image.close();
                }
            } else {
                ToastUtil.showMessage("SD卡不可用");
            }
        });
    }

    private void initSessionCaptureCallback() {
        param.setSessionCaptureCallback(new CameraCaptureSession.CaptureCallback() {

            @Override
            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                param.getTakeBuilder().set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                param.getTakeBuilder().set(
                        CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                try {
                    // Restarts the repeating preview that takePicture stopped, reusing the request
                    // built in takePreview.
                    param.getCameraCaptureSession().setRepeatingRequest(param.getCaptureRequest(), null, null);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
                super.onCaptureFailed(session, request, failure);
            }
        });
    }


    /**
     * 打开相机 Camera2
     */
    private void openCamera() {
        // The reader and preview size are configured before openCamera, since onOpened goes
        // straight to takePreview, which needs both.
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        // 设置相机的属性
        setCameraCharacteristics(cameraManager);
        try {
            // 打开相机，第一个参数指示打开哪个摄像头，第二个参数stateCallback为相机的状态回调接口，第三个参数用来确定Callback在哪个线程执行，为null的话就在当前线程执行
            cameraManager.openCamera(param.getCurrentSelectCamera(), param.getCameraDeviceStateCallback(), null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    public void stopCamera() {
        // After the first call the device is null, so a repeated call does nothing.
        if (null != param.getCameraDevice()) {
            param.getCameraDevice().close();
            param.setCameraDevice(null);
        }
    }


    /**
     * 设置相机的属性
     *
     * @param cameraManager 相机管理类
     */
    private void setCameraCharacteristics(CameraManager cameraManager) {
        // If the camera reports no stream configuration map the method returns, leaving the reader
        // and preview size unchanged.
        try {
            //获取指定摄像头的特性
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(param.getCurrentSelectCamera());
            //获取摄像头支持的配置属性
            StreamConfigurationMap streamConfigurationMap = characteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (streamConfigurationMap == null) {
                return;
            }
            //获取摄像头支持的最大尺寸
            Size largestSize = Collections.max(Arrays.asList(streamConfigurationMap.getOutputSizes(ImageFormat.JPEG)),
                    new CompareSizesByArea());
            //创建一个ImageReader对象，用于获取摄像头的图像数据
            // The reader of an earlier surface is unused once its camera was stopped.
            if (param.getImageReader() != null) {
                param.getImageReader().close();
            }
            // Reader sized to the largest JPEG output by area; for example, with outputs 4000x3000
            // and 1920x1080 it uses 4000x3000, and it can hold two images at once.
            param.setImageReader(ImageReader.newInstance(largestSize.getWidth(),
                    largestSize.getHeight(), ImageFormat.JPEG, 2));
            // A null handler delivers image callbacks on the calling thread's looper.
            param.getImageReader().setOnImageAvailableListener(param.getImageAvailableListener(), null);
            param.setPreviewSize(chooseOptimalSize(streamConfigurationMap.getOutputSizes(SurfaceTexture.class), param.getWidth(), param.getHeight(),
                    largestSize));
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择sizeMap中大于并且最接近width和height的size
     *
     * @param sizeMap 预览尺寸的列表
     * @param width   最小的宽度
     * @param height  最小的高度
     * @param aspectRatio 拍照图片的长宽比
     * @return 预览尺寸的列表中，返回了最合适的尺寸
     */
    private static Size chooseOptimalSize(Size[] sizeMap, int width, int height, Size aspectRatio) {
        // A size is kept only if its height equals width*h/w in integer arithmetic and it is at
        // least width by height, comparing width to width and height to height. Example: aspect
        // 4000x3000 with a view of 1080x1440 rejects 1440x1080 (1080 < 1440). It keeps 1920x1440,
        // since 1920*3000/4000 = 1440. The smallest such size by area is returned.
        List<Size> bigEnough = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : sizeMap) {
            if (option.getHeight() == option.getWidth() * h / w &&
                    option.getWidth() >= width && option.getHeight() >= height) {
                bigEnough.add(option);
            }
        }
        // 选择数组或者容器中的最小元素，需要一个比较器
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new CompareSizesByArea());
        } else {
            // With no match, the first size in the order the camera reports is used.
            return sizeMap[0];
        }
    }


    /**
     * 拍照
     */
    public void takePicture() {
        try {
            // Returns without capturing before the camera opens or after it was closed on
            // disconnect, error or stop.
            if (param.getCameraDevice() == null) {
                return;
            }
            //创建拍照需要的CaptureRequest.Builder
            param.setTakeBuilder(param.getCameraDevice().createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE));
            param.getTakeBuilder().set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // 将imageReader的surface作为CaptureRequest.Builder的目标
            param.getTakeBuilder().addTarget(param.getImageReader().getSurface());
            //获取手机方向
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            // 根据设备方向计算设置照片的方向
            SparseIntArray FRONT_ORIENTATIONS = new SparseIntArray();
            // Maps display rotation to JPEG orientation degrees; for example, an upright device
            // reports ROTATION_0, giving 90.
            FRONT_ORIENTATIONS.append(Surface.ROTATION_0, 90);
            FRONT_ORIENTATIONS.append(Surface.ROTATION_90, 0);
            FRONT_ORIENTATIONS.append(Surface.ROTATION_180, 270);
            FRONT_ORIENTATIONS.append(Surface.ROTATION_270, 180);
            param.getTakeBuilder().set(CaptureRequest.JPEG_ORIENTATION, FRONT_ORIENTATIONS.get(rotation));
            // Preview stops before the still capture and resumes in onCaptureCompleted; the image
            // itself arrives through the reader's listener, not the capture callback.
            param.getCameraCaptureSession().stopRepeating();    //停止预览
            CaptureRequest takeRequest = param.getTakeBuilder().build(); //构建拍照需要的CaptureRequest
            param.getCameraCaptureSession().capture(takeRequest, param.getSessionCaptureCallback(), null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Orders sizes by pixel count; for example, 1920x1080 (2,073,600) sorts before 4000x3000
     * (12,000,000), and sizes with equal area compare as 0.
     */
    private static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }
    }
}
