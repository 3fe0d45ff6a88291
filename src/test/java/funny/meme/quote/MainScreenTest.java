/*
 * Drives MainActivity through its visible controls and checks both the views and the shared
 * AppSettings state they update. Each test resets, starts the app through AppHarness, then taps
 * rows, clicks buttons by id and drags the slider, idling the main looper after each action so
 * posted work has run. Detail state lives in AppSettings.currentQuote and currentIndex, and it
 * must agree with the slider pager and the like count label. QuoteServer's view and like counts
 * confirm that requests reached the server, and some tests seed a saved FAVORITE preference
 * through StartTest before starting so the app reads it at start.
 */
package funny.meme.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.AppSettings;

import funny.meme.quote.activity.DetailQuoteActivity;
import funny.meme.quote.activity.MainActivity;
import funny.meme.quote.activity.SettingActivity;
import funny.meme.quote.model.Quotes;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.QuoteServer;

/** The main screen driven as a user drives it: bottom bar, tabs, lists, detail slider, like, favourites. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity main;
    /**
     * reset clears this list in place, so this reference stays the live Hot list.
     */
    ArrayList<Quotes> hot = AppSettings.quotes1;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    void start() throws Exception {
        main = AppHarness.start();
        // Settling lets the first pages and their images arrive before any test taps a row.
        AppHarness.settle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void nav(int item) throws Exception {
        main.bottomNavigation.getChildAt(item).performClick();
        AppHarness.settle();
    }

    RecyclerView hotList() {
        return main.pagerAdapter.memeFragment.recyclerView;
    }

    /** Taps the like area of the row at this list position (the row must be on screen). */
    void tap(RecyclerView list, int position) {
        // Only rows on screen are children, so the child index is the position minus the first
        // visible one; an off-screen position finds no child and fails.
        list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.button_like).performClick();
        idle();
    }

    void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /** The detail shows this quote of the slider's list at this index, with its like count. */
    void shows(Quotes quote, int index) {
        assertSame(quote, AppSettings.currentQuote);
        assertEquals(index, AppSettings.currentIndex);
        assertEquals(index, main.quoteSlider.pager.getCurrentItem());
        // The pager's first child is expected to be the current page, with its title in the page's
        // second child.
        View page = main.quoteSlider.pager.getChildAt(0);
        assertEquals(quote.title, ((TextView) ((ViewGroup) page).getChildAt(1)).getText().toString());
        // The detail's count is the bare number, while list rows prefix it with "+ ".
        assertEquals("" + quote.likeNum, main.likeCount.getText().toString());
    }

    boolean liked() {
        // Comparing constant states tells which drawable is set, because each getDrawable call
        // returns a new instance.
        return main.likeButton.getDrawable().getConstantState() == main.getDrawable(R.drawable.ic_favorite_like).getConstantState();
    }

    @Test
    public void bottomBarSwitchesPagesAndTheFourthOpensSettings() throws Exception {
        start();
        nav(1);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.bottomNavigation.getMenu().getItem(1).isChecked());
        // The favourites page sets currentTab to 3, and returning home sets it back to 1, the
        // preselected Hot tab.
        assertEquals(3, AppSettings.currentTab);
        nav(2);
        assertEquals(2, main.viewPager.getCurrentItem());
        nav(0);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.bottomNavigation.getMenu().getItem(0).isChecked());
        assertEquals(1, AppSettings.currentTab);
        nav(3);
        // next fails unless the fourth item started SettingActivity.
        AppHarness.next(main, SettingActivity.class);
    }

    @Test
    public void homeShowsThreeTabsHotFirstAndATabSetsTheSliderList() throws Exception {
        start();
        com.google.android.material.tabs.TabLayout tabs = main.pagerAdapter.tabLayout;
        // Hot is preselected even though it is the middle tab.
        assertEquals("NEW HOT FOR YOU", tabs.getTabAt(0).text + " " + tabs.getTabAt(1).text + " " + tabs.getTabAt(2).text);
        assertEquals(1, tabs.getSelectedTabPosition());
        // Waiting for an empty task on Glide's executor and then idling lets the row image be set
        // before it is checked.
        com.bumptech.glide.Glide.executor.submit(() -> {}).get();
        idle();
        View row = hotList().getChildAt(0);
        assertEquals("+ " + hot.get(0).likeNum, ((TextView) row.findViewById(R.id.like_count)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        tabs.getTabAt(0).view.performClick();
        AppHarness.settle();
        assertEquals(0, main.pagerAdapter.viewPager.getCurrentItem());
        assertEquals(0, AppSettings.currentTab);
        // A row in the New list opens the detail on quotes0, so the selected tab decides the
        // slider's list.
        tap(main.pagerAdapter.quoteFragment.recyclerView, 1);
        shows(AppSettings.quotes0.get(1), 1);
    }

    @Test
    public void aRowsLikeAreaOpensTheDetailOnThatQuote() throws Exception {
        start();
        String id = hot.get(2).id;
        // The server's view count is read before the tap; opening the detail sends one view, which
        // arrives asynchronously.
        int views = QuoteServer.views(id);
        tap(hotList(), 2);
        // The open detail shows rootLayout and hides both the bottom bar and the ad container.
        assertEquals(View.VISIBLE, main.rootLayout.getVisibility());
        assertEquals(View.GONE, main.bottomNavigation.getVisibility());
        assertEquals(View.GONE, main.adContainer.getVisibility());
        shows(hot.get(2), 2);
        assertFalse(liked());
        AppHarness.waitUntil(() -> QuoteServer.views(id) == views + 1);
    }

    @Test
    public void sliderSwipesAndStepsWithinTheList() throws Exception {
        start();
        tap(hotList(), 0);
        click(R.id.saveButton); // prev stops at the first quote
        shows(hot.get(0), 0);
        long t = android.os.SystemClock.uptimeMillis();
        // All three events share time t and y 100; the drag from x 300 to x 100 moves the pager
        // one page forward.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            main.quoteSlider.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 100, 0));
        }
        shows(hot.get(1), 1);
        click(R.id.shareButton); // next
        shows(hot.get(2), 2);
        click(R.id.saveButton);
        shows(hot.get(1), 1);
    }

    @Test
    public void nextStopsAtTheEndOfTheHotListWhenItIsLongerThanNew() throws Exception {
        start();
        RecyclerView list = hotList();
        // Unlike the home tests, this scroll idles at each step, so the next page is applied and
        // Hot grows to 12.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 500);
            idle();
        }
        AppHarness.waitUntil(() -> hot.size() == 12);
        // Row 9 and three nexts would reach index 12, but the slider stops at 11, the Hot list's
        // last item.
        tap(list, 9);
        for (int i = 0; i < 3; i++) click(R.id.shareButton);
        shows(hot.get(11), 11);
    }

    @Test
    public void likeTogglesTwiceBackAndMenuOrBackCloseTheDetail() throws Exception {
        start();
        Quotes quote = hot.get(0);
        long count = quote.likeNum;
        int likes = QuoteServer.likes(quote.id);
        tap(hotList(), 0);
        // Liking raises the shown count by one, appends the quote to favourites and sends one like
        // to the server asynchronously.
        click(R.id.likeButton);
        assertTrue(liked());
        assertEquals("" + (count + 1), main.likeCount.getText().toString());
        assertSame(quote, AppSettings.favorites.get(0));
        AppHarness.waitUntil(() -> QuoteServer.likes(quote.id) == likes + 1);
        click(R.id.likeButton);
        assertFalse(liked());
        assertEquals("" + count, main.likeCount.getText().toString());
        assertTrue(AppSettings.favorites.isEmpty());
        // The quote is liked again, so closing the detail with the menu button stores it; the
        // saved FAVORITE JSON must contain its id as a quoted string.
        click(R.id.likeButton);
        click(R.id.menuBtn);
        assertEquals(View.GONE, main.rootLayout.getVisibility());
        assertEquals(View.VISIBLE, main.bottomNavigation.getVisibility());
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        assertTrue(main.getSharedPreferences("PREFERENCES_APP", 0).getString("FAVORITE", "").contains("\"" + quote.id + "\""));
        tap(hotList(), 1);
        // The first back only closes the detail; the second finishes the activity.
        main.onBackPressed();
        assertEquals(View.GONE, main.rootLayout.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void unlikingASavedFavouriteRemovesIt() throws Exception {
        // The saved favourite with id 13 is also the first Hot quote, so opening it shows the like
        // already set.
        StartTest.save("FAVORITE", "{\"quotesList\":[" + StartTest.quote("13", 1) + "]}");
        start();
        assertEquals("13", hot.get(0).id);
        tap(hotList(), 0);
        assertTrue(liked());
        click(R.id.likeButton);
        assertTrue(AppSettings.favorites.isEmpty());
        click(R.id.likeButton);
        assertEquals(1, AppSettings.favorites.size());
    }

    @Test
    public void favouritesGridOpensTheTappedFavouriteAtItsIndex() throws Exception {
        start();
        // Rows 1 and 3 are liked, so the grid's second cell is hot.get(3), opened at favourites
        // index 1 rather than its Hot index.
        for (int row : new int[] {1, 3}) {
            tap(hotList(), row);
            click(R.id.likeButton);
        }
        click(R.id.menuBtn);
        nav(1);
        RecyclerView grid = main.cardFragmentAdapter.recyclerView;
        assertEquals(2, grid.getChildCount());
        tap(grid, 1);
        shows(hot.get(3), 1);
    }

    @Test
    public void nextAndPrevOnAFavouriteStopAtBothEndsOfTheFavourites() throws Exception {
        // Three saved favourites let prev and next be pushed past both ends.
        StartTest.save("FAVORITE", "{\"quotesList\":[" + StartTest.quote("1", 0) + "," + StartTest.quote("2", 0) + "," + StartTest.quote("3", 0) + "]}");
        start();
        nav(1);
        tap(main.cardFragmentAdapter.recyclerView, 0);
        ArrayList<Quotes> favourites = AppSettings.favorites;
        click(R.id.saveButton); // prev
        shows(favourites.get(0), 0);
        click(R.id.shareButton); // next
        shows(favourites.get(1), 1);
        for (int i = 0; i < 2; i++) click(R.id.shareButton);
        shows(favourites.get(2), 2);
        // Three prevs from index 2 stop at 0 instead of going below it.
        for (int i = 0; i < 3; i++) click(R.id.saveButton);
        shows(favourites.get(0), 0);
    }

    @Test
    public void bottomBarHidesOnDownScrollAndComesBackOnUp() throws Exception {
        start();
        // Scrolling down moves the bar by its full height; the height check makes sure that is not
        // zero equal to zero.
        hotList().scrollBy(0, 300);
        idle();
        assertEquals(main.bottomNavigation.getHeight(), main.bottomNavigation.getTranslationY(), 0);
        assertTrue(main.bottomNavigation.getHeight() > 0);
        // A small upward scroll brings the bar fully back.
        hotList().scrollBy(0, -100);
        idle();
        assertEquals(0, main.bottomNavigation.getTranslationY(), 0);
    }

    @Test
    public void detailQuoteActivityShowsItsLayout() {
        // Built directly rather than through the harness; the first child of its content view
        // shows the app name.
        DetailQuoteActivity detail = Robolectric.buildActivity(DetailQuoteActivity.class).setup().get();
        ViewGroup content = detail.findViewById(android.R.id.content);
        assertEquals(detail.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
