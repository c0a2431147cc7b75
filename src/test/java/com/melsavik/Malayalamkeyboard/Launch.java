/*
 * Runs the app's start path under Robolectric with native graphics, so views draw real pixels. It
 * starts SplashAct, clicks its start button and dismisses a dialog if one is showing. It then
 * starts the activity named by the intent the splash sent, and types on an ImeHost. show and save
 * lay out a view that has no size yet, render it into a bitmap and write it as a PNG.
 */
package com.melsavik.Malayalamkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melsavik.Malayalamkeyboard.New_Acts.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import suggest.Id;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example (`mvn -q test -Dtest=Launch`): starts the launcher screen as the system would,
 * follows its start button, then brings the keyboard up for a text field and types on it. Prints
 * each screen and the typed text; saves PNGs under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // Runs posted main-looper work so the splash finishes setting up before it is drawn.
        ShadowLooper.idleMainLooper();
        show(splash);
        splash.findViewById(Id.start_button).performClick();
        ShadowLooper.idleMainLooper();
        Dialog ad = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is dismissed, and the looper is idled again so work posted
        // by the dismissal runs before the next activity is read.
        if (ad != null && ad.isShowing()) {
            System.out.println("Interstitial ad shown; closing it");
            ad.dismiss();
            ShadowLooper.idleMainLooper();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next activity is built with the same intent the splash started, so it receives that
        // intent's extras.
        Activity second = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show(second);

        ImeHost host = new ImeHost();
        save(host.service.inputView, "keyboard");
        // Malayalam key codes on the first page, then -15 for English lower case and "hi "; the
        // text builds up, so the second print holds both words.
        host.type(3349, 3390, 3374, 3405, 32);
        System.out.println("Typed Malayalam: " + host.text());
        host.type(-15, 104, 105, 32);
        System.out.println("Typed English:   " + host.text());
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("Screen: " + activity.getClass().getName());
        save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    private static void save(View view, String name) throws Exception {
        // A view that was never laid out has width 0, so it is measured at the display width with
        // unbounded height and laid out at its measured size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
