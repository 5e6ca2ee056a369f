package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class SearchListBinding {
    public final SwipeRefreshLayout cvShowTab;
    public final EditText tl1;

    /**
     * Only two views are kept. cvShowTab is the inner SwipeRefreshLayout passed as
     * swipeRefreshLayoutComic, not the root, and tl1 is the EditText txvSingleChar.
     */
    public SearchListBinding(SwipeRefreshLayout rootView, ImageView mCard, LinearLayout remainingTimeThumbnail, LinearLayout ll, ConstraintLayout ll1, ProgressBar pb, SwipeRefreshLayout swipeRefreshLayoutComic, TextView appTitle, RecyclerView videoListRecyclerView, EditText txvSingleChar, TextInputLayout etSearchSelector) {
        this.cvShowTab = swipeRefreshLayoutComic;
        this.tl1 = txvSingleChar;
    }
}
