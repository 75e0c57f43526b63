package com.galvalin.challenges.ui.views.inbox.header;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.games.multiplayer.Invitation;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.events.AcceptChallengeEvent;
import com.galvalin.challenges.events.DeclineChallengeEvent;
import com.galvalin.challenges.rx.RxBus;

import javax.inject.Inject;

/**
 * Inbox header for one pending invitation: who sent it, and buttons to accept or decline it. Each
 * button sends its event with the invitation id; the activity acts on it.
 */
public class InboxHeaderView extends LinearLayout {

    @Inject RxBus bus;

    @BindView(R.id.title) TextView name;

    private final Invitation invitation;

    public InboxHeaderView(Context context, Invitation invitation) {
        super(context);
        this.invitation = invitation;
        inflate(getContext(), R.layout.view_inbox_header, this);
        ButterKnife.bind(this);
        Treehouse.component(getContext()).inject(this);
        name.setText(getResources().getString(R.string.invitation_from,
                invitation.getInviter().getDisplayName()));
    }

    @OnClick(R.id.btn_accept)
    public void onAcceptClicked() {
        bus.send(new AcceptChallengeEvent(invitation.getInvitationId()));
    }

    @OnClick(R.id.btn_decline)
    public void onDeclineClicked() {
        bus.send(new DeclineChallengeEvent(invitation.getInvitationId()));
    }
}
