// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: items in one row or column, optionally reversed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    private final int orientation;
    private final boolean reverse;

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }

    @Override
    void place(RecyclerView recyclerView, List<View> views) {
        recyclerView.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int index = 0; index < views.size(); index++) {
            // Unlike the library, every item becomes a child view, and none are recycled.
            recyclerView.addView(views.get(reverse ? views.size() - 1 - index : index));
        }
    }
}
