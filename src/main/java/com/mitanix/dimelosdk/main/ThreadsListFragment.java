/*
 * Shows the cached list of chat threads in a RecyclerView and opens a Chat fragment for a tapped,
 * unread, sole-open or brand-new thread. The data lives in the DataManager of a MitanixInternal
 * instance held by a retained fragment. loadThreads fetches threads, rebuilds that shared list and
 * the unread and open position lists, then updates the adapter and the create button, and may open
 * a chat on its own. Both its onSuccess and onError paths reschedule the polling delayer, whose
 * task reloads while the list is visible, so polling runs from onResume until onPause stops it.
 * Chats are added to the parent container under one tag, replacing any earlier chat, and
 * refreshListThreads later folds the open chat's last message back into its row.
 */
package com.mitanix.dimelosdk.main;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitanix.dimelosdk.Models.Attachment;
import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.Models.RcThread;
import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.RetainedFragment;
import com.mitanix.dimelosdk.utilities.DMXUtils;
import com.mitanix.dimelosdk.utilities.MitanixTaskDelayer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the row click listener so the adapter built in onViewCreated can call
 * recyclerViewListClicked with a position in the shared threads list.
 */
public class ThreadsListFragment extends RcFragment implements Mitanix.RecyclerViewClickListener {
    /**
     * Shared by all instances and changed only through registerToMitanix and unRegisterFromMitanix.
     */
    public static final AtomicInteger refCount = new AtomicInteger(0);

    /**
     * Inflated layout root; refreshCompanyMessageViewHeight posts to it so it can read the
     * measured height after layout.
     */
    private View root;

    private FloatingActionButton createThreadButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View threadsLayout;
    private RecyclerView threadsRecyclerView;
    private LinearLayoutManager threadsLayoutManager;
    /**
     * Layout manager state captured in onPause and restored in onResume, then cleared so it is
     * applied only once.
     */
    private Parcelable threadsListState;
    private RcThreadsListAdapter threadsAdapter;
    /**
     * Uuid of the chat opened last, either a thread's own uuid or a random one for a new thread;
     * refreshListThreads uses it to look up the last agent name.
     */
    private String threadUuid;
    private String cachedThreadUuid; // Used to determine whether cached data need to be refreshed or not when opening a chat.
    private View progressSpinner;
    private MitanixTaskDelayer polling; // Polling logic to check for new messages/threads once the Activity is on foreground.
    /**
     * Position in the shared threads list of the chat opened from an existing row; -1 means none,
     * and refreshListThreads updates a row only when it is not -1, then resets it.
     */
    private int selectedRowIndex = -1;
    /**
     * Positions of threads whose unreadCount is above zero; the first entry is the chat that is
     * opened automatically.
     */
    private List<Integer> indexThreadUnread;
    /**
     * Once true, loadThreads no longer opens a chat on its own; every chat-opening path and the
     * first non-empty load set it, and nothing in this class sets it back to false.
     */
    private boolean disableNavigationToChat = false;
    /**
     * Boxed so that null means unset; with null, the opened chat is told to show its toolbar.
     */
    private Boolean toolbarVisibility;
    /**
     * View id of the container that receives the chat fragment; -1, the View.NO_ID value, stops
     * the chat from opening.
     */
    private int containerResId;
    /**
     * True after a new thread is opened and false after an existing one; exposed through
     * isNewThread.
     */
    private boolean newThread;
    /**
     * Height handed to the adapter for the company message row; 0 in the two per-orientation
     * fields means not measured yet.
     */
    private int chatViewHeight;
    private int chatViewHeightOnLandscapeMode;
    private int chatViewHeightOnPortraitMode;
    private Mitanix.MitanixInternal mApiInstance;
    /**
     * Thread uuid from the arguments when the list is opened from a notification; cleared once its
     * chat has been opened in onResume, so it opens only once.
     */
    private String threadUuidFromNotif;
    /**
     * When true, chats go into R.id.thread_container and are not linked back to this fragment.
     */
    private boolean fromThreadActivity;
    private Chat mitanixChat;
    /**
     * Positions of threads that are not closed; its size is compared with the connection's maximum
     * number of parallel open threads.
     */
    private ArrayList<Integer> indexThreadOpen = new ArrayList<>();

    /**
     * Gets or creates the MitanixInternal instance kept in a retained fragment.
     */
    private void dealWithRetainedFragment() {
        // The retained fragment keeps the MitanixInternal instance across activity recreation, so
        // later lookups by the same tag find the same holder.
        final FragmentManager fm = getActivity().getSupportFragmentManager();
        // The same tag is used on every call, so after the activity is recreated the lookup finds
        // the holder that was added earlier.
        RetainedFragment dataFragment = (RetainedFragment) fm.findFragmentByTag("mitanix_threads_internal_retained_fragment");
        if (dataFragment == null) {
            dataFragment = new RetainedFragment();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where a plain commit would throw.
            fm.beginTransaction().add(dataFragment, "mitanix_threads_internal_retained_fragment").commitAllowingStateLoss();
        }
        // Only the first call fills the holder, so later fragment instances reuse the same
        // MitanixInternal and its cached data.
        if (dataFragment.getData() == null) {
            Mitanix.MitanixInternal newInternal = Mitanix.getInstancePrivate(getActivity()).mMitanixInternal;
            dataFragment.setData(newInternal);
        }
        mApiInstance = (Mitanix.MitanixInternal) dataFragment.getData();
    }

    /**
     * Reload with no extra callback; used by the polling task and by refreshListThreads.
     */
    void loadThreads() {
        loadThreads(null);
    }

    /**
     * When a caller callback is given, each event is forwarded to it first, and only then does
     * this method update the shared list, the indexes, the adapter and the button. Returns at once
     * when mApiInstance is null, which happens after onDestroy, so no poll is rescheduled then.
     */
    private void loadThreads(DataManager.ThreadViewUpdaterCallback requestThreadCallback) {
        if (mApiInstance == null) {
            return;
        }
        // The spinner is shown only when nothing is cached, so a reload over rows that are already
        // visible does not show it.
        if (progressSpinner != null && mApiInstance.dataManager.getThreadsList() != null && mApiInstance.dataManager.getThreadsList().size() == 0) {
            progressSpinner.setVisibility(View.VISIBLE);
        }
        // A fresh list on each load, so unread positions from an earlier fetch do not carry over.
        indexThreadUnread = new ArrayList<>();
        mApiInstance.dataManager.loadThreads(new DataManager.ThreadViewUpdaterCallback() {
            @Override
            public void onStartWaiting() {
                if (requestThreadCallback !=  null) {
                    requestThreadCallback.onStartWaiting();
                }
            }

            @Override
            public void onPreExecute() {
                if (requestThreadCallback !=  null) {
                    requestThreadCallback.onPreExecute();
                }
            }

            @Override
            public void onSuccess(final List<RcThread> threads) {
                if (requestThreadCallback !=  null) {
                    requestThreadCallback.onSuccess(threads);
                }
                progressSpinner.setVisibility(View.GONE);
                // onDestroy can null mApiInstance while the request is still running; the
                // reschedule is then a no-op because polling is null as well.
                if (mApiInstance == null) {
                    startRefreshThreadTask();
                    return;
                }
                // For an empty result: if navigation has already happened, polling simply
                // continues; otherwise a visible list goes straight into a new chat that has no
                // back button.
                if (threads.size() == 0) {
                    if(disableNavigationToChat) {
                        startRefreshThreadTask();
                        return;
                    }
                    if (isThreadsListVisible()) {
                        openNewThreadWithoutBackButton(true);
                    }
                } else {
                    mApiInstance.dataManager.getThreadsList().clear();
                    // Check if the cached message is a company message. If yes add it to the first index of the threads.
                    if (mApiInstance.dataManager.getSourceInfo().getCompanyMessage().isValidCompanyMessage()) {
                        // A valid company message goes to position 0 of the fetched list, so it is
                        // passed to the adapter too, and every index computed below counts it.
                        threads.add(0, mApiInstance.dataManager.getSourceInfo().getCompanyMessage());
                    }
                    mApiInstance.dataManager.getThreadsList().addAll(threads);
                    indexThreadOpen.clear();
                    // indexOf returns the first equal element, so equal threads share one index.
                    // For example, [closed A, open B with 2 unread, open C] gives unread [1] and
                    // open [1, 2].
                    for (RcThread thread : mApiInstance.dataManager.getThreadsList()) {
                        if (thread.unreadCount > 0) {
                            indexThreadUnread.add(mApiInstance.dataManager.getThreadsList().indexOf(thread));
                        }
                        if (!thread.closed) {
                            indexThreadOpen.add(mApiInstance.dataManager.getThreadsList().indexOf(thread));
                        }
                    }
                    // After the first navigation, loads only refresh the views.
                    if (disableNavigationToChat) {
                        updateCreateThreadButtonVisibility(threads);
                        threadsAdapter.update(threads); // Initiate the first update
                        startRefreshThreadTask();
                        return;
                    }
                    if (isThreadsListVisible()) {
                        // Priority for opening a chat automatically: the first unread thread, then
                        // the only open thread; with neither, the list is just shown. When a chat
                        // opens, the adapter update waits 400 ms.
                        if (indexThreadUnread.size() > 0) {
                            recyclerViewListClicked(indexThreadUnread.get(0), true);
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                updateCreateThreadButtonVisibility(threads);
                                threadsAdapter.update(threads); // Initiate the first update
                            }, 400);
                        } else if (indexThreadOpen.size() == 1) {
                            recyclerViewListClicked(indexThreadOpen.get(0), true);
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                updateCreateThreadButtonVisibility(threads);
                                threadsAdapter.update(threads); // Initiate the first update
                            }, 400);
                        } else {
                            updateCreateThreadButtonVisibility(threads);
                            threadsAdapter.update(threads); // Initiate the first update
                        }
                    } else { // Normal process
                        updateCreateThreadButtonVisibility(threads);
                        threadsAdapter.update(threads); // Initiate first update
                    }
                    // Set after any non-empty load, whether or not a chat was opened.
                    disableNavigationToChat = true;
                }
                // Schedules the next poll after the delayer's delay.
                startRefreshThreadTask();
            }

            @Override
            public void onError(final MitanixConnection.MitanixError mitanixError) {
                if (requestThreadCallback !=  null) {
                    requestThreadCallback.onError(mitanixError);
                }
                // On error the cached list is kept, the button is recalculated from it, and
                // polling continues so a later poll can succeed.
                progressSpinner.setVisibility(View.GONE);
                if (mApiInstance != null) {
                    updateCreateThreadButtonVisibility(mApiInstance.dataManager.getThreadsList());
                }
                startRefreshThreadTask();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dealWithRetainedFragment();
        if (polling == null) {
            // The task reloads only while the list is visible; otherwise it just reschedules
            // itself, which keeps the cycle alive without a request. If the fragment has lost its
            // activity, it unregisters from the singleton first.
            polling = new MitanixTaskDelayer(() -> {
                if (getActivity() == null) {
                    Mitanix.getInstance().unRegisterThread(ThreadsListFragment.this);
                }
                if (isThreadsListVisible()) {
                    loadThreads();
                } else {
                    startRefreshThreadTask();
                }
            });
        }
        // Restores the measured heights; a default of 0 makes refreshCompanyMessageViewHeight
        // measure again.
        if (savedInstanceState != null) {
            chatViewHeight = savedInstanceState.getInt("chatViewHeight", 0);
            chatViewHeightOnPortraitMode = savedInstanceState.getInt("chatViewHeightPortrait", 0);
            chatViewHeightOnLandscapeMode = savedInstanceState.getInt("chatViewHeightLandscape", 0);
        }
    }

    /**
     * True only when this fragment and, if it is nested, its parent are both visible and both have
     * the user-visible hint, so a parent page that is hidden or not yet shown counts as not
     * visible.
     */
    boolean isThreadsListVisible() {
        boolean userVisibleHint;
        boolean isVisible;
        if (getParentFragment() == null) {
            userVisibleHint = getUserVisibleHint();
            isVisible = isVisible();
        } else {
            userVisibleHint = getUserVisibleHint() && getParentFragment().getUserVisibleHint();
            isVisible = isVisible() && getParentFragment().isVisible();
        }
        if (!isVisible) {
            return false;
        }
        return userVisibleHint;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Scroll state is saved only when the last row is not fully visible; at the bottom nothing
        // is stored, and the list reopens at its default position.
        if (threadsLayoutManager != null && threadsAdapter != null && (threadsLayoutManager.findLastCompletelyVisibleItemPosition() != threadsAdapter.getItemCount() - 1)) {
            outState.putParcelable("mitanix_threads_scroll_position", threadsLayoutManager.onSaveInstanceState());
        }
        // The heights are always saved so that onCreate can restore them.
        outState.putInt("chatViewHeight", chatViewHeight);
        outState.putInt("chatViewHeightPortrait", chatViewHeightOnPortraitMode);
        outState.putInt("chatViewHeightLandscape", chatViewHeightOnLandscapeMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tells the host listener the screen is opening; onViewCreated notifies it again, and
        // onDestroy sends the matching onClose.
        Mitanix.MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
        if (mitanixListener != null) {
            mitanixListener.onOpen(Mitanix.getInstance());
        }
        // A retained instance survives configuration changes, so fields such as mApiInstance and
        // the cached heights outlive rotation while the views are rebuilt.
        setRetainInstance(true);
        root = inflater.inflate(R.layout.rc_threads_list_fragment, container, false);
        return root;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromThreadActivity = bundle.getBoolean("fromThreadActivity");
            threadUuidFromNotif = bundle.getString("threadUuidFromNotif");
        }
        // Hides an activity-level toolbar with this id if the host layout has one.
        if (getActivity().findViewById(R.id.rc_custom_toolbar) != null) {
            getActivity().findViewById(R.id.rc_custom_toolbar).setVisibility(View.GONE);
        }
        Mitanix.MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
        if (mitanixListener != null) {
            mitanixListener.onOpen(Mitanix.getInstance());
        }
        createThreadButton = view.findViewById(R.id.create_thread_button);
        progressSpinner = view.findViewById(R.id.progress_spinner);
        threadsLayout = view.findViewById(R.id.threads_layout);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // Pull to refresh first rechecks connectivity; when offline it stops the spinner at once
        // instead of starting a request.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mApiInstance.connection.refreshIsDeviceConnected();
            if (mApiInstance.connection.isDeviceConnected()) {
                loadPullToRefreshData();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        threadsRecyclerView = view.findViewById(R.id.threads_list);
        threadsRecyclerView.setHasFixedSize(true);
        threadsLayoutManager = new LinearLayoutManager(getActivity());
        threadsRecyclerView.setLayoutManager(threadsLayoutManager);
        // Builds the unread and open indexes from threads already cached, so setUserVisibleHint
        // can pick a chat before the first load returns.
        if (mApiInstance.dataManager.getThreadsList().size() > 0) {
            indexThreadUnread = new ArrayList<>();
            for (RcThread thread : mApiInstance.dataManager.getThreadsList()) {
                if (thread.unreadCount > 0) {
                    indexThreadUnread.add(mApiInstance.dataManager.getThreadsList().indexOf(thread));
                }
                if (!thread.closed) {
                    indexThreadOpen.add(mApiInstance.dataManager.getThreadsList().indexOf(thread));
                }
            }
        }
        if (savedInstanceState != null) {
            final Parcelable threadsSavedState;
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // TIRAMISU is for Android 13
                threadsSavedState = savedInstanceState.getParcelable("mitanix_threads_scroll_position", Parcelable.class);
            } else {
                threadsSavedState = savedInstanceState.getParcelable("mitanix_threads_scroll_position");
            }
            if (threadsSavedState != null) {
                threadsLayoutManager.onRestoreInstanceState(threadsSavedState);
            }
        }
        // updateView is the callback that customization changes invoke to repaint the background.
        Runnable update = this::updateView;
        // With an existing customization, a fresh instance is built from the resources, the
        // existing settings are laid over it and copied back, and the update callback is rebound
        // to this view before applying.
        if (mCustomization != null) {
            Customization newCustomization = new Customization(update);
            newCustomization.init(getContext(), getResources());
            newCustomization.setCustomization(mCustomization);
            mCustomization.setCustomization(newCustomization);
            mCustomization.setUpdate(update);
            mCustomization.apply();
        } else {
            mCustomization = new Customization(update);
            mCustomization.init(getContext(), getResources());
        }
        swipeRefreshLayout.setColorSchemeResources(mCustomization.threadsListRefreshControlTintColors);
        // CreateButton customization
        createThreadButton.setBackgroundTintList(ColorStateList.valueOf(mCustomization.createNewThreadBackgroundColor));
        // If the configured image id does not resolve, the SDK's default start drawable is used
        // instead.
        try {
            createThreadButton.setImageResource(mCustomization.createNewThreadImage);
        } catch (Resources.NotFoundException e) {
            createThreadButton.setImageResource(R.drawable.rc_start);
        }
        createThreadButton.setColorFilter(mCustomization.createNewThreadImageColor);
        threadsAdapter = new RcThreadsListAdapter(mApiInstance.dataManager.getThreadsList(), this, mCustomization);
        if (threadUuidFromNotif != null && !threadUuidFromNotif.isEmpty()) {
            // Delay setting the adapter when opened from a notification
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The view can be destroyed during the 400 ms wait, and onDestroyView nulls this
                // field, so the null check skips a late post.
                if (threadsRecyclerView != null) {
                    threadsRecyclerView.setAdapter(threadsAdapter);
                }
            }, 400);
        } else {
            threadsRecyclerView.setAdapter(threadsAdapter);
        }
        // A null item animator turns off row animations; later adapter updates repeat the call.
        threadsRecyclerView.setItemAnimator(null);
        progressSpinner = view.findViewById(R.id.progress_spinner);
        mApiInstance.connection.refreshIsDeviceConnected();
        // The spinner is shown only when the device is online and nothing is cached yet.
        if (mApiInstance.connection.isDeviceConnected() && mApiInstance.dataManager.getThreadsList() != null && mApiInstance.dataManager.getThreadsList().size() == 0) {
            progressSpinner.setVisibility(View.VISIBLE);
        }
        // The button opens a new thread with back navigation, passes the fragment's current
        // visibility hint and marks the chat as created from the button.
        createThreadButton.setOnClickListener(v -> openNewThread(getUserVisibleHint(), true));
    }

    /**
     * Opens a chat for a brand-new thread in the parent container; it does nothing unless the
     * fragment is added and has a view. The first argument becomes the chat's visibility hint, and
     * the second is passed as fromCreateThreadButton.
     */
    private void openNewThread(boolean userVisibleHint, boolean isCreateNewThreadFunctionality) {
        if (isAdded() && getView() != null) {
            disableNavigationToChat = true;
            ViewGroup parent = (ViewGroup) getView().getParent();
            containerResId = parent.getId();
            // A parent without an id cannot be the target of a fragment transaction.
            if (containerResId == -1) {
                return;
            }
            newThread = true;
            // Any earlier chat under the shared tag is removed first, so the tag lookup returns
            // only the newest chat.
            Chat oldChat = (Chat)getActivity().getSupportFragmentManager().findFragmentByTag("mitanix_activity_chat_fragment");
            if (oldChat != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(oldChat).commit();
            }
            Chat chat = Mitanix.getInstance().newChatFragment();
            if (!fromThreadActivity) {
                chat.setThreadsListFragment(this);
            }
            // A random uuid identifies the new thread locally; the cache is cleared for it except
            // the local draft and the welcome message.
            threadUuid = UUID.randomUUID().toString();
            Bundle bundle = new Bundle();
            // UUID.randomUUID().toString() is never null or empty, so the key is always set.
            if (threadUuid != null && threadUuid.length() > 0) {
                bundle.putString("threadUuid", threadUuid);
            }
            mApiInstance.dataManager.invalidateCacheFileExceptLocalDraftAndWelcomeMessage(threadUuid);
            chat.setToolbarVisibility(toolbarVisibility);
            Mitanix.getInstance().setThreadUuid(threadUuid);
            bundle.putBoolean("isNewThread", true);
            bundle.putInt("localUnreadCount", 0);
            // The global unread total is a sum, so threads with 2, 0 and 3 unread give 5; the new
            // chat itself starts at 0.
            int globalUnread = 0;
            for (RcThread thread : mApiInstance.dataManager.getThreadsList()) {
                globalUnread += thread.unreadCount;
            }
            bundle.putInt("globalUnreadCount", globalUnread);
            bundle.putBoolean("backDisabled", false);
            bundle.putBoolean("fromThreadActivity", fromThreadActivity);
            bundle.putBoolean("fromCreateThreadButton", isCreateNewThreadFunctionality);
            // The title is looked up by resource name at runtime; 0 means the host app defines no
            // such string, and then the chat gets no title argument.
            int displayTitleResId = getResources().getIdentifier("mitanix_toolbar_title", "string", getActivity().getPackageName());
            if (displayTitleResId != 0) {
                bundle.putString("title", getString(displayTitleResId));
            }
            chat.setArguments(bundle);
            chat.setUserVisibleHint(userVisibleHint);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerResId, chat, "mitanix_activity_chat_fragment");
            transaction.commit();
            // After the commit, this fragment's customization is copied into the chat's own.
            initChatCustomization(chat);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the company message height for the current orientation on every resume.
        final Configuration orientation = getResources().getConfiguration();
        refreshCompanyMessageViewHeight(orientation.orientation);
        if (getActivity() != null) {
            Mitanix.getInstance().startConnectionStateReceiver(getActivity().getApplicationContext());
        }
        // Registration is undone in onPause, onHiddenChanged, setUserVisibleHint, onDestroyView
        // and onDetach.
        Mitanix.getInstance().registerThread(this);
        // Loads at once only when the delayer allows a future task; the extra callback opens the
        // thread named by the notification as soon as it appears in the result.
        if (polling.isFutureTaskAllowed()) {
            loadThreads(new DataManager.ThreadViewUpdaterCallback() {
                @Override
                public void onStartWaiting() {
                }

                @Override
                public void onPreExecute() {
                }

                @Override
                public void onSuccess(List<RcThread> threads) {
                    if (threadUuidFromNotif != null) {
                        // If the thread is not in this result, the uuid is kept, so a later resume
                        // tries again.
                        RcThread thread = mApiInstance.dataManager.getThreadByUuid(threadUuidFromNotif, threads);
                        if (thread != null) {
                            openChatFromThread(thread,true);
                            threadUuidFromNotif = null;
                        }
                    }
                }

                @Override
                public void onError(final MitanixConnection.MitanixError mitanixError) {
                }
            });
        }
        restoreTreadsListState();
    }

    private void restoreTreadsListState() {
        if (threadsListState != null) {
            threadsLayoutManager.onRestoreInstanceState(threadsListState);
            threadsListState = null;
        }
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            Mitanix.getInstance().stopConnectionStateReceiver(getActivity().getApplicationContext());
        }
        // Polling stops and the scroll state is captured before leaving, and forceSaveData writes
        // the cached data before the fragment loses the foreground.
        stopRefreshThreadTask();
        Mitanix.getInstance().unRegisterThread(this);
        threadsListState = threadsLayoutManager.onSaveInstanceState();
        mApiInstance.dataManager.forceSaveData();
        super.onPause();
    }

    @Override
    public void onDestroy(){
        // Sends onClose and decrements refCount, then nulls mApiInstance and polling so that
        // loadThreads returns early and starting or stopping polling does nothing.
        Mitanix.MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
        if (mitanixListener != null) {
            mitanixListener.onClose(Mitanix.getInstance());
        }
        unRegisterFromMitanix();
        threadUuidFromNotif = null;
        mApiInstance = null;
        polling = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (Mitanix.getInstance() != null) {
            Mitanix.getInstance().unRegisterThread(this);
        }
        // Detaching the adapter lets the RecyclerView drop its row views; nulling the field makes
        // delayed posts that check it skip their work.
        threadsRecyclerView.setAdapter(null);
        threadsRecyclerView = null;
        mitanixChat = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible, it registers and picks a chat: with no threads, a new
        // chat without back; otherwise the first unread thread, else the only open thread, else a
        // new thread with back when none is open. With two or more open threads and none unread,
        // the list stays.
        if (isVisibleToUser) {
            // restart threads activity polling when user is visible
            Mitanix.getInstance().registerThread(this);
            if (Mitanix.getInstance().mMitanixInternal.dataManager.getThreadsList().size() == 0) {
                openNewThreadWithoutBackButton(true);
            } else {
                if (indexThreadUnread.size() > 0) {
                    recyclerViewListClicked(indexThreadUnread.get(0), true);
                } else if (indexThreadOpen.size() == 1) {
                    recyclerViewListClicked(indexThreadOpen.get(0), true);
                } else if (indexThreadOpen.size() == 0) {
                    openNewThread(true, false);
                }
            }
        } else {
            // stop polling if user threads activity is not visible
            Mitanix.getInstance().unRegisterThread(this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Polling registration follows show and hide, so a hidden list does not poll.
        if (hidden) {
            Mitanix.getInstance().unRegisterThread(this);
        } else {
            Mitanix.getInstance().registerThread(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Mitanix.getInstance().unRegisterThread(this);
    }

    private void startRefreshThreadTask() {
        // Both start and stop check for null because onDestroy nulls polling.
        if (polling != null) {
            polling.startDelayedTask();
        }
    }

    private void stopRefreshThreadTask() {
        if (polling != null) {
            polling.stopDelayedTask();
        }
    }

    private void registerToMitanix() {
        ThreadsListFragment.refCount.incrementAndGet();
    }

    private void unRegisterFromMitanix() {
        ThreadsListFragment.refCount.decrementAndGet();
    }

    /**
     * Opens a new-thread chat whose back navigation is disabled. If a chat with the tag already
     * exists, or the parent has no id, it keeps what is there and returns. It clears
     * selectedRowIndex so that refreshListThreads treats the chat as a new thread rather than a
     * row.
     */
    public void openNewThreadWithoutBackButton(boolean userVisibleHint) {
        if (isAdded() && getView() != null) {
            disableNavigationToChat = true;
            newThread = true;
            selectedRowIndex = -1;
            // if fragment is already at chat stay and do nothing
            mitanixChat = (Chat) getActivity().getSupportFragmentManager().findFragmentByTag("mitanix_activity_chat_fragment");
            ViewGroup parent = (ViewGroup) getView().getParent();
            containerResId = parent.getId();
            if (mitanixChat != null || containerResId == -1) {
                return;
            }
            // Cleaning chat file to store new data
            threadUuid = UUID.randomUUID().toString();
            mApiInstance.dataManager.invalidateCacheFileExceptLocalDraftAndWelcomeMessage(threadUuid);
            mitanixChat = Mitanix.getInstance().newChatFragment();
            Mitanix.getInstance().setThreadUuid(threadUuid);
            Bundle bundle = new Bundle();
            int globalUnread = 0;
            for (RcThread thread : mApiInstance.dataManager.getThreadsList()) {
                globalUnread += thread.unreadCount;
            }
            bundle.putInt("localUnreadCount", 0);
            bundle.putInt("globalUnreadCount", globalUnread);
            bundle.putBoolean("backDisabled", true);
            bundle.putString("threadUuid", threadUuid);
            bundle.putBoolean("isNewThread", true);
            bundle.putBoolean("fromThreadActivity", fromThreadActivity);
            int displayTitleResId = getResources().getIdentifier("mitanix_toolbar_title", "string", getActivity().getPackageName());
            if (displayTitleResId != 0) {
                bundle.putString("title", getString(displayTitleResId));
            }
            mitanixChat.setArguments(bundle);
            // A null toolbarVisibility means the chat shows its toolbar.
            if (toolbarVisibility == null) {
                mitanixChat.setToolbarVisibility(true);
            } else {
                mitanixChat.setToolbarVisibility(toolbarVisibility);
            }
            // Marks the chat as a thread that was started automatically rather than by the user.
            mitanixChat.setAutomaticNewThread(true);
            mitanixChat.setToolbarVisibility(false);
            mitanixChat.setUserVisibleHint(userVisibleHint);
            if (!fromThreadActivity) {
                mitanixChat.setThreadsListFragment(this);
            }
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerResId, mitanixChat, "mitanix_activity_chat_fragment");
            transaction.commit();
            // The action bar title is hidden only when the host defines this bool resource as
            // false and an action bar exists; otherwise it is shown whenever there is an action
            // bar.
            int displayTitleBoolResId = getResources().getIdentifier("mitanix_toolbar_display_title", "bool", getActivity().getPackageName());
            if (displayTitleBoolResId != 0 && !getResources().getBoolean(displayTitleBoolResId) && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                }
            }
            initChatCustomization(mitanixChat);
        }
    }

    @Override
    public void recyclerViewListClicked(int clickedIndex, boolean userVisibleHint) {
        if (isAdded() && getView() != null) {
            // The row position indexes the shared threads list directly, so adapter rows must line
            // up with it, including a company message at position 0.
            RcThread thread = mApiInstance.dataManager.getThreadsList().get(clickedIndex);
            openChatFromThread(thread, userVisibleHint);
        }
    }

    /**
     * Opens the chat of an existing thread, replacing any chat under the shared tag; it does
     * nothing unless the fragment is added and has a view.
     */
    public void openChatFromThread(RcThread thread, boolean userVisibleHint) {
        if (isAdded() && getView() != null) {
            disableNavigationToChat = true;
            // From the thread activity the chat goes into R.id.thread_container; otherwise it goes
            // into this fragment's parent container.
            if (fromThreadActivity) {
                containerResId = R.id.thread_container;
            } else {
                ViewGroup parent = (ViewGroup) getView().getParent();
                containerResId = parent.getId();
            }
            if (containerResId == -1) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false); // Stop refreshing animation when the chat is opened.
            newThread = false;
            // indexOf gives -1 when the thread is not in the cached list, and then
            // refreshListThreads updates no row.
            selectedRowIndex = mApiInstance.dataManager.getThreadsList().indexOf(thread);
            threadUuid = thread.uuid;
            // The cache is cleared only when switching threads: reopening the same uuid keeps its
            // cached messages, while a first or different thread clears all but the local draft
            // and the source info.
            if (cachedThreadUuid == null || !cachedThreadUuid.equals(threadUuid)) {
                mApiInstance.dataManager.invalidateCacheFileExceptLocalDraftAndSourceInfo();
                cachedThreadUuid = threadUuid;
            }
            Chat oldChat = (Chat)getActivity().getSupportFragmentManager().findFragmentByTag("mitanix_activity_chat_fragment");
            if (oldChat != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(oldChat).commit();
            }
            Chat chat = Mitanix.getInstance().newChatFragment();
            if (!fromThreadActivity) {
                chat.setThreadsListFragment(this);
            }
            Mitanix.getInstance().setThreadUuid(threadUuid);
            Bundle bundle = new Bundle();
            int globalUnread = 0;
            for (RcThread threadunread : mApiInstance.dataManager.getThreadsList()) {
                globalUnread += threadunread.unreadCount;
            }
            bundle.putInt("globalUnreadCount", globalUnread);
            // localUnreadCount is this thread's own count, and globalUnreadCount is the sum over
            // all threads.
            bundle.putInt("localUnreadCount", thread.unreadCount);
            bundle.putBoolean("backDisabled", false);
            // Titled with the agent's name; when there is none, a waiting-for-agent string is
            // used.
            bundle.putString("title", (thread.userName != null && thread.userName.length() > 0) ? thread.userName : this.getActivity().getString(R.string.rc_waiting_for_agent));
            bundle.putBoolean("threadClosed", thread.closed);
            bundle.putBoolean("fromThreadActivity", fromThreadActivity);
            if (threadUuid != null && threadUuid.length() > 0) {
                bundle.putString("threadUuid", threadUuid);
            }
            chat.setArguments(bundle);
            chat.setUserVisibleHint(userVisibleHint);
            if (toolbarVisibility == null) {
                chat.setToolbarVisibility(true);
            } else {
                chat.setToolbarVisibility(toolbarVisibility);
            }
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerResId, chat, "mitanix_activity_chat_fragment");
            transaction.commit();
            initChatCustomization(chat);
        }
    }

    /**
     * Copies this fragment's customization settings into the chat's own Customization object.
     */
    private void initChatCustomization(Chat chat) {
        chat.getCustomization().setCustomization(getCustomization());
    }

    /**
     * Folds the last message of the open chat into the list: a new thread becomes a row at the
     * top, and otherwise the selected row is updated. The Boolean argument is unboxed, so it must
     * not be null.
     */
    public void refreshListThreads(Boolean isNewThread) {
        if (mApiInstance.dataManager.getMessagesList().size() == 0) return;
        progressSpinner.setVisibility(View.GONE);
        Message lastMessage = mApiInstance.dataManager.getMessagesList().get(mApiInstance.dataManager.getMessagesList().size() - 1);
        String userName = mApiInstance.dataManager.getLastAgentName(threadUuid);
        // Welcome messages and video-call requests leave the list unchanged.
        boolean isWelcomeMessage = lastMessage.equals(mApiInstance.dataManager.getMessages().getWelcomeMessage());
        boolean isVideoCallMessage = lastMessage.isVideoCallRequestMessage();
        if (lastMessage != null && isVideoCallMessage) return;
        if (lastMessage != null && !isWelcomeMessage && threadsAdapter != null) {
            // Preview text is chosen in order: the message text, then a fixed preview string for a
            // location, then the first attachment's preview icon, then an empty string.
            String text = (lastMessage.text != null && lastMessage.text.length() > 0) ? lastMessage.text : lastMessage.hasLocation() ? "\ud83d\udccd" : lastMessage.hasAttachments() ? ((Attachment) lastMessage.attachments.getList().get(0)).getAttachmentsPreviewIcon() : "";
            if (isNewThread) {
                // The new row starts with 0 unread, is inserted at position 0, and the list
                // scrolls to the top to show it.
                RcThread thread = new RcThread(lastMessage.threadUuid, lastMessage.sender, text, lastMessage.date, userName, 0);
                mApiInstance.dataManager.getThreadsList().add(0, thread);
                threadsAdapter.notifyItemInserted(0);
                threadsRecyclerView.setItemAnimator(null);
                threadsLayoutManager.scrollToPosition(0);
            } else if (selectedRowIndex != -1) {
                // The row stays in its place, and its unread count is reset because the user has
                // just seen the chat.
                RcThread aRowToUpdate = mApiInstance.dataManager.getThreadsList().get(selectedRowIndex);
                aRowToUpdate.unreadCount = 0;
                aRowToUpdate.sender = lastMessage.sender;
                aRowToUpdate.date = lastMessage.date;
                aRowToUpdate.userName = userName;
                aRowToUpdate.text = text;
                mApiInstance.dataManager.getThreadsList().set(selectedRowIndex, aRowToUpdate);
                threadsAdapter.notifyItemChanged(selectedRowIndex);
                threadsRecyclerView.setItemAnimator(null);
                selectedRowIndex = -1;
            }
            if (mApiInstance.dataManager.getThreadsList().size() == 1) {
                // The cache UUID is updated here and determines whether to remove the cached messages or not when a chat is opened again.
                cachedThreadUuid = lastMessage.threadUuid;
            }
            // loadThreads runs asynchronously; the indexes below are computed from the current
            // list at once, so the button reflects the updated list before the fetch returns.
            loadThreads();
            if (!mApiInstance.dataManager.getThreadsList().isEmpty()) {
                indexThreadOpen.clear();
                for (RcThread thread : mApiInstance.dataManager.getThreadsList()) {
                    if (thread.unreadCount > 0) {
                        indexThreadUnread.add(mApiInstance.dataManager.getThreadsList().indexOf(thread));
                    }
                    if (!thread.closed) {
                        indexThreadOpen.add(mApiInstance.dataManager.getThreadsList().indexOf(thread));
                    }
                }
            }
            updateCreateThreadButtonVisibility(mApiInstance.dataManager.getThreadsList());
        }
    }

    void updateView() {
        // A value of -2 leaves the background unchanged; any other value is applied.
        if (mCustomization.threadsListBackgroundColor != -2) {
            threadsLayout.setBackgroundColor(mCustomization.threadsListBackgroundColor);
        }
    }

    public void setToolbarVisibility(Boolean isVisible) {
        toolbarVisibility = isVisible;
    }

    private void loadPullToRefreshData() {
        swipeRefreshLayout.setRefreshing(true);
        loadThreads(new DataManager.ThreadViewUpdaterCallback() {
            @Override
            public void onStartWaiting() {
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(List<RcThread> threads) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(final MitanixConnection.MitanixError mitanixError) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public boolean isNewThread() {
        return newThread;
    }

    public void setThreadUuid(String threadUuid) {
        this.threadUuid = threadUuid;
    }

    private void updateCreateThreadButtonVisibility(List<RcThread> threads) {
        // The change runs on the UI thread because data-manager callbacks call this method. An
        // empty list hides the button; otherwise it is shown while fewer threads are open than the
        // maximum, so with a maximum of 3, two open threads show it and three hide it.
        if (createThreadButton != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (threads.isEmpty()) {
                    createThreadButton.setVisibility(View.GONE);
                    return;
                }
                createThreadButton.setVisibility(indexThreadOpen.size() < mApiInstance.connection.getMaxParallelOpenThreads() ? View.VISIBLE : View.GONE);
            });
        }
    }

    /**
     * Sets the company message row height in one of two ways. In the thread-activity case it is a
     * fraction of the usable screen height. Otherwise it is a fraction of this fragment's root
     * height, cached per orientation.
     */
    private void refreshCompanyMessageViewHeight(int orientation) {
        int screenHeight = DMXUtils.getScreenHeight(getActivity());
        int statusBarHeight = DMXUtils.getStatusBarHeight(getActivity());
        int bottomNavigationBarHeight = DMXUtils.getNavigationBarHeight(getActivity(), false);
        // && binds tighter than ||, so this is true either when threads are enabled and the list
        // came from the thread activity, or when threads are disabled and a thread fragment with
        // that tag exists.
        if (Mitanix.getInstance().isThreadsEnabled() && fromThreadActivity || !Mitanix.getInstance().isThreadsEnabled() && getActivity().getSupportFragmentManager().findFragmentByTag("mitanix_activity_thread_fragment") != null) {
            // Company message size for Threads Activity View
            chatViewHeight = (screenHeight - statusBarHeight - bottomNavigationBarHeight) / (orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 3);
            // With a 2400 px screen, a 100 px status bar and a 140 px navigation bar, 2160 is
            // divided by 3 to give 720 in portrait, or by 2 to give 1080 in landscape, using
            // integer division.
            threadsAdapter.setCompanyMessageViewHeight(chatViewHeight);
            threadsRecyclerView.setItemAnimator(null);
        } else {
            // Company message size computed from the fragment's own root view
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // A cached height is reused at once; otherwise root.post waits for layout so
                // getMeasuredHeight is no longer 0, and a 1600 px root gives 800 in landscape.
                if (chatViewHeightOnLandscapeMode != 0) {
                    chatViewHeight = chatViewHeightOnLandscapeMode;
                    threadsAdapter.setCompanyMessageViewHeight(chatViewHeightOnLandscapeMode);
                    threadsRecyclerView.setItemAnimator(null);
                } else {
                    root.post(() -> {
                        int height = root.getMeasuredHeight() / 2;
                        chatViewHeightOnLandscapeMode = height;
                        chatViewHeight = height;
                        threadsAdapter.setCompanyMessageViewHeight(height);
                        threadsRecyclerView.setItemAnimator(null);
                    });
                }
            } else {
                // In portrait the root height is divided by 3, so a 1800 px root gives and caches
                // 600.
                if (chatViewHeightOnPortraitMode != 0) {
                    chatViewHeight = chatViewHeightOnPortraitMode;
                    threadsAdapter.setCompanyMessageViewHeight(chatViewHeightOnPortraitMode);
                    threadsRecyclerView.setItemAnimator(null);
                } else {
                    root.post(() -> {
                        int height = root.getMeasuredHeight() / 3;
                        chatViewHeightOnPortraitMode = height;
                        chatViewHeight = height;
                        threadsAdapter.setCompanyMessageViewHeight(height);
                        threadsRecyclerView.setItemAnimator(null);
                    });
                }
            }
        }
    }

    /**
     * Entry point for orientation changes; it resizes the company message row the same way
     * onResume does.
     */
    public void onRotate(int orientation) {
        refreshCompanyMessageViewHeight(orientation);
    }
}
