// Stand-in for the TT ad SDK (com.bytedance.sdk.openadsdk, not served): no network; every load
// answers on the main looper with a placeholder ad, a solid view with a word on it.
// The splash view (word: 跳过) is shown once it is on screen; a tap skips it, else its time is over
// after 5 s.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final long SHOW_TIME = 5000;
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        // onAdClicked is never called here, while the real SDK calls it when the ad itself is
        // tapped.
        view = TTAdNative.placeholder(context, "跳过", Color.rgb(25, 90, 170));
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        };
        final Runnable show = new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, getInteractionType());
                view.postDelayed(timeOver, SHOW_TIME);
            }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.post(show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.removeCallbacks(timeOver);
                listener.onAdSkip();
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
