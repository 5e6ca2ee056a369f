/*
 * Wraps Glide's RequestManager so that the builders it hands out are GlideRequestBuilder instances
 * and its stored options are GlideRequestOptions. Each load overload goes through asDrawable(),
 * which the superclass builds through the overridden as().
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager2 extends RequestManager {
    public GlideRequestManager2(Glide glide, Lifecycle lifecycle,
                                RequestManagerTreeNode treeNode,
                                Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options of any other type are copied into a fresh GlideRequestOptions through applyOptions,
     * so the manager keeps the subclass type for options passed in here.
     */
    @Override
    public void setRequestOptions(RequestOptions options) {
        super.setRequestOptions(
                !(options instanceof GlideRequestOptions)
                        ? new GlideRequestOptions().applyOptions(options)
                        : options);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // The cast relies on the superclass creating the builder through the overridden as(),
        // which returns a GlideRequestBuilder.
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }


    /**
     * The Integer is loaded as a drawable request, the same path as the other two load overloads.
     */
    @Override
    public RequestBuilder load(Integer drawable) {
        return (GlideRequestBuilder) asDrawable().load(drawable);
    }

    @Override
    public RequestBuilder load(Object url) {
        return (GlideRequestBuilder) asDrawable().load(url);
    }

    @Override
    public RequestBuilder load(String url) {
        return (GlideRequestBuilder) ((GlideRequestBuilder) asDrawable()).load(url);
    }

    /**
     * Every typed request goes through here, so this is the one place the builder class is chosen.
     */
    @Override
    public RequestBuilder as(Class resourceType) {
        return new GlideRequestBuilder<>(glide, this, resourceType, context);
    }
}
