package app.autodownload.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u0017\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u0002H\u0016J\u0018\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u0002H\u0016\u00a8\u0006\b", d2 = {"com/app/instastorytale/framework/presentation/Adapters/HighlightInddividualAllAdapter$DIFF_CALLBACK$1", "Landroidx/recyclerview/widget/DiffUtil$ItemCallback;", "Lcom/app/instastorytale/business/domain/Models/HighlightedReels/highlightdiff;", "areContentsTheSame", "", "oldItem", "newItem", "areItemsTheSame", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class DiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        highlightdiff oldItem = (highlightdiff) oldObject;
        highlightdiff newItem = (highlightdiff) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        highlightdiff oldItem = (highlightdiff) oldObject;
        highlightdiff newItem = (highlightdiff) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.mediaUrl, newItem.mediaUrl);
    }
}
