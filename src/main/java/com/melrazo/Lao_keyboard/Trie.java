/*
 * Prefix tree of characters used to store words and retrieve all words that begin with a given
 * prefix. insert walks from the root and creates child nodes as needed, then flags the last node
 * as a word end. findWordsWithPrefix walks the same path and hands the reached node to
 * collectWords, which recurses through its subtree. Each node stores its full string from the
 * root, so collected words come straight from the nodes without rebuilding.
 */
package com.melrazo.Lao_keyboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Trie {
    /**
     * One child per next character; HashMap iteration makes the order of collected words
     * unspecified.
     */
    protected final Map<Character, Trie> children;
    protected boolean isWord;
    /**
     * Full text from the root down to this node; it is null only for the root.
     */
    protected String prefix;

    public Trie() {
        // The root node has a null prefix, so child prefixes start from a single character.
        this(null);
    }

    private Trie(String prefix) {
        super();
        this.isWord = false;
        this.prefix = prefix;
        this.children = new HashMap<Character, Trie>();
    }

    // Gathers every word stored at or below this node.
    protected Collection<String> collectWords() {
        List<String> words = new ArrayList<String>();
        // After insert(""), the root itself is flagged, and collecting from the root then adds its
        // null prefix.
        if (this.isWord) {
            words.add(this.prefix);
        }

        Iterator<Map.Entry<Character, Trie>> iter = this.children.entrySet().iterator();
        while (iter.hasNext()) {
            // Recursion depth equals the longest remaining word length below this node.
            words.addAll(iter.next().getValue().collectWords());
        }

        return words;
    }

    /**
     * For an empty prefix the loop is skipped and every stored word is returned. After inserting
     * "cat" and "car", the prefix "ca" reaches the "ca" node and returns both words; the prefix
     * "cb" fails at 'b' and returns the shared immutable empty list.
     */
    public Collection<String> findWordsWithPrefix(String prefix) {
        char[] chars = prefix.toCharArray();
        int length = chars.length;
        Trie currentTrie = this;
        for (int i = 0; i < length; i++) {
            char ch = chars[i];
            if (!currentTrie.children.containsKey(Character.valueOf(ch))) {
                return Collections.emptyList();
            } else {
                currentTrie = currentTrie.children.get(Character.valueOf(ch));
            }
        }
        return currentTrie.collectWords();
    }

    protected void addChild(char nextLetter) {
        // The root yields "c" from 'c'; the node "ca" given 't' yields "cat".
        String nextPrefix = this.prefix == null ? Character.toString(nextLetter) : this.prefix + nextLetter;
        // put replaces any existing child for that letter, so insert calls this only when the
        // letter is absent.
        this.children.put(Character.valueOf(nextLetter), new Trie(nextPrefix));
    }

    public void insert(String word) {
        // Null is rejected before any node is created.
        if (word == null) {
            throw new IllegalArgumentException("Cannot add null to a Trie");
        } else {
            char[] chars = word.toCharArray();
            int length = chars.length;
            Trie currentTrie = this;
            for (int i = 0; i < length; i++) {
                char ch = chars[i];
                if (!currentTrie.children.containsKey(Character.valueOf(ch))) {
                    currentTrie.addChild(ch);
                }

                currentTrie = currentTrie.children.get(Character.valueOf(ch));
            }

            // Inserting a duplicate just sets the flag again; occurrences are not counted.
            currentTrie.isWord = true;
        }
    }
}
