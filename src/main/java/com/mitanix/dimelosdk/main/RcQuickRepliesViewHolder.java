/*
 * Binds an agent message that carries quick replies. The inherited bind runs first. Then the
 * bubble is recolored, the replies container is emptied and refilled with one inflated button per
 * structured item, and the avatar is shown last. Tapping a button marks it as tapped, disables
 * every button in the container so that a second answer can't be picked from the same row, and
 * passes the item to the chat.
 */
package com.mitanix.dimelosdk.main;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.Models.RCStructuredMessageItem;
import com.mitanix.dimelosdk.R;

/**
 * Row of an agent message with quick replies: tapping one sends its title as the answer.
 */
public class RcQuickRepliesViewHolder extends RcMessageViewHolder {
    protected final CardView avatarImageViewContainer;
    protected final AppCompatImageView avatarImageView;
    private final ViewGroup mRepliesContainer;

    public RcQuickRepliesViewHolder(View itemView, Chat chat, RcFragment.Customization customization, Mitanix.MitanixInternal internal) {
        super(itemView, chat, customization, internal);
        avatarImageViewContainer = itemView.findViewById(R.id.avatar_img_container);
        avatarImageView = itemView.findViewById(R.id.avatar_img);
        mRepliesContainer = itemView.findViewById(R.id.quick_replies);
    }

    @Override
    protected void bindViewHolder(Message message, int position) {
        super.bindViewHolder(message, position);
        RcFragment.Customization c = customization;
        mMessageTextViewPlaceholder.setBackgroundResource(R.drawable.rc_agent_message_bubble);
        ((GradientDrawable) mMessageTextViewPlaceholder.getBackground().mutate()).setColor(c.agentMessageBackgroundColor);
        mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.messageTextSize);
        mMessageTextView.setTextColor(c.agentMessageTextColor);

        // Holders are reused, so buttons from the previously bound message are dropped before new
        // ones are added. A message with no structured content ends up with an empty container.
        mRepliesContainer.removeAllViews();
        if (message.structuredMessage != null) {
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (final RCStructuredMessageItem item : message.structuredMessage.items) {
                View reply = inflater.inflate(R.layout.mitanix_quick_replies_item, mRepliesContainer, false);
                AppCompatTextView text = reply.findViewById(R.id.item_text_view);
                text.setText(item.title);
                text.setTextColor(c.quickRepliesTextColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.quickRepliesTextSize);
                if (c.quickRepliesTextFont != null) {
                    text.setTypeface(c.quickRepliesTextFont);
                }
                // Each reply gets its own mutated background, so the tapped colors set below
                // change only this button.
                GradientDrawable border = (GradientDrawable) reply.getBackground().mutate();
                border.setColor(c.quickRepliesBackgroundColor);
                border.setStroke(c.quickRepliesBorderWidth, c.quickRepliesBorderColor);
                reply.setOnClickListener(v -> {
                    border.setColor(c.quickRepliesTappedBackgroundColor);
                    border.setStroke(c.quickRepliesBorderWidth, c.quickRepliesTappedBorderColor);
                    text.setTextColor(c.quickRepliesTappedTextColor);
                    // Disabling every child, the tapped one included, stops further clicks. A
                    // later rebind inflates fresh enabled buttons, so the tapped state is not kept
                    // across binds.
                    mRepliesContainer.setEnabled(false);
                    for (int i = 0; i < mRepliesContainer.getChildCount(); i++) {
                        mRepliesContainer.getChildAt(i).setEnabled(false);
                    }
                    // The chat is told only after the whole row has been locked.
                    mChat.didClickQuickRepliesAgentItem(item);
                });
                mRepliesContainer.addView(reply);
            }
        }
        displayAvatar(message, this);
    }
}
