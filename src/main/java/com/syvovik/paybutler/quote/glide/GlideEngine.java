/*
 * Lets the photo album load its pictures through Glide: one shared engine loads a path into an
 * image view with the app's standard placeholder and error colour.
 */
package com.syvovik.paybutler.quote.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.syvovik.paybutler.utils.GlideUtil;

/**
 * The album's image loader, on Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(GlideUtil.getOptions()).into(imageView);
    }
}
