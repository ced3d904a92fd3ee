package com.mitanix.dimelosdk.helpers.AnimationHelpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The chat's small animations: the send button's swap and the attachment footer sliding in and
 * out (translationY 0 means shown).
 */
public class MitanixChatAnimatorHelper {
    private static final long DURATION = 150;

    private MitanixChatAnimatorHelper() {
    }

    /**
     * Shrinks the view, runs the change while it is hidden, then grows it back.
     */
    public static void scaleHideAndShow(final View view, final Runnable whileHidden) {
        view.animate().cancel();
        view.animate().scaleX(0f).scaleY(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                if (whileHidden != null) {
                    whileHidden.run();
                }
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
            }
        }).start();
    }

    public static void hide(final View view) {
        if (view == null) {
            return;
        }
        int height = view.getLayoutParams() != null && view.getLayoutParams().height > 0
                ? view.getLayoutParams().height : Math.max(view.getHeight(), 1);
        view.animate().cancel();
        view.setTranslationY(height);
        view.setVisibility(View.GONE);
    }

    public static void show(final View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(0);
    }
}
