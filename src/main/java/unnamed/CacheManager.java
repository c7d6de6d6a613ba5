/*
 * Wraps the shared Universal Image Loader instance behind one lazily made CacheManager. The
 * constructor sets up memory and disk caching only if the loader is not set up yet, using
 * AppHelper's context, so AppHelper.init must have run before the first getInstance. The load,
 * display and clear calls pass straight to ImageLoader.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载与缓存（Universal Image Loader，首次使用时初始化）
 */
public class CacheManager {

    private static CacheManager instance;
    private ImageLoader imageLoader;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    private CacheManager() {
        imageLoader = ImageLoader.getInstance();
        // Checking isInited keeps the constructor from setting up the loader again when it already
        // has a configuration.
        if (!imageLoader.isInited()) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(AppHelper.getContext())
                    .defaultDisplayImageOptions(options)
                    .build();
            imageLoader.init(config);
        }
    }

    public void loadImage(String uri, ImageLoadingListener callback) {
        imageLoader.loadImage(uri, callback);
    }

    public void displayImage(String uri, ImageView imageView) {
        imageLoader.displayImage(uri, imageView);
    }

    public void clearMemoryCache() {
        imageLoader.clearMemoryCache();
    }
}
