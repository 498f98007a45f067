/*
 * Shared Glide request options for plain pictures and round-cropped ones.
 */
package com.syvovik.paybutler.utils;

import com.bumptech.glide.request.RequestOptions;
import com.syvovik.paybutler.R;

public class GlideUtil {

    public static RequestOptions getOptions() {
        // Placeholder and error use one colour, so a failed load looks like one still loading.
        return new RequestOptions().placeholder(R.color.c_f7).error(R.color.c_f7);
    }

    public static RequestOptions getHeadOptions() {
        return new RequestOptions().circleCrop().placeholder(R.color.c_b).error(R.color.c_b);
    }
}
