package com.mitanix.dimelosdk.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Copies of drawables tinted with a colour.
 */
public class DrawableGenerator {
    private DrawableGenerator() {
    }

    /**
     * Tinted with the theme's accent colour.
     */
    public static Drawable getTintedDrawable(Context context, int drawableRes) {
        TypedValue value = new TypedValue();
        int color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                ? value.data : ContextCompat.getColor(context, com.mitanix.dimelosdk.R.color.mitanix_user_bubble_color);
        return getTintedDrawableWithColor(context, drawableRes, color);
    }

    public static Drawable getTintedDrawableWithColor(Context context, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static Drawable getTintedDrawableWithColorId(Context context, int drawableRes, int colorRes) {
        return getTintedDrawableWithColor(context, drawableRes, ContextCompat.getColor(context, colorRes));
    }
}
