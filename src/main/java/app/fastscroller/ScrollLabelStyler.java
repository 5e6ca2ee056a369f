/*
 * Styles a TextView it is handed, using the text size, context and line limit fixed at
 * construction: centred white text over a drawable background, cut to a set number of lines with a
 * trailing ellipsis. It changes only the TextView it receives.
 */
package app.fastscroller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import com.app.instastorytale.R;

public final class ScrollLabelStyler implements Consumer<TextView> {
    public final Context context;
    public final float textSize;
    public final int maxLines;

    public ScrollLabelStyler(float textSize, Context context, int maxLines) {
        this.textSize = textSize;
        this.context = context;
        this.maxLines = maxLines;
    }

    @Override
    public final void accept(TextView item) {
        TextView sTextView = item;
        // The one-argument setTextSize reads the value as scaled sp units.
        sTextView.setTextSize(textSize);
        // Gravity 17 is CENTER_HORIZONTAL (1) plus CENTER_VERTICAL (16).
        sTextView.setGravity(17);
        // Static read kept for its class-initialisation side effect
        sTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        sTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.fastscrollbg));

        sTextView.setMaxLines(maxLines);
        // Text running past maxLines lines is cut at the end and shows an ellipsis.
        sTextView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
