/*
 * Builds a settings screen of switch rows that save typing preferences to the default shared
 * preferences. onCreate picks one of two layouts from a saved flag, binds the views, and only then
 * loads the stored values into the switches. A tap on a row flips its switch, and every switch
 * change goes through onCheckedChanged, which writes the matching preference key. Prediction and
 * auto-complete are linked there, so auto-complete can stay on only while prediction is on. The
 * activity also listens for preference changes to keep vibrateEnabled current.
 */
package com.melsavik.Malayalamkeyboard;

import suggest.Id;
import suggest.Layout;
import suggest.StringRes;

import ads.BannerAdLoader;

import androidx.appcompat.app.AppCompatActivity;

import util.ScrollViewUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.melsavik.Malayalamkeyboard.New_Acts.Language_selecter;

public class SettingsAct extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
	public ImageView backButton;

	public LinearLayout keyPreviewLayout;
	public LinearLayout languageLayout;
	public LinearLayout autoCompleteLayout;
	public LinearLayout soundLayout;
	public LinearLayout predictionLayout;
	public LinearLayout vibrateLayout;

	public static boolean languageChanged;
	public static boolean flagOne;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;

	public SwitchCompat keyPreviewSwitch;
	public SwitchCompat vibrateSwitch;
	public SwitchCompat soundSwitch;
	public SwitchCompat predictionSwitch;
	public SwitchCompat autoCompleteSwitch;

	/**
	 * Set only by readVibrateSetting on a preference change; until a change arrives, it stays
	 * false whatever is stored.
	 */
	public Boolean vibrateEnabled = false;
	public SharedPreferences defaultPrefs;
	/**
	 * Read once in onCreate. It chooses the layout, and also the toast text shown when
	 * auto-complete is tapped while prediction is off.
	 */
	public boolean useAltLayout;
	
	private void loadBanner() {
		new BannerAdLoader(this).loadBanner(findViewById(Id.banner_container));
	}

	/**
	 * Must run after bindViews, because the switches are dereferenced here. The defaults here have
	 * to match those used elsewhere, as in readVibrateSetting.
	 */
	public final void initPreferenceSwitches() {
		// prefs must be set before any setChecked call below. bindViews has already attached the
		// listener, and a state change calls onCheckedChanged, which uses prefs.edit().
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);

		boolean useVibrate = prefs.getBoolean("prefVibrate", false);
		vibrateSwitch.setChecked(useVibrate);

		boolean useKeyPreview = prefs.getBoolean("prefKeyPreview", true);
		keyPreviewSwitch.setChecked(useKeyPreview);

		boolean usePrediction = prefs.getBoolean("prefPrediction", true);
		predictionSwitch.setChecked(usePrediction);

		soundSwitch.setChecked(prefs.getBoolean("prefSound", true));

		// Prediction is restored before auto-complete, so a stored pair of prediction off and
		// auto-complete on is corrected on screen: the listener sees prediction off and unchecks
		// auto-complete.
		autoCompleteSwitch.setChecked(prefs.getBoolean("prefAutoComplate", false));
	}

	/**
	 * Every id looked up here has to exist in both settings layouts, because each result is used
	 * without a null check.
	 */
	public final void bindViews() {
		keyPreviewLayout = findViewById(Id.key_preview_layout);
		vibrateLayout = findViewById(Id.vibrate_layout);
		languageLayout = findViewById(Id.language_layout);
		predictionLayout = findViewById(Id.prediction_layout);
		soundLayout = findViewById(Id.sound_layout);
		autoCompleteLayout = findViewById(Id.auto_complete_layout);
		backButton = findViewById(Id.back_button);

		keyPreviewSwitch = findViewById(Id.key_preview_switch);
		vibrateSwitch = findViewById(Id.vibrate_switch);
		predictionSwitch = findViewById(Id.prediction_switch);
		soundSwitch = findViewById(Id.sound_switch);
		autoCompleteSwitch = findViewById(Id.auto_complete_switch);

		keyPreviewLayout.setOnClickListener(this);
		languageLayout.setOnClickListener(this);
		vibrateLayout.setOnClickListener(this);
		predictionLayout.setOnClickListener(this);
		soundLayout.setOnClickListener(this);
		autoCompleteLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);

		keyPreviewSwitch.setOnCheckedChangeListener(this);
		vibrateSwitch.setOnCheckedChangeListener(this);
		predictionSwitch.setOnCheckedChangeListener(this);
		soundSwitch.setOnCheckedChangeListener(this);
		autoCompleteSwitch.setOnCheckedChangeListener(this);
	}

	public final void readVibrateSetting(SharedPreferences prefs) {
		vibrateEnabled = prefs.getBoolean("prefVibrate", false);
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();
		// This runs only when a switch's checked state actually changes, either from a tap or from
		// setChecked in code.
		if (id == Id.vibrate_switch) {
			prefsEditor = prefs.edit();
			prefsEditor.putBoolean("prefVibrate", isChecked);
			prefsEditor.commit();
		} else if (id == Id.key_preview_switch) {
			prefsEditor = prefs.edit();
			prefsEditor.putBoolean("prefKeyPreview", isChecked);
			prefsEditor.commit();
		} else if (id == Id.prediction_switch) {
			if (!autoCompleteSwitch.isChecked()) {
				prefsEditor = prefs.edit();
				prefsEditor.putBoolean("prefPrediction", isChecked);
				prefsEditor.commit();

			} else {
				// When prediction changes while auto-complete is on, auto-complete is unchecked
				// and saved as false; unchecking it re-enters this method for the auto-complete
				// switch.
				prefsEditor = prefs.edit();
				prefsEditor.putBoolean("prefPrediction", isChecked);
				prefsEditor.commit();
				autoCompleteSwitch.setChecked(false);
				prefsEditor = prefs.edit();
				prefsEditor.putBoolean("prefAutoComplate", false);
				prefsEditor.commit();
			}

		} else if (id == Id.sound_switch) {
			prefsEditor = prefs.edit();
			prefsEditor.putBoolean("prefSound", isChecked);
			prefsEditor.commit();
		} else if (id == Id.auto_complete_switch) {
			// While prediction is off, any auto-complete change just forces the switch off and
			// saves nothing. The forced change re-enters here with false and changes nothing the
			// second time.
			if (!predictionSwitch.isChecked()) {
				autoCompleteSwitch.setChecked(false);
			} else {
				prefsEditor = prefs.edit();
				prefsEditor.putBoolean("prefAutoComplate", isChecked);
				prefsEditor.commit();
			}

		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		ScrollViewUtils.update(findViewById(Id.scroll_view));
		if (id == Id.key_preview_layout) {
			keyPreviewSwitch.setChecked(!keyPreviewSwitch.isChecked());
		} else if (id == Id.language_layout) {
			// Opening the language screen also finishes this activity, so it is not left on the
			// back stack.
			startActivity(new Intent(SettingsAct.this, Language_selecter.class));
			finish();
		} else if (id == Id.vibrate_layout) {
			vibrateSwitch.setChecked(!vibrateSwitch.isChecked());
		} else if (id == Id.prediction_layout) {
			if (!autoCompleteSwitch.isChecked()) {
				predictionSwitch.setChecked(!predictionSwitch.isChecked());
			} else {
				// With both on, flipping prediction off makes the listener clear auto-complete,
				// and the next line flips it back on. The listener then clears it again because
				// prediction is off, so both end off with prefAutoComplate saved false.
				predictionSwitch.setChecked(!predictionSwitch.isChecked());
				autoCompleteSwitch.setChecked(!autoCompleteSwitch.isChecked());
			}
		} else if (id == Id.sound_layout) {
			soundSwitch.setChecked(!soundSwitch.isChecked());
		} else if (id == Id.auto_complete_layout) {
			// Auto-complete needs prediction to be on
			if (!predictionSwitch.isChecked()) {
				// Only the message text differs between the layouts; no preference is written.
				if (useAltLayout) {
					Toast.makeText(this, StringRes.prediction_off_alt_message, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, StringRes.prediction_off_message, Toast.LENGTH_SHORT).show();
				}
			} else {
				autoCompleteSwitch.setChecked(!autoCompleteSwitch.isChecked());
			}
		} else if (id == Id.back_button) {
			onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both must be set before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The flag is read before setContentView, because it decides which layout is inflated.
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		useAltLayout = defaultPrefs.getBoolean(getResources().getString(StringRes.alt_layout_key), false);
		if (useAltLayout) {
			setContentView(Layout.activity_settings_alt);
		} else {
			setContentView(Layout.activity_settings);
		}
		// The banner needs the content view for banner_container. bindViews must come before
		// initPreferenceSwitches, which uses the bound switches.
		loadBanner();
		
		bindViews();
		initPreferenceSwitches();

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// This runs for every changed key, including the writes this activity makes itself.
		readVibrateSetting(prefs);
	}

}
