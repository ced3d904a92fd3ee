package com.mitanix.dimelosdk.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.helpers.RetainedFragment;
import com.mitanix.dimelosdk.utilities.DMXJWT;
import com.mitanix.dimelosdk.utilities.DMXUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Activity that hosts the threads list fragment and takes the Mitanix setup from its intent extras.
 */
public class ThreadsListActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Counts live instances of this activity across the process: it goes up in onCreate and down
     * in onDestroy.
     */
    public static final AtomicInteger refCount = new AtomicInteger(0);

    private ThreadsListFragment threadsListFragment;
    private Toolbar toolbar;
    private Mitanix mApiInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Counted before any early exit in dealWithRetainedFragment, so that onDestroy always
        // balances the count.
        registerToMitanix();

        setContentView(R.layout.rc_threads_activity);

        // We use this fragment to retain our references across configuration changes
        dealWithRetainedFragment();

        threadsListFragment = (ThreadsListFragment) getSupportFragmentManager()
                .findFragmentByTag("mitanix_activity_thread_fragment");

        // Null only the first time. After recreation the FragmentManager restores the fragment,
        // and adding a new one would duplicate it.
        if (threadsListFragment == null) {
            threadsListFragment = mApiInstance.newThreadsListFragment();
            threadsListFragment.setToolbarVisibility(false);
            Bundle args = new Bundle();

            if (getIntent().getExtras() != null && getIntent().hasExtra("threadUuidFromNotif")) {
                args.putString("threadUuidFromNotif", getIntent().getStringExtra("threadUuidFromNotif"));
                threadsListFragment.setThreadUuid(getIntent().getStringExtra("threadUuidFromNotif"));
            }

            args.putBoolean("fromThreadActivity", true);
            threadsListFragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.thread_container, threadsListFragment, "mitanix_activity_thread_fragment");
            transaction.commit();
        }

        toolbar = findViewById(R.id.toolbar);

        // Needs both threadsListFragment and toolbar, so it must come after both are set.
        initCustomization();

        // Only an explicit false hides the toolbar. A missing extra keeps the default action bar.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("addActionBar") && !getIntent().getExtras().getBoolean("addActionBar")) {
            // Don't show default toolbar and simply use the user's one
            toolbar.setVisibility(View.GONE);
        } else {
            // Set a Toolbar to replace the ActionBar.
            setSupportActionBar(toolbar);

            customizeToolbar(toolbar);
        }
    }

    private void customizeToolbar(Toolbar toolbar) {
        DMXUtils.customizeToolbarExceptTitle(this,toolbar);

        int identifierBoolean = getResources().getIdentifier("mitanix_toolbar_display_title", "bool", getPackageName());
        // An identifier of 0 means the app defines no such boolean resource, so the title is shown
        // by default.
        if(identifierBoolean == 0 || getResources().getBoolean(identifierBoolean)) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            int identifier = getResources().getIdentifier("rc_threads_title", "string", getPackageName());
            if (identifier != 0) {
                getSupportActionBar().setTitle(getString(identifier));

                //If a typeface for the navigation bar title is set through the RcFragment Customization class, use it
                if (threadsListFragment.getCustomization() != null && threadsListFragment.getCustomization().navigationBarTitleFont != null) {
                    //Force typeface
                    ((AppCompatTextView) toolbar.getChildAt(1)).setTypeface(threadsListFragment.getCustomization().navigationBarTitleFont);
                }
            }
        }
        else {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void initCustomization(){
        final RcFragment.Customization customization = threadsListFragment.getCustomization();
        customization.init(getApplicationContext(), getResources());
        Mitanix.getInstance().setupActivityAppearance(customization);
        toolbar.setTitleTextColor(customization.navigationBarTitleColor);
        customization.apply();
    }

    @Override
    protected void onDestroy() {
        unRegisterFromMitanix();
        threadsListFragment = null;
        super.onDestroy();
    }

    private void registerToMitanix() {
        refCount.incrementAndGet();
    }

    private void unRegisterFromMitanix() {
        refCount.decrementAndGet();
    }

    @Override
    public void onBackPressed() {
        // The chat fragment is looked up by tag after an id check. It must be added with the tag
        // "mitanix_activity_chat_fragment", or chat is null.
        if (getSupportFragmentManager().findFragmentById(R.id.thread_container) instanceof Chat) {
            Chat chat = (Chat) getSupportFragmentManager().findFragmentByTag("mitanix_activity_chat_fragment");
            // A true return means the chat consumed the back press, so the activity stays open.
            if (chat.onBackPressed()) {
                if (chat.footerIsHidden()) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Keeps the Mitanix instance in a retained fragment and fills it from the intent extras.
     */
    private void dealWithRetainedFragment() {

        // Log an expired JWT
        if (getIntent().getStringExtra("mitanix_jwt") != null && !DMXJWT.isNotExpired(getIntent().getStringExtra("mitanix_jwt"))) {
            // Only logs here. The expired token is still passed on in the fill step below.
            DimeLog.d("Error", "Expired signature");
        }

        // Leave when the JWT is not valid and the API secret is empty
        if (!DMXJWT.isNotExpired(getIntent().getStringExtra("mitanix_jwt")) && getIntent().getStringExtra("mitanix_api_secret") != null && getIntent().getStringExtra("mitanix_api_secret").isEmpty()) {
            if (NavUtils.getParentActivityName(this) == null) {
                // If no parent, simply close
                onBackPressed();
            } else {
                NavUtils.navigateUpFromSameTask(this);
            }
        }

        // We use this fragment to retain our api instance across configuration changes
        FragmentManager fm = getSupportFragmentManager();
        RetainedFragment retainedFragment =
                (RetainedFragment) fm.findFragmentByTag("mitanix_chat_activity_retained_fragment");

        // If the Fragment is non-null, then it is currently being
        // retained
        if (retainedFragment == null) {
            retainedFragment = new RetainedFragment();
            // Plain commit, unlike the one in the attachment provider. It throws if it runs after
            // the state is saved.
            fm.beginTransaction().add(retainedFragment, "mitanix_chat_activity_retained_fragment").commit();
        }

        if (retainedFragment.getData() == null) {
            // Here we keep a reference to Mitanix singleton (global)
            retainedFragment.setData(Mitanix.getInstancePrivate(this));
        }
        mApiInstance = (Mitanix) retainedFragment.getData();

        // Fill the instance from the intent extras when a JWT or a non-empty API secret is given
        if (getIntent().hasExtra("mitanix_jwt") && getIntent().hasExtra("mitanix_api_secret") && (getIntent().getStringExtra("mitanix_jwt") != null || (getIntent().getStringExtra("mitanix_api_secret") != null && !getIntent().getStringExtra("mitanix_api_secret").isEmpty()))) {

            mApiInstance.fillMitanixWithParameters(getIntent().getStringExtra("mitanix_device_token"),
                    getIntent().getStringExtra("mitanix_api_key"), getIntent().getBooleanExtra("mitanix_debug", false),
                    getIntent().getStringExtra("mitanix_api_secret"), getIntent().getStringExtra("mitanix_domain_name"),
                    getIntent().getStringExtra("mitanix_host_name"), getIntent().getStringExtra("mitanix_messageContext_info"),
                    getIntent().getStringExtra("mitanix_authentication_info"), getIntent().getStringExtra("mitanix_user_identifier"),
                    getIntent().getStringExtra("mitanix_user_name"), getIntent().getStringExtra("mitanix_jwt"),
                    getIntent().hasExtra("rc_threadUuid") ? getIntent().getStringExtra("rc_threadUuid") : null,
                    getIntent().getBooleanExtra("rc_threadEnabled", false));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (threadsListFragment != null) {
            // Runs only when the manifest lets this activity handle configuration changes itself.
            // Otherwise the activity is recreated and this method is not called.
            threadsListFragment.onRotate(newConfig.orientation);
        }
    }
}
