package com.galvalin.challenges.ui.views.courses;

import android.graphics.Color;

import com.galvalin.challenges.data.models.Course;

/**
 * A course as its card in the course list shows it.
 */
public class CourseCard {

    public Course course;

    public CourseCard(Course course) {
        this.course = course;
    }

    public String title() {
        return course.getTitle();
    }

    /**
     * The course's "#RRGGBB" color as a color int.
     */
    public int color() {
        return Color.parseColor(course.getColor());
    }
}
