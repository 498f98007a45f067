/*
 * Stand-in for EasyPhotos' AlbumBuilder (EasyPhotos is not served). The plain album picks one
 * picture and has no camera, puzzle or clean menu, so those settings are taken and not used.
 */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        EasyPhotosActivity.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        return this;
    }

    public AlbumBuilder setCameraLocation(int location) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}
