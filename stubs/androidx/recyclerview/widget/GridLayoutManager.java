// Stand-in for androidx.recyclerview.widget.GridLayoutManager: items in rows of spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    void place(RecyclerView recyclerView, List<View> views) {
        recyclerView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int index = 0; index < views.size(); index++) {
            if (index % spanCount == 0) {
                row = new LinearLayout(recyclerView.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(spanCount);
                recyclerView.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View view = views.get(index);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
            // Every item takes one equal-width column, unlike the library class, where a
            // SpanSizeLookup can widen an item.
            row.addView(view, new LinearLayout.LayoutParams(0, height, 1f));
        }
    }
}
