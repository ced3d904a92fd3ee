/*
 * Binds an agent template card and guards its taps. The card shows a title that falls back to the
 * message text, an optional subtitle and URL, and, unless the message is a carousel, one row per
 * structured item. A static flag shared by every instance lets only one card or choice tap be
 * handled at a time. startClick sets the flag. endClick clears it, either right away or, when a
 * link opens in the chat's web view, through the callback handed to the chat.
 */
package com.mitanix.dimelosdk.main;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.Models.RCStructuredMessageContentItem;
import com.mitanix.dimelosdk.Models.RCStructuredMessageItem;
import com.mitanix.dimelosdk.R;

/**
 * Row of an agent template or rich link: a card (title, subtitle, link) and its choices. One tap
 * at a time: the card opens its page, a choice opens its URL or sends its title.
 */
public class RcTemplateAgentViewHolder extends RcMitanixChatAdapter.MitanixViewHolder {
    /** Set while a tapped card or choice is being handled (its web view open). */
    static boolean isTemplateAgentOrTemplateAgentItemClicked;

    protected final CardView avatarImageViewContainer;
    protected final AppCompatImageView avatarImageView;
    private final Chat mChat;
    private final RcFragment.Customization mCustomization;
    private final View mBody;
    private final AppCompatTextView mTitle;
    private final AppCompatTextView mSubtitle;
    private final AppCompatTextView mUrl;
    private final ViewGroup mItemsContainer;

    public RcTemplateAgentViewHolder(View itemView, Chat chat, RcFragment.Customization customization, Mitanix.MitanixInternal internal) {
        super(itemView);
        mChat = chat;
        mCustomization = customization;
        avatarImageViewContainer = itemView.findViewById(R.id.avatar_img_container);
        avatarImageView = itemView.findViewById(R.id.avatar_img);
        mBody = itemView.findViewById(R.id.container_message_textView);
        mTitle = itemView.findViewById(R.id.title_text_view);
        mSubtitle = itemView.findViewById(R.id.sub_title_text_view);
        mUrl = itemView.findViewById(R.id.url_text_view);
        mItemsContainer = itemView.findViewById(R.id.items_container);
    }

    @Override
    protected void bindViewHolder(Message message, int position) {
        RcFragment.Customization c = mCustomization;
        // Template rows take their bubble only from the customization; there is no built-in
        // default on this path.
        applyBackground(mBody, c.getAgentTemplateMessageBubbleDrawable(itemView.getContext()));
        RCStructuredMessageContentItem content = message.structuredMessage != null ? message.structuredMessage.firstStructuredMessage : null;
        // Example: a card whose title is empty shows message.text instead, and so does a message
        // with no structured content.
        String title = content != null && !content.title.isEmpty() ? content.title : message.text;
        mTitle.setText(title);
        mTitle.setTextColor(c.agentStructuredMessageTitleColor);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.agentStructuredMessageTitleTextSize);
        bindOptional(mSubtitle, content != null ? content.subtitle : null, c.agentStructuredMessageSubtitleColor, c.agentStructuredMessageSubTitleTextSize);
        bindOptional(mUrl, content != null ? content.url : null, c.agentStructuredMessageUrlColor, c.agentStructuredMessageUrlTextSize);
        // Only a card with a non-empty URL gets a click handler. Otherwise the handler is cleared,
        // which matters because holders are reused.
        mBody.setOnClickListener(content == null || content.url.isEmpty() ? null : v -> {
            if (startClick()) {
                mChat.didClickTemplateAgent(content, RcTemplateAgentViewHolder::endClick);
                // Links shown in the chat's web view keep the flag set until that view is
                // cancelled and the callback runs. Any other target frees the flag at once.
                if (!opensWebView(content.target)) {
                    endClick();
                }
            }
        });

        mItemsContainer.removeAllViews();
        // Carousel messages get no choice rows here, though onItemClicked still handles the
        // choices of a carousel.
        if (message.structuredMessage != null && !message.isAgentCarouselMessage()) {
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (final RCStructuredMessageItem item : message.structuredMessage.items) {
                View row = inflater.inflate(R.layout.mitanix_row_message_text_view, mItemsContainer, false);
                AppCompatTextView text = row.findViewById(R.id.item_text_view);
                text.setText(item.title);
                text.setTextColor(c.agentStructuredMessageItemColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.agentStructuredMessageItemTextSize);
                row.setBackgroundColor(c.agentStructuredMessageItemBackgroundColor);
                row.setOnClickListener(v -> onItemClicked(item));
                mItemsContainer.addView(row);
            }
        }
        displayAvatar(message, this);
    }

    private static void bindOptional(AppCompatTextView view, String text, int color, int size) {
        // Null or empty text hides the view with GONE, so it takes no space, and also clears any
        // text left from an earlier bind.
        boolean shown = text != null && !text.isEmpty();
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setText(shown ? text : "");
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * A choice of this card or of a carousel built on it.
     */
    void onItemClicked(RCStructuredMessageItem item) {
        if (!startClick()) {
            return;
        }
        mChat.didClickTemplateAgentItem(item, RcTemplateAgentViewHolder::endClick);
        // A sent answer, or a link opened outside the chat, has nothing left open.
        if (!"url".equals(item.type) || !opensWebView(item.target)) {
            endClick();
        }
    }

    /** Only a link opened in the chat's web view dialog ends its click when the dialog is cancelled. */
    private static boolean opensWebView(String target) {
        return "webview".equals(target) || "current".equals(target);
    }

    /**
     * Test-and-set of the shared flag: the first tap returns true and sets it, and any tap on any
     * template row returns false until endClick runs. Example: if card A is tapped and then choice
     * B is tapped before A's web view closes, the tap on B is ignored.
     */
    private static boolean startClick() {
        if (isTemplateAgentOrTemplateAgentItemClicked) {
            return false;
        }
        isTemplateAgentOrTemplateAgentItemClicked = true;
        return true;
    }

    private static void endClick() {
        isTemplateAgentOrTemplateAgentItemClicked = false;
    }
}
