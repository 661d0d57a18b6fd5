/*
 * Guava callback that puts a loaded view into a container in place of a placeholder, or hides the
 * placeholder when loading fails.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.common.util.concurrent.FutureCallback;

public final class MediaRouteButtonCallback implements FutureCallback {
	public final MediaRouteButtonOwner owner;
	public final View placeholder;
	public final ViewGroup container;
	
	public MediaRouteButtonCallback(MediaRouteButtonOwner owner, View placeholder, ViewGroup container) {
		this.owner = owner;
		this.placeholder = placeholder;
		this.container = container;
	}
	
	@Override
	public final void onFailure(Throwable error) {
		// 8 is View.GONE, so the placeholder also stops taking layout space.
		this.placeholder.setVisibility(8);
	}
	
	@Override
	public final void onSuccess(Object result) {
		View button = (View) result;
		View placeholder = this.placeholder;
		ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
		if (layoutParams != null) {
			button.setId(2131165266);
			button.setLayoutParams(layoutParams);
			ViewGroup container = this.container;
			// The index is read before removal, so the button takes the placeholder's slot among
			// its siblings.
			int index = container.indexOfChild(placeholder);
			container.removeView(placeholder);
			container.addView(button, index);
			button.setVisibility(0);
			this.owner.feature.attachButton(button, true);
		} else {
			// Without layout params nothing is swapped and the placeholder stays where it is.
			Logger.error("The media route button placeholder missing layout params.");
		}
	}
}
