/*
 * Shows courses as cards, with a CourseCardView built in code for each position.
 */
package com.galvalin.challenges.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalin.challenges.adapters.base.BindableListAdapter;
import com.galvalin.challenges.data.models.Course;
import com.galvalin.challenges.ui.views.courses.CourseCard;
import com.galvalin.challenges.ui.views.courses.CourseCardView;

public class CourseCardAdapter extends BindableListAdapter<Course> {

    public CourseCardAdapter(Context context) {
        super(context);
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return new CourseCardView(getContext());
    }

    @Override public void bindView(Course course, int position, View view) {
        // A new CourseCard is wrapped around the course on every bind, so a recycled view shows
        // its current course.
        CourseCard card = new CourseCard(course);
        ((CourseCardView) view).bindTo(card);
    }
}
