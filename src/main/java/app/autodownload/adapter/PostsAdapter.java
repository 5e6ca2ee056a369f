/*
 * Shows a user's posts as a grid and keeps track of the posts selected for download. The posts
 * come from adapterList, a differ that matches posts by id. Each cell shows the post image via
 * GlideManager, a video mark and its selection look. The click and long-click listeners, made once
 * per holder with this adapter and that holder, act on maps keyed by adapter position. Each bind
 * reads those maps to restore a reused holder's look, and clearSelection empties them.
 */
package app.autodownload.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.glide.GlideManager;

/**
 * The grid of a user's posts. A long press starts selection mode 1; the selected posts are kept
 * by position and, in selection order, in selectedItems (the download list).
 */
public final class PostsAdapter extends RecyclerView.Adapter<PostPreviewItem> {
    public final GlideManager glideManager;
    public final ReelsClickListener listener;
    public final AsyncListDiffer<lifetimevolleymodel> adapterList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<lifetimevolleymodel>() {
        @Override
        public boolean areItemsTheSame(@NonNull lifetimevolleymodel oldItem, @NonNull lifetimevolleymodel newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull lifetimevolleymodel oldItem, @NonNull lifetimevolleymodel newItem) {
            return oldItem.equals(newItem);
        }
    });
    /**
     * An absent entry counts as unselected, because the bind checks Boolean.TRUE.equals, which
     * treats null as false.
     */
    public final HashMap<Integer, Boolean> selectionStates = new HashMap<>();
    public final HashMap<Integer, lifetimevolleymodel> selectedItemsByPosition = new HashMap<>();
    /**
     * These are the holders now showing the selected look, so clearSelection can reset them
     * without rebinding.
     */
    public final HashMap<Integer, PostPreviewItem> selectedHolders = new HashMap<>();
    public final HashMap<Integer, PostPreviewItem> boundHolders = new HashMap<>();
    public final List<lifetimevolleymodel> selectedItems = new ArrayList<>();
    /**
     * The mode is 0 outside selection, and clearSelection returns it to 0.
     */
    public int selectionMode;

    public PostsAdapter(GlideManager glideManager, ReelsClickListener listener) {
        this.glideManager = glideManager;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PostPreviewItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_preview_item, parent, false);
        PostPreviewItem holder = new PostPreviewItem(view);
        view.setOnClickListener(new PostsSelectClickListener(this, holder));
        view.setOnLongClickListener(new SelectionLongClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PostPreviewItem holder, int position) {
        lifetimevolleymodel post = adapterList.getCurrentList().get(position);
        boundHolders.put(position, holder);
        // Both branches set the look explicitly because holders are recycled. Otherwise a holder
        // reused from a selected position would stay dimmed.
        if (Boolean.TRUE.equals(selectionStates.get(position))) {
            selectedHolders.put(position, holder);
            markSelected(holder);
        } else {
            markUnselected(holder, post);
        }
        holder.videoMark.setVisibility(post.isVideo ? View.VISIBLE : View.GONE);
        glideManager.setImageFromUrl(holder.displayurl, post.displayUrl, null, null, false, com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public int getItemCount() {
        return adapterList.getCurrentList().size();
    }

    public void markSelected(PostPreviewItem holder) {
        holder.selectedImage.setVisibility(View.VISIBLE);
        // The selected look shows the check and draws the image at 40% opacity; markUnselected
        // hides the check and restores full opacity.
        holder.displayurl.setAlpha(0.4f);
    }

    public void markUnselected(PostPreviewItem holder, lifetimevolleymodel post) {
        holder.selectedImage.setVisibility(View.GONE);
        holder.displayurl.setAlpha(1.0f);
    }

    /** Leaves selection mode and clears every selected post. */
    public void clearSelection() {
        for (PostPreviewItem holder : selectedHolders.values()) {
            markUnselected(holder, null);
        }
        // The holders are un-marked first, because selectedHolders, which lists them, is emptied
        // just after.
        selectionStates.clear();
        selectedItemsByPosition.clear();
        selectedHolders.clear();
        selectedItems.clear();
        selectionMode = 0;
    }
}
