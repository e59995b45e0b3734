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

    private static final int[] DRAWABLES = {R.drawable.propiedades, R.drawable.constante,
            R.drawable.identidad, R.drawable.potenciales, R.drawable.exponenciales,
            R.drawable.logaritmicas, R.drawable.trigonometricas};

    private static VistaFormula open(int id) {
        return Robolectric.buildActivity(VistaFormula.class, new Intent().putExtra("idkey", id))
                .setup().get();
    }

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
        assertTrue(uri.getPath(), uri.getPath().endsWith("DerivadasData/" + name + ".png"));
    }

    @Test
    public void eachIdShowsItsDrawableWithZoom() {
        for (int id = 1; id <= 7; id++) {
            ImageView image = open(id).findViewById(R.id.imageView);
            assertEquals(DRAWABLES[id - 1], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        }
    }

    @Test
    public void unknownIdShowsAndSharesNothing() {
        VistaFormula vista = open(9);

        assertNull(((ImageView) vista.findViewById(R.id.imageView)).getDrawable());
        assertTrue(share(vista));
        assertNull(shadowOf(vista).getNextStartedActivity());
    }

    // FileProvider caches its roots for the JVM, while Robolectric gives each test a new external
    // storage folder: both shares run in one test so that the provider maps the folder of this test.
    @Test
    public void shareWritesTheImageAndOffersItThroughTheProviderEvenWithoutTheFolder() {
        VistaFormula withoutFolder = open(2);
        assertTrue(share(withoutFolder));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DerivadasData/constante.png").length() > 0);
        assertSharedChooser(withoutFolder, "constante");

        Robolectric.buildActivity(MainActivity.class).setup();
        VistaFormula vista = open(4);
        assertTrue(share(vista));
        File written = new File(Environment.getExternalStorageDirectory(), "DerivadasData/potenciales.png");
        assertTrue(written.length() > 0);
        assertSharedChooser(vista, "potenciales");
    }
}
