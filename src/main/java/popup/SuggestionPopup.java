/*
 * A PopupWindow whose content prepare builds in code: an 8-column grid of the 80 code points
 * U+1F600 to U+1F64F above a bar with Delete and Close cells. Grid taps become Candidate objects
 * for pickListener. Delete presses reach deleteListener through a hold-to-repeat touch listener.
 * stateListener gets the shown height from measure, and onHide on any dismissal. Each listener
 * field may be null and is checked at every use; prepare and setSize set the content and size that
 * measure then shows.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.speech.SpeechPopupWindow;
import suggestion.Candidate;

/**
 * The emoji panel over the keyboard: a grid of emoji, a hold-to-repeat delete cell and a close
 * cell. measure() shows it at the bottom of the anchor's window.
 */
public class SuggestionPopup extends PopupWindow {

    /**
     * Used only as the view whose window showAtLocation places the panel in.
     */
    public final View anchor;
    public final Context context;
    public CandidateList.OnPickListener pickListener;
    public OnDeleteListener deleteListener;
    public OnStateListener stateListener;

    public interface OnDeleteListener {
        void onDelete(View view);
    }

    public interface OnStateListener {
        void onState(int height);

        void onHide();
    }

    public SuggestionPopup(View anchor, Context context) {
        super(context);
        this.anchor = anchor;
        this.context = context;
        // Set once in the constructor, so the Close cell and every other dismiss report onHide.
        setOnDismissListener(() -> {
            if (stateListener != null) {
                stateListener.onHide();
            }
        });
    }

    public void prepare() {
        List<String> items = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            // These code points lie above U+FFFF, so Character.toChars returns a surrogate pair
            // and each string is two chars long.
            items.add(new String(Character.toChars(codePoint)));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 is a single TextView, so the cast holds; the text is made
                // black to show on the white root.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(Color.BLACK);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (pickListener != null) {
                // A new Candidate for each tap, built from the same list the adapter shows, so the
                // position maps straight to the emoji.
                pickListener.onPick(new Candidate(items.get(position)));
            }
        });
        TextView delete = cell("Delete");
        delete.setOnTouchListener(new SpeechPopupWindow.HoldRepeatTouchListener(1000, 50, v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(v);
            }
        }));
        TextView close = cell("Close");
        close.setOnClickListener(v -> dismiss());
        LinearLayout bar = new LinearLayout(context);
        // Width 0 with weight 1 on both cells splits the bar into two equal halves.
        bar.addView(delete, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(close, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Height 0 with weight 1 gives the grid all the height the bar leaves over.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private TextView cell(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Padding is in pixels, not dp.
        view.setPadding(0, 24, 0, 24);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void measure() {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        if (stateListener != null) {
            // Reports the height last set by setSize, not the measured content height.
            stateListener.onState(getHeight());
        }
    }

    public void setOnCandidatePick(CandidateList.OnPickListener listener) {
        this.pickListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnStateListener(OnStateListener listener) {
        this.stateListener = listener;
    }
}
