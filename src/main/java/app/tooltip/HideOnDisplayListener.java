package app.tooltip;

import android.view.View;

import com.github.kostasdrakonakis.listeners.DisplayListener;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata(d1 = "\0\u0019\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\u0016J\u0012\u0010\u0006\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\u0016\u00a8\u0006\u0007", d2 = {"com/app/instastorytale/Utils/Tootltips/TooltipManager$showTooltip$1$1",
        "Lcom/github/kostasdrakonakis/listeners/DisplayListener;", "onViewDisplayed", "", "view", "Landroid/view/View;",
        "onViewHidden", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class HideOnDisplayListener implements DisplayListener {
    public final Function0<Unit> onHide;

    public HideOnDisplayListener(Function0<Unit> onHide) {
        this.onHide = onHide;
    }

    @Override
    public void onViewDisplayed(View view) {
    }

    @Override
    public void onViewHidden(View view) {
        onHide.invoke();
    }
}
