/*
 * A Glide Target subtype that adds no methods of its own.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;

public interface TargetCallback<Z> extends Target<Z> {
}
