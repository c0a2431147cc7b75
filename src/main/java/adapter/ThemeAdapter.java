/*
 * Shows ThemeItem previews in a RecyclerView and applies the one the user taps. A tap asks
 * InterstitialAdManager for a capped ad under the key "themeadap". Its callback ignores adShown
 * and always calls apply. apply stores the position and a changed flag in the default preferences,
 * moves the selected flag to that item and rebinds every row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ads.InterstitialAdManager;
import model.ThemeItem;
import prefs.PrefsHelper;
import suggest.Id;
import suggest.Layout;
import suggest.StringRes;

/**
 * The theme previews of ThemesAct. A tap goes through the capped interstitial, then stores the
 * theme index and marks the theme changed so the keyboard rebuilds itself on its next start.
 */
public class ThemeAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Raw list whose elements must all be ThemeItem; onBindViewHolder and apply cast them and
     * throw ClassCastException otherwise.
     */
    public ArrayList list;
    public AppCompatActivity activity;
    public int selectedIndex;

    public ThemeAdapter(Context context, ArrayList list, AppCompatActivity activity, int selectedIndex) {
        this.context = context;
        this.list = list;
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeItem item = (ThemeItem) list.get(position);
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        viewHolder.image.setImageResource(item.getImage());
        // GONE rather than INVISIBLE, so an unselected preview's check mark takes no space.
        viewHolder.check.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    public void apply(int position) {
        PrefsHelper.get().putInt(context.getString(StringRes.pref_theme_index), position, context);
        PrefsHelper.get().putBoolean(context.getString(StringRes.pref_theme_changed), true, context);
        selectedIndex = position;
        // Writes every item's flag, so at most one stays selected; a position outside the list,
        // such as -1, clears them all.
        for (int i = 0; i < list.size(); i++) {
            ((ThemeItem) list.get(i)).setSelected(i == position);
        }
        // A whole-list refresh, because both the old and the new check mark change.
        notifyDataSetChanged();
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView check;

        public ThemeViewHolder(View view) {
            super(view);
            image = view.findViewById(Id.theme_image);
            check = view.findViewById(Id.theme_check);
            view.setOnClickListener(v -> {
                // Read at tap time, before the ad. RecyclerView gives NO_POSITION (-1) if the row
                // is no longer bound, and that value reaches apply unchanged.
                int position = getAdapterPosition();
                InterstitialAdManager.getInstance().showInterstitialCapped(activity, adShown -> apply(position), "themeadap", 0);
            });
        }
    }
}
