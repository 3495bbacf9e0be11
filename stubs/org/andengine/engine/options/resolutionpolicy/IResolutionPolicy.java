// AndEngine stand-in.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Declares no methods here, unlike AndEngine's, which declares onMeasure.
 */
public interface IResolutionPolicy {
}
