/*
 * Base fragment that injects the shared RxBus, inflates the layout named by getLayoutResource and
 * binds its views with ButterKnife. It also holds a CompositeSubscription tied to the pause and
 * resume cycle. Subclasses do view setup in onViewInjected, which runs after binding, and add
 * subscriptions between onResume and onPause.
 */
package com.galvalin.challenges.ui.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.rx.RxBus;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public abstract class THFragment extends RxFragment {

    @Inject protected RxBus bus;
    private Unbinder unbinder;

    protected CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Treehouse.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        int resource = getLayoutResource();

        // A resource id of zero means no layout: nothing is inflated or bound, and null is
        // returned.
        if (resource != 0) {
            view = inflater.inflate(resource, container, false);
            unbinder = ButterKnife.bind(this, view);
            onViewInjected(view);
        }

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so the
        // one ended in onPause is replaced here.
        if (subscription.isUnsubscribed()) subscription = new CompositeSubscription();
    }

    @Override
    public void onPause() {
        subscription.unsubscribe();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        subscription.clear();
        // After destruction the field is null, so subclasses must not touch it past this point.
        subscription = null;
        super.onDestroy();
    }

    public void onViewInjected(View view) { }

    public abstract int getLayoutResource();
}
