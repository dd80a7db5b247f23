// Stand-in for Firebase's HeartBeatConsumer: marks a component that consumes heartbeats.
package com.google.firebase.o;

public interface e_2 {
}
