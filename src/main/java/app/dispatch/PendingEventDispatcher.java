package app.dispatch;

import java.util.Objects;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PendingEventDispatcher extends base.BaseDispatcher {
   /**
    * A copy-on-write list lets listeners be added or removed during iteration without
    * ConcurrentModificationException.
    */
   public static final List listeners = new CopyOnWriteArrayList();

   public static void drainQueue() {
      Iterator iterator = listeners.iterator();
      // Only the first listener is reached; handing it over ends in an exception.
      if (iterator.hasNext()) {
         Objects.requireNonNull(iterator.next());
         throw null;
      }
   }
}
