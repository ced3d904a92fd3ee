/*
 * Static helpers for message rows: copy a bubble's text to the clipboard, show the long-press
 * popup with copy and/or delete, and restyle a text view as a deleted message. The caller supplies
 * the menu's actions through the click listener; this class only builds and shows the menu.
 */
package com.mitanix.dimelosdk.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import com.mitanix.dimelosdk.R;

/**
 * The long-press menu of a message (copy, delete) and the look of a deleted message.
 */
public class RcDeleteMessage {
    private RcDeleteMessage() {
    }

    public static void copyText(Chat chat, AppCompatTextView textView) {
        // A detached fragment has no context, so the text view's own context is used instead.
        Context context = chat.getContext() != null ? chat.getContext() : textView.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip is labelled message and carries the text exactly as the view holds it.
            clipboard.setPrimaryClip(ClipData.newPlainText("message", textView.getText()));
        }
    }

    /**
     * Shows the menu at the anchor with the delete and/or copy item, at the given gravity.
     */
    public static void createMenu(View anchor, PopupMenu.OnDismissListener dismissListener,
                                  MenuItem.OnMenuItemClickListener clickListener,
                                  boolean showDelete, boolean showCopy, int gravity) {
        // The wrapper applies the popup style to the menu without changing the anchor's own theme.
        Context context = new ContextThemeWrapper(anchor.getContext(), R.style.RcStyle_PopupMenu);
        PopupMenu popupMenu = new PopupMenu(context, anchor, gravity);
        popupMenu.getMenuInflater().inflate(R.menu.menu_delete, popupMenu.getMenu());
        // Both items come from the menu resource and are hidden per flag; with both flags false
        // the popup opens with no visible items.
        popupMenu.getMenu().findItem(R.id.delete).setVisible(showDelete);
        popupMenu.getMenu().findItem(R.id.copy).setVisible(showCopy);
        // The method reference adapts the caller's MenuItem listener to the PopupMenu listener
        // type.
        popupMenu.setOnMenuItemClickListener(clickListener::onMenuItemClick);
        popupMenu.setOnDismissListener(dismissListener);
        popupMenu.show();
    }

    /**
     * Replaces the text with the deleted-message notice, styled by the customization.
     */
    public static void upgradeDeleteMessage(AppCompatTextView textView, Chat chat, RcFragment.Customization customization) {
        // Clearing the movement method stops link handling, so nothing in the notice reacts to
        // taps.
        textView.setMovementMethod(null);
        textView.setText(R.string.rc_deleted_message_replacement_text);
        textView.setTextColor(customization.deletedMessageTextColor);
        // A size of 0 or less keeps the view's current size, just as a null font keeps its
        // typeface.
        if (customization.deletedMessageTextSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, customization.deletedMessageTextSize);
        }
        if (customization.deletedMessageTextFont != null) {
            textView.setTypeface(customization.deletedMessageTextFont);
        }
        // Removing the context-menu listener stops a deleted message from offering its menu.
        textView.setOnCreateContextMenuListener(null);
    }
}
