// Stand-in for the AndroidX context helpers, written from this app's calls.
package H;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
