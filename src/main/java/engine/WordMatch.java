package engine;

/**
 * Gives a dictionary completion the capitals the user typed: the candidate starts with the typed
 * word in lower case, so the typed part is kept as typed and the rest is taken from the candidate.
 */
public final class WordMatch {

    /**
     * Example: typed "Hel" and candidate "hello" give "Hello".
     */
    public static String match(String typed, String candidate) {
        // A candidate shorter than the typed word is returned unchanged.
        if (candidate.length() < typed.length()) {
            return candidate;
        }
        return typed + candidate.substring(typed.length());
    }
}
