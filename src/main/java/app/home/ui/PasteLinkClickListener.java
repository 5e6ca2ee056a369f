/*
 * Opens the single-media screen for the link held in the home view model. A click vibrates and
 * hides the cursor. The link must then be non-null, differ from lastLink, contain the
 * instagram.com host and pass the model's linkParser. On success the link is written into the
 * input and a SingleMediaHome child fragment replaces whatever sits in the fml container;
 * otherwise a toast explains the problem.
 */
package app.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentTransaction;

import app.billing.dialog.VibrateExtension;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.DefaultHomeScreenViewModel;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;

import java.util.Objects;

public final class PasteLinkClickListener implements android.view.View.OnClickListener {

    public PasteLinkClickListener(Home_fragment home_fragment) {
        this.homeFragment = home_fragment;
    }

    @Override
    public final void onClick(View view) {
        Home_fragment homeFragment = this.homeFragment;
        VibrateExtension vibrate = homeFragment.vibrate;
        vibrate.vibrate2(false);
        EditText linkInput = homeFragment.linkInput;
        if (linkInput != null) {
            linkInput.setCursorVisible(false);
        }
        Toast toast;
        // lastLink is set by DownloadClickListener when a download starts, so comparing against it
        // keeps the same link from reopening the screen.
        if (homeFragment.getViewModel().getLink() != null
                && !Objects.equals(homeFragment.getViewModel().getLink(), homeFragment.getViewModel().lastLink)) {
            String link = homeFragment.getViewModel().getLink();
            if (link.contains("instagram.com")) {
                DefaultHomeScreenViewModel model = homeFragment.getViewModel();
                // linkParser returns the text Invalid_Link for links it rejects, and any other
                // result is accepted.
                if (!Objects.equals(model.linkParser.parseLink(link), "Invalid_Link")) {
                    homeFragment.autoPaste = false;
                    EditText input = homeFragment.linkInput;
                    if (input != null) {
                        input.setText(homeFragment.getViewModel().getLink());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("LINK", homeFragment.getViewModel().getLink());
                    homeFragment.getViewModel().linkState.setValue(null);
                    // drop a post screen that is already shown before opening the new one
                    Fragment existing = homeFragment.getChildFragmentManager().findFragmentByTag("tag");
                    if (existing != null) {
                        FragmentTransaction removal = homeFragment.getChildFragmentManager().beginTransaction();
                        removal.remove(existing);
                        removal.commit();
                    }
                    FragmentTransaction transaction = homeFragment.getChildFragmentManager().beginTransaction();
                    FragmentFactory factory = homeFragment.getChildFragmentManager().getFragmentFactory();
                    ClassLoader classLoader = homeFragment.requireContext().getClassLoader();
                    // Creating the fragment through the child manager's FragmentFactory, with the
                    // context's class loader, lets any factory set on that manager build it. The
                    // LINK argument is attached before the transaction commits.
                    Fragment singleMedia = factory.instantiate(classLoader, SingleMediaHome.class.getName());
                    singleMedia.setArguments(bundle);
                    // Using the same tag as the lookup above lets the next click find and remove
                    // this instance.
                    transaction.replace(R.id.fml, singleMedia, "tag");
                    transaction.commit();
                    return;
                }
                toast = Toast.makeText(homeFragment.requireContext(), homeFragment.getString(R.string.invalidlink), 0);
            } else {
                toast = Toast.makeText(homeFragment.requireContext(), "Copy a valid link", 0);
            }
        } else {
            // This branch is reached when the link is null or equals lastLink. If both are equal,
            // including both null, nothing happens. Only a null link with a non-null lastLink
            // shows the toast.
            if (Objects.equals(homeFragment.getViewModel().getLink(), homeFragment.getViewModel().lastLink)) {
                return;
            }
            toast = Toast.makeText(homeFragment.requireContext(), "Copy a valid link", 0);
        }
        toast.show();
    }

    public final Home_fragment homeFragment;
}
