package com.bumptech.glide.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a backing pool so a miss creates a new instance through the factory, and an optional
 * resetter runs on every release.
 */
public final class FactoryPools {

    public static <T extends f_2> Pools.Pool<T> a(int size, d<T> factory) {
        return a(new Pools.SynchronizedPool(size), factory);
    }

    private static <T extends f_2> Pools.Pool<T> a(Pools.Pool<T> pool, d<T> factory) {
        return a(pool, factory, a());
    }

    private static <T> Pools.Pool<T> a(Pools.Pool<T> pool, d<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    /**
     * The unchecked cast holds because the shared resetter ignores its argument, so one instance
     * serves every T.
     */
    private static <T> g_2<T> a() {
        return (g_2<T>) a;
    }

    public interface f_2 {
        StateVerifier d();
    }

    private static final class e_2<T> implements Pools.Pool<T> {
        private final d<T> a;
        private final Pools.Pool<T> c;
        private final g_2<T> b;

        e_2(Pools.Pool<T> pool, d<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            // A null from the backing pool means nothing is stored, so the factory builds a new
            // instance. Level 2 is Log.VERBOSE, so the message is built only when that tag allows
            // verbose output.
            T instance = this.c.acquire();
            if (instance == null) {
                instance = this.a.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder message = new StringBuilder();
                    message.append("Created new ");
                    message.append(instance.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }
            // f_2 instances are marked not recycled on the way out and recycled on the way in, so
            // their state checks can tell the two apart.
            if (instance instanceof f_2) {
                ((f_2) instance).d().setRecycled(false);
            }
            return instance;
        }

        @Override
        public boolean release(T t) {
            if (t instanceof f_2) {
                ((f_2) t).d().setRecycled(true);
            }
            // The reset runs before the instance goes back, so a pooled list is always empty.
            this.b.a(t);
            return this.c.release(t);
        }
    }

    public interface d<T> {
        T create();
    }

    public interface g_2<T> {
        void a(T t);
    }

    private static final g_2<Object> a = new g_2<Object>() {
        @Override
        public void a(Object obj) {
        }
    };

    public static <T> Pools.Pool<List<T>> b() {
        // Default list pool holds up to 20 lists.
        return a(20);
    }

    public static <T> Pools.Pool<List<T>> a(int size) {
        return a(new Pools.SynchronizedPool(size), new d<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new g_2<List<T>>() {
            @Override
            public void a(List<T> list) {
                // clear() empties the list and keeps its capacity for the next user.
                list.clear();
            }
        });
    }
}
