// Stand-in for com.kunminx.architecture.ui.callback.UnPeekLiveData (unpeek-livedata: the served 7.x
// lacks the v6 observeInFragment / observeInActivity that the app calls): a MutableLiveData whose
// observers hear only values set after they started observing, never one set before (no "peeking"
// at an old event). observeInFragment observes for the fragment's view lifetime when it has a view.
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private final AtomicInteger version = new AtomicInteger();
    private final Map<Observer<? super T>, Observer<? super T>> wrappers = new ConcurrentHashMap<>();

    public UnPeekLiveData() {
        super();
    }

    public UnPeekLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        version.incrementAndGet();
        super.setValue(value);
    }

    public void observeInActivity(@NonNull AppCompatActivity activity, @NonNull Observer<? super T> observer) {
        observe(activity, observer);
    }

    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        observe(fragment.getView() != null ? fragment.getViewLifecycleOwner() : fragment, observer);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<? super T> wrapper = wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
        if (wrapper == null) {
            wrappers.values().remove(observer);
        }
    }

    private Observer<? super T> wrap(Observer<? super T> observer) {
        Observer<? super T> existing = wrappers.get(observer);
        if (existing != null) {
            return existing;
        }
        final int start = version.get();
        Observer<T> wrapper = new Observer<T>() {
            @Override
            public void onChanged(T value) {
                if (version.get() > start) {
                    observer.onChanged(value);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
