// Stand-in for Firebase's EventHandler: handles one event.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(T event);
}
