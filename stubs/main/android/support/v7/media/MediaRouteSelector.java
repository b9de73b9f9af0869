/*
 * Stand-in for the support library's media router (com.android.support:mediarouter-v7), which no
 * registry serves here. Only the members that the call screen uses: the control categories it asks for.
 */
package android.support.v7.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouteSelector {
    private final List<String> mControlCategories;

    private MediaRouteSelector(List<String> controlCategories) {
        mControlCategories = Collections.unmodifiableList(controlCategories);
    }

    List<String> getControlCategories() {
        return mControlCategories;
    }

    public static final class Builder {
        private final List<String> mCategories = new ArrayList<>();

        public Builder addControlCategory(String category) {
            if (!mCategories.contains(category)) {
                mCategories.add(category);
            }
            return this;
        }

        public MediaRouteSelector build() {
            return new MediaRouteSelector(new ArrayList<>(mCategories));
        }
    }
}
