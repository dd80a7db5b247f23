// Stand-in for Firebase's Dependency: a required single instance or a set of instances of a type.
package com.google.firebase.components;

public final class Dependency {
    final Class<?> type;
    final boolean set;

    private Dependency(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(type, false);
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(type, true);
    }
}
