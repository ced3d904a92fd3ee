/*
 * Chat row for an agent's carousel message: the agent name and avatar, with a horizontal
 * RecyclerView of cards. Each bind swaps the message's structured items into one adapter created
 * with the holder and refreshes it. Every card shows a title and subtitle styled from the
 * customization. Card taps go to the template row holder passed in, so carousel cards and template
 * cards react to a click the same way.
 */
package com.mitanix.dimelosdk.main;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.Models.RCStructuredMessageItem;
import com.mitanix.dimelosdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of an agent carousel: the cards scroll sideways; a tap is handled as on a template card.
 */
public class RcCarouselAgentViewHolder extends RcMitanixChatAdapter.MitanixViewHolder {
    protected final LinearLayoutCompat avatarAgentNameContainer;
    protected final RecyclerView recyclerViewHorizontal;
    protected final CardView avatarImageViewContainer;
    protected final AppCompatImageView avatarImageView;
    private final AppCompatTextView mAgentName;
    private final RcFragment.Customization mCustomization;
    private final RcTemplateAgentViewHolder mTemplate;
    /**
     * Created once and attached in the constructor; binding only replaces its list.
     */
    private final CardsAdapter mAdapter = new CardsAdapter();

    public RcCarouselAgentViewHolder(View itemView, RcFragment.Customization customization, Mitanix.MitanixInternal internal, RcTemplateAgentViewHolder template) {
        super(itemView);
        mCustomization = customization;
        mTemplate = template;
        avatarAgentNameContainer = itemView.findViewById(R.id.avatar_agent_name_container);
        recyclerViewHorizontal = itemView.findViewById(R.id.horizontal_recycler_view);
        avatarImageViewContainer = itemView.findViewById(R.id.avatar_img_container);
        avatarImageView = itemView.findViewById(R.id.avatar_img);
        mAgentName = itemView.findViewById(R.id.agent_name);
        // Horizontal and not reversed, so the first item sits at the start edge and the user
        // scrolls sideways.
        recyclerViewHorizontal.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewHorizontal.setAdapter(mAdapter);
    }

    @Override
    protected void bindViewHolder(Message message, int position) {
        mAgentName.setText(message.userName);
        mAgentName.setTextColor(mCustomization.agentNameColor);
        // With no structured message the list becomes empty and no card shows. This also clears
        // the cards left over from the recycled row's previous message.
        mAdapter.items = message.structuredMessage != null ? message.structuredMessage.items : new ArrayList<>();
        // The whole list is replaced, so a full refresh is needed rather than per-item
        // notifications.
        mAdapter.notifyDataSetChanged();
        displayAvatar(message, this);
    }

    private class CardsAdapter extends RecyclerView.Adapter<CardHolder> {
        List<RCStructuredMessageItem> items = new ArrayList<>();

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_agent_carousel_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            final RCStructuredMessageItem item = items.get(position);
            holder.title.setText(item.title);
            holder.title.setTextColor(mCustomization.agentStructuredMessageTitleColor);
            // The customization value is taken as pixels, not as scaled points.
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCustomization.agentStructuredMessageTitleTextSize);
            holder.subtitle.setText(item.subtitle);
            holder.subtitle.setTextColor(mCustomization.agentStructuredMessageSubtitleColor);
            // The item is captured on each bind, so a recycled card view clicks through to the
            // item it now shows.
            holder.itemView.setOnClickListener(v -> mTemplate.onItemClicked(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class CardHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView title;
        final AppCompatTextView subtitle;

        CardHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_text_view);
            subtitle = itemView.findViewById(R.id.sub_title_text_view);
        }
    }
}
