/*
 * Drives AnimationHandler.playAnimation with a recording lifecycle and a callback that collects
 * each animation built, then checks both lists. Recorder answers shouldPlay from its constructor
 * flag and logs prepare, step, start and end callbacks in call order, so the assertions can
 * compare the exact sequence.
 */
package com.ixrerex.defaultui.view.scan.animationhandler;

import static org.junit.Assert.assertEquals;

import com.ixrerex.defaultui.view.scan.animationhandler.animations.HideScanIndicatorAnimation;
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's animation handler: a lifecycle that declines plays nothing; without views or device animations, start and end run at once. */
@RunWith(RobolectricTestRunner.class)
public class AnimationHandlerTest {

    /**
     * Has no start delay and never cancels a running animation, so the play flag is the only thing
     * that differs between the two tests.
     */
    static final class Recorder implements AnimationLifecycle {
        final boolean play;
        final List<String> calls = new ArrayList<>();

        Recorder(boolean play) {
            this.play = play;
        }

        @Override public boolean getCancelCurrent() { return false; }
        @Override public long getStartDelay() { return 0L; }
        @Override public boolean shouldPlay() { return play; }
        @Override public void onPrepare() { calls.add("prepare"); }
        @Override public void onIntermediate(int step) { calls.add("step" + step); }
        @Override public void onStart() { calls.add("start"); }
        @Override public void onEnd() { calls.add("end"); }
    }

    @Test
    public void declinedAnimationIsNotBuilt() {
        Recorder lifecycle = new Recorder(false);
        List<Object> built = new ArrayList<>();
        // The callback gets the built animation and must return Unit, because from Java it is a
        // Kotlin function type.
        new AnimationHandler().playAnimation(HideScanIndicatorAnimation.class, lifecycle, a -> { built.add(a); return kotlin.Unit.INSTANCE; });
        assertEquals(0, built.size());
        // Not even onPrepare runs when shouldPlay is false.
        assertEquals(0, lifecycle.calls.size());
    }

    @Test
    public void withoutAnimationsStartAndEndRunAtOnce() {
        Recorder lifecycle = new Recorder(true);
        List<Object> built = new ArrayList<>();
        new AnimationHandler().playAnimation(HideScanIndicatorAnimation.class, lifecycle, a -> { built.add(a); return kotlin.Unit.INSTANCE; });
        assertEquals(1, built.size());
        // No onIntermediate step is recorded, and prepare comes before start and end.
        assertEquals(List.of("prepare", "start", "end"), lifecycle.calls);
    }
}
