/*
 * A three-part card that inflates the action layout and, on a button click, always posts a
 * start-challenge event, even for a complete match, in place of the parent's results-screen
 * branch.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.events.StartChallengeEvent;

public class InboxThreeCardActionRowView extends InboxThreeCardRowView {

    public InboxThreeCardActionRowView(Context context) {
        super(context);
    }

    @Override
    @OnClick(R.id.btn_ok)
    public void onGetStartedClicked() {
        bus.send(new StartChallengeEvent(row.match));
    }

    @Override
    public void init() {
        // This layout must hold every id the parent's binding requires, or binding throws.
        inflate(getContext(), R.layout.view_three_part_action_card, this);
        ButterKnife.bind(this);
        Treehouse.component(getContext()).inject(this);
    }
}
