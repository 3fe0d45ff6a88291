// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView: a bar of clickable items built from the app:menu resource.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new android.view.MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            cell.addView(icon);
            cell.addView(title);
            cell.setOnClickListener(v -> {
                if (listener == null || listener.onNavigationItemSelected(item)) setSelectedItemId(item.getItemId());
            });
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (menu.size() > 0) setSelectedItemId(menu.getItem(0).getItemId());
    }

    public Menu getMenu() {
        return menu;
    }

    public void setItemIconTintList(ColorStateList tint) {
        for (int i = 0; i < getChildCount(); i++) ((ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0)).setImageTintList(tint);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Checks the item with this id and shows it as selected, without telling the listener. */
    public void setSelectedItemId(int itemId) {
        // Material's setSelectedItemId acts like a tap and does tell the listener; this one only
        // marks the item.
        for (int i = 0; i < menu.size(); i++) {
            boolean on = menu.getItem(i).getItemId() == itemId;
            menu.getItem(i).setCheckable(true).setChecked(on);
            getChildAt(i).setSelected(on);
            // Unselected items are dimmed by alpha here, where Material colours them from its tint
            // lists.
            getChildAt(i).setAlpha(on ? 1f : 0.6f);
        }
    }
}
