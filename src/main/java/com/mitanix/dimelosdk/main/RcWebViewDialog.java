/*
 * Hosts a WebView in a dialog anchored to the bottom of the screen. showDialog stores the
 * customization, URL and cancel callback in fields and then shows the fragment. onCreate can fill
 * the URL and height from arguments, onCreateView builds the WebView and loads the URL, and
 * onStart sizes the window. Page start and finish events toggle the progress bar and recolor the
 * back and forward buttons by whether history allows them. Every dismissal calls the cancel
 * callback, and the WebView is destroyed with the fragment's view.
 */
package com.mitanix.dimelosdk.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mitanix.dimelosdk.R;

/**
 * Shows a web page over the bottom of the chat (full, tall or compact height), with back,
 * forward and close buttons.
 */
public class RcWebViewDialog extends DialogFragment {
    /**
     * Fragment tag under which the dialog is shown.
     */
    static final String TAG = "rc_web_view_dialog";

    public interface CancelCallback {
        void onCancel();
    }

    /**
     * Set only by showDialog, so it stays null if the fragment is recreated through the empty
     * constructor. In that case applyCustomization and the button coloring do nothing.
     */
    private RcFragment.Customization mCustomization;
    private CancelCallback mCancelCallback;
    private String mUrl;
    /**
     * Window height in pixels; 0 makes the window fill the available height.
     */
    private int mContentViewHeight;
    private WebView mWebView;
    private AppCompatImageView mBackButton;
    private AppCompatImageView mForwardButton;

    public RcWebViewDialog() {
    }

    public void showDialog(RcFragment.Customization customization, FragmentManager fragmentManager, boolean isNew,
                           String webViewHeight, String url, CancelCallback cancelCallback) {
        mCustomization = customization;
        mCancelCallback = cancelCallback;
        mUrl = url;
        // The style must be set before show() so that it is in place when the dialog is created.
        // The animated theme is used only for a new dialog.
        setStyle(STYLE_NO_TITLE, isNew ? R.style.RcWebViewDialogWithAnimationTheme : R.style.RcWebViewDialogWithoutAnimationTheme);
        show(fragmentManager, TAG);
    }

    /**
     * 0 (height not measured yet) means the whole window.
     */
    public void setContentViewHeight(int height) {
        mContentViewHeight = height;
        // Applied at once if the dialog already has a window; otherwise onStart applies it.
        applyHeight();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A URL passed to showDialog wins over the argument. A height argument, whenever
            // arguments exist, replaces any height set earlier, and defaults to 0.
            if (mUrl == null) {
                mUrl = args.getString("url");
            }
            mContentViewHeight = args.getInt("contentViewHeight", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_web_view_dialog_fragment, container, false);
        FrameLayout webViewContainer = view.findViewById(R.id.webView_container);
        final View progressBar = view.findViewById(R.id.progress_bar);
        final AppCompatTextView title = view.findViewById(R.id.title_text_view);
        mBackButton = view.findViewById(R.id.back);
        mForwardButton = view.findViewById(R.id.forward);
        AppCompatImageView closeButton = view.findViewById(R.id.close_image_view);

        // The WebView is built in code and added to the container here, and it is destroyed in
        // onDestroyView.
        mWebView = new WebView(requireContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                // The navigation buttons are recolored on both page start and page finish so their
                // state follows history changes.
                updateNavigationButtons();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                progressBar.setVisibility(View.GONE);
                updateNavigationButtons();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        webViewContainer.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        closeButton.setOnClickListener(v -> dismiss());
        mBackButton.setOnClickListener(v -> {
            if (mWebView.canGoBack()) mWebView.goBack();
        });
        mForwardButton.setOnClickListener(v -> {
            if (mWebView.canGoForward()) mWebView.goForward();
        });
        // Customization runs before the load, and the URL stands in as the title until the page
        // reports its own.
        applyCustomization(view, title, closeButton);
        if (mUrl != null) {
            title.setText(mUrl);
            mWebView.loadUrl(mUrl);
        }
        return view;
    }

    private void applyCustomization(View view, AppCompatTextView title, AppCompatImageView closeButton) {
        RcFragment.Customization c = mCustomization;
        if (c == null) {
            return;
        }
        view.findViewById(R.id.header_container).setBackgroundColor(c.webViewHeaderBackgroundColor);
        mWebView.setBackgroundColor(c.webViewBodyBackgroundColor);
        title.setTextColor(c.webViewTitleTextColor);
        // A non-positive size keeps the layout's text size.
        if (c.webViewTitleTextSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.webViewTitleTextSize);
        }
        if (c.webViewTitleFont != null) {
            title.setTypeface(c.webViewTitleFont);
        }
        closeButton.setImageResource(c.webViewCloseButtonIcon);
        closeButton.setColorFilter(c.webViewCloseButtonIconColor);
        mBackButton.setImageResource(c.webViewPreviousButtonIcon);
        mForwardButton.setImageResource(c.webViewNextButtonIcon);
        updateNavigationButtons();
    }

    private void updateNavigationButtons() {
        // Skips the coloring before the view exists, after it has been destroyed, and when no
        // customization was given.
        if (mWebView == null || mCustomization == null) {
            return;
        }
        mBackButton.setColorFilter(mWebView.canGoBack() ? mCustomization.webViewNextPreviousButtonIconEnabledColor
                : mCustomization.webViewNextPreviousButtonIconDisabledColor);
        mForwardButton.setColorFilter(mWebView.canGoForward() ? mCustomization.webViewNextPreviousButtonIconEnabledColor
                : mCustomization.webViewNextPreviousButtonIconDisabledColor);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyHeight();
    }

    private void applyHeight() {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The window gets a transparent background, bottom gravity and full width. Example: a
        // height of 1200 gives a 1200-pixel-tall window at the bottom, while 0 fills the height.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                mContentViewHeight > 0 ? mContentViewHeight : WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, not only on a cancel: the close button's dismiss() and a cancel
        // both reach here.
        if (mCancelCallback != null) {
            mCancelCallback.onCancel();
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Destroying the WebView releases its page, and nulling the field makes
            // updateNavigationButtons return from then on.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
