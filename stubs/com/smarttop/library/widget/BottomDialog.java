// Stand-in for the smarttop address picker: com.smarttop.library.widget.BottomDialog.
// Written for this project from its callers; only the members the app calls.
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog at the bottom of the screen that picks a region level by level: province, city, county,
 * then street where the county has streets. A row of tabs shows what was picked so far (tap one to
 * pick that level again); picking a region with nothing below it reports the whole choice to the
 * listener. The dialog keeps its state when shown again.
 */
public class BottomDialog extends Dialog {

    private static final String HINT = "请选择";
    private static final int MAX_LEVELS = 4;

    private OnAddressSelectedListener listener;
    private final LinearLayout tabs;
    private final ArrayAdapter<String> listAdapter;
    /** Picked {code, name} per level; null past the picked depth. */
    private final String[][] picked = new String[MAX_LEVELS][];
    private List<String[]> options = new ArrayList<>();
    private int level;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabs.setPadding(pad, pad, pad, pad);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(listAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(options.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /** Picks a region at the current level; goes one level down, or reports when it is the last. */
    private void pick(String[] region) {
        picked[level] = region;
        for (int i = level + 1; i < MAX_LEVELS; i++) {
            picked[i] = null;
        }
        if (level + 1 < MAX_LEVELS && !Regions.children(region[0]).isEmpty()) {
            showLevel(level + 1);
            return;
        }
        showLevel(level);
        report();
    }

    /** Lists the choices of a level and redraws the tabs. */
    private void showLevel(int newLevel) {
        level = newLevel;
        options = level == 0 ? Regions.provinces() : Regions.children(picked[level - 1][0]);
        listAdapter.clear();
        for (String[] row : options) {
            listAdapter.add(row[1]);
        }
        tabs.removeAllViews();
        for (int i = 0; i <= level; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(getContext());
            tab.setText(picked[i] != null ? picked[i][1] : HINT);
            tab.setTextColor(i == level ? Color.RED : Color.DKGRAY);
            tab.setPadding(0, 0, dp(16), 0);
            tab.setOnClickListener(v -> showLevel(tabLevel));
            tabs.addView(tab);
        }
    }

    /** Hands the picked levels to the listener; levels not picked are null. */
    private void report() {
        if (listener == null) {
            return;
        }
        Province province = null;
        City city = null;
        County county = null;
        Street street = null;
        if (picked[0] != null) {
            province = new Province();
            province.code = picked[0][0];
            province.name = picked[0][1];
        }
        if (picked[1] != null) {
            city = new City();
            city.code = picked[1][0];
            city.name = picked[1][1];
        }
        if (picked[2] != null) {
            county = new County();
            county.code = picked[2][0];
            county.name = picked[2][1];
        }
        if (picked[3] != null) {
            street = new Street();
            street.code = picked[3][0];
            street.name = picked[3][1];
        }
        listener.onAddressSelected(province, city, county, street);
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
