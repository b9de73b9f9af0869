package com.vc.data.struct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A trie over T9 keys, for dialer search. Each alphabet added with addT9Alphabet is a list of
 * letter groups; group i belongs to key (i + 1), so "-abc-def" gives 1 = "", 2 = "abc", 3 = "def"
 * and "1-2-3" gives 1 = "1", 2 = "2", 3 = "3". A word is inserted under the key sequence of its
 * letters (case ignored). Digits without a group stand for themselves; other characters without a
 * group (spaces, '+', '-') are skipped. search returns the values of every word whose key
 * sequence starts with the query's.
 */
public class T9Trie<T> {

    private final Map<Character, Character> mKeys = new HashMap<Character, Character>();
    private final Node<T> mRoot = new Node<T>();

    private static class Node<T> {
        final Map<Character, Node<T>> children = new HashMap<Character, Node<T>>();
        final List<T> values = new ArrayList<T>();
    }

    public T9Trie() {
    }

    /**
     * @param alphabet  letter groups joined by the separator, group i being key (i + 1)
     * @param separator the group separator, taken literally
     */
    public void addT9Alphabet(String alphabet, String separator) {
        if (alphabet == null || separator == null || separator.isEmpty()) {
            return;
        }
        int key = 1;
        int start = 0;
        while (true) {
            int end = alphabet.indexOf(separator, start);
            String group = end < 0 ? alphabet.substring(start) : alphabet.substring(start, end);
            char keyChar = Character.forDigit(key, Character.MAX_RADIX);
            String lower = group.toLowerCase(Locale.getDefault());
            for (int i = 0; i < lower.length(); i++) {
                mKeys.put(lower.charAt(i), keyChar);
            }
            if (end < 0) {
                break;
            }
            start = end + separator.length();
            key++;
        }
    }

    /**
     * The key sequence of a word; see the class comment.
     */
    public String toKeys(String word) {
        StringBuilder sb = new StringBuilder();
        if (word == null) {
            return "";
        }
        String lower = word.toLowerCase(Locale.getDefault());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            Character key = mKeys.get(c);
            if (key != null) {
                sb.append(key.charValue());
            } else if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Adds value under the key sequence of key. A key with no mapped character is ignored.
     */
    public synchronized void insert(String key, T value) {
        String keys = toKeys(key);
        if (keys.isEmpty()) {
            return;
        }
        Node<T> node = mRoot;
        for (int i = 0; i < keys.length(); i++) {
            char c = keys.charAt(i);
            Node<T> next = node.children.get(c);
            if (next == null) {
                next = new Node<T>();
                node.children.put(c, next);
            }
            node = next;
        }
        node.values.add(value);
    }

    /**
     * Values of every inserted word whose key sequence starts with the key sequence of query,
     * each value once. The query may hold key digits or letters. An empty query gives no result.
     */
    public synchronized List<T> search(String query) {
        List<T> result = new ArrayList<T>();
        String keys = toKeys(query);
        if (keys.isEmpty()) {
            return result;
        }
        Node<T> node = mRoot;
        for (int i = 0; i < keys.length() && node != null; i++) {
            node = node.children.get(keys.charAt(i));
        }
        if (node != null) {
            Set<T> found = new LinkedHashSet<T>();
            collect(node, found);
            result.addAll(found);
        }
        return result;
    }

    private void collect(Node<T> node, Set<T> out) {
        out.addAll(node.values);
        for (Node<T> child : node.children.values()) {
            collect(child, out);
        }
    }
}
