/*
 * Full-screen viewer for one attachment image. onCreate reads the data URL, file name, toolbar
 * colors and font from the intent extras and styles the toolbar. It then asks the shared Mitanix
 * data manager for the image and shows it when the callback succeeds. The share item downloads the
 * file through ShareDocTask, which calls back onCompleted with a local Uri that is then offered to
 * other apps. onCreateOptionsMenu reuses the tint color read in onCreate.
 */
package com.mitanix.dimelosdk.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.FileCallable;
import com.mitanix.dimelosdk.helpers.Image.ImageData;
import com.mitanix.dimelosdk.main.MitanixConnection.MitanixError;
import com.mitanix.dimelosdk.utilities.MitanixBinder;
import com.mitanix.dimelosdk.utilities.ShareDocTask;

/**
 * Shows an image attachment full screen, with a share button.
 */
public class AttachmentActivity extends AppCompatActivity implements FileCallable {
    private String mDataURL;
    private String mFileName;
    private int mItemTintColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mitanix_attachment_activity);
        // Missing extras are replaced by an empty Bundle, so the getters return null or their
        // defaults instead of failing.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        mDataURL = extras.getString("dataURL");
        mFileName = extras.getString("fileName");
        mItemTintColor = extras.getInt(Chat.NAVIGATION_BAR_ITEM_TINT_COLOR, getColor(R.color.mitanix_navigation_bar_item_tint_color));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mFileName);
        toolbar.setTitleTextColor(extras.getInt(Chat.NAVIGATION_BAR_TITLE_COLOR, getColor(R.color.mitanix_navigation_bar_title_color)));
        if (toolbar.getNavigationIcon() != null) {
            // mutate gives this toolbar its own copy of the icon, so tinting it does not recolor
            // the same drawable elsewhere.
            DrawableCompat.setTint(toolbar.getNavigationIcon().mutate(), mItemTintColor);
        }
        IBinder binder = extras.getBinder(Chat.NAVIGATION_BAR_TITLE_FONT);
        // A typeface travels in the Bundle inside a MitanixBinder. Any other binder, or none,
        // leaves the title font unchanged.
        Typeface font = binder instanceof MitanixBinder ? ((MitanixBinder) binder).getTypeface() : null;
        // The title is shown by one of the toolbar's text children, so every AppCompatTextView
        // child gets the font. With no font the loop never runs.
        for (int i = 0; font != null && i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof AppCompatTextView) {
                ((AppCompatTextView) toolbar.getChildAt(i)).setTypeface(font);
            }
        }

        final AppCompatImageView imageView = findViewById(R.id.image_view);
        final View progress = findViewById(R.id.progress_bar);
        // Without a URL or a Mitanix instance there is nothing to load, and the progress bar stays
        // hidden.
        if (mDataURL == null || !Mitanix.isInstantiated()) {
            return;
        }
        progress.setVisibility(View.VISIBLE);
        Mitanix.getInstance().mMitanixInternal.dataManager.getAttachmentData(mDataURL, new DataManager.AttachmentViewUpdaterCallback() {
            @Override
            public void onTaskStartWaiting() {
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(ImageData results, boolean cached) {
                progress.setVisibility(View.GONE);
                imageView.setImageBitmap(results.bitmap);
            }

            @Override
            public void onError(MitanixError mitanixError) {
                // On failure only the spinner goes away; the image view stays empty.
                progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mitanix_share_button, menu);
        MenuItem share = menu.findItem(R.id.share_button);
        if (share != null && share.getIcon() != null) {
            DrawableCompat.setTint(share.getIcon().mutate(), mItemTintColor);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.share_button && mDataURL != null) {
            // The download URL carries the JWT as a query parameter, and the file name goes along
            // as the task's second argument.
            new ShareDocTask(this, this).execute(mDataURL + "?jwt=" + Mitanix.getInstance().getJwt(), mFileName);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCompleted(Uri fileUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setType("image/*");
        // The read grant lets the chosen app open the Uri, which it could not read otherwise.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.rc_share)));
    }
}
