/*
 * Provides a base Fragment that can forward back presses to a Chat fragment in its container, and
 * a Customization object that holds the chat UI's colors, pixel sizes, paddings, fonts, icon ids
 * and bubble drawables. A Customization starts with sentinel values meaning "not set": NO_COLOR,
 * NO_SIZE, null, 0 for bubble drawables, or a stock drawable id for icons. init fills most fields
 * from app resources, and setCustomization then copies in only the values another instance has
 * actually set. Bubble getters build a new wrapped Drawable from a stored resource id plus an
 * optional tint on each call. apply runs an optional update callback so dependent code can re-read
 * the fields after they change.
 */
package com.mitanix.dimelosdk.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.mitanix.dimelosdk.R;

import java.text.SimpleDateFormat;

/**
 * Base fragment that keeps one lazily created Customization per instance and can pass back presses
 * on to a Chat. Fragment has no back-press callback of its own, so onBackPressed here runs only
 * when other code calls it.
 */
public class RcFragment extends Fragment {

    /**
     * Package-private, so same-package code can read or replace it directly. It stays null until
     * the first getCustomization call creates it.
     */
    Customization mCustomization;

    /**
     * Lazily creates a Customization with a null update callback, so apply on it does nothing
     * until setUpdate supplies one. The new instance has not been through init: its colors are
     * NO_COLOR, its sizes NO_SIZE, its paddings and fonts null, and its bubble drawable ids 0.
     * Only the icon ids and the refresh tint array carry stock defaults. Repeated calls return the
     * same object, so every holder of the reference sees edits made through any other.
     */
    public Customization getCustomization() {
        if (mCustomization == null) {
            mCustomization = new Customization(null);
        }
        // The instance is cached in mCustomization, so a later call skips creation and returns
        // this same object.
        return mCustomization;
    }

    /**
     * Returns true only when a visible Chat in this fragment's container reports the press as
     * handled. In every other case, such as no view, no ViewGroup parent, no fragment found, or a
     * hidden Chat, it returns false and leaves the press to the caller.
     */
    public boolean onBackPressed() {
        // Starts as false so that each early exit below reports the press as unhandled.
        boolean backHandledInFragment = false;
        Chat fragment = null;
        // The container id comes from this view's parent, so the lookup happens only while the
        // view exists and sits in a ViewGroup. Before the view is created or after it is
        // destroyed, getView() is null and the method falls through to false.
        if (getView() != null && getView().getParent() != null && getView().getParent() instanceof ViewGroup) {
            // The parent's id is the container id that the activity's fragment manager uses, which
            // is the key findFragmentById expects.
            int id = ((ViewGroup) getView().getParent()).getId();
            // findFragmentById returns the fragment currently placed in that container, which can
            // be this fragment itself. The result must be a Chat or null, because the cast throws
            // ClassCastException for any other Fragment subclass.
            fragment = (Chat) getActivity().getSupportFragmentManager().findFragmentById(id);
        }
        // A hidden or detached Chat is skipped, so a press is not forwarded to a fragment the user
        // cannot see.
        if (fragment != null && fragment.isVisible()) {
            // The Chat's own onBackPressed decides the outcome, and its boolean is returned
            // unchanged.
            backHandledInFragment = fragment.onBackPressed();
        }
        // False here means neither this fragment nor a Chat consumed the press.
        return backHandledInFragment;
    }

    /**
     * Mutable holder of chat UI styling whose fields are read and written directly. Each field
     * begins at a sentinel meaning "not set". init overwrites most sentinels with resource values,
     * and setCustomization merges only the non-sentinel values from another instance. The result
     * therefore depends on the order of calls: init first, then merges or direct edits, because
     * init overwrites every field it touches.
     */
    public static class Customization {
        /**
         * Sentinel for an unset text size, margin, border width or spacing. The check is equality
         * with 0, so a real size of 0 pixels cannot be merged in by setCustomization. A resource
         * dimension under 1 pixel also truncates to 0 in init and is then read as unset.
         */
        static final int NO_SIZE = 0;
        /**
         * Sentinel for an unset color, tested by equality in setCustomization and createDrawable.
         * As a packed ARGB int, -2 is 0xFFFFFFFE, a fully opaque color. A caller color with
         * exactly that value is therefore also read as unset, so it is neither merged nor applied
         * as a tint.
         */
        static final int NO_COLOR = -2;

        /**
         * Callback that apply runs. Null makes apply a no-op. It is set only by the constructor or
         * setUpdate and is never copied by setCustomization.
         */
        Runnable update;

        /**
         * Color fields hold packed ARGB ints, the kind ContextCompat.getColor returns in init, not
         * color resource ids. NO_COLOR marks a color that has not been set.
         */
        public int threadsListBackgroundColor = NO_COLOR;
        public int deletedMessageBackgroundColor = NO_COLOR;
        public int deletedMessageTextColor = NO_COLOR;
        public int selectedMessageCellBackgroundColor = NO_COLOR;
        public int backgroundColor = NO_COLOR;
        public int inputbarBackgroundColor = NO_COLOR;
        public int agentTemplateWithImageBodyBackgroundColor = NO_COLOR;
        public int agentStructuredMessageBodyBackgroundColor = NO_COLOR;
        public int agentStructuredMessageItemBackgroundColor = NO_COLOR;
        public int agentStructuredMessageItemTappedBackgroundColor = NO_COLOR;

        public int agentTemplateBorderColor = NO_COLOR;
        /**
         * Package-private, so outside this package these two are written only through
         * setSendButtonEnabledColor and setSendButtonDisabledColor, or through a merge.
         */
        int sendButtonEnabledColor = NO_COLOR;
        int sendButtonDisabledColor = NO_COLOR;


        /**
         * Same access rule as the send-button colors. The public setters further down are the only
         * outside route.
         */
        int bottomSheetIconsDisabledColor = NO_COLOR;
        int bottomSheetIconsEnabledColor = NO_COLOR;


        /**
         * These three colors double as the tint for the user, agent and system text bubbles. The
         * tinted bubble setters store their color here, the untinted setters reset it to NO_COLOR,
         * and the bubble getters read it when the bubble's tint flag is set.
         */
        public int userMessageBackgroundColor = NO_COLOR;
        public int agentMessageBackgroundColor = NO_COLOR;
        public int systemMessageBackgroundColor = NO_COLOR;

        public int openGalleryBackgroundColor = NO_COLOR;
        public int webViewProgressBarColor = NO_COLOR;
        public int createNewThreadBackgroundColor = NO_COLOR;
        public int threadsListSeparatorColor = NO_COLOR;
        public int badgeTextColor = NO_COLOR;
        public int webViewTitleTextColor = NO_COLOR;

        public int webViewCloseButtonIconColor = NO_COLOR;
        public int webViewNextPreviousButtonIconDisabledColor = NO_COLOR;
        public int webViewNextPreviousButtonIconEnabledColor = NO_COLOR;
        public int badgeBackgroundColor = NO_COLOR;
        /**
         * Unlike the other color fields, this array starts with a color resource id, not an ARGB
         * value. Each new instance gets its own one-element array. In setCustomization, an
         * untouched incoming instance's array is non-null and non-empty, so it always replaces
         * this one unless the caller set it to null or to an empty array.
         */
        public int[] threadsListRefreshControlTintColors = {R.color.mitanix_user_bubble_color};
        public int fragmentHeaderColor = NO_COLOR;
        public int threadsListAgentNameTextColor = NO_COLOR;
        public int threadsListMessageTextColor = NO_COLOR;

        public int threadsListDateTextColor = NO_COLOR;
        public int createNewThreadImageColor = NO_COLOR;
        public int lockedThreadImageTintColor = NO_COLOR;
        public int threadsListBackgroundColorSelection = NO_COLOR;
        public int threadsListCompanyMessageTitleTextColor = NO_COLOR;
        public int threadsListCompanyMessageSubtitleTextColor = NO_COLOR;
        public int threadsListCompanyMessageBackgroundColor = NO_COLOR;
        /**
         * Tint colors for the attachment bubbles. They are private, so they change only through
         * the attachment bubble setters, through init (which calls those setters), or through a
         * merge. The attachment getters pass them to createDrawable.
         */
        private int userAttachmentBubbleTint = NO_COLOR;
        private int agentAttachmentBubbleTint = NO_COLOR;
        private int systemAttachmentBubbleTint = NO_COLOR;
        public int openGalleryIconColor = NO_COLOR;
        public int errorIconColor = NO_COLOR;

        public int agentMessageTextColor = NO_COLOR;
        public int quickRepliesTextColor = NO_COLOR;
        public int quickRepliesTappedTextColor = NO_COLOR;
        public int quickRepliesBorderColor = NO_COLOR;
        public int quickRepliesTappedBorderColor = NO_COLOR;
        public int quickRepliesBackgroundColor = NO_COLOR;
        public int quickRepliesTappedBackgroundColor = NO_COLOR;
        public int webViewBodyBackgroundColor = NO_COLOR;
        public int webViewHeaderBackgroundColor = NO_COLOR;
        public int userMessageTextColor = NO_COLOR;
        public int systemMessageTextColor = NO_COLOR;


        public int welcomeMessageTextColor = NO_COLOR;
        public int agentNameColor = NO_COLOR;
        public int agentTimeColor = NO_COLOR;
        public int hourTimeTextColor = NO_COLOR;
        public int dateTextColor = NO_COLOR;
        public int agentStructuredMessageTitleColor = NO_COLOR;
        public int agentStructuredMessageSubtitleColor = NO_COLOR;
        public int agentStructuredMessageUrlColor = NO_COLOR;
        public int agentStructuredMessageItemColor = NO_COLOR;
        public int agentStructuredMessageItemTappedColor = NO_COLOR;

        public int navigationBarTitleColor = NO_COLOR;
        public int navigationBarItemTintColor = NO_COLOR;
        public int videoCallRequestButtonTintColor = NO_COLOR;
        public int videoCallRequestedStatusMessageTextColor = NO_COLOR;


        /**
         * Sizes are pixel counts, as init stores them from Resources.getDimension truncated to
         * int. NO_SIZE (0) marks a size that has not been set.
         */
        public int messageTextSize = NO_SIZE;
        public int deletedMessageTextSize = NO_SIZE;
        public int systemMessageTextSize = NO_SIZE;
        public int agentNameTextSize = NO_SIZE;
        public int agentTimeTextSize = NO_SIZE;
        public int hourTimeTextSize = NO_SIZE;
        public int dateTextSize = NO_SIZE;
        public int messageFieldTextSize = NO_SIZE;

        public int agentStructuredMessageTitleTextSize = NO_SIZE;
        public int agentStructuredMessageSubTitleTextSize = NO_SIZE;
        public int agentStructuredMessageUrlTextSize = NO_SIZE;
        public int agentStructuredMessageItemTextSize = NO_SIZE;



        public int videoCallRequestedStatusMessageTextSize = NO_SIZE;


        /**
         * Padding objects are null until init or a caller assigns one. A merge copies the
         * reference, so two Customization instances may end up holding the same Padding.
         */
        public Padding quickRepliesItemPadding = null;
        public Padding agentNamePadding = null;
        public Padding agentTimePadding = null;
        public Padding userMessageBubblePadding = null;
        public Padding agentMessageBubblePadding = null;
        public Padding systemMessageBubblePadding = null;
        public Padding userAttachmentBubblePadding = null;
        public Padding agentAttachmentBubblePadding = null;
        public Padding systemAttachmentBubblePadding = null;
        public Padding agentStructuredMessageItemPadding = null;
        public Padding agentStructuredMessageBodyPadding = null;
        /**
         * The two top margins share the NO_SIZE sentinel, so a margin of exactly 0 cannot be
         * merged in over a non-zero one.
         */
        public int agentStructuredMessageSubtitleMarginTop = NO_SIZE;
        public int agentStructuredMessageUrlMarginTop = NO_SIZE;
        public int badgeTextSize = NO_SIZE;
        public int backToAllChatsTextSize = NO_SIZE;
        public int webViewTitleTextSize = NO_SIZE;

        public int threadsListAgentNameTextSize = NO_SIZE;
        public int threadsListMessageTextSize = NO_SIZE;
        public int threadsListDateTextSize = NO_SIZE;
        public int threadsListCompanyMessageTitleTextSize = NO_SIZE;
        public int threadsListCompanyMessageSubtitleTextSize = NO_SIZE;
        public int quickRepliesBorderWidth = NO_SIZE;
        public int quickRepliesHorizontalSpacing = NO_SIZE;
        public int quickRepliesVerticalSpacing = NO_SIZE;
        public int quickRepliesTextSize = NO_SIZE;


        /**
         * Icon fields hold drawable resource ids and start at stock drawables instead of a
         * sentinel. setCustomization treats the stock id itself as "not set": it copies an
         * incoming icon only when that icon differs from the stock one. A merge therefore cannot
         * put a stock icon back over a custom one.
         */
        public int attachmentIcon = R.drawable.ic_attachment_black_24dp;
        public int attachmentDocumentIcon = R.drawable.ic_document_icon;
        public int openGalleryIcon = R.drawable.ic_photo_library_black_24dp;
        public int webViewCloseButtonIcon = R.drawable.rc_close_web_view;
        public int webViewNextButtonIcon = R.drawable.rc_forward;
        public int webViewPreviousButtonIcon = R.drawable.rc_back;
        public int createNewThreadImage = R.drawable.rc_start;
        public int backToAllChatsImage = R.drawable.rc_abc_ic_ab_back_material;
        public int lockedThreadImage = R.drawable.rc_thread_closed;
        public int videoCallRequestButtonImage = R.drawable.rc_video_call_request_button_image;

        /**
         * Defaults to true, and init does not touch it. setCustomization copies it
         * unconditionally, so merging in any instance that left it alone sets this flag back to
         * true.
         */
        public boolean showAgentAvatarImage = true;

        /**
         * Null means no font override. init resets most of these to null, and setCustomization
         * copies only non-null ones, so a merge can add or replace a font but not clear one.
         */
        public Typeface agentNameFont;
        public Typeface agentTimeFont;
        public Typeface hourTimeFont;
        public Typeface badgeFont;
        public Typeface backToAllChatsFont;
        public Typeface webViewTitleFont;
        public Typeface threadsListAgentNameFont;
        public Typeface threadsListCompanyMessageTitleFont;
        public Typeface threadsListCompanyMessageSubtitleFont;

        public Typeface threadsListMessageFont;
        public Typeface threadsListDateFont;
        public Typeface agentStructuredMessageTitleFont;
        public Typeface agentStructuredMessageSubTitleFont;
        public Typeface agentStructuredMessageUrlFont;
        public Typeface agentStructuredMessageItemFont;

        public Typeface messageFont;
        public Typeface systemMessageFont;
        public Typeface dateFont;
        public Typeface quickRepliesTextFont;


        public Typeface videoCallRequestedStatusMessageTextFont;

        /**
         * navigationBarTitleFont is not among the fonts that init resets, so a value assigned
         * before init survives it. setCustomization still copies it when it is non-null.
         */
        public Typeface navigationBarTitleFont;


        public Typeface deletedMessageTextFont;
        /**
         * Null until a caller supplies one. init resets it to null, and a merge copies the
         * incoming instance by reference.
         */
        public SimpleDateFormat dateFormatter;

        /**
         * Per-bubble state: the drawable resource id, which is 0 until a setter or init stores
         * one, and whether the getter should tint it. The flag starts true. That matters when an
         * untouched instance is merged in, because setCustomization copies flags unconditionally.
         */
        private static class MessageBubble{
            private int messageBubbleDrawable = 0;
            private boolean messageBubbleNeedsToBeTinted = true;
        }

        /**
         * Final holders for the three text bubbles. Setters and merges change their fields in
         * place instead of replacing the objects.
         */
        private final MessageBubble mUserTextBubble = new MessageBubble();
        private final MessageBubble mAgentTextBubble = new MessageBubble();
        private final MessageBubble mSystemTextBubble = new MessageBubble();

        /**
         * Attachment bubbles use the same scheme, but take their tint from the private attachment
         * tint fields instead of the message background colors.
         */
        private final MessageBubble mUserAttachmentBubble = new MessageBubble();
        private final MessageBubble mAgentAttachmentBubble = new MessageBubble();
        private final MessageBubble mSystemAttachmentBubble = new MessageBubble();

        /**
         * Package-private. The runnable may be null, in which case apply does nothing until
         * setUpdate is called.
         */
        Customization(Runnable update) {
            setUpdate(update);
        }

        /**
         * Replaces the callback that apply will run. Passing null turns apply into a no-op.
         */
        void setUpdate(Runnable update) {
            this.update = update;
        }



        /**
         * Loads the stock look from app resources and overwrites each field it assigns, whatever
         * that field held, so anything set or merged in before init is lost for those fields. A
         * caller whose own values must survive therefore has to set or merge them after init.
         * Fields it does not assign keep their values: the icon ids, showAgentAvatarImage, the
         * refresh tint array, navigationBarTitleFont, and the enabled send-button and bottom-sheet
         * colors.
         */
        void init(Context context, Resources res) {



            // The video call button tint is read from the same color resource as
            // videoCallRequestedStatusMessageTextColor further down, so the two start out equal.
            videoCallRequestButtonTintColor = ContextCompat.getColor(context, R.color.rc_video_call_requested_status_message_text_color);
            threadsListBackgroundColor = ContextCompat.getColor(context, R.color.rc_threads_list_background_color);
            deletedMessageBackgroundColor = ContextCompat.getColor(context, R.color.rc_deleted_message_background_color);
            deletedMessageTextColor = ContextCompat.getColor(context, R.color.rc_deleted_message_text_color);
            selectedMessageCellBackgroundColor = ContextCompat.getColor(context, R.color.rc_selected_message_cell_background_color);
            backgroundColor = ContextCompat.getColor(context, R.color.mitanix_background_color);
            inputbarBackgroundColor = ContextCompat.getColor(context, R.color.mitanix_inputbar_background_color);
            agentTemplateWithImageBodyBackgroundColor = ContextCompat.getColor(context, R.color.rc_agent_template_with_image_body_background_color);
            agentStructuredMessageBodyBackgroundColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_body_background_color);
            agentStructuredMessageItemBackgroundColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_item_background_color);
            agentStructuredMessageItemTappedBackgroundColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_item_tapped_background_color);
            agentTemplateBorderColor = ContextCompat.getColor(context, R.color.rc_agent_template_border_color);

            // Only the disabled variants are loaded. sendButtonEnabledColor and
            // bottomSheetIconsEnabledColor stay at whatever they held, NO_COLOR for a fresh
            // instance.
            sendButtonDisabledColor = ContextCompat.getColor(context, R.color.mitanix_send_button_disabled_color);
            bottomSheetIconsDisabledColor = ContextCompat.getColor(context, R.color.mitanix_bottom_sheet_icons_disabled_color);

            // The bubbles are set through the tinted setters. Each stored drawable therefore gets
            // its flag set to true and its color stored in the matching background or attachment
            // tint field, and a later getter tints the stock shape with that color. These calls
            // also make the isDefault checks true until a custom drawable replaces the stock one.
            setUserMessageBubbleDrawable(R.drawable.row_user_message_bubble, ContextCompat.getColor(context, R.color.mitanix_user_bubble_color));
            setAgentMessageBubbleDrawable(R.drawable.row_agent_message_bubble, ContextCompat.getColor(context, R.color.mitanix_agent_bubble_color));
            setSystemMessageBubbleDrawable(R.drawable.row_system_message_bubble, ContextCompat.getColor(context, R.color.mitanix_system_bubble_color));

            setUserAttachmentBubbleDrawable(R.drawable.row_user_attachment_bubble, ContextCompat.getColor(context, R.color.mitanix_user_attachment_bubble_color));
            setAgentAttachmentBubbleDrawable(R.drawable.row_agent_attachment_bubble, ContextCompat.getColor(context, R.color.mitanix_agent_attachment_bubble_color));
            setSystemAttachmentBubbleDrawable(R.drawable.row_system_attachment_bubble, ContextCompat.getColor(context, R.color.mitanix_system_attachment_bubble_color));


            // Fonts are reset to null, meaning no override, regardless of what a caller had set
            // before init.
            agentNameFont = null;
            agentTimeFont = null;
            hourTimeFont = null;
            badgeFont = null;
            backToAllChatsFont = null;
            webViewTitleFont = null;
            threadsListAgentNameFont = null;
            threadsListCompanyMessageTitleFont = null;
            threadsListCompanyMessageSubtitleFont = null;

            threadsListMessageFont = null;
            threadsListDateFont = null;
            agentStructuredMessageTitleFont = null;
            agentStructuredMessageSubTitleFont = null;
            agentStructuredMessageUrlFont = null;
            agentStructuredMessageItemFont = null;

            messageFont = null;
            systemMessageFont = null;
            dateFont = null;
            quickRepliesTextFont = null;


            videoCallRequestedStatusMessageTextFont = null;

            deletedMessageTextFont = null;
            // The date formatter is cleared too, so a formatter assigned before init is dropped.
            dateFormatter = null;

            TypedValue value = new TypedValue();

            // ContextCompat.getColor resolves each color resource for the context's current
            // configuration and, on newer platforms, its theme. A different context can therefore
            // yield different ARGB values for the same resources.
            webViewCloseButtonIconColor = ContextCompat.getColor(context, R.color.rc_web_view_close_button_icon_color);
            webViewNextPreviousButtonIconDisabledColor = ContextCompat.getColor(context, R.color.rc_web_view_next_previous_button_icon_disabled_color);
            webViewNextPreviousButtonIconEnabledColor = ContextCompat.getColor(context, R.color.rc_web_view_next_previous_button_icon_enabled_color);
            webViewTitleTextColor = ContextCompat.getColor(context, R.color.rc_web_view_title_text_color);
            openGalleryBackgroundColor = ContextCompat.getColor(context, R.color.rc_open_gallery_background_color);
            webViewProgressBarColor = ContextCompat.getColor(context, R.color.rc_web_view_progress_bar_color);
            createNewThreadBackgroundColor = ContextCompat.getColor(context, R.color.rc_create_new_thread_background_color);
            threadsListSeparatorColor = ContextCompat.getColor(context, R.color.rc_threads_list_separator_color);
            badgeTextColor = ContextCompat.getColor(context, R.color.rc_badge_text_color);
            badgeBackgroundColor = ContextCompat.getColor(context, R.color.rc_badge_background_color);
            threadsListAgentNameTextColor = ContextCompat.getColor(context, R.color.rc_threads_list_agent_name_text_color);
            threadsListMessageTextColor = ContextCompat.getColor(context, R.color.rc_threads_list_message_text_color);
            threadsListCompanyMessageTitleTextColor = ContextCompat.getColor(context, R.color.rc_threads_list_company_message_title_text_color);
            threadsListCompanyMessageSubtitleTextColor = ContextCompat.getColor(context, R.color.rc_threads_list_company_message_subtitle_text_color);
            threadsListDateTextColor = ContextCompat.getColor(context, R.color.rc_threads_list_date_text_color);
            openGalleryIconColor = ContextCompat.getColor(context, R.color.rc_open_gallery_icon_color);
            createNewThreadImageColor = ContextCompat.getColor(context, R.color.rc_create_new_thread_image_color);
            lockedThreadImageTintColor = ContextCompat.getColor(context, R.color.rc_locked_thread_image_tint_color);
            threadsListBackgroundColorSelection = ContextCompat.getColor(context, R.color.rc_threads_list_background_color_selection);
            threadsListCompanyMessageBackgroundColor = ContextCompat.getColor(context, R.color.rc_threads_list_company_message_background_color);

            fragmentHeaderColor = ContextCompat.getColor(context, R.color.rc_fragment_header_color);
            errorIconColor = ContextCompat.getColor(context, R.color.mitanix_error_icon_color);
            agentMessageTextColor = ContextCompat.getColor(context, R.color.mitanix_agent_message_text_color);
            quickRepliesTextColor = ContextCompat.getColor(context, R.color.rc_quick_replies_text_color);
            quickRepliesTappedTextColor = ContextCompat.getColor(context, R.color.rc_quick_replies_tapped_text_color);
            quickRepliesBorderColor = ContextCompat.getColor(context, R.color.rc_quick_replies_border_color);
            quickRepliesTappedBorderColor = ContextCompat.getColor(context, R.color.rc_quick_replies_tapped_border_color);
            quickRepliesBackgroundColor = ContextCompat.getColor(context, R.color.rc_quick_Replies_background_color);
            quickRepliesTappedBackgroundColor = ContextCompat.getColor(context, R.color.rc_quick_Replies_tapped_background_color);
            webViewBodyBackgroundColor = ContextCompat.getColor(context, R.color.rc_web_view_body_background_color);
            webViewHeaderBackgroundColor = ContextCompat.getColor(context, R.color.rc_web_view_Header_background_color);
            userMessageTextColor = ContextCompat.getColor(context, R.color.mitanix_user_message_text_color);
            systemMessageTextColor = ContextCompat.getColor(context, R.color.mitanix_system_message_text_color);
            welcomeMessageTextColor = ContextCompat.getColor(context, R.color.rc_welcome_message_text_color);
            agentNameColor = ContextCompat.getColor(context, R.color.mitanix_agent_name_color);
            agentTimeColor = ContextCompat.getColor(context, R.color.rc_agent_time_color);
            hourTimeTextColor = ContextCompat.getColor(context, R.color.rc_hour_time_text_color);
            agentStructuredMessageTitleColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_title_color);
            agentStructuredMessageSubtitleColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_subtitle_color);
            agentStructuredMessageUrlColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_url_color);
            // Chained assignment: the item color and the tapped item color both start from the
            // same resource. Tapped items therefore look like untapped ones until one of the two
            // is changed.
            agentStructuredMessageItemTappedColor = agentStructuredMessageItemColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_item_color);
            dateTextColor = ContextCompat.getColor(context, R.color.mitanix_date_color);
            navigationBarTitleColor = ContextCompat.getColor(context, R.color.mitanix_navigation_bar_title_color);

            navigationBarItemTintColor = ContextCompat.getColor(context, R.color.mitanix_navigation_bar_item_tint_color);


            // Same resource as the video call button tint at the top of init, so changing one
            // field later does not change the other.
            videoCallRequestedStatusMessageTextColor = ContextCompat.getColor(context, R.color.rc_video_call_requested_status_message_text_color);


            // Resources.getDimension returns a float already scaled to screen pixels, and the int
            // cast truncates toward zero. For example, a 14dp dimension at density 2.625 gives
            // 36.75 px, stored as 36. A value below 1 px becomes 0, which equals NO_SIZE.
            badgeTextSize = (int) res.getDimension(R.dimen.rc_badge_text_size);
            backToAllChatsTextSize = (int) res.getDimension(R.dimen.rc_back_to_all_chats_text_size);
            webViewTitleTextSize = (int) res.getDimension(R.dimen.rc_web_view_title_text_size);

            threadsListAgentNameTextSize = (int) res.getDimension(R.dimen.rc_threads_list_agent_name_text_size);
            threadsListMessageTextSize = (int) res.getDimension(R.dimen.rc_threads_list_message_text_size);
            threadsListCompanyMessageTitleTextSize = (int) res.getDimension(R.dimen.rc_threads_list_company_message_title_text_size);
            threadsListCompanyMessageSubtitleTextSize = (int) res.getDimension(R.dimen.rc_threads_list_company_message_subtitle_text_size);
            threadsListDateTextSize = (int) res.getDimension(R.dimen.rc_threads_list_date_text_size);
            quickRepliesTextSize = (int) res.getDimension(R.dimen.rc_quick_replies_text_size);


            // Same truncating pixel conversion as above. The results are plain pixel counts with
            // no unit kept alongside them.
            messageTextSize = (int) res.getDimension(R.dimen.mitanix_message_text_size);
            deletedMessageTextSize = (int) res.getDimension(R.dimen.rc_deleted_message_text_size);
            systemMessageTextSize = (int) res.getDimension(R.dimen.mitanix_system_message_text_size);
            agentNameTextSize = (int) res.getDimension(R.dimen.mitanix_agent_name_text_size);
            agentTimeTextSize = (int) res.getDimension(R.dimen.rc_agent_time_text_size);
            hourTimeTextSize = (int) res.getDimension(R.dimen.rc_hour_time_text_size);
            dateTextSize = (int) res.getDimension(R.dimen.mitanix_date_text_size);
            messageFieldTextSize = (int) res.getDimension(R.dimen.mitanix_message_field_text_size);
            agentStructuredMessageTitleTextSize = (int) res.getDimension(R.dimen.rc_agent_structured_message_title_text_size);
            videoCallRequestedStatusMessageTextSize = (int) res.getDimension(R.dimen.rc_video_call_requested_status_message_text_size);



            agentStructuredMessageSubTitleTextSize = (int) res.getDimension(R.dimen.rc_agent_structured_message_subtitle_text_size);
            agentStructuredMessageUrlTextSize = (int) res.getDimension(R.dimen.rc_agent_structured_message_url_text_size);
            // Structured message sizes use the same conversion. A fractional part is dropped, so
            // for example 15.75 px is stored as 15.
            agentStructuredMessageItemTextSize = (int) res.getDimension(R.dimen.rc_agent_structured_message_item_text_size);

            // Margins use the same conversion. A top margin under 1 px becomes 0 and is then
            // indistinguishable from NO_SIZE in a later merge.
            agentStructuredMessageSubtitleMarginTop = (int) res.getDimension(R.dimen.rc_agent_structured_message_subtitle_margin_top);
            agentStructuredMessageUrlMarginTop = (int) res.getDimension(R.dimen.rc_agent_structured_message_url_margin_top);

            quickRepliesBorderWidth = (int) res.getDimension(R.dimen.rc_quick_replies_border_width);
            quickRepliesHorizontalSpacing = (int) res.getDimension(R.dimen.rc_quick_replies_horizontal_spacing);
            quickRepliesVerticalSpacing = (int) res.getDimension(R.dimen.rc_quick_replies_vertical_spacing);
            // Padding takes its values in left, top, right, bottom order, so the four lookups must
            // stay in that order. Swapping two would silently move padding to another side.
            quickRepliesItemPadding = new Padding(
                    (int) res.getDimension(R.dimen.rc_quick_replies_item_left_padding),
                    (int) res.getDimension(R.dimen.rc_quick_replies_item_top_padding),
                    (int) res.getDimension(R.dimen.rc_quick_replies_item_right_padding),
                    (int) res.getDimension(R.dimen.rc_quick_replies_item_bottom_padding)
                    );
            agentNamePadding = new Padding(
                    (int) res.getDimension(R.dimen.mitanix_agent_name_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_name_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_name_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_name_bottom_padding)
            );
            agentTimePadding = new Padding(
                    (int) res.getDimension(R.dimen.rc_agent_time_left_padding),
                    (int) res.getDimension(R.dimen.rc_agent_time_top_padding),
                    (int) res.getDimension(R.dimen.rc_agent_time_right_padding),
                    (int) res.getDimension(R.dimen.rc_agent_time_bottom_padding)
            );
            // Each init builds new Padding objects, so those from an earlier init or merge are
            // replaced, not edited.
            userMessageBubblePadding = new Padding(
                    (int) res.getDimension(R.dimen.mitanix_user_message_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_message_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_message_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_message_bubble_bottom_padding)
            );
            agentMessageBubblePadding = new Padding(
                    (int) res.getDimension(R.dimen.mitanix_agent_message_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_message_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_message_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_message_bubble_bottom_padding)
            );
            agentStructuredMessageItemPadding = new Padding(
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_item_left_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_item_top_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_item_right_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_item_bottom_padding)
            );
            agentStructuredMessageBodyPadding = new Padding(
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_body_left_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_body_top_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_body_right_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_body_bottom_padding)
            );
            systemMessageBubblePadding = new Padding(
                    (int) res.getDimension(R.dimen.mitanix_system_message_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_message_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_message_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_message_bubble_bottom_padding)
            );

            // Attachment bubbles get their own padding set, separate from the text bubble paddings
            // above, even though both kinds go through the same bubble mechanism.
            userAttachmentBubblePadding = new Padding(
                    (int) res.getDimension(R.dimen.mitanix_user_attachment_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_attachment_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_attachment_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_attachment_bubble_bottom_padding)
            );
            agentAttachmentBubblePadding = new Padding(
                    (int) res.getDimension(R.dimen.mitanix_agent_attachment_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_attachment_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_attachment_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_attachment_bubble_bottom_padding)
            );
            systemAttachmentBubblePadding = new Padding(
                    (int) res.getDimension(R.dimen.mitanix_system_attachment_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_attachment_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_attachment_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_attachment_bubble_bottom_padding)
            );

        }

        /**
         * Loads the drawable for a resource id and wraps it with DrawableCompat so tinting works
         * across API levels. The tint is applied only when the color is not NO_COLOR. The id must
         * name a real drawable: a bubble still at its default id 0 makes the resource lookup fail,
         * so a bubble getter needs init or a setter to have run first.
         */
        private Drawable createDrawable(@NonNull Context context, @DrawableRes int drawable, @ColorInt int tintColor){
            Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawable));
            // A NO_COLOR tint leaves the drawable's own colors in place. For example, after an
            // untouched Customization is merged over an untinted bubble, the flag is true but the
            // color is NO_COLOR, and this check keeps the bubble untinted.
            if(tintColor != NO_COLOR){
                DrawableCompat.setTint(wrappedDrawable, tintColor);
            }
            return wrappedDrawable;
        }

        /**
         * Untinted path, used when a bubble was last set without a tint. The drawable keeps its
         * own colors.
         */
        private Drawable createDrawable(@NonNull Context context, @DrawableRes int drawable){
            Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawable));

            return wrappedDrawable;
        }

        /**
         * Stores a bubble drawable plus a tint, so the getter will wrap the drawable and tint it
         * with tintColor. Only fields change here; apply is not called, so nothing is refreshed by
         * this call.
         */
        public void setUserMessageBubbleDrawable(@DrawableRes int drawable, @ColorInt int tintColor){
            mUserTextBubble.messageBubbleDrawable = drawable;
            mUserTextBubble.messageBubbleNeedsToBeTinted = true;
            userMessageBackgroundColor = tintColor;
        }

        public void setAgentMessageBubbleDrawable(@DrawableRes int drawable, @ColorInt int tintColor){
            mAgentTextBubble.messageBubbleDrawable = drawable;
            mAgentTextBubble.messageBubbleNeedsToBeTinted = true;
            agentMessageBackgroundColor = tintColor;
        }

        public void setSystemMessageBubbleDrawable(@DrawableRes int drawable, @ColorInt int tintColor){
            mSystemTextBubble.messageBubbleDrawable = drawable;
            mSystemTextBubble.messageBubbleNeedsToBeTinted = true;
            systemMessageBackgroundColor = tintColor;
        }

        /**
         * Untinted form: the drawable is drawn in its own colors, and the background color is
         * reset to NO_COLOR so an earlier tint does not linger. Because the color is now NO_COLOR,
         * a later merge of this instance into another leaves the other's color untouched.
         */
        public void setUserMessageBubbleDrawable(@DrawableRes int drawable){
            mUserTextBubble.messageBubbleDrawable = drawable;
            mUserTextBubble.messageBubbleNeedsToBeTinted = false;
            userMessageBackgroundColor = NO_COLOR;
        }

        /**
         * Same as the user variant. It also makes getDefaulAgentMessageBubbleBackgroundColor
         * return NO_COLOR afterwards.
         */
        public void setAgentMessageBubbleDrawable(@DrawableRes int drawable){
            mAgentTextBubble.messageBubbleDrawable = drawable;
            mAgentTextBubble.messageBubbleNeedsToBeTinted = false;
            agentMessageBackgroundColor = NO_COLOR;
        }

        public void setSystemMessageBubbleDrawable(@DrawableRes int drawable){
            mSystemTextBubble.messageBubbleDrawable = drawable;
            mSystemTextBubble.messageBubbleNeedsToBeTinted = false;
            systemMessageBackgroundColor = NO_COLOR;
        }

        /**
         * Picks the tinted or untinted path from the flag set by the last setter or merge. After
         * setUserMessageBubbleDrawable(id, color) it returns id tinted with color; after
         * setUserMessageBubbleDrawable(id) it returns id as drawn. Each call creates a new wrapped
         * Drawable.
         */
        public Drawable getUserMessageBubbleDrawable(@NonNull Context context){
            if(mUserTextBubble.messageBubbleNeedsToBeTinted == true){
                return createDrawable(context, mUserTextBubble.messageBubbleDrawable, userMessageBackgroundColor);
            }else{
                return createDrawable(context, mUserTextBubble.messageBubbleDrawable);
            }
        }

        /**
         * Uses the user bubble shape but always takes the tinted path with
         * deletedMessageBackgroundColor, ignoring the user bubble's flag. If that color is
         * NO_COLOR, as on an instance that has not been through init, the shape is returned
         * untinted.
         */
        public Drawable getUserMessageDeleteBubbleDrawable(@NonNull Context context) {
            return createDrawable(context, mUserTextBubble.messageBubbleDrawable, deletedMessageBackgroundColor);
        }



        /**
         * True only while the user bubble still holds the stock resource that init installs.
         * Before init the id is 0, so this returns false. It also returns false for any custom
         * drawable, tinted or not.
         */
        public boolean isDefaultUserMessageBubble(){
            return mUserTextBubble.messageBubbleDrawable == R.drawable.row_user_message_bubble;
        }

        /**
         * Same test for the agent bubble. The tint flag and color play no part in it.
         */
        public boolean isDefaulAgentMessageBubble(){
            return mAgentTextBubble.messageBubbleDrawable == R.drawable.row_agent_message_bubble;
        }

        /**
         * Returns the agent bubble color currently stored, not a stock value. After the untinted
         * agent setter it is NO_COLOR; after a merge it is the last non-NO_COLOR color that
         * arrived.
         */
        public int getDefaulAgentMessageBubbleBackgroundColor(){
            return agentMessageBackgroundColor;
        }

        /**
         * Same test for the system bubble.
         */
        public boolean isDefaulSystemMessageBubble(){
            return mSystemTextBubble.messageBubbleDrawable == R.drawable.row_system_message_bubble;
        }


        /**
         * Attachment counterparts, each compared against the stock attachment drawable that init
         * installs.
         */
        public boolean isDefaultUserAttachmentBubble(){
            return mUserAttachmentBubble.messageBubbleDrawable == R.drawable.row_user_attachment_bubble;
        }

        public boolean isDefaultAgentAttachmentBubble(){
            return mAgentAttachmentBubble.messageBubbleDrawable == R.drawable.row_agent_attachment_bubble;
        }

        public boolean isDefaultSystemAttachmentBubble(){
            return mSystemAttachmentBubble.messageBubbleDrawable == R.drawable.row_system_attachment_bubble;
        }


        /**
         * Always draws the fixed structured-message bubble resource instead of the agent bubble
         * drawable, but follows the agent bubble's flag and color. Setting an untinted custom
         * agent bubble therefore also leaves this template bubble untinted.
         */
        public Drawable getAgentTemplateMessageBubbleDrawable(@NonNull Context context){
            if(mAgentTextBubble.messageBubbleNeedsToBeTinted == true){
                return createDrawable(context, R.drawable.mitanix_agent_structured_message_bubble, agentMessageBackgroundColor);
            }else{
                return createDrawable(context, R.drawable.mitanix_agent_structured_message_bubble);
            }
        }

        /**
         * Same flag-driven choice as the user getter, using the agent bubble and
         * agentMessageBackgroundColor.
         */
        public Drawable getAgentMessageBubbleDrawable(@NonNull Context context){
            if(mAgentTextBubble.messageBubbleNeedsToBeTinted == true){
                return createDrawable(context, mAgentTextBubble.messageBubbleDrawable, agentMessageBackgroundColor);
            }else{
                return createDrawable(context, mAgentTextBubble.messageBubbleDrawable);
            }
        }

        /**
         * System counterpart, tinted with systemMessageBackgroundColor when its flag is set.
         */
        public Drawable getSystemMessageBubbleDrawable(@NonNull Context context){
            if(mSystemTextBubble.messageBubbleNeedsToBeTinted == true){
                return createDrawable(context, mSystemTextBubble.messageBubbleDrawable, systemMessageBackgroundColor);
            }else{
                return createDrawable(context, mSystemTextBubble.messageBubbleDrawable);
            }
        }

        /**
         * Icon setters only store the resource id. They do not check that it names a drawable and
         * do not call apply.
         */
        public void setOpenGalleryIcon(int openGalleryIcon) {
            this.openGalleryIcon = openGalleryIcon;
        }

        public void setWebViewCloseButtonIcon(int webViewCloseButtonIcon) {
            this.webViewCloseButtonIcon = webViewCloseButtonIcon;
        }

        public void setWebViewNextButtonIcon(int webViewNextButtonIcon) {
            this.webViewNextButtonIcon = webViewNextButtonIcon;
        }

        public void setWebViewPreviousButtonIcon(int webViewPreviousButtonIcon) {
            this.webViewPreviousButtonIcon = webViewPreviousButtonIcon;
        }

        public void setCreateNewThreadImage(int createNewThreadImage) {
            this.createNewThreadImage = createNewThreadImage;
        }
        /**
         * A merge later copies this id only if it differs from the stock locked-thread drawable.
         */
        public void setLockedThreadImage(int lockedThreadImage){
            this.lockedThreadImage = lockedThreadImage;
        }

        public void setBackToAllChatsImage(int backToAllChatsImage) {
            this.backToAllChatsImage = backToAllChatsImage;
        }

        /**
         * Same store-only behavior. Setting the stock id here has the same effect as leaving the
         * field untouched, as far as a later merge is concerned.
         */
        public void setAttachmentIcon(int attachmentIcon) {
            this.attachmentIcon = attachmentIcon;
        }

        public void setAttachmentDocumentIcon(int attachmentDocumentIcon) {
            this.attachmentDocumentIcon = attachmentDocumentIcon;
        }

        public void setVideoCallRequestButtonImage(int videoCallRequestButtonImage) {
            this.videoCallRequestButtonImage = videoCallRequestButtonImage;
        }

        /**
         * Attachment bubble setters mirror the text bubble ones, but keep their tint in the
         * private attachment tint fields.
         */
        public void setUserAttachmentBubbleDrawable(@DrawableRes int drawable, @ColorInt int tintColor){
            mUserAttachmentBubble.messageBubbleDrawable = drawable;
            mUserAttachmentBubble.messageBubbleNeedsToBeTinted = true;
            userAttachmentBubbleTint = tintColor;
        }

        public void setAgentAttachmentBubbleDrawable(@DrawableRes int drawable, @ColorInt int tintColor){
            mAgentAttachmentBubble.messageBubbleDrawable = drawable;
            mAgentAttachmentBubble.messageBubbleNeedsToBeTinted = true;
            agentAttachmentBubbleTint = tintColor;
        }

        public void setSystemAttachmentBubbleDrawable(@DrawableRes int drawable, @ColorInt int tintColor){
            mSystemAttachmentBubble.messageBubbleDrawable = drawable;
            mSystemAttachmentBubble.messageBubbleNeedsToBeTinted = true;
            systemAttachmentBubbleTint = tintColor;
        }

        /**
         * Untinted attachment form: the tint is reset to NO_COLOR and the flag cleared, so the
         * getter draws the drawable in its own colors.
         */
        public void setUserAttachmentBubbleDrawable(@DrawableRes int drawable){
            mUserAttachmentBubble.messageBubbleDrawable = drawable;
            mUserAttachmentBubble.messageBubbleNeedsToBeTinted = false;
            userAttachmentBubbleTint = NO_COLOR;
        }

        public void setAgentAttachmentBubbleDrawable(@DrawableRes int drawable){
            mAgentAttachmentBubble.messageBubbleDrawable = drawable;
            mAgentAttachmentBubble.messageBubbleNeedsToBeTinted = false;
            agentAttachmentBubbleTint = NO_COLOR;
        }

        public void setSystemAttachmentBubbleDrawable(@DrawableRes int drawable){
            mSystemAttachmentBubble.messageBubbleDrawable = drawable;
            mSystemAttachmentBubble.messageBubbleNeedsToBeTinted = false;
            systemAttachmentBubbleTint = NO_COLOR;
        }

        /**
         * Chooses tinted or untinted from the flag. For example, after init it returns the stock
         * user attachment bubble tinted with the user attachment color loaded from resources.
         */
        public Drawable getUserAttachmentBubbleDrawable(@NonNull Context context){
            if(mUserAttachmentBubble.messageBubbleNeedsToBeTinted == true){
                return createDrawable(context, mUserAttachmentBubble.messageBubbleDrawable, userAttachmentBubbleTint);
            }else{
                return createDrawable(context, mUserAttachmentBubble.messageBubbleDrawable);
            }
        }

        public Drawable getAgentAttachmentBubbleDrawable(@NonNull Context context){
            if(mAgentAttachmentBubble.messageBubbleNeedsToBeTinted == true){
                return createDrawable(context, mAgentAttachmentBubble.messageBubbleDrawable, agentAttachmentBubbleTint);
            }else{
                return createDrawable(context, mAgentAttachmentBubble.messageBubbleDrawable);
            }
        }

        public Drawable getSystemAttachmentBubbleDrawable(@NonNull Context context){
            if(mSystemAttachmentBubble.messageBubbleNeedsToBeTinted == true){
                return createDrawable(context, mSystemAttachmentBubble.messageBubbleDrawable, systemAttachmentBubbleTint);
            }else{
                return createDrawable(context, mSystemAttachmentBubble.messageBubbleDrawable);
            }
        }

        /**
         * Setters for the package-private send-button and bottom-sheet colors. Values are ARGB
         * ints, and NO_COLOR (-2) counts as unset in a later merge.
         */
        public void setSendButtonEnabledColor(int sendButtonEnabledColor) {
            this.sendButtonEnabledColor = sendButtonEnabledColor;
        }

        public void setSendButtonDisabledColor(int sendButtonDisabledColor) {
            this.sendButtonDisabledColor = sendButtonDisabledColor;
        }

        public void setBottomSheetIconsDisabledColor(int bottomSheetIconsDisabledColor) {
            this.bottomSheetIconsDisabledColor = bottomSheetIconsDisabledColor;
        }

        public void setBottomSheetIconsEnabledColor(int bottomSheetIconsEnabledColor) {
            this.bottomSheetIconsEnabledColor = bottomSheetIconsEnabledColor;
        }

        /**
         * Runs the update callback, if any, so whatever it refreshes can re-read these fields. The
         * instance that RcFragment.getCustomization creates has no callback, so apply on it does
         * nothing until setUpdate is called.
         */
        public void apply() {
            if (update != null)
                update.run();
        }

        /**
         * Merges another instance into this one field by field. Colors are copied unless NO_COLOR;
         * sizes and margins unless NO_SIZE; paddings, fonts and the date formatter unless null;
         * icons unless they equal their stock drawable id; bubble drawables unless 0. Bubble tint
         * flags and showAgentAvatarImage are copied unconditionally. The argument must be
         * non-null. Padding, Typeface, SimpleDateFormat and the refresh array are shared by
         * reference. The update callback is not copied, and apply is not called.
         */
        void setCustomization(Customization customization) {
            // Worked case: if this instance holds a red title color and the incoming one never set
            // a title color, the incoming field is NO_COLOR and red stays. If the incoming one set
            // blue, blue replaces red.
            if (customization.navigationBarTitleColor != NO_COLOR) {
                this.navigationBarTitleColor = customization.navigationBarTitleColor;
            }
            if (customization.navigationBarItemTintColor != NO_COLOR) {
                this.navigationBarItemTintColor = customization.navigationBarItemTintColor;
            }

            if(customization.videoCallRequestButtonTintColor != NO_COLOR){
                this.videoCallRequestButtonTintColor = customization.videoCallRequestButtonTintColor;
            }

            if (customization.videoCallRequestedStatusMessageTextColor != NO_COLOR) {
                this.videoCallRequestedStatusMessageTextColor = customization.videoCallRequestedStatusMessageTextColor;
            }

            if (customization.threadsListBackgroundColor != NO_COLOR) {
                this.threadsListBackgroundColor = customization.threadsListBackgroundColor;
            }

            if (customization.deletedMessageBackgroundColor != NO_COLOR) {
                this.deletedMessageBackgroundColor = customization.deletedMessageBackgroundColor;
            }

            if (customization.deletedMessageTextColor != NO_COLOR) {
                this.deletedMessageTextColor = customization.deletedMessageTextColor;
            }

            if (customization.selectedMessageCellBackgroundColor != NO_COLOR) {
                this.selectedMessageCellBackgroundColor = customization.selectedMessageCellBackgroundColor;
            }


            if (customization.backgroundColor != NO_COLOR) {
                this.backgroundColor = customization.backgroundColor;
            }

            if (customization.inputbarBackgroundColor != NO_COLOR) {
                this.inputbarBackgroundColor = customization.inputbarBackgroundColor;
            }

            if (customization.agentTemplateWithImageBodyBackgroundColor != NO_COLOR) {
                this.agentTemplateWithImageBodyBackgroundColor = customization.agentTemplateWithImageBodyBackgroundColor;
            }

            if (customization.agentStructuredMessageBodyBackgroundColor != NO_COLOR) {
                this.agentStructuredMessageBodyBackgroundColor = customization.agentStructuredMessageBodyBackgroundColor;
            }

            if (customization.agentStructuredMessageItemBackgroundColor != NO_COLOR) {
                this.agentStructuredMessageItemBackgroundColor = customization.agentStructuredMessageItemBackgroundColor;
            }

            if (customization.agentStructuredMessageItemTappedBackgroundColor != NO_COLOR) {
                this.agentStructuredMessageItemTappedBackgroundColor = customization.agentStructuredMessageItemTappedBackgroundColor;
            }

            if (customization.agentTemplateBorderColor != NO_COLOR) {
                this.agentTemplateBorderColor = customization.agentTemplateBorderColor;
            }

            if (customization.sendButtonDisabledColor != NO_COLOR) {
                this.sendButtonDisabledColor = customization.sendButtonDisabledColor;
            }

            if (customization.sendButtonEnabledColor != NO_COLOR) {
                this.sendButtonEnabledColor = customization.sendButtonEnabledColor;
            }


            if (customization.bottomSheetIconsDisabledColor != NO_COLOR) {
                this.bottomSheetIconsDisabledColor = customization.bottomSheetIconsDisabledColor;
            }

            if (customization.bottomSheetIconsEnabledColor != NO_COLOR) {
                this.bottomSheetIconsEnabledColor = customization.bottomSheetIconsEnabledColor;
            }

            if (customization.createNewThreadBackgroundColor != NO_COLOR) {
                this.createNewThreadBackgroundColor = customization.createNewThreadBackgroundColor;
            }

            if (customization.threadsListSeparatorColor != NO_COLOR) {
                this.threadsListSeparatorColor = customization.threadsListSeparatorColor;
            }

            if (customization.badgeTextColor != NO_COLOR) {
                this.badgeTextColor = customization.badgeTextColor;
            }

            if (customization.badgeBackgroundColor != NO_COLOR) {
                this.badgeBackgroundColor = customization.badgeBackgroundColor;
            }

            // Copied only when non-null and non-empty. Because a new Customization starts with a
            // one-element default array, this array is replaced by the incoming one unless the
            // caller cleared it.
            if (customization.threadsListRefreshControlTintColors != null && customization.threadsListRefreshControlTintColors.length > 0) {
                this.threadsListRefreshControlTintColors = customization.threadsListRefreshControlTintColors;
            }

            if (customization.threadsListAgentNameTextColor != NO_COLOR) {
                this.threadsListAgentNameTextColor = customization.threadsListAgentNameTextColor;
            }

            if (customization.threadsListMessageTextColor != NO_COLOR) {
                this.threadsListMessageTextColor = customization.threadsListMessageTextColor;
            }

            if (customization.threadsListDateTextColor != NO_COLOR) {
                this.threadsListDateTextColor = customization.threadsListDateTextColor;
            }


            if (customization.threadsListCompanyMessageTitleTextColor != NO_COLOR) {
                this.threadsListCompanyMessageTitleTextColor = customization.threadsListCompanyMessageTitleTextColor;
            }

            if (customization.threadsListCompanyMessageSubtitleTextColor != NO_COLOR) {
                this.threadsListCompanyMessageSubtitleTextColor = customization.threadsListCompanyMessageSubtitleTextColor;
            }

            if (customization.fragmentHeaderColor != NO_COLOR) {
                this.fragmentHeaderColor = customization.fragmentHeaderColor;
            }

            if (customization.openGalleryBackgroundColor != NO_COLOR) {
                this.openGalleryBackgroundColor = customization.openGalleryBackgroundColor;
            }

            if (customization.webViewProgressBarColor != NO_COLOR) {
                this.webViewProgressBarColor = customization.webViewProgressBarColor;
            }

            // A bubble drawable of 0 means the incoming instance never set that bubble, so this
            // side keeps its own drawable.
            if(customization.mUserTextBubble.messageBubbleDrawable != 0) {
                this.mUserTextBubble.messageBubbleDrawable = customization.mUserTextBubble.messageBubbleDrawable;
            }

            if(customization.mAgentTextBubble.messageBubbleDrawable != 0) {
                this.mAgentTextBubble.messageBubbleDrawable = customization.mAgentTextBubble.messageBubbleDrawable;
            }

            if(customization.mSystemTextBubble.messageBubbleDrawable != 0) {
                this.mSystemTextBubble.messageBubbleDrawable = customization.mSystemTextBubble.messageBubbleDrawable;
            }

            // Bubble colors follow the NO_COLOR rule separately from the drawables. An incoming
            // untinted setter, which stores NO_COLOR, therefore leaves this side's old color in
            // place.
            if(customization.userMessageBackgroundColor != NO_COLOR){
                this.userMessageBackgroundColor = customization.userMessageBackgroundColor;
            }

            if(customization.agentMessageBackgroundColor != NO_COLOR){
                this.agentMessageBackgroundColor = customization.agentMessageBackgroundColor;
            }

            if(customization.systemMessageBackgroundColor != NO_COLOR){
                this.systemMessageBackgroundColor = customization.systemMessageBackgroundColor;
            }

            // Flags are copied even when the drawable was not, and a MessageBubble's flag starts
            // true. Trace: this agent bubble was set untinted (drawable X, flag false, color
            // NO_COLOR). Merging an untouched instance keeps X and NO_COLOR but sets the flag
            // true; createDrawable then skips the NO_COLOR tint, so X is still drawn untinted. If
            // the incoming side instead set Y untinted, Y and flag false arrive, and this side's
            // old color is kept but ignored by the getter.
            this.mUserTextBubble.messageBubbleNeedsToBeTinted = customization.mUserTextBubble.messageBubbleNeedsToBeTinted;
            this.mAgentTextBubble.messageBubbleNeedsToBeTinted = customization.mAgentTextBubble.messageBubbleNeedsToBeTinted;
            this.mSystemTextBubble.messageBubbleNeedsToBeTinted = customization.mSystemTextBubble.messageBubbleNeedsToBeTinted;

            // Icons use their stock id as the "not set" marker. An incoming stock icon is ignored,
            // so a custom icon already here is kept, while any other incoming id replaces it.
            if (customization.openGalleryIcon != R.drawable.ic_photo_library_black_24dp) {
                this.openGalleryIcon = customization.openGalleryIcon;
            }

            if (customization.attachmentIcon != R.drawable.ic_attachment_black_24dp) {
                this.attachmentIcon = customization.attachmentIcon;
            }

            if (customization.attachmentDocumentIcon != R.drawable.ic_document_icon) {
                this.attachmentDocumentIcon = customization.attachmentDocumentIcon;
            }
            
            if (customization.backToAllChatsImage != R.drawable.rc_abc_ic_ab_back_material) {
                this.backToAllChatsImage = customization.backToAllChatsImage;
            }

            if(customization.lockedThreadImage != R.drawable.rc_thread_closed){
                this.lockedThreadImage = customization.lockedThreadImage;
            }

            if (customization.createNewThreadImage != R.drawable.rc_start) {
                this.createNewThreadImage = customization.createNewThreadImage;
            }

            if (customization.videoCallRequestButtonImage != R.drawable.rc_video_call_request_button_image) {
                this.videoCallRequestButtonImage = customization.videoCallRequestButtonImage;
            }
            
            // Attachment bubble drawables, tints and flags follow the same three rules as the text
            // bubbles: the drawable if non-zero, the tint if not NO_COLOR, the flag always.
            if(customization.mUserAttachmentBubble.messageBubbleDrawable != 0) {
                this.mUserAttachmentBubble.messageBubbleDrawable = customization.mUserAttachmentBubble.messageBubbleDrawable;
            }

            if(customization.mAgentAttachmentBubble.messageBubbleDrawable != 0) {
                this.mAgentAttachmentBubble.messageBubbleDrawable = customization.mAgentAttachmentBubble.messageBubbleDrawable;
            }

            if(customization.mSystemAttachmentBubble.messageBubbleDrawable != 0) {
                this.mSystemAttachmentBubble.messageBubbleDrawable = customization.mSystemAttachmentBubble.messageBubbleDrawable;
            }

            if(customization.userAttachmentBubbleTint != NO_COLOR){
                this.userAttachmentBubbleTint = customization.userAttachmentBubbleTint;
            }

            if(customization.agentAttachmentBubbleTint != NO_COLOR){
                this.agentAttachmentBubbleTint = customization.agentAttachmentBubbleTint;
            }

            if(customization.systemAttachmentBubbleTint != NO_COLOR){
                this.systemAttachmentBubbleTint = customization.systemAttachmentBubbleTint;
            }

            // Copied unconditionally, like the text bubble flags. With an untouched incoming
            // instance this sets each flag to true.
            this.mUserAttachmentBubble.messageBubbleNeedsToBeTinted = customization.mUserAttachmentBubble.messageBubbleNeedsToBeTinted;
            this.mAgentAttachmentBubble.messageBubbleNeedsToBeTinted = customization.mAgentAttachmentBubble.messageBubbleNeedsToBeTinted;
            this.mSystemAttachmentBubble.messageBubbleNeedsToBeTinted = customization.mSystemAttachmentBubble.messageBubbleNeedsToBeTinted;

            // Fonts are copied only when non-null, so a merge can add or replace a font but never
            // remove one.
            if(customization.navigationBarTitleFont != null){
                this.navigationBarTitleFont = customization.navigationBarTitleFont;
            }

            if(customization.badgeFont != null){
                this.badgeFont = customization.badgeFont;
            }

            if(customization.backToAllChatsFont != null){
                this.backToAllChatsFont = customization.backToAllChatsFont;
            }

            if(customization.webViewTitleFont != null){
                this.webViewTitleFont = customization.webViewTitleFont;
            }
            if(customization.threadsListAgentNameFont != null){
                this.threadsListAgentNameFont = customization.threadsListAgentNameFont;
            }

            if(customization.threadsListCompanyMessageTitleFont != null){
                this.threadsListCompanyMessageTitleFont = customization.threadsListCompanyMessageTitleFont;
            }

            if(customization.threadsListCompanyMessageSubtitleFont != null){
                this.threadsListCompanyMessageSubtitleFont = customization.threadsListCompanyMessageSubtitleFont;
            }

            if(customization.threadsListMessageFont != null){
                this.threadsListMessageFont = customization.threadsListMessageFont;
            }

            if(customization.threadsListDateFont != null){
                this.threadsListDateFont = customization.threadsListDateFont;
            }
            if(customization.agentStructuredMessageTitleFont != null){
                this.agentStructuredMessageTitleFont = customization.agentStructuredMessageTitleFont;
            }

            if(customization.agentStructuredMessageSubTitleFont != null){
                this.agentStructuredMessageSubTitleFont = customization.agentStructuredMessageSubTitleFont;
            }

            if(customization.agentStructuredMessageUrlFont != null){
                this.agentStructuredMessageUrlFont = customization.agentStructuredMessageUrlFont;
            }

            if(customization.agentStructuredMessageItemFont != null){
                this.agentStructuredMessageItemFont = customization.agentStructuredMessageItemFont;
            }
            if(customization.agentNameFont != null){
                this.agentNameFont = customization.agentNameFont;
            }
            if(customization.agentTimeFont != null){
                this.agentTimeFont = customization.agentTimeFont;
            }

            if(customization.hourTimeFont != null){
                this.hourTimeFont = customization.hourTimeFont;
            }

            if(customization.messageFont != null){
                this.messageFont = customization.messageFont;
            }

            if(customization.systemMessageFont != null){
                this.systemMessageFont = customization.systemMessageFont;
            }

            if(customization.dateFont != null){
                this.dateFont = customization.dateFont;
            }
            if(customization.quickRepliesTextFont != null){
                this.quickRepliesTextFont = customization.quickRepliesTextFont;
            }

            if(customization.videoCallRequestedStatusMessageTextFont != null){
                this.videoCallRequestedStatusMessageTextFont = customization.videoCallRequestedStatusMessageTextFont;
            }

            if(customization.deletedMessageTextFont != null){
                this.deletedMessageTextFont = customization.deletedMessageTextFont;
            }
            // The formatter instance is shared, not copied, so later changes to it through either
            // Customization show in both.
            if(customization.dateFormatter != null){
                this.dateFormatter = customization.dateFormatter;
            }
            // Text colors follow the same NO_COLOR rule as the colors above, so an incoming color
            // of exactly -2 is skipped.
            if(customization.agentMessageTextColor != NO_COLOR){
                this.agentMessageTextColor = customization.agentMessageTextColor;
            }
            if(customization.quickRepliesTextColor != NO_COLOR){
                this.quickRepliesTextColor = customization.quickRepliesTextColor;
            }
            if(customization.quickRepliesTappedTextColor != NO_COLOR){
                this.quickRepliesTappedTextColor = customization.quickRepliesTappedTextColor;
            }

            if(customization.userMessageTextColor != NO_COLOR){
                this.userMessageTextColor = customization.userMessageTextColor;
            }
            if(customization.systemMessageTextColor != NO_COLOR){
                this.systemMessageTextColor = customization.systemMessageTextColor;
            }

            if(customization.welcomeMessageTextColor != NO_COLOR){
                this.welcomeMessageTextColor = customization.welcomeMessageTextColor;
            }
            if(customization.agentNameColor != NO_COLOR){
                this.agentNameColor = customization.agentNameColor;
            }
            if(customization.agentTimeColor != NO_COLOR){
                this.agentTimeColor = customization.agentTimeColor;
            }

            if(customization.hourTimeTextColor != NO_COLOR){
                this.hourTimeTextColor = customization.hourTimeTextColor;
            }
            if(customization.agentStructuredMessageTitleColor != NO_COLOR){
                this.agentStructuredMessageTitleColor = customization.agentStructuredMessageTitleColor;
            }
            if(customization.agentStructuredMessageSubtitleColor != NO_COLOR){
                this.agentStructuredMessageSubtitleColor = customization.agentStructuredMessageSubtitleColor;
            }
            if(customization.agentStructuredMessageUrlColor != NO_COLOR){
                this.agentStructuredMessageUrlColor = customization.agentStructuredMessageUrlColor;
            }
            if(customization.agentStructuredMessageItemColor != NO_COLOR){
                this.agentStructuredMessageItemColor = customization.agentStructuredMessageItemColor;
            }
            if(customization.agentStructuredMessageItemTappedColor != NO_COLOR){
                this.agentStructuredMessageItemTappedColor = customization.agentStructuredMessageItemTappedColor;
            }

            if(customization.dateTextColor != NO_COLOR){
                this.dateTextColor = customization.dateTextColor;
            }
            if(customization.quickRepliesBorderColor != NO_COLOR){
                this.quickRepliesBorderColor = customization.quickRepliesBorderColor;
            }
            if(customization.quickRepliesTappedBorderColor != NO_COLOR){
                this.quickRepliesTappedBorderColor = customization.quickRepliesTappedBorderColor;
            }
            if(customization.quickRepliesBackgroundColor != NO_COLOR){
                this.quickRepliesBackgroundColor = customization.quickRepliesBackgroundColor;
            }
            if(customization.quickRepliesTappedBackgroundColor != NO_COLOR){
                this.quickRepliesTappedBackgroundColor = customization.quickRepliesTappedBackgroundColor;
            }
            if(customization.webViewBodyBackgroundColor != NO_COLOR){
                this.webViewBodyBackgroundColor = customization.webViewBodyBackgroundColor;
            }
            if(customization.webViewHeaderBackgroundColor != NO_COLOR){
                this.webViewHeaderBackgroundColor = customization.webViewHeaderBackgroundColor;
            }
            if(customization.webViewTitleTextColor != NO_COLOR){
                this.webViewTitleTextColor = customization.webViewTitleTextColor;
            }

            if(customization.webViewCloseButtonIconColor != NO_COLOR){
                this.webViewCloseButtonIconColor = customization.webViewCloseButtonIconColor;
            }

            if(customization.webViewNextPreviousButtonIconDisabledColor != NO_COLOR){
                this.webViewNextPreviousButtonIconDisabledColor = customization.webViewNextPreviousButtonIconDisabledColor;
            }

            if(customization.webViewNextPreviousButtonIconEnabledColor != NO_COLOR){
                this.webViewNextPreviousButtonIconEnabledColor = customization.webViewNextPreviousButtonIconEnabledColor;
            }

            if(customization.openGalleryIconColor != NO_COLOR){
                this.openGalleryIconColor = customization.openGalleryIconColor;
            }
            if(customization.createNewThreadImageColor != NO_COLOR){
                this.createNewThreadImageColor = customization.createNewThreadImageColor;
            }
            if(customization.lockedThreadImageTintColor != NO_COLOR){
                this.lockedThreadImageTintColor = customization.lockedThreadImageTintColor;
            }
            if(customization.threadsListBackgroundColorSelection != NO_COLOR){
                this.threadsListBackgroundColorSelection = customization.threadsListBackgroundColorSelection;
            }

            if(customization.threadsListCompanyMessageBackgroundColor != NO_COLOR){
                this.threadsListCompanyMessageBackgroundColor = customization.threadsListCompanyMessageBackgroundColor;
            }

            if(customization.errorIconColor != NO_COLOR){
                this.errorIconColor = customization.errorIconColor;
            }

            // Sizes are copied only when non-zero, so a merge cannot set a size of 0 over an
            // existing one.
            if(customization.badgeTextSize != NO_SIZE){
                this.badgeTextSize = customization.badgeTextSize;
            }
            if(customization.backToAllChatsTextSize != NO_SIZE){
                this.backToAllChatsTextSize = customization.backToAllChatsTextSize;
            }
            if(customization.webViewTitleTextSize != NO_SIZE){
                this.webViewTitleTextSize = customization.webViewTitleTextSize;
            }
            if(customization.threadsListAgentNameTextSize != NO_SIZE){
                this.threadsListAgentNameTextSize = customization.threadsListAgentNameTextSize;
            }
            if(customization.deletedMessageTextSize != NO_SIZE){
                this.deletedMessageTextSize = customization.deletedMessageTextSize;
            }
            if(customization.threadsListMessageTextSize != NO_SIZE){
                this.threadsListMessageTextSize = customization.threadsListMessageTextSize;
            }
            if(customization.threadsListCompanyMessageTitleTextSize != NO_SIZE){
                this.threadsListCompanyMessageTitleTextSize = customization.threadsListCompanyMessageTitleTextSize;
            }
            if(customization.threadsListCompanyMessageSubtitleTextSize != NO_SIZE){
                this.threadsListCompanyMessageSubtitleTextSize = customization.threadsListCompanyMessageSubtitleTextSize;
            }
            if(customization.threadsListDateTextSize != NO_SIZE){
                this.threadsListDateTextSize = customization.threadsListDateTextSize;
            }
            if(customization.quickRepliesTextSize != NO_SIZE){
                this.quickRepliesTextSize = customization.quickRepliesTextSize;
            }

            // Message text sizes follow the same non-zero rule. The values are pixels as stored by
            // init or by the caller, with no conversion here.
            if(customization.messageTextSize != NO_SIZE){
                this.messageTextSize = customization.messageTextSize;
            }
            if(customization.systemMessageTextSize != NO_SIZE){
                this.systemMessageTextSize = customization.systemMessageTextSize;
            }

            if(customization.agentNameTextSize != NO_SIZE){
                this.agentNameTextSize = customization.agentNameTextSize;
            }
            if(customization.agentTimeTextSize != NO_SIZE){
                this.agentTimeTextSize = customization.agentTimeTextSize;
            }
            if(customization.hourTimeTextSize != NO_SIZE){
                this.hourTimeTextSize = customization.hourTimeTextSize;
            }

            if(customization.dateTextSize != NO_SIZE){
                this.dateTextSize = customization.dateTextSize;
            }
            if(customization.agentStructuredMessageTitleTextSize != NO_SIZE){
                this.agentStructuredMessageTitleTextSize = customization.agentStructuredMessageTitleTextSize;
            }
            if(customization.videoCallRequestedStatusMessageTextSize != NO_SIZE){
                this.videoCallRequestedStatusMessageTextSize = customization.videoCallRequestedStatusMessageTextSize;
            }

            if(customization.agentStructuredMessageSubTitleTextSize != NO_SIZE){
                this.agentStructuredMessageSubTitleTextSize = customization.agentStructuredMessageSubTitleTextSize;
            }
            if(customization.agentStructuredMessageUrlTextSize != NO_SIZE){
                this.agentStructuredMessageUrlTextSize = customization.agentStructuredMessageUrlTextSize;
            }
            if(customization.agentStructuredMessageItemTextSize != NO_SIZE){
                this.agentStructuredMessageItemTextSize = customization.agentStructuredMessageItemTextSize;
            }
            if(customization.messageFieldTextSize != NO_SIZE){
                this.messageFieldTextSize = customization.messageFieldTextSize;
            }


            // Margins, border width and spacings also use NO_SIZE, so a zero spacing cannot be
            // merged over a non-zero one.
            if(customization.agentStructuredMessageSubtitleMarginTop != NO_SIZE){
                this.agentStructuredMessageSubtitleMarginTop = customization.agentStructuredMessageSubtitleMarginTop;
            }
            if(customization.agentStructuredMessageUrlMarginTop != NO_SIZE){
                this.agentStructuredMessageUrlMarginTop = customization.agentStructuredMessageUrlMarginTop;
            }
            if(customization.quickRepliesBorderWidth != NO_SIZE){
                this.quickRepliesBorderWidth = customization.quickRepliesBorderWidth;
            }
            if(customization.quickRepliesHorizontalSpacing != NO_SIZE){
                this.quickRepliesHorizontalSpacing = customization.quickRepliesHorizontalSpacing;
            }
            if(customization.quickRepliesVerticalSpacing != NO_SIZE){
                this.quickRepliesVerticalSpacing = customization.quickRepliesVerticalSpacing;
            }

            // Padding references are copied when non-null. Padding's fields are final, so sharing
            // one instance cannot let one side change the other's values.
            if(customization.quickRepliesItemPadding != null){
                this.quickRepliesItemPadding = customization.quickRepliesItemPadding;
            }
            if(customization.agentNamePadding != null){
                this.agentNamePadding = customization.agentNamePadding;
            }
            if(customization.agentTimePadding != null){
                this.agentTimePadding = customization.agentTimePadding;
            }
            if(customization.userMessageBubblePadding != null){
                this.userMessageBubblePadding = customization.userMessageBubblePadding;
            }

            if(customization.agentMessageBubblePadding != null){
                this.agentMessageBubblePadding = customization.agentMessageBubblePadding;
            }
            if(customization.agentStructuredMessageItemPadding != null){
                this.agentStructuredMessageItemPadding = customization.agentStructuredMessageItemPadding;
            }
            if(customization.agentStructuredMessageBodyPadding != null){
                this.agentStructuredMessageBodyPadding = customization.agentStructuredMessageBodyPadding;
            }

            if(customization.systemMessageBubblePadding != null){
                this.systemMessageBubblePadding = customization.systemMessageBubblePadding;
            }

            if(customization.userAttachmentBubblePadding != null){
                this.userAttachmentBubblePadding = customization.userAttachmentBubblePadding;
            }
            if(customization.agentAttachmentBubblePadding != null){
                this.agentAttachmentBubblePadding = customization.agentAttachmentBubblePadding;
            }
            if(customization.systemAttachmentBubblePadding != null){
                this.systemAttachmentBubblePadding = customization.systemAttachmentBubblePadding;
            }
            // Copied unconditionally: an incoming instance that never touched the flag carries
            // true, so merging it turns a hidden avatar back on.
            this.showAgentAvatarImage = customization.showAgentAvatarImage;

            // Web view icons, like the other icons, are copied only when they differ from their
            // stock drawable.
            if (customization.webViewCloseButtonIcon != R.drawable.rc_close_web_view) {
                this.webViewCloseButtonIcon = customization.webViewCloseButtonIcon;
            }
            if (customization.webViewNextButtonIcon != R.drawable.rc_forward) {
                this.webViewNextButtonIcon = customization.webViewNextButtonIcon;
            }
            if (customization.webViewPreviousButtonIcon != R.drawable.rc_back) {
                this.webViewPreviousButtonIcon = customization.webViewPreviousButtonIcon;
            }


        }

        /**
         * Immutable four-sided padding, in pixels when built by init. Its order is left, top,
         * right, bottom, the same order View.setPadding takes.
         */
        public static class Padding {
            public final int left;
            public final int top;
            public final int right;
            public final int bottom;

            /**
             * Values are stored as given, with no range check, so negative values pass through
             * unchanged.
             */
            public Padding(int left, int top, int right, int bottom) {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }
        }
    }
}
