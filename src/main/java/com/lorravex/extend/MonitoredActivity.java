/*
 * Extends BaseActivity so outside objects can observe its lifecycle. Listeners register in a list,
 * and each overridden callback first runs the BaseActivity step, then notifies every listener in
 * registration order. EmptyLifeCycleListener gives no-op defaults, so an observer overrides only
 * the events it needs.
 */
package com.lorravex.extend;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * An {@link android.app.Activity} that monitors its lifecycle events.
 * Other classes can implement the {@link MonitoredActivity.LifeCycleListener}
 * interface to get notifications about the Activity lifecycle events.
 */
public abstract class MonitoredActivity extends BaseActivity {

    public interface LifeCycleListener {
        public void onActivityCreated(MonitoredActivity activity);

        public void onActivityDestroyed(MonitoredActivity activity);

        public void onActivityStarted(MonitoredActivity activity);

        public void onActivityStopped(MonitoredActivity activity);

        public void onActivityResumed(MonitoredActivity activity);

        public void onActivityPaused(MonitoredActivity activity);
    }

    /**
     * Implements every callback as a no-op; subclass it to handle only selected events.
     */
    public static class EmptyLifeCycleListener implements LifeCycleListener {

        @Override
        public void onActivityCreated(MonitoredActivity activity) {
        }

        @Override
        public void onActivityDestroyed(MonitoredActivity activity) {
        }

        @Override
        public void onActivityStarted(MonitoredActivity activity) {
        }

        @Override
        public void onActivityStopped(MonitoredActivity activity) {
        }

        @Override
        public void onActivityResumed(MonitoredActivity activity) {
        }

        @Override
        public void onActivityPaused(MonitoredActivity activity) {
        }

    }

    /**
     * Kept in registration order; addLifeCycleListener rejects entries already present by equals,
     * so each listener is notified once per event.
     */
    private final ArrayList<LifeCycleListener> lifeCycleListeners = new ArrayList<>();

    public void addLifeCycleListener(LifeCycleListener listener) {
        if (lifeCycleListeners.contains(listener)) return;
        lifeCycleListeners.add(listener);
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        // Removing a listener that is not in the list does nothing.
        lifeCycleListeners.remove(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners hear after BaseActivity's onCreate, so the layout is set and views are bound;
        // only listeners added before this point learn of creation. A listener that adds or
        // removes listeners while being notified makes the for-each iterator throw
        // ConcurrentModificationException.
        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onActivityCreated(this);
        }
    }

    @Override
    public void onDestroy() {
        // Notification follows super.onDestroy, so listeners run after EventBus unregistration and
        // view unbinding.
        super.onDestroy();
        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onActivityDestroyed(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onActivityStarted(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onActivityStopped(this);
        }
    }

    @Override
    public void onResume() {
        // Listeners see the resume after this activity is in ActivityStack and Umeng has been
        // notified.
        super.onResume();
        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onActivityResumed(this);
        }
    }

    @Override
    public void onPause() {
        // Listeners see the pause after Umeng has been told of it.
        super.onPause();
        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onActivityPaused(this);
        }
    }

}
