/*
 * Declares what the dependency graph hands out: shared objects such as the event bus, API
 * delegate, preferences, account helper, course loader and metrics, plus a mock-mode flag.
 * Treehouse calls courseLoader() and accountHelper() on its component. Each inject method fills
 * the dependencies of one named activity, fragment, view or SoundUtils. Callers run it on
 * themselves, so a class missing from this list has no method that fills its fields.
 */
package com.galvalin.challenges;

import com.galvalin.challenges.data.api.ApiDelegate;
import com.galvalin.challenges.data.api.requests.IsMockMode;
import com.galvalin.challenges.data.models.CourseLoader;
import com.galvalin.challenges.rx.RxBus;
import com.galvalin.challenges.ui.activities.ConnectActivity;
import com.galvalin.challenges.ui.activities.MainActivity;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.galvalin.challenges.ui.activities.base.MetricsActivity;
import com.galvalin.challenges.ui.activities.base.THActivity;
import com.galvalin.challenges.ui.fragments.SettingsFragment;
import com.galvalin.challenges.ui.fragments.base.MetricsFragment;
import com.galvalin.challenges.ui.fragments.base.THFragment;
import com.galvalin.challenges.ui.fragments.home.CoursesFragment;
import com.galvalin.challenges.ui.fragments.home.ProfileFragment;
import com.galvalin.challenges.ui.fragments.quiz.StageCompletionFragment;
import com.galvalin.challenges.ui.views.courses.CourseCardView;
import com.galvalin.challenges.ui.views.inbox.header.InboxHeaderView;
import com.galvalin.challenges.ui.views.inbox.row.InboxThreeCardRowView;
import com.galvalin.challenges.ui.views.stages.StageCardView;
import com.galvalin.challenges.util.AccountHelper;
import com.galvalin.challenges.util.Prefs;
import com.galvalin.challenges.util.SoundUtils;
import com.galvalin.challenges.util.TypefaceHelper;
import com.galvalin.challenges.util.analytics.Metrics;

// Export the types in the dependency graph
@SuppressWarnings({"WeakerAccess", "unused"})
public interface TreehouseGraph {

    // Exposed objects
    RxBus bus();
    ApiDelegate api();
    TypefaceHelper typefaceHelper();
    Prefs prefs();
    AccountHelper accountHelper();
    CourseLoader courseLoader();
    Metrics metrics();

    // The @IsMockMode annotation marks which boolean binding this returns, so it is not confused
    // with other booleans.
    @IsMockMode boolean isMockMode();

    // Injections
    void inject(THActivity activity);
    void inject(MetricsActivity activity);
    void inject(GoogleApiActivity activity);

    void inject(MainActivity mainActivity);

    void inject(SettingsFragment settingsFragment);
    void inject(THFragment thFragment);
    void inject(MetricsFragment metricsFragment);

    void inject(StageCardView stageCardView);
    void inject(CourseCardView courseCardView);
    void inject(InboxHeaderView inboxHeaderView);
    void inject(InboxThreeCardRowView threeCardRowView);

    void inject(QuizActivity quizActivity);
    void inject(StageCompletionFragment stageCompletionFragment);

    void inject(CoursesFragment coursesFragment);
    void inject(ProfileFragment profileFragment);

    void inject(ConnectActivity connectActivity);

    // SoundUtils is not a UI class, yet it is filled through the same graph.
    void inject(SoundUtils soundUtils);
}
