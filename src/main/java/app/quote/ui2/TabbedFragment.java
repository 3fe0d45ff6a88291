/*
 * Builds the tabbed home screen: a banner ad, two image buttons, and a TabLayout linked to a
 * ViewPager2 whose pages come from TabPagerAdapter. The view is created once, and only when a host
 * activity is present. Tabs and pager are linked step by step below. Then the pager opens on its
 * second page, and TabClickListener starts receiving tab selections.
 */
package app.quote.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ads.AdsInitListener;
import app.quote.BaseActivity;
import app.quote.QuoteSelectListener;
import app.quote.config.TabConfigurator;
import config.AppSettings;
import app.quote.tabs.TabClickListener;
import funny.meme.quote.R;

public class TabbedFragment extends BaseFragment  {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ImageView leftImage;
    public ImageView rightImage;

    public MemeListFragment2 memeFragment;
    public QuoteListFragment quoteFragment;
    public MemeListFragment placeholderFragment ;

    public AdView adView;

    public QuoteSelectListener selectListener;

    /** Filled for both constructors, so the pager's page count can always read it. */
    public String[] tabTitles = new String[]{"NEW", "HOT", "FOR YOU"};


    public TabbedFragment(){
    }

    public TabbedFragment(BaseActivity activity){
        super(activity);
    }

    @Override
    public final void onStart() {
        started=true;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if(rootView!=null) return rootView;

        BaseActivity activity = host;
        // With no host, null is returned and rootView stays null, so a later call tries again.
        if(activity==null) return rootView;

        rootView = inflater.inflate(R.layout.template_fragment, container, false);


        leftImage = rootView.findViewById(R.id.image_left);
        MobileAds.initialize(activity, new AdsInitListener());

        adView = rootView.findViewById(R.id.frame1);
        adView.loadAd(new AdRequest(new AdRequest.Builder(5)));

        // layout mode 0 is grid, 1 is list
        if(AppSettings.layoutMode==1)
            leftImage.setImageResource(R.drawable.ic_baseline_view_list_24);
        else if(AppSettings.layoutMode==0)
            leftImage.setImageResource(R.drawable.ic_baseline_grid_view_24);


        rightImage = rootView.findViewById(R.id.image_right);

        // Both image buttons share SettingsClickListener and are told apart by the second
        // argument: 0 for the left button and 1 for the right.
        leftImage.setOnClickListener(new SettingsClickListener(this, 0));
        rightImage.setOnClickListener(new SettingsClickListener(this, 1));

        tabLayout = rootView.findViewById(R.id.tab_layout1);

        viewPager = rootView.findViewById(R.id.view_pager);
        viewPager.setSaveEnabled(false);


        TabPagerAdapter panelAdapter = new TabPagerAdapter(this, activity);
        viewPager.setAdapter(panelAdapter);

        // link the tabs with the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(7, this));
        // The adapter must already be set on the pager, or the second check throws. Attaching the
        // same mediator twice also throws.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        // Callbacks are registered in both directions, so swiping the pager moves the tab
        // indicator and tapping a tab moves the pager. The observer on the adapter is told when
        // the page data changes.
        viewPager.externalPageChangeCallbacks.callbacks.add(new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager));
        mediator.adapter.observers.registerObserver(new TabLayoutMediator.PagerAdapterObserver(1, mediator));
        mediator.populateTabsFromPagerAdapter();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true, true);

        // set default selected tab
        viewPager.setCurrentItem(1, false);
        // TabClickListener is added after the default page is chosen, so it is not among the
        // listeners present during that change.
        tabLayout.addOnTabSelectedListener(new TabClickListener(1, this));

        return rootView;
    }

}
