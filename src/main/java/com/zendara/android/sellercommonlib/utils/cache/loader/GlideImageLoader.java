package com.zendara.android.sellercommonlib.utils.cache.loader;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * ImageLoader over Glide's disk cache: getCache finds an image only if Glide holds it already.
 */
public class GlideImageLoader implements ImageLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public File getCache(final String url) {
        Callable<File> lookup = new Callable<File>() {
            @Override
            public File call() throws Exception {
                return Glide.with(context).downloadOnly().load(url).onlyRetrieveFromCache(true).submit().get();
            }
        };
        try {
            // Glide refuses a blocking get on the main thread, so the lookup runs on a worker.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return EXECUTOR.submit(lookup).get(3, TimeUnit.SECONDS);
            }
            return lookup.call();
        } catch (Exception e) {
            return null;
        }
    }
}
