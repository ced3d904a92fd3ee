/*
 * Shows a chat message that carries a location, either as a static map image or as a tappable maps
 * search link, and lets the user delete it remotely through a popup menu. bindViewHolder fills
 * address, encodedAddress and mMessage, then requests a 500x500 static map when the key is exactly
 * 39 characters long, and falls back to displayLocationAsUrl when the key fails that check or the
 * download fails. A long press on the map or the link opens a menu through onCreateContextMenu;
 * onMenuItemClick passes the message to the chat's confirmation dialog with
 * deleteMapsMessageCallback, and onDismiss restores the highlight, footer and click handlers.
 * Asynchronous results compare the message they were started for with mMessage, so a holder that
 * has been rebound ignores stale replies.
 */
package com.mitanix.dimelosdk.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.text.HtmlCompat;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.Image.ImageData;
import com.mitanix.dimelosdk.utilities.DMXUtils;
import com.mitanix.dimelosdk.utilities.MapUtil;
import com.mitanix.glide.BitmapRequestBuilder;
import com.mitanix.glide.Glide;
import com.mitanix.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Locale;

import org.json.JSONObject;

/**
 * The holder is its own context-menu, menu-click and popup-dismiss listener, so those callbacks
 * share its fields with the bound message.
 */
public class RcLocationViewHolder extends RcMitanixChatAdapter.MitanixViewHolder implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener, PopupMenu.OnDismissListener {

    /**
     * Format arguments in order: center latitude, center longitude, width, height, marker
     * latitude, marker longitude, key, language.
     */
    private final String STATIC_MAP_URL = "https://maps.googleapis.com/maps/api/staticmap?center=%.6f,%.6f&size=%dx%d&markers=color:red|%.6f,%.6f&key=%s&language=%s";

    protected final View mMessageTextViewPlaceholder;
    protected final AppCompatTextView mMessageTextView;
    protected final AppCompatImageView mMessageMapImageView;
    protected final View mStaticMapContainer;
    protected final AppCompatTextView mDateTextView;
    protected final AppCompatTextView hourTextView;
    protected final LinearLayoutCompat dateContainer;
    protected final AppCompatImageView mLocationMessageErrorIcon;
    protected Mitanix.MitanixInternal mApiInstance;
    LinearLayoutCompat mBackgroundMessageLocation;
    Chat mChat;
    View rootView;
    private RcFragment.Customization mCustomization;
    private BitmapRequestBuilder mapBitmapRequestBuilder;
    /**
     * Set on every bind and read later by displayLocationAsUrl, so that method must only run after
     * bindViewHolder has stored them.
     */
    private String address;
    private String encodedAddress;
    Message mMessage;
    /**
     * Holds the message that the delete dialog was opened for, because mMessage may point to
     * another message by the time the server replies.
     */
    private Message mPendingDeleteMessage;

    public RcLocationViewHolder(View itemView, RcFragment.Customization customization, Mitanix.MitanixInternal apiInstance, Chat chat) {
        super(itemView);

        mMessageTextViewPlaceholder = itemView.findViewById(R.id.text_placeholder);
        mMessageTextView = itemView.findViewById(R.id.text);
        mMessageMapImageView = itemView.findViewById(R.id.map_container);
        mStaticMapContainer = itemView.findViewById(R.id.static_map_container);

        mDateTextView = itemView.findViewById(R.id.date);
        hourTextView = itemView.findViewById(R.id.hour);
        dateContainer = itemView.findViewById(R.id.date_container);
        mLocationMessageErrorIcon = itemView.findViewById(R.id.mitanix_user_location_message_error_icon);
        Drawable locationMessageErrorIconDrawable = mLocationMessageErrorIcon.getDrawable();
        // Mutating first gives this icon its own drawable state, so the color filter below does
        // not tint other views that share the same drawable resource.
        locationMessageErrorIconDrawable.mutate();

        mCustomization = customization;
        mApiInstance = apiInstance;
        locationMessageErrorIconDrawable.setColorFilter(customization.errorIconColor, PorterDuff.Mode.SRC_IN);
        mChat = chat;
        mBackgroundMessageLocation = itemView.findViewById(R.id.backgroundMessageLocation);
        rootView = itemView;

    }

    @Override
    protected void bindViewHolder(Message message, int position) {
        toggleDate(message, mDateTextView, hourTextView, dateContainer, position, mCustomization);

        mMessage = message;

        // With no address, the link text reads "Google Maps" and the search query uses that same
        // text.
        address = message.location.address != null ? message.location.address : "Google Maps";
        encodedAddress = Uri.encode(address);
        // Falls back to "lat,lng" as the query if encoding yields null.
        if (null == encodedAddress) {
            encodedAddress = message.location.lat + "," + message.location.lng;
        }

        if (message.isErrored) {
            mLocationMessageErrorIcon.setVisibility(View.VISIBLE);
            addRetryDialogToMessage(message, mLocationMessageErrorIcon, null);
        } else {
            mLocationMessageErrorIcon.setVisibility(View.GONE);
        }

        if (!message.isRemotelyDeleted()){
            // With a null key, or one of any other length, no image request is made and the link
            // is shown instead.
            final String staticMapsApiKeyToDisplay = Mitanix.getInstance().getStaticMapsApiKey();
            if (staticMapsApiKeyToDisplay != null && staticMapsApiKeyToDisplay.length() == 39) {
                mMessageTextViewPlaceholder.setVisibility(View.GONE);
                mStaticMapContainer.setVisibility(View.VISIBLE);

                Mitanix.disableGlideModules();

                // The map is centered on the bounding box's midpoint, while the marker stays at
                // the message's own coordinates; corners (10,20) and (12,24) give a center of
                // (11,22).
                double[] bbPoints = MapUtil.getBoundingBox(message.location.lat, message.location.lng, message.location.d);

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(new LatLng(bbPoints[0], bbPoints[1]));
                builder.include(new LatLng(bbPoints[2], bbPoints[3]));
                final double lat = builder.build().getCenter().latitude;
                final double lng = builder.build().getCenter().longitude;
                // Locale.US keeps a decimal point in %.6f, so 48.8566 becomes "48.856600" and not
                // "48,856600" under a French default locale, which would break the URL.
                final String url = String.format(Locale.US, STATIC_MAP_URL,
                        lat, lng,
                        500, 500, message.location.lat,
                        message.location.lng, staticMapsApiKeyToDisplay, Locale.getDefault().getLanguage());

                final MitanixConnection.ImageDownloadCallback<ImageData> imageDownloadCallback = new MitanixConnection.ImageDownloadCallback<ImageData>() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onStartWaiting() {

                    }

                    @Override
                    public void onPostExecute(ImageData imageData, boolean isCached) {
                        // The callback captured the message it was started for; if the holder was
                        // rebound before the image arrived, drawing it would put the wrong map on
                        // the new message.
                        if (mMessage != message) {
                            return;
                        }
                        mStaticMapContainer.setVisibility(View.VISIBLE);
                        // The image is built from the downloaded raw bytes, and the SOURCE
                        // strategy caches those bytes on disk.
                        mapBitmapRequestBuilder = Glide
                                .with(mMessageMapImageView.getContext())
                                .load(imageData.raw)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .centerCrop();
                        if (mapBitmapRequestBuilder != null) {
                            mapBitmapRequestBuilder.into(mMessageMapImageView);
                        }
                    }

                    @Override
                    public void onPostExecuteError(MitanixConnection.MitanixError error) {
                        if (mMessage != message) {
                            return;
                        }
                        // A failed download for the still-bound message falls back to the text
                        // link.
                        displayLocationAsUrl();
                    }

                };

                mApiInstance.dataManager.getStaticMaps(url, imageDownloadCallback);
            } else {
                displayLocationAsUrl();
            }
        } else {
            // A message deleted remotely shows only the deletion text in a delete-style bubble,
            // and no map.
            mMessageTextViewPlaceholder.setVisibility(View.VISIBLE);
            mStaticMapContainer.setVisibility(View.GONE);
            RcDeleteMessage.upgradeDeleteMessage(mMessageTextView, mChat, mCustomization);
            applyBackground(mMessageTextViewPlaceholder, mCustomization.getUserMessageDeleteBubbleDrawable(itemView.getContext()));
        }
        // Tapping the map opens a geo: URI in any installed app that handles it; checking
        // resolveActivity first avoids the exception startActivity throws when none exists.
        mMessageMapImageView.setOnClickListener(view -> {
            final Uri intentUri = Uri.parse("geo:" + message.location.lat + "," + message.location.lng + "?q=" + message.location.address);
            final Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
            if (intent.resolveActivity(mMessageMapImageView.getContext().getPackageManager()) != null) {
                mMessageMapImageView.getContext().startActivity(intent);
            }
        });

        // The delete menu is offered only when DMXUtils accepts the message date, the message is
        // not already deleted remotely and the source enables remote deletion; otherwise any
        // earlier listener is cleared, because holders are reused.
        if (DMXUtils.isValidMessageToDelete(message.date) && !message.isRemotelyDeleted
                && mApiInstance.dataManager.getSourceInfo().isEnableRemoteDeletion()) {
            mMessageMapImageView.setOnCreateContextMenuListener(this::onCreateContextMenu);
        } else {
            mMessageMapImageView.setOnCreateContextMenuListener(null);
        }
    }

    /**
     * Shows the address as an underlined link to a Google Maps search for encodedAddress, styled
     * with the user-message customization.
     */
    private void displayLocationAsUrl(){
        mMessageTextViewPlaceholder.setVisibility(View.VISIBLE);
        mStaticMapContainer.setVisibility(View.GONE);
        final Spanned spanned = Html.fromHtml(
                "<a href='https://www.google.com/maps/search/?api=1&query=" + encodedAddress + "'>" +
                        "<u>" + address + "</u>" +
                        "</a>",
                HtmlCompat.FROM_HTML_MODE_LEGACY | HtmlCompat.FROM_HTML_MODE_COMPACT);

        if (mCustomization.isDefaultUserMessageBubble()) {
            mMessageTextViewPlaceholder.setBackgroundResource(R.drawable.rc_user_message_bubble);

            // The cast only holds while rc_user_message_bubble inflates as a GradientDrawable;
            // tinting it applies the configured user bubble color.
            final GradientDrawable progressDrawable = (GradientDrawable) mMessageTextViewPlaceholder.getBackground();
            progressDrawable.setColor(mCustomization.userMessageBackgroundColor);
            mMessageTextViewPlaceholder.setBackground(progressDrawable);
        } else {
            applyBackground(mMessageTextViewPlaceholder, mCustomization.getUserMessageBubbleDrawable(itemView.getContext()));
        }

        // The typeface is set only when it differs from the current one, which avoids a needless
        // call on each rebind.
        if (null != mCustomization.messageFont &&
                mMessageTextView.getTypeface() != mCustomization.messageFont) {
            mMessageTextView.setTypeface(mCustomization.messageFont);
        }
        if (null != mCustomization.userMessageBubblePadding) {
            mMessageTextViewPlaceholder.setPadding(
                    mCustomization.userMessageBubblePadding.left,
                    mCustomization.userMessageBubblePadding.top,
                    mCustomization.userMessageBubblePadding.right,
                    mCustomization.userMessageBubblePadding.bottom
            );
        }
        // A zero mask stops automatic linkification, which could otherwise replace the anchor span
        // built above; LinkMovementMethod below makes that span clickable.
        mMessageTextView.setAutoLinkMask(0);
        mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCustomization.messageTextSize);
        mMessageTextView.setTextColor(mCustomization.userMessageTextColor);
        mMessageTextView.setLinkTextColor(mCustomization.userMessageTextColor);
        mMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Same delete conditions as in bindViewHolder, applied to the text view that holds the
        // link.
        if (DMXUtils.isValidMessageToDelete(mMessage.date) && !mMessage.isRemotelyDeleted
                && mApiInstance.dataManager.getSourceInfo().isEnableRemoteDeletion()) {
            mMessageTextView.setOnCreateContextMenuListener(this::onCreateContextMenu);
        } else {
            mMessageTextView.setOnCreateContextMenuListener(null);
        }

        mMessageTextView.setText(spanned);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        mBackgroundMessageLocation.setBackgroundColor(mCustomization.selectedMessageCellBackgroundColor);
        mChat.changeFooterVisibility(v, false);
        mMessageTextView.setMovementMethod(null);
        mMessageMapImageView.setOnClickListener(null);
        RcDeleteMessage.createMenu(v, this::onDismiss, this::onMenuItemClick, true, false, 5);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the delete item is handled; returning false leaves any other item to the default
        // handling.
        if (item.getItemId() == R.id.delete) {
            // Snapshot taken before the dialog opens, so the callback deletes this message even if
            // the holder is rebound meanwhile.
            mPendingDeleteMessage = mMessage;
            mChat.showDialog(deleteMapsMessageCallback, mMessage);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        mBackgroundMessageLocation.setBackgroundColor(Color.TRANSPARENT);
        mMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (!mChat.footerIsVisibile()) {
            mChat.changeFooterVisibility(rootView, true);
        }
        // The new listener reads mMessage when tapped, so it follows whichever message is bound at
        // that moment.
        mMessageMapImageView.setOnClickListener(view -> {
            final Uri intentUri = Uri.parse("geo:" + mMessage.location.lat + "," + mMessage.location.lng + "?q=" + mMessage.location.address);
            final Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
            if (intent.resolveActivity(mMessageMapImageView.getContext().getPackageManager()) != null) {
                mMessageMapImageView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Receives the server reply to a confirmed deletion; only onSuccess changes state.
     */
    private final DataManager.DeleteMessageViewUpdaterCallback<JSONObject> deleteMapsMessageCallback = new DataManager.DeleteMessageViewUpdaterCallback<JSONObject>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onTaskStartWaiting() {

        }

        @Override
        public void onSuccess(JSONObject data) {
            // The flag is set on the pending message first, so a holder that later binds that
            // message will take the deleted branch of bindViewHolder.
            mPendingDeleteMessage.setRemotelyDeleted(true);
            // Views change only if the holder still shows the message that was deleted; otherwise
            // another message's row would be overwritten.
            if (mPendingDeleteMessage != mMessage) {
                return;
            }
            mMessageTextViewPlaceholder.setVisibility(View.VISIBLE);
            mStaticMapContainer.setVisibility(View.GONE);
            mMessageTextViewPlaceholder.setVisibility(View.VISIBLE);
            RcDeleteMessage.upgradeDeleteMessage(mMessageTextView, mChat, mCustomization);
            applyBackground(mMessageTextViewPlaceholder, mCustomization.getUserMessageDeleteBubbleDrawable(itemView.getContext()));
        }

        @Override
        public void onError(Message message, MitanixConnection.MitanixError e) {
        }
    };
}
