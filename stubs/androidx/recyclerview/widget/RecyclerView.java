// Stand-in for androidx.recyclerview.widget.RecyclerView: one bound view per item, placed by the layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        rebuild();
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null && adapter.recyclerView == this) adapter.recyclerView = null;
        adapter = newAdapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    /**
     * Every change rebinds all items into new holders at once, while the library recycles views
     * and lays them out later.
     */
    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        List<View> views = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            views.add(adapter.createAndBind(this, position).itemView);
        }
        // Without a layout manager, items still show here in a column, while the library's
        // RecyclerView skips layout in that case.
        if (layoutManager == null) {
            setOrientation(VERTICAL);
            for (View view : views) addView(view);
        } else {
            layoutManager.place(this, views);
        }
    }

    public abstract static class LayoutManager {
        abstract void place(RecyclerView recyclerView, List<View> views);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }

        VH createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder;
        }
    }
}
