package com.mitanix.dimelosdk.utilities;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap between the pictures of the quick gallery.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public DividerItemDecoration(Context context) {
        mSpace = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = mSpace;
        }
    }
}
