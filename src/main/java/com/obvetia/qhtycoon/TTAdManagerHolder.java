/*
 * Keeps the ad SDK state in static fields and drives three ad kinds over the game layout given to
 * init. The splash ad puts a full-size container over the game while its request runs and removes
 * it on skip, time over, error or timeout. A reward video is loaded on each request, shown only if
 * cached within 5 seconds, and its result is sent to the game's JavaScript on the GL thread. A
 * feed ad renders into a lazily made container at the bottom center, whose visibility follows the
 * flag set by showFeedAd and hideFeedAd. init must run before any of these.
 */
package com.obvetia.qhtycoon;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Empty tag, used by one log call in the reward load callback.
     */
    private static final String TAG = "" ;
    /**
     * Written by the reward ad download listener: true from the first progress report until the
     * download goes idle.
     */
    private static Boolean mHasShowDownloadActive = false;
    /**
     * Null until init; doInit also uses it to tell whether the SDK was already set up.
     */
    private  static TTAdNative adNative = null;
    /**
     * Made on the first successful feed render and reused by every later render until init clears
     * it.
     */
    private static RelativeLayout feedLayout = null;
    // The feed ad whose view is in feedLayout, destroyed when a newer one replaces it.
    private static TTNativeExpressAd feedAd = null;
    /**
     * What the game last asked for: true after showFeedAd, false after hideFeedAd. A render that
     * ends while it is false hides the container again.
     */
    private static boolean isShowFeedLayout = false;
    /**
     * Latest reward ad from onRewardVideoAdLoad; each load replaces it.
     */
    private static TTRewardVideoAd rewardAd = null;
    /**
     * Layout passed to init; the splash container is added to it and preloadFeedAd loads into it.
     */
    private static RelativeLayout gameLayout  = null;
    /**
     * Non-null while the splash container sits in the game layout. Skip, time over, a failed
     * request or a request timeout clears it, and after that the feed layout no longer raises it.
     */
    private static FrameLayout splashLayout = null;
    private static TTAdManager adMgr = null;     // Ad管理者
    /**
     * Context from init, cast to Activity and AppActivity when showing ads and posting work to the
     * GL thread.
     */
    private static Context context = null;
    /**
     * Milliseconds given to the splash request; if it passes before an answer, onTimeout removes
     * the container.
     */
    private static final int SPLASH_AD_TIME_OUT = 3000;

    /**
     * Returns the SDK's shared manager; init calls it right after TTAdSdk.init.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Call this before any show method, because adNative, context and gameLayout stay null until
     * then. ctx is later cast to Activity and AppActivity.
     */
    public static void init(Context ctx,RelativeLayout topLayout)
    {
        context = ctx;
        gameLayout = topLayout;
        // A feed container made for an earlier activity is not in this layout.
        feedLayout = null;
        //初始化TTAdSdk
        doInit(ctx);
        // The manager creates the ad loader bound to ctx, and every load in this class goes
        // through that adNative.
        adMgr = get();
        //创建TTAdNative对象,用于调用广告请求接口
        adNative = adMgr.createAdNative(ctx);
        //申请部分权限，如read_phone_state
        adMgr.requestPermissionIfNecessary(ctx);
    }


    private static void doInit(Context ctx)
    {
        // TTAdSdk.init runs only while adNative is unset. A second init call skips SDK setup but
        // still replaces adNative and the stored context.
        if (adNative == null) {
            // The config is built from the app id and app name in Constants, with debug logs and
            // notifications off and multi-process support on.
            TTAdSdk.init(ctx,
                    new TTAdConfig.Builder()
                            .appId(Constants.AD_APP_ID)
                            .useTextureView(false) //是否使用TextureView控件播放视频
                            .appName(Constants.APP_NAME)
                            .titleBarTheme(1)
                            .allowShowNotify(false) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                            .debug(false) //是否打开调试日志
                            .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                            .supportMultiProcess(true) //是否支持多进程
                            .build());
        }

    }
    // 加载并展示激励视频
    public static void showRewardAd()
    {
        //创建加载激励广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.REWARD_AD_ID)
                .setSupportDeepLink(true)
                .setRewardName("钻石") //奖励的名称
                .setRewardAmount(0)  //奖励的数量
                .setUserID("")//用户id
                .setExpressViewAcceptedSize(500,500) //期望个性化模板广告view的size,单位dp
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1) //期望视频的播放方向
                .build();
        Log.e("","开始加载激励视频");
        //加载激励视频
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            // Taken when the listener is made, which is when the request is sent, so it measures
            // how long the video took to cache.
            long timeStamp =  System.currentTimeMillis();
            @Override
            public void onError(int code, String message) {
                Log.e( "","onError: "+code+", "+message);
                // A failed load reports false to the game.
                rewardAdResToJS(false);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e( "","onRewardVideoCached");
                // The ad is shown only when caching took at most 5000 ms; for example cached after
                // 3200 ms it is shown, after 6200 ms it is never shown and false is reported
                // instead.
                if( (System.currentTimeMillis() - timeStamp) <= 5 * 1000 ){
                    //在已经缓存了激励广告后弹出激励广告
                    // Relies on onRewardVideoAdLoad having set rewardAd before this callback
                    // arrives.
                    rewardAd.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    ((AppActivity)context).runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("err", "cc.module.native._receiveRewardAdOnShow();" );
                            // Tells the game the video is on screen; the final result comes later
                            // through rewardAdResToJS.
                            Cocos2dxJavascriptJavaBridge.evalString("cc.module.native._receiveRewardAdOnShow();");
                        }
                    });
                }else{
                    rewardAdResToJS(false);
                }

            }

            //返回广告数据时回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                Log.e(TAG,"onRewardVideoAdLoad");
                // Kept so onRewardVideoCached can show it.
                rewardAd = rewardVideoAd;
                //监听激励视频交互情况
                rewardVideoAd.
                        setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            // Set by onVideoComplete and reported on close: complete then close
                            // sends true, while closing before completion sends false unless skip
                            // already did.
                            boolean isLookVideo = false;
                            // Set once skip or a video error has reported false, so close does
                            // not report again.
                            boolean isResSent = false;
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // A close after skip or a video error sends nothing, so the game gets one
                        // result per ad.
                        if (!isResSent) rewardAdResToJS(isLookVideo);
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        isLookVideo = true;
                    }

                    @Override
                    public void onVideoError() {
                        if (!isResSent) rewardAdResToJS(false);
                        isResSent = true;
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (!isResSent) rewardAdResToJS(false);
                        isResSent = true;
                    }
                });
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Reset so the next active report sets the flag again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        });
    }
    /**
     * Shows a short toast on the context stored by init.
     */
    private static void showToast(String str){
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps 0, 1 and 2 to their labelled text and any other value to the unknown label, each ending
     * with the number; for example 1 gives the Playable label followed by type=1.
     */
    private static String getRewardAdType(int type){
        //激励视频广告类型
        String rewardAdType = "";
        switch (type) {
            case 0:
                //普通激励视频，type=0
                rewardAdType = "普通激励视频，type=" + type;
                break;
            case 1:
                //Playable激励视频，type=1
                rewardAdType = "Playable激励视频，type=" + type;
                break;
            case 2:
                //纯Playable，type=2
                rewardAdType = "纯Playable，type=" + type;
                break;
            default:
                rewardAdType = "未知类型+type=" + type;
        }
        return rewardAdType;
    }

    /**
     * Posts to the GL thread and evaluates a call with the boolean written as text; for example
     * res false builds cc.module.native._receiveRewardAdRes(false);. Both the cast and the posting
     * need the context from init to be an AppActivity.
     */
    private static void rewardAdResToJS(final boolean res)
    {

        ((AppActivity)context).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String calledStr = "cc.module.native._receiveRewardAdRes(" + res + ");";
                Log.e("err",calledStr);
                Cocos2dxJavascriptJavaBridge.evalString(calledStr);
            }
        });

    }
    //展示开屏广告
    public static void showSplashAd()
    {
        // A new container on every call. It is added over the game layout at once and removed by
        // skip, time over, a failed request or a request timeout.
        splashLayout = new FrameLayout(context);
        // Passing the new container directly lets each request's callbacks remove their own
        // container even if a later call has replaced splashLayout.
        loadSplashAd(gameLayout,splashLayout);
    }

    /**
     * Issues the async splash request with its timeout, then adds the container at once, so it
     * covers the game while the request is pending.
     */
    private static void loadSplashAd(final RelativeLayout topLayout, final FrameLayout parentLayout) {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.SPLASH_AD_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d("", String.valueOf(message));
                // On a failed request the container is removed and the game shows through.
                topLayout.removeView(parentLayout);
                splashLayout = null;
            }

            @Override
            @MainThread
            public void onTimeout() {
                topLayout.removeView(parentLayout);
                splashLayout = null;
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("", "开屏广告请求成功");
                // A null ad ends here with no view added and no listener set.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                //把SplashView 添加到ViewGroup中
                if (view != null && parentLayout != null) {
                    // Cleared first so the container holds only this splash view.
                    parentLayout.removeAllViews();
                    parentLayout.addView(view);
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("", "onAdSkip");
                        // Skip and time over both remove the container; clicks and shows only log.
                        topLayout.removeView(parentLayout);
                        splashLayout = null;
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("", "onAdTimeOver");
                        topLayout.removeView(parentLayout);
                        splashLayout = null;
                    }
                });

                //下载类广告设置下载监听
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-ad flag, set by the first active download report.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }

            }
        },SPLASH_AD_TIME_OUT);
        // Full-size params, so the container covers the whole game layout.
        topLayout.addView( parentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) );
    }


    public static void showFeedAd(final Activity activity, final RelativeLayout layout) {
        // Set before loading so the render callback sees that the game wants the ad shown.
        isShowFeedLayout = true;
        if (feedLayout != null) {
            // An ad rendered earlier becomes visible at once while the new one loads.
            feedLayout.setVisibility(View.VISIBLE);
        }
        // Every call loads a fresh ad, whose render replaces the one in the container.
        loadFeedAd(layout,0);
    }

    //关闭ExpressView
    public static void hideFeedAd(){
        // Only visibility changes; the ad view stays so showFeedAd can show it again at once.
        if(feedLayout != null){
            feedLayout.setVisibility(View.GONE);
        }
        isShowFeedLayout = false;
    }
    //预加载信息流广告资源
    public static void preloadFeedAd(){

        // Loads with the flag set, then clears it right away, so a successful render adds its view
        // but finds the flag false and hides the container until showFeedAd.
        showFeedAd((Activity)context,gameLayout);
        hideFeedAd();
    }
    private static void loadFeedAd(final RelativeLayout layout, int imgSize){

        //根据代码位id构建广告请求参数AdSlot
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(Constants.FEED_AD_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(375,120) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640,320)
                .build();

        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("feed error",message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Null or empty results are ignored and the current ad stays in place.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // The slot asks for one ad, so only the first is used.
                TTNativeExpressAd mTTAd  = ads.get(0);
                // Listeners go on before render so the render result reaches onRenderSuccess.
                bindFeedAdListener(mTTAd,layout);
                bindDislike( mTTAd, false );
                //调用render()开始渲染
                mTTAd.render();
            }
        });
    }

    /**
     * 信息流广告交互监听
     */
    private static void bindFeedAdListener( final TTNativeExpressAd express, final RelativeLayout layout) {
        express.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render only logs; the container keeps its last ad.
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis()));

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis()));
                // The container is made on the first render, full size, in the layout given to
                // this load.
                if (feedLayout == null){
                    feedLayout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                    layout.addView(feedLayout,params);
                    // A splash still on screen is raised above the new feed container.
                    if( splashLayout != null ){
                        splashLayout.bringToFront();
                    }
                }

                // Replaces the previous ad view so only the latest render is shown, and destroys
                // the previous ad.
                feedLayout.removeAllViews();
                feedLayout.addView(view);
                // The same ad rendering again is not destroyed.
                if (feedAd != null && feedAd != express) feedAd.destroy();
                feedAd = express;

                // Places the ad view at the bottom center of the full-size container.
                feedLayout.setVerticalGravity(Gravity.BOTTOM);
                feedLayout.setHorizontalGravity(Gravity.CENTER);
                // Hides the container again if it was gone or the game has since asked to hide, as
                // after preloadFeedAd or a hideFeedAd during loading.
                if(feedLayout.getVisibility() == View.GONE || !isShowFeedLayout){
                    hideFeedAd();
                }
            }
        });
        //如果是下载类型的广告，可以注册下载状态回调监听
        if (express.getInteractionType() !=  TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
            return;
        // Reached only for download-type ads; every callback here is empty.
        express.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
    }



    /**
     * 设置广告的不喜欢回调，选择后隐藏信息流广告
     */
    private static void bindDislike( TTNativeExpressAd ad, boolean customStyle) {
        // Picking a dislike reason hides the feed container; cancelling does nothing.
        ad.setDislikeCallback((Activity)context, new TTAdDislike.DislikeInteractionCallback(){

            @Override
            public void onSelected(int position, String value) {
                hideFeedAd();
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
