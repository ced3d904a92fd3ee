/*
 * Adapts a list of threads to a RecyclerView with two row types. Each position's type depends on
 * whether its item is a valid company message. Such items get a banner row; every other item gets
 * a thread row showing the agent, last message, relative date, unread badge and a lock when the
 * thread is closed. The adapter uses the list passed in and update changes it in place. A thread
 * row's tap reports the row's current adapter position to the listener.
 */
package com.mitanix.dimelosdk.main;

import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.dimelosdk.Models.RcThread;
import com.mitanix.dimelosdk.Models.SourceInfo;
import com.mitanix.dimelosdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The threads list: the company message first when there is one, then a row per thread (agent,
 * last message, date, unread badge, lock when closed). A tap on a thread goes to the listener.
 */
public class RcThreadsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int COMPANY_MESSAGE_ROW = 0;
    private static final int THREAD_ROW = 1;

    /**
     * The caller's list itself, not a copy; update() changes it in place.
     */
    private final ArrayList<RcThread> mThreads;
    private final Mitanix.RecyclerViewClickListener mListener;
    private final RcFragment.Customization mCustomization;
    /**
     * Zero until set, which leaves the banner at its layout height.
     */
    private int mCompanyMessageViewHeight;

    public RcThreadsListAdapter(ArrayList<RcThread> threads, Mitanix.RecyclerViewClickListener listener, RcFragment.Customization customization) {
        mThreads = threads;
        mListener = listener;
        mCustomization = customization;
    }

    public void update(List<RcThread> threads) {
        // When the caller passes the same list object, clearing it first would also empty the
        // source and leave nothing to add back, so only the refresh runs.
        if (threads != mThreads) {
            mThreads.clear();
            mThreads.addAll(threads);
        }
        notifyDataSetChanged();
    }

    public void setCompanyMessageViewHeight(int height) {
        mCompanyMessageViewHeight = height;
        // The height applies to the banner row, and that row is rebound only if item 0 is a
        // company message.
        if (!mThreads.isEmpty() && mThreads.get(0).isValidCompanyMessage()) {
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mThreads.get(position).isValidCompanyMessage() ? COMPANY_MESSAGE_ROW : THREAD_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == COMPANY_MESSAGE_ROW) {
            return new CompanyHolder(inflater.inflate(R.layout.rc_company_message_view, parent, false));
        }
        return new ThreadHolder(inflater.inflate(R.layout.rc_row_thread_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RcThread thread = mThreads.get(position);
        RcFragment.Customization c = mCustomization;
        if (holder instanceof CompanyHolder) {
            CompanyHolder company = (CompanyHolder) holder;
            // The cast relies on every item that reports a valid company message being a
            // SourceInfo.CompanyMessage.
            SourceInfo.CompanyMessage message = (SourceInfo.CompanyMessage) thread;
            company.title.setText(message.title);
            company.title.setTextColor(c.threadsListCompanyMessageTitleTextColor);
            company.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.threadsListCompanyMessageTitleTextSize);
            company.subtitle.setText(message.subtitle);
            company.subtitle.setTextColor(c.threadsListCompanyMessageSubtitleTextColor);
            company.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.threadsListCompanyMessageSubtitleTextSize);
            company.itemView.setBackgroundColor(c.threadsListCompanyMessageBackgroundColor);
            // A minimum height is applied only once a positive height has been given.
            if (mCompanyMessageViewHeight > 0) {
                company.itemView.setMinimumHeight(mCompanyMessageViewHeight);
            }
            return;
        }
        ThreadHolder row = (ThreadHolder) holder;
        // An empty or missing agent name shows the waiting-for-agent text.
        row.userName.setText(thread.userName != null && !thread.userName.isEmpty()
                ? thread.userName : row.itemView.getContext().getString(R.string.rc_waiting_for_agent));
        row.userName.setTextColor(c.threadsListAgentNameTextColor);
        row.userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.threadsListAgentNameTextSize);
        row.text.setText(thread.text);
        row.text.setTextColor(c.threadsListMessageTextColor);
        row.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.threadsListMessageTextSize);
        // The date is in seconds and is turned into milliseconds for the relative text; a null,
        // zero or negative date shows nothing. Example: a date 7200 seconds before now reads as a
        // relative span such as two hours ago in English.
        row.date.setText(thread.date != null && thread.date > 0
                ? DateUtils.getRelativeTimeSpanString(thread.date * 1000) : "");
        row.date.setTextColor(c.threadsListDateTextColor);
        row.date.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.threadsListDateTextSize);
        row.separator.setBackgroundColor(c.threadsListSeparatorColor);
        row.itemView.setBackgroundColor(c.threadsListBackgroundColor);
        row.badge.setVisibility(thread.unreadCount > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped: 150 shows "99+" and 7 shows "7". A zero count still sets
        // "0", but the badge is hidden.
        row.badge.setText(thread.unreadCount > 99 ? "99+" : String.valueOf(thread.unreadCount));
        row.badge.setTextColor(c.badgeTextColor);
        ((GradientDrawable) row.badge.getBackground().mutate()).setColor(c.badgeBackgroundColor);
        row.lock.setVisibility(thread.closed ? View.VISIBLE : View.GONE);
        row.lock.setImageResource(c.lockedThreadImage);
        row.lock.setColorFilter(c.lockedThreadImageTintColor);
        row.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not captured at bind time, so inserts
            // or removals since binding don't report a wrong index. NO_POSITION, meaning the row
            // is being removed or not yet laid out, is ignored.
            int index = row.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                mListener.recyclerViewListClicked(index, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mThreads.size();
    }

    static class CompanyHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView title;
        final AppCompatTextView subtitle;

        CompanyHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.company_message_title);
            subtitle = itemView.findViewById(R.id.company_message_subtitle);
        }
    }

    static class ThreadHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView userName;
        final AppCompatTextView text;
        final AppCompatTextView date;
        final AppCompatTextView badge;
        final View separator;
        final AppCompatImageView lock;

        ThreadHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            text = itemView.findViewById(R.id.text);
            date = itemView.findViewById(R.id.date);
            badge = itemView.findViewById(R.id.badge);
            separator = itemView.findViewById(R.id.separator);
            lock = itemView.findViewById(R.id.icon);
        }
    }
}
