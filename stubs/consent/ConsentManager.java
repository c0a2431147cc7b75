// Stand-in for the ad-consent service, written from this app's calls (SplashAct): consent is never required.
package consent;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentManager {
    public static void request(Activity activity, Function1<ConsentStatus, Unit> onResult) {
        onResult.invoke(ConsentStatus.NOT_REQUIRED);
    }
}
