/*
 * Opened for a result, it starts the camera scan, stops at the first code read, and returns its
 * text to the caller before closing. Camera work follows the screen: it runs while resumed and
 * halts while paused.
 */
package com.syvovik.paybutler.quote.zxing.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.constant.Action;

/**
 * Scans a QR code with the camera and returns its text in the "result" extra.
 */
public class CaptureActivity extends AppCompatActivity implements BarcodeCallback {
    private DecoratedBarcodeView barcode;

    public static void actionStart(Activity activity) {
        // The caller's onActivityResult must check for this request code and RESULT_OK; leaving by
        // the back button returns neither data nor RESULT_OK.
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), Action.RESULT_CODE_SCAN_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.title)).setText("扫一扫");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        barcode = findViewById(R.id.barcode);
        // decodeSingle reports only the first code found, so barcodeResult runs once per opening.
        barcode.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcode.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcode.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        Intent intent = new Intent();
        intent.putExtra("result", result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
