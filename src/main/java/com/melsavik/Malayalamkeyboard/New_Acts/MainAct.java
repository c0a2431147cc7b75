/*
 * Runs the keyboard app's home screen: a two-step setup checklist (enable the input method, then
 * make it the default), buttons for themes, settings and a test screen, a navigation drawer, a
 * banner, and an in-app update check. onCreate applies the saved language to the resources before
 * inflating the layout, wires the views, loads the animations and queries for an update. onResume
 * recomputes keyboardEnabled and keyboardSelected from InputMethodManager and the secure
 * default-input setting, and animates whichever step is still pending. Those two flags are shared
 * by onResume, onClick and the delayed focus check, and they gate the select and test buttons. The
 * first-run answer from hasRunBefore decides whether an interstitial comes before settings, themes
 * or the test screen opens.
 */
package com.melsavik.Malayalamkeyboard.New_Acts;

import suggest.AnimRes;
import suggest.DrawableRes;
import suggest.Id;
import suggest.Layout;
import suggest.MenuRes;
import suggest.StringRes;
import suggest.ThemeRes;

import ads.AdPreferences;
import ads.BannerAdLoader;
import ads.InterstitialAdManager;

import permission.PermissionState;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.melsavik.Malayalamkeyboard.HelpAct;
import com.melsavik.Malayalamkeyboard.SettingsAct;
import com.melsavik.Malayalamkeyboard.ThemesAct;

import java.util.Locale;

public class MainAct extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener {

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ImageView enableIcon, selectIcon, menuButton;
    public LinearLayout enableStep, selectStep,
            themesButton, settingsButton, testButton;
    public SharedPreferences preferences;
    /**
     * isMalayalam picks between the Malayalam and English toast strings. keyboardEnabled and
     * keyboardSelected are written by onResume, onClick and checkKeyboardAndPrompt.
     */
    public boolean isMalayalam, keyboardEnabled, keyboardSelected;
    public AnimationHolder animations;
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    /**
     * Starts at 1. The first themes tap after the first run sets it to 2 and writes the
     * "themeadap" counter as 3, so that write happens once per activity instance.
     */
    public int themeClicks = 1;
    /**
     * Static accessor that the anonymous update listeners in onCreate and onResume use to reach
     * this instance's update manager.
     */
    public static com.google.android.play.core.appupdate.AppUpdateManager getAppUpdateManager(MainAct mainAct) {
        return mainAct.appUpdateManager;
    }
    private void loadBanner() {
        // Called from onCreate after setContentView, so the banner container in activity_main
        // exists when the loader fills it.
        new BannerAdLoader(this).loadBanner(findViewById(Id.banner_container));
    }
    public final void openPrivacyPolicy() {
        String url = "https://developer-site.example/privacy_policy.html";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    public void showExitDialog() {
        // The dialog has no title bar and is built from the exit_dialog layout. "No" only
        // dismisses it, while "yes" also closes the activity.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        final View viewInf = inflater.inflate(Layout.exit_dialog, null, false);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.setContentView(viewInf);
        Window window = dialog.getWindow();
        // The dialog is full width and only as tall as its content. The transparent window
        // background lets the layout's own background be the visible shape.
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        viewInf.findViewById(Id.exit_no).setOnClickListener(v -> {
            dialog.dismiss();
        });
        viewInf.findViewById(Id.exit_yes).setOnClickListener(v -> {
            // The dialog is dismissed before finish so its window does not outlive the activity
            // that owns it.
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    public final void initViews() {
        // This must run after setContentView(activity_main), because every lookup here reads that
        // layout.
        menuButton = findViewById(Id.menu_button);
        enableIcon = findViewById(Id.enable_icon);
        selectIcon = findViewById(Id.select_icon);
        selectStep = findViewById(Id.select_step);
        enableStep = findViewById(Id.enable_step);
        themesButton = findViewById(Id.themes_button);
        settingsButton = findViewById(Id.settings_button);
        testButton = findViewById(Id.test_button);

        // All six views route to onClick, which branches on the view id. The help button below
        // uses its own lambda instead.
        enableStep.setOnClickListener(this);
        selectStep.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        themesButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        testButton.setOnClickListener(this);

        findViewById(Id.help_button)
                .setOnClickListener(v -> {
                    Intent intent = new Intent(MainAct.this, HelpAct.class);
                    startActivity(intent);
                });
    }
    /**
     * Returns true once the app has run before, and false on the first run.
     * The first call on a fresh install returns false and stores "RanBefore", so every later call
     * returns true. Callers show interstitials only when this is false.
     */
    public final boolean hasRunBefore() {
        SharedPreferences prefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        // Reads the same "MySharedPref"/"RanBefore" key as SplashAct.hasRunBefore, which only reads
        // it, so this method is the one that flips the flag.
        boolean ranBefore = prefs.getBoolean("RanBefore", false);

        if (!ranBefore) {
            // Save that the app has run once
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("RanBefore", true);
            editor.apply();
        }

        // Returns the value read before the write, so only the very first call on an install
        // returns false.
        return ranBefore;
    }
    public void checkKeyboardAndPrompt() {
        // This Handler is bound to the looper of the calling thread, which is the main thread when
        // onWindowFocusChanged calls it. The check runs 600 ms after focus is gained.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the positive case changes the UI here. A keyboard that is not the default
                // is left for onResume to mark as pending.
                if (isKeyboardDefault()) {
                    selectStep.clearAnimation();
                    selectIcon.setImageResource(DrawableRes.ic_step_done);
                    keyboardSelected = true;
                    // Permisson sets granted when audio access is held and denied on "Don't
                    // Allow". After either path, later focus gains stop relaunching it.
                    if (!PermissionState.granted && !PermissionState.denied) {
                        Intent intent = new Intent(MainAct.this, Permisson.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        }, 600);
    }
    /**
     * A missing or malformed setting parses to a null component, so this yields false.
     */
    public boolean isKeyboardDefault() {
        // The value is a flattened component string of the form "package/class".
        String defaultKeyboard = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD
        );

        ComponentName defaultComponent = ComponentName.unflattenFromString(String.valueOf(defaultKeyboard));

        // unflattenFromString expands a short "package/.Class" form into the full class name, so
        // both the short and full forms compare equal here.
        ComponentName myKeyboardComponent = new ComponentName(getApplicationContext(), "com.melsavik.Malayalamkeyboard.KeyboardService");
        return myKeyboardComponent.equals(defaultComponent);
    }

    /**
     * Takes a boolean so it can be passed as the completion callback to
     * InterstitialAdManager.showInterstitial. The settings extra is always set to true.
     */
    public final void openSettings(boolean adShown) {
        Intent intent = new Intent(this, SettingsAct.class);
        intent.putExtra(getResources().getString(StringRes.settings_extra_key), true);
        startActivity(intent);
    }

    public final void openThemes(boolean adShown) {
        startActivity(new Intent(this, ThemesAct.class));
    }

    public final void openTestKeyboard(boolean adShown) {
        startActivity(new Intent(this, TestKeyboard.class));
    }
    public final void restartActivity() {
        // The flag is cleared first so that onResume in the recreated instance does not restart
        // again in a loop.
        SettingsAct.languageChanged = false;
        Intent intent = getIntent();
        finish();
        // The instance reuses the intent that launched it, with no transition animation, so the
        // restart looks like an in-place redraw.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    public void setAppLocale(String localeCode) {
        // Only this activity's Resources configuration is changed, not Locale.getDefault. It must
        // run before setContentView so that inflated strings use the new language.
        Locale locale = new Locale(localeCode);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 222 is the request code passed to startUpdateFlowForResult in onCreate and onResume. A
        // cancelled or failed update is only logged.
        if (requestCode == 222) {
            if (resultCode != RESULT_OK) {
                Log.e("TAG", "Update flow failed! Result code: " + resultCode);
            }
        }
    }
    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(Id.drawer_layout);
        // The first back press closes an open start-side drawer. A back press with the drawer
        // closed asks to exit through the dialog.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        if (v.getId() == Id.enable_step) {
            InputMethodManager methodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            // This is a substring match on the string form of the enabled-input-method list. Any
            // entry that mentions this package name counts as enabled.
            String enabledMethods = methodManager.getEnabledInputMethodList().toString();
            if (!enabledMethods.contains(getPackageName())) {
                startActivity(new Intent(this, Loading_gif_enable.class));
            } else {
                if (isMalayalam)
                    Toast.makeText(this, StringRes.keyboard_enabled_ml, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, StringRes.keyboard_enabled_en, Toast.LENGTH_SHORT).show();
                keyboardEnabled = true;
            }
        }
        else if (v.getId() == Id.select_step) {
            // The select step does nothing useful until step one is met. On Android 12 (S) and
            // later the system picker opens directly, and earlier versions go through
            // Loading_gif_select.
            if (keyboardEnabled) {

                if (!isKeyboardDefault()) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
                                .showInputMethodPicker();
                    else
                        startActivity(new Intent(this, Loading_gif_select.class));
                }
                else {
                    if (isMalayalam)
                        Toast.makeText(this, StringRes.keyboard_selected_ml, Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(this, StringRes.keyboard_selected_en, Toast.LENGTH_SHORT).show();
                    keyboardSelected = true;
                }
            } else {
                if (isMalayalam)
                    Toast.makeText(this, StringRes.enable_first_ml, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, StringRes.enable_first_en, Toast.LENGTH_SHORT).show();
            }
        }
        else if (v.getId() == Id.menu_button) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
        else if (v.getId() == Id.settings_button) {
            // hasRunBefore flips the flag on a fresh install, so it is read once for the log and the check.
            boolean ranBefore = hasRunBefore();
            Log.d("InterstitialAd", "isfirst time:" + ranBefore);
            // hasRunBefore writes the flag on its first call, so whichever of the settings, themes
            // or test buttons is tapped first gets the interstitial, and every later tap opens
            // directly.
            if (!ranBefore) {
                // The ad manager calls openSettings back with its boolean, so the screen opens
                // after the ad.
                InterstitialAdManager.getInstance().showInterstitial(this, this::openSettings);
            } else {
                openSettings(false);
            }
        } else if (v.getId() == Id.themes_button) {
            if (!hasRunBefore()) {
                InterstitialAdManager.getInstance().showInterstitial(this, this::openThemes);
            } else {
                // Example: the first themes tap on a later run sees 1, stores "themeadap" as 3,
                // sets 2, then opens. The next taps go straight to the else branch.
                if (themeClicks == 1) {
                    themeClicks = 2;
                    AdPreferences.getInstance(this).setCounter("themeadap", 3);
                    openThemes(false);

                } else {
                    openThemes(false);
                }
            }
        } else if (v.getId() == Id.test_button) {
            // The test screen needs both setup steps. Either flag being false shows the "set up
            // first" toast instead.
            if (keyboardSelected && keyboardEnabled) {
                if (!hasRunBefore()) {
                    InterstitialAdManager.getInstance().showInterstitial(this, this::openTestKeyboard);
                } else {
                    openTestKeyboard(false);
                }
            } else {
                if (isMalayalam)
                    Toast.makeText(this, StringRes.setup_first_ml, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, StringRes.setup_first_en, Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, and the title feature is requested before
        // setContentView, because window features cannot be requested once content has been added.
        setTheme(ThemeRes.app_theme);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The key comes from string resources and defaults to false, so a user who never chose a
        // language gets English.
        isMalayalam = preferences.getBoolean(getResources().getString(StringRes.malayalam_pref_key), false);
        if (isMalayalam){
            setAppLocale("ml");
        }
        else  {
            setAppLocale("en");
        }
        setContentView(Layout.activity_main);
        initViews();
        // The animations are loaded here because onResume, which always follows onCreate, starts
        // the attention animation on a pending step.
        animations = new AnimationHolder();
        animations.fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.fade_in);
        animations.attention = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.attention);
        loadBanner();
        drawerLayout = findViewById(Id.drawer_layout);
        navigationView = findViewById(Id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        // When an update is available and immediate mode is allowed, the blocking update flow
        // starts with request code 222.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            getAppUpdateManager(MainAct.this).startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainAct.this, 222);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The options action is consumed with no further handling. Other items fall through to the
        // superclass.
        if (id == Id.options_action) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The language screen raises SettingsAct.languageChanged so this screen is rebuilt.
        if (SettingsAct.languageChanged)
            restartActivity();
        // Both steps are first marked done. The checks below then undo whichever is not met.
        try {
            enableIcon.setImageResource(DrawableRes.ic_step_done);
            enableStep.clearAnimation();
            keyboardEnabled = true;
        } catch (Exception e) {
        }
        try {
            selectIcon.setImageResource(DrawableRes.ic_step_done);
            selectStep.clearAnimation();
            keyboardSelected = true;
        } catch (Exception e) {
        }
        InputMethodManager methodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        String enabledMethods = methodManager.getEnabledInputMethodList().toString();

        // Not enabled: both icons go back to pending, the enable step pulses and keyboardEnabled
        // is false. Enabled but not default: only the select step is pending and pulses, and
        // keyboardSelected is false.
        if (!enabledMethods.contains(getPackageName())) {
            enableStep.startAnimation(animations.attention);
            enableIcon.setImageResource(DrawableRes.ic_step_pending);
            keyboardEnabled = false;
            selectIcon.setImageResource(DrawableRes.ic_step_pending);
        } else if(!isKeyboardDefault()){
            selectIcon.setImageResource(DrawableRes.ic_step_pending);
            selectStep.startAnimation(animations.attention);
            keyboardSelected = false;
        }

        // This resumes an immediate update that was started earlier and is still marked in
        // progress, for example when the user returns mid-update, using the same request code 222.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        getAppUpdateManager(MainAct.this).startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainAct.this, 222);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus gain schedules the delayed default check. This catches returns from windows
        // that take focus without pausing the activity, such as the input method picker.
        if (hasFocus) {
            checkKeyboardAndPrompt();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == Id.nav_help) {
            startActivity(new Intent(this, HelpAct.class));

        } else if (menuItem.getItemId() == Id.nav_privacy_policy) {
            openPrivacyPolicy();
        } else if (menuItem.getItemId() == Id.nav_language) {
            startActivity(new Intent(this, Language_selecter.class));

        } else if (menuItem.getItemId() == Id.nav_settings) {
            // The drawer's settings entry sends the same extra as openSettings but never shows an
            // interstitial.
            Intent intent = new Intent(this, SettingsAct.class);
            intent.putExtra(getResources().getString(StringRes.settings_extra_key), true);
            startActivity(intent);

        } else if (menuItem.getItemId() == Id.nav_share) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(StringRes.app_name) + " App");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=" +
                        "com.melsavik.english.malayalam.language.keyboard.typing" + "\n\n");
                // The chooser lets the user pick the sharing app. Any exception while building or
                // starting it is caught and ignored.
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {
                e.toString();
            }
        }
        else if (menuItem.getItemId() == Id.nav_rate) {
            String appPackageName = getPackageName();
            // The store app's market scheme is tried first. If no app handles it, the same listing
            // opens as a web address.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" +
                                appPackageName)));
            }
        } else if (menuItem.getItemId() == Id.nav_more_apps) {
            // The publisher search uses the same market-first, web-fallback pattern as the rate
            // entry.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Example+Developer")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        }
        // After any item, whichever drawer side is open is closed. Returning true marks the item
        // as handled.
        final DrawerLayout drawer = findViewById(Id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        }
        return true;
    }

    /**
     * An inner class holding the animations loaded in onCreate. The attention animation pulses the
     * pending setup step in onResume.
     */
    public class AnimationHolder {
        public Animation fadeIn, attention;
    }

}
