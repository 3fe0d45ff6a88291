/*
 * Checks that a quote's cover can be shared through a chooser or saved into MediaStore under
 * Pictures/Quotes, from the detail screen and from list rows. Both checks fetch the cover URL
 * again and compare its bytes with those the app wrote. The toast and the chooser come
 * asynchronously, so both helpers poll with AppHarness.waitUntil before asserting. A cover URL
 * nothing answers on must end in a toast and start no activity.
 */
package funny.meme.quote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import config.AppSettings;

import funny.meme.quote.activity.MainActivity;
import funny.meme.quote.model.Quotes;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A quote's cover is shared or saved (MediaStore, Pictures/Quotes) from the detail screen and from list rows. */
@RunWith(RobolectricTestRunner.class)
public class ShareSaveTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    static View row(MainActivity main) throws Exception {
        // Settling first lets the HOT list lay out its rows, so the first child exists.
        AppHarness.settle();
        return main.pagerAdapter.memeFragment.recyclerView.getChildAt(0);
    }

    static byte[] read(Uri uri) throws Exception {
        try (InputStream in = AppHarness.app().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /** The chooser holds an ACTION_SEND whose image stream holds the cover's bytes. */
    static void assertShared(MainActivity main, Quotes quote) throws Exception {
        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled; a second poll would
        // consume the next one instead.
        AppHarness.waitUntil(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected bytes are read fresh from the cover URL, so the shared stream must hold the
        // whole image unchanged.
        assertArrayEquals(new URL(quote.cover).openStream().readAllBytes(), read(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    /** The toast names the picture, and the picture found there in MediaStore holds the cover's bytes. */
    static void assertSaved(Quotes quote) throws Exception {
        // The file name is built from the quote id, so each quote saves to its own picture.
        String name = "quote_" + quote.id + ".png";
        AppHarness.waitUntil(() -> ("Saved to Pictures/Quotes/" + name).equals(ShadowToast.getTextOfLatestToast()));
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The query matches the display name and a relative path starting with Pictures/Quotes,
        // then reads the row's _id to open its content URI.
        try (Cursor c = AppHarness.app().getContentResolver().query(images, new String[] {"_id"},
                "_display_name=? AND relative_path LIKE 'Pictures/Quotes%'", new String[] {name}, null)) {
            c.moveToFirst();
            assertArrayEquals(new URL(quote.cover).openStream().readAllBytes(), read(ContentUris.withAppendedId(images, c.getLong(0))));
        }
    }

    @Test
    public void detailScreenSharesAndSavesTheCurrentCover() throws Exception {
        MainActivity main = AppHarness.start();
        // Tapping button_like on the first row opens the detail screen and sets currentQuote,
        // which the later checks compare against.
        row(main).findViewById(R.id.button_like).performClick();
        Quotes quote = AppSettings.currentQuote;
        // On the detail screen buttonPrev leads to the share chooser and buttonAutocycle to the
        // save, as the assertions show.
        main.findViewById(R.id.buttonPrev).performClick();
        assertShared(main, quote);
        main.findViewById(R.id.buttonAutocycle).performClick();
        assertSaved(quote);
    }

    @Test
    public void listRowsSaveAndShareTheirCover() throws Exception {
        // Set before start so the rows are built with their save and share buttons.
        AppSettings.layoutMode = 1;
        MainActivity main = AppHarness.start();
        View row = row(main);
        row.findViewById(R.id.button_mode).performClick();
        assertSaved(AppSettings.quotes1.get(0));
        row.findViewById(R.id.button_mode2).performClick();
        assertShared(main, AppSettings.quotes1.get(0));
    }

    @Test
    public void aCoverThatCannotBeFetchedEndsInAToast() throws Exception {
        AppSettings.layoutMode = 1;
        MainActivity main = AppHarness.start();
        View row = row(main);
        // Nothing listens on port 1, as when the image host is down.
        AppSettings.quotes1.get(0).cover = "http://127.0.0.1:1/cover.png";
        row.findViewById(R.id.button_mode2).performClick();
        AppHarness.waitUntil(() -> "Could not fetch the image".equals(ShadowToast.getTextOfLatestToast()));
        // A fetch that fails must start no chooser at all.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
