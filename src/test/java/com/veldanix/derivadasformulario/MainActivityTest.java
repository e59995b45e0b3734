/*
 * Tests MainActivity's start-up by launching it the way the launcher does, through the manifest's
 * launch intent. The first test checks three things on first launch: a custom font on three text
 * views, a request for the storage-write permission, and the DerivadasData folder on external
 * storage. It also checks that no toast appears then, and that a second launch shows the welcome
 * toast. The second test deletes the folder and checks that a granted permission result makes it
 * again.
 */
package com.veldanix.derivadasformulario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startUsesFontAsksPermissionAndMakesFolderThenWelcomes() throws Exception {
        // AppLauncher resolves the activity from the manifest, so this fails if MainActivity stops
        // being the launcher entry.
        Activity first = AppLauncher.launch();

        for (int id : new int[]{R.id.tv_titulo1, R.id.elemento1, R.id.elemento2}) {
            Typeface typeface = ((TextView) first.findViewById(id)).getTypeface();
            // A view with no font set keeps the default typeface, so this inequality proves a font
            // was applied to each view.
            assertNotEquals(Typeface.DEFAULT, typeface);
            // In Robolectric's typeface shadow the family name here is the asset path, which ties
            // each view to the cambria asset.
            assertEquals("fonts/cambria.ttf", shadowOf(typeface).getFontDescription().getFamilyName());
        }
        // Only the most recent permission request is read, and it must ask for exactly this one
        // permission.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(first).getLastRequestedPermission().requestedPermissions);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DerivadasData").isDirectory());
        // No toast at all may appear on the first start.
        assertNull(ShadowToast.getLatestToast());

        // The second launch runs in the same test, with the folder left by the first launch, and
        // must end with the welcome toast.
        AppLauncher.launch();
        assertEquals("BIENVENIDO", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantMakesTheFolderThatTheStartCouldNotMake() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File folder = new File(Environment.getExternalStorageDirectory(), "DerivadasData");
        // The delete must succeed, which means the folder existed after setup; File.delete only
        // removes an empty directory.
        assertTrue(folder.delete());

        // The result is delivered directly with request code 0, without any permission dialog, and
        // the call is expected to recreate the folder.
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(folder.isDirectory());
    }
}
