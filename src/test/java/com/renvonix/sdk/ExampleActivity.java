/*
 * A sample activity that stacks a reward button above a banner container, loads the banner during
 * onCreate, starts the reward video on each tap and hands the back key to GDTAdManagerHolder.
 */
package com.renvonix.sdk;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.gdt.GDTAdManagerHolder;

// The README's example: a banner, the reward video on a button, and the exit dialog on back.
public class ExampleActivity extends AppCompatActivity {
    private static final String BANNER_CODE_ID = "YOUR_BANNER_CODE_ID";
    /**
     * Public so the tests can reach the button and the banner container directly.
     */
    public FrameLayout bannerContainer;
    public Button rewardButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        rewardButton = new Button(this);
        rewardButton.setText("看视频，免广告");
        rewardButton.setOnClickListener(v -> GDTAdManagerHolder.loadRewardVideoAD(this));
        bannerContainer = new FrameLayout(this);
        root.addView(rewardButton);
        root.addView(bannerContainer);
        setContentView(root);
        // Runs after setContentView, so the container is already in the activity's layout when the
        // banner is added to it.
        GDTAdManagerHolder.loadUnifiedBannerView(this, bannerContainer, BANNER_CODE_ID);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key finishes the activity only through what
        // GDTAdManagerHolder does.
        GDTAdManagerHolder.onBackPressedAd(this);
    }
}
