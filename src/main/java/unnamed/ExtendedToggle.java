/*
 * Adds to ToggleBase an isEnabled check that takes a boolean, restricted to library and subclass
 * use.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface ExtendedToggle extends ToggleBase {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean isEnabled(boolean z);
}
