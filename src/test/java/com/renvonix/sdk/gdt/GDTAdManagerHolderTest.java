/*
 * Robolectric tests that drive GDTAdManagerHolder through ExampleActivity and HuaweiActivity and
 * check what the user sees: dialogs, toasts, container children and visibility. Failure paths are
 * forced by setting GDTAdSdk.noFill, which makes each load report no ad. The holder flag, the SDK
 * start counter and the config and channel flags are all static, so they are reset before every
 * test. The helpers find views by their shown text and tap them, as a user would.
 */
package com.renvonix.sdk.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.renvonix.sdk.ExampleActivity;
import com.renvonix.sdk.HuaweiActivity;
import com.renvonix.sdk.R;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.view.dialog.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GDTAdManagerHolderTest {

    /**
     * Without this, a static flag set by one test, such as noFill or isConfig, would leak into the
     * tests that run after it.
     */
    @Before
    public void resetStaticState() {
        GDTAdManagerHolder.GDTAdSDKIsInit = false;
        GDTAdSdk.starts = 0;
        GDTAdSdk.noFill = false;
        AdConfig.isConfig = false;
        HuaweiActivity.isOppo = false;
    }

    static <T extends Activity> T start(Class<T> activityClass) {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // started the SDK and loaded the banner when the test gets it.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case; an
     * empty result fails the test with that text as the message, otherwise the first match is
     * returned.
     */
    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        return found.get(0);
    }

    // Taps the view that shows the text, as a user does.
    static void tap(View root, String text) {
        find(root, text).performClick();
    }

    /**
     * Fails unless the dialog is on screen, then returns its decor view as the root for text
     * searches.
     */
    static View shown(Dialog dialog) {
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * Opens the same file that AdConfig.getConfig reads (package name, mode 0, which is
     * MODE_PRIVATE), so a RewardTime written here is the one getConfig sees.
     */
    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), 0);
    }

    @Test
    public void sdkStartsOnceThenCallsGoStraightToTheListener() {
        ExampleActivity activity = start(ExampleActivity.class);
        // Creating the activity loaded the banner, and that start call is counted once.
        assertEquals(1, GDTAdSdk.starts);
        // A one-element array lets the anonymous listener record the call, because a captured
        // local must be effectively final.
        boolean[] started = new boolean[1];
        GDTAdManagerHolder.init(activity, new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                started[0] = true;
            }

            @Override
            public void onStartFailed(Exception e) {
            }
        });
        // Checked right after init returns, so the listener must have been called synchronously
        // rather than later.
        assertTrue(started[0]);
        // Still one: the second init did not start the SDK again.
        assertEquals(1, GDTAdSdk.starts);
    }

    @Test
    public void backPressShowsExitDialogWithAdThatStaysOrExits() {
        ExampleActivity activity = start(ExampleActivity.class);
        activity.onBackPressed();
        View exitDialog = shown(ShadowDialog.getLatestDialog());
        find(exitDialog, "是否真的要退出？！");
        FrameLayout container = exitDialog.findViewById(R.id.express_container);
        // isConfig is false here, so the ad loads without asking AdConfig.
        assertEquals(1, container.getChildCount());
        tap(exitDialog, "再用一会");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        tap(shown(ShadowDialog.getLatestDialog()), "忍痛退出");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressOnHuaweiChannelToastsThenFinishesWithinTwoSeconds() {
        HuaweiActivity activity = start(HuaweiActivity.class);
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogWithConfigHasNoAdWithinADayOfAReward() {
        AdConfig.isConfig = true;
        ExampleActivity activity = start(ExampleActivity.class);
        // 60,000 ms ago is below 86,400,000, so getConfig passes false and the container stays
        // empty.
        prefs(activity).edit().putLong("RewardTime", System.currentTimeMillis() - 60_000).commit();
        activity.onBackPressed();
        Dialog withinADay = ShadowDialog.getLatestDialog();
        assertEquals(0, ((FrameLayout) shown(withinADay).findViewById(R.id.express_container)).getChildCount());
        withinADay.dismiss();

        // 25 hours is 90,000,000 ms, which is at least 86,400,000, so getConfig passes true and
        // one ad is added.
        prefs(activity).edit().putLong("RewardTime", System.currentTimeMillis() - 25 * 3600_000L).commit();
        activity.onBackPressed();
        assertEquals(1, ((FrameLayout) shown(ShadowDialog.getLatestDialog()).findViewById(R.id.express_container)).getChildCount());
    }

    @Test
    public void nativeAdInContainerHidesMessageUntilClosed() {
        ExampleActivity activity = start(ExampleActivity.class);
        FrameLayout container = new FrameLayout(activity);
        TextView message = new TextView(activity);
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, message);
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, message.getVisibility());

        tap(container, "关闭");
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeAdInContainerWithNoAdEmptiesAndHidesIt() {
        ExampleActivity activity = start(ExampleActivity.class);
        FrameLayout container = new FrameLayout(activity);
        // A child added beforehand shows that a no-ad result removes what the container already
        // held, not just what the load would add.
        container.addView(new View(activity));
        GDTAdSdk.noFill = true;
        // A null message view is accepted on this path.
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, null);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeAdDialogShowsOnceRenderedWithoutCloseBarOnOtherChannels() {
        ExampleActivity activity = start(ExampleActivity.class);
        AlertDialog dialog = new AlertDialog(activity, R.layout.layout_native_dialog);
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(activity, dialog);
        assertTrue(dialog.isShowing());
        assertEquals(1, ((FrameLayout) dialog.getView(R.id.native_container)).getChildCount());
        assertEquals(View.GONE, dialog.getView(R.id.ll_native_close).getVisibility());
    }

    @Test
    public void nativeAdDialogCloseBarShowsOnHuaweiButNotOppoAndCloses() {
        HuaweiActivity activity = start(HuaweiActivity.class);
        AlertDialog dialog = new AlertDialog(activity, R.layout.layout_native_dialog);
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(activity, dialog);
        View closeBar = dialog.getView(R.id.ll_native_close);
        assertEquals(View.VISIBLE, closeBar.getVisibility());
        closeBar.performClick();
        assertFalse(dialog.isShowing());

        // Applies to the same activity, because its resources read isOppo on every lookup.
        HuaweiActivity.isOppo = true;
        AlertDialog oppoDialog = new AlertDialog(activity, R.layout.layout_native_dialog);
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(activity, oppoDialog);
        assertEquals(View.GONE, oppoDialog.getView(R.id.ll_native_close).getVisibility());
    }

    @Test
    public void nativeAdDialogNeverStaysUpWithoutAnAd() {
        ExampleActivity activity = start(ExampleActivity.class);
        AlertDialog dialog = new AlertDialog(activity, R.layout.layout_native_dialog);
        // Shown first, so the assertion proves that a failed load closes a dialog that is already
        // up.
        dialog.show();
        GDTAdSdk.noFill = true;
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(activity, dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void interstitialShowsAndASecondLoadClosesTheFirst() {
        ExampleActivity activity = start(ExampleActivity.class);
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        shown(first);
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity);
        assertFalse(first.isShowing());
        shown(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardVideoSavesRewardTimeAndToasts() {
        ExampleActivity activity = start(ExampleActivity.class);
        // performClick runs the button's listener, the same path as a user tap.
        activity.rewardButton.performClick();
        // Any positive value passes; the saved time itself is not checked.
        assertTrue(prefs(activity).getLong("RewardTime", 0) > 0);
        assertEquals("即可享受无广告福利！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoErrorShowsTipAndToastWithCodeAndMessage() {
        ExampleActivity activity = start(ExampleActivity.class);
        GDTAdSdk.noFill = true;
        activity.rewardButton.performClick();
        find(shown(ShadowDialog.getLatestDialog()), "请稍后再试...");
        assertEquals("奖励拉取失败, error code: 5004, error msg: 没有广告", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs(activity).getLong("RewardTime", 0));
    }

    @Test
    public void bannerFillsScreenWidthAndIsDestroyedByTheNextLoadOrItsActivity() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        View first = activity.bannerContainer.getChildAt(0);
        // bv is the static field holding the banner currently shown, which must be the container's
        // first child.
        assertSame(GDTAdManagerHolder.bv, first);
        assertEquals(size.x, first.getLayoutParams().width);
        assertEquals(Math.round(size.x / 6.4f), first.getLayoutParams().height);

        GDTAdManagerHolder.loadUnifiedBannerView(activity, activity.bannerContainer, "banner");
        View second = activity.bannerContainer.getChildAt(0);
        assertEquals(1, activity.bannerContainer.getChildCount());
        // Tapping the old banner's close control after it has been replaced must leave the new
        // banner in place.
        tap(first, "关闭");
        assertSame(second, activity.bannerContainer.getChildAt(0));

        // Runs onDestroy, which must clear bv to null.
        controller.destroy();
        assertNull(GDTAdManagerHolder.bv);
    }
}
