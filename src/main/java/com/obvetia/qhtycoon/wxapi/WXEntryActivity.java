/*
 * Receives WeChat's replies and, for a login, passes the auth code to the game's JavaScript, then
 * closes. onCreate gives its launching intent to NativeAPI.wxAPI, which calls back onReq or onResp
 * on this activity. onResp builds a call to cc.module.native._receiveWXLoginRes and runs it on the
 * game's GL thread through the static appActivity, so the game activity must have set that field
 * before WeChat answers.
 */
package com.obvetia.qhtycoon.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.obvetia.qhtycoon.NativeAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * WeChat answers here. The login code, or "" when the login did not succeed, goes to the game.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Shared with the game activity; StartTest checks that it holds the launched AppActivity.
     * onResp needs it to be non-null.
     */
    public static AppActivity appActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK reads WeChat's message from the intent and calls back onReq or onResp on this
        // handler.
        NativeAPI.wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String code = "";
        // Any other error code, or a reply that is not a login reply, leaves code empty. The game
        // then gets "" rather than a stale or missing value.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            code = ((SendAuth.Resp) resp).code;
        }
        final String calledStr = "cc.module.native._receiveWXLoginRes(\"" + code + "\");";
        // The script must run on the engine's GL thread, not on this UI thread.
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e("err", calledStr);
                Cocos2dxJavascriptJavaBridge.evalString(calledStr);
            }
        });
        // Closing at once returns the user to the game. WXLoginTest checks that the activity is
        // finishing after setup.
        finish();
    }
}
