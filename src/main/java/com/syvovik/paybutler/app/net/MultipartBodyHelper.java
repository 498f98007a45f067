/*
 * Turns image files into multipart data for upload, either as one built form body or as a list of
 * parts for @Part parameters. Every file becomes a form field named "file" with its own file name
 * and an image/png type regardless of its real format.
 */
package com.syvovik.paybutler.app.net;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartBodyHelper {

    public static MultipartBody imageToMultipartBody(List<File> files){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file: files){
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(),requestBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public static List<MultipartBody.Part> imageToMultipartBodyParts(List<File> files){
        // Sized to the file count; an empty list gives no parts.
        List<MultipartBody.Part> parts  = new ArrayList<>(files.size());
        for (File file: files){
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }

        return parts;
    }

}
