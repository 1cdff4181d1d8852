// Stand-in for the video-editing SDK's animatable property.
package com.rd.drawable.model.animatable;

public interface AnimatableValue<K, A> {
}
