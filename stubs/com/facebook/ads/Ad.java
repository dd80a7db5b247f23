// Stand-in for Audience Network Ad: the ad a listener callback is about.
package com.facebook.ads;

public interface Ad {
}
