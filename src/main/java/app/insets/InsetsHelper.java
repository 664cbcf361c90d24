/*
 * Lets a view react to window insets while always starting from the padding it had when the
 * listener was registered, so repeated inset passes do not stack padding on top of padding.
 * setWindowInsetsListener snapshots that padding and installs a compat listener that hands the
 * callback a fresh copy on every dispatch. It then asks for an insets pass through
 * requestInsetsWhenAttached, which waits for attachment when the view is not yet in a window.
 */
package app.insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsHelper {

    /**
     * Receives the original insets plus a private copy of the registration-time padding; whatever
     * it returns is what the compat listener returns to the framework.
     */
    public interface InsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets,
                                               PaddingValues padding);
    }

    public static class PaddingValues {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public PaddingValues(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * Field-by-field copy, so mutating the copy leaves the snapshot untouched.
         */
        public PaddingValues(PaddingValues other) {
            this.left = other.left;
            this.top = other.top;
            this.right = other.right;
            this.bottom = other.bottom;
        }
    }


    public static void setWindowInsetsListener(final View view, final InsetsListener listener) {
        // Start and end padding go into left and right, so under a right-to-left layout left holds
        // the start (right-hand) padding.
        final PaddingValues paddingValues = new PaddingValues(
                ViewCompat.getPaddingStart(view),
                view.getPaddingTop(),
                ViewCompat.getPaddingEnd(view),
                view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // each call gets its own copy of the padding captured at registration
                return listener.onApplyWindowInsets(v, insets, new PaddingValues(paddingValues));
            }
        });
        // Requests a pass right away so the listener runs without waiting for the next inset
        // change.
        requestInsetsWhenAttached(view);
    }

    public static void requestInsetsWhenAttached(final View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing itself first means the request fires only on the first attach, not
                    // on every later reattach.
                    v.removeOnAttachStateChangeListener(this);
                    ViewCompat.requestApplyInsets(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

}
