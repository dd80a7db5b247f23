// Stand-in for Firebase Realtime Database: an in-memory tree on the device, one per process.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    /**
     * Data lives only in this process's memory; unlike Firebase, nothing syncs with a server or
     * survives a restart.
     */
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Node root = new Node();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    synchronized DataSnapshot read(List<String> path) {
        Node node = root;
        for (String key : path) {
            node = node.children.get(key);
            if (node == null) {
                return new DataSnapshot(new Node());
            }
        }
        return new DataSnapshot(node);
    }

    synchronized void write(List<String> path, Object value) {
        Node node = root;
        for (String key : path) {
            node.value = null;
            Node child = node.children.get(key);
            if (child == null) {
                child = new Node();
                node.children.put(key, child);
            }
            node = child;
        }
        node.value = value;
        node.children.clear();
    }

    static final class Node {
        Object value;
        final Map<String, Node> children = new TreeMap<>(KEY_ORDER);
    }

    // Firebase's key order: keys that are 32-bit integers first, by value; then the others as strings.
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = intKey(a), y = intKey(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        }
    };

    static Integer intKey(String key) {
        try {
            Integer i = Integer.valueOf(key);
            return String.valueOf(i).equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
