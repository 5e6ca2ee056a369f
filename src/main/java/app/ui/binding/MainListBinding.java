package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor; many parameters share a type, so the
 * argument order is the only thing that ties each view to its field.
 */
public final class MainListBinding {
  public final ImageView image;

  public final ProgressBar progress;

  public final RecyclerView sourcesList;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView title;

  public final EditText urlInput;

  public MainListBinding(SwipeRefreshLayout rootView, ImageView image,
      ProgressBar progress, SwipeRefreshLayout swipeRefresh,
      TextView title, RecyclerView sourcesList, EditText urlInput,
      TextInputLayout inputLayout) {
    this.image = image;
    this.progress = progress;
    // swipeRefresh comes from the fourth argument, not from rootView, though both are
    // SwipeRefreshLayout.
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.sourcesList = sourcesList;
    this.urlInput = urlInput;
  }
}
