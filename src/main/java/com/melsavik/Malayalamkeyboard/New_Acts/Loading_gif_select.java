package com.melsavik.Malayalamkeyboard.New_Acts;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

/**
 * Transparent overlay that plays a GIF and then shows the system keyboard picker.
 */
public class Loading_gif_select extends Activity {

    public ImageView gifImageView;
    public RelativeLayout rootLayout;
    // Holds the delayed step, so a destroyed overlay can drop it.
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(suggest.Layout.activity_loading_gif);

        // Make window background transparent
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            // Ignore any failure
        }

        // Initialize GIF ImageView and load the GIF into it
        gifImageView = findViewById(suggest.Id.gif_image);
        // Uses the same layout as the enable overlay; only the GIF differs.
        Glide.with(getApplicationContext()).load(suggest.GifRes.gif_select).into(gifImageView);

        // Initialize root layout
        rootLayout = findViewById(suggest.Id.root_layout);

        // After 2.66 seconds, show input method picker and finish
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The picker is shown while this activity is still in front, before finish()
                // closes it.
                showInputMethodPicker();
                finish();
            }
        }, 2660);

        // Consume clicks on the root layout
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Block dismissal by clicking outside
            }
        });
    }


    // Show the input method picker dialog
    private void showInputMethodPicker() {
        // The system service is fetched on each call; nothing is kept in a field.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        imm.showInputMethodPicker();

    }


    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back is ignored so the picker is always reached after the delay.
     */
    @Override
    public void onBackPressed() {
        // Block default back behavior so user cannot exit early
    }
}
