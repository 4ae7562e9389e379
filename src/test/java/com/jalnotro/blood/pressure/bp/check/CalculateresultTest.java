/*
 * Robolectric tests for the result screen. They check that it shows three whole numbers in fixed
 * inclusive ranges. They check that creating it cancels a vibration that is already running. They
 * check that back leaves it for the gender screen, using the assertOpened check shared from
 * MainActivityTest.
 */
package com.jalnotro.blood.pressure.bp.check;

import static com.jalnotro.blood.pressure.bp.check.MainActivityTest.assertOpened;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculateresultTest {

    private static void assertBetween(int min, int max, calculateresult result, int field) {
        // Integer.parseInt throws on empty or non-numeric text, so such text fails the test before
        // the range check runs.
        int value = Integer.parseInt(((TextView) result.findViewById(field)).getText().toString());
        assertTrue(value + " not in " + min + ".." + max, value >= min && value <= max);
    }

    @Test
    public void opensWithValuesInRangeAndStopsTheScanVibration() {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat index 0 loops the pattern until it is cancelled, so the final assertion shows
        // that the screen itself stopped it.
        vibrator.vibrate(new long[] {0, 3000, 0}, 0);
        // setup() runs create, start and resume.
        calculateresult result = Robolectric.buildActivity(calculateresult.class).setup().get();
        assertBetween(100, 160, result, R.id.editText1);
        assertBetween(70, 100, result, R.id.editText2);
        assertBetween(60, 75, result, R.id.editText3);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void backOpensGenderScreen() {
        calculateresult result = Robolectric.buildActivity(calculateresult.class).setup().get();
        result.onBackPressed();
        assertOpened(result, MainActivity.class);
    }
}
