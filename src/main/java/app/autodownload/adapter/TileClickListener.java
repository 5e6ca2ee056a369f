/*
 * Click handler for an auto-download tile that hands the holder's current binding adapter position
 * and the tile captured at construction to the holder's interaction, skipping the call when the
 * interaction is null.
 */
package app.autodownload.adapter;

import android.view.View;

import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile;

public final class TileClickListener implements View.OnClickListener {
    public final TileViewHolder owner;
    public final AutoDownloadTile item;

    public TileClickListener(TileViewHolder owner, AutoDownloadTile item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        AutoDownloadTilesAdapter.Interaction interaction = owner.interaction;
        if (interaction != null) {
            interaction.onItemSelected(owner.getBindingAdapterPosition(), item);
        }
    }
}
