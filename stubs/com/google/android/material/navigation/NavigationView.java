// Stand-in for Material NavigationView, written from this app's calls: lists the items of its
// app:menu and reports taps.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends ScrollView {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        setClickable(true);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        int menu = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++)
            if (attrs.getAttributeName(i).equals("menu")) menu = attrs.getAttributeResourceValue(i, 0);
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(menu);
        Menu items = popup.getMenu();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        // Each menu item becomes a plain black text row with only its title, whereas Material's
        // NavigationView also shows item icons, a header layout and the checked item.
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            TextView v = new TextView(context);
            v.setText(item.getTitle());
            v.setTextSize(16);
            v.setTextColor(Color.BLACK);
            v.setPadding(pad, pad, pad, pad);
            v.setOnClickListener(x -> listener.onNavigationItemSelected(item));
            list.addView(v);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }
}
