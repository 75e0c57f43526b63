/*
 * Shows a course's stages as StageCardViews, building each StageCard from the stage plus the
 * course's title and colour. replaceWith(Course) must run before any bind, because bindView reads
 * the course field.
 */
package com.galvalin.challenges.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalin.challenges.adapters.base.BindableListAdapter;
import com.galvalin.challenges.data.models.Course;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.ui.views.stages.StageCard;
import com.galvalin.challenges.ui.views.stages.StageCardView;

public class StageCardAdapter extends BindableListAdapter<Stage> {
    private Course course;

    public StageCardAdapter(Context context) {
        super(context);
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return new StageCardView(getContext());
    }

    @Override public void bindView(Stage stage, int position, View view) {
        // Color.parseColor throws IllegalArgumentException if the course's colour string is not a
        // form it accepts, such as #RRGGBB.
        StageCard card = new StageCard(stage, course.getTitle(), Color.parseColor(course.getColor()));
        ((StageCardView) view).bindTo(card);
    }

    public void replaceWith(Course course) {
        this.course = course;
        // The course is stored before the items are swapped, so binds after the swap use the new
        // course's title and colour.
        replaceWith(course.getStages());
    }

    public Course getCourse() {
        return course;
    }
}
