/*
 * Wraps an inflated list screen in one object. bind looks up each view by id under the given root
 * and passes the results to the constructor. It then fills the mutable alias fields, so code that
 * reads either set of names reaches the same views. The root itself serves as the swipe-refresh
 * container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.instastorytale.R;
import com.google.android.material.textfield.TextInputLayout;

public final class MainListBinding {
  public final ImageView image;

  public final ProgressBar progress;

  public final RecyclerView sourcesList;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView title;

  public final EditText urlInput;

  // The views of fragment_search_user_for_profile_on_ig under the names its screen reads
  public SwipeRefreshLayout root;
  public EditText searchbar;
  public EditText input;
  public RecyclerView rv;

  public static MainListBinding bind(View view) {
    // The inflated root must be a SwipeRefreshLayout, or this cast throws ClassCastException.
    SwipeRefreshLayout root = (SwipeRefreshLayout) view;
    // The root goes in twice, as rootView and as swipeRefresh, and the text-input layout is null.
    // findViewById returns null for an id that is absent from the layout, which leaves the
    // matching field null.
    MainListBinding binding = new MainListBinding(root, view.findViewById(R.id.image),
        view.findViewById(R.id.progress), root, view.findViewById(R.id.title),
        view.findViewById(R.id.rv), view.findViewById(R.id.searchbar), null);
    binding.root = root;
    // searchbar and input both alias urlInput, so the two names refer to one EditText.
    binding.searchbar = binding.urlInput;
    binding.input = binding.urlInput;
    binding.rv = binding.sourcesList;
    return binding;
  }


  public MainListBinding(SwipeRefreshLayout rootView, ImageView image,
      ProgressBar progress, SwipeRefreshLayout swipeRefresh,
      TextView title, RecyclerView sourcesList, EditText urlInput,
      TextInputLayout inputLayout) {
    this.image = image;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.sourcesList = sourcesList;
    this.urlInput = urlInput;
  }
}
