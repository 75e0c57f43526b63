/*
 * Home screen list that shows either the course cards or the stage cards of one course in the same
 * ListView, switching between them by swapping the adapter. On each resume it subscribes to the
 * cached course list and to three bus events. All of these subscriptions end at pause, so they are
 * made again on every resume. Course updates refresh the course adapter and, if the stage view is
 * showing, the stage adapter for the course with the same number. Back, reset and course-click
 * events move between the two views.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.adapters.CourseCardAdapter;
import com.galvalin.challenges.adapters.StageCardAdapter;
import com.galvalin.challenges.data.models.Course;
import com.galvalin.challenges.data.models.CourseLoader;
import com.galvalin.challenges.events.CourseClickedEvent;
import com.galvalin.challenges.events.OnBackPressedEvent;
import com.galvalin.challenges.events.ResetCourseFragmentEvent;
import com.galvalin.challenges.rx.RxBus;
import com.galvalin.challenges.ui.fragments.base.MetricsFragment;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

public class CoursesFragment extends MetricsFragment {

    @Inject RxBus bus;
    @Inject CourseLoader courseLoader;
    @BindView(R.id.list) ListView listView;

    private CourseCardAdapter courseCardAdapter;
    private StageCardAdapter stageCardAdapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects this class's own fields, courseLoader and its own bus field, after the parent
        // classes have injected theirs.
        Treehouse.component(getContext()).inject(this);
        courseCardAdapter = new CourseCardAdapter(getContext());
        stageCardAdapter = new StageCardAdapter(getContext());
    }

    @Override
    public void onViewInjected(View view) {
        super.onViewInjected(view);
        // The course list is the starting view; the stage adapter is only set on the list after a
        // course click.
        listView.setAdapter(courseCardAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        courseLoader
            .cachedCourses()
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<List<Course>>() {
                @Override
                public void call(List<Course> courses) {
                    courseCardAdapter.replaceWith(courses);

                    // The update can arrive after the view is gone, so the list is left alone
                    // then.
                    if (listView == null) return;

                    // Example: if the stages of course number 3 are showing and the new list holds
                    // a course numbered 3, that course replaces the stage adapter's data; if none
                    // matches, the stage view keeps the old course.
                    if (listView.getAdapter() == stageCardAdapter) {
                        Course currentCourse = stageCardAdapter.getCourse();

                        for(Course course : courses) {
                            if (course.getNumber() == currentCourse.getNumber()) {
                                stageCardAdapter.replaceWith(course);
                                break;
                            }
                        }
                    }
                }
            });

        subscribeToBus();
    }

    private void subscribeToBus() {
        // share lets the three filtered streams below use a single subscription to the bus.
        Observable<Object> sharedBus = bus.toObserverable().share();

        sharedBus
            .ofType(OnBackPressedEvent.class)
            .compose(this.<OnBackPressedEvent>bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(new Action1<OnBackPressedEvent>() {
                @Override
                public void call(OnBackPressedEvent onBackPressedEvent) {
                    Timber.d("Clicked" + (listView.getAdapter() instanceof CourseCardAdapter));
                    if (listView.getAdapter() instanceof CourseCardAdapter) {
                        // The back button will exit the app
                        getActivity().finish();
                    } else {
                        // The back button will return you back to the list of courses
                        listView.setAdapter(courseCardAdapter);
                    }
                }
            });

        sharedBus
            .ofType(ResetCourseFragmentEvent.class)
            .compose(this.<ResetCourseFragmentEvent>bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(new Action1<ResetCourseFragmentEvent>() {
                @Override
                public void call(ResetCourseFragmentEvent event) {
                    // A reset does nothing when the course list is already shown.
                    if (listView.getAdapter() != courseCardAdapter) {
                        // Go back to the list of courses
                        listView.setAdapter(courseCardAdapter);
                    }
                }
            });

        sharedBus
            .ofType(CourseClickedEvent.class)
            .compose(this.<CourseClickedEvent>bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(new Action1<CourseClickedEvent>() {
                @Override
                public void call(CourseClickedEvent courseClickedEvent) {
                    // The stage adapter gets its data before it is set on the list, so the stage
                    // view opens with the clicked course.
                    stageCardAdapter.replaceWith(courseClickedEvent.course);
                    listView.setAdapter(stageCardAdapter);
                }
            });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public String metricsScreenName() {
        // A non-empty name, so MetricsFragment tracks this screen on each resume.
        return "Viewed Course List";
    }
}
