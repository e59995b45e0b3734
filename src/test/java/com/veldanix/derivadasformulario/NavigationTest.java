/*
 * Checks which screen each button opens and which formula number it passes in the idkey extra.
 * Clicking MainActivity's first button opens VistaFormula with formula 1, and its second button
 * opens the Formulario list. Formulario's six buttons open formulas 2 to 7. The last test checks
 * Up navigation: MainActivity does not handle Home, and the other two screens return to the parent
 * named in the manifest.
 */
package com.veldanix.derivadasformulario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NavUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * The button order matters: index i must open formula i + 2, so form1 opens 2 and form6 opens
     * 7.
     */
    private static final int[] FORM_BUTTONS =
            {R.id.form1, R.id.form2, R.id.form3, R.id.form4, R.id.form5, R.id.form6};

    /**
     * The click and the read must happen as a pair. getNextStartedActivity takes the oldest
     * started intent off the shadow's queue, so each later click reads its own intent, or null if
     * nothing started.
     */
    private static Intent click(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainButtonsOpenFormulaOneAndTheList() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent formula = click(main, R.id.elemento1);
        assertEquals(VistaFormula.class.getName(), formula.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the assertion instead of passing by
        // accident.
        assertEquals(1, formula.getIntExtra("idkey", -1));

        Intent list = click(main, R.id.elemento2);
        assertEquals(Formulario.class.getName(), list.getComponent().getClassName());
    }

    @Test
    public void formularioButtonsOpenFormulasTwoToSevenInOrder() {
        Activity formulario = Robolectric.buildActivity(Formulario.class).setup().get();
        for (int i = 0; i < FORM_BUTTONS.length; i++) {
            Intent formula = click(formulario, FORM_BUTTONS[i]);
            assertEquals(VistaFormula.class.getName(), formula.getComponent().getClassName());
            assertEquals(i + 2, formula.getIntExtra("idkey", -1));
        }
    }

    @Test
    public void upGoesToTheParentNamedInTheManifest() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity formulario = Robolectric.buildActivity(Formulario.class).setup().get();
        // VistaFormula is given an idkey, here 3, so that it sets up as it does when opened from a
        // button.
        Activity vista = Robolectric.buildActivity(VistaFormula.class,
                new Intent().putExtra("idkey", 3)).setup().get();
        // android.R.id.home is the item id the action bar sends for the Up button.
        RoboMenuItem home = new RoboMenuItem(android.R.id.home);

        // MainActivity reports Home as unhandled, so it has no parent to go up to.
        assertFalse(main.onMenuItemSelected(0, home));
        assertTrue(formulario.onMenuItemSelected(0, home));
        // NavUtils reads the parent activity from the manifest, which is what Up navigation
        // follows.
        assertEquals(MainActivity.class.getName(),
                NavUtils.getParentActivityIntent(formulario).getComponent().getClassName());
        assertTrue(vista.onMenuItemSelected(0, home));
        assertEquals(Formulario.class.getName(),
                NavUtils.getParentActivityIntent(vista).getComponent().getClassName());
    }
}
