/*
 * Records a short front-camera video with sound using Camera2 and MediaRecorder. initialize sets
 * up the countdown timer, the button listener, a background handler thread and the camera
 * callbacks. When the TextureView's surface becomes available, the front camera is chosen and
 * opened; onOpened builds a preview-only session, and onConfigured starts a repeating preview
 * request. Pressing the button runs startRecord, whose config() prepares the recorder and replaces
 * the session with one that targets both the preview and the recorder surfaces. Releasing the
 * button, or the timer running out, stops the recorder, closes the camera and returns the file
 * path as the activity result. All shared state lives in RecordParam, and destroy releases
 * whatever is still held.
 */
package com.syvovik.paybutler.views.activity.verify.video.record.presenter;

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
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.views.activity.verify.video.record.RecordActivity;
import com.syvovik.paybutler.views.activity.verify.video.record.parameter.RecordParam;
import com.syvovik.paybutler.views.activity.verify.video.record.view.IRecordView;
import com.syvovik.paybutler.views.customize.CircleProgressView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

public class RecordPresenter extends BasePresenter<IRecordView> implements IRecord {

    private RecordParam param;
    private RecordActivity activity;

    public RecordPresenter(IRecordView iView, RecordActivity activity) {
        this.iView = iView;
        this.activity = activity;
        this.param = new RecordParam();
    }

    @Override
    public void initialize() {
        //创建定时器，录制15秒视频
        param.setTimer(new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time to whole seconds, so 14,600 ms
                // left shows as 14.
                long time = millisUntilFinished / 1000;
                iView.setTvTimeView(String.valueOf(time));
            }

            @Override
            public void onFinish() {
                // 15秒录制完成，释放MediaRecord
                iView.setButtonView(null);
                // The teardown of endRecord; after 15 seconds the file holds video and the session
                // is configured.
                param.getMediaRecorder().stop();
                // reset returns the recorder to idle; only destroy releases it.
                param.getMediaRecorder().reset();
                param.getCameraCaptureSession().close();
                param.getCameraDevice().close();
                param.setCameraManager(null);
                // Hands the file path back and finishes the screen, so VideoPresenter receives it
                // in disposeActivityResult.
                setResult();
            }
        });

        //获取需要读取的内容
        String name = activity.getIntent().getStringExtra("name");
        // A missing name gives an empty sentence; otherwise the name is embedded in the fixed
        // sentence shown to the user.
        name = name == null ? "" : ("我是" + name + "我自愿注册个体工商户");

        //显示
        iView.setTvTalk(name);
        // The camera must already be open when onStart fires, because startRecord's config()
        // builds its request from the stored camera device.
        iView.setButtonView(new CircleProgressView.OnClickListener() {
            @Override
            public void onStart() {
                startRecord();
            }

            @Override
            public void onEnd() {
                endRecord();
            }
        });
        // The view passes this through Html.fromHtml, so the font tag colours one word.
        iView.setTvHintView("点击 <font color='#B73400'>长按</font> 开始录制视频");

        //初始化
        initChildHandler();
        // Order matters: the handler thread must exist before the surface listener opens the
        // camera on it, and the callbacks must be stored before the surface becomes available,
        // because openCamera, onOpened and onConfigured read them from param.
        initTextureViewStateListener();
        initMediaRecorder();
        initCameraDeviceStateCallback();
        initSessionStateCallback();
        initSessionCaptureCallback();
    }

    @Override
    public void startRecord() {
        // The countdown starts before config(), so session setup counts toward the 15 seconds.
        param.getTimer().start();
        // config() prepares the recorder and asks for a new two-surface session;
        // MediaRecorder.start must come after prepare, so config() runs first.
        config();
        // The session requested in config() is configured later on the camera thread, so the
        // recorder can be running before any frame reaches it; endRecord handles that case.
        param.getMediaRecorder().start();
    }

    @Override
    public void endRecord() {
        // Cancelling first keeps onFinish from running the same teardown a second time.
        param.getTimer().cancel();
        boolean recorded = true;
        try {
            param.getMediaRecorder().stop();
        } catch (RuntimeException e) {
            // Thrown when no frame was recorded yet, e.g. on a release right after the press: the
            // file holds no video, so it is removed and the screen closes without a result.
            recorded = false;
            new File(param.getFilePath()).delete();
        }
        // reset runs on both paths, leaving the recorder idle for release in destroy.
        param.getMediaRecorder().reset();
        // Still null when released before the session that config() asked for is configured.
        if (param.getCameraCaptureSession() != null) {
            param.getCameraCaptureSession().close();
        }
        param.getCameraDevice().close();
        param.setCameraManager(null);
        if (recorded) {
            setResult();
        } else {
            // No result is set on this path, so the caller gets no file path back.
            activity.finishActivity();
        }
    }

    @Override
    public void setResult() {
        // The path travels under "result", the key VideoPresenter reads, and RESULT_OK together
        // with the request code selects its handling.
        Intent intent = new Intent();
        intent.putExtra("result", param.getFilePath());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finishActivity();
    }

    @Override
    public void destroy() {
        // The timer exists once initialize has run; cancelling it stops a pending onFinish from
        // touching released objects.
        if (param.getTimer() != null) {
            param.getTimer().cancel();
        }
        // A user may leave without recording or mid-recording, so the camera, the recorder and
        // the camera thread are let go here too; closing again after a recording is harmless.
        if (param.getCameraCaptureSession() != null) {
            param.getCameraCaptureSession().close();
        }
        if (param.getCameraDevice() != null) {
            param.getCameraDevice().close();
        }
        if (param.getMediaRecorder() != null) {
            // release frees the recorder for good; endRecord and onFinish only reset it.
            param.getMediaRecorder().release();
        }
        if (param.getChildHandler() != null) {
            // quitSafely still handles messages already due, drops later ones, then ends the
            // thread.
            param.getChildHandler().getLooper().quitSafely();
        }
    }

    /**
     * 初始化HandlerThread
     */
    private void initChildHandler() {
        // All camera callbacks and the repeating request run on this thread's looper, off the UI
        // thread.
        HandlerThread handlerThread = new HandlerThread("Camera2Record");
        handlerThread.start();
        param.setChildHandler(new Handler(handlerThread.getLooper()));
    }

    /**
     * 初始化TextureView监听
     */
    private void initTextureViewStateListener() {
        iView.setTextureViewListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The surface has to exist first, because onOpened sizes it and wraps it for the
                // preview session; the steps run in order: get the manager, pick the front camera
                // id, then open it.
                initCameraManager();
                selectCamera();
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells the TextureView not to release the texture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * 初始化CameraManager
     */
    private void initCameraManager() {
        // Fetched only once the surface is ready, and set back to null when a recording ends.
        param.setCameraManager((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE));
    }

    /**
     * 初始化MediaRecorder
     */
    private void initMediaRecorder() {
        // Created idle in initialize; configMediaRecorder sets it up only when recording begins.
        param.setMediaRecorder(new MediaRecorder());
    }

    /**
     * 初始化CameraDevice监听
     * 当打开相机时执行回调
     */
    private void initCameraDeviceStateCallback() {
        param.setCameraDeviceStateCallback(new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                try {
                    // The device is stored first, because the lines below and config() later read
                    // it from param.
                    param.setCameraDevice(camera);
                    // The same size selection is reused for the recorder's video size in
                    // configMediaRecorder.
                    Size matchingSize = getNeedMatchingSize();
                    SurfaceTexture surfaceTexture = iView.getSurfaceTexture();
                    surfaceTexture.setDefaultBufferSize(matchingSize.getWidth(), matchingSize.getHeight());
                    Surface previewSurface = new Surface(surfaceTexture);
                    CaptureRequest.Builder previewBuilder = param.getCameraDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    // Continuous autofocus for the preview; config() sets the same mode on its
                    // recording request.
                    previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    previewBuilder.addTarget(previewSurface);
                    // Stored so onConfigured can build it into the repeating request.
                    param.setPreviewCaptureRequest(previewBuilder);
                    // Preview-only session for now; config() later replaces it with one that also
                    // feeds the recorder, and onConfigured is called on the camera thread.
                    param.getCameraDevice().createCaptureSession(Collections.singletonList(previewSurface),param.getSessionStateCallback(), param.getChildHandler());
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDisconnected(CameraDevice camera) {

            }

            @Override
            public void onError(CameraDevice camera, int error) {

            }
        });
    }

    /**
     * 初始化CameraCaptureSession监听
     * 当创建了Camera会话之后执行回调
     */
    private void initSessionStateCallback() {
        param.setSessionStateCallback(new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                // Serves both the preview-only and the recording session: whichever session was
                // requested last is stored and starts repeating the current builder, which
                // config() has already swapped for one that includes the recorder surface.
                param.setCameraCaptureSession(session);
                try {
                    param.getCameraCaptureSession().setRepeatingRequest(param.getPreviewCaptureRequest().build(), param.getSessionCaptureCallback(), param.getChildHandler());
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {

            }
        });
    }

    /**
     * 初始化CameraCaptureSession回调
     * 当Camera预览时执行该回调
     */
    private void initSessionCaptureCallback() {
        param.setSessionCaptureCallback(new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                super.onCaptureStarted(session, request, timestamp, frameNumber);
            }

            @Override
            public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
                super.onCaptureProgressed(session, request, partialResult);
            }

            @Override
            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                super.onCaptureCompleted(session, request, result);
            }

            @Override
            public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
                super.onCaptureFailed(session, request, failure);
            }
        });
    }

    /**
     * 选择摄像头
     * 遍历能用的摄像头，确定前置摄像头id
     */
    private void selectCamera() {
        // Returns early with only a log when no manager is set, leaving no camera chosen.
        if (param.getCameraManager() == null) {
            Log.e(getClass().getName(), "selectCamera: CameraManager is null");
            return;
        }
        try {
            //获取所有摄像头,如果摄像头长度为0的话，返回失败
            String[] cameraIdList = param.getCameraManager().getCameraIdList();
            if (cameraIdList.length == 0) {
                Log.e(getClass().getName(), "selectCamera: cameraIdList length is 0");
                return;
            }
            //遍历摄像头，记录前置摄像头
            for (String cameraId : cameraIdList) {
                CameraCharacteristics cameraCharacteristics = param.getCameraManager().getCameraCharacteristics(cameraId);
                Integer direction = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                if (direction == null) {
                    Log.e(getClass().getName(), "摄像头特征信息获取失败");
                    return;
                } else if (direction == CameraCharacteristics.LENS_FACING_FRONT) {
                    param.setCurrentSelectCamera(cameraId);
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动Camera
     */
    private void openCamera() {
        try {
            // Opening is asynchronous; the outcome arrives in the device state callback on the
            // camera thread.
            param.getCameraManager().openCamera(param.getCurrentSelectCamera(), param.getCameraDeviceStateCallback(), param.getChildHandler());
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取预览匹配Size
     */
    private Size getNeedMatchingSize() {
        // Finds an output size whose height lies within 5*count px of the screen width, widening
        // the window by 5 px per pass for up to 40 passes (±200 px). Among matches it keeps the
        // width closest to the screen height. Example: on a 1080x2340 screen, pass 1 accepts
        // heights 1076..1084; between 1920x1080 and 2340x1080, 2340x1080 wins. If nothing lies
        // within range the first listed size is taken; stays null if the camera cannot be queried.
        Size needSize = null;
        try {
            CameraCharacteristics cameraCharacteristics = param.getCameraManager().getCameraCharacteristics(param.getCurrentSelectCamera());
            StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] outputSizes = map.getOutputSizes(ImageFormat.JPEG);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // A size's height is compared with the screen width and its width with the screen
            // height, so candidate sizes are matched rotated by 90 degrees.
            int deviceWidth = dm.widthPixels;
            int deviceHeight = dm.heightPixels;
            int count = 1;
            while (needSize == null && count < 41) {
                for (Size size : outputSizes) {
                    if (size.getHeight() < deviceWidth + 5 * count && size.getHeight() > deviceWidth - 5 * count) {
                        if (needSize == null) {
                            needSize = size;
                        } else if (Math.abs(deviceHeight - size.getWidth()) < Math.abs(deviceHeight - needSize.getWidth())) {
                            needSize = size;
                        }
                    }
                }
                if (needSize != null) {
                    break;
                } else {
                    count++;
                }
            }
            if (needSize == null) {
                needSize = outputSizes[0];
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return needSize;
    }

    /**
     * 配置
     */
    private void config() {
        try {
            //停止预览当前相机
            param.getCameraCaptureSession().stopRepeating();
            param.getCameraCaptureSession().close();
            // Cleared so that endRecord and destroy see null and skip closing until onConfigured
            // stores the new session.
            param.setCameraCaptureSession(null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        //获取预览界面和录制界面的surface
        configMediaRecorder();
        Size needSize = getNeedMatchingSize();
        SurfaceTexture surfaceTexture = iView.getSurfaceTexture();
        // Same size as the recorder's video size, so both session outputs share one resolution.
        surfaceTexture.setDefaultBufferSize(needSize.getWidth(), needSize.getHeight());
        Surface previewSurface = new Surface(surfaceTexture);
        // Valid only after the prepare in configMediaRecorder; camera frames sent to this surface
        // are what gets encoded.
        Surface recorderSurface = param.getMediaRecorder().getSurface();
        try {
            CaptureRequest.Builder previewBuilder = param.getCameraDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            previewBuilder.addTarget(previewSurface);
            // One request targets both surfaces, so each captured frame goes to the preview and to
            // the recorder.
            previewBuilder.addTarget(recorderSurface);
            param.setPreviewCaptureRequest(previewBuilder);
            //创建Session,一个预览,一个记录
            param.getCameraDevice().createCaptureSession(Arrays.asList(previewSurface, recorderSurface), param.getSessionStateCallback(), param.getChildHandler());
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置MediaRecorder
     */
    private void configMediaRecorder() {
        // Fixed file name in the app's external cache, so each recording replaces the last one,
        // and any old file is removed first.
        File videoFile = new File(activity.getExternalCacheDir(), "verify.mp4");
        if (videoFile.exists()) {
            videoFile.delete();
        }
        // MediaRecorder needs its sources first, then the output format, then the encoders and
        // their settings, then prepare; calling the setters out of this order makes them throw.
        param.getMediaRecorder().setAudioSource(MediaRecorder.AudioSource.MIC);
        param.getMediaRecorder().setVideoSource(MediaRecorder.VideoSource.SURFACE);
        param.getMediaRecorder().setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        param.getMediaRecorder().setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        param.getMediaRecorder().setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
        // 15 * 1024 * 1024 = 15,728,640 bits per second.
        param.getMediaRecorder().setVideoEncodingBitRate(15 * 1024 * 1024);
        param.getMediaRecorder().setVideoFrameRate(30);//帧数
        Size needSize = getNeedMatchingSize();
        param.getMediaRecorder().setVideoSize(needSize.getWidth(), needSize.getHeight());
        param.getMediaRecorder().setOrientationHint(90);//对录制的视频旋转90度
        Surface previewSurface = new Surface(iView.getSurfaceTexture());
        param.getMediaRecorder().setPreviewDisplay(previewSurface);
        param.getMediaRecorder().setOutputFile(videoFile.getAbsolutePath());
        param.getMediaRecorder().setOrientationHint(270);//对实际视频旋转270度
        // Kept so endRecord can delete a failed file and setResult can return the path.
        param.setFilePath(videoFile.getAbsolutePath());
        try {
            // prepare must succeed before getSurface in config() and start in startRecord.
            param.getMediaRecorder().prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
