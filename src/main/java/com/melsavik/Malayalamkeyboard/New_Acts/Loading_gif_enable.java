package com.melsavik.Malayalamkeyboard.New_Acts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

/**
 * Transparent overlay that plays a short GIF and then opens the system keyboard settings.
 */
public class Loading_gif_enable extends Activity {

    // GIF display and root layout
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
        // The application context ties the load to the app rather than to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(suggest.GifRes.gif_enable).into(gifImageView);
        // Initialize root layout
        rootLayout = findViewById(suggest.Id.root_layout);

        // After 2.66 seconds, open InputMethodSettings and finish
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Open keyboard settings
                openInputMethodSettings();
                // Called right after launching settings, so returning from settings does not land
                // on this overlay again.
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

    // Intent to launch the system’s input-method settings
    private void openInputMethodSettings() {
        // Request code 0 is passed, but no result handler is declared here.
        startActivityForResult(
                new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),
                0
        );
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back is ignored so the overlay cannot be closed before the timer fires.
     */
    @Override
    public void onBackPressed() {
        // Block default back behavior
    }

}
