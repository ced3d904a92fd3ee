/*
 * Full-screen host for the chat fragment. onCreate first gets the Mitanix instance through
 * dealWithRetainedFragment, which may make the activity leave instead. Only then is the chat
 * fragment found or created, its customization applied and the toolbar set up from optional intent
 * extras and host resources. Back presses go to the fragment first, and the static counter tracks
 * how many instances are alive.
 */
package com.mitanix.dimelosdk.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.fragment.app.FragmentManager;

import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.helpers.RetainedFragment;
import com.mitanix.dimelosdk.utilities.DMXJWT;
import com.mitanix.dimelosdk.utilities.DMXUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Activity that hosts the chat fragment (threads disabled) and takes the Mitanix setup from its
 * intent extras.
 */
public class ChatActivity extends AppCompatActivity {

    /**
     * Counts live instances of this activity: up in onCreate, down in onDestroy.
     */
    public static final AtomicInteger refCount = new AtomicInteger(0);

    private Chat chat;
    private Toolbar toolbar;
    private Mitanix mApiInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted before any early return, so the decrement in onDestroy keeps the count balanced
        // even when the activity leaves at once.
        refCount.incrementAndGet();
        setContentView(R.layout.mitanix_full_screen_chat);

        if (!dealWithRetainedFragment()) {
            // The activity is already leaving here. chat stays null, which onBackPressed
            // tolerates.
            return;
        }

        // After a configuration change the fragment manager restores the fragment under this tag,
        // so a new one is added only when none exists.
        chat = (Chat) getSupportFragmentManager().findFragmentByTag("mitanix_activity_chat_fragment");
        if (chat == null) {
            chat = mApiInstance.newChatFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chat_activity_container, chat, "mitanix_activity_chat_fragment")
                    .commit();
        }

        toolbar = findViewById(R.id.toolbar);
        RcFragment.Customization customization = chat.getCustomization();
        // The customization is first initialized from resources, then adjusted by Mitanix. Only
        // after that are its title color read and apply called, so the adjusted values are the
        // ones used.
        customization.init(getApplicationContext(), getResources());
        Mitanix.getInstance().setupActivityAppearance(customization);
        toolbar.setTitleTextColor(customization.navigationBarTitleColor);
        customization.apply();

        // The toolbar is hidden only when addActionBar is present and false; a missing extra keeps
        // the action bar.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("addActionBar") && !getIntent().getExtras().getBoolean("addActionBar")) {
            toolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(toolbar);
            DMXUtils.customizeToolbarExceptTitle(this, toolbar);
            // The host may define mitanix_toolbar_display_title as a bool resource. getIdentifier
            // returns 0 when it is absent, and the title then shows.
            int displayTitle = getResources().getIdentifier("mitanix_toolbar_display_title", "bool", getPackageName());
            boolean showTitle = displayTitle == 0 || getResources().getBoolean(displayTitle);
            getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
            // The custom title string is used only when the host defines mitanix_toolbar_title and
            // titles are shown.
            int title = getResources().getIdentifier("mitanix_toolbar_title", "string", getPackageName());
            if (showTitle && title != 0) {
                getSupportActionBar().setTitle(getString(title));
            }
            // The up arrow appears only when the manifest names a parent activity.
            if (NavUtils.getParentActivityName(this) != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Keeps the Mitanix instance in a retained fragment and fills it from the intent extras; false when the
     * activity leaves instead.
     */
    private boolean dealWithRetainedFragment() {
        String jwt = getIntent().getStringExtra("mitanix_jwt");
        if (jwt != null && !DMXJWT.isNotExpired(jwt)) {
            DimeLog.d("Error", "Expired signature");
        }
        // Leave when the JWT is not valid and the API secret is empty, as the threads list does
        String apiSecret = getIntent().getStringExtra("mitanix_api_secret");
        if (!DMXJWT.isNotExpired(jwt) && apiSecret != null && apiSecret.isEmpty()) {
            // With no parent declared the activity simply goes back; otherwise it navigates up to
            // the parent in the same task.
            if (NavUtils.getParentActivityName(this) == null) {
                onBackPressed();
            } else {
                NavUtils.navigateUpFromSameTask(this);
            }
            return false;
        }

        FragmentManager fm = getSupportFragmentManager();
        // The retained fragment outlives configuration changes, so the Mitanix instance stored in
        // it survives a rotation instead of being fetched again.
        RetainedFragment retainedFragment = (RetainedFragment) fm.findFragmentByTag("mitanix_chat_activity_retained_fragment");
        if (retainedFragment == null) {
            retainedFragment = new RetainedFragment();
            fm.beginTransaction().add(retainedFragment, "mitanix_chat_activity_retained_fragment").commit();
        }
        if (retainedFragment.getData() == null) {
            retainedFragment.setData(Mitanix.getInstancePrivate(this));
        }
        mApiInstance = (Mitanix) retainedFragment.getData();

        // Parameters are applied only when both extras were passed and there is a JWT or a
        // non-empty secret. Otherwise the instance keeps its current setup.
        if (getIntent().hasExtra("mitanix_jwt") && getIntent().hasExtra("mitanix_api_secret") && (jwt != null || (apiSecret != null && !apiSecret.isEmpty()))) {
            mApiInstance.fillMitanixWithParameters(getIntent().getStringExtra("mitanix_device_token"),
                    getIntent().getStringExtra("mitanix_api_key"), getIntent().getBooleanExtra("mitanix_debug", false),
                    apiSecret, getIntent().getStringExtra("mitanix_domain_name"),
                    getIntent().getStringExtra("mitanix_host_name"), getIntent().getStringExtra("mitanix_messageContext_info"),
                    getIntent().getStringExtra("mitanix_authentication_info"), getIntent().getStringExtra("mitanix_user_identifier"),
                    getIntent().getStringExtra("mitanix_user_name"), jwt, null, false);
        }
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // A true result from the fragment means it consumed the press, and the activity stays.
        if (chat != null && chat.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        refCount.decrementAndGet();
        chat = null;
        super.onDestroy();
    }
}
