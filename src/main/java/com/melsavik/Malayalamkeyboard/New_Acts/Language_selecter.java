/*
 * Lets the user pick English or Malayalam for the app and stores the choice as a boolean
 * preference. onCreate reads the stored flag, applies the matching locale and highlights the
 * matching box. Taps on either box change only the highlight and the in-memory malSelected field.
 * Pressing Continue reads that field, applies its locale, commits it to preferences and leaves,
 * either opening MainAct or simply finishing, depending on an intent extra. Back is intercepted
 * with a toast, so Continue is the only exit the code offers.
 */
package com.melsavik.Malayalamkeyboard.New_Acts;

import ads.BannerAdLoader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melsavik.Malayalamkeyboard.SettingsAct;

import java.util.Locale;

public class Language_selecter extends AppCompatActivity {

    // SharedPreferences and its editor
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    // UI elements
    public RelativeLayout rootLayout;
    public LinearLayout contentLayout;
    public Button continueBtn;
    public LinearLayout malayalamBox, englishBox;
    public ImageView engImg, malImg;
    public TextView englishLabel, malayalamLabel;

    // Flags and context
    public boolean openMainAfter = false;
    public Context context;
    /**
     * True when Malayalam is the current choice; set from preferences in onCreate, flipped by
     * highLightEng and highlightMal, and read by the Continue handler.
     */
    public boolean malSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(suggest.Layout.activity_language_selecter);

        // Initialize root layout
        rootLayout = findViewById(suggest.Id.root_layout);

        // Read extra boolean to decide next screen
        Bundle extras = getIntent().getExtras();
        // Without extras, extras is null and this call throws; the catch turns that into false,
        // and a missing key also gives false through getBoolean's default.
        try {
            openMainAfter = extras.getBoolean(
                    getResources().getString(suggest.StringRes.extra_open_main)
            );
        } catch (Exception e) {
            openMainAfter = false;
        }

        // SharedPreferences init
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false, so a first launch with nothing stored starts on English.
        malSelected = prefs.getBoolean(
                getResources().getString(suggest.StringRes.pref_malayalam),
                false
        );
        prefsEditor = prefs.edit();
        contentLayout = findViewById(suggest.Id.content_layout);

        context = this;

        englishBox = findViewById(suggest.Id.english_box);
        engImg = findViewById(suggest.Id.english_check);

        // Malayalam view
        malImg = findViewById(suggest.Id.malayalam_check);
        malayalamBox = findViewById(suggest.Id.malayalam_box);

        // Text labels
        englishLabel = findViewById(suggest.Id.english_label);
        malayalamLabel = findViewById(suggest.Id.malayalam_label);

        contentLayout = findViewById(suggest.Id.content_layout);

        // Persist current selection
        prefsEditor.putBoolean(
                getResources().getString(suggest.StringRes.pref_malayalam),
                malSelected
        );
        // Writes back the value just read, so after this synchronous commit the key is stored
        // explicitly even on a first launch.
        prefsEditor.commit();

        // Continue button
        continueBtn = findViewById(suggest.Id.continue_button);

        // Apply locale based on saved preference
        if (malSelected) {
            setLocale("ml");
            // Highlighting runs only after all six views it touches (both boxes, both labels, both
            // check images) have been looked up.
            highlightMal();
        } else {
            setLocale("en");
            highLightEng();
        }
        new BannerAdLoader(this)
                .loadBanner(findViewById(suggest.Id.banner_container));
        // Continue button listener
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both static flags on SettingsAct are set on every Continue press, whichever
                // language is chosen.
                SettingsAct.languageChanged = true;
                SettingsAct.flagOne = true;
                if (openMainAfter) {
                    Intent intent = new Intent(
                            Language_selecter.this,
                            MainAct.class
                    );
                    // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition when MainAct opens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

                // finish() only schedules the activity's end, so the code below still runs; for
                // example, tapping the Malayalam box and then Continue applies "ml" and commits
                // true.
                if (malSelected) {
                    setLocale("ml");
                    prefsEditor.putBoolean(
                            getResources().getString(suggest.StringRes.pref_malayalam),
                            true
                    );
                    prefsEditor.commit();
                } else {
                    setLocale("en");
                    prefsEditor.putBoolean(
                            getResources().getString(suggest.StringRes.pref_malayalam),
                            false
                    );
                    prefsEditor.commit();
                }
            }
        });

        // Malayalam selection
        malayalamBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightMal();
            }
        });

        // English selection
        englishBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highLightEng();
            }
        });
    }

    /**
     * Builds a Locale from a language code such as "ml" or "en", sets it on the Resources
     * configuration and applies it with the current display metrics. Strings looked up through
     * these Resources afterwards use that locale, while views already inflated keep their text.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onBackPressed() {
        // There is no call to super, so back never closes this screen and only shows the toast.
        Toast.makeText(
                this,
                getString(suggest.StringRes.back_press_toast),
                Toast.LENGTH_SHORT
        ).show();
    }
    /**
     * Marks English as chosen by swapping box backgrounds, label colours and check images, then
     * clears malSelected; nothing is saved until Continue.
     */
    private void highLightEng() {
        malayalamBox.setBackground(getResources().getDrawable(suggest.DrawableRes.box_unselected));
        englishLabel.setTextColor(getResources().getColor(suggest.ColorRes.text_selected));
        malayalamLabel.setTextColor(getResources().getColor(suggest.ColorRes.text_unselected));
        malImg.setImageResource(suggest.DrawableRes.check_unselected);
        englishBox.setBackground(getResources().getDrawable(suggest.DrawableRes.box_selected));
        engImg.setImageResource(suggest.DrawableRes.check_selected);
        malSelected = false;
    }
    /**
     * Does the same for Malayalam as highLightEng does for English, ending with malSelected set to
     * true.
     */
    private void highlightMal() {
        englishBox.setBackground(getResources().getDrawable(suggest.DrawableRes.box_unselected));
        englishLabel.setTextColor(getResources().getColor(suggest.ColorRes.text_unselected));
        malayalamLabel.setTextColor(getResources().getColor(suggest.ColorRes.text_selected));
        malImg.setImageResource(suggest.DrawableRes.check_selected);
        engImg.setImageResource(suggest.DrawableRes.check_unselected);
        malayalamBox.setBackground(getResources().getDrawable(suggest.DrawableRes.box_selected));
        malSelected = true;
    }
}
