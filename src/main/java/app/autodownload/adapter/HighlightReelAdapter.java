/*
 * Shows a user's highlight reels as rows, each with the reel's title and its cover, which
 * GlideManager loads with automatic disk caching. Rows come from the differ's current list, which
 * changes only when a new list is submitted. The differ compares that list with the old one off
 * the main thread and then tells this adapter which rows changed. The listener given at
 * construction is stored on each holder and also reaches the click listener made per bind.
 */
package app.autodownload.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.HighlightedReels.HighlightReel;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.glide.GlideManager;

/** The covers of a user's highlight reels; a tap on a cover opens its items. */
public final class HighlightReelAdapter extends RecyclerView.Adapter<HighlightReelAdapter.ItemAdapterHolder> {
    public final GlideManager glideManager;
    public final ItemActionListener listener;
    /**
     * Two reels count as the same row when their ids are equal, so a reel whose fields changed
     * under the same id is rebound in place. The id must not be null, since equals is called on
     * it.
     */
    public final AsyncListDiffer<HighlightReel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<HighlightReel>() {
        @Override
        public boolean areItemsTheSame(@NonNull HighlightReel oldItem, @NonNull HighlightReel newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull HighlightReel oldItem, @NonNull HighlightReel newItem) {
            return oldItem.equals(newItem);
        }
    });

    public HighlightReelAdapter(GlideManager glideManager, ItemActionListener listener) {
        this.glideManager = glideManager;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.highlight_reel_item, parent, false);
        return new ItemAdapterHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapterHolder holder, int position) {
        // Both the position and getItemCount read the differ's current list, so a bound position
        // is always within it.
        HighlightReel reel = differ.getCurrentList().get(position);
        holder.title.setText(reel.title);
        glideManager.setImageFromUrl(holder.cover, reel.coverUrl, null, null, false, DiskCacheStrategy.AUTOMATIC);
        // The click listener is replaced on every bind because holders are reused for other rows.
        // Each tap therefore carries the reel now shown, not an earlier one.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, reel));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public interface ItemActionListener {
        void onItemClicked(int position, HighlightReel item);
    }

    public static final class ItemAdapterHolder extends RecyclerView.ViewHolder {
        public final ItemActionListener listener;
        public final ImageView cover;
        public final TextView title;

        public ItemAdapterHolder(View view, ItemActionListener listener) {
            super(view);
            this.listener = listener;
            cover = view.findViewById(R.id.highlightCover);
            title = view.findViewById(R.id.highlightTitle);
        }
    }
}
