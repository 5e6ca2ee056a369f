/*
 * Robolectric tests of the settings, feedback, live-stories and effect preview screens, driven by
 * clicks. Before each test, setup starts MainActivity, opens Settings from the drawer and checks
 * the destination. It also empties the started-activity queue, so later intent checks only see
 * what the test itself causes. Tests find the shown fragment through current() or settings(),
 * click bound rows and dialog buttons, and check SharedPrefRepository values, shown texts, toasts,
 * dialogs and started intents. Three helpers back this: choose confirms an item in a single-choice
 * MaterialDialog, dragPage reads a page's turn during a fake drag, and idle drains the main
 * looper.
 */
package com.app.instastorytale.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.VibratorManager;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.app.instastorytale.R;
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository;
import com.app.instastorytale.framework.presentation.ui.main.MainActivity;
import com.app.instastorytale.framework.presentation.ui.main.MainViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Settings.HelpAndFeedback.Feedback;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Viewpagersetandpreview.ViewpagerSetAndPreview;
import com.app.instastorytale.framework.presentation.ui.main.Settings.torlaTroSettings.TorlaTroSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The settings and feedback screens, reached as the user reaches them: the main screen's drawer
 * item "Settings", then the rows of the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set in openSettings before each test and used by every test and helper; close tears the
     * activity down after each one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openSettings() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the drawer and nav
        // controller are ready.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // The drawer item is fired straight from the menu, so the drawer does not need to be
        // opened first.
        activity.getNavigationView().getMenu().performIdentifierAction(R.id.settings, 0);
        idle();
        assertEquals(R.id.settings, activity.navController.getCurrentDestination().getId());
        // The main screen asks for the storage permission on start
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    @After
    public void close() {
        // Destroying the activity after each test gives the next test a fresh MainActivity.
        controller.pause().stop().destroy();
    }

    // SET-1: the rows open the feedback, live-stories and premium screens
    @Test
    public void rowsOpenTheirScreens() throws InterruptedException {
        settings().getBinding().feedbacksettings.performClick();
        idle();
        assertTrue(current() instanceof Feedback);
        // Goes back to Settings before the next row, because settings() casts the shown fragment
        // to Settings and would throw while Feedback is on top.
        activity.navController.popBackStack();
        idle();
        settings().getBinding().livestorysettings.performClick();
        idle();
        assertTrue(current() instanceof TorlaTroSettings);
        activity.navController.popBackStack();
        idle();
        // The payment screen is identified by its destination id rather than its fragment type.
        settings().getPaymentsettings().performClick();
        idle();
        assertEquals(R.id.payment, activity.navController.getCurrentDestination().getId());
    }

    // SET-2: the chosen theme is saved, handed to the live theme and shown. "System default" keeps
    // the night mode, so no activity is recreated.
    @Test
    public void themeChoiceIsSavedAndApplied() throws InterruptedException {
        Settings settings = settings();
        // Starts from index 1, so the stored 2 below can only come from the dialog choice.
        settings.sharedPrefRepository.setThemeIndex(1);
        choose(settings.getThemebt(), 2);
        assertEquals(2, settings.sharedPrefRepository.getThemeIndex());
        // livetheme is a static LiveData on MainViewModel, so the choice reaches it without going
        // through any view model instance.
        assertEquals(Integer.valueOf(2), MainViewModel.livetheme.getValue());
        // AppCompatDelegate's default night mode is process-wide, so this checks the mode that the
        // choice of index 2 left behind.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(activity.getString(R.string.sysdef), settings.getBinding().themevalue.getText().toString());
    }

    // SET-3: haptic feedback switched off and on again; only switching it on gives a tap
    @Test
    public void hapticChoiceIsSaved() throws InterruptedException {
        Settings settings = settings();
        // The shadow belongs to the default vibrator of the VibratorManager service, which is the
        // one the tap is expected to use.
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(VibratorManager.class).getDefaultVibrator());
        // Clears vibrations recorded before this test, so the null check below only reflects the
        // switch-off.
        ShadowVibrator.reset();
        // Index 1 is the disabled entry and index 0 the enabled one, as the saved flags and shown
        // texts below confirm.
        choose(settings.getVibratee(), 1);
        assertFalse(settings.sharedPrefRepository.isHapticEnabled());
        assertEquals(activity.getString(R.string.disabled), settings.getBinding().hapticvalue.getText().toString());
        assertNull(vibrator.getVibrationAttributesFromLastVibration());
        choose(settings.getVibratee(), 0);
        assertTrue(settings.sharedPrefRepository.isHapticEnabled());
        assertEquals(activity.getString(R.string.enabled), settings.getBinding().hapticvalue.getText().toString());
        assertNotNull(vibrator.getVibrationAttributesFromLastVibration());
        // The tap is the predefined click effect, not a timed or custom waveform.
        assertEquals(VibrationEffect.EFFECT_CLICK, vibrator.getEffectId());
    }

    // SET-4: the screen the app opens on; the last entry, "Default", is stored as -1
    @Test
    public void homeScreenChoiceIsSaved() throws InterruptedException {
        Settings settings = settings();
        // Index 2 is stored as it stands and shown as "Reels".
        choose(settings.getHomescreensettings(), 2);
        assertEquals(2, settings.sharedPrefRepository.getHomeScreenIndex());
        assertEquals("Reels", settings.getBinding().defaultscreenvalue.getText().toString());
        // Index 5 is the last entry; it is stored as -1, not 5, and shown as "Default".
        choose(settings.getHomescreensettings(), 5);
        assertEquals(-1, settings.sharedPrefRepository.getHomeScreenIndex());
        assertEquals("Default", settings.getBinding().defaultscreenvalue.getText().toString());
    }

    // SET-6: feedback by e-mail, with the category in the subject; nothing is sent without one
    @Test
    public void feedbackIsSentByMail() throws InterruptedException {
        settings().getBinding().feedbacksettings.performClick();
        idle();
        Feedback feedback = (Feedback) current();
        feedback.getBinding().editText.setText("The player stops");
        // Text is set but no category is chosen yet, so the send click stops at the category
        // toast.
        feedback.getBinding().slsdcard.performClick();
        assertEquals(activity.getString(R.string.select_category), ShadowToast.getTextOfLatestToast());
        // No chooser was started, so nothing was sent.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Fires the category field's item listener directly, with null parent and view. Position 0
        // is the category that later shows as "Bug" in the subject.
        feedback.getBinding().autotextview.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The category is now set but the text is empty, so the send click stops at the feedback
        // toast instead.
        feedback.getBinding().editText.setText("");
        feedback.getBinding().slsdcard.performClick();
        assertEquals(activity.getString(R.string.enterfeedback), ShadowToast.getTextOfLatestToast());
        feedback.getBinding().editText.setText("The player stops");
        feedback.getBinding().slsdcard.performClick();
        // The started intent is a chooser; the mail intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A bare "mailto:" carries no recipient in its data.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Insta Saver Feedback : Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The player stops", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    // SET-7: the "Rate us" row opens the rating dialog
    @Test
    public void rateRowAsksForRating() throws InterruptedException {
        // The rating dialog is recognised by the R.id.rate view it contains, not by its type.
        settings().getBinding().ratingsettings.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.rate));
    }

    // CACHE-1: the live-stories switches are saved; the story cache is turned on or off only after OK
    @Test
    public void liveStoriesSwitchesAreSaved() throws InterruptedException {
        settings().getBinding().livestorysettings.performClick();
        idle();
        TorlaTroSettings liveStories = (TorlaTroSettings) current();
        // The unseen-highlight switch is saved as soon as it is clicked, with no dialog.
        liveStories.getBinding().unseensw.performClick();
        assertTrue(liveStories.sharedPrefRepository.getHighlightUnseenTorlaTroEnable());
        // The cache switch only opens a dialog; the stored status stays false until OK is pressed.
        liveStories.getBinding().cachestoriessw.performClick();
        assertFalse(liveStories.sharedPrefRepository.getTorlaTroOfflineStatus());
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertTrue(liveStories.sharedPrefRepository.getTorlaTroOfflineStatus());
        // Switching the cache off also waits for OK, so the status remains true until the second
        // dialog is confirmed.
        liveStories.getBinding().cachestoriessw.performClick();
        assertTrue(liveStories.sharedPrefRepository.getTorlaTroOfflineStatus());
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertFalse(liveStories.sharedPrefRepository.getTorlaTroOfflineStatus());
    }

    // CACHE-1: Cancel in either cache dialog leaves the switch as the stored state
    @Test
    public void cancelledCacheDialogLeavesTheSwitchAsStored() throws InterruptedException {
        settings().getBinding().livestorysettings.performClick();
        idle();
        TorlaTroSettings liveStories = (TorlaTroSettings) current();
        // The first Cancel happens while the cache is off, so the switch must return to unchecked.
        liveStories.getBinding().cachestoriessw.performClick();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.NEGATIVE).performClick();
        assertFalse(liveStories.getBinding().cachestoriessw.isChecked());
        // Turns the cache on and confirms it, so the second Cancel is tested against a stored
        // true.
        liveStories.getBinding().cachestoriessw.performClick();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        liveStories.getBinding().cachestoriessw.performClick();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.NEGATIVE).performClick();
        assertTrue(liveStories.getBinding().cachestoriessw.isChecked());
        assertTrue(liveStories.sharedPrefRepository.getTorlaTroOfflineStatus());
    }

    // SET-5: "Offline effect" lists the effects over a preview of the stored offline effect (not
    // the story one); a tap on an effect stores it for downloaded media and the preview takes it
    @Test
    public void pickedOfflineEffectIsStoredAndPreviewed() throws InterruptedException {
        // The story effect is written straight to the preferences and the offline effect is left
        // unset. A turned page before the tap would therefore mean the preview used the story
        // effect.
        storeStoryEffect("Cube");
        settings().getOfflineeffect().performClick();
        idle();
        ViewpagerSetAndPreview preview = (ViewpagerSetAndPreview) current();
        ListView list = preview.requireView().findViewById(R.id.transformationlist);
        // "Cube" is the fifth entry, position 4, of the effect list.
        assertEquals("Cube", list.getAdapter().getItem(4));
        // Before the tap the preview page is not rotated: the unset offline effect applies, not
        // the stored story "Cube".
        assertEquals(0f, dragPage(preview.getViewPager()), 0f);
        // Clicks position 4 with a null view; the adapter item at that position is "Cube".
        list.performItemClick(null, 4, 4);
        idle();
        assertNotEquals(0f, dragPage(preview.getViewPager()), 0f);
        // A new SharedPrefRepository reads the preferences file, so this checks the value that was
        // written there, not one held by the screen.
        assertEquals("Cube", new SharedPrefRepository(activity).getOfflineAnimation());
    }

    // SET-5: the live-stories row "story transition effect" previews the stored story effect
    @Test
    public void storyEffectRowPreviewsTheStoredEffect() throws InterruptedException {
        storeStoryEffect("Cube");
        settings().getBinding().livestorysettings.performClick();
        idle();
        ((TorlaTroSettings) current()).getBinding().storyeffectsettings.performClick();
        idle();
        // A rotated page during the drag shows that the preview applied the stored story effect.
        assertNotEquals(0f, dragPage(((ViewpagerSetAndPreview) current()).getViewPager()), 0f);
    }

    private void storeStoryEffect(String effect) {
        // Writes the "story_animation" key straight into the file that SharedPrefRepository reads.
        // apply() updates the in-memory preferences at once, so screens opened right after this
        // see the value.
        activity.getSharedPreferences(SharedPrefRepository.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("story_animation", effect).apply();
    }

    // The shown page dragged a third of the way to the next: its turn ("Cube" turns it)
    private static float dragPage(ViewPager2 pager) {
        // A fake drag moves the pager by hand, so its page transformer runs without touch events.
        pager.beginFakeDrag();
        // A negative offset drags toward the next page. With a pager 1080 px wide, the drag is
        // -360 px.
        pager.fakeDragBy(-pager.getWidth() / 3f);
        // The first child of the pager's internal RecyclerView is a page laid out in the pager,
        // and its Y rotation is read while the drag is still under way. It stays 0 when no effect
        // turns pages.
        float rotation = ((RecyclerView) pager.getChildAt(0)).getChildAt(0).getRotationY();
        // Ends the drag so the pager can settle before the next step.
        pager.endFakeDrag();
        return rotation;
    }

    /**
     * Expects the row to open a single-choice MaterialDialog. It checks the item at the given
     * index and confirms with OK, then idles so the choice is saved and shown before the caller's
     * checks.
     */
    private void choose(View row, int index) throws InterruptedException {
        row.performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogSingleChoiceExtKt.checkItem(dialog, index);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        idle();
    }

    private Settings settings() {
        // Throws ClassCastException if any other screen is on top.
        return (Settings) current();
    }

    private Fragment current() {
        // The nav host fragment's primary navigation fragment is the screen now shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() throws InterruptedException {
        // Twenty rounds of draining the main looper with 10 ms pauses, about 200 ms, so work
        // posted from other threads can land and run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
