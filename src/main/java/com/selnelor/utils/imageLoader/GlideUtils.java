/*
 * Wraps Glide behind a lazily created singleton. Callers get a GlideLoader either from one of the
 * with overloads, which builds a new loader on every call, or from with(), which reuses one loader
 * bound to the application context that init stored. Every loader sets the shared default options
 * on its RequestManager, then builds bitmap, drawable, GIF or file requests; extra options are
 * applied when given, and each load goes into a view or a target. The option helpers work on
 * clones of the defaults, so the shared defaults stay unchanged. The cache methods use the stored
 * context and log failures instead of throwing them.
 */
package com.selnelor.utils.imageLoader;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selnelor.R;

import java.io.File;

/**
 * 图片加载统一工具类
 */

public class GlideUtils {
    /**
     * Tag passed to LogUtils for every error this class logs.
     */
    private String TAG = GlideUtils.class.getSimpleName();//获取类名
    /**
     * Holds the application context set once by init. with() and the cache methods pass it to
     * Glide; if they run before init, they pass null, and any exception that results is caught and
     * logged.
     */
    private Context sContext;
    /**
     * Holds the shared loader returned by with(). It stays null if creating it failed, so the next
     * call tries again.
     */
    private GlideUtils.GlideLoader sGlideLoader;
    /**
     * Fields are initialised in the order they are written, so these three ids must stay above
     * DF_OPTIONS; otherwise defaultOptions would read 0 for each of them.
     */
    private int sImageLoadingRes = R.mipmap.ic_launcher_round;
    private int sImageUriErrorRes = R.mipmap.ic_launcher_round;
    private int sImageFailRes = R.mipmap.ic_launcher_round;
    /**
     * This one options object becomes the default of every loader's RequestManager. The helper
     * methods clone it before changing anything so they do not change the defaults of all loaders.
     */
    private RequestOptions DF_OPTIONS = defaultOptions();

    private GlideUtils() {

    }

    // 单例模式之懒汉式（双重检查锁模式）
    private static GlideUtils instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Each overload returns a fresh loader whose RequestManager follows the lifecycle Glide ties
     * to that context, activity, fragment or view.
     */
    public GlideUtils.GlideLoader with(Context context) {
        return new GlideUtils.GlideLoader(Glide.with(context));
    }

    public GlideUtils.GlideLoader with(Activity activity) {
        return new GlideUtils.GlideLoader(Glide.with(activity));
    }

    public GlideUtils.GlideLoader with(FragmentActivity fragmentActivity) {
        return new GlideUtils.GlideLoader(Glide.with(fragmentActivity));
    }

    public GlideUtils.GlideLoader with(Fragment fragment) {
        return new GlideUtils.GlideLoader(Glide.with(fragment));
    }

    public GlideUtils.GlideLoader with(androidx.fragment.app.Fragment fragment) {
        return new GlideUtils.GlideLoader(Glide.with(fragment));
    }

    public GlideUtils.GlideLoader with(View view) {
        return new GlideUtils.GlideLoader(Glide.with(view));
    }

    /**
     * This may return null when creating the loader throws, for example before init has set a
     * context, so callers must check the result.
     */
    public GlideUtils.GlideLoader with() {
        if (sGlideLoader == null) {
            try {
                sGlideLoader = new GlideUtils.GlideLoader(Glide.with(sContext));
            } catch (Exception e) {
                LogUtils.eTag(TAG, e, "with");
            }
        }
        return sGlideLoader;
    }

    /**
     * Only the first non-null context is kept, and later calls change nothing. The application
     * context is stored rather than the one passed in, and the shared loader is built at once.
     */
    public void init(@Nullable Context context) {
        if (sContext == null && context != null) {
            sContext = context.getApplicationContext();
            with();
        }
    }

    /**
     * Cloning lets callers change the copy without touching the source; a null argument gives back
     * null.
     */
    public RequestOptions cloneImageOptions(@Nullable RequestOptions options) {
        return options != null ? options.clone() : null;
    }

    /**
     * Resource images for loading, null model and failure are taken from the three fields above;
     * DiskCacheStrategy.ALL keeps both source and transformed data on disk.
     */
    public RequestOptions defaultOptions() {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) //let Glide handle the caching
                .placeholder(sImageLoadingRes)
                .fallback(sImageUriErrorRes)
                .error(sImageFailRes)
                .priority(Priority.HIGH);
        return options;
    }

    public RequestOptions emptyOptions() {
        return new RequestOptions();
    }

    public RequestOptions skipCacheOptions() {
        return this.skipCacheOptions(this.cloneImageOptions(this.DF_OPTIONS));
    }

    /**
     * Changes and returns the object passed in rather than a copy; null gives back null.
     */
    public RequestOptions skipCacheOptions(RequestOptions options) {
        if (options != null) {
            return options.diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
        }
        return options;
    }

    public RequestOptions getLoadResOptions(int loadingRes) {
        return this.getLoadResOptions(this.cloneImageOptions(this.DF_OPTIONS), loadingRes);
    }

    /**
     * A loadingRes of 0 leaves the options unchanged, so they keep the default images; otherwise
     * the one resource covers placeholder, fallback and error.
     */
    public RequestOptions getLoadResOptions(@Nullable RequestOptions options, int loadingRes) {
        if (options != null && loadingRes != 0) {
            options.placeholder(loadingRes)
                    .fallback(loadingRes)
                    .error(loadingRes);
        }
        return options;
    }

    public RequestOptions transformationOptions(Transformation transformation) {
        return this.transformationOptions(this.cloneImageOptions(this.DF_OPTIONS), transformation);
    }

    /**
     * If transform throws, the error is logged and the options are returned without the
     * transformation.
     */
    public RequestOptions transformationOptions(@Nullable RequestOptions options, Transformation transformation) {
        if (options != null) {
            try {
                options.transform(transformation);
            } catch (Exception e) {
                LogUtils.eTag(TAG, e, "transformationOptions");
            }
        }
        return options;
    }

    /**
     * Glide requires its disk cache to be cleared off the main thread, so the work runs on a new
     * thread and returns at once, before clearing has finished.
     */
    public void clearDiskCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.get(sContext).clearDiskCache();
                } catch (Exception e) {
                    LogUtils.eTag(TAG, e, "clearDiskCache");
                }
            }
        }).start();
    }

    /**
     * Runs on the caller's thread, unlike clearDiskCache.
     */
    public void clearMemoryCache() {
        try {
            Glide.get(sContext).clearMemory();
        } catch (Exception e) {
            LogUtils.eTag(TAG, e, "clearMemoryCache");
        }
    }

    public void onLowMemory() {
        try {
            Glide.get(sContext).onLowMemory();
        } catch (Exception e) {
            LogUtils.eTag(TAG, e, "onLowMemory");
        }
    }

    /**
     * Returns null when Glide throws, for example when no context has been stored.
     */
    @Nullable
    public File getDiskCache() {
        try {
            return Glide.getPhotoCacheDir(sContext);
        } catch (Exception e) {
            LogUtils.eTag(TAG, e, "getDiskCache");
            return null;
        }
    }

    /**
     * An inner, non-static class, so each loader reads DF_OPTIONS from the GlideUtils singleton.
     */
    public class GlideLoader {
        private RequestManager mRequestManager;

        /**
         * A null manager is accepted; every method below then does nothing.
         */
        public GlideLoader(RequestManager requestManager) {
            this.mRequestManager = requestManager;
            if (requestManager != null) {
                requestManager.setDefaultRequestOptions(DF_OPTIONS);
            }

        }

        @UiThread
        public void preload(@NonNull String uri) {
            this.preload(uri, (RequestOptions) null);
        }

        /**
         * Decodes the image into Glide's caches without a view, so a later display of the same uri
         * can be served from cache.
         */
        @UiThread
        public void preload(@NonNull String uri, @Nullable RequestOptions options) {
            if (this.mRequestManager != null) {
                if (options != null) {
                    this.mRequestManager.asBitmap().load(uri).apply(options).preload();
                } else {
                    this.mRequestManager.asBitmap().load(uri).preload();
                }
            }
        }

        @UiThread
        public void displayImage(@NonNull String uri, @NonNull ImageView imgView) {
            this.displayImage(uri, imgView, (RequestOptions) null);
        }

        @UiThread
        public void displayImage(@RawRes @DrawableRes int resourceId, @NonNull ImageView imgView) {
            this.displayImage(resourceId, imgView, (RequestOptions) null);
        }

        @UiThread
        public void displayImage(@NonNull File file, @NonNull ImageView imgView) {
            this.displayImage(file, imgView, (RequestOptions) null);
        }

        /**
         * asBitmap decodes a single still image, so an animated GIF shows only its first frame
         * here; use displayImageToGif for animation.
         */
        @UiThread
        public void displayImage(@NonNull String uri, @NonNull ImageView imgView, @Nullable RequestOptions options) {
            if (this.mRequestManager != null && imgView != null) {
                if (options != null) {
                    this.mRequestManager.asBitmap().load(uri).apply(options).into(imgView);
                } else {
                    this.mRequestManager.asBitmap().load(uri).into(imgView);
                }
            }
        }

        @UiThread
        public void displayImage(@RawRes @DrawableRes int resourceId, @NonNull ImageView imgView, @Nullable RequestOptions options) {
            if (this.mRequestManager != null && imgView != null) {
                if (options != null) {
                    this.mRequestManager.asBitmap().load(resourceId).apply(options).into(imgView);
                } else {
                    this.mRequestManager.asBitmap().load(resourceId).into(imgView);
                }
            }
        }

        @UiThread
        public void displayImage(@NonNull File file, @NonNull ImageView imgView, @Nullable RequestOptions options) {
            if (this.mRequestManager != null && imgView != null) {
                if (options != null) {
                    this.mRequestManager.asBitmap().load(file).apply(options).into(imgView);
                } else {
                    this.mRequestManager.asBitmap().load(file).into(imgView);
                }
            }
        }

        @UiThread
        public void displayImageToGif(@NonNull String uri, @NonNull ImageView imgView) {
            this.displayImageToGif(uri, imgView, (RequestOptions) null);
        }

        /**
         * There is no options overload for resource ids, so only the manager's default options
         * apply.
         */
        @UiThread
        public void displayImageToGif(@RawRes @DrawableRes int resourceId, @NonNull ImageView imgView) {
            if (this.mRequestManager != null && imgView != null) {
                this.mRequestManager.asGif().load(resourceId).into(imgView);
            }
        }

        @UiThread
        public void displayImageToGif(@NonNull String uri, @NonNull ImageView imgView, @Nullable RequestOptions options) {
            if (this.mRequestManager != null && imgView != null) {
                if (options != null) {
                    this.mRequestManager.asGif().load(uri).apply(options).into(imgView);
                } else {
                    this.mRequestManager.asGif().load(uri).into(imgView);
                }
            }
        }

        public void loadImageBitmap(@NonNull String uri, @NonNull Target<Bitmap> target) {
            this.loadImageBitmap(uri, target, (RequestOptions) null);
        }

        public void loadImageBitmap(@NonNull String uri, @NonNull Target<Bitmap> target, @Nullable RequestOptions options) {
            if (this.mRequestManager != null) {
                if (options != null) {
                    this.mRequestManager.asBitmap().load(uri).apply(options).into(target);
                } else {
                    this.mRequestManager.asBitmap().load(uri).into(target);
                }
            }
        }

        public void loadImageDrawable(@NonNull String uri, @NonNull Target<Drawable> target) {
            this.loadImageDrawable(uri, target, (RequestOptions) null);
        }

        public void loadImageDrawable(@NonNull String uri, @NonNull Target<Drawable> target, @Nullable RequestOptions options) {
            if (this.mRequestManager != null) {
                if (options != null) {
                    this.mRequestManager.asDrawable().load(uri).apply(options).into(target);
                } else {
                    this.mRequestManager.asDrawable().load(uri).into(target);
                }
            }
        }

        /**
         * asFile hands the target the downloaded file on disk rather than a decoded image.
         */
        public void loadImageFile(@NonNull String uri, @NonNull Target<File> target) {
            this.loadImageFile(uri, target, (RequestOptions) null);
        }

        @UiThread
        public void loadImageFile(@NonNull String uri, @NonNull Target<File> target, @Nullable RequestOptions options) {
            if (this.mRequestManager != null) {
                if (options != null) {
                    this.mRequestManager.asFile().load(uri).apply(options).into(target);
                } else {
                    this.mRequestManager.asFile().load(uri).into(target);
                }
            }
        }

        public void loadImageGif(@NonNull String uri, @NonNull Target<GifDrawable> target) {
            this.loadImageGif(uri, target, (RequestOptions) null);
        }

        @UiThread
        public void loadImageGif(@NonNull String uri, @NonNull Target<GifDrawable> target, @Nullable RequestOptions options) {
            if (this.mRequestManager != null) {
                if (options != null) {
                    this.mRequestManager.asGif().load(uri).apply(options).into(target);
                } else {
                    this.mRequestManager.asGif().load(uri).into(target);
                }
            }
        }

        /**
         * Cancels any pending load for the view and frees the resource Glide gave it.
         */
        @UiThread
        public void cancelDisplayTask(@NonNull View view) {
            if (this.mRequestManager != null && view != null) {
                this.mRequestManager.clear(view);
            }
        }

        @UiThread
        public void cancelDisplayTask(Target target) {
            if (this.mRequestManager != null && target != null) {
                this.mRequestManager.clear(target);
            }
        }

        /**
         * These five lifecycle methods pass the call straight to the manager, so the caller can
         * pause, resume or shut down this loader's requests by hand.
         */
        public void destroy() {
            if (this.mRequestManager != null) {
                this.mRequestManager.onDestroy();
            }
        }

        public void pause() {
            if (this.mRequestManager != null) {
                this.mRequestManager.pauseAllRequests();
            }
        }

        /**
         * Restarts requests stopped by pause; requests that were never paused are not affected.
         */
        public void resume() {
            if (this.mRequestManager != null) {
                this.mRequestManager.resumeRequests();
            }
        }

        public void stop() {
            if (this.mRequestManager != null) {
                this.mRequestManager.onStop();
            }
        }

        public void start() {
            if (this.mRequestManager != null) {
                this.mRequestManager.onStart();
            }
        }
    }
}
