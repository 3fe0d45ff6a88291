// Stand-in for com.google.android.material.tabs.TabLayout: a strip of clickable tab titles, one selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static final class Tab {
        public int position = -1;
        public CharSequence text;
        public final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }
    }

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a listener told of each newly selected tab. */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        Tab tab = new Tab(view);
        view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    public void addTab(Tab tab) {
        // Material's addTab selects the first tab added and tells the listeners; this stub selects
        // nothing.
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = -1;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    /** Selects the tab and, when the selection changes, tells the listeners. */
    public void selectTab(Tab tab) {
        // A repeated tab returns silently here, where Material calls onTabReselected; a null tab
        // is also ignored, where Material clears the selection.
        if (tab == null || tab.position == selected) return;
        mark(tab.position);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabSelected(tab);
    }

    /** Sets the selected tab position without telling the listeners (the scroll offset is not drawn). */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicator, boolean updateScroll) {
        // Material only moves the indicator and text state here and leaves getSelectedTabPosition
        // unchanged; this stub changes it and ignores the update flags.
        if (position >= 0 && position < tabs.size()) mark(position);
    }

    private void mark(int position) {
        selected = position;
        for (Tab tab : tabs) {
            boolean on = tab.position == position;
            tab.view.setSelected(on);
            tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            tab.view.setAlpha(on ? 1f : 0.6f);
        }
    }
}
