// Stand-in for Firebase Realtime Database DataSnapshot: a copy of one node, its children in key order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final Object value;
    private final List<DataSnapshot> children = new ArrayList<>();

    DataSnapshot(FirebaseDatabase.Node node) {
        this.value = node.value;
        for (FirebaseDatabase.Node child : node.children.values()) {
            DataSnapshot snapshot = new DataSnapshot(child);
            if (snapshot.value != null || !snapshot.children.isEmpty()) {
                children.add(snapshot);
            }
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        return children;
    }

    public Object getValue() {
        return value;
    }
}
