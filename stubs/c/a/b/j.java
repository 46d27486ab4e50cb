package c.a.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/** Stand-in for Volley's NetworkDispatcher; e is its quit flag: set it, then interrupt(), and the thread ends. */
public class j extends NetworkDispatcher {
    public volatile boolean e;

    public j(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    public void interrupt() {
        if (this.e) {
            this.e = false; // quit() interrupts again
            quit();
        } else
            super.interrupt();
    }
}
