/*
 * Supplies a base for load targets by storing the Request it is given and giving empty bodies to
 * every load and lifecycle callback of TargetCallback, so subclasses override only the events they
 * need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;

@Deprecated
public abstract class BaseTarget<Z> implements TargetCallback<Z> {
    /**
     * Holds whatever setRequest last stored, so getRequest returns it; may be null.
     */
    private Request request;

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    @Nullable
    public Request getRequest() {
        return this.request;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
