// Stand-in for Firebase's Provider: supplies a value on request.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
