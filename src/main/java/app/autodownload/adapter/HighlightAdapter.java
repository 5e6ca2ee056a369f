package app.autodownload.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.GlideManager;
import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff;
import com.app.instastorytale.framework.presentation.Adapters.HighlightInddividualAllAdapterHighlightviewholderBind12Kt;
import com.app.instastorytale.framework.presentation.Adapters.HighlightInddividualAllAdapterHighlightviewholderBind13Kt;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0r\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0010!\n\u0002\b\n\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002CDB5\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\b\b\u0002\u0010\t\u001a\u00020\n\u0012\b\b\u0002\u0010\u000b\u001a\u00020\f\u00a2\u0006\u0002\u0010\rJ\b\u00105\u001a\u00020\fH\u0016J\u0018\u00106\u001a\u0002072\u0006\u00108\u001a\u00020\u00022\u0006\u00109\u001a\u00020\fH\u0016J\u0018\u0010:\u001a\u00020\u00022\u0006\u0010;\u001a\u00020<2\u0006\u0010=\u001a\u00020\fH\u0016J\u0006\u0010>\u001a\u000207J\u0006\u0010?\u001a\u000207J\u0014\u0010@\u001a\u0002072\f\u0010A\u001a\b\u0012\u0004\u0012\u00020\u00100BR\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014R:\u0010\u0015\u001a\"\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u00170\u0016j\u0010\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u0017`\u0018X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001f\u0010\u001d\u001a\u0010\u0012\f\u0012\n \u001f*\u0004\u0018\u00010\u00100\u00100\u001e\u00a2\u0006\b\n\0\u001a\u0004\b \u0010!R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R1\u0010\"\u001a\"\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\n0\u0016j\u0010\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\n`\u0018\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010\u001aR\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010$R:\u0010%\u001a\"\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u00170\u0016j\u0010\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u0017`\u0018X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010\u001a\"\u0004\b'\u0010\u001cR:\u0010(\u001a\"\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u00100\u0016j\u0010\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u0010`\u0018X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010\u001a\"\u0004\b*\u0010\u001cR\u0017\u0010+\u001a\b\u0012\u0004\u0012\u00020\u00100,\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010.R\u001a\u0010/\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u00101\"\u0004\b2\u00103R\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b4\u00101\u00a8\u0006E", d2 = {"Lcom/app/instastorytale/framework/presentation/Adapters/HighlightInddividualAllAdapter;",
        "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;",
        "glideManager", "Lcom/app/instastorytale/framework/Glide/GlideManager;", "interaction",
        "Lcom/app/instastorytale/framework/presentation/Adapters/HighlightInddividualAllAdapter$Interaction;",
        "context", "Landroid/content/Context;", "isTablet", "", "theight", "",
        "(Lcom/app/instastorytale/framework/Glide/GlideManager;Lcom/app/instastorytale/framework/presentation/Adapters/HighlightInddividualAllAdapter$Interaction;Landroid/content/Context;ZI)V",
        "DIFF_CALLBACK", "Landroidx/recyclerview/widget/DiffUtil$ItemCallback;",
        "Lcom/app/instastorytale/business/domain/Models/HighlightedReels/highlightdiff;", "getDIFF_CALLBACK",
        "()Landroidx/recyclerview/widget/DiffUtil$ItemCallback;", "getContext", "()Landroid/content/Context;",
        "createdholder", "Ljava/util/HashMap;",
        "Lcom/app/instastorytale/framework/presentation/Adapters/HighlightInddividualAllAdapter$highlightviewholder;",
        "Lkotlin/collections/HashMap;", "getCreatedholder", "()Ljava/util/HashMap;", "setCreatedholder",
        "(Ljava/util/HashMap;)V", "differ", "Landroidx/recyclerview/widget/AsyncListDiffer;", "kotlin.jvm.PlatformType",
        "getDiffer", "()Landroidx/recyclerview/widget/AsyncListDiffer;", "hashMap", "getHashMap", "()Z", "listholder",
        "getListholder", "setListholder", "listmap", "getListmap", "setListmap", "mlist", "", "getMlist",
        "()Ljava/util/List;", "multipleenabled", "getMultipleenabled", "()I", "setMultipleenabled", "(I)V",
        "getTheight", "getItemCount", "onBindViewHolder", "", "holder", "position", "onCreateViewHolder", "parent",
        "Landroid/view/ViewGroup;", "viewType", "resetmultipledeleteselection", "selectall", "submitList", "list", "",
        "Interaction", "highlightviewholder", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class HighlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final GlideManager glideManager;
    public final Interaction interaction;
    public final boolean isTablet;
    public final int height;
    public final HashMap<Integer, Boolean> checkedState = new HashMap();
    public HashMap<Integer, highlightdiff> selectedItems = new HashMap();
    public final List<highlightdiff> items = new ArrayList();
    public HashMap<Integer, HighlightViewHolder> createdHolders = new HashMap();
    public HashMap<Integer, HighlightViewHolder> listHolders = new HashMap();
    public final DiffUtil.ItemCallback<highlightdiff> DIFF_CALLBACK = new DiffCallback();
    public final AsyncListDiffer<highlightdiff> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    public int selectionCount;

    public HighlightAdapter(GlideManager glideManager, Interaction interaction, Context context, boolean isTablet, int height) {
        Intrinsics.checkNotNullParameter(glideManager, "glideManager");
        Intrinsics.checkNotNullParameter(context, "context");
        this.glideManager = glideManager;
        this.interaction = interaction;
        this.isTablet = isTablet;
        this.height = height;
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView;
        int currentheight;
        Intrinsics.checkNotNullParameter(holder, "holder");

        if (holder instanceof HighlightViewHolder) {

            if (isTablet) {
                currentheight = (int) (height / 3);
                imageView = holder.itemView
                        .findViewById(R.id.highlightpreview);


                    imageView.getLayoutParams().height = currentheight;

            }
            if (checkedState.get(position) != null)
            {
                createdHolders.put(position, (HighlightViewHolder) holder);

                ((HighlightViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
                ((HighlightViewHolder) holder).displayView.setAlpha(0.5F);

            }
            if (checkedState.get(position) == null|| Intrinsics.areEqual(checkedState.get(position), false)) {
                ((HighlightViewHolder) holder).checkBox.setVisibility(View.GONE);
                ((HighlightViewHolder) holder).displayView.setAlpha(0.85F);
            }

            HighlightViewHolder itemholder = (HighlightViewHolder) holder;
            highlightdiff currentitem = differ.getCurrentList().get(position);

            Intrinsics.checkNotNullExpressionValue(currentitem, "differ.currentList.get(position)");

            Intrinsics.checkNotNullParameter(currentitem, "item");

            itemholder.itemView.setOnClickListener(new HighlightItemClickListener(itemholder, currentitem));

            itemholder.shimmer.setVisibility(View.VISIBLE);
            itemholder.shimmer.startShimmer();

            GlideManager loader = itemholder.glideManager;
            ImageView displayView = itemholder.displayView;
            Intrinsics.checkNotNullExpressionValue(displayView , "displayview");
            // Videos show their last thumbnail, images their own url
            loader.setImageFromUrl(displayView,
                    !currentitem.isVideo ? currentitem.mediaUrl : currentitem.thumbnailUrl,
                    HighlightInddividualAllAdapterHighlightviewholderBind12Kt.highlightInddividualAllAdapterHighlightviewholderBind12(itemholder),
                    HighlightInddividualAllAdapterHighlightviewholderBind13Kt.highlightInddividualAllAdapterHighlightviewholderBind13(itemholder),
                    false, DiskCacheStrategy.AUTOMATIC);

                if (currentitem.isVideo) {
                    itemholder.videoStatus.setVisibility(View.VISIBLE);
                } else { itemholder.videoStatus.setVisibility(View.GONE);}

            listHolders.put(position, itemholder);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();

        View view = LayoutInflater.from(context)
                .inflate(R.layout.allhighlightitem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026      false\n            )");
        HighlightViewHolder holder = new HighlightViewHolder(view, interaction, glideManager);
        holder.displayView.setOnClickListener(new HighlightClickListener(this, holder));
        holder.displayView.setOnLongClickListener(new HighlightLongClickListener2(this, holder));
        return holder;
    }


    public final void clearSelection() {
        items.clear();
        checkedState.clear();
        selectedItems.clear();
        selectionCount = 0;

        for (Map.Entry<Integer, HighlightViewHolder> entry : createdHolders.entrySet()) {
            int ind = entry.getKey();
            createdHolders.get(ind).checkBox.setVisibility(View.GONE);
            createdHolders.get(ind).displayView.setAlpha(0.85F);
            createdHolders.get(ind).videoStatus.setVisibility(ind < differ.getCurrentList().size() && differ.getCurrentList().get(ind).isVideo ? View.VISIBLE : View.GONE);

        }
        createdHolders.clear();
    }

    @Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\u0018\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH&J\b\u0010\t\u001a\u00020\u0003H\u0016\u00a8\u0006\n", d2 = {"Lcom/app/instastorytale/framework/presentation/Adapters/HighlightInddividualAllAdapter$Interaction;",
            "", "multipleclick", "", "onItemSelected", "position", "", "item",
            "Lcom/app/instastorytale/business/domain/Models/HighlightedReels/highlightdiff;", "selectedall",
            "app_release"}, mv = {1, 6, 0}, xi = 48)
    public interface Interaction {
        void multipleClick();

        void selectAll();

        void onItemSelected(int position, highlightdiff item);
    }

    @Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u001f\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u000e\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019R\u0019\u0010\t\u001a\n \u000b*\u0004\u0018\u00010\n0\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0019\u0010\u000e\u001a\n \u000b*\u0004\u0018\u00010\n0\n\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\rR\u0019\u0010\u0010\u001a\n \u000b*\u0004\u0018\u00010\u00110\u0011\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u0019\u0010\u0014\u001a\n \u000b*\u0004\u0018\u00010\n0\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\r\u00a8\u0006\u001a", d2 = {"Lcom/app/instastorytale/framework/presentation/Adapters/HighlightInddividualAllAdapter$highlightviewholder;",
            "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "interaction",
            "Lcom/app/instastorytale/framework/presentation/Adapters/HighlightInddividualAllAdapter$Interaction;",
            "glideManager", "Lcom/app/instastorytale/framework/Glide/GlideManager;",
            "(Landroid/view/View;Lcom/app/instastorytale/framework/presentation/Adapters/HighlightInddividualAllAdapter$Interaction;Lcom/app/instastorytale/framework/Glide/GlideManager;)V",
            "displayview", "Landroid/widget/ImageView;", "kotlin.jvm.PlatformType", "getDisplayview",
            "()Landroid/widget/ImageView;", "multipleicon", "getMultipleicon", "shimmer",
            "Lcom/facebook/shimmer/ShimmerFrameLayout;", "getShimmer", "()Lcom/facebook/shimmer/ShimmerFrameLayout;",
            "videostatus", "getVideostatus", "bind", "", "item",
            "Lcom/app/instastorytale/business/domain/Models/HighlightedReels/highlightdiff;", "app_release"}, mv = {1,
            6, 0}, xi = 48)
    public static final class HighlightViewHolder extends RecyclerView.ViewHolder {
        public final Interaction interaction;
        public final GlideManager glideManager;
        public final ShimmerFrameLayout shimmer;
        public final ImageView displayView;
        public final ImageView videoStatus;

        public final ImageView checkBox;

        public HighlightViewHolder(View itemView, Interaction interaction, GlideManager glideManager) {
            super(itemView);

            this.interaction = interaction;
            this.glideManager = glideManager;


            displayView = itemView.findViewById(R.id.highlightpreview);

            checkBox = itemView.findViewById(R.id.highlightcheckbox);
            videoStatus = itemView.findViewById(R.id.videostatus);
            shimmer = itemView.findViewById(R.id.shimmer_layout);


        }
    }
}
