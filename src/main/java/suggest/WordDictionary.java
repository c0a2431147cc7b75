/*
 * Serves word completions from a TrieNode filled on a background AsyncTask from a UTF-8 word list,
 * one word per line. Until the task finishes, getCompletions searches an empty trie and finds
 * nothing. onPostExecute then swaps in the loaded trie on the main thread.
 */
package suggest;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;

public class WordDictionary {

    public static WordDictionary instance;

    public static void setDictionary(WordDictionary instance, TrieNode dictionary) {
        instance.dictionary = dictionary;
    }

    /**
     * Builds the instance on the first call; later calls ignore their stream and return the
     * existing one.
     */
    public static WordDictionary getInstance(InputStream wordStream) {

        if (instance == null) {
            instance = new WordDictionary(wordStream);
        }

        return instance;
    }

    public TrieNode dictionary;


    public WordDictionary(InputStream wordStream) {

        dictionary = new TrieNode();

        // The word list is loaded in the background; lookups use an empty trie until then
        new TrieLoadTask().execute(new InputStream[]{wordStream});
    }

    public Collection getCompletions(String wordStart) {

        return dictionary.findWords(wordStart);
    }

    public class TrieLoadTask extends AsyncTask {

        public TrieNode loadTrie(InputStream... param) {

            // try-with-resources closes the stream whether loading succeeds or fails.
            try (InputStream is = param[0]) {

                BufferedReader r = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String line;
                TrieNode trie = new TrieNode();

                while ((line = r.readLine()) != null) {
                    // Each line is trimmed, so spaces around a word are dropped.
                    trie.addWord(line.trim());
                }

                return trie;

            } catch (Exception e) {

                DebugLog.logError(getClass().getName(), "Cannot load auto-complete trie for English", e);

                // On any failure the error is logged, and an empty trie replaces the placeholder.
                return new TrieNode();
            }
        }

        public void onTrieLoaded(TrieNode trie) {
            setDictionary(WordDictionary.this, trie);
        }

        @Override
        public Object doInBackground(Object[] params) {
            // execute was given a new InputStream[], and AsyncTask passes that same array here, so
            // the cast holds.
            return loadTrie((InputStream[]) params);
        }

        @Override
        public void onPostExecute(Object result) {
            onTrieLoaded((TrieNode) result);
        }
    }

  
}
