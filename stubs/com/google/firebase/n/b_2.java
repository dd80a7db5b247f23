// Stand-in for Firebase's EventHandler: handles one event.
package com.google.firebase.n;

public interface b_2<T> {
    void a(T event);
}
