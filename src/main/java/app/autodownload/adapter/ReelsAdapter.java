package app.autodownload.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel;
import app.glide.GlideManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0r\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0010!\n\u0002\b\t\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B1\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\b\b\u0002\u0010\t\u001a\u00020\n\u0012\b\b\u0002\u0010\u000b\u001a\u00020\f\u00a2\u0006\u0002\u0010\rJ\u000e\u00105\u001a\u0002062\u0006\u00107\u001a\u000208J\u0010\u00109\u001a\u00020:2\u0006\u0010;\u001a\u00020\u0002H\u0002J\b\u0010<\u001a\u00020\fH\u0016J\u0018\u0010=\u001a\u00020:2\u0006\u0010;\u001a\u00020\u00022\u0006\u0010>\u001a\u00020\fH\u0016J\u0018\u0010?\u001a\u00020\u00022\u0006\u0010@\u001a\u00020A2\u0006\u0010B\u001a\u00020\fH\u0016J\u0006\u0010C\u001a\u00020:J\u0006\u0010D\u001a\u00020:J\u0010\u0010E\u001a\u00020:2\u0006\u0010;\u001a\u00020\u0002H\u0002R\u001f\u0010\u000e\u001a\u0010\u0012\f\u0012\n \u0011*\u0004\u0018\u00010\u00100\u00100\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R1\u0010\u0014\u001a\"\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u00020\u0015j\u0010\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u0002`\u0016\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0018R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001aR\u0017\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00100\u001c\u00a2\u0006\b\n\0\u001a\u0004\b\u001d\u0010\u001eR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R1\u0010\u001f\u001a\"\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\n0\u0015j\u0010\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\n`\u0016\u00a2\u0006\b\n\0\u001a\u0004\b \u0010\u0018R\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010!R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010#R:\u0010$\u001a\"\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u00020\u0015j\u0010\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u0002`\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010\u0018\"\u0004\b&\u0010'R:\u0010(\u001a\"\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u00100\u0015j\u0010\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010\u0010`\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010\u0018\"\u0004\b*\u0010'R\u0017\u0010+\u001a\b\u0012\u0004\u0012\u00020\u00100,\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010.R\u001a\u0010/\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u00101\"\u0004\b2\u00103R\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b4\u00101\u00a8\u0006F", d2 = {"Lcom/app/instastorytale/framework/presentation/Adapters/IgreelsAdapter;",
        "Landroidx/recyclerview/widget/RecyclerView$Adapter;",
        "Lcom/app/instastorytale/framework/presentation/Adapters/igreelsviewholder;", "glideManager",
        "Lcom/app/instastorytale/framework/Glide/GlideManager;", "density", "", "listener",
        "Lcom/app/instastorytale/framework/presentation/Adapters/onclicked;", "isTablet", "", "theight", "",
        "(Lcom/app/instastorytale/framework/Glide/GlideManager;FLcom/app/instastorytale/framework/presentation/Adapters/onclicked;ZI)V",
        "AdapterList", "Landroidx/recyclerview/widget/AsyncListDiffer;",
        "Lcom/app/instastorytale/business/domain/Models/ig_reels/reelsadaptermodel;", "kotlin.jvm.PlatformType",
        "getAdapterList", "()Landroidx/recyclerview/widget/AsyncListDiffer;", "createdholder", "Ljava/util/HashMap;",
        "Lkotlin/collections/HashMap;", "getCreatedholder", "()Ljava/util/HashMap;", "getDensity", "()F",
        "diffcallback", "Landroidx/recyclerview/widget/DiffUtil$ItemCallback;", "getDiffcallback",
        "()Landroidx/recyclerview/widget/DiffUtil$ItemCallback;", "hashMap", "getHashMap", "()Z", "getListener",
        "()Lcom/app/instastorytale/framework/presentation/Adapters/onclicked;", "listholder", "getListholder",
        "setListholder", "(Ljava/util/HashMap;)V", "listmap", "getListmap", "setListmap", "mlist", "", "getMlist",
        "()Ljava/util/List;", "multipleenabled", "getMultipleenabled", "()I", "setMultipleenabled", "(I)V",
        "getTheight", "countviews", "", "count", "", "deselectedUi", "", "holder", "getItemCount", "onBindViewHolder",
        "position", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType",
        "resetreelsmultipleselection", "selectall", "selectedUi", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class ReelsAdapter extends RecyclerView.Adapter<ReelsViewHolder> {
    public final AsyncListDiffer<reelsadaptermodel> AdapterList;
    public final HashMap<Integer, ReelsViewHolder> createdholder = new HashMap();
    public final DiffUtil.ItemCallback<reelsadaptermodel> diffcallback;
    public final HashMap<Integer, Boolean> hashMap;
    public final boolean isTablet;
    public final ReelsClickListener listener;
    public HashMap<Integer, ReelsViewHolder> listholder;
    public HashMap<Integer, reelsadaptermodel> listmap;
    public final List<reelsadaptermodel> mlist = new ArrayList();
    public final GlideManager glideManager;
    public int multipleenabled;
    public final int theight;

    public ReelsAdapter(GlideManager imageLoader, float f, ReelsClickListener onclicked, boolean z, int i) {
        Intrinsics.checkNotNullParameter(imageLoader, "glideManager");
        Intrinsics.checkNotNullParameter(onclicked, "listener");
        this.glideManager = imageLoader;
        this.listener = onclicked;
        this.isTablet = z;
        this.theight = i;
        HashMap hashMap = new HashMap();
        this.hashMap = hashMap;
        this.listmap = new HashMap();
        this.listholder = new HashMap();
        DiffUtil.ItemCallback reelsdiffcallback = new ReelsDiffCallback();
        this.diffcallback = reelsdiffcallback;
        this.AdapterList = new AsyncListDiffer(this, reelsdiffcallback);
    }

    @Override
    public ReelsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.igreesl_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        ReelsViewHolder reelsViewHolder = new ReelsViewHolder(view);
        view.setOnClickListener(new ReelsSelectClickListener(this, reelsViewHolder));
        view.setOnLongClickListener(new ReelsLongClickListener(this, reelsViewHolder));
        return reelsViewHolder;
    }

    @Override
    public void onBindViewHolder(ReelsViewHolder reelsViewHolder, int i) {
        ReelsViewHolder reelsViewHolder2 = reelsViewHolder;
        Intrinsics.checkNotNullParameter(reelsViewHolder2, "holder");
        this.createdholder.put(Integer.valueOf(i), reelsViewHolder2);
        if (this.isTablet) {
            reelsViewHolder2.displayurl.getLayoutParams().height = this.theight / 2;
        }
        if (this.hashMap.get(Integer.valueOf(i)) != null) {
            this.listholder.put(Integer.valueOf(i), reelsViewHolder2);
            setSelectedUi(reelsViewHolder2);
        }
        if (this.hashMap.get(Integer.valueOf(i)) == null) {
            setDeselectedUi(reelsViewHolder2);
        }
        final GlideManager imageLoader = this.glideManager;
        ImageView view = reelsViewHolder2.displayurl;
        Intrinsics.checkNotNullExpressionValue(view, "displayurl");
        imageLoader.setImageFromUrl(view, this.AdapterList.getCurrentList().get(i).imageUrl, null, null, false, DiskCacheStrategy.AUTOMATIC);
        TextView textView = reelsViewHolder2.countviews;
        long parseLong = Long.parseLong(this.AdapterList.getCurrentList().get(i).views);
        final Character[] chArr = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        double d = (double) parseLong;
        int floor = (int) Math.floor(Math.log10(d));
        int i2 = floor / 3;
        if (floor < 3 || i2 >= chArr.length) {
            String format = new DecimalFormat("#,##0").format(parseLong);
            Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"#,##0\").format(count)");
            textView.setText(format);
        } else {
            textView.setText(new DecimalFormat("#0.0").format(d / Math.pow(10.0d, (double) (i2 * 3))) + chArr[i2]);
        }
        reelsViewHolder2.normalImage.setVisibility(0);
    }

    @Override
    public int getItemCount() {
        return this.AdapterList.getCurrentList().size();
    }

    public final void setDeselectedUi(ReelsViewHolder reelsViewHolder) {
        reelsViewHolder.selectedImage.setVisibility(8);
        reelsViewHolder.normalImage.setVisibility(0);
        reelsViewHolder.displayurl.setAlpha(1.0f);
    }

    public final void setSelectedUi(ReelsViewHolder reelsViewHolder) {
        reelsViewHolder.selectedImage.setVisibility(0);
        reelsViewHolder.normalImage.setVisibility(8);
        reelsViewHolder.displayurl.setAlpha(0.4f);
    }

    public final void resetreelsmultipleselection() {
        this.mlist.clear();
        this.hashMap.clear();
        this.listmap.clear();
        this.multipleenabled = 0;
        for (Map.Entry<Integer, ReelsViewHolder> entry : this.listholder.entrySet()) {
            ReelsViewHolder value = this.listholder.get(entry.getKey());
            Intrinsics.checkNotNull(value);
            setDeselectedUi(value);
        }
        this.listholder.clear();
    }
}
