/*
 * Binds a system message row. After the inherited bind it picks the bubble background, padding,
 * text style and attachment background from the customization. The text gets a different color
 * when the message is the welcome message.
 */
package com.mitanix.dimelosdk.main;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.R;

/**
 * Row of a system message, the welcome message among them.
 */
public class RcSystemMessageViewHolder extends RcMessageViewHolder {
    protected final CardView avatarImageViewContainer;
    protected final AppCompatImageView avatarImageView;

    public RcSystemMessageViewHolder(View itemView, Chat chat, RcFragment.Customization customization, Mitanix.MitanixInternal internal) {
        super(itemView, chat, customization, internal);
        avatarImageViewContainer = itemView.findViewById(R.id.avatar_img_container);
        avatarImageView = itemView.findViewById(R.id.avatar_img);
    }

    @Override
    protected void bindViewHolder(Message message, int position) {
        super.bindViewHolder(message, position);
        RcFragment.Customization c = customization;
        // The default bubble is the built-in shape tinted with the system color, mutated so that
        // other users of the resource keep their color. Otherwise the customization supplies the
        // whole drawable.
        if (c.isDefaulSystemMessageBubble()) {
            mMessageTextViewPlaceholder.setBackgroundResource(R.drawable.row_system_message_bubble);
            GradientDrawable shape = (GradientDrawable) mMessageTextViewPlaceholder.getBackground().mutate();
            shape.setColor(c.systemMessageBackgroundColor);
        } else {
            applyBackground(mMessageTextViewPlaceholder, c.getSystemMessageBubbleDrawable(itemView.getContext()));
        }
        // With no padding in the customization, the current padding stays as it is.
        if (c.systemMessageBubblePadding != null) {
            mMessageTextViewPlaceholder.setPadding(c.systemMessageBubblePadding.left, c.systemMessageBubblePadding.top,
                    c.systemMessageBubblePadding.right, c.systemMessageBubblePadding.bottom);
        }
        // This is a reference comparison: only the very object that the data manager holds as the
        // welcome message counts, not an equal copy.
        boolean isWelcome = message == mApiInstance.dataManager.getMessages().getWelcomeMessage();
        mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.systemMessageTextSize);
        mMessageTextView.setTextColor(isWelcome ? c.welcomeMessageTextColor : c.systemMessageTextColor);
        // Setting the typeface only when it differs skips a needless update on rebinds.
        if (c.systemMessageFont != null && mMessageTextView.getTypeface() != c.systemMessageFont) {
            mMessageTextView.setTypeface(c.systemMessageFont);
        }
        if (message.hasAttachments()) {
            applyBackground(mAttachmentBackgroundLayout, c.getSystemAttachmentBubbleDrawable(itemView.getContext()));
        }
        displayAvatar(message, this);
    }
}
