/*
 * Checks how NativeAPI.getGameUUID picks the device's game id. A usable Android ID is returned as
 * it is. An empty or known bad ID gets a random UUID, and that UUID is stored and returned again,
 * so the id does not change when the Android ID changes.
 */
package com.obvetia.qhtycoon;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class GameUUIDTest {
    @Before
    public void launch() {
        Game.launch();
    }

    private static void setAndroidId(String id) {
        // Written through the game activity's resolver, which is the store NativeAPI reads under
        // Robolectric.
        Settings.Secure.putString(NativeAPI.instance.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void androidIdIsTheUUID() {
        setAndroidId("1a2b3c4d5e6f7a8b");
        assertEquals("1a2b3c4d5e6f7a8b", NativeAPI.getGameUUID());
    }

    @Test
    public void emptyOrKnownBadAndroidIdGivesOneStoredRandomUUID() {
        setAndroidId("");
        String first = NativeAPI.getGameUUID();
        // The round trip through UUID.fromString proves the value is a UUID in canonical
        // lower-case form.
        assertEquals(first, UUID.fromString(first).toString());
        setAndroidId("9774d56d682e549c");
        // The bad ID gives the same value back, not a new random one, so the first UUID must have
        // been kept.
        assertEquals(first, NativeAPI.getGameUUID());
    }
}
