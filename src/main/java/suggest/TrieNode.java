/*
 * A prefix tree of words. Each node keeps its full prefix and a map of child nodes keyed by
 * character, and endOfWord marks where an added word ends. addWord creates any missing nodes along
 * a word's path, and findWords walks to the node for a prefix and collects every word below it
 * depth first.
 */
package suggest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TrieNode {

    public boolean endOfWord = false;
    public String prefix;
	/**
	 * Keys are boxed Character values; children are visited in HashMap order, so results come back
	 * unsorted.
	 */
	public final Map children;


	public TrieNode() {
        this(null);
    }

	public void addChild(char ch) {

        String childPrefix = prefix == null ? Character.toString(ch) : prefix + ch;

        children.put(ch, new TrieNode(childPrefix));
    }

	public Collection collectWords() {

		List suggestions = new ArrayList();

		if (endOfWord) {
			suggestions.add(prefix);
		}

		Iterator entryIterator = children.entrySet().iterator();
		while (entryIterator.hasNext()) {
            Map.Entry childNode = (Map.Entry) entryIterator.next();
			suggestions.addAll(((TrieNode) childNode.getValue()).collectWords());
		}

		return suggestions;
	}

	/**
	 * An empty prefix returns every word, and a missing character returns the immutable
	 * Collections.EMPTY_LIST. Example: after cat and car, "ca" returns both.
	 */
	public Collection findWords(String prefix) {

		TrieNode currentParent = this;

		char[] prefixChars = prefix.toCharArray();
		int n = prefixChars.length;
		for (int i = 0; i < n; i++) {
			char prefixChar = prefixChars[i];

			if (currentParent.children.containsKey(prefixChar)) {
				currentParent = (TrieNode) currentParent.children.get(prefixChar);
			} else {
				return Collections.EMPTY_LIST;
			}
		}

		return currentParent.collectWords();
	}

	/**
	 * Adding a word twice only sets the flag again, so no duplicates appear; an empty word marks
	 * the root, whose prefix is null.
	 */
	public void addWord(String word) {

		if (word == null) {
			throw new IllegalArgumentException("Cannot add null to a Trie");
		}

		TrieNode currentParent = this;
		char[] wordCharacters = word.toCharArray();

		int n = wordCharacters.length;
		for (int i = 0; i < n; i++) {
			char wordChar = wordCharacters[i];

			if (!currentParent.children.containsKey(wordChar)) {
				currentParent.addChild(wordChar);
			}

			currentParent = (TrieNode) currentParent.children.get(wordChar);
		}

		currentParent.endOfWord = true;
	}

	public TrieNode(String prefix) {
        this.prefix = prefix;
        this.children = new HashMap();
    }
}
