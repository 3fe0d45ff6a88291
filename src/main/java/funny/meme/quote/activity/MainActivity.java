/*
 * Main screen that sets up ads, the quote slider, a four-page ViewPager2 with bottom navigation,
 * and the bottom action buttons. onCreate builds each page fragment and its QuoteAdapter by hand.
 * It wires each one to this activity and to one of the shared QuoteSelectListener fields, then
 * adds them to the pager adapter in a fixed order. showCategory feeds one of four category lists
 * from AppSettings into the slider and records the choice in AppSettings.currentTab.
 * updateLikeIcon reads AppSettings.currentQuote back to refresh the like button and its count.
 */
package funny.meme.quote.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.MainBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import config.AppSettings;

import ads.AdsInitListener;

import app.quote.AdLoadCallback;
import app.quote.BaseActivity;
import app.quote.MainClickListener;
import app.quote.QuoteSelectListener;
import app.quote.ui.QuoteAdapter;
import app.quote.ui2.ActionFragment;
import app.quote.ui2.MemeListFragment;
import app.quote.ui2.MemeListFragment2;
import app.quote.ui2.PlaceholderFragment;
import app.quote.ui2.QuoteGridFragment;
import app.quote.ui2.QuoteListFragment;
import app.quote.ui2.TabPagerAdapter;
import app.quote.ui2.TabbedFragment;

import common.PageChangeCallback;

import fullscreen.FullScreenAd;

import funny.meme.quote.R;
import funny.meme.quote.model.Quotes;
import funny.meme.quote.utils.QuoteSlider;
import funny.meme.quote.utils.StoreUtils;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * Found under the id viewPager; it is a different view from the viewPager field, which holds
     * the ViewPager2 found under viewPager2.
     */
    public QuoteSlider quoteSlider;

    /**
     * These four fields hold page fragments, not adapters. They are added to tabAdapter in this
     * order: pagerAdapter, cardFragmentAdapter, ratingFragmentAdapter, favoriteFragmentAdapter.
     */
    public TabbedFragment pagerAdapter;
    public QuoteGridFragment cardFragmentAdapter;
    public ActionFragment ratingFragmentAdapter;
    public PlaceholderFragment favoriteFragmentAdapter;
    public TabPagerAdapter tabAdapter;
    public ViewPager2 viewPager;
    public BottomNavigationView bottomNavigation;
    public ConstraintLayout rootLayout;

    /**
     * Four int slots, each cleared to 0 in onCreate.
     */
    public final int[] curPosInCateg = new int[4];

    public ImageView likeButton;
    public ImageView saveBtn;
    public ImageView shareBtn;
    public TextView likeCount;
    public RelativeLayout adContainer;
    public FullScreenAd consentForm;

    /**
     * Each of the three instances is bound to this activity. onPageCallbackNew goes to the slider
     * in showCategory, onPageCallbackHot to every QuoteAdapter built here, and
     * onPageCallbackForYou to the tabbed fragment.
     */
    public final QuoteSelectListener onPageCallbackNew = new QuoteSelectListener(this);
    public final QuoteSelectListener onPageCallbackHot = new QuoteSelectListener(this);
    public final QuoteSelectListener onPageCallbackForYou = new QuoteSelectListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_main);

        //初始化广告SDK
        MobileAds.initialize(this, new AdsInitListener());
        //Mobile Ad申请
        AdRequest.Builder builder = new AdRequest.Builder(5);
        AdRequest params = new AdRequest(builder);
        // The full-screen ad starts loading at activity creation, and its result goes to an
        // AdLoadCallback holding this activity.
        FullScreenAd.load(this, getString(R.string.ad_unit_id_consent), params, new AdLoadCallback(this));
        // Must be assigned before showCategory, which calls setup on it.
        quoteSlider = findViewById(R.id.viewPager);
        // The slider opens on the second category list, the HOT tab that is selected first.
        showCategory(1);
        adContainer = findViewById(R.id.banner_container);
        rootLayout = findViewById(R.id.rootLayout);

        for(int i = 0; i < curPosInCateg.length; i++)
            curPosInCateg[i] = 0;

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // A null tint list shows the menu icons in their own drawable colours instead of tinting
        // them.
        bottomNavigation.setItemIconTintList(null);
        viewPager = findViewById(R.id.viewPager2);
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), lifecycle);

        Context applicationContext = getApplicationContext();
        // The first page is a tabbed fragment with three tab titles and three child fragments,
        // stored in placeholderFragment, quoteFragment and memeFragment below.
        TabbedFragment tabbedFragment = new TabbedFragment(this);
        tabbedFragment.tabTitles = new String[]{"NEW", "HOT", "FOR YOU"};
        tabbedFragment.selectListener = onPageCallbackForYou;

        // Each child fragment gets its own QuoteAdapter with a different int argument, this
        // activity, and a fresh inflater from the application context.
        MemeListFragment memeListFragment = new MemeListFragment(this);
        memeListFragment.loading = false;
        memeListFragment.savedPos = 0;
        memeListFragment.mainActivity = this;
        QuoteAdapter memeListAdapter = new QuoteAdapter(2);
        memeListAdapter.activity = this;
        memeListAdapter.listener = onPageCallbackHot;
        memeListAdapter.inflater = LayoutInflater.from(applicationContext);
        memeListFragment.adapter = memeListAdapter;
        tabbedFragment.placeholderFragment = memeListFragment;

        QuoteListFragment quoteListFragment = new QuoteListFragment(this);
        quoteListFragment.loaded = false;
        quoteListFragment.layoutMode = 0;
        quoteListFragment.activity = this;
        QuoteAdapter quoteListAdapter = new QuoteAdapter(3);
        // The adapter copies the activity from the fragment, so the assignment just above has to
        // come first.
        quoteListAdapter.activity = quoteListFragment.activity;
        quoteListAdapter.listener = onPageCallbackHot;
        quoteListAdapter.inflater = LayoutInflater.from(applicationContext);
        quoteListFragment.adapter = quoteListAdapter;
        tabbedFragment.quoteFragment = quoteListFragment;

        MemeListFragment2 memeListFragment2 = new MemeListFragment2(this);
        memeListFragment2.loaded = false;
        memeListFragment2.layoutMode = 0;
        memeListFragment2.activity = this;
        QuoteAdapter memeListAdapter2 = new QuoteAdapter(1);
        // Same ordering as above: the fragment's activity is set first, then copied into its
        // adapter.
        memeListAdapter2.activity = memeListFragment2.activity;
        memeListAdapter2.listener = onPageCallbackHot;
        memeListAdapter2.inflater = LayoutInflater.from(applicationContext);
        memeListFragment2.adapter = memeListAdapter2;
        tabbedFragment.memeFragment = memeListFragment2;
        pagerAdapter = tabbedFragment;

        Context gridContext = getApplicationContext();
        QuoteGridFragment quoteGridFragment = new QuoteGridFragment(this);
        QuoteAdapter gridAdapter = new QuoteAdapter(0);
        // Unlike the other pages, the grid adapter takes the fragment's host, as the constructor
        // left it.
        gridAdapter.activity = quoteGridFragment.host;
        gridAdapter.listener = onPageCallbackHot;
        gridAdapter.inflater = LayoutInflater.from(gridContext);
        quoteGridFragment.adapter = gridAdapter;
        cardFragmentAdapter = quoteGridFragment;

        ActionFragment actionFragment = new ActionFragment(this);
        // Loading of the rewarded ad starts now, at activity creation, rather than when this page
        // opens. Its result goes to the ui2 AdLoadCallback holding the fragment, which is fully
        // qualified because another class of that name is imported.
        actionFragment.ready = false;
        AdRequest.Builder actionBuilder = new AdRequest.Builder(5);
        AdRequest actionParams = new AdRequest(actionBuilder);
        Context context = actionFragment.host;
        RewardedAd.load(context, context.getString(R.string.rewarded_ad_unit_id), actionParams, new app.quote.ui2.AdLoadCallback(actionFragment));
        ratingFragmentAdapter = actionFragment;

        favoriteFragmentAdapter = new PlaceholderFragment(this);

        ((ArrayList) tabAdapter.items).add(pagerAdapter);
        ((ArrayList) tabAdapter.items).add(cardFragmentAdapter);
        ((ArrayList) tabAdapter.items).add(ratingFragmentAdapter);
        ((ArrayList) tabAdapter.items).add(favoriteFragmentAdapter);
        // The pages are added before the adapter is attached, and the order fixes their positions:
        // tabbed page 0, grid 1, action 2, placeholder 3.
        viewPager.setAdapter(tabAdapter);
        viewPager.externalPageChangeCallbacks.callbacks.add(new PageChangeCallback(2, this));
        // A fourth QuoteSelectListener, separate from the three fields, handles bottom navigation
        // selections.
        bottomNavigation.setOnItemSelectedListener(new QuoteSelectListener(this));
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Tying the callback to this activity as lifecycle owner removes it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new MainBackPressedCallback(this));

        ImageView menuBtn = findViewById(R.id.menuBtn);
        menuBtn.setOnClickListener(new MainClickListener(this, 6));

        // bottom
        likeButton = findViewById(R.id.likeButton);
        shareBtn = findViewById(R.id.shareButton);
        saveBtn = findViewById(R.id.saveButton);


        //上一句
        findViewById(R.id.buttonPrev).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.buttonPrev).setOnClickListener(new MainClickListener(this, 1));
        //自动播放
        findViewById(R.id.buttonAutocycle).setOnClickListener(new MainClickListener(this, 2));
        // 分享
        shareBtn.setOnClickListener(new MainClickListener(this, 3));
        // 保存（收藏）
        saveBtn.setOnClickListener(new MainClickListener(this, 4));

        // updateLikeIcon uses likeButton and likeCount, which are only assigned in onCreate, so it
        // must not run before this point.
        likeCount = findViewById(R.id.txtHeart);

        //爱心按钮
        likeButton.setOnClickListener(new MainClickListener(this, 5));

    }

    /**
     * 刷新当前语录的点赞图标和点赞数
     */
    public final void updateLikeIcon() {
        Quotes quotes = AppSettings.currentQuote;
        // With no current quote, the icon and count stay as they are.
        if (quotes == null) {
            return;
        }
        if (StoreUtils.isFavorite(quotes)) {
            likeButton.setImageResource(R.drawable.ic_favorite_like);
        } else {
            likeButton.setImageResource(R.drawable.ic_favorite_unlike);
        }

        // String concatenation turns likeNum into its text, so a like count of 12 shows as "12".
        likeCount.setText(AppSettings.currentQuote.likeNum + "");
    }

    /**
     * Types 0 to 3 pick the first to fourth category list, and each uses onPageCallbackNew. Any
     * other value loads nothing but is still stored. For example, showCategory(5) leaves the
     * slider unchanged and sets AppSettings.currentTab to 5.
     */
    public final void showCategory(int type){
        if(type == 0){
            quoteSlider.setup(AppSettings.firstCategoryQuotes, this, onPageCallbackNew);
        }else if(type == 1){
            quoteSlider.setup(AppSettings.secondCategoryQuotes, this, onPageCallbackNew);
        }else if(type == 2){
            quoteSlider.setup(AppSettings.thirdCategoryQuotes, this, onPageCallbackNew);
        }else if(type == 3){
            quoteSlider.setup(AppSettings.fourthCategoryQuotes, this, onPageCallbackNew);
        }
        AppSettings.currentTab = type;
    }
}
