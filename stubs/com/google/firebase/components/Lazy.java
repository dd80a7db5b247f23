// Stand-in for Firebase's Lazy: asks the wrapped provider once and keeps the value.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class Lazy<T> implements Provider<T> {
    private Provider<T> provider;
    private T value;

    public Lazy(Provider<T> provider) {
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
