/*
 * Frame layout that holds one full-size ViewPager of quotes. setup must run before setCurrentPage,
 * because the pager field is null until then. setup wires a QuotePagerAdapter and a
 * QuotePageListener to the same quote list, so page positions line up with list indexes.
 */
package funny.meme.quote.utils;

import app.quote.QuoteSelectListener;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import funny.meme.quote.R;

import java.util.ArrayList;

public class QuoteSlider extends FrameLayout {
   public ViewPager pager;

   public QuoteSlider(Context context, AttributeSet set) {
      super(context, set);
   }

   /**
    * Throws if setup has not been called yet.
    */
   public final void setCurrentPage(int index) {
      this.pager.setCurrentItem(index);
   }

   public final void setup(ArrayList quotes, Activity activity, QuoteSelectListener listener) {
      // Clears any earlier pager, so calling setup again replaces the slider instead of stacking
      // pagers.
      this.removeAllViews();
      ViewPager pager = new ViewPager(this.getContext());
      pager.setBackgroundColor(activity.getResources().getColor(R.color.slider_background));
      // -1 is MATCH_PARENT in both directions, so the pager fills the frame.
      FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(-1, -1);
      pager.setLayoutParams(param);
      // Both fields are set before setAdapter, since the pager asks the adapter for its count.
      QuotePagerAdapter adapter = new QuotePagerAdapter();
      adapter.activity = activity;
      adapter.quotes = quotes;
      pager.setAdapter(adapter);
      this.pager = pager;
      this.addView(pager);
      // Built on the same list object as the adapter, so a selected position maps to the quote
      // shown.
      QuotePageListener pageListener = new QuotePageListener(listener, quotes);
      // Register the page listener in the pager's listener list
      if (pager.onPageChangeListeners == null) {
         pager.onPageChangeListeners = new ArrayList<>();
      }
      pager.onPageChangeListeners.add(pageListener);
   }
}
