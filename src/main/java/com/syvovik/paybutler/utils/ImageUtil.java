/*
 * Decodes pictures from file paths, shrinks a bitmap into a JPEG file under a size limit, and
 * reads a QR code from a picture file.
 */
package com.syvovik.paybutler.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.syvovik.paybutler.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class ImageUtil {
    /**
     * 300 KB, that is 307200 bytes.
     */
    private static final int MAX_BYTES = 300 * 1024;

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the bitmap as a JPEG in the cache folder, lowering the quality until it is under
     * MAX_BYTES.
     */
    public static File compressImage(Bitmap bitmap) {
        // Named after the current time in milliseconds, in the cache folder.
        File file = new File(App.getContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
        // Tries 100, 90, 80 and so on; after writing at 20 the quality drops to 10 and the loop
        // ends, so there are at most nine writes, and a file still over the limit is returned as
        // it is.
        int quality = 100;
        do {
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            quality -= 10;
        } while (file.length() > MAX_BYTES && quality > 10);
        return file;
    }

    /**
     * @return the QR code in the picture, or null if none is found
     */
    public static Result scanningImage(String path) {
        Bitmap bitmap = getBitmap(path);
        // decodeFile gives null for a missing or undecodable file.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the ARGB pixels row by row, a stride of width apart, into the array
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER spends more time for a better chance of finding the code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            // Thrown when no code is found or the code can't be read.
            return null;
        }
    }
}
