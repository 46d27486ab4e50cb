/*
 * Wraps the given ContentResolver in an AsyncQueryHandler, which runs queries on that resolver off
 * the calling thread.
 */
package c.i.l3.d;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class b_2 extends AsyncQueryHandler
{
  public b_2(SonyHomeBadger badger, ContentResolver resolver)
  {
    super(resolver);
  }
}
