// Stand-in for Firebase's Provider: supplies a value on request.
package com.google.firebase.p;

public interface b_2<T> {
    T get();
}
