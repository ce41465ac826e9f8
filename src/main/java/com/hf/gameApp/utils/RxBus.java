package com.hf.gameApp.utils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Events by class, for whoever observes them.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static RxBus get() {
        return INSTANCE;
    }

    public <T> io.a.ab<T> toObservable(Class<T> eventType) {
        return new io.a.ab<>(subject.ofType(eventType));
    }
}
