package app.autodownload.adapter;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0004\u001a\u00020\u0003H\u0016J\u0010\u0010\u0005\u001a\u00020\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b"}, d2 = {"Lcom/app/instastorytale/framework/presentation/Adapters/onclicked;", "", "multipleclick", "", "selectedall", "userclicked", "position", "", "app_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public interface ReelsClickListener {
    void multipleClick();

    void selectAll();

    void userClicked(int position);
}
