// Stand-in for Firebase's HeartBeatConsumer: marks a component that consumes heartbeats.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
