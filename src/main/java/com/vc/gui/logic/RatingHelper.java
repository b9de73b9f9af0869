package com.vc.gui.logic;

import com.vc.app.App;

/**
 * The device's speed rating as the engine measured it. The engine reports it on a 0..10 scale;
 * getRating gives it as a fraction of the top score.
 */
public class RatingHelper {
    private static final float MAX_RATING = 10.0f;

    private RatingHelper() {
    }

    /**
     * The engine's rating as it is, e.g. 7.0.
     */
    public static float getAbsoluteRating() {
        return App.getManagers().getAppLogic().getJniManager().GetRating();
    }

    /**
     * The rating between 0 and 1, e.g. 0.7 for an absolute rating of 7. Values outside the scale
     * are clamped.
     */
    public static float getRating() {
        float rating = getAbsoluteRating() / MAX_RATING;
        return Math.max(0.0f, Math.min(1.0f, rating));
    }
}
