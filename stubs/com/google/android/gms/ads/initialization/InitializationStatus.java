// Stand-in for Google Mobile Ads InitializationStatus: the (empty) result of initialization.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
