/*
 * Adapts a list of chat messages into RecyclerView rows. getItemViewType maps each message to a
 * row type from its sender and message kind, adding an offset when the message carries a location.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder lets the holder
 * fill itself before adjusting top spacing, keyboard visibility and carousel scroll. The chat, API
 * instance and dataset are static fields, so the most recently constructed adapter's values are
 * what the nested holder helpers see. Holders reach back into the adapter through the chat's
 * messages RecyclerView to draw avatars, and the avatar image request is built once and reused.
 */
package com.mitanix.dimelosdk.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.utilities.DMXBetterLinkMovementMethod;
import com.mitanix.dimelosdk.utilities.DMXUtils;
import com.mitanix.glide.BitmapRequestBuilder;
import com.mitanix.glide.Glide;
import com.mitanix.glide.load.engine.DiskCacheStrategy;

import java.net.URI;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcMitanixChatAdapter extends RecyclerView.Adapter<RcMitanixChatAdapter.MitanixViewHolder> {
	/**
	 * Base row types use values below 10, so adding MESSAGE_ROW_TO_LOCATION_ROW yields location
	 * variants (10 to 19) that never collide with a base type.
	 */
	private static final int USER_ROW = 0;
	private static final int AGENT_ROW = 1;
	private static final int SYSTEM_ROW = 2;

	private static final int AGENT_QUICK_REPLIES_ROW = 3;
	private static final int AGENT_TEMPLATE_ROW = 4;
	private static final int AGENT_CAROUSEL_ROW = 5;
	private static final int AGENT_RICH_LINK_ROW = 6;

	private static final int VIDEO_CALL_REQUEST_MESSAGE_ROW = 8;
	private static final int VIDEO_CALL_REQUEST_MESSAGE_SECOND_ROW = 9;

	/**
	 * Offset added to a base row type when the message has a location; for example an agent
	 * message with a location becomes 1 + 10 = 11.
	 */
	private static final int MESSAGE_ROW_TO_LOCATION_ROW = 10;

	/**
	 * Gap in seconds (five minutes) beyond which toggleDate shows a date header above a message.
	 */
	public static final int DATE_TIME_BETWEEN_MESSAGES = 300;

	/**
	 * Static so the nested holder's static helpers can open links, resend messages and find the
	 * adapter; each new adapter overwrites these for all holders.
	 */
	protected static Chat mChat;
	protected static  Mitanix.MitanixInternal mApiInstance;
	private RcFragment.Customization mCustomization;
	/**
	 * Assigned the caller's list in the constructor, so changes the caller makes to that list show
	 * up here on the next bind.
	 */
	static     List<Message> mDataset = new ArrayList<>();

	/**
	 * Optional callback, may be null; it is run whenever the first row is bound and the list has
	 * more than one message.
	 */
	private final Runnable mRefreshLayout;
	/**
	 * Built lazily by displayAvatar from the first message that has an avatar attachment, then
	 * reused for every later avatar.
	 */
	private BitmapRequestBuilder avatarBitmapRequestBuilder;

	/**
	 * Horizontal scroll state of carousel rows, keyed by layout position; saved in onViewRecycled
	 * and restored in onBindViewHolder.
	 */
	private Map<Integer, Parcelable> carouselAgentScrollStates;

	public RcMitanixChatAdapter(Chat chat,
	                           Mitanix.MitanixInternal apiInstance,
	                           RcFragment.Customization customization,
	                           List<Message> dataSet,
	                           Runnable refreshLayout) {
		mChat = chat;
		mDataset = dataSet;
		mRefreshLayout = refreshLayout;
		mApiInstance = apiInstance;
		mCustomization = customization;
		this.carouselAgentScrollStates = new HashMap<>();
	}

	@Override
	public int getItemCount() {
		return mDataset.size();
	}

	@Override
	public int getItemViewType(int position) {
		Message message = mDataset.get(position);
		int itemViewType = senderToRowType(message);
		// Location messages all get a type of base type plus 10, which onCreateViewHolder sends to
		// the location layout regardless of the base type.
		return message.hasLocation() ? itemViewType + MESSAGE_ROW_TO_LOCATION_ROW : itemViewType;
	}

	@Override
	public RcMitanixChatAdapter.MitanixViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View v;
		switch (viewType) {
			case USER_ROW:
				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.mitanix_row_user_message, viewGroup, false);
				return new RcUserMessageViewHolder(v, mChat, mCustomization, mApiInstance);
			case AGENT_ROW:
				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.mitanix_row_agent_message, viewGroup, false);
				return new RcAgentMessageViewHolder(v, mChat, mCustomization, mApiInstance);
			case SYSTEM_ROW:
				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.mitanix_row_system_message, viewGroup, false);
				return new RcSystemMessageViewHolder(v, mChat, mCustomization, mApiInstance);
			case AGENT_QUICK_REPLIES_ROW:
				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.mitanix_row_quick_replies_message, viewGroup, false);
				return new RcQuickRepliesViewHolder(v, mChat, mCustomization, mApiInstance);
			case AGENT_TEMPLATE_ROW:
				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.mitanix_row_agent_template_message, viewGroup, false);
				return new RcTemplateAgentViewHolder(v, mChat, mCustomization, mApiInstance);
			// Both video call row types share one holder class and differ only in their layout.
			case VIDEO_CALL_REQUEST_MESSAGE_SECOND_ROW:
				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.rc_row_second_video_message, viewGroup, false);
				return new RcVideoCallRequestMessageViewHolder(v, mCustomization);
			case VIDEO_CALL_REQUEST_MESSAGE_ROW:
				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.rc_row_video_message, viewGroup, false);
				return new RcVideoCallRequestMessageViewHolder(v, mCustomization);
			// The carousel holder is given a template holder built on its own separately inflated
			// template view, which is not attached to the parent here.
			case AGENT_CAROUSEL_ROW: {
				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.mitanix_row_agent_template_message, viewGroup, false);
				RcTemplateAgentViewHolder rcTemplateAgentViewHolder =
						new RcTemplateAgentViewHolder(v, mChat, mCustomization, mApiInstance);

				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.mitanix_row_agent_carousel_message, viewGroup, false);
				return new RcCarouselAgentViewHolder(v, mCustomization, mApiInstance, rcTemplateAgentViewHolder);
			}
			// Rich link rows reuse the template layout and holder; only the row type differs.
			case AGENT_RICH_LINK_ROW: {
				v = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.mitanix_row_agent_template_message, viewGroup, false);
				return new RcTemplateAgentViewHolder(v, mChat, mCustomization, mApiInstance);
			}
			// Every location variant, and any type not listed above, falls through to the location
			// layout and holder.
			case MESSAGE_ROW_TO_LOCATION_ROW+USER_ROW:
			case MESSAGE_ROW_TO_LOCATION_ROW+AGENT_ROW:
			case MESSAGE_ROW_TO_LOCATION_ROW+SYSTEM_ROW:
			case MESSAGE_ROW_TO_LOCATION_ROW+AGENT_QUICK_REPLIES_ROW:
			case MESSAGE_ROW_TO_LOCATION_ROW+AGENT_TEMPLATE_ROW:
			case MESSAGE_ROW_TO_LOCATION_ROW+VIDEO_CALL_REQUEST_MESSAGE_ROW:
			case MESSAGE_ROW_TO_LOCATION_ROW+VIDEO_CALL_REQUEST_MESSAGE_SECOND_ROW:
			case MESSAGE_ROW_TO_LOCATION_ROW+AGENT_CAROUSEL_ROW:
			case MESSAGE_ROW_TO_LOCATION_ROW+AGENT_RICH_LINK_ROW:
			default:
				v = LayoutInflater
						.from(viewGroup.getContext())
						.inflate(R.layout.mitanix_row_user_location, viewGroup, false);
				return new RcLocationViewHolder(v, mCustomization, mApiInstance, mChat);
		}
	}

	/**
	 * Row type depends on the message's position in the dataset, found with indexOf, so equal
	 * messages resolve to the first match.
	 */
	private int senderToRowType(Message message) {
		switch (message.sender) {
			case "user":
				int index = mDataset.indexOf(message);
				// A video call request directly after another one gets the second-row layout; for
				// example in [request, request] index 0 gets 8 and index 1 gets 9. index > 0 also
				// rules out -1 when the message is not in the list.
				if ( index > 0 && index < mDataset.size() && mDataset.get(mDataset.indexOf(message)  - 1).isVideoCallRequestMessage()
						&& message.isVideoCallRequestMessage()) {
					return VIDEO_CALL_REQUEST_MESSAGE_SECOND_ROW;
				}
				return message.isVideoCallRequestMessage()?VIDEO_CALL_REQUEST_MESSAGE_ROW:USER_ROW;
			// Agent and system senders share one path; the system row is chosen by isFromSystem
			// rather than by the sender string.
			case "agent":
			case "system":
				int messageIndexInDataSet = mDataset.indexOf(message);

				// Quick replies get their own row only when they are the last message; an earlier
				// quick-replies message falls through to the checks below.
				if (message.isAgentQuickRepliesMessage() && messageIndexInDataSet==mDataset.size()-1) {
					return AGENT_QUICK_REPLIES_ROW;
				}
				if (message.isAgentTemplateMessage()) {
					return AGENT_TEMPLATE_ROW;
				}

				if (message.isAgentCarouselMessage()) {
					return AGENT_CAROUSEL_ROW;
				}

				if (message.isAgentRichLinkMessage()) {
					return AGENT_RICH_LINK_ROW;
				}

				return message.isFromSystem() ?
						SYSTEM_ROW :
						AGENT_ROW;
			// Any sender other than user, agent or system is shown as a user row.
			default:
				return USER_ROW;
		}
	}

	/**
	 * Runs before a holder is reused, so a carousel's horizontal position is stored under the
	 * position it was showing.
	 */
	@Override
	public void onViewRecycled(MitanixViewHolder holder) {
		super.onViewRecycled(holder);

		if (!(holder instanceof RcCarouselAgentViewHolder))
			return;

		RcCarouselAgentViewHolder rcCarouselAgentViewHolder = ((RcCarouselAgentViewHolder) holder);
		carouselAgentScrollStates.put(rcCarouselAgentViewHolder.getLayoutPosition(), rcCarouselAgentViewHolder.recyclerViewHorizontal.getLayoutManager().onSaveInstanceState());
	}

	@Override
	public void onBindViewHolder(final MitanixViewHolder holder, int position) {
		final Message message = mDataset.get(position);
		// The holder binds first; padding below is applied afterwards and so overrides any top
		// padding the holder set.
		holder.bindViewHolder(message, position);
		View itemView = holder.itemView;

		/*
		larger top spacing when the previous message comes from a different sender
		 */
		if (isPreviousMessageFromDifferentSender(message, position))
			itemView.setPadding(
					itemView.getPaddingLeft(),
					itemView.getContext().getResources().getDimensionPixelSize(R.dimen.mitanix_list_row_huge_separation),
					itemView.getPaddingRight(),
					itemView.getPaddingBottom()
			);
		else {
			// Video call rows keep whatever top padding the view already has, which on a recycled
			// view may come from an earlier bind.
			if(message.isVideoCallRequestMessage()){
				itemView.setPadding(
						itemView.getPaddingLeft(),
						itemView.getPaddingTop(),
						itemView.getPaddingRight(),
						itemView.getPaddingBottom()
				);
			}
			else{
			// Top padding is set on every bind because recycled views keep the padding of the row
			// they last showed.
			itemView.setPadding(
					itemView.getPaddingLeft(),
					itemView.getContext().getResources().getDimensionPixelSize(R.dimen.mitanix_list_row_small_separation),
					itemView.getPaddingRight(),
					itemView.getPaddingBottom()
			);
			}
		}

		/*
		the first message of the list is displayed
		 */
		if (position == 0 && mDataset.size() > 1 && mRefreshLayout != null)
			mRefreshLayout.run();

		/* it's the last message of the list */
		if (position == this.mDataset.size() - 1 && !message.isAgentQuickRepliesMessage()) {
			// Any last message that is not quick replies calls updateKeyboardVisibility(false).
			mChat.updateKeyboardVisibility(false);
		}
		// Runs after the previous check, so for a closed thread's last message this true call is
		// the one that takes effect.
		if (message.threadIsClosed && position == this.mDataset.size() - 1) {
			mChat.updateKeyboardVisibility(true);

		}

		// restore the carousel's scroll state
		if (!(holder instanceof RcCarouselAgentViewHolder))
			return;

		RcCarouselAgentViewHolder rcCarouselAgentViewHolder = ((RcCarouselAgentViewHolder) holder);
		// Lookup uses the same layout-position key that onViewRecycled stored.
		Parcelable savedLayoutManager = carouselAgentScrollStates.get(rcCarouselAgentViewHolder.getLayoutPosition());

		if (savedLayoutManager != null)
			rcCarouselAgentViewHolder.recyclerViewHorizontal.getLayoutManager().onRestoreInstanceState(savedLayoutManager);
		else
			rcCarouselAgentViewHolder.recyclerViewHorizontal.getLayoutManager().scrollToPosition(0);
	}

	/**
	 * Checks whether the next message in chat is either from an agent
	 * if the current one is from user, or the opposite
	 */
	private boolean isNextMessageFromDifferentSender(Message message, int position) {
		// Returns false for the last position; only user versus non-user counts, so agent and
		// system messages are treated as the same side.
		final Message nextMessage = (position >= mDataset.size() - 1) ? null : mDataset.get(position + 1);

		return nextMessage != null && ((message.isSenderUser() && !nextMessage.isSenderUser()) || (!message.isSenderUser() && nextMessage.isSenderUser()));
	}

	/**
	 * Checks whether the previous message in chat is either from an agent
	 * if the current one is from user, or the opposite
	 */
	private boolean isPreviousMessageFromDifferentSender(Message message, int position) {
		// Returns false at position 0; as with the next-message check, only user versus non-user
		// matters.
		final Message previousMessage = (position == 0) ? null : mDataset.get(position - 1);
		return previousMessage != null && ((message.isSenderUser() && !previousMessage.isSenderUser()) || (!message.isSenderUser() && previousMessage.isSenderUser()));
	}

	/**
	 * Reads and writes a static flag on RcTemplateAgentViewHolder, shared by every template
	 * holder.
	 */
	public boolean isTemplateAgentOrTemplateAgentItemClicked() {

		return RcTemplateAgentViewHolder.isTemplateAgentOrTemplateAgentItemClicked;
	}

	public void setTemplateAgentOrTemplateAgentItemClicked(boolean templateAgentOrTemplateAgentItemClicked) {
		RcTemplateAgentViewHolder.isTemplateAgentOrTemplateAgentItemClicked = templateAgentOrTemplateAgentItemClicked;
	}

	/**
	 * Clears the shared template click flag.
	 */
	public void onResume() {
		RcTemplateAgentViewHolder.isTemplateAgentOrTemplateAgentItemClicked = false;
	}

	public static abstract class MitanixViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Initialised once when this nested class loads, with the list referenced then; later
		 * constructor assignments to the outer field do not change it.
		 */
		static     List<Message> mDataset = RcMitanixChatAdapter.mDataset;

		public MitanixViewHolder(View v) {
			super(v);
		}

		protected abstract void bindViewHolder(Message message, int position);

		protected void applyBackground(View view, Drawable background) {
			view.setBackground(background);
		}

		/**
		 * Requires the chat's messages RecyclerView to have an RcMitanixChatAdapter set; otherwise
		 * the cast fails.
		 */
		protected void displayAvatar(Message message, RecyclerView.ViewHolder holder) {
			((RcMitanixChatAdapter)
					RcMitanixChatAdapter
							.mChat
							.mMessagesRecyclerView
							.getAdapter())
					.displayAvatar(message, holder);
		}

		protected void applyClickTextViewUrl(AppCompatTextView textView) {
			DMXBetterLinkMovementMethod linkMovementMethod = DMXBetterLinkMovementMethod.newInstance().setOnLinkClickListener((view, url) -> {
				try {
					URI uri = new URI(url);
					if (uri.getScheme() == null) {
						uri = new URI("https://" + url);
					}
					if (Mitanix.getInstance() != null && Mitanix.getInstance().getMitanixListener() != null && Mitanix.getInstance().getMitanixListener().rcShouldDelegateUrlOpening(uri)) {
						return false;
					}

					// Any failure building the URI or starting the view activity is logged, and
					// the tap is still reported as handled.
					mChat.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())));
				} catch (Exception e) {
					DimeLog.d("Invalid URL");
				}
				return true;
			});
			textView.setMovementMethod(linkMovementMethod);

			// Called after the movement method is set so web URLs in the text become clickable
			// spans for the listener above.
			Linkify.addLinks(textView, Linkify.WEB_URLS);
		}

		/**
		 * Static and reads the outer dataset directly, so position must be valid in that list.
		 */
		public static void toggleDate(Message message, AppCompatTextView dateTextView, AppCompatTextView hourTimeTextView, LinearLayoutCompat dateContainer, int position, RcFragment.Customization customization) {

			// Dates are in seconds, so 300 is five minutes. The gap is measured against the previous
			// message in the dataset. For example, 1000 − 600 = 400 > 300, so the date is shown.
			// The first row always shows its date.
			if (position == 0 || message.date - RcMitanixChatAdapter.mDataset.get(position - 1).date > DATE_TIME_BETWEEN_MESSAGES) {
				String dateTextViewText;
				// Stays empty when a custom dateFormatter is given; only the default path fills
				// the hour text.
				String hourTimeTextViewText = "";

				// Message dates are in seconds and Date expects milliseconds.
				Date messageDateAndTime = new Date(message.date*1000);

				if (customization.dateFormatter != null)
					dateTextViewText = customization.dateFormatter.format(messageDateAndTime);
				else {
					// The default path applies the medium text appearance first; a custom date
					// font set below still replaces its typeface.
					TextViewCompat.setTextAppearance(dateTextView, R.style.rc_medium_font);
					// Today shows the localized today string, dates in the current year omit the
					// year, and older dates include it.
					if (DateUtils.isToday(messageDateAndTime.getTime()))
						dateTextViewText = dateTextView.getContext().getResources().getString(R.string.rc_today);
					else if (DMXUtils.isSameYear(messageDateAndTime))
						dateTextViewText = DateUtils.formatDateTime(dateTextView.getContext(), messageDateAndTime.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
					else
						dateTextViewText = DateUtils.formatDateTime(dateTextView.getContext(), messageDateAndTime.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);


					hourTimeTextViewText = DateFormat.getTimeInstance(DateFormat.SHORT).format(messageDateAndTime);
				}

				dateTextView.setText(dateTextViewText);
				hourTimeTextView.setText(hourTimeTextViewText);

				// The typeface is replaced only when it differs from the custom font.
				if (customization.dateFont != null && dateTextView.getTypeface() != customization.dateFont)
					dateTextView.setTypeface(customization.dateFont);
				// Sizes from the customization are applied as raw pixels.
				dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, customization.dateTextSize);
				dateTextView.setTextColor(customization.dateTextColor);

				if (customization.hourTimeFont != null && hourTimeTextView.getTypeface() != customization.hourTimeFont)
					hourTimeTextView.setTypeface(customization.hourTimeFont);
				hourTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, customization.hourTimeTextSize);
				hourTimeTextView.setTextColor(customization.hourTimeTextColor);

				dateTextView.setVisibility(View.VISIBLE);
				hourTimeTextView.setVisibility(View.VISIBLE);
				dateContainer.setVisibility(View.VISIBLE);
			} else {
				// GONE rather than INVISIBLE so rows within five minutes of the previous one take
				// no header space.
				dateTextView.setVisibility(View.GONE);
				hourTimeTextView.setVisibility(View.GONE);
				dateContainer.setVisibility(View.GONE);
			}
		}

		/**
		 * Tapping the error view opens a non-cancelable dialog; Cancel leaves the message as it
		 * is. progressButton may be null.
		 */
		public static void addRetryDialogToMessage(Message message, final View errorView, View progressButton) {
			errorView.setOnClickListener(v -> new AlertDialog.Builder(errorView.getContext())
					.setCancelable(false)
					.setMessage(errorView.getContext().getResources().getString(R.string.rc_failed_send_message))
					.setPositiveButton(R.string.rc_retry_button_title, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(progressButton!=null){progressButton.setVisibility(View.VISIBLE);}

							// Error, sync and retry-count state are reset and the error view
							// hidden before the message is handed back to the data manager for
							// sending.
							message.isErrored = false;
							message.syncedWithServer = false;
							errorView.setVisibility(View.GONE);
							message.retryCount = 0;
							mApiInstance.dataManager.sendUnsyncedMessage(message);
						}
					})
					.setNegativeButton(R.string.rc_cancel_button_title, null)
					.show());
		}
	}

	/**
	 * The avatar views are taken from whichever holder type is passed; any holder that is not a
	 * carousel, template, quick-replies or system holder is cast to the agent holder.
	 */
	protected void displayAvatar(Message message, RecyclerView.ViewHolder holder) {
		LinearLayoutCompat avatarAgentNameContainer = null;
		RecyclerView recyclerViewHorizontal = null;
		CardView avatarImageViewContainer;
		AppCompatImageView avatarImageView;

		final boolean isCarouselViewHolderTypeVisible = holder instanceof RcCarouselAgentViewHolder;
		final boolean isRcTemplateAgentViewHolderVisible = holder instanceof RcTemplateAgentViewHolder;
		final boolean isRcQuickRepliesViewHolderVisible = holder instanceof RcQuickRepliesViewHolder;
		final boolean isRcSystemMessageViewHolderVisible = holder instanceof RcSystemMessageViewHolder;

		if (isCarouselViewHolderTypeVisible)
			avatarAgentNameContainer = ((RcCarouselAgentViewHolder) holder).avatarAgentNameContainer;

		if (isCarouselViewHolderTypeVisible) {
			recyclerViewHorizontal = ((RcCarouselAgentViewHolder) holder).recyclerViewHorizontal;
			avatarImageViewContainer = ((RcCarouselAgentViewHolder) holder).avatarImageViewContainer;
			avatarImageView = ((RcCarouselAgentViewHolder) holder).avatarImageView;
		} else if (isRcTemplateAgentViewHolderVisible) {
			avatarImageViewContainer = ((RcTemplateAgentViewHolder) holder).avatarImageViewContainer;
			avatarImageView = ((RcTemplateAgentViewHolder) holder).avatarImageView;
		} else if (isRcQuickRepliesViewHolderVisible) {
			avatarImageViewContainer = ((RcQuickRepliesViewHolder) holder).avatarImageViewContainer;
			avatarImageView = ((RcQuickRepliesViewHolder) holder).avatarImageView;
		} else if (isRcSystemMessageViewHolderVisible) {
			avatarImageViewContainer = ((RcSystemMessageViewHolder) holder).avatarImageViewContainer;
			avatarImageView = ((RcSystemMessageViewHolder) holder).avatarImageView;
		} else {
			avatarImageViewContainer = ((RcAgentMessageViewHolder) holder).avatarImageViewContainer;
			avatarImageView = ((RcAgentMessageViewHolder) holder).avatarImageView;
		}

		if (mCustomization.showAgentAvatarImage) {
			// Built only once: later messages, even with other attachments, reuse the first
			// request. The JWT is appended as a query parameter to the attachment URL.
			if (message.avatarAttachment != null && avatarBitmapRequestBuilder == null) {
				Mitanix.disableGlideModules();
				avatarBitmapRequestBuilder = Glide.with(avatarImageView.getContext())
						.load(message.avatarAttachment.dataURL + "?jwt=" + Mitanix.getInstance().getJwt())
						.asBitmap()
						.override(
								avatarImageView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_avatar_image_size),
								avatarImageView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_avatar_image_size)
						)
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.centerCrop();
			}

			// A built request means some message had an avatar, so carousels make room for it: a
			// top inset on the name row and a left inset of twice the row padding plus the avatar
			// size, for example 16 * 2 + 40 = 72 px.
			if (avatarBitmapRequestBuilder != null) {
				if (avatarAgentNameContainer != null) {
					avatarAgentNameContainer.setPadding(
							/* left   */avatarAgentNameContainer.getPaddingLeft(),
							/* top    */avatarAgentNameContainer.getContext().getResources().getDimensionPixelSize(R.dimen.rc_avatar_carousel_vertical_spacing),
							/* right  */avatarAgentNameContainer.getPaddingRight(),
							/* bottom */avatarAgentNameContainer.getPaddingBottom()
					);
				}

				avatarBitmapRequestBuilder.into(avatarImageView);

				if (recyclerViewHorizontal != null) {
					recyclerViewHorizontal.setPadding(
							/* left   */recyclerViewHorizontal.getContext().getResources().getDimensionPixelSize(R.dimen.rc_list_row_horizontal_padding_left) * 2 + recyclerViewHorizontal.getContext().getResources().getDimensionPixelSize(R.dimen.rc_avatar_image_size),
							/* top    */0,
							/* right  */0,
							/* bottom */0
					);
				}
			} else {
				// With no avatar request the carousel gets no top inset and only the standard left
				// padding.
				if (avatarAgentNameContainer != null) {
					avatarAgentNameContainer.setPadding(
							/* left   */avatarAgentNameContainer.getPaddingLeft(),
							/* top    */0,
							/* right  */avatarAgentNameContainer.getPaddingRight(),
							/* bottom */avatarAgentNameContainer.getPaddingBottom()
					);
				}

				if (recyclerViewHorizontal != null) {
					recyclerViewHorizontal.setPadding(
							/* left   */recyclerViewHorizontal.getContext().getResources().getDimensionPixelSize(R.dimen.rc_list_row_horizontal_padding_left),
							/* top    */0,
							/* right  */0,
							/* bottom */0
					);
				}
			}

			// The avatar is shown only when the message has one and its text differs from the
			// source's welcome message.
			avatarImageViewContainer.setVisibility((!message.text.equals(mApiInstance.dataManager.getSourceInfo().getWelcomeMessage()) && message.hasAvatar) ? View.VISIBLE : View.GONE);
			return;
		}

		// With avatars turned off in the customization, spacing returns to the no-avatar values
		// and the avatar is always hidden.
		if (avatarAgentNameContainer != null) {
			avatarAgentNameContainer.setPadding(
					/* left   */avatarAgentNameContainer.getPaddingLeft(),
					/* top    */0,
					/* right  */avatarAgentNameContainer.getPaddingRight(),
					/* bottom */avatarAgentNameContainer.getPaddingBottom()
			);
		}

		avatarImageViewContainer.setVisibility(View.GONE);

		if (recyclerViewHorizontal != null) {
			recyclerViewHorizontal.setPadding(
					/* left   */recyclerViewHorizontal.getContext().getResources().getDimensionPixelSize(R.dimen.rc_list_row_horizontal_padding_left),
					/* top    */0,
					/* right  */0,
					/* bottom */0
			);
		}
	}
}
