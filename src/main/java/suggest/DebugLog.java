/*
 * Writes debug-level log lines under a tag made of a fixed prefix plus the caller's tag; logError
 * appends the exception's full stack trace, rendered to text by getStackTrace.
 */
package suggest;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class DebugLog {

    public static void logError(String tag, String message, Exception e) {
        Log.d("pakplagetypelog_" + tag, message + ": " + getStackTrace(e));
    }

    public static void logDebug(String tag, String message) {
        Log.d("pakplagetypelog_" + tag, message);
    }

    public static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }
}
