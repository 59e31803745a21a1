package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding (the build tools' view binding; no registry here serves it). */
public interface ViewBinding {
    View getRoot();
}
