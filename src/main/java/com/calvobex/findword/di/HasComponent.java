package com.calvobex.findword.di;

/**
 * Implemented by the activities: getComponent returns the component that their fragments inject
 * themselves from.
 */
public interface HasComponent<T> {
   /**
    * Each implementer fixes the component type through T; this interface sets no rule on a null
    * result.
    */
   T getComponent();
}
