/*
 * Runs the whole app once under Robolectric and reports what it shows. A fix is set from the
 * location property and the app is launched through the splash. The run then waits for a
 * temperature to appear. The finally block draws the decor view into a bitmap, writes it as a PNG
 * and prints the visible texts and any showing dialog's message. A timed-out wait therefore still
 * leaves a screenshot and the printed screen before the assertion error surfaces.
 */
package com.gartetro.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's run command (mvn -Prun test): starts the weather-service stand-in, gives the device
 * a location (-Dlocation=LAT,LNG) and network, launches the app as the launcher does, prints the
 * screen's visible texts and saves a screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        // The two comma-separated parts are read as latitude then longitude, so "40.7, -74.0"
        // gives 40.7 and -74.0 after trimming; a value without a comma fails at position[1].
        String[] position = System.getProperty("location", "51.507,-0.128").split(",");
        setFix(Double.parseDouble(position[0].trim()), Double.parseDouble(position[1].trim()));

        WeatherActivity activity = launch();
        try {
            waitForWeather(activity);
        } finally {
            View screen = activity.getWindow().getDecorView();
            // drawing also runs the pager's scroll to the page it shows
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen:");
            printTexts(screen);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + shadowOf(dialog).getMessage());
            }
            System.out.println("Screenshot: target/screenshot.png");
        }
    }

    /**
     * Walks the view tree depth first and prints each non-empty TextView that is shown and at
     * least partly inside the root's bounds. A hidden or off-screen group returns before its
     * children, so pager pages scrolled aside print nothing.
     */
    private static void printTexts(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        Rect screen = new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
        if (!view.isShown() || !screen.intersects(position[0], position[1],
                position[0] + view.getWidth(), position[1] + view.getHeight())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
