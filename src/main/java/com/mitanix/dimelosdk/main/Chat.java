/*
 * Runs the chat screen as a fragment. It binds a RecyclerView to the message list owned by the
 * data manager and turns that list's change notifications into adapter updates and scroll
 * adjustments on the main thread. Each send goes through the data manager with one callback. That
 * callback pauses the delayed polling task while the send is in flight, then asks for missed
 * messages, and each fetch callback re-arms the polling. Lifecycle methods register the chat and
 * its observers with the SDK singleton and unregister them in the mirrored step. They also save
 * and restore drafts per thread key, and keep the scroll position and web-view heights across
 * recreation. Attachment pickers, permission results, rich-link web-view dialogs and threads-mode
 * navigation all read and write the same state fields declared further down.
 */
package com.mitanix.dimelosdk.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitanix.dimelosdk.Models.Attachment;
import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.Models.RCStructuredMessageContentItem;
import com.mitanix.dimelosdk.Models.RCStructuredMessageItem;
import com.mitanix.dimelosdk.Models.SourceInfo;
import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.AnimationHelpers.MitanixChatAnimatorHelper;
import com.mitanix.dimelosdk.helpers.AttachmentData;
import com.mitanix.dimelosdk.helpers.BitmapHelper;
import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.helpers.FileCallable;
import com.mitanix.dimelosdk.helpers.Image.ImageData;
import com.mitanix.dimelosdk.helpers.RetainedFragment;
import com.mitanix.dimelosdk.helpers.attachments.AttachmentsState;
import com.mitanix.dimelosdk.utilities.CameraIntentHelper;
import com.mitanix.dimelosdk.utilities.DMXUtils;
import com.mitanix.dimelosdk.utilities.MitanixBinder;
import com.mitanix.dimelosdk.utilities.MitanixTaskDelayer;
import com.mitanix.dimelosdk.utilities.DividerItemDecoration;
import com.mitanix.dimelosdk.utilities.DrawableGenerator;
import com.mitanix.dimelosdk.utilities.GalleryCursorAdapter;
import com.mitanix.dimelosdk.utilities.GalleryLoader;
import com.mitanix.dimelosdk.utilities.RcResizeWithAnimation;
import com.mitanix.dimelosdk.utilities.ShareDocTask;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FileCallable because displayAttachementFullScreen passes this fragment to
 * ShareDocTask, and the downloaded document's URI comes back through onCompleted.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Chat extends RcFragment implements FileCallable {

    // Bundle keys that displayAttachementFullScreen uses when it passes the navigation bar look to
    // AttachmentActivity for image attachments.
    public static final String NAVIGATION_BAR_ITEM_TINT_COLOR = "navigationBarItemTintColor";
    public static final String NAVIGATION_BAR_TITLE_COLOR = "navigationBarTitleColor";
    public static final String NAVIGATION_BAR_TITLE_FONT = "navigationBarTitleFont";

    public static final String FILE_NAME_ARG = "fileName";
    // Key written into the SDK's message context JSON by setIdentityInitiatedThread. It is set to
    // true for the first send after the create-thread button, and removed again on later sends.
    private static final String IDENTITY_INITIATED_THREAD = "identity_initiated_thread";

    // Static, so it is shared by every Chat instance. It is set when an attachment viewer is
    // launched and cleared in onResume, so any further taps before the chat resumes are ignored.
    private static Boolean attachmentViewOpened = false;

    // Page size used for every fetch: newest messages on an empty resume, missed messages, older
    // pages on pull-to-refresh, and the gap-filling requests in the missed-message callback.
    private static final int MESSAGE_LIMIT = 20;

    // Static progress dialog that is shown while ShareDocTask downloads a document. It is rebuilt
    // only when its owner activity differs from the current one, and the activity-result handler
    // dismisses it.
    private static ProgressDialog dialog;

    // Static, so the last value passed to setThreadsListFragment is shared by all chats.
    // refreshThreadsFragment uses it only when the chat was not opened from the thread activity.
    private static ThreadsListFragment mThreadsListFragment;


    // Called by the host to give refreshThreadsFragment a threads list to refresh after the user
    // leaves this chat.
    public void setThreadsListFragment(ThreadsListFragment threadsListFragment) {
        Chat.mThreadsListFragment = threadsListFragment;
    }


    // Callback that the host can assign to threadStatus. After each successful missed-message
    // fetch in threads mode, it receives the thread's latest closed state.
    interface ThreadStatus {
        void getThreadStatus(boolean isThreadClosed);
    }


    // Receives the local URI of a document that no installed app could open directly. It wraps the
    // URI in an ACTION_SEND intent, setting it both as data and as EXTRA_STREAM, and launches it
    // through the shared activityResultLauncher.
    @Override
    public void onCompleted(Uri fileUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setData(fileUri);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

        startActivityForResultTakingCareOfParent(shareIntent);
    }

    // Keeps the SDK's internal API object inside a headless RetainedFragment found by tag. Later
    // calls that find the same fragment with data read back the stored object instead of fetching
    // a new one from Mitanix.getInstancePrivate.
    private void dealWithRetainedFragment() {
        Mitanix.MitanixInternal api;

        FragmentManager fm = getActivity().getSupportFragmentManager();
        RetainedFragment retainedFragment = (RetainedFragment) fm.findFragmentByTag("mitanix_internal_retained_fragment");

        if (retainedFragment == null) {
            retainedFragment = new RetainedFragment();
            // The commit runs asynchronously, but nothing here waits for it: setData and getData
            // below act on the local instance directly.
            fm.beginTransaction().add(retainedFragment, "mitanix_internal_retained_fragment")
                    .commitAllowingStateLoss();
        }
        if (retainedFragment.getData() == null) {
            api = Mitanix.getInstancePrivate(getActivity()).mMitanixInternal;
            retainedFragment.setData(api);
        }
        // mApiInstance must be set before the rest of onCreate, because the pending-sync step and
        // the polling callbacks read it.
        mApiInstance = (Mitanix.MitanixInternal) retainedFragment.getData();

    }

    // Returns the flag that updateKeyboardVisibility sets from its isClosed argument. It stays
    // null until that method has run once.
    public Boolean footerIsVisibile() {
        return isFooterVisible;
    }

    // True only when this fragment is visible and has a true user-visible hint. When it is nested,
    // the parent fragment must meet both conditions too. Polling, the draft text watcher and
    // mark-as-read all use this check.
    boolean isChatVisible() {
        boolean visible = true;
        boolean hasUserVisibleHint = true;
        if (getParentFragment() == null) {
            hasUserVisibleHint = getUserVisibleHint();
            visible = isVisible();
        } else {
            hasUserVisibleHint = getUserVisibleHint() && getParentFragment().getUserVisibleHint();
            visible = isVisible() && getParentFragment().isVisible();
        }
        if (!visible || !hasUserVisibleHint) {
            return false;
        }
        return true;
    }

    // Sets up non-view state in a fixed order. First the API object is attached. Then saved
    // web-view state and thread arguments are read, the polling task is built, and messages left
    // waiting for sync are handed back to the data manager.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            // Runs first because the polling lambda and the sync step below both use mApiInstance.
            dealWithRetainedFragment();
        }

        Bundle args = getArguments();
        // Restores the web-view fields and the cached chat heights. A height of 0, the default
        // here, makes onResume measure the height again after layout.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            target = savedInstanceState.getString("target");
            webViewHeight = savedInstanceState.getString("webViewHeight");
            chatViewHeight = savedInstanceState.getInt("chatViewHeight", 0);
            chatViewHeightOnPortraitMode = savedInstanceState.getInt("chatViewHeightPortrait", 0);
            chatViewHeightOnLandscapeMode = savedInstanceState.getInt("chatViewHeightLandscape", 0);
        }
        // Thread arguments are read only in threads mode. Otherwise threadUuid stays null, and
        // every data manager call in this class passes null for the thread.
        if (Mitanix.getInstance().isThreadsEnabled() && args != null) {
            threadUuid = args.getString("threadUuid");
            threadIsClosed = args.getBoolean("threadClosed");
            isNewThread = args.getBoolean("isNewThread");
            fromThreadActivity = args.getBoolean("fromThreadActivity");
            fromCreateThreadButton = args.getBoolean("fromCreateThreadButton");

            // When the thread activity hosts the chat, the action bar's up arrow is turned off,
            // because back navigation goes through the fragment's own back view and title.
            if (fromThreadActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }
        // Polling is created only once per instance; onDestroy clears it. Each run asks for missed
        // messages only while the chat is visible, and that request's callback re-arms the task. A
        // hidden chat just re-arms the task, so it keeps cycling without network requests.
        if (polling == null) {
            polling = new MitanixTaskDelayer(() -> {
                // A detached fragment is unregistered here. The isChatVisible check that follows
                // then fails, because isVisible is false for a fragment that is not added, so the
                // task only re-arms.
                if(getActivity() == null){
                    Mitanix.getInstance().unRegisterChat(Chat.this,"onCreate");
                }
                if (Mitanix.getInstance().isThreadsEnabled()) {
                    if (isChatVisible()) {
                        // Cleared before a visible polling fetch. Messages inserted by this fetch
                        // may then auto-open a survey web view, unlike those fetched right after
                        // onResume.
                        appDidBecomeActive = false;
                        requestMissedMessages(threadUuid);
                    } else {
                        startRefreshMessageTask();
                    }
                } else {
                    if (isChatVisible()) {
                        appDidBecomeActive = false;
                        requestMissedMessages(null);
                    } else {
                        startRefreshMessageTask();
                    }
                }

            });
        }
        // Hands back messages that are still waiting for sync. The thread's uuid is passed only
        // when threads are enabled and the uuid is non-empty; an empty or missing uuid falls back
        // to null.
        if (mApiInstance != null && mApiInstance.dataManager != null) {
            if (Mitanix.getInstance().isThreadsEnabled()) {
                if (threadUuid != null && threadUuid.length() > 0) {
                    mApiInstance.dataManager.takeCareOfMessagesWaitingForSync(threadUuid);
                } else {
                    mApiInstance.dataManager.takeCareOfMessagesWaitingForSync(null);
                }
            } else {
                mApiInstance.dataManager.takeCareOfMessagesWaitingForSync(null);
            }
        }

        //Set fragment to be retained only in Fragment Chat
        if (Mitanix.getInstance().isThreadsEnabled() && !fromThreadActivity) {
            // With setRetainInstance(true), a configuration change skips onDestroy and onCreate
            // for this instance. Polling, mApiInstance and the thread fields then survive, while
            // the view is rebuilt through onViewCreated.
            setRetainInstance(true);
        }

    }

    // Saves the web-view fields and cached heights so onCreate can restore them after recreation.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("url", url);
        outState.putString("target", target);
        outState.putString("webViewHeight", webViewHeight);
        outState.putInt("chatViewHeight", chatViewHeight);
        outState.putInt("chatViewHeightPortrait", chatViewHeightOnPortraitMode);
        outState.putInt("chatViewHeightLandscape", chatViewHeightOnLandscapeMode);

        // The scroll position is saved only when the last message is not fully visible. For
        // example, with 30 items and item 29 fully visible nothing is saved, so a rebuilt list
        // again sticks to the bottom.
        if (mMessagesLayoutManager != null && mMessagesAdapter != null &&
                mMessagesLayoutManager.findLastCompletelyVisibleItemPosition() !=
                        mMessagesAdapter.getItemCount() - 1)
            outState.putParcelable("mitanix_chat_scroll_position", mMessagesLayoutManager.onSaveInstanceState());

    }

    // Enables and recolors the send button whenever gallery images are selected or the field holds
    // text. isColored remembers the current state, so the scale animation runs only on a
    // transition: the first typed character animates, later ones do nothing.
    void toggleSendButtonImageViewColor() {
        if (getView() == null) {
            return;
        }
        final int messageFieldTextLength = mMessageField.getText().length();
        final View sendButton = getView().findViewById(R.id.mitanix_send_button);
        final AppCompatImageView sendButtonImageView = getView().findViewById(R.id.mitanix_send_button_image_view);

        if (mSelectedGalleryImages.size() > 0) {
            if (!isColored) {
                MitanixChatAnimatorHelper.scaleHideAndShow(sendButton, () -> setEnabledColorButton(sendButtonImageView, R.drawable.mitanix_send_button));
                isColored = true;
            }
        } else if (mSelectedGalleryImages.size() == 0) {
            if (messageFieldTextLength > 0) {
                if (!isColored) {
                    MitanixChatAnimatorHelper.scaleHideAndShow(sendButton, () -> setEnabledColorButton(sendButtonImageView, R.drawable.mitanix_send_button));
                    isColored = true;
                }
            } else {
                if (isColored) {
                    MitanixChatAnimatorHelper.scaleHideAndShow(sendButton, () -> sendButtonImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(sendButtonImageView.getContext(), R.drawable.mitanix_send_button, getCustomization().sendButtonDisabledColor)));
                    isColored = false;
                }
            }
        }

        // The enabled state always follows isColored, even when no animation ran in this call.
        sendButton.setEnabled(isColored);
    }

    // When the configured enabled color is -2, the tint comes from a color resource looked up by
    // name in the host app's package. getIdentifier returns 0 when no such resource exists, and
    // then the drawable's default tint is used.
    private void setEnabledColorButton(AppCompatImageView sendButtonImageView, int id) {
        if (getCustomization().sendButtonEnabledColor == -2) {
            int color = getResources().getIdentifier("mitanix_send_button_enabled_color", "color", getContext().getPackageName());
            if (color != 0) {
                sendButtonImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColorId(sendButtonImageView.getContext(), id, color));
            } else {
                sendButtonImageView.setImageDrawable(DrawableGenerator.getTintedDrawable(sendButtonImageView.getContext(), id));
            }

        } else {
            sendButtonImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(sendButtonImageView.getContext(), id, getCustomization().sendButtonEnabledColor));
        }
    }

    // Tells the SDK listener that the chat opened each time a view is created. It keeps the
    // inflated root for later posts and web-view checks, which need the view to exist.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Mitanix.MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
        if (mitanixListener != null) {
            mitanixListener.onOpen(Mitanix.getInstance());
        }
        root = inflater.inflate(R.layout.mitanix_chat_view, container, false);
        return root;
    }


    // The attach icon toggles the attachment footer. When attachments are disabled for this
    // activity the icon is removed from the layout.
    private void setupAttachmentSelectionToolbar(View view) {

        View attachImageView = view.findViewById(R.id.mitanix_attachment_image_view);

        if (AttachmentsState.isAttachmentsEnabled(getActivity())) {
            attachImageView.setOnClickListener(toggleAttachmentListener);
        } else {
            attachImageView.setVisibility(View.GONE);
        }
    }


    public Boolean getAutomaticNewThread() {
        return isAutomaticNewThread;
    }

    public void setAutomaticNewThread(Boolean automaticNewThread) {
        isAutomaticNewThread = automaticNewThread;
    }

    // Works out which attachment options to show and shows the footer when at least one is
    // enabled. The permission request runs only when library attachments are enabled, because of
    // the short-circuit &&. If the grant arrives later, the permission launcher calls this method
    // again.
    private void setupAttachmentSelectionToolbarButtons(View view) {
        boolean isLibraryEnabled = AttachmentsState.isLibraryAttachmentEnabled();
        // From API 33 the gallery needs READ_MEDIA_IMAGES; below that it needs
        // READ_EXTERNAL_STORAGE. The boolean returned by askPermission decides whether the gallery
        // option is shown now.
        boolean isGalleryEnabled = Build.VERSION.SDK_INT < 33 ? isLibraryEnabled && MitanixPermission.askPermission(this, MitanixPermission.Permission.READ_EXTERNAL_STORAGE, requestPermissionLauncher) : isLibraryEnabled && MitanixPermission.askPermission(this, MitanixPermission.Permission.READ_MEDIA_IMAGES, requestPermissionLauncher);
        boolean isCamera = AttachmentsState.isCameraAttachmentEnabled(view.getContext());
        boolean isLocation = AttachmentsState.isLocationAttachmentEnabled(view.getContext());
        boolean isDocument = AttachmentsState.isDocumentAttachmentEnabled();

        toggleAttachmentOptionIfEnabled(view, R.id.open_gallery_fab, isGalleryEnabled, openGalleryListener);
        toggleAttachmentOptionIfEnabled(view, R.id.gallery_image_view, isGalleryEnabled, openGalleryListener);
        toggleAttachmentOptionIfEnabled(view, R.id.photo_camera_image_view, isCamera, openPhotoCameraListener);
        toggleAttachmentOptionIfEnabled(view, R.id.my_location_image_view, isLocation, openMyLocationListener);
        toggleAttachmentOptionIfEnabled(view, R.id.my_document_image_view, isDocument, openExternalStorageWithDocumentListener);

        // The footer is shown whenever any option is enabled. Below, toggleGalleryView picks its
        // height depending on whether the gallery strip is included.
        if (isGalleryEnabled || isCamera || isLocation || isDocument) {
            View footer = view.findViewById(R.id.footer);
            showFooter(footer);
        }

        toggleGalleryView(view, isGalleryEnabled);
    }

    // Must be called before onViewCreated to take effect. In threads mode, a null value there is
    // treated as visible.
    public void setToolbarVisibility(Boolean isToolbarVisible) {
        toolbarVisibility = isToolbarVisible;
    }

    // With the gallery enabled, it loads or reloads the images into a horizontal strip and sizes
    // the footer to the full footer dimension. Without it, the footer shrinks to the height of the
    // attachment selector row, leaving only the option icons.
    private void toggleGalleryView(View root, boolean isGalleryEnabled) {
        View footer = root.findViewById(R.id.footer);
        ViewGroup.LayoutParams footerLayoutParams = footer.getLayoutParams();

        if (isGalleryEnabled) {
            initOrRefreshGallery();
            mGalleryRecyclerView.setNestedScrollingEnabled(true);
            mGalleryRecyclerView.setHasFixedSize(true);
            setSupportsChangeAnimations();

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mGalleryRecyclerView.setLayoutManager(layoutManager);

            footerLayoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.mitanix_footer_height);
        } else {
            View attachmentSelectorView = root.findViewById(R.id.attachment_selector);
            footerLayoutParams.height = attachmentSelectorView.getLayoutParams().height;
        }

        footer.setLayoutParams(footerLayoutParams);
    }

    // Shows an option and attaches its click listener when the option is enabled; otherwise the
    // option is removed from the layout.
    private void toggleAttachmentOptionIfEnabled(View root, int attachmentOptionId, Boolean isAttachmentTypeEnabled, View.OnClickListener onclickfunction) {
        View attachmentOption = root.findViewById(attachmentOptionId);
        if (isAttachmentTypeEnabled) {
            attachmentOption.setOnClickListener(onclickfunction);
            attachmentOption.setVisibility(View.VISIBLE);
        } else {
            attachmentOption.setVisibility(View.GONE);
        }
    }


    // Binds the views and wires up input, lists and toolbar. The threads-mode toolbar setup runs
    // first, because the badge, title and back listeners need the host activity's toolbar views.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mChatInputBar = view.findViewById(R.id.mitanix_chat_inputbar);

        if (Mitanix.getInstance().isThreadsEnabled()) {
            // A chat created without setToolbarVisibility shows the toolbar by default.
            if (toolbarVisibility == null) toolbarVisibility = true;
            if (getActivity().findViewById(R.id.toolbar_fragment) != null) {    //Fragment implemented in developer's activity
                getActivity().findViewById(R.id.toolbar_fragment).setVisibility(toolbarVisibility ? View.VISIBLE : View.GONE);
                getActivity().findViewById(R.id.toolbar_fragment).setBackgroundColor(mCustomization.fragmentHeaderColor);
            }

            // Prefers rc_custom_toolbar over toolbar_fragment. If neither exists, backView,
            // titleView and badgeView stay unset, and later code checks backView and badgeView for
            // null before using them.
            View fragmentToolbarView = null;
            if (getActivity().findViewById(R.id.rc_custom_toolbar) != null) {  //FragmentContainerView implemented in example app
                fragmentToolbarView = getActivity().findViewById(R.id.rc_custom_toolbar);
            } else if (getActivity().findViewById(R.id.toolbar_fragment) != null) { //Fragment implemented in developers
                fragmentToolbarView = getActivity().findViewById(R.id.toolbar_fragment);
            }
            if (fragmentToolbarView != null) {
                fragmentToolbarView.setVisibility(View.VISIBLE);
                backButton = fragmentToolbarView.findViewById(R.id.back_button);
                backView = fragmentToolbarView.findViewById(R.id.back_view);
                titleView = fragmentToolbarView.findViewById(R.id.title_text_view);
                badgeView = fragmentToolbarView.findViewById(R.id.backBadge);
                badgeView.setTextColor(mCustomization.badgeTextColor);
                // The badge background must be a GradientDrawable in the layout, because it is
                // cast here and only its fill color is changed.
                GradientDrawable unreadBubble = (GradientDrawable) badgeView.getBackground();
                unreadBubble.setColor(mCustomization.badgeBackgroundColor);
                this.badgeView.setBackground(unreadBubble);
                Typeface badgeFont = mCustomization.badgeFont;
                if (badgeFont != null && badgeView.getTypeface() != (badgeFont)) {
                    badgeView.setTypeface(badgeFont);
                }
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCustomization.badgeTextSize);
            }
            Bundle args = getArguments();
            if (args != null) {
                globalUnreadCount = args.getInt("globalUnreadCount");
                currentThreadUnreadCount = args.getInt("localUnreadCount");
                backDisabled = args.getBoolean("backDisabled");
                // The thread activity passes a title in the arguments. Otherwise the title is the
                // localized back-to-all-chats string.
                String title = fromThreadActivity ? args.getString("title") : getResources().getString(R.string.rc_back_to_all_chats);
                titleView.setText(title);
                Typeface backToAllChatsFont = mCustomization.backToAllChatsFont;
                if (backToAllChatsFont != null && titleView.getTypeface() != backToAllChatsFont) {
                    titleView.setTypeface(backToAllChatsFont);
                }
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCustomization.backToAllChatsTextSize);

                // Shows or hides the input bar to match the thread's closed state, unless the last
                // message is an agent quick-replies message that disables text input. In that case
                // the bar is left as it is. The short-circuit keeps structuredMessage from being
                // read for an empty list or for other kinds of message.
                if (mApiInstance.dataManager.getMessagesList().isEmpty() ||
                        !(mApiInstance.dataManager.getMessagesList().get(mApiInstance.dataManager.getMessagesList().size() - 1)).isAgentQuickRepliesMessage() ||
                        !((mApiInstance.dataManager.getMessagesList().get(mApiInstance.dataManager.getMessagesList().size() - 1)).structuredMessage.firstStructuredMessage.isTextInputDisabled)) {
                    updateKeyboardVisibility(threadIsClosed);
                }
                // The badge counts unread messages in the other threads. For example, 7 unread
                // overall and 3 in this thread shows 4. The local count is then zeroed because
                // this thread is now open.
                int unreadCounter = (globalUnreadCount - currentThreadUnreadCount);
                updateUnreadCountLabel(unreadCounter);
                currentThreadUnreadCount = 0;
            }
            if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            // Back clicks are wired now only if the toolbar is visible. Otherwise
            // showFragmentNavigationBarAndEnableClick wires them on the first send.
            if (toolbarVisibility){
                if (backView != null) {
                    backView.setOnClickListener(v -> backToAllChat());
                }
                if (titleView != null) {
                    titleView.setOnClickListener(v -> backToAllChat());
                }
            }
        }
        View sendButton = view.findViewById(R.id.mitanix_send_button);
        sendButton.setOnClickListener(sendMessageListener);

        openGalleryButton = view.findViewById(R.id.open_gallery_fab);

        mGalleryRecyclerView = view.findViewById(R.id.gallery_list_view);
        mGalleryRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));


        setupAttachmentSelectionToolbar(view);

        mSelectedGalleryImages = new ArrayList<>();

        sendVideoCallRequestButton = root.findViewById(R.id.send_video_call_request_button);
        // Sends the localized video-call status string as a text message with the last flag set to
        // true. Plain text sends pass false for that flag.
        sendVideoCallRequestButton.setOnClickListener((v) -> {
            setIdentityInitiatedThread();
            mApiInstance.dataManager.addMessage(getResources().getString(R.string.rc_video_call_requested_status_message), null, null, threadUuid, sendMessageCallback, true);
        });

        mMessageField = view.findViewById(R.id.mitanix_message_field);
        // The input bar may take at most a fifth of the screen height
        int inputBarExtraHeight = mChatInputBar.getHeight() - mMessageField.getHeight();
        // Before the first layout both measured heights are usually 0, so the limit becomes a
        // fifth of the display height. For example, a 2000 px display with 40 px of extra bar
        // height allows 360 px.
        int messageFieldMaxHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 5 - inputBarExtraHeight;
        mMessageField.setMaxHeight(messageFieldMaxHeight);

        // Drafts are stored under the key create_new_thread for a thread not yet created, under
        // the thread uuid otherwise, and in a single slot when threads are off. onPause and the
        // send listener use the same keys.
        if (Mitanix.getInstance().isThreadsEnabled()) {
            backButton.setImageResource(mCustomization.backToAllChatsImage);
            String threadMessage = isNewThread ? "create_new_thread" : threadUuid;
            if (mApiInstance.dataManager.getUserDatas().loadLocalDraft(threadMessage) != null) {
                mMessageField.setText(mApiInstance.dataManager.getUserDatas().loadLocalDraft(threadMessage));
            }
            // For an existing thread whose list holds only a welcome message, that welcome message
            // is dropped.
            removeWelcomeMessageIfNeeded(!isNewThread);
        } else {
            if (mApiInstance.dataManager.getUserDatas().loadLocalDraft() != null) {
                mMessageField.setText(mApiInstance.dataManager.getUserDatas().loadLocalDraft());
            }
        }
        // Seeding previousText with a restored draft means the next keystroke does not replay the
        // shrink animation.
        previousText = mMessageField.getText().toString();
        mMessageField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                toggleSendButtonImageViewColor();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isChatVisible()) {
                    return;
                }
                // The field is resized only on transitions. Going from empty to "h" animates and
                // records "h". Typing "hi" changes nothing, because previousText is no longer
                // empty. Clearing the field animates back and resets previousText.
                if (s.length() > 0 && previousText.isEmpty()) {
                    previousText = s.toString();
                    startAnimation(true, true, 200);
                } else if (s.length() == 0) {
                    previousText = "";
                    startAnimation(false, true, 200);
                }

            }

        });

        mMessagesRecyclerView = view.findViewById(R.id.message_list);
        mMessagesRecyclerView.setHasFixedSize(false);

        mMessagesLayoutManager = new LinearLayoutManager(getActivity());
        mMessagesRecyclerView.setLayoutManager(mMessagesLayoutManager);

        // In fragment-hosted threads mode, the list gets top padding equal to the theme's action
        // bar height. With clipToPadding off, the first message starts below that bar and items
        // can still scroll through the padded area.
        if (Mitanix.getInstance().isThreadsEnabled() && !fromThreadActivity) {
            TypedValue tv = new TypedValue();
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                mMessagesRecyclerView.setPadding(0, actionBarHeight, 0, mMessagesRecyclerView.getPaddingBottom());
                mMessagesRecyclerView.setClipToPadding(false);
            }
        }

        // Customization calls back into updateView whenever it changes. An existing Customization
        // is combined both ways with a freshly initialized one through setCustomization, then
        // given this hook and applied. Without one, a new Customization is created with the hook.
        Runnable updateFunction = this::updateView;
        if (mCustomization != null) {
            Customization cloned = new Customization(updateFunction);
            cloned.init(getContext(), getResources());
            cloned.setCustomization(mCustomization);
            mCustomization.setCustomization(cloned);
            mCustomization.setUpdate(updateFunction);
            mCustomization.apply();
        } else {
            mCustomization = new Customization(updateFunction);
            mCustomization.init(getContext(), getResources());
        }

        // The adapter shares the data manager's list object, so list changes must reach the
        // adapter through messageObservable. Asking the adapter for more loads an older page
        // through refreshListener.
        mMessagesAdapter = new RcMitanixChatAdapter(this, mApiInstance, mCustomization, mApiInstance.dataManager.getMessagesList(), () -> refreshListener.onRefresh());

        mMessagesRecyclerView.setAdapter(mMessagesAdapter);

        // Without an item animator, every notify call redraws at once, which the explicit scroll
        // corrections below rely on.
        mMessagesRecyclerView.setItemAnimator(null);

        // A restored scroll position sets mKeepMessageListPosition, so the next full data change
        // does not jump to the last message.
        if (savedInstanceState != null) {
            Parcelable savedRecyclerViewState = savedInstanceState.getParcelable("mitanix_chat_scroll_position");
            if (savedRecyclerViewState != null) {
                mMessagesLayoutManager.onRestoreInstanceState(savedRecyclerViewState);
                mKeepMessageListPosition = true;
            }
        }
        // The list stacks from the end when its first attached child does not sit at the top
        // padding, and from the top otherwise. Before the first layout there is usually no child
        // yet, which selects the top.
        if (mMessagesAdapter.getItemCount() > 0) {
            View lastChildView = mMessagesLayoutManager.getChildAt(0);

            if (lastChildView != null && mMessagesLayoutManager.getStackFromEnd() == false &&
                    lastChildView.getY() != mMessagesRecyclerView.getPaddingTop()) {
                mMessagesLayoutManager.setStackFromEnd(true);
            } else {
                mMessagesLayoutManager.setStackFromEnd(false);
            }
        }
        // The window always resizes for the keyboard so the input bar stays above it. On
        // recreation the keyboard's current state is kept, not reset.
        if (savedInstanceState != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        else
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Adds or removes the welcome message so it matches whether the list is otherwise empty.
        toggleWelcomeMessage(false);

        mMessagesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mMessagesAdapter.getItemCount() > 0) {
                    View lastChildView = mMessagesLayoutManager.getChildAt(0);

                    // When a gap opens above the first child while the list stacks from the end,
                    // the list switches back to top stacking.
                    if (lastChildView != null && lastChildView.getY() > mMessagesRecyclerView.getPaddingTop() &&
                            mMessagesLayoutManager.getStackFromEnd() == true) {
                        mMessagesLayoutManager.setStackFromEnd(false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change of scroll state resets the attach icon to its disabled tint and drops
                // every gallery selection. The footer's own position is not changed here.
                super.onScrollStateChanged(recyclerView, newState);
                if (getView() != null) {
                    if (getView().findViewById(R.id.footer) != null) {
                        ((AppCompatImageView) getView().findViewById(R.id.mitanix_attachment_image_view)).setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(getActivity(), mCustomization.attachmentIcon, mCustomization.bottomSheetIconsDisabledColor));
                    }
                    unselectGalleryImages();
                }
            }

        });

        //init openGalleryButton
        openGalleryButton.setBackgroundTintList(ColorStateList.valueOf(mCustomization.openGalleryBackgroundColor));
        // If loading the configured icon throws Resources.NotFoundException, the bundled
        // photo-library icon is used instead.
        try {
            openGalleryButton.setImageResource(mCustomization.openGalleryIcon);
        } catch (Resources.NotFoundException e) {
            openGalleryButton.setImageResource(R.drawable.ic_photo_library_black_24dp);
        }

        openGalleryButton.setColorFilter(mCustomization.openGalleryIconColor);
        //init sendVideoCallRequestButton
        try {
            // Same fallback as the gallery button: if the configured image resource is not found,
            // the bundled video-call image is used.
            sendVideoCallRequestButton.setImageResource(mCustomization.videoCallRequestButtonImage);
        } catch (Resources.NotFoundException e) {
            sendVideoCallRequestButton.setImageResource(R.drawable.rc_video_call_request_button_image);
        }
        sendVideoCallRequestButton.setColorFilter(mCustomization.videoCallRequestButtonTintColor);
    }

    // Moves the message field's left margin to make room for the video-call button, only when
    // embedded video is enabled. With text present, the margin becomes minus (36 dp plus the
    // button's right margin), and the button is disabled. For example, density 2 with a 16 px
    // margin gives -88 px. Without text, the margin returns to 0 and the button is enabled again.
    private void startAnimation(boolean negativeMarginEnabled, boolean isAnimated, int time) {
        if (!mEmbeddedVideoEnabled) return;
        LinearLayoutCompat.LayoutParams messageFieldParams = ((LinearLayoutCompat.LayoutParams) mMessageField.getLayoutParams());
        sendVideoCallRequestButton.setEnabled(true);
        int marginRight = 0;
        if (negativeMarginEnabled) {
            ViewGroup.MarginLayoutParams videoCallButtonParams = (ViewGroup.MarginLayoutParams) sendVideoCallRequestButton.getLayoutParams();
            marginRight = -Math.abs(DMXUtils.dpToPx(36) + (videoCallButtonParams.rightMargin));
            sendVideoCallRequestButton.setEnabled(false);
        }
        if (isAnimated) {
            // View.startAnimation replaces any animation still running on the field, so only the
            // latest target margin is animated.
            if (anim != null) {
                anim = null;
            }
            anim = new RcResizeWithAnimation(messageFieldParams, marginRight, mMessageField);
            anim.setDuration(time);
            mMessageField.startAnimation(anim);
        } else {
            // The non-animated path used by onResume and the source-info observer sets the margin
            // at once and re-lays out the field.
            messageFieldParams.leftMargin = marginRight;
            mMessageField.requestLayout();
        }
    }

    // Leaves the chat unless back is disabled and the list is empty or holds only the welcome
    // message; in that case it falls through to onBackPressed. The && binds tighter than ||, so
    // the size check applies only together with the welcome test.
    private void backToAllChat() {
        if (!backDisabled || !(mApiInstance.dataManager.getMessagesList().isEmpty() || mApiInstance.dataManager.getMessagesList().size() == 1 && isWelcomeMessageDisplayed())) {
            if (getActivity() != null) {
                closeKeyboard();
                // A chat added under the activity chat tag is removed directly. Otherwise the back
                // stack is popped. Either way, the threads list is refreshed afterwards.
                Chat chat = (Chat) (getActivity().getSupportFragmentManager().findFragmentByTag("mitanix_activity_chat_fragment"));
                if (chat != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(chat).commit();
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                refreshThreadsFragment();
            }
        } else {
            onBackPressed();
        }
    }

    // Keeps at most one welcome message and only when the list is otherwise empty. Emptiness is
    // read before the old welcome message is removed. A forced call on a welcome-only list
    // therefore removes it and adds a new one with the latest text.
    private void toggleWelcomeMessage(boolean force) {
        boolean chatListEmpty = hasEmptyMessagesListOrOnlyWelcomeMessage();
        // Example: on an empty list with a welcome text, the state does not match, so a system
        // message is appended at index 0 and recorded. When an agent message arrives the list has
        // 2 items, the state no longer matches, and the welcome message is removed and recorded as
        // null.
        if (!(chatListEmpty == isWelcomeMessageDisplayed()) || force) {
            // Nothing changes until the first fetch has finished, so the welcome message never
            // flashes before real history loads.
            if (!mApiInstance.dataManager.hasFetchedMessages()) {
                return;
            }
            Message welcomeMessage = mApiInstance.dataManager.getMessages().getWelcomeMessage();
            int welcomeMessageIdx = mApiInstance.dataManager.getMessages().getWelcomeMessageIdx();
            if (welcomeMessage != null) {
                mApiInstance.dataManager.getMessages().remove(welcomeMessage);
                this.processOnItemRangeRemoved(welcomeMessageIdx, 0);
                welcomeMessage = null;
            }
            if (chatListEmpty && mApiInstance.dataManager.getSourceInfo().getWelcomeMessage() != null) {
                welcomeMessage = new Message(threadUuid, threadIsClosed, mApiInstance.dataManager.getSourceInfo().getWelcomeMessage(), null, null, null, "system");
                mApiInstance.dataManager.getMessages().add(welcomeMessage);

                welcomeMessageIdx = mApiInstance.dataManager.getMessagesList().size() - 1;
                this.processOnItemRangeInserted(welcomeMessageIdx, 0);
            }
            mApiInstance.dataManager.getMessages().setWelcomeMessage(welcomeMessage, welcomeMessageIdx);
        }
    }


    // May be called from network callbacks, so the update is posted to the UI thread. A count of 0
    // or less hides the badge; counts above 99 show "99+", and the badge is resized for the count.
    void updateUnreadCountLabel(int unreadMessagesCount) {
        if (badgeView == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (unreadMessagesCount <= 0) {
                badgeView.setVisibility(View.GONE);
                return;
            }
            badgeView.setVisibility(View.VISIBLE);
            DMXUtils.resizeBadgeViewSize(badgeView, unreadMessagesCount);
            badgeView.setText(unreadMessagesCount > 99 ? "99+" : "" + unreadMessagesCount);
        });
    }

    private boolean isWelcomeMessageDisplayed() {
        return mApiInstance.dataManager.getMessages().getWelcomeMessage() != null;
    }

    // True for an empty list, or for a single-item list when that item is the recorded welcome
    // message.
    private boolean hasEmptyMessagesListOrOnlyWelcomeMessage() {
        return mApiInstance.dataManager.getMessagesList().isEmpty() ||
                mApiInstance.dataManager.getMessagesList().size() == 1 && isWelcomeMessageDisplayed();
    }

    // Turning off change animations makes notifyItemChanged rebind a gallery cell in place,
    // without the default cross-fade.
    void setSupportsChangeAnimations() {
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mGalleryRecyclerView.getItemAnimator();
        if (itemAnimator != null)
            itemAnimator.setSupportsChangeAnimations(false);
    }

    // The first call builds the gallery loader. Its callback attaches the adapter once and
    // afterwards only calls notifyDataSetChanged, and it skips both once the view is gone. Later
    // calls restart the loader, which is how a freshly taken camera photo appears in the strip.
    void initOrRefreshGallery() {
        if (mGalleryLoader == null) {
            mGalleryLoader = new GalleryLoader(this, adapter -> {
                if (getView() == null) {
                    return;
                }
                if (mGalleryRecyclerView.getAdapter() == null) {
                    mGalleryRecyclerView.setAdapter(adapter);
                } else {
                    mGalleryRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }, requestPermissionLauncher);
            mGalleryLoader.setOnClickListener(new GalleryCursorAdapter.GalleryCursorListener() {
                @Override
                public void onSelected(Object imageData) {

                    // Selections act like a set: a second select of the same item is ignored.
                    if (mSelectedGalleryImages.contains(imageData)) return;
                    mSelectedGalleryImages.add(imageData);
                    toggleSendButtonImageViewColor();
                }

                @Override
                public void onUnselected(Object imageData, boolean forAttachment) {
                    mSelectedGalleryImages.remove(imageData);
                    // Deselecting for an attachment skips the send-button refresh.
                    if (!forAttachment)
                        toggleSendButtonImageViewColor();
                }
            });
        } else {
            mGalleryLoader.restartLoader();
        }
    }

    // Update hook for Customization. It repaints colors, text size, content descriptions and icon
    // tints from the current values, and it does nothing to the inner views until a view exists. A
    // background color of -2 leaves the list background untouched.
    void updateView() {
        if (mCustomization.backgroundColor != -2) {
            mMessagesRecyclerView.setBackgroundColor(mCustomization.backgroundColor);
        }
        View view = getView();
        if (view != null) {
            mChatInputBar.setBackgroundColor(mCustomization.inputbarBackgroundColor);
            AppCompatImageView sendButtonImageView = (AppCompatImageView) view.findViewById(R.id.mitanix_send_button_image_view);
            sendButtonImageView.setContentDescription(Mitanix.getInstance().getString(getActivity(), "send_message_image",R.string.rc_send_message_image));
            sendButtonImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(sendButtonImageView.getContext(), R.drawable.mitanix_send_button, getCustomization().sendButtonDisabledColor));

            AppCompatEditText messageField = (AppCompatEditText) view.findViewById(R.id.mitanix_message_field);
            // The message field's background must be a GradientDrawable, because only its fill
            // color is replaced.
            GradientDrawable drawable = (GradientDrawable) messageField.getBackground();
            drawable.setColor(mCustomization.inputbarBackgroundColor);
            messageField.setBackground(drawable);
            messageField.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCustomization.messageFieldTextSize);

            View attachmentSelector = view.findViewById(R.id.attachment_selector);
            attachmentSelector.setBackgroundColor(mCustomization.inputbarBackgroundColor);
            AppCompatImageView attachImageView = (AppCompatImageView) getView().findViewById(R.id.mitanix_attachment_image_view);
            attachImageView.setContentDescription(Mitanix.getInstance().getString(getActivity(), "select_attachment_img", R.string.rc_select_attachment_img));
            AppCompatImageView mGalleryImageView = ((AppCompatImageView) getView().findViewById(R.id.gallery_image_view));
            AppCompatImageView mPhotoCameraImageView = ((AppCompatImageView) getView().findViewById(R.id.photo_camera_image_view));
            AppCompatImageView mLocationImageView = ((AppCompatImageView) getView().findViewById(R.id.my_location_image_view));
            AppCompatImageView mDocumentImageView = ((AppCompatImageView) getView().findViewById(R.id.my_document_image_view));

            mGalleryImageView.setContentDescription(Mitanix.getInstance().getString(getActivity(), "select_from_album_img", R.string.rc_select_from_album_img));
            mPhotoCameraImageView.setContentDescription(Mitanix.getInstance().getString(getActivity(), "select_from_camera_img", R.string.rc_select_from_camera_img));
            mLocationImageView.setContentDescription(Mitanix.getInstance().getString(getActivity(), "select_from_map_img", R.string.rc_select_from_map_img));
            mDocumentImageView.setContentDescription(Mitanix.getInstance().getString(getActivity(), "select_document_file", R.string.rc_select_document_file));

            attachImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(getActivity(), mCustomization.attachmentIcon, mCustomization.bottomSheetIconsDisabledColor));
            mPhotoCameraImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(view.getContext(), R.drawable.ic_photo_camera_white, mCustomization.bottomSheetIconsDisabledColor));
            mLocationImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(view.getContext(), R.drawable.ic_my_location_white, mCustomization.bottomSheetIconsDisabledColor));
            mDocumentImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(getActivity(), mCustomization.attachmentDocumentIcon, mCustomization.bottomSheetIconsDisabledColor));
            mGalleryImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(getActivity(), R.drawable.ic_photo_white, mCustomization.bottomSheetIconsDisabledColor));

        }
    }

    // Applies the enabled tint to a bottom-sheet icon, falling back like setEnabledColorButton. At
    // -2 it looks up mitanix_bottom_sheet_icons_enabled_color by name, and if that resource is
    // missing it uses the drawable's own tint.
    private void setBottomSheetEnabledIconColorTo(AppCompatImageView imageView, int id) {
        if (getCustomization().bottomSheetIconsEnabledColor == -2) {
            int color = getResources().getIdentifier("mitanix_bottom_sheet_icons_enabled_color", "color", getContext().getPackageName());
            if (color != 0) {
                imageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColorId(imageView.getContext(), id, color));
            } else {
                imageView.setImageDrawable(DrawableGenerator.getTintedDrawable(imageView.getContext(), id));
            }

        } else {
            imageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(imageView.getContext(), id, getCustomization().bottomSheetIconsEnabledColor));
        }
    }

    // Animates the footer away, restores the attach icon's disabled tint and clears gallery
    // selections. Clearing the selections also refreshes the send button.
    void hideFooter(View footer) {
        if (getView() == null) {
            return;
        }
        MitanixChatAnimatorHelper.hide(footer);
        AppCompatImageView imageView = getView().findViewById(R.id.mitanix_attachment_image_view);
        imageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(getActivity(), mCustomization.attachmentIcon, getCustomization().bottomSheetIconsDisabledColor));
        unselectGalleryImages();
    }

    // Animates the footer in and gives the attach icon its enabled tint. The view check keeps both
    // steps from running after the view is destroyed.
    void showFooter(View footer) {
        if (getView() == null) {
            return;
        }
        MitanixChatAnimatorHelper.show(footer);
        AppCompatImageView imageView = getView().findViewById(R.id.mitanix_attachment_image_view);
        setBottomSheetEnabledIconColorTo(imageView, mCustomization.attachmentIcon);
    }

    // Records the file path so that a successful send clears the cache directory. The
    // identity-initiated flag is set before the attachment is queued so the message carries it.
    void uploadFile(AttachmentData attachmentData, String mCurrentFilePath) {
        selectedFilePath = mCurrentFilePath;
        setIdentityInitiatedThread();
        mApiInstance.dataManager.addMessage(attachmentData, mCurrentFilePath, threadUuid, sendMessageCallback);
    }

    // Uses the anchor's root view, so any view in the chat hierarchy can call it. Hiding closes
    // the footer if it is on screen; showing resets the attach icon and the selections. In both
    // cases the input bar's visibility follows the visible flag.
    public void changeFooterVisibility(View anchor, boolean visible) {
        closeKeyboard();
        if (!visible) {
            View footer = anchor.getRootView().findViewById(R.id.footer);
            if (footer != null) {
                if (footer.getTranslationY() == 0) {
                    hideFooter(footer);
                }
            }
        } else {
            AppCompatImageView attachImageView = anchor.getRootView().findViewById(R.id.mitanix_attachment_image_view);
            attachImageView.setImageDrawable(DrawableGenerator.getTintedDrawableWithColor(getActivity(), mCustomization.attachmentIcon, getCustomization().bottomSheetIconsDisabledColor));
            unselectGalleryImages();
        }
        anchor.getRootView().findViewById(R.id.mitanix_chat_inputbar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Deletes the message only when the positive button is pressed. The negative button has no
    // listener, so it just dismisses the dialog.
    public void showDialog(DataManager.DeleteMessageViewUpdaterCallback deleteCallback, Message message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.RcAlertDialogDeleteTheme);
        alertDialog.setTitle(DMXUtils.setCustomizationTitle(getContext().getResources().getString(R.string.rc_delete_message_confirmation_dialog_title), ContextCompat.getColor(getContext(), R.color.rc_delete_message_confirmation_dialog_title_color), (int) getContext().getResources().getDimension(R.dimen.rc_web_view_title_text_size)));
        alertDialog.setMessage(DMXUtils.setCustomizationTitle(getContext().getResources().getString(R.string.rc_delete_message_confirmation_dialog_description), ContextCompat.getColor(getContext(), R.color.rc_delete_message_confirmation_dialog_title_color), (int) getContext().getResources().getDimension(R.dimen.mitanix_agent_name_text_size)));
        alertDialog.setPositiveButton(DMXUtils.setCustomizationTitle(getContext().getResources().getString(R.string.rc_delete_message_confirmation_dialog_delete_button_title), ContextCompat.getColor(getContext(), R.color.red_500), (int) getContext().getResources().getDimension(R.dimen.mitanix_agent_name_text_size)), (dialog, which) -> mApiInstance.dataManager.deleteMessageFromChat(deleteCallback, message));
        alertDialog.setNegativeButton(DMXUtils.setCustomizationTitle(getContext().getResources().getString(R.string.rc_delete_message_confirmation_dialog_cancel_button_title), ContextCompat.getColor(getContext(), R.color.grey_900), (int) getContext().getResources().getDimension(R.dimen.mitanix_agent_name_text_size)), null);
        alertDialog.create().show();
    }

    private void restoreChatState() {
        // Restore chat state
        if (messageListState != null) {
            // One-shot: the state saved in onPause is applied once and then cleared, so further
            // calls do nothing until the next pause.
            mMessagesLayoutManager.onRestoreInstanceState(messageListState);
            messageListState = null;
        }
    }

    private void startActivityForResultTakingCareOfParent(Intent intent) {
        // Every external launch in this class goes through this single launcher, so all results
        // arrive in its callback below.
        activityResultLauncher.launch(intent);
    }

    // A closed thread closes the keyboard and footer and removes the input bar; an open thread
    // shows the input bar again.
    void updateKeyboardVisibility(boolean isClosed) {
        isFooterVisible = isClosed;
        if (isClosed) {
            closeKeyboard();
            hideFooterIfNeeded();
        }
        mChatInputBar.setVisibility(isClosed ? View.GONE : View.VISIBLE);
    }

    // Set by onItemRangeInserted when the newest message is a rich link marked to auto-open.
    // Together with appDidBecomeActive, it decides whether a survey web view opens by itself.
    boolean directlyOpenSurveyWebView = false;
    // True right after onResume starts a fetch, and cleared by each visible polling run. Messages
    // loaded on resume therefore never auto-open a survey, while later polled ones can.
    boolean appDidBecomeActive = false;

    // Opens an attachment once per resume. Images go to AttachmentActivity. Other files are opened
    // by URL with the JWT as a query parameter. If no app can handle that URL, a progress dialog
    // is shown and ShareDocTask downloads the file, which comes back through onCompleted.
    void displayAttachementFullScreen(View view, Attachment mAttachment) {
        if (attachmentViewOpened){
            return;
        }
        attachmentViewOpened = true;

        if (getActivity() != null) {
            boolean isImage = mAttachment.isImage();
            if (!isImage) {
                String attachmentUrl = mAttachment.dataURL + "?jwt=" + Mitanix.getInstance().getJwt();
                Uri uri = Uri.parse(attachmentUrl);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mAttachment.contentType);

                try {
                    startActivity(intent);
                } catch (Exception e) {
                    String[] params = {attachmentUrl, mAttachment.fileName};

                    // The dialog is static and can outlive an activity, so it is rebuilt whenever
                    // it belongs to a different activity than the current one.
                    if (dialog == null || dialog.getOwnerActivity() != getActivity()) {
                        dialog = new ProgressDialog(getActivity());
                        dialog.setMessage(Mitanix.getInstance().getString(getActivity(), "loading", R.string.rc_loading));
                        dialog.setIndeterminate(true);
                        dialog.setCancelable(false);
                        dialog.setOwnerActivity(getActivity());
                    }
                    // show is skipped while the activity is finishing, though the download task
                    // still starts.
                    if (!getActivity().isFinishing()) {
                        dialog.show();
                    }

                    new ShareDocTask(getActivity(), this).execute(params);
                }
            } else {
                Context context = getActivity();
                Intent intent = new Intent(context, AttachmentActivity.class);
                Bundle bundlem = new Bundle();
                // Typeface is not Parcelable, so the navigation bar font is wrapped in a binder to
                // reach AttachmentActivity through the bundle.
                bundlem.putBinder(NAVIGATION_BAR_TITLE_FONT, new MitanixBinder(mCustomization.navigationBarTitleFont));
                bundlem.putString("dataURL", mAttachment.dataURL);
                bundlem.putString("fileName", mAttachment.fileName);
                bundlem.putInt(NAVIGATION_BAR_TITLE_COLOR, mCustomization.navigationBarTitleColor);
                bundlem.putInt(NAVIGATION_BAR_ITEM_TINT_COLOR, mCustomization.navigationBarItemTintColor);
                intent.putExtras(bundlem);
                startActivity(intent);
            }
        }
    }

    // A translationY of 0 means the footer is on screen. The return value tells onBackPressed
    // whether this back press was used to close the footer.
    private boolean hideFooterIfNeeded() {
        if (getView() == null) {
            return false;
        }
        View footer = getView().findViewById(R.id.footer);
        if (footer.getTranslationY() == 0) {
            hideFooter(footer);
            return true;
        } else return false;
    }

    // Both footer checks return false when there is no view, so without a view the footer counts
    // as neither shown nor hidden.
    private boolean isFooterDisplayed() {
        if (getView() == null) {
            return false;
        }
        return getView().findViewById(R.id.footer).getTranslationY() == 0;
    }

    boolean footerIsHidden() {
        if (getView() == null) {
            return false;
        }
        return getView().findViewById(R.id.footer).getTranslationY() != 0;
    }

    // In threads mode with the footer closed, back leaves the chat unless back is disabled on an
    // empty or welcome-only list, in which case false hands the press to the host. Otherwise back
    // only closes an open footer, and returns whether it did.
    @Override
    public boolean onBackPressed() {
        if (Mitanix.getInstance().isThreadsEnabled() && !isFooterDisplayed()) {
            closeKeyboard();
            hideFooterIfNeeded();
            if (!backDisabled || !(mApiInstance.dataManager.getMessagesList().isEmpty() || mApiInstance.dataManager.getMessagesList().size() == 1 && isWelcomeMessageDisplayed())) {
                if (getActivity() != null) {
                    // Hides the custom toolbar before removing this fragment, then asks the
                    // threads list to refresh.
                    getActivity().findViewById(R.id.rc_custom_toolbar).setVisibility(View.GONE);
                    getActivity().getSupportFragmentManager().beginTransaction().remove(Chat.this).commit();
                    refreshThreadsFragment();
                }
                return true;
            } else {
                return false;
            }
        }else {
            return hideFooterIfNeeded();
        }
    }

    // Chats opened from the thread activity find the threads list by tag. Others use the static
    // reference passed to setThreadsListFragment. Only a visible list is refreshed, and it is told
    // whether this chat was a new thread.
    private void refreshThreadsFragment(){
        if (fromThreadActivity){
            ThreadsListFragment threadsListFragment = (ThreadsListFragment) getActivity().getSupportFragmentManager().findFragmentByTag("mitanix_activity_thread_fragment");
            if (threadsListFragment != null && threadsListFragment.isVisible()) {
                threadsListFragment.refreshListThreads(isNewThread);
            }
        }else{
            if (mThreadsListFragment != null && mThreadsListFragment.isVisible()) {
                mThreadsListFragment.refreshListThreads(isNewThread);
            }
        }
    }

    // The keyboard is hidden using the message field's window token, so both the view and the
    // field must exist.
    private void closeKeyboard() {
        if (getView() != null) {
            if (mMessageField != null) {
                InputMethodManager keyboard = (InputMethodManager) mMessageField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(mMessageField.getWindowToken(), 0);
            }
        }
    }

    // Clears the selection list and the loader's selected cells, then recomputes the send button,
    // which becomes disabled when the field is also empty.
    void unselectGalleryImages() {
        mSelectedGalleryImages.clear();
        if (mGalleryLoader != null) {
            mGalleryLoader.unselectedAllView();
        }
        toggleSendButtonImageViewColor();
    }


    // Sends a structured reply: the text plus the uuid of the chosen item and the message it
    // answers. Sent text passes false as the last flag to addMessage; the video-call request
    // passes true.
    private void sendMessageText(String text, String uuid, String inReplyToUuid) {
        // Ignore messages made only of whitespace and line breaks
        if (!text.replaceAll("\\r|\\n", "").trim().equals("")) {
            Mitanix.MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
            if (mitanixListener != null) {
                mitanixListener.mitanixChatDidSendMessage();
            }

            // Encoding
            String encodedText = null;
            // getBytes uses the platform default charset, which is UTF-8 on Android, so decoding
            // as UTF-8 gives back the same text. UTF-8 must be supported by every Java platform,
            // so the catch is not reached there.
            try {
                encodedText = new String(text.getBytes(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Flag the thread as identity-initiated if needed before sending the message
            setIdentityInitiatedThread();
            // Throw message to dataManager
            mApiInstance.dataManager.addMessage(encodedText, uuid, inReplyToUuid, threadUuid, sendMessageCallback, false);
        }
    }

    // Called when a send starts. In fragment threads mode with a hidden toolbar, it shows the
    // toolbar and wires the back clicks. Because it flips toolbarVisibility, it runs only on the
    // first send.
    private void showFragmentNavigationBarAndEnableClick() {
        if (Mitanix.getInstance().isThreadsEnabled()) {

            if (!fromThreadActivity && !toolbarVisibility) {  //Threads fragment
                toolbarVisibility = true;
                getActivity().findViewById(R.id.toolbar_fragment).setVisibility(View.VISIBLE);
                if (backView != null) {
                    backView.setOnClickListener(v -> backToAllChat());
                }
                if (titleView != null) {
                    titleView.setOnClickListener(v -> backToAllChat());
                }
            }
        }
    }

    // On API 33 and above, notification permission is requested only when the host manifest
    // declares POST_NOTIFICATIONS, and a refusal is not asked again.
    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= 33 && getActivity() != null) {
            if (DMXUtils.isPermissionInManifest(getActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
                MitanixPermission.askPermissionWithoutRetry(this, MitanixPermission.Permission.POST_NOTIFICATIONS, requestPermissionLauncher);
            }
        }
    }

    // Brings the chat back in a fixed order. The video flag is read before startAnimation checks
    // it. Then the chat and its observers are registered, a fetch starts if sending allows it, and
    // the scroll position and draft are restored. Finally the chat height for web views is fixed
    // for the current orientation.
    @Override
    public void onResume() {
        super.onResume();
        mEmbeddedVideoEnabled = mApiInstance.dataManager.getSourceInfo().isEmbeddedVideoEnabled();

        // Clears the static guard so attachments can be opened again after returning from a
        // viewer.
        attachmentViewOpened = false;
        // A draft kept in the field gets its collapsed margin at once, without animation.
        if (!mMessageField.getText().toString().isEmpty()) {
            startAnimation(true, false, 0);
        }
        if (getActivity() != null) {
            Mitanix.getInstance().startConnectionStateReceiver(getActivity().getApplicationContext());
        }
        // Mirrored by unRegisterChat in onPause, onDestroyView, onDetach and the visibility
        // callbacks, so only a chat on screen stays registered.
        Mitanix.getInstance().registerChat(this, "onResume");
        mApiInstance.dataManager.getMessages().registerForDataChanges(messageObservable);
        mApiInstance.dataManager.getSourceInfo().registerForDataChanges(sourceInfoObserver);
        if (mMessagesAdapter != null) {
            ((RcMitanixChatAdapter) mMessagesAdapter).onResume();
        }

        // Future tasks are blocked between a send's onPreExecute and its result. While a send is
        // in flight, resuming starts no fetch, and the send callback requests missed messages
        // instead.
        if (polling.isFutureTaskAllowed()) {
            appDidBecomeActive = true;

            // An empty list loads the newest page; otherwise only missed messages are fetched, and
            // their callback may page back to fill gaps.
            if (mApiInstance.dataManager.getMessagesList().size() == 0) {
                if (Mitanix.getInstance().isThreadsEnabled()) {
                    requestNewMessages(MESSAGE_LIMIT, threadUuid);
                } else {
                    requestNewMessages(MESSAGE_LIMIT, null);
                }
            } else {
                if (Mitanix.getInstance().isThreadsEnabled()) {
                    requestMissedMessages(threadUuid);
                } else {
                    requestMissedMessages(null);
                }
            }
        }

        restoreChatState();

        if (Mitanix.getInstance().isThreadsEnabled()) {
            String threadMessage = isNewThread ? "create_new_thread" : threadUuid;
            if (mApiInstance.dataManager.getUserDatas().loadLocalDraft(threadMessage) != null) {
                mMessageField.setText(mApiInstance.dataManager.getUserDatas().loadLocalDraft(threadMessage));
                // Moves the cursor to the end of the restored draft so typing continues after it.
                mMessageField.setSelection(mMessageField.getText().length());
            }

        } else {
            if (mApiInstance.dataManager.getUserDatas().loadLocalDraft() != null) {
                mMessageField.setText(mApiInstance.dataManager.getUserDatas().loadLocalDraft());
                mMessageField.setSelection(mMessageField.getText().length());
            }

        }

        // When the first child sits exactly at the top padding while the list stacks from the end,
        // the list switches to top stacking, which matches the onScrolled rule.
        if (mMessagesAdapter.getItemCount() > 0) {
            View lastChildView = mMessagesLayoutManager.getChildAt(0);

            if (lastChildView != null && lastChildView.getY() == mMessagesRecyclerView.getPaddingTop() &&
                    mMessagesLayoutManager.getStackFromEnd() == true) {
                mMessagesLayoutManager.setStackFromEnd(false);
            }
        }

        // The chat height is cached per orientation, because web-view dialogs size themselves from
        // it. A cached value is used at once; a value of 0 is measured after layout and then
        // cached.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (chatViewHeightOnLandscapeMode != 0) {
                chatViewHeight = chatViewHeightOnLandscapeMode;
                updateWebViewDialogHeight();
            } else {
                // Posted so the measurement runs after layout, when the views' heights are known.
                root.post(() -> {
                    if(getActivity() != null) {
                        // The thread activity's container is measured in threads mode, and the
                        // chat activity's container in the standalone chat activity. Otherwise the
                        // root's height plus the keyboard height reported by DMXUtils is used. For
                        // example, a 1100 px root with a 700 px keyboard gives 1800.
                        if (Mitanix.getInstance().isThreadsEnabled() && fromThreadActivity) {
                            if (getActivity().findViewById(R.id.threads_activity_container) != null) {
                                chatViewHeightOnLandscapeMode = getActivity().findViewById(R.id.threads_activity_container).getHeight();
                            }
                        } else if (!Mitanix.getInstance().isThreadsEnabled() && getActivity().getSupportFragmentManager().findFragmentByTag("mitanix_activity_chat_fragment") != null) {
                            if (getActivity().findViewById(R.id.chat_activity_container) != null) {
                                chatViewHeightOnLandscapeMode = getActivity().findViewById(R.id.chat_activity_container).getHeight();
                            }
                        } else {
                            chatViewHeightOnLandscapeMode = root.getMeasuredHeight() + DMXUtils.getKeyboardHeight(root);
                        }
                    }else{
                        chatViewHeightOnLandscapeMode = root.getMeasuredHeight() + DMXUtils.getKeyboardHeight(root);
                    }

                    chatViewHeight = chatViewHeightOnLandscapeMode;
                    updateWebViewDialogHeight();
                });
            }
        } else {
            if (chatViewHeightOnPortraitMode != 0) {
                chatViewHeight = chatViewHeightOnPortraitMode;
                updateWebViewDialogHeight();
            } else {
                root.post(() -> {
                    if (Mitanix.getInstance().isThreadsEnabled() && fromThreadActivity) {
                        if (getActivity().findViewById(R.id.threads_activity_container) != null) {
                            chatViewHeightOnPortraitMode = getActivity().findViewById(R.id.threads_activity_container).getHeight();
                        }
                    } else if (!Mitanix.getInstance().isThreadsEnabled() && getActivity().getSupportFragmentManager().findFragmentByTag("mitanix_activity_chat_fragment") != null) {
                        if (getActivity().findViewById(R.id.chat_activity_container) != null) {
                            chatViewHeightOnPortraitMode = getActivity().findViewById(R.id.chat_activity_container).getHeight();
                        }
                    }else{
                        chatViewHeightOnPortraitMode = root.getMeasuredHeight() + DMXUtils.getKeyboardHeight(root);
                    }

                    chatViewHeight = chatViewHeightOnPortraitMode;
                    updateWebViewDialogHeight();
                });
            }
        }
        // The video-call button follows the source's embedded-video setting read at the top of
        // this method.
        sendVideoCallRequestButton.setVisibility(mEmbeddedVideoEnabled ? View.VISIBLE : View.GONE);
    }

    // Reverses onResume: it stops the connection receiver and polling, unregisters the chat and
    // its observers, and forces a data save. It also keeps the scroll state for restoreChatState,
    // then saves the draft or deletes it when the field is empty.
    @Override
    public void onPause() {
        if (getActivity() != null) {
            Mitanix.getInstance().stopConnectionStateReceiver(getActivity().getApplicationContext());
        }

        stopRefreshMessageTask();

        Mitanix.getInstance().unRegisterChat(this, "onPause");
        // Captured here and applied once by restoreChatState, after an attachment launch or the
        // next resume.
        messageListState = mMessagesLayoutManager.onSaveInstanceState();

        mApiInstance.dataManager.getMessages().unRegisterForDataChanges(messageObservable);
        mApiInstance.dataManager.getSourceInfo().unregisterForDataChanges(sourceInfoObserver);
        mApiInstance.dataManager.forceSaveData();

        super.onPause();
        // Key used for the draft of a thread that has not been created yet. onViewCreated,
        // onResume and the send listener use the same literal.
        String newLocalDraft = "create_new_thread";
        if (!mMessageField.getText().toString().isEmpty()) {
            if (Mitanix.getInstance().isThreadsEnabled()) {
                String threadMessage = isNewThread ? newLocalDraft : threadUuid;
                mApiInstance.dataManager.getUserDatas().saveLocalDraft(mMessageField.getText().toString(), threadMessage);
            } else {
                mApiInstance.dataManager.getUserDatas().saveLocalDraft(mMessageField.getText().toString());
            }
        } else {
            if (Mitanix.getInstance().isThreadsEnabled()) {
                String threadMessage = isNewThread ? newLocalDraft : threadUuid;
                mApiInstance.dataManager.getUserDatas().removeLocalDraft(threadMessage);
            } else {
                mApiInstance.dataManager.getUserDatas().removeLocalDraft();
            }


        }
    }

    @Override
    public void onDestroy() {
        // The chat fragment is being destroyed
        Mitanix.MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
        if (mitanixListener != null) {
            mitanixListener.onClose(Mitanix.getInstance());
        }
        // Clearing these makes late callbacks stop safely. isChatDestroyed becomes true once
        // mApiInstance is null, and startRefreshMessageTask skips the cleared poller.
        mApiInstance = null;
        polling = null;
        mMessageField = null;
        anim = null;

        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        if (Mitanix.getInstance() != null) {
            Mitanix.getInstance().unRegisterChat(this, "onDestroyView");
        }
        // Detaching the adapters lets the RecyclerViews let go of them. The view fields are nulled
        // here and rebuilt by the next onViewCreated.
        mMessagesRecyclerView.setAdapter(null);

        if (mGalleryRecyclerView != null) {
            mGalleryRecyclerView.setAdapter(null);
            mGalleryRecyclerView = null;
        }

        mMessagesRecyclerView = null;
        mMessagesAdapter = null;
        mMessagesLayoutManager = null;
        mGalleryLoader = null;
        mSelectedGalleryImages = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            Mitanix.getInstance().registerChat(this, "setUserVisibleHint");
        } else {
            Mitanix.getInstance().unRegisterChat(this, "setUserVisibleHint");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Mitanix.getInstance().unRegisterChat(this, "onHiddenChanged");
        } else {
            Mitanix.getInstance().registerChat(this, "onHiddenChanged");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Mitanix.getInstance().unRegisterChat(this, "onDetach");
    }

    // Re-arms the delayed poll. It is called after each fetch callback and by the polling run
    // itself. The null check covers callbacks that arrive after onDestroy.
    private void startRefreshMessageTask() {
        if (polling != null) {
            polling.startDelayedTask();
        }
    }

    private void stopRefreshMessageTask() {
        polling.stopDelayedTask();
    }

    // Older pages use requestMessageCallback, which syncs the welcome message and re-arms polling
    // but never pages further.
    void requestOldMessages(int amount, String threadUuid) {
        mApiInstance.dataManager.requestOldestMessages(amount, threadUuid, requestMessageCallback);
    }

    void requestNewMessages(int amount, String threadUuid) {
        mApiInstance.dataManager.requestNewestMessages(amount, threadUuid, requestMessageCallback);

    }

    // Always asks for the newest page, but with the missed-message callback, which compares the
    // results with the unread count and can keep requesting older gaps.
    private void requestMissedMessages(String threadUuid) {
        mApiInstance.dataManager.requestNewestMessages(MESSAGE_LIMIT, threadUuid, requestMissedMessageCallback);
    }

    // True once onDestroy has cleared mApiInstance or the activity is gone or finishing. Callbacks
    // then return before touching views.
    private boolean isChatDestroyed() {
        return mApiInstance == null || getActivity() == null || getActivity().isFinishing();
    }

    // Runs a UI update on the main thread and then arranges one mark-as-read. It can also tell the
    // listener that new messages arrived. Each call cancels the pending mark-as-read, so a burst
    // of updates at 0, 100 and 200 ms leads to a single check at 700 ms.
    private void run(Runnable action, boolean shouldCallbackNewMessages) {
        Runnable task = () -> {

            if (isChatDestroyed()) {
                return;
            }

            Mitanix.MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
            if (shouldCallbackNewMessages && mitanixListener != null) {
                mitanixListener.mitanixChatDidReceiveNewMessages();
            }

            action.run();
            // Created lazily on the main looper, so the mark-as-read runnable always runs on the
            // UI thread.
            if (markMessagesHandler == null) {
                markMessagesHandler = new Handler(Looper.getMainLooper());
            }

            if (markMessagesRunnable != null) {
                markMessagesHandler.removeCallbacks(markMessagesRunnable);
            }
            markMessagesRunnable = () -> {
                if (getView() == null) {
                    // Fragment has been destroyed
                    return;
                }
                // Marks messages as read only if the chat is still on screen and the data manager
                // still reports unread messages when the delay ends.
                if (this.isChatVisible() && mApiInstance.dataManager.getUserDatas().getNumberMessageUnread() > 0) {
                    mApiInstance.dataManager.markMessagesAsRead(threadUuid);
                }
                markMessagesRunnable = null;
            };
            // Marks messages as read
            markMessagesHandler.postDelayed(markMessagesRunnable, 500);
        };

        // RecyclerView throws when the adapter is notified during a layout pass, so in that case
        // the update is posted to run afterwards. Otherwise runOnUiThread runs it at once if the
        // caller is already on the UI thread.
        if (mMessagesRecyclerView.isComputingLayout()) {
            new Handler(Looper.getMainLooper()).post(task);
        } else {
            this.getActivity().runOnUiThread(task);
        }
    }

    // Opens a URL in the web-view dialog unless a template click already has one open. The clicked
    // flag is set only when a new dialog is created. The cancel callback clears it again and
    // forgets the dialog instance.
    void showWebView(URL url, String type) {
        if (((RcMitanixChatAdapter) mMessagesAdapter).isTemplateAgentOrTemplateAgentItemClicked()) {
            return;
        }
        RcWebViewDialog webViewDialog = (RcWebViewDialog) getActivity().getSupportFragmentManager().findFragmentByTag("rc_web_view_dialog");
        this.webViewHeight = type;
        this.url = url.toString();
        this.target = "webview";
        showWebViewDialogExternally(webViewDialog, webViewDialog == null, () -> {
            // Returns when the adapter is gone, which happens once the view has been destroyed.
            if (!((RcMitanixChatAdapter) mMessagesAdapter != null)) {
                return;
            }
            resetWebViewDialogInstance();
            ((RcMitanixChatAdapter) mMessagesAdapter).setTemplateAgentOrTemplateAgentItemClicked(false);
        });
        ((RcMitanixChatAdapter) mMessagesAdapter).setTemplateAgentOrTemplateAgentItemClicked(webViewDialog == null);
    }

    // Forwards an insertion to the adapter and scrolls only when the range ends at the last item.
    // lastVisibleItem is clamped to the last index. For example, start 20, count 20, total 40
    // gives 40, clamped to 39, so the list scrolls. A page prepended at 0 gives 20 and does not
    // scroll.
    private void processOnItemRangeInserted(final int startPosition, final int itemCount) {
        // A survey opens by itself only for messages that arrive after the fetch started by
        // resuming.
        if (directlyOpenSurveyWebView && !appDidBecomeActive) {
            openSurveyRichLink();
        }
        int lastVisibleItem = startPosition + itemCount;
        if (lastVisibleItem > mMessagesAdapter.getItemCount() - 1) {
            lastVisibleItem = mMessagesAdapter.getItemCount() - 1;
        }
        final int lastVisibleItemFinal = lastVisibleItem;

        // For a single insert, a hidden chat always jumps to the end. A visible one jumps only
        // when the new message is last, and scrolls half a cell further for attachments or
        // locations, whose cells can be taller.
        if (itemCount == 1) {
            run(() -> {
                mMessagesAdapter.notifyItemInserted(startPosition);
                if (!isChatVisible()) {
                    mMessagesRecyclerView.scrollToPosition(mMessagesAdapter.getItemCount() - 1);
                    return;
                }
                if (lastVisibleItemFinal == mMessagesAdapter.getItemCount() - 1) {
                    mMessagesRecyclerView.scrollToPosition(lastVisibleItemFinal);
                    Message newMessage = mApiInstance.dataManager.getMessagesList().get(lastVisibleItemFinal);
                    if (newMessage.hasAttachments() || newMessage.hasLocation()) {
                        View child = mMessagesLayoutManager.findViewByPosition(lastVisibleItemFinal);
                        int scrollOffset = child == null ? 0 : child.getHeight();
                        mMessagesRecyclerView.scrollBy(0, scrollOffset / 2);
                    }
                }
            }, true);
        } else {
            // For a range insert ending at the last item, the list moves to that item, using the
            // laid-out cell's height as the offset, or 0 when the cell is not laid out.
            run(() -> {
                mMessagesAdapter.notifyItemRangeInserted(startPosition, itemCount);
                if (lastVisibleItemFinal == mMessagesAdapter.getItemCount() - 1) {
                    View child = mMessagesLayoutManager.findViewByPosition(lastVisibleItemFinal);
                    int scrollOffset = child == null ? 0 : child.getHeight();
                    mMessagesLayoutManager.scrollToPositionWithOffset(lastVisibleItemFinal, scrollOffset);
                }
            }, true);
        }
    }

    // Removals are passed straight to the adapter without telling the listener about new messages.
    private void processOnItemRangeRemoved(final int startPosition, final int itemCount) {
        run(() -> mMessagesAdapter.notifyItemRangeRemoved(startPosition, itemCount), false);
    }

    // Fetches the messages between two timestamps using the missed-message callback, so the
    // gap-filling can repeat until the server no longer asks for more or nothing is unread.
    void requestMessagesBetween(final long beginTimestamp, final long endTimestamp, int limit, String threadUuid) {
        mApiInstance.dataManager.refreshMessages(limit, beginTimestamp, endTimestamp, threadUuid, requestMissedMessageCallback);
    }

    // After a 5 ms delay, stacks the list from the end whenever the first visible item is past
    // position 0.
    public void scrollToTheBottomIfNeeded() {
        mMessagesRecyclerView.postDelayed(() -> {
            LinearLayoutManager llm = ((LinearLayoutManager) mMessagesRecyclerView.getLayoutManager());
            if (llm.findFirstVisibleItemPosition() > 0) {
                llm.setStackFromEnd(true);
            }
        }, 5);
    }

    // When the keyboard opens, the footer closes. If the last message was fully visible it is kept
    // in view, and the list then gets the same stacking rule as onViewCreated.
    public void keyboardToggle(boolean isKeyboardVisible) {
        if (isKeyboardVisible) {
            hideFooterIfNeeded();
            if (mMessagesLayoutManager.findLastCompletelyVisibleItemPosition() == mMessagesAdapter.getItemCount() - 1) {
                mMessagesRecyclerView.scrollToPosition(mMessagesAdapter.getItemCount() - 1);
            }
            if (mMessagesAdapter.getItemCount() > 0) {
                View lastChildView = mMessagesLayoutManager.getChildAt(0);

                if (lastChildView != null && mMessagesLayoutManager.getStackFromEnd() == false &&
                        lastChildView.getY() != mMessagesRecyclerView.getPaddingTop()) {
                    mMessagesLayoutManager.setStackFromEnd(true);
                } else {
                    mMessagesLayoutManager.setStackFromEnd(false);
                }
            }
        }
    }


    /*
     * Webview
     */

    private int chatViewHeightOnLandscapeMode;

    // Chat heights cached per orientation by onResume. A value of 0 means not measured yet, and
    // onSaveInstanceState keeps both across recreation.
    private int chatViewHeightOnPortraitMode;

    // Dialog created by showWebViewDialogExternally and cleared by resetWebViewDialogInstance.
    // Other code finds the showing dialog by its fragment tag.
    private RcWebViewDialog webViewDialog;

    // Comes from the arguments and is then replaced on each successful missed-message fetch. It
    // drives the input bar's visibility and the threadStatus callback.
    private Boolean threadIsClosed = false;
    private Boolean fromThreadActivity = false;
    // One-shot: setIdentityInitiatedThread writes the identity-initiated flag on the first send
    // and then clears this.
    private boolean fromCreateThreadButton;
    // Selects the create_new_thread draft key and controls welcome-message removal. It becomes
    // false after the first successful send in threads mode.
    private Boolean isNewThread = false;
    private Boolean isAutomaticNewThread = false;
    private Boolean toolbarVisibility;
    private View root;

    // Optional host callback that receives the closed state after each successful missed-message
    // fetch in threads mode.
    ThreadStatus threadStatus;
    private int currentThreadUnreadCount;
    private int globalUnreadCount;
    // Comes from the arguments and is cleared when any send starts. It blocks leaving an empty or
    // welcome-only chat.
    private boolean backDisabled;
    private View backView;
    private AppCompatImageView backButton;

    // Null when threads are disabled. Every fetch, send and mark-as-read passes it to the data
    // manager.
    private String threadUuid;
    // Registered in a field initializer, because registerForActivityResult must be called before
    // the fragment is created. Grants are checked in a fixed order: camera, then location, then
    // storage or media images. Only the first granted match is acted on in each result.
    private ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
        if(isGranted.containsKey(Manifest.permission.CAMERA) && isGranted.get(Manifest.permission.CAMERA)) {
            Bundle bun = new Bundle();
            bun.putInt("param", 0);
            Intent intent = new Intent(getActivity(), StartAndValidateAttachmentProvider.class);
            intent.putExtras(bun);
            // The param value also goes in as a direct extra; it is the same key and value already
            // in the bundle.
            intent.putExtra("param", 0);
            startActivityForResultTakingCareOfParent(intent);
            restoreChatState();
        } else if(isGranted.containsKey(Manifest.permission.ACCESS_FINE_LOCATION) && isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Mitanix.getInstance().getMitanixListener() != null) {
                Mitanix.getInstance().getMitanixListener().onLocationButtonClick(Chat.this);
            }
            restoreChatState();
        } else if ((isGranted.containsKey(Manifest.permission.READ_EXTERNAL_STORAGE) && isGranted.get(Manifest.permission.READ_EXTERNAL_STORAGE)) || (isGranted.containsKey(Manifest.permission.READ_MEDIA_IMAGES) && isGranted.get(Manifest.permission.READ_MEDIA_IMAGES))) {
            // setup attachment selection UI elements with gallery enabled
            setupAttachmentSelectionToolbarButtons(getView());
        }
    });
    private LinearLayoutManager mMessagesLayoutManager;
    // Holds String file paths or Uris from the gallery loader; the send listener branches on which
    // kind it finds. Only the first entry is sent per tap.
    private ArrayList<Object> mSelectedGalleryImages;
    private View mChatInputBar;
    private RcResizeWithAnimation anim;
    private AppCompatTextView badgeView;
    // Declared as a plain adapter; it is cast to RcMitanixChatAdapter wherever the template-click
    // flag or onResume is needed.
    private RecyclerView.Adapter mMessagesAdapter;
    private AppCompatTextView titleView;
    protected RecyclerView mMessagesRecyclerView;
    private RecyclerView mGalleryRecyclerView;
    private AppCompatEditText mMessageField;
    private Parcelable messageListState;
    private FloatingActionButton openGalleryButton;
    private AppCompatImageView sendVideoCallRequestButton;
    // One-shot: set when a scroll position is restored, and cleared after the next full data
    // change so later updates scroll to the bottom again.
    private boolean mKeepMessageListPosition;
    private GalleryLoader mGalleryLoader;
    private String previousText = "";
    // Height used for web-view dialogs in the current orientation. showWebViewDialogExternally
    // scales it by webViewHeight.
    private int chatViewHeight;
    private String webViewHeight;
    private String url;
    private String target;

    // Once uploadFile has set this, each successful send clears the app's cache directory.
    private String selectedFilePath = null;
    // Remembers whether the send button is currently in its enabled state, so its animation runs
    // only when the state changes.
    private boolean isColored = false;
    private Mitanix.MitanixInternal mApiInstance;
    private Boolean isFooterVisible;
    private MitanixTaskDelayer polling;

    private boolean mEmbeddedVideoEnabled;


    // Handles results from the attachment provider and other launches. The param extra tells
    // pickers apart: 0 is the camera, 1 the gallery, 2 the gallery with video, and 3 a document. A
    // cancel closes the footer and dismisses any progress dialog.
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();

            if (bundle.get("param").equals(0) || bundle.get("param").equals(1) ||
                    bundle.get("param").equals(2) || bundle.get("param").equals(3)) {
                // Picker results use the provider's attachment data with fileUrl when that extra
                // is present. Otherwise they use its selected image with a path resolved from the
                // returned data URI.
                if (bundle.get("param").equals(1) || bundle.get("param").equals(2) || bundle.get("param").equals(3)) {
                    if (bundle.get("fileUrl") != null) {
                        AttachmentData selectedImage = StartAndValidateAttachmentProvider.getAttachmentData();
                        uploadFile(selectedImage, (String) bundle.get("fileUrl"));
                    } else {
                        ImageData selectedImage = StartAndValidateAttachmentProvider.getSelectedImage();
                        uploadFile(new AttachmentData(selectedImage), DMXUtils.getFilePath(data.getData(), getActivity()));
                    }
                } else {
                    // Camera results come from CameraIntentHelper. The photo is added to the
                    // device gallery and the strip is reloaded before the upload starts.
                    Bitmap mCurrentImageBitmap = CameraIntentHelper.getCurrentImageBitmap();
                    final String mCurrentFilePath = CameraIntentHelper.getCurrentImagePath();

                    CameraIntentHelper.galleryAddPic(getActivity());
                    initOrRefreshGallery();
                    ImageData selectedImage = new ImageData(mCurrentImageBitmap, null);
                    uploadFile(new AttachmentData(selectedImage), mCurrentFilePath);

                }
            }
        } else if (result.getResultCode() == Activity.RESULT_CANCELED && getView() != null) {
            View footer = getView().findViewById(R.id.footer);
            hideFooter(footer);
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            // Any other result code dismisses the progress dialog; this branch assumes the dialog
            // was created.
            dialog.dismiss();
        }
    });

    Handler markMessagesHandler;
    Runnable markMessagesRunnable;

    // Copies the content item's target, height mode and URL into the fields that the web-view
    // helpers read, then opens it.
    void didClickTemplateAgent(RCStructuredMessageContentItem contentActionBox, RcWebViewDialog.CancelCallback cancelCallback) {
        this.target = contentActionBox.target;
        this.webViewHeight = contentActionBox.webViewHeight;
        this.url = contentActionBox.url;

        openWebViewDialogIfNeeded(cancelCallback);
    }

    // Only items of type url open a page. Every other item sends its title as a text reply that
    // carries its uuid and inReplyToUuid.
    void didClickTemplateAgentItem(RCStructuredMessageItem item, RcWebViewDialog.CancelCallback cancelCallback) {
        this.target = item.target;
        this.webViewHeight = item.webViewHeight;
        this.url = item.url;

        if (item.type.equals("url")) {
            openWebViewDialogIfNeeded(cancelCallback);
        } else {
            sendStructuredMessageResponseText(item);
        }
    }

    private void openWebViewDialogIfNeeded(RcWebViewDialog.CancelCallback cancelCallback) {
        // A target other than webview or current is first offered to the SDK listener, which can
        // take it over by returning true. An unparsable URI is logged, and the URL is then opened
        // with ACTION_VIEW. A URL with no handling app is only logged.
        if (!target.equals("webview") && !target.equals("current")) {

            try {
                if (Mitanix.getInstance() != null && Mitanix.getInstance().getMitanixListener() != null) {
                    if (Mitanix.getInstance().getMitanixListener().rcShouldDelegateUrlOpening(new URI(url))) {
                        return;
                    }
                }
            } catch (Exception e) {
                DimeLog.d("Invalid URL");
            }

            try {
                Intent openURL = new Intent(Intent.ACTION_VIEW);
                openURL.setData(Uri.parse(url));
                startActivity(openURL);
            } catch (ActivityNotFoundException e) {
                DimeLog.d("Please configure your deeplink (AndroidManifest)");
            }
        } else {
            this.closeKeyboard();
            RcWebViewDialog webViewDialog = (RcWebViewDialog) getActivity().getSupportFragmentManager().findFragmentByTag("rc_web_view_dialog");

            // An already showing dialog is left alone, so repeated taps do not stack dialogs.
            if (root != null && webViewDialog != null) {
                return;
            }

            showWebViewDialog(null, true, cancelCallback);
        }

    }

    // Shows or resizes the web view only for the webview and current targets. It needs target and
    // webViewHeight to be set. An existing dialog is resized; otherwise a new dialog gets the URL
    // and the scaled height.
    private void showWebViewDialogExternally(RcWebViewDialog webViewDialog, boolean isNew, RcWebViewDialog.CancelCallback cancelCallback) {

        if (!target.equals("webview") && !target.equals("current")) {
            return;
        }
        int tmpChatViewHeight = chatViewHeight;

        // tall uses 75% of the chat height and compact uses 50%; any other value uses the full
        // height. The compound assignment truncates to int: 1600 gives 1200 or 800, and 1001
        // compact gives 500.
        if (webViewHeight.equals("tall")) {
            tmpChatViewHeight *= 0.75;
        }
        else if (webViewHeight.equals("compact")) {
            tmpChatViewHeight *= 0.5;
        }

        if (webViewDialog != null) {
            webViewDialog.setContentViewHeight(tmpChatViewHeight);
        } else {
            this.webViewDialog = new RcWebViewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("contentViewHeight", tmpChatViewHeight);
            this.webViewDialog.setArguments(bundle);
            this.webViewDialog.showDialog(mCustomization, getActivity().getSupportFragmentManager(), isNew, webViewHeight, url, cancelCallback);
        }
    }

    // Lets the SDK listener take over the URL before showing it. updateWebViewDialogHeight also
    // comes through here, so the listener is asked again on every resize.
    private void showWebViewDialog(RcWebViewDialog webViewDialog, boolean isNew, RcWebViewDialog.CancelCallback cancelCallback) {
        try {
            if (Mitanix.getInstance() != null &&
                    Mitanix.getInstance().getMitanixListener() != null &&
                    Mitanix.getInstance().getMitanixListener().rcShouldDelegateUrlOpening(new URI(url))) {
                return;
            }
        } catch (Exception e) {
            DimeLog.d("Invalid URL");
        }

        showWebViewDialogExternally(webViewDialog, isNew, cancelCallback);
    }

    // A structured reply is sent as the item's title text, linked to the item by its uuid and
    // inReplyToUuid.
    private void sendStructuredMessageResponseText(RCStructuredMessageItem clickedAction) {
        sendMessageText(clickedAction.title, clickedAction.uuid, clickedAction.inReplyToUuid);
    }

    void didClickQuickRepliesAgentItem(RCStructuredMessageItem actionBox) {
        sendStructuredMessageResponseText(actionBox);
    }

    void resetWebViewDialogInstance() {
        webViewDialog = null;
    }

    // Runs only for configuration changes the activity handles itself; it resizes any open
    // web-view dialog.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateWebViewDialogHeight();
    }

    // Resizes only when the view exists, a target has been chosen and a dialog is actually showing
    // under its tag.
    private void updateWebViewDialogHeight() {
        RcWebViewDialog webViewDialog = (RcWebViewDialog) getActivity().getSupportFragmentManager().findFragmentByTag("rc_web_view_dialog");
        if (root != null && target != null && webViewDialog != null) {
            showWebViewDialog(webViewDialog, false, null);
        }
    }

    // Auto-opens the newest rich link marked for it, unless a web-view dialog is already showing.
    // Cancelling clears autoOpenWebView on that message, so later insertions do not reopen it. It
    // also forgets the dialog and resets the adapter's click flag.
    public void openSurveyRichLink() {
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null
                && getActivity().getSupportFragmentManager().findFragmentByTag("rc_web_view_dialog") != null) {
            return;
        }
        if (mApiInstance.dataManager.getMessagesList() != null && mApiInstance.dataManager.getMessagesList().size() > 0) {
            Message lastMessage = mApiInstance.dataManager.getMessagesList().get(mApiInstance.dataManager.getMessagesList().size() - 1);
            if (lastMessage.isAgentRichLinkMessage() && lastMessage.structuredMessage.firstStructuredMessage.autoOpenWebView) {
                didClickTemplateAgent(lastMessage.structuredMessage.firstStructuredMessage, () -> {
                    lastMessage.structuredMessage.firstStructuredMessage.autoOpenWebView = false;
                    resetWebViewDialogInstance();
                    if (mMessagesAdapter != null) {
                        ((RcMitanixChatAdapter) mMessagesAdapter).setTemplateAgentOrTemplateAgentItemClicked(false);
                    }
                });
            }
        }
    }

    /**
     * CreateThread
     **/
    protected void setIdentityInitiatedThread() {
        // Does nothing when threads are off. For a new thread it first drops the welcome message.
        if (!Mitanix.getInstance().isThreadsEnabled()) {
            return;
        }
        removeWelcomeMessageIfNeeded(isNewThread);
        if (fromCreateThreadButton) {
            // The first send after the create-thread button puts the flag into the existing
            // context info, or creates the JSON object when there is none. Every later send
            // removes a true flag, so only that first message carries it.
            try {
                if (Mitanix.getInstance().getMessageContextInfo() != null) {
                    Mitanix.getInstance().getMessageContextInfo()
                            .put(IDENTITY_INITIATED_THREAD, true);
                } else {
                    JSONObject ob = new JSONObject();
                    ob.put(IDENTITY_INITIATED_THREAD, true);
                    Mitanix.getInstance()
                            .setMessageContextInfo(ob);
                }
                fromCreateThreadButton = false;
            } catch (JSONException e) {
                // Ignored
            }
        } else {
            if (Mitanix.getInstance().getMessageContextInfo() != null) {
                if (Mitanix.getInstance().getMessageContextInfo()
                        .has(IDENTITY_INITIATED_THREAD)
                        && Mitanix.getInstance().getMessageContextInfo()
                        .optBoolean(IDENTITY_INITIATED_THREAD)) {
                    Mitanix.getInstance().getMessageContextInfo()
                            .remove(IDENTITY_INITIATED_THREAD);
                }
            }
        }
    }

    // Drops the welcome message when its argument is true and the list is empty or holds only that
    // message. It is removed from the messages container and from the list the adapter shares.
    private void removeWelcomeMessageIfNeeded(boolean isNewThread) {

        if (hasEmptyMessagesListOrOnlyWelcomeMessage() && isNewThread) {
            Message welcomeMessage = mApiInstance.dataManager.getMessages().getWelcomeMessage();
            if (welcomeMessage != null) {
                if (mApiInstance.dataManager.getMessagesList().contains(welcomeMessage)) {
                    mApiInstance.dataManager.getMessages().remove(welcomeMessage);
                    mApiInstance.dataManager.getMessagesList().remove(welcomeMessage);
                }
            }
        }
    }

    /*
     *	Observer + Listener calls
     */


    private final View.OnClickListener openMyLocationListener = new View.OnClickListener() {
        // If location permission is already granted, the SDK listener handles the tap at once.
        // Otherwise the grant reaches requestPermissionLauncher, which calls the same listener
        // method.
        @Override
        public void onClick(final View view) {
            if(MitanixPermission.askPermission(Chat.this, MitanixPermission.Permission.LOCATION, requestPermissionLauncher)) {
                if (Mitanix.getInstance().getMitanixListener() != null) {
                    Mitanix.getInstance().getMitanixListener().onLocationButtonClick(Chat.this);
                    restoreChatState();
                }
            }
        }
    };

    private final View.OnClickListener openPhotoCameraListener = new View.OnClickListener() {
        // With camera permission, it opens the attachment provider in camera mode (param 0).
        // Without it, the permission launcher does the same once permission is granted.
        @Override
        public void onClick(final View view) {
            if(MitanixPermission.askPermission(Chat.this, MitanixPermission.Permission.CAMERA, requestPermissionLauncher)) {
                Bundle bundle = new Bundle();
                bundle.putInt("param", 0);
                Intent intent = new Intent(getActivity(), StartAndValidateAttachmentProvider.class);
                intent.putExtras(bundle);
                startActivityForResultTakingCareOfParent(intent);
                restoreChatState();
            }
        }
    };

    private final View.OnClickListener openGalleryListener = new View.OnClickListener() {
        // Opens the provider in gallery mode: param 2 when video attachments are enabled, 1
        // otherwise. The result returns through activityResultLauncher.
        @Override
        public void onClick(final View view) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity(), StartAndValidateAttachmentProvider.class);
            if (AttachmentsState.isVideoAttachmentEnabled(view.getContext())) {
                bundle.putInt("param", 2);
                intent.putExtras(bundle);
                startActivityForResultTakingCareOfParent(intent);
            } else {
                bundle.putInt("param", 1);
                intent.putExtras(bundle);
                startActivityForResultTakingCareOfParent(intent);
            }
            restoreChatState();
        }
    };

    private final View.OnClickListener openExternalStorageWithDocumentListener= new View.OnClickListener() {
        // Opens the provider in document mode, param 3. The chosen file comes back with a fileUrl
        // extra through activityResultLauncher.
        @Override
        public void onClick(final View view) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity(), StartAndValidateAttachmentProvider.class);
                bundle.putInt("param", 3);
                // Document request
                intent.putExtras(bundle);
                startActivityForResultTakingCareOfParent(intent);
                restoreChatState();

        }
    };

    private final View.OnClickListener toggleAttachmentListener = new View.OnClickListener() {
        // A non-zero translationY means the footer is off screen. Showing it goes through the full
        // toolbar setup, so the options and permissions are checked again on every open.
        @Override
        public void onClick(final View view) {
            if (getView() != null) {
                View footer = getView().findViewById(R.id.footer);

                if (footer.getTranslationY() != 0) {
                    // Show footer
                    closeKeyboard();
                    setupAttachmentSelectionToolbarButtons(getView());
                } else {
                    hideFooter(footer);
                }
            }
        }
    };

    private final View.OnClickListener sendMessageListener = new View.OnClickListener() {
        // Sends the typed text and the first selected gallery image on their own, so one tap can
        // send both. The field is cleared before the text is queued, and the draft for the current
        // key is deleted.
        @Override
        public void onClick(View view) {
            // Text made only of spaces and line breaks, such as "\n \r\n", becomes empty after CR
            // and LF are removed and the rest is trimmed, so nothing is sent.
            if (!mMessageField.getText().toString().replaceAll("\\r|\\n", "").trim().equals("")) {
                Mitanix.MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
                if (mitanixListener != null) {
                    mitanixListener.mitanixChatDidSendMessage();
                }

                // Encoding
                String encodedText = null;
                try {
                    encodedText = new String(mMessageField.getText().toString().getBytes(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                mMessageField.setText("");

                // Flag the thread as identity-initiated if needed before sending the message
                setIdentityInitiatedThread();

                // Throw message to dataManager
                mApiInstance.dataManager.addMessage(encodedText, null, null, threadUuid, sendMessageCallback, false);

                if (Mitanix.getInstance().isThreadsEnabled()) {
                    String threadMessage = isNewThread ? "create_new_thread" : threadUuid;
                    mApiInstance.dataManager.getUserDatas().removeLocalDraft(threadMessage);
                } else {
                    mApiInstance.dataManager.getUserDatas().removeLocalDraft();
                }

            }

            if (!mSelectedGalleryImages.isEmpty()) {
                // Only the first selected image is sent. The other selections are dropped when the
                // footer closes afterwards.
                final Object pathOrUri = mSelectedGalleryImages.get(0);

                // Flag the thread as identity-initiated if needed before sending the message
                setIdentityInitiatedThread();

                // Image decoding runs on a single background thread. shutdown lets the submitted
                // task finish and then ends the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;
                        byte[] data = null;
                        if (pathOrUri instanceof String) {
                            bitmap = BitmapHelper.getBitmap((String) pathOrUri);
                            data = BitmapHelper.getBytes((String) pathOrUri);
                        } else {
                            try {
                                bitmap = BitmapHelper.getBitmap(getActivity(), (Uri) pathOrUri);
                                data = BitmapHelper.getBytes(getActivity(), (Uri) pathOrUri);
                            } catch (Exception e) {
                            }
                        }
                        // A path or Uri that cannot be decoded is only logged. The footer is still
                        // closed afterwards, which clears the selection.
                        if (bitmap == null) {
                            DimeLog.d("Cannot sendMessage: No image found for path or uri: " + pathOrUri);
                        } else {
                            ImageData imageData = new ImageData(bitmap, data);
                            mApiInstance.dataManager.addMessage(new AttachmentData(imageData), pathOrUri instanceof String ?
                                    (String) pathOrUri : DMXUtils.getPathFromUri(getActivity(), (Uri) pathOrUri), threadUuid, sendMessageCallback);
                        }

                        // hideFooterIfNeeded touches views, so it is posted to the UI thread, and
                        // only while an activity is still attached.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideFooterIfNeeded();
                                }
                            });
                        }
                    }
                });
                executor.shutdown();
            }
        }
    };

    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Pull-to-refresh, or the adapter's load-more action, fetches one older page for the
        // current thread, or for no thread when threads are off.
        @Override
        public void onRefresh() {
            if (Mitanix.getInstance().isThreadsEnabled()) {
                requestOldMessages(MESSAGE_LIMIT, threadUuid);
            } else {
                requestOldMessages(MESSAGE_LIMIT, null);
            }
        }
    };

    private final SourceInfo.SourceInfoObserver sourceInfoObserver = new SourceInfo.SourceInfoObserver() {
        // A changed welcome text forces toggleWelcomeMessage, which replaces an existing welcome
        // message with the new text.
        @Override
        public void onWelcomeMessageChanged(final String newMessage) {
            toggleWelcomeMessage(true);
        }

        @Override
        public void onEmbeddedVideoChange(final boolean enabled) {
            mEmbeddedVideoEnabled = enabled;
            sendVideoCallRequestButton.setVisibility(mEmbeddedVideoEnabled ? View.VISIBLE : View.GONE);
            if (!mMessageField.getText().toString().isEmpty())
                startAnimation(true, false, 0);
        }
    };

    private final RecyclerView.AdapterDataObserver messageObservable = new RecyclerView.AdapterDataObserver() {
        // Full refresh. Unless a restored position must be kept, the list jumps to the last
        // message. For an attachment or location it scrolls further: half the cell's height, or
        // 100 px after 50 ms when the cell is not laid out yet. Then the welcome message and
        // bottom stacking are synced.
        @Override
        public void onChanged() {
            final Runnable runnable = () -> {
                mMessagesAdapter.notifyDataSetChanged();
                if (!mKeepMessageListPosition && mMessagesAdapter.getItemCount() > 0) {
                    final int lastChild = mMessagesAdapter.getItemCount() - 1;
                    mMessagesRecyclerView.scrollToPosition(lastChild);
                    Message message = mApiInstance.dataManager.getMessagesList().get(lastChild);
                    if (message.hasAttachments() || message.hasLocation()) {
                        final View child = mMessagesLayoutManager.findViewByPosition(lastChild);
                        if (child == null) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (mMessagesRecyclerView != null) {
                                    mMessagesRecyclerView.scrollBy(0, 100);
                                }
                            }, 50);

                        } else {

                            mMessagesRecyclerView.scrollBy(0, child.getHeight() / 2);
                        }
                    }

                }

                mKeepMessageListPosition = false;
            };
            run(runnable, true);
            toggleWelcomeMessage(false);

            // After the refresh, the list stacks from the end when its first child sits at or
            // above the top padding.
            if (mMessagesAdapter.getItemCount() > 0) {
                getActivity().runOnUiThread(() -> {
                    View lastChildView = mMessagesLayoutManager.getChildAt(0);

                    if (lastChildView != null && mMessagesLayoutManager.getStackFromEnd() == false &&
                            lastChildView.getY() <= mMessagesRecyclerView.getPaddingTop()) {
                        mMessagesLayoutManager.setStackFromEnd(true);
                    }
                });
            }
        }

        @Override
        public void onItemRangeChanged(final int startPosition, final int itemCount) {
            final int lastVisibleItem = mMessagesAdapter.getItemCount() - 1;
            Runnable runnable = itemCount == 1 ? (() -> {
                mMessagesAdapter.notifyItemRangeChanged(startPosition, itemCount);
                if (lastVisibleItem == mMessagesAdapter.getItemCount() - 1) {
                    mMessagesRecyclerView.scrollToPosition(lastVisibleItem);
                    Message newMessage = mApiInstance.dataManager.getMessagesList().get(lastVisibleItem);
                    if (newMessage.hasAttachments() || newMessage.hasLocation()) {
                        View child = mMessagesLayoutManager.findViewByPosition(lastVisibleItem);
                        int scrollOffset = child == null ? 0 : child.getHeight();
                        mMessagesRecyclerView.scrollBy(0, scrollOffset / 2);
                    }
                }
            }) : (() -> {
                mMessagesAdapter.notifyItemRangeChanged(startPosition, itemCount);
                if (lastVisibleItem == mMessagesAdapter.getItemCount() - 1) {
                    View child = mMessagesLayoutManager.findViewByPosition(lastVisibleItem);
                    int scrollOffset = child == null ? 0 : child.getHeight();
                    mMessagesLayoutManager.scrollToPositionWithOffset(lastVisibleItem, scrollOffset);
                }
            });
            run(runnable, true);
            toggleWelcomeMessage(false);
        }

        @Override
        public void onItemRangeInserted(final int startPosition, final int itemCount) {
            if(mApiInstance.dataManager.getMessagesList() != null && mApiInstance.dataManager.getMessagesList().size() > 0){
                Message message = mApiInstance.dataManager.getMessagesList().get(mApiInstance.dataManager.getMessagesList().size() - 1);
                directlyOpenSurveyWebView = (message.isAgentRichLinkMessage() && message.structuredMessage.firstStructuredMessage.autoOpenWebView) ;
            }

            if(Mitanix.getInstance().isThreadsEnabled() || getArguments() == null) {
                processOnItemRangeInserted(startPosition, itemCount);
                toggleWelcomeMessage(false);
            }
        }

        @Override
        public void onItemRangeRemoved(final int startPosition, final int itemCount) {
            processOnItemRangeRemoved(startPosition, itemCount);
            toggleWelcomeMessage(false);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            Runnable runnable = () -> {
                mMessagesAdapter.notifyItemMoved(fromPosition, toPosition);
                mMessagesAdapter.notifyItemChanged(toPosition);
            };
            run(runnable, false);
            toggleWelcomeMessage(false);
        }
    };

    private final DataManager.MessageViewUpdaterCallback requestMissedMessageCallback = new DataManager.MessageViewUpdaterCallback() {
        @Override
        public void onStartWaiting() {
        }

        @Override
        public void onPreExecute() {
            // Keeps the SDK from consuming incoming notifications while this fetch runs. Each
            // error or final success allows it again.
            Mitanix.getInstance().preventNotificationConsumption();
        }

        @Override
        public void onError(MitanixConnection.MitanixError error) {
            // On failure, notifications are allowed again and polling is re-armed, so the next
            // attempt comes from the delayer.
            if (isChatDestroyed()) {
                return;
            }

            Mitanix.getInstance().allowNotificationConsumption();
            startRefreshMessageTask();
        }

        @Override
        public void onSuccess(List<Message> messageUpdates, long beginDate, long endDate, boolean shouldRequestForMoreMessages, boolean isClosed) {
            // Updates the thread's title, badge, closed state and input bar from the fetched list.
            // It then either requests an older gap or marks messages read, and finally re-arms
            // polling.
            if (isChatDestroyed()) {
                return;
            }

            toggleWelcomeMessage(false);

            if (Mitanix.getInstance().isThreadsEnabled()) {
                if (!(mApiInstance.dataManager.getMessagesList() == null) && mApiInstance.dataManager.getMessagesList().size() > 0) {
                    String agentMessage = "";
                    // The loop keeps overwriting, so the title ends up as the user name on the
                    // last agent message in the list.
                    for (Message newMessage : mApiInstance.dataManager.getMessagesList()) {
                        if (newMessage.sender.equals("agent")) {
                            agentMessage = newMessage.userName;
                        }
                    }
                    if (fromThreadActivity && titleView != null && !agentMessage.isEmpty()) {
                        titleView.setText(agentMessage);
                    }
                    // Skipped when the chat was opened from a notification. Otherwise the badge
                    // shows the unread count minus this thread's share. For example, 5 unread, 3
                    // in this thread and 2 updates gives 5 - 3 = 2. With 8, 3 and 3 updates, the
                    // update count is used instead, giving 5.
                    if (Mitanix.getInstance().getThreadUuidFromNotif() == null) {
                        int numberUnread = mApiInstance.dataManager.getUserDatas().getNumberMessageUnread();
                        int size = mApiInstance.dataManager.getMessages().getUnreadMessages(threadUuid).size();

                        if (messageUpdates != null) {
                            if (numberUnread < size || messageUpdates.size() == size) {
                                if (messageUpdates.size() > 0) {
                                    size = messageUpdates.size();
                                    numberUnread = numberUnread - size;
                                }
                            } else {
                                numberUnread = numberUnread - size;
                            }
                        }
                        updateUnreadCountLabel(numberUnread);
                    }
                    threadIsClosed = isClosed;


                    // Same rule as onViewCreated: a last quick-replies message that disables text
                    // input keeps the input bar as it is.
                    if (mApiInstance.dataManager.getMessagesList().isEmpty() ||
                            !(mApiInstance.dataManager.getMessagesList().get(mApiInstance.dataManager.getMessagesList().size() - 1)).isAgentQuickRepliesMessage() ||
                            !((mApiInstance.dataManager.getMessagesList().get(mApiInstance.dataManager.getMessagesList().size() - 1)).structuredMessage.firstStructuredMessage.isTextInputDisabled)) {
                        updateKeyboardVisibility(threadIsClosed);
                    }

                    if (threadStatus != null) {
                        threadStatus.getThreadStatus(threadIsClosed);
                    }
                }
            }
            // While messages are unread and the server asks for more, it fetches the range from
            // beginDate up to the first update's date. It returns without allowing notifications
            // or re-arming polling; the next success in the chain does both.
            if (mApiInstance.dataManager.getUserDatas().getNumberMessageUnread() > 0 && shouldRequestForMoreMessages && !(messageUpdates == null || messageUpdates.isEmpty())) {
                if (Mitanix.getInstance().isThreadsEnabled()) {
                    requestMessagesBetween(beginDate, messageUpdates.get(0).date, MESSAGE_LIMIT, threadUuid);
                } else {
                    requestMessagesBetween(beginDate, messageUpdates.get(0).date, MESSAGE_LIMIT, null);
                }
                return;
            } else if (!mApiInstance.dataManager.getMessages().isEmpty() && getParentFragment() != null && mApiInstance.dataManager.getUserDatas().getNumberMessageUnread() > 0 && isChatVisible()) {
                mApiInstance.dataManager.markMessagesAsRead(threadUuid, new DataManager.ViewUpdaterCallback<Boolean>() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onStartWaiting() {
                    }

                    @Override
                    public void onError(MitanixConnection.MitanixError error) {
                    }

                    @Override
                    public void onSuccess(Boolean result) {

                    }
                });
            }
            Mitanix.getInstance().allowNotificationConsumption();
            startRefreshMessageTask();
        }
    };

    private final DataManager.MessageViewUpdaterCallback requestMessageCallback = new DataManager.MessageViewUpdaterCallback() {
        @Override
        public void onStartWaiting() {

        }

        @Override
        public void onPreExecute() {

        }

        // Errors only re-arm polling. Loaded messages still reach the list through
        // messageObservable.
        @Override
        public void onError(MitanixConnection.MitanixError error) {
            if (isChatDestroyed()) {
                return;
            }

            startRefreshMessageTask();
        }

        @Override
        public void onSuccess(List<Message> result, long beginDate, long endDate, boolean shouldRequestForMoreMessages, boolean isClosed) {
            // On success it syncs the welcome message and re-arms polling, with no gap-filling.
            if (isChatDestroyed()) {
                return;
            }
            toggleWelcomeMessage(false);
            startRefreshMessageTask();
        }
    };

    private final DataManager.AddMessageViewUpdaterCallback<Void> sendMessageCallback = new DataManager.AddMessageViewUpdaterCallback<Void>() {
        // As a send starts, polling is blocked, back navigation is allowed again and the fragment
        // toolbar is revealed if it was hidden.
        @Override
        public void onPreExecute() {
            if (polling != null) {
                polling.preventFutureTasks();
            }
            backDisabled = false;
            showFragmentNavigationBarAndEnableClick();
        }

        @Override
        public void onTaskStartWaiting() {

        }

        @Override
        public void onError(Message messageFailed, MitanixConnection.MitanixError error) {
            if(Mitanix.getInstance().isThreadsEnabled()){
                if (error.statusCode != -3){
                    requestMissedMessages(threadUuid);
                }
            }else {
                if (error.statusCode != -3){
                    requestMissedMessages(null);
                }
            }
            if (polling != null) {
                polling.allowFutureTasks();
            }
            Mitanix.MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
            if (mitanixListener != null) {
                mitanixListener.mitanixChatMessageSendFail(error);
            }
        }

        @Override
        public void onSuccess(Void result) {
            if (getActivity() != null) {
                if (Mitanix.getInstance().isThreadsEnabled()) {
                    isNewThread = false;
                    requestMissedMessages(threadUuid);
                } else {
                    requestMissedMessages(null);
                }
            }
            if (polling != null) {
                polling.allowFutureTasks();
            }
            // Once any file has been uploaded, each successful send deletes the app's cache
            // directory; a failure there is only printed.
            if (selectedFilePath != null) {
                try {
                    File tempDir = getContext().getCacheDir();
                    DMXUtils.deleteDir(tempDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
