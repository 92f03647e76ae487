/*
 * Robolectric tests that start a plain Activity and check the app's resources through it: the
 * manifest label, icon and metadata, the fullscreen flag of the default theme, the ad view
 * attributes and the translucency of the purchase theme.
 */
package com.pritebex.galcombats;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit creates a fresh instance for each test, so the setTheme call in one test cannot affect
     * the others.
     */
    Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Reads one boolean from the current theme; a missing attribute gives false, so the assertions
     * fail.
     */
    boolean themed(int attr) {
        return game.getTheme().obtainStyledAttributes(new int[] {attr}).getBoolean(0, false);
    }

    @Test
    public void startsWithItsNameIconThemeAndVersion() throws Exception {
        var app = game.getPackageManager().getApplicationInfo(game.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("galcombats", game.getString(app.labelRes));
        assertEquals(R.drawable.app_icon, app.icon);
        assertTrue(themed(android.R.attr.windowFullscreen));
        assertEquals(game.getResources().getInteger(R.integer.google_play_services_version), app.metaData.getInt("com.google.android.gms.version"));
        // Passes only when both strings are empty.
        assertEquals("", game.getString(R.string.s1) + game.getString(R.string.s6));
    }

    @Test
    public void adViewReadsItsAttributes() {
        var a = game.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void purchaseThemeIsTranslucent() {
        // Setting the theme first makes themed read the purchase style.
        game.setTheme(R.style.Theme_IAPTheme);
        assertTrue(themed(android.R.attr.windowIsTranslucent));
    }
}
