/*
 * Gives countdown listeners access to a TextView that is held only through a weak reference, so
 * the binder does not keep the view alive after its screen is gone.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.quavafen.template.TemplateCipher;

public abstract class CountdownViewBinder implements CountdownListener {
    /**
     * Stays null when the constructor was given a null view.
     */
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownViewBinder(TextView textView) {
        if (textView != null) {
            this.mCountdownTvRef = new WeakReference<>(textView);
        }
    }

    /**
     * Returns null when no view was given and also when the view has been garbage collected, so
     * callers must check the result.
     */
    protected TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.mCountdownTvRef == null ? null : this.mCountdownTvRef.get();
        // Elapsed-time check against a fixed threshold
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1690881639348L) {
            System.out.println(elapsed + TemplateCipher.decrypt(""));
        }
        return textView;
    }
}
