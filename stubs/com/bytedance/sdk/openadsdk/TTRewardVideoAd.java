// Stand-in for the TT ad SDK (com.bytedance.sdk.openadsdk, not served): no network; every load
// answers on the main looper with a placeholder ad, a solid view with a word on it.
// The video is a full-screen placeholder: 15 s after it is shown the video is complete and the
// reward verified; a tap before that skips it, and any tap closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private static final long VIDEO_TIME = 15000;
    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;
    private boolean complete = false;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The scene arguments are ignored, and onAdVideoBarClick and onVideoError are never called
     * here.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String sceneName) {
        final View view = TTAdNative.placeholder(activity, "关闭", Color.rgb(30, 120, 60));
        final Runnable videoComplete = new Runnable() {
            @Override
            public void run() {
                complete = true;
                listener.onVideoComplete();
                listener.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName);
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.removeCallbacks(videoComplete);
                if (!complete) {
                    listener.onSkippedVideo();
                }
                ((ViewGroup) view.getParent()).removeView(view);
                listener.onAdClose();
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        view.postDelayed(videoComplete, VIDEO_TIME);
    }
}
