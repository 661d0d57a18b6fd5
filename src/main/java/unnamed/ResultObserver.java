/*
 * Ties a result callback and contract to one registry key for the lifetime of a LifecycleOwner: on
 * start it installs the callback and delivers any results that arrived meanwhile, on stop it
 * removes the callback, and on destroy it unregisters the key. Other lifecycle events are ignored.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultObserver implements LifecycleObserver {
      public final ResultRegistry registry;
      public final String key;
      public final ActivityResultCallback callback;
      public final androidx.activity.result.contract.ActivityResultContract contract;
   public ResultObserver(ResultRegistryOwner owner, String key, ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
      this.registry = owner;
      this.key = key;
      this.callback = callback;
      this.contract = contract;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      Lifecycle.Event start = Lifecycle.Event.ON_START;
      ResultRegistry registry = this.registry;
      String key = this.key;
      if (start == event) {
         Map keyToCallback = registry.keyToCallback;
         Bundle pendingResults = registry.pendingResults;
         LinkedHashMap parsedPendingResults = registry.parsedPendingResults;
         CallbackContract callbackContract = new CallbackContract(this.contract, this.callback);
         // The callback is installed before any delivery, so it is already registered while
         // pending results are handed over.
         keyToCallback.put( key, callbackContract);
         if (parsedPendingResults.containsKey(key)) {
            Object parsed = parsedPendingResults.get(key);
            // The entry is removed before the callback runs, so it is delivered once even if the
            // callback throws or a later start occurs.
            parsedPendingResults.remove(key);
            callback.onActivityResult(parsed);
         }

         // Raw results are checked after parsed ones, so one start can call the callback twice; a
         // raw result is removed from the bundle and passed through the contract before delivery.
         androidx.activity.result.ActivityResult pending = (androidx.activity.result.ActivityResult)BundleGetter.getParcelable(key, pendingResults);
         if (pending != null) {
            pendingResults.remove(key);
            int result = pending.a();
            callback.onActivityResult(contract.c(pending.l, result));
         }
      } else if (Lifecycle.Event.ON_STOP == event) {
         // Only the callback is dropped; the key stays registered until ON_DESTROY, so a later
         // start can install the callback again.
         registry.keyToCallback.remove(key);
      } else if (Lifecycle.Event.ON_DESTROY == event) {
         registry.unregister(key);
      }

   }
}
