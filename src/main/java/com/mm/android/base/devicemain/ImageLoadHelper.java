/*
 * Loads local image files into `ImageView`s through Universal Image Loader. The loader is
 * configured lazily on the first `displayImage` call: MD5-named disk cache files, thread priority
 * 5, a 3 MiB (3×1024×1024) memory cache and FIFO task order.
 */
package com.mm.android.base.devicemain;

import android.widget.ImageView;

import com.mm.android.direct.gdmssphone.MyApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoadHelper {
    private static ImageLoader loader;

    private static void initImageLoader() {
        loader = ImageLoader.getInstance();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(MyApplication.getAppContext()).discCacheFileNameGenerator(new Md5FileNameGenerator()).threadPriority(5).memoryCacheSize(3145728).tasksProcessingOrder(QueueProcessingType.FIFO).build();
        ImageLoader.getInstance().init(config);
    }

    public static void displayImage(ImageView iv, String url, DisplayImageOptions options) {
        if (loader == null) {
            initImageLoader();
        }
        loader.displayImage("file://" + url, iv, options);
    }
}
