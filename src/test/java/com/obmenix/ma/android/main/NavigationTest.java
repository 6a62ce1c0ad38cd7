/*
 * Walks every screen reachable from the main activity. Each bottom-navigation item must put its
 * fragment in main_content and set the title. About opens from the menu and up returns from it,
 * while Help starts its own activity.
 */
package com.obmenix.ma.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.HelpActivity;
import com.obmenix.ma.android.board.BoardsFragment;
import com.obmenix.ma.android.fragments.AboutFrag;
import com.obmenix.ma.android.fragments.MeFrag;
import com.obmenix.ma.android.fragments.ReportFragment;
import com.obmenix.ma.android.issues.IssuesFragment;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppHarness {

    private ObmenixActivity main;

    @Test
    public void everyScreenOpensFromTheMainScreen() throws Exception {
        main = MainScreen.launch().get();

        assertShown(IssuesFragment.class, "Issues", R.id.nav_issues);
        assertShown(ReportFragment.class, "Report", R.id.nav_report);
        assertShown(MeFrag.class, "Profile", R.id.nav_me);
        assertShown(BoardsFragment.class, "Community", R.id.nav_boards);

        // About opens as a fragment in main_content; idling the main looper lets the transaction
        // run.
        shadowOf(main).clickMenuItem(R.id.menu_about);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof AboutFrag);
        assertEquals("About", main.getTitle().toString());
        // Up returns to the Community screen, the last one shown before About.
        shadowOf(main).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof BoardsFragment);

        shadowOf(main).clickMenuItem(R.id.menu_help);
        // Help is a separate activity, so only the started intent is checked.
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertShown(Class<? extends Fragment> screenClass, String title, int navItem) {
        MainScreen.click(main, navItem);
        assertTrue(screenClass.isInstance(screen()));
        assertEquals(title, main.getTitle().toString());
    }

    /**
     * The fragment currently in main_content, the container each screen is placed in.
     */
    private Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }
}
