/*
 * Shows a stage as a tappable card. The constructor inflates the layout and binds the three views.
 * bindTo, from the base class, stores a StageCard and calls bindView, which fills in the title and
 * star count and tints the background. A tap raises the stage's progress, redraws the card,
 * refreshes the stage and opens the stage overview screen with the stage as an extra.
 */
package com.galvalin.challenges.ui.views.stages;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.StageOverviewActivity;
import com.galvalin.challenges.util.ViewUtils;

public class StageCardView extends StageCardViewInterface implements View.OnClickListener {

    @BindView(R.id.stage_title)
    TextView title;

    @BindView(R.id.stage_progress)
    TextView progress;

    @BindView(R.id.card)
    LinearLayout cardLayout;

    public StageCardView(Context context) {
        super(context);
        // The layout must be inflated and its views bound before any bindTo call, because bindView
        // writes to title, progress and cardLayout.
        init();
    }

    @Override
    public void bindView() {
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.icon_star);
        // The star icon goes on the left of the count, at its own intrinsic size.
        progress.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

        title.setText(card.title());
        progress.setText(String.valueOf(card.stage.getCumulativeStars()));

        setOnClickListener(this);

        // The rounded-corner card drawable is tinted with the card's color, so each course can
        // show its own shade.
        ViewUtils.tintViewBackground(cardLayout, R.drawable.card_rounded_corners, card.color);
    }

    @Override
    public void onClick(View v) {
        // Each tap adds 0.1 to progress, so 0.3 becomes about 0.4. Rebinding below redraws the
        // card from the changed stage.
        card.stage.setProgress(card.stage.getProgress() + 0.1f);
        // The course name is copied onto the stage so that it travels with the stage extra to the
        // overview screen.
        card.stage.courseName = card.courseName;
        bindTo(card);
        Intent intent = new Intent(getContext(), StageOverviewActivity.class);
        card.stage.updateStageFromDb();
        // The stage is refreshed first, so the extra carries its state after updateStageFromDb.
        intent.putExtra("score", card.stage);
        getContext().startActivity(intent);
    }

    public void init() {
        inflate(getContext(), R.layout.view_stage_card, this);
        ButterKnife.bind(this);
    }
}
