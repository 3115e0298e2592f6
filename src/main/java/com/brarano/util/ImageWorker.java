/*
 * Loads pictures (a URL or a local path) into image views through Glide, tied to the lifecycle of
 * the screen, fragment or view that asks. With a placeholder, that image shows while loading and
 * when the load fails; loadCirclePic crops the picture to a circle (avatars, logos).
 */
package com.brarano.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class ImageWorker {

    public static void loadPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadPic(Context context, String url, int placeholder, ImageView imageView) {
        load(Glide.with(context), url, placeholder, new RequestOptions(), imageView);
    }

    public static void loadPic(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }

    public static void loadPic(Fragment fragment, String url, int placeholder, ImageView imageView) {
        load(Glide.with(fragment), url, placeholder, new RequestOptions(), imageView);
    }

    public static void loadCirclePic(Context context, String url, int placeholder, ImageView imageView) {
        load(Glide.with(context), url, placeholder, RequestOptions.circleCropTransform(), imageView);
    }

    public static void loadCirclePic(Fragment fragment, String url, int placeholder, ImageView imageView) {
        load(Glide.with(fragment), url, placeholder, RequestOptions.circleCropTransform(), imageView);
    }

    public static void loadCirclePic(View view, String url, int placeholder, ImageView imageView) {
        load(Glide.with(view), url, placeholder, RequestOptions.circleCropTransform(), imageView);
    }

    private static void load(RequestManager manager, String url, int placeholder, RequestOptions options, ImageView imageView) {
        manager.load(url).apply(options.placeholder(placeholder).error(placeholder)).into(imageView);
    }
}
