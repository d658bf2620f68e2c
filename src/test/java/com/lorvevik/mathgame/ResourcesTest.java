/*
 * Robolectric tests that check the app's packaged resources against fixed expectations: launcher
 * label and icons, the game view id and its description, two themes' window flags, and that
 * generated resource ids from the app and two library R classes resolve inside the app's package.
 * All tests share one Application and only read resources.
 */
package com.lorvevik.mathgame;

import static org.junit.Assert.*;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcher() {
        var info = app.getApplicationInfo();
        assertEquals("Math Game", app.getString(info.labelRes));
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertNotNull(app.getDrawable(R.mipmap.app_icon_round));
    }

    @Test
    public void gameView() {
        assertEquals(R.id.unitySurfaceView, app.getResources().getIdentifier("unitySurfaceView", "id", app.getPackageName()));
        // A misspelled name must yield 0, which is how getIdentifier reports a missing resource.
        assertEquals(0, app.getResources().getIdentifier("unitySurfaceVeiw", "id", app.getPackageName()));
        assertEquals("Game view", app.getString(R.string.game_view_content_description));
    }

    @Test
    public void themes() {
        assertEquals("true false", windowFlags(R.style.UnityThemeSelector));
        assertEquals("true true", windowFlags(R.style.UnityThemeSelector_Translucent));
    }

    @Test
    public void libraries() throws Exception {
        // Library ids must resolve under the app package, and dots in resource names become
        // underscores to match field names, e.g. style "UnityThemeSelector.Translucent" against
        // field UnityThemeSelector_Translucent.
        for (Class<?> r : new Class<?>[] {R.class, com.unity3d.ads.R.class, com.google.example.games.mainlibproj.R.class})
            for (var type : r.getClasses())
                for (var id : type.getFields())
                    assertEquals("com_lorvevik_mathgame:" + type.getSimpleName() + "/" + id.getName(),
                            app.getResources().getResourceName(id.getInt(null)).replace('.', '_'));
    }

    /**
     * Attributes absent from the style default to false, so "true false" means fullscreen but not
     * translucent.
     */
    private String windowFlags(int style) {
        var a = app.obtainStyledAttributes(style, new int[] {android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent});
        return a.getBoolean(0, false) + " " + a.getBoolean(1, false);
    }
}
