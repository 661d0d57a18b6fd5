/*
 * Saved-state provider that registers itself on construction and, when asked to save, builds a
 * Bundle from a map's entries plus the names collected in classesToRestore.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RestarterSaver implements SavedStateProvider {
   public final LinkedHashSet classesToRestore = new LinkedHashSet();

   public RestarterSaver(SavedStateRegistry registry) {
      registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
   }

   @Override
   public final Bundle saveState() {
      Map map = kotlin.collections.r.S();
      kotlin.Pair[] pairs;
      // An empty map gives an empty pair array, so bundleOf is still called and a bundle is always
      // returned.
      if (map.isEmpty()) {
         pairs = new kotlin.Pair[0];
      } else {
         ArrayList entries = new ArrayList<>(map.size());
         for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            entries.add(kotlin.TuplesKt.to((String) entry.getKey(), entry.getValue()));
         }
         pairs = (kotlin.Pair[]) entries.toArray(new kotlin.Pair[0]);
      }
      Bundle bundle = BundleFactory.bundleOf(Arrays.copyOf(pairs, pairs.length));
      List classes = kotlin.collections.CollectionsKt.J(this.classesToRestore);
      // putStringArrayList takes an ArrayList, so the list is reused when it already is one and
      // copied otherwise.
      bundle.putStringArrayList("classes_to_restore",
            classes instanceof ArrayList ? (ArrayList) classes : new ArrayList<>(classes));
      return bundle;
   }
}
