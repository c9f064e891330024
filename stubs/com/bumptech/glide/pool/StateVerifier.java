package com.bumptech.glide.pool;

/**
 * Stand-in for the image library's pool state verifier, which FactoryPools' package lacks:
 * records whether a pooled object is recycled, so use after release can be caught.
 */
public class StateVerifier {

    private volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public void throwIfRecycled() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }
}
