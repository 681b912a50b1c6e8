/*
 * When the inherited splash stops, starts the game's player activity and finishes itself so it
 * leaves the back stack, using a white background.
 */
package com.dravolin.mse.sdk;

import android.content.Intent;
import android.graphics.Color;

import com.dravolin.mse.MsePlayerActivity;
import com.ymhyvivo.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, MsePlayerActivity.class));
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
