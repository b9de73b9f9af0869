package com.vc.interfaces;

/**
 * A user profile as the engine returns it from GetProfile. Nothing in the SDK reads its members.
 */
public interface ProfileHelperInterface {
}
