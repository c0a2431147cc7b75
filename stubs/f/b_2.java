// Stand-in for the AppCompat activity base, written from this app's calls.
package f;

public class b_2 extends android.app.Activity {
}
