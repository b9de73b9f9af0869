package com.vc.jnilib.convention;

/**
 * An object the native library calls back into, registered under its tag (RegisterClazz). The tag
 * must stay the same from registering to unregistering.
 */
public interface IClassRegisterTag {
    String getTag();
}
