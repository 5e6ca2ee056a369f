/*
 * Binds the following list screen and exposes its views twice. The constructor keeps the refresh
 * root as cvShowTab and the search field as tl1. bind then sets six mutable fields: it copies
 * editText from tl1 and looks up the other five again by ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.instastorytale.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchListBinding {
    public final SwipeRefreshLayout cvShowTab;
    public final EditText tl1;
    // The views of following_list_screen under the names its screen reads
    public EditText editText;
    public ProgressBar progressBar;
    public TextView emptyText;
    public ImageView emptyImage;
    public RecyclerView recyclerView;
    public LinearLayout noNetworkLayout;

    public static SearchListBinding bind(View view) {
        // The root must be a SwipeRefreshLayout or the cast throws ClassCastException. It is
        // passed both as rootView and as the seventh argument, and the seventh is the one the
        // constructor keeps.
        SwipeRefreshLayout root = (SwipeRefreshLayout) view;
        SearchListBinding binding = new SearchListBinding(root, view.findViewById(R.id.emptyImage), null, null, null,
                view.findViewById(R.id.progressBar), root, view.findViewById(R.id.emptyText),
                view.findViewById(R.id.userList), view.findViewById(R.id.searchbar), null);
        binding.editText = binding.tl1;
        // These lookups repeat views already passed to the constructor, which discards them, so
        // the fields are set here. For example, progressBar went in as the sixth argument, pb,
        // which is not stored. noNetworkLayout is looked up only here.
        binding.progressBar = view.findViewById(R.id.progressBar);
        binding.emptyText = view.findViewById(R.id.emptyText);
        binding.emptyImage = view.findViewById(R.id.emptyImage);
        binding.recyclerView = view.findViewById(R.id.userList);
        binding.noNetworkLayout = view.findViewById(R.id.noNetworkLayout);

        return binding;
    }


    public SearchListBinding(SwipeRefreshLayout rootView, ImageView mCard, LinearLayout remainingTimeThumbnail, LinearLayout ll, ConstraintLayout ll1, ProgressBar pb, SwipeRefreshLayout swipeRefreshLayoutComic, TextView appTitle, RecyclerView videoListRecyclerView, EditText txvSingleChar, TextInputLayout etSearchSelector) {
        this.cvShowTab = swipeRefreshLayoutComic;
        this.tl1 = txvSingleChar;
    }
}
