/*
 * Supplies Glide's RequestManagerRetriever with a factory so every RequestManager it builds is a
 * GlideRequestManager2, created from the Glide instance, lifecycle, tree node and context the
 * retriever passes in.
 */
package app.factory;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.glide.GlideRequestManager2;

public final class ProviderFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle,
                 RequestManagerTreeNode treeNode, Context context) {
        return new GlideRequestManager2(glide, lifecycle, treeNode, context);
    }
}
