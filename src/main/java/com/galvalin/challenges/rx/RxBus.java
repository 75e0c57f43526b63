package com.galvalin.challenges.rx;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.SerializedRelay;

import rx.Observable;

/**
 * App-wide event bus. Events go to whoever is subscribed when they are sent; subscribers pick
 * theirs by type (ofType). Sending is safe from any thread.
 */
public class RxBus {
    private final SerializedRelay<Object, Object> bus = PublishRelay.create().toSerialized();

    public void send(Object event) {
        bus.call(event);
    }

    public Observable<Object> toObserverable() {
        return bus.asObservable();
    }
}
