// Stand-in for AndroidEventBus (org.simple.eventbus): delivers a posted event, by tag, to the @Subscriber methods of registered objects whose parameter type the event is an instance of.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {

    public static final String DEFAULT_TAG = "default_tag";
    private static final String LOG_TAG = "EventBus";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private ExecutorService asyncExecutor;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Registers every @Subscriber method with one parameter of the object's class and its
     * superclasses (up to the first java., javax. or android. class). Registering twice is the
     * same as once.
     */
    public void register(Object subscriber) {
        if (subscriber == null) return;
        Class<?> clazz = subscriber.getClass();
        synchronized (subscriptions) {
            while (clazz != null && !isFrameworkClass(clazz.getName())) {
                for (Method method : clazz.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length != 1) continue;
                    if (find(subscriber, method) != null) continue;
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, box(method.getParameterTypes()[0]),
                            annotation.tag(), annotation.mode()));
                }
                clazz = clazz.getSuperclass();
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) return;
        synchronized (subscriptions) {
            Iterator<Subscription> it = subscriptions.iterator();
            while (it.hasNext()) {
                Object target = it.next().subscriber.get();
                if (target == null || target == subscriber) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Delivers the event to every subscription of this tag whose parameter type accepts it. MAIN
     * subscriptions run later on the main looper, even when posting from the main thread.
     */
    public void post(Object event, String tag) {
        if (event == null) {
            Log.e(LOG_TAG, "post: null event for tag " + tag);
            return;
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.eventType.isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            switch (s.mode) {
                case POST:
                    s.invoke(event);
                    break;
                case ASYNC:
                    // ASYNC subscribers run here on a cached thread pool, so two async deliveries
                    // can run at the same time and in any order; AndroidEventBus hands them to a
                    // single dispatcher thread, which runs them one after another.
                    asyncExecutor().execute(() -> s.invoke(event));
                    break;
                default:
                    new Handler(Looper.getMainLooper()).post(() -> s.invoke(event));
                    break;
            }
        }
    }

    private synchronized ExecutorService asyncExecutor() {
        if (asyncExecutor == null) {
            asyncExecutor = Executors.newCachedThreadPool();
        }
        return asyncExecutor;
    }

    private Subscription find(Object subscriber, Method method) {
        for (Subscription s : subscriptions) {
            // an overridden method is found again in the superclass: keep one
            if (s.subscriber.get() == subscriber && s.method.getName().equals(method.getName())
                    && s.method.getParameterTypes()[0] == method.getParameterTypes()[0]) {
                return s;
            }
        }
        return null;
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    private static final class Subscription {
        final WeakReference<Object> subscriber;
        final Method method;
        final Class<?> eventType;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, Class<?> eventType, String tag, ThreadMode mode) {
            this.subscriber = new WeakReference<>(subscriber);
            this.method = method;
            this.eventType = eventType;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            Object target = subscriber.get();
            if (target == null) return;
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                Log.e(LOG_TAG, "cannot call " + method, e);
            } catch (InvocationTargetException e) {
                Log.e(LOG_TAG, method + " failed on " + tag, e.getCause());
            }
        }
    }
}
