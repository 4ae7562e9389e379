/*
 * Robolectric tests for the gender screen. They cover launching it from the manifest's launcher
 * intent, opening the scan screen by checking a box, and the toast shown when a box ends up
 * unchecked. They also cover the round trip to the information screen and back. assertOpened is
 * package-visible so the other screen tests can reuse it.
 */
package com.jalnotro.blood.pressure.bp.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Passes only when the next started activity has the expected class and `from` has called
     * finish.
     */
    static void assertOpened(Activity from, Class<?> screen) {
        // This consumes the queued intent. If nothing was started, next is null and the following
        // line throws, which fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherOpensGenderScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the entry screen from the manifest rather than naming MainActivity, so a
        // changed launcher entry fails here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(screen, launch).setup().get();
        assertTrue(main instanceof MainActivity);
        assertFalse(((CheckBox) main.findViewById(R.id.male)).isChecked());
        assertFalse(((CheckBox) main.findViewById(R.id.female)).isChecked());
    }

    @Test
    public void checkingAGenderOpensScanAndUncheckingAsksForOne() {
        MainActivity main = open();
        main.findViewById(R.id.male).performClick();
        assertOpened(main, Scan.class);

        // With male already checked, clicking female must clear male, so the boxes behave as a
        // pair.
        main = open();
        CheckBox male = main.findViewById(R.id.male);
        male.setChecked(true);
        main.findViewById(R.id.female).performClick();
        assertFalse(male.isChecked());
        assertOpened(main, Scan.class);

        main = open();
        // setChecked(true) followed by a click toggles each box back off, so each of the two
        // clicks should raise the toast once. That gives a count of 2.
        for (int id : new int[] {R.id.male, R.id.female}) {
            CheckBox box = main.findViewById(id);
            box.setChecked(true);
            box.performClick();
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());
        // No intent queued and no finish means the screen stayed put.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void informationOpensAndBackReturnsToGenderScreen() {
        MainActivity main = open();
        ArrayList<View> buttons = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(buttons, "Information", View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if no view with that text exists.
        buttons.get(0).performClick();
        // peek leaves the intent queued so assertOpened can still consume it. The same intent then
        // starts the information screen below.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertOpened(main, information.class);

        information info = Robolectric.buildActivity(information.class, next).setup().get();
        info.onBackPressed();
        assertOpened(info, MainActivity.class);
    }
}
