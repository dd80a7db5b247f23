// Stand-in for Firebase Realtime Database: an in-memory tree on the device, one per process.
package com.google.firebase.database;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Node root = new Node();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase c() {
        return INSTANCE;
    }

    public DatabaseReference a() {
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
        final Map<String, Node> children = new LinkedHashMap<>();
    }
}
