/*
 * Checks the home page fragment of MainActivity: the left image switching all three lists between
 * grid and list rows, the options dialog saving two flags, pull to refresh, and paging at a list's
 * end. Each test resets, starts from the splash screen and keeps the returned pager adapter as
 * home. Tab index 0 maps to quoteFragment, 1 to memeFragment and 2 to placeholderFragment, filled
 * from AppSettings.quotes0, quotes1 and quotes2 in that order.
 */
package funny.meme.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.quote.ui2.TabbedFragment;
import config.AppSettings;
import funny.meme.quote.activity.MainActivity;
import funny.meme.quote.model.Quotes;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home page: layout toggle, options dialog, pull to refresh and loading more at a list's end. */
@RunWith(RobolectricTestRunner.class)
public class HomeOptionsTest {
    TabbedFragment home;
    /**
     * reset clears these lists in place, so the references taken here are the same lists the
     * fragments fill.
     */
    List<List<Quotes>> lists = List.of(AppSettings.quotes0, AppSettings.quotes1, AppSettings.quotes2);

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        home = AppHarness.start().pagerAdapter;
    }

    /** Selects a home tab as a user does and returns its list. */
    RecyclerView tab(int i) {
        // Clicking the tab's view follows the same path as a user's tap, and the idle applies the
        // switch.
        home.tabLayout.getTabAt(i).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return i == 0 ? home.quoteFragment.recyclerView : i == 1 ? home.memeFragment.recyclerView : home.placeholderFragment.recyclerView;
    }

    boolean loading(int i) {
        // Each of these fields reads true while a page is being fetched; the waits below poll for
        // false.
        return i == 0 ? home.quoteFragment.loaded : i == 1 ? home.memeFragment.loaded : home.placeholderFragment.loading;
    }

    /** Scrolls to the end without letting the page's result in. */
    static void scrollToEnd(RecyclerView list) {
        // A small upward scroll, then down in 500 pixel steps until the end; no looper idle runs
        // in between, so a page result posted meanwhile is not applied yet.
        list.scrollBy(0, -200);
        while (list.canScrollVertically(1)) list.scrollBy(0, 500);
    }

    void assertRows(int icon, int columns, boolean buttons) {
        // The icon is identified by the drawable resource id it was created from.
        assertEquals(icon, shadowOf(home.leftImage.getDrawable()).getCreatedFromResId());
        // Every tab is visited and selected first, so its list has laid out rows to inspect.
        for (int i : new int[] {0, 2, 1}) {
            RecyclerView list = tab(i);
            assertEquals(columns, list.getNumColumns());
            View row = list.getChildAt(0);
            // True only when the first row has both mode buttons; grid rows are expected to have
            // neither.
            assertEquals(buttons, row.findViewById(R.id.button_mode) != null && row.findViewById(R.id.button_mode2) != null);
        }
    }

    @Test
    public void leftImageSwitchesAllThreeListsBetweenGridAndList() {
        assertRows(R.drawable.ic_baseline_grid_view_24, 2, false);
        home.leftImage.performClick();
        assertRows(R.drawable.ic_baseline_view_list_24, 1, true);
        home.leftImage.performClick();
        assertRows(R.drawable.ic_baseline_grid_view_24, 2, false);
    }

    @Test
    public void optionsDialogShowsAndSavesHideViewedAndHideVoted() {
        for (int round = 0; round < 2; round++) {
            home.rightImage.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Each click toggles its box: in the first round both start unchecked and save 1, in
            // the second they show the stored checks and save 0.
            for (int box : new int[] {R.id.cbGrid, R.id.cb18}) {
                assertEquals("stored state shows", round == 1, ((android.widget.CheckBox) dialog.findViewById(box)).isChecked());
                dialog.findViewById(box).performClick();
            }
            // The saved values are checked while the dialog is still open, so a click stores both
            // the field and the preference at once.
            int saved = round == 0 ? 1 : 0;
            assertEquals(saved, AppSettings.hideViewed);
            assertEquals(saved, AppSettings.hideVoted);
            assertEquals(saved, AppHarness.app().getSharedPreferences("PREFERENCES_APP", 0).getInt("HIDE_VIEWED", -1));
            assertEquals(saved, AppHarness.app().getSharedPreferences("PREFERENCES_APP", 0).getInt("HIDE_VOTED", -1));
            // The two rounds close the dialog through different views, and both must dismiss it.
            dialog.findViewById(round == 0 ? R.id.close : R.id.imageView).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void pullStopsTheSpinnerOnEachListAndTheGridRedraws() throws Exception {
        for (int i = 0; i < 3; i++) {
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab(i).getParent();
            // The spinner must already be stopped straight after the pull, on every list.
            swipe.pull();
            assertFalse(swipe.isRefreshing());
        }
        MainActivity main = (MainActivity) home.host;
        main.bottomNavigation.getChildAt(1).performClick();
        RecyclerView grid = main.cardFragmentAdapter.recyclerView;
        assertEquals(0, grid.getCount());
        // The favourite is added straight to AppSettings, so the count of 1 after the pull shows
        // that refreshing rereads that list.
        AppSettings.favorites.add(new Quotes());
        ((SwipeRefreshLayout) grid.getParent()).pull();
        assertFalse(main.cardFragmentAdapter.swipeRefresh.isRefreshing());
        assertEquals(1, grid.getCount());
    }

    @Test
    public void scrollingEachListToItsEndLoadsTheNextPage() throws Exception {
        for (int i = 0; i < 3; i++) {
            RecyclerView list = tab(i);
            scrollToEnd(list);
            int tab = i;
            // The index is copied into an effectively final local so the lambda can use it.
            AppHarness.waitUntil(() -> !loading(tab));
            // One page leaves 12 items in both the backing list and the adapter.
            assertEquals(12, lists.get(i).size());
            assertEquals(12, list.getCount());
        }
    }

    @Test
    public void pagingAppendsOnlyOlderItemsOnceAndNothingAtTheEnd() throws Exception {
        RecyclerView list = tab(1);
        scrollToEnd(list);
        assertTrue(loading(1));
        // A second scroll to the end while a request is in flight must not start another, since
        // the list still ends at 12.
        scrollToEnd(list);
        AppHarness.waitUntil(() -> !loading(1));
        AppHarness.settle();
        scrollToEnd(list);
        AppHarness.waitUntil(() -> !loading(1));
        AppHarness.settle();
        List<Quotes> hot = AppSettings.quotes1;
        assertEquals(12, hot.size());
        // Strictly falling creation times show that every appended item is older and none was
        // added twice.
        for (int i = 1; i < hot.size(); i++) assertTrue(hot.get(i).createDt.compareTo(hot.get(i - 1).createDt) < 0);
    }

    @Test
    public void forYouPagingSendsTheInterests() throws Exception {
        // The interests string ends with a comma, the same form the app stores.
        AppSettings.interests = "sport,";
        scrollToEnd(tab(2));
        AppHarness.waitUntil(() -> !loading(2));
        // After the page the list holds eleven quotes, and the one at index 10 has id 35, the
        // result the server gives for these interests.
        assertEquals(11, AppSettings.quotes2.size());
        assertEquals("35", AppSettings.quotes2.get(10).id);
    }
}
