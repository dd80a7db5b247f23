// Stand-in for Firebase's Component: what type it provides, its dependencies and its factory.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class d_2<T> {
    final Class<T> type;
    final boolean setMember;
    final List<q> dependencies;
    final h factory;

    private d_2(Class<T> type, boolean setMember, List<q> dependencies, h factory) {
        this.type = type;
        this.setMember = setMember;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type, false);
    }

    public static <T> b_2<T> b(Class<T> type) {
        return new b_2<>(type, true);
    }

    public static <T> d_2<T> a(final T value, Class<T> type) {
        b_2<T> builder = b(type);
        builder.a(new h() {
            @Override
            public Object a(e_2 container) {
                return value;
            }
        });
        return builder.a();
    }

    public static class b_2<T> {
        private final Class<T> type;
        private final boolean setMember;
        private final List<q> dependencies = new ArrayList<>();
        private h factory;

        private b_2(Class<T> type, boolean setMember) {
            this.type = type;
            this.setMember = setMember;
        }

        public b_2<T> a(q dependency) {
            dependencies.add(dependency);
            return this;
        }

        public b_2<T> a(h factory) {
            this.factory = factory;
            return this;
        }

        public d_2<T> a() {
            return new d_2<>(type, setMember, new ArrayList<>(dependencies), factory);
        }
    }
}
