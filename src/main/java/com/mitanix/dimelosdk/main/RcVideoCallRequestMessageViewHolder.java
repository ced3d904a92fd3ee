/*
 * Binds a fixed status row saying that a video call was requested. The message itself is not read;
 * the row uses only the string resource and the customization's color, size and optional font.
 */
package com.mitanix.dimelosdk.main;

import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.R;

/**
 * Row telling that the user asked for a video call.
 */
public class RcVideoCallRequestMessageViewHolder extends RcMitanixChatAdapter.MitanixViewHolder {
    private final AppCompatTextView mStatusText;
    private final RcFragment.Customization mCustomization;

    public RcVideoCallRequestMessageViewHolder(View itemView, RcFragment.Customization customization) {
        super(itemView);
        mStatusText = itemView.findViewById(R.id.video_text_view);
        mCustomization = customization;
    }

    @Override
    protected void bindViewHolder(Message message, int position) {
        // Every message of this type shows the same text.
        mStatusText.setText(R.string.rc_video_call_requested_status_message);
        mStatusText.setTextColor(mCustomization.videoCallRequestedStatusMessageTextColor);
        mStatusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCustomization.videoCallRequestedStatusMessageTextSize);
        // With no custom font, the view keeps whatever typeface it already has.
        if (mCustomization.videoCallRequestedStatusMessageTextFont != null) {
            mStatusText.setTypeface(mCustomization.videoCallRequestedStatusMessageTextFont);
        }
    }
}
