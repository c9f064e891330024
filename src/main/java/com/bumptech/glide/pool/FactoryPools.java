/*
 * Object pools that build a fresh instance through a Factory whenever the backing pool is empty
 * and run a Resetter on each release. simple wraps a synchronized pool of the given size with a
 * do-nothing resetter for Poolable types; threadSafeList pools ArrayLists that are cleared on
 * release. Poolable objects have their StateVerifier flagged recycled while stored and not
 * recycled while handed out.
 */
package com.bumptech.glide.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    public static <T extends Poolable> Pools.Pool<T> simple(int size, Factory<T> factory) {
        // SynchronizedPool locks each acquire and release; size caps how many idle instances it
        // keeps.
        return build(new Pools.SynchronizedPool(size), factory);
    }

    private static <T extends Poolable> Pools.Pool<T> build(Pools.Pool<T> pool, Factory<T> factory) {
        return build(pool, factory, emptyResetter());
    }

    private static <T> Pools.Pool<T> build(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> emptyResetter() {
        // One shared instance serves every T because its reset ignores the argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }

    private static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Pools.Pool<T> pool;
        private final Resetter<T> resetter;

        FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null from the backing pool means nothing is stored, so the factory builds a new
            // instance. The message is built only when that tag allows verbose
            // output.
            T instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder message = new StringBuilder();
                    message.append("Created new ");
                    message.append(instance.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }
            // Poolable instances are marked not recycled on the way out and recycled on the way in, so
            // their state checks can tell the two apart.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setRecycled(false);
            }
            return instance;
        }

        @Override
        public boolean release(T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getVerifier().setRecycled(true);
            }
            // Reset runs before the object is stored, so a pooled list is already empty when the
            // next acquire returns it; release returns false when the pool is full and the object
            // is not kept.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    public static <T> Pools.Pool<List<T>> threadSafeList() {
        // Default capacity of 20 idle lists.
        return threadSafeList(20);
    }

    public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
        return build(new Pools.SynchronizedPool(size), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> list) {
                list.clear();
            }
        });
    }
}
