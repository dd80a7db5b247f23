// Stand-in for the Glide-style loader b.b.a.c_2: loads a resource into an ImageView.
package b.b.a;

import android.content.Context;
import android.widget.ImageView;

public class c_2 {
    public static c_2 e(Context context) {
        return new c_2();
    }

    public Request a(Integer resourceId) {
        return new Request(resourceId);
    }

    public static class Request {
        private final int resourceId;

        Request(int resourceId) {
            this.resourceId = resourceId;
        }

        public void a(ImageView view) {
            view.setImageResource(resourceId);
        }
    }
}
