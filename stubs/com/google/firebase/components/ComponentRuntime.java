// Stand-in for Firebase's ComponentRuntime: serves a Context and a list of components, each built once on first use.
package com.google.firebase.components;

import android.content.Context;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentRuntime implements ComponentContainer {
    private final Context context;
    private final List<Component<?>> components;
    private final Map<Component<?>, Object> built = new IdentityHashMap<>();

    public ComponentRuntime(Context context, List<Component<?>> components) {
        this.context = context;
        this.components = components;
    }

    @Override
    public synchronized <T> T get(Class<T> type) {
        if (type == Context.class) {
            return type.cast(context);
        }
        for (Component<?> component : components) {
            if (!component.setMember && component.type == type) {
                return type.cast(build(component));
            }
        }
        // An unprovided type throws here, whereas Firebase's get gives null.
        throw new IllegalArgumentException("No component provides " + type.getName());
    }

    @Override
    public synchronized <T> Set<T> setOf(Class<T> type) {
        Set<T> values = new LinkedHashSet<>();
        for (Component<?> component : components) {
            if (component.setMember && component.type == type) {
                values.add(type.cast(build(component)));
            }
        }
        return Collections.unmodifiableSet(values);
    }

    private Object build(Component<?> component) {
        if (built.containsKey(component)) {
            return built.get(component);
        }
        // Required dependencies are checked only when a component is first built, not when the
        // runtime is made as in Firebase, which also rejects dependency cycles.
        for (Dependency dependency : component.dependencies) {
            if (!dependency.set && !provides(dependency.type)) {
                throw new IllegalArgumentException("Missing dependency " + dependency.type.getName()
                        + " of the component for " + component.type.getName());
            }
        }
        Object value = component.factory.create(this);
        built.put(component, value);
        return value;
    }

    private boolean provides(Class<?> type) {
        if (type == Context.class) {
            return true;
        }
        for (Component<?> component : components) {
            if (!component.setMember && component.type == type) {
                return true;
            }
        }
        return false;
    }
}
