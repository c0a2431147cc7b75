package com.melsavik.Malayalamkeyboard;

import adapter.ThemeAdapter;
import ads.BannerAdLoader;
import model.ThemeItem;
import util.PrefsHelper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Grid screen listing the built-in keyboard themes; the entry matching the saved theme index is
 * marked selected.
 */
public class ThemesAct extends base.BaseActivity {

    // Static SharedPreferences fetched from PreferenceManager.getDefaultSharedPreferences
    public static SharedPreferences defaultPrefs;

    // Static flag indicating whether Malayalam is the selected language
    public static boolean themeSelected;

    // Theme items shown in the grid
    public ArrayList list = new ArrayList();

    // Drawable resource IDs of the built-in themes
    public final int[] mDefaultThemes = {
            res.DrawableRes.theme_1,
            res.DrawableRes.theme_2,
            res.DrawableRes.theme_3,
            res.DrawableRes.theme_4,
            res.DrawableRes.theme_5,
            res.DrawableRes.theme_6,
            res.DrawableRes.theme_7,
            res.DrawableRes.theme_8,
            res.DrawableRes.theme_9,
            res.DrawableRes.theme_10,
            res.DrawableRes.theme_11,
            res.DrawableRes.theme_12,
            res.DrawableRes.theme_13,
            res.DrawableRes.theme_14
    };

    /**
     * Same default preferences object as defaultPrefs; used here for the language flag and the
     * adapter's starting index.
     */
    public SharedPreferences prefs;
    /**
     * Index into mDefaultThemes; a stored value outside 0..13 leaves no item marked selected.
     */
    public int selectedThemeIndex;

    public TextView themeTitle;

    private void showBanner() {
        new BannerAdLoader(this)
                .loadBanner(findViewById(res.Id.banner_container));
    }

    // RecyclerView and supporting members
    public RecyclerView themeRecycler;
    public GridLayoutManager gridLayoutManager;
    public ImageView back;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No title bar, full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must run before setContentView, as must requestWindowFeature above, or the window
        // features cannot be applied.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(res.Layout.activity_themes);

        // Store default SharedPreferences globally
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Read the Malayalam language flag
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Stays false until the language screen has stored a value, so the English title is kept
        // by default.
        themeSelected = prefs.getBoolean(getResources().getString(res.StringRes.pref_malayalam), false);

        // Back button functionality
        back = findViewById(res.Id.back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Show the Malayalam title when Malayalam is selected
        themeTitle = findViewById(res.Id.title_text);
        // No else branch: the layout's own title text is kept when Malayalam is off.
        if (themeSelected) {
            themeTitle.setText(getResources().getString(res.StringRes.themes_title_malayalam));
        }
        showBanner();
        // Load selected theme index
        selectedThemeIndex = PrefsHelper.getInstance().getInt(
                getResources().getString(res.StringRes.pref_theme_index),
                0,
                getApplicationContext()
        );

        // Prepare theme list
        for (int resId = 0; resId < mDefaultThemes.length; resId++) {
            // One item per drawable, in array order, so list position equals the stored theme
            // index.
            ThemeItem theme = new ThemeItem();
            theme.setImage(mDefaultThemes[resId]);
            // At most one item is marked, since only one position can equal selectedThemeIndex.
            theme.setSelected(resId == selectedThemeIndex);
            list.add(theme);
        }

        // Initialize adapter
        ThemeAdapter themeAdapter = new ThemeAdapter(
                getApplicationContext(),
                list,
                this,
                prefs.getInt(getResources().getString(res.StringRes.pref_theme_index), 0)
        );

        // Setup RecyclerView
        themeRecycler = findViewById(res.Id.themes_recycler);
        // Two columns, so the fourteen themes fill seven rows.
        gridLayoutManager = new GridLayoutManager(this, 2);
        themeRecycler.setLayoutManager(gridLayoutManager);
        themeRecycler.setAdapter(themeAdapter);
    }
}
