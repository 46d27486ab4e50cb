package c.a.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;

/** Stand-in for Volley's RequestQueue: holds the queues, cache, network, delivery and dispatchers that its caller starts; stop() ends them. */
public class o extends RequestQueue {
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final j[] h = new j[4];
    public d_2 i;

    public o(Cache cache, Network network) {
        super(cache, network);
        this.e = cache;
        this.f = network;
    }

    public void stop() {
        if (this.i != null)
            this.i.quit();
        for (j dispatcher : this.h)
            if (dispatcher != null)
                dispatcher.quit();
    }

    public void a(Request<?> request) {
        request.setRequestQueue(this);
        request.setSequence(getSequenceNumber());
        (request.shouldCache() ? this.c : this.d).add(request);
    }
}
