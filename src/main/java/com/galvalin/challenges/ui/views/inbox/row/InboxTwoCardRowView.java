/*
 * Builds a two-part inbox card: status text, last-update time, a tinted bottom part, the stage
 * title and the second participant's name and avatar. Unlike the three-part card it has no button
 * or middle part, and nothing is injected. Each bindView call refreshes these fields from the
 * current row; fields it does not reach keep their earlier values.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.data.models.Stage_Table;
import com.galvalin.challenges.data.models.Turn;
import com.galvalin.challenges.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class InboxTwoCardRowView extends InboxRowViewInterface {

    @BindView(R.id.avatar) protected CircleImageView imageView;
    @BindView(R.id.title) protected TextView name;
    @BindView(R.id.match_status) TextView status;
    @BindView(R.id.bottom_card_part) LinearLayout bottomCard;
    @BindView(R.id.subtitle) protected TextView relativeTime;
    @BindView(R.id.stage_title) TextView stageTitle;


    public InboxTwoCardRowView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        inflate(getContext(), R.layout.view_two_part_card, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bindView() {
        status.setText(getResources().getString(row.getStatusTextId()));
        long time = row.match.getLastUpdatedTimestamp();
        // Passing false leaves out the leading preposition in the formatted time.
        String relativeTime = DateUtils.getRelativeTimeSpanString(getContext(), time, false).toString();
        this.relativeTime.setText(relativeTime);

        int colorId = row.getStatusColor();
        int color = ContextCompat.getColor(getContext(), colorId);
        ViewUtils.tintViewBackground(bottomCard, R.drawable.card_rounded_bottom_corners, color);
        ViewUtils.tintViewBackground(bottomCard, R.drawable.card_rounded_bottom_corners, color);
        setStageName(row);
        checkParticipantInfo(row);
    }

    /**
     * An empty list sets nothing. Exactly one id shows "Players not found." More than one shows
     * the id at index 1. Example: ids [a, b, c] show b as the challenger.
     */
    private void checkParticipantInfo(InboxRow row) {
        // With only one participant there is no challenger to show
        if (!row.match.getParticipantIds().isEmpty() && row.match.getParticipantIds().size() == 1) {
            setParticipantNotFound();
        } else if (!row.match.getParticipantIds().isEmpty() && row.match.getParticipantIds().size() > 1) {
            setParticipantData(row, 1);
        }
    }

    private void setParticipantData(final InboxRow row, int index) {
        // Index 1 is reached only when the list holds at least two ids.
        String paticipantId = row.match.getParticipantIds().get(index);
        setChallengerName(row, paticipantId);

        Uri imageUrl = row.match.getParticipant(paticipantId).getIconImageUri();
        // Load image; it is dropped if the view shows another row by then
        imageView.setImageDrawable(null);
        ImageManager imageManager = ImageManager.create(getContext());
        imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
            @Override
            public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
                // This is a reference comparison, so only an image for the row still bound is
                // shown.
                if (row == InboxTwoCardRowView.this.row) imageView.setImageDrawable(drawable);
            }
        }, imageUrl);
    }

    private void setParticipantNotFound() {
        name.setText("Players not found.");
    }

    /**
     * Only my turn and their turn set a sentence; any other turn status leaves the name text
     * unchanged.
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
     * Decodes the match data into a Turn and looks up the Stage whose number equals its stageId. A
     * null Turn or no match leaves the title unchanged.
     */
    private void setStageName(InboxRow row) {
        Turn turn = Turn.unpersist(row.match.getData());
        Stage stage = turn != null
                ? SQLite.select().from(Stage.class).where(Stage_Table.number.eq(turn.stageId)).querySingle()
                : null;
        if (stage != null) stageTitle.setText(stage.getTitle());
    }
}
