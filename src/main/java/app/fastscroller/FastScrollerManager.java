package app.fastscroller;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.app.instastorytale.R;

import kotlin.Metadata;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J0\u0010\u0003\u001a\u00020\u0004*\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\b\b\u0002\u0010\b\u001a\u00020\t2\b\b\u0002\u0010\n\u001a\u00020\u000b2\b\b\u0002\u0010\f\u001a\u00020\r\u00a8\u0006\u000e", d2 = {"Lcom/app/instastorytale/Utils/FastScrollerManager/FastScrollerManager;",
        "", "()V", "enableFastScroller", "", "Landroidx/recyclerview/widget/RecyclerView;", "context",
        "Landroid/content/Context;", "textSize", "", "textMaxLines", "", "useDefaultThumb", "", "app_release"}, mv = {1,
        6, 0}, xi = 48)
public final class FastScrollerManager {
    public static final FastScrollerManager INSTANCE = new FastScrollerManager();

    public static void enableFastScroller(FastScrollerManager fastScrollerManager, RecyclerView view, Context context, float textSize, int textMaxLines, boolean useDefaultThumb, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            textSize = 12f;
        }
        if ((defaultsMask & 4) != 0) {
            textMaxLines = 2;
        }
        if ((defaultsMask & 8) != 0) {
            useDefaultThumb = false;
        }
        Context viewContext = view.getContext();
        Drawable drawable = AppCompatResources.getDrawable(viewContext, R.drawable.afs_track);
        Drawable drawable2 = AppCompatResources.getDrawable(viewContext, R.drawable.afs_thumb);
        Drawable drawable3 = drawable2;
        if (!useDefaultThumb) {
            Drawable drawable4 = ContextCompat.getDrawable(context, R.drawable.scroll_thumb);
            drawable3 = drawable4 != null ? drawable4 : drawable3;
        }
        Drawable thumbDrawable = drawable3;
        ScrollLabelStyler scrollLabelStyler = new ScrollLabelStyler(textSize, context, textMaxLines);
        // The builder takes the view's own helper when it provides one, else a RecyclerView helper
        new FastScrollerBuilder(view).setTrackDrawable(drawable).setThumbDrawable(thumbDrawable).setPopupStyle(scrollLabelStyler).build();


    }
}
