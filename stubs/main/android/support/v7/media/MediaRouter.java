/*
 * Stand-in for the support library's media router (com.android.support:mediarouter-v7), which no
 * registry serves here. Only the members that the call screen uses; callbacks are registered with the
 * framework's android.media.MediaRouter for the route types that the selector's categories name.
 */
package android.support.v7.media;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MediaRouter {
    private final android.media.MediaRouter mRouter;
    private final Map<Callback, android.media.MediaRouter.Callback> mCallbacks = new HashMap<>();

    private MediaRouter(Context context) {
        mRouter = (android.media.MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
    }

    public static MediaRouter getInstance(Context context) {
        // Builds a new router on each call, whereas the support library hands back the router it
        // already keeps for that context.
        return new MediaRouter(context);
    }

    public void addCallback(MediaRouteSelector selector, final Callback callback) {
        int types = 0;
        for (String category : selector.getControlCategories()) {
            if (MediaControlIntent.CATEGORY_LIVE_AUDIO.equals(category)) {
                types |= android.media.MediaRouter.ROUTE_TYPE_LIVE_AUDIO;
            } else if (MediaControlIntent.CATEGORY_LIVE_VIDEO.equals(category)) {
                types |= android.media.MediaRouter.ROUTE_TYPE_LIVE_VIDEO;
            } else if (MediaControlIntent.CATEGORY_REMOTE_PLAYBACK.equals(category)) {
                types |= android.media.MediaRouter.ROUTE_TYPE_USER;
            }
        }
        removeCallback(callback);
        android.media.MediaRouter.Callback adapter = new android.media.MediaRouter.SimpleCallback() {
            @Override
            public void onRouteSelected(android.media.MediaRouter router, int type, android.media.MediaRouter.RouteInfo info) {
                // Each event passes a new, empty RouteInfo, so a callback cannot tell which route
                // changed; the support library passes that route's own RouteInfo.
                callback.onRouteSelected(MediaRouter.this, new RouteInfo());
            }

            @Override
            public void onRouteUnselected(android.media.MediaRouter router, int type, android.media.MediaRouter.RouteInfo info) {
                callback.onRouteUnselected(MediaRouter.this, new RouteInfo());
            }

            @Override
            public void onRouteAdded(android.media.MediaRouter router, android.media.MediaRouter.RouteInfo info) {
                callback.onRouteAdded(MediaRouter.this, new RouteInfo());
            }

            @Override
            public void onRouteRemoved(android.media.MediaRouter router, android.media.MediaRouter.RouteInfo info) {
                callback.onRouteRemoved(MediaRouter.this, new RouteInfo());
            }

            @Override
            public void onRouteChanged(android.media.MediaRouter router, android.media.MediaRouter.RouteInfo info) {
                callback.onRouteChanged(MediaRouter.this, new RouteInfo());
            }

            @Override
            public void onRoutePresentationDisplayChanged(android.media.MediaRouter router, android.media.MediaRouter.RouteInfo info) {
                callback.onRoutePresentationDisplayChanged(MediaRouter.this, new RouteInfo());
            }
        };
        mCallbacks.put(callback, adapter);
        if (mRouter != null) {
            mRouter.addCallback(types, adapter);
        }
    }

    public void removeCallback(Callback callback) {
        android.media.MediaRouter.Callback adapter = mCallbacks.remove(callback);
        if (adapter != null && mRouter != null) {
            mRouter.removeCallback(adapter);
        }
    }

    /** A route as the framework's router reports it. */
    public static final class RouteInfo {
    }

    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteAdded(MediaRouter router, RouteInfo route) {
        }

        public void onRouteRemoved(MediaRouter router, RouteInfo route) {
        }

        public void onRouteChanged(MediaRouter router, RouteInfo route) {
        }

        public void onRoutePresentationDisplayChanged(MediaRouter router, RouteInfo route) {
        }
    }
}
