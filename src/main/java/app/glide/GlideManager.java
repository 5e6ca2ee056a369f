package app.glide;

import android.widget.ImageView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata(
        d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u000b\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\"\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\b\b\u0002\u0010\n\u001a\u00020\u000bH&JU\u0010\f\u001a\u00020\u0005\"\u0004\b\0\u0010\r2\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u0002H\r2\u0012\b\u0002\u0010\u000f\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0005\u0018\u00010\u00102\u0012\b\u0002\u0010\u0011\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0005\u0018\u00010\u00102\b\b\u0002\u0010\n\u001a\u00020\u000bH&\u00a2\u0006\u0002\u0010\u0012JP\u0010\u0013\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u0014\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00152\u0012\b\u0002\u0010\u000f\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0005\u0018\u00010\u00102\u0012\b\u0002\u0010\u0011\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0005\u0018\u00010\u0010H&J\u008e\u0001\u0010\u0017\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u00152\u0006\u0010\b\u001a\u00020\t2\"\b\u0002\u0010\u000f\u001a\u001c\b\u0001\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0019\u0012\u0006\u0012\u0004\u0018\u00010\u0001\u0018\u00010\u00182\"\b\u0002\u0010\u0011\u001a\u001c\b\u0001\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0019\u0012\u0006\u0012\u0004\u0018\u00010\u0001\u0018\u00010\u00182\b\b\u0002\u0010\n\u001a\u00020\u000b2\b\b\u0002\u0010\u0016\u001a\u00020\u00152\b\b\u0002\u0010\u001a\u001a\u00020\u001bH&\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u001cJr\u0010\u001d\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u00152\"\b\u0002\u0010\u000f\u001a\u001c\b\u0001\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0019\u0012\u0006\u0012\u0004\u0018\u00010\u0001\u0018\u00010\u00182\"\b\u0002\u0010\u0011\u001a\u001c\b\u0001\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0019\u0012\u0006\u0012\u0004\u0018\u00010\u0001\u0018\u00010\u00182\b\b\u0002\u0010\n\u001a\u00020\u000bH&\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u001eJ\u0082\u0001\u0010\u001f\u001a\u00020\u0005\"\u0004\b\0\u0010\r2\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u0002H\r2\"\b\u0002\u0010\u000f\u001a\u001c\b\u0001\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0019\u0012\u0006\u0012\u0004\u0018\u00010\u0001\u0018\u00010\u00182\"\b\u0002\u0010\u0011\u001a\u001c\b\u0001\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0019\u0012\u0006\u0012\u0004\u0018\u00010\u0001\u0018\u00010\u00182\b\b\u0002\u0010 \u001a\u00020\u001b2\b\b\u0002\u0010\n\u001a\u00020\u000bH&\u00f8\u0001\0\u00a2\u0006\u0002\u0010!J\u0086\u0001\u0010\"\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u00152\"\b\u0002\u0010\u000f\u001a\u001c\b\u0001\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0019\u0012\u0006\u0012\u0004\u0018\u00010\u0001\u0018\u00010\u00182\"\b\u0002\u0010\u0011\u001a\u001c\b\u0001\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0019\u0012\u0006\u0012\u0004\u0018\u00010\u0001\u0018\u00010\u00182\u0006\u0010#\u001a\u00020\t2\n\b\u0002\u0010$\u001a\u0004\u0018\u00010\t2\b\b\u0002\u0010\n\u001a\u00020\u000bH&\u00f8\u0001\0\u00a2\u0006\u0002\u0010%\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006&"},
        d2 = {"Lcom/app/instastorytale/framework/Glide/GlideManager;", "", "getRequestManager", "Lcom/bumptech/glide/RequestManager;", "setCircularImageFromDrawable", "", "image", "Landroid/widget/ImageView;", "drawable", "", "diskCacheStrategy", "Lcom/bumptech/glide/load/engine/DiskCacheStrategy;", "setCircularImageFromUrl", "T", "url", "glideSuccessUnit", "Lkotlin/Function0;", "glidefailedUnit", "(Landroid/widget/ImageView;Ljava/lang/Object;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;Lcom/bumptech/glide/load/engine/DiskCacheStrategy;)V", "setCircularImageFromUrlAndCache", "cacheimage", "", "cacheFileName", "setCircularImageWithThumbnail", "Lkotlin/Function1;", "Lkotlin/coroutines/Continuation;", "linkMode", "", "(Landroid/widget/ImageView;Ljava/lang/String;ILkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lcom/bumptech/glide/load/engine/DiskCacheStrategy;Ljava/lang/String;Z)V", "setImageFromCache", "(Landroid/widget/ImageView;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lcom/bumptech/glide/load/engine/DiskCacheStrategy;)V", "setImageFromUrl", "coilLoad", "(Landroid/widget/ImageView;Ljava/lang/Object;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;ZLcom/bumptech/glide/load/engine/DiskCacheStrategy;)V", "setImageFromUrlWithPlaceHolder", "placeholder", "errorPlaceholder", "(Landroid/widget/ImageView;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;ILjava/lang/Integer;Lcom/bumptech/glide/load/engine/DiskCacheStrategy;)V", "app_release"},
        mv = {1, 6, 0},
        xi = 48
)
public interface GlideManager {
    public void setCircularImageFromDrawable(ImageView image, int drawable, b.d.a.m.n.i_2 diskCacheStrategy);

    b.d.a.h_2 getRequestManager();

    public void setCircularImageWithThumbnail(ImageView image,
                                      String url,
                                      int drawable,
                                      Function1<?
                                                  super Continuation<? super Unit>, ? extends Object
                                                  > glideSuccessUnit,
                                      Function1<?
                                                  super Continuation<? super Unit>, ? extends Object
                                                  > glidefailedUnit,
                                      b.d.a.m.n.i_2 diskCacheStrategy,
                                      String cacheFileName, boolean linkMode);

    public  void setImageFromUrlWithPlaceHolder(ImageView image,
                                                         String url,
                                                         Function1<?
                                                                     super Continuation<? super Unit>, ?
                                                                     extends Object
                                                                     > glideSuccessUnit,
                                                         Function1<? super Continuation<? super Unit>, ? extends Object> glidefailedUnit,
                                                         int placeholder, Integer errorPlaceholder,
                                                         b.d.a.m.n.i_2 diskCacheStrategy);

    public void setCircularImageFromUrlAndCache(ImageView image,
                                                    ImageView cacheimage,
                                                    String url,
                                                    String cacheFileName,
                                                    Function0<Unit> glideSuccessUnit,
                                                    Function0<Unit> glidefailedUnit);

    public  <T> void setImageFromUrl(ImageView image,
                                                 T url,
                                                 Function1<?
                                                             super Continuation<? super Unit>, ?
                                                             extends Object
                                                             > glideSuccessUnit,
                                                 Function1<?
                                                             super Continuation<? super Unit>, ?
                                                             extends Object
                                                             > glidefailedUnit,
                                                 boolean coilLoad,
                                                 b.d.a.m.n.i_2 diskCacheStrategy);

    public <T> void setCircularImageFromUrl(ImageView image,
                                                             T url,
                                                             Function0<Unit> glideSuccessUnit,
                                                             Function0<Unit> glidefailedUnit,
                                                             b.d.a.m.n.i_2 diskCacheStrategy);
}
