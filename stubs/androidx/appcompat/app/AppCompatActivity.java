// Stand-in for the AppCompat activity base, written from this app's calls.
package androidx.appcompat.app;

/**
 * Extends Activity directly; the AndroidX class extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
