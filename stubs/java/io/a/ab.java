// Stand-in for RxJava2's Observable (obfuscated io.a.ab): wraps io.reactivex.Observable.
package io.a;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ab<T> {
    private final Observable<T> source;

    public ab(Observable<T> source) {
        this.source = source;
    }

    // compose
    public <R> ab<R> a(ObservableTransformer<? super T, ? extends R> transformer) {
        return new ab<R>(source.compose(transformer));
    }

    public <R> ab<R> compose(ObservableTransformer<? super T, ? extends R> transformer) {
        return a(transformer);
    }

    // subscribe(Consumer)
    public Disposable a(final b.a.d.d<? super T> onNext) {
        return source.subscribe(onNext::a);
    }

    // subscribe(Observer)
    public void d(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public void subscribe(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
