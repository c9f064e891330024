/*
 * Checks FactoryPools. On an empty pool, acquire creates a new item. release resets an item and
 * keeps it for the next acquire, and Poolable items are marked recycled while they sit in the
 * pool. It also pins the integer values of some drawable and dimension ids in two id classes.
 */
package com.bumptech.glide.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import com.brarora.freevpn.AppRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class FactoryPoolsTest {

    /**
     * The smallest possible Poolable: the pool marks its verifier on release and clears the mark
     * on acquire.
     */
    static class Item implements FactoryPools.Poolable {
        final StateVerifier state = new StateVerifier();

        @Override
        public StateVerifier getVerifier() {
            return state;
        }
    }

    @Test
    public void missCreatesReleaseResetsAndMarksRecycled() {
        Pools.Pool<List<String>> lists = FactoryPools.threadSafeList();
        List<String> list = lists.acquire();
        list.add("x");
        // release must clear the list, so the same object comes back empty. A further acquire on
        // the now-empty pool creates a different list.
        assertTrue(lists.release(list));
        assertSame(list, lists.acquire());
        assertTrue(list.isEmpty());
        assertNotSame(list, lists.acquire());

        // The pool holds one item. While the item is released, throwIfRecycled throws; after it is
        // acquired again, the same call passes.
        Pools.Pool<Item> items = FactoryPools.simple(1, Item::new);
        Item item = items.acquire();
        items.release(item);
        assertThrows(IllegalStateException.class, item.state::throwIfRecycled);
        assertSame(item, items.acquire());
        item.state.throwIfRecycled();
    }

    @Test
    public void resourceIdsKeepTheirValues() {
        // The same names in the two id classes must keep the same values, for example
        // abc_ab_share_pack_mtrl_alpha and tooltip_frame_light.
        assertEquals(2131230727, app.res.drawable.DrawableIds.abc_ab_share_pack_mtrl_alpha);
        assertEquals(2131230981, app.res.drawable.DrawableIds.navigation_empty_icon);
        assertEquals(2131231016, app.res.drawable.DrawableIds.tooltip_frame_light);
        assertEquals(2131230727, app.resources.DrawableIds.abc_ab_share_pack_mtrl_alpha);
        assertEquals(2131231016, app.resources.DrawableIds.tooltip_frame_light);
        assertEquals(2131165951, app.resources.DimenIds.abc_action_bar_content_inset_material);
        assertEquals(2131166467, app.resources.DimenIds.tooltip_y_offset_touch);
    }
}
