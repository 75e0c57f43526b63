/*
 * Builds a course card from view_stage_card: the constructor inflates the layout, binds its views,
 * gets the bus from the app component and listens for its own taps. bindTo fills the title, star
 * count and tinted background from a CourseCard and keeps that card for onClick.
 */
package com.galvalin.challenges.ui.views.courses;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.events.CourseClickedEvent;
import com.galvalin.challenges.rx.RxBus;
import com.galvalin.challenges.util.ViewUtils;

import javax.inject.Inject;

/**
 * Card for one course, drawn like a stage card: title, stars earned, the course's color. A tap
 * sends a CourseClickedEvent, and the course list then shows that course's stages.
 */
public class CourseCardView extends LinearLayout implements View.OnClickListener {

    @Inject RxBus bus;

    @BindView(R.id.stage_title) TextView title;
    @BindView(R.id.stage_progress) TextView progress;
    @BindView(R.id.card) LinearLayout cardLayout;

    private CourseCard card;

    public CourseCardView(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_stage_card, this);
        ButterKnife.bind(this);
        Treehouse.component(getContext()).inject(this);
        setOnClickListener(this);
    }

    /**
     * Must run before any tap, since onClick reads card, which stays null until here. It can be
     * called again to show another course in the same view.
     */
    public void bindTo(CourseCard card) {
        this.card = card;
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.icon_star);
        progress.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

        title.setText(card.title());
        progress.setText(String.valueOf(card.course.getCumulativeStars()));
        // Tints the card_rounded_corners background with the course color, so a course color of
        // "#3366CC" gives the int that Color.parseColor returns for it.
        ViewUtils.tintViewBackground(cardLayout, R.drawable.card_rounded_corners, card.color());
    }

    @Override
    public void onClick(View v) {
        bus.send(new CourseClickedEvent(card.course));
    }
}
