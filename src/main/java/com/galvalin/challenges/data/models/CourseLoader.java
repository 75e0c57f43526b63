/*
 * Keeps an in-memory list of courses loaded from the bundled course JSON asset and syncs that list
 * with the local database. A call to reloadCourses pushes a signal into a serialized publish
 * relay, and the subscription made in the constructor turns each signal into one read, parse and
 * sync pass. The result of each pass is published on the main thread into a behavior relay.
 * Observers of cachedCourses get the latest list at once, and an empty list until the first load
 * completes.
 */
package com.galvalin.challenges.data.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.SerializedRelay;
import com.galvalin.challenges.util.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads our course data from disk and stores course data in memory.
 */
@Singleton
public class CourseLoader {
    private final FileUtil fileUtil;
    private final Gson gson;
    private final BehaviorRelay<List<Course>> courseRelay;
    private final SerializedRelay<Void, Void> updateCoursesRelay;
    /**
     * Field initializers run before the constructor body, so this action is already set when the
     * constructor subscribes it.
     */
    private Action1<Void> reloadCoursesAction = new Action1<Void>() {
        @Override
        public void call(Void aVoid) {
            fileUtil.readAsset("course.json")
                    .map(new Func1<String, List<Course>>() {
                        @Override
                        public List<Course> call(String json) {
                            // A TypeToken keeps the ArrayList<Course> element type that erasure
                            // would drop, so Gson builds Course objects rather than maps.
                            Type listType = new TypeToken<ArrayList<Course>>() {
                            }.getType();
                            return gson.fromJson(json, listType);
                        }
                    })
                    .doOnNext(new Action1<List<Course>>() {
                        @Override
                        public void call(List<Course> courses) {
                            // The parsed list is published only after the database sync, on the
                            // main thread, so each reload emits once.
                            for (Course c : courses) {
                                if (!c.exists()) {
                                    c.updateFromDb();
                                    c.save();
                                }
                                List<Stage> stages = c.loadCourseStages();
                                for (Stage stage : stages) {
                                    if (stage.exists()) {
                                        stage.updateStageFromDb();
                                        stage.associateCourse(c);
                                        stage.async().save();
                                    }
                                    List<Quiz> quizzes = stage.loadStageQuizzes();
                                    for (Quiz q : quizzes) {
                                        q.associateStage(stage);
                                        if (q.exists()) {
                                            q.async().save();
                                        }
                                    }
                                }
                                if (c.exists()) {
                                    c.updateFromDb();
                                    c.save();
                                }
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Course>>() {
                        @Override
                        public void call(List<Course> courses) {
                            courseRelay.call(courses);
                        }
                    });
        }
    };

    @Inject
    public CourseLoader(FileUtil fileUtil, Gson gson) {
        this.fileUtil = fileUtil;
        this.gson = gson;
        // Seeded with an empty list so subscribers always receive a value, even before any load
        // finishes.
        this.courseRelay = BehaviorRelay.create(Collections.<Course>emptyList());
        // Serializing lets reloadCourses be called from several threads without overlapping
        // emissions into the relay.
        updateCoursesRelay = PublishRelay.<Void>create().toSerialized();
        // The bare subscribe is what activates the chain; without it doOnNext would never run and
        // reloads would do nothing.
        updateCoursesRelay.doOnNext(reloadCoursesAction).subscribe();
    }

    /**
     * Observe the courses currently held in memory.
     */
    public Observable<List<Course>> cachedCourses() {
        return courseRelay.asObservable();
    }

    /**
     * Request a fresh version of our course database on disk to be loaded into memory.
     */
    public void reloadCourses() {
        // The relay carries Void, so null is the only value to send; it acts purely as a trigger.
        this.updateCoursesRelay.call(null);
    }
}
