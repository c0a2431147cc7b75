/*
 * Shows the built-in keyboard themes as a two-column grid, with one ThemeItem per drawable in
 * mDefaultThemes and the stored theme index marked as selected. onCreate reads the Malayalam flag
 * to choose the title text and loads a banner. It then reads the index through PrefsHelper to
 * build the items and passes an index read from the default preferences to ThemeAdapter. Each time
 * it is created, it also publishes the default preferences and the language flag in static fields.
 */
package com.melsavik.Malayalamkeyboard;

import adapter.ThemeAdapter;
import ads.BannerAdLoader;
import model.ThemeItem;
import prefs.PrefsHelper;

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
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ThemesAct extends AppCompatActivity {

    // Static SharedPreferences fetched from PreferenceManager.getDefaultSharedPreferences
    public static SharedPreferences defaultPrefs;

    // Static flag indicating whether Malayalam is the selected language
    public static boolean isMalayalam;

    // Theme items shown in the grid
    public ArrayList list = new ArrayList();

    // Drawable resource IDs of the built-in themes
    public final int[] mDefaultThemes = {
            suggest.DrawableRes.theme_1,
            suggest.DrawableRes.theme_2,
            suggest.DrawableRes.theme_3,
            suggest.DrawableRes.theme_4,
            suggest.DrawableRes.theme_5,
            suggest.DrawableRes.theme_6,
            suggest.DrawableRes.theme_7,
            suggest.DrawableRes.theme_8,
            suggest.DrawableRes.theme_9,
            suggest.DrawableRes.theme_10,
            suggest.DrawableRes.theme_11,
            suggest.DrawableRes.theme_12,
            suggest.DrawableRes.theme_13,
            suggest.DrawableRes.theme_14
    };

    /**
     * The same default SharedPreferences as defaultPrefs, fetched again; ThemeAdapter's starting
     * index is read from it.
     */
    public SharedPreferences prefs;
    /**
     * Position in mDefaultThemes of the current theme, defaulting to 0 (theme_1); a stored value
     * outside 0–13 leaves no item marked.
     */
    public int selectedThemeIndex;

    public TextView themeTitle;

    private void showBanner() {
        new BannerAdLoader(this)
                .loadBanner(findViewById(suggest.Id.banner_container));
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
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // setContentView comes after requestWindowFeature, which must be called before content is
        // added to the window.
        setContentView(suggest.Layout.activity_themes);

        // Store default SharedPreferences globally
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Read the Malayalam language flag
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Uses the same key and default as Language_selecter, so both screens read one flag; false
        // keeps the layout's own title text.
        isMalayalam = prefs.getBoolean(getResources().getString(suggest.StringRes.pref_malayalam), false);

        // Back button functionality
        back = findViewById(suggest.Id.back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Show the Malayalam title when Malayalam is selected
        themeTitle = findViewById(suggest.Id.title_text);
        if (isMalayalam) {
            themeTitle.setText(getResources().getString(suggest.StringRes.themes_title_malayalam));
        }
        // Runs after setContentView, since the loader is handed the banner_container view found in
        // this layout.
        showBanner();
        // Load selected theme index
        selectedThemeIndex = PrefsHelper.get().getInt(
                getResources().getString(suggest.StringRes.pref_theme_index),
                0,
                getApplicationContext()
        );

        // Prepare theme list
        for (int index = 0; index < mDefaultThemes.length; index++) {
            // For example, a stored index of 3 marks theme_4 as selected and leaves the other 13
            // items unselected.
            ThemeItem theme = new ThemeItem();
            theme.setImage(mDefaultThemes[index]);
            theme.setSelected(index == selectedThemeIndex);
            list.add(theme);
        }

        // Initialize adapter
        ThemeAdapter themeAdapter = new ThemeAdapter(
                getApplicationContext(),
                list,
                this,
                prefs.getInt(getResources().getString(suggest.StringRes.pref_theme_index), 0)
        );

        // Setup RecyclerView
        themeRecycler = findViewById(suggest.Id.themes_recycler);
        // Two columns, so the 14 themes fill 7 rows.
        gridLayoutManager = new GridLayoutManager(this, 2);
        themeRecycler.setLayoutManager(gridLayoutManager);
        themeRecycler.setAdapter(themeAdapter);
    }
}
