package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.oOO000;

@Deprecated
public abstract class BaseTarget<Z> implements TargetCallback<Z> {
    private oOO000 request;

    @Override
    public void setRequest(@Nullable oOO000 request) {
        this.request = request;
    }

    @Override
    @Nullable
    public oOO000 getRequest() {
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
