// Stand-in for RxJava2's Observable (obfuscated a.a.c_2): wraps io.reactivex.Observable.
package a.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class c_2<T> implements f_2<T> {
    private final Observable<T> source;

    private c_2(Observable<T> source) {
        this.source = source;
    }

    // create
    public static <T> c_2<T> a(final e_2<T> onSubscribe) {
        // Only onNext reaches the emitter, so a source made here never signals completion.
        // RxJava's emitter also offers onComplete and onError.
        return new c_2<T>(Observable.<T>create(emitter -> onSubscribe.a(emitter::onNext)));
    }

    // just
    public static <T> c_2<T> a(T item) {
        return new c_2<T>(Observable.just(item));
    }

    // concatMap
    public <R> c_2<R> a(final a.a.d.e<? super T, ? extends f_2<? extends R>> mapper) {
        return new c_2<R>(source.concatMap(mapper::a));
    }

    // delay
    public c_2<T> a(long delay, TimeUnit unit) {
        return new c_2<T>(source.delay(delay, unit));
    }

    // subscribeOn
    public c_2<T> b(Scheduler scheduler) {
        return new c_2<T>(source.subscribeOn(scheduler));
    }

    // observeOn
    public c_2<T> a(Scheduler scheduler) {
        return new c_2<T>(source.observeOn(scheduler));
    }

    // subscribe(Consumer)
    public Disposable a(final a.a.d.d<? super T> onNext) {
        return source.subscribe(onNext::a);
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
