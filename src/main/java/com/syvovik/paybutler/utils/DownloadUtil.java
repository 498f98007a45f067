/*
 * Saves a downloaded body into app-private storage and reports the outcome together with the
 * file's path.
 */
package com.syvovik.paybutler.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownloadUtil {

    /**
     * Writes the body to a file of that name in the app's files folder.
     */
    public static Response writeResponseBodyToDisk(Context context, ResponseBody body, String name) {
        // An existing file of the same name is overwritten, as FileOutputStream truncates it on
        // opening.
        File file = new File(context.getFilesDir(), name);
        // Both streams close on every exit, success or failure.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the body; each pass writes only the bytes just read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new Response(true, file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the path is null, and a partly written file can remain on disk.
            return new Response(false, null);
        }
    }

    public static class Response {
        private final boolean success;
        private final String filePath;

        /**
         * Package-private, so only code in this package creates results.
         */
        Response(boolean success, String filePath) {
            this.success = success;
            this.filePath = filePath;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
