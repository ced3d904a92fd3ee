package com.mitanix.dimelosdk.utilities;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that hands a tapped URL to a listener first; the link opens the usual way
 * only when the listener returns false.
 */
public class DMXBetterLinkMovementMethod extends LinkMovementMethod {

    public interface OnLinkClickListener {
        boolean onClick(TextView textView, String url);
    }

    private OnLinkClickListener mListener;

    public static DMXBetterLinkMovementMethod newInstance() {
        return new DMXBetterLinkMovementMethod();
    }

    public DMXBetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        ClickableSpan span = spanAt(widget, buffer, event);
        if (span == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        Selection.removeSelection(buffer);
        if (span instanceof URLSpan && mListener != null
                && mListener.onClick(widget, ((URLSpan) span).getURL())) {
            return true;
        }
        span.onClick(widget);
        return true;
    }

    private static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        if (widget.getLayout() == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
