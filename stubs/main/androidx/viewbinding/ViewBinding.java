// Stand-in for androidx.databinding:viewbinding (not served on the registries here): its one-method interface,
// which the shipped *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
