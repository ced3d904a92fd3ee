/*
 * Binds the user's own message row. After the inherited bind it sets the bubble and attachment
 * backgrounds, padding and text style from the customization. It then shows a spinner while the
 * message is unsent or an error icon once sending failed, and wires the icon to a retry dialog
 * only in the failed state.
 */
package com.mitanix.dimelosdk.main;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.R;

/**
 * Row of the user's own message, with its sending spinner and its retry icon after a failure.
 */
public class RcUserMessageViewHolder extends RcMessageViewHolder {
    private final View mSpinner;
    private final AppCompatImageView mErrorIcon;

    public RcUserMessageViewHolder(View itemView, Chat chat, RcFragment.Customization customization, Mitanix.MitanixInternal internal) {
        super(itemView, chat, customization, internal);
        mSpinner = itemView.findViewById(R.id.mitanix_user_row_spinner);
        mErrorIcon = itemView.findViewById(R.id.mitanix_user_text_message_error_icon);
    }

    @Override
    protected void bindViewHolder(Message message, int position) {
        super.bindViewHolder(message, position);
        RcFragment.Customization c = customization;
        // The default bubble is the built-in user shape tinted with the user color; otherwise the
        // customization's drawable replaces it.
        if (c.isDefaultUserMessageBubble()) {
            mMessageTextViewPlaceholder.setBackgroundResource(R.drawable.rc_user_message_bubble);
            GradientDrawable shape = (GradientDrawable) mMessageTextViewPlaceholder.getBackground();
            shape.setColor(c.userMessageBackgroundColor);
            mMessageTextViewPlaceholder.setBackground(shape);
        } else {
            applyBackground(mMessageTextViewPlaceholder, c.getUserMessageBubbleDrawable(itemView.getContext()));
        }
        if (c.userMessageBubblePadding != null) {
            mMessageTextViewPlaceholder.setPadding(c.userMessageBubblePadding.left, c.userMessageBubblePadding.top,
                    c.userMessageBubblePadding.right, c.userMessageBubblePadding.bottom);
        }
        // Text styling is skipped for a remotely deleted message, which keeps whatever the
        // inherited bind set for it.
        if (!message.isRemotelyDeleted()) {
            mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.messageTextSize);
            mMessageTextView.setTextColor(c.userMessageTextColor);
            mMessageTextView.setLinkTextColor(c.userMessageTextColor);
            if (c.messageFont != null && mMessageTextView.getTypeface() != c.messageFont) {
                mMessageTextView.setTypeface(c.messageFont);
            }
        }
        // The attachment background and padding are touched only when the message has attachments.
        if (message.hasAttachments()) {
            applyBackground(mAttachmentBackgroundLayout, c.getUserAttachmentBubbleDrawable(itemView.getContext()));
            if (c.userAttachmentBubblePadding != null) {
                mAttachmentBackgroundLayout.setPadding(c.userAttachmentBubblePadding.left, c.userAttachmentBubblePadding.top,
                        c.userAttachmentBubblePadding.right, c.userAttachmentBubblePadding.bottom);
            }
        }
        // Sending: spinner; failed: the error icon, which offers a retry.
        mSpinner.setVisibility(!message.syncedWithServer && !message.isErrored ? View.VISIBLE : View.GONE);
        // The states are: unsynced and not errored shows only the spinner; errored shows only the
        // icon; synced and not errored shows neither.
        mErrorIcon.setVisibility(message.isErrored ? View.VISIBLE : View.GONE);
        mErrorIcon.setColorFilter(c.errorIconColor, PorterDuff.Mode.SRC_IN);
        // The handler is cleared in the other case because a holder reused from a failed message
        // would otherwise keep offering a retry.
        if (message.isErrored) {
            addRetryDialogToMessage(message, mErrorIcon, mSpinner);
        } else {
            mErrorIcon.setOnClickListener(null);
        }
    }
}
