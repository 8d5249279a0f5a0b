// Stand-in for the blankj RxBus library: a tag-filtered event bus on an RxJava 2 subject that delivers on the main thread.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Every post goes as an {event, tag} pair through one serialized PublishSubject. Each subscription
 * keeps only pairs with its tag whose event is an instance of the class read from the anonymous
 * Callback's type argument, and delivers them on the main thread. The subscription is held in that
 * subscriber's CompositeDisposable until unregister disposes all of them together. postSticky also
 * keeps the last pair per tag, which subscribeSticky replays first through startWith.
 */
public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object[]> mBus = PublishSubject.<Object[]>create().toSerialized();
    private final Map<String, Object[]> mSticky = new HashMap<>();
    private final Map<Object, CompositeDisposable> mSubscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event, String tag) {
        mBus.onNext(new Object[]{event, tag});
    }

    /**
     * Posts to the current subscribers and keeps the event as the last sticky one for its tag.
     */
    public void postSticky(Object event, String tag) {
        Object[] item = new Object[]{event, tag};
        synchronized (mSticky) {
            mSticky.put(tag, item);
        }
        mBus.onNext(item);
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        add(subscriber, tag, callback, mBus);
    }

    /**
     * Receives the last sticky event for the tag at once, then every later post.
     */
    public <T> void subscribeSticky(Object subscriber, String tag, Callback<T> callback) {
        Object[] sticky;
        synchronized (mSticky) {
            sticky = mSticky.get(tag);
        }
        add(subscriber, tag, callback, sticky == null ? mBus : mBus.startWith(sticky));
    }

    public void unregister(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (mSubscriptions) {
            disposables = mSubscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private <T> void add(Object subscriber, final String tag, final Callback<T> callback, Observable<Object[]> source) {
        final Class<?> type = eventType(callback);
        CompositeDisposable disposables;
        synchronized (mSubscriptions) {
            disposables = mSubscriptions.get(subscriber);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                mSubscriptions.put(subscriber, disposables);
            }
        }
        disposables.add(source
                .filter(new Predicate<Object[]>() {
                    @Override
                    public boolean test(Object[] item) {
                        return tag.equals(item[1]) && type.isInstance(item[0]);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object[]>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void accept(Object[] item) {
                        callback.onEvent((T) item[0]);
                    }
                }));
    }

    /**
     * The T of an anonymous Callback&lt;T&gt; subclass, or Object when it cannot be read.
     */
    private static Class<?> eventType(Callback<?> callback) {
        Type superclass = callback.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return Object.class;
    }

    public abstract static class Callback<T> {

        public abstract void onEvent(T t);
    }
}
