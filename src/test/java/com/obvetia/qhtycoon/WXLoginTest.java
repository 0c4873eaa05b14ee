/*
 * Checks WeChat login both ways under Robolectric, where WeChat is not installed. WXLogin must
 * show only a toast asking the user to install WeChat first, and must start no activity. answer
 * builds a login reply the way WeChat would and sends it through the SDK's own channel. It then
 * creates the activity that the SDK started and returns the one script that activity sent to the
 * game.
 */
package com.obvetia.qhtycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.obvetia.qhtycoon.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WXLoginTest {
    private Application app;

    @Before
    public void launch() {
        Game.launch();
        app = RuntimeEnvironment.getApplication();
        // Forgets the activities recorded during launch, so the next started activity is only one
        // the test caused.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void withoutWeChatOnlyAToastIsShown() {
        NativeAPI.WXLogin();
        Game.idle(0);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so no request was sent to WeChat.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void weChatAnswerGivesTheGameTheCodeOrNothing() {
        assertEquals("cc.module.native._receiveWXLoginRes(\"code-42\");", answer(BaseResp.ErrCode.ERR_OK, "code-42"));
        // Any error code gives "", even with a null code, because the code is read only on ERR_OK.
        assertEquals("cc.module.native._receiveWXLoginRes(\"\");", answer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
    }

    /** Sends a SendAuth.Resp to WXEntryActivity as WeChat does and returns what the game got. */
    private String answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "qhfh_login";
        Bundle bundle = new Bundle();
        // The SDK writes the reply's fields into the bundle, as it does for a real reply.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Aimed at this app, the SDK starts the app's .wxapi.WXEntryActivity.
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the start instead of running it, so the activity is created by hand
        // below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());

        // Game.js() counts from the test's start, so the new script is the one at index before.
        int before = Game.js().size();
        // setup runs onCreate, which hands the intent to the SDK; the SDK calls onResp before this
        // returns.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
        // Exactly one script is added per reply.
        assertEquals(before + 1, Game.js().size());
        return Game.js().get(before);
    }
}
