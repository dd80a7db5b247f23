/*
 * Shows theme images in a RecyclerView, each row with a check box that mirrors its item's selected
 * flag. Tapping the picture or the check box saves the chosen image resource id and row position
 * to three preference stores. It then clears every item's flag, marks the tapped item and redraws
 * the whole list, so exactly one box shows as checked. The item list is held by reference, so the
 * flags change on the caller's ThemeItem objects.
 */
package com.melrazo.Lao_keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.Lao_keyboard.New_Acts.ThemeActivty;
import com.melrazo.Lao_keyboard.model.ThemeItem;
import com.melrazo.Lao_keyboard.preferences.AppPreferences;
import com.melrazo.lao.keyboard.english.language.easytyping.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    /**
     * Backing list passed in by the caller; selection flags are changed in place on these objects.
     */
    ArrayList<ThemeItem> items;
    Context context;
    Activity activity;
    ArrayList<String> names;
    ThemeViewHolder holder;
boolean themeSelected;
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {

        public ImageView picture;
        CheckBox  checkBox;
        public ThemeViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_image);
            checkBox = itemView.findViewById(R.id.chekboz);
        }

   }
    /**
     * The Context is used for resources, preferences and the toast.
     */
    public ThemeAdapter(Context cntxt, ArrayList<ThemeItem> items, Activity activity, int f) {
        this.items = items;
        this.context = cntxt;
        this.activity = activity;
        names = new ArrayList<>();
        
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ThemeViewHolder holder, final int position) {

        // Picasso loads the drawable resource id asynchronously into the recycled ImageView.
        Picasso.get().load(items.get(position).getImageResId()).into(holder.picture);
        holder.checkBox.setChecked(items.get(position).isSelected());

        // The check box forwards its click to the picture, so both targets run the same selection
        // code.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                holder.picture.performClick();

            }
        });

        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The image id goes to ThemeActivty's static sharedPrefs, which must already be
                // non-null. The position goes to the default preferences, and AppPreferences gets
                // both the position and a selected flag.
                ThemeActivty.sharedPrefs.edit().putInt("picturePath",items.get(position).getImageResId()).apply();
                prefs.edit().putInt(context.getResources().getString(R.string.theme_pref), position).apply();
                AppPreferences.getInstance().setInt(context.getResources().getString(R.string.theme_pref), position, context);
                AppPreferences.getInstance().setBoolean(context.getResources().getString(R.string.theme_selected_pref), true, context);

                // Clears every flag before setting the tapped one, so one item stays selected; for
                // example, tapping position 2 in a list of 5 leaves only items[2] true.
                for ( int i=0; i<items.size(); i++) {
                    items.get(i).setSelected(false);
                    themeSelected=false;
                }
                items.get(position).setSelected(true);
                // A full refresh rebinds every row so each check box picks up its new flag.
                notifyDataSetChanged();
                Toast.makeText(context, "Theme Selected  ", Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Assigned in onCreateViewHolder, which runs before any bind, so the click handlers always
     * find it set.
     */
    private SharedPreferences prefs;

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlayout, parent, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        holder = new ThemeViewHolder(v);
        return holder;
    }

}
