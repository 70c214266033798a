/*
 * Launches the app from its launcher intent in Robolectric and checks the main screen. It checks
 * that the pager has three pages and that each createFragment call gives a new fragment. It then
 * checks that the bottom navigation moves the pager and changes the title, and that the settings
 * icon and the new-design button start their activities. ShadowLooper.idleMainLooper drains posted
 * work before each check. The shadow activity records started intents so they can be read back in
 * order.
 */
package com.lanbenix.sportgaminglogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.design.LogoDesignActivity;
import com.lanbenix.sportgaminglogomaker.ui.main.MainActivity;
import com.lanbenix.sportgaminglogomaker.ui.main.MainPagerAdapter;
import com.lanbenix.sportgaminglogomaker.ui.setting.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentShowsTheMainScreenWithItsThreeTabs() {
        Context context = ApplicationProvider.getApplicationContext();
        // Asserts that the manifest's App class was built as the application before anything is
        // launched.
        assertTrue(context instanceof App);
        // The launcher intent resolves to the activity the manifest marks as launcher, so the cast
        // to MainActivity below also checks which one that is.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
            // Runs the queued main-thread tasks so the pager and navigation are set up before the
            // activity is read.
            ShadowLooper.idleMainLooper();
            scenario.onActivity(activity -> {
                MainActivity main = (MainActivity) activity;
                assertEquals(3, main.binding.pagerMain.getAdapter().getItemCount());
                // a page that the pager makes again is a new fragment, not the one it destroyed
                MainPagerAdapter pages = (MainPagerAdapter) main.binding.pagerMain.getAdapter();
                assertNotSame(pages.createFragment(0), pages.createFragment(0));
                assertEquals(3, main.binding.bottomNav.getMenu().size());
                // Selecting the item at index 2 should move the pager to page 2 and set the title
                // to the my_design string; the idle lets the selection's posted work run first.
                main.binding.bottomNav.setSelectedItemId(main.binding.bottomNav.getMenu().getItem(2).getItemId());
                ShadowLooper.idleMainLooper();
                assertEquals(2, main.binding.pagerMain.getCurrentItem());
                assertEquals(context.getString(R.string.my_design), main.binding.title.getText().toString());

                // The toolbar's icons open settings and the purchase screen; the new-design button the editor.
                ShadowActivity shadow = Shadows.shadowOf(main);
                java.util.ArrayList<android.view.View> icons = new java.util.ArrayList<>();
                // The icon is found by its content description rather than by id; get(0) takes the
                // first match and throws if no view carries that text.
                main.binding.toolbar.findViewsWithText(icons, context.getString(R.string.settings_icon),
                        android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                icons.get(0).performClick();
                // getNextStartedActivity hands back started intents in order, so each check reads
                // the intent its own click produced.
                assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
                main.binding.fabNew.performClick();
                assertEquals(LogoDesignActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            });
        }
    }
}
