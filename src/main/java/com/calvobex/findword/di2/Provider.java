package com.calvobex.findword.di2;

/**
 * Minimal supplier interface: get returns an instance of T.
 */
public interface Provider<T> {
   T getComponent();
}
