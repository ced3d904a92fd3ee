package ca.pridadex.common_ui.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import android.view.View

/** A row that, after a fling or drag, settles with an item's start edge at the row's start. */
class MagneticRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // After a fling or drag, the row comes to rest with an item's start at the row's padded
        // start.
        StartSnapHelper().attachToRecyclerView(this)
    }

    private class StartSnapHelper : LinearSnapHelper() {
        override fun calculateDistanceToFinalSnap(layoutManager: LayoutManager, targetView: View): IntArray? {
            // Vertical layouts keep LinearSnapHelper's centre snapping.
            if (!layoutManager.canScrollHorizontally()) return super.calculateDistanceToFinalSnap(layoutManager, targetView)
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            // Scrolls by the gap between the item's decorated start and the padded start: a start
            // at x 120 with padding 16 scrolls 104.
            return intArrayOf(helper.getDecoratedStart(targetView) - helper.startAfterPadding, 0)
        }

        override fun findSnapView(layoutManager: LayoutManager): View? {
            val manager = layoutManager as? LinearLayoutManager
            if (manager == null || !manager.canScrollHorizontally()) return super.findSnapView(layoutManager)
            val first = manager.findFirstVisibleItemPosition()
            // Once the last item is fully visible nothing snaps, so the row's end can be reached.
            if (first == NO_POSITION || manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) return null
            // Returns null if the first visible item has no view.
            val view = manager.findViewByPosition(first) ?: return null
            val helper = OrientationHelper.createHorizontalHelper(manager)
            // the first item snaps back when more than half of it is still in view, else the next one snaps
            return if (helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2) view
            else manager.findViewByPosition(first + 1)
        }
    }
}
