package app.autodownload.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.stub.StoryModel;
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider;
import app.glide.GlideManager;
import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata(d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\t\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u008a\u0001\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00127\b\u0002\u0010\u0006\u001a1\b\u0001\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\t\u0012\b\b\n\u0012\u0004\b\b(\u000b\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\r0\f\u0012\u0006\u0012\u0004\u0018\u00010\u000e\u0018\u00010\u0007\u0012\u0006\u0010\u000f\u001a\u00020\u0010\u0012\u0006\u0010\u0011\u001a\u00020\u0012\u0012%\b\u0002\u0010\u0013\u001a\u001f\u0012\u0013\u0012\u00110\u0015\u00a2\u0006\f\b\t\u0012\b\b\n\u0012\u0004\b\b(\u0016\u0012\u0004\u0012\u00020\b\u0018\u00010\u0014\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0017J\u000e\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001eR\u0011\u0010\u000f\u001a\u00020\u0010\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0019R+\u0010\u0013\u001a\u001f\u0012\u0013\u0012\u00110\u0015\u00a2\u0006\f\b\t\u0012\b\b\n\u0012\u0004\b\b(\u0016\u0012\u0004\u0012\u00020\b\u0018\u00010\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0RB\u0010\u0006\u001a1\b\u0001\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\t\u0012\b\b\n\u0012\u0004\b\b(\u000b\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\r0\f\u0012\u0006\u0012\u0004\u0018\u00010\u000e\u0018\u00010\u0007X\u0082\u0004\u00f8\u0001\0\u00a2\u0006\u0004\n\u0002\u0010\u001aR\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u001f"}, d2 = {"Lcom/app/instastorytale/framework/presentation/Adapters/autodownloadlistviewholder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "interaction", "Lcom/app/instastorytale/framework/presentation/Adapters/AutoDownloadTilesAdapter$Interaction;", "getunSeenStories", "Lkotlin/Function2;", "", "Lkotlin/ParameterName;", "name", "thumbnail", "Lkotlin/coroutines/Continuation;", "Lcom/app/instastorytale/RoomComponents/unSeenStories;", "", "coroutineDispatcherProvider", "Lcom/app/instastorytale/Utils/CoroutineDispatchers/CoroutineDispatcherProvider;", "glideManager", "Lcom/app/instastorytale/framework/Glide/GlideManager;", "epochtoDate", "Lkotlin/Function1;", "", "epoch", "(Landroid/view/View;Lcom/app/instastorytale/framework/presentation/Adapters/AutoDownloadTilesAdapter$Interaction;Lkotlin/jvm/functions/Function2;Lcom/app/instastorytale/Utils/CoroutineDispatchers/CoroutineDispatcherProvider;Lcom/app/instastorytale/framework/Glide/GlideManager;Lkotlin/jvm/functions/Function1;)V", "getCoroutineDispatcherProvider", "()Lcom/app/instastorytale/Utils/CoroutineDispatchers/CoroutineDispatcherProvider;", "Lkotlin/jvm/functions/Function2;", "bind", "", "item", "Lcom/app/instastorytale/business/domain/Models/PostsModel/autodownloadtilesModel;", "app_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class TileViewHolder extends RecyclerView.ViewHolder {
    public final AutoDownloadTilesAdapter.Interaction interaction;
    public final Function1<Long, String> epochFormatter;
    public final GlideManager glide;
    public final Function2<String, Continuation<? super StoryModel>, Object> loader;
    public final CoroutineDispatcherProvider dispatchers;

    public TileViewHolder(View view, AutoDownloadTilesAdapter.Interaction interaction, Function2 loader, CoroutineDispatcherProvider dispatchers, GlideManager glide, Function1 epochFormatter, int defaults) {
        super(view);
        // Set bits of defaults mark the parameters left at their default value
        Function2 givenLoader = (defaults & 4) != 0 ? null : loader;
        int epochFormatterDefault = defaults & 0x20;
        this.interaction = interaction;
        this.loader = givenLoader;
        this.dispatchers = dispatchers;
        this.glide = glide;
        this.epochFormatter = epochFormatterDefault != 0 ? null : epochFormatter;
    }
}
