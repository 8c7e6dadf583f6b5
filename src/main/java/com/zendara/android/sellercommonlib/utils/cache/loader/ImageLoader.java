package com.zendara.android.sellercommonlib.utils.cache.loader;

import java.io.File;

/**
 * Looks up images that were already downloaded.
 */
public interface ImageLoader {

    /** The cached file of an image url, or null when it is not cached. */
    File getCache(String url);
}
