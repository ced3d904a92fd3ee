package com.mitanix.dimelosdk.utilities;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once after a delay on the main thread (the chat's polling); future runs can be held
 * back while a message is being sent.
 */
public class MitanixTaskDelayer {
    /** Delay between two polls. */
    public static final long DELAY_MS = 10000;

    private final Runnable mTask;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mFutureTaskAllowed = true;
    private final Runnable mRunner = new Runnable() {
        @Override
        public void run() {
            // Checked again when the runner fires, so a run that comes due after
            // preventFutureTasks does nothing.
            if (mFutureTaskAllowed) {
                mTask.run();
            }
        }
    };

    public MitanixTaskDelayer(Runnable task) {
        mTask = task;
    }

    /**
     * (Re)schedules the task; a pending run is replaced.
     */
    public void startDelayedTask() {
        // Removing first keeps at most one run pending, so repeated calls push the run back
        // instead of stacking runs.
        mHandler.removeCallbacks(mRunner);
        // While runs are prevented nothing is scheduled. allowFutureTasks does not reschedule on
        // its own, so startDelayedTask has to be called again.
        if (mFutureTaskAllowed) {
            mHandler.postDelayed(mRunner, DELAY_MS);
        }
    }

    public void stopDelayedTask() {
        mHandler.removeCallbacks(mRunner);
    }

    public void preventFutureTasks() {
        mFutureTaskAllowed = false;
        mHandler.removeCallbacks(mRunner);
    }

    public void allowFutureTasks() {
        mFutureTaskAllowed = true;
    }

    public boolean isFutureTaskAllowed() {
        return mFutureTaskAllowed;
    }
}
