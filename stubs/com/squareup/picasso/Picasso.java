// Stand-in for com.squareup.picasso.Picasso: loads a drawable resource into an ImageView.
package com.squareup.picasso;

import android.widget.ImageView;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public Request load(int resourceId) {
        return new Request(resourceId);
    }

    public static class Request {
        private final int resourceId;

        Request(int resourceId) {
            this.resourceId = resourceId;
        }

        public void into(ImageView view) {
            // Sets the image at once, whereas Picasso loads and caches asynchronously.
            view.setImageResource(resourceId);
        }
    }
}
