/*
 * Wraps one private SharedPreferences file, named by the app_id string resource, holding two ad
 * flags, a user-action threshold and counters under caller-chosen keys. The store is a static
 * field shared by every instance and is opened by the first construction or the first getInstance
 * call. Getters return fixed defaults (false, 1 or 2) until a setter writes the key.
 */
package ads;

import suggest.StringRes;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    /**
     * Created lazily by getInstance; calling the constructor directly fills preferences but leaves
     * this field unset.
     */
    public static AdPreferences instance;
    public static SharedPreferences preferences;

    public AdPreferences(Context context) {
        // Only the first construction opens the file, so later contexts reuse the store already
        // held.
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getString(StringRes.app_id), Context.MODE_PRIVATE);
        }
    }

    public static AdPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AdPreferences(context);
            preferences = context.getSharedPreferences(context.getString(StringRes.app_id), Context.MODE_PRIVATE);
        }
        return instance;
    }

    public boolean isAppPurchased() {
        return preferences.getBoolean("setAppPurchased", false);
    }

    public int getCounter(String key) {
        // An unwritten counter reads as 1, which with the default threshold of 2 lets the first
        // capped request count up instead of showing an ad.
        return preferences.getInt(key, 1);
    }

    public boolean isBannerAdEnabled() {
        return preferences.getBoolean("getIsBannerAd", false);
    }

    public boolean isShowAdEnabled() {
        return preferences.getBoolean("getIsShowAd", false);
    }

    public int getUserActionThreshold() {
        return preferences.getInt("setUserActionFirebaseCounter", 2);
    }

    public void setInterstitialCounter(int counter) {
        // No getter in this class reads this key back.
        preferences.edit().putInt("setFirebaseNumberOfInterstitialAdsCounter", counter).apply();
    }

    public void setCounter(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setBannerAdEnabled(boolean isEnabled) {
        preferences.edit().putBoolean("getIsBannerAd",isEnabled).apply();
    }
    public void setShowAdEnabled(boolean isEnabled) {
        preferences.edit().putBoolean("getIsShowAd",isEnabled).apply();
    }
    public void setUserActionThreshold(int value) {
        preferences.edit().putInt("setUserActionFirebaseCounter",value).apply();
    }

}
