/*
 * Builds a three-part inbox card from an InboxRow: status text, last-update time, colored middle
 * and bottom parts, button label, a stage title from the local database, and the challenger's name
 * and avatar. Each bindView call refreshes these from the current row. Fields it does not reach
 * keep their earlier values, such as the stage title when no stage is found. The button either
 * opens the results screen for a complete match or posts a start event on the bus that init
 * injects.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.data.models.Stage_Table;
import com.galvalin.challenges.data.models.Turn;
import com.galvalin.challenges.data.models.TurnResult;
import com.galvalin.challenges.events.CompleteChallengeEvent;
import com.galvalin.challenges.events.StartChallengeEvent;
import com.galvalin.challenges.rx.RxBus;
import com.galvalin.challenges.ui.activities.ChallengeResultActivity;
import com.galvalin.challenges.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class InboxThreeCardRowView extends InboxRowViewInterface {

    @Inject RxBus bus;

    @BindView(R.id.avatar) protected CircleImageView imageView;
    @BindView(R.id.title) protected TextView name;
    @BindView(R.id.match_status) TextView status;
    @BindView(R.id.bottom_card_part) LinearLayout bottomCard;
    @BindView(R.id.middle_card_part) LinearLayout middleCard;
    @BindView(R.id.subtitle) protected TextView relativeTime;
    @BindView(R.id.btn_ok) protected TextView statusButton;
    @BindView(R.id.stage_title) TextView stageTitle;

    public InboxThreeCardRowView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Inflation must come first because ButterKnife looks the ids up among the inflated
        // children; bus is injected last. This runs from the base constructor.
        inflate(getContext(), R.layout.view_three_part_card, this);
        ButterKnife.bind(this);
        Treehouse.component(getContext()).inject(this);
    }

    @Override
    public void bindView() {
        status.setText(getResources().getString(row.getStatusTextId()));
        long time = row.match.getLastUpdatedTimestamp();
        // Passing false leaves out the leading preposition in the formatted time.
        String relativeTime = DateUtils.getRelativeTimeSpanString(getContext(), time, false).toString();
        this.relativeTime.setText(relativeTime);
        bindThreeCard(row);
    }

    /**
     * The same status color tints the bottom drawable and fills the middle part, which is then
     * drawn at 70% opacity together with its children.
     */
    public void bindThreeCard(InboxRow row) {
        int colorId = row.getStatusColor();
        int color = ContextCompat.getColor(getContext(), colorId);
        ViewUtils.tintViewBackground(bottomCard, R.drawable.card_rounded_bottom_corners, color);
        middleCard.setBackgroundColor(color);
        middleCard.setAlpha(.7f);
        statusButton.setText(getResources().getString(row.getButtonTextId()));
        setStageName(row);
        checkParticipantInfo(row);

    }

    /**
     * Uses the match's description participant. With none, the name reads "Players not found." and
     * the avatar is left untouched.
     */
    private void checkParticipantInfo(InboxRow row) {
        if (row.match.getDescriptionParticipantId() == null) {
            setParticipantNotFound();
        } else {
            setParticipantData(row, row.match.getDescriptionParticipantId());
        }
    }

    private void setParticipantData(final InboxRow row, String displayParticipantId) {
        setChallengerName(row, displayParticipantId);

        Uri imageUrl = row.match.getParticipant(displayParticipantId).getIconImageUri();
        // Load image; it is dropped if the view shows another row by then
        imageView.setImageDrawable(null);
        ImageManager imageManager = ImageManager.create(getContext());
        imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
            @Override
            public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
                // This is a reference comparison, so rebinding the same InboxRow object still
                // accepts the image, while any other row discards it.
                if (row == InboxThreeCardRowView.this.row) imageView.setImageDrawable(drawable);
            }
        }, imageUrl);
    }

    private void setParticipantNotFound() {
        name.setText("Players not found.");
    }

    /**
     * Only my turn and their turn set a sentence; any other turn status leaves the name text
     * unchanged. Example: a challenger shown as P on my turn reads "P has challenged you."
     */
    private void setChallengerName(InboxRow row, String paticipantId) {
        String challengerName = row.match.getParticipant(paticipantId).getDisplayName();
        if (row.match.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN) {
            name.setText(String.format("%s has challenged you.", challengerName));
        } else if(row.match.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN) {
            name.setText(String.format("You challenged %s.", challengerName));
        }
    }

    /**
     * Decodes the match data into a Turn and looks up the Stage whose number equals its stageId.
     * If decoding gives null or no stage matches, the title keeps its earlier text.
     */
    private void setStageName(InboxRow row) {
        Turn turn = Turn.unpersist(row.match.getData());
        Stage stage = turn != null
                ? SQLite.select().from(Stage.class).where(Stage_Table.number.eq(turn.stageId)).querySingle()
                : null;
        if (stage != null) stageTitle.setText(stage.getTitle());
    }

    @OnClick(R.id.btn_ok)
    public void onGetStartedClicked() {
        // Chooses by match status alone. Complete opens ChallengeResultActivity with a TurnResult
        // extra and then posts CompleteChallengeEvent; any other status posts StartChallengeEvent.
        if (row.match.getStatus() == TurnBasedMatch.MATCH_STATUS_COMPLETE) {
            // start results activity
            Intent resultsIntent = new Intent(getContext(), ChallengeResultActivity.class);
            TurnResult extraMatch = new TurnResult(row.match);
            resultsIntent.putExtra("extra_match", extraMatch);
            getContext().startActivity(resultsIntent);

            // update state to shown results
            bus.send(new CompleteChallengeEvent(row.match));
        } else {
            bus.send(new StartChallengeEvent(row.match));
        }
    }


}
