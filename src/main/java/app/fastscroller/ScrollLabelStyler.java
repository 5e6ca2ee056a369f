package app.fastscroller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.instastorytale.R;

public final class ScrollLabelStyler implements g.i.j.a {
    public final Context context;
    public final float textSize;
    public final int maxLines;

    public ScrollLabelStyler(float textSize, Context context, int maxLines) {
        this.textSize = textSize;
        this.context = context;
        this.maxLines = maxLines;
    }

    @Override
    public final void a(Object item) {
        // The item must be a TextView; anything else throws ClassCastException.
        TextView sTextView = (TextView) item;
        sTextView.setTextSize(textSize);
        // 17 is Gravity.CENTER, centring the label both ways.
        sTextView.setGravity(17);
        // Static read kept for its class-initialisation side effect
        Object unused = g.i.c.a.a_4;
        sTextView.setTextColor(g.i.c.a.d.a(context, R.color.white));
        sTextView.setBackground(g.i.c.a.c.b(context, R.drawable.fastscrollbg));
        sTextView.setMaxLines(maxLines);
        // Text longer than maxLines is cut with a trailing ellipsis.
        sTextView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
