/*
 * Robolectric tests for the scan screen. Holding a touch on scanningImage shows the animated scan
 * line, swaps the background to the scanning drawable and vibrates. Once the main looper idles,
 * the result screen opens and the vibration stops. Releasing early restores the idle state and
 * leaves the screen usable. The tests read Scan's package-visible fields finalHeight, animation
 * and count.
 */
package com.jalnotro.blood.pressure.bp.check;

import static com.jalnotro.blood.pressure.bp.check.MainActivityTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private static Scan open() {
        // visible() attaches the window so a layout pass gives views real sizes. Idling then runs
        // the tasks that setup queued before any test reads them.
        Scan scan = Robolectric.buildActivity(Scan.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return scan;
    }

    private static void touch(Scan scan, int action) {
        // The event goes down at local point (10, 10), with time and meta state 0, through the
        // view's normal touch dispatch.
        scan.findViewById(R.id.scanningImage).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    private static ShadowVibrator vibrator(Scan scan) {
        return shadowOf((Vibrator) scan.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private static void assertBackground(Scan scan, int drawable) {
        // Drawables loaded from the same resource share a ConstantState, so this matches the
        // resource without needing the same instance.
        assertSame(scan.getDrawable(drawable).getConstantState(),
                scan.findViewById(R.id.scannerGif).getBackground().getConstantState());
    }

    @Test
    public void holdingThroughTheThirdRepeatOpensTheResult() {
        Scan scan = open();
        int height = scan.findViewById(R.id.scanningImage).getHeight();
        assertTrue(height > 0);
        // This is integer division, so height 500 gives 450 and height 95 gives 95 - 9 = 86.
        assertEquals(height - height / 10, scan.finalHeight);
        View line = scan.findViewById(R.id.scanline);
        assertEquals(View.INVISIBLE, line.getVisibility());
        assertFalse(vibrator(scan).isVibrating());

        touch(scan, MotionEvent.ACTION_DOWN);
        assertBackground(scan, R.drawable.scannergif);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertSame(scan.animation, line.getAnimation());
        assertTrue(vibrator(scan).isVibrating());

        // Draining the looper lets the held scan complete.
        ShadowLooper.idleMainLooper();
        assertOpened(scan, calculateresult.class);
        assertFalse(vibrator(scan).isVibrating());
    }

    @Test
    public void releasingEarlyResetsTheScan() {
        Scan scan = open();
        touch(scan, MotionEvent.ACTION_DOWN);
        touch(scan, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, scan.findViewById(R.id.scanline).getVisibility());
        assertBackground(scan, R.drawable.scanner);
        assertFalse(vibrator(scan).isVibrating());
        // count returns to 0 after release, so the next hold starts a full scan again. The second
        // hold below proves the screen still works.
        assertEquals(0, scan.count);
        assertNull(shadowOf(scan).getNextStartedActivity());

        touch(scan, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper();
        assertOpened(scan, calculateresult.class);
    }

    @Test
    public void releasingAfterALayoutPassDuringAHoldStillStopsTheScan() {
        Scan scan = open();
        touch(scan, MotionEvent.ACTION_DOWN);
        // Forcing a fresh layout pass mid-hold, then running one task, checks that a later layout
        // does not stop the release from cancelling the scan.
        scan.findViewById(R.id.scanningImage).requestLayout();
        ShadowLooper.runMainLooperOneTask();
        touch(scan, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void backOpensGenderScreen() {
        Scan scan = open();
        // Back must open the gender screen and finish this one.
        scan.onBackPressed();
        assertOpened(scan, MainActivity.class);
    }
}
