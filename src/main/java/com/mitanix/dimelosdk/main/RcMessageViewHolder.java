/*
 * Binds a text and/or attachment message into its row: the date header, then either the
 * deleted-message notice or the text bubble, then the first attachment. Image attachments first
 * show the local thumbnail and then request a preview from the data manager. Other files get an
 * icon chosen from their type, plus their file name. The last bound message is kept so that a
 * preview arriving after the row is recycled does not land on another message.
 */
package com.mitanix.dimelosdk.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.mitanix.dimelosdk.Models.Attachment;
import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.Image.ImageData;
import com.mitanix.dimelosdk.main.MitanixConnection.MitanixError;

import java.util.Locale;

/**
 * Row of a text and/or attachment message: the date header, the text bubble and the attachment
 * (picture preview, or icon and name of a document). Subclasses style it per sender.
 */
public class RcMessageViewHolder extends RcMitanixChatAdapter.MitanixViewHolder {
    protected final CardView cardViewImage;
    protected final AppCompatImageView mAttachmentImageView;
    protected final View mAttachmentBackgroundLayout;
    protected final View mMessageTextViewPlaceholder;
    protected final AppCompatTextView mMessageTextView;
    protected final View mAttachmentLayout;
    protected final AppCompatImageView mFileIcon;
    protected final AppCompatTextView mFileName;
    protected final AppCompatTextView mDateTextView;
    protected final AppCompatTextView mHourTextView;
    protected final LinearLayoutCompat mDateContainer;
    protected final Chat mChat;
    protected final RcFragment.Customization customization;
    protected final Mitanix.MitanixInternal mApiInstance;
    /**
     * Set at the start of each bind and compared by identity in the preview callback.
     */
    private Message mBoundMessage;

    public RcMessageViewHolder(View itemView, Chat chat, RcFragment.Customization customization, Mitanix.MitanixInternal internal) {
        super(itemView);
        mChat = chat;
        this.customization = customization;
        mApiInstance = internal;
        cardViewImage = itemView.findViewById(R.id.card_view_image);
        mAttachmentImageView = itemView.findViewById(R.id.image);
        mAttachmentBackgroundLayout = itemView.findViewById(R.id.image_bubble_background);
        mMessageTextViewPlaceholder = itemView.findViewById(R.id.text_placeholder);
        mMessageTextView = itemView.findViewById(R.id.text);
        mAttachmentLayout = itemView.findViewById(R.id.attachment_layout);
        mFileIcon = itemView.findViewById(R.id.icon);
        mFileName = itemView.findViewById(R.id.file_name);
        mDateTextView = itemView.findViewById(R.id.date);
        mHourTextView = itemView.findViewById(R.id.hour);
        mDateContainer = itemView.findViewById(R.id.date_container);
    }

    @Override
    protected void bindViewHolder(Message message, int position) {
        mBoundMessage = message;
        // Runs before the deleted-message branch, so deleted messages also get their date header.
        toggleDate(message, mDateTextView, mHourTextView, mDateContainer, position, customization);

        if (message.isRemotelyDeleted()) {
            // A deleted message keeps the text bubble to show the notice and hides any attachment.
            mMessageTextViewPlaceholder.setVisibility(View.VISIBLE);
            mAttachmentLayout.setVisibility(View.GONE);
            RcDeleteMessage.upgradeDeleteMessage(mMessageTextView, mChat, customization);
            return;
        }

        // Null and empty text both hide the bubble. The text is still cleared so a recycled row
        // shows nothing old.
        boolean hasText = message.text != null && !message.text.isEmpty();
        mMessageTextViewPlaceholder.setVisibility(hasText ? View.VISIBLE : View.GONE);
        mMessageTextView.setText(hasText ? message.text : "");
        if (hasText) {
            // Link handling is applied only when there is text to tap.
            applyClickTextViewUrl(mMessageTextView);
        }

        if (!message.hasAttachments()) {
            mAttachmentLayout.setVisibility(View.GONE);
            return;
        }
        mAttachmentLayout.setVisibility(View.VISIBLE);
        // Only the first attachment of the list is displayed and opened full screen.
        final Attachment attachment = message.attachments.getList().get(0);
        mAttachmentLayout.setOnClickListener(v -> mChat.displayAttachementFullScreen(v, attachment));
        if (attachment.isImage()) {
            cardViewImage.setVisibility(View.VISIBLE);
            mFileIcon.setVisibility(View.GONE);
            mFileName.setVisibility(View.GONE);
            // The local thumbnail shows at once. When it is null the view is cleared of the
            // recycled row's old image until a preview arrives.
            mAttachmentImageView.setImageBitmap(attachment.getLocalThumbnailBitmap(itemView.getContext()));
            loadPreview(message, attachment);
        } else {
            cardViewImage.setVisibility(View.GONE);
            mFileIcon.setVisibility(View.VISIBLE);
            mFileName.setVisibility(View.VISIBLE);
            mFileIcon.setImageResource(iconFor(attachment));
            mFileName.setText(attachment.fileName);
        }
    }

    private void loadPreview(final Message message, final Attachment attachment) {
        // With no remote preview URL and no local thumbnail there is nothing to fetch, so no
        // request is made.
        if (attachment.previewURL == null && attachment.getLocalThumbnailBitmap(itemView.getContext()) == null) {
            return;
        }
        mApiInstance.dataManager.getAttachmentPreview(message, attachment, itemView.getContext(), new DataManager.AttachmentViewUpdaterCallback() {
            @Override
            public void onTaskStartWaiting() {
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(ImageData results, boolean cached) {
                // The holder may have been rebound to another message meanwhile.
                if (mBoundMessage == message && results != null) {
                    mAttachmentImageView.setImageBitmap(results.bitmap);
                }
            }

            // A failed preview leaves whatever thumbnail is already shown.
            @Override
            public void onError(MitanixError mitanixError) {
            }
        });
    }

    private static int iconFor(Attachment attachment) {
        // Lowercased with the root locale, so PDF and pdf match alike. A null type becomes empty
        // and falls through to the unknown icon.
        String type = attachment.attachmentType == null ? "" : attachment.attachmentType.toLowerCase(Locale.ROOT);
        // The short and long Office extensions share one icon: for example, xls and xlsx both give
        // xls_icon. Any type not listed, such as png, gets the unknown icon.
        switch (type) {
            case "pdf":
                return R.drawable.pdf_icon;
            case "doc":
            case "docx":
                return R.drawable.docx_icon;
            case "xls":
            case "xlsx":
                return R.drawable.xls_icon;
            case "ppt":
            case "pptx":
                return R.drawable.ppt_icon;
            case "txt":
                return R.drawable.txt_icon;
            case "mp3":
                return R.drawable.mp3_icon;
            case "mp4":
                return R.drawable.mp4_icon;
            default:
                return R.drawable.unknown_icon;
        }
    }
}
