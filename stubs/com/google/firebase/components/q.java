// Stand-in for Firebase's Dependency: a required single instance or a set of instances of a type.
package com.google.firebase.components;

public final class q {
    final Class<?> type;
    final boolean set;

    private q(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static q c(Class<?> type) {
        return new q(type, false);
    }

    public static q d(Class<?> type) {
        return new q(type, true);
    }
}
