package app.tooltip;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.instastorytale.R;
import com.github.kostasdrakonakis.ActionTooltip;
import com.github.kostasdrakonakis.enums.TooltipPosition;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002JL\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\f2\b\b\u0002\u0010\u000e\u001a\u00020\u000f2\b\b\u0002\u0010\u0010\u001a\u00020\u00112\b\b\u0002\u0010\u0012\u001a\u00020\u0011\u00a8\u0006\u0013", d2 = {"Lcom/app/instastorytale/Utils/Tootltips/TooltipManager;",
        "", "()V", "showTooltip", "Lcom/github/kostasdrakonakis/ActionTooltip;", "view", "Landroid/view/View;",
        "context", "Landroid/content/Context;", "text", "", "onHide", "Lkotlin/Function0;", "", "position",
        "Lcom/github/kostasdrakonakis/enums/TooltipPosition;", "color", "", "textColor", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class TooltipManager {
    public static final TooltipManager INSTANCE = new TooltipManager();

    public static ActionTooltip showTooltip(TooltipManager tooltipManager, View view, Context context, String text, Function0 onHide, TooltipPosition position, int color, int textColor, int defaultsMask) {
        if ((defaultsMask & 16) != 0) {
            position = TooltipPosition.BOTTOM;
        }
        if ((defaultsMask & 32) != 0) {
            color = R.color.blue;
        }
        if ((defaultsMask & 64) != 0) {
            textColor = R.color.white;
        }
        ActionTooltip tooltip = new ActionTooltip(context, view);
        tooltip.b.setPadding(50, 50, 50, 50);
        // Static read kept for its class-initialisation side effect
        Object unused = g.i.c.a.a_4;
        tooltip.b.setBackgroundColor(g.i.c.a.d.a(context, color));
        tooltip.b.setTextColor(g.i.c.a.d.a(context, textColor));
        tooltip.b.setForeverVisible(true);
        tooltip.b.setCornerRadius(110);
        tooltip.b.setElevation(40.0f);
        tooltip.b.setTooltipAnimation(new b.e.a.c.a.a(5L));
        tooltip.b.setPosition(position);
        tooltip.b.setDrawableRight(R.drawable.close_white);
        tooltip.b.setHideOnClick(true);
        tooltip.b.setDisplayListener(new HideOnDisplayListener(onHide));
        tooltip.b.setText(text);
        Context context2 = tooltip.b.getContext();
        if (context2 instanceof Activity) {
            Activity activity2 = (Activity) context2;
            ViewGroup decorView = (ViewGroup) activity2.getWindow().getDecorView();
            view.postDelayed(new b.e.a.b_2(tooltip, decorView), 100L);
        }
        return tooltip;
    }
}
