/*
 * Base image processor that holds the processor state and three uptime-clock timers: start,
 * hold-still and cool-down. Each timer uses -1 to mean "not started". The should and start methods
 * arm a timer on first use, and later calls compare elapsed milliseconds against a limit. reset
 * and the resetX methods disarm the timers again. shouldTakePicture stays false until shouldStart
 * has set startTime.
 */
package com.ixrerex.core.processor;

import android.os.SystemClock;

import com.ixrerex.commons.camera.CameraSettings;

public abstract class AbstractImageProcessor implements ImageProcessorInterface {

    /**
     * Set true on construction and again on every reset.
     */
    public boolean imageStarted;
    public final ImageProcessorConfig config;
    public long startTime;
    public long holdStillTimestamp;
    public long coolDownTimestamp;
    public ProcessorState currentState;

    public AbstractImageProcessor(ImageProcessorConfig config) {
        this.config = config;
        startTime = -1;
        holdStillTimestamp = -1;
        coolDownTimestamp = -1;
        // A new processor begins in Ready, the same state that reset returns to.
        currentState = ProcessorState.Ready.INSTANCE;
        imageStarted = true;
    }

    @Override
    public ProcessorState getState() {
        return currentState;
    }

    @Override
    public void reset() {
        // State and all three timers go back to their construction values, so the next run starts
        // fresh.
        currentState = ProcessorState.Ready.INSTANCE;
        imageStarted = true;
        resetStart();
        resetHoldStillTimestamp();
        resetCoolDownTimestamp();
    }

    @Override
    public boolean checkRequirements(CameraSettings cameraSettings) {
        return true;
    }

    @Override
    public boolean getUhdImageRequired() {
        return false;
    }

    public final boolean getImageStarted() {
        return imageStarted;
    }

    public final void setImageStarted(boolean imageStarted) {
        this.imageStarted = imageStarted;
    }

    public final ProcessorState getCurrentState() {
        return currentState;
    }

    public final void setCurrentState(ProcessorState state) {
        currentState = state;
    }

    public final ImageProcessorConfig<?> getConfig(){
        return config;
    }

    public final void resetStart() {
        startTime = -1;
    }

    public final void resetHoldStillTimestamp() {
        holdStillTimestamp = -1;
    }

    public final void resetCoolDownTimestamp() {
        coolDownTimestamp = -1;
    }

    public final boolean shouldStart() {
        // Arms the start timer only once. Later calls return false until resetStart or reset
        // clears it.
        if (startTime < 0) {
            startTime = SystemClock.uptimeMillis();
            return true;
        }
        return false;
    }

    public final boolean shouldHoldStill(long holdStillTime) {
        // handle hold still 0 immediately
        if (holdStillTime == 0) {
            return false;
        }

        // Arms the timer on the first call, so the window is measured from then. Example: with
        // holdStillTime 500 and a first call at uptime 1000, a call at 1400 returns true and a
        // call at 1500 returns false until the timestamp is reset.
        startHoldStill();
        return holdStillTimestamp > 0 && (SystemClock.uptimeMillis() - holdStillTimestamp) < holdStillTime;
    }

    public final boolean shouldCoolDown(long coolDownTime) {
        // handle cool down 0 immediately
        if (coolDownTime == 0) {
            return false;
        }

        // Works the same way as shouldHoldStill. Cool-down is active for coolDownTime ms after the
        // first call, and a zero time returns false without arming the timer.
        startCoolDown();
        return coolDownTimestamp > 0 && (SystemClock.uptimeMillis() - coolDownTimestamp) < coolDownTime;
    }

    public final boolean shouldTakePicture() {
        // Example: with startUpTime 300 and shouldStart called at uptime 2000, this turns true at
        // uptime 2300.
        return startTime > 0 && (SystemClock.uptimeMillis() - startTime) >= config.getStartUpTime();
    }

    public final void startHoldStill() {
        // Keeps the first timestamp, so repeated calls do not extend the window.
        if (holdStillTimestamp < 0) {
            holdStillTimestamp = SystemClock.uptimeMillis();
        }
    }

    public final void startCoolDown() {
        if (coolDownTimestamp < 0) {
            coolDownTimestamp = SystemClock.uptimeMillis();
        }
    }
}
