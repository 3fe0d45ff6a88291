/*
 * PagerAdapter that builds each slider page in code: a cover image above the quote's title.
 * QuoteSlider fills in both public fields before attaching it, and the cover is fetched with Glide
 * only when the quote has a usable web address.
 */
package funny.meme.quote.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import funny.meme.quote.R;
import funny.meme.quote.model.Quotes;

import java.util.List;

public final class QuotePagerAdapter extends PagerAdapter {

    /**
     * Raw list set by QuoteSlider.setup before setAdapter. getCount reads it, so it must not be
     * null once attached.
     */
    public List quotes;

    public Activity activity;

    @Override
    public int getCount() {
        return quotes.size();
    }

    /** A page is the quote's cover above its title. */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        Quotes quote = (Quotes) quotes.get(position);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView cover = new ImageView(activity);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Width MATCH_PARENT (-1), height 0 with weight 1, so the cover takes all vertical space
        // the title leaves.
        page.addView(cover, new LinearLayout.LayoutParams(-1, 0, 1f));
        TextView title = new TextView(activity);
        title.setText(quote.title);
        // White, as the like count on the same dark slider background.
        title.setTextColor(activity.getColor(R.color.toast_text));
        // Full width, WRAP_CONTENT (-2) height, so the title keeps only the space its text needs.
        page.addView(title, new LinearLayout.LayoutParams(-1, -2));
        // Skips covers such as "", "null" or a local name without "http", leaving the ImageView
        // empty.
        if (!StoreUtils.isBlankOrNull(quote.cover) && quote.cover.contains("http")) {
            // Builds a Glide drawable request tied to this activity and loads the cover URL
            // straight into the ImageView.
            RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
            new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(quote.cover).into(cover);
        }
        return page;
    }
}
