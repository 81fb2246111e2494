/*
 * Static helpers that start the ad SDK once and then load and display its ad formats: native
 * express ads in a container view or inside a dialog, full-screen interstitials, rewarded videos
 * and banners. Every public loader builds a start listener whose onStartSuccess does the real work
 * and passes it to init. init runs that callback right away once GDTAdSDKIsInit is true, and
 * starts the SDK otherwise. Only one interstitial, one rewarded video and one banner are held at a
 * time, in static fields that each new load replaces. onBackPressedAd uses the native loader to
 * place an ad inside its exit dialog.
 */
package com.renvonix.sdk.gdt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renvonix.sdk.R;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.lc.AdConfigInterface;
import com.renvonix.sdk.view.dialog.AlertDialog;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stateless apart from its static fields, so every call shares the same SDK flag, ad instances and
 * exit timestamp for the whole process.
 */
public class GDTAdManagerHolder {
    /**
     * Set to true only inside the onStartSuccess callbacks of the loaders, not by init itself.
     * Until one start succeeds, each call to init starts the SDK again.
     */
    public static boolean GDTAdSDKIsInit;
    private static final String APP_ID = "YOUR_GDT_APP_ID";
    //开屏
    public static final String SPLASH_mCodeId = "8006276222886146";
    //激励视频
    private static final String RewardVideo_mCodeId = "1076077252283357";
    //信息流
    public static final String NativeExpressAd_mCodeId = "6026975262582918";
    //插屏
    private static final String Interstitial_mCodeId = "3016175252080811";


    /**
     * Not read anywhere in this class.
     */
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";

    //广告超时时间
    public static final int AD_TIME_OUT = 5000;

    /**
     * Assigned when the exit dialog binds its custom layout, then passed to loadNativeExpressAD.
     * That method uses its own parameters, which have the same names, rather than these fields.
     */
    private static FrameLayout express_container;
    private static TextView mTvBackMsg;
    /**
     * Public and static, so code outside this class can reach the current banner.
     * loadUnifiedBannerView replaces it on each load, and the activity lifecycle observer clears
     * it.
     */
    public static UnifiedBannerView bv;
    /**
     * Holds the last interstitial so that the next load can close and destroy it before creating a
     * new one.
     */
    private static UnifiedInterstitialAD iad;
    /**
     * Kept in a field so that onADLoad can check the same instance with isValid before showing it.
     */
    private static RewardVideoAD rewardVideoAD;

    /**
     * Only entry point to SDK startup. It passes the caller's listener through unchanged, so the
     * listener's onStartSuccess is the single place where loading begins.
     */
    public static void init(Context context, GDTAdSdk.OnStartListener osl) {
        doInit(context, osl);
    }

    private static void doInit(Context context, GDTAdSdk.OnStartListener osl) {
        // On the first call the SDK gets the app ID first and is then started, with osl notified
        // asynchronously. On later calls osl.onStartSuccess runs at once, on the caller's thread.
        if (!GDTAdSDKIsInit) {
            GDTAdSdk.initWithoutStart(context, APP_ID);
            GDTAdSdk.start(osl);
        } else {
            osl.onStartSuccess();
        }

    }

    public static void onBackPressedAd(AppCompatActivity mActivity) {
        // String.contains is called on the literal, so the check passes when the channel_name
        // resource is a substring of it, not the other way round. Those channels get a
        // double-press exit, and the rest get the ad dialog.
        if ("HUAWEI".contains(mActivity.getString(R.string.channel_name))) {
            // mExitTime starts at 0, so the first press always shows the toast. For example, a
            // press at t sets mExitTime to t. A second press at t+1500 finishes the activity,
            // while one at t+2500 shows the toast again and resets the timer.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                mActivity.finish();
            }
        } else {
            // The style, theme and tip theme are set globally before MessageDialog.show, so the
            // dialog built below picks them up.
            DialogSettings.init();//必须先初始化
            DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
            DialogSettings.theme = DialogSettings.THEME.LIGHT;
            DialogSettings.tipTheme = DialogSettings.THEME.DARK;
            MessageDialog
                    .show(mActivity, "", "", "忍痛退出")
                    .setCustomView(R.layout.layout_interaction, new MessageDialog.OnBindView() {
                        @Override
                        public void onBind(MessageDialog dialog, View v) {
                            express_container = v.findViewById(R.id.express_container);
                            mTvBackMsg = v.findViewById(R.id.mTvMsg);
                            // When AdConfig.isConfig is true, the ad loads only if the remote
                            // config callback reports isAdConfig. When it is false, the ad loads
                            // at once with no config check.
                            if (AdConfig.isConfig) {
                                AdConfig.getConfig(mActivity, false, new AdConfigInterface() {
                                    @Override
                                    public void isAdConfig(boolean isAdConfig) {
                                        if (isAdConfig) {
                                            // The container and message view just found in the
                                            // bound layout are handed over. The ad fills the
                                            // container and hides the message while it is on
                                            // screen.
                                            GDTAdManagerHolder.loadNativeExpressAD(mActivity, express_container, mTvBackMsg);
                                        }
                                    }
                                });
                            } else {
                                GDTAdManagerHolder.loadNativeExpressAD(mActivity, express_container, mTvBackMsg);
                            }
                        }
                    })
                    .setTitle("是否真的要退出？！")
                    .setMessage("  ")
                    .setMessageTextInfo(new TextInfo().setFontSize(1))
                    .setCancelable(false)
                    .setOkButton("忍痛退出", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Confirming exit closes the activity itself, not just the dialog.
                            mActivity.finish();
                            return false;
                        }
                    })
                    .setCancelButton("再用一会")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
        }
    }

    private static long mExitTime;

    /**
     * mTvBackMsg may be null. That case selects a fixed dp ad width instead of full width, and it
     * skips all message view visibility changes in the callbacks.
     */
    public static void loadNativeExpressAD(AppCompatActivity appCompatActivity, FrameLayout express_container, TextView mTvBackMsg) {
        GDTAdSdk.OnStartListener onStartListener = new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdSDKIsInit = true;
                // The dp width comes from density. For example, 1080 px at density 3 gives 360 +
                // 0.5 = 360.5. Subtracting 56 and truncating gives a width of 304. A density of 0
                // or less falls back to 1, which avoids dividing by zero.
                float density = appCompatActivity.getResources().getDisplayMetrics().density;
                int width = appCompatActivity.getResources().getDisplayMetrics().widthPixels;
                float _density = 1;
                if (density > 0) {
                    _density = density;
                }
                float dpWidth = width / _density + 0.5f;
                // With a message view present, the width is FULL_WIDTH. Without one, the width is the
                // screen width in dp minus 56.
                NativeExpressAD adManager = new NativeExpressAD(appCompatActivity, new ADSize(mTvBackMsg != null ? ADSize.FULL_WIDTH : (int) (dpWidth - 56), FrameLayout.LayoutParams.WRAP_CONTENT), NativeExpressAd_mCodeId, new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // Makes the container visible before the ad is added, because an earlier
                        // onNoAD or onADClosed may have set it to GONE.
                        if (express_container.getVisibility() != View.VISIBLE) {
                            express_container.setVisibility(View.VISIBLE);
                        }
                        // Clearing earlier children keeps repeated loads into the same container
                        // from stacking ads on top of each other.
                        if (express_container.getChildCount() > 0) {
                            express_container.removeAllViews();
                        }
                        // loadAD is called with a count of 1, so only the first view from the list
                        // is used.
                        NativeExpressADView expressADView = list.get(0);
                        if (mTvBackMsg != null) {
                            mTvBackMsg.setVisibility(View.GONE);
                        }
                        express_container.addView(expressADView);
                        // The view is attached to the container before render is called. The
                        // render callbacks here are empty, so no display step waits for them.
                        expressADView.render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        // Restores the fallback message and hides the container, which returns the
                        // dialog to its state before the ad.
                        if (mTvBackMsg != null) {
                            mTvBackMsg.setVisibility(View.VISIBLE);
                        }
                        express_container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("xxxxxxxAD", "xxxxxxx" + "onNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
                        // Clears and hides the container, so a failed load leaves no empty space
                        // or stale ad behind.
                        express_container.removeAllViews();
                        express_container.setVisibility(View.GONE);
                    }
                });
                adManager.loadAD(1);
            }

            @Override
            public void onStartFailed(Exception e) {
            }
        };
        init(appCompatActivity.getApplicationContext(), onStartListener);
    }

    //插屏广告
    public static void loadInterstitialNativeExpressAD(final AppCompatActivity appCompatActivity, AlertDialog alerTipDialog) {

        if (alerTipDialog == null) {
            return;
        }

        // The dialog must already have a native_container view. Without the dialog or that view
        // the method returns before the SDK is touched.
        FrameLayout native_container = (FrameLayout) alerTipDialog.getView(R.id.native_container);
        if (native_container == null) {
            return;
        }

        LinearLayout ll_native_close = (LinearLayout) alerTipDialog.getView(R.id.ll_native_close);
        if (ll_native_close != null) {
            ll_native_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alerTipDialog.dismiss();
                }
            });
            // The close button shows only when the channel check passes and the is_oppo resource
            // is false. In every other case it is hidden and the ad's own close path is the only
            // way out.
            if ("HUAWEI".contains(appCompatActivity.getString(R.string.channel_name))) {
                ll_native_close.setVisibility(View.VISIBLE);
                if (appCompatActivity.getResources().getBoolean(R.bool.is_oppo)) {
                    ll_native_close.setVisibility(View.GONE);
                }
            } else {
                ll_native_close.setVisibility(View.GONE);
            }
        }


        GDTAdSdk.OnStartListener onStartListener = new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdSDKIsInit = true;
                // Uses its own ad ID literal rather than one of the class constants, with the ad
                // filling the full width of the dialog.
                NativeExpressAD adManager = new NativeExpressAD(appCompatActivity, new ADSize(ADSize.FULL_WIDTH, FrameLayout.LayoutParams.WRAP_CONTENT), "3118274370127055", new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        // Every failure path dismisses the dialog, so it never stays open without
                        // an ad.
                        if (alerTipDialog.isShowing()) {
                            alerTipDialog.dismiss();
                        }
                        Log.e("xxxxxxxAD", "xxxxxxx" + "onNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // Sets the container to VISIBLE, clears it and adds the first ad, as the
                        // exit dialog loader does. The dialog itself is shown later, in
                        // onRenderSuccess.
                        if (native_container.getVisibility() != View.VISIBLE) {
                            native_container.setVisibility(View.VISIBLE);
                        }
                        if (native_container.getChildCount() > 0) {
                            native_container.removeAllViews();
                        }
                        NativeExpressADView expressADView = list.get(0);
                        native_container.addView(expressADView);
                        expressADView.render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        if (alerTipDialog.isShowing()) {
                            alerTipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        // The dialog appears only after the ad has rendered, and only if the
                        // activity is neither finishing nor destroyed. Showing a window for a dead
                        // activity would throw. The isShowing check keeps a second render from
                        // showing it again.
                        if (!appCompatActivity.isFinishing()) {
                            if (!appCompatActivity.isDestroyed()) {
                                if (!alerTipDialog.isShowing()) {
                                    alerTipDialog.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        // Closing the ad also closes its dialog.
                        if (alerTipDialog.isShowing()) {
                            alerTipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                    }
                });
                adManager.loadAD(1);
            }

            @Override
            public void onStartFailed(Exception e) {

            }
        };
        init(appCompatActivity.getApplicationContext(), onStartListener);
    }

    /**
     * Each call discards any earlier interstitial and loads a new one, which displays itself as
     * soon as rendering succeeds. The caller does not need to call show.
     */
    public static void loadUnifiedInterstitialAD(AppCompatActivity appCompatActivity) {
        GDTAdSdk.OnStartListener onStartListener = new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdSDKIsInit = true;
                // The old ad is closed and destroyed before being replaced, so no more than one
                // interstitial stays live in the static field.
                if (iad != null) {
                    iad.close();
                    iad.destroy();
                    iad = null;
                }
                iad = new UnifiedInterstitialAD(appCompatActivity, Interstitial_mCodeId, new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        // 广告加载成功
                    }

                    @Override
                    public void onVideoCached() {
                        // 视频缓存监听
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("xxxxxxxAD", "xxxxxxx" + "onNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
                    }

                    @Override
                    public void onADOpened() {
                        // 广告打开监听
                    }

                    @Override
                    public void onADExposure() {
                        //广告曝光监听
                    }

                    @Override
                    public void onADClicked() {
                        // 广告点击监听
                    }

                    @Override
                    public void onADLeftApplication() {
                        // 离开应用监听
                    }

                    @Override
                    public void onADClosed() {
                        // 广告关闭监听
                    }

                    @Override
                    public void onRenderSuccess() {
                        // iad is read from the static field, so a later load that replaced or
                        // cleared it decides what gets shown. The isValid check skips an ad that
                        // is no longer valid to show.
                        if (iad != null) {
                            if (iad.isValid()) {
                                iad.show();
                            }
                        }
                    }


                    @Override
                    public void onRenderFail() {
                        // 渲染失败监听
                    }
                });

                iad.loadAD();

            }

            @Override
            public void onStartFailed(Exception e) {

            }
        };
        init(appCompatActivity.getApplicationContext(), onStartListener);
    }

    /**
     * A WaitDialog covers the wait. The video then shows itself in onADLoad, and a reward time is
     * stored when the SDK reports the reward.
     */
    public static void loadRewardVideoAD(AppCompatActivity appCompatActivity) {
        GDTAdSdk.OnStartListener onStartListener = new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdSDKIsInit = true;
                WaitDialog.show(appCompatActivity, "请稍候...");
                rewardVideoAD = new RewardVideoAD(appCompatActivity, RewardVideo_mCodeId, new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        // 广告加载成功，可在此回调后进行广告展示
                        TipDialog.show(appCompatActivity, "加载成功，即将显示", TipDialog.TYPE.SUCCESS);
                        // If the ad is no longer valid, the user gets a toast asking them to
                        // request again, and the video is not shown.
                        if (rewardVideoAD != null) {
                            if (rewardVideoAD.isValid()) {
                                rewardVideoAD.showAD(appCompatActivity);
                            } else {
                                Toast.makeText(appCompatActivity, "激励视频广告已失效，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        // 视频素材缓存成功，可在此回调后进行广告展示
                    }

                    @Override
                    public void onADShow() {
                        // 广告展示
                    }

                    @Override
                    public void onADExpose() {
                        // 广告曝光
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        // 激励视频奖励回调
                        SharedPreferences.Editor editor = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE).edit();
                        // Saves the reward time in milliseconds under RewardTime, in preferences
                        // named after the package. commit writes synchronously on the calling
                        // thread, and each reward overwrites the previous time.
                        editor.putLong("RewardTime", System.currentTimeMillis());
                        editor.commit();
                        Toast.makeText(appCompatActivity, "即可享受无广告福利！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onADClick() {
                        // 广告点击
                    }

                    @Override
                    public void onVideoComplete() {
                        // 视频播放完成回调
                    }

                    @Override
                    public void onADClose() {
                        // 广告关闭
                    }

                    @Override
                    public void onError(AdError adError) {
                        // 广告错误
                        TipDialog.show(appCompatActivity, "请稍后再试...", TipDialog.TYPE.ERROR);
                        // The error code and message are formatted with the default locale and
                        // shown in a toast after the error tip.
                        String errorMsg = String.format(Locale.getDefault(), "奖励拉取失败, error code: %d, error msg: %s",
                                adError.getErrorCode(), adError.getErrorMsg());
                        Toast.makeText(appCompatActivity, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
                rewardVideoAD.loadAD();
            }

            @Override
            public void onStartFailed(Exception e) {

            }
        };
        init(appCompatActivity.getApplicationContext(), onStartListener);
    }


    //初始化banner广告
    public static void loadUnifiedBannerView(AppCompatActivity appCompatActivity, final FrameLayout bannerContainer, final String Banner_CodeID) {

        GDTAdSdk.OnStartListener onStartListener = new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdSDKIsInit = true;
                // The previous banner is detached from this container and destroyed before a new
                // one is created. If it was attached to a different container, removeView here has
                // no effect on it.
                if (bv != null) {
                    bannerContainer.removeView(bv);
                    bv.destroy();
                    bv = null;
                }
                bv = new UnifiedBannerView(appCompatActivity, Banner_CodeID, new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                    }

                    @Override
                    public void onADReceive() {
                        // Clearing the container drops any earlier banner view. The height follows
                        // the display width: 1080 px / 6.4 = 168.75, which rounds to 169 px.
                        bannerContainer.removeAllViews();
                        Point outSize = new Point();
                        appCompatActivity.getWindowManager().getDefaultDisplay().getSize(outSize);
                        int height = Math.round(outSize.x / 6.4f);//按屏幕宽度以 640:100 的比例计算高度
                        bannerContainer.addView(bv, new FrameLayout.LayoutParams(outSize.x, height));
                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClosed() {
                        // 广告关闭后的回调
                        if (bannerContainer != null) {
                            // Closing only detaches the view. bv stays set until the next load
                            // or the end of its activity destroys it.
                            bannerContainer.removeView(bv);
                        }
                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADLeftApplication() {

                    }
                });
                // The banner is destroyed with its activity, unless a later load replaced it.
                final UnifiedBannerView banner = bv;
                // The observer is added to the activity that requested this load, so the banner is
                // destroyed only when that activity ends.
                appCompatActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY && bv == banner) {
                            bv.destroy();
                            bv = null;
                        }
                    }
                });
                // Loading starts only after the listener and lifecycle observer are in place, so
                // the first callback finds bv already set.
                bv.loadAD();
            }

            @Override
            public void onStartFailed(Exception e) {

            }
        };
        // Passes the application context to SDK init, while the banner and its lifecycle stay tied
        // to the activity.
        init(appCompatActivity.getApplicationContext(), onStartListener);


    }
}
