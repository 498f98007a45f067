/*
 * Drives the verification screens under Robolectric against the backend server, which is started
 * before each test. A station's QR code, read from an album picture or from the scanner, becomes a
 * ScanBean. Both ID card sides are picked through ShootActivity, a video is recorded in
 * RecordActivity on shadow cameras, and SignActivity signs the agreement that PDFActivity shows.
 * Each next screen is built from the intent the previous one started, and answer hands a called
 * screen's result code and intent back to its caller. Recording works through the presenter's
 * child handler, so those tests sleep in real time as well as advancing the main looper.
 */
package com.syvovik.paybutler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.quote.zxing.app.CaptureActivity;
import com.syvovik.paybutler.views.activity.pdf.PDFActivity;
import com.syvovik.paybutler.views.activity.verify.finish.FinishActivity;
import com.syvovik.paybutler.views.activity.verify.identity.main.IdentityActivity;
import com.syvovik.paybutler.views.activity.verify.identity.shoot.ShootActivity;
import com.syvovik.paybutler.views.activity.verify.scan.ScanActivity;
import com.syvovik.paybutler.views.activity.verify.sign.SignActivity;
import com.syvovik.paybutler.views.activity.verify.video.main.VideoActivity;
import com.syvovik.paybutler.views.activity.verify.video.record.RecordActivity;
import com.syvovik.paybutler.views.activity.verify.video.record.parameter.RecordParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Verification, from the station's QR code to the signed agreement.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyTest {
    /**
     * The query carries the enterprise, register type, code, site id and city that scanning puts
     * into the ScanBean. Enterprise E001 with site 11 is what the end-to-end test expects the sign
     * screen to show as city, site and company.
     */
    private static final String STATION = "https://station.example/register?enterprise=E001&registerType=2&code=A7&siteId=11&city=杭州";
    /** A camera size whose height is the default screen's width, 320 px. */
    private static final Size SCREEN_WIDE = new Size(640, 320);
    /**
     * Text encoded into the front side's QR code. The confirmation dialog must show its name,
     * number, sex and address, plus an age worked out from the birth value.
     */
    private static final String CARD = "name=张三&num=11010519491231002X&sex=男&birth=19491231&address=北京市朝阳区";

    @Before
    public void setUp() {
        // Started before every test so that the screens' network calls and Screens.call have a
        // server to answer them.
        Screens.startServer();
    }

    /**
     * A picture in the device's DCIM folder, with the text as a QR code, or plain grey for null.
     */
    private static String picture(String name, String text) throws Exception {
        // The whole picture is filled light grey first, so a null text still yields a valid
        // picture with no code in it; aPictureWithoutACodeIsRefused relies on this.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        if (text != null) {
            // The matrix is requested at exactly 300 by 300 so each matrix cell maps to one pixel.
            // UTF-8 is set because the encoded texts hold non-ASCII characters.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        // pick selects the album item whose value equals the returned path, so the file's full
        // path is what this method hands back.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The folder may not exist yet on a fresh device. The mkdirs result is ignored; a failure
        // shows up when the stream opens.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Each call takes one entry from the caller's started-activity queue, so calls must follow the
     * order in which screens were started. The next screen is built from that very intent, so its
     * extras reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Picks the picture in the album that the caller opened, and hands the album's answer back.
     */
    private static void pick(Activity caller, String path) {
        // The album must be the next activity started for result, opened by the preceding click.
        // Its intent is reused when the answer is delivered.
        ShadowActivity.IntentForResult opened = shadowOf(caller).getNextStartedActivityForResult();
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, opened.intent).setup().get();
        // The grid is expected to be the first child of the album's content root. Items are
        // compared with the path as strings.
        GridView grid = (GridView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            if (path.equals(grid.getItemAtPosition(i))) {
                // Clicking the matching item is expected to finish the album, which the following
                // assert checks before the result is passed on.
                grid.performItemClick(null, i, i);
            }
        }
        assertTrue(album.isFinishing());
        answer(caller, opened, album);
    }

    private static void answer(Activity caller, ShadowActivity.IntentForResult opened, Activity called) {
        // receiveResult runs the caller's onActivityResult with the called screen's result code
        // and intent.
        shadowOf(caller).receiveResult(opened.intent, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        // Even with a condition that is already true, waitFor idles the main looper once for 20
        // ms, so work posted by the result runs before the test goes on.
        Screens.waitFor(() -> true);
    }

    /**
     * Takes a side of the ID card through ShootActivity, choosing the picture from the album.
     */
    private static void shoot(IdentityActivity identity, int side, String path) {
        // Tapping the side's view must open ShootActivity for result; the next lines check that
        // and build it from the same intent.
        Screens.click(identity.findViewById(side));
        ShadowActivity.IntentForResult opened = shadowOf(identity).getNextStartedActivityForResult();
        assertEquals(ShootActivity.class.getName(), opened.intent.getComponent().getClassName());
        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, opened.intent).setup().get();
        // The image view in ShootActivity opens the album for result, which pick answers with the
        // given picture.
        Screens.click(shoot.findViewById(R.id.iv_image));
        pick(shoot, path);
        // ShootActivity must finish on receiving the picture before its result is handed back to
        // the identity screen.
        assertTrue(shoot.isFinishing());
        answer(identity, opened, shoot);
    }

    /**
     * The device's cameras, as Robolectric's camera shadows stand in for them: a back one and a
     * front one, each offering the one size.
     */
    private static void addCameras(Context context, Size size) {
        // Index 0 becomes the back camera and index 1 the front; each camera's id is its index as
        // a string.
        int[] facings = {CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT};
        for (int id = 0; id < facings.length; id++) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facings[id]);
            // The same size is added both for the BLOB format and through the builder's plain
            // addOutputSize, so either lookup the screen makes finds only this size.
            shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(0x21 /* BLOB, which holds JPEG */, size).addOutputSize(size).build());
            shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera(String.valueOf(id), characteristics);
        }
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, at point (10, 10) with no meta
        // state. Recording reacts to these raw touches, not to a click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /**
     * The preview's surface appears in RecordActivity, and the front camera opens on it.
     */
    private static void preview(RecordActivity record, Size size) throws InterruptedException {
        // Cameras must exist before the surface callback below, because that callback is what
        // opens the front camera.
        addCameras(record, size);
        TextureView view = record.findViewById(R.id.view);
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        // The activity's own listener is called directly with a 320 by 470 surface; this is what
        // starts the camera opening on the texture.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 320, 470);
        // The camera opens through the presenter's background handler, so the test sleeps a real
        // second for the device and preview to be ready.
        Thread.sleep(1000);
    }

    /**
     * Records in RecordActivity: the button is held, then released after the given seconds, or
     * kept down when 0 is passed for the release.
     */
    private static void record(RecordActivity record, int heldSeconds, Size size) throws InterruptedException {
        preview(record, size);
        touch(record.findViewById(R.id.iv_start), MotionEvent.ACTION_DOWN);
        // A real second lets the background handler start the recorder before main-looper time
        // moves on.
        Thread.sleep(1000);
        // Advancing the main looper by heldSeconds models holding the button. With 15 the screen's
        // own limit ends the recording; with 0 no time passes and the release follows at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(heldSeconds));
        // The release is sent only if the time limit has not already finished the screen.
        if (!record.isFinishing()) {
            touch(record.findViewById(R.id.iv_start), MotionEvent.ACTION_UP);
        }
        Screens.waitFor(record::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        // Either way the screen must finish with RESULT_OK and return the path of verify.mp4 in
        // the external cache directory.
        assertEquals(new File(record.getExternalCacheDir(), "verify.mp4").getPath(), shadowOf(record).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void recordingStopsByItselfAfterFifteenSeconds() throws Exception {
        // The name extra feeds the text to be read aloud. After 15 held seconds the screen has
        // already finished, and the release sent afterwards must not throw.
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, new Intent().putExtra("name", "张三")).setup().get();
        record(record, 15, SCREEN_WIDE);
        touch(record.findViewById(R.id.iv_start), MotionEvent.ACTION_UP);
    }

    @Test
    public void recordingAlsoWorksOnACameraWithNoSizeNearTheScreensWidth() throws Exception {
        // No size of a 1920 by 1080 camera has a height of 320, so no size matches the screen's
        // width; the recording, released at once, must still finish.
        record(Robolectric.buildActivity(RecordActivity.class).setup().get(), 0, new Size(1920, 1080));
    }

    private static RecordParam param(RecordActivity record) {
        // Reads the private mPresenter field, then its param field, by reflection, to reach the
        // child handler, camera device and recorder.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(record, "mPresenter"), "param");
    }

    @Test
    public void aReleaseBeforeTheRecordingSessionIsReadyEndsTheRecording() throws Exception {
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        preview(record, SCREEN_WIDE);
        CountDownLatch cameraBusy = new CountDownLatch(1);
        // A task posted first blocks the child handler, so both the down and the up arrive before
        // the recording session is ready. Counting down then lets the queued work run, and the
        // screen must still finish.
        param(record).getChildHandler().post(() -> {
            try {
                cameraBusy.await();
            } catch (InterruptedException ignored) {
            }
        });
        touch(record.findViewById(R.id.iv_start), MotionEvent.ACTION_DOWN);
        touch(record.findViewById(R.id.iv_start), MotionEvent.ACTION_UP);
        cameraBusy.countDown();
        Screens.waitFor(record::isFinishing);
    }

    @Test
    public void leavingTheRecorderLetsGoOfTheCameraAndTheRecorder() throws Exception {
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class).setup();
        preview(controller.get(), SCREEN_WIDE);
        RecordParam param = param(controller.get());
        // Pausing, stopping and destroying must release the MediaRecorder and close the camera. A
        // closed CameraDevice throws IllegalStateException when asked for a capture request.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, ((ShadowMediaRecorder) Shadow.extract(param.getMediaRecorder())).getState());
        assertThrows(IllegalStateException.class, () -> param.getCameraDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW));
    }

    private static ScanBean scanned(String text) {
        ScanActivity scan = Robolectric.setupActivity(ScanActivity.class);
        // The scan button must open CaptureActivity for result with request code 2.
        Screens.click(scan.findViewById(R.id.u_scan));
        ShadowActivity.IntentForResult opened = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(2, opened.requestCode);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, opened.intent).setup().get();
        // A decoded result is handed straight to the capture screen, with no raw bytes, points or
        // image behind it.
        capture.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        answer(scan, opened, capture);
        // After the result arrives, the scan screen must start IdentityActivity with the parsed
        // bean and finish itself.
        Intent intent = shadowOf(scan).getNextStartedActivity();
        assertEquals(IdentityActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        return (ScanBean) intent.getSerializableExtra("bean");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aStationsCodeLeadsThroughTheIdCardAndVideoToTheSignedAgreement() throws Exception {
        String station = picture("station", STATION);
        String front = picture("front", CARD);
        String back = picture("back", null);
        ScanActivity scan = Robolectric.setupActivity(ScanActivity.class);
        // Only the phone is stored as the login, and the sign screen later shows this number.
        APPHelper.setIsLogin(scan, "13700000001");
        Screens.click(scan.findViewById(R.id.u_choose));
        pick(scan, station);
        IdentityActivity identity = next(scan, IdentityActivity.class);

        // The continue button stays disabled until both sides are taken; the back side needs no
        // code.
        assertFalse(identity.findViewById(R.id.tv_btn).isEnabled());
        shoot(identity, R.id.iv_front, front);
        assertFalse(identity.findViewById(R.id.tv_btn).isEnabled());
        shoot(identity, R.id.iv_back, back);
        assertTrue(identity.findViewById(R.id.tv_btn).isEnabled());
        Screens.click(identity.findViewById(R.id.tv_btn));
        // The confirmation dialog appears after a network round trip, so its texts are polled.
        // They are then joined with newlines in layout order so the card lines can be checked as
        // one block.
        Screens.waitFor(() -> Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("请核对身份信息"));
        String card = String.join("\n", Screens.texts(Screens.dialog().getWindow().getDecorView()));
        // Period.between counts whole years only, so the expected age goes up only once the
        // birthday has passed in the current year.
        int age = java.time.Period.between(java.time.LocalDate.of(1949, 12, 31), java.time.LocalDate.now()).getYears();
        assertTrue(card, card.contains("姓名：张三\n身份证号：11010519491231002X\n性别：男\n年龄：" + age + "\n住址：北京市朝阳区"));
        Screens.tap(Screens.dialog(), true);
        Screens.waitFor(identity::isFinishing);

        VideoActivity video = next(identity, VideoActivity.class);
        // Until a video exists, the button shows a prompt instead of the confirm label.
        assertEquals("请先录制视频资料", text(video, R.id.tv_btn));
        Screens.click(video.findViewById(R.id.iv_record));
        ShadowActivity.IntentForResult opened = shadowOf(video).getNextStartedActivityForResult();
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, opened.intent).setup().get();
        // The text to read aloud is built from the bean's name.
        assertEquals("我是张三我自愿注册个体工商户", text(record, R.id.tv_talk));
        // Held 0 seconds: the release comes immediately, without advancing the main looper.
        record(record, 0, SCREEN_WIDE);
        answer(video, opened, record);
        // Once the recording's result is delivered, the button label changes and the video view is
        // shown.
        assertEquals("确认", text(video, R.id.tv_btn));
        assertTrue(video.findViewById(R.id.video).isShown());
        Screens.click(video.findViewById(R.id.tv_btn));

        SignActivity sign = next(video, SignActivity.class);
        // The site text is filled in after the screen's request, so it is awaited before the four
        // fields are compared.
        Screens.waitFor(() -> text(sign, R.id.tv_site).length() > 0);
        assertEquals(Arrays.asList("杭州", "西湖站", "杭州众包服务有限公司", "13700000001"),
                Arrays.asList(text(sign, R.id.tv_city), text(sign, R.id.tv_site), text(sign, R.id.tv_company), text(sign, R.id.tv_phone)));
        Screens.click(sign.findViewById(R.id.tv_protocol));
        PDFActivity agreement = next(sign, PDFActivity.class);
        // The agreement is written to xy.pdf in the app's files directory. The test waits for a
        // non-empty file before checking it holds the ID number.
        File pdf = new File(agreement.getFilesDir(), "xy.pdf");
        Screens.waitFor(() -> pdf.length() > 0);
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).contains("ID number: 11010519491231002X"));

        // Signing without ticking the agreement box only shows a toast; ticking cl_protocol and
        // signing again finishes the screen.
        Screens.click(sign.findViewById(R.id.tv_sign));
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        Screens.click(sign.findViewById(R.id.cl_protocol));
        Screens.click(sign.findViewById(R.id.tv_sign));
        Screens.waitFor(sign::isFinishing);
        // Finishing the signature leaves the user marked as verified.
        assertTrue(APPHelper.isVerify(sign));

        FinishActivity finish = next(sign, FinishActivity.class);
        // The earlier agreement is deleted, so the wait below can only end on a fresh download,
        // which must be the signed one.
        pdf.delete();
        Screens.click(finish.findViewById(R.id.tv_look));
        next(finish, PDFActivity.class);
        Screens.waitFor(() -> pdf.length() > 0);
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).contains("Signed electronically by ID 11010519491231002X"));
    }

    @Test
    public void theCodesTextIsReadIntoTheScanBean() {
        // Checks parsing of the query after the question mark: code=7=8 keeps 7=8, so only the
        // first equals sign splits. The key order does not matter, and a key with no value does
        // not disturb the others.
        ScanBean bean = scanned("https://x/r?city=A&code=7=8&siteId=3&flag&enterprise=E9&registerType=1");
        assertEquals(Arrays.asList("E9", "1", "7=8", "3", "A"),
                Arrays.asList(bean.getEnterprise(), bean.getRegisterType(), bean.getCode(), bean.getSiteId(), bean.getCity()));
        // Without a question mark the whole text is read as the query, and keys that are absent
        // leave null fields.
        bean = scanned("enterprise=E1&siteId=5");
        assertEquals("E1", bean.getEnterprise());
        assertEquals("5", bean.getSiteId());
        assertNull(bean.getCity());
    }

    @Test
    public void aPictureWithoutACodeIsRefused() throws Exception {
        String plain = picture("plain", null);
        ScanActivity scan = Robolectric.setupActivity(ScanActivity.class);
        Screens.click(scan.findViewById(R.id.u_choose));
        pick(scan, plain);
        // A grey picture decodes to nothing: the screen shows a toast and stays open.
        assertEquals("当前图片无法识别，请更换图片", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        // Drains the whole started-activity queue and checks that none of its entries is
        // IdentityActivity.
        for (Intent started; (started = shadowOf(scan).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent().getClassName().equals(IdentityActivity.class.getName()));
        }
    }

    private IdentityActivity identity(String registerType) {
        // Builds the identity screen directly from a bean holding only a register type, skipping
        // the scan.
        ScanBean bean = new ScanBean();
        bean.setRegisterType(registerType);
        return Robolectric.buildActivity(IdentityActivity.class, new Intent().putExtra("bean", bean)).setup().get();
    }

    private void recogniseAndConfirm(IdentityActivity identity, String card) throws Exception {
        shoot(identity, R.id.iv_front, picture("front", card));
        shoot(identity, R.id.iv_back, picture("back", null));
        Screens.click(identity.findViewById(R.id.tv_btn));
        // Waits until the latest dialog is the card dialog, confirms it, then waits for it to
        // close.
        Screens.waitFor(() -> Screens.dialog() instanceof com.syvovik.paybutler.views.customize.IDCardInfoDialog);
        Screens.tap(Screens.dialog(), true);
        Screens.waitFor(() -> !Screens.dialog().isShowing());
    }

    @Test
    public void theRealNameCheckThenTheRegisterTypeChooseTheNextScreen() throws Exception {
        IdentityActivity identity = identity("1");
        // Changing the last character of the number makes it fail the real-name check: an error
        // toast appears and the screen stays open.
        recogniseAndConfirm(identity, CARD.replace("002X", "0021"));
        assertEquals("身份证号码校验失败", ShadowToast.getTextOfLatestToast());
        assertFalse(identity.isFinishing());

        identity = identity("1");
        // With the valid card and register type 1, the screen finishes and goes on to signing.
        recogniseAndConfirm(identity, CARD);
        Screens.waitFor(identity::isFinishing);
        next(identity, SignActivity.class);
    }

    private SignActivity sign(String enterprise, String siteId, String city) {
        ScanBean bean = new ScanBean();
        bean.setName("张三");
        bean.setIdCard("11010519491231002X");
        bean.setEnterprise(enterprise);
        bean.setSiteId(siteId);
        bean.setCity(city);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        // Waits until the latest dialog shown by the screen has closed, so its loaded fields can
        // be read.
        Screens.waitFor(() -> !Screens.dialog().isShowing());
        return sign;
    }

    @Test
    public void signingMatchesTheCompanyAndTheSiteByTheirIds() {
        // Enterprise E002 with site 12 fills in city, site and company even though the bean
        // carries no city.
        SignActivity sign = sign("E002", "12", null);
        assertEquals(Arrays.asList("上海", "浦东站", "上海灵活用工科技有限公司"),
                Arrays.asList(text(sign, R.id.tv_city), text(sign, R.id.tv_site), text(sign, R.id.tv_company)));
        // Unknown ids leave site and company empty, while the city from the bean is still shown.
        sign = sign("E404", "99", "杭州");
        assertEquals(Arrays.asList("杭州", "", ""),
                Arrays.asList(text(sign, R.id.tv_city), text(sign, R.id.tv_site), text(sign, R.id.tv_company)));
    }
}
