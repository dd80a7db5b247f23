// Stand-in for Firebase's Lazy: asks the wrapped provider once and keeps the value.
package com.google.firebase.components;

import com.google.firebase.p.b_2;

public class w<T> implements b_2<T> {
    private b_2<T> provider;
    private T value;

    public w(b_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
