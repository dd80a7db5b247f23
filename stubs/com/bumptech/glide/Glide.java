// Stand-in for Glide: loads a resource into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class Glide {
    public static Glide with(Context context) {
        return new Glide();
    }

    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(resourceId);
    }

    public static class RequestBuilder {
        private final int resourceId;

        RequestBuilder(int resourceId) {
            this.resourceId = resourceId;
        }

        /**
         * Sets the image at once, while Glide loads it asynchronously.
         */
        public void into(ImageView view) {
            view.setImageResource(resourceId);
        }
    }
}
