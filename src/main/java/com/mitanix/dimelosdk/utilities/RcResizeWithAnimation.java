/*
 * Animates the left margin of an edit field's LinearLayoutCompat layout params. The margin moves
 * from the value the params hold when the animation is built to a target value, and the params are
 * set on the view again on each frame so its layout is redone.
 */
package com.mitanix.dimelosdk.utilities;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Moves the left margin of the message field to a new value.
 */
public class RcResizeWithAnimation extends Animation {
    private final LinearLayoutCompat.LayoutParams mParams;
    private final int mStartMargin;
    private final int mTargetMargin;
    private final AppCompatEditText mView;

    public RcResizeWithAnimation(LinearLayoutCompat.LayoutParams params, int marginLeft, AppCompatEditText view) {
        mParams = params;
        // The start margin is read once, here, so a change made to the params after construction
        // does not move the start point.
        mStartMargin = params.leftMargin;
        mTargetMargin = marginLeft;
        mView = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // This is a linear blend by interpolated time. For example, from 0 to 48 at 0.5 it gives
        // 24, and the int cast drops any fraction.
        mParams.leftMargin = (int) (mStartMargin + (mTargetMargin - mStartMargin) * interpolatedTime);
        mView.setLayoutParams(mParams);
    }

    @Override
    public boolean willChangeBounds() {
        // This tells the animation framework that the view's bounds change while the animation
        // runs.
        return true;
    }
}
