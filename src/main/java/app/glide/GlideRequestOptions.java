/*
 * Subclasses RequestOptions so that chained option calls keep the GlideRequestOptions type. Each
 * override calls the superclass and casts the result. The cast holds because RequestOptions
 * returns either the same object or, once locked with autoClone, a clone, and a clone keeps this
 * runtime class. GlideRequestManager2 uses applyOptions to turn plain RequestOptions into this
 * type.
 */
package app.glide;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Copies every setting from the given options onto this object and returns it.
     * GlideRequestManager2 calls it on a new instance to convert foreign options.
     */
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }


    @Override
    public GlideRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * After autoClone, changing locked options returns a modified clone instead of changing this
     * object. For example, centerCrop() then yields a new GlideRequestOptions and leaves the
     * shared one untouched.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Object cloning keeps the runtime class, so the cast to GlideRequestOptions cannot fail here.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions decode(Class decodeClass) {
        return (GlideRequestOptions) super.decode(decodeClass);
    }


    /**
     * When a request applies these options and then sets its own strategy, the later call wins, as
     * ProgressImageLoader does with ALL.
     */
    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy transformation) {
        return (GlideRequestOptions) super.downsample(transformation);
    }

    @Override
    public GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    // marks these options as locked without going through the superclass
    @Override
    public GlideRequestOptions lock() {
        // Returns this instead of casting the superclass result, because locking does not create a
        // new object.
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    /**
     * The int is passed on as the drawable resource id shown while loading.
     */
    @Override
    public GlideRequestOptions placeholder(int priority) {
        return (GlideRequestOptions) super.placeholder(priority);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions set(Option key, Object value) {
        return (GlideRequestOptions) super.set(key, value);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    /**
     * Passing true makes the request skip the memory cache.
     */
    @Override
    public GlideRequestOptions skipMemoryCache(boolean useCache) {
        return (GlideRequestOptions) super.skipMemoryCache(useCache);
    }

    @Override
    public GlideRequestOptions transform(Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }
}
