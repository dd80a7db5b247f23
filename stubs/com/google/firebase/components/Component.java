// Stand-in for Firebase's Component: what type it provides, its dependencies and its factory.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {
    final Class<T> type;
    final boolean setMember;
    final List<Dependency> dependencies;
    final ComponentFactory factory;

    private Component(Class<T> type, boolean setMember, List<Dependency> dependencies, ComponentFactory factory) {
        this.type = type;
        this.setMember = setMember;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type, false);
    }

    public static <T> Builder<T> intoSetBuilder(Class<T> type) {
        return new Builder<>(type, true);
    }

    public static <T> Component<T> intoSet(final T value, Class<T> type) {
        Builder<T> builder = intoSetBuilder(type);
        builder.factory(new ComponentFactory() {
            @Override
            public Object create(ComponentContainer container) {
                return value;
            }
        });
        return builder.build();
    }

    public static class Builder<T> {
        private final Class<T> type;
        private final boolean setMember;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory factory;

        private Builder(Class<T> type, boolean setMember) {
            this.type = type;
            this.setMember = setMember;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        /**
         * No check that a factory was set, unlike Firebase's build, which throws when it is
         * missing; a null factory fails only later, when ComponentRuntime first builds the
         * component.
         */
        public Component<T> build() {
            return new Component<>(type, setMember, new ArrayList<>(dependencies), factory);
        }
    }
}
