/*
 * Tests VistaFormula, the screen that shows one formula image chosen by the idkey extra. Ids 1 to
 * 7 each show their own drawable in a view set for zooming, and an unknown id shows nothing. The
 * share action is triggered through onOptionsItemSelected. For a known image, sharing writes a PNG
 * into DerivadasData and starts a chooser around a send intent that points at the file through a
 * content URI.
 */
package com.veldanix.derivadasformulario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VistaFormulaTest {

    /**
     * Indexed by id - 1, so id 1 shows propiedades and id 2 shows constante.
     */
    private static final int[] DRAWABLES = {R.drawable.propiedades, R.drawable.constante,
            R.drawable.identidad, R.drawable.potenciales, R.drawable.exponenciales,
            R.drawable.logaritmicas, R.drawable.trigonometricas};

    private static VistaFormula open(int id) {
        return Robolectric.buildActivity(VistaFormula.class, new Intent().putExtra("idkey", id))
                .setup().get();
    }

    /**
     * Simulates picking the share menu item; the return value tells whether the activity handled
     * the item.
     */
    private static boolean share(VistaFormula vista) {
        return vista.onOptionsItemSelected(new RoboMenuItem(R.id.action_compartir));
    }

    private static void assertSharedChooser(VistaFormula vista, String name) {
        Intent chooser = shadowOf(vista).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.veldanix.derivadasformulario.provider", uri.getAuthority());
        // The path is passed as the failure message, so a failed match shows the actual path.
        assertTrue(uri.getPath(), uri.getPath().endsWith("DerivadasData/" + name + ".png"));
    }

    @Test
    public void eachIdShowsItsDrawableWithZoom() {
        for (int id = 1; id <= 7; id++) {
            ImageView image = open(id).findViewById(R.id.imageView);
            // The drawable shadow records the resource it was built from, which identifies the
            // image without comparing pixels.
            assertEquals(DRAWABLES[id - 1], shadowOf(image.getDrawable()).getCreatedFromResId());
            // MATRIX makes the view draw through its image matrix, which is what zooming relies
            // on.
            assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        }
    }

    @Test
    public void unknownIdShowsAndSharesNothing() {
        // 9 is outside 1 to 7, so no drawable matches it.
        VistaFormula vista = open(9);

        assertNull(((ImageView) vista.findViewById(R.id.imageView)).getDrawable());
        // The share item still counts as handled, yet no chooser is started.
        assertTrue(share(vista));
        assertNull(shadowOf(vista).getNextStartedActivity());
    }

    @Test
    public void shareWritesTheImageIntoAMissingFolderAndOffersItThroughTheProvider() {
        // Nothing in this test creates DerivadasData first, so sharing formula 2 (constante) has
        // to write into a folder that may not exist yet.
        VistaFormula vista = open(2);
        assertTrue(share(vista));
        // A non-zero length shows that image bytes were actually written, not just an empty file
        // created.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DerivadasData/constante.png").length() > 0);
        assertSharedChooser(vista, "constante");
    }
}
