/*
 * Carries the Course that was clicked, set once at construction.
 */
package com.galvalin.challenges.events;

import com.galvalin.challenges.data.models.Course;

public class CourseClickedEvent {
    public Course course;

    public CourseClickedEvent(Course course) {
        this.course = course;
    }
}
