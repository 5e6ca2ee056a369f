package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.app.instastorytale.R;

/**
 * Binds fragment_stories_mode_selector: the two animated cards and the buttons that open the
 * following tray and the search on the service.
 */
public final class FragmentStoriesModeSelectorBinding {
    public final View root;
    public final ImageView firstt;
    public final ImageView secondd;
    public final View followingstoriesbt;
    public final View searchstoriesbt;

    private FragmentStoriesModeSelectorBinding(View root) {
        this.root = root;
        firstt = root.findViewById(R.id.firstt);
        secondd = root.findViewById(R.id.secondd);
        followingstoriesbt = root.findViewById(R.id.followingstoriesbt);
        searchstoriesbt = root.findViewById(R.id.searchstoriesbt);
    }

    public static FragmentStoriesModeSelectorBinding bind(View view) {
        return new FragmentStoriesModeSelectorBinding(view);
    }
}
