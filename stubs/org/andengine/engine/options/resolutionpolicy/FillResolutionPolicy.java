// AndEngine stand-in.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Empty here; AndEngine's version measures the view to fill it.
 */
public class FillResolutionPolicy implements IResolutionPolicy {
}
