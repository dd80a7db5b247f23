// Stand-in for com.facebook.shimmer.ShimmerFrameLayout: a FrameLayout that pulses its alpha while shimmering.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        if (getAnimation() != null) return;
        // A plain alpha pulse between 1 and 0.4 every 800 ms, not the library's sweeping
        // highlight.
        Animation shimmer = new AlphaAnimation(1f, 0.4f);
        shimmer.setDuration(800);
        shimmer.setRepeatMode(Animation.REVERSE);
        shimmer.setRepeatCount(Animation.INFINITE);
        startAnimation(shimmer);
    }

    public void stopShimmer() {
        clearAnimation();
    }
}
