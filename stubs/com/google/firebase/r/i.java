// Stand-in for Firebase's UserAgentPublisher: the user-agent string of the registered libraries.
package com.google.firebase.r;

public interface i {
    String a();
}
