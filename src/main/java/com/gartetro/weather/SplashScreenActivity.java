/*
 * Shows the splash layout for one second, then opens WeatherActivity and closes itself. The timer
 * field is shared by creation, the back key and destruction, so whichever ends the screen first
 * can cancel the pending launch.
 */
package com.gartetro.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.TextView;

public class SplashScreenActivity extends Activity {
    TextView mApp_Name;
    TextView mSplash_Image;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splashscreen);
        mSplash_Image = (TextView) findViewById(R.id.splash_image);
        mApp_Name = (TextView) findViewById(R.id.app_name);
        splashtimer();
    }

    private CountDownTimer splashtimer() {
        // One second in total; the ticks every 100 ms do nothing, and only onFinish acts.
        timer = new CountDownTimer(1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(SplashScreenActivity.this, WeatherActivity.class));
                // Finishing drops the splash from the back stack, so Back from the weather screen
                // does not return here.
                finish();
            }
        }.start();
        return timer;
    }

    @Override
    public void onBackPressed() {
        try {
            // Cancelling first stops onFinish from opening the weather screen after the user has
            // left.
            timer.cancel();
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash destroyed before its second is up, as on rotation, leaves the start to its
        // successor.
        timer.cancel();
    }
}
