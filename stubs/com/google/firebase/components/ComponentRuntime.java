// Stand-in for Firebase's ComponentRuntime: serves a Context and a list of components, each built once on first use.
package com.google.firebase.components;

import android.content.Context;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentRuntime implements e_2 {
    private final Context context;
    private final List<d_2<?>> components;
    private final Map<d_2<?>, Object> built = new IdentityHashMap<>();

    public ComponentRuntime(Context context, List<d_2<?>> components) {
        this.context = context;
        this.components = components;
    }

    @Override
    public synchronized <T> T a(Class<T> type) {
        if (type == Context.class) {
            return type.cast(context);
        }
        for (d_2<?> component : components) {
            if (!component.setMember && component.type == type) {
                return type.cast(build(component));
            }
        }
        throw new IllegalArgumentException("No component provides " + type.getName());
    }

    @Override
    public synchronized <T> Set<T> b(Class<T> type) {
        Set<T> values = new LinkedHashSet<>();
        for (d_2<?> component : components) {
            if (component.setMember && component.type == type) {
                values.add(type.cast(build(component)));
            }
        }
        return Collections.unmodifiableSet(values);
    }

    private Object build(d_2<?> component) {
        if (built.containsKey(component)) {
            return built.get(component);
        }
        for (q dependency : component.dependencies) {
            if (!dependency.set && !provides(dependency.type)) {
                throw new IllegalArgumentException("Missing dependency " + dependency.type.getName()
                        + " of the component for " + component.type.getName());
            }
        }
        Object value = component.factory.a(this);
        built.put(component, value);
        return value;
    }

    private boolean provides(Class<?> type) {
        if (type == Context.class) {
            return true;
        }
        for (d_2<?> component : components) {
            if (!component.setMember && component.type == type) {
                return true;
            }
        }
        return false;
    }
}
