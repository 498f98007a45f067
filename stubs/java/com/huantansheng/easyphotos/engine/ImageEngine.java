/*
 * Stand-in for EasyPhotos' ImageEngine (EasyPhotos is not served): how the album shows a picture.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, String path, ImageView imageView);
}
