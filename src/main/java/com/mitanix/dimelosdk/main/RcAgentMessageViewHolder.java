/*
 * Binds one agent-side chat message into a list row and handles that row's copy menu. The
 * constructor looks up the row's views once. Each bind runs the parent's bind first, then restyles
 * the agent name, time, attachment card, text bubble and fonts from the shared customization
 * object. A long press on the text highlights the cell, hides the chat footer and opens a popup
 * menu. Choosing copy copies the text, and dismissing the menu clears the highlight and brings the
 * footer back.
 */
package com.mitanix.dimelosdk.main;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.utilities.DMXUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * One object serves as context-menu creator, menu-item handler and popup-dismiss handler, which is
 * why it is passed as `this` twice when the menu is built.
 */
public class RcAgentMessageViewHolder extends RcMessageViewHolder implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener, PopupMenu.OnDismissListener {

    protected final AppCompatImageView avatarImageView;
    protected final CardView avatarImageViewContainer;
    protected final AppCompatTextView mUserName;
    /**
     * Kept so onDismiss has a view to hand to the footer toggle, because the dismiss callback only
     * supplies the menu.
     */
    View rootView;
    protected final AppCompatTextView hourTextView;
    /**
     * Painted with the selection color while the popup is open and reset to transparent when it
     * closes.
     */
    LinearLayoutCompat mMessageCelluleBackground;

    RcFragment.Customization mCustomization;


    /**
     * Each view is looked up once here, so every later bind only restyles views that already
     * exist.
     */
    public RcAgentMessageViewHolder(View itemView, Chat chat, RcFragment.Customization customization, Mitanix.MitanixInternal internal) {
        super(itemView, chat, customization, internal);

        mUserName = itemView.findViewById(R.id.agent_name);
        hourTextView = itemView.findViewById(R.id.hour_text_view);
        avatarImageView = itemView.findViewById(R.id.avatar_img);
        avatarImageViewContainer = itemView.findViewById(R.id.avatar_img_container);

        mCustomization = customization;
        rootView = itemView;
        mMessageCelluleBackground = itemView.findViewById(R.id.messageCellule);
    }

    @Override
    protected void bindViewHolder(Message message, int position) {
        super.bindViewHolder(message, position);
        // The name and the time are shown or hidden together, and only a null or empty userName
        // hides both.
        if (message.userName == null || message.userName.equals("")) {
            mUserName.setVisibility(View.GONE);
            hourTextView.setVisibility(View.GONE);
        } else {
            mUserName.setVisibility(View.VISIBLE);
            mUserName.setText(message.userName);
            mUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCustomization.agentNameTextSize);
            mUserName.setTextColor(mCustomization.agentNameColor);

            hourTextView.setVisibility(View.VISIBLE);
            // message date is stored in seconds
            hourTextView.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(message.date * 1000)));
            hourTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCustomization.agentTimeTextSize);
            hourTextView.setTextColor(mCustomization.agentTimeColor);
        }

        // Padding is only set when the customization provides it; otherwise the view's current
        // padding stays as it is.
        if (mCustomization.agentNamePadding != null) {
            mUserName.setPadding(
                    mCustomization.agentNamePadding.left,
                    mCustomization.agentNamePadding.top,
                    mCustomization.agentNamePadding.right,
                    mCustomization.agentNamePadding.bottom
            );
        }

        if (mCustomization.agentTimePadding != null) {
            hourTextView.setPadding(
                    mCustomization.agentTimePadding.left,
                    mCustomization.agentTimePadding.top,
                    mCustomization.agentTimePadding.right,
                    mCustomization.agentTimePadding.bottom
            );
        }
        // A default bubble rounds the card to 20dp converted to pixels, so a density of 2 gives
        // 40px. A custom bubble instead adds equal margins around the image and removes the card's
        // corners and color, so the custom drawable shows around it.
        if (message.hasAttachments()) {
            if(mCustomization.isDefaultAgentAttachmentBubble()) {
                cardViewImage.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, cardViewImage.getResources().getDisplayMetrics()));
                cardViewImage.setCardBackgroundColor(mCustomization.getDefaulAgentMessageBubbleBackgroundColor());
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAttachmentImageView.getLayoutParams();
                layoutParams.setMargins(mAttachmentImageView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin),
                        mAttachmentImageView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin),
                        mAttachmentImageView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin),
                        mAttachmentImageView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin));
                mAttachmentImageView.setLayoutParams(layoutParams);

                cardViewImage.setRadius(0);
                // In ARGB, 0x00000000 is fully transparent.
                cardViewImage.setCardBackgroundColor(0x00000000);
            }
            applyBackground(mAttachmentBackgroundLayout, mCustomization.getAgentAttachmentBubbleDrawable(itemView.getContext()));

            if(mCustomization.agentAttachmentBubblePadding != null) {
                mAttachmentBackgroundLayout.setPadding(
                        mCustomization.agentAttachmentBubblePadding.left,
                        mCustomization.agentAttachmentBubblePadding.top,
                        mCustomization.agentAttachmentBubblePadding.right,
                        mCustomization.agentAttachmentBubblePadding.bottom
                );
            }
        }
        // The default bubble loads the resource and casts its background to GradientDrawable so it
        // can be tinted; this needs that resource to be a shape drawable, or the cast throws
        // ClassCastException.
        if(mCustomization.isDefaulAgentMessageBubble()) {
            mMessageTextViewPlaceholder.setBackgroundResource(R.drawable.rc_agent_message_bubble);
            GradientDrawable shape = (GradientDrawable) mMessageTextViewPlaceholder.getBackground();
            shape.setColor(mCustomization.agentMessageBackgroundColor);
            mMessageTextViewPlaceholder.setBackground(shape);
        } else {
            applyBackground(mMessageTextViewPlaceholder, mCustomization.getAgentMessageBubbleDrawable(itemView.getContext()));
        }

        // Unlike the name, time and attachment paddings, this one is applied without a null check,
        // so agentMessageBubblePadding must always be set.
        mMessageTextViewPlaceholder.setPadding(
                mCustomization.agentMessageBubblePadding.left,
                mCustomization.agentMessageBubblePadding.top,
                mCustomization.agentMessageBubblePadding.right,
                mCustomization.agentMessageBubblePadding.bottom
        );
        mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCustomization.messageTextSize);
        mMessageTextView.setTextColor(mCustomization.agentMessageTextColor);

        // Links use the same color as the body text, so they are not set apart by color.
        mMessageTextView.setLinkTextColor(mCustomization.agentMessageTextColor);
        // The listener is registered again on every bind, so a recycled row always points its menu
        // at this holder.
        mMessageTextView.setOnCreateContextMenuListener(this);

        // The typefaces are compared by reference, and setTypeface is only called when the view
        // holds a different object than the customization's.
        if (mCustomization.messageFont != null) {
            if (mMessageTextView.getTypeface() != mCustomization.messageFont) {
                mMessageTextView.setTypeface(mCustomization.messageFont);
            }
        }
        if (mCustomization.agentNameFont != null) {
            if (mUserName.getTypeface() != mCustomization.agentNameFont) {
                mUserName.setTypeface(mCustomization.agentNameFont);
            }
        }
        if (mCustomization.agentTimeFont != null) {
            if (hourTextView.getTypeface() != mCustomization.agentTimeFont) {
                hourTextView.setTypeface(mCustomization.agentTimeFont);
            }
        }

        // A 4dp top gap separates the attachment from the text only when the message has both.
        // message.text must be non-null here, because isEmpty is called on it.
        if(message.hasAttachments() && !message.text.isEmpty()) {
            mAttachmentLayout.setPadding(0, DMXUtils.dpToPx(4), 0, 0);
        } else {
            mAttachmentLayout.setPadding(0, 0, 0, 0);
        }

        displayAvatar(message, this);
    }


    /**
     * Only the copy item is handled and reported as consumed by returning true; any other item
     * returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem m) {
        if (m.getItemId() == R.id.copy) {
            RcDeleteMessage.copyText(mChat, mMessageTextView);
            return true;
        }
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The order matters: the cell is highlighted and the footer hidden before the popup opens,
        // which onDismiss reverses.
        mMessageCelluleBackground.setBackgroundColor(mCustomization.selectedMessageCellBackgroundColor);
        mChat.changeFooterVisibility(v, false);
        RcDeleteMessage.createMenu(v, this, this, false, true, 3);
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        mMessageCelluleBackground.setBackgroundColor(Color.TRANSPARENT);
        if (!mChat.footerIsVisibile()) {
            mChat.changeFooterVisibility(rootView, true);
        }
    }
}
