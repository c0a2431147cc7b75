package com.melsavik.Malayalamkeyboard;

import suggest.Id;
import suggest.Xml;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Legacy settings screen that shows the XML preferences in a fragment and also handles theme
 * button clicks.
 */
public class PreferenceActivity extends android.preference.PreferenceActivity implements View.OnClickListener{
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	
    public Dialog themeDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Display the fragment as the main content.
		getFragmentManager().beginTransaction()
				.replace(android.R.id.content, new SettingsFragment())
				.commit();
		// The editor is created once and reused by every click, so each click only adds to the
		// same pending edit set.
		prefs = PreferenceManager.getDefaultSharedPreferences(PreferenceActivity.this);
		prefsEditor = prefs.edit();
		

	}

	/**
	 * This fragment shows the preferences from the XML resource.
	 */
	public static class SettingsFragment extends PreferenceFragment {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Load the preferences from an XML resource
			addPreferencesFromResource(Xml.preferences);
			Log.e("kk", "onCreate");
			
		}

	}

	/**
	 * Each theme button writes its index under the literal key "theme". An unmatched view id still
	 * commits and shows the toast. themeDialog is never assigned here, so it is dismissed only when
	 * set.
	 */
	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == Id.theme_0) {
				prefsEditor.putInt("theme", 0);
			} else if (v.getId() == Id.theme_1) {
				prefsEditor.putInt("theme", 1);
			} else if (v.getId() == Id.theme_2) {
				prefsEditor.putInt("theme", 2);
			} else if (v.getId() == Id.theme_3) {
				prefsEditor.putInt("theme", 3);
			} else if (v.getId() == Id.theme_4) {
				prefsEditor.putInt("theme", 4);
			} else if (v.getId() == Id.theme_5) {
				prefsEditor.putInt("theme", 5);
			} else if (v.getId() == Id.theme_6) {
				prefsEditor.putInt("theme", 6);
			} else if (v.getId() == Id.theme_7) {
				prefsEditor.putInt("theme", 7);
			} else if (v.getId() == Id.theme_8) {
				prefsEditor.putInt("theme", 8);
			}

			prefsEditor.commit();
			Toast.makeText(this, "Theme is changed", Toast.LENGTH_SHORT).show();

			if (themeDialog != null) {
				themeDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
}
