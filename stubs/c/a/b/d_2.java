package c.a.b;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/** Stand-in for Volley's CacheDispatcher; e is its quit flag: set it, then interrupt(), and the thread ends. */
public class d_2 extends CacheDispatcher {
    public volatile boolean e;

    public d_2(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    public void interrupt() {
        if (this.e) {
            this.e = false; // quit() interrupts again
            quit();
        } else
            super.interrupt();
    }
}
