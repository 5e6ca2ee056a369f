package app.autodownload.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.instastorytale.R;

/** One post tile of the posts grid: the picture, its video mark and its selected mark. */
public final class PostPreviewItem extends RecyclerView.ViewHolder {
    public final ImageView displayurl;
    public final ImageView videoMark;
    public final ImageView selectedImage;

    public PostPreviewItem(View view) {
        super(view);
        displayurl = view.findViewById(R.id.displayurl);
        videoMark = view.findViewById(R.id.videoMark);
        selectedImage = view.findViewById(R.id.selectedImage);
    }
}
